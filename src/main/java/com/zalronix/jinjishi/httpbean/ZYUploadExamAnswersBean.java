package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.UpLoadExamAnswer.
 */
public class ZYUploadExamAnswersBean extends ZYBaseHttpBean {
}
