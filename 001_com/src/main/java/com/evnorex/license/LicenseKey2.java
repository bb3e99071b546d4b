package com.evnorex.license;

import java.util.Date;

import unnamed.StringDecryptor;

public final class LicenseKey2 {

    /**
     * indicates that the key has been parsed and verified
     */
    static boolean verified = false;

    /**
     * value xored into the second and third key words before checking
     */
    static final int CHECK_SEED = 0x1969;

    /**
     * number of milis in a Day to convert the issue/expiry Days
     */
    static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    

    /**
     * user key text (lower case, backslashes replaced by slashes)
     */
    String keyText;

    public static final byte CODE_1A = 1;
    
    public static final byte CODE_2A = 2;
    
    public static final byte CODE_3A = 3;
    
    public static final byte CODE_4A = 4;

    public static final byte CODE_5A = 5;

    public static final byte CODE_6A = 6;

    public static final byte CODE_7 = 7;

    public static final byte CODE_2B = 2;
    
    public static final byte CODE_3B = 3;
    
    static final String LABEL_B = StringDecryptor.decryptXorString("");

    public static final byte CODE_4B = 4;
    public static final byte CODE_5B = 5;
    public static final byte CODE_6B = 6;
    
    
    public static final byte CODE_1B = 1;
    
    public static final byte CODE_2C = 2;
    
    static final String LABEL_A = StringDecryptor.decryptXorString("");

    public static final byte CODE_3C = 3;
    
    public static final byte CODE_4C = 4;
    
    public static final byte CODE_5C = 5;

    public static final byte CODE_1C = 1;

    public static final byte CODE_2D = 2;

    public static final byte CODE_1D = 1;

    public static final byte CODE_8 = 8;
    

    int variant = 0;

    /**
     * edition code parsed from the key
     */
    int edition = 0;

    /**
     * plan code; determines how many days the key is valid
     */
    int plan = 0;

    /**
     * region code affects the seat limit
     */
    int region = 0;

    /**
     * day number that key was issued
     */
    int issueDay = 0;
    
    /**
     * computed day number that this key expires
     */
    int expiryDay = 0;

    public LicenseKey2(String userKey, String licKey) {

        if (userKey != null) {
            keyText = userKey.toLowerCase().replace('\\', '/');
        }

        if (userKey != null && licKey != null) {
            verified = parseKey(licKey);
        }

        computeExpiry();
    }


    /**
     * computes the expiry day from the issue day and the plan
     */
    void computeExpiry() {
        int plansDays = 0;
        switch (plan) {
            case CODE_2B:
                plansDays = 1;
                break;
                
            case CODE_3B:
                plansDays = 7;
                break;
                
            case CODE_4B:
                plansDays = 30;
                break;
                
            case CODE_5B:
                plansDays = 90;
                break;

            case CODE_6B:
                plansDays = 365;
                break;
        }

        // add number of days per selected payment plan
        expiryDay = plansDays == 0 ? 0 : issueDay + plansDays;
    }

    /**
     * does a bit permutation on the 16 low bits of a seed
     * 
     * @param s 16-bit seed
     * @return permutation of s
     */
    static int permuteBits(int s) {
        int t = 0;
        t |= ((s >> 0) & 1) << 10;
        t |= ((s >> 1) & 1) << 4;
        t |= ((s >> 2) & 1) << 9;
        t |= ((s >> 3) & 1) << 15;

        t |= ((s >> 4) & 1) << 1;
        t |= ((s >> 5) & 1) << 8;
        t |= ((s >> 6) & 1) << 11;
        t |= ((s >> 7) & 1) << 14;

        t |= ((s >> 8) & 1) << 5;
        t |= ((s >> 9) & 1) << 2;
        t |= ((s >> 10) & 1) << 0;
        t |= ((s >> 11) & 1) << 6;

        t |= ((s >> 12) & 1) << 13;
        t |= ((s >> 13) & 1) << 12;
        t |= ((s >> 14) & 1) << 7;
        t |= ((s >> 15) & 1) << 3;

        return t;
    }

