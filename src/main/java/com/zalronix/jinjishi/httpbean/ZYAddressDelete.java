package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.KeChengV2.KeChengShiChengJiLuAdd, JingJiShiApi.ProductV2.AddShouCang, JingJiShiApi.UserInfoApiV2.ConfirmThePassword, JingJiShiApi.UserInfoApiV2.DeleteAddress, JingJiShiApi.UserInfoApiV2.DeleteErrorRecord, JingJiShiApi.UserInfoApiV2.SetDefaultAddress.
 */
public class ZYAddressDelete extends ZYBaseHttpBean {
}
