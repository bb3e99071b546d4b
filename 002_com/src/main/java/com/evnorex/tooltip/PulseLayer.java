package com.evnorex.tooltip;

import com.evnorex.core.Renderable;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.layout.ThoughtLayout;
import com.evnorex.common.node.Node2;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Class defines special effect of graphs node overlay
 */

final public class PulseLayer implements Renderable {
    private ThoughtLayout positions = null;
    private int centerX = 0;
    private int centerY = 0;
    private Node2 key = null;
    private int radius = 0;
    private int pulseStep = 0;

    /**
     * Paints the graph nodes overlay layer
     *
     * @param g0 the Java 2D graphics context
     * @param v the rendering context of the application
     */
    public void paint(Graphics g0, ViewSettings v) {
        TopicNode node = positions.findNode(key);
        if (node == null) {
            return;
        }
        g0.setColor(Color.red);
        g0.drawOval(centerX - radius / 2, centerY - radius / 2, radius, radius);
    }

    public void paintOverlay(Graphics g0, ViewSettings v) {
    }

    /**
     * Creates the pulse layer
     *
     * @param key The id of node
     * @param positions the graphical layout object
     */
    public PulseLayer(Node2 key, ThoughtLayout positions) {
        this.key = key;
        this.positions = positions;
        TopicNode node = positions.findNode(key);
        if (node != null) {
            centerX = node.getBounds().x + node.getBounds().width / 2;
            centerY = node.getBounds().y + node.getBounds().height / 2;
        }
    }

    /**
     * Returns the node id.
     *
     * @return Returns a node id.
     */
    public Node2 getKey() {
        return key;
    }

    /**
     * Resets pulse layer bounds
     *
     * @param settings the rendering context of the application
     */
    public void update(ViewSettings settings) {
        TopicNode node = positions.findNode(key);
        if (node == null) {
            return;
        }

        int pulseDelay = settings.getValue(3);
        int pulseGrow = 5 * pulseDelay;

        this.centerX = node.getBounds().x + node.getBounds().width / 2;
        this.centerY = node.getBounds().y + node.getBounds().height / 2;

        this.radius = pulseStep * (pulseGrow /
                                   (2 * settings.getValue(1)));
        pulseStep++;
        if (pulseStep == 2 * settings.getValue(1)) {
            pulseStep = 0;
        }
    }

    /**
     * Checks two objects for equality
     *
     * @param o the <code>Object</code> which is compared with
     * @return the <code>boolean</code> true or false
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final PulseLayer paramNode = (PulseLayer) o;
        if (! (key.equals(paramNode.getKey()))) {
            return false;
        }
        return true;
    }
}
