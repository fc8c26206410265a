/*
 * Drives the receiving clerk's screens under Robolectric, with releases and orders set up
 * beforehand through the other roles' API calls so each test starts at a known stage. Tests sign
 * in as the seeded clerk, open lists from the home's tabs and check what the screens show against
 * records read back with the clerk's token. Orders are mostly brought to picked up by pickedUp,
 * shipped with empty 15 and net 20. They are then received either through the receipt screen's
 * weights dialog or directly with receive. Some checks rebuild a screen from a copy of its own
 * intent with fields nulled or emptied, to cover lists and times the server leaves out.
 */
package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caltatro.logistics.entity.ShipperListEntity;
import com.caltatro.logistics.entity.ShipperOutboundRecordsEntity;
import com.caltatro.logistics.entity.form.ShipperOutboundRecordsForm;
import com.caltatro.logistics.receiving.ConfirmReceiptActivity;
import com.caltatro.logistics.receiving.ReceivingActivity;
import com.caltatro.logistics.receiving.ReceivingDetailsProgressActivity;
import com.caltatro.logistics.receiving.ReceivingOrderActivity;
import com.caltatro.logistics.receiving.ReceivingOrderDetailsActivity;
import com.caltatro.logistics.util.DateUtil;
import com.caltatro.logistics.util.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** The receiving clerk (role 4): releases and their progress, receiving an order, the records. */
public class ReceivingTest extends AppTest {
    /**
     * The seeded clerk's sign-in, used both in the app and to read records back from the server.
     */
    private static final String CLERK = "2050000004", CLERK_PW = "444444";

    // ---------------------------------------------------------------- flows

    @Test
    public void releasesOpenTheirProgressCountingTheReceivedOrder() {
        // A 30-tonne release that gets orders at three stages below.
        String release = release("水泥", "30", "12", "3");
        // First order: picked up with net 20, then received with empty 14, net 19.5 and no photo.
        receive(pickedUp(release), "14", "19.5", "");
        // Second order: shipped with net 5 and picked up, but not received.
        String pickedUp = take(release);
        ship(pickedUp, "15", "5", upload("out.png"));
        confirmPickup(pickedUp);
        // Third order: only taken.
        take(release);
        ReceivingActivity home = login(CLERK, CLERK_PW, ReceivingActivity.class);
        // The release list is on tab 0.
        View row = row(list(tab(home, 0, "Home")), 0);
        assertEquals(release, text(row, R.id.tvReleaseCode));
        click(row.findViewById(R.id.llDetailsProgress));

        ReceivingDetailsProgressActivity progress = next(home, ReceivingDetailsProgressActivity.class);
        // The mileage comes from the release as the shared helper set it, shown with a KM suffix.
        assertEquals("380KM", text(progress, R.id.tvMileage));
        // Out is the shipped net of the two picked-up orders, 20 + 5 = 25, and the rest is 30 − 25
        // = 5.
        assertEquals("25.0吨", text(progress, R.id.tvOutNumber));
        assertEquals("5.0吨", text(progress, R.id.tvSurNumber));
        // One order sits in each stage: taken, picked up and received.
        assertEquals("1", text(progress, R.id.tvInProgress));
        assertEquals("1", text(progress, R.id.tvCompleted));
        assertEquals("1", text(progress, R.id.tvConfirmed));
        click(progress.findViewById(R.id.llConfirmed));
        RecyclerView drivers = progress.findViewById(R.id.recycler_view);
        assertEquals(1, drivers.getAdapter().getItemCount());
        // The confirmed row shows the shipper's net 20, not the clerk's 19.5.
        assertEquals("20", text(row(drivers, 0), R.id.tvNumber));

        // the same release from a server that leaves its order lists out: each section shows none
        ShipperListEntity.ListDTO bare = (ShipperListEntity.ListDTO) progress.getIntent().getSerializableExtra("listDto");
        // The release travels as a serializable extra, so a copy with null lists can reopen the
        // screen.
        bare.setOngoingList(null);
        bare.setDoneList(null);
        bare.setConfirmedList(null);
        ReceivingDetailsProgressActivity listless = open(ReceivingDetailsProgressActivity.class, new Intent(progress.getIntent()).putExtra("listDto", bare));
        for (int section : new int[]{R.id.llInProgress, R.id.llCompleted, R.id.llConfirmed}) {
            click(listless.findViewById(section));
            // Clicking each section swaps in that section's list, here always empty.
            assertTrue(data(listless.findViewById(R.id.recycler_view)).isEmpty());
        }
    }

