/*
 * Shows a release's remaining quantity, price and total from intent extras and sends a restock
 * quantity for it. initMember fills the read-only views once. A tap on save runs addNum, which
 * checks the typed number, posts it with the release id, and closes the screen only on success.
 */
package com.caltatro.logistics.publisher;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.AddNumForm;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

/**
 * 补货: adds quantity to an ongoing release. HomePageFragment passes the release's id, remaining
 * quantity ("number"), price, total, unitName and priceUnitName as String extras.
 */
public class AddStockActivity extends BaseActivity {
    @BindView(R.id.tvNumber)
    TextView tvNumber;//当前剩余数量
    @BindView(R.id.tvPrice)
    TextView tvPrice;//单价
    @BindView(R.id.tvTotal)
    TextView tvTotal;//总价
    @BindView(R.id.etNumber)
    EditText etNumber;//补货数量
    @BindView(R.id.tvUnitName)
    TextView tvUnitName;
    /**
     * initMember replaces this with the "id" extra, which is sent unchanged as the form's id.
     */
    private String id = "";

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_add_stock);
        hideTitleBar();
    }

    @Override
    public void initMember() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // A missing unit becomes an empty string, so a quantity of "5" with no unit shows as "5"
        // rather than with "null" appended.
        String unitName = StringUtils.null2Length0(intent.getStringExtra("unitName"));
        // The currency sign goes in front of the amount, as in the release list.
        String priceStr = Utils.getPriceStr(intent.getStringExtra("priceUnitName"));
        // Quantity and unit are joined with no space, e.g. "5" and "吨" give "5吨".
        tvNumber.setText(intent.getStringExtra("number") + unitName);
        tvPrice.setText(priceStr + intent.getStringExtra("price"));
        tvTotal.setText(priceStr + intent.getStringExtra("total"));
        tvUnitName.setText(unitName);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

    }

    @OnClick({R.id.ibLeft, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.tvSave:
                addNum();
                break;
        }
    }

    /**
     * 补货：releaseInfo/numberAdd. The screen closes only after the server accepts.
     */
    private void addNum() {
        String number = etNumber.getText().toString().trim();
        // Blank, unparsable or non-positive input is refused before anything is sent.
        double add;
        try {
            // Parsing only validates the input. For example, "2.5" passes, while "", "abc", "0"
            // and "-1" all end at the toast below.
            add = Double.parseDouble(number);
        } catch (NumberFormatException e) {
            add = 0;
        }
        if (add <= 0) {
            ToastUtils.showLong(R.string.add_stock_hint);
            return;
        }
        AddNumForm form = new AddNumForm();
        form.setId(id);
        // The trimmed text is sent, not the parsed double, so "2.50" reaches the server as typed.
        form.setNumber(number);
        RxHttp.getInstance().getSyncServer().addNum(Utils.getMap(), CommonUtils.getToken(), form)
                .compose(RxSchedulers.observableIO2Main(this))
                .subscribe(new ProgressObserver<SussessEntity>(this) {
                    @Override
                    public void onSuccess(SussessEntity result) {
                        ToastUtils.showLong(R.string.submitted_successfully);
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The screen stays open on failure so the user can correct the number and
                        // save again.
                        Log.e("grage", errorMsg);
                        ToastUtils.showLong(errorMsg);
                    }
                });
    }
}
