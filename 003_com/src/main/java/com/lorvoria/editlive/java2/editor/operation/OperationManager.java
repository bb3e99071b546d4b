package com.lorvoria.editlive.java2.editor.operation;

import java.awt.Color;
import java.util.Collection;

/**
 * The changes that track changes has recorded in a document.
 */
public interface OperationManager {

    boolean isTrackChangesEnabled();

    int getOperationCount();

    /** @return the changes that lie in the range */
    Collection getOperationsInRange(int start, int end);

    /** @return the changes in the range that are to be drawn */
    Collection getOperationsToRenderInRange(int start, int end);

    /** @return the change after the given one in document order; the first for null; null at the end */
    Operation nextOperation(Operation operation);

    /** @return the change before the given one in document order; null at the start */
    Operation previousOperation(Operation operation);

    void removeOperation(Operation operation);

    /** @return the colour the changes of the operation's author are drawn in */
    Color getColorForUser(Operation operation);

    /** @return the text at the offset without the parts that recorded removals hold */
    String excludeRemovedWords(int offset, String text);
}
