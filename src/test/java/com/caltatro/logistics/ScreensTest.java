/*
 * Runs one order through its whole course against a server, as publisher, driver, shipper and
 * receiving clerk. It keeps the list rows and codes each screen's callers would pass. Every
 * activity in the manifest under the app package is then opened in turn, with the session of the
 * role its subpackage implies and with those rows as extras. A screen fails if opening it throws,
 * raises an RxJava error or shows a toast. A screen that contains a tab host also has each of its
 * three tabs selected and checked. The login helper stores only the token, role and user id, so
 * each screen starts from a known session.
 */
package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.caltatro.logistics.entity.LoginEntity;
import com.caltatro.logistics.entity.PublisherListEntity;
import com.caltatro.logistics.entity.form.AddReleaseForm;
import com.caltatro.logistics.entity.form.DriverListForm;
import com.caltatro.logistics.entity.form.DriverOrderForm;
import com.caltatro.logistics.entity.form.LoginForm;
import com.caltatro.logistics.entity.form.PublisherListForm;
import com.caltatro.logistics.entity.form.ShipperListForm;
import com.caltatro.logistics.entity.form.ShipperOrderListForm;
import com.caltatro.logistics.entity.form.ShipperOutboundRecordsForm;
import com.caltatro.logistics.util.Utils;
import com.caltatro.logistics.widget.FragmentTabHost;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Every screen of the manifest opens as its callers open it, and each role's home shows its three tabs. */
public class ScreensTest extends AppTest {
    /**
     * Username and password pairs, one per role, used both to get tokens and to set up each
     * screen's session.
     */
    private static final String[] PUBLISHER = {"2050000001", "111111"}, SHIPPER = {"2050000003", "333333"},
            CLERK = {"2050000004", "444444"}, DRIVER = {"2050000005", "555555"};
    /**
     * Filled by the RxJava error handler and shared with tabs. It is never cleared, so any error
     * fails the first check that follows it.
     */
    private final List<Throwable> errors = new ArrayList<>();

