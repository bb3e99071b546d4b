/*
 * Builds an indented text outline of a set of thoughts read from a PersonalFacade graph. Thoughts
 * with no parent in the set become roots, or the most recently modified one does when every
 * thought has such a parent. Children are then walked breadth-first, and each reached thought gets
 * a path from a root through one chosen parent, while derived entries record its other parents in
 * the set. Entries are sorted by their path titles and written with indentation by depth,
 * optionally followed by visible paths and cleaned notes, and their thoughts are also collected
 * into an array added to the given paths list.
 */
package com.evnorex.personal.export;

import com.evnorex.bfc.id.ID;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.util.NaturalOrderString;
import com.evnorex.db.format.HtmlCleaner;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import unnamed.StringDecryptor;
import org.apache.commons.lang.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public final class OutlineBuilder {

    /**
     * Pairs a thought with the node path from its root and a cached string of the titles along
     * that path used for sorting; derived marks an extra entry for a second parent.
     */
    private final class ThoughtIDWithPath implements Comparable<Object> {

        private Node2 thought;
        private List<ID> path;
        private String pathText;
        private final String branchMark = StringDecryptor.decrypt("");
        boolean derived = false;

        /**
         * Orders entries by path titles, case-insensitively and in natural order, and breaks ties
         * with the string forms of the path nodes, so two thoughts with equal title chains still
         * get a stable order.
         */
        @Override
        public int compareTo(Object object) {

            ThoughtIDWithPath otherEntry = (ThoughtIDWithPath) object;
            int sort = NaturalOrderString.compareIgnoreCase(pathText.toLowerCase(), otherEntry.pathText.toLowerCase());
            if (sort != 0) {
                return sort;
            }

            return NaturalOrderString.compareIgnoreCase(buildPathKey().toLowerCase(), otherEntry.buildPathKey().toLowerCase());
        }

        /**
         * Builds pathText from the graph title of every path node, each followed by the decoded
         * separator, so the text covers the whole chain from the root to this thought.
         */
        ThoughtIDWithPath(Node2 thought, List<Node2> path) {

            this.thought = thought;
            this.path = (List) path;
            pathText = StringDecryptor.decrypt("");

            for (int index = 0; index < this.path.size(); index++) {
                pathText = pathText + graph.titleOf((Node2) this.path.get(index)) + StringDecryptor.decrypt("");
            }
        }

        public Node2 getThought() {
            return thought;
        }

        /**
         * Joins each path node's toString with the decoded separator, giving a tiebreak key
         * independent of titles; returns null when there is no path.
         */
        private String buildPathKey() {

            if (path == null) {
                return null;
            }

            String key = StringDecryptor.decrypt("");
            for (int i = 0; i < path.size(); i++) {
                key = key + ((Node2) path.get(i)).toString() + StringDecryptor.decrypt("");
            }
            return key;
        }
    }

    /**
     * Same outline without keeping the array of thoughts, since a fresh paths list is created and
     * dropped.
     */
    public String buildOutline(List<?> roots, boolean includeNotes) {
        return buildOutlineWithPaths(roots, null, includeNotes);
    }

    public OutlineBuilder(SyncTarget context) {
        this.context = context;
        graph = new PersonalFacade(context);
    }

    /**
     * Returns the outline text, or null if any step throws, including when a reached child has no
     * placed parent. The list must hold Node2 values and must not be empty, because an empty list
     * makes thoughts.get(0) throw, which also ends in null. A non-null paths list receives one
     * extra array.
     */
    public String buildOutlineWithPaths(List<?> thoughts, ArrayList<Node2[]> paths, boolean includeNotes) {

        if (paths == null) {
            paths = new ArrayList<>();
        }

        StringBuilder outline = new StringBuilder();
        try {
            List<Node2> ids = new ArrayList<>();
            List<ThoughtIDWithPath> entries = new ArrayList<>();
            HashMap<Node2, ThoughtIDWithPath> lookup = new HashMap<>();

            // A thought is a root only if none of its parents is in the set; thoughts.contains
            // scans the list, so this step grows quadratically with the set size.
            for (int index = 0; index < thoughts.size(); index++) {

                Node2 node = (Node2) thoughts.get(index);
                boolean hasParent = false;

                Enumeration parents = graph.getParents(node);
                if (parents != null) {
                    while (parents.hasMoreElements()) {
                        Item link = (Item) parents.nextElement();
                        if (thoughts.contains(link.getNode())) {
                            hasParent = true;
                            break;
                        }
                    }
                }

                if (!hasParent) {
                    ids.add(node);
                    List<Node2> path = new ArrayList<>();
                    path.add(node);

                    ThoughtIDWithPath entry = new ThoughtIDWithPath(node, path);
                    entries.add(entry);
                    lookup.put(node, entry);
                }
            }

            // no root found: start from the most recently modified thought
            if (ids.size() == 0) {

                // Keeps the first thought with the greatest modification time; on a tie the
                // earlier one stays, because only a strictly later time replaces it.
                Node2 node = (Node2) thoughts.get(0);
                long last = context.getSession().getStore().getLastModified(node).getTime();
                for (int index = 1; index < thoughts.size(); index++) {

                    Node2 previous = (Node2) thoughts.get(index);
                    long crt = context.getSession().getStore().getLastModified(previous).getTime();
                    if (crt > last) {
                        node = previous;
                        last = crt;
                    }
                }

                ids.add(node);
                List<Node2> path = new ArrayList<>();
                path.add(node);

                ThoughtIDWithPath entry = new ThoughtIDWithPath(node, path);
                entries.add(entry);
                lookup.put(node, entry);
            }

            // ids grows while this loop runs, so each newly placed child is visited in turn,
            // giving breadth-first order; children already in lookup are skipped, which also keeps
            // cycles from repeating.
            for (int index = 0; index < ids.size(); index++) {

                Node2 node = ids.get(index);
                Enumeration children = graph.getChildren(node);
                while (children.hasMoreElements()) {
                    Item child = (Item) children.nextElement();
                    if (thoughts.contains(child.getNode())) {
                        if (!lookup.containsKey(child.getNode())) {
                            // child is not processed yet
                            Enumeration parents = graph.getParents(child.getNode());
                            Node2 selected = null;

                            int parentSize = 0;
                            // Counts the parents already placed in ids; when there is exactly one,
                            // it becomes the path parent.
                            while (parents.hasMoreElements()) {
                                Item eachParent = (Item) parents.nextElement();
                                if (ids.contains(eachParent.getNode())) {
                                    parentSize++;
                                    selected = eachParent.getNode();
                                }
                            }

                            // No placed parent raises an exception, which makes the whole method
                            // return null.
                            if (parentSize == 0) {
                                throw new Exception(StringDecryptor.decrypt(""));
                            } else if (parentSize != 1) {

                                // several placed parents: take the one with the most children
                                parentSize = -1;
                                // The parents are fetched again because the first enumeration is
                                // used up. With placed parents A of 3 children and B of 5, B is
                                // picked; on a tie the first one seen stays, because only a larger
                                // count replaces it.
                                parents = graph.getParents(child.getNode());

                                while (parents.hasMoreElements()) {

                                    Item item = (Item) parents.nextElement();
                                    if (ids.contains(item.getNode())) {

                                        int eachParentSize = 0;
                                        for (Enumeration parentChildren = graph.getChildren(item.getNode()); parentChildren.hasMoreElements();) {
                                            parentChildren.nextElement();
                                            eachParentSize++;
                                        }
                                        if (parentSize == -1 || eachParentSize > parentSize) {
                                            parentSize = eachParentSize;
                                            selected = item.getNode();
                                        }
                                    }
                                }
                            }

                            // The child's path copies the chosen parent's path and appends the
                            // child, so it is exactly one node longer than that parent's.
                            List<Node2> path = new ArrayList<>();
                            ThoughtIDWithPath parentEntry = lookup.get(selected);
                            if (parentEntry != null && parentEntry.path != null) {
                                path.addAll((List) parentEntry.path);
                            }

                            selected = child.getNode();
                            path.add(selected);

                            ThoughtIDWithPath entry = new ThoughtIDWithPath(selected, path);
                            entries.add(entry);
                            lookup.put(selected, entry);
                            ids.add(selected);
                        }
                    }
                }
            }

            // Second pass: each placed thought whose path has at least two nodes gets a derived
            // entry for every other parent in the set, with that parent's path plus the thought as
            // its path.
            for (int index = 0; index < thoughts.size(); index++) {

                Node2 node = (Node2) thoughts.get(index);
                Enumeration enu = graph.getParents(node);
                if (enu.hasMoreElements()) {

                    ThoughtIDWithPath entry = lookup.get(node);
                    if (entry != null) {

                        List<ID> path = entry.path;
                        // Roots have a one-node path and get no derived entries.
                        if (path.size() >= 2) {

                            Node2 parent = (Node2) path.get(path.size() - 2);
                            while (enu.hasMoreElements()) {
                                Item item = (Item) enu.nextElement();
                                if (!parent.equals(item.getNode()) && thoughts.contains(item.getNode())) {

                                    List<Node2> newPath = new ArrayList<>();
                                    ThoughtIDWithPath entry1 = lookup.get(item.getNode());
                                    newPath.addAll((List) entry1.path);
                                    newPath.add(node);
                                    entry = new ThoughtIDWithPath(node, newPath);
                                    entry.derived = true;
                                    // Derived entries go only into entries, not lookup, so they
                                    // never act as parents for other paths.
                                    entries.add(entry);
                                }
                            }
                        }
                    }
                }
            }

            // Sorting by path text groups each subtree under its root, since a child's path text
            // begins with its parent's.
            Collections.sort(entries);

            // Filled in sort order with each entry's thought, so a thought with derived entries
            // can appear more than once.
            Node2[] roots = new Node2[entries.size()];
            paths.add(roots);
            int rootIndex = 0;
            for (int i = 0; i < entries.size(); i++) {

                ThoughtIDWithPath entry = entries.get(i);
                // Depth is the path length, so a root gets no indent units and each level below
                // adds one.
                int depth = entry.path.size();
                for (int index = 0; index < depth - 1; index++) {
                    outline.append(StringDecryptor.decrypt(""));
                }

                if (entry.derived) {
                    outline.append(StringDecryptor.decrypt(""));
                }

                outline.append(graph.titleOf(entry.getThought()));
                outline.append(StringDecryptor.decrypt(""));

                // Visible paths and notes are written only for non-derived entries when
                // includeNotes is set, with a prefix of depth repetitions, one more than the
                // title's indent count.
                if (!entry.derived && includeNotes) {

                    String prefix = StringDecryptor.decrypt("");
                    for (int index = 0; index < depth; index++) {
                        prefix = prefix + StringDecryptor.decrypt("");
                    }

                    String[] lines = graph.listVisiblePaths(entry.getThought(), (Vector) null);
                    for (int index = 0; index < lines.length; index++) {

                        outline.append(prefix + lines[index] + StringDecryptor.decrypt(""));
                    }
                }

                if (!entry.derived && includeNotes) {

                    String prefix = StringDecryptor.decrypt("");
                    for (int index = 0; index < depth; index++) {
                        prefix = prefix + StringDecryptor.decrypt("");
                    }

                    String note = graph.getNotes(entry.getThought());
                    // An empty or blank note ends this entry early through continue.
                    if (note == null || note.trim().length() == 0) {
                        continue;
                    }

                    // Notes are reduced to plain text by HtmlCleaner and trimmed before being
                    // split into lines, each written with the prefix.
                    HtmlCleaner cleaner = new HtmlCleaner(note);
                    note = cleaner.getText();
                    note = StringUtils.trim(note);

                    String[] items = note.split(StringDecryptor.decrypt(""));
                    for (int index = 0; index < items.length; index++) {

                        outline.append(prefix + items[index] + StringDecryptor.decrypt(""));
                    }
                    roots[rootIndex++] = entry.getThought();
                } else {
                    roots[rootIndex++] = entry.getThought();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            return null;
        }

        return outline.toString();
    }

    final String indent = StringDecryptor.decrypt("");
    SyncTarget context;
    /**
     * Set in the constructor from the same context; the inner entry class reads titles through it.
     */
    PersonalFacade graph = null;
    final boolean enabled = true;
}
