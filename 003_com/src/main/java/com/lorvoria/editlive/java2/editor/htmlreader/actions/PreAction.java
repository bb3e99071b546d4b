package com.lorvoria.editlive.java2.editor.htmlreader.actions;

import com.lorvoria.editlive.java2.editor.htmlreader.ElementSpecRulesEngine;

import javax.swing.text.html.HTML;

/**
 * The action of a PRE block: its text keeps its spaces and line breaks. Each line ends with its
 * line break in an implied paragraph of its own, so the lines show one under another.
 */
public class PreAction extends TagAction {

    public void actionText(ElementSpecRulesEngine engine, char[] data) {
        int last = 0;
        for (int i = 0; i < data.length; i++) {
            if (data[i] == '\n') {
                engine.insertText(data, last, i - last + 1, true);
                engine.closeTag(HTML.Tag.IMPLIED);
                last = i + 1;
            }
        }
        if (last < data.length) {
            engine.insertText(data, last, data.length - last, true);
        }
    }
}
