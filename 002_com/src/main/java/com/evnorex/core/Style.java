package com.evnorex.core;

import com.evnorex.core.view.Link2;

import java.awt.Color;

/**
 * How one drawn link looks: its colours, title, mode and line width. A layout builds it for a
 * link (the bundle) in its view settings, or loads a subclass named by the settings; the link calls
 * loadStyle once it is set up, where subclasses read their values. A scale below 0 means the
 * settings' own line width.
 */
public class Style {

    protected Link2 bundle = null;
    protected ViewSettings layout = null;
    private Color shadowColor = null;
    private Color secondaryColor = null;
    private Color highlightColor = null;
    private Color primaryColor = null;
    private Color accentColor = null;
    private String title = null;
    private int mode = 0;
    private float scale = -1.0F;

    public Style() {
    }

    public Style(Link2 bundle, ViewSettings layout) {
        this.bundle = bundle;
        this.layout = layout;
    }

    /** Called by the link when it is initialised; the base style keeps the values it was given. */
    public void loadStyle() {
    }

    public void setBundle(Link2 bundle) {
        this.bundle = bundle;
    }

    public Link2 getBundle() {
        return bundle;
    }

    public void setLayout(ViewSettings layout) {
        this.layout = layout;
    }

    public ViewSettings getLayout() {
        return layout;
    }

    public Color getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(Color color) {
        shadowColor = color;
    }

    public Color getSecondaryColor() {
        return secondaryColor;
    }

    public void setSecondaryColor(Color color) {
        secondaryColor = color;
    }

    public Color getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(Color color) {
        highlightColor = color;
    }

    public Color getPrimaryColor() {
        return primaryColor;
    }

    public void setPrimaryColor(Color color) {
        primaryColor = color;
    }

    public Color getAccentColor() {
        return accentColor;
    }

    public void setAccentColor(Color color) {
        accentColor = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The text drawn on the link: its title. */
    public String getLabel() {
        return getTitle();
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
