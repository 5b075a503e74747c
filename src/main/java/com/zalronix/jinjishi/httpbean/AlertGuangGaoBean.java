package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Common.App.GetAlertGuangGao.
 */
public class AlertGuangGaoBean extends ZYBaseHttpBean {
}
