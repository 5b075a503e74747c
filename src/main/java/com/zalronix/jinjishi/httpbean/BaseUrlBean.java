package com.zalronix.jinjishi.httpbean;

/**
 * Reply of ApiService.getBaseUrl.
 */
public class BaseUrlBean extends ZYBaseHttpBean {
}
