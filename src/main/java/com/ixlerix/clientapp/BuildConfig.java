package com.ixlerix.clientapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ixlerix.clientapp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "development";
    public static final int VERSION_CODE = 27;
    public static final String VERSION_NAME = "v4.1.0";
}
