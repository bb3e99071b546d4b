/*
 * Wraps a numeric code from COM as a ComEnumeration and names the codes that this package's
 * dispatch interfaces return from getErrorCode and getLastError. Each public constant is a plain
 * int whose name repeats its value, from VALUE_0 up to VALUE_175, with gaps such as 3 and 6. An
 * instance is built from one of these ints, from another IntegerParameter, or left at the library
 * default. clone produces a separate instance of the same class.
 */
package com.evnorex.ole.wrappers;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

/**
 * The class is final, so no subclass can add codes. The int constants are not instances, so a
 * method that expects an ErrorCodeEnum needs one wrapped through a constructor, for example new
 * ErrorCodeEnum(VALUE_20).
 */
public final class ErrorCodeEnum extends ComEnumeration
{

    /**
     * The declaration order is not numeric (20, 68, 63, ...), so nothing may depend on it; look
     * codes up by value. Java does not reject two constants with the same value, so check for an
     * existing one before adding a code.
     */
    public static final int VALUE_20 = 20;
    public static final int VALUE_68 = 68;
    public static final int VALUE_63 = 63;
    public static final int VALUE_109 = 109;
    public static final int VALUE_18 = 18;
    public static final int VALUE_51 = 51;
    public static final int VALUE_72 = 72;
    public static final int VALUE_104 = 104;
    public static final int VALUE_62 = 62;
    public static final int VALUE_29 = 29;
    public static final int VALUE_110 = 110;
    public static final int VALUE_150 = 150;
    public static final int VALUE_52 = 52;
    public static final int VALUE_50 = 50;
    public static final int VALUE_155 = 155;
    public static final int VALUE_138 = 138;
    public static final int VALUE_71 = 71;
    public static final int VALUE_127 = 127;
    public static final int VALUE_139 = 139;
    public static final int VALUE_101 = 101;
    public static final int VALUE_118 = 118;
    public static final int VALUE_106 = 106;
    public static final int VALUE_46 = 46;
    public static final int VALUE_2 = 2;
    public static final int VALUE_4 = 4;
    public static final int VALUE_7 = 7;
    public static final int VALUE_159 = 159;
    public static final int VALUE_114 = 114;
    public static final int VALUE_124 = 124;
    public static final int VALUE_161 = 161;
    public static final int VALUE_66 = 66;
    public static final int VALUE_116 = 116;
    public static final int VALUE_56 = 56;
    public static final int VALUE_15 = 15;
    public static final int VALUE_75 = 75;
    public static final int VALUE_103 = 103;
    public static final int VALUE_78 = 78;
    /**
     * 175 is the highest declared code. A larger number still builds an instance, because no
     * constructor in this class checks the range.
     */
    public static final int VALUE_175 = 175;
    public static final int VALUE_43 = 43;
    public static final int VALUE_65 = 65;
    public static final int VALUE_137 = 137;
    public static final int VALUE_61 = 61;
    public static final int VALUE_98 = 98;
    public static final int VALUE_148 = 148;
    public static final int VALUE_171 = 171;
    public static final int VALUE_153 = 153;
    public static final int VALUE_167 = 167;
    public static final int VALUE_134 = 134;
    public static final int VALUE_57 = 57;
    public static final int VALUE_70 = 70;
    public static final int VALUE_42 = 42;
    public static final int VALUE_100 = 100;
    /**
     * Zero is the lowest declared code and the only one that is not positive.
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_172 = 172;
    public static final int VALUE_173 = 173;
    public static final int VALUE_122 = 122;
    public static final int VALUE_136 = 136;
    public static final int VALUE_107 = 107;
    public static final int VALUE_35 = 35;
    public static final int VALUE_149 = 149;
    public static final int VALUE_129 = 129;
    public static final int VALUE_130 = 130;
    public static final int VALUE_169 = 169;
    public static final int VALUE_76 = 76;
    public static final int VALUE_44 = 44;
    public static final int VALUE_33 = 33;
    public static final int VALUE_1 = 1;
    public static final int VALUE_135 = 135;
    public static final int VALUE_105 = 105;
    public static final int VALUE_152 = 152;
    public static final int VALUE_132 = 132;
    public static final int VALUE_102 = 102;
    public static final int VALUE_26 = 26;
    public static final int VALUE_111 = 111;
    public static final int VALUE_120 = 120;
    public static final int VALUE_39 = 39;
    public static final int VALUE_37 = 37;
    public static final int VALUE_141 = 141;
    public static final int VALUE_156 = 156;
    public static final int VALUE_64 = 64;
    public static final int VALUE_147 = 147;
    public static final int VALUE_5 = 5;
    public static final int VALUE_38 = 38;
    public static final int VALUE_121 = 121;
    public static final int VALUE_162 = 162;
    public static final int VALUE_34 = 34;
    public static final int VALUE_119 = 119;
    public static final int VALUE_30 = 30;
    public static final int VALUE_140 = 140;
    public static final int VALUE_45 = 45;
    public static final int VALUE_79 = 79;
    public static final int VALUE_125 = 125;
    public static final int VALUE_77 = 77;
    public static final int VALUE_117 = 117;
    public static final int VALUE_157 = 157;
    public static final int VALUE_80 = 80;
    public static final int VALUE_168 = 168;
    public static final int VALUE_113 = 113;
    public static final int VALUE_164 = 164;
    public static final int VALUE_165 = 165;
    public static final int VALUE_170 = 170;
    public static final int VALUE_166 = 166;
    public static final int VALUE_8 = 8;
    public static final int VALUE_41 = 41;
    public static final int VALUE_21 = 21;
    public static final int VALUE_53 = 53;
    public static final int VALUE_146 = 146;
    public static final int VALUE_108 = 108;
    public static final int VALUE_154 = 154;
    public static final int VALUE_40 = 40;
    public static final int VALUE_32 = 32;
    public static final int VALUE_115 = 115;
    public static final int VALUE_174 = 174;
    public static final int VALUE_47 = 47;
    public static final int VALUE_73 = 73;
    public static final int VALUE_67 = 67;
    public static final int VALUE_60 = 60;
    public static final int VALUE_55 = 55;
    public static final int VALUE_128 = 128;
    public static final int VALUE_28 = 28;
    public static final int VALUE_69 = 69;
    public static final int VALUE_99 = 99;
    public static final int VALUE_48 = 48;
    public static final int VALUE_49 = 49;
    public static final int VALUE_151 = 151;
    public static final int VALUE_133 = 133;
    public static final int VALUE_131 = 131;
    public static final int VALUE_163 = 163;
    public static final int VALUE_144 = 144;
    public static final int VALUE_16 = 16;
    public static final int VALUE_142 = 142;
    public static final int VALUE_112 = 112;
    public static final int VALUE_74 = 74;
    public static final int VALUE_123 = 123;
    public static final int VALUE_145 = 145;
    public static final int VALUE_126 = 126;
    public static final int VALUE_54 = 54;
    public static final int VALUE_36 = 36;
    public static final int VALUE_17 = 17;
    public static final int VALUE_160 = 160;
    public static final int VALUE_158 = 158;

    /**
     * The value is left to ComEnumeration's no-argument constructor; this class assigns nothing.
     */
    public ErrorCodeEnum()
    {
    }

    /**
     * The parameter is a long, so the int constants widen into it without a cast. For example, new
     * ErrorCodeEnum(VALUE_150) passes 150 straight to ComEnumeration.
     */
    public ErrorCodeEnum(long l)
    {
        super(l);
    }

    /**
     * this is passed to the IntegerParameter constructor, the only one that accepts an object. The
     * result is a new ErrorCodeEnum built from this instance's current value, not the same
     * reference.
     */
    @Override
    public Object clone()
    {
        return new ErrorCodeEnum(this);
    }

    /**
     * clone uses this constructor, as can code that already holds an integer parameter such as
     * another enumeration. The conversion itself is left to ComEnumeration.
     */
    public ErrorCodeEnum(IntegerParameter integerparameter)
    {
        super(integerparameter);
    }
}
