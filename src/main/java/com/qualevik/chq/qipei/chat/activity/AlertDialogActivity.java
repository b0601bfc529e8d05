/*
 * 显示一条来自intent中"msg"的提示，点确定按钮即关闭，不返回任何结果。
 */
package com.qualevik.chq.qipei.chat.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;

/**
 * 以对话框样式显示intent中"msg"的提示，点确定关闭。
 */
public class AlertDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alert_dialog);
        ((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
        // 只是结束页面，不调用setResult。
        findViewById(R.id.alert_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
