package com.zalronix.jinjishi.httpbean.event;

/**
 * The EventBus event of a WeChat order payment, which the order list screen subscribes to.
 */
public class WxOrderEvent {
}
