/*
 * Plain holder whose four public view fields AlbumAdapter.getView fills once per inflated row and
 * reads back later from the row's tag.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's child views so recycled rows skip findViewById.
 */
class AlbumHolder {
	final AlbumAdapter adapter;

	AlbumHolder(AlbumAdapter adapter) {
		this.adapter = adapter;
	}

	/** 封面图片 */
	public ImageView coverView;
	/** 相册名称 */
	public TextView nameView;
	/** 集合中图片的个数 */
	public TextView countView;
	/** 封面背景图片 */
	public ImageView imageView;
}
