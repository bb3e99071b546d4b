/*
 * Supplies localized view text through a lazily built singleton, and holds about eight hundred
 * string constants that other classes read directly. Construction does four things in turn: it
 * rewrites resource files under Launcher.getBaseDir() with non-ASCII characters escaped, picks the
 * locale from the application settings or the JVM default, loads a ResourceBundle for that locale,
 * and logs the locale once. Key lookups go through that bundle and keep, strip or locate the '&'
 * mnemonic marker. Separately, two-letter language codes are taken from file names in a directory,
 * and a code-to-text table is read from a file under Launcher.getLibDir() and cached on first use.
 */
package com.evnorex.personal.view;

import com.evnorex.common.events.LicenseState;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.settings.Settings;
import unnamed.StringDecryptor;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Instances exist only through getInstance, because the only constructor is private, and the class
 * is final, so no subclass can change the lookup rules below. Static state (the constants, LOG,
 * infoLogged and instance) is shared by all callers. The bundle, translations and languageOverride
 * fields belong to the one instance that getInstance keeps.
 */
public final class Messages {

	/**
	 * The initializers of these finals are method calls, so they are not compile-time
	 * constants. The Java compiler therefore does not inline their values into other classes.
	 * Callers read the current field at run time, so a changed value takes effect without
	 * recompiling them. Adding an initializer with a constant expression here would change that:
	 * the value would be copied into each caller when it is compiled.
	 */
	public static final String message001;
	/**
	 * Every messageNNN field from here on is a blank final like the one above, except message092.
	 * Each blank final gets exactly one assignment in the static block below. Java's
	 * definite-assignment rule makes a missing or doubled assignment a compile error, so adding a
	 * field here means adding its line there too.
	 */
	public static final String message002;
	public static final String message003;
	public static final String message004;
	public static final String message005;
	public static final String message006;
	public static final String message007;
	public static final String message008;
	public static final String message009;
	public static final String message010;
	public static final String message011;
	public static final String message012;
	public static final String message013;
	public static final String message014;
	public static final String message015;
	public static final String message016;
	public static final String message017;
	public static final String message018;
	public static final String message019;
	public static final String message020;
	public static final String message021;
	public static final String message022;
	public static final String message023;
	public static final String message024;
	public static final String message025;
	public static final String message026;
	public static final String message027;
	public static final String message028;
	public static final String message029;
	public static final String message030;
	public static final String message031;
	public static final String message032;
	public static final String message033;
	public static final String message034;
	public static final String message035;
	public static final String message036;
	public static final String message037;
	public static final String message038;
	public static final String message039;
	public static final String message040;
	public static final String message041;
	public static final String message042;
	public static final String message043;
	public static final String message044;
	public static final String message045;
	public static final String message046;
	public static final String message047;
	public static final String message048;
	public static final String message049;
	public static final String message050;
	public static final String message051;
	public static final String message052;
	public static final String message053;
	public static final String message054;
	public static final String message055;
	public static final String message056;
	public static final String message057;
	public static final String message058;
	public static final String message059;
	public static final String message060;
	public static final String message061;
	public static final String message062;
	public static final String message063;
	public static final String message064;
	public static final String message065;
	public static final String message066;
	public static final String message067;
	public static final String message068;
	public static final String message069;
	public static final String message070;
	public static final String message071;
	public static final String message072;
	public static final String message073;
	public static final String message074;
	public static final String message075;
	public static final String message076;
	public static final String message077;
	public static final String message078;
	public static final String message079;
	public static final String message080;
	public static final String message081;
	public static final String message082;
	public static final String message083;
	public static final String message084;
	public static final String message085;
	public static final String message086;
	public static final String message087;
	public static final String message088;
	public static final String message089;
	public static final String message090;
	public static final String message091;
	public static String message092;
	public static final String message093;
	public static final String message094;
	public static final String message095;
	public static final String message096;
	public static final String message097;
	public static final String message098;
	public static final String message099;
	public static final String message100;
	public static final String message101;
	public static final String message102;
	public static final String message103;
	public static final String message104;
	public static final String message105;
	public static final String message106;
	public static final String message107;
	public static final String message108;
	public static final String message109;
	public static final String message110;
	public static final String message111;
	public static final String message112;
	public static final String message113;
	public static final String message114;
	public static final String message115;
	public static final String message116;
	public static final String message117;
	public static final String message118;
	public static final String message119;
	public static final String message120;
	public static final String message121;
	public static final String message122;
	public static final String message123;
	public static final String message124;
	public static final String message125;
	public static final String message126;
	public static final String message127;
	public static final String message128;
	public static final String message129;
	public static final String message130;
	public static final String message131;
	public static final String message132;
	public static final String message133;
	public static final String message134;
	public static final String message135;
	public static final String message136;
	public static final String message137;
	public static final String message138;
	public static final String message139;
	public static final String message140;
	public static final String message141;
	public static final String message142;
	public static final String message143;
	public static final String message144;
	public static final String message145;
	public static final String message146;
	public static final String message147;
	public static final String message148;
	public static final String message149;
	public static final String message150;
	public static final String message151;
	public static final String message152;
	public static final String message153;
	public static final String message154;
	public static final String message155;
	public static final String message156;
	public static final String message157;
	public static final String message158;
	public static final String message159;
	public static final String message160;
	public static final String message161;
	public static final String message162;
	public static final String message163;
	public static final String message164;
	public static final String message165;
	public static final String message166;
	public static final String message167;
	public static final String message168;
	public static final String message169;
	public static final String message170;
	public static final String message171;
	public static final String message172;
	public static final String message173;
	public static final String message174;
	public static final String message175;
	public static final String message176;
	public static final String message177;
	public static final String message178;
	public static final String message179;
	public static final String message180;
	public static final String message181;
	public static final String message182;
	public static final String message183;
	public static final String message184;
	public static final String message185;
	public static final String message186;
	public static final String message187;
	public static final String message188;
	public static final String message189;
	public static final String message190;
	public static final String message191;
	public static final String message192;
	public static final String message193;
	public static final String message194;
	public static final String message195;
	public static final String message196;
	public static final String message197;
	public static final String message198;
	public static final String message199;
	public static final String message200;
	public static final String message201;
	public static final String message202;
	public static final String message203;
	public static final String message204;
	public static final String message205;
	public static final String message206;
	public static final String message207;
	public static final String message208;
	public static final String message209;
	public static final String message210;
	public static final String message211;
	public static final String message212;
	public static final String message213;
	public static final String message214;
	public static final String message215;
	public static final String message216;
	public static final String message217;
	public static final String message218;
	public static final String message219;
	public static final String message220;
	public static final String message221;
	public static final String message222;
	public static final String message223;
	public static final String message224;
	public static final String message225;
	public static final String message226;
	public static final String message227;
	public static final String message228;
	public static final String message229;
	public static final String message230;
	public static final String message231;
	public static final String message232;
	public static final String message233;
	public static final String message234;
	public static final String message235;
	public static final String message236;
	public static final String message237;
	public static final String message238;
	public static final String message239;
	public static final String message240;
	public static final String message241;
	public static final String message242;
	public static final String message243;
	public static final String message244;
	public static final String message245;
	public static final String message246;
	public static final String message247;
	public static final String message248;
	public static final String message249;
	public static final String message250;
	public static final String message251;
	public static final String message252;
	public static final String message253;
	public static final String message254;
	public static final String message255;
	public static final String message256;
	public static final String message257;
	public static final String message258;
	public static final String message259;
	public static final String message260;
	public static final String message261;
	public static final String message262;
	public static final String message263;
	public static final String message264;
	public static final String message265;
	public static final String message266;
	public static final String message267;
	public static final String message268;
	public static final String message269;
	public static final String message270;
	public static final String message271;
	public static final String message272;
	public static final String message273;
	public static final String message274;
	public static final String message275;
	public static final String message276;
	public static final String message277;
	public static final String message278;
	public static final String message279;
	public static final String message280;
	public static final String message281;
	public static final String message282;
	public static final String message283;
	public static final String message284;
	public static final String message285;
	public static final String message286;
	public static final String message287;
	public static final String message288;
	public static final String message289;
	public static final String message290;
	public static final String message291;
	public static final String message292;
	public static final String message293;
	public static final String message294;
	public static final String message295;
	public static final String message296;
	public static final String message297;
	public static final String message298;
	public static final String message299;
	public static final String message300;
	public static final String message301;
	public static final String message302;
	public static final String message303;
	public static final String message304;
	public static final String message305;
	public static final String message306;
	public static final String message307;
	public static final String message308;
	public static final String message309;
	public static final String message310;
	public static final String message311;
	public static final String message312;
	public static final String message313;
	public static final String message314;
	public static final String message315;
	public static final String message316;
	public static final String message317;
	public static final String message318;
	public static final String message319;
	public static final String message320;
	public static final String message321;
	public static final String message322;
	public static final String message323;
	public static final String message324;
	public static final String message325;
	public static final String message326;
	public static final String message327;
	public static final String message328;
	public static final String message329;
	public static final String message330;
	public static final String message331;
	public static final String message332;
	public static final String message333;
	public static final String message334;
	public static final String message335;
	public static final String message336;
	public static final String message337;
	public static final String message338;
	public static final String message339;
	public static final String message340;
	public static final String message341;
	public static final String message342;
	public static final String message343;
	public static final String message344;
	public static final String message345;
	public static final String message346;
	public static final String message347;
	public static final String message348;
	public static final String message349;
	public static final String message350;
	public static final String message351;
	public static final String message352;
	public static final String message353;
	public static final String message354;
	public static final String message355;
	public static final String message356;
	public static final String message357;
	public static final String message358;
	public static final String message359;
	public static final String message360;
	public static final String message361;
	public static final String message362;
	public static final String message363;
	public static final String message364;
	public static final String message365;
	public static final String message366;
	public static final String message367;
	public static final String message368;
	public static final String message369;
	public static final String message370;
	public static final String message371;
	public static final String message372;
	public static final String message373;
	public static final String message374;
	public static final String message375;
	public static final String message376;
	public static final String message377;
	public static final String message378;
	public static final String message379;
	public static final String message380;
	public static final String message381;
	public static final String message382;
	public static final String message383;
	public static final String message384;
	public static final String message385;
	public static final String message386;
	public static final String message387;
	public static final String message388;
	public static final String message389;
	public static final String message390;
	public static final String message391;
	public static final String message392;
	public static final String message393;
	public static final String message394;
	public static final String message395;
	public static final String message396;
	public static final String message397;
	public static final String message398;
	public static final String message399;
	public static final String message400;
	public static final String message401;
	public static final String message402;
	public static final String message403;
	public static final String message404;
	public static final String message405;
	public static final String message406;
	public static final String message407;
	public static final String message408;
	public static final String message409;
	public static final String message410;
	public static final String message411;
	public static final String message412;
	public static final String message413;
	public static final String message414;
	public static final String message415;
	public static final String message416;
	public static final String message417;
	public static final String message418;
	public static final String message419;
	public static final String message420;
	public static final String message421;
	public static final String message422;
	public static final String message423;
	public static final String message424;
	public static final String message425;
	public static final String message426;
	public static final String message427;
	public static final String message428;
	public static final String message429;
	public static final String message430;
	public static final String message431;
	public static final String message432;
	public static final String message433;
	public static final String message434;
	public static final String message435;
	public static final String message436;
	public static final String message437;
	public static final String message438;
	public static final String message439;
	public static final String message440;
	public static final String message441;
	public static final String message442;
	public static final String message443;
	public static final String message444;
	public static final String message445;
	public static final String message446;
	public static final String message447;
	public static final String message448;
	public static final String message449;
	public static final String message450;
	public static final String message451;
	public static final String message452;
	public static final String message453;
	public static final String message454;
	public static final String message455;
	public static final String message456;
	public static final String message457;
	public static final String message458;
	public static final String message459;
	public static final String message460;
	public static final String message461;
	public static final String message462;
	public static final String message463;
	public static final String message464;
	public static final String message465;
	public static final String message466;
	public static final String message467;
	public static final String message468;
	public static final String message469;
	public static final String message470;
	public static final String message471;
	public static final String message472;
	public static final String message473;
	public static final String message474;
	public static final String message475;
	public static final String message476;
	public static final String message477;
	public static final String message478;
	public static final String message479;
	public static final String message480;
	public static final String message481;
	public static final String message482;
	public static final String message483;
	public static final String message484;
	public static final String message485;
	public static final String message486;
	public static final String message487;
	public static final String message488;
	public static final String message489;
	public static final String message490;
	public static final String message491;
	public static final String message492;
	public static final String message493;
	public static final String message494;
	public static final String message495;
	public static final String message496;
	public static final String message497;
	public static final String message498;
	public static final String message499;
	public static final String message500;
	public static final String message501;
	public static final String message502;
	public static final String message503;
	public static final String message504;
	public static final String message505;
	public static final String message506;
	public static final String message507;
	public static final String message508;
	public static final String message509;
	public static final String message510;
	public static final String message511;
	public static final String message512;
	public static final String message513;
	public static final String message514;
	public static final String message515;
	public static final String message516;
	public static final String message517;
	public static final String message518;
	public static final String message519;
	public static final String message520;
	public static final String message521;
	public static final String message522;
	public static final String message523;
	public static final String message524;
	public static final String message525;
	public static final String message526;
	public static final String message527;
	public static final String message528;
	public static final String message529;
	public static final String message530;
	public static final String message531;
	public static final String message532;
	public static final String message533;
	public static final String message534;
	public static final String message535;
	public static final String message536;
	public static final String message537;
	public static final String message538;
	public static final String message539;
	public static final String message540;
	public static final String message541;
	public static final String message542;
	public static final String message543;
	public static final String message544;
	public static final String message545;
	public static final String message546;
	public static final String message547;
	public static final String message548;
	public static final String message549;
	public static final String message550;
	public static final String message551;
	public static final String message552;
	public static final String message553;
	public static final String message554;
	public static final String message555;
	public static final String message556;
	public static final String message557;
	public static final String message558;
	public static final String message559;
	public static final String message560;
	public static final String message561;
	public static final String message562;
	public static final String message563;
	public static final String message564;
	public static final String message565;
	public static final String message566;
	public static final String message567;
	public static final String message568;
	public static final String message569;
	public static final String message570;
	public static final String message571;
	public static final String message572;
	public static final String message573;
	public static final String message574;
	public static final String message575;
	public static final String message576;
	public static final String message577;
	public static final String message578;
	public static final String message579;
	public static final String message580;
	public static final String message581;
	public static final String message582;
	public static final String message583;
	public static final String message584;
	public static final String message585;
	public static final String message586;
	public static final String message587;
	public static final String message588;
	public static final String message589;
	public static final String message590;
	public static final String message591;
	public static final String message592;
	public static final String message593;
	public static final String message594;
	public static final String message595;
	public static final String message596;
	public static final String message597;
	public static final String message598;
	public static final String message599;
	public static final String message600;
	public static final String message601;
	public static final String message602;
	public static final String message603;
	public static final String message604;
	public static final String message605;
	public static final String message606;
	public static final String message607;
	public static final String message608;
	public static final String message609;
	public static final String message610;
	public static final String message611;
	public static final String message612;
	public static final String message613;
	public static final String message614;
	public static final String message615;
	public static final String message616;
	public static final String message617;
	public static final String message618;
	public static final String message619;
	public static final String message620;
	public static final String message621;
	public static final String message622;
	public static final String message623;
	public static final String message624;
	public static final String message625;
	public static final String message626;
	public static final String message627;
	public static final String message628;
	public static final String message629;
	public static final String message630;
	public static final String message631;
	public static final String message632;
	public static final String message633;
	public static final String message634;
	public static final String message635;
	public static final String message636;
	public static final String message637;
	public static final String message638;
	public static final String message639;
	public static final String message640;
	public static final String message641;
	public static final String message642;
	public static final String message643;
	public static final String message644;
	public static final String message645;
	public static final String message646;
	public static final String message647;
	public static final String message648;
	public static final String message649;
	public static final String message650;
	public static final String message651;
	public static final String message652;
	public static final String message653;
	public static final String message654;
	public static final String message655;
	public static final String message656;
	public static final String message657;
	public static final String message658;
	public static final String message659;
	public static final String message660;
	public static final String message661;
	public static final String message662;
	public static final String message663;
	public static final String message664;
	public static final String message665;
	public static final String message666;
	public static final String message667;
	public static final String message668;
	public static final String message669;
	public static final String message670;
	public static final String message671;
	/**
	 * Guards the locale log lines in the constructor so they are written at most once per class
	 * load. It is static, not per instance, and it is set to true before the logging calls, so an
	 * exception thrown while logging still leaves it set.
	 */
	private static boolean infoLogged;
	public static final String message672;
	public static final String message673;
	public static final String message674;
	public static final String message675;
	public static final String message676;
	public static final String message677;
	public static final String message678;
	public static final String message679;
	public static final String message680;
	public static final String message681;
	public static final String message682;
	public static final String message683;
	public static final String message684;
	public static final String message685;
	public static final String message686;
	public static final String message687;
	public static final String message688;
	public static final String message689;
	public static final String message690;
	public static final String message691;
	public static final String message692;
	public static final String message693;
	public static final String message694;
	public static final String message695;
	public static final String message696;
	public static final String message697;
	public static final String message698;
	public static final String message699;
	public static final String message700;
	public static final String message701;
	public static final String message702;
	public static final String message703;
	public static final String message704;
	public static final String message705;
	public static final String message706;
	public static final String message707;
	public static final String message708;
	public static final String message709;
	public static final String message710;
	public static final String message711;
	public static final String message712;
	public static final String message713;
	public static final String message714;
	public static final String message715;
	public static final String message716;
	public static final String message717;
	public static final String message718;
	public static final String message719;
	public static final String message720;
	public static final String message721;
	public static final String message722;
	public static final String message723;
	public static final String message724;
	public static final String message725;
	public static final String message726;
	public static final String message727;
	public static final String message728;
	public static final String message729;
	public static final String message730;
	public static final String message731;
	public static final String message732;
	public static final String message733;
	public static final String message734;
	public static final String message735;
	public static final String message736;
	public static final String message737;
	public static final String message738;
	public static final String message739;
	public static final String message740;
	public static final String message741;
	public static final String message742;
	public static final String message743;
	public static final String message744;
	public static final String message745;
	public static final String message746;
	public static final String message747;
	public static final String message748;
	public static final String message749;
	public static final String message750;
	public static final String message751;
	public static final String message752;
	public static final String message753;
	public static final String message754;
	public static final String message755;
	public static final String message756;
	public static final String message757;
	public static final String message758;
	public static final String message759;
	public static final String message760;
	public static final String message761;
	public static final String message762;
	public static final String message763;
	public static final String message764;
	public static final String message765;
	public static final String message766;
	public static final String message767;
	public static final String message768;
	public static final String message769;
	public static final String message770;
	public static final String message771;
	public static final String message772;
	public static final String message773;
	public static final String message774;
	public static final String message775;
	public static final String message776;
	public static final String message777;
	public static final String message778;
	public static final String message779;
	public static final String message780;
	public static final String message781;
	public static final String message782;
	public static final String message783;
	public static final String message784;
	public static final String message785;
	public static final String message786;
	public static final String message787;
	public static final String message788;
	public static final String message789;
	public static final String message790;
	public static final String message791;
	public static final String message792;
	public static final String message793;
	public static final String message794;
	public static final String message795;
	public static final String message796;
	public static final String message797;
	public static final String message798;
	public static final String message799;
	public static final String message800;
	public static final String message801;
	static {
	    // Static initializers and static field initializers run in source order when the class is
	    // first used, so this block runs before the initializers of SETTING_LABEL and KEY_VERSION
	    // further down. An exception from any StringDecryptor call here makes class initialization
	    // fail with ExceptionInInitializerError. Every later use of the class in the same JVM then
	    // gets NoClassDefFoundError.
	    LOG = LoggerFactory.getLogger(Messages.class);
	    DEFAULT_BUNDLE_NAME = StringDecryptor.decryptWithCallerKey("");
	    DEFAULT_LANGUAGE = StringDecryptor.decryptWithCallerKey("");
	    SHARED_SETTINGS = StringDecryptor.decryptWithCallerKey("");
	    KEY_LANGUAGE = StringDecryptor.decryptWithCallerKey("");
	    KEY_COUNTRY = StringDecryptor.decryptWithCallerKey("");
	    KEY_PREFIX = StringDecryptor.decryptWithCallerKey("");
	    KEY_SUFFIX = StringDecryptor.decryptWithCallerKey("");
	    KEY_NAME = StringDecryptor.decryptWithCallerKey("");
	    KEY_VARIANT = StringDecryptor.decryptWithCallerKey("");
	    KEY_SEPARATOR = StringDecryptor.decryptWithCallerKey("");
	    KEY_MNEMONIC = StringDecryptor.decryptWithCallerKey("");
	    KEY_TEXT = StringDecryptor.decryptWithCallerKey("");
	    KEY_TITLE = StringDecryptor.decryptWithCallerKey("");
	    KEY_ACCELERATOR = StringDecryptor.decryptWithCallerKey("");
	    KEY_DEFAULT = StringDecryptor.decryptWithCallerKey("");
	    // The message constants are assigned in numeric order. Each value is computed once, when
	    // the class is initialized, and never recomputed, so reading a field costs no further
	    // StringDecryptor call.
	    message001 = StringDecryptor.decryptWithCallerKey("");
	    message002 = StringDecryptor.decryptWithCallerKey("");
	    message003 = StringDecryptor.decryptWithCallerKey("");
	    message004 = StringDecryptor.decryptWithCallerKey("");
	    message005 = StringDecryptor.decryptWithCallerKey("");
	    message006 = StringDecryptor.decryptWithCallerKey("");
	    message007 = StringDecryptor.decryptWithCallerKey("");
	    message008 = StringDecryptor.decryptWithCallerKey("");
	    message009 = StringDecryptor.decryptWithCallerKey("");
	    message010 = StringDecryptor.decryptWithCallerKey("");
	    message011 = StringDecryptor.decryptWithCallerKey("");
	    message012 = StringDecryptor.decryptWithCallerKey("");
	    message013 = StringDecryptor.decryptWithCallerKey("");
	    message014 = StringDecryptor.decryptWithCallerKey("");
	    message015 = StringDecryptor.decryptWithCallerKey("");
	    message016 = StringDecryptor.decryptWithCallerKey("");
	    message017 = StringDecryptor.decryptWithCallerKey("");
	    message018 = StringDecryptor.decryptWithCallerKey("");
	    message019 = StringDecryptor.decryptWithCallerKey("");
	    message020 = StringDecryptor.decryptWithCallerKey("");
	    message021 = StringDecryptor.decryptWithCallerKey("");
	    message022 = StringDecryptor.decryptWithCallerKey("");
	    message023 = StringDecryptor.decryptWithCallerKey("");
	    message024 = StringDecryptor.decryptWithCallerKey("");
	    message025 = StringDecryptor.decryptWithCallerKey("");
	    message026 = StringDecryptor.decryptWithCallerKey("");
	    message027 = StringDecryptor.decryptWithCallerKey("");
	    message028 = StringDecryptor.decryptWithCallerKey("");
	    message029 = StringDecryptor.decryptWithCallerKey("");
	    message030 = StringDecryptor.decryptWithCallerKey("");
	    message031 = StringDecryptor.decryptWithCallerKey("");
	    message032 = StringDecryptor.decryptWithCallerKey("");
	    message033 = StringDecryptor.decryptWithCallerKey("");
	    message034 = StringDecryptor.decryptWithCallerKey("");
	    message035 = StringDecryptor.decryptWithCallerKey("");
	    message036 = StringDecryptor.decryptWithCallerKey("");
	    message037 = StringDecryptor.decryptWithCallerKey("");
	    message038 = StringDecryptor.decryptWithCallerKey("");
	    message039 = StringDecryptor.decryptWithCallerKey("");
	    message040 = StringDecryptor.decryptWithCallerKey("");
	    message041 = StringDecryptor.decryptWithCallerKey("");
	    message042 = StringDecryptor.decryptWithCallerKey("");
	    message043 = StringDecryptor.decryptWithCallerKey("");
	    message044 = StringDecryptor.decryptWithCallerKey("");
	    message045 = StringDecryptor.decryptWithCallerKey("");
	    message046 = StringDecryptor.decryptWithCallerKey("");
	    message047 = StringDecryptor.decryptWithCallerKey("");
	    message048 = StringDecryptor.decryptWithCallerKey("");
	    message049 = StringDecryptor.decryptWithCallerKey("");
	    message050 = StringDecryptor.decryptWithCallerKey("");
	    message051 = StringDecryptor.decryptWithCallerKey("");
	    message052 = StringDecryptor.decryptWithCallerKey("");
	    message053 = StringDecryptor.decryptWithCallerKey("");
	    message054 = StringDecryptor.decryptWithCallerKey("");
	    message055 = StringDecryptor.decryptWithCallerKey("");
	    message056 = StringDecryptor.decryptWithCallerKey("");
	    message057 = StringDecryptor.decryptWithCallerKey("");
	    message058 = StringDecryptor.decryptWithCallerKey("");
	    message059 = StringDecryptor.decryptWithCallerKey("");
	    message060 = StringDecryptor.decryptWithCallerKey("");
	    message061 = StringDecryptor.decryptWithCallerKey("");
	    message062 = StringDecryptor.decryptWithCallerKey("");
	    message063 = StringDecryptor.decryptWithCallerKey("");
	    message064 = StringDecryptor.decryptWithCallerKey("");
	    message065 = StringDecryptor.decryptWithCallerKey("");
	    message066 = StringDecryptor.decryptWithCallerKey("");
	    message067 = StringDecryptor.decryptWithCallerKey("");
	    message068 = StringDecryptor.decryptWithCallerKey("");
	    message069 = StringDecryptor.decryptWithCallerKey("");
	    message070 = StringDecryptor.decryptWithCallerKey("");
	    message071 = StringDecryptor.decryptWithCallerKey("");
	    message072 = StringDecryptor.decryptWithCallerKey("");
	    message073 = StringDecryptor.decryptWithCallerKey("");
	    message074 = StringDecryptor.decryptWithCallerKey("");
	    message075 = StringDecryptor.decryptWithCallerKey("");
	    message076 = StringDecryptor.decryptWithCallerKey("");
	    message077 = StringDecryptor.decryptWithCallerKey("");
	    message078 = StringDecryptor.decryptWithCallerKey("");
	    message079 = StringDecryptor.decryptWithCallerKey("");
	    message080 = StringDecryptor.decryptWithCallerKey("");
	    message081 = StringDecryptor.decryptWithCallerKey("");
	    message082 = StringDecryptor.decryptWithCallerKey("");
	    message083 = StringDecryptor.decryptWithCallerKey("");
	    message084 = StringDecryptor.decryptWithCallerKey("");
	    message085 = StringDecryptor.decryptWithCallerKey("");
	    message086 = StringDecryptor.decryptWithCallerKey("");
	    message087 = StringDecryptor.decryptWithCallerKey("");
	    message088 = StringDecryptor.decryptWithCallerKey("");
	    message089 = StringDecryptor.decryptWithCallerKey("");
	    message090 = StringDecryptor.decryptWithCallerKey("");
	    message091 = StringDecryptor.decryptWithCallerKey("");
	    message093 = StringDecryptor.decryptWithCallerKey("");
	    message094 = StringDecryptor.decryptWithCallerKey("");
	    message095 = StringDecryptor.decryptWithCallerKey("");
	    message096 = StringDecryptor.decryptWithCallerKey("");
	    message097 = StringDecryptor.decryptWithCallerKey("");
	    message098 = StringDecryptor.decryptWithCallerKey("");
	    message099 = StringDecryptor.decryptWithCallerKey("");
	    message100 = StringDecryptor.decryptWithCallerKey("");
	    message101 = StringDecryptor.decryptWithCallerKey("");
	    message102 = StringDecryptor.decryptWithCallerKey("");
	    message103 = StringDecryptor.decryptWithCallerKey("");
	    message104 = StringDecryptor.decryptWithCallerKey("");
	    message105 = StringDecryptor.decryptWithCallerKey("");
	    message106 = StringDecryptor.decryptWithCallerKey("");
	    message107 = StringDecryptor.decryptWithCallerKey("");
	    message108 = StringDecryptor.decryptWithCallerKey("");
	    message109 = StringDecryptor.decryptWithCallerKey("");
	    message110 = StringDecryptor.decryptWithCallerKey("");
	    message111 = StringDecryptor.decryptWithCallerKey("");
	    message112 = StringDecryptor.decryptWithCallerKey("");
	    message113 = StringDecryptor.decryptWithCallerKey("");
	    message114 = StringDecryptor.decryptWithCallerKey("");
	    message115 = StringDecryptor.decryptWithCallerKey("");
	    message116 = StringDecryptor.decryptWithCallerKey("");
	    message117 = StringDecryptor.decryptWithCallerKey("");
	    message118 = StringDecryptor.decryptWithCallerKey("");
	    message119 = StringDecryptor.decryptWithCallerKey("");
	    message120 = StringDecryptor.decryptWithCallerKey("");
	    message121 = StringDecryptor.decryptWithCallerKey("");
	    message122 = StringDecryptor.decryptWithCallerKey("");
	    message123 = StringDecryptor.decryptWithCallerKey("");
	    message124 = StringDecryptor.decryptWithCallerKey("");
	    message125 = StringDecryptor.decryptWithCallerKey("");
	    message126 = StringDecryptor.decryptWithCallerKey("");
	    message127 = StringDecryptor.decryptWithCallerKey("");
	    message128 = StringDecryptor.decryptWithCallerKey("");
	    message129 = StringDecryptor.decryptWithCallerKey("");
	    message130 = StringDecryptor.decryptWithCallerKey("");
	    message131 = StringDecryptor.decryptWithCallerKey("");
	    message132 = StringDecryptor.decryptWithCallerKey("");
	    message133 = StringDecryptor.decryptWithCallerKey("");
	    message134 = StringDecryptor.decryptWithCallerKey("");
	    message135 = StringDecryptor.decryptWithCallerKey("");
	    message136 = StringDecryptor.decryptWithCallerKey("");
	    message137 = StringDecryptor.decryptWithCallerKey("");
	    message138 = StringDecryptor.decryptWithCallerKey("");
	    message139 = StringDecryptor.decryptWithCallerKey("");
	    message140 = StringDecryptor.decryptWithCallerKey("");
	    message141 = StringDecryptor.decryptWithCallerKey("");
	    message142 = StringDecryptor.decryptWithCallerKey("");
	    message143 = StringDecryptor.decryptWithCallerKey("");
	    message144 = StringDecryptor.decryptWithCallerKey("");
	    message145 = StringDecryptor.decryptWithCallerKey("");
	    message146 = StringDecryptor.decryptWithCallerKey("");
	    message147 = StringDecryptor.decryptWithCallerKey("");
	    message148 = StringDecryptor.decryptWithCallerKey("");
	    message149 = StringDecryptor.decryptWithCallerKey("");
	    message150 = StringDecryptor.decryptWithCallerKey("");
	    message151 = StringDecryptor.decryptWithCallerKey("");
	    message152 = StringDecryptor.decryptWithCallerKey("");
	    message153 = StringDecryptor.decryptWithCallerKey("");
	    message154 = StringDecryptor.decryptWithCallerKey("");
	    message155 = StringDecryptor.decryptWithCallerKey("");
	    message156 = StringDecryptor.decryptWithCallerKey("");
	    message157 = StringDecryptor.decryptWithCallerKey("");
	    message158 = StringDecryptor.decryptWithCallerKey("");
	    message159 = StringDecryptor.decryptWithCallerKey("");
	    message160 = StringDecryptor.decryptWithCallerKey("");
	    message161 = StringDecryptor.decryptWithCallerKey("");
	    message162 = StringDecryptor.decryptWithCallerKey("");
	    message163 = StringDecryptor.decryptWithCallerKey("");
	    message164 = StringDecryptor.decryptWithCallerKey("");
	    message165 = StringDecryptor.decryptWithCallerKey("");
	    message166 = StringDecryptor.decryptWithCallerKey("");
	    message167 = StringDecryptor.decryptWithCallerKey("");
	    message168 = StringDecryptor.decryptWithCallerKey("");
	    message169 = StringDecryptor.decryptWithCallerKey("");
	    message170 = StringDecryptor.decryptWithCallerKey("");
	    message171 = StringDecryptor.decryptWithCallerKey("");
	    message172 = StringDecryptor.decryptWithCallerKey("");
	    message173 = StringDecryptor.decryptWithCallerKey("");
	    message174 = StringDecryptor.decryptWithCallerKey("");
	    message175 = StringDecryptor.decryptWithCallerKey("");
	    message176 = StringDecryptor.decryptWithCallerKey("");
	    message177 = StringDecryptor.decryptWithCallerKey("");
	    message178 = StringDecryptor.decryptWithCallerKey("");
	    message179 = StringDecryptor.decryptWithCallerKey("");
	    message180 = StringDecryptor.decryptWithCallerKey("");
	    message181 = StringDecryptor.decryptWithCallerKey("");
	    message182 = StringDecryptor.decryptWithCallerKey("");
	    message183 = StringDecryptor.decryptWithCallerKey("");
	    message184 = StringDecryptor.decryptWithCallerKey("");
	    message185 = StringDecryptor.decryptWithCallerKey("");
	    message186 = StringDecryptor.decryptWithCallerKey("");
	    message187 = StringDecryptor.decryptWithCallerKey("");
	    message188 = StringDecryptor.decryptWithCallerKey("");
	    message189 = StringDecryptor.decryptWithCallerKey("");
	    message190 = StringDecryptor.decryptWithCallerKey("");
	    message191 = StringDecryptor.decryptWithCallerKey("");
	    message192 = StringDecryptor.decryptWithCallerKey("");
	    message193 = StringDecryptor.decryptWithCallerKey("");
	    message194 = StringDecryptor.decryptWithCallerKey("");
	    message195 = StringDecryptor.decryptWithCallerKey("");
	    message196 = StringDecryptor.decryptWithCallerKey("");
	    message197 = StringDecryptor.decryptWithCallerKey("");
	    message198 = StringDecryptor.decryptWithCallerKey("");
	    message199 = StringDecryptor.decryptWithCallerKey("");
	    message200 = StringDecryptor.decryptWithCallerKey("");
	    message201 = StringDecryptor.decryptWithCallerKey("");
	    message202 = StringDecryptor.decryptWithCallerKey("");
	    message203 = StringDecryptor.decryptWithCallerKey("");
	    message204 = StringDecryptor.decryptWithCallerKey("");
	    message205 = StringDecryptor.decryptWithCallerKey("");
	    message206 = StringDecryptor.decryptWithCallerKey("");
	    message207 = StringDecryptor.decryptWithCallerKey("");
	    message208 = StringDecryptor.decryptWithCallerKey("");
	    message209 = StringDecryptor.decryptWithCallerKey("");
	    message210 = StringDecryptor.decryptWithCallerKey("");
	    message211 = StringDecryptor.decryptWithCallerKey("");
	    message212 = StringDecryptor.decryptWithCallerKey("");
	    message213 = StringDecryptor.decryptWithCallerKey("");
	    message214 = StringDecryptor.decryptWithCallerKey("");
	    message215 = StringDecryptor.decryptWithCallerKey("");
	    message216 = StringDecryptor.decryptWithCallerKey("");
	    message217 = StringDecryptor.decryptWithCallerKey("");
	    message218 = StringDecryptor.decryptWithCallerKey("");
	    message219 = StringDecryptor.decryptWithCallerKey("");
	    message220 = StringDecryptor.decryptWithCallerKey("");
	    message221 = StringDecryptor.decryptWithCallerKey("");
	    message222 = StringDecryptor.decryptWithCallerKey("");
	    message223 = StringDecryptor.decryptWithCallerKey("");
	    message224 = StringDecryptor.decryptWithCallerKey("");
	    message225 = StringDecryptor.decryptWithCallerKey("");
	    message226 = StringDecryptor.decryptWithCallerKey("");
	    message227 = StringDecryptor.decryptWithCallerKey("");
	    message228 = StringDecryptor.decryptWithCallerKey("");
	    message229 = StringDecryptor.decryptWithCallerKey("");
	    message230 = StringDecryptor.decryptWithCallerKey("");
	    message231 = StringDecryptor.decryptWithCallerKey("");
	    message232 = StringDecryptor.decryptWithCallerKey("");
	    message233 = StringDecryptor.decryptWithCallerKey("");
	    message234 = StringDecryptor.decryptWithCallerKey("");
	    message235 = StringDecryptor.decryptWithCallerKey("");
	    message236 = StringDecryptor.decryptWithCallerKey("");
	    message237 = StringDecryptor.decryptWithCallerKey("");
	    message238 = StringDecryptor.decryptWithCallerKey("");
	    message239 = StringDecryptor.decryptWithCallerKey("");
	    message240 = StringDecryptor.decryptWithCallerKey("");
	    message241 = StringDecryptor.decryptWithCallerKey("");
	    message242 = StringDecryptor.decryptWithCallerKey("");
	    message243 = StringDecryptor.decryptWithCallerKey("");
	    message244 = StringDecryptor.decryptWithCallerKey("");
	    message245 = StringDecryptor.decryptWithCallerKey("");
	    message246 = StringDecryptor.decryptWithCallerKey("");
	    message247 = StringDecryptor.decryptWithCallerKey("");
	    message248 = StringDecryptor.decryptWithCallerKey("");
	    message249 = StringDecryptor.decryptWithCallerKey("");
	    message250 = StringDecryptor.decryptWithCallerKey("");
	    message251 = StringDecryptor.decryptWithCallerKey("");
	    message252 = StringDecryptor.decryptWithCallerKey("");
	    message253 = StringDecryptor.decryptWithCallerKey("");
	    message254 = StringDecryptor.decryptWithCallerKey("");
	    message255 = StringDecryptor.decryptWithCallerKey("");
	    message256 = StringDecryptor.decryptWithCallerKey("");
	    message257 = StringDecryptor.decryptWithCallerKey("");
	    message258 = StringDecryptor.decryptWithCallerKey("");
	    message259 = StringDecryptor.decryptWithCallerKey("");
	    message260 = StringDecryptor.decryptWithCallerKey("");
	    message261 = StringDecryptor.decryptWithCallerKey("");
	    message262 = StringDecryptor.decryptWithCallerKey("");
	    message263 = StringDecryptor.decryptWithCallerKey("");
	    message264 = StringDecryptor.decryptWithCallerKey("");
	    message265 = StringDecryptor.decryptWithCallerKey("");
	    message266 = StringDecryptor.decryptWithCallerKey("");
	    message267 = StringDecryptor.decryptWithCallerKey("");
	    message268 = StringDecryptor.decryptWithCallerKey("");
	    message269 = StringDecryptor.decryptWithCallerKey("");
	    message270 = StringDecryptor.decryptWithCallerKey("");
	    message271 = StringDecryptor.decryptWithCallerKey("");
	    message272 = StringDecryptor.decryptWithCallerKey("");
	    message273 = StringDecryptor.decryptWithCallerKey("");
	    message274 = StringDecryptor.decryptWithCallerKey("");
	    message275 = StringDecryptor.decryptWithCallerKey("");
	    message276 = StringDecryptor.decryptWithCallerKey("");
	    message277 = StringDecryptor.decryptWithCallerKey("");
	    message278 = StringDecryptor.decryptWithCallerKey("");
	    message279 = StringDecryptor.decryptWithCallerKey("");
	    message280 = StringDecryptor.decryptWithCallerKey("");
	    message281 = StringDecryptor.decryptWithCallerKey("");
	    message282 = StringDecryptor.decryptWithCallerKey("");
	    message283 = StringDecryptor.decryptWithCallerKey("");
	    message284 = StringDecryptor.decryptWithCallerKey("");
	    message285 = StringDecryptor.decryptWithCallerKey("");
	    message286 = StringDecryptor.decryptWithCallerKey("");
	    message287 = StringDecryptor.decryptWithCallerKey("");
	    message288 = StringDecryptor.decryptWithCallerKey("");
	    message289 = StringDecryptor.decryptWithCallerKey("");
	    message290 = StringDecryptor.decryptWithCallerKey("");
	    message291 = StringDecryptor.decryptWithCallerKey("");
	    message292 = StringDecryptor.decryptWithCallerKey("");
	    message293 = StringDecryptor.decryptWithCallerKey("");
	    message294 = StringDecryptor.decryptWithCallerKey("");
	    message295 = StringDecryptor.decryptWithCallerKey("");
	    message296 = StringDecryptor.decryptWithCallerKey("");
	    message297 = StringDecryptor.decryptWithCallerKey("");
	    message298 = StringDecryptor.decryptWithCallerKey("");
	    message299 = StringDecryptor.decryptWithCallerKey("");
	    message300 = StringDecryptor.decryptWithCallerKey("");
	    message301 = StringDecryptor.decryptWithCallerKey("");
	    message302 = StringDecryptor.decryptWithCallerKey("");
	    message303 = StringDecryptor.decryptWithCallerKey("");
	    message304 = StringDecryptor.decryptWithCallerKey("");
	    message305 = StringDecryptor.decryptWithCallerKey("");
	    message306 = StringDecryptor.decryptWithCallerKey("");
	    message307 = StringDecryptor.decryptWithCallerKey("");
	    message308 = StringDecryptor.decryptWithCallerKey("");
	    message309 = StringDecryptor.decryptWithCallerKey("");
	    message310 = StringDecryptor.decryptWithCallerKey("");
	    message311 = StringDecryptor.decryptWithCallerKey("");
	    message312 = StringDecryptor.decryptWithCallerKey("");
	    message313 = StringDecryptor.decryptWithCallerKey("");
	    message314 = StringDecryptor.decryptWithCallerKey("");
	    message315 = StringDecryptor.decryptWithCallerKey("");
	    message316 = StringDecryptor.decryptWithCallerKey("");
	    message317 = StringDecryptor.decryptWithCallerKey("");
	    message318 = StringDecryptor.decryptWithCallerKey("");
	    message319 = StringDecryptor.decryptWithCallerKey("");
	    message320 = StringDecryptor.decryptWithCallerKey("");
	    message321 = StringDecryptor.decryptWithCallerKey("");
	    message322 = StringDecryptor.decryptWithCallerKey("");
	    message323 = StringDecryptor.decryptWithCallerKey("");
	    message324 = StringDecryptor.decryptWithCallerKey("");
	    message325 = StringDecryptor.decryptWithCallerKey("");
	    message326 = StringDecryptor.decryptWithCallerKey("");
	    message327 = StringDecryptor.decryptWithCallerKey("");
	    message328 = StringDecryptor.decryptWithCallerKey("");
	    message329 = StringDecryptor.decryptWithCallerKey("");
	    message330 = StringDecryptor.decryptWithCallerKey("");
	    message331 = StringDecryptor.decryptWithCallerKey("");
	    message332 = StringDecryptor.decryptWithCallerKey("");
	    message333 = StringDecryptor.decryptWithCallerKey("");
	    message334 = StringDecryptor.decryptWithCallerKey("");
	    message335 = StringDecryptor.decryptWithCallerKey("");
	    message336 = StringDecryptor.decryptWithCallerKey("");
	    message337 = StringDecryptor.decryptWithCallerKey("");
	    message338 = StringDecryptor.decryptWithCallerKey("");
	    message339 = StringDecryptor.decryptWithCallerKey("");
	    message340 = StringDecryptor.decryptWithCallerKey("");
	    message341 = StringDecryptor.decryptWithCallerKey("");
	    message342 = StringDecryptor.decryptWithCallerKey("");
	    message343 = StringDecryptor.decryptWithCallerKey("");
	    message344 = StringDecryptor.decryptWithCallerKey("");
	    message345 = StringDecryptor.decryptWithCallerKey("");
	    message346 = StringDecryptor.decryptWithCallerKey("");
	    message347 = StringDecryptor.decryptWithCallerKey("");
	    message348 = StringDecryptor.decryptWithCallerKey("");
	    message349 = StringDecryptor.decryptWithCallerKey("");
	    message350 = StringDecryptor.decryptWithCallerKey("");
	    message351 = StringDecryptor.decryptWithCallerKey("");
	    message352 = StringDecryptor.decryptWithCallerKey("");
	    message353 = StringDecryptor.decryptWithCallerKey("");
	    message354 = StringDecryptor.decryptWithCallerKey("");
	    message355 = StringDecryptor.decryptWithCallerKey("");
	    message356 = StringDecryptor.decryptWithCallerKey("");
	    message357 = StringDecryptor.decryptWithCallerKey("");
	    message358 = StringDecryptor.decryptWithCallerKey("");
	    message359 = StringDecryptor.decryptWithCallerKey("");
	    message360 = StringDecryptor.decryptWithCallerKey("");
	    message361 = StringDecryptor.decryptWithCallerKey("");
	    message362 = StringDecryptor.decryptWithCallerKey("");
	    message363 = StringDecryptor.decryptWithCallerKey("");
	    message364 = StringDecryptor.decryptWithCallerKey("");
	    message365 = StringDecryptor.decryptWithCallerKey("");
	    message366 = StringDecryptor.decryptWithCallerKey("");
	    message367 = StringDecryptor.decryptWithCallerKey("");
	    message368 = StringDecryptor.decryptWithCallerKey("");
	    message369 = StringDecryptor.decryptWithCallerKey("");
	    message370 = StringDecryptor.decryptWithCallerKey("");
	    message371 = StringDecryptor.decryptWithCallerKey("");
	    message372 = StringDecryptor.decryptWithCallerKey("");
	    message373 = StringDecryptor.decryptWithCallerKey("");
	    message374 = StringDecryptor.decryptWithCallerKey("");
	    message375 = StringDecryptor.decryptWithCallerKey("");
	    message376 = StringDecryptor.decryptWithCallerKey("");
	    message377 = StringDecryptor.decryptWithCallerKey("");
	    message378 = StringDecryptor.decryptWithCallerKey("");
	    message379 = StringDecryptor.decryptWithCallerKey("");
	    message380 = StringDecryptor.decryptWithCallerKey("");
	    message381 = StringDecryptor.decryptWithCallerKey("");
	    message382 = StringDecryptor.decryptWithCallerKey("");
	    message383 = StringDecryptor.decryptWithCallerKey("");
	    message384 = StringDecryptor.decryptWithCallerKey("");
	    message385 = StringDecryptor.decryptWithCallerKey("");
	    message386 = StringDecryptor.decryptWithCallerKey("");
	    message387 = StringDecryptor.decryptWithCallerKey("");
	    message388 = StringDecryptor.decryptWithCallerKey("");
	    message389 = StringDecryptor.decryptWithCallerKey("");
	    message390 = StringDecryptor.decryptWithCallerKey("");
	    message391 = StringDecryptor.decryptWithCallerKey("");
	    message392 = StringDecryptor.decryptWithCallerKey("");
	    message393 = StringDecryptor.decryptWithCallerKey("");
	    message394 = StringDecryptor.decryptWithCallerKey("");
	    message395 = StringDecryptor.decryptWithCallerKey("");
	    message396 = StringDecryptor.decryptWithCallerKey("");
	    message397 = StringDecryptor.decryptWithCallerKey("");
	    message398 = StringDecryptor.decryptWithCallerKey("");
	    message399 = StringDecryptor.decryptWithCallerKey("");
	    message400 = StringDecryptor.decryptWithCallerKey("");
	    message401 = StringDecryptor.decryptWithCallerKey("");
	    message402 = StringDecryptor.decryptWithCallerKey("");
	    message403 = StringDecryptor.decryptWithCallerKey("");
	    message404 = StringDecryptor.decryptWithCallerKey("");
	    message405 = StringDecryptor.decryptWithCallerKey("");
	    message406 = StringDecryptor.decryptWithCallerKey("");
	    message407 = StringDecryptor.decryptWithCallerKey("");
	    message408 = StringDecryptor.decryptWithCallerKey("");
	    message409 = StringDecryptor.decryptWithCallerKey("");
	    message410 = StringDecryptor.decryptWithCallerKey("");
	    message411 = StringDecryptor.decryptWithCallerKey("");
	    message412 = StringDecryptor.decryptWithCallerKey("");
	    message413 = StringDecryptor.decryptWithCallerKey("");
	    message414 = StringDecryptor.decryptWithCallerKey("");
	    message415 = StringDecryptor.decryptWithCallerKey("");
	    message416 = StringDecryptor.decryptWithCallerKey("");
	    message417 = StringDecryptor.decryptWithCallerKey("");
	    message418 = StringDecryptor.decryptWithCallerKey("");
	    message419 = StringDecryptor.decryptWithCallerKey("");
	    message420 = StringDecryptor.decryptWithCallerKey("");
	    message421 = StringDecryptor.decryptWithCallerKey("");
	    message422 = StringDecryptor.decryptWithCallerKey("");
	    message423 = StringDecryptor.decryptWithCallerKey("");
	    message424 = StringDecryptor.decryptWithCallerKey("");
	    message425 = StringDecryptor.decryptWithCallerKey("");
	    message426 = StringDecryptor.decryptWithCallerKey("");
	    message427 = StringDecryptor.decryptWithCallerKey("");
	    message428 = StringDecryptor.decryptWithCallerKey("");
	    message429 = StringDecryptor.decryptWithCallerKey("");
	    message430 = StringDecryptor.decryptWithCallerKey("");
	    message431 = StringDecryptor.decryptWithCallerKey("");
	    message432 = StringDecryptor.decryptWithCallerKey("");
	    message433 = StringDecryptor.decryptWithCallerKey("");
	    message434 = StringDecryptor.decryptWithCallerKey("");
	    message435 = StringDecryptor.decryptWithCallerKey("");
	    message436 = StringDecryptor.decryptWithCallerKey("");
	    message437 = StringDecryptor.decryptWithCallerKey("");
	    message438 = StringDecryptor.decryptWithCallerKey("");
	    message439 = StringDecryptor.decryptWithCallerKey("");
	    message440 = StringDecryptor.decryptWithCallerKey("");
	    message441 = StringDecryptor.decryptWithCallerKey("");
	    message442 = StringDecryptor.decryptWithCallerKey("");
	    message443 = StringDecryptor.decryptWithCallerKey("");
	    message444 = StringDecryptor.decryptWithCallerKey("");
	    message445 = StringDecryptor.decryptWithCallerKey("");
	    message446 = StringDecryptor.decryptWithCallerKey("");
	    message447 = StringDecryptor.decryptWithCallerKey("");
	    message448 = StringDecryptor.decryptWithCallerKey("");
	    message449 = StringDecryptor.decryptWithCallerKey("");
	    message450 = StringDecryptor.decryptWithCallerKey("");
	    message451 = StringDecryptor.decryptWithCallerKey("");
	    message452 = StringDecryptor.decryptWithCallerKey("");
	    message453 = StringDecryptor.decryptWithCallerKey("");
	    message454 = StringDecryptor.decryptWithCallerKey("");
	    message455 = StringDecryptor.decryptWithCallerKey("");
	    message456 = StringDecryptor.decryptWithCallerKey("");
	    message457 = StringDecryptor.decryptWithCallerKey("");
	    message458 = StringDecryptor.decryptWithCallerKey("");
	    message459 = StringDecryptor.decryptWithCallerKey("");
	    message460 = StringDecryptor.decryptWithCallerKey("");
	    message461 = StringDecryptor.decryptWithCallerKey("");
	    message462 = StringDecryptor.decryptWithCallerKey("");
	    message463 = StringDecryptor.decryptWithCallerKey("");
	    message464 = StringDecryptor.decryptWithCallerKey("");
	    message465 = StringDecryptor.decryptWithCallerKey("");
	    message466 = StringDecryptor.decryptWithCallerKey("");
	    message467 = StringDecryptor.decryptWithCallerKey("");
	    message468 = StringDecryptor.decryptWithCallerKey("");
	    message469 = StringDecryptor.decryptWithCallerKey("");
	    message470 = StringDecryptor.decryptWithCallerKey("");
	    message471 = StringDecryptor.decryptWithCallerKey("");
	    message472 = StringDecryptor.decryptWithCallerKey("");
	    message473 = StringDecryptor.decryptWithCallerKey("");
	    message474 = StringDecryptor.decryptWithCallerKey("");
	    message475 = StringDecryptor.decryptWithCallerKey("");
	    message476 = StringDecryptor.decryptWithCallerKey("");
	    message477 = StringDecryptor.decryptWithCallerKey("");
	    message478 = StringDecryptor.decryptWithCallerKey("");
	    message479 = StringDecryptor.decryptWithCallerKey("");
	    message480 = StringDecryptor.decryptWithCallerKey("");
	    message481 = StringDecryptor.decryptWithCallerKey("");
	    message482 = StringDecryptor.decryptWithCallerKey("");
	    message483 = StringDecryptor.decryptWithCallerKey("");
	    message484 = StringDecryptor.decryptWithCallerKey("");
	    message485 = StringDecryptor.decryptWithCallerKey("");
	    message486 = StringDecryptor.decryptWithCallerKey("");
	    message487 = StringDecryptor.decryptWithCallerKey("");
	    message488 = StringDecryptor.decryptWithCallerKey("");
	    message489 = StringDecryptor.decryptWithCallerKey("");
	    message490 = StringDecryptor.decryptWithCallerKey("");
	    message491 = StringDecryptor.decryptWithCallerKey("");
	    message492 = StringDecryptor.decryptWithCallerKey("");
	    message493 = StringDecryptor.decryptWithCallerKey("");
	    message494 = StringDecryptor.decryptWithCallerKey("");
	    message495 = StringDecryptor.decryptWithCallerKey("");
	    message496 = StringDecryptor.decryptWithCallerKey("");
	    message497 = StringDecryptor.decryptWithCallerKey("");
	    message498 = StringDecryptor.decryptWithCallerKey("");
	    message499 = StringDecryptor.decryptWithCallerKey("");
	    message500 = StringDecryptor.decryptWithCallerKey("");
	    message501 = StringDecryptor.decryptWithCallerKey("");
	    message502 = StringDecryptor.decryptWithCallerKey("");
	    message503 = StringDecryptor.decryptWithCallerKey("");
	    message504 = StringDecryptor.decryptWithCallerKey("");
	    message505 = StringDecryptor.decryptWithCallerKey("");
	    message506 = StringDecryptor.decryptWithCallerKey("");
	    message507 = StringDecryptor.decryptWithCallerKey("");
	    message508 = StringDecryptor.decryptWithCallerKey("");
	    message509 = StringDecryptor.decryptWithCallerKey("");
	    message510 = StringDecryptor.decryptWithCallerKey("");
	    message511 = StringDecryptor.decryptWithCallerKey("");
	    message512 = StringDecryptor.decryptWithCallerKey("");
	    message513 = StringDecryptor.decryptWithCallerKey("");
	    message514 = StringDecryptor.decryptWithCallerKey("");
	    message515 = StringDecryptor.decryptWithCallerKey("");
	    message516 = StringDecryptor.decryptWithCallerKey("");
	    message517 = StringDecryptor.decryptWithCallerKey("");
	    message518 = StringDecryptor.decryptWithCallerKey("");
	    message519 = StringDecryptor.decryptWithCallerKey("");
	    message520 = StringDecryptor.decryptWithCallerKey("");
	    message521 = StringDecryptor.decryptWithCallerKey("");
	    message522 = StringDecryptor.decryptWithCallerKey("");
	    message523 = StringDecryptor.decryptWithCallerKey("");
	    message524 = StringDecryptor.decryptWithCallerKey("");
	    message525 = StringDecryptor.decryptWithCallerKey("");
	    message526 = StringDecryptor.decryptWithCallerKey("");
	    message527 = StringDecryptor.decryptWithCallerKey("");
	    message528 = StringDecryptor.decryptWithCallerKey("");
	    message529 = StringDecryptor.decryptWithCallerKey("");
	    message530 = StringDecryptor.decryptWithCallerKey("");
	    message531 = StringDecryptor.decryptWithCallerKey("");
	    message532 = StringDecryptor.decryptWithCallerKey("");
	    message533 = StringDecryptor.decryptWithCallerKey("");
	    message534 = StringDecryptor.decryptWithCallerKey("");
	    message535 = StringDecryptor.decryptWithCallerKey("");
	    message536 = StringDecryptor.decryptWithCallerKey("");
	    message537 = StringDecryptor.decryptWithCallerKey("");
	    message538 = StringDecryptor.decryptWithCallerKey("");
	    message539 = StringDecryptor.decryptWithCallerKey("");
	    message540 = StringDecryptor.decryptWithCallerKey("");
	    message541 = StringDecryptor.decryptWithCallerKey("");
	    message542 = StringDecryptor.decryptWithCallerKey("");
	    message543 = StringDecryptor.decryptWithCallerKey("");
	    message544 = StringDecryptor.decryptWithCallerKey("");
	    message545 = StringDecryptor.decryptWithCallerKey("");
	    message546 = StringDecryptor.decryptWithCallerKey("");
	    message547 = StringDecryptor.decryptWithCallerKey("");
	    message548 = StringDecryptor.decryptWithCallerKey("");
	    message549 = StringDecryptor.decryptWithCallerKey("");
	    message550 = StringDecryptor.decryptWithCallerKey("");
	    message551 = StringDecryptor.decryptWithCallerKey("");
	    message552 = StringDecryptor.decryptWithCallerKey("");
	    message553 = StringDecryptor.decryptWithCallerKey("");
	    message554 = StringDecryptor.decryptWithCallerKey("");
	    message555 = StringDecryptor.decryptWithCallerKey("");
	    message556 = StringDecryptor.decryptWithCallerKey("");
	    message557 = StringDecryptor.decryptWithCallerKey("");
	    message558 = StringDecryptor.decryptWithCallerKey("");
	    message559 = StringDecryptor.decryptWithCallerKey("");
	    message560 = StringDecryptor.decryptWithCallerKey("");
	    message561 = StringDecryptor.decryptWithCallerKey("");
	    message562 = StringDecryptor.decryptWithCallerKey("");
	    message563 = StringDecryptor.decryptWithCallerKey("");
	    message564 = StringDecryptor.decryptWithCallerKey("");
	    message565 = StringDecryptor.decryptWithCallerKey("");
	    message566 = StringDecryptor.decryptWithCallerKey("");
	    message567 = StringDecryptor.decryptWithCallerKey("");
	    message568 = StringDecryptor.decryptWithCallerKey("");
	    message569 = StringDecryptor.decryptWithCallerKey("");
	    message570 = StringDecryptor.decryptWithCallerKey("");
	    message571 = StringDecryptor.decryptWithCallerKey("");
	    message572 = StringDecryptor.decryptWithCallerKey("");
	    message573 = StringDecryptor.decryptWithCallerKey("");
	    message574 = StringDecryptor.decryptWithCallerKey("");
	    message575 = StringDecryptor.decryptWithCallerKey("");
	    message576 = StringDecryptor.decryptWithCallerKey("");
	    message577 = StringDecryptor.decryptWithCallerKey("");
	    message578 = StringDecryptor.decryptWithCallerKey("");
	    message579 = StringDecryptor.decryptWithCallerKey("");
	    message580 = StringDecryptor.decryptWithCallerKey("");
	    message581 = StringDecryptor.decryptWithCallerKey("");
	    message582 = StringDecryptor.decryptWithCallerKey("");
	    message583 = StringDecryptor.decryptWithCallerKey("");
	    message584 = StringDecryptor.decryptWithCallerKey("");
	    message585 = StringDecryptor.decryptWithCallerKey("");
	    message586 = StringDecryptor.decryptWithCallerKey("");
	    message587 = StringDecryptor.decryptWithCallerKey("");
	    message588 = StringDecryptor.decryptWithCallerKey("");
	    message589 = StringDecryptor.decryptWithCallerKey("");
	    message590 = StringDecryptor.decryptWithCallerKey("");
	    message591 = StringDecryptor.decryptWithCallerKey("");
	    message592 = StringDecryptor.decryptWithCallerKey("");
	    message593 = StringDecryptor.decryptWithCallerKey("");
	    message594 = StringDecryptor.decryptWithCallerKey("");
	    message595 = StringDecryptor.decryptWithCallerKey("");
	    message596 = StringDecryptor.decryptWithCallerKey("");
	    message597 = StringDecryptor.decryptWithCallerKey("");
	    message598 = StringDecryptor.decryptWithCallerKey("");
	    message599 = StringDecryptor.decryptWithCallerKey("");
	    message600 = StringDecryptor.decryptWithCallerKey("");
	    message601 = StringDecryptor.decryptWithCallerKey("");
	    message602 = StringDecryptor.decryptWithCallerKey("");
	    message603 = StringDecryptor.decryptWithCallerKey("");
	    message604 = StringDecryptor.decryptWithCallerKey("");
	    message605 = StringDecryptor.decryptWithCallerKey("");
	    message606 = StringDecryptor.decryptWithCallerKey("");
	    message607 = StringDecryptor.decryptWithCallerKey("");
	    message608 = StringDecryptor.decryptWithCallerKey("");
	    message609 = StringDecryptor.decryptWithCallerKey("");
	    message610 = StringDecryptor.decryptWithCallerKey("");
	    message611 = StringDecryptor.decryptWithCallerKey("");
	    message612 = StringDecryptor.decryptWithCallerKey("");
	    message613 = StringDecryptor.decryptWithCallerKey("");
	    message614 = StringDecryptor.decryptWithCallerKey("");
	    message615 = StringDecryptor.decryptWithCallerKey("");
	    message616 = StringDecryptor.decryptWithCallerKey("");
	    message617 = StringDecryptor.decryptWithCallerKey("");
	    message618 = StringDecryptor.decryptWithCallerKey("");
	    message619 = StringDecryptor.decryptWithCallerKey("");
	    message620 = StringDecryptor.decryptWithCallerKey("");
	    message621 = StringDecryptor.decryptWithCallerKey("");
	    message622 = StringDecryptor.decryptWithCallerKey("");
	    message623 = StringDecryptor.decryptWithCallerKey("");
	    message624 = StringDecryptor.decryptWithCallerKey("");
	    message625 = StringDecryptor.decryptWithCallerKey("");
	    message626 = StringDecryptor.decryptWithCallerKey("");
	    message627 = StringDecryptor.decryptWithCallerKey("");
	    message628 = StringDecryptor.decryptWithCallerKey("");
	    message629 = StringDecryptor.decryptWithCallerKey("");
	    message630 = StringDecryptor.decryptWithCallerKey("");
	    message631 = StringDecryptor.decryptWithCallerKey("");
	    message632 = StringDecryptor.decryptWithCallerKey("");
	    message633 = StringDecryptor.decryptWithCallerKey("");
	    message634 = StringDecryptor.decryptWithCallerKey("");
	    message635 = StringDecryptor.decryptWithCallerKey("");
	    message636 = StringDecryptor.decryptWithCallerKey("");
	    message637 = StringDecryptor.decryptWithCallerKey("");
	    message638 = StringDecryptor.decryptWithCallerKey("");
	    message639 = StringDecryptor.decryptWithCallerKey("");
	    message640 = StringDecryptor.decryptWithCallerKey("");
	    message641 = StringDecryptor.decryptWithCallerKey("");
	    message642 = StringDecryptor.decryptWithCallerKey("");
	    message643 = StringDecryptor.decryptWithCallerKey("");
	    message644 = StringDecryptor.decryptWithCallerKey("");
	    message645 = StringDecryptor.decryptWithCallerKey("");
	    message646 = StringDecryptor.decryptWithCallerKey("");
	    message647 = StringDecryptor.decryptWithCallerKey("");
	    message648 = StringDecryptor.decryptWithCallerKey("");
	    message649 = StringDecryptor.decryptWithCallerKey("");
	    message650 = StringDecryptor.decryptWithCallerKey("");
	    message651 = StringDecryptor.decryptWithCallerKey("");
	    message652 = StringDecryptor.decryptWithCallerKey("");
	    message653 = StringDecryptor.decryptWithCallerKey("");
	    message654 = StringDecryptor.decryptWithCallerKey("");
	    message655 = StringDecryptor.decryptWithCallerKey("");
	    message656 = StringDecryptor.decryptWithCallerKey("");
	    message657 = StringDecryptor.decryptWithCallerKey("");
	    message658 = StringDecryptor.decryptWithCallerKey("");
	    message659 = StringDecryptor.decryptWithCallerKey("");
	    message660 = StringDecryptor.decryptWithCallerKey("");
	    message661 = StringDecryptor.decryptWithCallerKey("");
	    message662 = StringDecryptor.decryptWithCallerKey("");
	    message663 = StringDecryptor.decryptWithCallerKey("");
	    message664 = StringDecryptor.decryptWithCallerKey("");
	    message665 = StringDecryptor.decryptWithCallerKey("");
	    message666 = StringDecryptor.decryptWithCallerKey("");
	    message667 = StringDecryptor.decryptWithCallerKey("");
	    message668 = StringDecryptor.decryptWithCallerKey("");
	    message669 = StringDecryptor.decryptWithCallerKey("");
	    message670 = StringDecryptor.decryptWithCallerKey("");
	    message671 = StringDecryptor.decryptWithCallerKey("");
	    message672 = StringDecryptor.decryptWithCallerKey("");
	    message673 = StringDecryptor.decryptWithCallerKey("");
	    message674 = StringDecryptor.decryptWithCallerKey("");
	    message675 = StringDecryptor.decryptWithCallerKey("");
	    message676 = StringDecryptor.decryptWithCallerKey("");
	    message677 = StringDecryptor.decryptWithCallerKey("");
	    message678 = StringDecryptor.decryptWithCallerKey("");
	    message679 = StringDecryptor.decryptWithCallerKey("");
	    message680 = StringDecryptor.decryptWithCallerKey("");
	    message681 = StringDecryptor.decryptWithCallerKey("");
	    message682 = StringDecryptor.decryptWithCallerKey("");
	    message683 = StringDecryptor.decryptWithCallerKey("");
	    message684 = StringDecryptor.decryptWithCallerKey("");
	    message685 = StringDecryptor.decryptWithCallerKey("");
	    message686 = StringDecryptor.decryptWithCallerKey("");
	    message687 = StringDecryptor.decryptWithCallerKey("");
	    message688 = StringDecryptor.decryptWithCallerKey("");
	    message689 = StringDecryptor.decryptWithCallerKey("");
	    message690 = StringDecryptor.decryptWithCallerKey("");
	    message691 = StringDecryptor.decryptWithCallerKey("");
	    message692 = StringDecryptor.decryptWithCallerKey("");
	    message693 = StringDecryptor.decryptWithCallerKey("");
	    message694 = StringDecryptor.decryptWithCallerKey("");
	    message695 = StringDecryptor.decryptWithCallerKey("");
	    message696 = StringDecryptor.decryptWithCallerKey("");
	    message697 = StringDecryptor.decryptWithCallerKey("");
	    message698 = StringDecryptor.decryptWithCallerKey("");
	    message699 = StringDecryptor.decryptWithCallerKey("");
	    message700 = StringDecryptor.decryptWithCallerKey("");
	    message701 = StringDecryptor.decryptWithCallerKey("");
	    message702 = StringDecryptor.decryptWithCallerKey("");
	    message703 = StringDecryptor.decryptWithCallerKey("");
	    message704 = StringDecryptor.decryptWithCallerKey("");
	    message705 = StringDecryptor.decryptWithCallerKey("");
	    message706 = StringDecryptor.decryptWithCallerKey("");
	    message707 = StringDecryptor.decryptWithCallerKey("");
	    message708 = StringDecryptor.decryptWithCallerKey("");
	    message709 = StringDecryptor.decryptWithCallerKey("");
	    message710 = StringDecryptor.decryptWithCallerKey("");
	    message711 = StringDecryptor.decryptWithCallerKey("");
	    message712 = StringDecryptor.decryptWithCallerKey("");
	    message713 = StringDecryptor.decryptWithCallerKey("");
	    message714 = StringDecryptor.decryptWithCallerKey("");
	    message715 = StringDecryptor.decryptWithCallerKey("");
	    message716 = StringDecryptor.decryptWithCallerKey("");
	    message717 = StringDecryptor.decryptWithCallerKey("");
	    message718 = StringDecryptor.decryptWithCallerKey("");
	    message719 = StringDecryptor.decryptWithCallerKey("");
	    message720 = StringDecryptor.decryptWithCallerKey("");
	    message721 = StringDecryptor.decryptWithCallerKey("");
	    message722 = StringDecryptor.decryptWithCallerKey("");
	    message723 = StringDecryptor.decryptWithCallerKey("");
	    message724 = StringDecryptor.decryptWithCallerKey("");
	    message725 = StringDecryptor.decryptWithCallerKey("");
	    message726 = StringDecryptor.decryptWithCallerKey("");
	    message727 = StringDecryptor.decryptWithCallerKey("");
	    message728 = StringDecryptor.decryptWithCallerKey("");
	    message729 = StringDecryptor.decryptWithCallerKey("");
	    message730 = StringDecryptor.decryptWithCallerKey("");
	    message731 = StringDecryptor.decryptWithCallerKey("");
	    message732 = StringDecryptor.decryptWithCallerKey("");
	    message733 = StringDecryptor.decryptWithCallerKey("");
	    message734 = StringDecryptor.decryptWithCallerKey("");
	    message735 = StringDecryptor.decryptWithCallerKey("");
	    message736 = StringDecryptor.decryptWithCallerKey("");
	    message737 = StringDecryptor.decryptWithCallerKey("");
	    message738 = StringDecryptor.decryptWithCallerKey("");
	    message739 = StringDecryptor.decryptWithCallerKey("");
	    message740 = StringDecryptor.decryptWithCallerKey("");
	    message741 = StringDecryptor.decryptWithCallerKey("");
	    message742 = StringDecryptor.decryptWithCallerKey("");
	    message743 = StringDecryptor.decryptWithCallerKey("");
	    message744 = StringDecryptor.decryptWithCallerKey("");
	    message745 = StringDecryptor.decryptWithCallerKey("");
	    message746 = StringDecryptor.decryptWithCallerKey("");
	    message747 = StringDecryptor.decryptWithCallerKey("");
	    message748 = StringDecryptor.decryptWithCallerKey("");
	    message749 = StringDecryptor.decryptWithCallerKey("");
	    message750 = StringDecryptor.decryptWithCallerKey("");
	    message751 = StringDecryptor.decryptWithCallerKey("");
	    message752 = StringDecryptor.decryptWithCallerKey("");
	    message753 = StringDecryptor.decryptWithCallerKey("");
	    message754 = StringDecryptor.decryptWithCallerKey("");
	    message755 = StringDecryptor.decryptWithCallerKey("");
	    message756 = StringDecryptor.decryptWithCallerKey("");
	    message757 = StringDecryptor.decryptWithCallerKey("");
	    message758 = StringDecryptor.decryptWithCallerKey("");
	    message759 = StringDecryptor.decryptWithCallerKey("");
	    message760 = StringDecryptor.decryptWithCallerKey("");
	    message761 = StringDecryptor.decryptWithCallerKey("");
	    message762 = StringDecryptor.decryptWithCallerKey("");
	    message763 = StringDecryptor.decryptWithCallerKey("");
	    message764 = StringDecryptor.decryptWithCallerKey("");
	    message765 = StringDecryptor.decryptWithCallerKey("");
	    message766 = StringDecryptor.decryptWithCallerKey("");
	    message767 = StringDecryptor.decryptWithCallerKey("");
	    message768 = StringDecryptor.decryptWithCallerKey("");
	    message769 = StringDecryptor.decryptWithCallerKey("");
	    message770 = StringDecryptor.decryptWithCallerKey("");
	    message771 = StringDecryptor.decryptWithCallerKey("");
	    message772 = StringDecryptor.decryptWithCallerKey("");
	    message773 = StringDecryptor.decryptWithCallerKey("");
	    message774 = StringDecryptor.decryptWithCallerKey("");
	    message775 = StringDecryptor.decryptWithCallerKey("");
	    message776 = StringDecryptor.decryptWithCallerKey("");
	    message777 = StringDecryptor.decryptWithCallerKey("");
	    message778 = StringDecryptor.decryptWithCallerKey("");
	    message779 = StringDecryptor.decryptWithCallerKey("");
	    message780 = StringDecryptor.decryptWithCallerKey("");
	    message781 = StringDecryptor.decryptWithCallerKey("");
	    message782 = StringDecryptor.decryptWithCallerKey("");
	    message783 = StringDecryptor.decryptWithCallerKey("");
	    message784 = StringDecryptor.decryptWithCallerKey("");
	    message785 = StringDecryptor.decryptWithCallerKey("");
	    message786 = StringDecryptor.decryptWithCallerKey("");
	    message787 = StringDecryptor.decryptWithCallerKey("");
	    message788 = StringDecryptor.decryptWithCallerKey("");
	    message789 = StringDecryptor.decryptWithCallerKey("");
	    message790 = StringDecryptor.decryptWithCallerKey("");
	    message791 = StringDecryptor.decryptWithCallerKey("");
	    message792 = StringDecryptor.decryptWithCallerKey("");
	    message793 = StringDecryptor.decryptWithCallerKey("");
	    message794 = StringDecryptor.decryptWithCallerKey("");
	    message795 = StringDecryptor.decryptWithCallerKey("");
	    message796 = StringDecryptor.decryptWithCallerKey("");
	    message797 = StringDecryptor.decryptWithCallerKey("");
	    message798 = StringDecryptor.decryptWithCallerKey("");
	    message799 = StringDecryptor.decryptWithCallerKey("");
	    message800 = StringDecryptor.decryptWithCallerKey("");
	    message801 = StringDecryptor.decryptWithCallerKey("");
	}
    /**
     * Assigned first in the static block above. It is used by the error paths of loadTranslations,
     * getStringWithoutMnemonic, getString and convertResourceEncoding, and by the one-time info
     * lines in the constructor.
     */
    static final Logger         LOG;
    public static final String  DEFAULT_BUNDLE_NAME;
    /**
     * Set once in the constructor, for the locale chosen there, and never reassigned. Later
     * changes to the language setting or to the JVM default locale therefore do not affect lookups
     * through getString, getStringWithoutMnemonic, getMnemonicChar or getMnemonicIndex on this
     * instance.
     */
    private ResourceBundle      bundle;
    /**
     * Holds the single instance built by getInstance. It stays null until a constructor call
     * completes, so if construction throws, the next getInstance call starts the whole
     * construction again.
     */
    private static Messages     instance;
    public static final String  DEFAULT_LANGUAGE;
    public static final String  SHARED_SETTINGS;
    /**
     * Unlike the constants assigned in the static block, this one has its own initializer, which
     * runs after that block because static initialization follows source order.
     */
    public static final String  SETTING_LABEL = StringDecryptor.decryptWithCallerKey("");
    public static final String  KEY_LANGUAGE;
    public static final String  KEY_COUNTRY;
    public static final String  KEY_PREFIX;
    public static final String  KEY_SUFFIX;
    public static final String  KEY_NAME;
    public static final String  KEY_VARIANT;
    public static final String  KEY_SEPARATOR;
    public static final String  KEY_MNEMONIC;
    public static final String  KEY_TEXT;
    public static final String  KEY_TITLE;
    public static final String  KEY_ACCELERATOR;
    public static final String  KEY_DEFAULT;
    /**
     * Filled on first use by ensureTranslationsLoaded with the map from loadTranslations. It is
     * public and not final, so code that sets it back to null makes the next
     * ensureTranslationsLoaded call read the file again. Once set, even an empty map from a failed
     * load counts as loaded and is not retried.
     */
    public Map                  translations          = null;
    /**
     * Language code taken from the application settings in the constructor. Null means there is no
     * override, and then the constructor and getLanguage fall back to the JVM default locale.
     */
    private String              languageOverride      = null;

