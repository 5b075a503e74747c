/*
 * Adds nothing to ZYBaseHttpBean; it only gives that response shape its own type.
 */
package com.zalronix.jinjishi.httpbean;

public class ZYAddAddress extends ZYBaseHttpBean {
}
