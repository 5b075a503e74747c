/*
 * Keeps only the inherited base fields; its package-private getData always returns null.
 */
package com.zalronix.jinjishi.httpbean;

public class ZYDeleteShiTiShouCangBean extends ZYBaseHttpBean {
    @Override
    Object getData() {
        return null;
    }
}
