package com.caltatro.common.rx.ApiService;

import com.caltatro.common.rx.Response;
import com.caltatro.logistics.entity.AccountDetailsEntity;
import com.caltatro.logistics.entity.AccountEntity;
import com.caltatro.logistics.entity.DriverInfoEntity;
import com.caltatro.logistics.entity.DriverListEntity;
import com.caltatro.logistics.entity.DriverOrderEntity;
import com.caltatro.logistics.entity.InvertoryOrderEntity;
import com.caltatro.logistics.entity.LoginEntity;
import com.caltatro.logistics.entity.PublisherListEntity;
import com.caltatro.logistics.entity.ReceiveOrderEntity;
import com.caltatro.logistics.entity.ReleaseUnitsEntity;
import com.caltatro.logistics.entity.ShipperListEntity;
import com.caltatro.logistics.entity.ShipperOrderListEntity;
import com.caltatro.logistics.entity.ShipperOutboundRecordsEntity;
import com.caltatro.logistics.entity.ShipperPerListEntity;
import com.caltatro.logistics.entity.SussessEntity;
import com.caltatro.logistics.entity.form.AccountForm;
import com.caltatro.logistics.entity.form.AddEscortForm;
import com.caltatro.logistics.entity.form.AddNumForm;
import com.caltatro.logistics.entity.form.AddReleaseForm;
import com.caltatro.logistics.entity.form.DriverAddForm;
import com.caltatro.logistics.entity.form.DriverConfirmedForm;
import com.caltatro.logistics.entity.form.DriverInfoForm;
import com.caltatro.logistics.entity.form.DriverListForm;
import com.caltatro.logistics.entity.form.DriverOrderForm;
import com.caltatro.logistics.entity.form.DriverUpdateForm;
import com.caltatro.logistics.entity.form.InvertoryOrderForm;
import com.caltatro.logistics.entity.form.LoginForm;
import com.caltatro.logistics.entity.form.PublisherListForm;
import com.caltatro.logistics.entity.form.PwdForm;
import com.caltatro.logistics.entity.form.ShipperIssueForm;
import com.caltatro.logistics.entity.form.ShipperListForm;
import com.caltatro.logistics.entity.form.ShipperOrderListForm;
import com.caltatro.logistics.entity.form.ShipperOutboundRecordsForm;
import com.caltatro.logistics.entity.form.ShipperPerListForm;
import com.caltatro.logistics.entity.form.TakeOrdersForm;
import com.caltatro.logistics.entity.form.UpDateReleaseForm;
import com.caltatro.logistics.entity.form.UpdateEscortForm;
import com.caltatro.logistics.entity.listCountEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * API
 */
public interface SyncServerService {
    //2.登录
    @POST("sys/login")
    Observable<Response<LoginEntity>> login(@HeaderMap Map<String, String> head, @Body LoginForm body);

    //3.发布单位下拉
    @GET("releaseInfo/releaseUnits")
    Observable<Response<ReleaseUnitsEntity>> releaseUnits(@HeaderMap Map<String, String> head, @Header("token") String token);

    //4.发布单新增
    @POST("releaseInfo/add")
    Observable<Response<SussessEntity>> addRelease(@HeaderMap Map<String, String> head, @Header("token") String token, @Body AddReleaseForm body);

    //5.发布单修改
    @POST("releaseInfo/update")
    Observable<Response<SussessEntity>> updateRelease(@HeaderMap Map<String, String> head, @Header("token") String token, @Body UpDateReleaseForm body);

    //6.删除报单
    @POST("releaseInfo/deleteByCode/{releaseCode}")
    Observable<Response<SussessEntity>> delete(@HeaderMap Map<String, String> head, @Header("token") String token, @Path("releaseCode") String releaseCode);

    //7.发布单确认(再次确认)
    @POST("releaseInfo/confirmTheRelease/{id}")
    Observable<Response<SussessEntity>> confirm(@HeaderMap Map<String, String> head, @Header("token") String token, @Path("id") String id);

    //8.发布单数量添加
    @POST("releaseInfo/numberAdd")
    Observable<Response<SussessEntity>> addNum(@HeaderMap Map<String, String> head, @Header("token") String token, @Body AddNumForm body);

    //9.发布单列表
    @POST("releaseInfo/list")
    Observable<Response<PublisherListEntity>> publisherList(@HeaderMap Map<String, String> head, @Header("token") String token, @Body PublisherListForm body);

    //10.统计数量
    @POST("releaseInfo/listCount")
    Observable<Response<listCountEntity>> listCount(@HeaderMap Map<String, String> head, @Header("token") String token);

    //11.释放订单列表（发货方）
    @POST("consignerData/releaseList")
    Observable<Response<ShipperListEntity>> shipperList(@HeaderMap Map<String, String> head, @Header("token") String token, @Body ShipperListForm body);

