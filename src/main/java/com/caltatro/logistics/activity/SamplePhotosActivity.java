/*
 * Shows the sample photos layout with the title bar hidden; its only action is the back button,
 * which closes the screen.
 */
package com.caltatro.logistics.activity;

import android.view.View;

import butterknife.OnClick;

import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;

public class SamplePhotosActivity extends BaseActivity {

    @Override
    public void initMember() {

    }

    @Override
    public void setLayout() {
        setContentView(R.layout.activity_sample_photos);
        hideTitleBar();
    }

    @Override
    public void setHandler() {

    }

    @Override
    public void setListener() {

    }
    @OnClick({R.id.ibLeft})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ibLeft:   //返回
                finish();
                break;
        }
    }
}
