/*
 * Calls the app's utility and library entry points directly from a host activity or the
 * application context, one component per test. The components covered are downloads from the API's
 * file path, the socket against a local echo peer, and sound playback on Robolectric's media
 * player. The rest are bar chart setup, the date-range and filter dialogs, the picture selector
 * launch, the picture grid and base64 file conversion. Asynchronous results are collected into
 * lists by listeners and polled with waitUntil. Dialogs are reached through ShadowDialog's latest
 * dialog, so each is read right after the call that opens it.
 */
package com.caltatro.logistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caltatro.common.rx.download.DownloadListener;
import com.caltatro.common.rx.download.RxDown;
import com.caltatro.logistics.util.BarChartUtils;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.CycleSelector;
import com.caltatro.logistics.util.FilteDialog;
import com.caltatro.logistics.util.PictureSelectorUtil;
import com.caltatro.logistics.widget.ninegridview.NineGridView;
import com.caltatro.logistics.widget.recorder.MediaManager;
import com.caltatro.socket.SocketListener;
import com.caltatro.socket.SocketManage;
import com.caltatro.stub.EchoPeer;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The app's public calls that no screen reaches, each called as its signature offers. */
public class PublicCallsTest extends AppTest {

    @Test
    public void downApkFileStreamsAServedFileToTheAppsFilesWithProgress() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Events are stored as strings in a synchronized list because the callbacks may arrive off
        // the test thread.
        List<String> heard = Collections.synchronizedList(new ArrayList<>());
        DownloadListener listener = new DownloadListener() {
            public void onStart() { heard.add("start"); }
            public void onProgress(int progress) { heard.add("progress " + progress); }
            public void onFinish(String path) { heard.add(path); }
            public void onError(String error) { heard.add("error " + error); }
        };
        RxDown.getInstance().downApkFile(app, baseUrl() + "file/files/readme.txt", listener);
        // The finish path is absolute, so a last entry starting with / marks the end; more than
        // two entries means start and progress came first.
        waitUntil(() -> heard.size() > 2 && heard.get(heard.size() - 1).startsWith("/"));
        assertEquals("start", heard.get(0));
        // The last progress report before finishing is 100.
        assertEquals("progress 100", heard.get(heard.size() - 2));
        File file = new File(heard.get(heard.size() - 1));
        // The file is saved in the app's external files directory.
        assertEquals(app.getExternalFilesDir(null), file.getParentFile());
        assertEquals("Files kept by the API server stand-in are served back under /file/files/<name>.",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // a file the server does not have is reported as an error
        heard.clear();
        RxDown.getInstance().downApkFile(app, baseUrl() + "file/files/missing.apk", listener);
        // Exactly one entry: a missing file yields the error alone, with no start reported before
        // it.
        waitUntil(() -> heard.size() == 1 && heard.get(0).startsWith("error "));
    }

    @Test
    public void socketSendsAMessageAndHearsTheEchoOnTheMainThread() throws Exception {
        // Port 0 lets the echo peer take any free port. That port is written into the address
        // property before connect is called.
        System.setProperty("logistics.socket.address", "127.0.0.1:" + EchoPeer.start(0));
        List<String> heard = new ArrayList<>();
        SocketManage socket = SocketManage.getInstance();
        socket.setSocketListener(new SocketListener() {
            // Each callback records whether it ran on the main looper, so the expected entries end
            // in true.
            public void connectSuccess() { heard.add("connected " + (Looper.myLooper() == Looper.getMainLooper())); }
            public void connectError() { heard.add("error"); }
            public void receiveManage(String value) { heard.add(value + " " + (Looper.myLooper() == Looper.getMainLooper())); }
        });
        socket.connect();
        waitUntil(() -> heard.contains("connected true"));
        // The peer echoes the same text back.
        socket.sendStrSocket("出库 LA-1234");
        waitUntil(() -> heard.contains("出库 LA-1234 true"));
        socket.disSocket();
        // once closed, a send fails and the listener hears of it
        socket.sendStrSocket("again");
        waitUntil(() -> heard.contains("error"));
        // Exact equality also proves there were no extra events, such as a second connect or an
        // error before the close.
        assertEquals(Arrays.asList("connected true", "出库 LA-1234 true", "error"), heard);
    }

