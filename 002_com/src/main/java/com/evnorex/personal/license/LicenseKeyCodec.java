/*
 * Checks licence keys made of four hex groups against values that RandomSource generates. The
 * seeds come from the key type, user id and version through computeOffset. Versions up to 5 use
 * the short scheme, in which each group is derived from the one before it. Later versions use the
 * long scheme, in which the last two groups must match a value generated from the first two. A key
 * that fails hex parsing or has the wrong group count is rejected.
 */
package com.evnorex.personal.license;

import java.util.StringTokenizer;

public final class LicenseKeyCodec {
    final static long seed = 1654391234L;

    public final static int TYPE_ZERO = 0;
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2;
    public final static int TYPE_THREE = 3;
    public final static int TYPE_FIVE = 5;

    static String toHex16Trimmed(RandomSource pg){
        // Scales one draw, left-pads the hex text to 16 characters, and keeps characters 4 to 11,
        // giving 8 uppercase hex digits.
        long r = (long)(pg.nextDouble() * 1.152921504606847E18);
        String ret = Long.toHexString(r).toUpperCase();
        while(ret.length() < 16) ret = unnamed.z.l("") + ret;
        ret = ret.substring(4, 12);
        return ret;
    }

    /**
     * Offsets for versions above 4 add version * 10. For example, TYPE_TWO with user 2 and version
     * 6 gives 71342 + 226 + 60 = 71628. TYPE_ZERO, TYPE_FIVE and unknown types give 0.
     */
    public static int computeOffset(int keyType, int userId, int version){
        int offset = 0;
        if(version > 4) offset = version * 10;
        int userPart = userId * 113;
        switch(keyType){
            case TYPE_ONE:
                return 1 + userPart + offset;
            case TYPE_TWO:
                return 71342 + userPart + offset;
            case TYPE_THREE:
                return 325 + userPart + offset;
            default:
                return 0;
        }
    }

    static String toHex4(RandomSource pg){
        // The draw stays below 65535, so it fits in at most 4 hex digits before padding.
        long r = (long)(pg.nextDouble() * 65535);
        String ret = Long.toHexString(r).toUpperCase();
        while(ret.length() < 4) ret = unnamed.z.l("") + ret;
        return ret;
    }

    static String toHex12(RandomSource pg){
        long r = (long)(pg.nextDouble() * 1.152921504606847E18);
        String ret = Long.toHexString(r).toUpperCase();
        while(ret.length() < 16) ret = unnamed.z.l("") + ret;
        // Pads to 16 characters and keeps the last 12.
        return ret.substring(4);
    }
    
    private static boolean verifyLongKey(String key, int keyType, int userId, int version){
    	StringTokenizer st = new StringTokenizer(key, unnamed.z.l(""));
    	// Exactly four delimiter-separated groups are required.
    	if(st.countTokens() != 4) return false;
    	String[] pcs = new String[4];
    	for(int i = 0; i < 4; i++) pcs[i] = st.nextToken();
    	String head = pcs[0] + pcs[1];
    	String tail = pcs[2] + pcs[3];
        int offset = computeOffset(keyType, userId, version);
        try{
        	long var = Long.parseLong(head, 16);
        	// The seed is offset - 26 plus the first two groups read as one hex number. The tail
        	// is compared case-sensitively with uppercase output, so a lowercase tail fails while
        	// a lowercase head still parses.
        	long seed = (offset - 26) + var;
        	RandomSource pg = new RandomSource(seed);
        	String t = toHex16Trimmed(pg);
        	if(t.equals(tail)){
        		return true;
        	}else{
        		return false;
        	}
        }catch(NumberFormatException e){
        	return false;
        }
    }

    private static boolean verifyShortKey(String key, int keyType, int userId, int version){
    	StringTokenizer st = new StringTokenizer(key, unnamed.z.l(""));
    	if(st.countTokens() != 4) return false;
    	String[] pcs = new String[4];
    	for(int i = 0; i < 4; i++) pcs[i] = st.nextToken();
        int offset = computeOffset(keyType, userId, version);
        long seed;
        RandomSource pg;
        long var = 0;
        // Runs three checks: group i+1 must equal the draw seeded by offset - 17*(i+1) plus group
        // i, so i=0 uses offset - 17 and i=2 uses offset - 51. The comparison is numeric, so case
        // does not matter here.
        for(int i = 0; i < 3; i++){
        	try{
        		var = Long.parseLong(pcs[i], 16);
        		long val = Long.parseLong(pcs[i + 1], 16);
        		seed = (offset - (17 * (i + 1))) + var;
        		pg = new RandomSource(seed);
        		long t = (long)(pg.nextDouble() * 65535);
        		if(val != t){
        			return false;
        		}
            }catch(NumberFormatException e){
            	return false;
            }
        }
        return true;
    }

    static boolean verifyKey(String key, int keyType, int userId, int version){
        // Versions 5 and below take the short scheme, and 6 and above take the long one.
        if(version <= 5){
            return verifyShortKey(key, keyType, userId, version);
        }else{
            return verifyLongKey(key, keyType, userId, version);
        }
    }
}
