/*
 * Drives the driver role's screens end to end under Robolectric, against the API reached through
 * api() and baseUrl(). Each test first sets up releases and orders with direct API calls (release,
 * take, weigh, confirmPickup). It then logs in as the driver and walks the order hall, the
 * my-orders tabs, order details, the earnings accounts and driver info. It checks both what the
 * screens show and what the server holds afterwards. The static helpers share no state; reload is
 * the common sync point, running a UI action and blocking until the RecyclerView's data object is
 * replaced.
 */
package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltatro.logistics.driver.DriverActivity;
import com.caltatro.logistics.driver.DriverInfoActivity;
import com.caltatro.logistics.driver.DriverOrderActivity;
import com.caltatro.logistics.driver.DriverOrderDetailsActivity;
import com.caltatro.logistics.driver.MyAccountActivity;
import com.caltatro.logistics.driver.ReceiveOrderActivity;
import com.caltatro.logistics.entity.AccountDetailsEntity;
import com.caltatro.logistics.entity.DriverInfoEntity;
import com.caltatro.logistics.entity.DriverOrderEntity;
import com.caltatro.logistics.entity.form.DriverInfoForm;
import com.caltatro.logistics.entity.form.DriverOrderForm;
import com.caltatro.logistics.entity.form.DriverUpdateForm;
import com.caltatro.logistics.util.Utils;
import com.caltatro.logistics.widget.FragmentTabHost;
import com.contrarywind.view.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The driver (role 5): order hall, my orders, order details, account, driver info. */
public class DriverTest extends AppTest {

    // ---------------------------------------------------------------- arranged as the other roles' apps do

    /** The release "煤" + price: 30 吨 at the price (priceUnitId 3 $, 2 ₭N), released. Its code. */
    private static String release(String price, String priceUnitId) {
        // The price doubles as the name suffix, so release("5", "3") is named 煤5 and a test's
        // releases differ by price. The quantity is fixed at 30, so with unit 3 shown as $ and
        // price 5 the total is 30 × 5 = $150.
        return release("煤" + price, "30", price, priceUnitId);
    }

    /** The driver's orders in the status, of the release (as the server holds them). */
    private static List<DriverOrderEntity.ListDTO> orders(String status, String releaseCode) {
        // Queries the server with the driver's token instead of a screen, so a test can check what
        // a UI action left behind. In the details test an empty status and code still return the
        // shipped order, so they do not narrow to one status.
        DriverOrderForm form = new DriverOrderForm();
        form.setStatus(status);
        form.setReleaseCode(releaseCode);
        return call(api().driverOrder(Utils.getMap(), token("2050000005", "555555"), form)).getList();
    }

    /** The shipper loads the order out (30 net), or the clerk receives it (29 net). */
    private static void weigh(String orderCode, boolean ship) {
        // The served readme.txt is passed as the files argument for both weighings. The second
        // weight (30 out, 29 in) is what later totals are built from: for example, 29 × 5 = 145.
        String files = baseUrl() + "file/files/readme.txt";
        if (ship) ship(orderCode, "10", "30", files);
        else receive(orderCode, "10", "29", files);
    }

    // ---------------------------------------------------------------- the screens

    /** Does the action and waits for the list's next reply. */
    private static List<?> reload(RecyclerView list, Runnable action) {
        // Keeps the current list object so the wait can tell that a reply replaced it.
        List<?> before = data(list);
        action.run();
        // Compares by reference, not by contents. A reply with the same rows still ends the wait
        // as long as a new list object is set, while an action that leaves the old object in place
        // never meets the condition.
        waitUntil(() -> data(list) != before);
        return data(list);
    }

