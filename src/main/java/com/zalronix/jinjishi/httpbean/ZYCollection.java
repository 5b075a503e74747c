/*
 * Holds a list response that carries its own status fields (Result, Message, errCode, errMsg) plus
 * Total_Size and LikeClass, with Data as a list of directory rows. Each row holds an id, a name
 * and a parent id. It does not extend ZYBaseHttpBean, so code written against that base type
 * cannot take it. Every value, counts included, is kept as a String.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

public class ZYCollection {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Kept as text; a caller that needs a number must parse it and handle null or non-numeric
     * values itself.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * getData returns this same list instance, so changes made through the getter show up here;
     * null until set.
     */
    private List<DataBean> Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String DirectoryId;
        private String DirectoryName;
        private String ParentId;

        public String getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(String DirectoryId) {
            this.DirectoryId = DirectoryId;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        public String getParentId() {
            return ParentId;
        }

        public void setParentId(String ParentId) {
            this.ParentId = ParentId;
        }
    }
}
