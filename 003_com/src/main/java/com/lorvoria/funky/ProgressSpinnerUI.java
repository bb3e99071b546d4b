/*
 * Draws an eight-spoke spinner at a fixed 28 by 28 size. A ProgressSpinnerRepaintTimer calls
 * nextFrame every 80 ms to move the highlighted spoke, then paint gives each spoke a shade by its
 * distance from it. The timer starts on install and whenever the component is shown, and stops on
 * uninstall. When the component is hidden it is also discarded, so startTimer later builds a new
 * one.
 */
package com.lorvoria.funky;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JComponent;
import javax.swing.Timer;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;

public class ProgressSpinnerUI extends ComponentUI implements ComponentListener {

    private final static Dimension spinnerSize = new Dimension(28,28);
    private final static BasicStroke spokeStroke = new BasicStroke(6.0f,BasicStroke.CAP_ROUND,BasicStroke.JOIN_ROUND);
    private final static Color normalColor = new Color(204, 204, 204);
    private final static Color selectedColor = new Color(153, 153, 153);
    private ProgressSpinner spinner;
    private Timer repaintTimer;
    private int selectedIndex= 4;
    /**
     * Index 0 holds the selected colour, and each higher index moves an eighth of the way toward
     * normalColor.
     */
    private Color[] spokeColors = new Color[8];    // spoke color relative to position of selected spoke

    public ProgressSpinnerUI() {
        for (int i = 0; i < 8; i++) {
            spokeColors[i] = computeColor(i);
        }
    }

    private Color computeColor(int posFromSelected) {
        return new Color(computeRed(posFromSelected), computeGreen(posFromSelected), computeBlue(posFromSelected));
    }

    private int computeRed(int posFromSelected) {
        return interpolate(posFromSelected, selectedColor.getRed(), normalColor.getRed());
    }

    private int computeGreen(int posFromSelected) {
        return interpolate(posFromSelected, selectedColor.getGreen(), normalColor.getGreen());
    }

    private int computeBlue(int posFromSelected) {
        return interpolate(posFromSelected, selectedColor.getBlue(), normalColor.getBlue());
    }

    /**
     * Example for red: selected 153, normal 204, difference -51, step -6.375. At distance 7 that
     * gives 197.625, truncated to 197.
     */
    private int interpolate(int posFromSelected, int selectedColor, int normalColor) {
        int difference = selectedColor - normalColor;
        double changePerStep = difference / 8.0;
        return Math.min((int)(selectedColor - (changePerStep * posFromSelected)), 255);
    }

    public void installUI(final JComponent c){
        super.installUI(c);
        spinner = (ProgressSpinner)c;
        c.setBackground(new ColorUIResource(Color.white));
        c.setOpaque(false);
        c.addComponentListener(this);
        startTimer();
    }

    /**
     * Created lazily and started only if not already running, so repeated calls do not make a
     * second timer.
     */
    private void startTimer() {
        if (repaintTimer == null) {
            repaintTimer = new ProgressSpinnerRepaintTimer(80, this);
        }
        if (!repaintTimer.isRunning()) {
            repaintTimer.start();
        }
    }


    public void uninstallUI(final JComponent c){
        c.setBackground(null);
        c.removeComponentListener(this);
        if (repaintTimer != null) {
            repaintTimer.stop();
        }
        super.uninstallUI(c);
    }
    
    public void paint(final Graphics g, final JComponent c) {
        ((Graphics2D)g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(normalColor);

        // 14 is half the 28-pixel size, so the spokes circle the middle.
        int centerX = 14;
        int centerY = centerX; 
        ((Graphics2D) g).setStroke(spokeStroke);
        // Spoke i sits at i times 45 degrees, with x from sine and y from cosine at radius 9.
        // Spoke 0 lands 9 pixels below the centre, since AWT y grows downward. Spoke 1 lands at 6,
        // 6, from 9 times sin 45 rounded. Start and end use the same radius, so each spoke draws
        // as a round dot 6 pixels across.
        for (int i = 0; i < 8; i++) {
            int startX = spokeX(i) + centerX;
            int startY = spokeY(i) + centerY;

            int endX = spokeEndX(i) + centerX;
            int endY = spokeEndY(i) + centerY;

            g.setColor(spokeColors[distanceFromSelected(i)]);
            g.drawLine(startX, startY, endX, endY);
        }
        g.dispose();
    }

    ProgressSpinner getSpinner() {
        return spinner;
    }

    /**
     * Wraps into the range 0 to 7. Example: i 2 with selectedIndex 5 gives -3 plus 8, which is 5.
     */
    private int distanceFromSelected(int i) {
        int distanceFromSelection = i - selectedIndex;
        if (i < selectedIndex)
            distanceFromSelection += 8;
        return distanceFromSelection;
    }

    private int spokeX(int position) {
        return scaledSine(position, 9);
    }

    private int spokeEndX(int position) {
        return scaledSine(position, 9);
    }

    private int scaledSine(int position, int hypotenuse) {
        return (int)Math.round(Math.sin(angleRadians(position)) * hypotenuse);
    }

    private int spokeEndY(int position) {
        return scaledCosine(position, 9);
    }

    private int spokeY(int position) {
        return scaledCosine(position, 9);
    }

    private int scaledCosine(int position, int hypotenuse) {
        return (int)Math.round(Math.cos(angleRadians(position)) * hypotenuse);
    }

    private double angleRadians(int position) {
        int degrees = position * 45;
        return Math.toRadians(degrees);
    }

    /**
     * Minimum, preferred and maximum sizes are the same 28 by 28, so layouts cannot resize the
     * spinner.
     */
    public Dimension getMinimumSize(JComponent c){
        return spinnerSize;
    }

    public Dimension getPreferredSize(JComponent c){
        return spinnerSize;
    }

    public Dimension getMaximumSize(JComponent c){
        return spinnerSize;
    }

    /**
     * Moves the highlight to the next lower index and wraps 0 around to 7. Spokes at higher
     * indices keep the darker shades just behind it.
     */
    public void nextFrame() {
        selectedIndex--;
        if (selectedIndex < 0)
            selectedIndex = 7;
        if (selectedIndex >= 8)
            selectedIndex = 0;
    }
    /**
     * A hidden spinner stops and drops its timer; componentShown starts a new one.
     */
    public void componentHidden(ComponentEvent e) {
        stopTimer();
    }

    private void stopTimer() {
        if (repaintTimer != null) {
            repaintTimer.stop();
            repaintTimer = null;
        }
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentResized(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
        startTimer();
    }
}
