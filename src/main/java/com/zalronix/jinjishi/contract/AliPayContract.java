package com.zalronix.jinjishi.contract;

import com.zalronix.jinjishi.httpbean.ZYOrderPayAliInfo;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The Alipay pay-parameter call of an order (AliPayRequest).
 */
public interface AliPayContract {

    interface Callback {
        void getAliPayInfo(String orderId, String jian, ResultCallback<ZYOrderPayAliInfo> resultCallback);
    }
}
