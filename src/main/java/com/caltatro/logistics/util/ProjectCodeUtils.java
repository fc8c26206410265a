/*
 * Validates a test score typed as text against a limit picked by the item code, showing a short
 * toast with the reason and returning false when the score is rejected. result maps each code to
 * one of four checks: a non-negative decimal, a non-negative whole number, a minutes.seconds time,
 * or the sit-and-reach range. The checks write the parsed value into shared private fields that
 * serve only as scratch for the current call. Callers should pass numeric text, because parse
 * failures are not caught here.
 */
package com.caltatro.logistics.util;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ProjectCodeUtils {

    private int resultsInt = 0;
    private float resultsFloat;

    /**
     * 按项目编号校验成绩
     */
    public boolean result(String type, String text) {
        // Codes not listed fall through to return true, so they are accepted without any check; a
        // null type throws NullPointerException from the switch.
        switch (type) {
            case "S-BALL":
                return setResultsFloat(text, 200);
            case "SIT-UP":
                return setResultsInt(text, 100);
            case "V-BALL":
                return setResultsInt(text, 200);
            case "VISION":
                return setResultsFloat(text, 10);
            case "VC":
                return setResultsInt(text, 10000);
            case "BMI":
                return setResultsFloat(text, 100);
            case "ROPE":
                return setResultsInt(text, 400);
            case "50-MR":
                return setResultsFloat(text, 20);
            case "FT-BALL":
                return setResultsFloat(text, 50);
            case "PULL-UP":
                return setResultsInt(text, 50);
            case "STANDING-LONG-JUMP":
                return setResultsInt(text, 1000);
            case "50-8-MR":
                // Timed running items share this check with a 10 minute cap.
                return setResultsFloatMinute(text, 10);
            case "SIT-REACH":
                return setSITREACH(text, 50);
            case "800-MR":
                return setResultsFloatMinute(text, 10);
            case "B-BALL":
                return setResultsFloat(text, 50);
            case "1000-MR":
                return setResultsFloatMinute(text, 10);

        }
        return true;
    }


    /**
     * 校验分.秒格式的成绩
     */
    private boolean setResultsFloatMinute(String text, int number) {
        // Parsing comes before the sign check, so text that is not a number throws before any
        // toast is shown.
        resultsFloat = Float.parseFloat(text);
        Log.d("grage", "" + Double.parseDouble(text));
        if (text.indexOf("-") != -1) {
            ToastUtils.showShort("该成绩不能为负数，请修改后在提交");
            return false;
        }
        if (text.indexOf(".") != -1) {
            // Takes the digits after the first dot, or "" when the dot is last; for example "3.45"
            // gives "45" and "3." gives "".
            String secondsText = text.substring(0, text.indexOf(".")).length() + 1 >= text.length() ? "" : text.substring(text.substring(0, text.indexOf(".")).length() + 1);
            if (!StringUtils.isTrimEmpty(secondsText)) {
                Integer seconds = Integer.parseInt(secondsText);
                // Two or more digits are read as seconds, so "3.45" passes and "3.75" fails. A
                // single digit acts as tens of seconds, so "3.6" passes and "3.7" fails.
                if (secondsText.length() > 1) {
                    if (seconds > 60) {
                        ToastUtils.showShort("秒不能超过60秒，请修改后在提交");
                        return false;
                    }
                } else {
                    if (seconds > 6) {
                        ToastUtils.showShort("秒不能超过60秒，请修改后在提交");
                        return false;
                    }
                }
            }
        }
        // The whole text is compared as one float, so "10.30" (10.3) fails the 10 cap while
        // "10.00" passes.
        if (resultsFloat > number) {
            ToastUtils.showShort("成绩不能超过" + number + "，请修改后在提交");
            return false;
        } else {
            return true;
        }
    }


    /**
     * 校验非负小数成绩
     */
    private boolean setResultsFloat(String text, int number) {
        resultsFloat = Float.parseFloat(text);
        if (text.indexOf("-") != -1) {
            ToastUtils.showShort("该成绩不能为负数，请修改后在提交");
            return false;
        }
        if (resultsFloat > number) {
            ToastUtils.showShort("成绩不能超过" + number + "，请修改后在提交");
            return false;
        }
        return true;
    }

    /**
     * 校验非负整数成绩
     */
    private boolean setResultsInt(String text, int number) {
        // The text checks run before parsing, so "-5" or "2.5" get a toast instead of reaching
        // parseInt; values beyond int range still throw.
        if (text.indexOf(".") != -1 || text.indexOf("-") != -1) {
            ToastUtils.showShort("该成绩不能为负数或者小数，请修改后在提交");
            return false;
        }
        resultsInt = Integer.parseInt(text);
        if (resultsInt > number) {
            ToastUtils.showShort("成绩不能超过" + number + "，请修改后在提交");
            return false;
        }
        return true;
    }

    /**
     * 校验坐位体前屈成绩（-30 到上限之间）
     */
    private boolean setSITREACH(String text, int number) {
        resultsFloat = Float.parseFloat(text);
        // Both bounds are inclusive, and negatives are allowed here; for example "-30" passes and
        // "-30.5" fails.
        if (resultsFloat > number || resultsFloat < -30) {
            ToastUtils.showShort("成绩不能超过" + number + "，并不能小于30请修改后在提交");
            return false;
        }
        return true;
    }

}
