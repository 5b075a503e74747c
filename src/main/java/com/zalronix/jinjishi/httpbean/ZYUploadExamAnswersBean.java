package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.UpLoadExamAnswer: Rid, the id of the answer record.
 */
public class ZYUploadExamAnswersBean extends ZYBaseHttpBean {

    private String Rid;

    public String getRid() {
        return Rid;
    }
}
