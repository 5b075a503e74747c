/*
 * Retrofit declaration of the app's HTTP endpoints; a Retrofit instance whose base URL and
 * converters are set elsewhere turns each one into a request. Almost every call targets
 * APIService.aspx/ and selects the action through a method query plus v, timestamp and req. Some
 * endpoints fix method and v in the path and take only timestamp and req. Results come back as
 * RxJava Observables parsed into the named bean types, except getByUrl, which yields a raw Call,
 * and uploadExamAnswers, which posts multipart parts instead of query parameters.
 */
package com.zalronix.jinjishi.network;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import com.zalronix.jinjishi.httpbean.ADBean;
import com.zalronix.jinjishi.httpbean.AgreementBean;
import com.zalronix.jinjishi.httpbean.AlertGuangGaoBean;
import com.zalronix.jinjishi.httpbean.BaseUrlBean;
import com.zalronix.jinjishi.httpbean.BeforeModeBean;
import com.zalronix.jinjishi.httpbean.ClassSelectBean;
import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.HomeStudyInfoBean;
import com.zalronix.jinjishi.httpbean.StudyItemBean;
import com.zalronix.jinjishi.httpbean.ZYDeleteAppPaperBean;
import com.zalronix.jinjishi.httpbean.ZYDeleteShiTiShouCangBean;
import com.zalronix.jinjishi.httpbean.ZYDryCompeBeanExanListBean;
import com.zalronix.jinjishi.httpbean.ZYKaoDianPaperBean;
import com.zalronix.jinjishi.httpbean.ZYPaperQuestionListBean;
import com.zalronix.jinjishi.httpbean.ZYShiTiShouCangBean;
import com.zalronix.jinjishi.httpbean.ZYShouYeListBean;
import com.zalronix.jinjishi.httpbean.ZYSubjectLanMuBean;
import com.zalronix.jinjishi.httpbean.ZYUploadExamAnswersBean;
import com.zalronix.jinjishi.httpbean.ZYWeiWanChengBean;
import com.zalronix.jinjishi.httpbean.ZYZhangJieExamListBean;
import com.zalronix.jinjishi.httpbean.ZYZhenTiExamListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

public interface ApiService {

    /**
     * method and v are fixed in the path, so Retrofit appends only timestamp and req to that
     * query, giving APIService.aspx/?method=...&v=2&timestamp=T&req=R.
     */
    @GET("APIService.aspx/?method=JingJiShiApi.TiKuV2.GetGanXingQuLieBiao&v=2")
    Observable<ClassSelectBean> getInterestList(@Query("timestamp") String timestamp,
                                        @Query("req") String req);

    /**
     * Same fixed-query pattern as getInterestList with its own method name; only timestamp and req
     * vary between calls.
     */
    @GET("APIService.aspx/?method=JingJiShiApi.TiKuV2.WangQiMoKaoList&v=2")
    Observable<BeforeModeBean> getPastExamList(@Query("timestamp") String timestamp,
                                       @Query("req") String req);

    /**
     * The address is the {path} template filled from the caller's path, not APIService.aspx/. The
     * result is typed Call<ResponseBody> rather than Observable<...>, so callers need separate handling for it.
     */
    @GET("{path}")
    Call<ResponseBody> getByUrl(@Path("path") String path);


    /**
     * 获取首页信息
     */
    @GET("APIService.aspx/")
    Observable<ZYShouYeListBean> getHomeList(@Query("method") String method,
                                     @Query("v") String v,
                                     @Query("timestamp") String timestamp,
                                     @Query("req") String req);


    /**
     * 获取专项试卷
     */
    @GET("APIService.aspx/")
    Observable<ZYZhangJieExamListBean> getChapterExamList(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);


    /**
     * 获取套卷真题
     */
    @GET("APIService.aspx/")
    Observable<ZYZhenTiExamListBean> getRealExamList(@Query("method") String method,
                                             @Query("v") String v,
                                             @Query("timestamp") String timestamp,
                                             @Query("req") String req);

