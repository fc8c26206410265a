/*
 * Checks the shared helpers that screens rely on: score limits, date arithmetic, BMI and level
 * names, stored account values and per-teacher caches, price signs, load-more paging, the JSON
 * converter, reply-code handling and the image picker grid. Most rules run through check, which
 * turns each "input expected" string into one assertion. Each test clears or sets the SPUtils
 * stores it reads. This keeps values left by another test from deciding a result.
 */
package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.caltatro.logistics.util.CommonUtils.*;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.SPUtils;
import com.caltatro.common.rx.Observers.BaseObserver;
import com.caltatro.common.rx.Response;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.imageshowpickerview.ImageLoader;
import com.caltatro.imageshowpickerview.ImageShowPickerBean;
import com.caltatro.imageshowpickerview.ImageShowPickerListener;
import com.caltatro.imageshowpickerview.ImageShowPickerView;
import com.caltatro.imageshowpickerview.Images;
import com.caltatro.logistics.activity.LoginActivity;
import com.caltatro.logistics.entity.PublisherListEntity;
import com.caltatro.logistics.entity.form.AddReleaseForm;
import com.caltatro.logistics.util.ProjectCodeUtils;
import com.caltatro.logistics.util.SpUserUtils;
import com.caltatro.logistics.util.TestCache;
import com.caltatro.logistics.util.Utils;
import com.caltatro.logistics.util.VisionCache;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.annotation.Annotation;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;

