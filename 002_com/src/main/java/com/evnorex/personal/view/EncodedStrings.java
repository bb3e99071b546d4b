/*
 * Serves user-interface text for the application. On the first call to getInstance, a single
 * instance picks a locale from the stored settings or from the JVM default, opens a ResourceBundle
 * for that locale, and then answers key lookups, either returning the '&' mnemonic marker as
 * stored or stripping or locating it. Before the bundle is opened, the constructor rewrites
 * matching files in a directory whose path starts with Launcher.getUserHome(), producing escaped
 * copies through escapeUnicode. Language codes come from file names, and code-to-name pairs come
 * from a map file that getLanguageMap reads once and caches in entries; getLanguageName,
 * findCodeByName and getLanguageNames combine the two. Class initialization assigns a large set of
 * public String constants and the logger in source order, so the first touch of any static member
 * runs all of those assignments.
 */
package com.evnorex.personal.view;
import java.util.ResourceBundle;
import java.util.Map;
import org.slf4j.Logger;
import com.evnorex.common.events.ConnectionState;
import com.evnorex.personal.settings.Settings;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.filedialog.FileDialogs;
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
import java.util.MissingResourceException;
import java.util.Set;
import org.apache.commons.lang.StringUtils;

/**
 * Application string constants. The values are assigned when the class is
 * initialized; the instance keeps a resource bundle.
 */
public final class EncodedStrings {

