/*
 * Shows one money record: a signed amount and a description chosen by record type, plus the
 * creation date cut to year-month-day after a prefix string.
 */
package com.qualevik.chq.qipei.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.orm.MoneyRecordModel;
import com.qualevik.chq.qipei.util.CredentialUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class MoneyRecordView extends LinearLayout {
	private Context context;

	TextView typeView;
	TextView countView;
	TextView dateView;
	
	public MoneyRecordView(Context context) {
		super(context);
		this.context=context;
	}
	
	public void bindRecord(MoneyRecordModel record){
		String count="";
		String desc="";
		// Types 1 and 2 are credits shown with "+", type 3 is a debit shown with "-", and any
		// other type leaves the amount and description empty.
		if(record.type==1){
			count="+"+record.count;
			desc=context.getString(R.string.message_get_oil_money);
		} else if(record.type==2){
			count="+"+record.count;
			desc=context.getString(R.string.message_get_invite_money);
		} else if(record.type==3){
			count="-"+record.count;
			desc=context.getString(R.string.message_pay_money);
		}
		
		String date="";
		try {
			date=new SimpleDateFormat("yyyy-MM-dd")
					.format(CredentialUtils.dateTimeFormat.parseObject(record.create_time));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String time=context.getString(R.string.time_prefix)+date;
		
		countView.setText(count);
		dateView.setText(time);
		typeView.setText(desc);
	}
}
