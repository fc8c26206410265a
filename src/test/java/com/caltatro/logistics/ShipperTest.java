/*
 * Drives the shipper's screens under Robolectric and checks what they show once orders exist. Each
 * test first builds its state through inherited helpers such as release, take and ship, then logs
 * in with the SHIPPER account and moves through tabs, rows and dialogs, asserting on "|"-joined
 * texts. The private helpers at the end do the view work: texts flattens a view tree into its
 * visible texts, laidOut moves the main looper's clock so rows are bound before they are looked
 * up, shown settles pending calls first, and pickPhotos answers the PictureSelector start with a
 * result built from local files. records reads outbound records straight from the API with the
 * shipper's token, so a test can check what the server kept.
 */
package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltatro.logistics.entity.ShipperOutboundRecordsEntity;
import com.caltatro.logistics.entity.form.DriverAddForm;
import com.caltatro.logistics.entity.form.ShipperOrderListForm;
import com.caltatro.logistics.entity.form.ShipperOutboundRecordsForm;
import com.caltatro.logistics.shipper.ShipperActivity;
import com.caltatro.logistics.shipper.ShipperDetailsProgressActivity;
import com.caltatro.logistics.shipper.ShipperIssueActivity;
import com.caltatro.logistics.shipper.ShipperOutboundRecordDetailsActivity;
import com.caltatro.logistics.shipper.ShipperOutboundRecordsActivity;
import com.caltatro.logistics.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The shipper (role 3): releases, shipping an order out with weights and photos, the outbound records. */
public class ShipperTest extends AppTest {

    // ---------------------------------------------------------------- releases

