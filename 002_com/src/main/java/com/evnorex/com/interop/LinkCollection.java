/*
 * Typed COM enumeration wrapper that holds one code, not a collection, chosen from 35 int
 * constants split into two ranges. Wrap a constant with the long constructor to get a typed value.
 */
package com.evnorex.com.interop;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LinkCollection extends ComEnumeration
{
    /**
     * The codes form a low group of 18 values between 1 and 32, with gaps at 7-10, 14-17, 20-21
     * and 27-30, and a high group covering every value from 100 to 116. A range test such as 1 <=
     * v <= 32 therefore does not prove v is a code; 9 lies in that range but has no constant.
     */
    public static final int LINK_111 = 111;
    public static final int LINK_19 = 19;
    public static final int LINK_6 = 6;
    public static final int LINK_104 = 104;
    public static final int LINK_18 = 18;
    public static final int LINK_112 = 112;
    public static final int LINK_107 = 107;
    public static final int LINK_110 = 110;
    public static final int LINK_102 = 102;
    public static final int LINK_106 = 106;
    public static final int LINK_103 = 103;
    public static final int LINK_2 = 2;
    public static final int LINK_12 = 12;
    public static final int LINK_3 = 3;
    public static final int LINK_113 = 113;
    public static final int LINK_116 = 116;
    public static final int LINK_115 = 115;
    public static final int LINK_11 = 11;
    public static final int LINK_5 = 5;
    public static final int LINK_108 = 108;
    public static final int LINK_100 = 100;
    public static final int LINK_26 = 26;
    public static final int LINK_24 = 24;
    public static final int LINK_32 = 32;
    public static final int LINK_109 = 109;
    public static final int LINK_105 = 105;
    public static final int LINK_1 = 1;
    public static final int LINK_22 = 22;
    public static final int LINK_4 = 4;
    public static final int LINK_23 = 23;
    public static final int LINK_25 = 25;
    public static final int LINK_31 = 31;
    public static final int LINK_13 = 13;
    public static final int LINK_114 = 114;
    public static final int LINK_101 = 101;

    public LinkCollection()
    {
    }
    @Override
    public Object clone()
    {
        return new LinkCollection(this);
    }
    public LinkCollection(IntegerParameter value)
    {
        super(value);
    }
    /**
     * Any long goes straight to ComEnumeration and this class adds no check, so new
     * LinkCollection(LINK_100) and new LinkCollection(50) both build here.
     */
    public LinkCollection(long value)
    {
        super(value);
    }
}
