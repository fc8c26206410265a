/*
 * Opens the PictureSelector gallery from an activity, for images or for videos, with one shared
 * set of options. These are four columns, multiple selection up to a caller-given limit, an
 * optional camera entry, preview and compression on, and cropping off. PictureSelectorImageEngine
 * is used as the image engine. Each call returns at once, and the picked media arrive later
 * through the activity's onActivityResult with request code 1. Image and video picks share that
 * code, so a caller using both cannot tell them apart by the code alone.
 */
package com.caltatro.logistics.util;

import android.app.Activity;

import com.caltatro.logistics.R;
import com.caltatro.logistics.helper.PictureSelectorImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Stateless holder of static launch helpers. The video helper also applies the
 * picture_selector_style theme; the image helper keeps the library's default look. Both chains set
 * crop options (1:1 ratio, circular layer, rotate, scale), but isEnableCrop(false) switches
 * cropping off. Both save camera shots with a ".png" suffix and compress asynchronously with no
 * minimum size.
 */
public class PictureSelectorUtil {

    /**
     * Same as the three-argument form with the camera entry hidden; maxSelectNum caps how many
     * images can be ticked, so 3 lets the user pick at most three.
     */
    public static void showSingleCamera(Activity mContext, int maxSelectNum) {
        showSingleCamera(mContext, maxSelectNum, false);
    }

    /**
     * 选择图片,可选带相机
     */
    public static void showSingleCamera(Activity mContext, int maxSelectNum, boolean showCamera) {
        /**
         * 打开图片选择
         * *
         */
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(new PictureSelectorImageEngine())
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(showCamera)
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(0)// 小于0kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(1);//结果回调onActivityResult code

    }




    /**
     * 显示视频
     */
    public static void showVideo(Activity mContext, int maxSelectNum, boolean showCamera) {
        /**
         * 打开选择  视频
         */
        PictureSelector.create(mContext)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_selector_style)
                .imageEngine(new PictureSelectorImageEngine())
                .maxSelectNum(maxSelectNum)
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(showCamera)
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪
                .isCompress(true)// 是否压缩
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .isOpenClickSound(false)// 是否开启点击声音
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(0)// 小于0kb的图片不压缩
                .synOrAsy(false)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true) // 裁剪是否可旋转图片
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .forResult(1);//结果回调onActivityResult code
    }

}
