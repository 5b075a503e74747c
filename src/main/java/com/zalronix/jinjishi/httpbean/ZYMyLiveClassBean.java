/*
 * Gives the user's live courses as a flat list. ZYFreeClassBean wraps the same row type one level
 * deeper.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

/**
 * Reply of JingJiShiApi.KeChengV2.MyKeChengZhiBo.
 */
public class ZYMyLiveClassBean extends ZYBaseHttpBean {
    private List<APIKeChengAllListBean> Data;

    @Override
    public List<APIKeChengAllListBean> getData() {
        return Data;
    }
}
