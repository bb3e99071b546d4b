package com.evnorex.cache.servlet;

import unnamed.StringDecryptor;

public final class ConfigKeys {

    public static final String KEY_I = StringDecryptor.decryptXorString("");
    public static final String KEY_B = StringDecryptor.decryptXorString("");
    public static final String KEY_J = StringDecryptor.decryptXorString("");
    public static final String KEY_M = StringDecryptor.decryptXorString("");
    public static final String KEY_K = StringDecryptor.decryptXorString("");

}
