/*
 * Mirrors the server's common envelope so that FastJson can fill it through the setters. T is the
 * payload type chosen by each Retrofit call. url is filled only when a reply carries that field
 * and stays null otherwise.
 */
package com.caltatro.common.rx;

import java.util.List;

/**
 * 接口统一返回：{"code":0,"msg":"...","data":...}；上传接口的地址在 url 里。
 */
public class Response<T> {

    private int code;
    private String msg;
    /**
     * Typed by the call's generic parameter, e.g. Response<DriverListEntity> gives a
     * DriverListEntity here.
     */
    private T data;
    /**
     * 上传成功后的文件地址
     */
    private List<String> url;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }
}
