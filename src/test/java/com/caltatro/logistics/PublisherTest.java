/*
 * Drives the publisher's screens under Robolectric and checks what the lists, forms and progress
 * screens show against what the server stores, read back through api() with the publisher's token.
 * The helpers at the bottom create releases and orders straight through the API, so each test
 * starts from a known server state before it signs in and opens the home screen. Replies arrive
 * asynchronously, so most steps poll with waitUntil. A list reload counts as done only when the
 * adapter's data list is a new instance of the expected size. Member pickers hand their ticks back
 * as an intent given to the same form controller, so the form keeps what was already typed.
 */
package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltatro.logistics.entity.InvertoryOrderEntity;
import com.caltatro.logistics.entity.PublisherListEntity;
import com.caltatro.logistics.entity.form.AddReleaseForm;
import com.caltatro.logistics.entity.form.DriverListForm;
import com.caltatro.logistics.entity.form.PublisherListForm;
import com.caltatro.logistics.my.DeliveryMemberActivity;
import com.caltatro.logistics.my.MyOrderAdapter;
import com.caltatro.logistics.my.MyOrdersActivity;
import com.caltatro.logistics.publisher.AddDeliveryMemberActivity;
import com.caltatro.logistics.publisher.AddInformationActivity;
import com.caltatro.logistics.publisher.AddStockActivity;
import com.caltatro.logistics.publisher.DetailsProgressActivity;
import com.caltatro.logistics.publisher.OrderDetailsActivity;
import com.caltatro.logistics.publisher.PublisherActivity;
import com.caltatro.logistics.publisher.PublisherListAdapter;
import com.caltatro.logistics.publisher.UpDateInfoActivity;
import com.caltatro.logistics.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The publisher (roles 1, 2): releases, their progress, members and orders, from the publisher's home. */
public class PublisherTest extends AppTest {

    // ---------------------------------------------------------------- flows

