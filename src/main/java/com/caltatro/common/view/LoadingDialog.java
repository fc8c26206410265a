/*
 * Builds the loading box entirely in code. Sizes are given in dp and scaled by the screen density.
 * The window's own background and dimming are cleared so that only the rounded box is visible.
 */
package com.caltatro.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 请求时的加载框：半透明圆角底板上一个转圈的进度条，布局在代码里建。
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        // Window features must be requested before setContentView; requesting them afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        float density = context.getResources().getDisplayMetrics().density;
        // The dp values are converted to pixels here; on a screen with density 3.0, the 20 dp
        // padding becomes 60 px and the 40 dp spinner becomes 120 px.
        int padding = (int) (20 * density);

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(8 * density);

        FrameLayout box = new FrameLayout(context);
        box.setBackground(bg);
        box.setPadding(padding, padding, padding, padding);
        int size = (int) (40 * density);
        box.addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        setContentView(box);

        Window window = getWindow();
        if (window != null) {
            // Clearing the window background stops the default dialog frame from showing around
            // the box.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A dim amount of 0 leaves the screen behind the dialog at full brightness.
            window.setDimAmount(0f);
        }
    }
}
