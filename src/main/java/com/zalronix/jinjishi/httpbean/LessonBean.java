package com.zalronix.jinjishi.httpbean;

/** A lesson as the play lists show it: id, name, and whether it is the one playing. */
public interface LessonBean {

    int getLessonId();

    String getLessonName();

    boolean isRecod();

    void setRecod(boolean recod);
}
