package com.zalronix.jinjishi.httpbean;

/**
 * A reply read only for Result, errCode and errMsg.
 */
public class EmptyBean extends ZYBaseHttpBean {
}
