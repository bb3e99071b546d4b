package com.evnorex.applet.navigation;

import java.util.List;
import java.util.Vector;

/**
 * The answer to a navigation query: it is given the name of the catalog that was queried, one page
 * entry per row found, and the tasks (states) of the rows and of the thoughts found below them (no
 * code of the tree reads them back, so it keeps none of them yet).
 */
public final class ResultWrapper {

    public ResultWrapper(String name, List entries, Vector tasks) {
    }
}
