/*
 * Serialises any request object to JSON bytes with FastJson and wraps them in a body whose content
 * type is JSON in UTF-8.
 */
package com.caltatro.common.rx.Converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * 请求表单转 JSON，字段名即实体的属性名
 */
final class FastJsonRequestBodyConvert<T> implements Converter<T, RequestBody> {
    /**
     * Parsed once and shared by all conversions; this string becomes the Content-Type header of
     * every JSON request body.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

    @Override
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, JSON.toJSONBytes(value));
    }
}
