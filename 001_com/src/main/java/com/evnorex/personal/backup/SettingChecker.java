/*
 * Reads one integer setting from a Thought node's attribute and reports whether it exists or
 * equals 1.
 */
package com.evnorex.personal.backup;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.bfc.brain.Thought;

import unnamed.StringDecryptor;

public final class SettingChecker {
    /**
     * True only when the attribute and its value exist and the value is 1; a missing attribute or
     * value counts as 0, and a non-Integer value makes the cast throw.
     */
    public static boolean hasEnabledValue(Thought node) {
        Attribute attr = node.getAttribute(StringDecryptor.decryptXorString(""));
        if (attr != null) {
            Attribute2 value = attr.get(StringDecryptor.decryptXorString(""));
            int selection = 0;
            if (value != null) {
                selection = (Integer) value.getValue();
            }
            if (selection == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks presence only, whatever the stored value is.
     */
    public static boolean hasEntry(Thought node) {
        Attribute attr = node.getAttribute(StringDecryptor.decryptXorString(""));
        return attr != null && attr.get(StringDecryptor.decryptXorString("")) != null;
    }
}
