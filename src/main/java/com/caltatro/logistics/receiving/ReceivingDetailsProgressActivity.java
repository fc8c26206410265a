/*
 * Shows the details of one order received as a serialized ShipperListEntity.ListDTO under the
 * intent extra "listDto". It fills address, price, contact and quantity fields, and draws a ring
 * whose sweep shows how much of the load has been delivered. It also lists vehicle and driver rows
 * for one of three status groups: in progress, completed or confirmed. initMember reads the extra,
 * creates the lists and the adapter, and then calls setData, so the views bound in setLayout must
 * already exist. setData shows the in-progress group first. onClick restyles the three group
 * headers and refills the shared ongoingListEntities list from the tapped group.
 */
package com.caltatro.logistics.receiving;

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
import com.caltatro.logistics.entity.ShipperListEntity;
import com.caltatro.logistics.shipper.ShipperOngoingAdapter;
import com.caltatro.logistics.util.Utils;
import com.caltatro.logistics.widget.CustomCircleProgressBar;

import java.util.ArrayList;
import java.util.List;

public class ReceivingDetailsProgressActivity extends BaseActivity {



    @BindView(R.id.llOrderAcceptanceProgress)
    LinearLayout llOrderAcceptanceProgress;//订货等候中详情入口

    @BindView(R.id.llInProgress)
    LinearLayout llInProgress;//进行中
    @BindView(R.id.tvInProgress)
    TextView tvInProgress;//进行中
    @BindView(R.id.inProgress)
    TextView inProgress;

    @BindView(R.id.llCompleted)
    LinearLayout llCompleted;//已完成
    @BindView(R.id.completed)
    TextView completed;
    @BindView(R.id.tvCompleted)
    TextView tvCompleted;//已完成

    @BindView(R.id.llConfirmed)
    LinearLayout llConfirmed;//已确认
    @BindView(R.id.tvConfirmed)
    TextView tvConfirmed;//已确认
    @BindView(R.id.confirmed)
    TextView confirmed;

    @BindView(R.id.am_progressbar)//环形
    CustomCircleProgressBar am_progressbar;//环形比例

    @BindView(R.id.tvPostAddress)
    TextView tvPostAddress;//上货点
    @BindView(R.id.tvReleaseCode)
    TextView tvReleaseCode;//订单编码
    @BindView(R.id.tvConsignerName)
    TextView tvConsignerName;//发货人姓名（电话）
    @BindView(R.id.tvPutAddress)
    TextView tvPutAddress;//卸货点
    @BindView(R.id.tvRecipientName)
    TextView tvRecipientName;//收货人
    @BindView(R.id.tvTotal)
    TextView tvTotal;//订舱总价
    @BindView(R.id.tvReleaseName)
    TextView tvReleaseName;//托运单号
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;//备注

    @BindView(R.id.tvNumber)
    TextView tvNumber;//货物数量
    @BindView(R.id.tvPriceStr)
    TextView tvPriceStr;//运费总价
    @BindView(R.id.tvTotalAll)
    TextView tvTotalAll;//总价
    @BindView(R.id.tvMileage)
    TextView tvMileage;//运输里程

    @BindView(R.id.tvSurNumber)
    TextView tvSurNumber;//剩余数量
    @BindView(R.id.tvOutNumber)
    TextView tvOutNumber;//已送达数量

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;//订单列表

    /**
     * Rebuilt from scratch in setData by appending one "name(phone)" line per consigner.
     */
    private String consigner="";//发货人（姓名+电话）
    private String recipient="";//收货人（姓名+电话）
    private String priceUnitStr;//价格单位
    private String unitName;//数量单位
    private String total;
    private String prices;
    private ShipperOngoingAdapter adapter;
    /**
     * Sweep angle in degrees from 0 to 360, not a percentage.
     */
    private float progress;//比例
    /**
     * Remaining plus delivered quantity, used as the denominator of the ring ratio.
     */
    private Double num;//实时总量
    private Double surNumber;//剩余数量
    private Double outNumber;//送达数量

