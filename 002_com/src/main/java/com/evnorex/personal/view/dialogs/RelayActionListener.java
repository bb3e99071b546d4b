/*
 * Hands each ActionEvent to the FileChooserDialog supplied at construction through browseFile, so
 * that method can serve directly as a button listener.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A <tt>RelayActionListener</tt> will pass an <tt>ActionEvent</tt> to another
 * object.
 */
final class RelayActionListener implements ActionListener {
    private FileChooserDialog target;

    RelayActionListener(FileChooserDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        target.browseFile(e);
    }
}
