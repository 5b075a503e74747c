package com.zalronix.jinjishi.httpbean;

/**
 * One course or live class in the course and live-class lists.
 */
public class APIKeChengAllListBean {
    private String ServiceType;
    private String UserName;
    private String Num;
    private String Code;
    private String Domain;
    private String LiveClaaName;

    public String getServiceType() {
        return ServiceType;
    }

    public String getUserName() {
        return UserName;
    }

    public String getNum() {
        return Num;
    }

    public String getCode() {
        return Code;
    }

    public String getDomain() {
        return Domain;
    }

    public String getLiveClaaName() {
        return LiveClaaName;
    }
}
