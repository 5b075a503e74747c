package com.zalronix.jinjishi.network;

import com.zalronix.jinjishi.httpbean.CreateOrderId;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ErrorBean;
import com.zalronix.jinjishi.httpbean.IsCreateOrderBean;
import com.zalronix.jinjishi.httpbean.MessageNewListBean;
import com.zalronix.jinjishi.httpbean.MsgCountBean;
import com.zalronix.jinjishi.httpbean.MyOrderNewBean;
import com.zalronix.jinjishi.httpbean.OrderPayInfoNew;
import com.zalronix.jinjishi.httpbean.OrderRefusedBean;
import com.zalronix.jinjishi.httpbean.StudyReportUrlBean;
import com.zalronix.jinjishi.httpbean.YouHuiQBean;
import com.zalronix.jinjishi.httpbean.ZYAddAddress;
import com.zalronix.jinjishi.httpbean.ZYAddFeedBack;
import com.zalronix.jinjishi.httpbean.ZYAddressDelete;
import com.zalronix.jinjishi.httpbean.ZYCollection;
import com.zalronix.jinjishi.httpbean.ZYCollectionDetails;
import com.zalronix.jinjishi.httpbean.ZYConsultation;
import com.zalronix.jinjishi.httpbean.ZYConsultationHistroy;
import com.zalronix.jinjishi.httpbean.ZYCurriculumBean;
import com.zalronix.jinjishi.httpbean.ZYErrorSubject;
import com.zalronix.jinjishi.httpbean.ZYFragmentConsultation;
import com.zalronix.jinjishi.httpbean.ZYFreeAuditionsBean;
import com.zalronix.jinjishi.httpbean.ZYFreeClassBean;
import com.zalronix.jinjishi.httpbean.ZYGetAddressList;
import com.zalronix.jinjishi.httpbean.ZYGetCity;
import com.zalronix.jinjishi.httpbean.ZYGetOrderState;
import com.zalronix.jinjishi.httpbean.ZYGetUserInfo;
import com.zalronix.jinjishi.httpbean.ZYHistoricalTest;
import com.zalronix.jinjishi.httpbean.ZYHomePage;
import com.zalronix.jinjishi.httpbean.ZYInformationCarousel;
import com.zalronix.jinjishi.httpbean.ZYInformationDetails;
import com.zalronix.jinjishi.httpbean.ZYIsTranslate;
import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.httpbean.ZYLiveClass;
import com.zalronix.jinjishi.httpbean.ZYLoginBean;
import com.zalronix.jinjishi.httpbean.ZYMessageList;
import com.zalronix.jinjishi.httpbean.ZYMyLiveClassBean;
import com.zalronix.jinjishi.httpbean.ZYOrderDetails;
import com.zalronix.jinjishi.httpbean.ZYOrderPayAliInfo;
import com.zalronix.jinjishi.httpbean.ZYOrderPayWxInfo;
import com.zalronix.jinjishi.httpbean.ZYPackage;
import com.zalronix.jinjishi.httpbean.ZYPayBean;
import com.zalronix.jinjishi.httpbean.ZYPhoneCodeBean;
import com.zalronix.jinjishi.httpbean.ZYPlayLuBoBean;
import com.zalronix.jinjishi.httpbean.ZYRecommendation;
import com.zalronix.jinjishi.httpbean.ZYRecordingBean;
import com.zalronix.jinjishi.httpbean.ZYRegisterBean;
import com.zalronix.jinjishi.httpbean.ZYSFLogin;
import com.zalronix.jinjishi.httpbean.ZYSaveImageBean;
import com.zalronix.jinjishi.httpbean.ZYSaveUserInfo;
import com.zalronix.jinjishi.httpbean.ZYSingleSubmit;
import com.zalronix.jinjishi.httpbean.ZYSmsBean;
import com.zalronix.jinjishi.httpbean.ZYStudyTime;
import com.zalronix.jinjishi.httpbean.ZYUpdateVersion;
import com.zalronix.jinjishi.httpbean.ZYWeiXinPayParms;
import com.zalronix.jinjishi.httpbean.ZYZhaoHuiPassword;
import com.zalronix.jinjishi.httpbean.signinvite.ZYIsSignIn;
import com.zalronix.jinjishi.httpbean.signinvite.ZYUseSignIn;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

import java.util.Map;

