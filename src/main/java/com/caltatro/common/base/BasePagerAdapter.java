/*
 * Base pager adapter that keeps a data list and one inflated page view per item at matching
 * indices. setData rebuilds both lists and notifies the pager; getCount follows the data list, and
 * pages match pager objects by identity.
 */
package com.caltatro.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePagerAdapter<T> extends PagerAdapter {

    protected LayoutInflater mInflater;

    protected Context mContext;

    protected List<T> mList = new ArrayList<>();

    protected List<View> mViewList = new ArrayList<>();


    public BasePagerAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Both lists are cleared first so indices stay paired: for three items, three views of
     * layoutId are inflated, and mViewList.get(1) is the page for mList.get(1).
     */
    public void setData(List<T> data, int layoutId) {
        mList.clear();
        mViewList.clear();
        mList.addAll(data);
        for (int i = 0; i < mList.size(); i++) {
            View view = mInflater.inflate(layoutId, null);
            mViewList.add(view);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    public List<T> getList() {
        return mList;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Skips removal when the pager destroys a position past the current data, for example
        // after setData shrank the list.
        if (position < mList.size()) {
            container.removeView(mViewList.get(position));
        }
    }
}
