package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.ZhangJieLianXiListFast.
 */
public class ZYZhangJieExamListBean extends ZYBaseHttpBean {
    /** The chapter practice papers. */
    private List<PaperBean> Data;

    @Override
    public List<PaperBean> getData() {
        return Data;
    }
}
