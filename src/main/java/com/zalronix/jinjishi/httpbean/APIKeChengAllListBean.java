/*
 * Holds one row shared by the course and live-class lists. It does not extend ZYBaseHttpBean, so
 * it has no Result or error fields of its own and only sits inside a reply. All 21 fields are
 * private with getters only, so nothing shown changes a row once it is filled. A reader that fills
 * fields by name must match them exactly, including LiveClaaName and PackageLaoShiimg.
 */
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
    private String StartTime;
    private String EndTime;
    /**
     * One of four int fields, with YuYuanCount, PackageId and IsType. A missing key leaves 0, so
     * an absent value and 0 look the same.
     */
    private int IsYuYue;
    private String ZhiBoTableId;
    private String LaoShiImgURL;
    private int YuYuanCount;
    private String ZhiBoLaoShi;
    private int PackageId;
    private String PackageName;
    private int IsType;
    private String PackageLaoShi;
    private String PackageLaoShiimg;
    /**
     * PackagePrice is a String, so any arithmetic on it needs parsing and a null check first.
     */
    private String PackagePrice;
    private String PackageTypeName;
    private String SubjectName;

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

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public int getIsYuYue() {
        return IsYuYue;
    }

    public String getZhiBoTableId() {
        return ZhiBoTableId;
    }

    public String getLaoShiImgURL() {
        return LaoShiImgURL;
    }

    public int getYuYuanCount() {
        return YuYuanCount;
    }

    public String getZhiBoLaoShi() {
        return ZhiBoLaoShi;
    }

    public int getPackageId() {
        return PackageId;
    }

    public String getPackageName() {
        return PackageName;
    }

    public int getIsType() {
        return IsType;
    }

    public String getPackageLaoShi() {
        return PackageLaoShi;
    }

    public String getPackageLaoShiimg() {
        return PackageLaoShiimg;
    }

    public String getPackagePrice() {
        return PackagePrice;
    }

    public String getPackageTypeName() {
        return PackageTypeName;
    }

    public String getSubjectName() {
        return SubjectName;
    }
}
