/*
 * Passes each ActionEvent unchanged to the FileChooserDialog given at construction by calling its
 * onScheduleClick, letting a dialog method act as a listener.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A <tt>ForwardingActionListener</tt> will pass an <tt>ActionEvent</tt> to another
 * object.
 */
final class ForwardingActionListener implements ActionListener {
    private FileChooserDialog target;

    ForwardingActionListener(FileChooserDialog target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        target.onScheduleClick(ae);
    }
}