    /**
     * This constant and every ENCODED_nnn through ENCODED_799 is a blank final with no
     * initializer; each gets its single value in the static block further down, in numeric order.
     * The value comes from a method call, not a literal, so it is not a compile-time constant.
     * Other classes therefore read it at run time rather than copying it in, cannot use it as a
     * switch case label or an annotation value, and cause EncodedStrings to be initialized the
     * first time they read it.
     */
    public static final String ENCODED_001;
    public static final String ENCODED_002;
    public static final String ENCODED_003;
    public static final String ENCODED_004;
    public static final String ENCODED_005;
    public static final String ENCODED_006;
    public static final String ENCODED_007;
    public static final String ENCODED_008;
    public static final String ENCODED_009;
    public static final String ENCODED_010;
    public static final String ENCODED_011;
    public static final String ENCODED_012;
    public static final String ENCODED_013;
    public static final String ENCODED_014;
    public static final String ENCODED_015;
    public static final String ENCODED_016;
    public static final String ENCODED_017;
    public static final String ENCODED_018;
    public static final String ENCODED_019;
    public static final String ENCODED_020;
    public static final String ENCODED_021;
    public static final String ENCODED_022;
    public static final String ENCODED_023;
    public static final String ENCODED_024;
    public static final String ENCODED_025;
    public static final String ENCODED_026;
    public static final String ENCODED_027;
    public static final String ENCODED_028;
    public static final String ENCODED_029;
    public static final String ENCODED_030;
    public static final String ENCODED_031;
    public static final String ENCODED_032;
    public static final String ENCODED_033;
    public static final String ENCODED_034;
    public static final String ENCODED_035;
    public static final String ENCODED_036;
    public static final String ENCODED_037;
    public static final String ENCODED_038;
    public static final String ENCODED_039;
    public static final String ENCODED_040;
    public static final String ENCODED_041;
    public static final String ENCODED_042;
    public static final String ENCODED_043;
    public static final String ENCODED_044;
    public static final String ENCODED_045;
    public static final String ENCODED_046;
    public static final String ENCODED_047;
    public static final String ENCODED_048;
    public static final String ENCODED_049;
    public static final String ENCODED_050;
    public static final String ENCODED_051;
    public static final String ENCODED_052;
    public static final String ENCODED_053;
    public static final String ENCODED_054;
    public static final String ENCODED_055;
    public static final String ENCODED_056;
    public static final String ENCODED_057;
    public static final String ENCODED_058;
    public static final String ENCODED_059;
    public static final String ENCODED_060;
    public static final String ENCODED_061;
    public static final String ENCODED_062;
    public static final String ENCODED_063;
    public static final String ENCODED_064;
    public static final String ENCODED_065;
    public static final String ENCODED_066;
    public static final String ENCODED_067;
    public static final String ENCODED_068;
    public static final String ENCODED_069;
    public static final String ENCODED_070;
    public static final String ENCODED_071;
    public static final String ENCODED_072;
    public static final String ENCODED_073;
    public static final String ENCODED_074;
    public static final String ENCODED_075;
    public static final String ENCODED_076;
    public static final String ENCODED_077;
    public static final String ENCODED_078;
    public static final String ENCODED_079;
    public static final String ENCODED_080;
    public static final String ENCODED_081;
    public static final String ENCODED_082;
    public static final String ENCODED_083;
    public static final String ENCODED_084;
    public static final String ENCODED_085;
    public static final String ENCODED_086;
    public static final String ENCODED_087;
    public static final String ENCODED_088;
    public static final String ENCODED_089;
    public static final String ENCODED_090;
    public static final String ENCODED_091;
    public static final String ENCODED_092;
    public static final String ENCODED_093;
    public static final String ENCODED_094;
    public static final String ENCODED_095;
    public static final String ENCODED_096;
    public static final String ENCODED_097;
    public static final String ENCODED_098;
    public static final String ENCODED_099;
    public static final String ENCODED_100;
    public static final String ENCODED_101;
    public static final String ENCODED_102;
    public static final String ENCODED_103;
    public static final String ENCODED_104;
    public static final String ENCODED_105;
    public static final String ENCODED_106;
    public static final String ENCODED_107;
    public static final String ENCODED_108;
    public static final String ENCODED_109;
    public static final String ENCODED_110;
    public static final String ENCODED_111;
    public static final String ENCODED_112;
    public static final String ENCODED_113;
    public static final String ENCODED_114;
    public static final String ENCODED_115;
    public static final String ENCODED_116;
    public static final String ENCODED_117;
    public static final String ENCODED_118;
    public static final String ENCODED_119;
    public static final String ENCODED_120;
    public static final String ENCODED_121;
    public static final String ENCODED_122;
    public static final String ENCODED_123;
    public static final String ENCODED_124;
    public static final String ENCODED_125;
    public static final String ENCODED_126;
    public static final String ENCODED_127;
    public static final String ENCODED_128;
    public static final String ENCODED_129;
    public static final String ENCODED_130;
    public static final String ENCODED_131;
    public static final String ENCODED_132;
    public static final String ENCODED_133;
    public static final String ENCODED_134;
    public static final String ENCODED_135;
    public static final String ENCODED_136;
    public static final String ENCODED_137;
    public static final String ENCODED_138;
    public static final String ENCODED_139;
    public static final String ENCODED_140;
    public static final String ENCODED_141;
    public static final String ENCODED_142;
    public static final String ENCODED_143;
    public static final String ENCODED_144;
    public static final String ENCODED_145;
    public static final String ENCODED_146;
    public static final String ENCODED_147;
    public static final String ENCODED_148;
    public static final String ENCODED_149;
    public static final String ENCODED_150;
    public static final String ENCODED_151;
    public static final String ENCODED_152;
    public static final String ENCODED_153;
    public static final String ENCODED_154;
    public static final String ENCODED_155;
    public static final String ENCODED_156;
    public static final String ENCODED_157;
    public static final String ENCODED_158;
    public static final String ENCODED_159;
    public static final String ENCODED_160;
    public static final String ENCODED_161;
    public static final String ENCODED_162;
    public static final String ENCODED_163;
    public static final String ENCODED_164;
    public static final String ENCODED_165;
    public static final String ENCODED_166;
    public static final String ENCODED_167;
    public static final String ENCODED_168;
    public static final String ENCODED_169;
    public static final String ENCODED_170;
    public static final String ENCODED_171;
    public static final String ENCODED_172;
    public static final String ENCODED_173;
    public static final String ENCODED_174;
    public static final String ENCODED_175;
    public static final String ENCODED_176;
    public static final String ENCODED_177;
    public static final String ENCODED_178;
    public static final String ENCODED_179;
    public static final String ENCODED_180;
    public static final String ENCODED_181;
    public static final String ENCODED_182;
    public static final String ENCODED_183;
    public static final String ENCODED_184;
    public static final String ENCODED_185;
    public static final String ENCODED_186;
    public static final String ENCODED_187;
    public static final String ENCODED_188;
    public static final String ENCODED_189;
    public static final String ENCODED_190;
    public static final String ENCODED_191;
    public static final String ENCODED_192;
    public static final String ENCODED_193;
    public static final String ENCODED_194;
    public static final String ENCODED_195;
    public static final String ENCODED_196;
    public static final String ENCODED_197;
    public static final String ENCODED_198;
    public static final String ENCODED_199;
    public static final String ENCODED_200;
    public static final String ENCODED_201;
    public static final String ENCODED_202;
    public static final String ENCODED_203;
    public static final String ENCODED_204;
    public static final String ENCODED_205;
    public static final String ENCODED_206;
    public static final String ENCODED_207;
    public static final String ENCODED_208;
    public static final String ENCODED_209;
    public static final String ENCODED_210;
    public static final String ENCODED_211;
    public static final String ENCODED_212;
    public static final String ENCODED_213;
    public static final String ENCODED_214;
    public static final String ENCODED_215;
    public static final String ENCODED_216;
    public static final String ENCODED_217;
    public static final String ENCODED_218;
    public static final String ENCODED_219;
    public static final String ENCODED_220;
    public static final String ENCODED_221;
    public static final String ENCODED_222;
    public static final String ENCODED_223;
    public static final String ENCODED_224;
    public static final String ENCODED_225;
    public static final String ENCODED_226;
    public static final String ENCODED_227;
    public static final String ENCODED_228;
    public static final String ENCODED_229;
    public static final String ENCODED_230;
    public static final String ENCODED_231;
    public static final String ENCODED_232;
    public static final String ENCODED_233;
    public static final String ENCODED_234;
    public static final String ENCODED_235;
    public static final String ENCODED_236;
    public static final String ENCODED_237;
    public static final String ENCODED_238;
    public static final String ENCODED_239;
    public static final String ENCODED_240;
    public static final String ENCODED_241;
    public static final String ENCODED_242;
    public static final String ENCODED_243;
    public static final String ENCODED_244;
    public static final String ENCODED_245;
    public static final String ENCODED_246;
    public static final String ENCODED_247;
    public static final String ENCODED_248;
    public static final String ENCODED_249;
    public static final String ENCODED_250;
    public static final String ENCODED_251;
    public static final String ENCODED_252;
    public static final String ENCODED_253;
    public static final String ENCODED_254;
    public static final String ENCODED_255;
    public static final String ENCODED_256;
    public static final String ENCODED_257;
    public static final String ENCODED_258;
    public static final String ENCODED_259;
    public static final String ENCODED_260;
    public static final String ENCODED_261;
    public static final String ENCODED_262;
    public static final String ENCODED_263;
    public static final String ENCODED_264;
    public static final String ENCODED_265;
    public static final String ENCODED_266;
    public static final String ENCODED_267;
    public static final String ENCODED_268;
    public static final String ENCODED_269;
    public static final String ENCODED_270;
    public static final String ENCODED_271;
    public static final String ENCODED_272;
    public static final String ENCODED_273;
    public static final String ENCODED_274;
    public static final String ENCODED_275;
    public static final String ENCODED_276;
    public static final String ENCODED_277;
    public static final String ENCODED_278;
    public static final String ENCODED_279;
    public static final String ENCODED_280;
    public static final String ENCODED_281;
    public static final String ENCODED_282;
    public static final String ENCODED_283;
    public static final String ENCODED_284;
    public static final String ENCODED_285;
    public static final String ENCODED_286;
    public static final String ENCODED_287;
    public static final String ENCODED_288;
    public static final String ENCODED_289;
    public static final String ENCODED_290;
    public static final String ENCODED_291;
    public static final String ENCODED_292;
    public static final String ENCODED_293;
    public static final String ENCODED_294;
    public static final String ENCODED_295;
    public static final String ENCODED_296;
    public static final String ENCODED_297;
    public static final String ENCODED_298;
    public static final String ENCODED_299;
    public static final String ENCODED_300;
    public static final String ENCODED_301;
    public static final String ENCODED_302;
    public static final String ENCODED_303;
    public static final String ENCODED_304;
    public static final String ENCODED_305;
    public static final String ENCODED_306;
    public static final String ENCODED_307;
    public static final String ENCODED_308;
    public static final String ENCODED_309;
    public static final String ENCODED_310;
    public static final String ENCODED_311;
    public static final String ENCODED_312;
    public static final String ENCODED_313;
    public static final String ENCODED_314;
    public static final String ENCODED_315;
    public static final String ENCODED_316;
    public static final String ENCODED_317;
    public static final String ENCODED_318;
    public static final String ENCODED_319;
    public static final String ENCODED_320;
    public static final String ENCODED_321;
    public static final String ENCODED_322;
    public static final String ENCODED_323;
    public static final String ENCODED_324;
    public static final String ENCODED_325;
    public static final String ENCODED_326;
    public static final String ENCODED_327;
    public static final String ENCODED_328;
    public static final String ENCODED_329;
    public static final String ENCODED_330;
    public static final String ENCODED_331;
    public static final String ENCODED_332;
    public static final String ENCODED_333;
    public static final String ENCODED_334;
    public static final String ENCODED_335;
    public static final String ENCODED_336;
    public static final String ENCODED_337;
    public static final String ENCODED_338;
    public static final String ENCODED_339;
    public static final String ENCODED_340;
    public static final String ENCODED_341;
    public static final String ENCODED_342;
    public static final String ENCODED_343;
    public static final String ENCODED_344;
    public static final String ENCODED_345;
    public static final String ENCODED_346;
    public static final String ENCODED_347;
    public static final String ENCODED_348;
    public static final String ENCODED_349;
    public static final String ENCODED_350;
    public static final String ENCODED_351;
    public static final String ENCODED_352;
    public static final String ENCODED_353;
    public static final String ENCODED_354;
    public static final String ENCODED_355;
    public static final String ENCODED_356;
    public static final String ENCODED_357;
    public static final String ENCODED_358;
    public static final String ENCODED_359;
    public static final String ENCODED_360;
    public static final String ENCODED_361;
    public static final String ENCODED_362;
    public static final String ENCODED_363;
    public static final String ENCODED_364;
    public static final String ENCODED_365;
    public static final String ENCODED_366;
    public static final String ENCODED_367;
    public static final String ENCODED_368;
    public static final String ENCODED_369;
    public static final String ENCODED_370;
    public static final String ENCODED_371;
    public static final String ENCODED_372;
    public static final String ENCODED_373;
    public static final String ENCODED_374;
    public static final String ENCODED_375;
    public static final String ENCODED_376;
    public static final String ENCODED_377;
    public static final String ENCODED_378;
    public static final String ENCODED_379;
    public static final String ENCODED_380;
    public static final String ENCODED_381;
    public static final String ENCODED_382;
    public static final String ENCODED_383;
    public static final String ENCODED_384;
    public static final String ENCODED_385;
    public static final String ENCODED_386;
    public static final String ENCODED_387;
    public static final String ENCODED_388;
    public static final String ENCODED_389;
    public static final String ENCODED_390;
    public static final String ENCODED_391;
    public static final String ENCODED_392;
    public static final String ENCODED_393;
    public static final String ENCODED_394;
    public static final String ENCODED_395;
    public static final String ENCODED_396;
    public static final String ENCODED_397;
    public static final String ENCODED_398;
    public static final String ENCODED_399;
    public static final String ENCODED_400;
    public static final String ENCODED_401;
    public static final String ENCODED_402;
    public static final String ENCODED_403;
    public static final String ENCODED_404;
    public static final String ENCODED_405;
    public static final String ENCODED_406;
    public static final String ENCODED_407;
    public static final String ENCODED_408;
    public static final String ENCODED_409;
    public static final String ENCODED_410;
    public static final String ENCODED_411;
    public static final String ENCODED_412;
    public static final String ENCODED_413;
    public static final String ENCODED_414;
    public static final String ENCODED_415;
    public static final String ENCODED_416;
    public static final String ENCODED_417;
    public static final String ENCODED_418;
    public static final String ENCODED_419;
    public static final String ENCODED_420;
    public static final String ENCODED_421;
    public static final String ENCODED_422;
    public static final String ENCODED_423;
    public static final String ENCODED_424;
    public static final String ENCODED_425;
    public static final String ENCODED_426;
    public static final String ENCODED_427;
    public static final String ENCODED_428;
    public static final String ENCODED_429;
    public static final String ENCODED_430;
    public static final String ENCODED_431;
    public static final String ENCODED_432;
    public static final String ENCODED_433;
    public static final String ENCODED_434;
    public static final String ENCODED_435;
    public static final String ENCODED_436;
    public static final String ENCODED_437;
    public static final String ENCODED_438;
    public static final String ENCODED_439;
    public static final String ENCODED_440;
    public static final String ENCODED_441;
    public static final String ENCODED_442;
    public static final String ENCODED_443;
    public static final String ENCODED_444;
    public static final String ENCODED_445;
    public static final String ENCODED_446;
    public static final String ENCODED_447;
    public static final String ENCODED_448;
    public static final String ENCODED_449;
    public static final String ENCODED_450;
    public static final String ENCODED_451;
    public static final String ENCODED_452;
    public static final String ENCODED_453;
    public static final String ENCODED_454;
    public static final String ENCODED_455;
    public static final String ENCODED_456;
    public static final String ENCODED_457;
    public static final String ENCODED_458;
    public static final String ENCODED_459;
    public static final String ENCODED_460;
    public static final String ENCODED_461;
    public static final String ENCODED_462;
    public static final String ENCODED_463;
    public static final String ENCODED_464;
    public static final String ENCODED_465;
    public static final String ENCODED_466;
    public static final String ENCODED_467;
    public static final String ENCODED_468;
    public static final String ENCODED_469;
    public static final String ENCODED_470;
    public static final String ENCODED_471;
    public static final String ENCODED_472;
    public static final String ENCODED_473;
    public static final String ENCODED_474;
    public static final String ENCODED_475;
    public static final String ENCODED_476;
    public static final String ENCODED_477;
    public static final String ENCODED_478;
    public static final String ENCODED_479;
    public static final String ENCODED_480;
    public static final String ENCODED_481;
    public static final String ENCODED_482;
    public static final String ENCODED_483;
    public static final String ENCODED_484;
    public static final String ENCODED_485;
    public static final String ENCODED_486;
    public static final String ENCODED_487;
    public static final String ENCODED_488;
    public static final String ENCODED_489;
    public static final String ENCODED_490;
    public static final String ENCODED_491;
    public static final String ENCODED_492;
    public static final String ENCODED_493;
    public static final String ENCODED_494;
    public static final String ENCODED_495;
    public static final String ENCODED_496;
    public static final String ENCODED_497;
    public static final String ENCODED_498;
    public static final String ENCODED_499;
    public static final String ENCODED_500;
    public static final String ENCODED_501;
    public static final String ENCODED_502;
    public static final String ENCODED_503;
    public static final String ENCODED_504;
    public static final String ENCODED_505;
    public static final String ENCODED_506;
    public static final String ENCODED_507;
    public static final String ENCODED_508;
    public static final String ENCODED_509;
    public static final String ENCODED_510;
    public static final String ENCODED_511;
    public static final String ENCODED_512;
    public static final String ENCODED_513;
    public static final String ENCODED_514;
    public static final String ENCODED_515;
    public static final String ENCODED_516;
    public static final String ENCODED_517;
    public static final String ENCODED_518;
    public static final String ENCODED_519;
    public static final String ENCODED_520;
    public static final String ENCODED_521;
    public static final String ENCODED_522;
    public static final String ENCODED_523;
    public static final String ENCODED_524;
    public static final String ENCODED_525;
    public static final String ENCODED_526;
    public static final String ENCODED_527;
    public static final String ENCODED_528;
    public static final String ENCODED_529;
    public static final String ENCODED_530;
    public static final String ENCODED_531;
    public static final String ENCODED_532;
    public static final String ENCODED_533;
    public static final String ENCODED_534;
    public static final String ENCODED_535;
    public static final String ENCODED_536;
    public static final String ENCODED_537;
    public static final String ENCODED_538;
    public static final String ENCODED_539;
    public static final String ENCODED_540;
    public static final String ENCODED_541;
    public static final String ENCODED_542;
    public static final String ENCODED_543;
    public static final String ENCODED_544;
    public static final String ENCODED_545;
    public static final String ENCODED_546;
    public static final String ENCODED_547;
    public static final String ENCODED_548;
    public static final String ENCODED_549;
    public static final String ENCODED_550;
    public static final String ENCODED_551;
    public static final String ENCODED_552;
    public static final String ENCODED_553;
    public static final String ENCODED_554;
    public static final String ENCODED_555;
    public static final String ENCODED_556;
    public static final String ENCODED_557;
    public static final String ENCODED_558;
    public static final String ENCODED_559;
    public static final String ENCODED_560;
    public static final String ENCODED_561;
    public static final String ENCODED_562;
    public static final String ENCODED_563;
    public static final String ENCODED_564;
    public static final String ENCODED_565;
    public static final String ENCODED_566;
    public static final String ENCODED_567;
    public static final String ENCODED_568;
    public static final String ENCODED_569;
    public static final String ENCODED_570;
    public static final String ENCODED_571;
    public static final String ENCODED_572;
    public static final String ENCODED_573;
    public static final String ENCODED_574;
    public static final String ENCODED_575;
    public static final String ENCODED_576;
    public static final String ENCODED_577;
    public static final String ENCODED_578;
    public static final String ENCODED_579;
    public static final String ENCODED_580;
    public static final String ENCODED_581;
    public static final String ENCODED_582;
    public static final String ENCODED_583;
    public static final String ENCODED_584;
    public static final String ENCODED_585;
    public static final String ENCODED_586;
    public static final String ENCODED_587;
    public static final String ENCODED_588;
    public static final String ENCODED_589;
    public static final String ENCODED_590;
    public static final String ENCODED_591;
    public static final String ENCODED_592;
    public static final String ENCODED_593;
    public static final String ENCODED_594;
    public static final String ENCODED_595;
    public static final String ENCODED_596;
    public static final String ENCODED_597;
    public static final String ENCODED_598;
    public static final String ENCODED_599;
    public static final String ENCODED_600;
    public static final String ENCODED_601;
    public static final String ENCODED_602;
    public static final String ENCODED_603;
    public static final String ENCODED_604;
    public static final String ENCODED_605;
    public static final String ENCODED_606;
    public static final String ENCODED_607;
    public static final String ENCODED_608;
    public static final String ENCODED_609;
    public static final String ENCODED_610;
    public static final String ENCODED_611;
    public static final String ENCODED_612;
    public static final String ENCODED_613;
    public static final String ENCODED_614;
    public static final String ENCODED_615;
    public static final String ENCODED_616;
    public static final String ENCODED_617;
    public static final String ENCODED_618;
    public static final String ENCODED_619;
    public static final String ENCODED_620;
    public static final String ENCODED_621;
    public static final String ENCODED_622;
    public static final String ENCODED_623;
    public static final String ENCODED_624;
    public static final String ENCODED_625;
    public static final String ENCODED_626;
    public static final String ENCODED_627;
    public static final String ENCODED_628;
    public static final String ENCODED_629;
    public static final String ENCODED_630;
    public static final String ENCODED_631;
    public static final String ENCODED_632;
    public static final String ENCODED_633;
    public static final String ENCODED_634;
    public static final String ENCODED_635;
    public static final String ENCODED_636;
    public static final String ENCODED_637;
    public static final String ENCODED_638;
    public static final String ENCODED_639;
    public static final String ENCODED_640;
    public static final String ENCODED_641;
    public static final String ENCODED_642;
    public static final String ENCODED_643;
    public static final String ENCODED_644;
    public static final String ENCODED_645;
    public static final String ENCODED_646;
    public static final String ENCODED_647;
    public static final String ENCODED_648;
    public static final String ENCODED_649;
    public static final String ENCODED_650;
    public static final String ENCODED_651;
    public static final String ENCODED_652;
    public static final String ENCODED_653;
    public static final String ENCODED_654;
    public static final String ENCODED_655;
    public static final String ENCODED_656;
    public static final String ENCODED_657;
    public static final String ENCODED_658;
    public static final String ENCODED_659;
    public static final String ENCODED_660;
    public static final String ENCODED_661;
    public static final String ENCODED_662;
    public static final String ENCODED_663;
    public static final String ENCODED_664;
    public static final String ENCODED_665;
    public static final String ENCODED_666;
    public static final String ENCODED_667;
    public static final String ENCODED_668;
    public static final String ENCODED_669;
    public static final String ENCODED_670;
    public static final String ENCODED_671;
    public static final String ENCODED_672;
    public static final String ENCODED_673;
    public static final String ENCODED_674;
    public static final String ENCODED_675;
    public static final String ENCODED_676;
    public static final String ENCODED_677;
    public static final String ENCODED_678;
    public static final String ENCODED_679;
    public static final String ENCODED_680;
    public static final String ENCODED_681;
    public static final String ENCODED_682;
    public static final String ENCODED_683;
    public static final String ENCODED_684;
    public static final String ENCODED_685;
    public static final String ENCODED_686;
    public static final String ENCODED_687;
    public static final String ENCODED_688;
    public static final String ENCODED_689;
    public static final String ENCODED_690;
    public static final String ENCODED_691;
    public static final String ENCODED_692;
    public static final String ENCODED_693;
    public static final String ENCODED_694;
    public static final String ENCODED_695;
    public static final String ENCODED_696;
    public static final String ENCODED_697;
    public static final String ENCODED_698;
    public static final String ENCODED_699;
    /**
     * This is an instance field sitting among the static constants; its position has no effect,
     * because it is set only in the private constructor and nowhere else. getString,
     * getStringWithoutMnemonic, indexOfMnemonic and getMnemonicChar all read it. It is never
     * reassigned, so the single instance stays bound to the locale that was chosen when
     * getInstance first ran, even if the settings or the JVM default locale change later.
     */
    private ResourceBundle bundle;
    /**
     * The ENCODED_nnn series continues here after the bundle field. These constants are still
     * blank finals assigned in the static block, exactly like ENCODED_001 to ENCODED_699.
     */
    public static final String ENCODED_700;
    public static final String ENCODED_701;
    public static final String ENCODED_702;
    public static final String ENCODED_703;
    public static final String ENCODED_704;
    public static final String ENCODED_705;
    public static final String ENCODED_706;
    public static final String ENCODED_707;
    public static final String ENCODED_708;
    public static final String ENCODED_709;
    public static final String ENCODED_710;
    public static final String ENCODED_711;
    public static final String ENCODED_712;
    public static final String ENCODED_713;
    public static final String ENCODED_714;
    public static final String ENCODED_715;
    public static final String ENCODED_716;
    public static final String ENCODED_717;
    public static final String ENCODED_718;
    public static final String ENCODED_719;
    public static final String ENCODED_720;
    public static final String ENCODED_721;
    public static final String ENCODED_722;
    public static final String ENCODED_723;
    public static final String ENCODED_724;
    public static final String ENCODED_725;
    public static final String ENCODED_726;
    public static final String ENCODED_727;
    public static final String ENCODED_728;
    public static final String ENCODED_729;
    public static final String ENCODED_730;
    public static final String ENCODED_731;
    public static final String ENCODED_732;
    public static final String ENCODED_733;
    public static final String ENCODED_734;
    public static final String ENCODED_735;
    public static final String ENCODED_736;
    public static final String ENCODED_737;
    public static final String ENCODED_738;
    public static final String ENCODED_739;
    public static final String ENCODED_740;
    public static final String ENCODED_741;
    public static final String ENCODED_742;
    public static final String ENCODED_743;
    public static final String ENCODED_744;
    public static final String ENCODED_745;
    public static final String ENCODED_746;
    public static final String ENCODED_747;
    public static final String ENCODED_748;
    public static final String ENCODED_749;
    public static final String ENCODED_750;
    public static final String ENCODED_751;
    public static final String ENCODED_752;
    public static final String ENCODED_753;
    public static final String ENCODED_754;
    public static final String ENCODED_755;
    public static final String ENCODED_756;
    public static final String ENCODED_757;
    public static final String ENCODED_758;
    public static final String ENCODED_759;
    public static final String ENCODED_760;
    public static final String ENCODED_761;
    public static final String ENCODED_762;
    public static final String ENCODED_763;
    public static final String ENCODED_764;
    public static final String ENCODED_765;
    public static final String ENCODED_766;
    public static final String ENCODED_767;
    public static final String ENCODED_768;
    public static final String ENCODED_769;
    public static final String ENCODED_770;
    public static final String ENCODED_771;
    public static final String ENCODED_772;
    public static final String ENCODED_773;
    public static final String ENCODED_774;
    public static final String ENCODED_775;
    public static final String ENCODED_776;
    public static final String ENCODED_777;
    public static final String ENCODED_778;
    public static final String ENCODED_779;
    public static final String ENCODED_780;
    public static final String ENCODED_781;
    public static final String ENCODED_782;
    public static final String ENCODED_783;
    public static final String ENCODED_784;
    public static final String ENCODED_785;
    public static final String ENCODED_786;
    public static final String ENCODED_787;
    public static final String ENCODED_788;
    public static final String ENCODED_789;
    public static final String ENCODED_790;
    public static final String ENCODED_791;
    public static final String ENCODED_792;
    public static final String ENCODED_793;
    public static final String ENCODED_794;
    public static final String ENCODED_795;
    public static final String ENCODED_796;
    public static final String ENCODED_797;
    public static final String ENCODED_798;
    public static final String ENCODED_799;
    static {
        // The static block runs once, during class initialization, and before the field
        // initializers that appear after it in the source, because Java runs static initializers
        // in textual order. Every blank final ENCODED_nnn must be assigned exactly once on every
        // path through this block, or the class does not compile. If any call here throws,
        // initialization fails with ExceptionInInitializerError, and every later use of the class
        // in the same class loader gets NoClassDefFoundError.
        ENCODED_001 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_002 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_003 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_004 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_005 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_006 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_007 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_008 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_009 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_010 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_011 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_012 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_013 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_014 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_015 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_016 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_017 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_018 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_019 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_020 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_021 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_022 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_023 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_024 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_025 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_026 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_027 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_028 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_029 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_030 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_031 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_032 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_033 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_034 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_035 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_036 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_037 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_038 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_039 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_040 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_041 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_042 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_043 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_044 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_045 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_046 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_047 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_048 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_049 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_050 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_051 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_052 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_053 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_054 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_055 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_056 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_057 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_058 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_059 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_060 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_061 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_062 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_063 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_064 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_065 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_066 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_067 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_068 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_069 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_070 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_071 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_072 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_073 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_074 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_075 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_076 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_077 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_078 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_079 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_080 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_081 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_082 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_083 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_084 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_085 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_086 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_087 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_088 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_089 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_090 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_091 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_092 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_093 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_094 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_095 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_096 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_097 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_098 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_099 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_100 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_101 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_102 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_103 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_104 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_105 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_106 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_107 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_108 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_109 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_110 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_111 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_112 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_113 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_114 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_115 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_116 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_117 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_118 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_119 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_120 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_121 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_122 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_123 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_124 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_125 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_126 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_127 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_128 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_129 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_130 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_131 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_132 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_133 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_134 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_135 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_136 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_137 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_138 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_139 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_140 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_141 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_142 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_143 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_144 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_145 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_146 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_147 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_148 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_149 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_150 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_151 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_152 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_153 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_154 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_155 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_156 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_157 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_158 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_159 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_160 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_161 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_162 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_163 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_164 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_165 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_166 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_167 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_168 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_169 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_170 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_171 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_172 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_173 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_174 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_175 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_176 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_177 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_178 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_179 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_180 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_181 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_182 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_183 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_184 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_185 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_186 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_187 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_188 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_189 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_190 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_191 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_192 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_193 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_194 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_195 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_196 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_197 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_198 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_199 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_200 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_201 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_202 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_203 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_204 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_205 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_206 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_207 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_208 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_209 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_210 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_211 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_212 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_213 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_214 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_215 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_216 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_217 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_218 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_219 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_220 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_221 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_222 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_223 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_224 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_225 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_226 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_227 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_228 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_229 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_230 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_231 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_232 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_233 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_234 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_235 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_236 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_237 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_238 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_239 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_240 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_241 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_242 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_243 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_244 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_245 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_246 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_247 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_248 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_249 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_250 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_251 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_252 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_253 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_254 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_255 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_256 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_257 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_258 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_259 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_260 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_261 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_262 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_263 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_264 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_265 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_266 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_267 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_268 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_269 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_270 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_271 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_272 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_273 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_274 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_275 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_276 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_277 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_278 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_279 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_280 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_281 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_282 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_283 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_284 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_285 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_286 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_287 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_288 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_289 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_290 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_291 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_292 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_293 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_294 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_295 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_296 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_297 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_298 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_299 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_300 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_301 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_302 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_303 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_304 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_305 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_306 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_307 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_308 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_309 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_310 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_311 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_312 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_313 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_314 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_315 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_316 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_317 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_318 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_319 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_320 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_321 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_322 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_323 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_324 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_325 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_326 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_327 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_328 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_329 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_330 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_331 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_332 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_333 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_334 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_335 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_336 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_337 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_338 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_339 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_340 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_341 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_342 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_343 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_344 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_345 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_346 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_347 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_348 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_349 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_350 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_351 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_352 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_353 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_354 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_355 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_356 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_357 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_358 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_359 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_360 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_361 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_362 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_363 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_364 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_365 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_366 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_367 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_368 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_369 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_370 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_371 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_372 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_373 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_374 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_375 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_376 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_377 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_378 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_379 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_380 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_381 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_382 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_383 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_384 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_385 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_386 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_387 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_388 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_389 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_390 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_391 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_392 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_393 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_394 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_395 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_396 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_397 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_398 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_399 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_400 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_401 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_402 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_403 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_404 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_405 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_406 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_407 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_408 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_409 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_410 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_411 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_412 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_413 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_414 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_415 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_416 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_417 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_418 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_419 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_420 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_421 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_422 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_423 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_424 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_425 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_426 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_427 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_428 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_429 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_430 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_431 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_432 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_433 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_434 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_435 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_436 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_437 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_438 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_439 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_440 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_441 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_442 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_443 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_444 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_445 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_446 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_447 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_448 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_449 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_450 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_451 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_452 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_453 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_454 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_455 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_456 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_457 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_458 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_459 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_460 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_461 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_462 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_463 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_464 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_465 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_466 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_467 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_468 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_469 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_470 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_471 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_472 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_473 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_474 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_475 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_476 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_477 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_478 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_479 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_480 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_481 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_482 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_483 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_484 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_485 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_486 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_487 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_488 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_489 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_490 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_491 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_492 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_493 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_494 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_495 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_496 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_497 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_498 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_499 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_500 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_501 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_502 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_503 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_504 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_505 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_506 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_507 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_508 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_509 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_510 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_511 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_512 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_513 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_514 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_515 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_516 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_517 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_518 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_519 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_520 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_521 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_522 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_523 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_524 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_525 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_526 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_527 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_528 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_529 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_530 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_531 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_532 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_533 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_534 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_535 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_536 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_537 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_538 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_539 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_540 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_541 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_542 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_543 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_544 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_545 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_546 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_547 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_548 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_549 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_550 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_551 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_552 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_553 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_554 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_555 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_556 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_557 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_558 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_559 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_560 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_561 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_562 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_563 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_564 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_565 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_566 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_567 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_568 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_569 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_570 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_571 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_572 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_573 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_574 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_575 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_576 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_577 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_578 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_579 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_580 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_581 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_582 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_583 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_584 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_585 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_586 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_587 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_588 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_589 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_590 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_591 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_592 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_593 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_594 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_595 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_596 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_597 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_598 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_599 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_600 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_601 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_602 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_603 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_604 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_605 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_606 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_607 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_608 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_609 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_610 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_611 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_612 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_613 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_614 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_615 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_616 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_617 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_618 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_619 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_620 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_621 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_622 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_623 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_624 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_625 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_626 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_627 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_628 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_629 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_630 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_631 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_632 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_633 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_634 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_635 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_636 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_637 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_638 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_639 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_640 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_641 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_642 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_643 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_644 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_645 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_646 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_647 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_648 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_649 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_650 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_651 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_652 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_653 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_654 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_655 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_656 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_657 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_658 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_659 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_660 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_661 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_662 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_663 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_664 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_665 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_666 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_667 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_668 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_669 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_670 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_671 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_672 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_673 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_674 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_675 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_676 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_677 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_678 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_679 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_680 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_681 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_682 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_683 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_684 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_685 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_686 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_687 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_688 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_689 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_690 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_691 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_692 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_693 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_694 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_695 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_696 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_697 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_698 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_699 = unnamed.StringDecryptor.decryptForCaller("");
        // The assignments go on in numeric order past ENCODED_699. The bundle field declared
        // between ENCODED_699 and ENCODED_700 plays no part here, because this block touches only
        // static fields.
        ENCODED_700 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_701 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_702 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_703 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_704 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_705 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_706 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_707 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_708 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_709 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_710 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_711 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_712 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_713 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_714 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_715 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_716 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_717 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_718 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_719 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_720 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_721 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_722 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_723 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_724 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_725 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_726 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_727 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_728 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_729 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_730 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_731 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_732 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_733 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_734 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_735 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_736 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_737 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_738 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_739 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_740 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_741 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_742 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_743 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_744 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_745 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_746 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_747 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_748 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_749 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_750 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_751 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_752 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_753 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_754 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_755 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_756 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_757 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_758 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_759 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_760 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_761 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_762 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_763 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_764 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_765 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_766 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_767 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_768 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_769 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_770 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_771 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_772 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_773 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_774 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_775 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_776 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_777 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_778 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_779 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_780 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_781 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_782 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_783 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_784 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_785 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_786 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_787 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_788 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_789 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_790 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_791 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_792 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_793 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_794 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_795 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_796 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_797 = unnamed.StringDecryptor.decryptForCaller("");
        ENCODED_798 = unnamed.StringDecryptor.decryptForCaller("");
        // This is the last assignment in the block. Static fields declared below it, from
        // ENCODED_1 onward, are still null at this point; their own initializers run next, in the
        // order they appear in the source.
        ENCODED_799 = unnamed.StringDecryptor.decryptForCaller("");
    }
	/**
	 * ENCODED_1 to ENCODED_99 are fields separate from ENCODED_001 to ENCODED_099, even though the
	 * names look alike. They are set by inline initializers, which run after the static block has
	 * finished.
	 */
	public static final String ENCODED_1 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_2 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_3 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_4 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_5 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_6 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_7 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_8 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_9 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_10 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_11 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_12 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_13 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_14 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_15 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_16 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_17 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_18 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_19 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_20 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_21 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_22 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_23 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_24 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_25 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_26 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_27 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_28 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_29 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_30 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_31 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_32 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_33 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_34 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_35 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_36 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_37 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_38 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_39 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_40 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_41 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_42 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_43 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_44 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_45 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_46 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_47 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_48 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_49 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_50 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_51 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_52 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_53 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_54 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_55 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_56 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_57 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_58 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_59 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_60 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_61 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_62 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_63 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_64 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_65 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_66 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_67 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_68 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_69 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_70 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_71 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_72 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_73 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_74 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_75 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_76 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_77 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_78 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_79 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_80 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_81 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_82 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_83 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_84 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_85 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_86 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_87 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_88 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_89 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_90 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_91 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_92 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_93 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_94 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_95 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_96 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_97 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_98 = unnamed.StringDecryptor.decryptForCaller("");
	public static final String ENCODED_99 = unnamed.StringDecryptor.decryptForCaller("");
	/**
	 * This field is private, so only code inside this class can read it. It is set during class
	 * initialization right after ENCODED_99, through the same call every neighbouring constant
	 * uses.
	 */
	private static final String BLANK_VALUE = unnamed.StringDecryptor.decryptForCaller("");
   /**
    * The ENCODED_TEXT_nnn constants are set by inline initializers, one call each, in the order
    * they appear in the source. The instance fields scattered among them (entries, text) are set
    * per object instead, when the constructor runs, so they do not change the order of these
    * static assignments.
    */
   public static final String ENCODED_TEXT_001 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_002 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_003 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_004 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_005 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_006 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_007 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_008 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_009 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_010 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_011 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_012 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_013 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_014 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_015 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_016 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_017 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_018 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_019 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_020 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_021 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_022 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_023 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_024 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_025 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_026 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_027 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_028 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_029 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_030 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_031 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_032 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_033 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_034 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_035 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_036 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_037 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_038 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_039 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_040 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_041 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_042 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_043 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_044 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_045 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_046 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_047 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_048 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_049 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_050 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_051 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_052 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_053 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_054 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_055 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_056 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_057 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_058 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_059 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_060 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_061 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_062 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_063 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_064 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_065 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_066 = unnamed.StringDecryptor.decryptForCaller("");
   /**
    * This field caches the code-to-name map. getLanguageMap fills it on first use and keeps
    * whatever loadLanguageMap returned, including an empty map. It is public and not final, so
    * outside code can replace it, or set it back to null to make the next getLanguageMap call read
    * the file again. getLanguageNames reads it directly after calling getLanguageMap.
    */
   public Map entries = null;
   public static final String ENCODED_TEXT_067 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_068 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_069 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_070 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_071 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_072 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_073 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_074 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_075 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_076 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_077 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_078 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_079 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_080 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_081 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_082 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_083 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_084 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_085 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_086 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_087 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_088 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_089 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_090 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_091 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_092 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_093 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_094 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_095 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_096 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_097 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_098 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_099 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_100 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_101 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_102 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_103 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_104 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_105 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_106 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_107 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_108 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_109 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_110 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_111 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_112 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_113 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_114 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_115 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_116 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_117 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_118 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_119 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_120 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_121 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_122 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_123 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_124 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_125 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_126 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_127 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_128 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_129 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_130 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_131 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_132 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_133 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_134 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_135 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_136 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_137 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_138 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_139 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_140 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_141 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_142 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_143 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_144 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_145 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_146 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_147 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_148 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_149 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_150 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_151 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_152 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_153 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_154 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_155 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_156 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_157 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_158 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_159 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_160 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_161 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_162 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_163 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_164 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_165 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_166 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_167 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_168 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_169 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_170 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_171 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_172 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_173 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_174 = unnamed.StringDecryptor.decryptForCaller("");
   private String text = null;
   public static final String ENCODED_TEXT_175 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_176 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_177 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_178 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_179 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_180 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_181 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_182 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_183 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_184 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_185 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_186 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_187 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_188 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_189 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_190 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_191 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_192 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_193 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_194 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_195 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_196 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_197 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_198 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_199 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_200 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_201 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_202 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_203 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_204 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_205 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_206 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_207 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_208 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_209 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_210 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_211 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_212 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_213 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_214 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_215 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_216 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_217 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_218 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_219 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_220 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_221 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_222 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_223 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_224 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_225 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_226 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_227 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_228 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_229 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_230 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_231 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_232 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_233 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_234 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_235 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_236 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_237 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_238 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_239 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_240 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_241 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_242 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_243 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_244 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_245 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_246 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_247 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_248 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_249 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_250 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_251 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_252 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_253 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_254 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_255 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_256 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_257 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_258 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_259 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_260 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_261 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_262 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_263 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_264 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_265 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_266 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_267 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_268 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_269 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_270 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_271 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_272 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_273 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_274 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_275 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_276 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_277 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_278 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_279 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_280 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_281 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_282 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_283 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_284 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_285 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_286 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_287 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_288 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_289 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_290 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_291 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_292 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_293 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_294 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_295 = unnamed.StringDecryptor.decryptForCaller("");
   /**
    * With no access modifier, only classes in com.evnorex.personal.view can reach it. Like the
    * String constants, it is a blank final that must be assigned exactly once during class
    * initialization. Any logging call that runs before that assignment would see null and throw a
    * NullPointerException.
    */
   static final Logger log = org.slf4j.LoggerFactory.getLogger(EncodedStrings.class);
   /**
    * Initializers from here on run after log has been assigned, because they follow it in the
    * source. These three constants get their values through the same call as every other constant
    * in the class, so their names say nothing certain about their contents.
    */
   public static final String URL_LABEL = unnamed.StringDecryptor.decryptForCaller("");
   public static final String TAG_TITLE_KEY = unnamed.StringDecryptor.decryptForCaller("");
   public static final String FIELD_LABEL_KEY = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_296 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_297 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_298 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_299 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_300 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_301 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_302 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_303 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_304 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_305 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_306 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_307 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_308 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_309 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_310 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_311 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_312 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_313 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_314 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_315 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_316 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_317 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_318 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_319 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_320 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_321 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_322 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_323 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_324 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_325 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_326 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_327 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_328 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_329 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_330 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_331 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_332 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_333 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_334 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_335 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_336 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_337 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_338 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_339 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_340 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_341 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_342 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_343 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_344 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_345 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_346 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_347 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_348 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_349 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_350 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_351 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_352 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_353 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_354 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_355 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_356 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_357 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_358 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_359 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_360 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_361 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_362 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_363 = unnamed.StringDecryptor.decryptForCaller("");
   /**
    * This field is neither final nor initialized here, so it holds null until some code assigns
    * it. Because it is public and static, any class can change it at any time, and every reader
    * sees the shared value.
    */
   public static String replaceableText;
   public static final String ENCODED_TEXT_364 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_365 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_366 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_367 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_368 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_369 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_370 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_371 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_372 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_373 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_374 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_375 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_376 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_377 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_378 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_379 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_380 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_381 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_382 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_383 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_384 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_385 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_386 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_387 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_388 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_389 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_390 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_391 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_392 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_393 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_394 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_395 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_396 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_397 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_398 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_399 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_400 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_401 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_402 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_403 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_404 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_405 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_406 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_407 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_408 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_409 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_410 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_411 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_412 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_413 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_414 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_415 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_416 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_417 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_418 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_419 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_420 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_421 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_422 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_423 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_424 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_425 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_426 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_427 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_428 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_429 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_430 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_431 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_432 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_433 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_434 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_435 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_436 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_437 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_438 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_439 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_440 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String id = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_441 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_442 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_443 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_444 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_445 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_446 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_447 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_448 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_449 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_450 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_451 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_452 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_453 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_454 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_455 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_456 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_457 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_458 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_459 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_460 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_461 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_462 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_463 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_464 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_465 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_466 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_467 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_468 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_469 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_470 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_471 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_472 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_473 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_474 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_475 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_476 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_477 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_478 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_479 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_480 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_481 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_482 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_483 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_484 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_485 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_486 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_487 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_488 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_489 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_490 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_491 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_492 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_493 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_494 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_495 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_496 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_497 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_498 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_499 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_500 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_501 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_502 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_503 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_504 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_505 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_506 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_507 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_508 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_509 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_510 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_511 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_512 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_513 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_514 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_515 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_516 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_517 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_518 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_519 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_520 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_521 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_522 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_523 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_524 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_525 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_526 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_527 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_528 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_529 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_530 = unnamed.StringDecryptor.decryptForCaller("");
   /**
    * This flag makes the constructor write its three startup log lines only once per class loader.
    * It starts false by default. It is private and static, and only the constructor changes it: it
    * is set to true before the first log call, so a failure while logging does not cause a retry.
    */
   private static boolean initialized;
   public static final String ENCODED_TEXT_531 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_532 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_533 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_534 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_535 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_536 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_537 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_538 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_539 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_540 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_541 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_542 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_543 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_544 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_545 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_546 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_547 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_548 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_549 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_550 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_551 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_552 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_553 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_554 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_555 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_556 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_557 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_558 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_559 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_560 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_561 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_562 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_563 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_564 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_565 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_566 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_567 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_568 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_569 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_570 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_571 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_572 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_573 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_574 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_575 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_576 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_577 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_578 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_579 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_580 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_581 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_582 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_583 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_584 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_585 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_586 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_587 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_588 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_589 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_590 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_591 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_592 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_593 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_594 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_595 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_596 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_597 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_598 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_599 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_600 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_601 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_602 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_603 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_604 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_605 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_606 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_607 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_608 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_609 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_610 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_611 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_612 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_613 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_614 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_615 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_616 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_617 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_618 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_619 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_620 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_621 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_622 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_623 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_624 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_625 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_626 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_627 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_628 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_629 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_630 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_631 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_632 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_633 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_634 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_635 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_636 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_637 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String db = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_638 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_639 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_640 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_641 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_642 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_643 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_644 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_645 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_646 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_647 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_648 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_649 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_650 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_651 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_652 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_653 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_654 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_655 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_656 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_657 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_658 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_659 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_660 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_661 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_662 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_663 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_664 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_665 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_666 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_667 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_668 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_669 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_670 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_671 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_672 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_673 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_674 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_675 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_676 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_677 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_678 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_679 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_680 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_681 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_682 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_683 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_684 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_685 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_686 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_687 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_688 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_689 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_690 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_691 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_692 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_693 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_694 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_695 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_696 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_697 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_698 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_699 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_700 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_701 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_702 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_703 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_704 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_705 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_706 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_707 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_708 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_709 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_710 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_711 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_712 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_713 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_714 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_715 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_716 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_717 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_718 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_719 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_720 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_721 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_722 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_723 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_724 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_725 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_726 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_727 = unnamed.StringDecryptor.decryptForCaller("");
   /**
    * This field holds the single instance. Only getInstance assigns it, and only while it is null.
    * Because getInstance is synchronized, at most one constructor call completes; a constructor
    * that throws leaves this field null, so the next call tries again.
    */
   private static EncodedStrings instance;
   public static final String ENCODED_TEXT_728 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_729 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_730 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_731 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_732 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_733 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_734 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_735 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_736 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_737 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_738 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_739 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_740 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_741 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_742 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_743 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_744 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_745 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_746 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_747 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_748 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_749 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_750 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_751 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_752 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_753 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_754 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_755 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_756 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_757 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_758 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_759 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_760 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_761 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_762 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_763 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_764 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_765 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_766 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_767 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_768 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_769 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_770 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_771 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_772 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_773 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_774 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_775 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_776 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_777 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_778 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_779 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_780 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_781 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_782 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_783 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_784 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_785 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_786 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_787 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_788 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_789 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_790 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_791 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_792 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_793 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_794 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_795 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_796 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_797 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_798 = unnamed.StringDecryptor.decryptForCaller("");
   public static final String ENCODED_TEXT_799 = unnamed.StringDecryptor.decryptForCaller("");
    /**
     * These are the last static fields assigned. Class initialization, and with it the setting of
     * every constant above, is complete only after DEFAULT_LANGUAGE_NAME has been set.
     */
    public static final String DEFAULT_ENCODING = unnamed.StringDecryptor.decryptForCaller("");
    public static final String BUNDLE_BASE = unnamed.StringDecryptor.decryptForCaller("");
    public static final String PROPERTIES_PREFIX = unnamed.StringDecryptor.decryptForCaller("");
    public static final String SEPARATOR = unnamed.StringDecryptor.decryptForCaller("");
    public static final String FILE_SUFFIX = unnamed.StringDecryptor.decryptForCaller("");
    public static final String LANGUAGE_PROPERTY = unnamed.StringDecryptor.decryptForCaller("");
    public static final String VARIANT_KEY = unnamed.StringDecryptor.decryptForCaller("");
    public static final String COUNTRY_KEY = unnamed.StringDecryptor.decryptForCaller("");
    public static final String LANG_KEY = unnamed.StringDecryptor.decryptForCaller("");
    public static final String LOCALE_KEY = unnamed.StringDecryptor.decryptForCaller("");
    public static final String MAP_FILE_SUFFIX = unnamed.StringDecryptor.decryptForCaller("");
    public static final String DIRECTORY_NAME = unnamed.StringDecryptor.decryptForCaller("");
    public static final String DEFAULT_LANGUAGE_NAME = unnamed.StringDecryptor.decryptForCaller("");
    /**
     * This field holds the language string taken from the settings in the constructor, or null
     * when the settings were skipped or had no value. When it is non-null, it decides both the
     * bundle locale and what getLanguageCode returns, whatever the JVM default locale is.
     */
    private String localeOverride = null;