    /** Logs in as the driver and opens my orders by the Steward tab's click, its list loaded. */
    private static DriverOrderActivity myOrders() {
        DriverActivity home = login("2050000005", "555555", DriverActivity.class);
        // The tab at index 1 is the one that opens the orders screen; next() then takes the
        // activity that click started.
        click(((FragmentTabHost) home.findViewById(android.R.id.tabhost)).getTabWidget().getChildTabViewAt(1));
        DriverOrderActivity orders = next(home, DriverOrderActivity.class);
        // Waits for a non-empty first page, so callers must have taken at least one order
        // beforehand.
        waitUntil(() -> !data(orders.findViewById(R.id.recycler_view)).isEmpty());
        return orders;
    }

    /** The first row's details, opened from the status tab. */
    private static DriverOrderDetailsActivity details(DriverOrderActivity orders, int tab) {
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        // Switching tabs starts a fresh query, and reload waits for it, so row 0 belongs to the
        // chosen tab rather than the one shown before.
        reload(list, () -> click(orders.findViewById(tab)));
        // Precondition: the chosen tab has at least one row.
        click(row(list, 0).findViewById(R.id.llDetailsProgress));
        return next(orders, DriverOrderDetailsActivity.class);
    }

    /**
     * Shown ids must be VISIBLE and hidden ids GONE; a view that is INVISIBLE fails both checks.
     */
    private static void visible(View screen, int[] shown, int[] hidden) {
        for (int id : shown) assertEquals(View.VISIBLE, screen.findViewById(id).getVisibility());
        for (int id : hidden) assertEquals(View.GONE, screen.findViewById(id).getVisibility());
    }

    /** In the shown date picker, taps the year wheel's top row (two years back) the times given, then confirms. */
    private static void pickYearsBack(int taps) {
        // Walks the date dialog's fixed view tree. The panel's second child holds the wheels with
        // year first, and its first child is the top bar whose third child is the confirm button.
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup panel = (ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        WheelView year = (WheelView) ((ViewGroup) panel.getChildAt(1)).getChildAt(0);
        // the wheel's rows are 2.2 times its 18sp text high
        float y = year.getHeight() / 2f - 2 * 2.2f * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                year.getResources().getDisplayMetrics());
        // The tap height is two rows above the wheel's centre. At one pixel per sp a row is 2.2 ×
        // 18 = 39.6 px, so the tap lands 79.2 px above the middle.
        for (int i = 0; i < taps; i++) {
            // Down and up share one timestamp and position, so the wheel reads a tap rather than a
            // drag.
            long t = SystemClock.uptimeMillis();
            year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            year.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
        }
        // Confirms whatever year the taps left selected.
        click(((ViewGroup) panel.getChildAt(0)).getChildAt(2));
    }

    // ---------------------------------------------------------------- flows

    @Test
    public void aReleaseTakenFromTheHallShowsUnderNotStarted() {
        // Unit 3 shows as $, so the receive screen's total reads 30 × 5 = $150.
        String code = release("5", "3");
        DriverActivity home = login("2050000005", "555555", DriverActivity.class);
        RecyclerView hall = list(tab(home, 0, "Home"));
        waitUntil(() -> data(hall).size() == 1);
        assertEquals(code, text(row(hall, 0), R.id.tvReleaseCode));
        // The tvOrder button on a hall row opens the receive screen for that release.
        click(row(hall, 0).findViewById(R.id.tvOrder));
        ReceiveOrderActivity receive = next(home, ReceiveOrderActivity.class);
        assertEquals(code, text(receive.findViewById(R.id.tvOrderCode)));
        assertEquals("$150", text(receive.findViewById(R.id.tvTotalAll)));
        click(receive.findViewById(R.id.tvSave));
        // Saving goes straight on to my orders, and the receive screen is finishing, so back does
        // not return to it.
        DriverOrderActivity orders = next(receive, DriverOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        waitUntil(() -> data(list).size() == 1);
        assertEquals(code, text(row(list, 0), R.id.tvReleaseCode));
        // A new order starts as not started, the only status whose row button offers cancel.
        assertEquals(string(R.string.cancel_orders), text(row(list, 0), R.id.tvCancelOrder));
        assertTrue(receive.isFinishing());
    }

    @Test
    public void cancelOnANotStartedRowAsksThenCancels() {
        String code = release("5", "3");
        take(code);
        DriverOrderActivity orders = myOrders();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        click(row(list, 0).findViewById(R.id.tvCancelOrder));
        // The latest dialog is the cancel confirmation that the row's button opened.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.confirm_to_cancel_the_current_order), text(ask.findViewById(R.id.dialog_delete_btn_tip)));
        // Dismissing with cancel must leave the server untouched, checked below as status 1 still
        // holding the order.
        click(ask.findViewById(R.id.dialog_delete_btn_cancel));
        assertEquals(1, orders("1", code).size());
        click(row(list, 0).findViewById(R.id.tvCancelOrder));
        View sure = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_delete_btn_sure);
        // Confirming sends the cancel, and the list reloads empty because the only order is gone.
        assertTrue(reload(list, () -> click(sure)).isEmpty());
        assertEquals(string(R.string.cancel_succeeded), toast());
        assertTrue(orders("1", code).isEmpty());
    }

