package com.lorvoria.editlive.common;

import com.lorvoria.editlive.java2.editor.EPane;
import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

import java.net.URL;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

/**
 * Answers the bean's questions about the editor's content.
 */
public class EventUtils {

    private EventUtils() {
    }

    /**
     * @param retrieve true to take the source as the host retrieves it (images resampled, the
     *        retrieved event sent), false for the pane's source as it stands
     * @return the content of the document's body
     */
    public static String getBody(EditorCommandHandler edCommand, boolean retrieve) {
        String html = getDocument(edCommand, retrieve);
        if (html == null) {
            return "";
        }
        String lower = html.toLowerCase();
        int body = lower.indexOf("<body");
        if (body < 0) {
            return html;
        }
        int start = lower.indexOf('>', body) + 1;
        int end = lower.lastIndexOf("</body");
        return end < start ? html.substring(start) : html.substring(start, end);
    }

    /** @return the whole document, as getBody takes it */
    public static String getDocument(EditorCommandHandler edCommand, boolean retrieve) {
        if (edCommand.getStoredEditor() == null) {
            return "";
        }
        return retrieve ? edCommand.getSourceAll() : edCommand.getSourceFromStoredEditor();
    }

    /** @return the number of characters of the text, with or without the white space */
    public static int getCharacterCount(LorvoriaHTMLDocument doc, boolean countSpaces) {
        String text = getText(doc);
        if (countSpaces) {
            return text.trim().length();
        }
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                count++;
            }
        }
        return count;
    }

    public static int getWordCount(LorvoriaHTMLDocument doc) {
        String text = getText(doc).trim();
        return text.length() == 0 ? 0 : text.split("\\s+").length;
    }

    private static String getText(LorvoriaHTMLDocument doc) {
        if (doc == null) {
            return "";
        }
        try {
            return doc.getText(0, doc.getLength());
        } catch (BadLocationException e) {
            return "";
        }
    }

    /** @return the address of the page being edited, or "" when there is none */
    public static String getCurrentURL(EditorCommandHandler edCommand) {
        URL url = edCommand.getPageURL();
        return url == null ? "" : url.toExternalForm();
    }

    /** @return the address of the link the caret is in, or "" */
    public static String getHyperlinkAtCursor(EditorCommandHandler edCommand) {
        EPane ePane = edCommand.getStoredEditor();
        if (ePane == null || ePane.getHTMLDocument() == null) {
            return "";
        }
        Element e = ePane.getHTMLDocument().getCharacterElement(ePane.getHTMLPane().getCaretPosition());
        Object a = e.getAttributes().getAttribute(HTML.Tag.A);
        if (a instanceof AttributeSet) {
            Object href = ((AttributeSet) a).getAttribute(HTML.Attribute.HREF);
            if (href != null) {
                return href.toString();
            }
        }
        return "";
    }

    public static String getSelectedText(EditorCommandHandler edCommand) {
        EPane ePane = edCommand.getStoredEditor();
        String selected = ePane == null ? null : ePane.getHTMLPane().getSelectedText();
        return selected == null ? "" : selected;
    }

    /** @return the word the caret is in or next to, or "" */
    public static String getWordAtCursor(EditorCommandHandler edCommand) {
        EPane ePane = edCommand.getStoredEditor();
        if (ePane == null) {
            return "";
        }
        HTMLPane pane = ePane.getHTMLPane();
        String text = getText(ePane.getHTMLDocument());
        int pos = Math.min(pane.getCaretPosition(), text.length());
        int start = pos;
        while (start > 0 && Character.isLetterOrDigit(text.charAt(start - 1))) {
            start--;
        }
        int end = pos;
        while (end < text.length() && Character.isLetterOrDigit(text.charAt(end))) {
            end++;
        }
        return text.substring(start, end);
    }

    public static String getStyles(EditorCommandHandler edCommand) {
        return edCommand.getStyles();
    }

    public static boolean isDirty(EditorCommandHandler edCommand) {
        return edCommand.isDirty();
    }
}
