package com.lorvoria.editlive.java2.editor.htmlreader;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.text.html.StyleSheet;

/**
 * Loads the style sheets a document links to. A sheet with a title is loaded only when it is the
 * preferred style the document names (by META Default-Style), or the first titled sheet when none
 * is named; alternate sheets are not loaded.
 */
public class StylesManager {

    private final StyleSheet styleSheet;
    private String defaultStyle;
    private String firstTitle;
    private final List pending = new ArrayList();

    public StylesManager(StyleSheet styleSheet) {
        this.styleSheet = styleSheet;
    }

    /** Names the preferred style, from a META Default-Style; titled sheets held back may now load. */
    public void setDefaultStyle(String title) {
        defaultStyle = title;
        for (Iterator it = pending.iterator(); it.hasNext();) {
            Object[] entry = (Object[]) it.next();
            if (title != null && title.equals(entry[1])) {
                styleSheet.importStyleSheet((URL) entry[0]);
                it.remove();
            }
        }
    }

    public void addLinkedStyleSheet(URL url, String title, boolean alternate) {
        if (url == null) {
            return;
        }
        if (title == null || title.length() == 0) {
            styleSheet.importStyleSheet(url);
        } else if (!alternate && defaultStyle == null && (firstTitle == null || firstTitle.equals(title))) {
            firstTitle = title;
            styleSheet.importStyleSheet(url);
        } else if (title.equals(defaultStyle)) {
            styleSheet.importStyleSheet(url);
        } else {
            pending.add(new Object[] {url, title});
        }
    }
}