    /**
     * Returns a new set on each call, built from the directory that listLanguageCodes scans. The
     * set holds at least the default entry that listLanguageCodes adds before it looks at the
     * disk, so it is never empty even when the directory is missing.
     */
    public Set getAvailableCodes() {
        // The path is rebuilt from Launcher.getUserHome() on every call, so a changed home
        // directory takes effect on the next call. This code inserts no separator between the two
        // parts, so any separator has to be part of one of the two strings.
        String dirname = Launcher.getUserHome() + unnamed.z.l("");
        return listLanguageCodes(dirname);
    }

    /**
     * Lists the default language code together with the codes of the
     * language resource files found in the given directory
     * 
     * @param dname
     *            The directory to search
     * @return The language codes
     */
    public Set listLanguageCodes(String dname) {
        FilenameFilter filter;
        // The filter runs once for each directory entry, with that entry's parent directory and
        // simple name. Only the entries it accepts reach the array that the loop below turns into
        // codes.
        filter = new FilenameFilter() {
            public boolean accept(File directory, String filename) {
                File f;
                boolean rc;
                String prefix;

                // The entry is rejected unless all three tests below pass.
                rc = false;
                // This string is used only for its length: it sets where the '_' must appear. The
                // name is never tested to see whether it starts with this string.
                prefix = unnamed.z.c("");
                // The entry is resolved against the directory passed in, so isFile checks the real
                // entry rather than a path relative to the working directory.
                f = new File(directory, filename);
                // The tests run left to right with short-circuiting: a subdirectory, or a name
                // without the required ending, is rejected before charAt runs. A file name shorter
                // than the prefix length plus one that still passes the endsWith test makes charAt
                // throw StringIndexOutOfBoundsException out of the filter.
                if (f.isFile() && filename.endsWith(unnamed.z.c(""))
                        && filename.charAt(prefix.length()) == '_') {
                    rc = true;
                }
                return rc;
            }
        };
        // File.list returns null when this path does not exist, is not a directory, or cannot be
        // read, and the check below relies on that.
        File directory = new File(dname);
        // The array order depends on the file system, but order is lost anyway once the codes go
        // into the HashSet.
        String[] files = directory.list(filter);
        // A HashSet drops duplicates, so several files sharing the same two code characters
        // produce one entry. Its iteration order is unspecified, which affects findCodeByName when
        // names repeat.
        HashSet rc = new HashSet();
        // The default entry is added before the directory is read, so it is present even when the
        // directory is missing or holds no matching file.
        rc.add(unnamed.z.l(""));
        // A null array means the directory could not be listed; the set then holds only the
        // default entry.
        if (files != null) {
            for (int filecount = 0; filecount < files.length; filecount++) {
                String filename = files[filecount];
                // Takes exactly two characters, starting at the length of the string from this
                // call. For example, if that length were 7, characters at indexes 7 and 8 become
                // the code. A name that passed the filter but is too short for those indexes
                // throws StringIndexOutOfBoundsException.
                rc.add(filename.substring(unnamed.z.l("").length(),
                        unnamed.z.l("").length() + 2));
            }
        }
        return rc;
    }

