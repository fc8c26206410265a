/*
 * Main screen with a three-tab bottom bar: Home, the publish tab and My. setLayout sets the
 * content, finds the tab host, hides the title bar and then builds the tabs, in that order because
 * initTabHost uses mTabHost. Each tab's indicator comes from createIndicatorView. Tapping the
 * second tab opens AddInformationActivity instead of switching tabs. The back key must be pressed
 * twice within two seconds, and it then moves the task to the background rather than finishing.
 */
package com.caltatro.logistics.publisher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.my.MyFragment;
import com.caltatro.logistics.widget.FragmentTabHost;

/**
 * 主框架:三个fragment
 */

public class PublisherActivity extends BaseActivity {
    /**
     * True only for the 2000 ms after a first back press; a back press while it is true sends the
     * task to the background.
     */
    private boolean mCanExit;

    public FragmentTabHost mTabHost;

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
        // The layout must contain a view with the platform tabhost id, or initTabHost fails on a
        // null mTabHost.
        mTabHost = findViewById(android.R.id.tabhost); //绑定
        hideTitleBar();
        initTabHost();
    }


    //    设置主页面显示的选项卡 全局使用
    public void setTab(int index) {
        // The index follows addTab order: 0 Home, 1 publish, 2 My; setTab(1) still shows
        // PublishFragment, since only a tap on that tab's view is redirected.
        mTabHost.setCurrentTab(index);
    }

    /**
     * Inflates the tab item without a parent; if the string resource gives empty text, the label
     * is hidden and the icon is set to a fixed 260 by 158 pixels.
     */
    private View createIndicatorView(@DrawableRes int drawableId, @StringRes int textId) {
        View v = getLayoutInflater().inflate(R.layout.item_maintab_navigation, null);
        ImageView iv = v.findViewById(R.id.ivTab);
        iv.setImageResource(drawableId);
        TextView tv = v.findViewById(R.id.tvTabText);
        tv.setText(textId);
        if (tv.getText().toString().isEmpty()) {
            tv.setVisibility(View.GONE);
            iv.getLayoutParams().width = 260;
            iv.getLayoutParams().height = 158;
        } else {
            tv.setVisibility(View.VISIBLE);
        }
        return v;
    }

    public FragmentTabHost getmTabHost() {
        return this.mTabHost;
    }

    private void initTabHost(){
        // setup must come before any addTab; realtabcontent is the container that shows the
        // selected tab's fragment.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mTabHost.addTab(mTabHost.newTabSpec("Home").
                setIndicator(
                        createIndicatorView(R.drawable.selector_home_icon,
                                R.string.title_home)), HomePageFragment.class, new Bundle());
        mTabHost.addTab(mTabHost.newTabSpec("Steward").
                setIndicator(
                        createIndicatorView(R.drawable.selector_publisher_icon,
                                R.string.title_release)), PublishFragment.class, new Bundle());
        mTabHost.addTab(mTabHost.newTabSpec("Message").
                setIndicator(
                        createIndicatorView(R.drawable.selector_people_icon,
                                R.string.title_my)), MyFragment.class, new Bundle());

        //以下代码用于修改底部导航上的某一个选项卡的属性
        mTabHost.getTabWidget().getChildTabViewAt(1).setOnClickListener(new View.OnClickListener() {//当我点击底部导航上的第二个按钮时：
            // This replaces the second tab view's own click handling, so tapping it starts
            // AddInformationActivity and does not select PublishFragment.
            @Override
            public void onClick(View v) {
                Log.d("test","需要对第needIndexTab个");
                Intent intent = new Intent(PublisherActivity.this, AddInformationActivity.class);
                startActivity(intent);
            }
        });
    }


    //监听退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press shows a toast, sets the flag and posts a reset after 2000 ms;
            // returning true consumes the key so the activity is not closed.
            if (!mCanExit) {
                toast("再按一次退出" + getString(R.string.app_name));
                mCanExit = true;
                // 利用handler延迟发送更改状态信息
                new Handler().postDelayed(() -> mCanExit = false, 2000);
                return true;
            } else {
                //技巧：点击返回键，是把整个任务栈推到后台，而不是finish，这样再次启动app不会重启应用了
                moveTaskToBack(true);
                return true;
            }
        }
        // Keys other than back get the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
