package com.caltatro.common.base;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * 所有页面的基类。onCreate 依次调用 setLayout（子类在这里 setContentView）、initMember、setListener、
 * setHandler。setContentView 之后立即 ButterKnife.bind，所以 setLayout 里已可使用绑定的控件。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 窗口装饰已建好（setContentView 或 hideTitleBar 之后），此后不能再 requestWindowFeature。
     */
    private boolean mDecorInstalled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        initMember();
        setListener();
        setHandler();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mDecorInstalled = true;
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        mDecorInstalled = true;
        ButterKnife.bind(this);
    }

    /**
     * 设置布局
     */
    public abstract void setLayout();

    /**
     * 初始化成员、控件和数据
     */
    public abstract void initMember();

    /**
     * 设置监听
     */
    public abstract void setListener();

    /**
     * 设置 Handler
     */
    public abstract void setHandler();

    /**
     * 隐藏标题栏。setContentView 之前调用时同时去掉窗口标题（NewsGuidanceActivity），之后调用则只隐藏 ActionBar。
     */
    public void hideTitleBar() {
        if (!mDecorInstalled) {
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        // getSupportActionBar builds the window decor, so no feature may be requested after it.
        ActionBar actionBar = getSupportActionBar();
        mDecorInstalled = true;
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    public void toast(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