    /**
     * Reverse lookup over the translation table: returns the first language code, among those
     * listed from the directory by getLanguageKeys, whose loaded text equals value. Codes that
     * appear only in the table, and not as files, are never checked. A null value never matches,
     * since equals(null) is false, so it gives null. When several codes share the same text, which
     * one is returned depends on HashSet iteration order and is not fixed.
     */
    public String findKeyByValue(String value) {
        // getLanguageKeys lists the directory again on every call of this method.
        // ensureTranslationsLoaded reads the file only on its first call and returns the cached
        // map after that.
        for(Iterator iterator = getLanguageKeys().iterator(); iterator.hasNext();) {
            String key = (String)iterator.next();
            Object translated = ensureTranslationsLoaded().get(key);
            if(translated != null && translated.equals(value)) { return key; }
        }

        return null;
    }

    /**
     * Returns value with every occurrence of sourceLanguage replaced by targetLanguage, using
     * commons-lang StringUtils.replace. If any argument is null, the input comes back unchanged,
     * including a null value. An empty sourceLanguage also leaves the text unchanged, because
     * StringUtils.replace does nothing for an empty search string. For example, "de_help" with
     * "de" and "fr" gives "fr_help".
     */
    public String replaceText(String value, String sourceLanguage, String targetLanguage) {
        String resultValue = value;
        if(value == null || sourceLanguage == null || targetLanguage == null) return resultValue;
        resultValue = StringUtils.replace(resultValue, sourceLanguage, targetLanguage);
        return resultValue;
    }