    @Test
    public void anOrderIsReceivedWithWeightsAndAPhotoAndLeavesTheList() throws Exception {
        String order = pickedUp(release("水泥", "30", "12", "3"));
        ReceivingActivity home = login(CLERK, CLERK_PW, ReceivingActivity.class);
        // Tab 1 lists the orders waiting for receipt.
        RecyclerView orders = list(tab(home, 1, "Steward"));
        ConfirmReceiptActivity receipt = openReceipt(home, orders, order);
        // the shipper's photo, tapped, opens the browser
        assertEquals("20吨", text(receipt, R.id.tvConsignerNumber));
        click(row(receipt.findViewById(R.id.ConsignerRecyclerView), 0).findViewById(R.id.image));
        // The viewer dialog shows page 1 of 1 for the single photo.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1/1"));
        ShadowDialog.getLatestDialog().dismiss();

        Dialog weights = weights(receipt);
        // Prefilled from shipping: empty 15, and total 15 + 20 = 35.
        assertEquals("15", field(weights, R.id.etEmptyNumber).getText().toString());
        assertEquals("35", field(weights, R.id.etTotalNumber).getText().toString());
        // The clerk's own gross and net replace the shipper's.
        field(weights, R.id.etTotalNumber).setText("34.5");
        field(weights, R.id.etNumber).setText("19.5");
        // "+" opens PictureSelector for request 1; it answers with the compressed file in the app's cache
        RecyclerView picker = (RecyclerView) ((ViewGroup) weights.findViewById(R.id.picker_view)).getChildAt(0);
        click(((ViewGroup) row(picker, 0)).getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(receipt).getNextStartedActivityForResult();
        assertEquals(1, pick.requestCode);
        File photo = photo("in.png");
        // Builds the result the way PictureSelector returns it, with the file's path in every path
        // field and marked compressed.
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        shadowOf(receipt).receiveResult(pick.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // After one photo there are two cells: the photo and the add cell.
        assertEquals(2, picker.getAdapter().getItemCount());
        // Confirming uploads the photo and receives the order, and the screen closes on success.
        click(weights.findViewById(R.id.tvInquire));
        waitUntil(receipt::isFinishing);
        assertEquals(string(R.string.successful_receipt), toast());

        // Returning to the home runs its pause and resume, which reloads the Steward list.
        backTo(home);
        // The received order has left the list.
        waitUntil(() -> data(orders).isEmpty());
        ShipperOutboundRecordsEntity.ListDTO record = records().get(0);
        assertEquals(order, record.getOrderCode());
        assertEquals("34.5", record.getRecipientTotalNumber());
        assertEquals("19.5", record.getRecipientNumber());
        // The server stored the upload under its file path, with a numeric prefix before the
        // original name.
        assertTrue(record.getRecipientImage(), record.getRecipientImage().matches("http://.*/file/files/\\d+_in\\.png"));
    }

    @Test
    public void myTabShowsTheClerkAndTheRecordsWithBothSides() {
        String order = pickedUp(release("水泥", "30", "12", "3"));
        // Received straight through the API with empty 14, net 19.5 and an uploaded photo.
        receive(order, "14", "19.5", upload("in.png"));
        ReceivingActivity home = login(CLERK, CLERK_PW, ReceivingActivity.class);
        Fragment my = myTab(home);
        // The my tab shows the clerk's name and phone.
        assertEquals("赵收货", text(my.getView(), R.id.tvName));
        assertEquals(CLERK, text(my.getView(), R.id.tvPhone));
        click(my.getView().findViewById(R.id.llOrderProgress));

        ReceivingOrderActivity records = next(home, ReceivingOrderActivity.class);
        View row = row(records.findViewById(R.id.recycler_view), 0);
        assertEquals(order, text(row, R.id.tvOrderCode));
        click(row.findViewById(R.id.llDetailsProgress));
        ReceivingOrderDetailsActivity details = next(records, ReceivingOrderDetailsActivity.class);
        // Shipper side: empty 15, net 20. Clerk side: empty 14, gross 14 + 19.5 = 33.5, net 19.5.
        assertEquals("15吨", text(details, R.id.tvEmptyNumber));
        assertEquals("20吨", text(details, R.id.tvNumber));
        assertEquals("14吨", text(details, R.id.tvRecipientEmptyNumber));
        assertEquals("33.5吨", text(details, R.id.tvRecipientTotalNumber));
        assertEquals("19.5吨", text(details, R.id.tvRecipientNumber));
        assertEquals("赵收货", text(details, R.id.tvRecipientName));
        // Each side's photo list holds one URL ending in its uploaded file name.
        assertTrue(photoUrl(details, R.id.recycler_view).endsWith("_out.png"));
        assertTrue(photoUrl(details, R.id.RecipientRecyclerView).endsWith("_in.png"));

        // a record of an order not yet received or confirmed: no goods or confirm time
        ShipperOutboundRecordsEntity.ListDTO early = (ShipperOutboundRecordsEntity.ListDTO) details.getIntent().getSerializableExtra("listDTO");
        early.setGoodsTime(null);
        early.setConfirmTime("");
        // Reopened from a copy of its intent, so only those two fields differ.
        ReceivingOrderDetailsActivity shown = open(ReceivingOrderDetailsActivity.class, new Intent(details.getIntent()).putExtra("listDTO", early));
        // Both times show blank, whether the value was null or empty.
        assertEquals("|", text(shown, R.id.tvGoodsTime, R.id.tvConfirmTime));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void anEmptyWeightIsRefusedWithItsStringAndPhotosAreOptional() {
        String order = pickedUp(release("水泥", "30", "12", "3"));
        ReceivingActivity home = login(CLERK, CLERK_PW, ReceivingActivity.class);
        ConfirmReceiptActivity receipt = openReceipt(home, list(tab(home, 1, "Steward")), order);
        Dialog weights = weights(receipt);
        // Each weight field paired with the string shown when it is left blank.
        int[][] refusals = {{R.id.etEmptyNumber, R.string.please_enter_empty_vehicle_weight},
                {R.id.etTotalNumber, R.string.please_enter_cart}, {R.id.etNumber, R.string.please_enter_total}};
        for (int[] refusal : refusals) {
            String kept = field(weights, refusal[0]).getText().toString();
            // A single space counts as empty, so it must be refused too.
            field(weights, refusal[0]).setText(" ");
            click(weights.findViewById(R.id.tvInquire));
            assertEquals(string(refusal[1]), toast());
            // Restored so that the next field is the only empty one.
            field(weights, refusal[0]).setText(kept);
        }
        assertFalse(receipt.isFinishing());
        // No refused attempt reached the server.
        assertTrue(records().isEmpty());
        // no photo: received at once, with the shipper's weights as prefilled
        click(weights.findViewById(R.id.tvInquire));
        waitUntil(receipt::isFinishing);
        ShipperOutboundRecordsEntity.ListDTO record = records().get(0);
        // The net stays the prefilled 20, and with no photo the image is stored empty.
        assertEquals("20", record.getRecipientNumber());
        assertEquals("", record.getRecipientImage());
    }

    @Test
    public void theRecordsFilterByReleaseDatesAndDriver() {
        // Two releases, each with one order received with net 20.
        String cement = release("水泥", "30", "12", "3"), steel = release("钢材", "30", "12", "3");
        receive(pickedUp(cement), "14", "20", "");
        receive(pickedUp(steel), "14", "20", "");
        ReceivingActivity home = login(CLERK, CLERK_PW, ReceivingActivity.class);
        Fragment my = myTab(home);
        click(my.getView().findViewById(R.id.llOrderProgress));
        ReceivingOrderActivity records = next(home, ReceivingOrderActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        // Both records show before any filter is applied.
        waitUntil(() -> data(list).size() == 2);

        Dialog sheet = filter(records);
        // The release code typed into the code field keeps only that release's record.
        field(sheet, R.id.etOrderCode).setText(cement);
        click(sheet.findViewById(R.id.tvInquire));
        waitUntil(() -> data(list).size() == 1);
        assertEquals("水泥", text(row(list, 0), R.id.tvReleaseName));

        sheet = filter(records);
        // Reopening the sheet keeps the last query.
        assertEquals(cement, field(sheet, R.id.etOrderCode).getText().toString());
        click(sheet.findViewById(R.id.tvEndTime));
        // The end date cannot be picked before a start date.
        assertEquals("请选择开始时间", toast());
        String today = DateUtil.getTimeYMD(new Date());
        // Accepting each date picker's default fills in today in both fields.
        for (int id : new int[]{R.id.tvStartingTime, R.id.tvEndTime}) {
            click(sheet.findViewById(id));
            click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
            assertEquals(today, text(sheet.getWindow().getDecorView(), id));
        }
        // With the code and today's dates still set, the driver's name keeps the one matching
        // record.
        field(sheet, R.id.etDriverName).setText("陈");
        click(sheet.findViewById(R.id.tvInquire));
        waitUntil(() -> data(list).size() == 1);

        sheet = filter(records);
        // A name matching no driver empties the list.
        field(sheet, R.id.etDriverName).setText("王");
        click(sheet.findViewById(R.id.tvInquire));
        waitUntil(() -> data(list).isEmpty());

        sheet = filter(records);
        // Reset clears every field and shows both records again.
        click(sheet.findViewById(R.id.tvReset));
        waitUntil(() -> data(list).size() == 2);
    }

    // ---------------------------------------------------------------- arranged through the other roles' apps

    /** An order of the release shipped with net 20 and a photo (empty 15), and picked up. */
    private static String pickedUp(String releaseCode) {
        String order = take(releaseCode);
        // The photo uploaded here is what the receipt screen and the record details later show.
        ship(order, "15", "20", upload("out.png"));
        confirmPickup(order);
        return order;
    }

    /** The clerk's records (outReleaseLists type "1") as the server holds them. */
    private static List<ShipperOutboundRecordsEntity.ListDTO> records() {
        ShipperOutboundRecordsForm form = new ShipperOutboundRecordsForm();
        form.setCurrent("1");
        form.setSize("10");
        form.setType("1");
        return call(api().outReleaseLists(Utils.getMap(), token(CLERK, CLERK_PW), form)).getList();
    }

    // ---------------------------------------------------------------- screens

    /** The order's row on the Steward tab, tapped. */
    private static ConfirmReceiptActivity openReceipt(ReceivingActivity home, RecyclerView orders, String orderCode) {
        // The order is expected as the first row.
        View row = row(orders, 0);
        assertEquals(orderCode, text(row, R.id.tvOrderCode));
        click(row.findViewById(R.id.llDetailsProgress));
        ConfirmReceiptActivity receipt = next(home, ConfirmReceiptActivity.class);
        assertEquals(orderCode, text(receipt, R.id.tvOrderCode));
        return receipt;
    }

    /** Save: the weights dialog, prefilled with the shipper's weights. */
    private static Dialog weights(ConfirmReceiptActivity receipt) {
        click(receipt.findViewById(R.id.llSave));
        Dialog weights = ShadowDialog.getLatestDialog();
        assertTrue(weights.isShowing());
        // Every caller goes through pickedUp, so the net field starts at the shipper's 20.
        assertEquals("20", field(weights, R.id.etNumber).getText().toString());
        return weights;
    }

    /**
     * Checks that the photo list is visible with exactly one item, and returns that item as its
     * URL.
     */
    private static String photoUrl(Activity activity, int listId) {
        RecyclerView photos = activity.findViewById(listId);
        assertEquals(View.VISIBLE, photos.getVisibility());
        assertEquals(1, data(photos).size());
        return (String) data(photos).get(0);
    }

    /** The screen above closes and the home comes to the front again, paused and resumed as the system does. */
    private static void backTo(Activity home) throws ReflectiveOperationException {
        // performPause and performResume are the framework's non-public lifecycle entry points.
        // Calling them by reflection runs the home's onPause and onResume.
        Method pause = Activity.class.getDeclaredMethod("performPause");
        Method resume = Activity.class.getDeclaredMethod("performResume", boolean.class, String.class);
        pause.setAccessible(true);
        resume.setAccessible(true);
        pause.invoke(home);
        // The boolean and the reason string are the arguments that performResume signature
        // requires.
        resume.invoke(home, false, "back");
    }

    /**
     * The inputs of the weights and filter dialogs are EditTexts, read and set through this.
     */
    private static EditText field(Dialog dialog, int id) {
        return dialog.findViewById(id);
    }
}
