/*
 * Shows a three-page full-screen image walkthrough and then leads to LoginActivity. On creation it
 * marks the walkthrough as shown, builds one image page per drawable in code and puts them in a
 * ViewPager through GuidePageAdapter, with a PageNumberPoint indicator tied to the pager.
 * GuidePageChangeListener shows the enter button only on the last page. Skip and enter both open
 * the login screen and finish this one, and the back key is swallowed. All setup happens in
 * onCreate, so the base class hooks are left empty.
 */
package com.caltatro.logistics.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.util.PageNumberPoint;

import java.util.ArrayList;

public class NewsGuidanceActivity extends BaseActivity implements View.OnClickListener {
    /**
     * ViewPager
     */
    private ViewPager viewPager;

    /**
     * 自定义的页码指示器
     */
    private PageNumberPoint pageNumberPoint;

    /**
     * 视图列表
     */
    private ArrayList<View> pageViews;

    private ImageView imageView, imageViews[];

    /**
     * Root view inflated from activity_newsguidance. The pager, indicator and buttons are looked
     * up in it before it becomes the content view.
     */
    private ViewGroup main;

    /**
     * 跳过和进入按钮
     */
    private TextView btnSkip, btnEnter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is written as soon as the screen opens, so leaving partway through still counts
        // as shown.
        SPUtils.getInstance("guidance").put("isShow",true);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        int[] newsIds = {R.drawable.guidance01,R.drawable.guidance02,R.drawable.guidance03};
        LayoutInflater inflater = getLayoutInflater();

        pageViews = new ArrayList<>();
        // Each drawable gets its own LinearLayout page holding a match-parent, centre-cropped
        // image. The pages are built once and reused by the adapter.
        for (int newsId : newsIds) {
            LinearLayout linearLayout = new LinearLayout(this);
            ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(newsId);
            linearLayout.addView(imageView, mParams);
            pageViews.add(linearLayout);
        }

        imageViews = new ImageView[pageViews.size()];

        main = (ViewGroup) inflater.inflate(R.layout.activity_newsguidance, null);
        pageNumberPoint = main.findViewById(R.id.page_point);
        viewPager = main.findViewById(R.id.guidePages);
        pageNumberPoint.setSelectColor(ContextCompat.getColor(this,R.color.colorPrimary));
        pageNumberPoint.setUnSelectColor(Color.parseColor("#BFBFBF"));

        // 跳过按钮
        btnSkip = main
                .findViewById(R.id.activity_newsguidance_btn_skip);
        // 进入按钮
        btnEnter = main
                .findViewById(R.id.activity_newsguidance_btn_enter);
        btnSkip.setOnClickListener(this);
        btnEnter.setOnClickListener(this);

        hideTitleBar();

        setContentView(main);

        GuidePageAdapter adapter = new GuidePageAdapter();
        viewPager.setAdapter(adapter);
        // ViewPager does not call onPageSelected for the first page, so the enter button's
        // visibility on page 0 comes from the layout.
        viewPager.setOnPageChangeListener(new GuidePageChangeListener());
        pageNumberPoint.addViewPager(viewPager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_newsguidance_btn_enter:
                guidanceGotoMain();
                break;
            case R.id.activity_newsguidance_btn_skip:
                guidanceGotoMain();
                break;
        }

    }

    /**
     * Opens LoginActivity and finishes, so pressing back from the login screen does not return to
     * the walkthrough.
     */
    private void guidanceGotoMain() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Consumes the back key, so the walkthrough can only be left through skip or enter. Other keys
     * keep their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initMember() {

    }

    @Override
    public void setLayout() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

    }

    /**
     * Serves the pre-built views in pageViews. Each page object is the view itself, which is why
     * isViewFromObject compares by identity and destroyItem removes the same view that
     * instantiateItem added.
     */
    class GuidePageAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            return pageViews.size();
        }

        /**
         * Delegating keeps the default "unchanged" result, so pages are never rebuilt when the
         * data set changes.
         */
        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(pageViews.get(position));

        }

        @Override
        public void startUpdate(View container) {

        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        /**
         * Returns null because the adapter holds no state of its own to save.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    /**
     * 指引页面更改的监听
     *
     */
    class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * With three pages, only position 2 shows the enter button. Positions 0 and 1 hide it, so
         * swiping back from the last page hides it again.
         */
        @Override
        public void onPageSelected(int position) {
            if (position == pageViews.size() - 1) {
                btnEnter.setVisibility(View.VISIBLE);
            } else {
                btnEnter.setVisibility(View.GONE);
            }

        }

    }
}
