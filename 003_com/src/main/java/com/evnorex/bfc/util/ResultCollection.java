package com.evnorex.bfc.util;

import java.util.Vector;

/**
 * The thoughts and links that a selection, a search or a load hands back.
 */
public interface ResultCollection {

    ThoughtEnumerator enumerate();

    Vector getThoughts();

    Vector getLinks();
}
