package com.evnorex.bfc.view;

import java.awt.Color;

/**
 * How a link rep is drawn: its colors, direction and width. The base class takes the link colors of
 * the drawing context and gives no custom color, no direction and a width of 1; a class named by the
 * context (BrainContext.getLinkRepProperties) can override them.
 */
public class LinkProperties {

    protected LinkRep rep = null;
    protected BrainContext context = null;

    private Color defaultColor = Color.white;
    private Color childColor = Color.white;
    private Color backgroundColor = Color.gray;

    public LinkProperties() {
    }

    public LinkProperties(LinkRep rep, BrainContext context) {
        this.rep = rep;
        setBrainContext(context);
    }

    public void setLinkRep(LinkRep rep) {
        this.rep = rep;
    }

    public LinkRep getLinkRep() {
        return rep;
    }

    public void setBrainContext(BrainContext context) {
        this.context = context;
        refresh();
    }

    public void setContext(BrainContext context) {
        setBrainContext(context);
    }

    /** Reads the link colors of the context again. */
    public void refresh() {
        if (context == null) {
            return;
        }
        if (context.getColor(BrainContext.COLOR_LINK_DEF_INDEX) != null) {
            defaultColor = context.getColor(BrainContext.COLOR_LINK_DEF_INDEX);
        }
        if (context.getColor(BrainContext.COLOR_LINK_HIGH_INDEX) != null) {
            childColor = context.getColor(BrainContext.COLOR_LINK_HIGH_INDEX);
        }
        if (context.getColor(BrainContext.COLOR_LINK_EXTRA_INDEX) != null) {
            backgroundColor = context.getColor(BrainContext.COLOR_LINK_EXTRA_INDEX);
        }
    }

    /** A color of this link's own; null draws it in the default color. */
    public Color getLinkColor() {
        return null;
    }

    public Color getCustomColor() {
        return getLinkColor();
    }

    public Color getDefaultColor() {
        return defaultColor;
    }

    /** The color of a link that touches the current thought. */
    public Color getChildColor() {
        return childColor;
    }

    /** The color of the stroke behind a highlighted or directed link. */
    public Color getBackgroundColor() {
        return backgroundColor;
    }

    /** 0 for a link drawn without direction. */
    public int getDirection() {
        return 0;
    }

    public float getWidth() {
        return 1.0f;
    }

    /** 0 for a link drawn behind the thought reps, else it is drawn over them. */
    public int getDrawOrder() {
        return 0;
    }
}
