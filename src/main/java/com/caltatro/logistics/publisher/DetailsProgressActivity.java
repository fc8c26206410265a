/*
 * Shows one shipment record passed in through the launching Intent. initMember reads the record
 * and a status string, decides which progress tabs are shown, attaches an empty
 * ShipperOngoingAdapter to the RecyclerView, then calls setData to fill the text views and load
 * the in-progress rows. The in-progress, done and confirmed lists are kept in fields so that
 * onClick can restyle the tab bar and refill the single shared ongoingListEntities list from
 * whichever list was tapped. Entries from all three lists are copied into OngoingListEntity
 * objects, so one adapter type can display any of them.
 */
package com.caltatro.logistics.publisher;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.OngoingListEntity;
import com.caltatro.logistics.entity.PublisherListEntity;
import com.caltatro.logistics.shipper.ShipperOngoingAdapter;
import com.caltatro.logistics.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class DetailsProgressActivity extends BaseActivity {
    /**
     * Each of the three header tabs (llInProgress, llCompleted, llConfirmed) pairs a label view
     * (inProgress, completed, confirmed) with a count view (tvInProgress, tvCompleted,
     * tvConfirmed), and onClick restyles them together.
     */
    @BindView(R.id.llInProgress)
    LinearLayout llInProgress;
    @BindView(R.id.tvInProgress)
    TextView tvInProgress;
    @BindView(R.id.inProgress)
    TextView inProgress;
    @BindView(R.id.llCompleted)
    LinearLayout llCompleted;
    @BindView(R.id.tvCompleted)
    TextView tvCompleted;
    @BindView(R.id.completed)
    TextView completed;
    @BindView(R.id.llConfirmed)
    LinearLayout llConfirmed;
    @BindView(R.id.tvConfirmed)
    TextView tvConfirmed;
    @BindView(R.id.confirmed)
    TextView confirmed;
    @BindView(R.id.llOrderAcceptanceProgress)
    LinearLayout llOrderAcceptanceProgress;
    @BindView(R.id.tvPostAddress)
    TextView tvPostAddress;
    @BindView(R.id.tvConsignerName)
    TextView tvConsignerName;
    @BindView(R.id.tvPutAddress)
    TextView tvPutAddress;
    @BindView(R.id.tvRecipientName)
    TextView tvRecipientName;
    @BindView(R.id.tvTotal)
    TextView tvTotal;
    @BindView(R.id.tvReleaseName)
    TextView tvReleaseName;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvPriceStr)
    TextView tvPriceStr;
    @BindView(R.id.tvTotalAll)
    TextView tvTotalAll;
    @BindView(R.id.tvMileage)
    TextView tvMileage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvReleaseCode)
    TextView tvReleaseCode;

    /**
     * This default is only a starting value; initMember replaces it with the "status" Intent extra
     * before it is read.
     */
    private String status="0";
    /**
     * The instance created in initMember is replaced by the deserialized "listDTO" extra, and
     * setData dereferences it without a check, so the launching Intent must carry it.
     */
    private PublisherListEntity.ListDTO listDTO;
    /**
     * Both strings are reset at the start of each setData call so that the loops build the text
     * from scratch.
     */
    private String consigner = "", recipient = "";
    private String unitName, prices, priceUnitStr, total;
    /**
     * These three lists are taken directly from listDTO in setData and may be null, which both
     * setData and onClick check before reading them.
     */
    private List<PublisherListEntity.ListDTO.DoneListDTO> doneListDTOS;
    private List<PublisherListEntity.ListDTO.OngoingListDTO> ongoingListDTOS;
    private List<PublisherListEntity.ListDTO.ConfirmedListDTO> confirmedListDTOS;
    private ShipperOngoingAdapter adapter;
    /**
     * This scratch reference is reassigned to a new object for every row, so each row added to the
     * list is a separate instance and earlier rows are not overwritten.
     */
    private OngoingListEntity ongoingListEntity;
    /**
     * This is the one list handed to the adapter. onClick clears and refills it in place, so it
     * always holds the rows of the most recently selected tab.
     */
    private List<OngoingListEntity> ongoingListEntities;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_details_progress);
        hideTitleBar();
    }

    @Override
    public void initMember() {
        listDTO = new PublisherListEntity.ListDTO();
        doneListDTOS = new ArrayList<>();
        ongoingListDTOS = new ArrayList<>();
        confirmedListDTOS = new ArrayList<>();
        ongoingListEntities = new ArrayList<>();
        ongoingListEntity=new OngoingListEntity();
        // The bound views must already be set here, because the status switch below writes to
        // them.
        Intent intent = getIntent();
        listDTO = (PublisherListEntity.ListDTO) intent.getSerializableExtra("listDTO");
        status = intent.getStringExtra("status");
        // The status value picks the header layout. "0" shows only the in-progress tab, relabelled
        // with the confirmed string, and keeps the other two tabs INVISIBLE so they still take up
        // space. "1" removes the whole progress block with GONE. "2" shows all three tabs. Any
        // other value leaves the visibility from the layout file.
        switch (status) {
            case "0":
                llOrderAcceptanceProgress.setVisibility(View.VISIBLE);
                llInProgress.setVisibility(View.VISIBLE);
                inProgress.setText(R.string.confirmed);
                llCompleted.setVisibility(View.INVISIBLE);
                llConfirmed.setVisibility(View.INVISIBLE);
                break;
            case "1":
                llOrderAcceptanceProgress.setVisibility(View.GONE);
                break;
            case "2":
                llOrderAcceptanceProgress.setVisibility(View.VISIBLE);
                llInProgress.setVisibility(View.VISIBLE);
                llCompleted.setVisibility(View.VISIBLE);
                llConfirmed.setVisibility(View.VISIBLE);
                break;
        }

        // The adapter is created empty and attached first, because setData, which is called last,
        // pushes rows into it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ShipperOngoingAdapter(new ArrayList<OngoingListEntity>());
        recyclerView.setAdapter(adapter);
        setData();
    }

    private void setData() {
        // 货币单位
        priceUnitStr = listDTO.getPriceUnitName();
        // 总量单位
        unitName = listDTO.getUnitName();
        // Both strings are the currency prefix from Utils.getPriceStr followed by the raw number.
        // tvTotal and tvPriceStr both show the unit price, and tvTotalAll shows the total.
        total = Utils.getPriceStr(priceUnitStr) + listDTO.getTotal();
        prices = Utils.getPriceStr(priceUnitStr) + listDTO.getPrice();
        tvPostAddress.setText(listDTO.getPostAddress());
        tvPutAddress.setText(listDTO.getPutAddress());
        tvTotal.setText(prices);
        tvReleaseName.setText(listDTO.getReleaseName());
        tvReleaseCode.setText(listDTO.getReleaseCode());
        tvDescribe.setText(listDTO.getDescribe());
        // These are plain concatenations: a remaining number of 5 with unit name "t" displays
        // "5t", and a mileage of 12 displays "12KM".
        tvNumber.setText(listDTO.getSurNumber() + unitName);
        tvPriceStr.setText(prices);
        tvTotalAll.setText(total);
        tvMileage.setText(listDTO.getMileage() + "KM");
        consigner = "";
        recipient = "";
        // Each consigner becomes one "Name(Phone)" line ending in a newline, so two entries give
        // "A(1)\nB(2)\n" with a trailing newline. An empty list leaves the text empty, and the
        // recipient loop below works the same way.
        for (int i = 0; i < listDTO.getConsignerList().size(); i++) {
            consigner = consigner + listDTO.getConsignerList().get(i).getName() + "(" + listDTO.getConsignerList().get(i).getPhone() + ")" + "\n";
        }
        for (int i = 0; i < listDTO.getRecipientList().size(); i++) {
            recipient = recipient + listDTO.getRecipientList().get(i).getName() + "(" + listDTO.getRecipientList().get(i).getPhone() + ")" + "\n";
        }
        tvConsignerName.setText(consigner);
        tvRecipientName.setText(recipient);
        // The lists are stored for onClick, which later rebuilds the adapter rows from them.
        ongoingListDTOS = listDTO.getOngoingList();
        doneListDTOS = listDTO.getDoneList();
        confirmedListDTOS = listDTO.getConfirmedList();
        // The screen starts on the in-progress tab, so its rows are loaded and its count is shown.
        // A null or empty list shows "0" and leaves the adapter with no rows.
        if (ongoingListDTOS != null && ongoingListDTOS.size() > 0) {
            tvInProgress.setText(ongoingListDTOS.size() + "");
            for (int i = 0; i < ongoingListDTOS.size(); i++) {
                // Only the six fields common to all three entry types are copied into the
                // adapter's row type.
                ongoingListEntity = new OngoingListEntity();
                ongoingListEntity.setId(ongoingListDTOS.get(i).getId());
                ongoingListEntity.setLicense(ongoingListDTOS.get(i).getLicense());
                ongoingListEntity.setName(ongoingListDTOS.get(i).getName());
                ongoingListEntity.setNumber(ongoingListDTOS.get(i).getNumber());
                ongoingListEntity.setPhone(ongoingListDTOS.get(i).getPhone());
                ongoingListEntity.setUserId(ongoingListDTOS.get(i).getUserId());
                ongoingListEntities.add(ongoingListEntity);
            }

            adapter.setNewInstance(ongoingListEntities);
        } else {
            tvInProgress.setText("0");
        }
        // The done and confirmed lists supply only their counts here; their rows are built when
        // their tab is clicked.
        if (doneListDTOS != null && doneListDTOS.size() > 0) {
            tvCompleted.setText(doneListDTOS.size() + "");
        } else {
            tvCompleted.setText("0");
        }
        if (confirmedListDTOS != null && confirmedListDTOS.size() > 0) {
            tvConfirmed.setText(confirmedListDTOS.size() + "");
        } else {
            tvConfirmed.setText("0");
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

    }

    /**
     * The back button closes the screen. A tab click highlights that tab (white_blue background,
     * 58D1E0 label, FF0000 count), greys the other two, and then swaps the list contents to that
     * tab's entries.
     */
    @OnClick({R.id.ibLeft, R.id.llInProgress, R.id.llCompleted, R.id.llConfirmed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.llInProgress:
                llInProgress.setBackground(getResources().getDrawable(R.drawable.white_blue_bg_20));
                llCompleted.setBackground(getResources().getDrawable(R.drawable.grey_c_bg_20));
                llConfirmed.setBackground(getResources().getDrawable(R.drawable.grey_c_bg_20));
                inProgress.setTextColor(getResources().getColor(R.color.color_font_58D1E0));
                completed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                confirmed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                tvInProgress.setTextColor(getResources().getColor(R.color.color_font_FF0000));
                tvCompleted.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                tvConfirmed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                // Clearing before refilling stops rows from the previous tab, or from setData,
                // from mixing in. The null check in the loop condition turns a missing list into
                // an empty display.
                ongoingListEntities.clear();
                for (int i = 0; ongoingListDTOS != null && i < ongoingListDTOS.size(); i++) {
                    ongoingListEntity = new OngoingListEntity();
                    ongoingListEntity.setId(ongoingListDTOS.get(i).getId());
                    ongoingListEntity.setLicense(ongoingListDTOS.get(i).getLicense());
                    ongoingListEntity.setName(ongoingListDTOS.get(i).getName());
                    ongoingListEntity.setNumber(ongoingListDTOS.get(i).getNumber());
                    ongoingListEntity.setPhone(ongoingListDTOS.get(i).getPhone());
                    ongoingListEntity.setUserId(ongoingListDTOS.get(i).getUserId());
                    ongoingListEntities.add(ongoingListEntity);
                }
                // The same list object is passed again after being refilled in place, and
                // notifyDataSetChanged then makes the RecyclerView redraw all of its rows.
                adapter.setNewInstance(ongoingListEntities);
                adapter.notifyDataSetChanged();
                break;
            case R.id.llCompleted:
                llInProgress.setBackground(getResources().getDrawable(R.drawable.grey_c_bg_20));
                llCompleted.setBackground(getResources().getDrawable(R.drawable.white_blue_bg_20));
                llConfirmed.setBackground(getResources().getDrawable(R.drawable.grey_c_bg_20));
                inProgress.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                completed.setTextColor(getResources().getColor(R.color.color_font_58D1E0));
                confirmed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                tvInProgress.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                tvCompleted.setTextColor(getResources().getColor(R.color.color_font_FF0000));
                tvConfirmed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                ongoingListEntities.clear();
                // These are the same steps as the in-progress tab, but the rows come from
                // doneListDTOS.
                for (int i = 0; doneListDTOS != null && i < doneListDTOS.size(); i++) {
                    ongoingListEntity = new OngoingListEntity();
                    ongoingListEntity.setId(doneListDTOS.get(i).getId());
                    ongoingListEntity.setLicense(doneListDTOS.get(i).getLicense());
                    ongoingListEntity.setName(doneListDTOS.get(i).getName());
                    ongoingListEntity.setNumber(doneListDTOS.get(i).getNumber());
                    ongoingListEntity.setPhone(doneListDTOS.get(i).getPhone());
                    ongoingListEntity.setUserId(doneListDTOS.get(i).getUserId());
                    ongoingListEntities.add(ongoingListEntity);
                }
                adapter.setNewInstance(ongoingListEntities);
                adapter.notifyDataSetChanged();
                break;
            case R.id.llConfirmed:
                llInProgress.setBackground(getResources().getDrawable(R.drawable.grey_c_bg_20));
                llCompleted.setBackground(getResources().getDrawable(R.drawable.grey_c_bg_20));
                llConfirmed.setBackground(getResources().getDrawable(R.drawable.white_blue_bg_20));
                inProgress.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                completed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                confirmed.setTextColor(getResources().getColor(R.color.color_font_58D1E0));
                tvInProgress.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                tvCompleted.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                tvConfirmed.setTextColor(getResources().getColor(R.color.color_font_FF0000));
                ongoingListEntities.clear();
                // These are the same steps again, but the rows come from confirmedListDTOS.
                for (int i = 0; confirmedListDTOS != null && i < confirmedListDTOS.size(); i++) {
                    ongoingListEntity = new OngoingListEntity();
                    ongoingListEntity.setId(confirmedListDTOS.get(i).getId());
                    ongoingListEntity.setLicense(confirmedListDTOS.get(i).getLicense());
                    ongoingListEntity.setName(confirmedListDTOS.get(i).getName());
                    ongoingListEntity.setNumber(confirmedListDTOS.get(i).getNumber());
                    ongoingListEntity.setPhone(confirmedListDTOS.get(i).getPhone());
                    ongoingListEntity.setUserId(confirmedListDTOS.get(i).getUserId());
                    ongoingListEntities.add(ongoingListEntity);
                }
                adapter.setNewInstance(ongoingListEntities);
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
