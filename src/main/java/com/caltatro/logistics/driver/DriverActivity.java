/*
 * Hosts the driver's bottom-tab screen: setLayout inflates the layout, hides the title bar and
 * builds three tabs on a FragmentTabHost whose fragments go into realtabcontent. The second tab's
 * indicator gets its own click listener that opens DriverOrderActivity instead of switching
 * fragments. Back presses are intercepted so that two presses within two seconds send the task to
 * the background rather than finishing the activity.
 */
package com.caltatro.logistics.driver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.widget.FragmentTabHost;

public class DriverActivity extends BaseActivity {

    public FragmentTabHost mTabHost;
    private boolean mCanExit;//用于判断是否在有效时间内连续按两次返回键
    private long mExitTime = 0;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_publisher);
        // mTabHost has to be found before initTabHost runs, since setup and addTab are called on
        // it.
        mTabHost = findViewById(android.R.id.tabhost);
        hideTitleBar();
        initTabHost();
    }

    /**
     * Builds one tab indicator from an icon and a string resource; when the string resolves to
     * empty text the label is hidden and the icon is resized to 278 by 176 pixels, otherwise both
     * icon and label show.
     */
    private View createIndicatorView(int iconId, int textId) {
        View view = getLayoutInflater().inflate(R.layout.item_maintab_navigation, null);
        ImageView ivTab = view.findViewById(R.id.ivTab);
        ivTab.setImageResource(iconId);
        TextView tvText = view.findViewById(R.id.tvTabText);
        tvText.setText(textId);
        if (tvText.getText().toString().isEmpty()) {
            tvText.setVisibility(View.GONE);
            ivTab.getLayoutParams().width = 278;
            ivTab.getLayoutParams().height = 176;
        } else {
            tvText.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * 获取底部导航栏
     */
    public FragmentTabHost getmTabHost() {
        return mTabHost;
    }

    private void initTabHost() {
        // setup has to run before any addTab so the host knows the fragment manager and the
        // container that tab fragments are placed in.
        mTabHost.setup(this, getSupportFragmentManager(),
                R.id.realtabcontent);
        mTabHost.addTab(
                mTabHost.newTabSpec("Home").setIndicator(createIndicatorView(R.drawable.selector_driver_icon, R.string.order_hall)),
                DriverHomePageFragment.class, new Bundle());
        mTabHost.addTab(
                mTabHost.newTabSpec("Steward").setIndicator(createIndicatorView(R.drawable.selector_order_icon,R.string.title_order)),
                DriverMyFragment.class, new Bundle());
        mTabHost.addTab(
                mTabHost.newTabSpec("Message").setIndicator(createIndicatorView(R.drawable.selector_people_icon, R.string.title_my)),
                DriverMyFragment.class, new Bundle());

        // Child tab views exist only after the tabs are added, so the custom listener is attached
        // last.
        TabWidget tabWidget = mTabHost.getTabWidget();
        int needIndexTab = 1;
        View indexTab = tabWidget.getChildTabViewAt(needIndexTab);
        // Setting a click listener on the tab view itself means tapping it starts
        // DriverOrderActivity rather than selecting tab index 1.
        indexTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("test", "需要对第needIndexTab个");
                Intent intent = new Intent(DriverActivity.this, DriverOrderActivity.class);
                DriverActivity.this.startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first back press shows the toast, sets the flag and schedules a reset after 2000
            // ms; a second press while the flag is still set moves the task to the back, so the
            // activity stays alive.
            if (!mCanExit) {
                //如果时间超过2s
                toast("再按一次退出" + getString(R.string.app_name));
                mCanExit = true;
                new Handler().postDelayed(() -> mCanExit = false, 2000);
                return true;
            } else {
                    moveTaskToBack(true); //true对任何Activity都适用
                return true;
            }
        }
        // Keys other than back fall through to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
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

}
