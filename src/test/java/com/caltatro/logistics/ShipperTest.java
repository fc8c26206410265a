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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltatro.common.rx.RxHttp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caltatro.logistics.entity.ShipperOutboundRecordsEntity;
import com.caltatro.logistics.entity.form.AddReleaseForm;
import com.caltatro.logistics.entity.form.DriverAddForm;
import com.caltatro.logistics.entity.form.DriverConfirmedForm;
import com.caltatro.logistics.entity.form.PublisherListForm;
import com.caltatro.logistics.entity.form.ShipperIssueForm;
import com.caltatro.logistics.entity.form.ShipperOrderListForm;
import com.caltatro.logistics.entity.form.ShipperOutboundRecordsForm;
import com.caltatro.logistics.entity.form.TakeOrdersForm;
import com.caltatro.logistics.shipper.ShipperActivity;
import com.caltatro.logistics.shipper.ShipperDetailsProgressActivity;
import com.caltatro.logistics.shipper.ShipperIssueActivity;
import com.caltatro.logistics.shipper.ShipperOutboundRecordDetailsActivity;
import com.caltatro.logistics.shipper.ShipperOutboundRecordsActivity;
import com.caltatro.logistics.util.Utils;
import com.caltatro.logistics.widget.FragmentTabHost;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The shipper's jobs: releases, shipping an order out with weights and photos, the outbound records. */
public class ShipperTest extends AppTest {

    // ---------------------------------------------------------------- releases

    @Test
    public void aReleaseOpensItsProgressWithQuantitiesRingAndDrivers() {
        String code = release("大米");
        String first = take(code, DRIVER);
        ship(first, "30", "x.png");
        call(api().uponConfirmed(Utils.getMap(), token(DRIVER[0], DRIVER[1]), confirmed(first)));
        take(code, DRIVER);
        ShipperActivity home = login(SHIPPER[0], SHIPPER[1], ShipperActivity.class);
        View row = row(list(home, 0, "Home"), 0);
        assertTrue(texts(row).contains("大米") && texts(row).contains(code));
        click(row.findViewById(R.id.llDetailsProgress));
        ShipperDetailsProgressActivity details = next(home, ShipperDetailsProgressActivity.class);
        assertEquals("70.0吨|30.0吨", text(details, R.id.tvSurNumber, R.id.tvOutNumber));
        // 30 of 100 out: the ring draws 108 of 360 degrees
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        details.findViewById(R.id.am_progressbar).draw(canvas);
        assertEquals(108f, shadowOf(canvas).getDrawnArc(0).sweepAngle, 0.01f);
        assertEquals("1|1|0", text(details, R.id.tvInProgress, R.id.tvCompleted, R.id.tvConfirmed));
        RecyclerView drivers = details.findViewById(R.id.recycler_view);
        assertEquals("陈司机|2050000005|LA-1234|0", text(row(drivers, 0), R.id.tvName, R.id.tvPhone, R.id.tvLicense, R.id.tvNumber));
        click(details.findViewById(R.id.llCompleted));
        assertEquals("陈司机|30", text(row(drivers, 0), R.id.tvName, R.id.tvNumber));
        click(details.findViewById(R.id.llConfirmed));
        assertEquals(0, drivers.getAdapter().getItemCount());
    }

    @Test
    public void releasesNotYetReleasedAreNotListedAndTheEmptyViewShows() {
        call(api().addRelease(Utils.getMap(), token(PUBLISHER[0], PUBLISHER[1]), releaseForm("大米")));
        ShipperActivity home = login(SHIPPER[0], SHIPPER[1], ShipperActivity.class);
        assertEquals(home.getString(R.string.no_data), shown(list(home, 0, "Home")));
    }

    // ---------------------------------------------------------------- orders to ship

