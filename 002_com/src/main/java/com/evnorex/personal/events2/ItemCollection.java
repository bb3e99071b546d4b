package com.evnorex.personal.events2;

import com.evnorex.personal.view.EncodedStrings;

import unnamed.StringDecryptor;

/**
 * The fields the lists of events sort by, in the order of the sort modes of the settings:
 * start, detail, calendar, colour.
 */
final class ItemCollection {

    static final String[] SORT_FIELDS = {
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")),
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""))
    };

    private ItemCollection() {
    }
}
