package com.lorvoria.editlive.common;

import com.lorvoria.editlive.custom.CustomTagController;

/**
 * What the document's filters need to know about the document being edited.
 */
public interface DocumentInfo {

    CustomTagController getCustomTagController();

    /** @return the character set the document is written out in */
    String getOutputCharset();
}
