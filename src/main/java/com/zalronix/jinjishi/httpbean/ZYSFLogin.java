package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.ShiProductV2.DiSanFang.
 */
public class ZYSFLogin extends ZYBaseHttpBean {
    /** The session, in the same shape as the password login's (ZYLoginBean.DataBean). */
    private ZYLoginBean.DataBean Data;

    @Override
    public ZYLoginBean.DataBean getData() {
        return Data;
    }
}
