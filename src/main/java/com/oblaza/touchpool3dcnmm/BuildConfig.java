package com.oblaza.touchpool3dcnmm;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
