/*
 * Static helpers shared across screens. They read the logged-in user's profile and token from the
 * SharedPreferences files "account", "teacher", "token" and "RC". They also tweak windows, text
 * fields, radio groups, tabs and swipe-to-delete rows, and convert files to and from Base64. Other
 * helpers map test-item and level codes to labels, order numbers and colour resources, and build
 * day strings in the yyyy-MM-dd pattern. The date helpers create a new formatter on each call and
 * pass results to each other as strings, so getNowDate, getDayAdd and getDateInfo can be combined
 * freely; the class keeps no state of its own.
 */
package com.caltatro.logistics.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.tabs.TabLayout;
import com.caltatro.logistics.R;
import com.caltatro.logistics.helper.DialogHelper;
import com.caltatro.logistics.helper.MNImageBrowserImageEngine;
import com.caltatro.logistics.widget.ninegridview.NineGridView;
import com.caltatro.logistics.widget.ninegridview.NineGridViewClickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.maning.imagebrowserlibrary.MNImageBrowser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 常用工具方法集合
 */
public class CommonUtils {

    /**
     * Makes the status bar see-through so content draws beneath it. From API 21 the window draws
     * the system bar backgrounds itself and the translucent-status flag is cleared so the
     * transparent colour takes effect; the navigation bar is also made translucent. Below API 21
     * only the translucent-status flag is available.
     */
    public static void transparentStatusBar(Activity activity) {
        //状态栏透明和间距处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }else{
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }

    //获取存储的用户AccountID
    public static String getUserAccountId() {
        // Reads from the "account" preference file, which the profile getters below also use; only
        // the teacher id lives in the separate "teacher" file.
        return SPUtils.getInstance("account").getString("accountId");
    }

    //获取存储的用户账户
    public static String getUserAccount() {
        return SPUtils.getInstance("account").getString("account");
    }
    //获取存储的用户姓名
    public static String getUserName() {
        return SPUtils.getInstance("account").getString("name");
    }

    //获取存储的用户手机号
    public static String getUserPhone() {
        return SPUtils.getInstance("account").getString("phone");
    }

    //获取存储的用户头像
    public static String getUserPhoto() {
        return SPUtils.getInstance("account").getString("photo");
    }

    //获取存储的用户认证
    public static String getUserCert() {
        return SPUtils.getInstance("account").getString("status");
    }

    //获取存储的用户类型
    public static String getUserType() {
        return SPUtils.getInstance("account").getString("type");
    }
    
    //获取存储的用户doctorId
    public static String getDoctorId() {
        return SPUtils.getInstance("account").getString("doctorId");
    }

    //获取存储的teacherId
    public static String getTeacherId() {
        return SPUtils.getInstance("teacher").getString("teacherId");
    }

    //获取存储的用户头像Uri
    public static Uri getUserAvatar() {
        // Parses the same stored "photo" value that getUserPhoto returns into a Uri.
        return Uri.parse(SPUtils.getInstance("account").getString("photo"));
    }

    //获取本地存储的token
    public static String getToken() {
        // Falls back to an empty string when no token is stored, so callers can test for emptiness
        // instead of null.
        return SPUtils.getInstance("token").getString("token", "");
    }

    //清除Token
    public static void clearToken() {
        // Removes the token from both the "token" file and the "RC" file, so neither keeps a stale
        // copy.
        SPUtils.getInstance("token").remove("token");
        //清理RC中存储的token
        SPUtils.getInstance("RC").remove("token");
    }

    /**
     * Code "1" gives the male label and any other value, the empty string included, gives the
     * female label; a null argument throws NullPointerException.
     */
    public static String getGender(String gender){
        return gender.equals("1")?"男":"女";
    }

    /**
     * Only "0" yields the morning label; every other value, null included, yields the afternoon
     * label. getTimePartInt maps the labels back to "1" and "2" rather than "0".
     */
    public static String getTimePartString(String timePart){
        return "0".equals(timePart)?"上午":"下午";
    }

    /**
     * Trims before testing, so text made only of spaces counts as empty.
     */
    public static boolean isTextEmpty(TextView textView){
        return TextUtils.isEmpty(textView.getText().toString().trim());
    }

    public static String getTextString(TextView textView){
        return textView.getText().toString().trim();
    }

    /**
     * Clearing focusability as well as disabling keeps the field from taking focus when touched.
     */
    public static void disableEditTextEdit(EditText editText) {
        editText.setEnabled(false);
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
    }

