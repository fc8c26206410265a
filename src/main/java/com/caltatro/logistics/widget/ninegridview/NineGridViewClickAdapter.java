/*
 * Holds the image list for a NineGridView, treating null as an empty list, and on a tap opens the
 * image browser at the tapped index over the big-image URLs of all the images.
 */
package com.caltatro.logistics.widget.ninegridview;

import android.content.Context;
import android.widget.ImageView;

import com.caltatro.logistics.util.CommonUtils;
import com.lzy.ninegrid.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格的数据:缩略图显示在格子里,点击某一张时用大图地址打开图片浏览。
 */
public class NineGridViewClickAdapter {

    private final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo == null ? new ArrayList<ImageInfo>() : imageInfo;
    }

    List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * 点击第 index 张图片,浏览器从这一张开始,能左右滑到其余的大图
     */
    void onImageItemClick(int index, ImageView imageView) {
        // The URL list is rebuilt from every image on each tap, in list order, so the index
        // matches the tapped cell's position.
        ArrayList<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfo) {
            urls.add(info.getBigImageUrl());
        }
        CommonUtils.showImagesBrowser(context, index, urls, imageView);
    }
}
