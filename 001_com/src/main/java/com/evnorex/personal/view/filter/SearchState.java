/*
 * Collects the criteria of one search: lists of thoughts, names, tags, linked tags and extra
 * names, a mode, a 0/1 flag, and a file with its path, which AppController keeps in step. Each add
 * method skips a value already present, so every list keeps distinct entries in insertion order.
 * Every list getter returns a Vector.clone copy, so adding to or removing from the result leaves
 * this state unchanged. setMode and setFlag ignore values outside their accepted sets. toString
 * builds text from the collected values, resolves names to ids through the DocumentFacade and
 * appends a block chosen by the mode.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.DbProvider;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.view.entry.LineEntry;

import java.io.File;
import java.util.Vector;

import unnamed.StringDecryptor;

final class SearchState {

    protected static final String captionText = StringDecryptor.decryptXorString("");

    protected static final String hintText = StringDecryptor.decryptXorString("");

    protected static final String noticeText = StringDecryptor.decryptXorString("");

    protected static final String criteriaText = StringDecryptor.decryptXorString("");

    protected static final String detailText = StringDecryptor.decryptXorString("");

    protected static final String summaryText = StringDecryptor.decryptXorString("");

    /**
     * Names added through addName; toString turns each one into an id through the resolver.
     */
    private Vector<String> names;

    /**
     * Second tag list, printed after tags in the same toString section, whose heading depends on
     * the flag.
     */
    private Vector<LineEntry> linkedTags;

    /**
     * Printed only when the mode is MODE_SIX; addExtraName refuses null, unlike the other add
     * methods.
     */
    private Vector<String> extraNames;

    protected static final String groupText = StringDecryptor.decryptXorString("");

    protected static final String suffixText = StringDecryptor.decryptXorString("");

    protected static final String promptText = StringDecryptor.decryptXorString("");

    protected static final String entryText = StringDecryptor.decryptXorString("");

    /**
     * Each non-null thought is printed by its getId in toString.
     */
    private Vector<Thought> thoughts;

    /**
     * Read only in toString, to map each name to an id.
     */
    private DocumentFacade resolver;

    private Vector<LineEntry> tags;

    /**
     * Always one of the values 0 to 6, since setMode filters them; it starts at MODE_ZERO and
     * selects the block toString appends.
     */
    private int mode;

    protected static final String footerText = StringDecryptor.decryptXorString("");

    protected static final String openingText = StringDecryptor.decryptXorString("");

    /**
     * Only 0 or 1; it chooses between two pieces of the tag heading in toString.
     */
    private int flag;

    /**
     * file and path are set together: setFile derives the path from the file, and setLocation
     * derives the file from the path.
     */
    private File file;

    private String path;

    public SearchState(DocumentFacade resolver) {
        // Passes a null file; the path is still taken from AppController.getPath for that null.
        this(resolver, null);
    }

    public Vector<String> getNameList() {
        return (Vector<String>) names.clone();
    }

    public Vector<LineEntry> getTagList() {
        return (Vector<LineEntry>) tags.clone();
    }

    public SearchState(DocumentFacade resolver,
            File file) {
        this.resolver = resolver;
        this.file = file;
        this.path = AppController.getPath(file);
        // All five lists are created here and never reassigned, so no getter or toString meets a
        // null Vector.
        thoughts = new Vector<Thought>();
        names = new Vector<String>();
        flag = 0;
        tags = new Vector<LineEntry>();
        linkedTags = new Vector<LineEntry>();
        mode = MODE_ZERO;
        extraNames = new Vector<String>();
    }

    protected static final String headingText = StringDecryptor.decryptXorString("");

    protected static final int MODE_ONE = 1;

    public int getMode() {
        return mode;
    }

    protected static final int MODE_FOUR = 4;

    protected static final String labelText = StringDecryptor.decryptXorString("");

    /**
     * Shares the value 1 with MODE_ONE, so it passes setMode and matches the MODE_ONE branch of
     * toString.
     */
    protected static final int MODE_ONE_ALT = 1;

    protected static final String markerText = StringDecryptor.decryptXorString("");

    protected static final String prefixText = StringDecryptor.decryptXorString("");

    protected static final String separatorText = StringDecryptor.decryptXorString("");

    protected static final String itemText = StringDecryptor.decryptXorString("");

    public void addName(String name) {
        // Vector.contains compares with equals, so equal strings are stored once. A null can be
        // stored once, and toString then adds a single marker piece for it.
        if (!names.contains(name)) {
            names.add(name);
        }
    }

    protected static final int MODE_SIX = 6;

    public void clearExtraNames() {
        extraNames.clear();
    }

    protected static final String titleText = StringDecryptor.decryptXorString("");

    public void clearTags() {
        tags.clear();
    }

    protected static final String headerText = StringDecryptor.decryptXorString("");

    public void clearLinkedTags() {
        linkedTags.clear();
    }

    public void setLocation(DbProvider store, String path) {
        // Sets the path first and then resolves the File from it through the given store, the
        // reverse direction of setFile.
        this.path = path;
        this.file = AppController.getFile(store, this.path);
    }

    public int getFlag() {
        return flag;
    }

    public String getPath() {
        return path;
    }

    public void clearThoughts() {
        thoughts.clear();
    }

    public Vector<LineEntry> getLinkedTags() {
        return (Vector<LineEntry>) linkedTags.clone();
    }

    public void addTag(LineEntry tag) {
        // What counts as a duplicate depends on LineEntry.equals; linkedTags and thoughts use the
        // same rule with their own types.
        if (!tags.contains(tag)) {
            ((Vector) tags).add((Object) tag);
        }
    }

    public void setFlag(int flag) {
        // Any other value is ignored; for example, setFlag(2) keeps the current flag.
        if (flag == 0 || flag == 1) {
            this.flag = flag;
        }
    }

    public void setFile(File file) {
        this.file = file;
        this.path = AppController.getPath(file);
    }

    public void clearNames() {
        names.clear();
    }

    public void addLinkedTag(LineEntry tag) {
        if (!linkedTags.contains(tag)) {
            ((Vector) linkedTags).add((Object) tag);
        }
    }

    public void setMode(int mode) {
        // Accepts 0 through 6 only. setMode(7) or setMode(-1) leaves the mode as it was, and the
        // _ALT and _TWO constants pass because they share listed values.
        if (mode == MODE_ZERO ||
                mode == MODE_ONE ||
                mode == MODE_TWO ||
                mode == MODE_THREE ||
                mode == MODE_FOUR ||
                mode == MODE_FIVE ||
                mode == MODE_SIX) {
            this.mode = mode;
        }
    }

    protected static final int MODE_ZERO_TWO = 0;

    public File getFile() {
        return file;
    }

    public void addExtraName(String name) {
        // A null name is dropped here, which is why toString can print extra names without a null
        // check.
        if (name != null) {
            if (!extraNames.contains(name)) {
                extraNames.add(name);
            }
        }
    }

    public void addThought(Thought thought) {
        if (!thoughts.contains(thought)) {
            ((Vector) thoughts).add((Object) thought);
        }
    }

    protected static final String filterText = StringDecryptor.decryptXorString("");

    protected static final int MODE_FIVE = 5;

    protected static final String messageText = StringDecryptor.decryptXorString("");

    protected static final String closingText = StringDecryptor.decryptXorString("");

    protected static final String statusText = StringDecryptor.decryptXorString("");

    protected static final int MODE_ZERO_ALT = 0;

    protected static final int MODE_ZERO = 0;

    @Override
    public String toString() {
        // The text is concatenated in a fixed order: thoughts, names, the shared tag section, the
        // mode block and a closing piece. Each list section appears only when its list has
        // entries.
        String toStringResult = StringDecryptor.decryptXorString("");
        if (thoughts.size() > 0) {
            toStringResult += StringDecryptor.decryptXorString("");
            // A null entry adds one marker piece for the whole list and is then skipped in the
            // loop, so getId is never called on null.
            if (thoughts.contains(null)) {
                toStringResult += StringDecryptor.decryptXorString("");
            }
            for (int index = 0; index < thoughts.size(); index++) {
                Thought thought = thoughts.get(index);
                if (thought != null) {
                    toStringResult += StringDecryptor.decryptXorString("") + thought.getId() + StringDecryptor.decryptXorString("");
                }
            }
            toStringResult += StringDecryptor.decryptXorString("");
        }
        if (names.size() > 0) {
            toStringResult += StringDecryptor.decryptXorString("");
            if (names.contains(null)) {
                toStringResult += StringDecryptor.decryptXorString("");
            }
            for (int index = 0; index < names.size(); index++) {
                String name = names.get(index);
                if (name != null) {
                    // Each name costs one resolver lookup, so the output shows ids rather than the
                    // stored names.
                    toStringResult += StringDecryptor.decryptXorString("") + resolver.getIdByName(name) + StringDecryptor.decryptXorString("");
                }
            }
            toStringResult += StringDecryptor.decryptXorString("");
        }
        // One section covers both tag lists and opens when either has entries. For example, with
        // no tags but one linked tag, the heading and that one key are still printed.
        if (tags.size() > 0 || linkedTags.size() > 0) {
            toStringResult += StringDecryptor.decryptXorString("") + (flag == 0 ? StringDecryptor.decryptXorString("") : StringDecryptor.decryptXorString("")) + StringDecryptor.decryptXorString("");
            if (tags.size() > 0) {
                if (tags.contains(null)) {
                    toStringResult += StringDecryptor.decryptXorString("");
                }
                for (int index = 0; index < tags.size(); index++) {
                    LineEntry tag = tags.get(index);
                    if (tag != null) {
                        toStringResult += StringDecryptor.decryptXorString("") + tag.getKey() + StringDecryptor.decryptXorString("");
                    }
                }
            }
            if (linkedTags.size() > 0) {
                if (linkedTags.contains(null)) {
                    toStringResult += StringDecryptor.decryptXorString("");
                }
                for (int index = 0; index < linkedTags.size(); index++) {
                    LineEntry tag = linkedTags.get(index);
                    if (tag != null) {
                        toStringResult += StringDecryptor.decryptXorString("") + tag.getKey() + StringDecryptor.decryptXorString("");
                    }
                }
            }
            toStringResult += StringDecryptor.decryptXorString("");
        }
        // Modes one to five each add three fixed pieces; MODE_ZERO adds nothing here.
        if (mode == MODE_ONE) {
            toStringResult += StringDecryptor.decryptXorString("");
            toStringResult += StringDecryptor.decryptXorString("");
            toStringResult += StringDecryptor.decryptXorString("");
        } else if (mode == MODE_TWO) {
            toStringResult += StringDecryptor.decryptXorString("");
            toStringResult += StringDecryptor.decryptXorString("");
            toStringResult += StringDecryptor.decryptXorString("");
        } else if (mode == MODE_THREE) {
            toStringResult += StringDecryptor.decryptXorString("");
            toStringResult += StringDecryptor.decryptXorString("");
            toStringResult += StringDecryptor.decryptXorString("");
        } else if (mode == MODE_FOUR) {
            toStringResult += StringDecryptor.decryptXorString("");
            toStringResult += StringDecryptor.decryptXorString("");
            toStringResult += StringDecryptor.decryptXorString("");
        } else if (mode == MODE_FIVE) {
            toStringResult += StringDecryptor.decryptXorString("");
            toStringResult += StringDecryptor.decryptXorString("");
            toStringResult += StringDecryptor.decryptXorString("");
        } else if (mode == MODE_SIX) {
            // MODE_SIX adds its block only when extra names exist, so with an empty list it adds
            // nothing, as MODE_ZERO does.
            if (extraNames.size() > 0) {
                toStringResult += StringDecryptor.decryptXorString("");
                toStringResult += StringDecryptor.decryptXorString("");
                for (int index = 0; index < extraNames.size(); index++) {
                    toStringResult += StringDecryptor.decryptXorString("") + extraNames.get(index) + StringDecryptor.decryptXorString("");
                }
                toStringResult += StringDecryptor.decryptXorString("");
                toStringResult += StringDecryptor.decryptXorString("");
            }
        }
        // Appended in every case, even when every list is empty and the mode is zero.
        toStringResult += StringDecryptor.decryptXorString("");
        return toStringResult;
    }

    protected static final int MODE_THREE = 3;

    public Vector<Thought> getThoughts() {
        return (Vector<Thought>) thoughts.clone();
    }

    public Vector<String> getExtraNames() {
        return (Vector<String>) extraNames.clone();
    }

    protected static final int MODE_TWO = 2;

}
