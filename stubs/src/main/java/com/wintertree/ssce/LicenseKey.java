// Stand-in for the Wintertree spelling engine's licence key holder (com.wintertree.ssce.LicenseKey).
// The stand-in engine needs no key; the key is only kept.
package com.wintertree.ssce;

public class LicenseKey {
    private static int key;

    public static void setKey(int k) {
        key = k;
    }

    public static int getKey() {
        return key;
    }
}
