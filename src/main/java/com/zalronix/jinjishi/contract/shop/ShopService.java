/*
 * Two asynchronous calls keyed by package id. One fetches the package's details as a ZYPayBean.
 * The other claims the package and reports only that it finished, through an EmptyBean.
 */
package com.zalronix.jinjishi.contract.shop;

import com.zalronix.jinjishi.httpbean.EmptyBean;
import com.zalronix.jinjishi.httpbean.ZYPayBean;
import com.zalronix.jinjishi.network.ResultCallback;

/**
 * The shop calls of a course package (ShopApi).
 */
public interface ShopService {

    void getShopDetails(String packageId, ResultCallback<ZYPayBean> resultCallback);

    void claimPackage(String packageId, ResultCallback<EmptyBean> resultCallback);
}
