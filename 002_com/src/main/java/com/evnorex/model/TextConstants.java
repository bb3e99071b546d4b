/*
 * Holds shared integer and string constants. Most integers are code points from the Unicode
 * general punctuation block: space variants from en quad (8192, U+2000) to zero width space (8203,
 * U+200B), the zero width joiners, the directional marks, and hyphens and dashes up to double low
 * line (8215, U+2017). The strings are computed by a method call when the class initializes, so
 * they are not compile-time constants and other classes read them at run time rather than having
 * them inlined.
 */
package com.evnorex.model;

import unnamed.StringDecryptor;

public final class TextConstants
{
	public static final int ZERO = 0;
    
    /**
     * The three negative codes here and below are distinct values, so a caller can tell them apart
     * with an equality test.
     */
    public static final int INVALID = -5;
    
    public static final int UNKNOWN = -2;
    
    public static final String TEXT_08 = StringDecryptor.decrypt("");
    public static final String TEXT_09 = StringDecryptor.decrypt("");
                
    public static final int NO_MATCH = -1;
    
    public static final int FORMAT_ONE = 1;
    
    /**
     * Code point U+000A.
     */
    public static final int LINE_FEED = 10;
    
    /**
     * Unlike its neighbours this one is private, so only this class can refer to it.
     */
    private static final int EN_QUAD = 8192;
    public static final int EM_QUAD = 8193;
    public static final int EN_SPACE = 8194;
    public static final int EM_SPACE = 8195;
    public static final int THIN_SPACE = 8201;
    public static final int HAIR_SPACE = 8202;
    public static final int ZERO_WIDTH_SPACE = 8203;
    /**
     * U+2007 and U+2008; code points 8196 to 8198 have no constant here.
     */
    public static final int FIGURE_SPACE = 8199;    
    public static final int PUNCTUATION_SPACE = 8200;
    
    public static final int ZERO_WIDTH_NON_JOINER = 8204;
    public static final int ZERO_WIDTH_JOINER = 8205;
    
    public static final int LEFT_TO_RIGHT_MARK = 8206;
    public static final int RIGHT_TO_LEFT_MARK = 8207;
        
    public static final int HYPHEN = 8208;
    public static final int FIGURE_DASH = 8210;
    
    public static final int EN_DASH = 8211;
    
    /**
     * U+2011, declared after the dashes but numbered between HYPHEN and FIGURE_DASH.
     */
    public static final int NON_BREAKING_HYPHEN = 8209;
    public static final int EM_DASH = 8212;
    public static final int HORIZONTAL_BAR = 8213;
    
    public static final int DOUBLE_VERTICAL_LINE = 8214;
    public static final int DOUBLE_LOW_LINE = 8215;
    
    public static final String TEXT_01 = StringDecryptor.decrypt("");				

    public static final String TEXT_02 = StringDecryptor.decrypt("");

    public static final String TEXT_03 = StringDecryptor.decrypt("");					

    public static final String TEXT_04 = StringDecryptor.decrypt("");
    
    public static final String TEXT_05 = StringDecryptor.decrypt("");	

    public static final String TEXT_06 = StringDecryptor.decrypt("");
    
    public static final String TEXT_07 = StringDecryptor.decrypt("");
    
    public static final String TEXT_10 = StringDecryptor.decrypt("");
    
    public static final String TEXT_11 = StringDecryptor.decrypt("");
    
    public static final String TEXT_12 = StringDecryptor.decrypt("");	

    public static final String TEXT_13 = StringDecryptor.decrypt("");
    
    public static final String TEXT_14 = StringDecryptor.decrypt("");
    
    public static final String TEXT_15 = StringDecryptor.decrypt("");	
    public static final String TEXT_16 = StringDecryptor.decrypt("");
    

    public static final String TEXT_17 = StringDecryptor.decrypt("");
    public static final String TEXT_18 = StringDecryptor.decrypt("");
    public static final String TEXT_19 = StringDecryptor.decrypt("");
    public static final String TEXT_20 = StringDecryptor.decrypt("");
}
