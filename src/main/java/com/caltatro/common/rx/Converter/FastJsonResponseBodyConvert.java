/*
 * Turns a Retrofit response body into an object of the requested type by reading the whole body as
 * a string and parsing it with FastJson.
 */
package com.caltatro.common.rx.Converter;

import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class FastJsonResponseBodyConvert<T> implements Converter<ResponseBody, T> {
    private Type mType;

    public FastJsonResponseBodyConvert(Type type) {
        mType = type;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        return JSON.parseObject(value.string(), mType);
    }
}
