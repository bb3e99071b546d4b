/*
 * Turns key presses on the table into edits of the selected row's shortcut: Backspace or Escape
 * removes it, and any other key, even a bare modifier press, becomes the new keystroke. The
 * manager's reply is shown in the message label and the row is then redrawn.
 */
package com.evnorex.personal.view.attachment;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;

class PreferencesDialog$23 extends KeyAdapter {

    final PreferencesDialog dialog;
    private final JTable table;
    private final JLabel messageLabel;

    PreferencesDialog$23(PreferencesDialog preferencesDialog, JTable table, JLabel label) {
        super();
        dialog = preferencesDialog;
        this.table = table;
        messageLabel = label;
    }

    public void keyPressed(KeyEvent event) {
        // plain up/down arrows only move the selection
        if (((event.getKeyCode() == KeyEvent.VK_UP) || (event.getKeyCode() == KeyEvent.VK_DOWN))
                && (event.getModifiers() == 0)) {
            return;
        }
        // Every key that gets past the arrow check is logged to standard output.
        System.out.println(new StringBuffer().append("\t\tUPDialog2 L746 key pressed ").append(event)
                .toString());
        int row = table.getSelectedRow();
        String errorMessage;
        if ((event.getKeyCode() == KeyEvent.VK_BACK_SPACE) || (event.getKeyCode() == KeyEvent.VK_ESCAPE)) {
            // A null keystroke removes the binding; a null result means success, so the removal
            // notice is shown in its place.
            errorMessage = dialog.acceleratorManager.setAccelerator(row, null);
            messageLabel.setText(errorMessage != null ? errorMessage : PreferencesDialog.messages
                    .getLabel("THE_ACCELERATOR_HAS_BEEN_REMOVED"));
        } else {
            KeyStroke keyStroke = KeyStroke.getKeyStrokeForEvent(event);
            errorMessage = dialog.acceleratorManager.setAccelerator(row, keyStroke);
            messageLabel.setText(errorMessage);
        }
        // Reached only with a modifier held, e.g. Shift+Up; consuming it stops the table from also
        // moving the selection.
        if ((event.getKeyCode() == KeyEvent.VK_UP) || (event.getKeyCode() == KeyEvent.VK_DOWN))
            event.consume();
        // Notifies the table model so the edited row redraws with its new binding.
        dialog.acceleratorManager.fireTableRowsUpdated(row, row);
    }
}
