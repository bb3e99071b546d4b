package com.lorvoria.editlive.java2.editor.operation;

import java.util.Date;

/**
 * One change to the document as track changes records it: the range it affects, who made it and
 * when, and how it is shown.
 */
public interface Operation {

    /** @return the offset where the change starts */
    int getStartAffectedRange();

    /** @return the offset where the change ends */
    int getEndAffectedRange();

    /** @return how much the change lengthened the document; negative for a removal */
    int getLengthDelta();

    String getAuthor();

    void setAuthor(String author);

    Date getDate();

    void setDate(Date date);

    /** @return what the change did, as the user reads it */
    String getDescription();

    /** @return true when the change is in the document now */
    boolean isApplied();

    /** @return the number of the change in the order the changes were made */
    int getLocalId();

    /** @return true when the change is shown underlined (an insertion) */
    boolean isUnderline();

    /** @return true when the change is shown struck through (a removal) */
    boolean isStrikeThrough();

    /** @return true when the change is shown with a background colour (a formatting change) */
    boolean isBackgroundColorPainted();
}
