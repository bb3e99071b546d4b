package com.evnorex.bfc.ui.thought;

import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;

/**
 * Sets what a thought shows besides its name: its icon (the cached icon path "cIP") and its hint
 * (the cached label "cL"), in its display properties "pDP".
 */
public class ThoughtIcons {

    private static final int TEXT = 12;

    private static ThoughtProperty display(Thought thought) {
        ThoughtProperty prop = thought.getProperty("pDP");
        if (prop == null) {
            prop = new PropertyMap();
            thought.setProperty("pDP", prop);
        }
        return prop;
    }

    public void setIcon(Thought thought, String iconPath) {
        display(thought).setAttribute("cIP", new PropertyValue(TEXT, iconPath));
    }

    public void setHint(Thought thought, String hint) {
        display(thought).setAttribute("cL", new PropertyValue(TEXT, hint));
    }
}
