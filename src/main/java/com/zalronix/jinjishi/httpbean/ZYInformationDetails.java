package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.ProductV2.ZiXunDetails.
 */
public class ZYInformationDetails extends ZYBaseHttpBean {
}
