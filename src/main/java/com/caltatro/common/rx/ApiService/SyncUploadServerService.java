/*
 * Declares the multipart upload endpoints; each call sends a map of named request-body parts and
 * emits the server's Response.
 */
package com.caltatro.common.rx.ApiService;

import com.caltatro.common.rx.Response;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

/**
 * 上传API
 */
public interface SyncUploadServerService {

    /**
     * Single upload; the response carries one String.
     */
    @Multipart
    @POST("api/local/upload")
    Observable<Response<String>> upLoadFile(@PartMap() Map<String, RequestBody> params);


    /**
     * Multi-file upload; the response carries a list of Strings.
     */
    @Multipart
    @POST("api/local/uploads")
    Observable<Response<List<String>>> upLoadFiles(@PartMap() Map<String, RequestBody> params);
}
