/*
 * Shared constants: small int codes for item types, order states and coupon use or state, string
 * key names, and one float scale.
 */
package com.zalronix.jinjishi.network;

public class AppConstants {
    /**
     * A float factor of 0.7f; how it is applied is decided by the code that reads it.
     */
    public static final float DIALOG_SCALE = 0.7f;

    /**
     * Each ITEM_TYPE and ORDER_STATE value equals its suffix, so ITEM_TYPE_1 is 1.
     */
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_2 = 2;
    public static final int ITEM_TYPE_3 = 3;
    public static final String SMS_TYPE = "smsType";
    public static final String SMS_REGISTER = "smsRegister";
    public static final String SMS_FORGET = "smsForget";

    public static final String PUSH_ALIAS = "pushAlias";
    public static final String ORDER_YES = "orderYes";

    public static final String CLASS_TYPE = "classType";

    public static final String KEY_SUBJECT_ID = "key_subject_id";

    public static final String SUBJECT_ID = "subjectId";

    public static final String FONT_SIZE = "fontSize";

    public static final String HOME_GUIDE = "homeGuide";

    public static final int ORDER_STATE_0 = 0;
    public static final int ORDER_STATE_1 = 1;
    public static final int ORDER_STATE_2 = 2;
    public static final String ORDER_TYPE = "orderType";
    public static final String ORDER_NO = "orderNo";

    /**
     * The key text here differs from the field names; COUPON_ID holds "youHuiQuanId", so anything
     * matched against these keys sees the string values, not the names.
     */
    public static final String COUPON_ID = "youHuiQuanId";
    public static final String COUPON_PRICE = "youHuiQPrice";
    public static final String COUPON_TYPE = "youHuiQType";
    public static final String ORDER_ID = "orderId";
    /**
     * COUPON_USE_1 is declared before COUPON_USE_0, but the order has no effect; only the values 1
     * and 0 count.
     */
    public static final int COUPON_USE_1 = 1;
    public static final int COUPON_USE_0 = 0;

    public static final int COUPON_STATE_0 = 0;
    public static final int COUPON_STATE_1 = 1;
}