    /**
     * Retrieve the name of the current language
     * 
     * @return The name of the current language
     */
    public String getLanguageName() {
        // The name comes from the cached map, looked up by the current code; nothing is read from
        // the bundle.
        String rc;
        // Uses localeOverride when it is set, and otherwise the JVM default locale's language,
        // which the constructor may have switched to English.
        String code = getLanguageCode();
        // The first call loads and caches the map; later calls reuse it. The cast assumes every
        // value in the map is a String, which holds for maps built by loadLanguageMap.
        rc = (String) getLanguageMap().get(code);
        // Covers both a code missing from the map file and a map left empty by a failed read.
        if (rc == null) {
            rc = getDefaultValue();
        }
        return rc;
    }

    /**
     * Convenience method to get the short code for a language given its
     * name
     * 
     * @param name
     *            The name
     * @return The short code, or null if there is none
     */
    public String findCodeByName(String name)

    {
        // Stays null when no available code maps to the given name.
        String rc = null;

        // Scans the directory again on every call, so files added since the last call are taken
        // into account.
        Set codes = getAvailableCodes();
        // Because the set is a HashSet, the iteration order is unspecified. If two codes map to
        // the same name, which one is returned is not fixed.
        for (Iterator iter = codes.iterator(); iter.hasNext();) {
            String element = (String) iter.next();
            // getLanguageMap returns the cached map after the first load, so calling it once per
            // code does not read the file again.
            Object candidate = getLanguageMap().get(element);
            // The comparison is exact and case-sensitive. A null name never matches, because
            // equals(null) is false, so a null argument returns null.
            if (candidate != null && candidate.equals(name)) {
                rc = element;
                // The first match ends the search; later codes with the same name are not checked.
                break;
            }
        }
        return rc;
    }

