/*
 * Shows a fixed approval screen on which the back and save views both simply close the activity.
 */
package com.caltatro.logistics.activity;

import android.view.View;

import butterknife.OnClick;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;

/**
 * 审核成功
 */
public class ExamineSuccessActivity extends BaseActivity {

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_examine_success);
        hideTitleBar();
    }

    @Override
    public void initMember() {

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
            // ibLeft falls through into tvSave, so either view finishes the activity.
            case R.id.tvSave:
                finish();
                break;
        }
    }
}
