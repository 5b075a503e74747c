/*
 * Holds a list response in the same shape as ZYConsultation: its own status fields and a Data list
 * of entries that add a RecordTableId to the same five String fields. Here the selection flag is a
 * public primitive field, so it starts false on every new entry. It can be read or written either
 * directly or through isSelect and setSelect, and both routes touch the same value.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

public class ZYConsultationHistroy {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private String LikeClass;
    /**
     * getData returns this same list, so toggling a row's selection through an element of that
     * list changes the row held here.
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

        /**
         * A second id held next to RelationId; nothing here links or checks the two, so callers
         * must pass the one their request expects.
         */
        private String RecordTableId;
        private String RelationId;
        private String BiaoTi;
        private String FengMianTu;
        private String XiangQingLianJie;
        private String CreateTime;
        /**
         * Public and primitive: it defaults to false, can never be null, and any code can change
         * it without going through setSelect.
         */
        public boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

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

        public String getRecordTableId() {
            return RecordTableId;
        }

        public void setRecordTableId(String RecordTableId) {
            this.RecordTableId = RecordTableId;
        }

        public String getXiangQingLianJie() {
            return XiangQingLianJie;
        }

        public void setXiangQingLianJie(String XiangQingLianJie) {
            this.XiangQingLianJie = XiangQingLianJie;
        }
    }
}