    /**
     * Convenience method to get the names of all the available languages.
     * 
     * @return The names
     */
    public Set getLanguageNames() {
        // The call matters only for its side effect. It makes sure entries is loaded, because the
        // loop below reads the field directly instead of the return value.
        getLanguageMap();

        Set codes = getAvailableCodes();
        // Names are collected into a HashSet, so two codes with the same name give one element,
        // and the order is unspecified.
        Set languages = new HashSet();
        for (Iterator iter = codes.iterator(); iter.hasNext();) {
            Object code = iter.next();
            // A code with no line in the map file adds null. A HashSet accepts one null, so
            // callers may find a null element in the result.
            languages.add(entries.get(code));
        }
        return languages;

    }

    /**
     * Convenience method to replace substrings
     * 
     * @param original
     *            The original string containing substrings to be replaced
     * @param search
     *            The substring to be replaced
     * @param replacement
     *            The string to replace it
     * @return The original string with the search substring replaced. If any
     *         string is null, then none of the search substrings will be
     *         replaced
     */
    public String replace(String original, String search, String replacement) {
        // Starts from the original, so the method returns the input unchanged, including a null
        // input, whenever the guard below fails.
        String rc = original;
        // All three arguments must be non-null for any replacement to happen. For example,
        // replace("a-b", "-", null) returns "a-b".
        if ((original != null) && (search != null) && (replacement != null)) {
            // StringUtils.replace substitutes every non-overlapping match, scanning left to right:
            // replacing "aa" with "b" in "aaaa" gives "bb", and in "aaa" gives "ba". An empty
            // search string leaves the text unchanged.
            rc = StringUtils.replace(rc, search, replacement);
        }
        return rc;
    }

