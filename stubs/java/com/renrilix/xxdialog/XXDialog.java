// Stand-in for com.renrilix.xxdialog.XXDialog (the XXDialog library, which no registry serves):
// a Dialog showing one inflated layout, set up through chained calls.
package com.renrilix.xxdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 通用弹窗：构造时加载布局，首次 showDialog() 时把布局交给 convert 绑定控件。
 * Only framework themes and window settings are used (the library's own R ids are not in the
 * app's resource table).
 */
public abstract class XXDialog {

    private final Dialog dialog;
    private final DialogViewHolder holder;
    private boolean converted;

    public XXDialog(Context context, int layoutId) {
        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        // 用调用方的 context 加载，布局里的控件拿到的是 app 的主题
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setContentView(view);
        holder = new DialogViewHolder(view);
        Window window = dialog.getWindow();
        // 去掉主题背景（和它的内边距），布局自己的背景即是弹窗的样子
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /** Binds the views of the inflated layout; runs once, at the first showDialog(). */
    public abstract void convert(DialogViewHolder holder);

    /** 从底部弹出，贴底显示 */
    public XXDialog fromBottom() {
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        return this;
    }

    /** 从底部弹出，停在中间 */
    public XXDialog fromBottomToMiddle() {
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
        return this;
    }

    /** light: how much light the screen behind keeps (0 black .. 1 unchanged). */
    public XXDialog backgroundLight(double light) {
        float dim = (float) (1d - Math.max(0d, Math.min(1d, light)));
        dialog.getWindow().setDimAmount(dim);
        return this;
    }

    public XXDialog fullWidth() {
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public XXDialog setWidthAndHeight(int width, int height) {
        dialog.getWindow().setLayout(width, height);
        return this;
    }

    public XXDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public XXDialog setCancelAble(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public XXDialog showDialog() {
        if (!converted) {
            converted = true;
            convert(holder);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
