/*
 * Describes one picture in a picking list. equals and hashCode compare only filePath, so list
 * lookups and removals match items by their original file. delete() removes files only for items
 * whose path was set through setFilePath.
 */
package com.qualevik.chq.qipei.util.pickphotoutil;

import java.io.File;

/**
 * 一张待选/已选图片。filePath是原图：本地文件路径，或已上传图片的地址（带ApiUrls.BASE_URL）。
 * thumbnailPath是缩略图（可为空），displayPath不为空时预览优先显示它。
 */
public class PhotoItem {

    public String filePath;

    public String thumbnailPath;

    public String displayPath;

    /** 文件是本应用写出的（拍照后压缩保存的副本），delete()时才删除 */
    private boolean ownFiles;

    /**
     * 设置本应用写出的图片文件
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
        // Only this setter marks the files as the app's own. Assigning the public field directly
        // leaves ownFiles false, so delete() will not touch that file.
        this.ownFiles = true;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String getPath() {
        return filePath;
    }

    /**
     * 删除本应用写出的原图和缩略图；相册中的图片不删除
     */
    public void delete() {
        // Gallery pictures and uploaded addresses never reach File.delete.
        if (!ownFiles)
            return;
        if (filePath != null)
            new File(filePath).delete();
        if (thumbnailPath != null)
            new File(thumbnailPath).delete();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // An item with a null filePath equals only itself. hashCode gives it 0, which keeps the
        // two methods consistent.
        if (!(o instanceof PhotoItem) || filePath == null)
            return false;
        return filePath.equals(((PhotoItem) o).filePath);
    }

    @Override
    public int hashCode() {
        return filePath == null ? 0 : filePath.hashCode();
    }
}