    /**
     * Create an instance of EncodedStrings
     */
    private EncodedStrings() {
        Locale locale;
        String language;
        String country;
        String variant;

        // This step runs first, so the escaped copies are written before the bundle is opened
        // below. A failure on any single file is logged inside the method and does not stop
        // construction.
        convertResourceFiles();
        // When ConnectionState.isDisabled() is true, the settings are not touched, localeOverride
        // stays null, and the JVM default locale is used.
        if (! ConnectionState.isDisabled()) {
            // The settings are created and loaded only when no current object exists yet. The new
            // object is stored in the shared MainFrame.current, so later code finds it there and
            // does not load it again.
            if (MainFrame.current == null) {
                MainFrame.current = new Settings(null);
                MainFrame.current.loadConfig();
            }

            // A null value here means no override, and the JVM default locale is used below.
            localeOverride = MainFrame.current.customTheme;
        }

        // The override is passed to the Locale constructor as a language only. A value such as
        // de_DE is not split into language and country; the whole string becomes the language, in
        // lower case.
        if (localeOverride == null) {
            locale = Locale.getDefault();
        } else {
            locale = new Locale(localeOverride);
        }
        // ResourceBundle.getBundle searches from the given locale toward more general candidates,
        // then the default locale, then the base bundle. If none is found it throws
        // MissingResourceException, which escapes both this constructor and getInstance, so
        // instance stays null.
        bundle = ResourceBundle.getBundle(unnamed.z.l(""), locale);

        // Display names are given in the JVM's default display locale, and are empty when the
        // locale lacks that part. For Locale("de"), the country and variant are empty and only the
        // language name is non-empty.
        country = locale.getDisplayCountry();
        language = locale.getDisplayLanguage();
        variant = locale.getDisplayVariant();
        // The parts are joined in the order country, language, variant. Each part after the first
        // is preceded by the separator string, but only when info is already non-empty.
        String info = unnamed.z.l("");
        // An empty country adds nothing, so a language-only locale skips this step.
        if (country.length() > 0) {
            info += unnamed.z.l("") + country;
        }
        if (language.length() > 0) {
            // The separator is added only when something is already in info, so a lone language
            // gets no leading separator.
            if (info.length() > 0) {
                info += unnamed.z.l("");
            }
            info += unnamed.z.l("") + language;
        }
        if (variant.length() > 0) {
            // The same rule applies to the variant: a separator only when something is already in
            // info.
            if (info.length() > 0) {
                info += unnamed.z.l("");
            }
            info += unnamed.z.l("") + variant;
        }

        // This test makes the three log lines appear at most once, even if the constructor were to
        // run more than once.
        if (!initialized) {
            initialized = true;
            // The extra text is wrapped around info only when info is non-empty; otherwise the
            // string from the third unnamed.z.l call is appended instead.
            log.info(unnamed.z.l("") + locale
                    + ((info.length() > 0) ? unnamed.z.l("") + info + unnamed.z.l("") : unnamed.z.l("")));
            // bundle.getString throws MissingResourceException if the key is missing from the
            // bundle and all of its parents. Here that would escape the constructor, after the
            // bundle field was set but before getInstance stores the instance.
            log.info(unnamed.z.l("") + bundle.getString(unnamed.z.l("")));
            // System.getProperty returns null for a property that is not set, and string
            // concatenation then logs the text "null".
            log.info(unnamed.z.l("")
                    + System.getProperty(unnamed.z.l("")));
        }

        // Locale.setDefault changes the default locale for the whole JVM. After it,
        // getLanguageCode and getDefaultLanguage report "en" whenever localeOverride is null, and
        // other code in the process is affected too. The bundle already opened keeps its locale.
        if (locale.toString().startsWith(unnamed.z.l(""))) {
            Locale.setDefault(Locale.ENGLISH);
        }

    }

