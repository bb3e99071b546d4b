/*
 * Enables an action only while the current tag matches a configured tag name. raiseEvent takes the
 * tag string from events with command 194 and re-evaluates it. The string is a single tag compared
 * exactly, a bracketed comma list such as "[b,i]", or a space-separated list, and listeners get an
 * "enabled" change only when the result flips.
 */
package com.lorvoria.editlive.java2.editor.actionhandler.actions;

import com.lorvoria.editlive.common.EventListener;
import com.lorvoria.editlive.common.TextEvent;
import com.lorvoria.editlive.java2.editor.actionhandler.EnabledFilter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;

public class EnableInTagFilter implements EnabledFilter, EventListener {

    private String currentTag;

    private String tagName;
    /**
     * Starts true, so the action stays enabled until the first tag event arrives.
     */
    boolean enabled = true;
    private ArrayList listeners = new ArrayList();

    public EnableInTagFilter(String inTag) {
        this.tagName = inTag;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        listeners.add(listener);
    }

    public boolean isEnabled() {
        return enabled;
    }

    private boolean isMultiTag() {
        // test to see if this action is a multi tagged action...
        return currentTag.startsWith("[") || currentTag.indexOf(' ') > -1;
    }

    public void raiseEvent(TextEvent event) {
        if (event.getActionCommand() == 194) {
            currentTag = event.getExtraString();
            updateEnabled();
        }
    }

    /**
     * Needs currentTag to be non-null, which raiseEvent sets just before calling this.
     */
    void updateEnabled() {
        boolean originalEnabled = enabled;
        if (isMultiTag()) {
            enabled = isTagInList();
        } else {
            enabled = tagName.equals(currentTag);
        }
        // Same-value updates notify nobody, so listeners see only real transitions.
        if (originalEnabled != enabled) {
            PropertyChangeEvent event = new PropertyChangeEvent(this, "enabled", originalEnabled, enabled);
            for (Iterator iterator = listeners.iterator(); iterator.hasNext();) {
                PropertyChangeListener listener = (PropertyChangeListener) iterator.next();
                listener.propertyChange(event);
            }
        }
    }

    private boolean isTagInList() {
        boolean isTagInList;

        if (currentTag.startsWith("[")) {

            isTagInList = containsTagInBracketList();
        } else {
            isTagInList = containsTagSeparatedBySpaces();
        }
        return isTagInList;
    }

    private boolean containsTagSeparatedBySpaces() {
        for (int index = 0; index < currentTag.length();) {
            int endIndex = currentTag.indexOf(" ", index);
            if (endIndex == -1) {
                endIndex = currentTag.length();
            }
            String tag = currentTag.substring(index, endIndex).trim();
            if (tag.equals(tagName)) {
                return true;
            }
            // Skips the word and its following space; e.g. "p div" with tagName "div" checks "p",
            // moves index from 0 to 2, finds no further space, takes "div" to the end and returns
            // true.
            index += tag.length() + 1;
        }
        return false;
    }

    private boolean containsTagInBracketList() {
        // now test for [TAG,TAG,TAG] lists
        for (int index = 1; index < currentTag.length();) {
            int endIndex = currentTag.indexOf(",", index);
            if (endIndex == -1) {
                endIndex = currentTag.indexOf("]", index);
            }
            String tag = currentTag.substring(index, endIndex).trim();
            if (tag.equals(tagName)) {
                return true;
            }
            // Continues past the comma; e.g. "[b, i]" with tagName "i" reads "b" up to the comma
            // at 2, then from 3 finds no comma, stops at "]" at 5 and trims " i" to a match.
            index = endIndex + 1;
        }
        return false;
    }
}
