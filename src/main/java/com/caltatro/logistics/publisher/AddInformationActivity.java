/*
 * Collects a freight listing and posts it to the server. It loads the unit options at creation,
 * fills the unit labels and the two price-unit radio labels, and lets the user change the unit in
 * a bottom wheel dialog. Two text watchers keep number, price and their product in fields and in
 * the total view. Senders and receivers are picked in DeliveryMemberActivity, and the checked
 * people come back through onNewIntent, where their ids go into the shared AddReleaseForm. Save
 * copies the remaining fields into that same form, sends it, and closes on success.
 */
package com.caltatro.logistics.publisher;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.PublisherListEntity;
import com.caltatro.logistics.entity.ReleaseUnitsEntity;
import com.caltatro.logistics.entity.ShipperPerListEntity;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.AddReleaseForm;
import com.caltatro.logistics.my.DeliveryMemberActivity;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class AddInformationActivity extends BaseActivity {
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.tvStartingName)
    TextView tvStartingName;
    @BindView(R.id.tvEndName)
    TextView tvEndName;
    @BindView(R.id.etPostAddress)
    EditText etPostAddress;
    @BindView(R.id.etReleaseName)
    EditText etReleaseName;
    @BindView(R.id.etDescribe)
    EditText etDescribe;
    @BindView(R.id.tvUnitId)
    TextView tvUnitId;
    @BindView(R.id.rbLo)
    RadioButton rbLo;
    @BindView(R.id.rbUs)
    RadioButton rbUs;
    @BindView(R.id.etTotaLCost)
    TextView etTotaLCost;
    /**
     * These fields are filled only by the watchers below and are what save sends. If a field was
     * never edited, its value stays at the default 0.0.
     */
    private double number,price,total;
    /** What the watchers parse: digits with an optional sign and point, such as "-3", "3." or ".5". */
    private static final String NUMBER = "-?(\\d+\\.?\\d*|\\.\\d+)";
    @BindView(R.id.tvUnitId1)
    TextView tvUnitId1;
    @BindView(R.id.etMileage)
    EditText etMileage;
    private List<ReleaseUnitsEntity.GoodsUnitsListDTO> goodsUnitsListDTOList;
    private ShipperPerListEntity listDTO;
    private ReleaseUnitsEntity.GoodsUnitsListDTO goodsUnitsListDTO;
    private PublisherListEntity.ListDTO publisherListEntity;
    /**
     * Display text of the chosen senders, as one "name(phone)" line per person.
     */
    private  String  consigner = "";
    private String recipient = "";
    private String postAddress = "";
    private String releaseName = "";
    private String describe = "";
    /**
     * Value of the chosen goods unit. It stays empty until the units load, and it is sent as the
     * listing's unit.
     */
    private String unitId = "";
    private String priceUnitId = "";
    private String mileage = "";
    /**
     * Built once and kept for the activity's life. onNewIntent sets the id lists on it, and
     * addRelease sets everything else just before sending.
     */
    private AddReleaseForm addReleaseForm;
    @BindView(R.id.etPutAddres)
    EditText etPutAddres;
    private String putAddress = "";
    private List<Integer> consignerIds;
    private List<Integer> recipientIds;
    @Override
    public void initMember() {
        publisherListEntity = new PublisherListEntity.ListDTO();
        addReleaseForm = new AddReleaseForm();
        consignerIds = new ArrayList<>();
        recipientIds= new ArrayList<>();
        goodsUnitsListDTOList = new ArrayList<>();
        goodsUnitsListDTO = new ReleaseUnitsEntity.GoodsUnitsListDTO();
        // Units are requested at creation. Until they arrive, the unit picker asks for them again.
        getData();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        listDTO = new ShipperPerListEntity();
        listDTO = (ShipperPerListEntity)intent.getSerializableExtra("user");
        // The first entry's type decides which side the returned list is for: 0 is senders,
        // anything else is receivers. Only that side is reset, so picking senders again replaces
        // the old senders and keeps the receivers.
        if(listDTO.getList().get(0).getType() == 0){
            consigner = "";
            if(consignerIds != null)
            consignerIds.clear();
        }else {
            recipient = "";
            if(recipientIds != null)
            recipientIds.clear();
        }
        for (int i = 0;i < listDTO.getList().size();i++){
            if(listDTO.getList().get(0).getType() == 0){
                if(listDTO.getList().get(i).isCheck()){
                    // Only checked entries are kept. For example, two checked people A with phone
                    // 111 and B with phone 222 give "A(111)\nB(222)\n", and their ids are added in
                    // the same order.
                    consigner +=listDTO.getList().get(i).getName()+"(" +listDTO.getList().get(i).getPhone()+")" +"\n";
                    consignerIds.add(listDTO.getList().get(i).getId());
                }
                tvStartingName.setText(consigner);
            }else {
                if(listDTO.getList().get(i).isCheck()){
                    recipient += listDTO.getList().get(i).getName()+"("+listDTO.getList().get(i).getPhone()+ ")" +"\n";
                    recipientIds.add(listDTO.getList().get(i).getId());
                }
                tvEndName.setText(recipient);

            }
        }
        // Both lists are set each time. The side left alone keeps its earlier contents.
        addReleaseForm.setConsignerIds(consignerIds);
        addReleaseForm.setRecipientIds(recipientIds);
    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_add_information);
        hideTitleBar();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Both watchers run the same calculation, so editing either field updates the total.
            // An empty field, or one not yet a number such as "." or "-", counts as 0. For example,
            // number 3 and price 2.5 show "7.5".
            @Override
            public void afterTextChanged(Editable s) {
                // matches needs the whole text to fit NUMBER. For example, "1e3" gives 0 even
                // though parseDouble would accept it.
                if(etNumber.getText().toString().matches(NUMBER)){
                    number = Double.parseDouble(etNumber.getText().toString());
                }else {
                    number = 0;
                }
                if(etPrice.getText().toString().matches(NUMBER)){
                    price = Double.parseDouble(etPrice.getText().toString());
                }else {
                    price = 0;
                }
                total = number * price;
                // The total shows the double as text, so number 2 and price 3 display "6.0".
                etTotaLCost.setText(""+total);
            }
        });

        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(etNumber.getText().toString().matches(NUMBER)){
                    number = Double.parseDouble(etNumber.getText().toString());
                }else {
                    number = 0;
                }
                if(etPrice.getText().toString().matches(NUMBER)){
                    price = Double.parseDouble(etPrice.getText().toString());
                }else {
                    price = 0;
                }
                total = number * price;
                etTotaLCost.setText(""+total);

            }
        });
    }

    @OnClick({R.id.ibLeft, R.id.imgStarting ,R.id.imgEnd, R.id.tvSave,R.id.llUnit})
    public void onClick(View view) {
        // The intent is built for every tap but used only by the two picker buttons. The "type"
        // extra tells the picker which side is wanted, and "class" names this screen.
        Intent intent = new Intent(AddInformationActivity.this, DeliveryMemberActivity.class);
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.llUnit:
                selectUnit(tvUnitId);
                break;
            case R.id.imgStarting:
                intent.putExtra("type",0);
                intent.putExtra("class","AddInformationActivity");
                startActivity(intent);
                break;
            case R.id.imgEnd:
                intent.putExtra("type",1);
                intent.putExtra("class","AddInformationActivity");
                startActivity(intent);
                break;
            case R.id.tvSave:
                addRelease();
                break;

        }
    }
    private void getData(){
        RxHttp.getInstance().getSyncServer().releaseUnits(Utils.getMap(),CommonUtils.getToken())
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<ReleaseUnitsEntity>(this) {
                    @Override
                    public void onSuccess(ReleaseUnitsEntity result) {
                        goodsUnitsListDTOList = result.getGoodsUnitsList();
                        // The first unit becomes the default, both in the two labels and in
                        // unitId, so a listing saved without opening the dialog still carries a
                        // unit.
                        goodsUnitsListDTO = goodsUnitsListDTOList.get(0);
                        unitId = goodsUnitsListDTO.getValue();
                        tvUnitId.setText(goodsUnitsListDTO.getLabel());
                        tvUnitId1.setText("/" + goodsUnitsListDTO.getLabel());
                        unitId = goodsUnitsListDTO.getValue();
                        // The radio labels come from the first two amount units. addRelease maps
                        // rbUs to "3" and any other state to "2".
                        rbLo.setText(result.getAmountUnitsList().get(0).getLabel());
                        rbUs.setText(result.getAmountUnitsList().get(1).getLabel());
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage",errorMsg);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }

    private void selectUnit(TextView textView) {
        // Until the units have loaded, a tap asks for them again.
        if (Utils.isListEmpty(goodsUnitsListDTOList)) {
            getData();
            return;
        }
        // The wheel shows the labels in list order, so a wheel index maps directly to an entry of
        // goodsUnitsListDTOList.
        List<String> unitLabels = goodsUnitsListDTOList.stream().map(ReleaseUnitsEntity.GoodsUnitsListDTO::getLabel)
                .collect(Collectors.toList());


        new XXDialog(this, R.layout.dialog_select_custom_time) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView title = holder.getView(R.id.tv_title);
                title.setText(R.string.select_units);
                WheelView wheelInfo = holder.getView(R.id.wheel_info);
                wheelInfo.setCyclic(false);
                // The selection is reset to the first unit each time the dialog is built.
                // Confirming without scrolling therefore takes the first unit, whatever was picked
                // before.
                goodsUnitsListDTO = goodsUnitsListDTOList.get(0);
                wheelInfo.setAdapter(new ArrayWheelAdapter<>(unitLabels));
                wheelInfo.setTextColorCenter(Color.parseColor("#55C369"));
                wheelInfo.setTextColorOut(Color.parseColor("#99797979"));
                wheelInfo.setDividerColor(Color.TRANSPARENT);
                wheelInfo.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        goodsUnitsListDTO = goodsUnitsListDTOList.get(index);
                    }
                });

                holder.setOnClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                });
                holder.setOnClick(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only confirming changes the chosen unit. Cancel leaves unitId and both
                        // labels as they were.
                        dismiss();
                        textView.setText(goodsUnitsListDTO.getLabel());
                        tvUnitId1.setText("/" + goodsUnitsListDTO.getLabel());
                        unitId = goodsUnitsListDTO.getValue();
                    }
                });
            }
        }.fromBottom().backgroundLight(0.2).fullWidth().showDialog();
    }

    private void addRelease(){
        // The text fields are read at save time. Blank fields go out as empty strings, because
        // nothing is checked before sending.
        describe =etDescribe.getText().toString();
        postAddress= etPostAddress.getText().toString();
        releaseName= etReleaseName.getText().toString();
        putAddress =  etPutAddres.getText().toString();
        mileage =  etMileage.getText().toString();
        describe = etDescribe.getText().toString();
        if(rbUs.isChecked()){
            priceUnitId = "3";
        }else {
            priceUnitId = "2";
        }
        // Price and number come from the watcher fields and are turned into text. For example, a
        // typed "3" is sent as "3.0".
        addReleaseForm.setPrice(""+price);
        addReleaseForm.setDescribe(describe);
        addReleaseForm.setMileage(mileage);
        addReleaseForm.setNumber(""+number);
        addReleaseForm.setPostAddress(postAddress);
        addReleaseForm.setPutAddress(putAddress);
        addReleaseForm.setPriceUnitId(priceUnitId);
        addReleaseForm.setReleaseName(releaseName);
        addReleaseForm.setUnitId(unitId);


        // The activity closes only on success. On failure the form and the picked people stay in
        // place for another try.
        RxHttp.getInstance().getSyncServer().addRelease(Utils.getMap(),CommonUtils.getToken(),addReleaseForm)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this) {
                    @Override
                    public void onSuccess(SussessEntity result) {
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        Log.e("grage",errorMsg);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }
}
