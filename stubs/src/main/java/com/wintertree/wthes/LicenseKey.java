// Stand-in for the Wintertree thesaurus engine's licence key holder (com.wintertree.wthes.LicenseKey).
// The stand-in engine needs no key; the key is only kept.
package com.wintertree.wthes;

public class LicenseKey {
    private static int key;

    public static void setKey(int k) {
        key = k;
    }

    public static int getKey() {
        return key;
    }
}
