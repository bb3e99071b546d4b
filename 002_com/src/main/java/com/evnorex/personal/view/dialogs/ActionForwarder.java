/*
 * Adapts an ActionListener callback to the owning FileChooserDialog, passing each action event
 * unchanged to its onCreateFolder method.
 */
package com.evnorex.personal.view.dialogs;

final class ActionForwarder implements java.awt.event.ActionListener {

    private FileChooserDialog handler;

    ActionForwarder(FileChooserDialog handler) {
        this.handler = handler;
    }

    // Forwards the action event to the dialog
    @Override
    public void actionPerformed(java.awt.event.ActionEvent actionEvent) {
        handler.onCreateFolder(actionEvent);
    }
}
