package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.ZhangJieLianXiShouYeListFast.
 */
public class ZYShouYeListBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    /** One chapter group of the question-bank home list. */
    public static class DataBean {
    }
}
