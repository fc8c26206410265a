/*
 * Drives the account screens under Robolectric against the server the app's API calls: login
 * refusals, the agreement pages, logging out from three home screens and on a refused token,
 * driver registration with photos, resubmission after a rejection, switching language and changing
 * the password. A subscribe hook installed before each test wraps every BaseObserver and records
 * any reply delivered off the main thread, and the check after each test fails if one was
 * recorded. The helpers at the end check refusals, logout and agreement pages, answer the photo
 * picker with PNG files written to the cache, and tap wheel rows.
 */
package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.caltatro.common.rx.Observers.BaseObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.logistics.activity.ChangePasswordActivity;
import com.caltatro.logistics.activity.ExamineFailedActivity;
import com.caltatro.logistics.activity.ExamineSuccessActivity;
import com.caltatro.logistics.activity.LanguageActivity;
import com.caltatro.logistics.activity.LoginActivity;
import com.caltatro.logistics.activity.RegisterActivity;
import com.caltatro.logistics.activity.SamplePhotosActivity;
import com.caltatro.logistics.activity.SettingActivity;
import com.caltatro.logistics.activity.SplashActivity;
import com.caltatro.logistics.activity.WebAgreeMentActivity;
import com.caltatro.logistics.driver.DriverActivity;
import com.caltatro.logistics.entity.DriverInfoEntity;
import com.caltatro.logistics.entity.form.DriverInfoForm;
import com.caltatro.logistics.entity.form.DriverUpdateForm;
import com.caltatro.logistics.entity.form.LoginForm;
import com.caltatro.logistics.publisher.PublisherActivity;
import com.caltatro.logistics.receiving.ReceivingActivity;
import com.caltatro.logistics.receiving.ReceivingOrderActivity;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.OkHttpClient;

/** Accounts: login refusals, log out, driver registration and re-submission, language, agreements, password. */
public class AccountTest extends AppTest {

