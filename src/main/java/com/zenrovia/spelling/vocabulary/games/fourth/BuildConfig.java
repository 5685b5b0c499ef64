package com.zenrovia.spelling.vocabulary.games.fourth;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