    //12.发货方运输订单
    @POST("consignerData/consignerOrders")
    Observable<Response<ShipperOrderListEntity>> shipperOrder(@HeaderMap Map<String, String> head, @Header("token") String token, @Body ShipperOrderListForm body);

    //13.接收订单（司机）
    @POST("driverInfo/takeOrders")
    Observable<Response<SussessEntity>> takeOrder(@HeaderMap Map<String, String> head, @Header("token") String token, @Body TakeOrdersForm body);

    //14.获取司机信息
    @POST("driverInfo/selectById")
    Observable<Response<DriverInfoEntity>> driverInfo(@HeaderMap Map<String, String> head, @Body DriverInfoForm body);

    //15.修改司机信息
    @POST("driverInfo/update")
    Observable<Response<SussessEntity>> driverUpdate(@HeaderMap Map<String, String> head, @Body DriverUpdateForm body);

    //16.驾驶员订单列表
    @POST("driverInfo/driverOrders")
    Observable<Response<DriverOrderEntity>> driverOrder(@HeaderMap Map<String, String> head, @Header("token") String token, @Body DriverOrderForm body);

    //17.保镖添加
    @POST("escortData/add")
    Observable<Response<SussessEntity>> addEscort(@HeaderMap Map<String, String> head, @Header("token") String token, @Body AddEscortForm body);

    //18.保镖修改
    @POST("escortData/update")
    Observable<Response<SussessEntity>> updateEscort(@HeaderMap Map<String, String> head, @Header("token") String token, @Body UpdateEscortForm body);

    //19.保镖列表信息获取
    @POST("escortData/list")
    Observable<Response<ShipperPerListEntity>> escort(@HeaderMap Map<String, String> head, @Header("token") String token, @Body ShipperPerListForm body);

    //20.账户信息获取
    @POST("accountInfo/accountDetails")
    Observable<Response<AccountDetailsEntity>> accountDetails(@HeaderMap Map<String, String> head, @Header("token") String token, @Body AccountForm body);

    //21.总资产额度获取
    @POST("accountInfo/amountOfAssets")
    Observable<Response<AccountEntity>> account(@HeaderMap Map<String, String> head, @Header("token") String token);

    //22.驾驶员取消接收
    @GET("driverInfo/closeTheOrder/{orderCode}")
    Observable<Response<SussessEntity>> cancelOrder(@HeaderMap Map<String, String> head, @Header("token") String token, @Path("orderCode") String orderCode);

    //23.司机添加
    @POST("driverInfo/add")
    Observable<Response<SussessEntity>> driverAddVo(@HeaderMap Map<String, String> head, @Body DriverAddForm body);

    //24.司机列表
    @POST("driverInfo/releaseList")
    Observable<Response<DriverListEntity>> releaseList(@HeaderMap Map<String, String> head, @Header("token") String token, @Body DriverListForm body);

    //25.驾驶员查询
    @POST("invertoryOrder/selectByCode/{orderCode}")
    Observable<Response<ReceiveOrderEntity>> selectByCode(@HeaderMap Map<String, String> head, @Header("token") String token, @Path("orderCode") String orderCode);

    //26.驾驶员判断出库入库
    @POST("invertoryOrder/list")
    Observable<Response<InvertoryOrderEntity>> invertoryOrder(@HeaderMap Map<String, String> head, @Header("token") String token, @Body InvertoryOrderForm body);

    //27.发货方出库记录
    @POST("consignerData/outReleaseLists")
    Observable<Response<ShipperOutboundRecordsEntity>> outReleaseLists(@HeaderMap Map<String, String> head, @Header("token") String token, @Body ShipperOutboundRecordsForm body);

    //28.发货方发布
    @POST("consignerData/confirmTheDelivery")
    Observable<Response<SussessEntity>> deliveryVO(@HeaderMap Map<String, String> head, @Header("token") String token, @Body ShipperIssueForm body);

    //29.接受方接收
    @POST("consignerData/recipientTheDelivery")
    Observable<Response<SussessEntity>> recipient(@HeaderMap Map<String, String> head, @Header("token") String token, @Body ShipperIssueForm body);

    //30.修改密码
    @POST("sys/user/password")
    Observable<Response<SussessEntity>> pwd(@HeaderMap Map<String, String> head, @Header("token") String token, @Body PwdForm body);

    //31.停运 释放
    @GET("sys/user/driver/stop/{userId}")
    Observable<Response<listCountEntity>> stop(@HeaderMap Map<String, String> head, @Header("token") String token, @Path("userId") String userId);

    //32.司机确认接收
    @POST("driverInfo/uponConfirmed")
    Observable<Response<SussessEntity>> uponConfirmed(@HeaderMap Map<String, String> head, @Header("token") String token, @Body DriverConfirmedForm body);

}
