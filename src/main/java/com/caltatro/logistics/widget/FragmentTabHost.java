package com.caltatro.logistics.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * 底部导航:每个选项卡对应一个 Fragment,显示在 setup 传入的容器(realtabcontent)里。
 * TabHost's own tab contents are empty views. A tab's fragment is created the first time its tab is
 * selected; switching tabs detaches the old one and attaches the new one. The first tab is selected
 * (and its fragment added) by the first addTab after setup.
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final ArrayList<TabInfo> mTabs = new ArrayList<>();
    private Context mContext;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private TabInfo mLastTab;

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * TabHost 要求每个选项卡都有内容,这里给一个空 View,真正的内容是 Fragment
     */
    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context mContext;

        DummyTabFactory(Context context) {
            mContext = context;
        }

        @Override
        public View createTabContent(String tag) {
            View v = new View(mContext);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 必须在 addTab 之前调用。Finds @android:id/tabs and @android:id/tabcontent in the layout.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        mContext = context;
        mFragmentManager = manager;
        mContainerId = containerId;
        setOnTabChangedListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(mContext));
        String tag = tabSpec.getTag();
        TabInfo info = new TabInfo(tag, clss, args);
        // After a re-creation the fragment manager already holds the tab's fragment: reuse it, and
        // keep it detached unless it belongs to the tab that is (or becomes) current.
        info.fragment = mFragmentManager.findFragmentByTag(tag);
        if (info.fragment != null && !info.fragment.isDetached() && !mTabs.isEmpty()) {
            mFragmentManager.beginTransaction().detach(info.fragment).commitNowAllowingStateLoss();
        }
        mTabs.add(info);
        // The first tab added makes TabHost select index 0, which calls onTabChanged.
        addTab(tabSpec);
        // Robolectric 的 TabHost 替身(ShadowTabHost)把指示器加在 TabHost 本身上,也不选中第一个选项卡:
        // move the indicator into the TabWidget (which makes it clickable) and show the current tab's
        // fragment. On a device the indicator is already there and the tab already shown, so both do nothing.
        TabWidget tabWidget = findViewById(android.R.id.tabs);
        View last = getChildAt(getChildCount() - 1);
        if (tabWidget.getTabCount() < mTabs.size() && last.findViewById(android.R.id.tabs) == null) {
            removeView(last);
            tabWidget.addView(last, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        onTabChanged(getCurrentTabTag());
    }

    @Override
    public void onTabChanged(String tabId) {
        // 选中当前页签的指示器(图标 selector 显示选中态)。ShadowTabHost 不做这一步; on a device it is already done.
        ((TabWidget) findViewById(android.R.id.tabs)).setCurrentTab(getCurrentTab());
        FragmentTransaction ft = doTabChanged(tabId);
        if (ft != null) {
            ft.commitNowAllowingStateLoss();
        }
    }

    private FragmentTransaction doTabChanged(String tabId) {
        TabInfo newTab = null;
        for (TabInfo tab : mTabs) {
            if (tab.tag.equals(tabId)) {
                newTab = tab;
            }
        }
        if (newTab == null || mLastTab == newTab) {
            return null;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mLastTab != null && mLastTab.fragment != null) {
            ft.detach(mLastTab.fragment);
        }
        if (newTab.fragment == null) {
            // 只实例化一次,之后切换只做 attach/detach
            newTab.fragment = mFragmentManager.getFragmentFactory()
                    .instantiate(mContext.getClassLoader(), newTab.clss.getName());
            newTab.fragment.setArguments(newTab.args);
            ft.add(mContainerId, newTab.fragment, newTab.tag);
        } else {
            ft.attach(newTab.fragment);
        }
        mLastTab = newTab;
        return ft;
    }
}