    @Test
    public void anOrderIsShippedWithWeightsAndPhotosAndLeavesTheList() throws IOException {
        String order = take(release("大米"), DRIVER);
        ShipperActivity home = login(SHIPPER[0], SHIPPER[1], ShipperActivity.class);
        ShipperIssueActivity issue = openIssue(home, order);
        click(issue.findViewById(R.id.llSave));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etEmptyNumber)).setText("10");
        ((EditText) sheet.findViewById(R.id.etTotalNumber)).setText("40");
        ((EditText) sheet.findViewById(R.id.etNumber)).setText("30");
        pickPhotos(issue, sheet, "a.png", "b.png");
        click(sheet.findViewById(R.id.tvInquire));
        waitUntil(issue::isFinishing);
        assertEquals("出库成功", toast());
        ShipperOutboundRecordsEntity.ListDTO record = records(new ShipperOutboundRecordsForm()).get(0);
        assertEquals(order + "|10|40|30", record.getOrderCode() + "|" + record.getConsignerEmptyNumber() + "|"
                + record.getConsignerTotalNumber() + "|" + record.getConsignerNumber());
        String[] urls = record.getConsignerImage().split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[1], urls[1].startsWith(baseUrl() + "file/files/") && urls[1].endsWith("b.png"));
        // back on the tab the order is gone
        tab(home, 0);
        assertEquals(home.getString(R.string.no_data), shown(list(home, 1, "Steward")));
    }

    @Test
    public void theWeightsDialogRefusesEachMissingWeightAndMissingPhotos() {
        String order = take(release("大米"), DRIVER);
        ShipperIssueActivity issue = openIssue(login(SHIPPER[0], SHIPPER[1], ShipperActivity.class), order);
        click(issue.findViewById(R.id.llSave));
        Dialog sheet = ShadowDialog.getLatestDialog();
        int[] fields = {R.id.etEmptyNumber, R.id.etTotalNumber, R.id.etNumber};
        String[] refusals = {issue.getString(R.string.please_enter_empty_vehicle_weight), issue.getString(R.string.please_enter_cart),
                issue.getString(R.string.please_enter_total), "请选择照片"};
        ((EditText) sheet.findViewById(fields[0])).setText("  ");
        for (int i = 0; i < refusals.length; i++) {
            click(sheet.findViewById(R.id.tvInquire));
            assertEquals(refusals[i], toast());
            if (i < fields.length) ((EditText) sheet.findViewById(fields[i])).setText("5");
        }
        assertTrue(sheet.isShowing());
        ShipperOrderListForm form = new ShipperOrderListForm();
        form.setType("0");
        assertEquals(order, call(api().shipperOrder(Utils.getMap(), token(SHIPPER[0], SHIPPER[1]), form)).getList().get(0).getOrderCode());
    }

    @Test
    public void typingADriversNameFiltersTheOrders() {
        String code = release("大米");
        take(code, DRIVER);
        DriverAddForm driver = new DriverAddForm();
        driver.setUserName("2050000007");
        driver.setPassword("777777");
        driver.setName("王司机");
        driver.setPhone("2050000007");
        call(api().driverAddVo(Utils.getMap(), driver));
        take(code, new String[]{"2050000007", "777777"});
        ShipperActivity home = login(SHIPPER[0], SHIPPER[1], ShipperActivity.class);
        RecyclerView list = list(home, 1, "Steward");
        waitUntil(() -> data(list).size() == 2);
        String[] typed = {"王", "陈司", "李"};
        String[] shown = {"王司机(2050000007)", "陈司机(2050000005)", home.getString(R.string.no_data)};
        for (int i = 0; i < typed.length; i++) {
            type(home, R.id.etDriverName, typed[i]);
            String expected = shown[i];
            waitUntil(() -> data(list).size() == (expected.endsWith(")") ? 1 : 0) && texts(laidOut(list, 0)).contains(expected));
        }
    }

    // ---------------------------------------------------------------- outbound records

    @Test
    public void theRecordsShowTheShipmentWithItsWeightsAndPhotos() throws IOException {
        String order = take(release("大米"), DRIVER);
        ship(order, "30", upload("a.png", "b.png"));
        ShipperOutboundRecordsActivity records = openRecords(login(SHIPPER[0], SHIPPER[1], ShipperActivity.class));
        click(row(records.findViewById(R.id.recycler_view), 0).findViewById(R.id.llDetailsProgress));
        ShipperOutboundRecordDetailsActivity details = next(records, ShipperOutboundRecordDetailsActivity.class);
        assertEquals(order, text(details, R.id.tvOrderCode));
        assertEquals("10吨|40吨|30吨", text(details, R.id.tvEmptyNumber, R.id.tvTotalNumber, R.id.tvNumber));
        assertEquals("张发货|陈司机", text(details, R.id.tvconsignerName, R.id.tvDriverName));
        RecyclerView photos = details.findViewById(R.id.recycler_view);
        assertEquals(2, photos.getAdapter().getItemCount());
        click(row(photos, 1).findViewById(R.id.image));
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing() && texts(browser.getWindow().getDecorView()).contains("2/2"));
        browser.dismiss();
        click(details.findViewById(R.id.ibLeft));
        assertTrue(details.isFinishing());
    }

    @Test
    public void theFilterSheetNarrowsTheRecordsAndResets() {
        String rice = release("大米"), corn = release("玉米");
        ship(take(rice, DRIVER), "30", "x.png");
        ship(take(corn, DRIVER), "20", "y.png");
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
        assertEquals("请选择开始时间", toast());
        for (int id : new int[]{R.id.tvStartingTime, R.id.tvEndTime}) {
            click(sheet.findViewById(id));
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), records.getString(android.R.string.ok));
        }
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + "|" + today, text(sheet.getWindow().getDecorView(), R.id.tvStartingTime, R.id.tvEndTime));
        ((EditText) sheet.findViewById(R.id.etOrderCode)).setText("");
        ((EditText) sheet.findViewById(R.id.etDriverName)).setText("陈");
        click(sheet.findViewById(R.id.tvInquire));
        waitUntil(() -> data(list).size() == 2);
        sheet = filter(records);
        ((EditText) sheet.findViewById(R.id.etDriverName)).setText("王");
        click(sheet.findViewById(R.id.tvInquire));
        waitUntil(() -> data(list).isEmpty() && texts(laidOut(list, 0)).equals(records.getString(R.string.no_data)));
        // reset clears the filter and lists all again, the sheet staying open
        sheet = filter(records);
        click(sheet.findViewById(R.id.tvReset));
        waitUntil(() -> data(list).size() == 2);
        assertTrue(sheet.isShowing() && text(sheet.getWindow().getDecorView(), R.id.tvStartingTime, R.id.etDriverName).equals("|"));
    }

    // ---------------------------------------------------------------- arranging, as the other roles' apps do

    private static final String[] PUBLISHER = {"2050000001", "111111"}, SHIPPER = {"2050000003", "333333"},
            DRIVER = {"2050000005", "555555"};

    private static AddReleaseForm releaseForm(String name) {
        AddReleaseForm form = new AddReleaseForm();
        form.setReleaseName(name);
        form.setDescribe("袋装");
        form.setPostAddress("万象");
        form.setPutAddress("琅勃拉邦");
        form.setMileage("380");
        form.setNumber("100");
        form.setPrice("5");
        form.setUnitId("1");
        form.setPriceUnitId("3");
        form.setConsignerIds(Collections.singletonList(1));
        form.setRecipientIds(Collections.singletonList(2));
        return form;
    }

    /** The publisher adds and releases 100 吨 at $5 naming escort 1 to ship and 2 to receive; its releaseCode. */
    private static String release(String name) {
        String token = token(PUBLISHER[0], PUBLISHER[1]);
        call(api().addRelease(Utils.getMap(), token, releaseForm(name)));
        PublisherListForm list = new PublisherListForm();
        list.setStatus("1");
        com.caltatro.logistics.entity.PublisherListEntity.ListDTO added = call(api().publisherList(Utils.getMap(), token, list)).getList().get(0);
        call(api().confirm(Utils.getMap(), token, added.getId()));
        return added.getReleaseCode();
    }

    /** The driver takes an order on the release; its orderCode. */
    private static String take(String releaseCode, String[] driver) {
        String token = token(driver[0], driver[1]);
        TakeOrdersForm form = new TakeOrdersForm();
        form.setReleaseCode(releaseCode);
        call(api().takeOrder(Utils.getMap(), token, form));
        return call(api().driverOrder(Utils.getMap(), token, new com.caltatro.logistics.entity.form.DriverOrderForm())).getList().get(0).getOrderCode();
    }

    private static DriverConfirmedForm confirmed(String orderCode) {
        DriverConfirmedForm form = new DriverConfirmedForm();
        form.setOrderCode(orderCode);
        return form;
    }

    /** An order shipped out by the shipper's app (empty 10, loaded 40+, net) with the given photo URLs. */
    private static void ship(String orderCode, String number, String files) {
        ShipperIssueForm form = new ShipperIssueForm();
        form.setOrderCode(orderCode);
        form.setEmptyNumber("10");
        form.setTotalNumber(String.valueOf(10 + Integer.parseInt(number)));
        form.setNumber(number);
        form.setFiles(files);
        call(api().deliveryVO(Utils.getMap(), token(SHIPPER[0], SHIPPER[1]), form));
    }

    private static String upload(String... names) throws IOException {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        for (String name : names) parts.put("file\";filename=\"" + name, RequestBody.create(MediaType.parse("image/*"), photo(name)));
        return TextUtils.join(",", RxHttp.getInstance().getUpLoadSyncServer().upLoadFiles(parts).blockingFirst().getUrl());
    }

    private static List<ShipperOutboundRecordsEntity.ListDTO> records(ShipperOutboundRecordsForm form) {
        form.setType("0");
        return call(api().outReleaseLists(Utils.getMap(), token(SHIPPER[0], SHIPPER[1]), form)).getList();
    }

    /** A small image file in the app's cache dir, as PictureSelector leaves a compressed pick. */
    private static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---------------------------------------------------------------- driving the screens

    /** Taps the picker's add cell and answers the PictureSelector screen it starts as the library does. */
    private static void pickPhotos(Activity activity, Dialog sheet, String... names) throws IOException {
        RecyclerView grid = (RecyclerView) ((ViewGroup) sheet.findViewById(R.id.picker_view)).getChildAt(0);
        click(((ViewGroup) laidOut(grid, grid.getAdapter().getItemCount() - 1)).getChildAt(0));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), picker.intent.getComponent().getClassName());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            File file = photo(names[i]);
            LocalMedia media = new LocalMedia();
            media.setId(100 + i);
            media.setPath("content://media/external/images/media/" + (100 + i));
            media.setRealPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            media.setMimeType("image/png");
            media.setFileName(names[i]);
            media.setSize(file.length());
            picked.add(media);
        }
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        assertEquals(names.length + 1, grid.getAdapter().getItemCount());
    }

    private static ShipperIssueActivity openIssue(ShipperActivity home, String orderCode) {
        View row = row(list(home, 1, "Steward"), 0);
        assertTrue(texts(row).contains(orderCode));
        click(row.findViewById(R.id.llDetailsProgress));
        ShipperIssueActivity issue = next(home, ShipperIssueActivity.class);
        assertEquals(orderCode, text(issue, R.id.tvOrderCode));
        return issue;
    }

    /** My tab: the shipper's name and phone, and the records entry. */
    private static ShipperOutboundRecordsActivity openRecords(ShipperActivity home) {
        tab(home, 2);
        View my = home.getSupportFragmentManager().findFragmentByTag("Message").getView();
        assertEquals("张发货|2050000003", text(my, R.id.tvName, R.id.tvPhone));
        click(my.findViewById(R.id.llOrderProgress));
        ShipperOutboundRecordsActivity records = next(home, ShipperOutboundRecordsActivity.class);
        return records;
    }

    private static Dialog filter(Activity records) {
        click(records.findViewById(R.id.ibScreen));
        return ShadowDialog.getLatestDialog();
    }

    private static void tab(FragmentActivity home, int index) {
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(FragmentActivity home, int index, String tag) {
        tab(home, index);
        return home.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycler_view);
    }

    /** The row at the position once the list holds it, as laid out on screen. */
    private static View row(RecyclerView list, int position) {
        waitUntil(() -> data(list).size() > position);
        return laidOut(list, position);
    }

    private static List<?> data(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }


    /** What the list shows once the calls under way are answered (R.string.no_data: the empty view). */
    private static String shown(RecyclerView list) {
        settle();
        return texts(laidOut(list, 0));
    }

    /** The item view at the position (frames run on the main looper's clock). */
    private static View laidOut(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    private static String text(Activity activity, int... ids) {
        return text(activity.getWindow().getDecorView(), ids);
    }

    /** The texts of the views with these ids, joined by "|". */
    private static String text(View root, int... ids) {
        List<String> parts = new ArrayList<>();
        for (int id : ids) parts.add(((TextView) root.findViewById(id)).getText().toString());
        return TextUtils.join("|", parts);
    }

    /** The texts shown in a view tree, in order, joined by "|". */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> parts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() == View.VISIBLE && !texts(child).isEmpty()) parts.add(texts(child));
        }
        return TextUtils.join("|", parts);
    }

    private static void clickText(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            click(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            clickText(((ViewGroup) root).getChildAt(i), label);
        }
    }
}
