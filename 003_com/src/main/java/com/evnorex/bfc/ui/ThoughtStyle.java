/*
 * Colours thought text per store: for a thought whose id is a CompositeId, the "Store" part looks
 * up a colour in a class-wide cache, and a store seen for the first time takes the next colour of
 * a five-step rotation. Thoughts with other ids use the inherited default, and the icon location
 * is chosen from the same store part.
 */
package com.evnorex.bfc.ui;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.view.ThoughtViewStyle;

import java.awt.Color;
import java.util.Hashtable;

public class ThoughtStyle extends ThoughtViewStyle {

    /**
     * Shared by all instances, so a store keeps one colour across every thought.
     */
    private static Hashtable colorCache = new Hashtable();

    /**
     * Also shared, so the colour a store gets depends on the order in which stores are first met.
     */
    private static int lastType = 0;

    public Color getDefaultTextColor() {
        Color col = null;
        Thought thought = getThought();
        ThoughtId id = thought.getId();
        if (id instanceof CompositeId) {
            CompositeId idComp = (CompositeId) id;
            ThoughtId storeId = idComp.getPart("Store");
            col = (Color) colorCache.get(storeId.toString());
            if (null == col) {
                col = nextColor();
                colorCache.put(storeId.toString(), col);
            }
        } else {
            col = super.getDefaultTextColor();
        }
        return col;
    }

    /**
     * Same lookup as the default colour, including the fallback to the inherited default colour.
     */
    public Color getActiveTextColor() {
        Color col = null;
        Thought thought = getThought();
        ThoughtId id = thought.getId();
        if (id instanceof CompositeId) {
            CompositeId idComp = (CompositeId) id;
            ThoughtId storeId = idComp.getPart("Store");
            col = (Color) colorCache.get(storeId.toString());
            if (null == col) {
                col = nextColor();
                colorCache.put(storeId.toString(), col);
            }
        } else {
            col = super.getDefaultTextColor();
        }
        return col;
    }

    public Color getHighlightTextColor() {
        return getDefaultTextColor();
    }

    /**
     * Cycles white, cyan, yellow, green, pink and resets after pink, so the sixth new store gets
     * white again and distinct stores can share a colour.
     */
    private Color nextColor() {
        Color color = null;
        lastType++;
        switch (lastType) {
        case 1:
            color = Color.white;
            break;
        case 2:
            color = Color.cyan;
            break;
        case 3:
            color = Color.yellow;
            break;
        case 4:
            color = Color.green;
            break;
        default:
            color = Color.pink;
            lastType = 0;
            break;
        }
        return color;
    }

    /**
     * Expects a CompositeId; a slash is added to the base if it lacks one, and the store part is
     * compared case-insensitively against three values, returning null when none matches.
     */
    public String getIconImageLocation() {
        String location = null;
        CompositeId id = (CompositeId)thought.getId();
        String base = brainContext.getBaseUrl();
        if (base != null && !base.endsWith("/")) {
            base = base + '/';
        }
        if (id.getPart("Store").toString().equalsIgnoreCase("1")) {
            location = base + "images/teambrain.gif";
        }
        if (id.getPart("Store").toString().equalsIgnoreCase("http://webbrain.evnorex.com/")) {
            location = base + "images/webbrain.gif";
        }
        if (id.getPart("Store").toString().equalsIgnoreCase("http://dbVis.evnorex.com/") ) {
            location = base + "images/pubs.gif";
        }
        return location;
    }

}
