/*
 * Checks where the app leads on start. launch resolves the launcher intent through the package
 * manager, asserts that it names SplashActivity and opens it. The tests then follow the path from
 * there: the guide and the consent dialog on a first start, each account's home after login and
 * again on relaunch, and the turned-down driver's screen.
 */
package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TabWidget;

import com.blankj.utilcode.util.SPUtils;
import com.caltatro.logistics.activity.ExamineFailedActivity;
import com.caltatro.logistics.activity.LoginActivity;
import com.caltatro.logistics.activity.NewsGuidanceActivity;
import com.caltatro.logistics.activity.SplashActivity;
import com.caltatro.logistics.driver.DriverActivity;
import com.caltatro.logistics.publisher.PublisherActivity;
import com.caltatro.logistics.receiving.ReceivingActivity;
import com.caltatro.logistics.shipper.ShipperActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppTest {

    /** The launcher's activity, as the host resolves it from the manifest. */
    static Activity launch() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), main.getComponent().getClassName());
        return open(SplashActivity.class, main);
    }

    @Test
    public void firstStartShowsTheGuideThenLoginWithTheConsent() {
        // On a first start the splash leads to the guide, and skipping it opens login with the
        // consent dialog on top.
        NewsGuidanceActivity guide = next(launch(), NewsGuidanceActivity.class);
        click(guide.findViewById(R.id.activity_newsguidance_btn_skip));
        next(guide, LoginActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        click(consent.findViewById(R.id.dialog_privacy_tv_confirm_refund));
        // Confirming stores 1 under the key agreeMent, and the next launch then skips the guide.
        assertEquals(1, SPUtils.getInstance("agreeMent").getInt("agreeMent"));
        // the guide is not shown again
        next(launch(), LoginActivity.class);
    }

    @Test
    public void eachRoleLogsInToItsHomeAndASavedTokenGoesStraightThere() {
        // The accounts pair by index with the homes below, and the first two share
        // PublisherActivity.
        String[][] logins = {{"2050000001", "111111"}, {"2050000002", "222222"}, {"2050000003", "333333"},
                {"2050000004", "444444"}, {"2050000005", "555555"}};
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] homes = new Class[]{PublisherActivity.class, PublisherActivity.class, ShipperActivity.class,
                ReceivingActivity.class, DriverActivity.class};
        for (int i = 0; i < logins.length; i++) {
            Activity home = login(logins[i][0], logins[i][1], homes[i]);
            assertEquals(3, ((TabWidget) home.findViewById(android.R.id.tabs)).getTabCount());
            // The stored roldId follows the account order: index 0 stores 1, and so on up to 5.
            assertEquals(i + 1, SPUtils.getInstance("roldId").getInt("roldId"));
            assertFalse(SPUtils.getInstance("password").contains("password"));
            // Each launch comes right after that account's login, so it checks that the saved
            // token of the latest login leads straight to the same home.
            next(launch(), homes[i]);
        }
    }

    @Test
    public void aTurnedDownDriverSeesTheRemark() {
        ExamineFailedActivity failed = login("2050000006", "666666", ExamineFailedActivity.class);
        assertNotNull(failed.getIntent().getStringExtra("user_id"));
        // The account 2050000006 lands on ExamineFailedActivity, which receives the remark and a
        // user_id as intent extras.
        assertEquals("车辆照片不清晰，请重新上传", failed.getIntent().getStringExtra("remark"));
    }
}