/** The rules the app's shared classes carry, where a wrong result would hide behind the screens. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /** Each case "input expected", split at the last space. */
    private static void check(java.util.function.Function<String, Object> rule, String... cases) {
        // The split is at the last space, so an input may hold spaces of its own, and an expected
        // value ending the case with a bare space means the empty string.
        for (String c : cases) {
            int at = c.lastIndexOf(' ');
            // The rule's result is compared as text through String.valueOf, so booleans, numbers
            // and strings share one form. The whole case is the failure message.
            assertEquals(c, c.substring(at + 1), String.valueOf(rule.apply(c.substring(0, at))));
        }
    }

    @Test
    public void scoreChecksAcceptTheLimitAndRefuseWhatIsBeyond() {
        // result takes the project code and the score as text and answers whether the score is
        // allowed.
        ProjectCodeUtils score = new ProjectCodeUtils();
        check(c -> score.result(c.split(" ")[0], c.split(" ")[1]),
                // whole numbers; decimals
                "SIT-UP 100 true", "SIT-UP 101 false", "ROPE 12.0 false", "VC -1 false",
                "VISION 10 true", "VISION 10.1 false", "50-MR -0.5 false",
                // minutes.seconds: two digits are seconds up to 60, one digit tens of seconds up to 6
                "1000-MR 3.60 true", "1000-MR 3.61 false", "800-MR 3.6 true", "800-MR 3.7 false",
                "50-8-MR 10.00 true", "50-8-MR 10.30 false",
                // sit and reach may be negative, down to -30
                "SIT-REACH -30 true", "SIT-REACH -30.5 false", "SIT-REACH 50 true", "SIT-REACH 50.5 false", "OTHER abc true");
        // Several rejected cases show a toast, but only the last one survives. That is the message
        // of the final rejected sit-and-reach score, 50.5.
        assertEquals("成绩不能超过50，并不能小于30请修改后在提交", AppTest.toast());
    }

    @Test
    public void dateArithmeticCountsDaysMonthsAndYears() throws Exception {
        LocalDate today = LocalDate.now();
        // The assertion fixes the sign each helper applies to its argument. getDayAdd(1) moves one
        // day back, getDayAdd(-6) six days forward, getMonthAdd(-1) one month forward and
        // getYearAdd(1) one year back. An unparseable date such as "1 March" yields today.
        assertEquals(Arrays.asList(today, today.minusDays(1), today.plusDays(6), today.plusMonths(1), today.minusYears(1), today).toString(),
                Arrays.asList(getNowDate(), getDayAdd(1), getDayAdd(-6), getMonthAdd(-1),
                        getYearAdd(1), getOneDayAgoForDate("1 March")).toString());
        // Across the end of a leap-year February, one day before the first of March is the 29th.
        assertEquals("2024-02-29", getOneDayAgoForDate("2024-03-01"));
        // Only the dash-separated form parses; slashes give null.
        assertNull(getDateInfo("2024/03/01"));
        // Both ends are included, and the leap day is listed.
        assertEquals(Arrays.asList("2024-02-28", "2024-02-29", "2024-03-01"), getDays("2024-02-28", "2024-03-01"));
        // A start after the end gives an empty list rather than a reversed one.
        assertTrue(getDays("2024-03-02", "2024-03-01").isEmpty());
        assertTrue(isSunday("2024-03-03") && !isSunday("2024-03-04"));
    }

    @Test
    public void bmiAndLevelNamesFollowTheIndicator() {
        // 65 / 1.7² is about 22.49, so an exact match at 22.5 shows the value is rounded to one
        // decimal.
        assertEquals(22.5, getBMI(170, 65).doubleValue(), 0);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a comma as decimal separator
        try {
            // The same value must come back when the default locale writes decimals with a comma.
            // This guards any formatting and re-parsing step against the separator.
            assertEquals(22.5, getBMI(170, 65).doubleValue(), 0);
        } finally {
            Locale.setDefault(locale);
        }
        check(c -> getProjectLevel(c.split(" ")[0], c.split(" ")[1]),
                "level_zc BMI 正常", "level_yx ROPE 优秀", "level_dtz BMI 低体重", "level_qd VISION 轻度", "level_lh SIT-UP 良好",
                "level_cz BMI 超重", "level_zd VISION 重度", "level_je VC 及格", "level_fp BMI 肥胖", "level_yz VISION 严重",
                "level_bje VC 不及格");
        // An unknown level key gives an empty name rather than null.
        assertEquals("", getProjectLevel("level_x", "VC"));
        assertEquals(R.color.color_jg, getLevelColor("level_je"));
        assertEquals(R.color.color_bjg, getLevelColor("level_fp"));
        // Three lookups are joined into one string so one assertion covers the project name and
        // both formatted values.
        assertEquals("1000米（男）跑 7.0 999.0", getProjectName("1000-MR") + " " + getFormattedValue("BMI") + " " + getFormattedValue("ROPE"));
    }

    @Test
    public void storedAccountValuesAndCachesKeepTheirKeys() {
        // SPUtils keeps one instance per store name for the whole process, so every store this
        // test reads is emptied first.
        for (String name : new String[]{"account", "teacher", "token", "RC", "test", "vision"}) SPUtils.getInstance(name).clear(true);
        List<String> keys = Arrays.asList("accountId", "account", "name", "phone", "photo", "status", "type", "doctorId");
        // Each key is stored with its own name as its value. The list of getter results then shows
        // which key each getter reads, for example that getUserCert reads "status".
        for (String key : keys) SPUtils.getInstance("account").put(key, key);
        assertEquals(keys, Arrays.asList(getUserAccountId(), getUserAccount(), getUserName(), getUserPhone(), getUserPhoto(),
                getUserCert(), getUserType(), getDoctorId()));
        // The avatar is the stored "photo" value parsed as a Uri.
        assertEquals(Uri.parse("photo"), getUserAvatar());
        SPUtils.getInstance("token").put("token", "t1");
        SPUtils.getInstance("RC").put("token", "t1");
        // getToken reads the "token" key of the "token" store.
        assertEquals("t1", getToken());
        clearToken();
        assertEquals("", getToken());
        // clearToken also removes the token kept in the "RC" store, not just the main one.
        assertFalse(SPUtils.getInstance("RC").contains("token"));

        // the caches are kept per teacher: TestCache in "test", VisionCache in "vision"
        SPUtils teacher = SPUtils.getInstance("teacher");
        // Cache keys are the current teacherId, an underscore and the caller's key. With teacher
        // T1 and key g3 the stored key is "T1_g3".
        teacher.put("teacherId", "T1");
        TestCache.saveCache("g3", "92");
        VisionCache.saveCache("g3", "5.0");
        assertEquals("92|5.0", SPUtils.getInstance("test").getString("T1_g3") + "|" + SPUtils.getInstance("vision").getString("T1_g3"));
        teacher.put("teacherId", "T2");
        // Switching to T2 hides both of T1's entries, and an absent entry reads as an empty
        // string.
        assertEquals("|", TestCache.getTestCache("g3") + "|" + VisionCache.getVisionCache("g3"));
        TestCache.saveCache("g3", "60");
        teacher.put("teacherId", "T1");
        TestCache.removeCache("g3");
        // Removing g3 while T1 is current drops only "T1_g3" in the "test" store. T1's vision
        // value 5.0 and T2's 60 stay.
        assertEquals("|5.0|60", TestCache.getTestCache("g3") + "|" + VisionCache.getVisionCache("g3") + "|" + SPUtils.getInstance("test").getString("T2_g3"));

        Context app = RuntimeEnvironment.getApplication();
        SpUserUtils.putString(app, "draft", "{\"a\":1}");
        assertEquals("{\"a\":1}", SpUserUtils.getString(app, "draft"));
        SpUserUtils.clearString(app, "draft");
        // After clearString, getString answers the empty string, not null.
        assertEquals("", SpUserUtils.getString(app, "draft"));
    }

    @Test
    public void priceSignComesFromAUnitIdOrAUnitName() {
        // A unit id and its unit name map to the same sign: 3 and "美元" give "$", 2 and "老挝币" give
        // "₭N". The text "null" gives the empty string.
        check(Utils::getPriceStr, "3 $", "2 ₭N", "美元 $", "老挝币 ₭N", "null ");
    }

    /** Reads back what cancelLoadMore set. */
    static class Refresh extends SmartRefreshLayout {
        Refresh(Context context) { super(context); }
        boolean loadMore() { return mEnableLoadMore; }
    }

    @Test
    public void loadMoreStopsOnTheLastPageAndComesBackWhenMoreArrive() {
        Refresh refresh = new Refresh(RuntimeEnvironment.getApplication());
        check(c -> {
            // The digits on each side of the slash are the current page and the page count, so the
            // cases can only use single-digit pages.
            Utils.cancelLoadMore(refresh, c.charAt(0) - '0', c.charAt(2) - '0');
            // Load more stays on while the current page is below the total. "1/2" after "1/1"
            // shows it is switched back on, not only off.
            return refresh.loadMore();
        }, "1/3 true", "3/3 false", "1/1 false", "1/2 true");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void converterWritesAFormAsJsonAndReadsATypedReply() throws Exception {
        // The Retrofit instance comes from RxHttp, so the converters tested are the ones its calls
        // use.
        Retrofit retrofit = RxHttp.getInstance().getRetrofit("http://localhost/logistics/");
        AddReleaseForm form = new AddReleaseForm();
        form.setReleaseName("水泥");
        form.setPrice("12.5");
        form.setRecipientIds(Arrays.asList(2, 5));
        RequestBody body = retrofit.<AddReleaseForm>requestBodyConverter(AddReleaseForm.class, new Annotation[0], new Annotation[0]).convert(form);
        assertEquals("application/json; charset=UTF-8", body.contentType().toString());
        Buffer sent = new Buffer();
        body.writeTo(sent);
        // Fields come out in alphabetical order, and the unset fields of the form are left out
        // rather than written as null.
        assertEquals("{\"price\":\"12.5\",\"recipientIds\":[2,5],\"releaseName\":\"水泥\"}", sent.readUtf8());

        String reply = "{\"code\":0,\"msg\":\"success\",\"data\":{\"currPage\":1,\"totalPage\":2,\"list\":[{\"releaseCode\":\"R7\","
                + "\"priceUnitId\":3,\"consignerList\":[{\"id\":4,\"name\":\"张发货\"}]}]}}";
        // The TypeReference keeps the full generic type, so data is read as a PublisherListEntity
        // rather than a generic map.
        Response<PublisherListEntity> read = (Response<PublisherListEntity>) retrofit.responseBodyConverter(
                new TypeReference<Response<PublisherListEntity>>() {}.getType(), new Annotation[0])
                .convert(ResponseBody.create(MediaType.parse("application/json"), reply));
        PublisherListEntity.ListDTO row = read.getData().getList().get(0);
        assertEquals("2 R7 3 张发货", read.getData().getTotalPage() + " " + row.getReleaseCode() + " " + row.getPriceUnitId() + " "
                + row.getConsignerList().get(0).getName());
    }

    /**
     * The data text carries the code, so the observer's success callback shows which reply reached
     * it.
     */
    private static Response<String> reply(int code, String msg) {
        Response<String> reply = new Response<>();
        reply.setCode(code);
        reply.setMsg(msg);
        reply.setData("data " + code);
        return reply;
    }

    @Test
    public void replyCodesSucceedLogOutOrFailWithTheServersMessage() {
        List<String> heard = new ArrayList<>();
        BaseObserver<String> observer = new BaseObserver<String>() {
            public void onSuccess(String data) { heard.add(data); }
            public void onFailure(Throwable e, String message) { heard.add("failed " + message); }
        };
        // Codes 0 and 701 both reach onSuccess; 500 reaches onFailure with the server's msg as the
        // message.
        observer.onNext(reply(0, "success"));
        observer.onNext(reply(701, "success"));
        observer.onNext(reply(500, "余量不足"));
        assertEquals(Arrays.asList("data 0", "data 701", "failed 余量不足"), heard);
        // For 401 and 403 alike, a stored token is cleared and the host activity starts
        // LoginActivity. Neither callback is called.
        for (int code : new int[]{401, 403}) {
            // A new host is taken each round so getNextStartedActivity sees only the start caused
            // by this reply.
            Activity top = AppTest.host();
            SPUtils.getInstance("token").put("token", "t1");
            observer.onNext(reply(code, "登录已失效，请重新登录"));
            assertEquals("", getToken());
            assertEquals(LoginActivity.class.getName(), shadowOf(top).getNextStartedActivity().getComponent().getClassName());
        }
        // nobody logged in: nothing to do
        Activity top = AppTest.host();
        // The token was cleared in the last round, so no login screen is started. heard still
        // holds only the three earlier entries.
        observer.onNext(reply(401, "登录已失效，请重新登录"));
        assertNull(shadowOf(top).getNextStartedActivity());
        assertEquals(3, heard.size());
    }

    @Test
    public void pickerViewAddsDeletesAndStopsAtNine() {
        Activity activity = AppTest.host();
        // The picker holds at most nine pictures; remain in the listener calls is nine minus the
        // pictures shown.
        ImageShowPickerView picker = new ImageShowPickerView(activity, null);
        activity.setContentView(picker);
        List<String> heard = new ArrayList<>(), loaded = new ArrayList<>();
        picker.setImageLoaderInterface(new ImageLoader() {
            public void displayImage(Context context, String path, ImageView view) { loaded.add(path); }
            public void displayImage(Context context, Integer resId, ImageView view) { }
        });
        picker.setPickerListener(new ImageShowPickerListener() {
            public void addOnClickListener(int remain, View view) { heard.add("add " + remain); }
            public void picOnClickListener(List<ImageShowPickerBean> list, int at, int remain, View view) { heard.add("picture " + at + " of " + list.size()); }
            public void delOnClickListener(int at, int remain, View view) { heard.add("delete " + at + " " + remain); }
        });
        List<Images> mine = Arrays.asList(new Images("/a.jpg"), new Images("/b.jpg"), new Images("/c.jpg"));
        picker.setNewData(mine);
        picker.show();
        RecyclerView grid = (RecyclerView) picker.getChildAt(0);
        // The grid shows three pictures plus the add cell.
        assertEquals(4, cells(grid)); // three pictures and the add cell
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg", "/c.jpg"), loaded);
        // Cell 3 is the add cell, so the listener hears "add 6". In row 1, child 1 is the delete
        // button, so deleting the second picture leaves seven free places.
        AppTest.click(((ViewGroup) AppTest.row(grid, 3)).getChildAt(0));
        AppTest.click(((ViewGroup) AppTest.row(grid, 1)).getChildAt(1));
        // The picker removes from its own list: the fixed-size list passed to setNewData keeps all
        // three entries.
        assertEquals(3, cells(grid)); // two pictures and the add cell; the caller's list is its own
        assertEquals(3, mine.size());
        // Child 0 of a picture cell is the picture, so the listener gets its index and the current
        // list.
        AppTest.click(((ViewGroup) AppTest.row(grid, 1)).getChildAt(0));
        assertEquals(Arrays.asList("add 6", "delete 1 7", "picture 1 of 2"), heard);

        picker.addData(Collections.nCopies(7, new Images("/d.jpg")));
        // Two pictures plus seven added make nine, which fills the picker, so the add cell is
        // dropped.
        assertEquals(9, cells(grid)); // nine pictures: no add cell
        AppTest.click(((ViewGroup) AppTest.row(grid, 8)).getChildAt(0));
        assertEquals("picture 8 of 9", heard.get(heard.size() - 1));
    }

    private static int cells(RecyclerView grid) {
        // Width is fixed at 1080 and height is left unspecified, so every row is laid out and the
        // child count equals the number of cells.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.getChildCount();
    }
}
