/*
 * Binds a list of strings to rows, and each row loads its string as an image with corners rounded
 * by 8 through Utils.showRoundedCornersImage.
 */
package com.caltatro.logistics.util;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltatro.logistics.R;

import java.util.List;

public class ApplicationImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private ImageView image;

    public ApplicationImageAdapter(List<String> data) {
        super(R.layout.item_application_img_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        image = helper.getView(R.id.image);
        Utils.showRoundedCornersImage(getContext(), image, item, 8);
    }
}
