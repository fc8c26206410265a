package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.caltatro.common.rx.ApiService.SyncServerService;
import com.caltatro.common.rx.Response;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.logistics.activity.LoginActivity;
import com.caltatro.logistics.entity.form.LoginForm;
import com.caltatro.logistics.util.Utils;
import com.caltatro.stub.ApiServer;

import butterknife.internal.DebouncingOnClickListener;
import io.reactivex.Observable;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.nio.file.Paths;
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
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = nextIntent(from)) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return open(expected, started[0]);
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

    /** A call to the API as another role's app makes it, to arrange what a job needs; its reply's data. */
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
}
