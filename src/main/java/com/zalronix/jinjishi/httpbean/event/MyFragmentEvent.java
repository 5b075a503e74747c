package com.zalronix.jinjishi.httpbean.event;

/**
 * Asks the 我的 tab (MyFragment) to load the user's profile again, e.g. after a new avatar.
 */
public class MyFragmentEvent {
}
