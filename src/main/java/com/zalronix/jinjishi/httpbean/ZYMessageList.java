package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Message list (JingJiShiApi.ProductV2.GetZiXunData, JingJiShiApi.UserInfoApiV2.GetXiaoXiList).
 */
public class ZYMessageList extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean {
    }
}
