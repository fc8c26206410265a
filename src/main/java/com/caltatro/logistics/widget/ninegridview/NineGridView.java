/*
 * Lays out up to nine image thumbnails as square cells, in a grid that takes its width from the
 * parent and its height from the number of rows. setAdapter rebuilds every child from the
 * adapter's thumbnail URLs and chooses the column count. onMeasure then sets the cell size from
 * the width, and onLayout places the cells using the mColumns and mCellSize values stored earlier.
 * A tap on a cell passes its index and its view back to the adapter.
 */
package com.caltatro.logistics.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caltatro.logistics.R;
import com.lzy.ninegrid.ImageInfo;

import java.util.List;

/**
 * 九宫格图片:最多显示9张,每行3张的正方形格子;刚好4张时排成2x2。
 * The cells take the width the parent gives; the height follows from the number of rows.
 */
public class NineGridView extends ViewGroup {

    private static final int MAX_SIZE = 9;
    private final int mGap;//格子间距
    private int mColumns = 3;
    private int mCellSize;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /**
     * 换一组图片:去掉旧的格子,按缩略图地址重新生成
     */
    public void setAdapter(final NineGridViewClickAdapter adapter) {
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        // Images past the ninth get no cell, but the adapter still passes every image to the
        // browser on a tap.
        int count = Math.min(infos.size(), MAX_SIZE);
        // Exactly four images use two columns so they form a 2x2 block; every other count uses
        // three.
        mColumns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            final int index = i;
            final ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getContext()).load(infos.get(i).getThumbnailUrl())
                    .placeholder(R.drawable.ic_placeholder).into(imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onImageItemClick(index, imageView);
                }
            });
            addView(imageView);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // 格子大小总按每行3张算,4张时也是同样大小的2x2
        mCellSize = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - 2 * mGap) / 3);
        // This is ceiling division: 5 images in 3 columns give (5+2)/3 = 2 rows, 4 images in 2
        // columns give 2 rows, and no images give 0 rows and a height of 0.
        int rows = (count + mColumns - 1) / mColumns;
        // With a 300px content width and 8px gaps, cells are (300-16)/3 = 94px, so 2 rows are 2*94
        // + 8 = 196px tall.
        int height = rows == 0 ? 0 : rows * mCellSize + (rows - 1) * mGap;
        int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % mColumns) * (mCellSize + mGap);
            int top = getPaddingTop() + (i / mColumns) * (mCellSize + mGap);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
