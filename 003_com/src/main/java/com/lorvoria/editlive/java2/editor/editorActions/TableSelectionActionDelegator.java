package com.lorvoria.editlive.java2.editor.editorActions;

import com.lorvoria.editlive.java2.editor.caret.ECaret;

import java.awt.event.ActionEvent;
import java.util.Collections;

import javax.swing.Action;
import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

/**
 * Runs a caret action with the table cell selection in mind: a plain caret move leaves table cell
 * mode first; a selecting move keeps the selected cells.
 */
public class TableSelectionActionDelegator extends TextAction {

    private final Action delegate;
    private final boolean selectionAction;

    public TableSelectionActionDelegator(Action delegate, boolean selectionAction) {
        super((String) delegate.getValue(Action.NAME));
        this.delegate = delegate;
        this.selectionAction = selectionAction;
    }

    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    public void actionPerformed(ActionEvent e) {
        JTextComponent target = getTextComponent(e);
        if (!selectionAction && target != null && target.getCaret() instanceof ECaret) {
            ECaret caret = (ECaret) target.getCaret();
            if (caret.isTableCellMode()) {
                caret.setSelectedCells(Collections.EMPTY_SET);
            }
        }
        delegate.actionPerformed(e);
    }
}
