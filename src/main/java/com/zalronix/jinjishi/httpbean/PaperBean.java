/*
 * Built field by field through setters and sent whole to the paper detail screen, so every field
 * is a String, int or boolean that serializes without extra work. Fields that are never set keep
 * Java defaults: PaperId and AllCount read 0, the strings null and the two flags false.
 */
package com.zalronix.jinjishi.httpbean;

import java.io.Serializable;

/**
 * A paper as the lists hand it to the paper detail screen ("key_paperbean"); built in the app,
 * never parsed from a reply.
 */
public class PaperBean implements Serializable {

    /**
     * PaperId and AllCount are ints, while ManFen, HegeFen and Time are strings, so a reader that
     * needs numbers from those strings must parse them itself.
     */
    private int PaperId;
    private String PaperName;
    private String PaperDec;
    private int AllCount;
    private String ManFen;
    private String HegeFen;
    private String Time;
    /**
     * Done and TuiJian default to false, so a bean built without calling their setters reads as
     * neither.
     */
    private boolean Done;
    private boolean TuiJian;
    private String IsBaoCun;
    private String ZuoTiMoShi;
    private String YiZuoTiMuShu;

    public int getPaperId() {
        return PaperId;
    }

    public void setPaperId(int paperId) {
        PaperId = paperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String paperName) {
        PaperName = paperName;
    }

    public String getPaperDec() {
        return PaperDec;
    }

    public void setPaperDec(String paperDec) {
        PaperDec = paperDec;
    }

    public int getAllCount() {
        return AllCount;
    }

    public void setAllCount(int allCount) {
        AllCount = allCount;
    }

    public String getManFen() {
        return ManFen;
    }

    public void setManFen(String manFen) {
        ManFen = manFen;
    }

    public String getHegeFen() {
        return HegeFen;
    }

    public void setHegeFen(String hegeFen) {
        HegeFen = hegeFen;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setDone(boolean done) {
        Done = done;
    }

    public void setTuiJian(boolean tuiJian) {
        TuiJian = tuiJian;
    }

    public void setIsBaoCun(String isBaoCun) {
        IsBaoCun = isBaoCun;
    }

    public void setZuoTiMoShi(String zuoTiMoShi) {
        ZuoTiMoShi = zuoTiMoShi;
    }

    public void setYiZuoTiMuShu(String yiZuoTiMuShu) {
        YiZuoTiMuShu = yiZuoTiMuShu;
    }
}
