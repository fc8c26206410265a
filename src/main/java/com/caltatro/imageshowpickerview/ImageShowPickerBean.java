package com.caltatro.imageshowpickerview;

/**
 * 选图控件里的一张图片。子类在 setImageShowPickerUrl() 里给出这张图的地址(本地路径或网络地址),
 * 控件和调用方都通过 getImageShowPickerUrl() 取用。
 */
public abstract class ImageShowPickerBean {

    public String getImageShowPickerUrl() {
        return setImageShowPickerUrl();
    }

    /**
     * @return 这张图片的地址
     */
    public abstract String setImageShowPickerUrl();
}
