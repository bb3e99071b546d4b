/*
 * Builds a TransferItem from the caller's name, label, tooltip and enabled flag, adding a fixed
 * string as the remaining argument.
 */
package com.evnorex.personal.view.dnd2;

import unnamed.StringDecryptor;

public final class LabeledDropFlavor extends TransferItem {

    public LabeledDropFlavor(String name, String label, String toolTip, boolean enabled) {
        super(name, label, toolTip, StringDecryptor.decrypt(""), enabled);
    }
}
