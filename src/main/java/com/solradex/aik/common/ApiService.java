/*
 * Retrofit interface listing the app's HTTP endpoints as paths relative to the Retrofit base URL.
 * Every method except uploadFile returns an RxJava Observable of BaseBean wrapping the payload
 * type, so responses pass through whatever converter the Retrofit instance was built with, and no
 * request is sent until the Observable is subscribed. POST methods take a ready-made RequestBody,
 * so the caller picks the content type and serializes the fields; GET methods pass plain strings
 * as query parameters or path segments, and a null query value is left out of the URL.
 */
package com.solradex.aik.common;

import com.solradex.aik.base.BaseBean;
import com.solradex.aik.bean.ClassHourInfoBean;
import com.solradex.aik.bean.ClassHourListBean;
import com.solradex.aik.bean.ClassLinkListBean;
import com.solradex.aik.bean.ConsultantBean;
import com.solradex.aik.bean.ExchangeCourseBean;
import com.solradex.aik.bean.FeedBackBean;
import com.solradex.aik.bean.FixPasswordBean;
import com.solradex.aik.bean.HomeBean;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.bean.MobanListBean;
import com.solradex.aik.bean.ProductBean;
import com.solradex.aik.bean.ProjectListBean;
import com.solradex.aik.bean.ReportBean;
import com.solradex.aik.bean.UploadUrlBean;
import com.solradex.aik.bean.WordVoiceBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 接口请求类
 *
 */
public interface ApiService {


    //首页
    @GET("app/home")
    Observable<BaseBean<HomeBean>> getHomeData(@Query("response_product_content") String response_product_content);

    //登录接口
    @POST("account/login")
    Observable<BaseBean<LoginBean>> loginForPassword(@Body RequestBody body);

    //验证码登录
    @POST("account/smslogin")
    Observable<BaseBean<LoginBean>> loginForCode(@Body RequestBody body);

    //获取上传文件路径
    @POST("file/upload")
    Observable<BaseBean<UploadUrlBean>> getUploadUrl(@Body RequestBody body);

    //获取登录短信验证码
    @POST("sms/send")
    Observable<BaseBean<String>> getLoginCode(@Body RequestBody body);

    //登出
    @POST("account/logout")
    Observable<BaseBean<String>> loginOut(@Body RequestBody body);

    //修改昵称 性别 生日 等 个人信息
    @POST("account/update")
    Observable<BaseBean<LoginBean>> uploadUserInfo(@Body RequestBody body);

    //修改密码
    @POST("account/update/password")
    Observable<BaseBean<FixPasswordBean>> fixPassword(@Body RequestBody body);

    //用户反馈
    @POST("feedback/create")
    Observable<BaseBean<FeedBackBean>> setUserFeedBack(@Body RequestBody body);

    //获取英语课课程
    @GET("subject/list")
    Observable<BaseBean<List<ProjectListBean>>> getProjectList();

    //获取课程列表
    @GET("app/user/lesson/list")
    Observable<BaseBean<List<ClassHourListBean>>> getClassHourList(@Query("subject") String subject);

    //获取课程信息
    @GET("course/{id}/detail")
    Observable<BaseBean<ClassHourInfoBean>> getClassHourInfo(@Path("id") String id);

    //获取课程的短链列表
    @GET("section/list")
    Observable<BaseBean<List<ClassLinkListBean>>> getLinkList(@Query("lesson_id") String lesson_id);

    //获取课程的短链使用结果
    @GET("sectionrecord/list")
    Observable<BaseBean<List<ReportBean>>> getLinkReport(@Query("lesson_id") String lesson_id);

    //获取可选择模板列表
    @GET("template/list/alternative")
    Observable<BaseBean<List<MobanListBean>>> getMobanList(@Query("section_id") String section_id);

    //生成课程报告
    @POST("sectionrecord/create")
    Observable<BaseBean<ReportBean>> creatLink(@Body RequestBody body);

    //兑换课程
    @POST("code/activate")
    Observable<BaseBean<ExchangeCourseBean>> exchangeCode(@Body RequestBody body);

    //词句音频接口（支持点读）
    @POST("word/detail")
    Observable<BaseBean<WordVoiceBean>> getWordVoice(@Body RequestBody body);

    //获取商品详情
    @GET("product/{id}/detail")
    Observable<BaseBean<ProductBean>> getCommodityDetail(@Path("id") String id);

    //获取顾问信息

    @GET("config/CONSULTANT")
    Observable<BaseBean<ConsultantBean>> getConsultantCode();


    /**
     * Multipart upload sent to the absolute path "/", which resolves against the root of the base
     * URL's host and drops any path the base URL has. It returns a Call rather than an Observable,
     * so the caller must execute or enqueue it. The four text parts are written in parameter order
     * ahead of the file part, with their part names sent exactly as written.
     */
    @Multipart
    @POST("/")
    Call<String> uploadFile(@Part("OSSAccessKeyId") RequestBody OSSAccessKeyId,
                            @Part("policy") RequestBody policy,
                            @Part("signature") RequestBody signature,
                            @Part("key") RequestBody key,
                            @Part MultipartBody.Part file);


}