    /**
     * Each child button is disabled individually, since disabling the group alone does not disable
     * its children.
     */
    public static void disableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    public static void enableRadioGroup(RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(true);
        }
    }

    /**
     * Assumes the TabLayout's first child is the LinearLayout holding the tabs; dividers are drawn
     * only between tabs, not at the ends.
     */
    public static void setTabLayoutVerticalLine(TabLayout tabLayout, Drawable drawable){
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(drawable);
    }

    //动态设置View高度，保持长宽比
    public static void setViewLayoutParams(View view,int ratio){
        // Width becomes the full screen width and height is width divided by ratio using integer
        // division, so 1080 px with ratio 2 gives 540 px. A ratio of 0 throws ArithmeticException,
        // and the view must already have layout params.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = lp.width / ratio;
        view.setLayoutParams(lp);
    }

    /**
     * Empties the whole "edit" disk cache, not single entries.
     */
    public static void clearEditData(){
        CacheDiskUtils.getInstance("edit").clear();
    }

    //将文件转换为base64字符串
    public static String fileToBase64(File file) {
        // Stays null when reading fails, so callers must check the result before using it.
        String base64 = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // Sizes the buffer from available() and reads once; only the count actually read is
            // encoded.
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            // Base64.DEFAULT wraps long output with line breaks.
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    //将base64转换成文件
    public static File base64ToFile(String base64) {
        File file = null;
        // The name is fixed, so every call writes the same tmp.mp3 under external storage and
        // replaces the previous file.
        String fileName = String.format("/Record/com.caltatro.pe/%s.mp3", "tmp");

        FileOutputStream out = null;
        try {
            // 解码，然后将字节转换为文件
            file = new File(Environment.getExternalStorageDirectory(), fileName);
            FileUtils.createFileByDeleteOldFile(file);// 如果已存在,删除旧文件
            // Malformed input makes decode throw IllegalArgumentException, which the IOException
            // handler below does not catch.
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);// 将字符串转换为byte数组
            ByteArrayInputStream in = new ByteArrayInputStream(bytes);
            byte[] buffer = new byte[1024];
            out = new FileOutputStream(file);
            int byteread = 0;
            // Copies the decoded bytes in 1024-byte chunks until the in-memory stream returns -1.
            while ((byteread = in.read(buffer)) != -1) {
                out.write(buffer, 0, byteread);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the method returns null instead of a partly written file.
            file = null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    //根据日期判断周日
    public static boolean isSunday(String date) throws ParseException {
        // Parses with the device default locale; the parsed time is midnight, so only the date
        // decides the weekday.
        Date date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        // A string that cannot be parsed throws ParseException to the caller.
        return calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY;
    }

    /**
     * The morning label gives "1" and any other value, null included, gives "2".
     */
    public static String getTimePartInt(String timePart){
        return "上午".equals(timePart)?"1":"2";
    }

    /**
     *@desc 滑动删除时用来修复条目Item距离Item设定的固定真实距离过大偏少的问题
     */
    public static void setFixHideForRecyclerView(RecyclerView recyclerView, View delteView) {
        // Measures how much of the delete view is visible, then scrolls the list so the view ends
        // up fully shown or fully hidden, overshooting by 6 dp.
        if (recyclerView == null || delteView == null) return;
        int deleteWidth = delteView.getWidth();
        int dp6 = ConvertUtils.dp2px(6);
        Rect rect = new Rect();
        delteView.getLocalVisibleRect(rect);
        // If the left edge is visible but the right is cut off, the list scrolls forward by the
        // hidden width plus 6 dp: width 200 px with visible right 150 px scrolls 50 px plus 6 dp.
        // If the right edge is visible but the left is cut off, it scrolls back by the hidden left
        // part plus 6 dp.
        if (rect.left == 0 && rect.right < deleteWidth) {
            recyclerView.smoothScrollBy(deleteWidth - rect.right + dp6, 0);
        } else if (rect.left > 0 && rect.right == deleteWidth) {
            recyclerView.smoothScrollBy(-(rect.left + dp6), 0);
        }
    }


    /**
     * 对URL进行编码，保留常用的URL符号不编码
     * @param pureURLString ： String 要编码的URL
     * @return 编码后的URL
     */
    public static String encodeUrl(String pureURLString) {
        // Characters in the allowed set "-![.:/,%?&=]" are left unchanged. An assembled URL
        // therefore keeps its scheme, path, query separators and existing percent escapes, while
        // spaces and non-ASCII text are escaped.
        pureURLString = Uri.encode(pureURLString,"-![.:/,%?&=]");
        return pureURLString;
    }

    //动态权限申请
    public static void requestPermissions(String... permissions) {
        // Does nothing when every permission is already granted. Otherwise it requests them with
        // the rationale dialog attached, and after a denial offers the app-settings dialog only if
        // at least one permission was denied permanently.
        if (!PermissionUtils.isGranted(permissions)) {
            PermissionUtils.permission(permissions)
                    .rationale(DialogHelper::showRationaleDialog)
                    .callback(new PermissionUtils.FullCallback() {
                        // Nothing happens on grant; callers learn the outcome only by checking
                        // again.
                        @Override
                        public void onGranted(List<String> permissionsGranted) {}
                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            if (!permissionsDeniedForever.isEmpty()) {
                                DialogHelper.showOpenAppSettingDialog();
                            }
                        }
                    }).request();
        }
    }

    /**
     * 用逗号隔开，最后一个后面不加逗号
     */
    public static String getStringByList(List<String> list){
        // A null or empty list yields ""; ["a","b","c"] yields "a,b,c", because a comma is added
        // only when another element follows.
        StringBuilder stringBuilder=new StringBuilder();
        if(list==null||list.size() < 1){
            return stringBuilder.toString();
        }
        Iterator<String> iterator=list.iterator();
        while (iterator.hasNext()){
            stringBuilder.append(iterator.next());
            if(iterator.hasNext()){
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    //BMI=体重（kg）/身高的平方（m2）
    // BMI值取小数点后一位
    public static Number getBMI(Number height,Number weight){
        // Height is taken in centimetres and converted to metres. For 170 cm and 65 kg: 1.7 m,
        // then 2.89 m², then 65 / 2.89 ≈ 22.49, formatted as "22.5" and returned as 22.5.
        Number height2 = height.doubleValue()/100;
        // Locale.US keeps a dot as the decimal separator, so Double.valueOf can parse the
        // formatted text whatever the device locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));//构造方法的字符格式这里如果小数不足1位,会以0补足.
        double v = height2.doubleValue() * height2.doubleValue();
        return Double.valueOf(decimalFormat.format(weight.doubleValue() / v));//format 返回的是字符串
    }

    public static float getFormattedValue(String option) {

        // 999 is returned for any option not listed, including codes such as "VISION" or "PULL-UP"
        // that getProjectName does know.
        float formattedValue = 999;

        // A null option throws NullPointerException, as any switch on a String does.
        switch (option) {

            case "WAS":
                formattedValue = 0;
                break;
            case "STANDING-LONG-JUMP":
                formattedValue = 1;
                break;
            case "SIT-REACH":
                formattedValue = 2;
                break;
            case "1000-MR":
                formattedValue = 3;
                break;
            case "800-MR":
                formattedValue = 4;
                break;
            case "50-MR":
                formattedValue = 5;
                break;
            case "VC":
                formattedValue = 6;
                break;
            case "BMI":
                formattedValue = 7;
                break;


        }
        return formattedValue;
    }

    /**
     * Unknown codes yield an empty string; null throws NullPointerException.
     */
    public static String getProjectName(String str){
        String rst = "";
        switch (str) {
            case "SIT-REACH":
                rst = "坐位体前屈";
                break;
            case "800-MR":
                rst = "800米（女）跑";
                break;
            case "1000-MR":
                rst = "1000米（男）跑";
                break;
            case "STANDING-LONG-JUMP":
                rst = "立定跳远";
                break;
            case "50-MR":
                rst = "50米跑";
                break;
            case "50-8-MR":
                rst = "50米×8往返";
                break;
            case "PULL-UP":
                rst = "引体向上";
                break;
            case "SIT-UP":
                rst = "一分钟仰卧起坐";
                break;
            case "ROPE":
                rst = "一分钟跳绳";
                break;
            case "BMI":
                rst = "BMI";
                break;
            case "VISION":
                rst = "视力";
                break;
            case "VC":
                rst = "肺活量";
                break;
        }
        return rst;
    }

    /**
     * Level codes fall into four tiers from best to worst, and the word depends on the indicator
     * because BMI and VISION have their own scales. For example, level_cz gives overweight for
     * BMI, severe for VISION and pass for other items. In the top tier BMI and VISION read normal
     * while other items read excellent; unknown levels give "".
     */
    public static String getProjectLevel(String level, String indicator) {
        switch (level) {
            case "level_zc":
            case "level_yx":
                return !"BMI".equals(indicator) && !"VISION".equals(indicator) ? "优秀" : "正常";
            case "level_lh":
            case "level_qd":
            case "level_dtz":
                return "BMI".equals(indicator) ? "低体重" : "VISION".equals(indicator) ? "轻度" : "良好";
            case "level_cz":
            case "level_je":
            case "level_zd":
                return "BMI".equals(indicator) ? "超重" : "VISION".equals(indicator) ? "重度" : "及格";
            case "level_fp":
            case "level_yz":
            case "level_bje":
                return "BMI".equals(indicator) ? "肥胖" : "VISION".equals(indicator) ? "严重" : "不及格";
            default:
                return "";
        }
    }

    /**
     * 根据等级获取对应的颜色
     */
    public static int getLevelColor(String level){
        // Groups the level codes into the same four tiers as getProjectLevel and returns a colour
        // resource id, not a colour value. Unknown codes fall back to the color_yx id.
        switch (level) {
            case "level_yx":
            case "level_zc":
                return R.color.color_yx;
            case "level_lh":
            case "level_dtz":
            case "level_qd":
                return R.color.color_lh;
            case "level_fp":
            case "level_yz":
            case "level_bje":
                return R.color.color_bjg;
            case "level_cz":
            case "level_je":
            case "level_zd":
                return R.color.color_jg;
        }
        return R.color.color_yx;
    }


    /**
     * 获取当前时间n天前日期
     *
     * @param n 天
     */
    public static String getDayAdd(int n) {
        // Subtracts n days from today, so a negative n moves forward: getDayAdd(-6) is six days
        // ahead.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -n);
        return format.format(calendar.getTime());
    }

    /**
     * Like getDayAdd but in months; Calendar clamps the day, so going back one month from the 31st
     * lands on the last day of a shorter month.
     */
    public static String getMonthAdd(int n) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -n);
        return format.format(calendar.getTime());
    }

    /**
     * Like getDayAdd but in years; from a leap day it lands on the 28th.
     */
    public static String getYearAdd(int n) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -n);
        return format.format(calendar.getTime());
    }

    /**
     * Today in the yyyy-MM-dd pattern that every date helper here parses and produces.
     */
    public static String getNowDate(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(Calendar.getInstance().getTime());
    }

    /**
     * Returns null instead of throwing when the text does not parse; CycleSelector checks for that
     * null before accepting a range.
     */
    public static Date getDateInfo(String day){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return simpleDateFormat.parse(day);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On a parse failure it returns today rather than null.
     */
    public static String getOneDayAgoForDate(String day) {
        //定义时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(day);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            //把日期往前减少一天，若想把日期向后推一天则将负数改为正数
            c.add(Calendar.DATE, -1);
            return simpleDateFormat.format(c.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
            return getNowDate();
    }

    /**
     * Lists every day from start to end inclusive: the end is pushed one day later and the loop
     * runs while the cursor is before it. Equal start and end give one entry, and an end before
     * the start gives an empty list. A parse failure happens before the loop, so it also yields an
     * empty list.
     */
    public static List<String> getDays(String startDay, String endDay) {

        List<String> dateList = new ArrayList<>();

        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date startDate = dateFormat.parse(startDay);
            Date endDate = dateFormat.parse(endDay);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startDate);

            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDate);
            endCalendar.add(Calendar.DATE, 1);

            while (calendar.before(endCalendar)) {
                String formattedDate = dateFormat.format(calendar.getTime());
                dateList.add(formattedDate);
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateList;
    }

    /**
     * True for any value outside grade_1 to grade_6, including null and unknown codes.
     */
    public static boolean isNotPrimarySchool(String grade){
        List<String> grades = new ArrayList<>();
        grades.add("grade_1");
        grades.add("grade_2");
        grades.add("grade_3");
        grades.add("grade_4");
        grades.add("grade_5");
        grades.add("grade_6");
        return !grades.contains(grade);
    }

    /**
     * 展示多张图片
     * @param context
     * @param img_requests 以逗号分隔的图片地址
     * @param nineGridView
     */
    public static void showNineGridPics(Context context, String img_requests, NineGridView nineGridView) {
        // Null or empty input returns without touching the grid, which keeps whatever adapter it
        // already had.
        if (TextUtils.isEmpty(img_requests)) return;
        // Each comma-separated URL serves as both thumbnail and full image; a trailing comma adds
        // no entry, since split drops trailing empty strings.
        String[] requests = img_requests.split(",");
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (String request : requests) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(request);
            info.setBigImageUrl(request);
            imageInfo.add(info);
        }
        //显示
        NineGridViewClickAdapter adapter = new NineGridViewClickAdapter(context, imageInfo);
        nineGridView.setAdapter(adapter);
    }

    public static void showImagesBrowser(Context context, int currentPosition, ArrayList<String> imageList, ImageView originImageView) {
        // currentPosition is expected to be an index into imageList; originImageView is passed to
        // show as the view the browser opens from.
        MNImageBrowser.with(context)
                //当前位置
                .setCurrentPosition(currentPosition)
                //图片加载引擎
                .setImageEngine(new MNImageBrowserImageEngine())
                //图片数据集合
                .setImageList(imageList)
                //指示器隐藏与否
                .setIndicatorHide(false)
                //全屏模式
                .setFullScreenMode(false)
                //打开下拉手势效果
                .setOpenPullDownGestureEffect(true)
                //入场动画
                .setActivityOpenAnime(android.R.anim.fade_in)
                //出场动画
                .setActivityExitAnime(android.R.anim.fade_out)
                //开启
                .show(originImageView);
    }

}
