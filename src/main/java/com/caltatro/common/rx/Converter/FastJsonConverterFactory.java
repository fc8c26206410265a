/*
 * Plugs FastJson into Retrofit for both directions. Every response body goes to the FastJson
 * response converter and every request body to the JSON writer, without looking at annotations.
 * Instances come only from create().
 */
package com.caltatro.common.rx.Converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * FastJson 解析：返回体交给 FastJsonResponseBodyConvert，@Body 请求体写成 JSON。
 */
public class FastJsonConverterFactory extends Converter.Factory {

    public static FastJsonConverterFactory create() {
        return new FastJsonConverterFactory();
    }

    private FastJsonConverterFactory() {
    }

    /**
     * Returns a converter for every type, and Retrofit uses the first factory that returns one.
     * Factories added after this one therefore never receive a body.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new FastJsonResponseBodyConvert<>(type);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Type and annotations are ignored; FastJson serialises the object by its runtime class.
        return new FastJsonRequestBodyConvert<>();
    }
}
