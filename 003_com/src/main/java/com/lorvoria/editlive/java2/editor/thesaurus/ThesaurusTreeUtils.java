package com.lorvoria.editlive.java2.editor.thesaurus;

import java.util.Iterator;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Fills the thesaurus tree: under the searched word its meanings (categories), each of which shows
 * as expandable through a placeholder child until it is filled with its synonyms.
 */
public class ThesaurusTreeUtils {

    /** The entry shown when the thesaurus knows nothing for a word. */
    public static final String NOT_FOUND = "(not found)";

    /** The user object of the placeholder child of a category not yet filled. */
    private static final Object FAKE_SUB_LIST = new Object() {
        public String toString() {
            return "...";
        }
    };

    private ThesaurusTreeUtils() {
    }

    /**
     * Replaces the children of the node with what the thesaurus gives for its word: the searched
     * word (a String) gets its categories, each with a placeholder child; a category gets its
     * synonyms.
     */
    public static void populateNodeWithSynonyms(DefaultMutableTreeNode node) {
        Object word = node.getUserObject();
        node.removeAllChildren();
        if (word == null || word.toString().trim().length() == 0) {
            return;
        }
        boolean categories = word instanceof String;
        for (Iterator i = EThesaurus.getInstance().lookupWord(word).iterator(); i.hasNext();) {
            Object found = i.next();
            DefaultMutableTreeNode child = new DefaultMutableTreeNode(found);
            if (categories && !NOT_FOUND.equals(found.toString())) {
                child.add(new DefaultMutableTreeNode(FAKE_SUB_LIST));
            }
            node.add(child);
        }
    }

    /** @return true for a category whose synonyms have not been filled in yet */
    public static boolean isFakeSubList(DefaultMutableTreeNode node) {
        return node.getChildCount() == 1
                && ((DefaultMutableTreeNode) node.getFirstChild()).getUserObject() == FAKE_SUB_LIST;
    }
}