    @Test
    public void detailsCancelOnNotStartedConfirmPickupWhenShippedThenInProgressThenEnded() {
        // The first order stays not started and the second is loaded out, so each of the first two
        // tabs holds one order.
        take(release("5", "3"));
        String shipped = take(release("6", "2"));
        weigh(shipped, true);
        DriverOrderActivity orders = myOrders();

        DriverOrderDetailsActivity one = details(orders, R.id.tvNotAtThe);
        // A not-started order shows only the save bar, labelled cancel, with no voucher or
        // receiving section yet.
        visible(one.findViewById(android.R.id.content), new int[]{R.id.llSave}, new int[]{R.id.llOutboundVoucher, R.id.llReceiving});
        assertEquals(string(R.string.cancel_orders), text(one.findViewById(R.id.tvSave)));
        click(one.findViewById(R.id.llSave));
        waitUntil(one::isFinishing);
        // Cancelling from details closes the screen; the shipped order is the one left on the
        // server.
        assertEquals(1, orders("", "").size());

        DriverOrderDetailsActivity two = details(orders, R.id.tvOrderOutbound);
        assertEquals(shipped, text(two.findViewById(R.id.tvOrderCode)));
        visible(two.findViewById(android.R.id.content), new int[]{R.id.llOutboundVoucher, R.id.llOutboundTime, R.id.llSave},
                new int[]{R.id.llCompletionTime, R.id.llReceiving});
        // The shipped weight shows with its unit suffix: 30, from weigh.
        assertEquals("30吨", text(two.findViewById(R.id.tvConsignerNumber)));
        // On a shipped order the same save bar confirms the pickup, which moves the order to in
        // progress.
        click(two.findViewById(R.id.llSave));
        waitUntil(two::isFinishing);
        assertEquals(string(R.string.submitted_successfully), toast());

        DriverOrderDetailsActivity three = details(orders, R.id.tvOnGoing);
        assertEquals(shipped, text(three.findViewById(R.id.tvOrderCode)));
        visible(three.findViewById(android.R.id.content), new int[]{R.id.llOutboundVoucher, R.id.llCompletionTime},
                new int[]{R.id.llReceiving, R.id.llSave});
        // the pickup confirmed shows its time
        assertTrue(three.findViewById(R.id.tvConfirmTime).isShown());
        // The shown time must equal the server's confirm time for the order now in status 3.
        assertEquals(orders("3", "").get(0).getConfirmTime(), text(three.findViewById(R.id.tvConfirmTime)));

        // Receiving weighs 29 net, which ends the order.
        weigh(shipped, false);
        DriverOrderDetailsActivity four = details(orders, R.id.tvHasEnded);
        visible(four.findViewById(android.R.id.content), new int[]{R.id.llOutboundVoucher, R.id.llCompletionTime, R.id.llReceiving},
                new int[]{R.id.llSave});
        assertEquals("29吨", text(four.findViewById(R.id.tvRecipientNumber)));
        // The total is the received weight times the price in unit 2: 29 × 6 = ₭N174, not 30 × 6.
        assertEquals("₭N174", text(four.findViewById(R.id.tvReleaseTotal)));
    }

