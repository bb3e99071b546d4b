package com.lorvoria.editlive.java2.editor.editorActions;

import java.awt.event.ActionEvent;

import javax.swing.text.DefaultEditorKit;
import javax.swing.text.JTextComponent;

/**
 * Types a character: replaces the selection with it when the pane is editable, and ignores
 * control characters and keys typed with Ctrl, Alt or Meta held as Swing's default does.
 */
public class EDefaultKeyTypedAction extends DefaultEditorKit.DefaultKeyTypedAction {

    public void actionPerformed(ActionEvent e) {
        JTextComponent target = getTextComponent(e);
        if (target == null || !target.isEditable() || !target.isEnabled()) {
            return;
        }
        super.actionPerformed(e);
    }
}
