package com.zalronix.jinjishi.httpbean.event;

/**
 * Posted on the EventBus when the user flags the shown question as faulty; the answer screen
 * reports it.
 */
public class UploadEvnet {
}
