package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Common.app.AppUpdate.
 */
public class ZYUpdateVersion extends ZYBaseHttpBean {
}
