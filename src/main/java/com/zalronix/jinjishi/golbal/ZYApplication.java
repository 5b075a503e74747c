/*
 * Starts the app through Tinker, passing a flags value, the ZYApplicationLike delegate name, the
 * TinkerLoader name and false.
 */
package com.zalronix.jinjishi.golbal;

import com.tencent.tinker.loader.app.TinkerApplication;

public class ZYApplication extends TinkerApplication {
    public ZYApplication() {
        super(7,
                "com.zalronix.jinjishi.golbal.ZYApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false);
    }
}
