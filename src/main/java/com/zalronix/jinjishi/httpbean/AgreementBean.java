package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Common.Users.AgreementApp, Common.Users.GetIsAgreeApp.
 */
public class AgreementBean extends ZYBaseHttpBean {
}
