package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.ErrorSbjNew, JingJiShiApi.TiKuV2.PaperShouCangNew.
 */
public class ErrorBean extends ZYBaseHttpBean {
}