    /**
     * Builds the directory path by appending a fixed string to Launcher.getBaseDir() and passes it
     * to listLanguageCodes. The result is recomputed from the file system on each call, so it
     * changes as files are added or removed.
     */
    public Set getLanguageKeys() {
        return listLanguageCodes(new StringBuilder(String.valueOf(Launcher.getBaseDir())).append(StringDecryptor.decryptWithCallerKey("")).toString()); //$NON-NLS-1$
    }

    /**
     * Reads the file at path line by line into a new HashMap. The first two characters of each
     * line are the key and everything from the fourth character on is the value. Nothing is thrown
     * to the caller: any exception is logged and the map built so far is returned, which for a
     * missing file is empty. When two lines share a key, the later line wins. FileReader decodes
     * with the platform default charset.
     */
    public Map loadTranslations(String path) {
        Map translationMap = new HashMap();
        BufferedReader bufferedReader = null;

        try {
            bufferedReader = new BufferedReader(new FileReader(path));
            String line;
            while((line = bufferedReader.readLine()) != null) {
                // For a line "de:Hallo" the key is "de" and the value is "Hallo"; the character at
                // index 2 is skipped whatever it is. A line shorter than three characters,
                // including an empty line, makes substring throw StringIndexOutOfBoundsException.
                // The catch sits outside the loop, so reading stops there and only earlier lines
                // are kept.
                translationMap.put(line.substring(0, 2), line.substring(3));
            }
        } catch(Exception ex) {
            // Catches Exception rather than only IOException, so an error while parsing a line
            // ends the load with just this log entry instead of reaching the caller.
            LOG.error(StringDecryptor.decryptWithCallerKey(""), ex); //$NON-NLS-1$
        } finally {
            // The reader is closed in finally, so the file handle is released on every path,
            // including after a parse exception. A failure while closing is ignored because the
            // map is already built.
            if(bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch(IOException e) {
                    // nothing more to do
                }
            }
        }
        return translationMap;
    }

