/*
 * Singleton that downloads a file over HTTP into the app's external files directory. downApkFile
 * enqueues a streaming GET through a Retrofit built for the base URL. On success, it hands the
 * body to a new thread that copies it to disk and reports start, percent progress, finish or error
 * to the listener.
 */
package com.caltatro.common.rx.download;

import android.content.Context;
import android.util.Log;

import com.caltatro.common.rx.Converter.FastJsonConverterFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RxDown {
    /**
     * DownloadApkService下载服务
     */
    private DownloadService downloadService;
    /**
     * 请求地址
     */
    private final String BASE_URL = "https://api.example/logistics/";
    /**
     * Maps each base URL to its Retrofit; getRetrofit fills it lazily, so each base URL is built
     * once and then reused.
     */
    private Map<String, Retrofit> mRetrofitMap = new HashMap<>();

    private RxDown() {
    }

    public static RxDown getInstance() {
        return RxDownHolder.sInstance;
    }

    /**
     * 下载文件
     */
    public void downFile(String url, Callback<ResponseBody> callback) {
        // enqueue returns at once and the result arrives in the callback. An exception while
        // building the call is only printed, and the callback is then never invoked.
        try {
            Call<ResponseBody> call = getDownloadService().downloadFileUrl(url);
            call.enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public DownloadService getDownloadService() {
        // A new service proxy is created on each call, but over the cached Retrofit; an absolute
        // URL given to downloadFileUrl replaces the base URL.
        return getRetrofit(BASE_URL).create(DownloadService.class);
    }

    public Retrofit getRetrofit(String url) {
        Retrofit retrofit;
        if (mRetrofitMap.containsKey(url)) {
            retrofit = mRetrofitMap.get(url);
        } else {
            retrofit = createRetrofit(url);
            mRetrofitMap.put(url, retrofit);
        }

        return retrofit;
    }

    private Retrofit createRetrofit(String baseUrl) {
        // Both timeouts are 30 seconds, and logging is set to NONE, so the interceptor prints
        // nothing.
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                .readTimeout(30, TimeUnit.SECONDS)//设置读取超时时间
                .connectTimeout(30, TimeUnit.SECONDS)//设置请求超时时间
                .retryOnConnectionFailure(true)
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))//日志，不输出内容
                .build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)//封装域名
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())//使用FastJson解析
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .client(okHttpClient)//设置使用okhttp网络请求
                .build();
    }

    /**
     * 下载APK
     */
    public void downApkFile(final Context context, String url, DownloadListener downloadApkListener) {
        this.downFile(url, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    Log.d("TAG", "server contacted and has file");

                    // The copy runs on a new thread because Retrofit delivers this callback on the
                    // Android main thread, where blocking file I/O must not run; listener calls
                    // from the copy come from that thread.
                    Thread th = new Thread(new FileDownloadRun(context, response, downloadApkListener));
                    th.start();
                } else {
                    Log.d("TAG", "server contact failed");
                    if (downloadApkListener != null) downloadApkListener.onError(response.code() + " " + response.message());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Log.e("TAG", "error");
                // Appending an empty string turns a null message into the text "null" instead of
                // passing null.
                if (downloadApkListener != null) downloadApkListener.onError(t.getMessage() + "");
            }
        });
    }

    public class FileDownloadRun implements Runnable {
        Context mContext;
        retrofit2.Response<ResponseBody> mResponseBody;
        DownloadListener mDownloadApkListener;

        public FileDownloadRun(Context context, retrofit2.Response<ResponseBody> responseBody, DownloadListener downloadApkListener) {
            mContext = context;
            mResponseBody = responseBody;
            mDownloadApkListener = downloadApkListener;
        }

        @Override
        public void run() {
            writeResponseBodyToDisk(mContext, mResponseBody.body(), mDownloadApkListener);
        }
    }

    /**
     * 将下载的文件写入磁盘
     *
     * @param context             上下文
     * @param body                响应体
     * @param downloadApkListener 回调
     */
    private boolean writeResponseBodyToDisk(Context context, ResponseBody body, DownloadListener downloadApkListener) {
        // onStart fires before the directory and file are prepared, so the listener sees it even
        // when opening the file fails.
        if (downloadApkListener != null) downloadApkListener.onStart();
        try {
            File dataDir = context.getExternalFilesDir(null);
            if (!dataDir.exists()) dataDir.mkdir();
            // The file name is fixed, so each download overwrites the previous file at the same
            // path.
            File apkFile = new File(dataDir.getPath(), "ydfh.apk");
            Log.e("TAG", "writeResponseBodyToDisk() file=" + apkFile.getPath());

            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] buffer = new byte[4096];

                // contentLength is -1 when the server sends no length; progress is then not
                // reported, though the copy continues.
                long contentLength = body.contentLength();//文件的总大小
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(apkFile);

                while (true) {
                    int read = inputStream.read(buffer);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(buffer, 0, read);
                    fileSizeDownloaded += read;
                    if (downloadApkListener != null && contentLength > 0) {
                        // Percent uses long arithmetic: 4096 bytes of 10000 gives 409600 / 10000 =
                        // 40.
                        downloadApkListener.onProgress((int) ((fileSizeDownloaded * 100) / contentLength));//写入文件后更新进度条
                    }
                    Log.d("TAG", "file download: " + fileSizeDownloaded + " of " + contentLength);
                }

                if (downloadApkListener != null) downloadApkListener.onFinish(apkFile.getPath());

                outputStream.flush();

                return true;
            } catch (IOException e) {
                if (downloadApkListener != null) downloadApkListener.onError(e.getMessage() + "");
                return false;
            } finally {
                // Streams are closed in finally whether the copy succeeded or failed; the null
                // checks cover a failure before they were opened.
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            // Only an IOException from closing a stream reaches here; it returns false without
            // notifying the listener.
            return false;
        }
    }
    /**
     * The holder is loaded, and the single instance created, on the first getInstance call; JVM
     * class initialization makes this happen once.
     */
    private static class RxDownHolder {
        private final static RxDown sInstance = new RxDown();
    }
}
