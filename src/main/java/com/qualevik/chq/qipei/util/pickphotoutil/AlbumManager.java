/*
 * A single shared instance reads images from MediaStore, ordered by date added, and groups their
 * file paths into albums by bucket id. init must run before loadAlbums, which reads the stored
 * context. Each loadAlbums call queries again and returns a newly built list.
 */
package com.qualevik.chq.qipei.util.pickphotoutil;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 通过MediaStore读取设备上的图片，按所在文件夹分成相册
 */
public class AlbumManager {

    private static AlbumManager instance;

    private Context context;

    public static synchronized AlbumManager getInstance() {
        if (instance == null)
            instance = new AlbumManager();
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context, so the long-lived instance holds no Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * @param newestFirst true时每个相册内、相册之间都按添加时间从新到旧排列
     * @return 相册列表，没有图片时为空列表
     */
    public List<Album> loadAlbums(boolean newestFirst) {
        // The map keeps albums in the order their first image appears in the sorted cursor. With
        // newestFirst, the album holding the newest image comes first.
        Map<String, Album> albums = new LinkedHashMap<String, Album>();
        String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null, MediaStore.Images.Media.DATE_ADDED + (newestFirst ? " DESC" : " ASC"));
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows without a file path are skipped and counted in no album.
                if (path == null)
                    continue;
                String bucketId = cursor.getString(1);
                // Rows from one bucket share one Album, whose name is taken from its first row.
                Album album = albums.get(bucketId);
                if (album == null) {
                    album = new Album();
                    album.name = cursor.getString(2);
                    albums.put(bucketId, album);
                }
                PhotoItem item = new PhotoItem();
                item.filePath = path;
                album.photoItems.add(item);
                album.count++;
            }
            cursor.close();
        }
        // A null cursor also yields an empty list.
        return new ArrayList<Album>(albums.values());
    }
}
