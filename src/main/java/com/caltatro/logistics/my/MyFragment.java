/*
 * Shows the signed-in user's profile page: the name and phone saved in SharedPreferences, four
 * order counts fetched from the server, and shortcuts to settings, staff lists and order screens.
 * The base class drives setup through the overridden hooks, and ButterKnife fills the @BindView
 * fields and routes every listed click to onClick. Counts are requested again in every onResume,
 * so they refresh whenever the page returns to the foreground.
 */
package com.caltatro.logistics.my;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caltatro.common.base.BaseFragment;
import com.caltatro.common.rx.Observers.ProgressObserver;
import com.caltatro.common.rx.RxHttp;
import com.caltatro.common.rx.RxSchedulers;
import com.caltatro.logistics.R;
import com.caltatro.logistics.activity.SettingActivity;
import com.caltatro.logistics.entity.listCountEntity;
import com.caltatro.logistics.publisher.PublisherActivity;
import com.caltatro.logistics.util.CommonUtils;
import com.caltatro.logistics.util.Utils;

public class MyFragment extends BaseFragment {
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;
    private static final int GET_UNKNOWN_APP_SOURCES = 2;
    @BindView(R.id.imgHead)
    ImageView imgHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    /**
     * Copies of the stored values, read once in initMember and not refreshed on resume.
     */
    private String userName;
    private String phone;
    @BindView(R.id.tvIReleased)
    TextView tvIReleased;
    @BindView(R.id.tvNotStarted)
    TextView tvNotStarted;
    @BindView(R.id.tvOngoing)
    TextView tvOngoing;
    @BindView(R.id.tvEnded)
    TextView tvEnded;


    @Override
    public int setRootView() {
        return R.layout.ui_fragment_my;
    }

    @Override
    public void setLayout() {
        // An oval GradientDrawable with no fill or stroke set, used as the head image's background
        // shape.
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.OVAL);
        imgHead.setBackground(gd);
    }

    @Override
    public void initMember() {
        // getActivity() is null while the fragment is detached; the status-bar calls need a host
        // activity, but the text setup below still runs either way.
        if (getActivity() != null) {
            // 设置状态栏字体颜色 true：黑色  false：白色
            BarUtils.setStatusBarLightMode(getActivity(), false);
            // 设置状态栏透明
            BarUtils.transparentStatusBar(getActivity());
        }
        // Each value lives in its own preference file named after its key, so both the file name
        // and the key must match where they were saved.
        userName = SPUtils.getInstance("userName").getString("userName");
        phone = SPUtils.getInstance("phone").getString("phone");
        tvName.setText(userName);
        tvPhone.setText(phone);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onVisibleDo() {

    }

    @OnClick({R.id.imgSetting, R.id.llDeliveryStaff, R.id.llReceivingClerk,R.id.llIReleased,R.id.llNotStarted,R.id.llOngoing,R.id.llEnded,R.id.llOrder,R.id.llOrderProgress})
    public void onClick(View view) {
        // Built before the switch but started only by the two staff cases; type 0 is sent for the
        // delivery staff entry and 1 for the receiving clerk entry, with class naming this
        // fragment as the caller.
        Intent intent = new Intent(getActivity(), DeliveryMemberActivity.class);
        switch (view.getId()) {
            case R.id.imgSetting:
                Utils.gotoActivity(getActivity(), SettingActivity.class, null, null);
                break;
            case R.id.llDeliveryStaff:
                intent.putExtra("type", 0);
                intent.putExtra("class", "MyFragment");
                startActivity(intent);
                break;
            case R.id.llReceivingClerk:
                intent.putExtra("type", 1);
                intent.putExtra("class", "MyFragment");
                startActivity(intent);
                break;
            // All five count and order entries switch the host to its first tab instead of opening
            // a screen; the cast requires the host to be a PublisherActivity and throws
            // ClassCastException otherwise.
            case R.id.llIReleased:
            case R.id.llNotStarted:
            case R.id.llOngoing:
            case R.id.llEnded:
            case R.id.llOrder:
                ((PublisherActivity)getActivity()).setTab(0);
                break;
            case R.id.llOrderProgress:
                // Opens the order list with the extra type set to 2.
                Utils.gotoActivity(getActivity(), MyOrdersActivity.class, "type", 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }
    //查询各种列表条数
    private void getData() {
        // Each call posts the shared parameter map and the stored token to listCount; the result
        // object carries the four counts shown below.
        RxHttp.getInstance().getSyncServer().listCount(Utils.getMap(), CommonUtils.getToken()).compose(RxSchedulers.observableIO2Main(this)).subscribe(new ProgressObserver<listCountEntity>(getActivity()) {
            @Override
            public void onSuccess(listCountEntity result) {
                // Appending an empty string picks setText(CharSequence); a bare number would pick
                // setText(int), which treats it as a string resource ID and can throw. Mind the
                // pairing: overCount goes to Ended, releaseCount to Ongoing, notReleaseCount to
                // NotStarted, releaseTotal to IReleased.
                tvEnded.setText(result.getOverCount()+"");
                tvOngoing.setText(result.getReleaseCount()+"");
                tvNotStarted.setText(result.getNotReleaseCount()+"");
                tvIReleased.setText(result.getReleaseTotal()+"");

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                // On failure the four counts keep whatever text they had before; only the message
                // is logged.
                Log.e("grage",errorMsg);
            }
        });
    }
}
