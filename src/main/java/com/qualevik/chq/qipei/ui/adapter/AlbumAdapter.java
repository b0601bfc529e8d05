/*
 * Lists the albums held in the static MsgPickPhotoActivity.albums, one row per album showing its
 * name, photo count and first photo as cover. A subclass such as AlbumAdapterImpl must supply
 * context, and initLoader must run before rows are bound. Covers load asynchronously through
 * imageLoader with the shared callback, which checks each ImageView's path tag.
 */
package com.qualevik.chq.qipei.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.qualevik.chq.qipei.R;
import com.qualevik.chq.qipei.ui.activity.MsgPickPhotoActivity;
import com.qualevik.chq.qipei.util.pickphotoutil.BitmapCache;
import com.qualevik.chq.qipei.util.pickphotoutil.ImageCallback;
import com.qualevik.chq.qipei.util.pickphotoutil.PhotoItem;

//相册适配器
public class AlbumAdapter extends BaseAdapter {
	/**
	 * Also used as the log tag by AlbumCoverCallback.
	 */
	final String tag = getClass().getSimpleName();
	/**
	 * Package-private and never assigned here; if it is null, LayoutInflater.from fails on the
	 * first new row.
	 */
	Context context;

	BitmapCache imageLoader;// 异步加载图片
	/**
	 * A single callback instance serves every row and tells them apart only through each
	 * ImageView's tag.
	 */
	ImageCallback callback = new AlbumCoverCallback(this);

	/**
	 * Call before the first getView; imageLoader is used for every album with a cover photo.
	 */
	public void initLoader() {
		imageLoader = new BitmapCache();
	}

	@Override
	public int getCount() {
		// Reads the album list held statically by MsgPickPhotoActivity. No copy is kept, so
		// changes there show after a refresh.
		return MsgPickPhotoActivity.albums.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the album.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Shared field rather than a local; it points at the holder of the row bound most recently.
	 */
	AlbumHolder holder = null;

	@Override
	public View getView(int pos, View view, ViewGroup viewgroup) {
		// A new row stores its holder as the view tag; a recycled row reads it back.
		if (view == null) {
			// Inflated with a null parent, so layout_ attributes on the layout's root are not
			// applied.
			view = LayoutInflater.from(context).inflate(R.layout.albumitem, null);
			holder = new AlbumHolder(this);
			holder.coverView = (ImageView) view.findViewById(R.id.cover);
			holder.imageView = (ImageView) view.findViewById(R.id.cover_bg);
			holder.nameView = (TextView) view.findViewById(R.id.name);
			holder.countView = (TextView) view.findViewById(R.id.count);

			holder.imageView.setAdjustViewBounds(true);
			holder.imageView.setScaleType(ScaleType.FIT_XY);

			view.setTag(holder);
		} else {
			holder = (AlbumHolder) view.getTag();

		}

		// Marker for "no cover". It stays when the album's photo list is null, and then the
		// default drawable is shown.
		String cover = "android_hybrid_camera_default";
		if (MsgPickPhotoActivity.albums.get(pos).photoItems != null) {
			// A non-null photo list is assumed to hold at least one entry; an empty list throws
			// IndexOutOfBoundsException.
			cover = MsgPickPhotoActivity.albums.get(pos).photoItems.get(0).filePath;
			holder.nameView.setText(MsgPickPhotoActivity.albums.get(pos).name);
			// Appending "" turns the count into text for setText; a count of 12, for example, is
			// shown as 12.
			holder.countView.setText(MsgPickPhotoActivity.albums.get(pos).count + "");
		}

		if (cover.contains("android_hybrid_camera_default")) {
			holder.imageView.setImageResource(R.drawable.pic_defaulter);
		} else {
			PhotoItem photoItem = MsgPickPhotoActivity.albums.get(pos).photoItems.get(0);

			// The path tag lets the callback drop a bitmap that arrives after this row was rebound
			// to another album.
			holder.imageView.setTag(photoItem.filePath);

			// The callback sets the bitmap only if its params[0] equals this row's tag, which is
			// the filePath.
			imageLoader.display(holder.imageView, photoItem.thumbnailPath, photoItem.filePath, callback);
		}

		return view;
	}
}