    @Test
    public void mediaManagerPlaysPausesResumesAndReleasesASound() throws Exception {
        File wav = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beep.wav");
        // A 44-byte header plus 8000 data bytes.
        ByteBuffer b = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN); // 1 s of 8 kHz 8-bit mono
        // A RIFF header in little endian. The chunk size is 36 + 8000 = 8036, and a 16-byte fmt
        // chunk packs format 1 and one channel into one int. Sample rate and byte rate are both
        // 8000, block align is 1 with 8 bits per sample, and then come 8000 zero data bytes.
        b.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16).putInt(0x10001).putInt(8000).putInt(8000)
                .putInt(0x80001).put("data".getBytes()).putInt(8000);
        Files.write(wav.toPath(), b.array());
        // Robolectric's player needs the media registered: a 1000 ms duration and no preparation
        // delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(wav.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));

        MediaPlayer[] finished = new MediaPlayer[1];
        MediaManager.playSound(wav.getPath(), mp -> finished[0] = mp);
        // Idling for exactly the duration lets playback complete, so the completion listener hands
        // back the player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        MediaPlayer player = finished[0];
        assertNotNull("played to the end", player);

        // The second play passes no listener, yet the checks below use the player from the first
        // play, so playSound reuses that player.
        MediaManager.playSound(wav.getPath(), null);
        boolean playing = player.isPlaying();
        MediaManager.pause();
        boolean paused = !player.isPlaying();
        MediaManager.resume();
        assertTrue(playing && paused && player.isPlaying());
        // a duration probe after a pause loads the probed file; resume does not start it
        MediaManager.pause();
        // The probe returns the registered 1000 ms.
        assertEquals(1000, MediaManager.getSoundDuration(wav.getPath()));
        MediaManager.resume();
        assertFalse("a probe drops the pause", player.isPlaying());
        MediaManager.release();
        // Release leaves the player in the END state.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    private static List<BarEntry> bars(float... heights) {
        List<BarEntry> bars = new ArrayList<>();
        // X starts at 1, so the first bar group sits at day 1.
        for (int i = 0; i < heights.length; i++) bars.add(new BarEntry(i + 1, heights[i]));
        return bars;
    }

    @Test
    public void barChartUtilsSetsUpTheAxesGroupedDataAndLimitLines() {
        BarChart chart = new BarChart(RuntimeEnvironment.getApplication());
        // The assertions below show this leaves touch and the right axis off.
        BarChartUtils.initChart(chart, true, true, false);
        BarChartUtils.setXAxis(chart, 3, 3, 0);
        XAxis x = chart.getXAxis();
        assertTrue(x.isEnabled() && chart.getAxisLeft().isEnabled() && x.getPosition() == XAxis.XAxisPosition.BOTTOM);
        assertFalse(chart.getAxisRight().isEnabled() || chart.isTouchEnabled());
        // The left axis starts at 0 in steps of 1; the x axis spans 1 to 4 for the three days.
        assertEquals("0.0 1.0 1.0 4.0", chart.getAxisLeft().getAxisMinimum() + " " + chart.getAxisLeft().getGranularity() + " "
                + x.getAxisMinimum() + " " + x.getAxisMaximum());

        List<String> dates = Arrays.asList("12-01", "12-02", "12-03");
        List<String> labels = Arrays.asList("出库", "入库");
        List<String> colors = Arrays.asList("#35C9DC", "#E69376");
        // Two data sets, one per label and colour, each with one bar per date.
        BarChartUtils.notifyDataSetChanged(chart, dates, labels, colors, bars(5, 8, 2), bars(4, 6, 9));
        BarData data = chart.getData();
        assertEquals("2 入库", data.getDataSetCount() + " " + ((BarDataSet) data.getDataSets().get(1)).getLabel());
        // each day's pair of bars fills one x unit from 1, centred under the day's label
        for (int day = 0; day < 3; day++) {
            float centre = (data.getDataSets().get(0).getValues().get(day).getX() + data.getDataSets().get(1).getValues().get(day).getX()) / 2;
            // For day 0 the two bars' x values average to 1.5, halfway across the unit from 1 to
            // 2.
            assertEquals(day + 1.5f, centre, 1e-5);
            assertEquals(dates.get(day), x.getValueFormatter().getFormattedValue(centre));
        }
        // Axis labels are centred, and x = 4.5, past the last day, formats as empty.
        assertTrue(x.isCenterAxisLabelsEnabled() && x.getValueFormatter().getFormattedValue(4.5f).isEmpty());

        // new values go into the same sets; the limit lines follow the new range and do not stack
        BarChartUtils.notifyDataSetChanged(chart, dates, labels, colors, bars(1, 2, 3), bars(3, 2, 12));
        // The same BarData object is kept.
        assertSame(data, chart.getData());
        BarChartUtils.unitSetBChart(chart, "高", "低");
        // Called twice to check that the limit lines are replaced rather than added.
        BarChartUtils.unitSetBChart(chart, "高", "低");
        List<LimitLine> lines = chart.getAxisLeft().getLimitLines();
        // The new values range from 1 to 12; the lines sit at 0.99 with the first label and at
        // 13.0 with the second.
        assertEquals("2 0.99 高 13.0 低", lines.size() + " " + lines.get(0).getLimit() + " " + lines.get(0).getLabel() + " "
                + lines.get(1).getLimit() + " " + lines.get(1).getLabel());
        BarChartUtils.showNoDataText(chart);
        // The no-data call clears the chart's data.
        assertNull(chart.getData());
    }

    @Test
    public void cycleSelectorOffersTodayAWeekAndAMonthAndChecksTheRange() {
        Activity activity = host();
        List<String> chosen = new ArrayList<>();
        // Each listener call is recorded as start, end and whether it was confirmed.
        CycleSelector.OnSelectListener listener = (start, end, confirmed) -> chosen.add(start + " " + end + " " + confirmed);
        CycleSelector.getInstance().selectCycle(activity, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView start = dialog.findViewById(R.id.cycle_day_tv_start_day);
        TextView end = dialog.findViewById(R.id.cycle_day_tv_end_day);
        LocalDate today = LocalDate.now();
        // The dialog opens with today at both ends.
        assertEquals(today + " " + today, start.getText() + " " + end.getText());
        click(dialog.findViewById(R.id.cycle_day_tv_week));
        // A week ends six days on, a seven-day span counting today.
        assertEquals(today + " " + today.plusDays(6), start.getText() + " " + end.getText());
        click(dialog.findViewById(R.id.cycle_day_tv_month));
        // A month ends on the same day next month.
        assertEquals(today + " " + today.plusMonths(1), start.getText() + " " + end.getText());

        // a start after the end is refused and the dialog stays; cancel hands back the dates unconfirmed
        LocalDate later = today.plusMonths(2);
        ((DatePicker) dialog.findViewById(R.id.cycle_dp_start)).updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        // The start was moved two months on (DatePicker months are zero-based, hence the minus
        // one), so it now lies after the end.
        click(dialog.findViewById(R.id.tv_ok));
        assertEquals("结束时间不能小于开始时间", toast());
        // A refused range produces no listener call.
        assertTrue(dialog.isShowing() && chosen.isEmpty());
        click(dialog.findViewById(R.id.tv_cancel));
        // Cancel still reports the picked dates, with false.
        assertEquals(later + " " + today.plusMonths(1) + " false", chosen.get(0));

        CycleSelector.getInstance().selectCycle(activity, listener);
        dialog = ShadowDialog.getLatestDialog();
        // Today resets both ends.
        click(dialog.findViewById(R.id.cycle_day_tv_nowday));
        click(dialog.findViewById(R.id.tv_ok));
        // Confirm reports true and dismisses the dialog.
        assertEquals(today + " " + today + " true", chosen.get(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void filterSheetPutsEachPickedDateInTheTappedFieldAndResetClearsTheFields() {
        Activity activity = host();
        // The activity is passed both as context and as the second argument, with the app's filter
        // sheet layout.
        new FilteDialog().filterDialog(activity, activity, R.layout.dialog_filter_select);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView start = sheet.findViewById(R.id.tvStartingTime);
        TextView end = sheet.findViewById(R.id.tvEndTime);
        String today = LocalDate.now().toString();
        click(start);
        // The date picker is its own dialog, shown over the sheet.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker != sheet && picker.isShowing());
        click(withText(picker.getWindow().getDecorView(), activity.getString(android.R.string.ok)));
        // OK without changing the date keeps the picker's default, today, and fills only the
        // tapped field.
        assertEquals(today + "|", start.getText() + "|" + end.getText());
        click(end);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(android.R.string.ok)));
        assertEquals(today + "|" + today, start.getText() + "|" + end.getText());
        TextView code = sheet.findViewById(R.id.etOrderCode);
        code.setText("DD1");
        click(sheet.findViewById(R.id.tvReset));
        // Reset clears both dates and the code.
        assertEquals("||", start.getText() + "|" + end.getText() + "|" + code.getText());
        click(sheet.findViewById(R.id.tvInquire));
        // Inquire dismisses the sheet.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void showVideoStartsPictureSelectorsVideoPicker() {
        Activity activity = host();
        PictureSelectorUtil.showVideo(activity, 3, true);
        // The selector is started for a result with request code 1.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName() + " 1", started.intent.getComponent().getClassName() + " " + started.requestCode);
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        // The config singleton holds video mode, a maximum of 3 and the camera option on.
        assertTrue(config.chooseMode == PictureMimeType.ofVideo() && config.maxSelectNum == 3 && config.isCamera);
    }

    @Test
    public void nineGridShowsThePicturesAndOpensTheBrowserAtTheTappedOne() {
        Activity activity = host();
        NineGridView grid = new NineGridView(activity, null);
        // Three comma-separated URLs give one child view per picture.
        String pics = baseUrl() + "file/files/a.jpg," + baseUrl() + "file/files/b.jpg," + baseUrl() + "file/files/c.jpg";
        CommonUtils.showNineGridPics(activity, pics, grid);
        assertEquals(3, grid.getChildCount());
        // Taps the second picture.
        click(grid.getChildAt(1));
        Dialog browser = ShadowDialog.getLatestDialog();
        assertTrue(browser.isShowing());
        ViewPager pages = (ViewPager) ((ViewGroup) ((ViewGroup) browser.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The browser pages through all three pictures and opens at index 1.
        assertEquals("3 1", pages.getAdapter().getCount() + " " + pages.getCurrentItem());
    }

    @Test
    public void base64FilesRoundTrip() throws Exception {
        byte[] bytes = new byte[3000];
        // The byte pattern i × 7 wraps modulo 256 and covers many values. Since 3000 is a multiple
        // of 3, the encoded text needs no padding.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 7);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "voice.mp3");
        Files.write(file.toPath(), bytes);
        String base64 = CommonUtils.fileToBase64(file);
        // The MIME decoder ignores line breaks, so the check holds whether or not the encoder
        // wraps lines.
        assertArrayEquals(bytes, java.util.Base64.getMimeDecoder().decode(base64));
        File back = CommonUtils.base64ToFile(base64);
        // base64ToFile writes a new file whose bytes match the original.
        assertArrayEquals(bytes, Files.readAllBytes(back.toPath()));
    }
}