    private List<ShipperListEntity.ListDTO.DoneListDTO> doneListDTOS;//已完成
    private List<ShipperListEntity.ListDTO.OngoingListDTO> ongoingListDTOS;//进行中
    private List<ShipperListEntity.ListDTO.ConfirmedListDTO> confirmedListDTOS;//已确认
    /**
     * One list instance reused for every group; it is cleared and refilled in onClick rather than
     * replaced.
     */
    private List<OngoingListEntity> ongoingListEntities;//列表显示的数据
    /**
     * Scratch holder; a fresh object is assigned for each row before it is added to the list.
     */
    private OngoingListEntity ongoingListEntity;
    private ShipperListEntity.ListDTO listDTO;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_receiving_details_progress);

        hideTitleBar();
        // Starts the ring at 1, the same value setData uses when nothing has been delivered yet.
        am_progressbar.setProgress(1, "");

    }

    @Override
    public void initMember() {
        Intent intent = getIntent();
        listDTO = new ShipperListEntity.ListDTO();
        // Replaces the ListDTO created on the line above. The extra must be present, because
        // setData dereferences listDTO without a null check.
        listDTO = (ShipperListEntity.ListDTO) intent.getSerializableExtra("listDto");

        doneListDTOS = new ArrayList<>();
        ongoingListDTOS = new ArrayList<>();
        confirmedListDTOS = new ArrayList<>();

        ongoingListEntities = new ArrayList<>();
        ongoingListEntity = new OngoingListEntity();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Starts empty; setData and onClick supply rows through setNewInstance.
        adapter = new ShipperOngoingAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);

        // Runs after the recycler view and adapter are set up, because it may hand rows to the
        // adapter.
        setData();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

    private void setData(){

        priceUnitStr=listDTO.getPriceUnitName();
        unitName= listDTO.getUnitName();
        // Both strings are prefixed with the output of Utils.getPriceStr for the price unit.
        // tvTotal and tvPriceStr both show prices, while only tvTotalAll shows total.
        total =Utils.getPriceStr(priceUnitStr) + listDTO.getTotal();//总价
        prices=Utils.getPriceStr(priceUnitStr) + listDTO.getPrice();//运费总价


        tvPostAddress.setText(  listDTO.getPostAddress());//上货点
        tvPutAddress.setText(  listDTO.getPutAddress());//卸货点
        tvTotal.setText( prices);//订舱总价
        tvReleaseName.setText( listDTO.getReleaseName());//托运单号
        tvReleaseCode.setText( listDTO.getReleaseCode());//订单编码
        tvDescribe.setText( listDTO.getDescribe());//备注
        // Shows the raw remaining quantity from getSurNumber, the same figure that tvSurNumber
        // shows after conversion to Double.
        tvNumber.setText( listDTO.getSurNumber() + unitName);//货物数量
        tvPriceStr.setText( prices);//运费总价
        tvTotalAll.setText( total);//总价
        tvMileage.setText( listDTO.getMileage() + "KM");//运输里程


        consigner="";//发货人（姓名+电话）
        recipient="";//收货人（姓名+电话）
        // Each contact adds "name(phone)" plus a newline, so the text ends with a trailing line
        // break. The consigner and recipient lists must not be null.
        for(int i=0;i<listDTO.getConsignerList().size();i++){
            consigner+=( listDTO.getConsignerList().get(i).getName()+"("+listDTO.getConsignerList().get(i).getPhone()+")"+"\n");
        }
        for(int i=0;i<listDTO.getRecipientList().size();i++){
            recipient+=( listDTO.getRecipientList().get(i).getName()+"("+listDTO.getRecipientList().get(i).getPhone()+")"+"\n");
        }
        tvConsignerName.setText( consigner);//发货人姓名（电话）
        tvRecipientName.setText( recipient);//收货人（姓名+电话）

        // The values are held as Double, so the text below shows decimals; for example, 5 is shown
        // as "5.0" followed by unitName.
        surNumber=Double.valueOf( listDTO.getSurNumber());//剩余数量
        outNumber= Double.valueOf( listDTO.getOutNumber());//已送达数量
        tvSurNumber.setText(  surNumber+ unitName);//剩余数量
        tvOutNumber.setText(   outNumber+ unitName);//已送达数量

        // Example: 30 delivered and 10 remaining gives num 40 and 360 * 30 / 40 = 270 degrees.
        // When nothing is delivered, the division is skipped and the ring falls back to 1.
        if(outNumber>0){
            num=surNumber+outNumber;
            progress= (float)(360* (outNumber/num));
            am_progressbar.setProgress(progress, "");
        }else{
            am_progressbar.setProgress(1, "");
        }



        ongoingListDTOS = listDTO.getOngoingList();//进行中订单
        doneListDTOS = listDTO.getDoneList();//已完成
        confirmedListDTOS = listDTO.getConfirmedList();//已确认
        // A null or empty group shows the count "0" and leaves the adapter with its empty list.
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

                ongoingListEntities.add(ongoingListEntity);
            }
            // Passes the shared list object to the adapter; later clear() calls in onClick change
            // this same object.
            adapter.setNewInstance(ongoingListEntities);
        } else {
            tvInProgress.setText("0");
        }
        // The completed and confirmed groups are only counted here; their rows appear after their
        // header is tapped.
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

    @OnClick({
            R.id.llInProgress,R.id.llCompleted,R.id.llConfirmed,
            R.id.ibLeft
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llInProgress:
                // Each branch highlights its own header (white_blue background, 58D1E0 label,
                // FF0000 count) and greys the other two. The three branches mirror each other, so
                // any style change must be repeated in all of them.
                llInProgress.setBackground(getResources().getDrawable(R.drawable.white_blue_bg_20));
                llCompleted.setBackground(getResources().getDrawable(R.drawable.grey_c_bg_20));
                llConfirmed.setBackground(getResources().getDrawable(R.drawable.grey_c_bg_20));
                inProgress.setTextColor(getResources().getColor(R.color.color_font_58D1E0));
                completed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                confirmed.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                tvInProgress.setTextColor(getResources().getColor(R.color.color_font_FF0000));
                tvCompleted.setTextColor(getResources().getColor(R.color.color_font_cccccc));
                tvConfirmed.setTextColor(getResources().getColor(R.color.color_font_cccccc));

                // Clearing first removes the previous group's rows. The null check inside the loop
                // condition leaves the list empty when the group is null.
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
                adapter.setNewInstance(ongoingListEntities);
                // Forces a full redraw, since the adapter may receive the same list object it
                // already holds.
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
                // Completed entries are copied into the same OngoingListEntity row type, with the
                // same six fields as in-progress entries.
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
                // Confirmed entries follow the same six-field mapping.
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

            case R.id.ibLeft:
                // The header back button simply closes the screen.
                finish();
                break;

        }
    }

}