    /**
     * Returns the set of two-letter codes cut from the names of matching files in baseDir, plus
     * one fixed code that is always present, so the result is never empty. The directory is read
     * once per call and nothing is cached between calls.
     */
    public Set listLanguageCodes(String baseDir) {
        // Accept plain files with the expected ending that have '_' right at the ending's length
        File resourceDirectory = new File(baseDir);
        FilenameFilter filenameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // A name is accepted only if it names a regular file, so directories are rejected.
                // It must also end with the string returned by decryptXorString and have '_' at
                // the index equal to that string's length. Both checks compute that string by
                // calling decryptXorString again for each name.
                if(new File(dir, name).isFile()) {
                    if(name.endsWith(StringDecryptor.decryptXorString(""))) {  //$NON-NLS-1$
                        if(name.charAt(StringDecryptor.decryptXorString("").length()) == '_')
                            return true;
                    }
                }
                return false;
            };
        };

        // File.list returns null when baseDir does not exist, is not a directory or cannot be
        // read. The null check below handles that case by returning only the fixed code.
        String[] languages = resourceDirectory.list(filenameFilter);
        Set languageCodes = new HashSet();
        // Added before the scan, so the fixed code is in the result even when no file matches. If
        // a file also yields this code, the set keeps one copy.
        languageCodes.add(StringDecryptor.decryptWithCallerKey("")); //$NON-NLS-1$

        if(languages != null) {
            // Each accepted name is cut to the two characters that follow a fixed prefix: with a
            // prefix of length n, substring(n, n + 2) takes the characters at n and n + 1. That
            // prefix comes from decryptWithCallerKey, not from the decryptXorString value the
            // filter used. Identical codes from several files collapse to one entry in the set.
            for(int i = 0; i < languages.length; i++) {
                // strip off everything except language code

                languageCodes.add(languages[i].substring(StringDecryptor
                    .decryptWithCallerKey("").length(), StringDecryptor
                    .decryptWithCallerKey("").length() + 2)); //$NON-NLS-1$
            }
            // Both branches return the same set. On the else path the listing was null, so the set
            // holds only the fixed code.
            return languageCodes;
        } else
            return languageCodes;
    }

    /**
     * Looks up key in the bundle and removes the first '&' mnemonic marker. If the text also
     * contains a fixed string, checked a few lines down, it is returned with the marker kept. A
     * missing key is logged and gives null, as does text that is empty or only whitespace, so
     * callers must handle null.
     */
    public String getStringWithoutMnemonic(String key) {
        String value = null;
        try {
            // ResourceBundle.getString throws MissingResourceException for an unknown key. It is
            // caught here, so value stays null and the blank check below returns null.
            value = bundle.getString(key);
        } catch(MissingResourceException e) {
            LOG.error(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(key).toString()); //$NON-NLS-1$
        }

        // trim() is used only for the test; text that is not blank is returned with its
        // surrounding spaces kept.
        if(value == null || value.trim().length() == 0)
            return null;

        int i = -1;

        // Only the first '&' is handled. "Sa&ve" gives i = 2 and becomes "Sa" + "ve" = "Save",
        // while "A&B&C" becomes "AB&C". Text with no '&' is returned unchanged.
        if((i = value.indexOf('&')) >= 0)
            if(value.indexOf(StringDecryptor.decryptWithCallerKey("")) < 0) { //$NON-NLS-1$
                return new StringBuilder(String.valueOf(value.substring(0, i))).append(value.substring(i + 1)).toString();
            }
        return value;
    }

    /** The message for the key as the bundle holds it (mnemonic marker kept); null if it has none. */
    public String getString(String key) {
        try {
            // This is the same lookup as getStringWithoutMnemonic but without the blank check, so
            // an empty or whitespace-only entry comes back as it is rather than as null.
            return bundle.getString(key);
        } catch(MissingResourceException e) {
            LOG.error(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(key).toString()); //$NON-NLS-1$
            return null;
        }
    }

    /**
     * Delegates to replaceText with the same argument order. token takes the place of
     * sourceLanguage, and the same null and empty-token rules apply.
     */
    public String replace(String value, String token, String replacement) {
        return replaceText(value, token, replacement);
    }

    /**
     * Returns the character that follows the first '&' in the key's text, upper-cased, as an int,
     * or 0 when the text has no '&'. The bundle is read twice, here and in getMnemonicIndex, and
     * neither read catches MissingResourceException. An unknown key therefore throws to the caller
     * instead of returning 0.
     */
    public int getMnemonicChar(String key) {
        String value = bundle.getString(key);
        int i = getMnemonicIndex(key) + 1;

        // getMnemonicIndex gives -1 when there is no '&', so i is 0 and the method returns 0. A
        // marker at index 0 gives i = 1 and passes this check.
        if(i <= 0)
            return 0;

        // For "Sa&ve" the index is 2, so i = 3, and "SA&VE".charAt(3) is 'V', returned as 86.
        // Upper-casing the whole text first means the result does not depend on the letter's case
        // in the bundle.
        return value.toUpperCase().charAt(i);
    }

    /**
     * Returns the position of the first '&' in the key's raw bundle text, or -1 if there is none.
     * The marker is not removed. An unknown key throws MissingResourceException.
     */
    public int getMnemonicIndex(String key) {
        String value = bundle.getString(key);
        return value.indexOf('&');
    }

    /**
     * Returns the language code used to look up the translation table. That is the override read
     * from settings when there is one, otherwise the JVM default locale's language. The default is
     * read on each call, so it reflects a Locale.setDefault made by the constructor or elsewhere.
     */
    public String getLanguage() {
        if(languageOverride == null) {
            return Locale.getDefault().getLanguage();
        }
        return languageOverride;
    }

    /**
     * Looks in a fixed directory under Launcher.getBaseDir() for files whose lower-cased name ends
     * with a source extension. It reads each such file whole in one charset, passes the text
     * through escapeUnicode, and writes the result beside it in a second charset, under the same
     * base name with a target extension. A failure on one file is logged and the others are still
     * processed. It runs on every construction, so the target files are regenerated each time.
     */
    private void convertResourceEncoding() {
        File resourcesDir;

        // The path is Launcher.getBaseDir() plus a fixed string, from its own decryptWithCallerKey
        // call. When the directory does not exist the method returns at once and creates nothing.
        if(!(resourcesDir = new File(new StringBuilder(String.valueOf(Launcher.getBaseDir())).append(StringDecryptor.decryptWithCallerKey("")).toString())).exists()) { //$NON-NLS-1$
            return;
        }

        File[] files = resourcesDir.listFiles();

        // Every entry of the directory is visited; only names that pass the extension check below
        // are read and converted.
        for(int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            String sourceExt = StringDecryptor.decryptWithCallerKey("");
            // The name is lower-cased only for this test, so an upper-case extension also matches.
            // The base name cut further down uses the original name.
            if(fileName.toLowerCase().endsWith(sourceExt)) {
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(files[i]), StringDecryptor.decryptWithCallerKey(""))); //$NON-NLS-1$

                    StringBuilder text = new StringBuilder();
                    // Reads in 10240-character chunks into a StringBuilder, so the whole file is
                    // in memory before escaping. read returns -1 at the end of the stream, which
                    // ends the loop.
                    char[] buffer = new char[10240];
                    int read = 0;
                    while((read = bufferedReader.read(buffer)) > 0) {
                        text.append(buffer, 0, read);
                    }

                    bufferedReader.close();

                    // escapeUnicode drops a non-ASCII first character. It turns every other
                    // character above 127 into a prefix followed by its hexadecimal code and
                    // leaves ASCII characters as they are.
                    String escapedText = escapeUnicode(text.toString());

                    // The target name is the source name with its last k characters removed, where
                    // k is the length of sourceExt, followed by the target extension from a
                    // separate decryptWithCallerKey call.
                    String targetName = new StringBuilder(String.valueOf(fileName.substring(0,
                        fileName.length() - sourceExt.length()))).append(StringDecryptor
                        .decryptWithCallerKey("")).toString();
                    File targetFile = new File(resourcesDir, targetName);
                    // FileOutputStream truncates an existing file in any case, so after this step
                    // the target holds only the newly written text.
                    if(targetFile.exists()) {
                        targetFile.delete();
                    }

                    // The writer's charset name comes from its own decryptWithCallerKey call,
                    // separate from the reader's, and the text written is the escaped form, not
                    // the original.
                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(targetFile), StringDecryptor
                            .decryptWithCallerKey(""))); //$NON-NLS-1$

                    bufferedWriter.write(escapedText);
                    bufferedWriter.close();

                } catch(IOException e) {
                    // Only IOException is caught, and it is caught per file, so a failing file is
                    // logged with its name between two fixed strings and the loop moves on. An
                    // unknown charset name raises UnsupportedEncodingException, a subclass of
                    // IOException, and is handled the same way.
                    LOG.error(new StringBuilder(StringDecryptor
                        .decryptWithCallerKey("")).append(fileName).append(StringDecryptor
                        .decryptWithCallerKey("")).toString());
                }
            }
        }
    }

    /**
     * Runs once per successful getInstance, and its steps depend on their order. Resource
     * conversion comes first, so its output files exist before the bundle lookup. The language
     * override must be known before the Locale is built. The bundle must be loaded before the info
     * lines, which read a key from it. The change of default locale comes last, after the bundle
     * is chosen.
     */
    private Messages() {
        convertResourceEncoding();

        // When LicenseState.isDisabled() returns true, the settings are not touched and
        // languageOverride stays null, so the JVM default locale is used. Otherwise
        // MainFrame.appSettings is created and loaded here if it is still null. Its language field
        // then becomes the override; if that field is null, the default locale is used as well.
        if(!LicenseState.isDisabled()) {
            if(MainFrame.appSettings == null) {
                MainFrame.appSettings = new Settings(null);
                MainFrame.appSettings.load();
            }
            languageOverride = MainFrame.appSettings.language;
        }

        Locale currentLocale = null;
        if(languageOverride == null) {
            currentLocale = Locale.getDefault();
        } else {
            // The override is used as a language only. A value such as "de" gives a Locale with no
            // country or variant, and the display country below is then empty.
            currentLocale = new Locale(languageOverride);
        }

        // ResourceBundle.getBundle searches candidate bundles from the most specific locale down
        // to the base bundle and may fall back to the default locale. If nothing is found it
        // throws MissingResourceException, which leaves the constructor; instance then stays null
        // and getInstance throws too.
        bundle = ResourceBundle.getBundle(StringDecryptor.decryptWithCallerKey(""), currentLocale); //$NON-NLS-1$

        // Display names are given in the language of the JVM default locale. With an English
        // default and an override of "de", language is "German" while country and variant are
        // empty, so only the language branch below adds to extras.
        String country = currentLocale.getDisplayCountry();
        String language = currentLocale.getDisplayLanguage();
        String variant = currentLocale.getDisplayVariant();

        String extras = StringDecryptor.decryptWithCallerKey(""); //$NON-NLS-1$
        // Each part is appended after its own fixed label. The separator before the language and
        // variant parts is added only when extras already holds text, either from its starting
        // value or from an earlier part.
        if(country.length() > 0) {
            extras = new StringBuilder(String.valueOf(extras)).append(StringDecryptor.decryptWithCallerKey("")).append(country).toString(); //$NON-NLS-1$
        }

        if(language.length() > 0) {
            if(extras.length() > 0) {
                extras = new StringBuilder(String.valueOf(extras)).append(StringDecryptor.decryptWithCallerKey("")).toString(); //$NON-NLS-1$
            }
            extras = new StringBuilder(String.valueOf(extras)).append(StringDecryptor.decryptWithCallerKey("")).append(language).toString(); //$NON-NLS-1$
        }

        if(variant.length() > 0) {
            if(extras.length() > 0) {
                extras = new StringBuilder(String.valueOf(extras)).append(StringDecryptor.decryptWithCallerKey("")).toString(); //$NON-NLS-1$
            }
            extras = new StringBuilder(String.valueOf(extras)).append(StringDecryptor.decryptWithCallerKey("")).append(variant).toString(); //$NON-NLS-1$
        }

        // infoLogged is static and checked here, so the three info lines are written only by the
        // first construction in this class load. They record the locale with its extras, a value
        // read from the bundle, and a system property.
        if(!infoLogged) {
            infoLogged = true;
            // The extras are wrapped between two fixed strings only when extras is non-empty;
            // otherwise a fixed string is appended in their place.
            LOG.info(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(currentLocale) //$NON-NLS-1$
                .append(extras.length() > 0 ? new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(extras).append(StringDecryptor.decryptWithCallerKey("")).toString() : StringDecryptor.decryptWithCallerKey("")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                .toString());
            // This bundle read is not guarded. A bundle without the key throws
            // MissingResourceException out of the constructor, after infoLogged has already been
            // set to true.
            LOG.info(new StringBuilder(StringDecryptor
                .decryptWithCallerKey("")).append(bundle.getString(StringDecryptor.decryptWithCallerKey(""))).toString()); //$NON-NLS-1$ //$NON-NLS-2$
            LOG.info(new StringBuilder(StringDecryptor
                .decryptWithCallerKey("")).append(System.getProperty(StringDecryptor.decryptWithCallerKey(""))).toString()); //$NON-NLS-1$
        }

        // Locale.toString gives forms such as "de" or "en_US". When it starts with the fixed
        // prefix checked here, the JVM-wide default becomes Locale.ENGLISH. That changes what
        // getLanguage, getDefaultLanguage and every other Locale.getDefault caller see from then
        // on, while the bundle already loaded keeps its locale.
        String localeString = currentLocale.toString();
        if(localeString.startsWith(StringDecryptor.decryptWithCallerKey("")))
            Locale.setDefault(Locale.ENGLISH);
    }

    /** The message for the key as dialogs show it, without its mnemonic marker. */
    public String getLocalizedValue(String key) {
        // Gives the same result as getStringWithoutMnemonic, including null for a missing or blank
        // entry.
        return getStringWithoutMnemonic(key);
    }

    /**
     * Looks up the cached translation table under getLanguage(), so for a default locale of "fr"
     * it returns the table's "fr" entry. With no entry for that code, or an empty table after a
     * failed load, it returns getFallbackValue().
     */
    public String getLocalizedValue() {
        String localizedValue;
        if((localizedValue = (String)ensureTranslationsLoaded().get(getLanguage())) == null) { return getFallbackValue(); }
        return localizedValue;
    }

    /**
     * Collects the table's text for every code from getLanguageKeys. A code that exists as a file
     * but not in the table adds null, which HashSet accepts. Codes that share the same text give
     * one entry, so the result can be smaller than the set of codes.
     */
    public Set getTranslatedValues() {
        // Loads the table first, so the translations field read inside the loop is not null.
        ensureTranslationsLoaded();
        Set languageCodes = getLanguageKeys();
        Set translatedValues = new HashSet();
        Object value;
        // The body sets value and the loop's update part then adds translations.get(value).
        // Because the body runs before the update, each code is added exactly once, and the first
        // addition already uses the first code.
        for(Iterator iterator = languageCodes.iterator(); iterator.hasNext(); translatedValues.add(translations
            .get(value)))
            value = iterator.next();

        return translatedValues;
    }

    /**
     * Returns input with each character above 127 written as a fixed prefix plus its lowercase
     * hexadecimal code; ASCII characters are copied unchanged. The hex digits are preceded by one
     * of two fixed padding strings when the code has two or three digits. A null input throws
     * NullPointerException at input.length().
     */
    public static String escapeUnicode(String input) {
        // Twice the input length is only a starting capacity; the builder grows as needed when
        // many characters are escaped.
        StringBuilder b = new StringBuilder(input.length() * 2);
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // a non-ASCII first character is skipped
            if(i != 0 || c <= 127) {
                // Characters here are UTF-16 units, so a character outside the Basic Multilingual
                // Plane arrives as two surrogates. Each surrogate is above 127 and is escaped
                // separately.
                if(c > 127) {
                    int unicode = (int)c;
                    b.append(StringDecryptor.decryptWithCallerKey("")); //$NON-NLS-1$
                    String unicodePrefix = Integer.toString(unicode, 16);

                    // Integer.toString(c, 16) gives lowercase hex without leading zeros. 'é' (233)
                    // gives "e9", two digits, and takes the first padding string. 'ā' (257) gives
                    // "101", three digits, and takes the second. '€' (8364) gives "20ac", four
                    // digits, and is used as is. Codes from 128 to 65535 have two to four digits,
                    // so no other lengths occur.
                    if(unicodePrefix.length() == 2) {
                        unicodePrefix = new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(unicodePrefix).toString(); //$NON-NLS-1$
                    } else if(unicodePrefix.length() == 3) {
                        unicodePrefix = new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(unicodePrefix).toString(); //$NON-NLS-1$
                    }

                    b.append(unicodePrefix);
                } else {
                    b.append(c);
                }
            }
        }
        return b.toString();
    }

    /**
     * Returns the JVM default locale's language, or a fixed code when that language is blank, as
     * it is for the root locale. Unlike getLanguage it ignores the settings override. It reflects
     * any Locale.setDefault made by the constructor.
     */
    public String getDefaultLanguage() {
        String defaultLanguage;

        if((defaultLanguage = Locale.getDefault().getLanguage()).trim().length() < 1) {
            defaultLanguage = StringDecryptor.decryptWithCallerKey(""); //$NON-NLS-1$
        }

        return defaultLanguage;
    }

    /**
     * A lazy singleton guarded by the class lock, so concurrent first calls build only one
     * instance. The first call runs the constructor's file conversion, settings load and bundle
     * lookup on the caller's thread. If that throws, instance stays null and the next call repeats
     * the whole construction.
     */
    public static synchronized Messages getInstance() {
        if(instance == null) {
            instance = new Messages();
        }
        return instance;
    }

    /**
     * On the first call, loads the table from a fixed file name under Launcher.getLibDir(), joined
     * with FileDialogs.separator, and returns the same map on later calls. loadTranslations never
     * returns null, so the field is set after the first call even when the file was missing.
     */
    public Map ensureTranslationsLoaded() {
        if(translations == null) {
            translations = loadTranslations(new StringBuilder(String.valueOf(Launcher
                .getLibDir())).append(FileDialogs.separator).append(StringDecryptor
                    .decryptWithCallerKey("")).toString()); //$NON-NLS-1$
        }

        return translations;
    }

    /**
     * Fixed text that getLocalizedValue() returns when the current language has no entry in the
     * table; decryptWithCallerKey is called again on each call.
     */
    public String getFallbackValue() {
        return StringDecryptor.decryptWithCallerKey(""); //$NON-NLS-1$
    }

    /** The key of the version label's text (a hidden string, as the other keys). */
    public static final String  KEY_VERSION = StringDecryptor.decryptWithCallerKey("");
}
