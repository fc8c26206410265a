/*
 * Fragment that only supplies its layout, fragment_publish_page; every other lifecycle hook it
 * overrides from BaseFragment is left empty.
 */
package com.caltatro.logistics.publisher;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.caltatro.common.base.BaseFragment;
import com.caltatro.logistics.R;

public class PublishFragment extends BaseFragment {

    @Override
    protected void onVisibleDo() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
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

    @Override
    public int setRootView() {
        return R.layout.fragment_publish_page;
    }

    @Override
    public void setLayout() {
    }

    /**
     * The annotation lists no ids, so no view is bound to this method, and the switch has only a
     * default branch that does nothing.
     */
    @OnClick({})
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
