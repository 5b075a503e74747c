/*
 * Holds a response with its own status fields and a Data list of paper rows. Each row has a nested
 * list of SbjIdListBean entries that wrap one id each. The outer class neither extends
 * ZYBaseHttpBean nor implements Serializable, while DataBean and SbjIdListBean do, so single rows
 * rather than the whole response can be serialized and passed along. All scalar values stay as
 * Strings, so counts and times must be parsed by the caller.
 */
package com.zalronix.jinjishi.httpbean;

import java.io.Serializable;
import java.util.List;

public class ZYCollectionDetails {

    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    private String Total_Size;
    private String LikeClass;
    /**
     * getData returns this same list instance, not a copy; null until setData is called or the
     * object is filled.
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

    /**
     * Serializable, which also requires the list stored in SbjIdList to be a serializable
     * implementation such as ArrayList, because Java serialization writes that list as part of
     * each row.
     */
    public static class DataBean implements Serializable{

        //试卷名称
        private String PaperName;
        //试卷id
        private String PaperId;
        //试卷类型
        private String PaperType;
        //试卷分类id
        private String EdirId;
        //试题ID
        private List<SbjIdListBean> SbjIdList;
        //是否收藏
        private String IsRec;
        //收藏时间
        private String ShouCangTime;
        //收藏试卷/课程数
        private String ShouCangCount;

        public String getPaperName() {
            return PaperName;
        }

        public void setPaperName(String PaperName) {
            this.PaperName = PaperName;
        }

        public String getPaperId() {
            return PaperId;
        }

        public void setPaperId(String PaperId) {
            this.PaperId = PaperId;
        }

        public String getPaperType() {
            return PaperType;
        }

        public void setPaperType(String PaperType) {
            this.PaperType = PaperType;
        }

        public String getEdirId() {
            return EdirId;
        }

        public void setEdirId(String EdirId) {
            this.EdirId = EdirId;
        }

        public List<SbjIdListBean> getSbjIdList() {
            return SbjIdList;
        }

        public void setSbjIdList(List<SbjIdListBean> SbjIdList) {
            this.SbjIdList = SbjIdList;
        }

        public String getIsRec() {
            return IsRec;
        }

        public void setIsRec(String IsRec) {
            this.IsRec = IsRec;
        }

        public String getShouCangTime() {
            return ShouCangTime;
        }

        public void setShouCangTime(String ShouCangTime) {
            this.ShouCangTime = ShouCangTime;
        }

        public String getShouCangCount() {
            return ShouCangCount;
        }

        public void setShouCangCount(String ShouCangCount) {
            this.ShouCangCount = ShouCangCount;
        }

        @Override
        public String toString() {
            // Builds a debug string from the raw fields, so unset values print as null. SbjIdList
            // is rendered through the list's own toString, which calls SbjIdListBean.toString for
            // each element, e.g. SbjIdList=[SbjIdListBean{SbjId='7'}]. ShouCangCount is not
            // included in the output.
            return "DataBean{" +
                    "PaperName='" + PaperName + '\'' +
                    ", PaperId='" + PaperId + '\'' +
                    ", PaperType='" + PaperType + '\'' +
                    ", EdirId='" + EdirId + '\'' +
                    ", IsRec='" + IsRec + '\'' +
                    ", ShouCangTime='" + ShouCangTime + '\'' +
                    ", SbjIdList=" + SbjIdList +
                    '}';
        }

        /**
         * Wraps a single id string, so the id list is a list of objects each holding one SbjId
         * rather than a plain list of Strings; code building it must create one SbjIdListBean per
         * id.
         */
        public static class SbjIdListBean implements Serializable{
            private String SbjId;

            public String getSbjId() {
                return SbjId;
            }

            public void setSbjId(String SbjId) {
                this.SbjId = SbjId;
            }

            @Override
            public String toString() {
                return "SbjIdListBean{" +
                        "SbjId='" + SbjId + '\'' +
                        '}';
            }
        }
    }
}
