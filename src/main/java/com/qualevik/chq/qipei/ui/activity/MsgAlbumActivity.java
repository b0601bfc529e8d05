/*
 * Shows a photo grid backed by AlbumAdapter and returns the tapped position to the caller with
 * RESULT_OK. The close button finishes without setting a result.
 */
package com.qualevik.chq.qipei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.adapter.AlbumAdapter;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_album)
public class MsgAlbumActivity extends BaseActivity{
	private static final String logTag = MsgAlbumActivity.class.getSimpleName();

	@Bean
	AlbumAdapter adapter;

	@ViewById(R.id.grid_photo)
	GridView photoGrid;
	
	@ViewById(android.R.id.title)
    TextView titleView;
	
	@ViewById(android.R.id.button1)
    Button confirmButton;

	private int maxCount;
	private Context context;
	
	/**
	 * Prepares the adapter's loader before initViews attaches the grid. max defaults to 8 when the
	 * intent has no such extra.
	 */
	@AfterInject
	void init(){
		context = this;
		adapter.initLoader();
		maxCount = getIntent().getIntExtra("max", 8);
	}

	@AfterViews
	void initViews(){
		titleView.setText(R.string.choosepic);
		photoGrid.setAdapter(adapter);
	}

	@Click(android.R.id.button2)
	void close(){
		finish();
	}

	/**
	 * The position travels back as the "position" extra of the result intent.
	 */
	@ItemClick(R.id.grid_photo)
	void finishWithPosition(int position){
		Intent data = new Intent(context, MsgPickPhotoActivity_.class);
		data.putExtra("position", position);
		setResult(RESULT_OK, data);
		finish();
	}
}
