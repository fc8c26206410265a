/*
 * Builds Retrofit clients and hands out typed service proxies for two base URLs. getSyncServer and
 * getUpLoadSyncServer each go through getRetrofit, which reuses a cached Retrofit from
 * mRetrofitMap or builds one with createRetrofit and stores it. One shared instance comes from a
 * lazily loaded holder class.
 */
package com.caltatro.common.rx;

import com.caltatro.common.rx.ApiService.SyncServerService;
import com.caltatro.common.rx.ApiService.SyncUploadServerService;
import com.caltatro.common.rx.Converter.FastJsonConverterFactory;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RxHttp {
    /**
     * Each URL comes from a system property with a fixed fallback; Retrofit rejects base URLs
     * without a trailing slash.
     */
    private final String BASE_URL = System.getProperty("logistics.api.url", "https://logistics.example/logistics/");
    private final String UPLOAD_API_URL = System.getProperty("logistics.upload.url", "https://files.example/file-service/");

    /**
     * Keyed by base URL string, so each distinct URL gets one Retrofit and one OkHttpClient.
     */
    private Map<String, Retrofit> mRetrofitMap = new HashMap<>();

    private RxHttp() {
    }

    public static RxHttp getInstance() {
        return RxHttp.RxHttpHolder.sInstance;
    }

    public Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit;
        if (mRetrofitMap.containsKey(baseUrl)) {
            retrofit = mRetrofitMap.get(baseUrl);
        } else {
            retrofit = createRetrofit(baseUrl);
            mRetrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }


    public SyncServerService getSyncServer() {
        return getRetrofit(BASE_URL).create(SyncServerService.class);
    }

    public SyncUploadServerService getUpLoadSyncServer() {
        return getRetrofit(UPLOAD_API_URL).create(SyncUploadServerService.class);
    }

    private Retrofit createRetrofit(String baseUrl) {
        // Read and connect timeouts are 30 seconds each; the logging interceptor at level NONE
        // logs nothing.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)).build();

        // Retrofit tries converters in order, so scalars takes String bodies before FastJson gets
        // the rest; createAsync runs calls on OkHttp's threads.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                //增加返回值为String的支持
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                //增加返回值为Observable<T>的支持
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .client(okHttpClient)
                .build();
        return retrofit;
    }

    /**
     * 采用静态内部类单例模式
     */
    private static class RxHttpHolder {
        /**
         * Created on first getInstance call, when the holder class loads.
         */
        private static final RxHttp sInstance = new RxHttp();
    }
}
