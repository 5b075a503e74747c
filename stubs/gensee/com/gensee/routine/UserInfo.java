// Stand-in for the Gensee live SDK's com.gensee.routine.UserInfo (proprietary SDK, not served by
// Maven Central). The app only passes it along from the roster callbacks and reads nothing from it.
package com.gensee.routine;

public class UserInfo {
}