    @Test
    public void theMyTabShowsTheEarningsInDollarsAndKipAndEachOpensItsAccount() {
        // One release in each currency: price 5 in $ and price 1000 in ₭N.
        String dollars = take(release("5", "3")), kip = take(release("1000", "2"));
        // Each order ships, has its pickup confirmed and is received, in that order, before any
        // screen opens.
        for (String order : new String[]{dollars, kip}) {
            weigh(order, true);
            confirmPickup(order);
            weigh(order, false);
        }
        DriverActivity home = login("2050000005", "555555", DriverActivity.class);
        View my = myTab(home).getView();
        // Earnings follow the received weights: 29 × 5 = $145 and 29 × 1000 = ₭N29000. Nothing has
        // been settled, so the not-settled total equals the total.
        waitUntil(() -> text(my.findViewById(R.id.tvUsTotal)).equals("$145"));
        assertEquals("$145", text(my.findViewById(R.id.tvUsNotOverTotal)));
        assertEquals("₭N29000", text(my.findViewById(R.id.tvLoTotal)));

        // The dollar figure opens the account in dollars; the kip figure later opens a second
        // account screen.
        click(my.findViewById(R.id.tvDollar));
        MyAccountActivity account = next(home, MyAccountActivity.class);
        RecyclerView list = account.findViewById(R.id.recycler_view);
        // Lets the screen's first reply land before the tab switch, so the data read later is the
        // not-settled reply.
        settle();
        // The screen opens on the settled view, which totals $0 here.
        assertEquals("$0", text(account.findViewById(R.id.tvTotal)));
        click(account.findViewById(R.id.tvNotSettled));
        assertEquals("$145", text(account.findViewById(R.id.tvTotal)));
        waitUntil(() -> data(list).size() == 1); // the settled list is empty
        assertEquals("煤5", ((AccountDetailsEntity.ListDTO) data(list).get(0)).getReleaseName());
        // The row shows total 145 and count 29, the received weight.
        assertEquals("145", text(row(list, 0), R.id.tvTotal));
        assertEquals("29", text(row(list, 0), R.id.tvCountNum));
        // Switching back to settled reloads an empty list.
        assertTrue(reload(list, () -> click(account.findViewById(R.id.tvSettled))).isEmpty());

        click(my.findViewById(R.id.tvLaos));
        MyAccountActivity kipAccount = next(home, MyAccountActivity.class);
        RecyclerView kipList = kipAccount.findViewById(R.id.recycler_view);
        settle(); // the settled list's reply first
        click(kipAccount.findViewById(R.id.tvNotSettled));
        waitUntil(() -> data(kipList).size() == 1);
        assertEquals("₭N29000", text(kipAccount.findViewById(R.id.tvTotal)));
        assertEquals("29000", text(row(kipList, 0), R.id.tvTotal));
    }

