package com.lorvoria.editlive.util;

import com.lorvoria.editlive.java2.editor.LorvoriaStyleSheet;
import com.lorvoria.editlive.java2.editor.operation.InternalOperation;
import com.lorvoria.editlive.java2.editor.operation.Operation;
import com.lorvoria.editlive.java2.editor.operation.OperationManager;
import com.lorvoria.editlive.languages.Languages;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.TimeZone;

import javax.swing.JOptionPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.View;
import javax.swing.text.html.HTMLDocument;

import com.lorvoria.editlive.java2.editor.LorvoriaHTMLDocument;

/**
 * Helpers of track changes: asking before a change that can't be tracked, drawing the change
 * state of a view, transforming groups of changes and reading and writing change times.
 */
public class TrackChangesUtils {

    /** The message asking whether to go on with a change that track changes cannot record. */
    private static final int UNTRACKED_OPERATION_MESSAGE = 1593;

    private static final String XML_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private TrackChangesUtils() {
    }

    /**
     * @return true when the change may go ahead: track changes is off, or the user agrees to a
     *         change it cannot record
     */
    public static boolean confirmUntrackedOperation(Component parent, OperationManager manager) {
        return confirmUntrackedOperationWithMessage(parent, manager, UNTRACKED_OPERATION_MESSAGE);
    }

    public static boolean confirmUntrackedOperationWithMessage(Component parent, OperationManager manager, int message) {
        if (manager == null || !manager.isTrackChangesEnabled()) {
            return true;
        }
        return JOptionPane.showConfirmDialog(parent, Languages.getString(message), null, JOptionPane.YES_NO_OPTION)
                == JOptionPane.YES_OPTION;
    }

    /**
     * Draws a frame in the colour of the change the view lies in, struck through for a removal.
     */
    public static void paintTrackChangesViewInfo(View view, Graphics g, Rectangle rect) {
        Document doc = view.getDocument();
        if (!(doc instanceof HTMLDocument) || !(((HTMLDocument) doc).getStyleSheet() instanceof LorvoriaStyleSheet)) {
            return;
        }
        LorvoriaStyleSheet styles = (LorvoriaStyleSheet) ((HTMLDocument) doc).getStyleSheet();
        Color color = styles.getTrackChangesColor(view.getStartOffset(), view.getEndOffset());
        if (color == null) {
            return;
        }
        Color old = g.getColor();
        g.setColor(color);
        g.drawRect(rect.x, rect.y, rect.width - 1, rect.height - 1);
        if (styles.isTrackChangesStrikeThrough(view.getStartOffset(), view.getEndOffset())) {
            g.drawLine(rect.x, rect.y + rect.height / 2, rect.x + rect.width - 1, rect.y + rect.height / 2);
        }
        g.setColor(old);
    }

    /**
     * Transforms each of the changes for the new one and collects what they give.
     *
     * @param result receives the resulting changes; the new one is among them unless one of the
     *        changes took it in
     */
    public static void transformInclude(LorvoriaHTMLDocument document, InternalOperation operation, boolean allowMerging,
            Collection operations, Collection result, Collection extraOperations) throws BadLocationException {
        boolean taken = false;
        for (Iterator i = operations.iterator(); i.hasNext();) {
            InternalOperation existing = (InternalOperation) i.next();
            Collection transformed = existing.transformInclude(document, operation, allowMerging, extraOperations);
            if (!transformed.contains(operation)) {
                taken = true;
            }
            result.addAll(transformed);
        }
        if (taken || operation.getConsumingOperation() != null) {
            result.remove(operation);
        } else {
            result.add(operation);
        }
    }

    /** Leaves the given change out of each change; those that are left with nothing are dropped. */
    public static void transformExclude(LorvoriaHTMLDocument document, Operation operation, Collection operations) {
        for (Iterator i = operations.iterator(); i.hasNext();) {
            InternalOperation existing = (InternalOperation) i.next();
            if (!existing.transformExclude(document, operation)) {
                i.remove();
            }
        }
    }

    /** @return the date of a change time as written with the tracked changes, or null */
    public static Date parseXMLDate(String text) {
        if (text == null || text.length() == 0) {
            return null;
        }
        try {
            return xmlDateFormat().parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatXMLDate(Date date) {
        return xmlDateFormat().format(date);
    }

    private static SimpleDateFormat xmlDateFormat() {
        SimpleDateFormat format = new SimpleDateFormat(XML_DATE_FORMAT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }
}
