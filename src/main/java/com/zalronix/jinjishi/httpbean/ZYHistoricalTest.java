package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.UserInfoApiV2.GetExamRecordList: the user's answer records, in the rows
 * of the mock-contest list.
 */
public class ZYHistoricalTest extends ZYBaseHttpBean {
    private List<ZYDryCompeBeanExanListBean.DataBean> Data;

    @Override
    public List<ZYDryCompeBeanExanListBean.DataBean> getData() {
        return Data;
    }
}
