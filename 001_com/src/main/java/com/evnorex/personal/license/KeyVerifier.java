/*
 * Checks license keys made of four hex groups, where later groups must follow from earlier ones
 * through LecuyerRandom. The generator is seeded from the key's own digits plus an offset that
 * computeSeed derives from key type, platform and format version. verifyKey chooses between a
 * grouped scheme and a hashed scheme. The toHex helpers turn generator draws into fixed-width
 * uppercase hex, and LicenseManager also uses them to build machine codes.
 */
package com.evnorex.personal.license;

import java.util.StringTokenizer;

import unnamed.StringDecryptor;

public final class KeyVerifier {
		
	static final long SEED_CONSTANT = 1654391234;
	
	/**
	 * Scales one draw into 0..0xFFFF and left-pads it to at least four characters; each call
	 * advances the generator, so repeated calls on one instance give successive groups.
	 */
	static String toHex4(LecuyerRandom r) {
		String s = Long.toHexString((long)(r.nextDouble() * 0xffff)).toUpperCase();
		while (s.length() < 4) s = StringDecryptor.decryptWithCallerKey("") + s;
		return s;
	}
	
	/**
	 * Pads the scaled draw to at least sixteen characters and keeps the eight characters at
	 * positions four to eleven, taken from the middle of the value.
	 */
	static String toHex8(LecuyerRandom r) {
		String s = Long.toHexString((long)(r.nextDouble() * 0xFFFFFFFFFFFFFFFL)).toUpperCase();
		while (s.length() < 16) s = StringDecryptor.decryptWithCallerKey("") + s;
		String ret = s.substring(4, 12);
		return ret;
	}
	
	/**
	 * Same scaling and padding as toHex8, but keeps everything after the first four characters.
	 */
	static String toHex16(LecuyerRandom r) {
		String s = Long.toHexString((long)(r.nextDouble() * 0xFFFFFFFFFFFFFFFL)).toUpperCase();
		while (s.length() < 16) s = StringDecryptor.decryptWithCallerKey("") + s;
		String ret = s.substring(4);
		return ret;
	}
	
	/**
	 * Each of the three later groups must equal the first scaled draw of a generator seeded from
	 * the previous group's value; any parse failure or mismatch rejects the key.
	 */
	private static boolean verifyGroupedKey(String key, int keyType, int platformType, int formatVer) {
		StringTokenizer st = new StringTokenizer(key, StringDecryptor.decryptWithCallerKey(""));
		// Exactly four tokens are required; more or fewer fail before any parsing.
		if (st.countTokens() != 4) return false;
		String[] tokens = new String[4];
		for (int i = 0; i < 4; i++) {
			tokens[i] = st.nextToken();
		}
		int seed = computeSeed(keyType, platformType, formatVer);
		for (int i = 0; i < 3; i++) {
			try {
				long k1 = Long.parseLong(tokens[i], 16);
				long k2 = Long.parseLong(tokens[i+1], 16);
				// The seed falls by 17 per position: for the second group (i=0) it is first group
				// + seed - 17, and for the fourth group (i=2) it is third group + seed - 51.
				LecuyerRandom r = new LecuyerRandom(k1 + seed - 17 * (i+1));
				long val = (long)(r.nextDouble() * 0xFFFF);
				if (k2 != val) return false;
			} catch (NumberFormatException nfe) {
				return false;
			}
		}
		return true;
	}
	
	public static final int KEY_TYPE_0 = 0;
	public static final int KEY_TYPE_1 = 1;
	public static final int KEY_TYPE_2 = 2;
	public static final int KEY_TYPE_3 = 3;
	public static final int KEY_TYPE_5 = 5;
	
	/**
	 * Format 5 still uses the grouped check, and 6 and above use the hashed one; LicenseManager
	 * passes 8, so stored keys always take the hashed path.
	 */
	static boolean verifyKey(String key, int keyType, int platformType, int formatVer) {
		if (formatVer <= 5)
			return verifyGroupedKey(key, keyType, platformType, formatVer);
		else 
			return verifyHashedKey(key, keyType, platformType, formatVer);
	}
	
	/**
	 * Treats the first two groups as one hex number and the last two as the expected text, which
	 * must equal toHex8 of a generator seeded with that number plus the offset minus 26. The
	 * comparison is case-sensitive against uppercase output, which is why LicenseManager
	 * uppercases keys first.
	 */
	private static boolean verifyHashedKey(String key, int keyType, int platformType, int formatVer) {
		StringTokenizer st = new StringTokenizer(key, StringDecryptor.decryptWithCallerKey(""));
		if (st.countTokens() != 4) return false;
		String[] tokens = new String[4];
		for (int i = 0; i < 4; i++) {
			tokens[i] = st.nextToken();
		}
		String s1 = tokens[0] + tokens[1];
		String s2 = tokens[2] + tokens[3];
		int seed = computeSeed(keyType, platformType, formatVer);
		try {
			// Concatenated hex too large for a long throws NumberFormatException, which rejects
			// the key.
			long k1 = Long.parseLong(s1, 16);
			LecuyerRandom r = new LecuyerRandom(k1 + seed - 26);
			String hexKey = toHex8(r);
			if (hexKey.equals(s2))
				return true;
			else 
				return false;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}
	
	// seed offset derived from key type, platform and key format version
	public static int computeSeed(int keyType, int platformType, int formatVer) {
		// Format versions above four add ten per version. For example, version 8 adds 80, so key
		// type 2 on platform 1 gives 71342 + 113 + 80 = 71535.
		int seed1 = (formatVer > 4) ? (formatVer * 10) : 0;
		int platformPart = platformType * 113;
		switch(keyType) {
			case KEY_TYPE_1:
				return 1 + platformPart + seed1;
			case KEY_TYPE_2:
				return 71342 + platformPart + seed1;
			case KEY_TYPE_3:
			{
				while (true) {
					return 325 + platformPart + seed1;
				}
			}
			// Types 0, 5 and any unlisted type get offset zero.
			default:
				return 0;
		}
	}

}
