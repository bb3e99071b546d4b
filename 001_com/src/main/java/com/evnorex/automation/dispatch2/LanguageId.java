/*
 * Wraps an integer COM enumeration with a long list of named values. The constants are plain ints,
 * so a caller wraps one, as in new LanguageId(LanguageId.VALUE_1033), before passing it on. Names
 * give the decimal form of the hex literal, with two departures: VALUE_MINUS_2 holds 0xfffffffe,
 * and four names ending in _2 repeat a value already declared under the plain name. The list
 * follows no numeric order, so lookups must compare values, not positions.
 */
package com.evnorex.automation.dispatch2;

import com.jniwrapper.IntegerParameter;
import com.jniwrapper.win32.com.types.ComEnumeration;

public final class LanguageId
      extends ComEnumeration {

   /**
    * Decimal 1052 comes from 0x41c = 4*256 + 1*16 + 12 = 1024 + 16 + 12.
    */
   public static final int VALUE_1052 = 0x41c;

   public static final int VALUE_1113 = 0x459;

   /**
    * 0x181a = 1*4096 + 8*256 + 1*16 + 10 = 4096 + 2048 + 16 + 10 = 6170.
    */
   public static final int VALUE_6170 = 0x181a;

   public static final int VALUE_7194 = 0x1c1a;

   /**
    * 0xc0a = 12*256 + 10 = 3072 + 10 = 3082.
    */
   public static final int VALUE_3082 = 0xc0a;

   public static final int VALUE_1037 = 0x40d;

   public static final int VALUE_5130 = 0x140a;

   public static final int VALUE_2055 = 0x807;

   public static final int VALUE_1098 = 0x44a;

   public static final int VALUE_5129 = 0x1409;

   public static final int VALUE_1029 = 0x405;

   public static final int VALUE_1120 = 0x460;

   public static final int VALUE_1104 = 0x450;

   public static final int VALUE_6153 = 0x1809;

   public static final int VALUE_7180 = 0x1c0c;

   public static final int VALUE_2108 = 0x83c;

   public static final int VALUE_1084 = 0x43c;

   public static final int VALUE_3084 = 0xc0c;

   public static final int VALUE_1110 = 0x456;

   public static final int VALUE_11274 = 0x2c0a;

   public static final int VALUE_1144 = 0x478;

   /**
    * 0x4001 = 4*4096 + 1 = 16385. Apart from VALUE_MINUS_2, every value here fits in 16 bits.
    */
   public static final int VALUE_16385 = 0x4001;

   public static final int VALUE_12298 = 0x300a;

   public static final int VALUE_9225 = 0x2409;

   public static final int VALUE_1036 = 0x40c;

   public static final int VALUE_2144 = 0x860;

   public static final int VALUE_12300 = 0x300c;

   public static final int VALUE_1111 = 0x457;

   public static final int VALUE_17418 = 0x440a;

   public static final int VALUE_1132 = 0x46c;

   public static final int VALUE_1112 = 0x458;

   public static final int VALUE_1065 = 0x429;

   public static final int VALUE_1030 = 0x406;

   public static final int VALUE_3179 = 0xc6b;

   public static final int VALUE_13322 = 0x340a;

   public static final int VALUE_1049 = 0x419;

   public static final int VALUE_1072 = 0x430;

   public static final int VALUE_1088 = 0x440;

   public static final int VALUE_1044 = 0x414;

   public static final int VALUE_10252 = 0x280c;

   public static final int VALUE_1123 = 0x463;

   public static final int VALUE_15372 = 0x3c0c;

   /**
    * 0x500a = 5*4096 + 10 = 20490, the largest value in the list.
    */
   public static final int VALUE_20490 = 0x500a;

   public static final int VALUE_1059 = 0x423;

   public static final int VALUE_4100 = 0x1004;

   public static final int VALUE_1115 = 0x45b;

   public static final int VALUE_16394 = 0x400a;

   public static final int VALUE_1074 = 0x432;

   public static final int VALUE_4097 = 0x1001;

   public static final int VALUE_1114 = 0x45a;

   public static final int VALUE_1129 = 0x469;

   public static final int VALUE_1119 = 0x45f;

   public static final int VALUE_1142 = 0x476;

   public static final int VALUE_1090 = 0x442;

   public static final int VALUE_1078 = 0x436;

   public static final int VALUE_8218 = 0x201a;

   public static final int VALUE_12289 = 0x3001;

   public static final int VALUE_1076 = 0x434;

   public static final int VALUE_13324 = 0x340c;

   public static final int VALUE_8201 = 0x2009;

   public static final int VALUE_2115 = 0x843;

   public static final int VALUE_5121 = 0x1401;

   public static final int VALUE_1041 = 0x411;

   public static final int VALUE_1080 = 0x438;

   public static final int VALUE_1068 = 0x42c;

   public static final int VALUE_3079 = 0xc07;

   public static final int VALUE_1100 = 0x44c;

   public static final int VALUE_1124 = 0x464;

   public static final int VALUE_1079 = 0x437;

   public static final int VALUE_8204 = 0x200c;

   public static final int VALUE_5127 = 0x1407;

   public static final int VALUE_1121 = 0x461;

   public static final int VALUE_1026 = 0x402;

   public static final int VALUE_1127 = 0x467;

   public static final int VALUE_1053 = 0x41d;

   public static final int VALUE_1099 = 0x44b;

   public static final int VALUE_9228 = 0x240c;

   public static final int VALUE_1108 = 0x454;

   public static final int VALUE_1081 = 0x439;

   public static final int VALUE_9217 = 0x2401;

   public static final int VALUE_1086 = 0x43e;

   public static final int VALUE_1047 = 0x417;

   public static final int VALUE_19466 = 0x4c0a;

   public static final int VALUE_3073 = 0xc01;

   public static final int VALUE_1136 = 0x470;

   public static final int VALUE_15361 = 0x3c01;

   public static final int VALUE_1140 = 0x474;

   public static final int VALUE_2163 = 0x873;

   /**
    * Zero is named explicitly. Since the no-argument constructor names no constant, pass VALUE_0
    * when zero is meant.
    */
   public static final int VALUE_0 = 0x0;

   public static final int VALUE_1045 = 0x415;

   public static final int VALUE_1071 = 0x42f;

   public static final int VALUE_1118 = 0x45e;

   public static final int VALUE_2092 = 0x82c;

   public static final int VALUE_1116 = 0x45c;

   public static final int VALUE_2143 = 0x85f;

   /**
    * Same value as VALUE_1088 (0x440 = 4*256 + 4*16 = 1088). The _2 suffix only keeps the Java
    * names distinct, so a value read back from COM cannot tell which of the two names was used.
    */
   public static final int VALUE_1088_2 = 0x440;

   public static final int VALUE_11273 = 0x2c09;

   public static final int VALUE_1105 = 0x451;

   public static final int VALUE_13321 = 0x3409;

   public static final int VALUE_6154 = 0x180a;

   public static final int VALUE_12297 = 0x3009;

   public static final int VALUE_1137 = 0x471;

   public static final int VALUE_13313 = 0x3401;

   public static final int VALUE_2068 = 0x814;

   public static final int VALUE_2060 = 0x80c;

   public static final int VALUE_2077 = 0x81d;

   public static final int VALUE_5132 = 0x140c;

   public static final int VALUE_1083 = 0x43b;

   public static final int VALUE_1097 = 0x449;

   public static final int VALUE_2067 = 0x813;

   public static final int VALUE_1138 = 0x472;

   public static final int VALUE_1141 = 0x475;

   public static final int VALUE_1039 = 0x40f;

   public static final int VALUE_1066 = 0x42a;

   public static final int VALUE_5146 = 0x141a;

   public static final int VALUE_1095 = 0x447;

   public static final int VALUE_1109 = 0x455;

   /**
    * 0xfffffffe is the two's complement form of -2 in a 32-bit int. Passed to the long constructor
    * it widens to -2L, not 4294967294, so the sign is kept.
    */
   public static final int VALUE_MINUS_2 = 0xfffffffe;

   public static final int VALUE_1126 = 0x466;

   public static final int VALUE_1102 = 0x44e;

   public static final int VALUE_1032 = 0x408;

   public static final int VALUE_1025 = 0x401;

   public static final int VALUE_1143 = 0x477;

   public static final int VALUE_1107 = 0x453;

   public static final int VALUE_1091 = 0x443;

   public static final int VALUE_3076 = 0xc04;

   public static final int VALUE_3098 = 0xc1a;

   public static final int VALUE_1073 = 0x431;

   public static final int VALUE_1027 = 0x403;

   public static final int VALUE_7169 = 0x1c01;

   public static final int VALUE_10250 = 0x280a;

   public static final int VALUE_1075 = 0x433;

   public static final int VALUE_1082 = 0x43a;

   public static final int VALUE_1050 = 0x41a;

   public static final int VALUE_2052 = 0x804;

   public static final int VALUE_1153 = 0x481;

   public static final int VALUE_1103 = 0x44f;

   /**
    * Repeats VALUE_9228 (0x240c = 2*4096 + 4*256 + 12 = 9228). Both are constant variables, so a
    * switch cannot list both as case labels: duplicate labels do not compile.
    */
   public static final int VALUE_9228_2 = 0x240c;

   public static final int VALUE_2057 = 0x809;

   public static final int VALUE_1048 = 0x418;

   public static final int VALUE_1089 = 0x441;

   public static final int VALUE_1028 = 0x404;

   public static final int VALUE_1060 = 0x424;

   public static final int VALUE_1106 = 0x452;

   public static final int VALUE_1061 = 0x425;

   public static final int VALUE_1094 = 0x446;

   public static final int VALUE_11276 = 0x2c0c;

   public static final int VALUE_1139 = 0x473;

   public static final int VALUE_4103 = 0x1007;

   public static final int VALUE_2058 = 0x80a;

   public static final int VALUE_7177 = 0x1c09;

   public static final int VALUE_1051 = 0x41b;

   public static final int VALUE_1096 = 0x448;

   public static final int VALUE_2070 = 0x816;

   public static final int VALUE_3081 = 0xc09;

   public static final int VALUE_2074 = 0x81a;

   public static final int VALUE_1031 = 0x407;

   public static final int VALUE_10249 = 0x2809;

   public static final int VALUE_1067 = 0x42b;

   public static final int VALUE_8193 = 0x2001;

   public static final int VALUE_1077 = 0x435;

   /**
    * Repeats VALUE_1072 (0x430 = 4*256 + 3*16 = 1072).
    */
   public static final int VALUE_1072_2 = 0x430;

   public static final int VALUE_1033 = 0x409;

   public static final int VALUE_1043 = 0x413;

   /**
    * 0x400 = 4*256 = 1024, the smallest positive value; no constant lies between VALUE_0 and this
    * one.
    */
   public static final int VALUE_1024 = 0x400;

   public static final int VALUE_9226 = 0x240a;

   public static final int VALUE_14337 = 0x3801;

   public static final int VALUE_1087 = 0x43f;

   public static final int VALUE_4106 = 0x100a;

   public static final int VALUE_1057 = 0x421;

   public static final int VALUE_1040 = 0x410;

   public static final int VALUE_1038 = 0x40e;

   public static final int VALUE_1093 = 0x445;

   public static final int VALUE_1130 = 0x46a;

   public static final int VALUE_1092 = 0x444;

   public static final int VALUE_11265 = 0x2c01;

   public static final int VALUE_1054 = 0x41e;

   public static final int VALUE_1056 = 0x420;

   public static final int VALUE_14345 = 0x3809;

   public static final int VALUE_6156 = 0x180c;

   public static final int VALUE_7178 = 0x1c0a;

   public static final int VALUE_1131 = 0x46b;

   /**
    * Repeats VALUE_1071 (0x42f = 1024 + 32 + 15 = 1071). It is the fourth and last _2 duplicate in
    * the list.
    */
   public static final int VALUE_1071_2 = 0x42f;

   public static final int VALUE_8202 = 0x200a;

   public static final int VALUE_1085 = 0x43d;

   public static final int VALUE_2072 = 0x818;

   public static final int VALUE_15370 = 0x3c0a;

   public static final int VALUE_1064 = 0x428;

   public static final int VALUE_1125 = 0x465;

   public static final int VALUE_1046 = 0x416;

   public static final int VALUE_4108 = 0x100c;

   public static final int VALUE_1042 = 0x412;

   public static final int VALUE_2110 = 0x83e;

   public static final int VALUE_1055 = 0x41f;

   public static final int VALUE_4122 = 0x101a;

   public static final int VALUE_1035 = 0x40b;

   public static final int VALUE_1058 = 0x422;

   public static final int VALUE_1070 = 0x42e;

   public static final int VALUE_1034 = 0x40a;

   public static final int VALUE_5124 = 0x1404;

   public static final int VALUE_2137 = 0x859;

   public static final int VALUE_14346 = 0x380a;

   public static final int VALUE_14348 = 0x380c;

   public static final int VALUE_1063 = 0x427;

   public static final int VALUE_1128 = 0x468;

   public static final int VALUE_2155 = 0x86b;

   public static final int VALUE_1062 = 0x426;

   public static final int VALUE_2049 = 0x801;

   public static final int VALUE_18442 = 0x480a;

   public static final int VALUE_2129 = 0x851;

   public static final int VALUE_2073 = 0x819;

   public static final int VALUE_1101 = 0x44d;

   public static final int VALUE_2064 = 0x810;

   public static final int VALUE_1122 = 0x462;

   public static final int VALUE_1117 = 0x45d;

   public static final int VALUE_10241 = 0x2801;

   public static final int VALUE_1069 = 0x42d;

   public static final int VALUE_4105 = 0x1009;

   public static final int VALUE_6145 = 0x1801;

   /**
    * Leaves the value to ComEnumeration's no-argument constructor; use the long or
    * IntegerParameter constructor when a specific value is needed.
    */
   public LanguageId() {
   }

   /**
    * Takes a long, so an int constant widens without loss; for example, new
    * LanguageId(LanguageId.VALUE_MINUS_2) carries -2.
    */
   public LanguageId(long value) {
      super(value);
   }

   /**
    * Overridden so the result stays a LanguageId. It is built through the IntegerParameter
    * constructor with this as its source.
    */
   @Override
   public Object clone() {
      return new LanguageId(this);
   }

   public LanguageId(IntegerParameter integerParameter) {
      super(integerParameter);
   }
}
