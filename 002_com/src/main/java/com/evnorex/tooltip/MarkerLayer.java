package com.evnorex.tooltip;

import com.evnorex.core.Renderable;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.layout.ThoughtLayout;
import com.evnorex.common.node.Node2;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Enumeration;

/**
 * Class which keeps states of the node indicators
 */
final public class MarkerLayer implements Renderable {
    private TopicNode selection = null;
    private int[] states;

    static final int STATE_EMPTY = 0;
    static final int STATE_PARTIAL = 1;
    static final int STATE_FULL = 2;

    /**
     * Returns mark state
     *
     * @param order  is the box order
     * @return Returns integer code state
     */
    public int getState(int order) {
        return states[order];
    }

    /**
     * Copies state of the mark pieces from given layer
     *
     * @param l the another marker layer
     */
    public void copyStates(MarkerLayer l) {
        for (int i = 0; i < 3; i++) {
            this.states[i] = l.getState(i);
        }
    }

    public void update(ViewSettings settings) {
    }

    /**
     * Checks whether any of the node indicator has significant state
     *
     * @return the <code>boolean</code> value
     */
    public boolean hasFullState() {
        if (selection.getTopic() == null) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            if (states[i] == STATE_FULL) {
                return true;
            }
        }
        return false;
    }

    /**
     * Paints the node indicators
     *
     * @param g0 the Java 2D graphics context
     * @param v the rendering context of the application
     */
    public void paint(Graphics g0, ViewSettings v) {
        if (selection == null) {
            return;
        }
        Rectangle b;
        Color lineColor = null;
        for (int i = 0; i < 3; i++) {
            b = new Rectangle(selection.getSlotBounds(i));
            if (states[i] == STATE_PARTIAL
                || states[i] == STATE_EMPTY
                || v.isOptionSet(22) == true) {
                lineColor = v.getColor(11);
            } else {
                lineColor = v.getColor(12);
            }
            if (v.isSaved()) {
                Color halo = new Color(lineColor.getRed(),
                                       lineColor.getGreen(), lineColor.getBlue(), 32);

                g0.setColor(halo);
                g0.fillOval(b.x - 1, b.y - 1, b.width + 1, b.height + 2);
            }

            g0.setColor(lineColor);
            if (states[i] == STATE_EMPTY) {
                g0.drawOval(b.x, b.y, b.width - 1, b.height - 1);
            } else {
                g0.fillOval(b.x, b.y, b.width, b.height);
            }

            if (v.isOptionSet(38) == true) {
                int alpha = 48;
                float lw = 1.0f;
                float lw0 = lw;
                for (int a = 1; a < 4; a++) {
                    lw0 = lw + a * 2.0f;
                    drawRing(g0, lineColor, alpha, lw0, b.x, b.y, b.width - 1,
                             b.height - 1);

                }
                ( (Graphics2D) g0).setStroke(new BasicStroke(lw));
            }
            if (selection.equals(v.fontStyle)) {
                if (selection.getKind() == v.fontStyle.getKind()) {
                    if ( (v.hitPart - 2) == i) {
                        g0.setColor(v.getColor(9));
                        int d = b.width * 2 / 3;
                        b.grow(d, d);
                        g0.drawOval(b.x, b.y, b.width - 1, b.height - 1);
                    }
                }
            }
        }

    }

    public void paintOverlay(Graphics g0, ViewSettings v) {
    }

    /**
     * Creates the marker layer
     *
     */
    public MarkerLayer() {
        states = new int[3];
    }

    private void updateState(ViewSettings settings,
                             ThoughtLayout positions,
                             Enumeration e, int order) {
        if (e.hasMoreElements()
            && selection.getKind() != 3
            && selection.getKind()
            != 2) {
            states[order] = STATE_PARTIAL;
            while (e.hasMoreElements()) {
                Node2 key = (Node2) e.nextElement();
                if (positions.isNodeHidden(key) == false) {
                    states[order] = STATE_FULL;
                    break;
                }
            }
        } else {
            states[order] = STATE_EMPTY;
        }
    }

    /**
     * Changes visual rendering state of mark models
     *
     * @param settings the rendering context of the application
     * @param positions the graphical layout object
     */
    public void refreshStates(ViewSettings settings,
                              ThoughtLayout positions) {

        if (selection == null || selection.getTopic() == null) {
            return;
        }
        com.evnorex.model.Item node = selection.getTopic();

        updateState(settings, positions, node.getSecondLevel().elements(),
                    STATE_PARTIAL);
        updateState(settings, positions, node.getThirdLevel().elements(),
                    STATE_FULL);
        updateState(settings, positions, node.getFirstLevel().elements(),
                    STATE_EMPTY);

    }

    private void drawRing(Graphics g, Color color, int alpha, float width,
                          int x, int y, int w, int h) {
        Color halo = new Color(color.getRed(), color.getGreen(), color.getBlue(),
                               alpha);

        g.setColor(halo);
        ( (Graphics2D) g).setStroke(new BasicStroke(width,
            BasicStroke.CAP_ROUND,
            BasicStroke.JOIN_ROUND));

        g.drawOval(x, y, w, h);
    }

    /**
     * Sets the new selection object to origin of highlight
     *
     * @param settings the rendering context of the application
     * @param positions the graphical layout object
     * @param topic A new node object which is selected
     */
    public void attach(ViewSettings settings, ThoughtLayout positions, TopicNode topic) {
        selection = topic;
        refreshStates(settings, positions);
    }
}
