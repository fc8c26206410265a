/*
 * Groups the Chinese display titles of heart-rate and exercise-load terms, such as load intensity,
 * average heart rate and resting heart rate. As interface members they are implicitly public
 * static final Strings, readable through the interface or by any class that implements it.
 */
package com.caltatro.logistics.util;

public interface PeContants {
    //名词解释
    String NOUN_INTERPRETATION_FHQD = "负荷强度";
    String NOUN_INTERPRETATION_QDYDSJ = "中高强度运动时间";
    String NOUN_INTERPRETATION_LXMD = "练习密度";
    String NOUN_INTERPRETATION_XLQX = "心率曲线";
    String NOUN_INTERPRETATION_XLLJZ = "心率临界值";
    String NOUN_INTERPRETATION_XLHFSJ = "心率恢复数据";
    String NOUN_INTERPRETATION_SSPJXL = "实时平均心率";
    String NOUN_INTERPRETATION_XLGDLJSC = "心率过低累计时长";
    String NOUN_INTERPRETATION_XLGGLJSC = "心率过高累计时长";
    String NOUN_INTERPRETATION_PJXL = "平均心率";
    String NOUN_INTERPRETATION_AJXL = "安静心率";
    String NOUN_INTERPRETATION_XLQJFB = "心率区间分布";
    String NOUN_INTERPRETATION_YDFH = "运动负荷";
    String NOUN_INTERPRETATION_YDYCTX  = "运动异常提醒";
    String NOUN_INTERPRETATION_YDLZS = "运动量指数";
}
