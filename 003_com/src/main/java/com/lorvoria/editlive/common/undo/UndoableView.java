package com.lorvoria.editlive.common.undo;

import com.lorvoria.editlive.java2.editor.caret.ECaret;

/**
 * An editable field inside the document (a form field, say) whose text changes can be undone.
 */
public interface UndoableView {

    /** @return the id of the field's element */
    String getLorvoriaID();

    String getText();

    ECaret.CaretState getCaretState();
}