    @Test
    public void aNewReleaseWithPickedMembersShowsUnderNotStarted() {
        // Signs in with the seeded publisher's account. releases() reads the server with the same
        // credentials, so the UI and the stored data come from one account.
        PublisherActivity home = login("2050000001", "111111", PublisherActivity.class);
        ActivityController<AddInformationActivity> form = newReleaseForm(home);
        AddInformationActivity add = form.get();
        // The form opens on the first unit, so the wheel tap below must move it on or the later
        // unit checks fail.
        assertEquals("吨", text(add, R.id.tvUnitId));
        click(add.findViewById(R.id.llUnit)); // the unit wheel: tap the row below the centre, then OK
        Dialog units = ShadowDialog.getLatestDialog();
        View wheel = units.findViewById(R.id.wheel_info);
        // Forty scaled pixels below the wheel's centre lands on the row under the selected one.
        // The down and up events below make a single tap there.
        float y = wheel.getHeight() / 2f + 40 * wheel.getResources().getDisplayMetrics().scaledDensity;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 10, y, 0));
        }
        click(units.findViewById(R.id.tv_ok));
        // The price-unit label follows the quantity unit with a leading slash, here per cubic
        // metre.
        assertEquals("/立方米", text(add, R.id.tvUnitId1));
        // Picks the dollar currency, which is later saved as the price unit name.
        click(add.findViewById(R.id.rbUs));
        type(add, R.id.etReleaseName, "水泥");
        type(add, R.id.etPostAddress, "万象");
        type(add, R.id.etPutAddres, "琅勃拉邦");
        type(add, R.id.etMileage, "380");
        type(add, R.id.etNumber, "3");
        type(add, R.id.etPrice, "2.5");
        // The total is computed as the fields change, number times price: 3 × 2.5 = 7.5.
        assertEquals("7.5", text(add, R.id.etTotaLCost));
        // Ticks the first member in each picker. Each picked name shows as name(phone) followed by
        // a newline.
        pick(form, R.id.imgStarting, 0);
        pick(form, R.id.imgEnd, 0);
        assertEquals("张发货(2050000003)\n", text(add, R.id.tvStartingName));
        assertEquals("赵收货(2050000004)\n", text(add, R.id.tvEndName));
        click(add.findViewById(R.id.tvSave));
        // The form closes once the save goes through, so the home can be checked afterwards.
        waitUntil(add::isFinishing);

        // A new release lands on the not-started tab. Its price shows with a dollar sign from the
        // chosen currency.
        RecyclerView list = releaseList(home, R.id.tvNotAtThe, 1);
        assertEquals("水泥", text(row(list, 0), R.id.tvReleaseName));
        assertEquals("$2.5", text(row(list, 0), R.id.tvPrice));
        assertEquals("赵收货(2050000004)\n", text(row(list, 0), R.id.tvEndName));
        // Server status "1" is the not-started list. The stored fields confirm the form sent the
        // number, the price, the computed total and both unit names.
        PublisherListEntity.ListDTO saved = releases("1").get(0);
        assertEquals(Arrays.asList("3", "2.5", "7.5", "立方米", "美元"), Arrays.asList(saved.getNumber(), saved.getPrice(),
                saved.getTotal(), saved.getUnitName(), saved.getPriceUnitName()));
    }

    @Test
    public void anEditSavedWithoutRetypingKeepsPriceNumberAndUnit() {
        // Eight units of unit 2 (cubic metres) at the helper's fixed price of 5, left unreleased
        // so it can still be edited.
        release("钢材", "8", "2", false);
        PublisherActivity home = login("2050000001", "111111", PublisherActivity.class);
        click(row(releaseList(home, R.id.tvNotAtThe, 1), 0).findViewById(R.id.imgEdit));
        UpDateInfoActivity edit = nextScreen(home, UpDateInfoActivity.class).get();
        // The check waits for the currency label, which the units reply sets, before it reads the
        // prefilled fields.
        waitUntil(() -> "美元".equals(text(edit, R.id.rbUs))); // the units reply is in
        // Every field comes prefilled from the release, including the unit in both labels and the
        // picked shipper.
        assertEquals(Arrays.asList("8", "5", "立方米", "/立方米", "张发货(2050000003)\n"), Arrays.asList(text(edit, R.id.etNumber),
                text(edit, R.id.etPrice), text(edit, R.id.tvUnitId), text(edit, R.id.tvUnitId1), text(edit, R.id.tvStartingName)));
        type(edit, R.id.etReleaseName, "钢筋");
        // Only the name changes, so the save must send back the untouched number, price and unit
        // as they were prefilled.
        click(edit.findViewById(R.id.tvSave));
        waitUntil(edit::isFinishing);
        PublisherListEntity.ListDTO saved = releases("1").get(0);
        assertEquals(Arrays.asList("钢筋", "8", "5", "立方米", "美元"), Arrays.asList(saved.getReleaseName(), saved.getNumber(),
                saved.getPrice(), saved.getUnitName(), saved.getPriceUnitName()));
        // a price begun with its point counts 0 until a digit follows
        type(edit, R.id.etPrice, ".");
        // A price of "." parses as 0, so 8 × 0 shows as 0.0. The total is displayed with one
        // decimal.
        assertEquals("0.0", text(edit, R.id.etTotaLCost));
        type(edit, R.id.etPrice, ".5");
        // Once a digit follows the point, 8 × 0.5 = 4.0.
        assertEquals("4.0", text(edit, R.id.etTotaLCost));
    }

    @Test
    public void releasingMovesItToOngoingForDriversAndDeleteRemovesANotStartedOne() {
        release("甲", "10", "1", false);
        // The second release's code is kept so it can be found later in the driver's hall.
        String second = release("乙", "10", "1", false);
        PublisherActivity home = login("2050000001", "111111", PublisherActivity.class);
        RecyclerView list = releaseList(home, R.id.tvNotAtThe, 2);
        click(row(list, 0).findViewById(R.id.imgUpload)); // the newest first: 乙
        // confirm() presses sure and returns the dialog's message, which must be the release
        // prompt.
        assertEquals(home.getString(R.string.confirm_to_release_the_current_order), confirm());
        // Releasing takes the row off the not-started tab.
        waitUntil(() -> data(list).size() == 1);
        assertEquals(home.getString(R.string.submitted_successfully), toast());
        assertEquals("甲", text(row(list, 0), R.id.tvReleaseName));
        click(row(list, 0).findViewById(R.id.imgDelete));
        assertEquals(home.getString(R.string.confirm_to_deletion_the_current_order), confirm());
        waitUntil(() -> data(list).isEmpty());
        // With no rows, the adapter's empty layout shows the no-data text.
        assertEquals(home.getString(R.string.no_data), ((TextView) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getEmptyLayout().getChildAt(0)).getText());

        // The tabs share one RecyclerView, so list now holds the ongoing rows.
        releaseList(home, R.id.tvOnGoing, 1);
        // Ongoing rows offer restocking and hide the edit, release and delete buttons.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.imgStock).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.llEditUploadDelete).getVisibility());
        // Nothing is left not started: one release was released and the other deleted.
        assertTrue(releases("1").isEmpty());
        // Reads the hall's first page as the seeded driver. The released order must come first
        // there.
        DriverListForm hall = new DriverListForm();
        hall.setCurrent("1");
        hall.setSize("10");
        assertEquals(second, call(api().releaseList(Utils.getMap(), token("2050000005", "555555"), hall)).getList().get(0).getReleaseCode());
    }

    @Test
    public void restockShowsTheNewQuantity() {
        // Ten tonnes at 5, released so it sits on the ongoing tab.
        release("煤", "10", "1", true);
        PublisherActivity home = login("2050000001", "111111", PublisherActivity.class);
        RecyclerView list = releaseList(home, R.id.tvOnGoing, 1);
        click(row(list, 0).findViewById(R.id.imgStock));
        AddStockActivity stock = nextScreen(home, AddStockActivity.class).get();
        // The total is 10 × 5 = 50.
        assertEquals(Arrays.asList("10吨", "$5", "$50"), Arrays.asList(text(stock, R.id.tvNumber), text(stock, R.id.tvPrice),
                text(stock, R.id.tvTotal)));
        // Saving with no quantity typed is refused with the hint toast, and the screen stays open.
        click(stock.findViewById(R.id.tvSave));
        assertEquals(stock.getString(R.string.add_stock_hint), toast());
        // Adds 5 to the existing stock of 10.
        type(stock, R.id.etNumber, "5");
        click(stock.findViewById(R.id.tvSave));
        waitUntil(stock::isFinishing);
        // Reloads the ongoing tab so the row carries the new quantity.
        releaseList(home, R.id.tvOnGoing, 1);
        click(row(list, 0).findViewById(R.id.llDetailsProgress));
        // The new quantity is 10 + 5 = 15 tonnes.
        assertEquals("15吨", text(nextScreen(home, DetailsProgressActivity.class).get(), R.id.tvNumber));
    }

    @Test
    public void progressShowsTheQuantityLeftAndTheDriversByStage() {
        // A hundred tonnes released, then three orders left at different stages.
        String code = release("沙", "100", "1", true);
        // One order is received with 10, one picked up with 20, and one only taken, with no
        // weight.
        order(code, 4, "10");
        order(code, 3, "20");
        order(code, 1, null);
        PublisherActivity home = login("2050000001", "111111", PublisherActivity.class);
        click(row(releaseList(home, R.id.tvOnGoing, 1), 0).findViewById(R.id.llDetailsProgress));
        DetailsProgressActivity progress = nextScreen(home, DetailsProgressActivity.class).get();
        // 70 left is 100 − 10 − 20, since the taken order has no weight yet. The total is 100 × 5
        // = 500, and one driver sits in each stage.
        assertEquals(Arrays.asList("70吨", "$5", "$500", "1", "1", "1"), Arrays.asList(text(progress, R.id.tvNumber),
                text(progress, R.id.tvPriceStr), text(progress, R.id.tvTotalAll), text(progress, R.id.tvInProgress),
                text(progress, R.id.tvCompleted), text(progress, R.id.tvConfirmed)));
        RecyclerView drivers = progress.findViewById(R.id.recycler_view);
        // The in-progress section shows first. Its driver has no weight yet, so it reads 0.
        assertEquals(Arrays.asList("陈司机", "LA-1234", "0"), Arrays.asList(text(row(drivers, 0), R.id.tvName),
                text(row(drivers, 0), R.id.tvLicense), text(row(drivers, 0), R.id.tvNumber)));
        click(progress.findViewById(R.id.llCompleted));
        // The completed section holds the picked-up order, weight 20.
        assertEquals("20", text(row(drivers, 0), R.id.tvNumber));
        click(progress.findViewById(R.id.llConfirmed));
        // The confirmed section holds the received order, weight 10.
        assertEquals("10", text(row(drivers, 0), R.id.tvNumber));
    }

    @Test
    public void myTabCountsAndItsMembersAreAddedAndEdited() {
        release("甲", "10", "1", false);
        // One release not started and one ongoing, for the my tab to count.
        release("乙", "10", "1", true);
        PublisherActivity home = login("2050000001", "111111", PublisherActivity.class);
        Fragment my = myTab(home);
        // Waits for the count reply before reading the other counts.
        waitUntil(() -> "2".equals(text(my.getView(), R.id.tvIReleased)));
        assertEquals(Arrays.asList("1", "1", "0"), Arrays.asList(text(my.getView(), R.id.tvNotStarted),
                text(my.getView(), R.id.tvOngoing), text(my.getView(), R.id.tvEnded)));
        click(my.getView().findViewById(R.id.llReceivingClerk));
        DeliveryMemberActivity clerks = nextScreen(home, DeliveryMemberActivity.class).get();
        assertEquals("赵收货", text(row(clerks.findViewById(R.id.recycler_view), 0), R.id.tvName));
        // Opened from the my tab, the list has no save button, unlike when the form opens it as a
        // picker.
        assertEquals(View.GONE, clerks.findViewById(R.id.tvSave).getVisibility());

        click(my.getView().findViewById(R.id.llDeliveryStaff));
        ActivityController<DeliveryMemberActivity> staff = nextScreen(home, DeliveryMemberActivity.class);
        RecyclerView list = staff.get().findViewById(R.id.recycler_view);
        assertEquals("张发货", text(row(list, 0), R.id.tvName));
        click(staff.get().findViewById(R.id.tvAdd));
        AddDeliveryMemberActivity add = nextScreen(staff.get(), AddDeliveryMemberActivity.class).get();
        // Saving an empty member form is refused with the name prompt first.
        click(add.findViewById(R.id.tvSave));
        assertEquals("请输入姓名", toast());
        type(add, R.id.etName, "王五");
        type(add, R.id.etPhone, "2050000009");
        type(add, R.id.etUserName, "2050000009");
        click(add.findViewById(R.id.tvSave));
        waitUntil(add::isFinishing);
        // Pausing and resuming the staff screen makes it reload, as it would on coming back from
        // the add screen.
        staff.pause().resume();
        // The new member is second, after the seeded shipper.
        click(row(list, 1).findViewById(R.id.tvEdit));
        AddDeliveryMemberActivity edit = nextScreen(staff.get(), AddDeliveryMemberActivity.class).get();
        // The user name shows in a text view, not an edit field, so only the name is retyped here.
        assertEquals(Arrays.asList("王五", "2050000009"), Arrays.asList(text(edit, R.id.etName), text(edit, R.id.tvUserName)));
        type(edit, R.id.etName, "王六");
        click(edit.findViewById(R.id.tvSave));
        waitUntil(edit::isFinishing);
        staff.pause().resume();
        waitUntil(() -> "王六".equals(text(row(list, 1), R.id.tvName)));
        // Editing changed the member in place: there are still two rows.
        assertEquals(2, data(list).size());
    }

    @Test
    public void myOrdersShowByStatusThroughTheFilterWithTheirDetails() {
        String code = release("石", "100", "1", true);
        String received = order(code, 4, "10");
        // The received order belongs on the ended tab. The one only taken belongs on the
        // not-started tab, which the screen opens with.
        String taken = order(code, 1, null);
        PublisherActivity home = login("2050000001", "111111", PublisherActivity.class);
        click(myTab(home).getView().findViewById(R.id.llOrderProgress));
        MyOrdersActivity orders = nextScreen(home, MyOrdersActivity.class).get();
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        waitUntil(() -> data(list).size() == 1);
        // Lets pending work finish before the observer is attached, so it records only the replies
        // that follow.
        settle();
        MyOrderAdapter adapter = (MyOrderAdapter) list.getAdapter();
        List<String> bound = new ArrayList<>(); // each reply's rows, with the status they show
        // Each data change records the adapter's current status with every bound order code.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                for (InvertoryOrderEntity.ListDTO row : adapter.getData()) bound.add(adapter.getStatus() + " " + row.getOrderCode());
            }
        });
        orders.onClick(orders.findViewById(R.id.tvHasEnded)); // and back, before the ended tab's reply is handled
        orders.onClick(orders.findViewById(R.id.tvNotAtThe));
        settle();
        // Only the not-started reply is bound, under status 1. The ended tab's late reply must not
        // replace the rows of the tab now selected.
        assertEquals(Collections.singletonList("1 " + taken), bound);
        // The ended tab then loads its single received order.
        reload(list, orders.findViewById(R.id.tvHasEnded), 1);
        Dialog filter = filter(orders);
        ((TextView) filter.findViewById(R.id.etDriverName)).setText("刘");
        reload(list, filter.findViewById(R.id.tvInquire), 0);
        reload(list, filter(orders).findViewById(R.id.tvReset), 1);
        click(row(list, 0).findViewById(R.id.llDetailsProgress));
        OrderDetailsActivity details = nextScreen(orders, OrderDetailsActivity.class).get();
        // Waits for the details reply, which shows when the order code appears.
        waitUntil(() -> received.equals(text(details, R.id.tvOrderCode)));
        // Shipped and received weights are both 10, and 10 × 5 gives $50.
        assertEquals(Arrays.asList("10吨", "10吨", "$50", "陈司机"), Arrays.asList(text(details, R.id.tvConsignerNumber),
                text(details, R.id.tvRecipientNumber), text(details, R.id.tvReleaseTotal), text(details, R.id.tvDriverName)));
        // The receiving block shows for a received order.
        assertEquals(View.VISIBLE, details.findViewById(R.id.llReceiving).getVisibility());
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void theTabsShowEachStatusAndTheListGrowsByTenOnLoadMoreAndRefresh() {
        String ended = release("完", "10", "1", true);
        order(ended, 4, "10"); // all received: the release ends
        // Eleven not-started releases, one more than a page of ten.
        for (int i = 0; i < 11; i++) release("单" + i, "10", "1", false);
        PublisherActivity home = login("2050000001", "111111", PublisherActivity.class);
        // The first page holds ten rows.
        RecyclerView list = releaseList(home, R.id.tvNotAtThe, 10);
        SmartRefreshLayout refresh = tab(home, 0, "Home").getView().findViewById(R.id.smart_refresh);
        // Loading more fetches the eleventh.
        pull(refresh, false);
        waitUntil(() -> data(list).size() == 11);
        // Added after the first load, so only a refresh shows it.
        release("新", "10", "1", false);
        pull(refresh, true);
        // Refresh brings in the new release, giving twelve rows with it on top.
        waitUntil(() -> data(list).size() == 12);
        assertEquals("新", text(row(list, 0), R.id.tvReleaseName));
        // The finished release is no longer ongoing.
        releaseList(home, R.id.tvOnGoing, 0);
        releaseList(home, R.id.tvHasEnded, 1);
        assertEquals("完", text(row(list, 0), R.id.tvReleaseName));
        // Ended rows show the server's over time, read here through status "0".
        assertEquals(releases("0").get(0).getOverTime(), text(row(list, 0), R.id.tvReleaseTime));
    }

    @Test
    public void aHandBackReplacesOnlyItsSideAndTheTotalFollowsEitherField() {
        PublisherActivity home = login("2050000001", "111111", PublisherActivity.class);
        ActivityController<AddInformationActivity> form = newReleaseForm(home);
        AddInformationActivity add = form.get();
        type(add, R.id.etNumber, "4");
        // A number of 4 with no price gives 4 × 0 = 0.0.
        assertEquals("0.0", text(add, R.id.etTotaLCost));
        type(add, R.id.etPrice, "2");
        // With a price of 2 the total is 4 × 2 = 8.0.
        assertEquals("8.0", text(add, R.id.etTotaLCost));
        type(add, R.id.etNumber, "");
        // An empty number counts as 0.
        assertEquals("0.0", text(add, R.id.etTotaLCost));
        type(add, R.id.etNumber, "."); // begun with its point: 0 until a digit follows
        assertEquals("0.0", text(add, R.id.etTotaLCost));
        type(add, R.id.etNumber, "4");
        type(add, R.id.etReleaseName, "木材");
        pick(form, R.id.imgStarting, 0);
        pick(form, R.id.imgEnd, 0);
        pick(form, R.id.imgStarting); // none ticked this time
        // Handing back no ticks clears only the shipper. The recipient picked before stays.
        assertEquals("", text(add, R.id.tvStartingName));
        assertEquals("赵收货(2050000004)\n", text(add, R.id.tvEndName));
        click(add.findViewById(R.id.tvSave));
        // Saving without a shipper is refused with the pick-a-shipper toast, and the form stays
        // open.
        waitUntil(() -> "请选择发货人".equals(toast()));
        assertFalse(add.isFinishing());
        pick(form, R.id.imgStarting, 0);
        click(add.findViewById(R.id.tvSave));
        waitUntil(add::isFinishing);
        // The stored total is 4 × 2 = 8, with no decimal.
        assertEquals("8", releases("1").get(0).getTotal());
    }

    // ---------------------------------------------------------------- helpers

    /** Clicks a status tab of the home's release list and waits for that many rows. */
    private static RecyclerView releaseList(PublisherActivity home, int statusTab, int count) {
        // Tab 0 of the home holds the release list page.
        View page = tab(home, 0, "Home").getView();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitUntil(() -> !((PublisherListAdapter) list.getAdapter()).getStatus().isEmpty()); // the first load is in
        reload(list, page.findViewById(statusTab), count);
        return list;
    }

    /** Clicks what reloads the list and waits for the new reply's rows. */
    private static void reload(RecyclerView list, View button, int count) {
        // The wait below compares by identity, so a reply with as many rows as before still counts
        // as new.
        List<?> before = data(list);
        click(button);
        waitUntil(() -> data(list) != before && data(list).size() == count);
    }

    /** Pulls the list down (refresh) or up (load more) and lets the animation run. */
    private static void pull(SmartRefreshLayout layout, boolean down) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the last one's closing animation
        if (down) layout.autoRefresh(); else layout.autoLoadMore();
        // Two more seconds for the triggered refresh or load and its reply to run on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Answers the confirm dialog with sure; gives its message. */
    private static String confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reads the message first, then presses sure.
        String message = text(dialog.getWindow().getDecorView(), R.id.dialog_delete_btn_tip);
        click(dialog.findViewById(R.id.dialog_delete_btn_sure));
        return message;
    }

    /** The Steward tab opens the new release form; waits for its units and currencies. */
    private static ActivityController<AddInformationActivity> newReleaseForm(PublisherActivity home) {
        // Tab 1 of the home opens the new release form as its own screen.
        click(((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(1));
        ActivityController<AddInformationActivity> form = nextScreen(home, AddInformationActivity.class);
        // Waits until the units reply has labelled both currency buttons.
        waitUntil(() -> "美元".equals(text(form.get(), R.id.rbUs)) && "老挝币".equals(text(form.get(), R.id.rbLo)));
        return form;
    }

    /**
     * Opens the member picker from the form, ticks the rows and saves; the hand-back intent goes to the same form
     * instance (singleTask), as the system delivers it.
     */
    private static void pick(ActivityController<? extends Activity> form, int button, int... ticked) {
        click(form.get().findViewById(button));
        DeliveryMemberActivity picker = nextScreen(form.get(), DeliveryMemberActivity.class).get();
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // Fetching row 0 first waits for the member list to load before anything is ticked, even
        // when nothing is.
        row(list, 0);
        // Each tap toggles the tick on that row.
        for (int position : ticked) click(row(list, position));
        click(picker.findViewById(R.id.tvSave));
        // The saved picker starts the form with its picks. The intent must target the form's
        // class, and newIntent hands it to the existing instance so its typed fields stay.
        Intent back = nextIntent(picker);
        assertEquals(form.get().getClass().getName(), back.getComponent().getClassName());
        form.newIntent(back);
    }

    /** A release of the number (unitId 1 吨, 2 立方米) at $5, added by the publisher's app and, if asked, released; its code. */
    private static String release(String name, String number, String unitId, boolean released) {
        // Every release made here is priced at 5, which the totals checked in the tests build on.
        AddReleaseForm form = new AddReleaseForm();
        form.setReleaseName(name);
        form.setNumber(number);
        form.setPrice("5");
        form.setUnitId(unitId);
        form.setPriceUnitId("3");
        form.setMileage("12");
        // Picks member 1 as shipper and member 2 as recipient, by id.
        form.setConsignerIds(Arrays.asList(1));
        form.setRecipientIds(Arrays.asList(2));
        // Passed to the shared helper, which adds the release, releases it when asked and returns
        // its code.
        return release(form, released);
    }

    /**
     * Lists up to 100 of the publisher's releases with the given status, straight from the server.
     */
    private static List<PublisherListEntity.ListDTO> releases(String status) {
        PublisherListForm form = new PublisherListForm();
        form.setCurrent("1");
        form.setSize("100");
        form.setStatus(status);
        return call(api().publisherList(Utils.getMap(), token("2050000001", "111111"), form)).getList();
    }

    /**
     * An order of the seeded driver on the release, moved by the driver's, the shipper's and the clerk's apps up
     * to the stage: 1 taken, 2 shipped, 3 picked up, 4 received (the net weight both sides weigh, empty 1); its code.
     */
    private static String order(String releaseCode, int stage, String weight) {
        String code = take(releaseCode);
        // The same file URL serves as the photo for both shipping and receiving.
        String files = baseUrl() + "file/files/readme.txt";
        // Each stage also runs the ones below it, in order: ship, confirm pickup, then receive,
        // with an empty weight of 1 on both sides.
        if (stage >= 2) ship(code, "1", weight, files);
        if (stage >= 3) confirmPickup(code);
        if (stage >= 4) receive(code, "1", weight, files);
        return code;
    }
}
