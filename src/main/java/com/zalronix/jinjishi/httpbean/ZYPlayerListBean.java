package com.zalronix.jinjishi.httpbean;

/** One entry of the player's episode list: the lesson's name, its list position, and whether it is the current one. */
public class ZYPlayerListBean {
    private boolean recod;
    private String lessonName;
    private int postion;

    public boolean isRecod() {
        return recod;
    }

    public void setRecod(boolean recod) {
        this.recod = recod;
    }

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
