/*
 * Holds twenty-two shared string constants, each filled by StringDecryptor.decrypt once when the
 * class is initialised. A method call is not a compile-time constant expression, so other classes
 * read these fields at run time rather than inlining the values. Every reader therefore sees the
 * same String instance for a given constant.
 */
package com.evnorex.common.events;

import unnamed.StringDecryptor;

public final class Constants {

	public static final String ALPHA = StringDecryptor.decrypt("");
	public static final String BETA = StringDecryptor.decrypt("");
	public static final String GAMMA = StringDecryptor.decrypt("");
	public static final String DELTA = StringDecryptor.decrypt("");
	public static final String EPSILON = StringDecryptor.decrypt("");
	public static final String ZETA = StringDecryptor.decrypt("");
	public static final String ETA = StringDecryptor.decrypt("");
	public static final String THETA = StringDecryptor.decrypt("");
	public static final String IOTA = StringDecryptor.decrypt("");
	public static final String KAPPA = StringDecryptor.decrypt("");
	public static final String LAMBDA = StringDecryptor.decrypt("");
	public static final String MU = StringDecryptor.decrypt("");
	public static final String NU = StringDecryptor.decrypt("");
	public static final String XI = StringDecryptor.decrypt("");
	public static final String OMICRON = StringDecryptor.decrypt("");
	public static final String PI = StringDecryptor.decrypt("");
	public static final String RHO = StringDecryptor.decrypt("");
	public static final String SIGMA = StringDecryptor.decrypt("");
	public static final String TAU = StringDecryptor.decrypt("");
	public static final String UPSILON = StringDecryptor.decrypt("");
	public static final String PHI = StringDecryptor.decrypt("");

	public static final String CHI = StringDecryptor.decrypt("");

}
