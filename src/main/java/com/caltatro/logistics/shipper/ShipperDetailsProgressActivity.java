/*
 * Shows one shipping order passed in through the intent as a ListDTO: addresses, prices,
 * quantities, contacts, a circular progress value and three lists of entries with license, name,
 * phone and number. initMember reads the extra, wires the RecyclerView to a ShipperOngoingAdapter
 * and calls setData, which fills the views and loads the in-progress entries first. onClick
 * switches between the in-progress, completed and confirmed lists by restyling the three tab views
 * and rebuilding the shared ongoingListEntities list from the chosen DTO list. The fields are
 * filled by ButterKnife bindings, so the views must be bound before initMember runs.
 */
package com.caltatro.logistics.shipper;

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
import com.caltatro.logistics.entity.ShipperListEntity;
import com.caltatro.logistics.util.Utils;
import com.caltatro.logistics.widget.CustomCircleProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 托运订单的详情
 */

public class ShipperDetailsProgressActivity extends BaseActivity {

    @BindView(R.id.llOrderAcceptanceProgress)
    LinearLayout llOrderAcceptanceProgress;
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
    @BindView(R.id.am_progressbar)
    CustomCircleProgressBar am_progressbar;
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
    @BindView(R.id.tvSurNumber)
    TextView tvSurNumber;
    @BindView(R.id.tvOutNumber)
    TextView tvOutNumber;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tvReleaseCode)
    TextView tvReleaseCode;

    //适配器
    private ShipperOngoingAdapter adapter;
    //列表的每一项
    private ShipperListEntity.ListDTO listDTO;
    //托运之中
    private List<ShipperListEntity.ListDTO.OngoingListDTO> ongoingListDTOS;
    //托运完成的
    private List<ShipperListEntity.ListDTO.DoneListDTO> doneListDTOS;
    //确认提货的
    private List<ShipperListEntity.ListDTO.ConfirmedListDTO> confirmedListDTOS;

    /**
     * The single list handed to the adapter; after setData it holds the in-progress rows, and each
     * tab click clears and refills it with the chosen tab's rows.
     */
    private List<OngoingListEntity> ongoingListEntities;
    /**
     * Scratch reference; a new instance is made for every row, so rows already added are not
     * overwritten.
     */
    private OngoingListEntity ongoingListEntity;
    //进度条
    private float progress;
    private String priceUnitStr;
    private String prices;
    private String total;

    /**
     * Rebuilt in setData as newline-separated "name(phone)" lines and reset to empty first, so a
     * repeated call does not append to old text.
     */
    private String consigner = "";
    private String recipient = "";

    /**
     * Remaining and in-transit quantities, converted to Double so they can feed the progress
     * ratio; num is their sum.
     */
    private Double surNumber;
    private Double outNumber;
    private String unitName;
    private Double num;

    @Override
    public void initMember() {
        listDTO = new ShipperListEntity.ListDTO();
        doneListDTOS = new ArrayList<>();
        ongoingListDTOS = new ArrayList<>();
        confirmedListDTOS = new ArrayList<>();
        ongoingListEntities = new ArrayList<>();
        ongoingListEntity = new OngoingListEntity();

        // Replaces the instance created above; if the "listDTO" extra is absent this becomes null
        // and setData throws a NullPointerException on its first getter.
        listDTO = (ShipperListEntity.ListDTO) getIntent().getSerializableExtra("listDTO");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter starts with an empty list; setData gives it rows only when the order has
        // in-progress entries.
        adapter = new ShipperOngoingAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // setData needs both listDTO and the adapter, so it runs last.
        setData();
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_shipper_details_progress);
        hideTitleBar();
        // Resets the ring to zero before setData sets the real value.
        am_progressbar.setProgress(0, "");
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

    private void setData() {
        priceUnitStr = listDTO.getPriceUnitName();
        unitName = listDTO.getUnitName();
        // Both amounts are the string Utils.getPriceStr returns for the price unit followed by the
        // raw value; tvTotal and tvPriceStr both show the unit price, tvTotalAll shows the total.
        total = Utils.getPriceStr(priceUnitStr) + listDTO.getTotal();
        prices = Utils.getPriceStr(priceUnitStr) + listDTO.getPrice();
        tvPostAddress.setText(listDTO.getPostAddress());
        tvPutAddress.setText(listDTO.getPutAddress());

        tvTotal.setText(prices);

        tvReleaseName.setText(listDTO.getReleaseName());
        tvReleaseCode.setText(listDTO.getReleaseCode());

        tvDescribe.setText(listDTO.getDescribe());
        // tvNumber shows the remaining quantity as received, while tvSurNumber below shows its
        // Double form.
        tvNumber.setText(listDTO.getSurNumber() + unitName);
        tvPriceStr.setText(prices);
        tvTotalAll.setText(total);
        tvMileage.setText(listDTO.getMileage() + "KM");
        consigner = "";
        recipient = "";
        // Each contact adds one "name(phone)" line ending in a newline, so two consigners give
        // "A(1)\nB(2)\n"; an empty list leaves the text empty.
        for (int i = 0; i < listDTO.getConsignerList().size(); i++) {
            consigner += listDTO.getConsignerList().get(i).getName() + "(" + listDTO.getConsignerList().get(i).getPhone() + ")" + "\n";
        }
        for (int i = 0; i < listDTO.getRecipientList().size(); i++) {
            recipient += listDTO.getRecipientList().get(i).getName() + "(" + listDTO.getRecipientList().get(i).getPhone() + ")" + "\n";
        }
        tvConsignerName.setText(consigner);
        tvRecipientName.setText(recipient);
        //未运送的数量
        surNumber = Double.valueOf(listDTO.getSurNumber());
        //在运输中的数量
        outNumber = Double.valueOf(listDTO.getOutNumber());
        // Double.toString writes whole numbers with ".0", so a quantity of 30 shows as "30.0"
        // followed by unitName.
        tvSurNumber.setText(surNumber + unitName);
        tvOutNumber.setText(outNumber + unitName);

        // Only a positive in-transit quantity gives a proportional value; otherwise the ring is
        // set to the fixed value 1.
        if (outNumber > 0) {
            //未运送的数量+在运输中的数量
            num = surNumber + outNumber;
            //进度条
            progress = (float) (outNumber / num * 360);
            am_progressbar.setProgress(progress, "");
        } else {
            am_progressbar.setProgress(1, "");
        }

        ongoingListDTOS = listDTO.getOngoingList();
        doneListDTOS = listDTO.getDoneList();
        confirmedListDTOS = listDTO.getConfirmedList();

        // A null or empty list leaves the counter at "0" and the adapter empty.
        if (ongoingListDTOS != null && ongoingListDTOS.size() > 0) {
            tvInProgress.setText(ongoingListDTOS.size() + "");
            for (int i = 0; i < ongoingListDTOS.size(); i++) {
                ongoingListEntity = new OngoingListEntity();
                ongoingListEntity.setId(ongoingListDTOS.get(i).getId());
                ongoingListEntity.setLicense(ongoingListDTOS.get(i).getLicense());
                ongoingListEntity.setName(ongoingListDTOS.get(i).getName());
                ongoingListEntity.setNumber(ongoingListDTOS.get(i).getNumber());
                ongoingListEntity.setPhone(ongoingListDTOS.get(i).getPhone());
                ongoingListEntity.setUserId(ongoingListDTOS.get(i).getUserId());
                // ongoingListEntities was just created in initMember and is empty here, so after
                // this loop it holds exactly the in-progress rows.
                ongoingListEntities.add(ongoingListEntity);
            }
            adapter.setNewInstance(ongoingListEntities);
        } else {
            tvInProgress.setText("0");
        }

        // The completed and confirmed lists only set their counters here; their rows are built
        // when their tab is clicked.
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

    @OnClick({R.id.ibLeft, R.id.llInProgress, R.id.llCompleted, R.id.llConfirmed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                // ibLeft closes the screen.
                finish();
                break;
            case R.id.llInProgress:
                // The chosen tab gets the white-blue background and highlighted text colours and
                // the other two turn grey; each case repeats this pattern for its own tab.
                llInProgress.setBackground(getResources().getDrawable(R.drawable.white_blue_bg_20));
                llCompleted.setBackground(getResources().getDrawable(R.drawable.grey_c_bg_20));
                llConfirmed.setBackground(getResources().getDrawable(R.drawable.grey_c_bg_20));
                inProgress.setTextColor(getResources().getColor(R.color.color_font_58D1E0));
                completed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                confirmed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                tvInProgress.setTextColor(getResources().getColor(R.color.color_font_FF0000));
                tvCompleted.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                tvConfirmed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                // Clearing first makes the list show only this tab's rows; the null check in the
                // loop condition leaves it empty when the DTO list is missing.
                ongoingListEntities.clear();
                for (int i = 0; ongoingListDTOS != null && i < ongoingListDTOS.size(); i++) {
                    // Copies the six fields into a fresh OngoingListEntity, so entries from all
                    // three DTO lists share one row type in the adapter.
                    ongoingListEntity = new OngoingListEntity();
                    ongoingListEntity.setId(ongoingListDTOS.get(i).getId());
                    ongoingListEntity.setLicense(ongoingListDTOS.get(i).getLicense());
                    ongoingListEntity.setName(ongoingListDTOS.get(i).getName());
                    ongoingListEntity.setNumber(ongoingListDTOS.get(i).getNumber());
                    ongoingListEntity.setPhone(ongoingListDTOS.get(i).getPhone());
                    ongoingListEntity.setUserId(ongoingListDTOS.get(i).getUserId());
                    ongoingListEntities.add(ongoingListEntity);
                }
                // Hands over the refilled list and then forces a full redraw.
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
