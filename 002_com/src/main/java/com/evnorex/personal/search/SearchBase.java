/*
 * Abstract InstantSearch base that adds one abstract execute method and a static label fixed at
 * class load.
 */
package com.evnorex.personal.search;

import com.evnorex.tooltip.InstantSearch;
import unnamed.StringDecryptor;

public abstract class SearchBase implements InstantSearch {
    public static final String label = StringDecryptor.decrypt("");

    public abstract void execute();
}
