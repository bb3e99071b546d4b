package com.lorvoria.editlive.java2.editor.trackchanges;

import com.lorvoria.editlive.java2.editor.HTMLPane;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationEvent;
import com.lorvoria.editlive.java2.editor.operation.OperationListener;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.text.BadLocationException;

/**
 * The strip beside the editing pane that marks, in the colour of their author, the lines holding
 * tracked changes.
 */
public class TrackChangesMarginIndicator extends JComponent implements OperationListener {

    private static final int WIDTH = 6;

    private final OperationManager operationManager;
    private HTMLPane htmlPane;

    public TrackChangesMarginIndicator(OperationManager operationManager) {
        this.operationManager = operationManager;
        setOpaque(false);
    }

    /** Starts marking the changes of the pane. */
    public void installHTMLPane(HTMLPane htmlPane) {
        this.htmlPane = htmlPane;
        repaint();
    }

    public void uninstallHTMLPane() {
        htmlPane = null;
        repaint();
    }

    public Dimension getPreferredSize() {
        return new Dimension(WIDTH, htmlPane != null ? htmlPane.getPreferredSize().height : 0);
    }

    public void operationChangeEvent(OperationEvent event) {
        repaint();
    }

    protected void paintComponent(Graphics g) {
        if (htmlPane == null || htmlPane.getDocument() == null) {
            return;
        }
        int length = htmlPane.getDocument().getLength();
        for (Iterator i = operationManager.getOperationsToRenderInRange(0, length).iterator(); i.hasNext();) {
            Operation op = (Operation) i.next();
            try {
                Rectangle start = htmlPane.modelToView(Math.min(op.getStartAffectedRange(), length));
                Rectangle end = htmlPane.modelToView(Math.min(op.getEndAffectedRange(), length));
                if (start == null || end == null) {
                    continue;
                }
                g.setColor(operationManager.getColorForUser(op));
                g.fillRect(1, start.y, WIDTH - 2, Math.max(end.y + end.height - start.y, start.height));
            } catch (BadLocationException e) {
                // the change lies outside the document as it is now
            }
        }
    }
}
