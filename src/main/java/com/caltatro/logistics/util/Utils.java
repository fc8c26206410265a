/*
 * Static helpers shared by the screens: JSON request headers, login state and the jump to the
 * login screen, starting an activity with one extra, Glide image loading, an empty-list view,
 * refresh-layout state and price prefixes. None of the methods keeps state of its own; login state
 * is read from the token that CommonUtils holds.
 */
package com.caltatro.logistics.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.caltatro.logistics.R;
import com.caltatro.logistics.activity.LoginActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面公用的小工具
 */
public class Utils {

    /**
     * 价格单位 id：2 老挝币，3 美元（AddInformationActivity/UpDateInfoActivity 提交的值）
     */
    private static final String PRICE_UNIT_KIP = "2";
    private static final String PRICE_UNIT_KIP_NAME = "老挝币";

    /**
     * 请求头：请求体都是 JSON
     */
    public static Map<String, String> getMap() {
        // A new map is built on every call, so a caller can add its own headers without affecting
        // other requests.
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json;charset=UTF-8");
        map.put("Accept", "application/json");
        return map;
    }

    /**
     * 存有 token 即为已登录
     */
    public static boolean isLogin(Activity activity) {
        // Any non-empty token counts as logged in; whether the server still accepts that token is
        // not checked here.
        return !TextUtils.isEmpty(CommonUtils.getToken());
    }

    /**
     * 去登录页
     */
    public static void goLogin(Activity activity) {
        if (activity == null) {
            // No activity on top (app in the background): start from the application context.
            Context app = com.blankj.utilcode.util.Utils.getApp();
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
            // without it the platform throws.
            app.startActivity(new Intent(app, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 跳转页面，key 为 null 时不带参数；value 为 int 或 String
     */
    public static void gotoActivity(Context context, Class<?> cls, String key, Object value) {
        Intent intent = new Intent(context, cls);
        if (key != null && value != null) {
            // Integers are stored as int extras, so receivers must read them with getIntExtra;
            // every other type, such as Long or Boolean, is stored as its toString() text.
            if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else {
                intent.putExtra(key, value.toString());
            }
        }
        context.startActivity(intent);
    }

    /**
     * 加载图片（网络地址或本地路径）
     */
    public static void showImg(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .into(imageView);
    }

    /**
     * 加载圆角图片，radius 单位 dp
     */
    public static void showRoundedCornersImage(Context context, ImageView imageView, String url, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped image
        // that fills the view; the radius is converted from dp to pixels.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.ic_placeholder)
                .error(R.drawable.ic_placeholder)
                .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radius)))
                .into(imageView);
    }

    /**
     * 隐藏 DatePicker（日历模式）顶部显示年份和日期的头部
     */
    public static void hideDatePickerHeader(Context context, DatePicker datePicker) {
        // The header is a framework view found by its resource name; getIdentifier returns 0 when
        // the platform has no such id, and the picker is then left unchanged.
        int headerId = context.getResources().getIdentifier("date_picker_header", "id", "android");
        if (headerId == 0) return;
        View header = datePicker.findViewById(headerId);
        if (header != null) {
            header.setVisibility(View.GONE);
        }
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 列表为空时显示“暂无数据”
     */
    public static void showNoData(BaseQuickAdapter<?, ?> adapter, RecyclerView recyclerView) {
        Context context = recyclerView.getContext();
        TextView emptyView = new TextView(context);
        // Match-parent size with 40dp of padding above and below keeps the text centred in the
        // list's area.
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, ConvertUtils.dp2px(40), 0, ConvertUtils.dp2px(40));
        emptyView.setTextColor(ContextCompat.getColor(context, R.color.color_font_9));
        emptyView.setText(R.string.no_data);
        adapter.setEmptyView(emptyView);
    }

    /**
     * 结束刷新和加载更多的动画
     */
    public static void finishRefreshAndLoadMore(SmartRefreshLayout smartRefresh) {
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    /**
     * 已是最后一页时关掉加载更多，还有下一页（如刷新后数据变多）时再打开
     */
    public static void cancelLoadMore(SmartRefreshLayout smartRefresh, int currPage, int totalPage) {
        // For example, page 3 of 3 turns load-more off and page 2 of 3 turns it on; a totalPage of
        // 0 also turns it off.
        smartRefresh.setEnableLoadMore(currPage < totalPage);
    }

    /**
     * 价格前缀：参数可以是价格单位 id（"3" 美元、"2" 老挝币），也可以是单位名称（"老挝币" 为老挝币，其它名称为美元）；
     * 没有单位（null、"null"、空）时不加前缀。老挝币的写法与 DriverMyFragment 一致。
     */
    public static String getPriceStr(String priceUnit) {
        // The literal text "null" is handled the same way as a missing unit.
        if (TextUtils.isEmpty(priceUnit) || "null".equals(priceUnit)) {
            return "";
        }
        // Either the id "2" or the unit name gives the kip prefix; "3", "1" or any other name
        // falls through to the dollar sign.
        if (PRICE_UNIT_KIP.equals(priceUnit) || PRICE_UNIT_KIP_NAME.equals(priceUnit)) {
            return "₭N";
        }
        // "3" and every other unit name are dollars, as UpDateInfoActivity checks rbUs for them.
        return "$";
    }
}
