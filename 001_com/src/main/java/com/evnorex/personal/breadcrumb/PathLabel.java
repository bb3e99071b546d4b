/*
 * Shows a path as a bold label, drawn in a dim colour until the pointer hovers over it and then in
 * the system highlight colour. A single left click asks the navigator to open the path. The font,
 * its metrics and both colours are static fields shared by every instance. The text width is
 * measured once, so callers can lay labels out through getTextWidth.
 */
package com.evnorex.personal.breadcrumb;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.AffineTransform;

import javax.swing.JLabel;

import unnamed.StringDecryptor;

final class PathLabel extends JLabel implements MouseListener {

    protected Task navigator;

    protected String path;

    protected String text;

    protected int textWidth;

    protected static Color highlightColor = null;
    protected static Color dimColor = null;

    protected static Font font = null;

    protected static FontMetrics fontMetrics = null;

    public PathLabel(Task navigator, String path, String text) {
        super();

        // Every new instance overwrites these statics, so all labels follow the latest system
        // highlight. The dim colour halves each channel with truncation: for example, (51,153,255)
        // gives (25,76,127).
        highlightColor = SystemColor.textHighlight;
        dimColor = new Color((int)(0.5 * highlightColor.getRed()),
                             (int)(0.5 * highlightColor.getGreen()),
                             (int)(0.5 * highlightColor.getBlue()));

        // The font and metrics are derived only once, from the first instance's default font made
        // bold and scaled by 1.1; every label then shares them.
        if (font == null)
            font = getFont().deriveFont(Font.BOLD,
                AffineTransform.getScaleInstance(1.1, 1.1));
        if (fontMetrics == null)
            fontMetrics = getFontMetrics(font);

        this.navigator = navigator;
        this.path = path;
        this.text = (text != null ? text : StringDecryptor.decryptXorString(""));
        // The width is measured with the shared metrics, which match the font set below, and is
        // not updated if the text changes later.
        textWidth = fontMetrics.stringWidth(this.text);
        setText(this.text);
        setFont(font);
        setForeground(dimColor);
        setCursor(Task.linkCursor);
        addMouseListener(this);
    } // <init> method

    public int getTextWidth() {
        return textWidth;
    } // getTextWidth method

    public void mouseClicked(MouseEvent e) {
        if (e.getButton() == MouseEvent.BUTTON1 &&
            e.getClickCount() == 1) {
            if (navigator != null)
                navigator.openPath(path);
        } // if this was a left click
    } // mouseClicked method

    public void mouseEntered(MouseEvent e) {
        setForeground(highlightColor);
    } // mouseEntered method

    public void mouseExited(MouseEvent e) {
        setForeground(dimColor);
    } // mouseExited method

    public void mousePressed(MouseEvent e) {
    } // mousePressed method

    public void mouseReleased(MouseEvent e) {
    } // mouseReleased method

    /**
     * Labels are equal only when both paths are non-null and equal, so a label with a null path
     * equals nothing, not even itself.
     */
    public boolean equals(Object obj) {
        boolean result = false;

        PathLabel pathLabel;
        if (obj instanceof PathLabel) {
            pathLabel = (PathLabel)obj;
            if (pathLabel.path != null && path != null)
                result = pathLabel.path.equals(path);
        } // if the objects are of the same class

        return result;
    } // equals method

} // PathLabel class
