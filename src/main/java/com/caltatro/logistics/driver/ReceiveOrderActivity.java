/*
 * Shows one released order to a driver and lets the driver take it. initMember reads the order
 * passed in the launching intent and calls setData, which fills every bound text view and keeps
 * the order's release code in a field. Tapping tvSave calls takeOrder, which sends that code to
 * the server through RxHttp and, on success, moves on to DriverOrderActivity and closes this
 * screen. Tapping ibLeft closes the screen without sending anything. The view fields are filled by
 * ReceiveOrderActivity_ViewBinding before initMember can use them.
 */
package com.caltatro.logistics.driver;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.DriverListEntity;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.TakeOrdersForm;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

public class ReceiveOrderActivity extends BaseActivity {


    private DriverListEntity.ListDTO listDTO;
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
    @BindView(R.id.tvOrderCode)
    TextView tvOrderCode;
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
    private String releaseCode,priceUnitStr;
    private String total,prices;

    /**
     * Hides the base title bar, so the layout's own ibLeft button is the only back control handled
     * here.
     */
    @Override
    public void setLayout() {
        setContentView(R.layout.activity_order_receive);
        hideTitleBar();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void initMember() {
        listDTO = new DriverListEntity.ListDTO();
        // The launching intent must carry a DriverListEntity.ListDTO under the key "listDTO",
        // because setData calls its getters without checking for null.
        listDTO = (DriverListEntity.ListDTO) getIntent().getSerializableExtra("listDTO");
        setData();
    }


    /**
     * A single handler serves both bound ids and picks the action by the id of the tapped view.
     */
    @OnClick({R.id.ibLeft,R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.tvSave:
                takeOrder();
                break;
        }
    }

    private void setData(){
        releaseCode = listDTO.getReleaseCode();
        priceUnitStr = listDTO.getPriceUnitName();
        // Both amounts are built by putting the string from Utils.getPriceStr for the order's
        // price-unit name in front of the raw value from the DTO.
        total = Utils.getPriceStr(priceUnitStr) + listDTO.getTotal();
        prices = Utils.getPriceStr(priceUnitStr) + listDTO.getPrice();
        tvPostAddress.setText(listDTO.getPostAddress());
        tvPutAddress.setText(listDTO.getPutAddress());
        tvTotal.setText(prices);
        tvOrderCode.setText(listDTO.getReleaseCode());
        tvReleaseName.setText(listDTO.getReleaseName());
        tvDescribe.setText(listDTO.getDescribe());
        // The remaining count and the unit name are joined with no separator between them.
        tvNumber.setText(listDTO.getSurNumber() + listDTO.getUnitName());
        tvPriceStr.setText(prices);
        tvTotalAll.setText(total);
        tvMileage.setText(listDTO.getMileage() + "KM");
        // Clearing both strings first makes each call rebuild the contact text rather than add to
        // what an earlier call left.
        consigner = "";
        recipient = "";
        // Each consigner adds one "name(phone)" entry plus a newline. For example, A with 111 and
        // B with 222 give "A(111)\nB(222)\n", and an empty list leaves the view blank.
        for (int i = 0; i < listDTO.getConsignerList().size(); i++) {
            consigner = consigner + listDTO.getConsignerList().get(i).getName() + "("
                    + listDTO.getConsignerList().get(i).getPhone() + ")" + "\n";
        }

        for (int j = 0; j < listDTO.getRecipientList().size(); j++) {
            recipient = recipient + listDTO.getRecipientList().get(j).getName() + "("
                    + listDTO.getRecipientList().get(j).getPhone() + ")" + "\n";
        }
        tvConsignerName.setText(consigner);
        tvRecipientName.setText(recipient);
    }
        /**
         * Scratch text for the contact lists; only setData writes these.
         */
        private String consigner = "";
        private String recipient = "";

    /**
     * releaseCode is only filled by setData, so this must not run before initMember.
     */
    private void takeOrder(){
        TakeOrdersForm takeOrdersForm = new TakeOrdersForm();
        takeOrdersForm.setReleaseCode(releaseCode);
        // The request sends the map from Utils.getMap and the token from CommonUtils.getToken
        // along with the form, and the result is delivered to a ProgressObserver tied to this
        // activity.
        RxHttp.getInstance().getSyncServer()
                .takeOrder(Utils.getMap(), CommonUtils.getToken(), takeOrdersForm)
                .compose(RxSchedulers.<SussessEntity>observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this) {
                    @Override
                    public void onSuccess(SussessEntity body) {
                        // Opens the driver's order screen and then finishes this one, so going
                        // back does not return to an order already taken.
                        Utils.gotoActivity(ReceiveOrderActivity.this, DriverOrderActivity.class, null, null);
                        Log.e("grage","成功");
                        ReceiveOrderActivity.this.finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // On failure the server message is logged and shown as a long toast, and
                        // the screen stays open so the driver can tap tvSave again.
                        Log.e("grage",errorMsg);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }
}
