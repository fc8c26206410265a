package com.caltatro.imageshowpickerview;

import android.view.View;

import java.util.List;

/**
 * 选图控件的点击回调。remainNum 是还能再添加的张数(最大张数减去当前张数)。
 */
public interface ImageShowPickerListener {

    /**
     * 点击了添加格子
     */
    void addOnClickListener(int remainNum, View view);

    /**
     * 点击了第 position 张图片,list 是当前全部图片,view 是这张图片的 ImageView
     */
    void picOnClickListener(List<ImageShowPickerBean> list, int position, int remainNum, View view);

    /**
     * 第 position 张图片已从控件里删除,remainNum 按删除后的张数计算
     */
    void delOnClickListener(int position, int remainNum, View view);
}
