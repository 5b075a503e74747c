package com.zalronix.jinjishi.httpbean;

/**
 * Reply of Android.Auth.ChangePassword, of the SMS code (JingJiShiApi.ProductV2.GetJiaoYanMa:
 * Isyx "0" = no account for the phone yet) and of JingJiShiApi.UserInfoApiV2.CancelAccount
 * (Message is shown).
 */
public class ZYZhaoHuiPassword extends ZYBaseHttpBean {
    private String Isyx;
    private String Message;

    public String getIsyx() {
        return Isyx;
    }

    public String getMessage() {
        return Message;
    }
}
