/*
 * Draws a vertical index strip of "#" followed by A to Z, and scrolls a ListView to the section
 * under the finger. onDraw splits the view height evenly among the 27 labels and stores that slot
 * height. indexForY later uses the slot height to turn a touch y into a label. Touches show a
 * floating letter header found in the parent layout and update it as the finger moves. They also
 * jump the list to the first position of the adapter section whose name matches, so the list's
 * adapter must implement SectionIndexer and return String sections.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.easemob.util.DensityUtil;
import com.qualevik.chq.qipei.R;

public class ClassifySidebar extends View {
    private String[] letters;
    private Paint paint;
    private float sectionHeight;
    private Context context;

    private TextView headerView;
    private ListView listView;

    /**
     * Until this is called, touches only toggle the header and background, and nothing is
     * scrolled.
     */
    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public ClassifySidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        //初始化
        letters = new String[]{"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.DKGRAY);//设置字体颜色
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(DensityUtil.sp2px(context, 10));//设置字体大小
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //定义列表字体的x坐标
        float posX = getWidth() / 2;


        // This is integer division: a view 540 pixels high gives 540 / 27 = 20 pixels per letter.
        sectionHeight = getHeight() / letters.length;

        //循环遍历画字体
        for (int i = letters.length - 1; i > -1; i--) {
            // The y is a text baseline, so each letter sits at the bottom of its slot: with
            // 20-pixel slots, "#" is at 20 and "A" at 40.
            canvas.drawText(letters[i], posX, sectionHeight * (i + 1), paint);
        }
    }

    /**
     * Clamps to the label range so touches dragged above or below the strip map to "#" or "Z".
     * With 20-pixel slots, y = 45 gives index 2, which is "B".
     */
    private int indexForY(float y) {
        int index = (int) (y / sectionHeight);
        if (index < 0) {
            index = 0;
        }
        if (index > letters.length - 1) {
            index = letters.length - 1;
        }
        return index;
    }

    private void setHeaderTextAndscroll(MotionEvent event) {
        if (listView != null) {
            String letter = letters[indexForY(event.getY())];
            headerView.setText(letter);

            SectionIndexer adapter = (SectionIndexer) listView.getAdapter();
            String[] sections = (String[]) adapter.getSections();
            try {
                // Searches the adapter's sections for the touched letter; if none matches, the
                // list stays where it is.
                for (int i = sections.length - 1; i > -1; i--) {
                    if (sections[i].equals(letter)) {
                        listView.setSelection(adapter.getPositionForSection(i));
                        return;
                    }
                }

            } catch (Exception ex) {
                Log.e("setHeaderTextAndscroll", ex.getMessage());
            }
        }
    }

//列表字体点击或着移动效果的处理
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP://按下抬起
                headerView.setVisibility(View.INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                break;

            case MotionEvent.ACTION_DOWN://按下
                if (headerView == null) {
                    // The header is looked up only once, on the first press, by id in the parent
                    // view.
                    headerView = (TextView) ((View)getParent()).findViewById(R.id.pop_letter_header);
                }
                setHeaderTextAndscroll(event);
                headerView.setVisibility(View.VISIBLE);
                setBackgroundResource(R.drawable.sidebar_background_pressed);
                break;

            case MotionEvent.ACTION_MOVE://按下移动
                setHeaderTextAndscroll(event);
                break;

            case MotionEvent.ACTION_CANCEL://取消
                headerView.setVisibility(View.INVISIBLE);
                setBackgroundColor(Color.TRANSPARENT);
                break;

            default:
                return super.onTouchEvent(event);
        }

        // Consuming the event keeps the following MOVE and UP events coming to this view.
        return true;
    }

}
