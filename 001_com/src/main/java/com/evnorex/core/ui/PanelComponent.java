package com.evnorex.core.ui;

import java.awt.Dimension;

/**
 * A widget of the board that takes a page (a strip at the board's edge) of its own.
 */
public interface PanelComponent {

    /** The room the widget's page takes. */
    Dimension getPageSize();
}
