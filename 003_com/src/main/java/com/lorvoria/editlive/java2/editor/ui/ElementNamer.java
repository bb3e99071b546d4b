package com.lorvoria.editlive.java2.editor.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * The names the user sees for elements and styles: "Paragraph" for p, say. A name the
 * configuration gives for a style (such as "p.intro") replaces the built-in one.
 */
public class ElementNamer {

    private static final String[][] DEFAULT_NAMES = {
        {"p", "Paragraph"}, {"p-implied", "Paragraph"}, {"h1", "Heading 1"}, {"h2", "Heading 2"},
        {"h3", "Heading 3"}, {"h4", "Heading 4"}, {"h5", "Heading 5"}, {"h6", "Heading 6"},
        {"pre", "Preformatted"}, {"address", "Address"}, {"blockquote", "Block Quote"},
        {"div", "Division"}, {"ul", "Bulleted List"}, {"ol", "Numbered List"}, {"li", "List Item"},
        {"table", "Table"}, {"tr", "Table Row"}, {"td", "Table Cell"}, {"th", "Table Header"},
        {"caption", "Caption"}, {"a", "Hyperlink"}, {"img", "Image"}, {"span", "Span"},
        {"body", "Body"}, {"form", "Form"}, {"hr", "Horizontal Line"}
    };

    private final Map configured = new HashMap();

    /** Gives a style (a tag, or tag.class) the name the configuration sets for it. */
    public void putName(String style, String name) {
        configured.put(style, name);
    }

    /** @return the configured name of the style, or null when none is set */
    public String getStyleNameFor(String style) {
        return (String) configured.get(style);
    }

    /** @return the name to show for the element or style: configured, built-in, or the tag itself */
    public String getNameFor(String name) {
        if (name == null) {
            return null;
        }
        String configuredName = getStyleNameFor(name);
        if (configuredName != null) {
            return configuredName;
        }
        for (int i = 0; i < DEFAULT_NAMES.length; i++) {
            if (DEFAULT_NAMES[i][0].equalsIgnoreCase(name)) {
                return DEFAULT_NAMES[i][1];
            }
        }
        return name;
    }
}
