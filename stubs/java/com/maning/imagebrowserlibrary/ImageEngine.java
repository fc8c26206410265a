// Stand-in for the image-loading engine interface of com.maning.imagebrowserlibrary
// (MNImageBrowser, which no registry serves): how the browser loads each picture.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {

    /**
     * Loads url into imageView. progressView is shown while the picture loads: the engine hides
     * it (View.GONE) when loading ends, well or not. customImageView is the page holding
     * imageView, for an engine that wants to show something else there.
     */
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customImageView);
}
