package com.evnorex.personal.env;

import javax.swing.UIManager;

/**
 * Facts about the environment the program runs in.
 */
public final class Environment {

    private Environment() {
    }

    /** True when the installed look and feel is the system's own. */
    public static boolean usesDefaultLook() {
        return UIManager.getLookAndFeel() != null
                && UIManager.getLookAndFeel().getClass().getName().equals(UIManager.getSystemLookAndFeelClassName());
    }
}
