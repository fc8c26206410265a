/*
 * Loads each full-size picture of the MNImageBrowser viewer into the given ImageView with Glide,
 * showing the placeholder drawable if loading fails. A Glide request listener drives the optional
 * progress view. progressView may be null, so every use of it is guarded.
 */
package com.caltatro.logistics.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.caltatro.logistics.R;
import com.maning.imagebrowserlibrary.ImageEngine;

/**
 * 图片浏览(MNImageBrowser)的加载引擎,用 Glide 加载大图。
 * progressView shows while the picture loads and is hidden when loading ends, well or not.
 */
public class MNImageBrowserImageEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView, final View progressView, View customImageView) {
        if (progressView != null) progressView.setVisibility(View.VISIBLE);
        Glide.with(context).load(url).error(R.drawable.ic_placeholder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                if (progressView != null) progressView.setVisibility(View.GONE);
                // Returning false lets Glide go on to set the error drawable on the view; true
                // would mean the listener had handled the failure itself.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                if (progressView != null) progressView.setVisibility(View.GONE);
                // False again, so Glide still puts the loaded picture into imageView itself.
                return false;
            }
        }).into(imageView);
    }
}
