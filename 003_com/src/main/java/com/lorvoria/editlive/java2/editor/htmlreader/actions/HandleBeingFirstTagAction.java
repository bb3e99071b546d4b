package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

/**
 * The action of a tag that goes inside a paragraph (an image, a form field): when it is the first
 * tag inserted, the insertion continues the paragraph at the insertion point.
 */
public class HandleBeingFirstTagAction extends TagAction {

    public void handleBeingFirstTag(ElementSpecRulesEngine engine) {
        engine.setInParagraph();
    }
}
