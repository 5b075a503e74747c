/*
 * Describes one generated paper, from either chapter or smart assembly, as a single Data object
 * rather than a list. Every figure, counts and scores included, arrives as a string.
 */
package com.zalronix.jinjishi.httpbean;

/**
 * Reply of JingJiShiApi.TiKuV2.ZhangJieZuJuan, JingJiShiApi.TiKuV2.ZhiNengZuJuan.
 */
public class ZYKaoDianPaperBean extends ZYBaseHttpBean {

    private DataBean Data;

    @Override
    public DataBean getData() {
        return Data;
    }

    /** The paper made for the chapter or the subject. */
    public static class DataBean implements java.io.Serializable {
        private String PaperId;
        private String KaoShiTime;
        private String LanMuName;
        private String ZongTiShu;
        private String ManFen;
        private String HeGeFen;
        private String PaperDec;

        public String getPaperId() {
            return PaperId;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public String getLanMuName() {
            return LanMuName;
        }

        public String getZongTiShu() {
            return ZongTiShu;
        }

        public String getManFen() {
            return ManFen;
        }

        public String getHeGeFen() {
            return HeGeFen;
        }

        public String getPaperDec() {
            return PaperDec;
        }
    }
}