    /** A 1x1 PNG, as the picker's compressed copy of a photo. */
    private static final byte[] PNG = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);

    /** Replies that reached a screen's observer off the main thread, where its views may not be touched. */
    private final List<String> offMain = new CopyOnWriteArrayList<>();

    /**
     * Runs before each test, so every screen observer subscribed during the test is wrapped.
     */
    @Before
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void watchReplies() {
        // Only BaseObserver subscribers are wrapped; any other observer is returned as it is.
        RxJavaPlugins.setOnObservableSubscribe((observable, observer) -> !(observer instanceof BaseObserver) ? observer : new Observer() {
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            public void onNext(Object reply) {
                // The observer's class name is recorded before delivery so the failure names the
                // screen's observer; the reply is still delivered in either case.
                if (Looper.myLooper() != Looper.getMainLooper()) offMain.add(observer.getClass().getName());
                observer.onNext(reply);
            }

            public void onError(Throwable e) {
                observer.onError(e);
            }

            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    @After
    public void repliesReachedTheMainThread() {
        // The hook is reset first so it is removed even when the assertion below fails.
        RxJavaPlugins.reset();
        // Comparing the list's text with "[]" makes the failure message list every observer class
        // that was caught.
        assertEquals("handled off the main thread", "[]", offMain.toString());
    }

    @Test
    public void loginRefusesEmptyFieldsAShortOrWrongPasswordAndAnUntickedAgreement() {
        pastFirstStart();
        LoginActivity login = open(LoginActivity.class);
        View save = login.findViewById(R.id.tvSave);
        CheckBox agree = login.findViewById(R.id.checkbox);
        // unticked: the short privacy dialog, whose agree ticks the box
        click(save);
        // Confirming the short dialog ticks the agreement box, so the refusals that follow concern
        // the fields only.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_privacy_tv_confirm_refund));
        assertTrue(agree.isChecked());
        refuses(save, R.string.plz_input_phone);
        // With a phone number entered but no password, the password is the next field refused.
        type(login, R.id.etUserName, "2050000001");
        refuses(save, R.string.plz_input_pwd);
        // Five digits are refused locally as an incorrect password; the six-digit one below passes
        // that check and reaches the server, which rejects it.
        type(login, R.id.etPassWord, "11111");
        refuses(save, R.string.warning_incorrect_pwd);
        type(login, R.id.etPassWord, "111112");
        click(save);
        // The server's refusal arrives asynchronously, so the test waits for its toast; afterwards
        // no screen has been started and no token has been saved.
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertNull(nextIntent(login));
        assertEquals("", CommonUtils.getToken());
    }

    @Test
    public void theAgreementLinksOpenTheirPages() {
        String[] user = {"平台服务协议", "https://docs.example/html/userService.html"};
        String[] privacy = {"隐私政策", "https://docs.example/html/privatePolicy.html"};
        LoginActivity login = open(LoginActivity.class);
        // the consent dialog of the first open, then the short one of an unticked box
        for (int i = 0; i < 2; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView content = dialog.findViewById(R.id.dialog_privacy_tv_content);
            Spanned text = (Spanned) content.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            // The spans are sorted by where they start, so the first opens the service agreement
            // and the second the privacy policy, whatever order getSpans returns them in.
            Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
            links[0].onClick(content);
            assertPage(login, user);
            links[1].onClick(content);
            assertPage(login, privacy);
            click(dialog.findViewById(R.id.dialog_privacy_tv_confirm_refund));
            click(login.findViewById(R.id.tvSave));
        }
        // The two text links on the login screen itself open the same titles at different
        // addresses from the dialog links.
        click(login.findViewById(R.id.tvUserAgreement));
        assertPage(login, new String[]{"平台服务协议", "https://files.example/html/hytUserService.html"});
        click(login.findViewById(R.id.tvPrivacyAgreement));
        assertPage(login, new String[]{"隐私政策", "https://files.example/html/hytUserPrivatePolicy.html"});
    }

    @Test
    public void theMyTabAndTheSettingsLogOut() {
        // Each role logs out from a different place: the clerk from the My tab itself, the
        // publisher and the driver from the settings screen reached through it.
        ReceivingActivity clerk = login("2050000004", "444444", ReceivingActivity.class);
        logOut(clerk, myTab(clerk).requireView().findViewById(R.id.tvLogOut));
        PublisherActivity publisher = login("2050000001", "111111", PublisherActivity.class);
        click(myTab(publisher).requireView().findViewById(R.id.imgSetting));
        SettingActivity setting = next(publisher, SettingActivity.class);
        // The publisher home, not the settings screen, is the one checked for finishing, so
        // logging out also closes the home behind settings.
        logOut(publisher, setting.findViewById(R.id.tvLogOut));
        DriverActivity driver = login("2050000005", "555555", DriverActivity.class);
        click(myTab(driver).requireView().findViewById(R.id.llSetting));
        setting = next(driver, SettingActivity.class);
        logOut(driver, setting.findViewById(R.id.tvLogOut));
    }

    @Test
    public void aTokenTheServerRefusesLogsOut() {
        ReceivingActivity clerk = login("2050000004", "444444", ReceivingActivity.class);
        // the server no longer knows the token (restarted): the next screen's call is answered 401
        SPUtils.getInstance("token").put("token", "0123456789abcdef");
        click(myTab(clerk).requireView().findViewById(R.id.llOrderProgress));
        ReceivingOrderActivity records = next(clerk, ReceivingOrderActivity.class);
        // The login screen is started from the records screen's failed request, and the home
        // underneath is finished with the token cleared.
        next(records, LoginActivity.class);
        assertEquals("", CommonUtils.getToken());
        assertTrue(clerk.isFinishing());
    }

    @Test
    public void aDriverRegistersWithPhotosAndThenLogsIn() throws Exception {
        pastFirstStart();
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tvRegister));
        RegisterActivity register = next(login, RegisterActivity.class);
        // the fields are checked in order
        View save = register.findViewById(R.id.tvSave);
        // The plate number is checked first; once it and the name and number are filled, the
        // password is the next field refused.
        refuses(save, R.string.please_enter_the_license_plate_number);
        type(register, R.id.etLicense, "LA-7777");
        type(register, R.id.etName, "周司机");
        type(register, R.id.etNumber, "LA1995070701");
        refuses(save, R.string.please_enter_password);
        type(register, R.id.etPwd, "77777");
        refuses(save, R.string.warning_incorrect_pwd);
        type(register, R.id.etPwd, "777777");
        // The ID number is checked after the password; phone, etSpe, account code and user name
        // are filled before the photos are added.
        refuses(save, R.string.please_enter_your_id_number);
        type(register, R.id.etPhone, "2050000007");
        type(register, R.id.etSpe, "25");
        type(register, R.id.etAccountCode, "6222000000000007");
        type(register, R.id.etUserName, "2050000007");
        click(register.findViewById(R.id.tvSamplePhoto));
        next(register, SamplePhotosActivity.class);
        // three photos picked, the first deleted again, the last browsed
        pick(register, "a.png", "b.png", "c.png");
        ViewGroup picker = register.findViewById(R.id.picker_view);
        // Removing the first of the three photos leaves b.png and c.png, which the saved record
        // must list in that order.
        click(find(picker, "×"));
        // The nested children reach the second remaining photo, and the browser's "2/2" counter
        // shows it opened at that photo out of two.
        click(((ViewGroup) ((ViewGroup) picker.getChildAt(0)).getChildAt(1)).getChildAt(0));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "2/2");
        click(save);
        next(register, ExamineSuccessActivity.class);

        login("2050000007", "777777", DriverActivity.class);
        DriverInfoEntity info = driverInfo(SPUtils.getInstance("userId").getString("userId"));
        assertEquals("LA-7777", info.getLicense());
        String[] files = info.getCarFiles().split(",");
        assertEquals(2, files.length);
        // The first file must be an uploaded URL under the server's file path that ends with the
        // picked file's name.
        assertTrue(files[0], files[0].startsWith(baseUrl() + "file/files/") && files[0].endsWith("b.png"));
        assertTrue(files[1], files[1].endsWith("c.png"));
    }

    @Test
    public void aTurnedDownDriverResubmitsAndThenLogsIn() throws Exception {
        // Logging in as a rejected driver lands on the failure screen, whose intent carries the
        // user id used for the direct API calls below.
        ExamineFailedActivity failed = login("2050000006", "666666", ExamineFailedActivity.class);
        String userId = failed.getIntent().getStringExtra("user_id");
        // the car photo that was turned down
        DriverUpdateForm photos = new DriverUpdateForm();
        photos.setId(userId);
        // The car photo is set through the API before the screen opens, so the form starts with
        // one photo already kept.
        photos.setCarFiles(upload("c.png"));
        call(api().driverUpdate(Utils.getMap(), photos));
        click(failed.findViewById(R.id.tvSave));
        RegisterActivity register = next(failed, RegisterActivity.class);
        // the driver's data fills the fields; the account is shown, not edited
        waitUntil(() -> "2050000006".equals(text(register, R.id.tvUserName)));
        assertEquals(View.VISIBLE, register.findViewById(R.id.tvUserName).getVisibility());
        assertEquals("刘司机", text(register, R.id.etName));
        assertEquals("20", text(register, R.id.etSpe));
        assertEquals("6222000000000006", text(register, R.id.etAccountCode));
        type(register, R.id.etLicense, "LA-5679");
        type(register, R.id.etPwd, "686868");
        pick(register, "d.png");
        // a failed upload and a second try send the kept photo once
        File picked = new File(register.getCacheDir(), "d.png");
        // Deleting the picked copy makes the first save's upload fail with a toast that names the
        // file.
        assertTrue(picked.delete());
        click(register.findViewById(R.id.tvSave));
        waitUntil(() -> String.valueOf(toast()).contains("d.png"));
        // the request cut short leaves its connection unfit for the next
        ((OkHttpClient) RxHttp.getInstance().getRetrofit(System.getProperty("logistics.upload.url")).callFactory()).connectionPool().evictAll();
        // Writing the file back lets the second save upload it.
        Files.write(picked.toPath(), PNG);
        click(register.findViewById(R.id.tvSave));
        next(register, ExamineSuccessActivity.class);
        assertTrue(failed.isFinishing());

        login("2050000006", "686868", DriverActivity.class);
        DriverInfoEntity info = driverInfo(userId);
        assertEquals("LA-5679", info.getLicense());
        // The pattern requires exactly two http URLs, the kept c.png followed by the new d.png, so
        // a repeated copy of the kept photo would fail it.
        assertTrue(info.getCarFiles(), info.getCarFiles().matches("http://[^,]*c\\.png,http://[^,]*d\\.png"));

        // every photo removed: the same driver is updated
        RegisterActivity again = open(RegisterActivity.class, new Intent(failed, RegisterActivity.class).putExtra("user_id", userId));
        waitUntil(() -> again.findViewById(R.id.tvUserName).getVisibility() == View.VISIBLE);
        // Two removals clear both photos; saving then stores an empty file list on the same driver
        // instead of creating a new account.
        click(find(again.findViewById(R.id.picker_view), "×"));
        click(find(again.findViewById(R.id.picker_view), "×"));
        type(again, R.id.etPwd, "686868");
        click(again.findViewById(R.id.tvSave));
        next(again, ExamineSuccessActivity.class);
        assertEquals("", driverInfo(userId).getCarFiles());
    }

    @Test
    public void aChosenLanguageRestartsTheAppInIt() {
        pastFirstStart();
        LoginActivity login = open(LoginActivity.class);
        click(login.findViewById(R.id.tvLanguage));
        // The language wheel opens in a dialog, and the row to choose is tapped one row below the
        // wheel's centre.
        Dialog wheel = ShadowDialog.getLatestDialog();
        tapRow(wheel.findViewById(R.id.wheel_info), 1); // ພາສາລາວ
        click(wheel.findViewById(R.id.tv_ok));
        // The choice is stored as "lo", and the app restarts through the splash screen into login,
        // whose button now shows the Lao text.
        assertEquals("lo", SPUtils.getInstance("language").getString("language"));
        login = next(next(login, SplashActivity.class), LoginActivity.class);
        assertEquals("ເຂົ້າສູ່ລະບົບ", text(login, R.id.tvSave));

        PublisherActivity home = login("2050000001", "111111", PublisherActivity.class);
        click(myTab(home).requireView().findViewById(R.id.imgSetting));
        SettingActivity setting = next(home, SettingActivity.class);
        assertEquals("ຕັ້ງຄ່າ", text(setting, R.id.tvTitle));
        click(setting.findViewById(R.id.llSwitchlanguage));
        LanguageActivity language = next(setting, LanguageActivity.class);
        click(language.findViewById(R.id.tvChina));
        // Chinese is stored as "ch"; because a token is saved, the restart goes through splash
        // straight to the publisher home.
        assertEquals("ch", SPUtils.getInstance("language").getString("language"));
        // the saved token goes straight home again, now in Chinese
        home = next(next(language, SplashActivity.class), PublisherActivity.class);
        click(myTab(home).requireView().findViewById(R.id.imgSetting));
        assertEquals("设置", text(next(home, SettingActivity.class), R.id.tvTitle));
    }

    @Test
    public void changingThePasswordChecksItThenOnlyTheNewOneLogsIn() {
        DriverActivity driver = login("2050000005", "555555", DriverActivity.class);
        click(myTab(driver).requireView().findViewById(R.id.llSetting));
        SettingActivity setting = next(driver, SettingActivity.class);
        click(setting.findViewById(R.id.llChangPwd));
        ChangePasswordActivity change = next(setting, ChangePasswordActivity.class);
        View save = change.findViewById(R.id.tvSave);
        refuses(save, R.string.please_enter_the_original_password);
        type(change, R.id.etPwd, "55555");
        refuses(save, R.string.please_enter_a_new_password);
        type(change, R.id.etNewPwd, "565656");
        type(change, R.id.etConfirmPwd, "656565");
        refuses(save, R.string.pwd_is_not_equal);
        type(change, R.id.etConfirmPwd, "565656");
        // The five-digit original is refused as incorrect only once the new passwords match, so
        // the length check comes after the equality check.
        refuses(save, R.string.warning_incorrect_pwd);
        type(change, R.id.etPwd, "555555");
        click(save);
        // Success clears the token, shows the re-login toast and closes the driver home, so the
        // user has to log in again.
        next(change, LoginActivity.class);
        assertEquals(string(R.string.modification_succeeded_please_login_again), toast());
        assertEquals("", CommonUtils.getToken());
        assertTrue(driver.isFinishing());

        LoginForm old = new LoginForm();
        old.setUsername("2050000005");
        old.setPassword("555555");
        // Any non-zero code from the server is taken to mean the old password is refused.
        assertNotEquals(0, api().login(Utils.getMap(), old).blockingFirst().getCode());
        login("2050000005", "565656", DriverActivity.class);
    }

    // ---------------------------------------------------------------- helpers

    /** Save is refused with this string's toast. */
    private static void refuses(View save, int message) {
        click(save);
        assertEquals(string(message), toast());
    }

    /** Confirms dialog_info_tip: the token is gone, the login screen shows and the home is closed. */
    private static void logOut(Activity home, View logOut) {
        click(logOut);
        // The confirm button of the dialog performs the logout; the token is checked before the
        // change of screen.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_btn_sure));
        assertEquals("", CommonUtils.getToken());
        next(home, LoginActivity.class);
        assertTrue(home.isFinishing());
    }

    private static void assertPage(Activity from, String[] titleAndUrl) {
        WebAgreeMentActivity page = next(from, WebAgreeMentActivity.class);
        assertEquals(titleAndUrl[0], text(page, R.id.tvTitle));
        // The WebView's last loaded URL is read from its Robolectric shadow.
        assertEquals(titleAndUrl[1], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Taps "+" in the picker view and answers the PictureSelector it starts as the picker does: compressed copies in the cache. */
    private static void pick(Activity screen, String... names) throws Exception {
        click(find(screen.findViewById(R.id.picker_view), "+"));
        assertEquals(PictureSelectorActivity.class.getName(), nextIntent(screen).getComponent().getClassName());
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The picker must be started for a result with request code 1; that intent is then
        // answered the way the picker would answer it.
        assertEquals(1, started.requestCode);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String name : names) {
            File file = new File(screen.getCacheDir(), name);
            Files.write(file.toPath(), PNG);
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            // Marking each item as compressed with the same path makes the screen use the
            // compressed copy stored in the cache.
            media.setCompressed(true);
            media.setCompressPath(file.getPath());
            picked.add(media);
        }
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // Idling the main looper runs the result handling and any posted view updates before the
        // helper returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under root showing this text, after a layout pass. */
    private static View find(View root, String text) {
        // A fixed 480x800 measure and layout pass gives the picker's views positions and sizes
        // before the text search.
        root.getRootView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.getRootView().layout(0, 0, 480, 800);
        return withText(root, text);
    }

    /** A tap on the wheel's row that many rows below the chosen one (the wheel's rows are 2.2 times its 18sp text). */
    private static void tapRow(View wheel, int rows) {
        // At density 1 an 18sp row is 18*2.2 = 39.6px, so rows = 1 taps 39.6px below the wheel's
        // vertical centre.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics()) * 2.2f;
        float y = wheel.getHeight() / 2f + rows * row;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50ms apart, make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
    }

    /**
     * Reads the driver's saved record straight from the API, without going through any screen.
     */
    private static DriverInfoEntity driverInfo(String userId) {
        DriverInfoForm form = new DriverInfoForm();
        form.setUserId(userId);
        return call(api().driverInfo(Utils.getMap(), form));
    }
}
