/*
 * Holds a list response that extends ZYBaseHttpBean with Total_Size, LikeClass and a Data list of
 * paper rows, returned through the overridden getData. Each row is a flat set of thirty-one
 * values. Most are Strings even when they look numeric. Five are ints that read 0 when unset. Two
 * are plain Objects whose runtime type is whatever was stored. Rows are Serializable, so every
 * value a row holds when serialized must itself be serializable, which matters most for the two
 * Object fields.
 */
package com.zalronix.jinjishi.httpbean;

import java.util.List;

public class ZYDryCompeBeanExanListBean extends ZYBaseHttpBean{
    /**
     * Kept as text, unlike the int fields in the rows; a caller needing a count must parse it and
     * cope with null.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * getData returns this same list instance, null until setData is called or the object is
     * filled.
     */
    private List<DataBean> Data;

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

    @Override
    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * Static and Serializable: the past-contest and record lists (BeforeModeBean, ZYHistoricalTest)
     * use the same rows and pass them in fragment arguments.
     */
    public static class DataBean implements java.io.Serializable {

        private String PaperName;
        private String PaperId;
        private String Time;
        private String IsTrue;
        private String LeiXingName;
        /**
         * Numeric-looking values such as this one, KaoShiTime, ManFen and HeGeFen are Strings.
         * Parse them before comparing, since string order puts "100" before "60".
         */
        private String KaoShiTiShu;
        private String KaoShiTime;
        private String ManFen;
        private String HeGeFen;
        /**
         * Typed Object, so it can hold a number, a string or anything else; callers must check its
         * runtime type before use, and the value must be serializable for the row to serialize.
         */
        private Object YiZuoShiTiShu;
        private String Isrem;
        private String IsBaoCun;
        private String ZuoTiMoShi;
        private String YiZuoTiMuShu;
        private String PaperStar;
        private String PaperCiShu;
        private String StratTime;
        private String EndTime;
        private String TimeLimit;
        private String PaperDec;
        /**
         * Also typed Object, with the same need for a runtime type check and for a serializable
         * value.
         */
        private Object PaperYiZuo;
        private String DirectoryName;
        private String DirectoryId;
        /**
         * Kept as a String while the next three fields are int, so any arithmetic mixing them
         * needs a parse first, e.g. Integer.parseInt on this value before adding.
         */
        private String DeFen;
        /**
         * Primitive int, so an unset value and a real zero both read as 0 and cannot be told
         * apart.
         */
        private int ZhengQueLv;
        private int KaoShiYongShi;
        private int QunZhanPingJunFen;
        private String RId;
        /**
         * A flag held as int rather than boolean, so any int value can be stored, not just 0 and
         * 1, and an unset flag reads 0.
         */
        private int IsBaoMing;
        /**
         * A count kept as a String, unlike its int neighbours, so compare or sum it only after
         * parsing.
         */
        private String  YiZuoRenShu;
        /**
         * Another int flag; it reads 0 when never set, the same as an explicit 0.
         */
        private int IsBuKao;

        public int getIsBuKao() {
            return IsBuKao;
        }

        public void setIsBuKao(int isBuKao) {
            IsBuKao = isBuKao;
        }

        public String getDeFen() {
            return DeFen;
        }

        public void setDeFen(String deFen) {
            DeFen = deFen;
        }

        public int getZhengQueLv() {
            return ZhengQueLv;
        }

        public void setZhengQueLv(int zhengQueLv) {
            ZhengQueLv = zhengQueLv;
        }

        public int getKaoShiYongShi() {
            return KaoShiYongShi;
        }

        public void setKaoShiYongShi(int kaoShiYongShi) {
            KaoShiYongShi = kaoShiYongShi;
        }

        public int getQunZhanPingJunFen() {
            return QunZhanPingJunFen;
        }

        public void setQunZhanPingJunFen(int qunZhanPingJunFen) {
            QunZhanPingJunFen = qunZhanPingJunFen;
        }

        public String getRId() {
            return RId;
        }

