/*
 * Wraps the course list one level deep. Callers go through getData() and then
 * getAPI_KeChengAllList(), and either step returns null when its key was never filled.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.KeChengV2.KeChengShouYeList, JingJiShiApi.KeChengV2.ShiTingCiShuAdd, JingJiShiApi.KeChengV2.ShiTingKeShouYe.
 */
public class ZYFreeClassBean extends ZYBaseHttpBean {
    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    public static class DataBean {
        private List<APIKeChengAllListBean> API_KeChengAllList;

        public List<APIKeChengAllListBean> getAPI_KeChengAllList() {
            return API_KeChengAllList;
        }
    }
}
