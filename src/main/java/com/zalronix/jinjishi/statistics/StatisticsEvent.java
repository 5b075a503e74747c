package com.zalronix.jinjishi.statistics;

/**
 * One statistics event: the subject (or course) it belongs to, an event id and name, the device,
 * and for a page-time event the seconds spent on the page.
 */
public class StatisticsEvent<T> {

    private final T subjectId;
    private final int seconds;
    private final String eventId;
    private final String eventName;
    private final String deviceId;

    public StatisticsEvent(T subjectId, String eventId, String eventName, String deviceId) {
        this(subjectId, 0, eventId, eventName, deviceId);
    }

    public StatisticsEvent(T subjectId, int seconds, String eventId, String eventName, String deviceId) {
        this.subjectId = subjectId;
        this.seconds = seconds;
        this.eventId = eventId;
        this.eventName = eventName;
        this.deviceId = deviceId;
    }

    @Override
    public String toString() {
        return eventId + " (" + eventName + ") subject=" + subjectId + " seconds=" + seconds + " device=" + deviceId;
    }
}
