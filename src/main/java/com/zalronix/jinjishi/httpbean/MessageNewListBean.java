package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.ProductV2.GetAppNoticeList.
 */
public class MessageNewListBean extends ZYBaseHttpBean {
}
