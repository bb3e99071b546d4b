/*
 * Decodes strings by XOR-ing each character, from last to first, with a rolling key that starts at
 * 85 and is cut to its low six bits after each step. decryptForCaller also mixes in the characters
 * of the caller's class and method names, so the same input decodes differently depending on where
 * it is called. The other five methods return their argument unchanged, and no state is kept
 * between calls.
 */
package unnamed;

public final class StringDecryptor {
    // Decodes a string by XOR-ing each character with a key that rolls from the end of the string towards its start.
    public static String decrypt(String encryptedString) {
        char[] strChar = new char[encryptedString.length()];
        int offset = strChar.length - 1;
        int offset2 = offset;
        char[] results = strChar;
        char temp = 85;

        // Each pass decodes two characters. The break stops an odd-length string after its first
        // character, and an empty string skips the loop and returns an empty result.
        for (; offset2 >= 0; offset2 = offset) {
            char tempOffsetValue1 = (char) (temp ^ encryptedString.charAt(offset));

            char tempOffsetValue2 = (char) (temp ^ offset);
            // Each key is the previous key XOR the position, masked to 0..63. For example, key 85
            // at position 2 gives 87 & 63 = 23.
            tempOffsetValue2 = (char) (tempOffsetValue2 & 63);
            results[offset] = tempOffsetValue1;
            offset--;
            if (offset < 0) {
                break;
            }

            tempOffsetValue1 = (char) (tempOffsetValue2 ^ encryptedString.charAt(offset));

            char nextKey = (char) (tempOffsetValue2 ^ offset);
            temp = (char) (nextKey & 63);
            results[offset] = tempOffsetValue1;
            --offset;
        }

        return new String(results);
    }

    // Decodes a string using the calling class and method names as part of the key.
    public static String decryptForCaller(String encryptedString) {
        // Stack index 1 is the method that called this one, so moving the call to another method
        // changes the output.
        StackTraceElement elem = (new Exception()).getStackTrace()[1];
        StringBuffer buffer = new StringBuffer();
        String className = elem.getClassName();
        String methodName = elem.getMethodName();
        String targetString = buffer.append(className).append(methodName).toString();
        int offset = targetString.length() - 1;
        int offset2 = offset;
        String targetString2 = targetString;
        int tempOffset1 = offset;
        int strLength = encryptedString.length();
        char[] results = new char[strLength];
        char temp = 85;

        // Walks the input and the caller name backwards together, wrapping to the name's last
        // character when the input is longer.
        for (int i = strLength - 1; i >= 0; i--) {
            char targetStringChar = targetString2.charAt(tempOffset1);
            char encryptedChar = encryptedString.charAt(i);
            results[i] = (char) (encryptedChar ^ (temp ^ targetStringChar));
            temp = (char) (temp ^ (i ^ targetStringChar));
            temp = (char) (temp & 63);
            tempOffset1--;
            if (tempOffset1 < 0) {
                tempOffset1 = offset2;
            }
        }

        return new String(results);
    }

    /**
     * Returns the input as is and does no decoding.
     */
    public static String decryptXorString(String encryptedString) {
        return encryptedString;
    }

    public static String decryptWithCallerKey(String encryptedString) {
        return encryptedString;
    }

    public static String decode(String encryptedString) {
        return encryptedString;
    }

    public static String _decryptString(String encryptedString) {
        return encryptedString;
    }

    public static String decryptString(String encryptedString) {
        return encryptedString;
    }
}
