/*
 * Maps flag values, keyed by their decimal strings, to messages filled once in the static block.
 * Five values have entries, while the default codes list four of them, leaving out 27.
 */
package com.evnorex.policy;

import unnamed.StringDecryptor;

public final class StringTable {

    private static java.util.Hashtable messages = new java.util.Hashtable();
    
    static {
    		messages.put(java.lang.Integer.toString(AccessFlags.FLAG_NONE), StringDecryptor.decryptXorString(""));
    		messages.put(java.lang.Integer.toString(AccessFlags.FLAG_ONE), StringDecryptor.decryptXorString(""));
    		messages.put(java.lang.Integer.toString(AccessFlags.FLAG_THREE), StringDecryptor.decryptXorString(""));
    		messages.put(java.lang.Integer.toString(AccessFlags.FLAG_ELEVEN), StringDecryptor.decryptXorString(""));
    		messages.put(java.lang.Integer.toString(AccessFlags.FLAG_TWENTY_SEVEN), StringDecryptor.decryptXorString(""));
    }

    public static String getMessage(int code) {
        // Keys are built with Integer.toString to match the static block; a code with no entry,
        // such as 8, returns null.
        return (String)messages.get(Integer.toString(code));
    }
    
    public static int[] getDefaultCodes() {
    		// Returns the array from AccessFlags itself, not a copy.
    		return AccessFlags.ALLOWED_VALUES;
    }
}
