/*
 * Makes closing the preferences window act like cancelling: the dialog's cancel listener runs with
 * a null event before the usual close handling.
 */
package com.evnorex.personal.view.attachment;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class PreferencesDialog$2 extends WindowAdapter {

    final PreferencesDialog dialog;

    PreferencesDialog$2(PreferencesDialog preferencesDialog) {
        super();
        dialog = preferencesDialog;
    }

    public void windowClosing(WindowEvent e) {
        dialog.cancelListener.actionPerformed(null);
        super.windowClosing(e);
    }
}
