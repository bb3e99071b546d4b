package com.evnorex.personal.view;

/**
 * Is told when the tags of the brain change.
 */
public interface TagChangeListener {

    void onTagChanged(TagEvent tagEvent);

    void onTagAdded(TagEvent tagEvent);

    void onTagRemoved(TagEvent tagEvent);
}
