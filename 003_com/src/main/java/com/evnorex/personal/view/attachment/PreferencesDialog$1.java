/*
 * Keeps a preferences dialog reference but overrides nothing, so every window event reaches
 * WindowAdapter's empty handlers.
 */
package com.evnorex.personal.view.attachment;

import java.awt.event.WindowAdapter;

class PreferencesDialog$1 extends WindowAdapter {

    final PreferencesDialog dialog;

    PreferencesDialog$1(PreferencesDialog preferencesDialog) {
        super();
        dialog = preferencesDialog;
    }
}
