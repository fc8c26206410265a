package com.caltatro.imageshowpickerview;

import android.content.Context;
import android.widget.ImageView;

/**
 * 选图控件的图片加载方式,由使用方实现(比如用 Glide)
 */
public abstract class ImageLoader {

    /**
     * 加载地址(本地路径或网络地址)
     */
    public abstract void displayImage(Context context, String path, ImageView imageView);

    /**
     * 加载资源 id
     */
    public abstract void displayImage(Context context, Integer resId, ImageView imageView);
}
