package com.zalronix.jinjishi.httpbean;

import java.io.Serializable;

/**
 * The fields every reply carries. The payload field is declared by each bean under its own type,
 * so getData() stays package-private here (ZYDeleteShiTiShouCangBean overrides it without modifier).
 */
public class ZYBaseHttpBean implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;

    public String getResult() {
        return Result;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    Object getData() {
        return null;
    }
}
