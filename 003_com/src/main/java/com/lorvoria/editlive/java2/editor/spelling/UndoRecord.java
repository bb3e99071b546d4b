package com.lorvoria.editlive.java2.editor.spelling;

/**
 * One change made from the spelling dialog, for its undo: the field, the offset, and the text
 * before and after.
 */
class UndoRecord {
    int componentPos;
    int offset;
    String origText;
    String newText;
}
