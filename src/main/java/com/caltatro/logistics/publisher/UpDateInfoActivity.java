/*
 * Edits a release passed in as the "listDTO" extra and saves it back to the server. initMember
 * copies the release into the edit texts and into shared state (number, price, unitId, id and the
 * consigner and recipient ID lists), then requests the goods-unit and amount-unit lists. Watchers
 * on the number and price fields keep the shown total current. onNewIntent replaces the consigners
 * or recipients chosen in the member screen, and the unit dialog changes unitId. The save tap
 * reads the edit texts and that state into an UpDateReleaseForm, posts it with the token, and
 * closes the screen on success.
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
import com.blankj.utilcode.util.StringUtils;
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
import com.caltatro.logistics.entity.form.UpDateReleaseForm;
import com.caltatro.logistics.my.DeliveryMemberActivity;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;
import com.renrilix.xxdialog.DialogViewHolder;
import com.renrilix.xxdialog.XXDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The fields below are shared by setData, the watchers, onNewIntent, the unit dialog and
 * updateRelease, which reads them when saving.
 */
public class UpDateInfoActivity extends BaseActivity {
    @BindView(R.id.tvStartingName)
    TextView tvStartingName;
    @BindView(R.id.tvEndName)
    TextView tvEndName;
    @BindView(R.id.etPostAddress)
    EditText etPostAddress;
    @BindView(R.id.etPutAddres)
    EditText etPutAddres;
    @BindView(R.id.etReleaseName)
    EditText etReleaseName;
    @BindView(R.id.etDescribe)
    EditText etDescribe;
    @BindView(R.id.etNumber)
    EditText etNumber;
    @BindView(R.id.etPrice)
    EditText etPrice;
    @BindView(R.id.etTotaLCost)
    TextView etTotaLCost;
    /**
     * The release being edited; the empty instance created in initMember is replaced by the intent
     * extra before setData reads it.
     */
    private PublisherListEntity.ListDTO publisherListEntity;
    /**
     * Set only in onNewIntent, from the "user" extra.
     */
    private ShipperPerListEntity listDTO;
    @BindView(R.id.tvUnitId)
    TextView tvUnitId;//获取的文字
    /**
     * Unit highlighted in the dialog wheel; it reaches unitId only when OK is tapped.
     */
    private ReleaseUnitsEntity.GoodsUnitsListDTO goodsUnitsListDTO;
    /**
     * Empty until getData succeeds; selectUnit treats an empty list as not loaded and requests it
     * again.
     */
    private List<ReleaseUnitsEntity.GoodsUnitsListDTO> goodsUnitsListDTOList;
    @BindView(R.id.etMileage)
    EditText etMileage;
    @BindView(R.id.rbUs)
    RadioButton rbUs;
    @BindView(R.id.rbLo)
    RadioButton rbLo;
    @BindView(R.id.tvUnitId1)
    TextView tvUnitId1;//几斤/斤
    private AddReleaseForm addReleaseForm;
    /**
     * Sent by updateRelease; setData and onNewIntent give it the member ID lists, and the other
     * fields are set just before sending.
     */
    private UpDateReleaseForm upDateReleaseForm;
    /**
     * Rebuilt by setData from the release and by onNewIntent from the checked entries of the
     * "user" extra.
     */
    private List<Integer> consignerIds;//发货人id
    private List<Integer> recipientIds;//收货人id

