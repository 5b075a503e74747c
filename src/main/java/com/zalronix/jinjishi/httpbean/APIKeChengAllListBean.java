package com.zalronix.jinjishi.httpbean;

/**
 * One course or live class in the course and live-class lists.
 */
public class APIKeChengAllListBean {
}
