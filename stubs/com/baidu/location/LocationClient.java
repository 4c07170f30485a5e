/*
 * Plain stand-in for the Baidu location SDK's client, which isn't served here: the app uses only
 * the type, for a field that it never sets.
 */
package com.baidu.location;

/**
 * There is no constructor taking a Context here, unlike the SDK class.
 */
public class LocationClient {
}
