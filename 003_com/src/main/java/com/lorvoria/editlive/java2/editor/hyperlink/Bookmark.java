package com.lorvoria.editlive.java2.editor.hyperlink;

import javax.swing.text.Element;

/**
 * A place in the document a link can point to: a heading, by a name made from its text, with the
 * text shown in the list.
 */
class Bookmark {

    private final String name;
    private final String description;
    private final Element element;

    Bookmark(String name, String description, Element element) {
        this.name = name;
        this.description = description;
        this.element = element;
    }

    /** @return the name the link's address ("#name") uses */
    String getName() {
        return name;
    }

    String getDescription() {
        return description;
    }

    /** @return the heading the bookmark is made for */
    Element getElement() {
        return element;
    }

    /** Bookmarks, and plain ids in the list of places, are the same place when their names match. */
    public boolean equals(Object o) {
        if (o instanceof Bookmark) {
            return name.equals(((Bookmark) o).name);
        }
        return o instanceof String && name.equals(o);
    }

    public int hashCode() {
        return name.hashCode();
    }

    /** @return the heading's text, as the list of places shows it */
    public String toString() {
        return description != null ? description : name;
    }
}
