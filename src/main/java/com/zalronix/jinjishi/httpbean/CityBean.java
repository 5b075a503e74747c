package com.zalronix.jinjishi.httpbean;

/**
 * One entry of a city list read from a JSON array (ZYNewAddressActivity.parseCityJson); no member
 * of it is read.
 */
public class CityBean {
}
