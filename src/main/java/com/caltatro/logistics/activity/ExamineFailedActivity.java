/*
 * Shows the rejection remark passed in the launching intent and lets the user close the screen or
 * open RegisterActivity again for the same user. initMember reads the "remark" and "user_id"
 * extras, shows the remark and publishes this instance in the static field. onDestroy clears that
 * field only if it still points to this instance.
 */
package com.caltatro.logistics.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.util.Utils;

/**
 * 审核失败
 */
public class ExamineFailedActivity extends BaseActivity {

    /**
     * Holds the most recently created instance and is assigned in initMember; cleared when that
     * instance is destroyed.
     */
    public static ExamineFailedActivity examineFailedActivity;

    @BindView(R.id.tvRemark)
    TextView tvRemark;

    private String remark;
    private String userId;

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_examine);

        hideTitleBar();

    }

    @Override
    public void initMember() {
        examineFailedActivity = this;
        Intent intent = getIntent();
        // A missing extra yields null; TextView shows null as empty text.
        remark = intent.getStringExtra("remark");
        userId = intent.getStringExtra("user_id");
        tvRemark.setText(remark);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's reference if an older instance is destroyed
        // after the newer one was created.
        if (examineFailedActivity == this) {
            examineFailedActivity = null;
        }
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.ibLeft, R.id.tvSave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                finish();
                break;
            case R.id.tvSave:
                // Sends userId back under the same "user_id" key read in initMember; it is null if
                // the launching intent had no such extra.
                Utils.gotoActivity(ExamineFailedActivity.this, RegisterActivity.class, "user_id", userId);
                break;
        }
    }
}
