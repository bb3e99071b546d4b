/*
 * Look and feel for a FunkyProgressPanel: a light vertical gradient behind a centred rounded box
 * holding a ProgressSpinner, the product name and a localized status line. installUI builds the
 * whole layout and must run before propertyChanged, because it creates statusLabel.
 * propertyChanged rewrites that line with a percentage, and uninstallUI removes every child.
 */
package com.lorvoria.funky;

import com.lorvoria.editlive.languages.Languages;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.PanelUI;

public class FunkyProgressPanelUI extends PanelUI {

    private final static Color gradientTopColor = new Color(242, 242, 242);
    private final static Color gradientBottomColor = new Color(235, 235, 235);
    private final static Font productNameFont = new Font("Arial", Font.PLAIN, 14);
    private final static Font statusFont = new Font("Serif", Font.PLAIN, 10);
    private String loadingText = Languages.getString(1533);
    private FunkyProgressPanel progressPanel;
    private ProgressSpinner spinner;
    private JLabel statusLabel;

    public void installUI(final JComponent c) {
        super.installUI(c);
        // The component must be a FunkyProgressPanel, or the cast fails.
        progressPanel = (FunkyProgressPanel)c;
        c.setLayout(new BoxLayout(c, BoxLayout.Y_AXIS));
        // The spinner must exist before createInnerPanel adds it.
        spinner = new ProgressSpinner();
        spinner.setAlignmentY(Component.CENTER_ALIGNMENT);

        // Glue above and below centres the inner panel vertically in the Y-axis box.
        c.add(Box.createGlue());
        c.add(createInnerPanel());
        c.add(Box.createGlue());

    }

    private JComponent createTextPanel() {
        JLabel productNameLabel = new JLabel();
        productNameLabel.setText("Lorvoria " + progressPanel.getProductName());
        productNameLabel.setForeground(new Color(100, 100, 100));
        productNameLabel.setAlignmentY(Component.CENTER_ALIGNMENT);
        productNameLabel.setFont(productNameFont);

        // Kept in a field so propertyChanged can rewrite it.
        statusLabel = new JLabel(loadingText);
        statusLabel.setForeground(new Color(100, 100, 100));
        statusLabel.setFont(statusFont);
        JComponent textPanel = Box.createVerticalBox();
        textPanel.add(productNameLabel);
        textPanel.add(statusLabel);
        return textPanel;
    }

    private JPanel createInnerPanel() {
        JPanel innerPanel = new JPanel();
        innerPanel.setBorder(new RoundRectangleBorder());
        innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.LINE_AXIS));
        innerPanel.add(Box.createGlue());
        innerPanel.setOpaque(false);
        { // Glue on either side of the spinner and text keeps them centred
            innerPanel.add(Box.createGlue());
            innerPanel.add(spinner);
            innerPanel.add(Box.createHorizontalStrut(15));
            innerPanel.add(createTextPanel());
            innerPanel.add(Box.createGlue());
        }
        // Pinned to its preferred size, taken after every child is added, so the BoxLayout does
        // not stretch it.
        innerPanel.setMaximumSize(innerPanel.getPreferredSize());
        innerPanel.setMinimumSize(innerPanel.getPreferredSize());
        return innerPanel;
    }


    public void uninstallUI(final JComponent c) {
        c.removeAll();
        super.uninstallUI(c);
    }

    /**
     * Example: 42 gives the loading text, two spaces, then 42%. validate lets the longer text take
     * its new width.
     */
    public void propertyChanged(int newValue) {
        statusLabel.setText(loadingText + "  " + newValue + '%');
        statusLabel.getParent().validate();
        statusLabel.repaint();
    }

    public void paint(final Graphics g, final JComponent c) {
        Graphics2D g2 = (Graphics2D)g;
        // The gradient runs from y 0 to the component height.
        g2.setPaint(new GradientPaint(0, 0, gradientTopColor,  // Draw gradient at component size
                0, c.getHeight(), gradientBottomColor));

        Rectangle paintBounds = new Rectangle(0,0,c.getWidth(), c.getHeight());
        Rectangle clipBounds = g2.getClipBounds();
        if (clipBounds != null) {
            // Only the part of the component inside the clip is filled.
            paintBounds = paintBounds.intersection(clipBounds); // Only fill what we need to
        }
        g2.fill(paintBounds);
    }
}
