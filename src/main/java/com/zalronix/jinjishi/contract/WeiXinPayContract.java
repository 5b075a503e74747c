package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYWeiXinPayParms;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The WeChat pay-parameter call of an order (WeiXinPayApi).
 */
public interface WeiXinPayContract {

    interface WeiXinPayService {
        void getWeiXinPayParams(String orderId, ResultCallback<ZYWeiXinPayParms> callback);
    }
}
