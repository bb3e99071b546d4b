package com.evnorex.autocomplete;

import com.evnorex.c.ui.DisplaySettings;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JApplet;

import unnamed.StringDecryptor;

/**
 * This is in charge of honoring the params that were defined for the applet.
 */
public final class AppletParamLoader {
    /**
     * This is the applet for which we're loading params.
     */
    private JApplet applet = null;

    /**
     * Adds indexed params (a fixed prefix followed by 0, 1, 2, etc.) to the
     * given Hashtable, stopping at the first missing index.
     *
     * @param newParamList   The list of params we're assembling.
     */
    private void addIndexedParams(Hashtable newParamList) {
        String currentParam = null;
        String nextParam = null;
        int paramNum = 0;

        currentParam = applet.getParameter(StringDecryptor.decryptXorString("") + (new Integer(paramNum)).toString());
        nextParam = currentParam;
        while (currentParam != null) {
            newParamList.put(StringDecryptor.decryptXorString("") + (new Integer(paramNum)).toString(), nextParam);
            paramNum++;
            currentParam = applet.getParameter(StringDecryptor.decryptXorString("") + (new Integer(paramNum)).toString());
            nextParam = currentParam;
        }
    }

    /**
     * This is the supporting HashTable which contains the applet's setup
     * information.
     */
    private Hashtable params = new Hashtable();
    /**
     * Configuration
     */
    private DisplaySettings config;
    /**
     * Adds the named params found in the applet's setup to the given
     * Hashtable.
     *
     * @param newParamList   The list of applet parameters being constructed here.
     */
    private void addNamedParams(Hashtable newParamList) {
        Enumeration namedParamList;
        String currentParamName;
        String currentParam;

        namedParamList = config.getStrings().elements();
        while (namedParamList.hasMoreElements()) {
            currentParamName = (String) namedParamList.nextElement();
            currentParam = applet.getParameter(currentParamName);
            if (currentParam != null) {
                newParamList.put(currentParamName, currentParam);
            }
        }
    }

    /**
     * Reads in an entire list of indexed parameters from the applet's setup
     * section and assembles them into a Hashtable.
     *
     * The applet parameters are a fixed prefix followed by 0, 1, 2, etc. and
     * they all contain Strings.
     */
    private void addIndexedParamsAgain(Hashtable newParamList) {
        String currentParam = null;
        String nextParam = null;
        int paramNum = 0;

        currentParam = applet.getParameter(StringDecryptor.decryptXorString("") + (new Integer(paramNum)).toString());
        nextParam = currentParam;
        while (currentParam != null) {
            newParamList.put(StringDecryptor.decryptXorString("") + (new Integer(paramNum)).toString(), nextParam);

            paramNum++;
            currentParam = applet.getParameter(StringDecryptor.decryptXorString("") + (new Integer(paramNum)).toString());
            nextParam = currentParam;
        }
    }

    /**
     * Copies all parameters from the applet if they're in namesToCopy.
     *
     * @param newParamList   The list of parameters being assembled.
     * @param namesToCopy    Some of these items are names of parameters we want to
     *                       copy into the given list.
     */
    private void copyParams(Hashtable newParamList, String[] namesToCopy) {
        int i;
        String currentParam;

        i = 0;
        while (i < namesToCopy.length) {
            currentParam = applet.getParameter(namesToCopy[i]);
            if (currentParam != null) {
                newParamList.put(namesToCopy[i], currentParam);
            }
            i++;
        }
    }

    /**
     * Copies all of the setup params from the applet's setup configuration
     * into the given Hashtable.
     */
    private void loadAllParams(Hashtable newParamList) {
        copyParams(newParamList, config.getNames());
        copyParams(newParamList, config.getSettingNames());
        copyParams(newParamList, config.getOptionNames());
        copyParams(newParamList, config.getStyleNames());
        copyParams(newParamList, config.getLayoutNames());

        addIndexedParamsAgain(newParamList);
        addIndexedParams(newParamList);
        addNamedParams(newParamList);
    }

    /**
     * Constructor.
     *
     * @param appletToSetup  This is the applet for which we're loading setup information.
     * @param configToSetup  This is where the params are stored.
     */
    public AppletParamLoader(JApplet appletToSetup, DisplaySettings configToSetup) throws IllegalArgumentException {
        applet = appletToSetup;
        config = configToSetup;

        // the settings are only marked ready if the applet's parameter matches
        config.setReady(false);

        if (applet.getParameter(StringDecryptor.decryptXorString("")) != null
                && applet.getParameter(StringDecryptor.decryptXorString("")).equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
            config.setReady(true);
        }

        if (config.isNested() == false) {
            loadAllParams(params);
            config.applyParams(params);
        }
    }
}
