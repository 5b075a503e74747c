// Stand-in for the Gensee live SDK's com.gensee.common.ServiceType (proprietary SDK, not served by
// Maven Central): the kind of Gensee site a room belongs to.
package com.gensee.common;

public enum ServiceType {
    WEBCAST,
    TRAINING
}
