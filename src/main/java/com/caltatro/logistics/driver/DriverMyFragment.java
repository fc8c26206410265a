/*
 * Shows the signed-in driver's name and phone along with the dollar and Lao account totals, and
 * sends taps on its rows to other screens. Name and phone are read from shared preferences once in
 * initMember. The six account totals come from the server in getData, which runs on every
 * onResume. When a currency row is tapped, its settled and unsettled totals are read back from
 * their text views and passed to MyAccountActivity, so that screen gets whatever the last
 * successful fetch wrote.
 */
package com.caltatro.logistics.driver;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.caltatro.common.base.BaseFragment;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.activity.SettingActivity;
import com.caltatro.logistics.entity.AccountEntity;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

public class DriverMyFragment extends BaseFragment {
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvIReleased)
    TextView tvIReleased;
    @BindView(R.id.tvOngoing)
    TextView tvOngoing;
    @BindView(R.id.tvNotStarted)
    TextView tvNotStarted;
    @BindView(R.id.tvEnded)
    TextView tvEnded;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    private String userName;
    private String phone;
    @BindView(R.id.tvUsTotal)
    TextView tvUsTotal;
    @BindView(R.id.tvUsOverTotal)
    TextView tvUsOverTotal;
    @BindView(R.id.tvUsNotOverTotal)
    TextView tvUsNotOverTotal;
    @BindView(R.id.tvLoTotal)
    TextView tvLoTotal;
    @BindView(R.id.tvLoOverTotal)
    TextView tvLoOverTotal;
    @BindView(R.id.tvLoNotOverTotal)
    TextView tvLoNotOverTotal;

    @Override
    protected void onVisibleDo() {

    }

    @Override
    public int setRootView() {
        return R.layout.fragment_driver_my;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setLayout() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        imgHead.setBackground(drawable);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void initMember() {
        // Name and phone live in two separate preference files, each named after its key. A
        // missing key yields the empty string.
        userName = SPUtils.getInstance("userName").getString("userName");
        phone = SPUtils.getInstance("phone").getString("phone");
        tvName.setText(userName);
        tvPhone.setText(phone);
    }

    @OnClick({R.id.llDriverInformation, R.id.llSetting, R.id.tvDollar, R.id.tvLaos})
    public void onClick(View view) {
        // One intent is built for every tap, but only the two currency cases start it. Type 0
        // marks dollars and type 1 marks the Lao currency.
        Intent intent = new Intent(getActivity(), MyAccountActivity.class);
        switch (view.getId()) {
            case R.id.llDriverInformation:
                //个人详情
                Utils.gotoActivity(getActivity(), DriverInfoActivity.class, null, null);
                break;
            case R.id.llSetting:
                //设置
                Utils.gotoActivity(getActivity(), SettingActivity.class, null, null);
                break;
            case R.id.tvDollar:
                //美元
                intent.putExtra("type",0);
                // The text is passed as shown, prefix included, for example "$120", so the
                // receiving screen gets a CharSequence rather than a number.
                intent.putExtra("total",tvUsOverTotal.getText());
                intent.putExtra("nottotal",tvUsNotOverTotal.getText());
                startActivity(intent);
                break;
            case R.id.tvLaos:
                //老挝
                intent.putExtra("type",1);
                intent.putExtra("total",tvLoOverTotal.getText());
                intent.putExtra("nottotal",tvLoNotOverTotal.getText());
                startActivity(intent);
                break;
        }
    }

    private void getData() {
        // Requests both account summaries with the shared request map and the stored token,
        // composed through RxSchedulers.observableIO2Main before subscribing. onSuccess writes
        // straight to views, so it depends on that composition for delivery on the main thread.
        RxHttp.getInstance().getSyncServer().account(Utils.getMap(), CommonUtils.getToken()).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<AccountEntity>(getActivity()) {

            @Override
            public void onSuccess(AccountEntity data) {
                //美元
                tvUsTotal.setText("$" + data.getUsAccountVO().getTotal());
                tvUsOverTotal.setText("$" + data.getUsAccountVO().getOverTotal());
                tvUsNotOverTotal.setText("$" + data.getUsAccountVO().getNotOverTotal());
                //老挝币
                tvLoTotal.setText("₭N" + data.getLoAccountVO().getTotal());
                tvLoOverTotal.setText("₭N" + data.getLoAccountVO().getOverTotal());
                tvLoNotOverTotal.setText("₭N" + data.getLoAccountVO().getNotOverTotal());
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                //失败
                Log.e("grage", errorMsg);
            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than once at creation refreshes the totals each time the fragment
        // comes back to the foreground, for example after returning from MyAccountActivity.
        getData();
    }
}
