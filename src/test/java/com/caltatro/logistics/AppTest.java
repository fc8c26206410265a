package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.caltatro.common.rx.ApiService.SyncServerService;
import com.caltatro.common.rx.Response;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.logistics.activity.LoginActivity;
import com.caltatro.logistics.entity.PublisherListEntity;
import com.caltatro.logistics.entity.form.AddReleaseForm;
import com.caltatro.logistics.entity.form.DriverConfirmedForm;
import com.caltatro.logistics.entity.form.DriverOrderForm;
import com.caltatro.logistics.entity.form.LoginForm;
import com.caltatro.logistics.entity.form.PublisherListForm;
import com.caltatro.logistics.entity.form.ShipperIssueForm;
import com.caltatro.logistics.entity.form.TakeOrdersForm;
import com.caltatro.logistics.util.Utils;
import com.caltatro.logistics.widget.FragmentTabHost;
import com.caltatro.stub.ApiServer;
import com.chad.library.adapter.base.BaseQuickAdapter;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app under Robolectric against the API stand-in, started afresh from its seed for each test on one
 * port of this machine, to which the settings point the app.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static ApiServer server;
    private static int port;

    @Before
    public void startServer() throws Exception {
        // utilcode keeps its SharedPreferences across tests: each starts as a fresh install
        for (String name : new String[]{"guidance", "agreeMent", "token", "roldId", "userName", "password", "phone",
                "userId", "language"}) {
            SPUtils.getInstance(name).clear(true);
        }
        // ButterKnife's click debounce is static: a test that ended between a click and its re-enable leaves it off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        if (server != null) server.stop();
        server = ApiServer.start(port, Paths.get("stubs/seed.json"));
        if (port == 0) {
            port = server.port();
            System.setProperty("logistics.api.url", "http://127.0.0.1:" + port + "/logistics/");
            System.setProperty("logistics.upload.url", "http://127.0.0.1:" + port + "/file/");
        }
    }

    protected static String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** Runs the main looper, on which the replies come back from OkHttp's threads, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper until no API call has been under way for a while, and the lists have laid out. */
    protected static void settle() {
        OkHttpClient client = (OkHttpClient) RxHttp.getInstance().getRetrofit(System.getProperty("logistics.api.url")).callFactory();
        long[] quiet = {0};
        waitUntil(() -> {
            if (client.dispatcher().runningCallsCount() > 0) quiet[0] = 0;
            else if (quiet[0] == 0) quiet[0] = System.currentTimeMillis();
            return quiet[0] > 0 && System.currentTimeMillis() - quiet[0] > 150;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next screen that the activity (or the app) started, opened as the system opens it. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextScreen(from, expected).get();
    }

    /** The next screen that the activity (or the app) started, opened as the system opens it, with its controller. */
    protected static <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextIntent(from)) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup();
    }

    protected static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The latest toast's text, also of one that utilcode's ToastUtils shows in a view of its own. */
    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        String text = ShadowToast.getTextOfLatestToast();
        Toast latest = ShadowToast.getLatestToast();
        return text != null || latest == null || latest.getView() == null ? text
                : ((TextView) latest.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** A call to the API as another role's app makes it, to arrange what a test needs; its reply's data. */
    protected static <T> T call(Observable<Response<T>> request) {
        Response<T> reply = request.blockingFirst();
        assertEquals(reply.getMsg(), 0, reply.getCode());
        return reply.getData();
    }

    protected static SyncServerService api() {
        return RxHttp.getInstance().getSyncServer();
    }

    /** The token of a seeded (or registered) account, logged in through the API. */
    protected static String token(String user, String password) {
        LoginForm form = new LoginForm();
        form.setUsername(user);
        form.setPassword(password);
        return call(api().login(Utils.getMap(), form)).getToken();
    }

    /** Past the first start: the guide was shown and the privacy terms agreed. */
    protected static void pastFirstStart() {
        SPUtils.getInstance("guidance").put("isShow", true);
        SPUtils.getInstance("agreeMent").put("agreeMent", 1);
    }

    /** Logs in on the login screen, as a user does, and returns the home that it opens. */
    protected static <T extends Activity> T login(String user, String password, Class<T> home) {
        pastFirstStart();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.etUserName, user);
        type(login, R.id.etPassWord, password);
        click(login.findViewById(R.id.checkbox));
        click(login.findViewById(R.id.tvSave));
        return next(login, home);
    }

    /** An empty screen, to host a view or a dialog. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    // ---------------------------------------------------------------- reading the screens

    /** The text of a TextView. */
    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The texts of the views under root with these ids, joined by "|". */
    protected static String text(View root, int... ids) {
        List<String> parts = new ArrayList<>();
        for (int id : ids) parts.add(text(root.findViewById(id)));
        return TextUtils.join("|", parts);
    }

    protected static String text(Activity activity, int... ids) {
        return text(activity.getWindow().getDecorView(), ids);
    }

    /** The first view under root that shows the text (asserted to be there). */
    protected static View withText(View root, String text) {
        View found = firstWithText(root, text);
        assertTrue("no " + text, found != null);
        return found;
    }

    private static View firstWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstWithText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Selects the home's tab at index (FragmentTabHost) and returns its fragment once that has its view. */
    protected static Fragment tab(FragmentActivity home, int index, String tag) {
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        waitUntil(() -> home.getSupportFragmentManager().findFragmentByTag(tag) != null
                && home.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The home's my tab (the third, "Message"), selected. */
    protected static Fragment myTab(FragmentActivity home) {
        return tab(home, 2, "Message");
    }

    /** The fragment's list (R.id.recycler_view). */
    protected static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycler_view);
    }

    /** The rows a BaseQuickAdapter list holds. */
    protected static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The row at position once the adapter holds it (not only the empty view) and the list, laid out, shows it. */
    protected static View row(RecyclerView list, int position) {
        waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            return (!(list.getAdapter() instanceof BaseQuickAdapter) || data(list).size() > position)
                    && list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the screen's filter button (ibScreen); the sheet it shows. */
    protected static Dialog filter(Activity screen) {
        click(screen.findViewById(R.id.ibScreen));
        return ShadowDialog.getLatestDialog();
    }

    // ---------------------------------------------------------------- arranged through the other roles' apps

    /** A release of the number of 吨 at the price (priceUnitId 3 $, 2 ₭N) over 380 km; escort 1 ships it, escort 2 receives it. */
    protected static AddReleaseForm releaseForm(String name, String number, String price, String priceUnitId) {
        AddReleaseForm form = new AddReleaseForm();
        form.setReleaseName(name);
        form.setDescribe("袋装");
        form.setPostAddress("万象");
        form.setPutAddress("琅勃拉邦");
        form.setMileage("380");
        form.setNumber(number);
        form.setPrice(price);
        form.setUnitId("1");
        form.setPriceUnitId(priceUnitId);
        form.setConsignerIds(Collections.singletonList(1));
        form.setRecipientIds(Collections.singletonList(2));
        return form;
    }

    /** The publisher's app adds the release and, if asked, releases it; its code. */
    protected static String release(AddReleaseForm form, boolean released) {
        String publisher = token("2050000001", "111111");
        call(api().addRelease(Utils.getMap(), publisher, form));
        PublisherListForm notStarted = new PublisherListForm();
        notStarted.setStatus("1");
        PublisherListEntity.ListDTO added = call(api().publisherList(Utils.getMap(), publisher, notStarted)).getList().get(0);
        if (released) call(api().confirm(Utils.getMap(), publisher, added.getId()));
        return added.getReleaseCode();
    }

    /** A release (see releaseForm) added and released by the publisher's app; its code. */
    protected static String release(String name, String number, String price, String priceUnitId) {
        return release(releaseForm(name, number, price, priceUnitId), true);
    }

    /** The seeded driver's app takes an order on the release; the order's code. */
    protected static String take(String releaseCode) {
        return take(releaseCode, "2050000005", "555555");
    }

    /** The driver's app takes an order on the release; the order's code. */
    protected static String take(String releaseCode, String user, String password) {
        String driver = token(user, password);
        TakeOrdersForm form = new TakeOrdersForm();
        form.setReleaseCode(releaseCode);
        call(api().takeOrder(Utils.getMap(), driver, form));
        DriverOrderForm notStarted = new DriverOrderForm();
        notStarted.setStatus("1");
        notStarted.setReleaseCode(releaseCode);
        return call(api().driverOrder(Utils.getMap(), driver, notStarted)).getList().get(0).getOrderCode();
    }

    /** The shipper's app ships the order out: empty, loaded (empty + net) and net weights, the photos' URLs. */
    protected static void ship(String orderCode, String empty, String net, String files) {
        call(api().deliveryVO(Utils.getMap(), token("2050000003", "333333"), weighed(orderCode, empty, net, files)));
    }

    /** The seeded driver's app confirms the pickup of the shipped order. */
    protected static void confirmPickup(String orderCode) {
        DriverConfirmedForm form = new DriverConfirmedForm();
        form.setOrderCode(orderCode);
        call(api().uponConfirmed(Utils.getMap(), token("2050000005", "555555"), form));
    }

    /** The clerk's app receives the order: empty, loaded (empty + net) and net weights, the photos' URLs. */
    protected static void receive(String orderCode, String empty, String net, String files) {
        call(api().recipient(Utils.getMap(), token("2050000004", "444444"), weighed(orderCode, empty, net, files)));
    }

    private static ShipperIssueForm weighed(String orderCode, String empty, String net, String files) {
        ShipperIssueForm form = new ShipperIssueForm();
        form.setOrderCode(orderCode);
        form.setEmptyNumber(empty);
        form.setTotalNumber(new BigDecimal(empty).add(new BigDecimal(net)).toPlainString());
        form.setNumber(net);
        form.setFiles(files);
        return form;
    }

    /** A small PNG in the app's cache dir, as PictureSelector leaves a compressed pick. */
    protected static File photo(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return file;
    }

    /** Photos uploaded as the apps upload theirs; the URLs the upload server gives back, joined by ",". */
    protected static String upload(String... names) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (String name : names) parts.put("file\";filename=\"" + name, RequestBody.create(MediaType.parse("image/*"), photo(name)));
        return TextUtils.join(",", RxHttp.getInstance().getUpLoadSyncServer().upLoadFiles(parts).blockingFirst().getUrl());
    }
}
