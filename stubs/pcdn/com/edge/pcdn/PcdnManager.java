// Stand-in for the PCDN (P2P-CDN) SDK's com.edge.pcdn.PcdnManager, which is not served by Maven
// Central. With no P2P acceleration here, a stream goes straight to the address it was given.
package com.edge.pcdn;

public class PcdnManager {

    /**
     * Returns the address to play for a source URL. The SDK would map the URL to its local P2P
     * proxy; the stand-in returns the URL unchanged, so playback uses the origin address.
     */
    public static String PCDNAddress(String type, String url) {
        return url;
    }
}
