package com.caltatro.logistics;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 应用入口. utilcode normally initialises itself through the provider its own manifest adds;
 * this app's manifest is not merged with the libraries', so it is initialised here.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
