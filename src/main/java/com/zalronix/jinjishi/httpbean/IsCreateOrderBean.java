package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Common.KeCheng.InsertOrder_New.
 */
public class IsCreateOrderBean extends ZYBaseHttpBean {
}