    @Test
    public void aReleaseOpensItsProgressWithQuantitiesRingAndDrivers() {
        String code = release("大米", "100", "5", "3");
        // Two orders are taken on one release. The first is shipped with 30 and then confirmed,
        // and the second is only taken, so the details below count one in progress, one completed
        // and none confirmed.
        String first = take(code);
        ship(first, "10", "30", "x.png");
        confirmPickup(first);
        take(code);
        ShipperActivity home = login(SHIPPER[0], SHIPPER[1], ShipperActivity.class);
        View row = row(list(tab(home, 0, "Home")), 0);
        assertTrue(texts(row).contains("大米") && texts(row).contains(code));
        click(row.findViewById(R.id.llDetailsProgress));
        ShipperDetailsProgressActivity details = next(home, ShipperDetailsProgressActivity.class);
        // Both figures come from the one shipment: 100 released minus 30 shipped leaves 70.0吨
        // remaining and 30.0吨 out, each shown with one decimal.
        assertEquals("70.0吨|30.0吨", text(details, R.id.tvSurNumber, R.id.tvOutNumber));
        // 30 of 100 out: the ring draws 108 of 360 degrees
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        // Drawing the progress view onto a bitmap-backed canvas lets the shadow canvas record its
        // arcs, and the first arc drawn must carry the sweep.
        details.findViewById(R.id.am_progressbar).draw(canvas);
        assertEquals(108f, shadowOf(canvas).getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals("1|1|0", text(details, R.id.tvInProgress, R.id.tvCompleted, R.id.tvConfirmed));
        RecyclerView drivers = details.findViewById(R.id.recycler_view);
        // Before any count is clicked, the driver list holds the in-progress order, whose shipped
        // number is still 0.
        assertEquals("陈司机|2050000005|LA-1234|0", text(row(drivers, 0), R.id.tvName, R.id.tvPhone, R.id.tvLicense, R.id.tvNumber));
        // Clicking a count refills the same recycler: completed lists the shipped order's driver
        // with its 30, and confirmed, being 0, leaves the list empty.
        click(details.findViewById(R.id.llCompleted));
        assertEquals("陈司机|30", text(row(drivers, 0), R.id.tvName, R.id.tvNumber));
        click(details.findViewById(R.id.llConfirmed));
        assertEquals(0, drivers.getAdapter().getItemCount());
    }

    @Test
    public void releasesNotYetReleasedAreNotListedAndTheEmptyViewShows() {
        // The release is made with false as the second argument, the not-yet-released case, so
        // Home must show only the no_data empty view.
        release(releaseForm("大米", "100", "5", "3"), false);
        ShipperActivity home = login(SHIPPER[0], SHIPPER[1], ShipperActivity.class);
        assertEquals(home.getString(R.string.no_data), shown(list(tab(home, 0, "Home"))));
    }

    // ---------------------------------------------------------------- orders to ship

    @Test
    public void anOrderIsShippedWithWeightsAndPhotosAndLeavesTheList() {
        String order = take(release("大米", "100", "5", "3"));
        ShipperActivity home = login(SHIPPER[0], SHIPPER[1], ShipperActivity.class);
        ShipperIssueActivity issue = openIssue(home, order);
        click(issue.findViewById(R.id.llSave));
        // llSave opens the weights sheet as a dialog, which is taken here as the latest one shown.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etEmptyNumber)).setText("10");
        ((EditText) sheet.findViewById(R.id.etTotalNumber)).setText("40");
        ((EditText) sheet.findViewById(R.id.etNumber)).setText("30");
        pickPhotos(issue, sheet, "a.png", "b.png");
        click(sheet.findViewById(R.id.tvInquire));
        // Submitting is asynchronous, and the issue screen finishes once the shipment is accepted,
        // so the wait ends there before the toast is read.
        waitUntil(issue::isFinishing);
        assertEquals("出库成功", toast());
        // The record is read back through the API rather than from the screen, so the stored
        // values are what get checked; with one shipment it sits at index 0.
        ShipperOutboundRecordsEntity.ListDTO record = records(new ShipperOutboundRecordsForm()).get(0);
        // The weights come back as typed: empty 10, total 40 and net 30, where 40 - 10 = 30.
        assertEquals(order + "|10|40|30", record.getOrderCode() + "|" + record.getConsignerEmptyNumber() + "|"
                + record.getConsignerTotalNumber() + "|" + record.getConsignerNumber());
        String[] urls = record.getConsignerImage().split(",");
        assertEquals(2, urls.length);
        // The URLs follow the picking order and lie under the upload server's file/files/ path, so
        // the second one ends in b.png.
        assertTrue(urls[1], urls[1].startsWith(baseUrl() + "file/files/") && urls[1].endsWith("b.png"));
        // back on the tab the order is gone
        tab(home, 0, "Home");
        assertEquals(home.getString(R.string.no_data), shown(list(tab(home, 1, "Steward"))));
    }

    @Test
    public void theWeightsDialogRefusesEachMissingWeightAndMissingPhotos() {
        String order = take(release("大米", "100", "5", "3"));
        ShipperIssueActivity issue = openIssue(login(SHIPPER[0], SHIPPER[1], ShipperActivity.class), order);
        click(issue.findViewById(R.id.llSave));
        Dialog sheet = ShadowDialog.getLatestDialog();
        int[] fields = {R.id.etEmptyNumber, R.id.etTotalNumber, R.id.etNumber};
        String[] refusals = {issue.getString(R.string.please_enter_empty_vehicle_weight), issue.getString(R.string.please_enter_cart),
                issue.getString(R.string.please_enter_total), "请选择照片"};
        ((EditText) sheet.findViewById(fields[0])).setText("  ");
        // Trace: field 0 holds only spaces, so the first click is refused as if it were empty.
        // Each pass fills the refused field with 5, so the next click moves on to the next field,
        // and at i = 3 only the photos are missing.
        for (int i = 0; i < refusals.length; i++) {
            click(sheet.findViewById(R.id.tvInquire));
            assertEquals(refusals[i], toast());
            if (i < fields.length) ((EditText) sheet.findViewById(fields[i])).setText("5");
        }
        assertTrue(sheet.isShowing());
        ShipperOrderListForm form = new ShipperOrderListForm();
        form.setType("0");
        // Nothing was shipped, so the shipper's order query with type 0 still returns this order
        // first.
        assertEquals(order, call(api().shipperOrder(Utils.getMap(), token(SHIPPER[0], SHIPPER[1]), form)).getList().get(0).getOrderCode());
    }

    @Test
    public void typingADriversNameFiltersTheOrders() {
        String code = release("大米", "100", "5", "3");
        take(code);
        DriverAddForm driver = new DriverAddForm();
        driver.setUserName("2050000007");
        driver.setPassword("777777");
        driver.setName("王司机");
        driver.setPhone("2050000007");
        call(api().driverAddVo(Utils.getMap(), driver));
        // The newly added driver takes a second order on the same release, logging in with its own
        // username and password.
        take(code, "2050000007", "777777");
        ShipperActivity home = login(SHIPPER[0], SHIPPER[1], ShipperActivity.class);
        RecyclerView list = list(tab(home, 1, "Steward"));
        // Both orders must be loaded before typing, or a short list could mean an unfinished load
        // rather than a filter.
        waitUntil(() -> data(list).size() == 2);
        String[] typed = {"王", "陈司", "李"};
        String[] shown = {"王司机(2050000007)", "陈司机(2050000005)", home.getString(R.string.no_data)};
        for (int i = 0; i < typed.length; i++) {
            type(home, R.id.etDriverName, typed[i]);
            String expected = shown[i];
            // A shown value that ends in ")" is a driver row, so exactly one item is expected;
            // otherwise the data is empty and row 0 is the no_data view.
            waitUntil(() -> data(list).size() == (expected.endsWith(")") ? 1 : 0) && texts(laidOut(list, 0)).contains(expected));
        }
    }

    // ---------------------------------------------------------------- outbound records

    @Test
    public void theRecordsShowTheShipmentWithItsWeightsAndPhotos() {
        String order = take(release("大米", "100", "5", "3"));
        // The photos are uploaded first, and the upload's result is what ship records as the
        // images, so the details have two pictures to list.
        ship(order, "10", "30", upload("a.png", "b.png"));
        ShipperOutboundRecordsActivity records = openRecords(login(SHIPPER[0], SHIPPER[1], ShipperActivity.class));
        click(row(records.findViewById(R.id.recycler_view), 0).findViewById(R.id.llDetailsProgress));
        ShipperOutboundRecordDetailsActivity details = next(records, ShipperOutboundRecordDetailsActivity.class);
        assertEquals(order, text(details, R.id.tvOrderCode));
        // ship was given empty 10 and net 30; the total shown, 40, is their sum, and every weight
        // carries the 吨 unit with no decimals.
        assertEquals("10吨|40吨|30吨", text(details, R.id.tvEmptyNumber, R.id.tvTotalNumber, R.id.tvNumber));
        assertEquals("张发货|陈司机", text(details, R.id.tvconsignerName, R.id.tvDriverName));
        RecyclerView photos = details.findViewById(R.id.recycler_view);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Tapping the second photo opens the image browser on it, and its 2/2 text marks the
        // second page of two.
        click(row(photos, 1).findViewById(R.id.image));
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing() && texts(browser.getWindow().getDecorView()).contains("2/2"));
        browser.dismiss();
        click(details.findViewById(R.id.ibLeft));
        assertTrue(details.isFinishing());
    }

