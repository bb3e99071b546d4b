/*
 * Holds shared string constants, each produced by StringDecryptor.decrypt once when the class is
 * initialised and never reassigned, grouped into query, text, date-label and separator values.
 */
package com.evnorex.db;

import unnamed.StringDecryptor;

public final class Labels {
    /**
     * Each value comes from a method call, not a literal, so none is a compile-time constant.
     * Other classes read these fields at run time, and that first read triggers initialisation of
     * this class.
     */
    public static final String sqlSelect         = StringDecryptor.decrypt("");
    public static final String sqlFrom           = StringDecryptor.decrypt("");
    
    public static final String blankText         = StringDecryptor.decrypt("");
    public static final String emptyText         = StringDecryptor.decrypt("");
    public static final String titleText         = StringDecryptor.decrypt("");
    
    public static final String monthLabel        = StringDecryptor.decrypt("");
    public static final String dayLabel          = StringDecryptor.decrypt("");
    public static final String yearLabel         = StringDecryptor.decrypt("");
    public static final String amLabel           = StringDecryptor.decrypt("");
    public static final String pmLabel           = StringDecryptor.decrypt("");
    
    public static final String sepSpace          = StringDecryptor.decrypt("");    
    public static final String nameSeparator     = StringDecryptor.decrypt("");
    public static final String dateSuffix        = StringDecryptor.decrypt("");
    public static final String fieldSeparator    = StringDecryptor.decrypt("");
    
}
