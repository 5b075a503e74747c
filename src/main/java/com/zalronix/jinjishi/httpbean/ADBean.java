package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Common.APP.GetKaiPinTu.
 */
public class ADBean extends ZYBaseHttpBean {
}
