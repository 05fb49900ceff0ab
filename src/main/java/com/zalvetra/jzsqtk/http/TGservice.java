/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Every method maps one call to an
 * HTTP verb, a request path and named parameters, and returns an RxJava 1 Observable of the
 * decoded response type. Retrofit generates the implementation, so the request is only made once a
 * caller subscribes, and the response body is then converted into the declared bean. Data is sent
 * in four ways: query strings from @Query values, form bodies from @Field values,
 * converter-serialized bodies from @Body request beans, and one multipart upload. Relative paths
 * resolve against whatever base URL the Retrofit instance was built with.
 */
package com.zalvetra.jzsqtk.http;

import com.zalvetra.jzsqtk.bean.request.AddSubjectsRequest;
import com.zalvetra.jzsqtk.bean.request.FeedbackRequest;
import com.zalvetra.jzsqtk.bean.request.GetRedPacketBean;
import com.zalvetra.jzsqtk.bean.request.LearnRequest;
import com.zalvetra.jzsqtk.bean.request.MobileRequest;
import com.zalvetra.jzsqtk.bean.request.PostNickNameRequest;
import com.zalvetra.jzsqtk.bean.request.SMSLoginRequest;
import com.zalvetra.jzsqtk.bean.request.TiKuTiJiao;
import com.zalvetra.jzsqtk.bean.result.BaseResult;
import com.zalvetra.jzsqtk.bean.result.BuyClassResult;
import com.zalvetra.jzsqtk.bean.result.DirectoryListBean;
import com.zalvetra.jzsqtk.bean.result.ErrorListBean;
import com.zalvetra.jzsqtk.bean.result.FeedbackResult;
import com.zalvetra.jzsqtk.bean.result.FreeClassDetailBean;
import com.zalvetra.jzsqtk.bean.result.FreeClassListBean;
import com.zalvetra.jzsqtk.bean.result.LearnRecordSigle;
import com.zalvetra.jzsqtk.bean.result.LiveClassResult;
import com.zalvetra.jzsqtk.bean.result.LiveTimeBean;
import com.zalvetra.jzsqtk.bean.result.LoginResult;
import com.zalvetra.jzsqtk.bean.result.LunBoBean;
import com.zalvetra.jzsqtk.bean.result.MessageBean;
import com.zalvetra.jzsqtk.bean.result.NoticeBean;
import com.zalvetra.jzsqtk.bean.result.PaperListBean;
import com.zalvetra.jzsqtk.bean.result.PostNickNameBean;
import com.zalvetra.jzsqtk.bean.result.PrizeStateBean;
import com.zalvetra.jzsqtk.bean.result.RedEnvelopesBean;
import com.zalvetra.jzsqtk.bean.result.StudyRecordListBean;
import com.zalvetra.jzsqtk.bean.result.TestReportBean;
import com.zalvetra.jzsqtk.bean.result.TgConfigBean;
import com.zalvetra.jzsqtk.bean.result.ThirdGiftResult;
import com.zalvetra.jzsqtk.bean.result.TiKuJiXiBean;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBean;
import com.zalvetra.jzsqtk.bean.result.TiKuKaoShiBeanOld;
import com.zalvetra.jzsqtk.bean.result.TiKuTiJiaoResult;
import com.zalvetra.jzsqtk.bean.result.UploadPictureDataResult;
import com.zalvetra.jzsqtk.bean.result.ZuoTiTongJi;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface TGservice {

    //login
    @FormUrlEncoded
    @POST("api/login")
    Observable<LoginResult> login(@Field("appId") int appId, @Field("userName") String userName, @Field("password") String password);

    //一键登录
    @FormUrlEncoded
    @POST("UserInfo/LoginAuth")
    Observable<LoginResult> oneClickLogin(@Field("AppToken") String AppToken, @Field("AppId") int AppId, @Field("ChannelName") String ChannelName, @Field("LikeCLass") int LikeCLass);

    //验证码登录
    @POST("UserInfo/Login/LoginOrRegister")
    Observable<LoginResult> SmsLogin(@Body SMSLoginRequest smsLoginRequest);

    //修改昵称
    @POST("api/Users")
    Observable<PostNickNameBean> PostNickName(@Body PostNickNameRequest postNickNameRequest);

    //发送验证码
    @FormUrlEncoded
    @POST("UserInfo/SMSLogin")
    Observable<BaseResult> postSmsCode(@Field("Mobile") String phone, @Field("Type") int type);

    //pop 广告
    @GET("api/popNotice")
    Observable<NoticeBean> popNotice(@Query("appId") int appId);

    //接口轮播
    @GET("api/appbanner")
    Observable<LunBoBean> getLunBo(@Query("DirectoryId") int DirectoryId, @Query("Tag") String tag, @Query("appId") int appId);

    //目录
    @GET("SupervisingEngineer/Supervising")
    Observable<DirectoryListBean> getDirectory(@Query("AppId") int AppId);

    //系统配置

    @GET("api/config")
    Observable<TgConfigBean> getConfig();

    //公共的

    @GET("api/APIService.aspx/")
    Observable<String> getData(@Query("method") String method, @Query("v") String v, @Query("req") String req);

    @FormUrlEncoded
    @POST("api/APIService.aspx/")
    Observable<String> postData(@Query("method") String method, @Query("v") String v, @Field("req") String req);

    //法规购列表
    @GET("api/BulidElective")
    Observable<BuyClassResult> getElectivesecondList(@Query("PageIndex") int pageIndex, @Query("PageSize") int pageSize, @Query("DirectoryId") int DirectoryId,
                                                     @Query("ElectiveId") int ElectiveId);
    //免费课程

    @GET("/HomePage/HomeAudition")
    Observable<FreeClassListBean> getFreeClassBean(@Query("DirectoryId") int DirectoryId, @Query("Level") int Level, @Query("PageIndex") int PageIndex,
                                                   @Query("PageSize") int PageSize, @Query("appId") int appId);

    //免费详情
    @GET("SkyTurtleClass/GetDianBoDetail")
    Observable<FreeClassDetailBean> getFreeClassDetail(@Query("ClassId") int ClassId, @Query("UserTableId") int UserTableId, @Query("DirectoryId") int DirectoryId);

    //直播课列表

    @GET("api/LiveClassList")
    Observable<LiveClassResult> getOpenClassList(@Query("UserId") int UserId, @Query("IsMyClass") int IsMyClass, @Query("DirectoryId") int DirectoryId, @Query("AppId") int appId, @Query("IsContainsCC") int IsContainsCC);

    //试卷信息

    @GET("api/paperList")
    Observable<PaperListBean> getPaperList(@Query("specialID") int specialID, @Query("parentSpecialID") int parentSpecialID, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex, @Query("userId") int userId, @Query("appId") int appId);

    //直播课回看倍数

    @GET("api/LiveClassMultiple")
    Observable<String> getLiveMultiple(@Query("liveID") String liveID);

    /**
     * Sent as a GET, so every argument travels in the query string, including the String values
     * Scope and Describe. Retrofit URL-encodes each value, so spaces and non-ASCII text are
     * escaped rather than breaking the URL. A null UserName, Scope or Describe is dropped from the
     * query instead of being sent as an empty value. UserID, SbjId and SbjType are ints, so they
     * are always present. The path sits outside the api/ and architecture/ groups but still
     * resolves against the same base URL.
     */
    @GET("ZalveTraClassApp/SpecialExam")
    Observable<BaseResult> correctExam(@Query("UserID") int UserID, @Query("UserName") String UserName, @Query("SbjId") int SbjId, @Query("SbjType") int SbjType, @Query("Scope") String Scope, @Query("Describe") String Describe);

    //用户提交学习记录
    @POST("XueXi/Learn")
    Observable<BaseResult> postLearningRecord(@Body LearnRequest learnRequest);

    //获取学习记录
    @GET("XueXi/Learn")
    Observable<LearnRecordSigle> getLearningRecoord(@Query("userId") int userId, @Query("lessonId") int lessonId);

    //搜索
    @GET("api/SearchResult")
    Observable<TiKuKaoShiBeanOld> getSearchDate(@Query("pageSize") int pageSize, @Query("pageindex") int pageindex, @Query("userid") int userid, @Query("text") String text, @Query("appId") int appId, @Query("directoryId") int directoryId);

    //创建测评报告
    @GET("api/Report")
    Observable<String> getReportDate(@Query("UserAuthKey") String UserAuthKey, @Query("UserId") int UserId, @Query("ReportID") String ReportID);

    //做过的试卷

    @GET("api/donePaper")
    Observable<ErrorListBean> getMyCollectPaper(@Query("pageIndex") int pageindex, @Query("pageSize") int pageSize, @Query("appId") int appId, @Query("DirectoryID") int DirectoryID,
                                                @Query("userId") int userId, @Query("doType") int doType);

    //上传用户手机号给直播间
    @POST("api/LiveRoom")
    Observable<String> sendUserPhone(@Body MobileRequest mobile);

    //上传图片
    @Multipart
    @POST("api/Upload")
    Observable<UploadPictureDataResult> postUploadPicture(@Query("UserId") int userId, @Query("opType") int opType, @Part MultipartBody.Part img);

    //注销用户账号
    @FormUrlEncoded
    @POST("api/AccountCancel")
    Observable<BaseResult> closeAccount(@Field("UserId") int userId);

    //文章
    @GET("api/notice")
    Observable<MessageBean> getMessageList(@Query("userId") int userId, @Query("appId") int appId, @Query("pageSize") int pageSize, @Query("pageIndex") int pageIndex);

    //红包列表
    @GET("api/MyRedPacketList")
    Observable<RedEnvelopesBean> getRedEnvelopesList(@Query("type") int type, @Query("userid") int userid, @Query("pageindex") int pageindex, @Query("pagesize") int pagesize);

    //领奖状态
    @GET("ZalveTraConstructorApp/Prize")
    Observable<PrizeStateBean> getPrizeState(@QueryMap Map<String, Object> maps);

    /**
     * Shares its path with getPrizeState, differing only in verb. getPrizeState sends a GET whose
     * query comes from a map, while this POST sends a GetRedPacketBean serialized by the converter
     * as the body and gets back only a BaseResult. For getPrizeState, each map entry becomes one
     * query parameter whose value is turned into text with toString, so the keys must match the
     * server's parameter names exactly. Parameters follow the map's iteration order. A null map,
     * key or value makes the request fail with IllegalArgumentException instead of being sent, and
     * with Observable that surfaces through onError.
     */
    @POST("ZalveTraConstructorApp/Prize")
    Observable<BaseResult> postPrizeState(@Body GetRedPacketBean getRedPacket);

    //反馈校验结果
    @GET("SkyTurtleClass/GetWhetherFeedback")
    Observable<FeedbackResult> getFeedbackResult(@Query("Mobile") String mobile, @Query("ClassId") int classId, @Query("ClassType") int classType);

    //提交反馈信息
    @POST("SkyTurtleClass/AppFeedback")
    Observable<BaseResult> postAppFeedback(@Body FeedbackRequest feedbackRequest);

    //收藏
    @POST("architecture/addSubjectsCollection")
    Observable<BaseResult> addCollection(@Body AddSubjectsRequest addSubjectsRequest);

    //章节题目
    @GET("architecture/paperSubjects")
    Observable<TiKuKaoShiBean> getPaperProblem(@Query("userId") int userId, @Query("appId") int appId, @Query("paperId") int paperId, @Query("IsContinue") int IsContinue);

    //提交答案
    @POST("architecture/submitProblem")
    Observable<TiKuTiJiaoResult> tikuSubmit(@Body TiKuTiJiao tiKuTiJiao);

    //获取收藏
    @GET("architecture/subjectsCollection")
    Observable<TiKuJiXiBean> getShouCang(@Query("appId") int appId, @Query("paperId") int paperId, @Query("userId") int userId, @Query("typeId") int typeId);

    //获取系统生成报告
    @GET("architecture/report")
    Observable<TestReportBean> getTestReport(@Query("deviceId") String deviceId, @Query("reportID") String reportID, @Query("directoryId") int directoryId,
                                             @Query("typeId") int typeId, @Query("userId") int userId);

    //三证抽奖
    @GET("architecture/thirdceremony")
    Observable<ThirdGiftResult> getThirdGift();

    //我的错题集
    @GET("architecture/myWrongProblem")
    Observable<ErrorListBean> getMyWrongProblem(@Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("appId") int appId, @Query("directoryId") int directoryId, @Query("userId") int userId,
                                                @Query("typeId") int typeId);

    //调取错题
    @GET("architecture/brushWrongProblem")
    Observable<TiKuKaoShiBean> getWrongProblem(@Query("appId") int appId, @Query("directoryId") int directoryId, @Query("userId") int userId, @Query("paperId") int paperId, @Query("typeId") int typeId);

    //专项测试数据统计
    @GET("architecture/dostatistics")
    Observable<ZuoTiTongJi> getTongji(@Query("appId") int appId, @Query("userId") int userId, @Query("directoryId") int directoryId);

    //抽题刷题
    @GET("architecture/brushProblem")
    Observable<TiKuKaoShiBean> getBrushProblem(@Query("deviceId") String deviceId, @Query("userId") int userId, @Query("directoryId") int directoryId);

    //学习记录
    @GET("architecture/studyRecord")
    Observable<StudyRecordListBean> getStudyRecord(@Query("deviceId") String deviceId, @Query("appId") int appId, @Query("directoryId") int directoryId, @Query("userId") int userId, @Query("typeId") int typeId);

    //错题解析
    @GET("architecture/wrongAnalysis")
    Observable<TiKuJiXiBean> getWrongSubjectsExplain(@Query("reportID") String reportID, @Query("userId") int userId, @Query("typeId") int typeId, @Query("IsWhole") int IsWhole, @Query("directoryId") int directoryId, @Query("deviceId") String deviceId);

    //倒计时时间戳
    @GET("architecture/liveTime")
    Observable<LiveTimeBean> getLiveTime(@Query("appId") int appId, @Query("IsContainsCC") int IsContainsCC);
}
