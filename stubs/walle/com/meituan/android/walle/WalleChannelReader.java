// Stand-in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader), which is not
// served by Maven Central. Walle reads the store channel written into the APK signing block; a
// package built here carries no channel, so the reader answers as for such a package.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** Returns the channel name written into the installed package, or null when it has none. */
    public static String getChannel(Context context) {
        return null;
    }
}
