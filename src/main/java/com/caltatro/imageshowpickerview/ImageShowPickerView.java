/*
 * Keeps its own list of images and shows it through an inner RecyclerView grid adapter: pictures
 * first, then an add cell while the list is below the limit. The adapter is attached only by
 * show(), so setNewData and addData called before that only fill the list. Click handlers look up
 * the holder's current adapter position when tapped, so they stay correct after deletes. The
 * loader and the listener are both optional; when they are unset, images stay blank and clicks
 * report nothing.
 */
package com.caltatro.imageshowpickerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图控件:每行4格显示已选的图片,每张右上角有删除"×";不到最大张数(9)时最后一格是添加"+"。
 * 图片用 setImageLoaderInterface 给的 ImageLoader 加载,点击通过 ImageShowPickerListener 回调。
 * The view keeps its own copy of the list: setNewData copies, a delete removes from the copy only,
 * so callers that keep their own list remove the same position in delOnClickListener.
 */
public class ImageShowPickerView extends FrameLayout {

    private static final int MAX_NUM = 9;//最多张数
    private static final int ONE_LINE_SHOW_NUM = 4;//每行个数
    /**
     * View type for a picture cell, which has an image and a delete button.
     */
    private static final int TYPE_PIC = 0;
    /**
     * View type for the add cell, which only ever sits at position mList.size().
     */
    private static final int TYPE_ADD = 1;

    /**
     * The adapter reads this list alone: positions below its size are pictures, and position size
     * is the add cell.
     */
    private final List<ImageShowPickerBean> mList = new ArrayList<>();
    private final RecyclerView mRecyclerView;
    /**
     * Created with the view but attached to the RecyclerView only in show().
     */
    private final PickerAdapter mAdapter = new PickerAdapter();
    private ImageLoader mImageLoader;
    private ImageShowPickerListener mPickerListener;

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, ONE_LINE_SHOW_NUM));
        // 放在 ScrollView 或对话框里时全部展开,不自己滚动
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageLoaderInterface(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    public void setPickerListener(ImageShowPickerListener pickerListener) {
        mPickerListener = pickerListener;
    }

    /**
     * 替换全部图片(复制一份,调用方的列表不受控件删除的影响)
     */
    public <T extends ImageShowPickerBean> void setNewData(List<T> list) {
        mList.clear();
        // A null list clears the picker.
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 追加图片
     */
    public <T extends ImageShowPickerBean> void addData(List<T> list) {
        // Null or empty input returns early and skips a needless full refresh.
        if (list == null || list.isEmpty()) {
            return;
        }
        // MAX_NUM is not checked here. With more than nine images all are shown, there is no add
        // cell, and remainNum clamps to 0.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 显示:设置好 ImageLoader、数据和回调之后调用(之后数据的变化由 setNewData/addData 刷新)
     */
    public void show() {
        // The getAdapter check lets show() be called more than once without resetting the adapter.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    private int remainNum() {
        // With 3 images this gives 6; with 9 or more it gives 0 instead of a negative number.
        return Math.max(0, MAX_NUM - mList.size());
    }

    private class PickerAdapter extends RecyclerView.Adapter<PickerHolder> {

        @Override
        public int getItemCount() {
            // With 3 images there are 4 cells (3 pictures plus the add cell); with 9 images there
            // are 9 cells and the add cell is gone.
            return mList.size() < MAX_NUM ? mList.size() + 1 : mList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // When the list is full, no position equals mList.size(), so every cell is a picture.
            return position == mList.size() ? TYPE_ADD : TYPE_PIC;
        }

        @NonNull
        @Override
        public PickerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // 正方形格子
            FrameLayout cell = new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // Passing the width spec as the height spec makes each cell as tall as its
                    // column is wide, which gives square cells.
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            };
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // A 4 dp margin on every side of the content leaves an 8 dp gap between neighbouring
            // cells.
            int margin = ConvertUtils.dp2px(4);
            contentParams.setMargins(margin, margin, margin, margin);
            if (viewType == TYPE_ADD) {
                TextView add = new TextView(context);
                add.setText("+");
                add.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
                add.setTextColor(Color.parseColor("#999999"));
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(Color.parseColor("#F5F5F5"));
                cell.addView(add, contentParams);
                // Add holders set only add; picture holders set image and del. onBindViewHolder
                // tells the two apart by which field is non-null.
                return new PickerHolder(cell, add, null, null);
            }
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, contentParams);
            TextView del = new TextView(context);
            del.setText("×");
            del.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            del.setTextColor(Color.WHITE);
            del.setGravity(Gravity.CENTER);
            del.setBackgroundColor(Color.parseColor("#99000000"));
            // The delete button is a fixed 20 dp square pinned to the cell's top-right corner,
            // drawn over the image.
            cell.addView(del, new FrameLayout.LayoutParams(ConvertUtils.dp2px(20), ConvertUtils.dp2px(20), Gravity.TOP | Gravity.END));
            return new PickerHolder(cell, null, image, del);
        }

        @Override
        public void onBindViewHolder(@NonNull final PickerHolder holder, int position) {
            // The add cell reads nothing from mList, because its position is one past the last
            // image.
            if (holder.add != null) {
                holder.add.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPickerListener != null) {
                            mPickerListener.addOnClickListener(remainNum(), v);
                        }
                    }
                });
                return;
            }
            if (mImageLoader != null) {
                // Runs on every bind, including recycled holders, so the loader must replace
                // whatever image that ImageView showed before.
                mImageLoader.displayImage(getContext(), mList.get(position).getImageShowPickerUrl(), holder.image);
            }
            holder.image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because after a delete the position from
                    // bind time could point at a different image.
                    int pos = holder.getBindingAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || mPickerListener == null) return;
                    // The listener gets a fresh copy of the list, so changes it makes to that copy
                    // do not reach the picker.
                    mPickerListener.picOnClickListener(new ArrayList<>(mList), pos, remainNum(), v);
                }
            });
            holder.del.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getBindingAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    // The item is removed first, then the view refreshes, then the listener is
                    // called, so remainNum() already counts the deletion. For example, deleting
                    // one of 9 images leaves 8, brings the add cell back, and reports 1.
                    mList.remove(pos);
                    // 删除后可能重新出现添加格子,整体刷新
                    notifyDataSetChanged();
                    if (mPickerListener != null) {
                        mPickerListener.delOnClickListener(pos, remainNum(), v);
                    }
                }
            });
        }
    }

    /**
     * Holds direct references to a cell's child views so binding needs no lookups; fields that a
     * view type doesn't use are null.
     */
    private static class PickerHolder extends RecyclerView.ViewHolder {
        final TextView add;
        final ImageView image;
        final TextView del;

        PickerHolder(View itemView, TextView add, ImageView image, TextView del) {
            super(itemView);
            this.add = add;
            this.image = image;
            this.del = del;
        }
    }
}
