/*
 * Holds a parsed response whose Data is a list of groups. Each group sorts entries into three
 * lists, WeiShiYong, YiGuoQi and YiShiYong, and all three use the same YouHuiQData row type. The
 * outer class overrides the base getData to return the typed list. Every level implements
 * Serializable, so a whole response, one group or one row can be serialized and passed on by
 * itself.
 */
package com.zalronix.jinjishi.httpbean;

import java.io.Serializable;
import java.util.List;

public class YouHuiQBean extends ZYBaseHttpBean implements Serializable {

    /**
     * Null until setData is called or the object is filled; getData hands back this same list
     * instance, so edits made through it change this response.
     */
    private List<DataBean> Data;

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static nested, so a group exists and serializes without an enclosing YouHuiQBean instance.
     */
    public static class DataBean implements Serializable {

        private List<YouHuiQData> WeiShiYong;
        private List<YouHuiQData> YiGuoQi;
        private List<YouHuiQData> YiShiYong;

        public List<YouHuiQData> getYiShiYong() {
            return YiShiYong;
        }

        public void setYiShiYong(List<YouHuiQData> yiShiYong) {
            this.YiShiYong = yiShiYong;
        }

        public List<YouHuiQData> getYiGuoQi() {
            return YiGuoQi;
        }

        public void setYiGuoQi(List<YouHuiQData> yiGuoQi) {
            this.YiGuoQi = yiGuoQi;
        }

        public List<YouHuiQData> getWeiShiYong() {
            return WeiShiYong;
        }

        public void setWeiShiYong(List<YouHuiQData> WeiShiYong) {
            this.WeiShiYong = WeiShiYong;
        }

        public static class YouHuiQData implements Serializable{

            private String Jian;
            private String ManKeYong;
            /**
             * Primitive int, so a row whose id was never set reads 0 rather than null, and cannot
             * be told apart from a real id of 0.
             */
            private int YouHuiJuanId;
            private String YouXiaoQi;

            public String getJian() {
                return Jian;
            }

            public void setJian(String Jian) {
                this.Jian = Jian;
            }

            public String getManKeYong() {
                return ManKeYong;
            }

            public void setManKeYong(String ManKeYong) {
                this.ManKeYong = ManKeYong;
            }

            public int getYouHuiJuanId() {
                return YouHuiJuanId;
            }

            public void setYouHuiJuanId(int YouHuiJuanId) {
                this.YouHuiJuanId = YouHuiJuanId;
            }

            public String getYouXiaoQi() {
                return YouXiaoQi;
            }

            public void setYouXiaoQi(String YouXiaoQi) {
                this.YouXiaoQi = YouXiaoQi;
            }
        }
    }
}