/**
 * The calls of the api classes, all on APIService.aspx/: the server picks the call by the method
 * and v query values, and reads its arguments from req (the JSON text of a RequestParams). Three
 * calls carry no timestamp query; the two head-image uploads send the same values as multipart
 * text parts.
 */
public interface ApiService2 {

    /**
     * Decodes into EmptyBean, as do insertCoupon, insertLingYuanTaoCan, insertMessage,
     * insertYuYue, reportPlayOnline and trackAdOrder. Gson skips any reply field that the bean
     * does not declare.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> adClick(@Query("method") String method,
                                  @Query("v") String v,
                                  @Query("timestamp") String timestamp,
                                  @Query("req") String req);

    /**
     * Has its own reply bean, ZYAddAddress, while deleteAddress and setDefaultAddress share
     * ZYAddressDelete. A null timestamp makes Retrofit leave that query out, giving the same
     * request shape as changePassword.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddAddress> addEditAddress(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * Decodes into ZYAddressDelete, as do addStudyTimeRecord, confirmPassword, deleteAddress,
     * deleteErrorRecord and setDefaultAddress, so all six replies hold only the fields that bean
     * declares.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> addFavorite(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * Shares ZYAddFeedBack with updateUserMobile, so a change to that bean alters both replies.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddFeedBack> addFeedback(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    /**
     * Shares ZYFreeClassBean with getCourseHomeList and getFreeClass.
     */
    @GET("APIService.aspx/")
    Observable<ZYFreeClassBean> addFreeClassCount(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);

    /**
     * Replies as ZYAddressDelete, not ZYStudyTime; only getStudyTime decodes into ZYStudyTime.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> addStudyTimeRecord(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    /**
     * Decodes into ZYZhaoHuiPassword, shared with changePassword and getSmsCode. It is also the
     * type that CancelAccountView.CancelCallback.onVerifyResult receives.
     */
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> cancelAccount(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("timestamp") String timestamp,
                                                @Query("req") String req);

    /**
     * One of the calls without a timestamp query, so the URL carries only method, v and req, in
     * that order.
     */
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> changePassword(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("req") String req);

