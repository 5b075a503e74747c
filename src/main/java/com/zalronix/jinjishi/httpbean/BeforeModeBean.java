package com.zalronix.jinjishi.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of JingJiShiApi.TiKuV2.WangQiMoKaoList: past mock contests the user missed (WeiCanYu) and
 * took part in (YiCanYu).
 */
public class BeforeModeBean extends ZYBaseHttpBean {
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Serializable {
        private List<ZYDryCompeBeanExanListBean.DataBean> WeiCanYu;
        private List<ZYDryCompeBeanExanListBean.DataBean> YiCanYu;

        public List<ZYDryCompeBeanExanListBean.DataBean> getWeiCanYu() {
            return WeiCanYu;
        }

        public List<ZYDryCompeBeanExanListBean.DataBean> getYiCanYu() {
            return YiCanYu;
        }
    }

    /** The rows are those of the mock-contest list (its DataBean). */
    public static class ZYDryCompeBeanExanListBean extends com.zalronix.jinjishi.httpbean.ZYDryCompeBeanExanListBean {
    }
}
