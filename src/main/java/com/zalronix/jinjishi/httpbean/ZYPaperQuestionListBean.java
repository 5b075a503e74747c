package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.GetExamPaperQuestionList.
 */
public class ZYPaperQuestionListBean extends ZYBaseHttpBean {
}
