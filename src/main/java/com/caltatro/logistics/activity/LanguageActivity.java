/*
 * Offers three language choices plus a back view. Each choice maps to a short code ("ch", "lo" or
 * "en"), which is saved under the key "language" in a preference file also named "language". The
 * code is then passed to AppLanguageUtils.changeAppLanguage with SplashActivity as the target.
 * Back closes the screen without saving anything.
 */
package com.caltatro.logistics.activity;

import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.caltatro.common.base.BaseActivity;
import com.caltatro.logistics.R;
import com.caltatro.logistics.util.AppLanguageUtils;

public class LanguageActivity extends BaseActivity {


    @Override
    public void setLayout() {
        setContentView(R.layout.activity_language);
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

    @OnClick({R.id.tvChina, R.id.tvLaos,R.id.tvEnglish,R.id.ibLeft})
    public void onClick(View v) {
        // Assigned only in the three choice branches; back and default never read it.
        String language;
        switch (v.getId()) {
            case R.id.tvChina:
                language = "ch";
                showSaveLanguage(language);
                break;
            case R.id.tvLaos:
                language = "lo";
                showSaveLanguage(language);
                break;
            case R.id.tvEnglish:
                language = "en";
                showSaveLanguage(language);
                break;
            case R.id.ibLeft:
                finish();
                break;
            // Ids with no branch do nothing.
            default:
                break;
        }
    }

    private void showSaveLanguage(String language){
        // The code is written before changeAppLanguage is called, so it is already stored when
        // that call runs.
        SPUtils.getInstance("language").put("language",language);
        AppLanguageUtils.changeAppLanguage(LanguageActivity.this,language,SplashActivity.class);
    }
}
