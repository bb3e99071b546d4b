package com.evnorex.personal.backup;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Attribute2;
import com.evnorex.common.node.Node2;

import unnamed.StringDecryptor;

public final class SettingChecker {
    public static boolean hasEnabledValue(Node2 node) {
        Attribute attr = node.findAttribute(StringDecryptor.decryptXorString(""));
        if (attr != null) {
            Attribute2 value = attr.findValue(StringDecryptor.decryptXorString(""));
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

    public static boolean hasEntry(Node2 node) {
        Attribute attr = node.findAttribute(StringDecryptor.decryptXorString(""));
        return attr != null && attr.findValue(StringDecryptor.decryptXorString("")) != null;
    }
}
