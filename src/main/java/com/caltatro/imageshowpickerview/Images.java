/*
 * Wraps a single path string as a picker item and returns it unchanged as the item's URL.
 */
package com.caltatro.imageshowpickerview;

/**
 * 一张图片:本地文件路径,或已上传的 http 地址
 */
public class Images extends ImageShowPickerBean {

    private final String path;

    public Images(String path) {
        this.path = path;
    }

    @Override
    public String setImageShowPickerUrl() {
        return path;
    }
}
