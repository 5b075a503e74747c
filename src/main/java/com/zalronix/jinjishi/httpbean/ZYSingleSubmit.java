package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.SbjTiJiaoAnswer.
 */
public class ZYSingleSubmit extends ZYBaseHttpBean {
}
