package com.zalronix.jinjishi.network;

import a.a.ab;

import c.ad;
import c.af;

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

import d.c.l;
import d.c.o;
import d.c.r;
import d.c.s;
import d.c.t;

import java.util.Map;

/**
 * Every call here targets APIService.aspx/ except getByUrl. All but getByUrl and uploadExamAnswers
 * take a timestamp and a req string, which the caller must build; nothing in this interface fills
 * them in.
 */
public interface ApiService {

    /**
     * The method name and v=2 are fixed in the address string, so only timestamp and req are
     * passed.
     */
    @d.c.f(a = "APIService.aspx/?method=JingJiShiApi.TiKuV2.GetGanXingQuLieBiao&v=2")
    ab<ClassSelectBean> getInterestList(@t(a = "timestamp") String timestamp,
                                        @t(a = "req") String req);

    /**
     * As above, method and version are fixed in the address, so the caller cannot choose a
     * different version here.
     */
    @d.c.f(a = "APIService.aspx/?method=JingJiShiApi.TiKuV2.WangQiMoKaoList&v=2")
    ab<BeforeModeBean> getPastExamList(@t(a = "timestamp") String timestamp,
                                       @t(a = "req") String req);

    /**
     * The address is the {path} template filled from the caller's path, not APIService.aspx/. The
     * result is typed d.b_2<af> rather than ab<...>, so callers need separate handling for it.
     */
    @d.c.f(a = "{path}")
    d.b_2<af> getByUrl(@s(a = "path") String path);


    /**
     * 获取首页信息
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYShouYeListBean> getHomeList(@t(a = "method") String method,
                                     @t(a = "v") String v,
                                     @t(a = "timestamp") String timestamp,
                                     @t(a = "req") String req);


    /**
     * 获取专项试卷
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYZhangJieExamListBean> getChapterExamList(@t(a = "method") String method,
                                                  @t(a = "v") String v,
                                                  @t(a = "timestamp") String timestamp,
                                                  @t(a = "req") String req);


    /**
     * 获取套卷真题
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYZhenTiExamListBean> getRealExamList(@t(a = "method") String method,
                                             @t(a = "v") String v,
                                             @t(a = "timestamp") String timestamp,
                                             @t(a = "req") String req);

    /**
     * 获取知识点试卷
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYKaoDianPaperBean> getKaoDianPaper(@t(a = "method") String method,
                                           @t(a = "v") String v,
                                           @t(a = "timestamp") String timestamp,
                                           @t(a = "req") String req);

    /**
     * 获取所有的试题
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYPaperQuestionListBean> getPaperQuestions(@t(a = "method") String method,
                                                  @t(a = "v") String v,
                                                  @t(a = "timestamp") String timestamp,
                                                  @t(a = "req") String req);

    /**
     * 获取收藏的试题
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYShiTiShouCangBean> getQuestionFavorites(@t(a = "method") String method,
                                                 @t(a = "v") String v,
                                                 @t(a = "timestamp") String timestamp,
                                                 @t(a = "req") String req);

    /**
     * 删除收藏的试题
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYDeleteShiTiShouCangBean> deleteQuestionFavorite(@t(a = "method") String method,
                                                         @t(a = "v") String v,
                                                         @t(a = "timestamp") String timestamp,
                                                         @t(a = "req") String req);

    /**
     * 获取未完成列表试题
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYWeiWanChengBean> getUnfinishedList(@t(a = "method") String method,
                                            @t(a = "v") String v,
                                            @t(a = "timestamp") String timestamp,
                                            @t(a = "req") String req);

    /**
     * 获取干性竞赛
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYDryCompeBeanExanListBean> getDryCompeExamList(@t(a = "method") String method,
                                                       @t(a = "v") String v,
                                                       @t(a = "timestamp") String timestamp,
                                                       @t(a = "req") String req);

    /**
     * 提交记录
     */
    @d.c.f(a = "APIService.aspx/")
    ab<EmptyBean> submitRecord(@t(a = "method") String method,
                               @t(a = "v") String v,
                               @t(a = "timestamp") String timestamp,
                               @t(a = "req") String req);

    /**
     * Same fixed-address form as getInterestList, with the method and v=2 in the string.
     */
    @d.c.f(a = "APIService.aspx/?method=JingJiShiApi.TiKuV2.InsertGanXingQu&v=2")
    ab<EmptyBean> addInterest(@t(a = "timestamp") String timestamp,
                              @t(a = "req") String req);

    /**
     * These methods share the bare APIService.aspx/ address, so the server call is chosen only by
     * the method and v arguments. The Java method name and result type must match whatever that
     * method value returns.
     */
    @d.c.f(a = "APIService.aspx/")
    ab<EmptyBean> updateStudyState(@t(a = "method") String method,
                                   @t(a = "v") String v,
                                   @t(a = "timestamp") String timestamp,
                                   @t(a = "req") String req);

    /**
     * The result type is specific to this method. Passing the method value of another call would
     * still reach the server but be read as ZYDeleteAppPaperBean.
     */
    @d.c.f(a = "APIService.aspx/")
    ab<ZYDeleteAppPaperBean> deleteAppPaper(@t(a = "method") String method,
                                            @t(a = "v") String v,
                                            @t(a = "timestamp") String timestamp,
                                            @t(a = "req") String req);

    /**
     * 用户答案上传
     */
    @l
    @o(a = "APIService.aspx/")
    ab<ZYUploadExamAnswersBean> uploadExamAnswers(@r Map<String, ad> str);

    @d.c.f(a = "APIService.aspx/")
    ab<ZYSubjectLanMuBean> getSubjectColumn(@t(a = "method") String method,
                                            @t(a = "v") String v,
                                            @t(a = "timestamp") String timestamp,
                                            @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<StudyItemBean> getStudyItem(@t(a = "method") String method,
                                   @t(a = "v") String v,
                                   @t(a = "timestamp") String timestamp,
                                   @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<HomeStudyInfoBean> getHomeStudyInfo(@t(a = "method") String method,
                                           @t(a = "v") String v,
                                           @t(a = "timestamp") String timestamp,
                                           @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<AgreementBean> getAgreement(@t(a = "method") String method,
                                   @t(a = "v") String v,
                                   @t(a = "timestamp") String timestamp,
                                   @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<ADBean> getAd(@t(a = "method") String method,
                     @t(a = "v") String v,
                     @t(a = "timestamp") String timestamp,
                     @t(a = "req") String req);

    @d.c.f(a = "APIService.aspx/")
    ab<AlertGuangGaoBean> getAlertAd(@t(a = "method") String method,
                                     @t(a = "v") String v,
                                     @t(a = "timestamp") String timestamp,
                                     @t(a = "req") String req);

    /**
     * Same shape as the calls above, so it also needs the caller to supply method, v, timestamp
     * and req.
     */
    @d.c.f(a = "APIService.aspx/")
    ab<BaseUrlBean> getBaseUrl(@t(a = "method") String method,
                               @t(a = "v") String v,
                               @t(a = "timestamp") String timestamp,
                               @t(a = "req") String req);
}
