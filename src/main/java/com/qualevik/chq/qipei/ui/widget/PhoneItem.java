/*
 * An editable phone number row that switches between a tappable label, which opens the dialer, and
 * an edit box with a delete button. setEdit(true) copies the stored number into the box, while
 * setEdit(false) and getPhone read the trimmed box text back into phone. The delete button removes
 * the row from the view given to setParent, so setParent must be called first.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

public class PhoneItem extends RelativeLayout {

    EditText phoneEdit;
    String phone;
    TextView phoneText;
    ImageView deleteButton;

    private boolean editing = false;
    Context context;

    public void setParent(ViewGroup v) {
        this.parentView = v;
    }

    private ViewGroup parentView;

    public PhoneItem(Context context) {
        super(context);
        this.context = context;
    }

    public PhoneItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public PhoneItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Child views are looked up here, so setPhone and setEdit work only after inflation has
     * finished.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        phoneEdit = (EditText) findViewById(R.id.phone_edit);

        deleteButton = (ImageView) findViewById(R.id.button_delete);

        phoneText = (TextView) findViewById(R.id.phone);
        phoneText.setClickable(true);
        phoneText.setOnClickListener(new DialClickListener(this));
        deleteButton.setOnClickListener(new RemovePhoneClickListener(this));
    }

    final void removeFromParent() {
        parentView.removeView(this);
    }

    public void setPhone(String phone) {
        this.phone = phone;
        phoneText.setText(phone);
        phoneEdit.setText(phone);
        phoneText.setVisibility(VISIBLE);
        phoneEdit.setVisibility(GONE);
        // INVISIBLE keeps the button's space in the layout, while setEdit(false) uses GONE.
        deleteButton.setVisibility(INVISIBLE);
    }

    public String getPhone() {
        // Reads the edit box, which setPhone and setEdit(true) fill with the stored phone.
        phone = phoneEdit.getText().toString().trim();
        return phone;
    }

    public void setEdit(boolean on) {
        this.editing = on;
        if (this.editing) {
            phoneEdit.setText(phone);
            phoneEdit.setVisibility(VISIBLE);
            phoneText.setVisibility(GONE);
            deleteButton.setVisibility(VISIBLE);
        } else {
            // Edits are trimmed and saved before the label is refreshed, so "  123 " shows as
            // "123".
            phone = phoneEdit.getText().toString().trim();
            phoneText.setText(phone);
            phoneEdit.setVisibility(GONE);
            phoneText.setVisibility(VISIBLE);
            deleteButton.setVisibility(GONE);
        }
    }
}
