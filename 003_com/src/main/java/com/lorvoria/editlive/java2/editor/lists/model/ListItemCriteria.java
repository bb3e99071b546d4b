package com.lorvoria.editlive.java2.editor.lists.model;

/**
 * Decides whether two list items belong together (same list type, same indent, and so on).
 */
public interface ListItemCriteria {

    boolean similar(ListItem first, ListItem second);
}
