/*
 * Holds shared constants: twenty strings, each filled once at class load by
 * StringDecryptor.decryptXorString, and a set of int values, most of them Unicode code points from
 * the General Punctuation block that starts at U+2000. The strings are assigned in separate static
 * blocks, which the JVM runs in source order, so controlText20 is set first and controlText01
 * last. All of them are final and set exactly once, before any other class can read them. The int
 * fields are compile-time constants, so code that uses them gets the numbers copied in and does
 * not run the static blocks.
 */
package com.evnorex.cache.links;

import unnamed.StringDecryptor;

public final class BidiControls {
    
    public static final String controlText20;
    public static final String controlText19;
    
    static {
        // Both strings are set in this one block and every later block sets one string, so the
        // order of the blocks is the order of assignment.
        controlText20 = StringDecryptor.decryptXorString("");
        controlText19 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText18;
    
    static {
        controlText18 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText17;
    
    static {
        controlText17 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText16;
    
    static {
        controlText16 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText15;
    
    static {
        controlText15 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText14;
    
    static {
        controlText14 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText13;
    
    static {
        controlText13 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText12;
    
    static {
        controlText12 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText11;
    
    static {
        controlText11 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText10;
    
    static {
        controlText10 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText09;
    
    static {
        controlText09 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText08;
    
    static {
        controlText08 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText07;
    
    static {
        controlText07 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText06;
    
    static {
        controlText06 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText05;
    
    static {
        controlText05 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText04;
    
    static {
        controlText04 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText03;
    
    static {
        controlText03 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText02;
    
    static {
        controlText02 = StringDecryptor.decryptXorString("");
    }
    
    public static final String controlText01;
    
    static {
        controlText01 = StringDecryptor.decryptXorString("");
    }

    /**
     * Small signed numbers shared under names; this class gives them no further meaning.
     */
    public static final int minusOneValue = -1;
    public static final int minusTwoValue = -2;
    public static final int minusFiveValue = -5;
    public static final int zeroValue = 0;
    public static final int oneValue = 1;
    /**
     * Code point of the line feed character (decimal 10).
     */
    public static final int lineFeed = 0xA;
    /**
     * U+2000; unlike the other constants it is private, so it can only be used inside this class.
     */
    private static final int enQuad = 0x2000;
    /**
     * From here the values follow Unicode code points in rising order: spaces of various widths,
     * skipping U+2004 to U+2006.
     */
    public static final int emQuad = 0x2001;
    public static final int enSpace = 0x2002;
    public static final int emSpace = 0x2003;
    public static final int figureSpace = 0x2007;
    public static final int punctuationSpace = 0x2008;
    public static final int thinSpace = 0x2009;
    public static final int hairSpace = 0x200A;
    /**
     * The three zero-width characters take no room when rendered; the non-joiner and joiner
     * control whether neighbouring characters join.
     */
    public static final int zeroWidthSpace = 0x200B;
    public static final int zeroWidthNonJoiner = 0x200C;
    public static final int zeroWidthJoiner = 0x200D;
    /**
     * Invisible directional marks that affect bidirectional text layout.
     */
    public static final int leftToRightMark = 0x200E;
    public static final int rightToLeftMark = 0x200F;
    /**
     * Hyphens, dashes, a horizontal bar and two line characters, ending at U+2017.
     */
    public static final int hyphen = 0x2010;
    public static final int nonBreakingHyphen = 0x2011;
    public static final int figureDash = 0x2012;
    public static final int enDash = 0x2013;
    public static final int emDash = 0x2014;
    public static final int horizontalBar = 0x2015;
    public static final int doubleVerticalLine = 0x2016;
    public static final int doubleLowLine = 0x2017;
}
