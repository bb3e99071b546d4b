package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

/**
 * The action of a PRE block: its text keeps its spaces and line breaks.
 */
public class PreAction extends TagAction {

    public void actionText(ElementSpecRulesEngine engine, char[] data) {
        engine.insertText(data, 0, data.length, true);
    }
}