        public void setRId(String RId) {
            this.RId = RId;
        }

        public int getIsBaoMing() {
            return IsBaoMing;
        }

        public void setIsBaoMing(int isBaoMing) {
            IsBaoMing = isBaoMing;
        }

        public String getYiZuoRenShu() {
            return YiZuoRenShu;
        }

        public void setYiZuoRenShu(String yiZuoRenShu) {
            YiZuoRenShu = yiZuoRenShu;
        }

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

        public String getTime() {
            return Time;
        }

        public void setTime(String Time) {
            this.Time = Time;
        }

        public String getIsTrue() {
            return IsTrue;
        }

        public void setIsTrue(String IsTrue) {
            this.IsTrue = IsTrue;
        }

        public String getLeiXingName() {
            return LeiXingName;
        }

        public void setLeiXingName(String LeiXingName) {
            this.LeiXingName = LeiXingName;
        }

        public String getKaoShiTiShu() {
            return KaoShiTiShu;
        }

        public void setKaoShiTiShu(String KaoShiTiShu) {
            this.KaoShiTiShu = KaoShiTiShu;
        }

        public String getKaoShiTime() {
            return KaoShiTime;
        }

        public void setKaoShiTime(String KaoShiTime) {
            this.KaoShiTime = KaoShiTime;
        }

        public String getManFen() {
            return ManFen;
        }

        public void setManFen(String ManFen) {
            this.ManFen = ManFen;
        }

        public String getHeGeFen() {
            return HeGeFen;
        }

        public void setHeGeFen(String HeGeFen) {
            this.HeGeFen = HeGeFen;
        }

        public Object getYiZuoShiTiShu() {
            return YiZuoShiTiShu;
        }

        public void setYiZuoShiTiShu(Object YiZuoShiTiShu) {
            this.YiZuoShiTiShu = YiZuoShiTiShu;
        }

        public String getIsrem() {
            return Isrem;
        }

        public void setIsrem(String Isrem) {
            this.Isrem = Isrem;
        }

        public String getIsBaoCun() {
            return IsBaoCun;
        }

        public void setIsBaoCun(String IsBaoCun) {
            this.IsBaoCun = IsBaoCun;
        }

        public String getZuoTiMoShi() {
            return ZuoTiMoShi;
        }

        public void setZuoTiMoShi(String ZuoTiMoShi) {
            this.ZuoTiMoShi = ZuoTiMoShi;
        }

        public String getYiZuoTiMuShu() {
            return YiZuoTiMuShu;
        }

        public void setYiZuoTiMuShu(String YiZuoTiMuShu) {
            this.YiZuoTiMuShu = YiZuoTiMuShu;
        }

        public String getPaperStar() {
            return PaperStar;
        }

        public void setPaperStar(String PaperStar) {
            this.PaperStar = PaperStar;
        }

        public String getPaperCiShu() {
            return PaperCiShu;
        }

        public void setPaperCiShu(String PaperCiShu) {
            this.PaperCiShu = PaperCiShu;
        }

        public String getStratTime() {
            return StratTime;
        }

        public void setStratTime(String StratTime) {
            this.StratTime = StratTime;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getTimeLimit() {
            return TimeLimit;
        }

        public void setTimeLimit(String TimeLimit) {
            this.TimeLimit = TimeLimit;
        }

        public String getPaperDec() {
            return PaperDec;
        }

        public void setPaperDec(String PaperDec) {
            this.PaperDec = PaperDec;
        }

        public Object getPaperYiZuo() {
            return PaperYiZuo;
        }

        public void setPaperYiZuo(Object PaperYiZuo) {
            this.PaperYiZuo = PaperYiZuo;
        }

        public String getDirectoryName() {
            return DirectoryName;
        }

        public void setDirectoryName(String DirectoryName) {
            this.DirectoryName = DirectoryName;
        }

        public String getDirectoryId() {
            return DirectoryId;
        }

        public void setDirectoryId(String DirectoryId) {
            this.DirectoryId = DirectoryId;
        }
    }
}
