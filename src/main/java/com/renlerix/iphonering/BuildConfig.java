package com.renlerix.iphonering;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
