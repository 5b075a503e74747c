// Stand-in for the Gensee live SDK's com.gensee.entity.PingEntity (proprietary SDK, not served by Maven
// Central). The app only receives it in a listener callback and reads nothing from it.
package com.gensee.entity;

public class PingEntity {
}
