/*
 * Holds one picture folder's display name, its photo items and their count. AlbumManager fills all
 * three together.
 */
package com.qualevik.chq.qipei.util.pickphotoutil;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册（设备上的一个图片文件夹）
 */
public class Album {

    public String name;

    public int count;

    public List<PhotoItem> photoItems = new ArrayList<PhotoItem>();

    /**
     * 释放图片列表
     */
    public void release() {
        photoItems.clear();
        // count is reset along with the list, so the two stay equal.
        count = 0;
    }
}
