/*
 * Gives every screen the same start-up order and a few shared helpers. onCreate calls the four
 * abstract hooks in a fixed sequence, so a subclass has to call setContentView inside setLayout.
 * Both setContentView overloads bind ButterKnife right after inflating. Any view lookup in
 * initMember, setListener or setHandler therefore sees a filled and bound layout. hideTitleBar and
 * the two toast overloads can be called from any hook.
 */
package com.caltatro.common.base;

import android.os.Bundle;
import android.view.View;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before any hook, so the AppCompat window and theme are ready before
        // setLayout inflates content or hideTitleBar asks for the support ActionBar.
        super.onCreate(savedInstanceState);
        setLayout();
        initMember();
        setListener();
        setHandler();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to come after super.setContentView, because before that call there are no
        // views for ButterKnife to find.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        // Same ordering as the resource-id overload, for layouts built in code and passed in as a
        // View.
        super.setContentView(view);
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
     * 隐藏标题栏（AppTheme 已是 NoActionBar，窗口没有标题；有 ActionBar 时把它藏起来）
     */
    public void hideTitleBar() {
        ActionBar actionBar = getSupportActionBar();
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