    /**
     * Rewrites the matching resource files of the user's resource directory
     * with their non-ASCII characters escaped
     */
    private void convertResourceFiles() {
        // The directory is built the same way as in getAvailableCodes: Launcher.getUserHome() with
        // the unnamed.z.l result appended and no separator added here.
        File dname = new File(Launcher.getUserHome() + unnamed.z.l(""));

        // A missing directory is a normal case: nothing is converted, and construction goes on.
        if (! dname.exists()) {
            return;
        }
        // listFiles takes a snapshot of the directory. Files written by this loop are not part of
        // the array, so this run does not process them again.
        File[] files = dname.listFiles();
        for (int filecount = 0; filecount < files.length; filecount++) {
            String name = files[filecount].getName();
            // The suffix is fetched again for each file; its length is also used below to cut the
            // suffix from the name.
            String suffix = unnamed.z.l("");
            // Only the file name is lowercased before the test, so names with an upper-case ending
            // still match, provided the suffix itself is lower case. Subdirectories whose name
            // ends with the suffix also pass; reading them then fails and is logged.
            if (name.toLowerCase().endsWith(suffix)) {
                try {
                    // The charset name comes from unnamed.z.l. An unknown charset name throws
                    // UnsupportedEncodingException, which is an IOException, so the catch below
                    // logs it and the loop moves to the next file.
                    BufferedReader rdr = new BufferedReader(
                            new InputStreamReader(new FileInputStream(
                                    files[filecount]),
                                    unnamed.z.l("")));
                    // The file is read in chunks of up to 10240 characters. A 25000-character file
                    // needs at least three reads (10240, 10240, 4520), and each read may return
                    // fewer characters than that.
                    char[] text = new char[10240];
                    StringBuilder rc = new StringBuilder();
                    int len;
                    // read returns -1 at end of stream, which ends the loop. A read returning 0
                    // would also end it, but a blocking reader with a non-empty buffer does not
                    // return 0.
                    while ((len = rdr.read(text)) > 0) {
                        rc.append(text, 0, len);
                    }
                    // The reader is closed before escaping and writing start, so the input file is
                    // no longer open when the output file is replaced.
                    rdr.close();
                    // The whole text is escaped in memory; every character above 127 becomes an
                    // escape sequence, and a non-ASCII first character is dropped.
                    String ucode = escapeUnicode(rc.toString());
                    // Cuts the suffix by its length from the original, not lowercased, name, so
                    // the base name keeps its case. For example, with a 4-character suffix, a
                    // 12-character name keeps its first 8 characters before the new ending is
                    // appended.
                    String fname = name.substring(0, name.length()
                            - suffix.length())
                            + unnamed.z.l("");
                    // The output goes into the same directory as its source.
                    File file2 = new File(dname, fname);
                    // Any earlier copy is deleted first. The result of delete is not checked; if
                    // it fails, opening the stream below overwrites the file anyway.
                    if (file2.exists()) {
                        file2.delete();
                    }
                    // The output charset also comes from unnamed.z.l. After escaping, the text is
                    // plain ASCII plus whatever the escape strings contain.
                    BufferedWriter wrt = new BufferedWriter(
                            new OutputStreamWriter(new FileOutputStream(file2),
                                    unnamed.z.l("")));
                    wrt.write(ucode);
                    // close flushes the buffered text. A failure here is an IOException and is
                    // logged like the others.
                    wrt.close();
                } catch (IOException excp) {
                    // Only the file name is logged, not the exception itself, and the loop goes on
                    // with the next file.
                    log.error(unnamed.z.l("")
                            + name + unnamed.z.l(""));
                }
            }
        }
    }

