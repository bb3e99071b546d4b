package com.evnorex.personal.view.attachment2;

import com.evnorex.personal.view.attachment.ThoughtPropertiesWindow;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Mouse, key and selection handling of an attachment panel's table: a double click or Enter opens
 * the selected attachments (or, in a chooser, picks the selected one), Delete deletes them, Ctrl+V
 * pastes, and a change of the selection updates the panel's selected row and the properties.
 */
public class AttachmentInputHandler extends MouseAdapter implements KeyListener, ListSelectionListener {

    private final AttachmentPanel panel;

    private final ThoughtPropertiesWindow properties;

    /**
     * False while a cell of the table is edited; the table sets it again when the edit stops, so
     * the Enter that ends an edit does not open the attachment.
     */
    public boolean editFinished = true;

    public AttachmentInputHandler(AttachmentPanel panel, ThoughtPropertiesWindow properties) {
        this.panel = panel;
        this.properties = properties;
    }

    private void activate() {
        if (panel.hasMainFrame())
            panel.openSelected();
        else
            panel.chooseSelected();
    }

    public void mouseClicked(MouseEvent e) {
        if (e.getSource() != panel.table)
            panel.clearSelection();
        else if (e.getClickCount() == 2 && !e.isPopupTrigger())
            activate();
    }

    public void keyPressed(KeyEvent e) {
        if (panel.table.isEditing()) {
            editFinished = false;
        } else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            e.consume();
            if (editFinished)
                activate();
            editFinished = true;
        } else if (e.getKeyCode() == KeyEvent.VK_DELETE && panel.hasMainFrame()) {
            panel.deleteSelected();
        } else if (e.getKeyCode() == KeyEvent.VK_V && (e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK) != 0
                && panel.hasMainFrame()) {
            panel.paste();
        }
    }

    public void keyReleased(KeyEvent e) {
    }

    public void keyTyped(KeyEvent e) {
    }

    public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting())
            return;
        panel.selectedRow = panel.table.getSelectedRow();
        if (properties != null)
            properties.refresh();
    }
}
