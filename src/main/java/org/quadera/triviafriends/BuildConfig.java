package org.quadera.triviafriends;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
