package com.lorvoria.editlive.java2.editor.customactions;

import com.lorvoria.editlive.java2.editor.DocumentModifier;
import com.lorvoria.editlive.java2.editor.HTMLPane;

import javax.swing.text.BadLocationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Actions that put content into the document where the user is: HTML in place of the selection.
 */
public class CustomAction {

    private static final Log log = LogFactory.getLog(CustomAction.class);

    private CustomAction() {
    }

    /** Replaces the selection of the pane, if any, with the HTML. */
    public static void insertHTMLAction(HTMLPane htmlPane, DocumentModifier modifier, String html) {
        int start = htmlPane.getSelectionStart();
        int end = htmlPane.getSelectionEnd();
        try {
            if (end > start) {
                modifier.remove(start, end);
            }
            modifier.insertHtml(start, html);
        } catch (BadLocationException e) {
            log.error("Could not insert HTML at " + start, e);
        }
    }
}
