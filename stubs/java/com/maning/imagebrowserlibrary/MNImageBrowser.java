// Stand-in for com.maning.imagebrowserlibrary.MNImageBrowser (MNImageBrowser, which no registry
// serves): a full-screen dialog paging through a list of pictures, loaded by an ImageEngine.
package com.maning.imagebrowserlibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Setters store the options and return the same object for chaining, and show() reads them all at
 * once: with an empty list it does nothing; otherwise it opens a black Dialog holding a ViewPager
 * and a "position/total" counter, starting at currentPosition clamped into the list. The pager's
 * adapter builds each page lazily through createPage, which hands the picture to the ImageEngine,
 * or hides the spinner when there is none. A tap within touch slop closes the browser, and so does
 * a downward drag past a fifth of the page height when the pull-down gesture is enabled. close()
 * plays the exit animation on the root view and dismisses after its duration.
 */
public class MNImageBrowser {

    private final Context context;
    private int currentPosition;
    private ImageEngine imageEngine;
    private ArrayList<String> imageList = new ArrayList<>();
    private boolean indicatorHide;
    private boolean fullScreenMode;
    private boolean openPullDownGestureEffect;
    private int openAnime;
    private int exitAnime;
    private Dialog dialog;
    private FrameLayout rootView;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList == null ? new ArrayList<>() : imageList;
        return this;
    }

    public MNImageBrowser setIndicatorHide(boolean indicatorHide) {
        this.indicatorHide = indicatorHide;
        return this;
    }

    /** true hides the status bar as well. */
    public MNImageBrowser setFullScreenMode(boolean fullScreenMode) {
        this.fullScreenMode = fullScreenMode;
        return this;
    }

    /** true lets a downward drag on a picture close the browser. */
    public MNImageBrowser setOpenPullDownGestureEffect(boolean openPullDownGestureEffect) {
        this.openPullDownGestureEffect = openPullDownGestureEffect;
        return this;
    }

    public MNImageBrowser setActivityOpenAnime(int openAnime) {
        this.openAnime = openAnime;
        return this;
    }

    public MNImageBrowser setActivityExitAnime(int exitAnime) {
        this.exitAnime = exitAnime;
        return this;
    }

    /** Opens the browser at the current position; originView is the thumbnail that was tapped. */
    public void show(View originView) {
        if (imageList.isEmpty()) return;
        dialog = new Dialog(context, fullScreenMode ? android.R.style.Theme_Black_NoTitleBar_Fullscreen
                : android.R.style.Theme_Black_NoTitleBar);
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(Color.BLACK);
        ViewPager viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        rootView.addView(viewPager);
        final TextView indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(16);
        indicator.setVisibility(indicatorHide ? View.GONE : View.VISIBLE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * context.getResources().getDisplayMetrics().density);
        rootView.addView(indicator, lp);

        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = createPage(imageList.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setText((position + 1) + "/" + imageList.size());
            }
        });
        int position = Math.max(0, Math.min(imageList.size() - 1, currentPosition));
        viewPager.setCurrentItem(position, false);
        indicator.setText((position + 1) + "/" + imageList.size());

        dialog.setContentView(rootView);
        dialog.show();
        if (openAnime != 0) rootView.startAnimation(AnimationUtils.loadAnimation(context, openAnime));
    }

    //一页：图片 + 加载中的进度圈；单击关闭，开启下拉手势时下拉超过 1/5 屏高也关闭
    private View createPage(String url) {
        FrameLayout page = new FrameLayout(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.addView(imageView);
        ProgressBar progressBar = new ProgressBar(context);
        page.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (imageEngine != null) {
            imageEngine.loadImage(context, url, imageView, progressBar, page);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        final int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        final float[] down = new float[2];
        page.setOnTouchListener((v, event) -> {
            float dx = event.getX() - down[0];
            float dy = event.getY() - down[1];
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    down[0] = event.getX();
                    down[1] = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (openPullDownGestureEffect && dy > 0) v.setTranslationY(dy);
                    break;
                case MotionEvent.ACTION_UP:
                    v.setTranslationY(0);
                    boolean pulledDown = openPullDownGestureEffect && dy > v.getHeight() / 5f;
                    if (pulledDown || (Math.abs(dx) < slop && Math.abs(dy) < slop)) close();
                    break;
                case MotionEvent.ACTION_CANCEL:
                    v.setTranslationY(0);
                    break;
            }
            return true;
        });
        return page;
    }

    private void close() {
        if (exitAnime == 0) {
            dialog.dismiss();
            return;
        }
        Animation animation = AnimationUtils.loadAnimation(context, exitAnime);
        rootView.startAnimation(animation);
        rootView.postDelayed(dialog::dismiss, animation.getDuration());
    }
}