    /**
     * 获取知识点试卷
     */
    @GET("APIService.aspx/")
    Observable<ZYKaoDianPaperBean> getKaoDianPaper(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * 获取所有的试题
     */
    @GET("APIService.aspx/")
    Observable<ZYPaperQuestionListBean> getPaperQuestions(@Query("method") String method,
                                                  @Query("v") String v,
                                                  @Query("timestamp") String timestamp,
                                                  @Query("req") String req);

    /**
     * 获取收藏的试题
     */
    @GET("APIService.aspx/")
    Observable<ZYShiTiShouCangBean> getQuestionFavorites(@Query("method") String method,
                                                 @Query("v") String v,
                                                 @Query("timestamp") String timestamp,
                                                 @Query("req") String req);

    /**
     * 删除收藏的试题
     */
    @GET("APIService.aspx/")
    Observable<ZYDeleteShiTiShouCangBean> deleteQuestionFavorite(@Query("method") String method,
                                                         @Query("v") String v,
                                                         @Query("timestamp") String timestamp,
                                                         @Query("req") String req);

    /**
     * 获取未完成列表试题
     */
    @GET("APIService.aspx/")
    Observable<ZYWeiWanChengBean> getUnfinishedList(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * 获取干性竞赛
     */
    @GET("APIService.aspx/")
    Observable<ZYDryCompeBeanExanListBean> getDryCompeExamList(@Query("method") String method,
                                                       @Query("v") String v,
                                                       @Query("timestamp") String timestamp,
                                                       @Query("req") String req);

    /**
     * 提交记录
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> submitRecord(@Query("method") String method,
                               @Query("v") String v,
                               @Query("timestamp") String timestamp,
                               @Query("req") String req);

    /**
     * This call changes server data through a GET, with method and v fixed in the path; the
     * declared result is EmptyBean.
     */
    @GET("APIService.aspx/?method=JingJiShiApi.TiKuV2.InsertGanXingQu&v=2")
    Observable<EmptyBean> addInterest(@Query("timestamp") String timestamp,
                              @Query("req") String req);

    /**
     * As with the other four-parameter calls, the caller picks the method name and version each
     * time, so one annotation can reach any action, and whatever comes back is parsed as the
     * declared bean type.
     */
    @GET("APIService.aspx/")
    Observable<EmptyBean> updateStudyState(@Query("method") String method,
                                   @Query("v") String v,
                                   @Query("timestamp") String timestamp,
                                   @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<ZYDeleteAppPaperBean> deleteAppPaper(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * 用户答案上传
     */
    @Multipart
    @POST("APIService.aspx/")
    Observable<ZYUploadExamAnswersBean> uploadExamAnswers(@PartMap Map<String, RequestBody> str);

    @GET("APIService.aspx/")
    Observable<ZYSubjectLanMuBean> getSubjectColumn(@Query("method") String method,
                                            @Query("v") String v,
                                            @Query("timestamp") String timestamp,
                                            @Query("req") String req);

    /**
     * With the RxJava call adapter, calling this method does not send the request; subscribing to
     * the returned Observable does, and each new subscription sends it again.
     */
    @GET("APIService.aspx/")
    Observable<StudyItemBean> getStudyItem(@Query("method") String method,
                                   @Query("v") String v,
                                   @Query("timestamp") String timestamp,
                                   @Query("req") String req);

    /**
     * For example, getHomeStudyInfo(m, "2", t, r) requests
     * APIService.aspx/?method=m&v=2&timestamp=t&req=r against the base URL.
     */
    @GET("APIService.aspx/")
    Observable<HomeStudyInfoBean> getHomeStudyInfo(@Query("method") String method,
                                           @Query("v") String v,
                                           @Query("timestamp") String timestamp,
                                           @Query("req") String req);

    /**
     * Same shape as the calls above; only the declared result type AgreementBean differs, and it
     * decides how the converter parses the body.
     */
    @GET("APIService.aspx/")
    Observable<AgreementBean> getAgreement(@Query("method") String method,
                                   @Query("v") String v,
                                   @Query("timestamp") String timestamp,
                                   @Query("req") String req);

    /**
     * getAd and getAlertAd take identical parameters and differ only in result type, so the method
     * string passed in must match the bean the caller expects.
     */
    @GET("APIService.aspx/")
    Observable<ADBean> getAd(@Query("method") String method,
                     @Query("v") String v,
                     @Query("timestamp") String timestamp,
                     @Query("req") String req);

    @GET("APIService.aspx/")
    Observable<AlertGuangGaoBean> getAlertAd(@Query("method") String method,
                                     @Query("v") String v,
                                     @Query("timestamp") String timestamp,
                                     @Query("req") String req);

    /**
     * This call is also resolved against the Retrofit instance's base URL, like every relative
     * path in this interface.
     */
    @GET("APIService.aspx/")
    Observable<BaseUrlBean> getBaseUrl(@Query("method") String method,
                               @Query("v") String v,
                               @Query("timestamp") String timestamp,
                               @Query("req") String req);
}
