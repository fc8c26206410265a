/*
 * Builds a three-tab main screen (home, receiving, personal centre) on a FragmentTabHost and
 * handles the back key with a two-press exit. setLayout inflates the layout, looks up the tab host
 * and then calls initTabHost, so the lookup has to come before any tab is added. A first back
 * press shows a toast and sets mCanExit for 2000 ms. A second press inside that window sends the
 * task to the background instead of finishing the activity.
 */
package com.caltatro.logistics.receiving;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.widget.FragmentTabHost;

public class ReceivingActivity extends BaseActivity {

    private long mExitTime;
    /**
     * True only during the 2000 ms after a first back press; a delayed Handler post resets it to
     * false.
     */
    private boolean mCanExit;

    public FragmentTabHost mTabHost;

    public FragmentTabHost getmTabHost() {
        return mTabHost;
    }

    @Override
    public void initMember() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_publisher);
        mTabHost = findViewById(android.R.id.tabhost);

        hideTitleBar();
        initTabHost();
    }

    /**
     * Builds one tab indicator from an icon and a title string; an empty title hides the text and
     * gives the icon a fixed larger size.
     */
    private View createIndicatorView(int resIcon, int resTitleId) {
        View indicatorView = getLayoutInflater().inflate(R.layout.item_maintab_navigation, null);
        ImageView tabImg = indicatorView.findViewById(R.id.ivTab);
        tabImg.setImageResource(resIcon);
        TextView tabText = indicatorView.findViewById(R.id.tvTabText);
        tabText.setText(resTitleId);
        if (tabText.getText().toString().isEmpty()) {
            tabText.setVisibility(View.GONE);
            // Layout params are in raw pixels, so 274 x 172 does not scale with screen density.
            tabImg.getLayoutParams().width = 274;
            tabImg.getLayoutParams().height = 172;
        } else {
            tabText.setVisibility(View.VISIBLE);
        }
        return indicatorView;
    }

    private void initTabHost() {
        // setup must run before any addTab; fragments for the selected tab are placed in the
        // R.id.realtabcontent container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Tags "Home", "Steward" and "Message" identify the tabs, and each fragment gets an empty
        // Bundle as its arguments.
        mTabHost.addTab(mTabHost.newTabSpec("Home").setIndicator(createIndicatorView(R.drawable.selector_home_icon, R.string.title_home)),
                ReceivingHomePageFragment.class, new Bundle());//首页

        mTabHost.addTab(mTabHost.newTabSpec("Steward").setIndicator(createIndicatorView(R.drawable.selector_receiving_icon, R.string.title_receiving)),
                ReceivingFragment.class, new Bundle());//货物 订单里面的数据

        mTabHost.addTab(mTabHost.newTabSpec("Message").setIndicator(createIndicatorView(R.drawable.selector_people_icon, R.string.title_my)),
                ReceivingMyFragment.class, new Bundle());//我的个人中心
    }


    /**
     *
     *  两秒内连按两次返回键，则将程序退到后台
     *
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mCanExit) {
                toast("再按一次退出" + getString(R.string.app_name));
                mCanExit = true;
                // new Handler() binds to the calling thread's Looper, so the reset runs on the UI
                // thread two seconds later.
                new Handler().postDelayed(() -> mCanExit = false, 2000);
                return true;
            } else {
                // Moves the whole task to the background; the activity is not destroyed, so its
                // state stays as it was.
                moveTaskToBack(true);
                return true;
            }
        }

        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the closing activity leaves without a transition
        // animation.
        overridePendingTransition(0, 0);
    }
}