    /**
     * Escapes every character above 0x7f as a hexadecimal sequence; a
     * non-ASCII first character is dropped
     * 
     * @param original
     *            The text to escape
     * @return The escaped text
     */
    public static String escapeUnicode(String original) {
        StringBuilder result;

        // Twice the input length is only a starting capacity. An escaped character takes more room
        // than that, so the builder grows as needed.
        result = new StringBuilder(original.length() * 2);
        for (int count = 0; count < original.length(); count++) {
            char c = original.charAt(count);
            // Only index 0 is checked: a non-ASCII first character, such as a U+FEFF byte-order
            // mark decoded from the file, is skipped entirely. The same character at any later
            // index is escaped instead.
            if (count == 0 && c > 127) {
                continue;
            }
            // Characters 0 to 127 are copied as they are; everything above 127 is escaped.
            if (c > 127) {
                int c2 = c;
                // The escape prefix comes first; the hexadecimal digits follow it.
                result.append(unnamed.z.l(""));
                // Integer.toString with radix 16 gives lower-case digits without leading zeros.
                // Because c is above 127 and a char is at most 0xffff, the result has 2, 3 or 4
                // digits: 'é' (0xe9) gives "e9", U+03A9 gives "3a9", and U+20AC gives "20ac".
                String escape = Integer.toString(c2, 16);
                // Two-digit values (0x80 to 0xff) get the first padding string in front of them.
                if (escape.length() == 2) {
                    escape = unnamed.z.l("") + escape;
                } else if (escape.length() == 3) {
                    escape = unnamed.z.l("") + escape;
                }
                // Each half of a surrogate pair is a char from 0xd800 to 0xdfff, so a character
                // outside the Basic Multilingual Plane becomes two separate four-digit escapes.
                result.append(escape);
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }

    /**
     * Gets the given string's associated mnemonic
     * 
     * @param key
     *            The key for the mnemonic
     * @return The mnemonic index, or -1
     */
    public int indexOfMnemonic(String key) {
        String str;
        int rc = -1;

        // bundle.getString throws MissingResourceException for an unknown key and
        // NullPointerException for a null key. Unlike getString in this class, this method does
        // not catch either.
        str = bundle.getString(key);
        // Only the first '&' counts. For "Save &As" the result is 5, and a value without '&' gives
        // -1.
        rc = str.indexOf('&');
        return rc;
    }

    /**
     * Gets the "official" language for the default locale
     * 
     * @return The language, as an alphabetic ISO-639 code
     */
    public String getDefaultLanguage() {
        // An empty language comes back from a default locale that has no language, such as
        // Locale.ROOT.
        String rc = Locale.getDefault().getLanguage();
        // trim also treats a language made only of spaces as missing, and then the fallback from
        // unnamed.z.l is used.
        if (rc.trim().length() < 1) {
            rc = unnamed.z.l("");
        }
        return rc;
    }

    /**
     * Convenience method to get the string that is associated with the
     * specified key and that is without a mnemonic
     * 
     * @param key
     *            The key
     * @return The string, or null if it is not found or empty
     */
    /** A hidden string as it stands in the code: returned unchanged. */
    public static String decode(String encoded) {
        // Returns the argument itself, so null in gives null out, and no lookup or conversion
        // takes place.
        return encoded;
    }

    /** The text for the key as the bundle holds it (mnemonic marker kept); null if it has none. */
    public String getString(String key) {
        // Returns the bundle text with any '&' marker kept, unlike get and
        // getStringWithoutMnemonic.
        try {
            return bundle.getString(key);
        } catch (MissingResourceException excp) {
            // A missing key is logged and then reported as null instead of an exception. A null
            // key still throws NullPointerException from the bundle.
            log.error(unnamed.z.l("") + key);
            return null;
        }
    }

    /**
     * Same result as getStringWithoutMnemonic: null for a missing or blank value, and otherwise
     * the text with its first '&' removed when the marker rule allows it.
     */
    public String get(String key) {
        return getStringWithoutMnemonic(key);
    }

    /**
     * Same contract as replace: every match is substituted, and any null argument leaves the
     * original as it is.
     */
    public String fill(String original, String search, String replacement) {
        return replace(original, search, replacement);
    }

    /**
     * A second name for replace, with identical null handling and substitution.
     */
    public String replaceToken(String original, String search, String replacement) {
        return replace(original, search, replacement);
    }

    public String getStringWithoutMnemonic(String key) {
        // str starts as null so that, after a missing key, the blank check below returns null.
        String str = null;
        try {
            str = bundle.getString(key);
        } catch (MissingResourceException excp) {
            // The missing key is logged and the method goes on with str still null.
            log.error(unnamed.z.l("") + key);
        }
        // A value made only of whitespace is treated like a missing key and returns null. A
        // non-blank value is returned untrimmed.
        if ((str == null) || (str.trim().length() == 0)) {
            str = null;
        } else {
            int index = -1;
            // Only the first '&' is looked for; any later '&' stays in the text.
            if ((index = str.indexOf('&')) >= 0) {
                // The marker is removed only when the text does not contain the string from this
                // unnamed.z.l call; otherwise the value is returned with its '&' intact.
                if (str.indexOf(unnamed.z.l("")) < 0) {
                    // Drops exactly the one '&' character: "&Open" becomes "Open", and "Save &As"
                    // becomes "Save As".
                    str = str.substring(0, index) + str.substring(index + 1);
                }
            }
        }
        return str;
    }

    /**
     * Convenience method to get the mnemonic character for a given resource
     * item
     * 
     * @param key
     *            The key to select the item
     * @exception MissingResourceException
     *                It the key string is not found
     * @exception NullPointerException
     *                If the key is null
     * @return The character, or 0 if the item has no mnemonic
     */
    public int getMnemonicChar(String key) {
        String value;
        int rc;

        // 0 is the result when the value has no '&'.
        rc = 0;
        // This lookup throws MissingResourceException for an unknown key, and indexOfMnemonic then
        // looks up the same key a second time.
        value = bundle.getString(key);
        // Adding 1 makes a missing '&' (-1) give 0 and moves a found '&' onto the character after
        // it. For "E&xit", the index is 1 and the offset is 2.
        int offset = indexOfMnemonic(key) + 1;
        // A value ending in '&' gives an offset equal to its length, and charAt then throws
        // StringIndexOutOfBoundsException.
        if (offset > 0) {
            // The upper-cased value is used, so "E&xit" yields 'X', which is 88 as an int.
            // toUpperCase follows the default locale's rules.
            rc = value.toUpperCase().charAt(offset);
        }
        return rc;
    }

    /**
     * Retrieve the two-character code for the current language
     * 
     * @return The two-character code
     */
    public String getLanguageCode() {
        String rc;

        // Without an override, the answer follows the JVM default locale. That locale may have
        // been switched to English by the constructor.
        if (localeOverride == null) {
            Locale locale = Locale.getDefault();
            rc = locale.getLanguage();
        } else {
            // The override is returned exactly as the settings gave it, with no check that it is a
            // two-letter code and no change of case.
            rc = localeOverride;
        }
        return rc;
    }

    /*
     * singleton administration
     */

    /**
     * Get an instance. Note that only one instance, for the application, is
     * created.
     * 
     * @return The instance
     */
    public static synchronized EncodedStrings getInstance() {
        // The whole method holds the class lock, so concurrent first calls cannot both construct
        // an instance.
        EncodedStrings rc = EncodedStrings.instance;
        if (rc == null) {
            // The constructor reads the settings, writes converted files and opens the bundle, all
            // while the lock is held. If it throws, the exception reaches the caller and instance
            // stays null.
            EncodedStrings.instance = new EncodedStrings();
            rc = EncodedStrings.instance;
        }
        return rc;
    }

    /**
     * Reads a map from two-character language codes to names; each line
     * holds the code in its first two characters and the name from the
     * fourth character on
     * 
     * @param fname
     *            The file to read
     * @return The map, empty or partial if reading fails
     */
    public Map loadLanguageMap(String fname) {
        // A new map on each call. Whatever was read before a failure is kept and returned.
        HashMap rc = new HashMap();
        try {
            // FileReader decodes with the platform default charset, so non-ASCII names depend on
            // where the program runs. A missing file throws FileNotFoundException, which the catch
            // below logs, and the map comes back empty.
            BufferedReader rdr = new BufferedReader(new FileReader(fname));
            // The inner try makes sure finally closes the reader even when a line breaks parsing.
            try {
                String line = null;
                while ((line = rdr.readLine()) != null) {
                    // The first two characters become the key, the character at index 2 is
                    // skipped, and the rest becomes the name: "de German" maps "de" to "German". A
                    // line shorter than 3 characters, such as an empty line, throws
                    // StringIndexOutOfBoundsException, which stops reading. A repeated code keeps
                    // the later line's name.
                    rc.put(line.substring(0, 2), line.substring(3));
                }
            } finally {
                // The reader is closed whether reading ended normally or with an exception.
                rdr.close();
            }
        } catch (Exception excp) {
            // Exception is caught broadly, so both I/O errors and short lines end up logged here.
            // The method returns normally, never null.
            log.error(unnamed.z.l(""), excp);
        }
        return rc;
    }

    public Map getLanguageMap() {
        // The map is loaded only while entries is null. loadLanguageMap never returns null, so
        // even an empty result from a failed read is cached, and the file is not read again. The
        // method is not synchronized.
        if (entries == null) {
            String pt1 = Launcher.getHomeRoot();
            // Unlike the language directory, this path puts FileDialogs.separator between the root
            // from Launcher.getHomeRoot() and the file name.
            String dname = pt1 + FileDialogs.separator + unnamed.z.l("");
            entries = loadLanguageMap(dname);
        }
        return entries;
    }

    public String getDefaultValue() {
        // getLanguageName returns this value when the current code has no entry in the map.
        return unnamed.z.l("");
    }
}