    private String consigner = "";//发货人
    private String recipient = "";//收货人
    private String describe = "";//描述
    /**
     * Unit value sent on save: the release's own unit, the first server unit when that is empty,
     * or the dialog's choice.
     */
    private String unitId = "";//发货单位
    private String priceUnitId = "";//价格单位
    private String status = "";
    /**
     * The release's ID, sent with the update.
     */
    private String id = "";
    /**
     * Parsed values of the number and price fields; total is only shown, never sent.
     */
    private double number;//数量
    private double price;//价格
    private double total;//总价
    /** What the watchers parse: digits with an optional sign and point, such as "-3", "3." or ".5". */
    private static final String NUMBER = "-?(\\d+\\.?\\d*|\\.\\d+)";

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_up_date_info);
        hideTitleBar();
    }

    @Override
    public void initMember() {
        publisherListEntity = new PublisherListEntity.ListDTO();
        addReleaseForm = new AddReleaseForm();
        upDateReleaseForm = new UpDateReleaseForm();
        consignerIds = new ArrayList<>();
        recipientIds = new ArrayList<>();
        goodsUnitsListDTOList = new ArrayList<>();
        goodsUnitsListDTO = new ReleaseUnitsEntity.GoodsUnitsListDTO();


        Intent intent = getIntent();
        // The caller must put a release under this key; setData reads it without a null check.
        publisherListEntity = (PublisherListEntity.ListDTO) intent.getSerializableExtra("listDTO");
        status = intent.getStringExtra("status");
        // setData fills the release's own unit; getData's reply keeps it (it defaults only an
        // empty unit).
        getData();
        setData();
    }

    private void setData() {
        id = publisherListEntity.getId();
        etPostAddress.setText(publisherListEntity.getPostAddress());
        etPutAddres.setText(publisherListEntity.getPutAddress());
        etReleaseName.setText(publisherListEntity.getReleaseName());
        etDescribe.setText(publisherListEntity.getDescribe());
        etNumber.setText(publisherListEntity.getNumber() + "");
        // The watchers are added later (setListener), so the values a save sends are set here too.
        number = Double.parseDouble(publisherListEntity.getNumber());
        price = Double.parseDouble(publisherListEntity.getPrice());
        tvUnitId.setText(publisherListEntity.getUnitName());
        // A price unit name equal to this label checks rbLo; any other name checks rbUs.
        if (publisherListEntity.getPriceUnitName().equals("老挝币")) {
            rbLo.setChecked(true);
        } else {
            rbUs.setChecked(true);
        }
        etPrice.setText(publisherListEntity.getPrice() + "");
        etTotaLCost.setText(publisherListEntity.getTotal() + "");//总价直接文本设置，无需转换类型
        etMileage.setText(publisherListEntity.getMileage() + "");
        unitId = publisherListEntity.getUnitId();
        // Reset before appending, so calling setData again does not double the names or IDs.
        consigner = "";
        recipient = "";
        consignerIds.clear();
        recipientIds.clear();
        for (int i = 0; i < publisherListEntity.getConsignerList().size(); i++) {
            // Each member adds a line "name(phone)\n"; two consigners A with phone 1 and B with
            // phone 2 give "A(1)\nB(2)\n".
            consigner += publisherListEntity.getConsignerList().get(i).getName()
                    + "(" + publisherListEntity.getConsignerList().get(i).getPhone() + ")" + "\n";
            consignerIds.add(publisherListEntity.getConsignerList().get(i).getId());
        }
        for (int i = 0; i < publisherListEntity.getRecipientList().size(); i++) {
            recipient += publisherListEntity.getRecipientList().get(i).getName() +
                    "(" + publisherListEntity.getRecipientList().get(i).getPhone() + ")" + "\n";
            recipientIds.add(publisherListEntity.getRecipientList().get(i).getId());
        }
        tvStartingName.setText(consigner);
        tvEndName.setText(recipient);
        upDateReleaseForm.setConsignerIds(consignerIds);
        upDateReleaseForm.setRecipientIds(recipientIds);

    }

    @Override
    public void setHandler() {

    }

    /**
     * Handles the member list: the first entry's type decides whether consigners (0) or recipients
     * (any other value) are replaced, and only that side's text and ID list are rebuilt.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        listDTO = new ShipperPerListEntity();
        // The extra must hold a non-empty list, since the side is read from entry 0.
        listDTO = (ShipperPerListEntity) intent.getSerializableExtra("user");

        if (listDTO.getList().get(0).getType() == 0) {//发货人
            //发货人清空
            consigner = "";
            if (consignerIds != null) {
                consignerIds.clear();
                upDateReleaseForm.getConsignerIds().clear();
            }
        } else {
            recipient = "";
            if (recipientIds != null) {
                recipientIds.clear();
                upDateReleaseForm.getRecipientIds().clear();
            }
        }
        // Every entry is filed under entry 0's side, and only checked entries are added. Example:
        // A checked, B not, C checked gives "A(pa)\nC(pc)\n" and the IDs of A and C; the text view
        // is rewritten on each pass and ends with the full text.
        for (int i = 0; i < listDTO.getList().size(); i++) {
            if (listDTO.getList().get(0).getType() == 0) {
                if (listDTO.getList().get(i).isCheck()) {
                    consigner += listDTO.getList().get(i).getName() + "(" + listDTO.getList().get(i).getPhone() + ")\n";
                    consignerIds.add(listDTO.getList().get(i).getId());
                }
                tvStartingName.setText(consigner);
            } else {
                if (listDTO.getList().get(i).isCheck()) {
                    recipient += listDTO.getList().get(i).getName() + "(" + listDTO.getList().get(i).getPhone() + ")\n";
                    recipientIds.add(listDTO.getList().get(i).getId());
                }
                tvEndName.setText(recipient);
            }
        }
        // Both lists are written back, so the side not picked keeps what it had.
        upDateReleaseForm.setConsignerIds(consignerIds);
        upDateReleaseForm.setRecipientIds(recipientIds);
        addReleaseForm.setConsignerIds(consignerIds);
        addReleaseForm.setRecipientIds(recipientIds);
    }

    @Override
    public void setListener() {
        // Both watchers run the same code and re-read both fields, so editing either one refreshes
        // the total from the current text.
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text not yet a number, such as "", "." or "-", counts as 0. Example: number "3"
                // and price "2.5" give total 7.5. Number "3" and price "2" give "6.0", since the
                // double is concatenated.
                if (etNumber.getText().toString().matches(NUMBER)) {
                    number = Double.parseDouble(etNumber.getText().toString());
                } else {
                    number = 0;
                }
                if (etPrice.getText().toString().matches(NUMBER)) {
                    price = Double.parseDouble(etPrice.getText().toString());
                } else {
                    price = 0;
                }
                total = number * price;
                // The total is shown as double text, such as "7.5", without rounding.
                etTotaLCost.setText(total + "");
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
            public void afterTextChanged(Editable editable) {
                // Text NUMBER rejects, such as "1e3" or "1,5", also counts as 0.
                if (etNumber.getText().toString().matches(NUMBER)) {
                    number = Double.parseDouble(etNumber.getText().toString());
                } else {
                    number = 0;
                }
                if (etPrice.getText().toString().matches(NUMBER)) {
                    price = Double.parseDouble(etPrice.getText().toString());
                } else {
                    price = 0;
                }
                total = number * price;
                etTotaLCost.setText(total + "");
            }
        });
    }

    /**
     * Dispatches the four bound clicks: the unit row and save act here, and the two icons open the
     * member picker.
     */
    @OnClick({R.id.imgStarting, R.id.imgEnd, R.id.tvSave, R.id.llUnit})
    public void onClick(View v) {
        // The intent is only used by the two member pickers. "type" 0 asks for consigners
        // and 1 for recipients, matching the type checked in onNewIntent.
        Intent intent = new Intent(UpDateInfoActivity.this, DeliveryMemberActivity.class);
        switch (v.getId()) {
            case R.id.llUnit:
                // The chosen label is written into tvUnitId.
                selectUnit(tvUnitId);
                break;
            case R.id.tvSave://保存修改
                updateRelease();
                break;
            case R.id.imgStarting:
                intent.putExtra("type", 0);
                intent.putExtra("class", "UpDateInfoActivity");
                // onNewIntent reads the chosen members from the "user" extra.
                startActivity(intent);
                break;
            case R.id.imgEnd:
                intent.putExtra("type", 1);
                intent.putExtra("class", "UpDateInfoActivity");
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取发货单位
     */
    private void getData() {
        // Requests the goods-unit and amount-unit lists with the shared query map and the token.
        RxHttp.getInstance().getSyncServer().releaseUnits(Utils.getMap(), CommonUtils.getToken())
                .compose(RxSchedulers.observableIO2Main(UpDateInfoActivity.this)).subscribe(new ProgressObserver<ReleaseUnitsEntity>(UpDateInfoActivity.this) {
            @Override
            public void onSuccess(ReleaseUnitsEntity releaseUnitsEntity) {
                // The release keeps its own unit; only a release without one takes the first entry.
                goodsUnitsListDTOList = releaseUnitsEntity.getGoodsUnitsList();
                if (StringUtils.isEmpty(unitId)) {
                    // Needs at least one unit when the release has none.
                    goodsUnitsListDTO = goodsUnitsListDTOList.get(0);
                    unitId = goodsUnitsListDTO.getValue();
                    tvUnitId.setText(goodsUnitsListDTO.getLabel());
                }
                // The suffix follows whatever label tvUnitId now shows; label "X" gives "/X".
                tvUnitId1.setText("/" + tvUnitId.getText());

                // The amount-unit list must have at least two entries: entry 0 labels rbLo and
                // entry 1 labels rbUs, which updateRelease maps to price unit "2" and "3".
                rbLo.setText(releaseUnitsEntity.getAmountUnitsList().get(0).getLabel());
                rbUs.setText(releaseUnitsEntity.getAmountUnitsList().get(1).getLabel());

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.e("grage", errorMsg);
                // If no load has succeeded yet, the list stays empty and the next unit tap
                // requests it again.
                ToastUtils.showLong(errorMsg);
            }
        });


    }


    /**
     * 发货单位弹窗
     */
    private void selectUnit(TextView textView) {
        // No dialog opens until the unit list has loaded; a tap before that asks for it again.
        if (Utils.isListEmpty(goodsUnitsListDTOList)) {
            getData();
            return;
        }
        // Labels keep list order, so a wheel index is also an index into goodsUnitsListDTOList, as
        // onItemSelected relies on.
        List<String> unitLabels = goodsUnitsListDTOList.stream().map(ReleaseUnitsEntity.GoodsUnitsListDTO::getLabel).collect(Collectors.toList());
        new XXDialog(this, R.layout.dialog_select_custom_time) {
            @Override
            public void convert(DialogViewHolder holder) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                tvTitle.setText(R.string.select_units);
                WheelView wheelView = holder.getView(R.id.wheel_info);
                wheelView.setCyclic(false);
                // Reset on each opening, so OK without scrolling applies the first unit.
                goodsUnitsListDTO = goodsUnitsListDTOList.get(0);
                wheelView.setAdapter(new ArrayWheelAdapter<>(unitLabels));
                wheelView.setTextColorCenter(Color.parseColor("#55C369"));
                wheelView.setTextColorOut(Color.parseColor("#99797979"));
                wheelView.setDividerColor(Color.TRANSPARENT);

                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int i) {
                        // Changes only the highlighted entry; nothing visible changes until OK.
                        goodsUnitsListDTO = goodsUnitsListDTOList.get(i);
                    }
                });

                holder.setOnClick(R.id.tv_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                // Only OK applies the choice: the label, the "/label" suffix and unitId change
                // together, and cancel leaves all three as they were.
                holder.setOnClick(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        textView.setText(goodsUnitsListDTO.getLabel());
                        tvUnitId1.setText("/" + goodsUnitsListDTO.getLabel());
                        unitId = goodsUnitsListDTO.getValue();
                    }
                });
            }
        }.fromBottom().backgroundLight(0.2).fullWidth().showDialog();
    }

    /**
     * Builds the update from the edit texts plus the stored number, price, unit and member IDs,
     * then posts it.
     */
    private void updateRelease() {
        describe = etDescribe.getText().toString();
        String postAddress = etPostAddress.getText().toString();
        String releaseName = etReleaseName.getText().toString();
        String putAddress = etPutAddres.getText().toString();
        String mileage = etMileage.getText().toString();
        describe = etDescribe.getText().toString();
        //价格单位：选中 rbUs 为 3，否则为 2
        if (rbUs.isChecked()) {
            priceUnitId = "3";
        } else {
            priceUnitId = "2";
        }
        // Price and number come from the fields setData and the text watchers fill, not from the
        // edit texts.
        upDateReleaseForm.setPrice(price + "");
        upDateReleaseForm.setDescribe(describe);
        upDateReleaseForm.setMileage(mileage);
        upDateReleaseForm.setNumber(number + "");
        upDateReleaseForm.setPostAddress(postAddress);
        upDateReleaseForm.setPutAddress(putAddress);
        upDateReleaseForm.setPriceUnitId(priceUnitId);
        upDateReleaseForm.setReleaseName(releaseName);
        upDateReleaseForm.setUnitId(unitId);
        upDateReleaseForm.setId(id);
        // Success closes the screen; on failure it stays open with the message shown, so the user
        // can edit and save again.
        RxHttp.getInstance().getSyncServer().updateRelease(Utils.getMap(), CommonUtils.getToken(), upDateReleaseForm).compose(RxSchedulers.observableIO2Main(UpDateInfoActivity.this)).subscribe(new ProgressObserver<SussessEntity>(UpDateInfoActivity.this) {
            @Override
            public void onSuccess(SussessEntity result) {
                finish();
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                Log.e("grage", errorMsg);
                ToastUtils.showLong(errorMsg);
            }
        });
    }
}
