/*
 * Hosts a bottom tab bar of three fragments and turns the back key into a two-press exit.
 * setLayout inflates the layout, finds the FragmentTabHost and builds the tabs, each with an
 * indicator view made by createIndicatorView. onKeyDown shares the mCanExit flag with a delayed
 * callback that clears it two seconds later.
 */
package com.caltatro.logistics.shipper;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.widget.FragmentTabHost;

public class ShipperActivity extends BaseActivity {

    /**
     * The first back press sets this and a delayed task clears it after 2000 ms; while it is true,
     * the next back press sends the task to the background.
     */
    private boolean mCanExit;

    private long mExitTime;

    /**
     * Public so fragments can reach it through getmTabHost; it stays null until setLayout runs.
     */
    public FragmentTabHost mTabHost;

    @Override
    public void initMember() {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_publisher);
        mTabHost = findViewById(android.R.id.tabhost);
        hideTitleBar();

        initTabHost();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

    }
    private View createIndicatorView(int icon, int tabText) {
        View view = getLayoutInflater().inflate(R.layout.item_maintab_navigation, null);
        ImageView imageView = view.findViewById(R.id.ivTab);
        imageView.setImageResource(icon);
        TextView textView = view.findViewById(R.id.tvTabText);
        textView.setText(tabText);

        // With an empty label the text is hidden and the icon is enlarged to 270 by 168 pixels, so
        // the tab shows only the image; otherwise the label stays visible.
        if(textView.getText().toString().isEmpty())
        {
            textView.setVisibility(View.GONE);
            imageView.getLayoutParams().width = 270;
            imageView.getLayoutParams().height = 168;
        }else {
            textView.setVisibility(View.VISIBLE);
        }

        return view;
    }

    /**
     * 获取对应的TabHost
     */
    public FragmentTabHost getmTabHost() {
        return mTabHost;
    }

    private void initTabHost() {
        // setup must come before any addTab; each tab's fragment is shown in the container with id
        // realtabcontent.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        mTabHost.addTab(mTabHost.newTabSpec("Home").setIndicator(createIndicatorView(R.drawable.selector_home_icon,R.string.title_home)),
                ShipperHomePageFragment.class, new Bundle());
        mTabHost.addTab(mTabHost.newTabSpec("Steward").setIndicator(createIndicatorView(R.drawable.selector_shipper_icon,R.string.title_issue)),
                ShipperFragment.class, new Bundle());
        mTabHost.addTab(mTabHost.newTabSpec("Message").setIndicator(createIndicatorView(R.drawable.selector_people_icon,R.string.title_my)),
                ShipperMyFragment.class, new Bundle());
    }

    private void showAddNewsDialog() {
    }

    /**
     * 两秒内按两次返回键后将应用退到后台
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mCanExit) {
                toast("再按一次退出" + getString(R.string.app_name));
                mCanExit = true;
                // Example: a press at t=0 shows the toast and sets the flag; a second press before
                // t=2000 ms takes the else branch, and after that the flag is false again and the
                // toast shows anew. Returning true consumes the key so the activity is not
                // finished.
                new Handler().postDelayed(() -> mCanExit = false, 2000);
                return true;
            } else {
                // moveTaskToBack(true) keeps the activity alive in the background instead of
                // finishing it.
                moveTaskToBack(true);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