    /**
     * Replies as ZYAddressDelete, while changePassword replies as ZYZhaoHuiPassword, so code that
     * handles both reads two different beans.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> confirmPassword(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("timestamp") String timestamp,
                                                @Query("req") String req);

    /**
     * CreateOrderId is returned here only; insertOrder replies with IsCreateOrderBean instead.
     */
    @GET("APIService.aspx/")
    Observable<CreateOrderId> createOrderInfo(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * A non-2xx status reaches onError as an HttpException, so a failed delete never emits a
     * ZYAddressDelete to onNext.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> deleteAddress(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * Also decodes into ZYAddressDelete. The error items themselves come back through
     * getErrorSubject as ZYErrorSubject, or through getErrorSubjectNew as ErrorBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> deleteErrorRecord(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);

    /**
     * Shares ZYSaveUserInfo with updateUserPwd; getUserInfo reads its reply as ZYGetUserInfo.
     */
    @GET("APIService.aspx/")
    Observable<ZYSaveUserInfo> editUserInfo(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * As a GET this call has no body, so all of its input is the four query values; req, being
     * JSON text, makes up most of the URL's length.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetAddressList> getAddressList(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("timestamp") String timestamp,
                                                @Query("req") String req);

    /**
     * Decodes into ZYOrderPayAliInfo, while getWeiXinPay uses ZYOrderPayWxInfo and getAppPay uses
     * OrderPayInfoNew, so each payment reply has its own bean.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderPayAliInfo> getAliPayKey(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    /**
     * ZYPackage is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<ZYPackage> getAllProductExams(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * OrderPayInfoNew is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<OrderPayInfoNew> getAppPay(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    /**
     * Each subscription clones the underlying Retrofit call, so subscribing twice to one
     * Observable sends the request twice.
     */
    @GET("APIService.aspx/")
    Observable<ZYUpdateVersion> getAppUpdate(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * Another call without a timestamp query; its ZYSmsBean reply type is returned by no other
     * call here.
     */
    @GET("APIService.aspx/")
    Observable<ZYSmsBean> getAuthKey(@Query("method") String method,
                                     @Query("v") String v,
                                     @Query("req") String req);

    /**
     * Retrofit URL-encodes each query value, so an & or = inside the req JSON stays within req
     * instead of starting a new query parameter.
     */
    @GET("APIService.aspx/")
    Observable<ZYKaoDianPaperBean> getChapterPaper(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    /**
     * ZYGetCity is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetCity> getCityData(@Query("method") String method,
                                      @Query("v") String v,
                                      @Query("timestamp") String timestamp,
                                      @Query("req") String req);

    /**
     * The three consultation calls decode into three different beans: ZYConsultation here,
     * ZYFragmentConsultation for getConsultationData and ZYConsultationHistroy for
     * getConsultationHistory.
     */
    @GET("APIService.aspx/")
    Observable<ZYConsultation> getConsultationCollection(@Query("method") String method,
                                                         @Query("v") String v,
                                                         @Query("timestamp") String timestamp,
                                                         @Query("req") String req);

    /**
     * Retrofit parses these annotations once per Retrofit instance and keeps the result. Because
     * ApiClient2 caches one Retrofit per URL, later calls only rebuild the query values.
     */
    @GET("APIService.aspx/")
    Observable<ZYFragmentConsultation> getConsultationData(@Query("method") String method,
                                                           @Query("v") String v,
                                                           @Query("timestamp") String timestamp,
                                                           @Query("req") String req);

    /**
     * The only call that decodes into ZYConsultationHistroy.
     */
    @GET("APIService.aspx/")
    Observable<ZYConsultationHistroy> getConsultationHistory(@Query("method") String method,
                                                             @Query("v") String v,
                                                             @Query("timestamp") String timestamp,
                                                             @Query("req") String req);

    /**
     * Decodes into YouHuiQBean, while insertCoupon replies with EmptyBean.
     */
    @GET("APIService.aspx/")
    Observable<YouHuiQBean> getCouponList(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    /**
     * Uses the same ZYFreeClassBean as getFreeClass and addFreeClassCount, so a field added to
     * that bean is read from all three replies.
     */
    @GET("APIService.aspx/")
    Observable<ZYFreeClassBean> getCourseHomeList(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);

    /**
     * Decodes into ZYErrorSubject; getErrorSubjectNew has the same request shape but decodes into
     * ErrorBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYErrorSubject> getErrorSubject(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    /**
     * Shares ErrorBean with getPaperCollectionNew, so one Gson adapter decodes both replies.
     */
    @GET("APIService.aspx/")
    Observable<ErrorBean> getErrorSubjectNew(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * ZYHistoricalTest is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<ZYHistoricalTest> getExamRecordList(@Query("method") String method,
                                                   @Query("v") String v,
                                                   @Query("timestamp") String timestamp,
                                                   @Query("req") String req);

    /**
     * Decodes into ZYFreeAuditionsBean, while getFreeClass decodes into ZYFreeClassBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYFreeAuditionsBean> getFreeAuditions(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("req") String req);

    /**
     * The third call that decodes into ZYFreeClassBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYFreeClassBean> getFreeClass(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYHomePage> getHomePage(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * Decodes into ZYRecommendation, while getShopRecommendations uses ZYCurriculumBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYRecommendation> getHotRecommendations(@Query("method") String method,
                                                       @Query("v") String v,
                                                       @Query("timestamp") String timestamp,
                                                       @Query("req") String req);

    /**
     * Decodes into ZYInformationCarousel; getInformationDetails has its own bean.
     */
    @GET("APIService.aspx/")
    Observable<ZYInformationCarousel> getInformationCarousel(@Query("method") String method,
                                                             @Query("v") String v,
                                                             @Query("timestamp") String timestamp,
                                                             @Query("req") String req);

    /**
     * ZYInformationDetails is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<ZYInformationDetails> getInformationDetails(@Query("method") String method,
                                                           @Query("v") String v,
                                                           @Query("timestamp") String timestamp,
                                                           @Query("req") String req);

    /**
     * Decodes into ZYLiveClass, while getMyLiveClass uses ZYMyLiveClassBean and getMyLiveReplay
     * uses ZYRecordingBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYLiveClass> getLiveClassData(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * Decodes into MsgCountBean; the message lists come from getMessageList as ZYMessageList and
     * from getNoticeList as MessageNewListBean.
     */
    @GET("APIService.aspx/")
    Observable<MsgCountBean> getMessageCount(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * ZYMessageList is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<ZYMessageList> getMessageList(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * ZYMyLiveClassBean is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<ZYMyLiveClassBean> getMyLiveClass(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("req") String req);

    /**
     * Shares ZYRecordingBean with getMyRecordedCourses, so one adapter decodes both replies.
     */
    @GET("APIService.aspx/")
    Observable<ZYRecordingBean> getMyLiveReplay(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("timestamp") String timestamp,
                                                @Query("req") String req);

    /**
     * The second call that decodes into ZYRecordingBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYRecordingBean> getMyRecordedCourses(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("req") String req);

    /**
     * Decodes into MessageNewListBean, a different bean from getMessageList's ZYMessageList.
     */
    @GET("APIService.aspx/")
    Observable<MessageNewListBean> getNoticeList(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("req") String req);

    /**
     * Decodes into ZYOrderDetails, while getOrderList uses MyOrderNewBean and getOrderState uses
     * ZYGetOrderState.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderDetails> getOrderDetails(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    /**
     * MyOrderNewBean is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<MyOrderNewBean> getOrderList(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * The request runs on the thread that subscribes, so the subscriber needs subscribeOn with a
     * background scheduler. Android refuses network I/O on its main thread.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetOrderState> getOrderState(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * Decodes into ZYCollectionDetails; getPaperCollectionNew has the same request shape but
     * decodes into ErrorBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYCollectionDetails> getPaperCollection(@Query("method") String method,
                                                       @Query("v") String v,
                                                       @Query("timestamp") String timestamp,
                                                       @Query("req") String req);

    /**
     * The second call that decodes into ErrorBean, as getErrorSubjectNew does.
     */
    @GET("APIService.aspx/")
    Observable<ErrorBean> getPaperCollectionNew(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("timestamp") String timestamp,
                                                @Query("req") String req);

    /**
     * ZYPlayLuBoBean is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<ZYPlayLuBoBean> getPlayLuBo(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * OrderRefusedBean is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<OrderRefusedBean> getRefundSingle(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("req") String req);

    /**
     * Decodes into ZYPayBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYPayBean> getShopDetails(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("timestamp") String timestamp,
                                         @Query("req") String req);

    /**
     * Decodes into ZYCurriculumBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYCurriculumBean> getShopRecommendations(@Query("method") String method,
                                                        @Query("v") String v,
                                                        @Query("timestamp") String timestamp,
                                                        @Query("req") String req);

    /**
     * Decodes into ZYZhaoHuiPassword, the type whose Result LoginPresenter.getVerifyCode compares
     * with "true". The getVerifyCode declared here decodes into ZYPhoneCodeBean instead.
     */
    @GET("APIService.aspx/")
    Observable<ZYZhaoHuiPassword> getSmsCode(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * StudyReportUrlBean is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<StudyReportUrlBean> getStudyReportUrl(@Query("method") String method,
                                                     @Query("v") String v,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("req") String req);

    /**
     * Decodes into ZYStudyTime, while addStudyTimeRecord replies as ZYAddressDelete.
     */
    @GET("APIService.aspx/")
    Observable<ZYStudyTime> getStudyTime(@Query("method") String method,
                                         @Query("v") String v,
                                         @Query("timestamp") String timestamp,
                                         @Query("req") String req);

    /**
     * Decodes into ZYCollection, while getPaperCollection uses ZYCollectionDetails.
     */
    @GET("APIService.aspx/")
    Observable<ZYCollection> getThirdLevelMenu(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    /**
     * Decodes into ZYGetUserInfo, while editUserInfo replies with ZYSaveUserInfo.
     */
    @GET("APIService.aspx/")
    Observable<ZYGetUserInfo> getUserInfo(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    /**
     * Decodes into ZYPhoneCodeBean, not the ZYZhaoHuiPassword that LoginPresenter.getVerifyCode
     * receives from QuickLoginApi.
     */
    @GET("APIService.aspx/")
    Observable<ZYPhoneCodeBean> getVerifyCode(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * The third call without a timestamp query; it decodes into ZYWeiXinPayParms.
     */
    @GET("APIService.aspx/")
    Observable<ZYWeiXinPayParms> getWeiXinParam(@Query("method") String method,
                                                @Query("v") String v,
                                                @Query("req") String req);

    /**
     * Decodes into ZYOrderPayWxInfo, the WeiXin counterpart of getAliPayKey's ZYOrderPayAliInfo.
     */
    @GET("APIService.aspx/")
    Observable<ZYOrderPayWxInfo> getWeiXinPay(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * With EmptyBean as the reply, success shows as an emitted item and an HTTP failure as
     * onError.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> insertCoupon(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * EmptyBean reply, as for adClick.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> insertLingYuanTaoCan(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    /**
     * EmptyBean reply, as for adClick.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> insertMessage(@Query("method") String method,
                                        @Query("v") String v,
                                        @Query("timestamp") String timestamp,
                                        @Query("req") String req);

    /**
     * Decodes into IsCreateOrderBean, while createOrderInfo decodes into CreateOrderId.
     */
    @GET("APIService.aspx/")
    Observable<IsCreateOrderBean> insertOrder(@Query("method") String method,
                                              @Query("v") String v,
                                              @Query("timestamp") String timestamp,
                                              @Query("req") String req);

    /**
     * EmptyBean reply, as for adClick.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> insertYuYue(@Query("method") String method,
                                      @Query("v") String v,
                                      @Query("timestamp") String timestamp,
                                      @Query("req") String req);

    /**
     * ZYIsTranslate is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<ZYIsTranslate> isChaKan(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * Decodes into ZYIsSignIn from the signinvite package; useSignIn's ZYUseSignIn comes from that
     * package too.
     */
    @GET("APIService.aspx/")
    Observable<ZYIsSignIn> isSignIn(@Query("method") String method,
                                    @Query("v") String v,
                                    @Query("timestamp") String timestamp,
                                    @Query("req") String req);

    /**
     * Decodes into ZYLoginBean, the type LoginView.LoginCallback.onLoginResult takes; quickLogin
     * decodes into the same bean.
     */
    @GET("APIService.aspx/")
    Observable<ZYLoginBean> login(@Query("method") String method,
                                  @Query("v") String v,
                                  @Query("timestamp") String timestamp,
                                  @Query("req") String req);

    /**
     * The second call that decodes into ZYLoginBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYLoginBean> quickLogin(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * Decodes into ZYRegisterBean, while thirdPartyLogin uses ZYSFLogin rather than ZYLoginBean.
     */
    @GET("APIService.aspx/")
    Observable<ZYRegisterBean> register(@Query("method") String method,
                                        @Query("v") String v,
                                        @Query("timestamp") String timestamp,
                                        @Query("req") String req);

    /**
     * EmptyBean reply, as for adClick.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> reportPlayOnline(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * A multipart POST to the same path with no query string. Each map key becomes a form-data
     * part name and its RequestBody becomes that part's content. A null map, key or value makes
     * Retrofit throw IllegalArgumentException when the request is built.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYSaveImageBean> saveUserHeadImage(@PartMap Map<String, RequestBody> parts);

    /**
     * ZYAddressDelete reply, as for deleteAddress.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddressDelete> setDefaultAddress(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);

    /**
     * Decodes into ZYSingleSubmit. Its req is JSON text in the URL, so a larger req makes the
     * query itself longer.
     */
    @GET("APIService.aspx/")
    Observable<ZYSingleSubmit> submitAnswer(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * ZYSFLogin is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<ZYSFLogin> thirdPartyLogin(@Query("method") String method,
                                          @Query("v") String v,
                                          @Query("timestamp") String timestamp,
                                          @Query("req") String req);

    /**
     * EmptyBean reply, as for adClick.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> trackAdOrder(@Query("method") String method,
                                       @Query("v") String v,
                                       @Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * Shares ZYAddFeedBack with addFeedback.
     */
    @GET("APIService.aspx/")
    Observable<ZYAddFeedBack> updateUserMobile(@Query("method") String method,
                                               @Query("v") String v,
                                               @Query("timestamp") String timestamp,
                                               @Query("req") String req);

    /**
     * Decodes into ZYSaveUserInfo, as editUserInfo does, and not into the ZYZhaoHuiPassword that
     * changePassword returns.
     */
    @GET("APIService.aspx/")
    Observable<ZYSaveUserInfo> updateUserPwd(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * Declared exactly as saveUserHeadImage, with the same ZYSaveImageBean reply, so Retrofit
     * builds identical request shapes for the two and only the map passed in differs.
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYSaveImageBean> uploadUserHeadImage(@PartMap Map<String, RequestBody> parts);

    /**
     * ZYUseSignIn is returned by this call alone.
     */
    @GET("APIService.aspx/")
    Observable<ZYUseSignIn> useSignIn(@Query("method") String method,
                                      @Query("v") String v,
                                      @Query("timestamp") String timestamp,
                                      @Query("req") String req);
}
