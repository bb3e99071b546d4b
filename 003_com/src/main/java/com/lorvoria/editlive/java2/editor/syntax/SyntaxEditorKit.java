package com.lorvoria.editlive.java2.editor.syntax;

import java.awt.Rectangle;

import javax.swing.JEditorPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Editor kit of the HTML source view: its documents keep their text in a {@link SyntaxContent},
 * which marks each character as markup, entity, comment or text, and the kit repaints the pane
 * where those marks change.
 */
public class SyntaxEditorKit extends DefaultEditorKit {

    private JEditorPane pane;

    public void install(JEditorPane c) {
        super.install(c);
        pane = c;
    }

    public void deinstall(JEditorPane c) {
        super.deinstall(c);
        pane = null;
    }

    public Document createDefaultDocument() {
        return new PlainDocument(new SyntaxContent(this));
    }

    /** Repaints the text from start to end, both offsets into the document. */
    public void repaintColors(int start, int end) {
        final JEditorPane c = pane;
        if (c == null) {
            return;
        }
        try {
            int length = c.getDocument().getLength();
            Rectangle r = c.modelToView(Math.min(start, length));
            Rectangle r2 = c.modelToView(Math.min(end, length));
            if (r == null || r2 == null) {
                c.repaint();
                return;
            }
            r = r.union(r2);
            c.repaint(0, r.y, c.getWidth(), r.height);
        } catch (BadLocationException e) {
            c.repaint();
        }
    }
}
