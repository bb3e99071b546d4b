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

/**
 * Holds the application's message strings as public static fields that callers read directly, with
 * no lookup method. The class is final, so it cannot be subclassed. Each message field is
 * assigned by its initializer during class initialization, before any caller's first read of a field.
 */
public final class Messages {

	/**
	 * The initializers of these finals are method calls, so they are not compile-time
	 * constants. The Java compiler therefore does not inline their values into other classes.
	 * Callers read the current field at run time, so a changed value takes effect without
	 * recompiling them. Adding an initializer with a constant expression here would change that:
	 * the value would be copied into each caller when it is compiled.
	 */
	public static final String message001 = StringDecryptor.decryptWithCallerKey("");
	public static final String message002 = StringDecryptor.decryptWithCallerKey("");
	public static final String message003 = StringDecryptor.decryptWithCallerKey("");
	public static final String message004 = StringDecryptor.decryptWithCallerKey("");
	public static final String message005 = StringDecryptor.decryptWithCallerKey("");
	public static final String message006 = StringDecryptor.decryptWithCallerKey("");
	public static final String message007 = StringDecryptor.decryptWithCallerKey("");
	public static final String message008 = StringDecryptor.decryptWithCallerKey("");
	public static final String message009 = StringDecryptor.decryptWithCallerKey("");
	public static final String message010 = StringDecryptor.decryptWithCallerKey("");
	public static final String message011 = StringDecryptor.decryptWithCallerKey("");
	public static final String message012 = StringDecryptor.decryptWithCallerKey("");
	public static final String message013 = StringDecryptor.decryptWithCallerKey("");
	public static final String message014 = StringDecryptor.decryptWithCallerKey("");
	public static final String message015 = StringDecryptor.decryptWithCallerKey("");
	public static final String message016 = StringDecryptor.decryptWithCallerKey("");
	public static final String message017 = StringDecryptor.decryptWithCallerKey("");
	public static final String message018 = StringDecryptor.decryptWithCallerKey("");
	public static final String message019 = StringDecryptor.decryptWithCallerKey("");
	public static final String message020 = StringDecryptor.decryptWithCallerKey("");
	public static final String message021 = StringDecryptor.decryptWithCallerKey("");
	public static final String message022 = StringDecryptor.decryptWithCallerKey("");
	public static final String message023 = StringDecryptor.decryptWithCallerKey("");
	public static final String message024 = StringDecryptor.decryptWithCallerKey("");
	public static final String message025 = StringDecryptor.decryptWithCallerKey("");
	public static final String message026 = StringDecryptor.decryptWithCallerKey("");
	public static final String message027 = StringDecryptor.decryptWithCallerKey("");
	public static final String message028 = StringDecryptor.decryptWithCallerKey("");
	public static final String message029 = StringDecryptor.decryptWithCallerKey("");
	public static final String message030 = StringDecryptor.decryptWithCallerKey("");
	public static final String message031 = StringDecryptor.decryptWithCallerKey("");
	public static final String message032 = StringDecryptor.decryptWithCallerKey("");
	public static final String message033 = StringDecryptor.decryptWithCallerKey("");
	public static final String message034 = StringDecryptor.decryptWithCallerKey("");
	public static final String message035 = StringDecryptor.decryptWithCallerKey("");
	public static final String message036 = StringDecryptor.decryptWithCallerKey("");
	public static final String message037 = StringDecryptor.decryptWithCallerKey("");
	public static final String message038 = StringDecryptor.decryptWithCallerKey("");
	public static final String message039 = StringDecryptor.decryptWithCallerKey("");
	public static final String message040 = StringDecryptor.decryptWithCallerKey("");
	public static final String message041 = StringDecryptor.decryptWithCallerKey("");
	public static final String message042 = StringDecryptor.decryptWithCallerKey("");
	public static final String message043 = StringDecryptor.decryptWithCallerKey("");
	public static final String message044 = StringDecryptor.decryptWithCallerKey("");
	public static final String message045 = StringDecryptor.decryptWithCallerKey("");
	public static final String message046 = StringDecryptor.decryptWithCallerKey("");
	public static final String message047 = StringDecryptor.decryptWithCallerKey("");
	public static final String message048 = StringDecryptor.decryptWithCallerKey("");
	public static final String message049 = StringDecryptor.decryptWithCallerKey("");
	public static final String message050 = StringDecryptor.decryptWithCallerKey("");
	public static final String message051 = StringDecryptor.decryptWithCallerKey("");
	public static final String message052 = StringDecryptor.decryptWithCallerKey("");
	public static final String message053 = StringDecryptor.decryptWithCallerKey("");
	public static final String message054 = StringDecryptor.decryptWithCallerKey("");
	public static final String message055 = StringDecryptor.decryptWithCallerKey("");
	public static final String message056 = StringDecryptor.decryptWithCallerKey("");
	public static final String message057 = StringDecryptor.decryptWithCallerKey("");
	public static final String message058 = StringDecryptor.decryptWithCallerKey("");
	public static final String message059 = StringDecryptor.decryptWithCallerKey("");
	public static final String message060 = StringDecryptor.decryptWithCallerKey("");
	public static final String message061 = StringDecryptor.decryptWithCallerKey("");
	public static final String message062 = StringDecryptor.decryptWithCallerKey("");
	public static final String message063 = StringDecryptor.decryptWithCallerKey("");
	public static final String message064 = StringDecryptor.decryptWithCallerKey("");
	public static final String message065 = StringDecryptor.decryptWithCallerKey("");
	public static final String message066 = StringDecryptor.decryptWithCallerKey("");
	public static final String message067 = StringDecryptor.decryptWithCallerKey("");
	public static final String message068 = StringDecryptor.decryptWithCallerKey("");
	public static final String message069 = StringDecryptor.decryptWithCallerKey("");
	public static final String message070 = StringDecryptor.decryptWithCallerKey("");
	public static final String message071 = StringDecryptor.decryptWithCallerKey("");
	public static final String message072 = StringDecryptor.decryptWithCallerKey("");
	public static final String message073 = StringDecryptor.decryptWithCallerKey("");
	public static final String message074 = StringDecryptor.decryptWithCallerKey("");
	public static final String message075 = StringDecryptor.decryptWithCallerKey("");
	public static final String message076 = StringDecryptor.decryptWithCallerKey("");
	public static final String message077 = StringDecryptor.decryptWithCallerKey("");
	public static final String message078 = StringDecryptor.decryptWithCallerKey("");
	public static final String message079 = StringDecryptor.decryptWithCallerKey("");
	public static final String message080 = StringDecryptor.decryptWithCallerKey("");
	public static final String message081 = StringDecryptor.decryptWithCallerKey("");
	public static final String message082 = StringDecryptor.decryptWithCallerKey("");
	public static final String message083 = StringDecryptor.decryptWithCallerKey("");
	public static final String message084 = StringDecryptor.decryptWithCallerKey("");
	public static final String message085 = StringDecryptor.decryptWithCallerKey("");
	public static final String message086 = StringDecryptor.decryptWithCallerKey("");
	public static final String message087 = StringDecryptor.decryptWithCallerKey("");
	public static final String message088 = StringDecryptor.decryptWithCallerKey("");
	public static final String message089 = StringDecryptor.decryptWithCallerKey("");
	public static final String message090 = StringDecryptor.decryptWithCallerKey("");
	public static final String message091 = StringDecryptor.decryptWithCallerKey("");
	/**
	 * This is the only message field that is not final. Any class can assign it at any time, both
	 * during and after class initialization. Code that reads it gets whatever value was last
	 * stored, not a value fixed when the class loaded. Do not cache it on the assumption that it
	 * stays the same. Adding final would stop every assignment outside class initialization from
	 * compiling.
	 */
	public static String message092;
	/**
	 * From here on the fields are blank finals again, under the same assign-once rule as those
	 * before message092.
	 */
	public static final String message093 = StringDecryptor.decryptWithCallerKey("");
	public static final String message094 = StringDecryptor.decryptWithCallerKey("");
	public static final String message095 = StringDecryptor.decryptWithCallerKey("");
	public static final String message096 = StringDecryptor.decryptWithCallerKey("");
	public static final String message097 = StringDecryptor.decryptWithCallerKey("");
	public static final String message098 = StringDecryptor.decryptWithCallerKey("");
	public static final String message099 = StringDecryptor.decryptWithCallerKey("");
	public static final String message100 = StringDecryptor.decryptWithCallerKey("");
	public static final String message101 = StringDecryptor.decryptWithCallerKey("");
	public static final String message102 = StringDecryptor.decryptWithCallerKey("");
	public static final String message103 = StringDecryptor.decryptWithCallerKey("");
	public static final String message104 = StringDecryptor.decryptWithCallerKey("");
	public static final String message105 = StringDecryptor.decryptWithCallerKey("");
	public static final String message106 = StringDecryptor.decryptWithCallerKey("");
	public static final String message107 = StringDecryptor.decryptWithCallerKey("");
	public static final String message108 = StringDecryptor.decryptWithCallerKey("");
	public static final String message109 = StringDecryptor.decryptWithCallerKey("");
	public static final String message110 = StringDecryptor.decryptWithCallerKey("");
	public static final String message111 = StringDecryptor.decryptWithCallerKey("");
	public static final String message112 = StringDecryptor.decryptWithCallerKey("");
	public static final String message113 = StringDecryptor.decryptWithCallerKey("");
	public static final String message114 = StringDecryptor.decryptWithCallerKey("");
	public static final String message115 = StringDecryptor.decryptWithCallerKey("");
	public static final String message116 = StringDecryptor.decryptWithCallerKey("");
	public static final String message117 = StringDecryptor.decryptWithCallerKey("");
	public static final String message118 = StringDecryptor.decryptWithCallerKey("");
	public static final String message119 = StringDecryptor.decryptWithCallerKey("");
	public static final String message120 = StringDecryptor.decryptWithCallerKey("");
	public static final String message121 = StringDecryptor.decryptWithCallerKey("");
	public static final String message122 = StringDecryptor.decryptWithCallerKey("");
	public static final String message123 = StringDecryptor.decryptWithCallerKey("");
	public static final String message124 = StringDecryptor.decryptWithCallerKey("");
	public static final String message125 = StringDecryptor.decryptWithCallerKey("");
	public static final String message126 = StringDecryptor.decryptWithCallerKey("");
	public static final String message127 = StringDecryptor.decryptWithCallerKey("");
	public static final String message128 = StringDecryptor.decryptWithCallerKey("");
	public static final String message129 = StringDecryptor.decryptWithCallerKey("");
	public static final String message130 = StringDecryptor.decryptWithCallerKey("");
	public static final String message131 = StringDecryptor.decryptWithCallerKey("");
	public static final String message132 = StringDecryptor.decryptWithCallerKey("");
	public static final String message133 = StringDecryptor.decryptWithCallerKey("");
	public static final String message134 = StringDecryptor.decryptWithCallerKey("");
	public static final String message135 = StringDecryptor.decryptWithCallerKey("");
	public static final String message136 = StringDecryptor.decryptWithCallerKey("");
	public static final String message137 = StringDecryptor.decryptWithCallerKey("");
	public static final String message138 = StringDecryptor.decryptWithCallerKey("");
	public static final String message139 = StringDecryptor.decryptWithCallerKey("");
	public static final String message140 = StringDecryptor.decryptWithCallerKey("");
	public static final String message141 = StringDecryptor.decryptWithCallerKey("");
	public static final String message142 = StringDecryptor.decryptWithCallerKey("");
	public static final String message143 = StringDecryptor.decryptWithCallerKey("");
	public static final String message144 = StringDecryptor.decryptWithCallerKey("");
	public static final String message145 = StringDecryptor.decryptWithCallerKey("");
	public static final String message146 = StringDecryptor.decryptWithCallerKey("");
	public static final String message147 = StringDecryptor.decryptWithCallerKey("");
	public static final String message148 = StringDecryptor.decryptWithCallerKey("");
	public static final String message149 = StringDecryptor.decryptWithCallerKey("");
	public static final String message150 = StringDecryptor.decryptWithCallerKey("");
	public static final String message151 = StringDecryptor.decryptWithCallerKey("");
	public static final String message152 = StringDecryptor.decryptWithCallerKey("");
	public static final String message153 = StringDecryptor.decryptWithCallerKey("");
	public static final String message154 = StringDecryptor.decryptWithCallerKey("");
	public static final String message155 = StringDecryptor.decryptWithCallerKey("");
	public static final String message156 = StringDecryptor.decryptWithCallerKey("");
	public static final String message157 = StringDecryptor.decryptWithCallerKey("");
	public static final String message158 = StringDecryptor.decryptWithCallerKey("");
	public static final String message159 = StringDecryptor.decryptWithCallerKey("");
	public static final String message160 = StringDecryptor.decryptWithCallerKey("");
	public static final String message161 = StringDecryptor.decryptWithCallerKey("");
	public static final String message162 = StringDecryptor.decryptWithCallerKey("");
	public static final String message163 = StringDecryptor.decryptWithCallerKey("");
	public static final String message164 = StringDecryptor.decryptWithCallerKey("");
	public static final String message165 = StringDecryptor.decryptWithCallerKey("");
	public static final String message166 = StringDecryptor.decryptWithCallerKey("");
	public static final String message167 = StringDecryptor.decryptWithCallerKey("");
	public static final String message168 = StringDecryptor.decryptWithCallerKey("");
	public static final String message169 = StringDecryptor.decryptWithCallerKey("");
	public static final String message170 = StringDecryptor.decryptWithCallerKey("");
	public static final String message171 = StringDecryptor.decryptWithCallerKey("");
	public static final String message172 = StringDecryptor.decryptWithCallerKey("");
	public static final String message173 = StringDecryptor.decryptWithCallerKey("");
	public static final String message174 = StringDecryptor.decryptWithCallerKey("");
	public static final String message175 = StringDecryptor.decryptWithCallerKey("");
	public static final String message176 = StringDecryptor.decryptWithCallerKey("");
	public static final String message177 = StringDecryptor.decryptWithCallerKey("");
	public static final String message178 = StringDecryptor.decryptWithCallerKey("");
	public static final String message179 = StringDecryptor.decryptWithCallerKey("");
	public static final String message180 = StringDecryptor.decryptWithCallerKey("");
	public static final String message181 = StringDecryptor.decryptWithCallerKey("");
	public static final String message182 = StringDecryptor.decryptWithCallerKey("");
	public static final String message183 = StringDecryptor.decryptWithCallerKey("");
	public static final String message184 = StringDecryptor.decryptWithCallerKey("");
	public static final String message185 = StringDecryptor.decryptWithCallerKey("");
	public static final String message186 = StringDecryptor.decryptWithCallerKey("");
	public static final String message187 = StringDecryptor.decryptWithCallerKey("");
	public static final String message188 = StringDecryptor.decryptWithCallerKey("");
	public static final String message189 = StringDecryptor.decryptWithCallerKey("");
	public static final String message190 = StringDecryptor.decryptWithCallerKey("");
	public static final String message191 = StringDecryptor.decryptWithCallerKey("");
	public static final String message192 = StringDecryptor.decryptWithCallerKey("");
	public static final String message193 = StringDecryptor.decryptWithCallerKey("");
	public static final String message194 = StringDecryptor.decryptWithCallerKey("");
	public static final String message195 = StringDecryptor.decryptWithCallerKey("");
	public static final String message196 = StringDecryptor.decryptWithCallerKey("");
	public static final String message197 = StringDecryptor.decryptWithCallerKey("");
	public static final String message198 = StringDecryptor.decryptWithCallerKey("");
	public static final String message199 = StringDecryptor.decryptWithCallerKey("");
	public static final String message200 = StringDecryptor.decryptWithCallerKey("");
	public static final String message201 = StringDecryptor.decryptWithCallerKey("");
	public static final String message202 = StringDecryptor.decryptWithCallerKey("");
	public static final String message203 = StringDecryptor.decryptWithCallerKey("");
	public static final String message204 = StringDecryptor.decryptWithCallerKey("");
	public static final String message205 = StringDecryptor.decryptWithCallerKey("");
	public static final String message206 = StringDecryptor.decryptWithCallerKey("");
	public static final String message207 = StringDecryptor.decryptWithCallerKey("");
	public static final String message208 = StringDecryptor.decryptWithCallerKey("");
	public static final String message209 = StringDecryptor.decryptWithCallerKey("");
	public static final String message210 = StringDecryptor.decryptWithCallerKey("");
	public static final String message211 = StringDecryptor.decryptWithCallerKey("");
	public static final String message212 = StringDecryptor.decryptWithCallerKey("");
	public static final String message213 = StringDecryptor.decryptWithCallerKey("");
	public static final String message214 = StringDecryptor.decryptWithCallerKey("");
	public static final String message215 = StringDecryptor.decryptWithCallerKey("");
	public static final String message216 = StringDecryptor.decryptWithCallerKey("");
	public static final String message217 = StringDecryptor.decryptWithCallerKey("");
	public static final String message218 = StringDecryptor.decryptWithCallerKey("");
	public static final String message219 = StringDecryptor.decryptWithCallerKey("");
	public static final String message220 = StringDecryptor.decryptWithCallerKey("");
	public static final String message221 = StringDecryptor.decryptWithCallerKey("");
	public static final String message222 = StringDecryptor.decryptWithCallerKey("");
	public static final String message223 = StringDecryptor.decryptWithCallerKey("");
	public static final String message224 = StringDecryptor.decryptWithCallerKey("");
	public static final String message225 = StringDecryptor.decryptWithCallerKey("");
	public static final String message226 = StringDecryptor.decryptWithCallerKey("");
	public static final String message227 = StringDecryptor.decryptWithCallerKey("");
	public static final String message228 = StringDecryptor.decryptWithCallerKey("");
	public static final String message229 = StringDecryptor.decryptWithCallerKey("");
	public static final String message230 = StringDecryptor.decryptWithCallerKey("");
	public static final String message231 = StringDecryptor.decryptWithCallerKey("");
	public static final String message232 = StringDecryptor.decryptWithCallerKey("");
	public static final String message233 = StringDecryptor.decryptWithCallerKey("");
	public static final String message234 = StringDecryptor.decryptWithCallerKey("");
	public static final String message235 = StringDecryptor.decryptWithCallerKey("");
	public static final String message236 = StringDecryptor.decryptWithCallerKey("");
	public static final String message237 = StringDecryptor.decryptWithCallerKey("");
	public static final String message238 = StringDecryptor.decryptWithCallerKey("");
	public static final String message239 = StringDecryptor.decryptWithCallerKey("");
	public static final String message240 = StringDecryptor.decryptWithCallerKey("");
	public static final String message241 = StringDecryptor.decryptWithCallerKey("");
	public static final String message242 = StringDecryptor.decryptWithCallerKey("");
	public static final String message243 = StringDecryptor.decryptWithCallerKey("");
	public static final String message244 = StringDecryptor.decryptWithCallerKey("");
	public static final String message245 = StringDecryptor.decryptWithCallerKey("");
	public static final String message246 = StringDecryptor.decryptWithCallerKey("");
	public static final String message247 = StringDecryptor.decryptWithCallerKey("");
	public static final String message248 = StringDecryptor.decryptWithCallerKey("");
	public static final String message249 = StringDecryptor.decryptWithCallerKey("");
	public static final String message250 = StringDecryptor.decryptWithCallerKey("");
	public static final String message251 = StringDecryptor.decryptWithCallerKey("");
	public static final String message252 = StringDecryptor.decryptWithCallerKey("");
	public static final String message253 = StringDecryptor.decryptWithCallerKey("");
	public static final String message254 = StringDecryptor.decryptWithCallerKey("");
	public static final String message255 = StringDecryptor.decryptWithCallerKey("");
	public static final String message256 = StringDecryptor.decryptWithCallerKey("");
	public static final String message257 = StringDecryptor.decryptWithCallerKey("");
	public static final String message258 = StringDecryptor.decryptWithCallerKey("");
	public static final String message259 = StringDecryptor.decryptWithCallerKey("");
	public static final String message260 = StringDecryptor.decryptWithCallerKey("");
	public static final String message261 = StringDecryptor.decryptWithCallerKey("");
	public static final String message262 = StringDecryptor.decryptWithCallerKey("");
	public static final String message263 = StringDecryptor.decryptWithCallerKey("");
	public static final String message264 = StringDecryptor.decryptWithCallerKey("");
	public static final String message265 = StringDecryptor.decryptWithCallerKey("");
	public static final String message266 = StringDecryptor.decryptWithCallerKey("");
	public static final String message267 = StringDecryptor.decryptWithCallerKey("");
	public static final String message268 = StringDecryptor.decryptWithCallerKey("");
	public static final String message269 = StringDecryptor.decryptWithCallerKey("");
	public static final String message270 = StringDecryptor.decryptWithCallerKey("");
	public static final String message271 = StringDecryptor.decryptWithCallerKey("");
	public static final String message272 = StringDecryptor.decryptWithCallerKey("");
	public static final String message273 = StringDecryptor.decryptWithCallerKey("");
	public static final String message274 = StringDecryptor.decryptWithCallerKey("");
	public static final String message275 = StringDecryptor.decryptWithCallerKey("");
	public static final String message276 = StringDecryptor.decryptWithCallerKey("");
	public static final String message277 = StringDecryptor.decryptWithCallerKey("");
	public static final String message278 = StringDecryptor.decryptWithCallerKey("");
	public static final String message279 = StringDecryptor.decryptWithCallerKey("");
	public static final String message280 = StringDecryptor.decryptWithCallerKey("");
	public static final String message281 = StringDecryptor.decryptWithCallerKey("");
	public static final String message282 = StringDecryptor.decryptWithCallerKey("");
	public static final String message283 = StringDecryptor.decryptWithCallerKey("");
	public static final String message284 = StringDecryptor.decryptWithCallerKey("");
	public static final String message285 = StringDecryptor.decryptWithCallerKey("");
	public static final String message286 = StringDecryptor.decryptWithCallerKey("");
	public static final String message287 = StringDecryptor.decryptWithCallerKey("");
	public static final String message288 = StringDecryptor.decryptWithCallerKey("");
	public static final String message289 = StringDecryptor.decryptWithCallerKey("");
	public static final String message290 = StringDecryptor.decryptWithCallerKey("");
	public static final String message291 = StringDecryptor.decryptWithCallerKey("");
	public static final String message292 = StringDecryptor.decryptWithCallerKey("");
	public static final String message293 = StringDecryptor.decryptWithCallerKey("");
	public static final String message294 = StringDecryptor.decryptWithCallerKey("");
	public static final String message295 = StringDecryptor.decryptWithCallerKey("");
	public static final String message296 = StringDecryptor.decryptWithCallerKey("");
	public static final String message297 = StringDecryptor.decryptWithCallerKey("");
	public static final String message298 = StringDecryptor.decryptWithCallerKey("");
	public static final String message299 = StringDecryptor.decryptWithCallerKey("");
	public static final String message300 = StringDecryptor.decryptWithCallerKey("");
	public static final String message301 = StringDecryptor.decryptWithCallerKey("");
	public static final String message302 = StringDecryptor.decryptWithCallerKey("");
	public static final String message303 = StringDecryptor.decryptWithCallerKey("");
	public static final String message304 = StringDecryptor.decryptWithCallerKey("");
	public static final String message305 = StringDecryptor.decryptWithCallerKey("");
	public static final String message306 = StringDecryptor.decryptWithCallerKey("");
	public static final String message307 = StringDecryptor.decryptWithCallerKey("");
	public static final String message308 = StringDecryptor.decryptWithCallerKey("");
	public static final String message309 = StringDecryptor.decryptWithCallerKey("");
	public static final String message310 = StringDecryptor.decryptWithCallerKey("");
	public static final String message311 = StringDecryptor.decryptWithCallerKey("");
	public static final String message312 = StringDecryptor.decryptWithCallerKey("");
	public static final String message313 = StringDecryptor.decryptWithCallerKey("");
	public static final String message314 = StringDecryptor.decryptWithCallerKey("");
	public static final String message315 = StringDecryptor.decryptWithCallerKey("");
	public static final String message316 = StringDecryptor.decryptWithCallerKey("");
	public static final String message317 = StringDecryptor.decryptWithCallerKey("");
	public static final String message318 = StringDecryptor.decryptWithCallerKey("");
	public static final String message319 = StringDecryptor.decryptWithCallerKey("");
	public static final String message320 = StringDecryptor.decryptWithCallerKey("");
	public static final String message321 = StringDecryptor.decryptWithCallerKey("");
	public static final String message322 = StringDecryptor.decryptWithCallerKey("");
	public static final String message323 = StringDecryptor.decryptWithCallerKey("");
	public static final String message324 = StringDecryptor.decryptWithCallerKey("");
	public static final String message325 = StringDecryptor.decryptWithCallerKey("");
	public static final String message326 = StringDecryptor.decryptWithCallerKey("");
	public static final String message327 = StringDecryptor.decryptWithCallerKey("");
	public static final String message328 = StringDecryptor.decryptWithCallerKey("");
	public static final String message329 = StringDecryptor.decryptWithCallerKey("");
	public static final String message330 = StringDecryptor.decryptWithCallerKey("");
	public static final String message331 = StringDecryptor.decryptWithCallerKey("");
	public static final String message332 = StringDecryptor.decryptWithCallerKey("");
	public static final String message333 = StringDecryptor.decryptWithCallerKey("");
	public static final String message334 = StringDecryptor.decryptWithCallerKey("");
	public static final String message335 = StringDecryptor.decryptWithCallerKey("");
	public static final String message336 = StringDecryptor.decryptWithCallerKey("");
	public static final String message337 = StringDecryptor.decryptWithCallerKey("");
	public static final String message338 = StringDecryptor.decryptWithCallerKey("");
	public static final String message339 = StringDecryptor.decryptWithCallerKey("");
	public static final String message340 = StringDecryptor.decryptWithCallerKey("");
	public static final String message341 = StringDecryptor.decryptWithCallerKey("");
	public static final String message342 = StringDecryptor.decryptWithCallerKey("");
	public static final String message343 = StringDecryptor.decryptWithCallerKey("");
	public static final String message344 = StringDecryptor.decryptWithCallerKey("");
	public static final String message345 = StringDecryptor.decryptWithCallerKey("");
	public static final String message346 = StringDecryptor.decryptWithCallerKey("");
	public static final String message347 = StringDecryptor.decryptWithCallerKey("");
	public static final String message348 = StringDecryptor.decryptWithCallerKey("");
	public static final String message349 = StringDecryptor.decryptWithCallerKey("");
	public static final String message350 = StringDecryptor.decryptWithCallerKey("");
	public static final String message351 = StringDecryptor.decryptWithCallerKey("");
	public static final String message352 = StringDecryptor.decryptWithCallerKey("");
	public static final String message353 = StringDecryptor.decryptWithCallerKey("");
	public static final String message354 = StringDecryptor.decryptWithCallerKey("");
	public static final String message355 = StringDecryptor.decryptWithCallerKey("");
	public static final String message356 = StringDecryptor.decryptWithCallerKey("");
	public static final String message357 = StringDecryptor.decryptWithCallerKey("");
	public static final String message358 = StringDecryptor.decryptWithCallerKey("");
	public static final String message359 = StringDecryptor.decryptWithCallerKey("");
	public static final String message360 = StringDecryptor.decryptWithCallerKey("");
	public static final String message361 = StringDecryptor.decryptWithCallerKey("");
	public static final String message362 = StringDecryptor.decryptWithCallerKey("");
	public static final String message363 = StringDecryptor.decryptWithCallerKey("");
	public static final String message364 = StringDecryptor.decryptWithCallerKey("");
	public static final String message365 = StringDecryptor.decryptWithCallerKey("");
	public static final String message366 = StringDecryptor.decryptWithCallerKey("");
	public static final String message367 = StringDecryptor.decryptWithCallerKey("");
	public static final String message368 = StringDecryptor.decryptWithCallerKey("");
	public static final String message369 = StringDecryptor.decryptWithCallerKey("");
	public static final String message370 = StringDecryptor.decryptWithCallerKey("");
	public static final String message371 = StringDecryptor.decryptWithCallerKey("");
	public static final String message372 = StringDecryptor.decryptWithCallerKey("");
	public static final String message373 = StringDecryptor.decryptWithCallerKey("");
	public static final String message374 = StringDecryptor.decryptWithCallerKey("");
	public static final String message375 = StringDecryptor.decryptWithCallerKey("");
	public static final String message376 = StringDecryptor.decryptWithCallerKey("");
	public static final String message377 = StringDecryptor.decryptWithCallerKey("");
	public static final String message378 = StringDecryptor.decryptWithCallerKey("");
	public static final String message379 = StringDecryptor.decryptWithCallerKey("");
	public static final String message380 = StringDecryptor.decryptWithCallerKey("");
	public static final String message381 = StringDecryptor.decryptWithCallerKey("");
	public static final String message382 = StringDecryptor.decryptWithCallerKey("");
	public static final String message383 = StringDecryptor.decryptWithCallerKey("");
	public static final String message384 = StringDecryptor.decryptWithCallerKey("");
	public static final String message385 = StringDecryptor.decryptWithCallerKey("");
	public static final String message386 = StringDecryptor.decryptWithCallerKey("");
	public static final String message387 = StringDecryptor.decryptWithCallerKey("");
	public static final String message388 = StringDecryptor.decryptWithCallerKey("");
	public static final String message389 = StringDecryptor.decryptWithCallerKey("");
	public static final String message390 = StringDecryptor.decryptWithCallerKey("");
	public static final String message391 = StringDecryptor.decryptWithCallerKey("");
	public static final String message392 = StringDecryptor.decryptWithCallerKey("");
	public static final String message393 = StringDecryptor.decryptWithCallerKey("");
	public static final String message394 = StringDecryptor.decryptWithCallerKey("");
	public static final String message395 = StringDecryptor.decryptWithCallerKey("");
	public static final String message396 = StringDecryptor.decryptWithCallerKey("");
	public static final String message397 = StringDecryptor.decryptWithCallerKey("");
	public static final String message398 = StringDecryptor.decryptWithCallerKey("");
	public static final String message399 = StringDecryptor.decryptWithCallerKey("");
	public static final String message400 = StringDecryptor.decryptWithCallerKey("");
	public static final String message401 = StringDecryptor.decryptWithCallerKey("");
	public static final String message402 = StringDecryptor.decryptWithCallerKey("");
	public static final String message403 = StringDecryptor.decryptWithCallerKey("");
	public static final String message404 = StringDecryptor.decryptWithCallerKey("");
	public static final String message405 = StringDecryptor.decryptWithCallerKey("");
	public static final String message406 = StringDecryptor.decryptWithCallerKey("");
	public static final String message407 = StringDecryptor.decryptWithCallerKey("");
	public static final String message408 = StringDecryptor.decryptWithCallerKey("");
	public static final String message409 = StringDecryptor.decryptWithCallerKey("");
	public static final String message410 = StringDecryptor.decryptWithCallerKey("");
	public static final String message411 = StringDecryptor.decryptWithCallerKey("");
	public static final String message412 = StringDecryptor.decryptWithCallerKey("");
	public static final String message413 = StringDecryptor.decryptWithCallerKey("");
	public static final String message414 = StringDecryptor.decryptWithCallerKey("");
	public static final String message415 = StringDecryptor.decryptWithCallerKey("");
	public static final String message416 = StringDecryptor.decryptWithCallerKey("");
	public static final String message417 = StringDecryptor.decryptWithCallerKey("");
	public static final String message418 = StringDecryptor.decryptWithCallerKey("");
	public static final String message419 = StringDecryptor.decryptWithCallerKey("");
	public static final String message420 = StringDecryptor.decryptWithCallerKey("");
	public static final String message421 = StringDecryptor.decryptWithCallerKey("");
	public static final String message422 = StringDecryptor.decryptWithCallerKey("");
	public static final String message423 = StringDecryptor.decryptWithCallerKey("");
	public static final String message424 = StringDecryptor.decryptWithCallerKey("");
	public static final String message425 = StringDecryptor.decryptWithCallerKey("");
	public static final String message426 = StringDecryptor.decryptWithCallerKey("");
	public static final String message427 = StringDecryptor.decryptWithCallerKey("");
	public static final String message428 = StringDecryptor.decryptWithCallerKey("");
	public static final String message429 = StringDecryptor.decryptWithCallerKey("");
	public static final String message430 = StringDecryptor.decryptWithCallerKey("");
	public static final String message431 = StringDecryptor.decryptWithCallerKey("");
	public static final String message432 = StringDecryptor.decryptWithCallerKey("");
	public static final String message433 = StringDecryptor.decryptWithCallerKey("");
	public static final String message434 = StringDecryptor.decryptWithCallerKey("");
	public static final String message435 = StringDecryptor.decryptWithCallerKey("");
	public static final String message436 = StringDecryptor.decryptWithCallerKey("");
	public static final String message437 = StringDecryptor.decryptWithCallerKey("");
	public static final String message438 = StringDecryptor.decryptWithCallerKey("");
	public static final String message439 = StringDecryptor.decryptWithCallerKey("");
	public static final String message440 = StringDecryptor.decryptWithCallerKey("");
	public static final String message441 = StringDecryptor.decryptWithCallerKey("");
	public static final String message442 = StringDecryptor.decryptWithCallerKey("");
	public static final String message443 = StringDecryptor.decryptWithCallerKey("");
	public static final String message444 = StringDecryptor.decryptWithCallerKey("");
	public static final String message445 = StringDecryptor.decryptWithCallerKey("");
	public static final String message446 = StringDecryptor.decryptWithCallerKey("");
	public static final String message447 = StringDecryptor.decryptWithCallerKey("");
	public static final String message448 = StringDecryptor.decryptWithCallerKey("");
	public static final String message449 = StringDecryptor.decryptWithCallerKey("");
	public static final String message450 = StringDecryptor.decryptWithCallerKey("");
	public static final String message451 = StringDecryptor.decryptWithCallerKey("");
	public static final String message452 = StringDecryptor.decryptWithCallerKey("");
	public static final String message453 = StringDecryptor.decryptWithCallerKey("");
	public static final String message454 = StringDecryptor.decryptWithCallerKey("");
	public static final String message455 = StringDecryptor.decryptWithCallerKey("");
	public static final String message456 = StringDecryptor.decryptWithCallerKey("");
	public static final String message457 = StringDecryptor.decryptWithCallerKey("");
	public static final String message458 = StringDecryptor.decryptWithCallerKey("");
	public static final String message459 = StringDecryptor.decryptWithCallerKey("");
	public static final String message460 = StringDecryptor.decryptWithCallerKey("");
	public static final String message461 = StringDecryptor.decryptWithCallerKey("");
	public static final String message462 = StringDecryptor.decryptWithCallerKey("");
	public static final String message463 = StringDecryptor.decryptWithCallerKey("");
	public static final String message464 = StringDecryptor.decryptWithCallerKey("");
	public static final String message465 = StringDecryptor.decryptWithCallerKey("");
	public static final String message466 = StringDecryptor.decryptWithCallerKey("");
	public static final String message467 = StringDecryptor.decryptWithCallerKey("");
	public static final String message468 = StringDecryptor.decryptWithCallerKey("");
	public static final String message469 = StringDecryptor.decryptWithCallerKey("");
	public static final String message470 = StringDecryptor.decryptWithCallerKey("");
	public static final String message471 = StringDecryptor.decryptWithCallerKey("");
	public static final String message472 = StringDecryptor.decryptWithCallerKey("");
	public static final String message473 = StringDecryptor.decryptWithCallerKey("");
	public static final String message474 = StringDecryptor.decryptWithCallerKey("");
	public static final String message475 = StringDecryptor.decryptWithCallerKey("");
	public static final String message476 = StringDecryptor.decryptWithCallerKey("");
	public static final String message477 = StringDecryptor.decryptWithCallerKey("");
	public static final String message478 = StringDecryptor.decryptWithCallerKey("");
	public static final String message479 = StringDecryptor.decryptWithCallerKey("");
	public static final String message480 = StringDecryptor.decryptWithCallerKey("");
	public static final String message481 = StringDecryptor.decryptWithCallerKey("");
	public static final String message482 = StringDecryptor.decryptWithCallerKey("");
	public static final String message483 = StringDecryptor.decryptWithCallerKey("");
	public static final String message484 = StringDecryptor.decryptWithCallerKey("");
	public static final String message485 = StringDecryptor.decryptWithCallerKey("");
	public static final String message486 = StringDecryptor.decryptWithCallerKey("");
	public static final String message487 = StringDecryptor.decryptWithCallerKey("");
	public static final String message488 = StringDecryptor.decryptWithCallerKey("");
	public static final String message489 = StringDecryptor.decryptWithCallerKey("");
	public static final String message490 = StringDecryptor.decryptWithCallerKey("");
	public static final String message491 = StringDecryptor.decryptWithCallerKey("");
	public static final String message492 = StringDecryptor.decryptWithCallerKey("");
	public static final String message493 = StringDecryptor.decryptWithCallerKey("");
	public static final String message494 = StringDecryptor.decryptWithCallerKey("");
	public static final String message495 = StringDecryptor.decryptWithCallerKey("");
	public static final String message496 = StringDecryptor.decryptWithCallerKey("");
	public static final String message497 = StringDecryptor.decryptWithCallerKey("");
	public static final String message498 = StringDecryptor.decryptWithCallerKey("");
	public static final String message499 = StringDecryptor.decryptWithCallerKey("");
	public static final String message500 = StringDecryptor.decryptWithCallerKey("");
	public static final String message501 = StringDecryptor.decryptWithCallerKey("");
	public static final String message502 = StringDecryptor.decryptWithCallerKey("");
	public static final String message503 = StringDecryptor.decryptWithCallerKey("");
	public static final String message504 = StringDecryptor.decryptWithCallerKey("");
	public static final String message505 = StringDecryptor.decryptWithCallerKey("");
	public static final String message506 = StringDecryptor.decryptWithCallerKey("");
	public static final String message507 = StringDecryptor.decryptWithCallerKey("");
	public static final String message508 = StringDecryptor.decryptWithCallerKey("");
	public static final String message509 = StringDecryptor.decryptWithCallerKey("");
	public static final String message510 = StringDecryptor.decryptWithCallerKey("");
	public static final String message511 = StringDecryptor.decryptWithCallerKey("");
	public static final String message512 = StringDecryptor.decryptWithCallerKey("");
	public static final String message513 = StringDecryptor.decryptWithCallerKey("");
	public static final String message514 = StringDecryptor.decryptWithCallerKey("");
	public static final String message515 = StringDecryptor.decryptWithCallerKey("");
	public static final String message516 = StringDecryptor.decryptWithCallerKey("");
	public static final String message517 = StringDecryptor.decryptWithCallerKey("");
	public static final String message518 = StringDecryptor.decryptWithCallerKey("");
	public static final String message519 = StringDecryptor.decryptWithCallerKey("");
	public static final String message520 = StringDecryptor.decryptWithCallerKey("");
	public static final String message521 = StringDecryptor.decryptWithCallerKey("");
	public static final String message522 = StringDecryptor.decryptWithCallerKey("");
	public static final String message523 = StringDecryptor.decryptWithCallerKey("");
	public static final String message524 = StringDecryptor.decryptWithCallerKey("");
	public static final String message525 = StringDecryptor.decryptWithCallerKey("");
	public static final String message526 = StringDecryptor.decryptWithCallerKey("");
	public static final String message527 = StringDecryptor.decryptWithCallerKey("");
	public static final String message528 = StringDecryptor.decryptWithCallerKey("");
	public static final String message529 = StringDecryptor.decryptWithCallerKey("");
	public static final String message530 = StringDecryptor.decryptWithCallerKey("");
	public static final String message531 = StringDecryptor.decryptWithCallerKey("");
	public static final String message532 = StringDecryptor.decryptWithCallerKey("");
	public static final String message533 = StringDecryptor.decryptWithCallerKey("");
	public static final String message534 = StringDecryptor.decryptWithCallerKey("");
	public static final String message535 = StringDecryptor.decryptWithCallerKey("");
	public static final String message536 = StringDecryptor.decryptWithCallerKey("");
	public static final String message537 = StringDecryptor.decryptWithCallerKey("");
	public static final String message538 = StringDecryptor.decryptWithCallerKey("");
	public static final String message539 = StringDecryptor.decryptWithCallerKey("");
	public static final String message540 = StringDecryptor.decryptWithCallerKey("");
	public static final String message541 = StringDecryptor.decryptWithCallerKey("");
	public static final String message542 = StringDecryptor.decryptWithCallerKey("");
	public static final String message543 = StringDecryptor.decryptWithCallerKey("");
	public static final String message544 = StringDecryptor.decryptWithCallerKey("");
	public static final String message545 = StringDecryptor.decryptWithCallerKey("");
	public static final String message546 = StringDecryptor.decryptWithCallerKey("");
	public static final String message547 = StringDecryptor.decryptWithCallerKey("");
	public static final String message548 = StringDecryptor.decryptWithCallerKey("");
	public static final String message549 = StringDecryptor.decryptWithCallerKey("");
	public static final String message550 = StringDecryptor.decryptWithCallerKey("");
	public static final String message551 = StringDecryptor.decryptWithCallerKey("");
	public static final String message552 = StringDecryptor.decryptWithCallerKey("");
	public static final String message553 = StringDecryptor.decryptWithCallerKey("");
	public static final String message554 = StringDecryptor.decryptWithCallerKey("");
	public static final String message555 = StringDecryptor.decryptWithCallerKey("");
	public static final String message556 = StringDecryptor.decryptWithCallerKey("");
	public static final String message557 = StringDecryptor.decryptWithCallerKey("");
	public static final String message558 = StringDecryptor.decryptWithCallerKey("");
	public static final String message559 = StringDecryptor.decryptWithCallerKey("");
	public static final String message560 = StringDecryptor.decryptWithCallerKey("");
	public static final String message561 = StringDecryptor.decryptWithCallerKey("");
	public static final String message562 = StringDecryptor.decryptWithCallerKey("");
	public static final String message563 = StringDecryptor.decryptWithCallerKey("");
	public static final String message564 = StringDecryptor.decryptWithCallerKey("");
	public static final String message565 = StringDecryptor.decryptWithCallerKey("");
	public static final String message566 = StringDecryptor.decryptWithCallerKey("");
	public static final String message567 = StringDecryptor.decryptWithCallerKey("");
	public static final String message568 = StringDecryptor.decryptWithCallerKey("");
	public static final String message569 = StringDecryptor.decryptWithCallerKey("");
	public static final String message570 = StringDecryptor.decryptWithCallerKey("");
	public static final String message571 = StringDecryptor.decryptWithCallerKey("");
	public static final String message572 = StringDecryptor.decryptWithCallerKey("");
	public static final String message573 = StringDecryptor.decryptWithCallerKey("");
	public static final String message574 = StringDecryptor.decryptWithCallerKey("");
	public static final String message575 = StringDecryptor.decryptWithCallerKey("");
	public static final String message576 = StringDecryptor.decryptWithCallerKey("");
	public static final String message577 = StringDecryptor.decryptWithCallerKey("");
	public static final String message578 = StringDecryptor.decryptWithCallerKey("");
	public static final String message579 = StringDecryptor.decryptWithCallerKey("");
	public static final String message580 = StringDecryptor.decryptWithCallerKey("");
	public static final String message581 = StringDecryptor.decryptWithCallerKey("");
	public static final String message582 = StringDecryptor.decryptWithCallerKey("");
	public static final String message583 = StringDecryptor.decryptWithCallerKey("");
	public static final String message584 = StringDecryptor.decryptWithCallerKey("");
	public static final String message585 = StringDecryptor.decryptWithCallerKey("");
	public static final String message586 = StringDecryptor.decryptWithCallerKey("");
	public static final String message587 = StringDecryptor.decryptWithCallerKey("");
	public static final String message588 = StringDecryptor.decryptWithCallerKey("");
	public static final String message589 = StringDecryptor.decryptWithCallerKey("");
	public static final String message590 = StringDecryptor.decryptWithCallerKey("");
	public static final String message591 = StringDecryptor.decryptWithCallerKey("");
	public static final String message592 = StringDecryptor.decryptWithCallerKey("");
	public static final String message593 = StringDecryptor.decryptWithCallerKey("");
	public static final String message594 = StringDecryptor.decryptWithCallerKey("");
	public static final String message595 = StringDecryptor.decryptWithCallerKey("");
	public static final String message596 = StringDecryptor.decryptWithCallerKey("");
	public static final String message597 = StringDecryptor.decryptWithCallerKey("");
	public static final String message598 = StringDecryptor.decryptWithCallerKey("");
	public static final String message599 = StringDecryptor.decryptWithCallerKey("");
	public static final String message600 = StringDecryptor.decryptWithCallerKey("");
	public static final String message601 = StringDecryptor.decryptWithCallerKey("");
	public static final String message602 = StringDecryptor.decryptWithCallerKey("");
	public static final String message603 = StringDecryptor.decryptWithCallerKey("");
	public static final String message604 = StringDecryptor.decryptWithCallerKey("");
	public static final String message605 = StringDecryptor.decryptWithCallerKey("");
	public static final String message606 = StringDecryptor.decryptWithCallerKey("");
	public static final String message607 = StringDecryptor.decryptWithCallerKey("");
	public static final String message608 = StringDecryptor.decryptWithCallerKey("");
	public static final String message609 = StringDecryptor.decryptWithCallerKey("");
	public static final String message610 = StringDecryptor.decryptWithCallerKey("");
	public static final String message611 = StringDecryptor.decryptWithCallerKey("");
	public static final String message612 = StringDecryptor.decryptWithCallerKey("");
	public static final String message613 = StringDecryptor.decryptWithCallerKey("");
	public static final String message614 = StringDecryptor.decryptWithCallerKey("");
	public static final String message615 = StringDecryptor.decryptWithCallerKey("");
	public static final String message616 = StringDecryptor.decryptWithCallerKey("");
	public static final String message617 = StringDecryptor.decryptWithCallerKey("");
	public static final String message618 = StringDecryptor.decryptWithCallerKey("");
	public static final String message619 = StringDecryptor.decryptWithCallerKey("");
	public static final String message620 = StringDecryptor.decryptWithCallerKey("");
	public static final String message621 = StringDecryptor.decryptWithCallerKey("");
	public static final String message622 = StringDecryptor.decryptWithCallerKey("");
	public static final String message623 = StringDecryptor.decryptWithCallerKey("");
	public static final String message624 = StringDecryptor.decryptWithCallerKey("");
	public static final String message625 = StringDecryptor.decryptWithCallerKey("");
	public static final String message626 = StringDecryptor.decryptWithCallerKey("");
	public static final String message627 = StringDecryptor.decryptWithCallerKey("");
	public static final String message628 = StringDecryptor.decryptWithCallerKey("");
	public static final String message629 = StringDecryptor.decryptWithCallerKey("");
	public static final String message630 = StringDecryptor.decryptWithCallerKey("");
	public static final String message631 = StringDecryptor.decryptWithCallerKey("");
	public static final String message632 = StringDecryptor.decryptWithCallerKey("");
	public static final String message633 = StringDecryptor.decryptWithCallerKey("");
	public static final String message634 = StringDecryptor.decryptWithCallerKey("");
	public static final String message635 = StringDecryptor.decryptWithCallerKey("");
	public static final String message636 = StringDecryptor.decryptWithCallerKey("");
	public static final String message637 = StringDecryptor.decryptWithCallerKey("");
	public static final String message638 = StringDecryptor.decryptWithCallerKey("");
	public static final String message639 = StringDecryptor.decryptWithCallerKey("");
	public static final String message640 = StringDecryptor.decryptWithCallerKey("");
	public static final String message641 = StringDecryptor.decryptWithCallerKey("");
	public static final String message642 = StringDecryptor.decryptWithCallerKey("");
	public static final String message643 = StringDecryptor.decryptWithCallerKey("");
	public static final String message644 = StringDecryptor.decryptWithCallerKey("");
	public static final String message645 = StringDecryptor.decryptWithCallerKey("");
	public static final String message646 = StringDecryptor.decryptWithCallerKey("");
	public static final String message647 = StringDecryptor.decryptWithCallerKey("");
	public static final String message648 = StringDecryptor.decryptWithCallerKey("");
	public static final String message649 = StringDecryptor.decryptWithCallerKey("");
	public static final String message650 = StringDecryptor.decryptWithCallerKey("");
	public static final String message651 = StringDecryptor.decryptWithCallerKey("");
	public static final String message652 = StringDecryptor.decryptWithCallerKey("");
	public static final String message653 = StringDecryptor.decryptWithCallerKey("");
	public static final String message654 = StringDecryptor.decryptWithCallerKey("");
	public static final String message655 = StringDecryptor.decryptWithCallerKey("");
	public static final String message656 = StringDecryptor.decryptWithCallerKey("");
	public static final String message657 = StringDecryptor.decryptWithCallerKey("");
	public static final String message658 = StringDecryptor.decryptWithCallerKey("");
	public static final String message659 = StringDecryptor.decryptWithCallerKey("");
	public static final String message660 = StringDecryptor.decryptWithCallerKey("");
	public static final String message661 = StringDecryptor.decryptWithCallerKey("");
	public static final String message662 = StringDecryptor.decryptWithCallerKey("");
	public static final String message663 = StringDecryptor.decryptWithCallerKey("");
	public static final String message664 = StringDecryptor.decryptWithCallerKey("");
	public static final String message665 = StringDecryptor.decryptWithCallerKey("");
	public static final String message666 = StringDecryptor.decryptWithCallerKey("");
	public static final String message667 = StringDecryptor.decryptWithCallerKey("");
	public static final String message668 = StringDecryptor.decryptWithCallerKey("");
	public static final String message669 = StringDecryptor.decryptWithCallerKey("");
	public static final String message670 = StringDecryptor.decryptWithCallerKey("");
	public static final String message671 = StringDecryptor.decryptWithCallerKey("");
	/**
	 * This is the only private field and the only non-String field in the class. Only code inside
	 * Messages can read or change it. It is a static boolean with no initializer, so it starts as
	 * false when the class is initialized and holds one value shared by the whole class. It sits
	 * among the message fields, but only its declared type and modifiers matter. Moving it changes
	 * nothing, because no declaration here has an initializer whose textual order could matter.
	 */
	private static boolean infoLogged;
	/**
	 * The numbering continues at message672 without a gap. The private flag above takes no number,
	 * so the message count is still given by the last name.
	 */
	public static final String message672 = StringDecryptor.decryptWithCallerKey("");
	public static final String message673 = StringDecryptor.decryptWithCallerKey("");
	public static final String message674 = StringDecryptor.decryptWithCallerKey("");
	public static final String message675 = StringDecryptor.decryptWithCallerKey("");
	public static final String message676 = StringDecryptor.decryptWithCallerKey("");
	public static final String message677 = StringDecryptor.decryptWithCallerKey("");
	public static final String message678 = StringDecryptor.decryptWithCallerKey("");
	public static final String message679 = StringDecryptor.decryptWithCallerKey("");
	public static final String message680 = StringDecryptor.decryptWithCallerKey("");
	public static final String message681 = StringDecryptor.decryptWithCallerKey("");
	public static final String message682 = StringDecryptor.decryptWithCallerKey("");
	public static final String message683 = StringDecryptor.decryptWithCallerKey("");
	public static final String message684 = StringDecryptor.decryptWithCallerKey("");
	public static final String message685 = StringDecryptor.decryptWithCallerKey("");
	public static final String message686 = StringDecryptor.decryptWithCallerKey("");
	public static final String message687 = StringDecryptor.decryptWithCallerKey("");
	public static final String message688 = StringDecryptor.decryptWithCallerKey("");
	public static final String message689 = StringDecryptor.decryptWithCallerKey("");
	public static final String message690 = StringDecryptor.decryptWithCallerKey("");
	public static final String message691 = StringDecryptor.decryptWithCallerKey("");
	public static final String message692 = StringDecryptor.decryptWithCallerKey("");
	public static final String message693 = StringDecryptor.decryptWithCallerKey("");
	public static final String message694 = StringDecryptor.decryptWithCallerKey("");
	public static final String message695 = StringDecryptor.decryptWithCallerKey("");
	public static final String message696 = StringDecryptor.decryptWithCallerKey("");
	public static final String message697 = StringDecryptor.decryptWithCallerKey("");
	public static final String message698 = StringDecryptor.decryptWithCallerKey("");
	public static final String message699 = StringDecryptor.decryptWithCallerKey("");
	public static final String message700 = StringDecryptor.decryptWithCallerKey("");
	public static final String message701 = StringDecryptor.decryptWithCallerKey("");
	public static final String message702 = StringDecryptor.decryptWithCallerKey("");
	public static final String message703 = StringDecryptor.decryptWithCallerKey("");
	public static final String message704 = StringDecryptor.decryptWithCallerKey("");
	public static final String message705 = StringDecryptor.decryptWithCallerKey("");
	public static final String message706 = StringDecryptor.decryptWithCallerKey("");
	public static final String message707 = StringDecryptor.decryptWithCallerKey("");
	public static final String message708 = StringDecryptor.decryptWithCallerKey("");
	public static final String message709 = StringDecryptor.decryptWithCallerKey("");
	public static final String message710 = StringDecryptor.decryptWithCallerKey("");
	public static final String message711 = StringDecryptor.decryptWithCallerKey("");
	public static final String message712 = StringDecryptor.decryptWithCallerKey("");
	public static final String message713 = StringDecryptor.decryptWithCallerKey("");
	public static final String message714 = StringDecryptor.decryptWithCallerKey("");
	public static final String message715 = StringDecryptor.decryptWithCallerKey("");
	public static final String message716 = StringDecryptor.decryptWithCallerKey("");
	public static final String message717 = StringDecryptor.decryptWithCallerKey("");
	public static final String message718 = StringDecryptor.decryptWithCallerKey("");
	public static final String message719 = StringDecryptor.decryptWithCallerKey("");
	public static final String message720 = StringDecryptor.decryptWithCallerKey("");
	public static final String message721 = StringDecryptor.decryptWithCallerKey("");
	public static final String message722 = StringDecryptor.decryptWithCallerKey("");
	public static final String message723 = StringDecryptor.decryptWithCallerKey("");
	public static final String message724 = StringDecryptor.decryptWithCallerKey("");
	public static final String message725 = StringDecryptor.decryptWithCallerKey("");
	public static final String message726 = StringDecryptor.decryptWithCallerKey("");
	public static final String message727 = StringDecryptor.decryptWithCallerKey("");
	public static final String message728 = StringDecryptor.decryptWithCallerKey("");
	public static final String message729 = StringDecryptor.decryptWithCallerKey("");
	public static final String message730 = StringDecryptor.decryptWithCallerKey("");
	public static final String message731 = StringDecryptor.decryptWithCallerKey("");
	public static final String message732 = StringDecryptor.decryptWithCallerKey("");
	public static final String message733 = StringDecryptor.decryptWithCallerKey("");
	public static final String message734 = StringDecryptor.decryptWithCallerKey("");
	public static final String message735 = StringDecryptor.decryptWithCallerKey("");
	public static final String message736 = StringDecryptor.decryptWithCallerKey("");
	public static final String message737 = StringDecryptor.decryptWithCallerKey("");
	public static final String message738 = StringDecryptor.decryptWithCallerKey("");
	public static final String message739 = StringDecryptor.decryptWithCallerKey("");
	public static final String message740 = StringDecryptor.decryptWithCallerKey("");
	public static final String message741 = StringDecryptor.decryptWithCallerKey("");
	public static final String message742 = StringDecryptor.decryptWithCallerKey("");
	public static final String message743 = StringDecryptor.decryptWithCallerKey("");
	public static final String message744 = StringDecryptor.decryptWithCallerKey("");
	public static final String message745 = StringDecryptor.decryptWithCallerKey("");
	public static final String message746 = StringDecryptor.decryptWithCallerKey("");
	public static final String message747 = StringDecryptor.decryptWithCallerKey("");
	public static final String message748 = StringDecryptor.decryptWithCallerKey("");
	public static final String message749 = StringDecryptor.decryptWithCallerKey("");
	public static final String message750 = StringDecryptor.decryptWithCallerKey("");
	public static final String message751 = StringDecryptor.decryptWithCallerKey("");
	public static final String message752 = StringDecryptor.decryptWithCallerKey("");
	public static final String message753 = StringDecryptor.decryptWithCallerKey("");
	public static final String message754 = StringDecryptor.decryptWithCallerKey("");
	public static final String message755 = StringDecryptor.decryptWithCallerKey("");
	public static final String message756 = StringDecryptor.decryptWithCallerKey("");
	public static final String message757 = StringDecryptor.decryptWithCallerKey("");
	public static final String message758 = StringDecryptor.decryptWithCallerKey("");
	public static final String message759 = StringDecryptor.decryptWithCallerKey("");
	public static final String message760 = StringDecryptor.decryptWithCallerKey("");
	public static final String message761 = StringDecryptor.decryptWithCallerKey("");
	public static final String message762 = StringDecryptor.decryptWithCallerKey("");
	public static final String message763 = StringDecryptor.decryptWithCallerKey("");
	public static final String message764 = StringDecryptor.decryptWithCallerKey("");
	public static final String message765 = StringDecryptor.decryptWithCallerKey("");
	public static final String message766 = StringDecryptor.decryptWithCallerKey("");
	public static final String message767 = StringDecryptor.decryptWithCallerKey("");
	public static final String message768 = StringDecryptor.decryptWithCallerKey("");
	public static final String message769 = StringDecryptor.decryptWithCallerKey("");
	public static final String message770 = StringDecryptor.decryptWithCallerKey("");
	public static final String message771 = StringDecryptor.decryptWithCallerKey("");
	public static final String message772 = StringDecryptor.decryptWithCallerKey("");
	public static final String message773 = StringDecryptor.decryptWithCallerKey("");
	public static final String message774 = StringDecryptor.decryptWithCallerKey("");
	public static final String message775 = StringDecryptor.decryptWithCallerKey("");
	public static final String message776 = StringDecryptor.decryptWithCallerKey("");
	public static final String message777 = StringDecryptor.decryptWithCallerKey("");
	public static final String message778 = StringDecryptor.decryptWithCallerKey("");
	public static final String message779 = StringDecryptor.decryptWithCallerKey("");
	public static final String message780 = StringDecryptor.decryptWithCallerKey("");
	public static final String message781 = StringDecryptor.decryptWithCallerKey("");
	public static final String message782 = StringDecryptor.decryptWithCallerKey("");
	public static final String message783 = StringDecryptor.decryptWithCallerKey("");
	public static final String message784 = StringDecryptor.decryptWithCallerKey("");
	public static final String message785 = StringDecryptor.decryptWithCallerKey("");
	public static final String message786 = StringDecryptor.decryptWithCallerKey("");
	public static final String message787 = StringDecryptor.decryptWithCallerKey("");
	public static final String message788 = StringDecryptor.decryptWithCallerKey("");
	public static final String message789 = StringDecryptor.decryptWithCallerKey("");
	public static final String message790 = StringDecryptor.decryptWithCallerKey("");
	public static final String message791 = StringDecryptor.decryptWithCallerKey("");
	public static final String message792 = StringDecryptor.decryptWithCallerKey("");
	public static final String message793 = StringDecryptor.decryptWithCallerKey("");
	public static final String message794 = StringDecryptor.decryptWithCallerKey("");
	public static final String message795 = StringDecryptor.decryptWithCallerKey("");
	public static final String message796 = StringDecryptor.decryptWithCallerKey("");
	public static final String message797 = StringDecryptor.decryptWithCallerKey("");
	public static final String message798 = StringDecryptor.decryptWithCallerKey("");
	public static final String message799 = StringDecryptor.decryptWithCallerKey("");
	public static final String message800 = StringDecryptor.decryptWithCallerKey("");
	/**
	 * message801 is the last field, so the class declares 801 message strings. A new message goes
	 * after this line as message802 to keep the numbering unbroken. If it is declared as a blank
	 * final, it must also be assigned exactly once during class initialization.
	 */
	public static final String message801 = StringDecryptor.decryptWithCallerKey("");
    static final Logger         LOG;
    public static final String  DEFAULT_BUNDLE_NAME;
    private ResourceBundle      bundle;
    private static Messages     instance;
    public static final String  DEFAULT_LANGUAGE;
    public static final String  SHARED_SETTINGS;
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
    public Map                  translations          = null;
    private String              languageOverride      = null;