    @Test
    public void driverInfoShowsTheDataAndCarPhotosAndSavesTheAccountCode() throws InterruptedException {
        // Sets two comma-separated car photos on driver 5 directly through the API, so the info
        // screen's photo list should hold two items.
        DriverUpdateForm photos = new DriverUpdateForm();
        photos.setId("5");
        photos.setCarFiles(baseUrl() + "file/files/readme.txt," + baseUrl() + "file/files/readme.txt");
        call(api().driverUpdate(Utils.getMap(), photos));
        DriverActivity home = login("2050000005", "555555", DriverActivity.class);
        myTab(home);
        click(home.findViewById(R.id.llDriverInformation));
        DriverInfoActivity info = next(home, DriverInfoActivity.class);
        // An empty name means the info reply has not arrived yet.
        waitUntil(() -> !text(info.findViewById(R.id.tvName)).isEmpty());
        assertEquals("2050000005", text(info.findViewById(R.id.tvPhone)));
        assertEquals("2050000015", text(info.findViewById(R.id.tvBondsPhone)));
        assertEquals("LA1990010101", text(info.findViewById(R.id.tvBondsNumber)));
        assertEquals(2, data(info.findViewById(R.id.recycler_view)).size());

        // The first click shows the account code editor; the second click below submits it.
        click(info.findViewById(R.id.tvUpdataAccountCode));
        assertEquals(View.VISIBLE, info.findViewById(R.id.etAccountCode).getVisibility());
        type(info, R.id.etAccountCode, "6222000000000099");
        // Calls performClick directly instead of the click helper used elsewhere. The check that
        // the old code is still shown depends on the reply's main-thread handling not having run
        // yet.
        info.findViewById(R.id.tvUpdataAccountCode).performClick();
        DriverInfoForm form = new DriverInfoForm();
        form.setUserId("5");
        // Polls the server up to 100 times, 50 ms apart (about 5 s), and fails on the 101st
        // mismatch.
        for (int i = 0; !"6222000000000099".equals(call(api().driverInfo(Utils.getMap(), form)).getAccountCode()); i++) {
            assertTrue(i < 100);
            Thread.sleep(50);
        }
        // saved; its reply is handled on the main thread, so the screen changes only when that runs
        Thread.sleep(300);
        assertEquals("6222000000000005", text(info.findViewById(R.id.tvAccountCode)));
        waitUntil(() -> string(R.string.submitted_successfully).equals(toast()));
        assertEquals("6222000000000099", text(info.findViewById(R.id.tvAccountCode)));
        // Saving the account code leaves both phone fields as they were.
        DriverInfoEntity saved = call(api().driverInfo(Utils.getMap(), form));
        assertEquals("2050000005", saved.getPhone());
        assertEquals("2050000015", saved.getBondsPhone());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void aReleaseAlreadyTakenIsRefusedAgain() {
        // The first take goes through the API, so the second attempt below comes from the screen.
        String code = release("5", "3");
        take(code);
        DriverActivity home = login("2050000005", "555555", DriverActivity.class);
        RecyclerView hall = list(tab(home, 0, "Home"));
        waitUntil(() -> data(hall).size() == 1);
        click(row(hall, 0).findViewById(R.id.tvOrder));
        ReceiveOrderActivity receive = next(home, ReceiveOrderActivity.class);
        click(receive.findViewById(R.id.tvSave));
        // The server refuses with a toast. The receive screen stays open and the server still
        // holds exactly one not-started order.
        waitUntil(() -> "您已接过该单".equals(toast()));
        assertFalse(receive.isFinishing());
        assertEquals(1, orders("1", code).size());
    }

    @Test
    public void theStatusTabsSplitTheOrdersAndOnlyNotStartedCancels() {
        String[] codes = new String[4];
        // Order i advances i steps: 0 stays not started, 1 is shipped, 2 has its pickup confirmed
        // and 3 is received. Each status tab therefore holds exactly one order, and prices 1 to 4
        // keep the release codes apart.
        for (int i = 0; i < 4; i++) {
            codes[i] = release(String.valueOf(i + 1), "3");
            String order = take(codes[i]);
            if (i >= 1) weigh(order, true);
            if (i >= 2) confirmPickup(order);
            if (i >= 3) weigh(order, false);
        }
        DriverOrderActivity orders = myOrders();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        int[] tabs = {R.id.tvNotAtThe, R.id.tvOrderOutbound, R.id.tvOnGoing, R.id.tvHasEnded};
        for (int i = 0; i < 4; i++) {
            int tab = tabs[i];
            // tab copies the loop value because the lambda cannot capture i, which changes each
            // pass.
            assertEquals(1, reload(list, () -> click(orders.findViewById(tab))).size());
            assertEquals(codes[i], text(row(list, 0), R.id.tvReleaseCode));
            // Only the first two tabs show the row button; on the others it is INVISIBLE rather
            // than GONE, so it still takes up its space in the row.
            assertEquals(i < 2 ? View.VISIBLE : View.INVISIBLE, row(list, 0).findViewById(R.id.tvCancelOrder).getVisibility());
        }
        // on "2" the row's button is the pickup: it opens the details, not the cancel question
        reload(list, () -> click(orders.findViewById(R.id.tvOrderOutbound)));
        // On the shipped tab the row button's text is finish.
        assertEquals(string(R.string.finish), text(row(list, 0), R.id.tvCancelOrder));
        click(row(list, 0).findViewById(R.id.tvCancelOrder));
        DriverOrderDetailsActivity details = next(orders, DriverOrderDetailsActivity.class);
        // The details screen receives type "2", the shipped tab's status.
        assertEquals("2", details.getIntent().getStringExtra("type"));
    }

    @Test
    public void theFilterSheetNarrowsByReleaseCodeAndDatesAndRefusesAnEndBeforeTheStart() {
        // Two orders, so narrowing the list to one is visible.
        String first = release("5", "3"), second = release("6", "3");
        take(first);
        take(second);
        DriverOrderActivity orders = myOrders();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        assertEquals(2, data(list).size());

        Dialog sheet = filter(orders);
        // Picking an end date before any start date is refused with a toast asking for the start
        // time.
        click(sheet.findViewById(R.id.tvEndTime));
        assertEquals("请选择开始时间", toast());
        ((TextView) sheet.findViewById(R.id.etOrderCode)).setText(first);
        // Inquire applies the release code and reloads with only the first order.
        List<?> rows = reload(list, () -> click(sheet.findViewById(R.id.tvInquire)));
        assertEquals(1, rows.size());
        assertEquals(first, text(row(list, 0), R.id.tvReleaseCode));

        Dialog again = filter(orders);
        // The sheet reopens with the last code still filled in.
        assertEquals(first, text(again.findViewById(R.id.etOrderCode)));
        click(again.findViewById(R.id.tvStartingTime));
        // The start moves two years back.
        pickYearsBack(1);
        String start = text(again.findViewById(R.id.tvStartingTime));
        click(again.findViewById(R.id.tvEndTime));
        // Two taps try to take the end four years back.
        pickYearsBack(2);
        // the end picker starts at the start date: no end before it can be picked
        assertEquals(start, text(again.findViewById(R.id.tvEndTime)));
        // The range is a single day two years back, with the code still set, so nothing matches.
        assertTrue(reload(list, () -> click(again.findViewById(R.id.tvInquire))).isEmpty());

        Dialog reset = filter(orders);
        // Reset clears the code and dates and reloads both orders.
        assertEquals(2, reload(list, () -> click(reset.findViewById(R.id.tvReset))).size());
        assertEquals("", text(reset.findViewById(R.id.tvStartingTime)));
    }

    @Test
    public void refreshShowsTheServersChangesAndLoadMoreGrowsThePage() {
        String shipped = null;
        // Eleven orders, one more than the page of 10 checked below; the last one taken is kept
        // for the refresh check.
        for (int i = 0; i < 11; i++) shipped = take(release(String.valueOf(i + 1), "3"));
        DriverOrderActivity orders = myOrders();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = orders.findViewById(R.id.smart_refresh);
        assertEquals(10, data(list).size());
        // Load more adds the eleventh row.
        assertEquals(11, reload(list, () -> pull(refresh.autoLoadMore())).size());
        runAnimations();
        assertFalse(refresh.autoLoadMore()); // all shown: no more to load
        // Shipping the last order moves it out of the not-started status on the server.
        weigh(shipped, true);
        // Refresh reloads from the first page: 10 rows, matching the 10 orders still not started.
        assertEquals(10, reload(list, () -> pull(refresh.autoRefresh())).size());
    }

    /** A pull that started; its animation runs out. */
    private static void pull(boolean started) {
        // A false result means the pull did not start, as with a load more once every row is
        // shown.
        assertTrue(started);
        runAnimations();
    }

    /** Lets the pull animations run out. */
    private static void runAnimations() {
        // Advances the main looper's clock by 3 s, running the queued animation and reply steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