    @After
    public void resetRx() {
        // Removes the error handler installed during the test, so it does not collect errors in
        // later tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void everyScreenOpensWithItsCallersExtrasAndEachHomeShowsItsTabs() throws Exception {
        // 一单走完全程，各页面拿到的数据与调用方从列表里拿到的相同
        Map<String, String> headers = Utils.getMap();
        // One login per role; each token then authorizes that role's calls below.
        String publisher = token(PUBLISHER[0], PUBLISHER[1]), shipper = token(SHIPPER[0], SHIPPER[1]),
                clerk = token(CLERK[0], CLERK[1]), driver = token(DRIVER[0], DRIVER[1]);
        // The publisher creates a release that the rest of the sequence moves forward.
        call(api().addRelease(headers, publisher, form(AddReleaseForm.class, "{releaseName:'煤',describe:'块煤',postAddress:'万象',"
                + "putAddress:'琅勃拉邦',mileage:'380',number:'100',price:'5',unitId:'1',priceUnitId:'3',consignerIds:[1],recipientIds:[2]}")));
        // The first row of the publisher's status 1 list is taken as the new release; its id and
        // code drive every later step.
        PublisherListEntity.ListDTO notStarted = call(api().publisherList(headers, publisher, form(PublisherListForm.class, "{status:'1'}"))).getList().get(0);
        call(api().confirm(headers, publisher, notStarted.getId()));
        Object hall = call(api().releaseList(headers, driver, form(DriverListForm.class, "{}"))).getList().get(0);
        // take returns the order code that the shipping and receiving steps below share.
        String orderCode = take(notStarted.getReleaseCode());
        Object toShip = call(api().shipperOrder(headers, shipper, form(ShipperOrderListForm.class, "{type:'0'}"))).getList().get(0);
        // One file URL serves both as the attachment for shipping and receiving and as the page
        // loaded by the web screen.
        String readme = baseUrl() + "file/files/readme.txt";
        ship(orderCode, "10", "12", readme);
        confirmPickup(orderCode);
        Object toReceive = call(api().shipperOrder(headers, clerk, form(ShipperOrderListForm.class, "{type:'1'}"))).getList().get(0);
        receive(orderCode, "10", "12", readme);
        Object received = call(api().driverOrder(headers, driver, form(DriverOrderForm.class, "{status:'4'}"))).getList().get(0);
        take(notStarted.getReleaseCode()); // 进度页各栏都有行
        PublisherListEntity.ListDTO ongoing = call(api().publisherList(headers, publisher, form(PublisherListForm.class, "{status:'2'}"))).getList().get(0);
        // The remark and user_id of this login are what the screen for a turned-down account
        // receives.
        LoginEntity turnedDown = call(api().login(headers, form(LoginForm.class, "{username:'2050000006',password:'666666'}")));

        // Keyed by class name below the package. Each value alternates extra names and values, the
        // way callers put them into the intent.
        Map<String, Object[]> extras = new HashMap<>();
        extras.put("activity.ExamineFailedActivity", new Object[]{"remark", turnedDown.getRemark(), "user_id", turnedDown.getUser_id()});
        extras.put("activity.WebAgreeMentActivity", new Object[]{"title", "隐私政策", "url", readme});
        extras.put("driver.DriverOrderDetailsActivity", new Object[]{"listDTO", received, "type", "4"});
        extras.put("driver.MyAccountActivity", new Object[]{"type", 0, "total", "$60", "nottotal", "$60"});
        extras.put("driver.ReceiveOrderActivity", new Object[]{"listDTO", hall});
        extras.put("my.DeliveryMemberActivity", new Object[]{"type", 0, "class", "MyFragment"});
        extras.put("my.MyOrdersActivity", new Object[]{"type", 2});
        extras.put("publisher.AddDeliveryMemberActivity", new Object[]{"type", 1});
        extras.put("publisher.AddStockActivity", new Object[]{"id", ongoing.getId(), "number", ongoing.getSurNumber(),
                "price", ongoing.getPrice(), "total", ongoing.getTotal(), "unitName", ongoing.getUnitName(), "priceUnitName", ongoing.getPriceUnitName()});
        extras.put("publisher.DetailsProgressActivity", new Object[]{"listDTO", ongoing, "status", "2"});
        extras.put("publisher.OrderDetailsActivity", new Object[]{"type", "4", "orderCode", orderCode});
        extras.put("publisher.UpDateInfoActivity", new Object[]{"listDTO", notStarted, "status", "1"});
        extras.put("receiving.ConfirmReceiptActivity", new Object[]{"listDTO", toReceive});
        extras.put("receiving.ReceivingDetailsProgressActivity", new Object[]{"listDto",
                call(api().shipperList(headers, clerk, form(ShipperListForm.class, "{type:'1'}"))).getList().get(0)});
        extras.put("receiving.ReceivingOrderDetailsActivity", new Object[]{"listDTO",
                call(api().outReleaseLists(headers, clerk, form(ShipperOutboundRecordsForm.class, "{type:'1'}"))).getList().get(0)});
        extras.put("shipper.ShipperDetailsProgressActivity", new Object[]{"listDTO",
                call(api().shipperList(headers, shipper, form(ShipperListForm.class, "{type:'0'}"))).getList().get(0)});
        extras.put("shipper.ShipperIssueActivity", new Object[]{"listDTO", toShip});
        extras.put("shipper.ShipperOutboundRecordDetailsActivity", new Object[]{"listDTO",
                call(api().outReleaseLists(headers, shipper, form(ShipperOutboundRecordsForm.class, "{type:'0'}"))).getList().get(0)});

        // Installed only after the setup calls, so it collects just the errors raised while
        // screens open.
        RxJavaPlugins.setErrorHandler(errors::add);
        Application app = RuntimeEnvironment.getApplication();
        int opened = 0;
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // Activities from libraries in the manifest are skipped.
            if (!info.name.startsWith("com.caltatro.logistics.")) continue;
            String name = info.name.substring("com.caltatro.logistics.".length());
            // The subpackage picks the session: driver, shipper and receiving get their roles,
            // activity gets no login, and every other screen runs as the publisher.
            session(name.startsWith("driver") ? DRIVER : name.startsWith("shipper") ? SHIPPER : name.startsWith("receiving") ? CLERK
                    : name.startsWith("activity") ? null : PUBLISHER);
            Intent intent = new Intent().setClassName(app, info.name);
            Object[] keysAndValues = extras.getOrDefault(name, new Object[0]);
            // Every extra is passed as Serializable, so each value in the map must be one,
            // including the list rows.
            for (int i = 0; i < keysAndValues.length; i += 2) intent.putExtra((String) keysAndValues[i], (Serializable) keysAndValues[i + 1]);
            // Reset before each screen so that the toast check sees only what this screen showed.
            ShadowToast.reset();
            try {
                @SuppressWarnings("unchecked")
                Activity screen = open((Class<Activity>) Class.forName(info.name), intent);
                settle();
                if (screen.findViewById(android.R.id.tabhost) != null) tabs(name, (FragmentActivity) screen);
            } catch (RuntimeException x) {
                // The activity name is added so a failure tells which screen threw.
                throw new AssertionError(name, x);
            }
            assertEquals(name, new ArrayList<>(), errors);
            assertNull(name, toast());
            opened++;
        }
        // A lower bound on screens opened, so an empty or shortened manifest read cannot pass.
        assertTrue(opened >= 36);
    }

    /** Each tab, when selected, shows its fragment's view and its icon in the selected state. */
    private void tabs(String name, FragmentActivity home) {
        FragmentTabHost host = home.findViewById(android.R.id.tabhost);
        TabWidget widget = host.getTabWidget();
        // Each home must hold exactly three tabs, tagged as listed below.
        assertEquals(3, widget.getTabCount());
        String[] tags = {"Home", "Steward", "Message"};
        for (int n = 0; n < 3; n++) {
            String tag = name + " " + tags[n];
            host.setCurrentTab(n);
            settle();
            assertEquals(tag, new ArrayList<>(), errors);
            Fragment tab = home.getSupportFragmentManager().findFragmentByTag(tags[n]);
            // The fragment found by the tab's tag must have a view and be shown on screen once its
            // tab is current.
            assertTrue(tag, tab.getView() != null && tab.getView().isShown());
            ImageView icon = widget.getChildTabViewAt(n).findViewById(R.id.ivTab);
            // getCurrent gives the drawable for the icon's present state, taken while its tab is
            // selected.
            Drawable selected = icon.getDrawable().getCurrent();
            // Moving to the next tab, with the third wrapping to the first, must change the icon's
            // current drawable, so each icon has a distinct selected state.
            host.setCurrentTab((n + 1) % 3);
            assertNotSame(tag, selected, icon.getDrawable().getCurrent());
        }
    }

    /** What LoginActivity keeps of a login (null: logged out). */
    private static void session(String[] account) {
        // The three stores are cleared first, so a logged-out screen finds no token, role or user
        // id from the previous screen.
        for (String name : new String[]{"token", "roldId", "userId"}) SPUtils.getInstance(name).clear(true);
        if (account == null) return;
        // Logs in through the same API as the app and keeps the returned token, role and user id
        // under the store names the app reads.
        LoginEntity login = call(api().login(Utils.getMap(), form(LoginForm.class, "{username:'" + account[0] + "',password:'" + account[1] + "'}")));
        SPUtils.getInstance("token").put("token", login.getToken());
        SPUtils.getInstance("roldId").put("roldId", login.getRoleId());
        SPUtils.getInstance("userId").put("userId", login.getUserId());
    }

    private static <T> T form(Class<T> type, String json) {
        // fastjson accepts the single-quoted strings and unquoted keys used in the calls above and
        // fills the given form type.
        return JSON.parseObject(json, type);
    }
}
