package com.evnorex.personal.view.tags;

import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.view.Tag;
import com.evnorex.personal.view.TagChangeListener;
import com.evnorex.personal.view.TagEvent;

import java.awt.Color;
import java.util.Vector;

/**
 * Holds the tags of the open brain, loaded from it, and tells the listeners of
 * each tag added, changed or removed.
 */
public class TagManager {

    private static final int ADDED = 0;
    private static final int CHANGED = 1;
    private static final int REMOVED = 2;

    private static TagManager instance;

    private final Vector tags = new Vector();
    private final Vector listeners = new Vector();

    public static synchronized TagManager getInstance() {
        if (instance == null) {
            instance = new TagManager();
        }
        return instance;
    }

    /** Reads the tags of the open brain again. */
    public void load() {
        Vector loaded = PhoenixAPI.getInstance().getTags();
        synchronized (tags) {
            tags.clear();
            if (loaded != null) {
                tags.addAll(loaded);
            }
        }
        fire(CHANGED, null);
    }

    public void loadTagsInThread() {
        Thread loader = new Thread(new Runnable() {
            public void run() {
                load();
            }
        }, "TagLoader");
        loader.setDaemon(true);
        loader.start();
    }

    /** A copy of the tags held. */
    public Vector getTags() {
        synchronized (tags) {
            return new Vector(tags);
        }
    }

    public int getTagCount() {
        return tags.size();
    }

    public int getCount() {
        return getTagCount();
    }

    public void addTag(Tag tag) {
        synchronized (tags) {
            if (tags.contains(tag)) {
                return;
            }
            tags.add(tag);
        }
        fire(ADDED, tag);
    }

    public void removeTag(Tag tag) {
        if (tags.remove(tag)) {
            fire(REMOVED, tag);
        }
    }

    /** Puts the given state of a tag in place of the one held with the same id. */
    public void refreshTag(Tag tag) {
        synchronized (tags) {
            int index = tags.indexOf(tag);
            if (index < 0) {
                return;
            }
            tags.set(index, tag);
        }
        fire(CHANGED, tag);
    }

    public Tag getTagByName(String name) {
        synchronized (tags) {
            for (int i = 0; i < tags.size(); i++) {
                Tag tag = (Tag) tags.get(i);
                if (tag.getName().equals(name)) {
                    return tag;
                }
            }
        }
        return null;
    }

    public boolean hasTag(String name) {
        return getTagByName(name) != null;
    }

    public boolean containsTag(String name) {
        return hasTag(name);
    }

    public void addTagListener(TagChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The colors that the tags carry, each once. */
    public Color[] getUsedColors() {
        Vector colors = new Vector();
        synchronized (tags) {
            for (int i = 0; i < tags.size(); i++) {
                Integer rgb = ((Tag) tags.get(i)).getColor();
                if (rgb != null) {
                    Color color = new Color(rgb.intValue());
                    if (!colors.contains(color)) {
                        colors.add(color);
                    }
                }
            }
        }
        return (Color[]) colors.toArray(new Color[colors.size()]);
    }

    private void fire(int kind, Tag tag) {
        TagEvent event = new TagEvent(tag);
        Object[] targets = listeners.toArray();
        for (int i = 0; i < targets.length; i++) {
            TagChangeListener listener = (TagChangeListener) targets[i];
            if (kind == ADDED) {
                listener.onTagAdded(event);
            } else if (kind == REMOVED) {
                listener.onTagRemoved(event);
            } else {
                listener.onTagChanged(event);
            }
        }
    }
}
