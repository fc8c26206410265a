/*
 * Integer response codes as constants; four are named only by number.
 */
package com.caltatro.common;

// 接口返回码
public interface ResultCode {
    //  成功
    int CODE_SUCCESS = 0;
    int CODE_403 = 403;

    int CODE_405 = 405;

    int CODE_650 = 650;

    int CODE_652 = 652;
}
