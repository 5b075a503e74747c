// Stand-in for youth Banner 1.x (com.youth.banner, not served by Maven Central): only the members this app calls.
package com.youth.banner;

/**
 * Page change animations. Only the plain slide is used.
 */
public enum Transformer {
    Default
}
