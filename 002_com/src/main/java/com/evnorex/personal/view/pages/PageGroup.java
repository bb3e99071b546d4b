package com.evnorex.personal.view.pages;

import com.evnorex.common.node.Node2;

import java.util.Vector;

/**
 * Internal class used to hold a grouping of pages for parsing of the page text. Each page in the group is added as a child of the
 * group's owner node.
 */
public final class PageGroup {

    /**
     * Owning top-level parent node for this group
     */
    private Node2 owner;
    /**
     * Source String for this set of pages
     */
    private String source;
    /**
     * Actual pages for this group
     */
    private Vector pages;

    private static final int SEMICOLON = (int) ';';

    private static final int COMMA = (int) ',';

    private static final int SPACE = (int) ' ';

    /**
     * Return the number of pages in this group
     */
    public int getPageCount() {
        return pages.size();
    }

    /**
     * Return a page name by index
     * 
     * @param index
     *            The index of the page
     */
    public String getPage(int index) {
        return (String) pages.get(index);
    }

    /**
     * Return the owner of this group. This is the parent-node
     */
    public Node2 getOwner() {
        return this.owner;
    }

    /**
     * Construct a group of pages for parsing into child nodes
     * 
     * @param owner
     *            The owner parent node
     * @param source
     *            Page source for the parsing operation
     */
    public PageGroup(Node2 owner, String source) {
        this.owner = owner;
        this.source = source;
        this.pages = new Vector();
        // Split by semicolons, else by commas, else by spaces
        if (this.source != null) {
            if (this.source.indexOf(SEMICOLON) != -1) {
                this.pages = split(this.source, SEMICOLON);
            } else if (this.source.indexOf(COMMA) != -1) {
                this.pages = split(this.source, COMMA);
            } else {
                this.pages = split(this.source, SPACE);
            }
        }
    }

    /**
     * Split a page string by specific delimiter
     */
    public static Vector split(String source, int delimiter) {
        Vector pages = new Vector();

        // Split the source string by the delimiter
        if (source != null) {
            int index = 0;
            int start = 0;

            do {
                // Find the delimiter
                index = source.indexOf(delimiter, start);

                // If no delimiter found, then use the rest
                int end = index == -1 ? source.length() : index;

                // Grab the trimmed page name
                String sub = source.substring(start, end).trim();
                if (sub.length() > 0) {
                    pages.add(sub);
                }

                // Update the start index to one past the end
                start = end + 1;
            } while (index != -1);
        }

        return pages;
    }
}
