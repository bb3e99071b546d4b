package com.lorvoria.editlive.java2.editor.css;

import com.lorvoria.editlive.common.CustomTagData;
import com.lorvoria.editlive.common.EditorCommandHandler;
import com.lorvoria.editlive.java2.editor.parser.ETag;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.text.html.HTML;

/**
 * Finds the custom tags that a style sheet declares: a rule whose selector is the bare name of a
 * tag that HTML does not know declares it, with "display: block" as a block tag, "display: none"
 * as an empty tag and anything else as an inline tag. Each new one is added to the custom tags of
 * the editor.
 */
public class CustomTagCSSParser implements ECSSParser.CSSParserCallback {

    private final EditorCommandHandler commandHandler;
    private final List selectors = new ArrayList();
    private String property;
    private int type;

    public CustomTagCSSParser(EditorCommandHandler eh) {
        this.commandHandler = eh;
    }

    public void parse(String styles) {
        if (styles == null) {
            return;
        }
        try {
            new ECSSParser().parse(new StringReader(styles), this, false);
        } catch (IOException e) {
            // a StringReader does not fail
        }
    }

    public void handleImport(String importString) {
    }

    public void handleSelector(String selector) {
        String name = selector.trim();
        if (name.endsWith(",")) {
            name = name.substring(0, name.length() - 1).trim();
        }
        if (name.length() > 0 && Character.isLetter(name.charAt(0)) && name.matches("[\\w:-]+")
                && HTML.getTag(name.toLowerCase()) == null) {
            selectors.add(name.toLowerCase());
        }
    }

    public void startRule() {
        type = CustomTagData.INLINE;
    }

    public void handleProperty(String property) {
        this.property = property;
    }

    public void handleValue(String value) {
        if (property != null && property.trim().equalsIgnoreCase("display") && value != null) {
            String v = value.trim().toLowerCase();
            if (v.equals("block")) {
                type = CustomTagData.BLOCK;
            } else if (v.equals("none")) {
                type = CustomTagData.EMPTY;
            } else {
                type = CustomTagData.INLINE;
            }
        }
    }

    public void endRule() {
        if (commandHandler != null && commandHandler.getCustomTagController() != null) {
            for (int i = 0; i < selectors.size(); i++) {
                String name = (String) selectors.get(i);
                if (!commandHandler.getCustomTagController().getCustomViews().containsKey(ETag.getDeclaredETag(name))) {
                    commandHandler.getCustomTagController().addCustomView(name, type, null, null);
                }
            }
        }
        selectors.clear();
        property = null;
    }
}