    @Test
    public void theFilterSheetNarrowsTheRecordsAndResets() {
        String rice = release("大米", "100", "5", "3"), corn = release("玉米", "100", "5", "3");
        ship(take(rice), "10", "30", "x.png");
        // The two shipments differ in goods and in net weight, so each filter below can be judged
        // by which of the two rows remains.
        ship(take(corn), "10", "20", "y.png");
        ShipperOutboundRecordsActivity records = openRecords(login(SHIPPER[0], SHIPPER[1], ShipperActivity.class));
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitUntil(() -> data(list).size() == 2);
        Dialog sheet = filter(records);
        ((EditText) sheet.findViewById(R.id.etOrderCode)).setText(rice);
        click(sheet.findViewById(R.id.tvInquire));
        waitUntil(() -> data(list).size() == 1 && texts(laidOut(list, 0)).contains("大米"));
        // the sheet opens again with the filter in use; an end date needs a start date first
        sheet = filter(records);
        assertEquals(rice, text(sheet.getWindow().getDecorView(), R.id.etOrderCode));
        click(sheet.findViewById(R.id.tvEndTime));
        // An end date picked before any start date is refused with a toast.
        assertEquals("请选择开始时间", toast());
        for (int id : new int[]{R.id.tvStartingTime, R.id.tvEndTime}) {
            click(sheet.findViewById(id));
            // Each date picker is confirmed at once with the platform's ok text, so both dates
            // keep the picker's preset, which the next assertion expects to be today.
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), records.getString(android.R.string.ok)));
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + "|" + today, text(sheet.getWindow().getDecorView(), R.id.tvStartingTime, R.id.tvEndTime));
        ((EditText) sheet.findViewById(R.id.etOrderCode)).setText("");
        ((EditText) sheet.findViewById(R.id.etDriverName)).setText("陈");
        // With the order code cleared, driver 陈 and today's range, both shipments match, since
        // both were made today by that driver.
        click(sheet.findViewById(R.id.tvInquire));
        waitUntil(() -> data(list).size() == 2);
        sheet = filter(records);
        ((EditText) sheet.findViewById(R.id.etDriverName)).setText("王");
        click(sheet.findViewById(R.id.tvInquire));
        // Driver 王 matches neither record, so the data is empty and row 0 is the no_data view.
        waitUntil(() -> data(list).isEmpty() && texts(laidOut(list, 0)).equals(records.getString(R.string.no_data)));
        // reset clears the filter and lists all again, the sheet staying open
        sheet = filter(records);
        click(sheet.findViewById(R.id.tvReset));
        waitUntil(() -> data(list).size() == 2);
        // text joins the two fields with "|", so "|" alone means the start date and the driver
        // name were both cleared.
        assertTrue(sheet.isShowing() && text(sheet.getWindow().getDecorView(), R.id.tvStartingTime, R.id.etDriverName).equals("|"));
    }

    // ---------------------------------------------------------------- arranging, as the other roles' apps do

    private static final String[] SHIPPER = {"2050000003", "333333"};

    private static List<ShipperOutboundRecordsEntity.ListDTO> records(ShipperOutboundRecordsForm form) {
        // The type is always set to 0, overwriting any type the caller gave, before the query runs
        // with the shipper's token.
        form.setType("0");
        return call(api().outReleaseLists(Utils.getMap(), token(SHIPPER[0], SHIPPER[1]), form)).getList();
    }

    // ---------------------------------------------------------------- driving the screens

    /** Taps the picker's add cell and answers the PictureSelector screen it starts as the library does. */
    private static void pickPhotos(Activity activity, Dialog sheet, String... names) {
        RecyclerView grid = (RecyclerView) ((ViewGroup) sheet.findViewById(R.id.picker_view)).getChildAt(0);
        // The add cell is the grid's last item, and its first child takes the tap.
        click(((ViewGroup) laidOut(grid, grid.getAdapter().getItemCount() - 1)).getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            File file = photo(names[i]);
            LocalMedia media = new LocalMedia();
            // Ids start at 100, and each content path ends in the same id, so the entries differ
            // by their index.
            media.setId(100 + i);
            media.setPath("content://media/external/images/media/" + (100 + i));
            // The real path and the compressed path both lead to the local file from photo, which
            // is marked as compressed and given its true size.
            media.setRealPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            media.setMimeType("image/png");
            media.setFileName(names[i]);
            media.setSize(file.length());
            picked.add(media);
        }
        // The result built by PictureSelector.putIntentResult reaches the activity as RESULT_OK,
        // as if the picker screen had returned it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The grid then holds every photo plus the add cell, so two names give 3 items.
        assertEquals(names.length + 1, grid.getAdapter().getItemCount());
    }

    private static ShipperIssueActivity openIssue(ShipperActivity home, String orderCode) {
        // Only row 0 of the Steward tab is opened, so the order must be listed first.
        View row = row(list(tab(home, 1, "Steward")), 0);
        assertTrue(texts(row).contains(orderCode));
        click(row.findViewById(R.id.llDetailsProgress));
        ShipperIssueActivity issue = next(home, ShipperIssueActivity.class);
        assertEquals(orderCode, text(issue, R.id.tvOrderCode));
        return issue;
    }

    /** My tab: the shipper's name and phone, and the records entry. */
    private static ShipperOutboundRecordsActivity openRecords(ShipperActivity home) {
        View my = myTab(home).getView();
        // The phone shown equals the SHIPPER username.
        assertEquals("张发货|2050000003", text(my, R.id.tvName, R.id.tvPhone));
        click(my.findViewById(R.id.llOrderProgress));
        return next(home, ShipperOutboundRecordsActivity.class);
    }

    /** What the list shows once the calls under way are answered (R.string.no_data: the empty view). */
    private static String shown(RecyclerView list) {
        settle();
        return texts(laidOut(list, 0));
    }

    /** The item view at the position (frames run on the main looper's clock). */
    private static View laidOut(RecyclerView list, int position) {
        // The main looper's clock moves 50 ms so that posted frames and bindings run before the
        // holder is looked up; otherwise a new row's holder can still be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** The texts shown in a view tree, in order, joined by "|". */
    private static String texts(View view) {
        // A TextView, EditText included, gives its own text even when it is empty; children are
        // only walked for groups.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> parts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // Only visible children with some text are joined, so hidden or empty views add no
            // stray "|". A row showing 大米 and a code yields 大米|code.
            if (child.getVisibility() == View.VISIBLE && !texts(child).isEmpty()) parts.add(texts(child));
        }
        return TextUtils.join("|", parts);
    }
}
