package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.ShiProductV2.DiSanFang.
 */
public class ZYSFLogin extends ZYBaseHttpBean {
}
