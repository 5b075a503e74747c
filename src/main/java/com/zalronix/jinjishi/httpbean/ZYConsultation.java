/*
 * Holds a list response with its own status fields (Result, Message, errCode, errMsg, Total_Size,
 * LikeClass) and a Data list of entries. Each entry has five String fields plus a selection flag
 * that setSelect changes and isSelect reads. The flag is a boxed Boolean, so an entry can be built
 * or filled without it, and isSelect still yields a plain boolean. The class does not extend
 * ZYBaseHttpBean.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

public class ZYConsultation {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private String LikeClass;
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

        private String RelationId;
        private String BiaoTi;
        private String FengMianTu;
        private String XiangQingLianJie;
        private String CreateTime;
        /**
         * Boxed, so it can stay null when no value was given; unboxing it directly in that state
         * would throw NullPointerException, while isSelect guards against that.
         */
        private Boolean isSelect;

        public boolean isSelect() {
            // unset selection counts as not selected
            return isSelect != null && isSelect;
        }

        /**
         * Autoboxes the primitive, so after any call the field is non-null and isSelect returns
         * exactly the value passed, e.g. setSelect(false) then isSelect() gives false.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getBiaoTi() {
            return BiaoTi;
        }

        public void setBiaoTi(String BiaoTi) {
            this.BiaoTi = BiaoTi;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getFengMianTu() {
            return FengMianTu;
        }

        public void setFengMianTu(String FengMianTu) {
            this.FengMianTu = FengMianTu;
        }



        public String getRelationId() {
            return RelationId;
        }

        public void setRelationId(String RelationId) {
            this.RelationId = RelationId;
        }

        public String getXiangQingLianJie() {
            return XiangQingLianJie;
        }

        public void setXiangQingLianJie(String XiangQingLianJie) {
            this.XiangQingLianJie = XiangQingLianJie;
        }
    }
}