    /**
     * parses a scrambled key string and verifies its checksum
     * 
     * @param s
     *            scrambled license key
     * @return true if the key matches the user key
     */
    boolean parseKey(String s) {

        // parse s, the key, into a good key and check for access to product
        int keyarr[] = unscrambleKey(s);

        // xor the data words with the seed value
        keyarr[1] ^= CHECK_SEED;
        keyarr[2] ^= CHECK_SEED;

        int checkval = checksum(keyarr[1], keyarr[2], keyText);

        // check the checksum from the 1st & 4th word to see if this key is
        // alright
        if (keyarr[0] != (0xffff & checkval) || keyarr[3] != (0xffff & (checkval >> 16))) {
            return false;
        }

        edition = (keyarr[1] & 0xf000) >> 12;
        plan = (keyarr[1] & 0x0f00) >> 8;
        region = (keyarr[1] & 0x00f0) >> 4;
        variant = keyarr[1] & 0x000f;

        // keyarr[2] is day key was issued
        issueDay = keyarr[2];
        
        return true;
    }

    /**
     * returns true if key is currently valid
     * 
     * @return true if current
     */
    public boolean isCurrent() {
        int today = today();

        if (expiryDay != 0 && (today < issueDay || today > expiryDay)) {
            return false;
        }

        return true;
    }

    /**
     * returns the edition code this license key is for
     * 
     * @return current edition
     */
    public int getEdition() {
        return edition;
    }

    /**
     * checksum computes check value for integers and string
     * 
     * @param a first int
     * @param b second int
     * @param s string
     */
    int checksum(int a, int b, String s) {
        int seed = permuteBits(a) + permuteBits(b);
        int af = seed;
        for (int i = s.length(); i >= 0; i--) {
            if (i == 0) {
                af *= seed;
            } else {
                af *= s.charAt(i - 1) + 1;
            }

            // shift until the low 4 bits are not all zero
            while ((af & 15) == 0) {
                af >>= 1;
                af += 3;
            }
        }

        if (af < 0) {
            af = -af;
        }
        
        return af;
    }

    /**
     * returns the variant code this license key is for
     * 
     * @return variant code
     */
    public int getVariant() {
        return variant;
    }

    /**
     * returns true if the key was parsed and verified
     * 
     * @return true if key has been verified
     */
    public static boolean isVerified() {
        return verified;
    }

    /**
     * returns the current day number based on current time in milis
     * 
     * @return current day number
     */
    int today() {
        Date d = new Date();
        return (int) (d.getTime() / MILLIS_PER_DAY);
    }

    @Override
    public String toString() {
        if (!verified) {
            return StringDecryptor.decryptXorString("") + keyText + StringDecryptor.decryptXorString("");
        }

        String s = StringDecryptor.decryptXorString("") + keyText + StringDecryptor.decryptXorString("") + variant + StringDecryptor.decryptXorString("")
                + edition + StringDecryptor.decryptXorString("") + region + StringDecryptor.decryptXorString("") + plan + StringDecryptor.decryptXorString("");

        if (!isCurrent()) {
            s += StringDecryptor.decryptXorString("");
        }

        return s;
    }

    /**
     * return number of seats allowed by this key (based on region code)
     * 
     * @return current seat limit
     */
    public int getSeatLimit() {
        switch (region) {
            case 1:
                return -1;
                
            case 2:
                return 50;
                
            case 3:
                return 100;

            case 4:
                return 250;

            case 5:
                return 500;
                
            case 6:
                return 1000;
                
            case 7:
                return 5000;
                
            case 8:
                return 10000;
                
            case 0:
            default:
                return 0;
        }
    }

    /**
     * unscrambles a license key using the user key text
     * 
     * @param a scrambled key
     * @return the four 16-bit words of the key, or zeros if the unscrambled
     *         key is not 19 characters long
     */
    private int[] unscrambleKey(String a) {
        int n = keyText.length();

        StringBuilder sb = new StringBuilder(a);

        // loop thru new scrambled key unmasking it
        for (int i = 0; i < sb.length(); i++) {
            char ch = sb.charAt(i);

            // skip minus signs
            if (ch != '-') {
                // look up the character in the decoding alphabet
                int ttIndex = StringDecryptor.decryptXorString("").indexOf(ch);

                // subtract the matching character of the user key
                int index = (i * 7 + 0x0A) % n;

                char keyCh = keyText.charAt(index);
                int val2 = ttIndex - keyCh;

                // keep the low 4 bits
                int newval = val2 & 0xF;

                char newHexChar = StringDecryptor.decryptXorString("").charAt(newval);
                sb.setCharAt(i, newHexChar);
            }
        }

        // the unscrambled hex string
        a = sb.toString();

        int[] tempInt = new int[4];

        // convert the hex string into 4 int words
        if (a.length() != 19) {
            return tempInt;
        }

        for (int i = 0; i < tempInt.length; i++) {
            String astr = a.substring(i * 5, i * 5 + 4);
            tempInt[i] = Integer.parseInt(astr, 16);
        }

        return tempInt;
    }
}
