/*
 * Declares no fields or methods and extends only Object, so an instance carries no data.
 */
package com.zalronix.jinjishi.httpbean;

public class ZYDelete {
}