    public String findKeyByValue(String value) {
        for(Iterator iterator = getLanguageKeys().iterator(); iterator.hasNext();) {
            String key = (String)iterator.next();
            if(translations.get(key).equals(value)) { return key; }
        }

        return null;
    }

    public String replaceText(String value, String sourceLanguage, String targetLanguage) {
        String resultValue = value;
        if(value == null || sourceLanguage == null || targetLanguage == null) return resultValue;
        resultValue = StringUtils.replace(resultValue, sourceLanguage, targetLanguage);
        return resultValue;
    }

    public Set getLanguageKeys() {
        return listLanguageCodes(new StringBuilder(String.valueOf(Launcher.getBaseDir())).append(StringDecryptor.decryptWithCallerKey("")).toString()); //$NON-NLS-1$
    }

    public Map loadTranslations(String path) {
        Map translationMap = new HashMap();

        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(path));
            String line;
            while((line = bufferedReader.readLine()) != null) {
                translationMap.put(line.substring(0, 2), line.substring(3));
            }
        } catch(Exception ex) {
            LOG.error(StringDecryptor.decryptWithCallerKey(""), ex); //$NON-NLS-1$
        }
        return translationMap;
    }

    public Set listLanguageCodes(String baseDir) {
        // Accept plain files with the expected ending that have '_' right at the ending's length
        File resourceDirectory = new File(baseDir);
        FilenameFilter filenameFilter = new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                if(new File(dir, name).isFile()) {
                    if(name.endsWith(StringDecryptor.decryptXorString(""))) {  //$NON-NLS-1$
                        if(name.charAt(StringDecryptor.decryptXorString("").length()) == '_')
                            return true;
                    }
                }
                return false;
            };
        };

        String[] languages = resourceDirectory.list(filenameFilter);
        Set languageCodes = new HashSet();
        languageCodes.add(StringDecryptor.decryptWithCallerKey("")); //$NON-NLS-1$

        if(languages != null) {
            for(int i = 0; i < languages.length; i++) {
                // strip off everything except language code

                languageCodes.add(languages[i].substring(StringDecryptor
                    .decryptWithCallerKey("").length(), StringDecryptor
                    .decryptWithCallerKey("").length() + 2)); //$NON-NLS-1$
            }
            return languageCodes;
        } else
            return languageCodes;
    }

    public String getStringWithoutMnemonic(String key) {
        String value = null;
        try {
            value = bundle.getString(key);
        } catch(MissingResourceException e) {
            LOG.error(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(key).toString()); //$NON-NLS-1$
        }

        if(value == null || value.trim().length() == 0)
            return null;

        int i = -1;

        if((i = value.indexOf('&')) >= 0)
            if(value.indexOf(StringDecryptor.decryptWithCallerKey("")) < 0) { //$NON-NLS-1$
                return new StringBuilder(String.valueOf(value.substring(0, i))).append(value.substring(i + 1)).toString();
            }
        return value;
    }

    /** The message for the key as the bundle holds it (mnemonic marker kept); null if it has none. */
    public String getString(String key) {
        try {
            return bundle.getString(key);
        } catch(MissingResourceException e) {
            LOG.error(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(key).toString()); //$NON-NLS-1$
            return null;
        }
    }

    public String replace(String value, String token, String replacement) {
        return replaceText(value, token, replacement);
    }

    public int getMnemonicChar(String key) {
        String value = bundle.getString(key);
        int i = getMnemonicIndex(key) + 1;

        if(i <= 0)
            return 0;

        return value.toUpperCase().charAt(i);
    }

    public int getMnemonicIndex(String key) {
        String value = bundle.getString(key);
        return value.indexOf('&');
    }

    public String getLanguage() {
        if(languageOverride == null) {
            return Locale.getDefault().getLanguage();
        }
        return languageOverride;
    }

    private void convertResourceEncoding() {
        File resourcesDir;

        if(!(resourcesDir = new File(new StringBuilder(String.valueOf(Launcher.getBaseDir())).append(StringDecryptor.decryptWithCallerKey("")).toString())).exists()) { //$NON-NLS-1$
            return;
        }

        File[] files = resourcesDir.listFiles();

        for(int i = 0; i < files.length; i++) {
            String fileName = files[i].getName();
            String sourceExt = StringDecryptor.decryptWithCallerKey("");
            if(fileName.toLowerCase().endsWith(sourceExt)) {
                try {
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                        new FileInputStream(files[i]), StringDecryptor.decryptWithCallerKey(""))); //$NON-NLS-1$

                    StringBuilder text = new StringBuilder();
                    char[] buffer = new char[10240];
                    int read = 0;
                    while((read = bufferedReader.read(buffer)) > 0) {
                        text.append(buffer, 0, read);
                    }

                    bufferedReader.close();

                    String escapedText = escapeUnicode(text.toString());

                    String targetName = new StringBuilder(String.valueOf(fileName.substring(0,
                        fileName.length() - sourceExt.length()))).append(StringDecryptor
                        .decryptWithCallerKey("")).toString();
                    File targetFile = new File(resourcesDir, targetName);
                    if(targetFile.exists()) {
                        targetFile.delete();
                    }

                    BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(
                        new FileOutputStream(targetFile), StringDecryptor
                            .decryptWithCallerKey(""))); //$NON-NLS-1$

                    bufferedWriter.write(escapedText);
                    bufferedWriter.close();

                } catch(IOException e) {
                    LOG.error(new StringBuilder(StringDecryptor
                        .decryptWithCallerKey("")).append(fileName).append(StringDecryptor
                        .decryptWithCallerKey("")).toString());
                }
            }
        }
    }

    private Messages() {
        convertResourceEncoding();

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
            currentLocale = new Locale(languageOverride);
        }

        bundle = ResourceBundle.getBundle(StringDecryptor.decryptWithCallerKey(""), currentLocale); //$NON-NLS-1$

        String country = currentLocale.getDisplayCountry();
        String language = currentLocale.getDisplayLanguage();
        String variant = currentLocale.getDisplayVariant();

        String extras = StringDecryptor.decryptWithCallerKey(""); //$NON-NLS-1$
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

        if(!infoLogged) {
            infoLogged = true;
            LOG.info(new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(currentLocale) //$NON-NLS-1$
                .append(extras.length() > 0 ? new StringBuilder(StringDecryptor.decryptWithCallerKey("")).append(extras).append(StringDecryptor.decryptWithCallerKey("")).toString() : StringDecryptor.decryptWithCallerKey("")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                .toString());
            LOG.info(new StringBuilder(StringDecryptor
                .decryptWithCallerKey("")).append(bundle.getString(StringDecryptor.decryptWithCallerKey(""))).toString()); //$NON-NLS-1$ //$NON-NLS-2$
            LOG.info(new StringBuilder(StringDecryptor
                .decryptWithCallerKey("")).append(System.getProperty(StringDecryptor.decryptWithCallerKey(""))).toString()); //$NON-NLS-1$
        }

        String localeString = currentLocale.toString();
        if(localeString.startsWith(StringDecryptor.decryptWithCallerKey("")))
            Locale.setDefault(Locale.ENGLISH);
    }

    /** The message for the key as dialogs show it, without its mnemonic marker. */
    public String getLocalizedValue(String key) {
        return getStringWithoutMnemonic(key);
    }

    public String getLocalizedValue() {
        String localizedValue;
        if((localizedValue = (String)ensureTranslationsLoaded().get(getLanguage())) == null) { return getFallbackValue(); }
        return localizedValue;
    }

    public Set getTranslatedValues() {
        ensureTranslationsLoaded();
        Set languageCodes = getLanguageKeys();
        Set translatedValues = new HashSet();
        Object value;
        for(Iterator iterator = languageCodes.iterator(); iterator.hasNext(); translatedValues.add(translations
            .get(value)))
            value = iterator.next();

        return translatedValues;
    }

    public static String escapeUnicode(String input) {
        StringBuilder b = new StringBuilder(input.length() * 2);
        for(int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            // a non-ASCII first character is skipped
            if(i != 0 || c <= 127) {
                if(c > 127) {
                    int unicode = (int)c;
                    b.append(StringDecryptor.decryptWithCallerKey("")); //$NON-NLS-1$
                    String unicodePrefix = Integer.toString(unicode, 16);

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

    public String getDefaultLanguage() {
        String defaultLanguage;

        if((defaultLanguage = Locale.getDefault().getLanguage()).trim().length() < 1) {
            defaultLanguage = StringDecryptor.decryptWithCallerKey(""); //$NON-NLS-1$
        }

        return defaultLanguage;
    }

    public static synchronized Messages getInstance() {
        if(instance == null) {
            instance = new Messages();
        }
        return instance;
    }

    public Map ensureTranslationsLoaded() {
        if(translations == null) {
            translations = loadTranslations(new StringBuilder(String.valueOf(Launcher
                .getLibDir())).append(FileDialogs.separator).append(StringDecryptor
                    .decryptWithCallerKey("")).toString()); //$NON-NLS-1$
        }

        return translations;
    }

    public String getFallbackValue() {
        return StringDecryptor.decryptWithCallerKey(""); //$NON-NLS-1$
    }
}
