/*
 * Forwards every action event, unchanged, to the browseAlternate method of the FileChooserDialog
 * given at construction.
 */
package com.evnorex.personal.view.dialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DelegatingActionListener implements ActionListener {
    private FileChooserDialog target;
    
    DelegatingActionListener (FileChooserDialog target) {
        this.target = target;    
    }
    
    public void actionPerformed (ActionEvent event) {
        target.browseAlternate (event);
    }
}
