/*
 * Reads the embedding page's applet parameters into a table and hands it to the view settings,
 * unless one controlling parameter tells it to skip that step. The constructor decides whether to
 * skip, then calls collectStandardParams, which gathers values in a fixed order: the view
 * settings' key lists, then two index-numbered sequences, then the names returned by
 * getRecentFiles. A parameter the page does not define is left out, so the table holds only keys
 * the page actually set.
 */
package com.evnorex.tooltip;

import com.evnorex.core.ViewSettings;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JApplet;

import unnamed.StringDecryptor;

public final class AppletParameters {
    private ViewSettings pageState;
    /**
     * Filled by the constructor and then passed to the view settings; it stays empty when
     * parameters are skipped.
     */
    private Hashtable params;
    private JApplet applet = null;

    /**
     * Hashtable.put replaces an existing value, so if two sources share a key, the source
     * collected later wins.
     */
    private void collectStandardParams(final Hashtable hashtable) {
        this.collectListedParams(hashtable, this.pageState.getSettingKeys());
        this.collectListedParams(hashtable, this.pageState.getBooleanKeys());
        this.collectListedParams(hashtable, this.pageState.getValueKeys());
        this.collectListedParams(hashtable, this.pageState.getTextKeys());
        this.collectListedParams(hashtable, this.pageState.getColorNames());
        this.collectIndexedParams(hashtable);
        this.collectNumberedParams(hashtable);
        this.collectNamedParams(hashtable);
    }

    /**
     * Each name from getRecentFiles is also used as a parameter name, and its value is stored
     * under that same name.
     */
    private void collectNamedParams(final Hashtable hashtable) {
        final Enumeration<String> elements = this.pageState.getRecentFiles().elements();
        while (elements.hasMoreElements()) {
            final String name = elements.nextElement();
            final String parameter = this.applet.getParameter(name);
            if (parameter != null) {
                hashtable.put(name, parameter);
            }
        }
    }

    public AppletParameters(final JApplet applet, final ViewSettings pageState) throws IllegalArgumentException {
        this.params = new Hashtable();
        this.applet = applet;
        this.pageState = pageState;
        // The flag is cleared first so that it is true only when this applet's own parameter asks
        // for skipping.
        this.pageState.setSkipParameters(false);
        // Both null checks are needed because equalsIgnoreCase would throw if getParameter
        // returned null; any other value leaves the flag false.
        if (applet.getParameter(StringDecryptor.decrypt("")) != null && applet.getParameter(StringDecryptor.decrypt("")).equalsIgnoreCase(StringDecryptor.decrypt(""))) {
            this.pageState.setSkipParameters(true);
        }
        if (!this.pageState.isSkipParameters()) {
            this.collectStandardParams(this.params);
            this.pageState.setProperties(this.params);
        }
    }

    /**
     * Builds each key from a fixed text plus 0, 1, 2 and so on, and stops at the first missing
     * index; if indices 0, 1 and 3 are defined, only 0 and 1 are stored.
     */
    private void collectNumberedParams(final Hashtable hashtable) {
        int index = 0;
        String parameter = this.applet.getParameter(StringDecryptor.decrypt("") + new Integer(index).toString());
        String value = parameter;
        while (parameter != null) {
            hashtable.put(StringDecryptor.decrypt("") + new Integer(index).toString(), value);
            parameter = this.applet.getParameter(StringDecryptor.decrypt("") + new Integer(++index).toString());
            value = parameter;
        }
    }

    /**
     * Uses the same contiguous scan from index 0, so a gap in the numbering ends collection.
     */
    private void collectIndexedParams(final Hashtable hashtable) {
        int index = 0;
        String parameter = this.applet.getParameter(StringDecryptor.decrypt("") + new Integer(index).toString());
        String value = parameter;
        while (parameter != null) {
            hashtable.put(StringDecryptor.decrypt("") + new Integer(index).toString(), value);
            parameter = this.applet.getParameter(StringDecryptor.decrypt("") + new Integer(++index).toString());
            value = parameter;
        }
    }

    /**
     * Looks up each listed name and copies only the parameters that are present.
     */
    private void collectListedParams(final Hashtable hashtable, final String[] array) {
        for (int i = 0; i < array.length; ++i) {
            final String parameter = this.applet.getParameter(array[i]);
            if (parameter != null) {
                hashtable.put(array[i], parameter);
            }
        }
    }
}
