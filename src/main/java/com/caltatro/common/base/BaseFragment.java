/*
 * Inflates a layout chosen by the subclass, binds it, then runs the subclass hooks in a fixed
 * order before handing the view back. initData runs last and receives the saved state, so restored
 * values can override what earlier hooks set up. onVisibleDo runs on every resume, not only on
 * first creation.
 */
package com.caltatro.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment 基类：onCreateView 加载 setRootView() 的布局并 ButterKnife.bind，然后依次调用
 * setLayout、initMember、setListener、setHandler、initData。
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would give the view a parent too early.
        View view = inflater.inflate(setRootView(), container, false);
        // Binds against the freshly inflated view, because getView() stays null until onCreateView
        // returns.
        ButterKnife.bind(this, view);
        setLayout();
        initMember();
        setListener();
        setHandler();
        initData(savedInstanceState);
        return view;
    }

    /**
     * 选项卡切换用 attach/detach（FragmentTabHost），每次回到页面都会走 onResume
     */
    @Override
    public void onResume() {
        // The parent's onResume runs first, so the fragment is already in the resumed state when
        // onVisibleDo runs.
        super.onResume();
        onVisibleDo();
    }

    /**
     * 布局 id
     */
    public abstract int setRootView();

    public abstract void setLayout();

    public abstract void initMember();

    public abstract void setListener();

    public abstract void setHandler();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * 对用户可见时调用
     */
    protected abstract void onVisibleDo();
}
