package com.lorvoria.editlive.applets;

import java.util.Collection;

import javax.swing.JApplet;

/**
 * The applet that holds the editor bean when the editor runs in a web page. Plugins hand their
 * JavaScript to it, to be run by the page.
 */
public class ELJApplet extends JApplet {

    /**
     * Calls a function of the page with the arguments given. This program shows the editor in its
     * own windows, with no page and no script engine of a page behind it.
     */
    public Object callJavaScript(String function, Collection args) {
        throw new UnsupportedOperationException("No web page holds the editor: " + function);
    }
}
