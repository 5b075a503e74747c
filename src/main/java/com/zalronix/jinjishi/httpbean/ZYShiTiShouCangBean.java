package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.ShiTiShouCang: ShouCangId, the id of the new favourite.
 */
public class ZYShiTiShouCangBean extends ZYBaseHttpBean {

    private int ShouCangId;

    public int getShouCangId() {
        return ShouCangId;
    }
}
