/*
 * Holds the criteria of a search filter: thoughts, keywords, included and excluded pages, labels,
 * a logic of 0 or 1 and a mode of 0..6, plus the file and title it belongs to. The add methods
 * skip entries already present, and the getters return clones, so callers change the lists only
 * through the add and clear methods. The logic and mode setters ignore out-of-range values and
 * keep the old one. toString assembles a text form from decrypted pieces and uses the
 * PersonalFacade only to turn keywords into titles.
 */
package com.evnorex.personal.view.filter;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.personal.view.Tag;

import java.io.File;
import java.util.Vector;

import unnamed.StringDecryptor;

final class SearchFilter {
	protected static final int SORT_NONE = 0;
	
	/**
	 * These are the only two values setLogic accepts. toString chooses its wording by whether
	 * logic is 0.
	 */
	protected static final int LOGIC_ALL = 0;
	protected static final int LOGIC_ANY = 1;
	
	/**
	 * These mirror the 0..6 values that setMode accepts and that ModeSelectorPanel maps to button
	 * texts. The methods here compare raw numbers instead.
	 */
	protected static final int MODE_DEFAULT = 0;
	protected static final int MODE_FIRST = 1;
	protected static final int MODE_SECOND = 2;
	protected static final int MODE_THIRD = 3;
	protected static final int MODE_FOURTH = 4;
	protected static final int MODE_FIFTH = 5;
	protected static final int MODE_SIXTH = 6;
	
	/**
	 * Every key and value string is set once at class load from StringDecryptor; KEY_VALUE is set
	 * in its declaration and the rest in the static block below.
	 */
	protected static final String KEY_FILTER;
	protected static final String KEY_THOUGHTS;
	protected static final String KEY_THOUGHT;
	protected static final String KEY_KEYWORDS;
	protected static final String KEY_KEYWORD;
	protected static final String KEY_PAGES;
	protected static final String KEY_INCLUDED_PAGE;
	protected static final String KEY_EXCLUDED_PAGE;
	protected static final String KEY_LOGIC;
	protected static final String KEY_MODE;
	protected static final String KEY_LABELS;
	protected static final String KEY_LABEL;
	protected static final String KEY_ID;
	protected static final String KEY_NAME;
	protected static final String KEY_TITLE;
	protected static final String KEY_VALUE = StringDecryptor.decrypt("");
	protected static final String KEY_TYPE;
	protected static final String KEY_NONE;
	protected static final String VALUE_ALL;
	protected static final String VALUE_ANY;
	protected static final String VALUE_TRUE;
	protected static final String VALUE_FALSE;
	protected static final String KEY_VERSION;
	protected static final String FILE_EXTENSION;
	
	static {
		KEY_KEYWORDS = StringDecryptor.decrypt("");
		KEY_PAGES = StringDecryptor.decrypt("");
		KEY_TITLE = StringDecryptor.decrypt("");
		KEY_NONE = StringDecryptor.decrypt("");
		KEY_KEYWORD = StringDecryptor.decrypt("");
		KEY_TYPE = StringDecryptor.decrypt("");
		KEY_INCLUDED_PAGE = StringDecryptor.decrypt("");
		KEY_MODE = StringDecryptor.decrypt("");
		KEY_THOUGHTS = StringDecryptor.decrypt("");
		VALUE_TRUE = StringDecryptor.decrypt("");
		KEY_THOUGHT = StringDecryptor.decrypt("");
		KEY_VERSION = StringDecryptor.decrypt("");
		VALUE_FALSE = StringDecryptor.decrypt("");
		KEY_FILTER = StringDecryptor.decrypt("");
		VALUE_ALL = StringDecryptor.decrypt("");
		KEY_LABEL = StringDecryptor.decrypt("");
		KEY_LABELS = StringDecryptor.decrypt("");
		FILE_EXTENSION = StringDecryptor.decrypt("");
		VALUE_ANY = StringDecryptor.decrypt("");
		KEY_NAME = StringDecryptor.decrypt("");
		KEY_ID = StringDecryptor.decrypt("");
		KEY_EXCLUDED_PAGE = StringDecryptor.decrypt("");
		KEY_LOGIC = StringDecryptor.decrypt("");
	}
	
	private Vector<Thought> thoughts;
	private Vector<String> labels;
	private Vector<String> keywords;
	private Vector<TabEntry> includedPages;
	private Vector<TabEntry> excludedPages;
	
	private int logic;
	private int mode;
	
	private String title;
	private File file;
	
	/**
	 * Read only by toString, to turn keywords into titles.
	 */
	private PersonalFacade brain;

    /**
     * The add goes through a raw Vector so that an Item fits the Vector of Thought. The contains
     * check uses equals, so an equal entry already present is not added twice.
     */
    public void addThought(final Item thought) {
        if (!this.thoughts.contains(thought)) {
            ((Vector) this.thoughts).add(thought);
        }
    }
    
    /**
     * A null page is stored like any other entry. PageListModel and toString treat a null entry as
     * its own case, separate from real pages.
     */
    public void includePage(final TabEntry page) {
        if (!this.includedPages.contains(page)) {
            ((Vector) this.includedPages).add(page);
        }
    }
    
    public void excludePage(final TabEntry page) {
        if (!this.excludedPages.contains(page)) {
            ((Vector) this.excludedPages).add(page);
        }
    }
    
    /**
     * The title always follows the file through ItemStore.baseName, so it changes with every call.
     */
    public void setFile(final File filter) {
        this.file = filter;
        this.title = ItemStore.baseName(this.file);
    }
    
    public int getMode() {
        return this.mode;
    }
    
    /**
     * The clone is shallow: callers get a new Vector but share its elements.
     */
    public Vector<String> getKeywords() {
        return (Vector<String>) this.keywords.clone();
    }
    
    public File getFile() {
        return this.file;
    }
    
    /**
     * Values outside 0..6 are ignored without error, so setMode(7) keeps the current mode.
     */
    public void setMode(final int type) {
        if (type == 0 || type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6) {
            this.mode = type;
        }
    }
    
    public Vector<TabEntry> getIncludedPages() {
        return (Vector<TabEntry>) this.includedPages.clone();
    }
    
    public void clearIncludedPages() {
        this.includedPages.clear();
    }
    
    /**
     * Unlike addLabel, this accepts null, which TagListModel shows as its first row.
     */
    public void addKeyword(final String keyword) {
        if (!this.keywords.contains(keyword)) {
            this.keywords.add(keyword);
        }
    }
    
    public Vector<TabEntry> getExcludedPages() {
        return (Vector<TabEntry>) this.excludedPages.clone();
    }
    
    public void clearKeywords() {
        this.keywords.clear();
    }
    
    /**
     * Any value other than 0 or 1 leaves the logic unchanged.
     */
    public void setLogic(final int logic) {
        if (logic == 0 || logic == 1) {
            this.logic = logic;
        }
    }
    
    public void clearExcludedPages() {
        this.excludedPages.clear();
    }
    
    public Vector<Item> getThoughts() {
        return (Vector<Item>) this.thoughts.clone();
    }
    
    public String getTitle() {
        return this.title;
    }
    
    /**
     * Appends a section only for each non-empty part, in a fixed order: thoughts, keywords, pages
     * together with the logic wording, then the mode. Null entries add a fixed marker; other
     * entries are shown by title or id. Mode 6 adds a labels section only when labels exist, so
     * mode 0, or mode 6 with no labels, adds nothing before the closing piece.
     */
    @Override
    public String toString() {
        String message = StringDecryptor.decrypt("");
        if (this.thoughts.size() > 0) {
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            if (this.thoughts.contains(null)) {
                message = String.valueOf(message) + StringDecryptor.decrypt("");
            }
            for (int i = 0, ct = this.thoughts.size(); i < ct; ++i) {
                final Item thought = (Item) this.thoughts.get(i);
                if (thought != null) {
                    message = String.valueOf(message) + StringDecryptor.decrypt("") + thought.getTitle() + StringDecryptor.decrypt("");
                }
            }
            message = String.valueOf(message) + StringDecryptor.decrypt("");
        }
        if (this.keywords.size() > 0) {
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            if (this.keywords.contains(null)) {
                message = String.valueOf(message) + StringDecryptor.decrypt("");
            }
            for (int i = 0, ct = this.keywords.size(); i < ct; ++i) {
                final String keyword = this.keywords.get(i);
                if (keyword != null) {
                    // Keywords are shown through brain.getTitleFor, so brain must be set whenever
                    // non-null keywords are present.
                    message = String.valueOf(message) + StringDecryptor.decrypt("") + this.brain.getTitleFor(keyword) + StringDecryptor.decrypt("");
                }
            }
            message = String.valueOf(message) + StringDecryptor.decrypt("");
        }
        if (this.includedPages.size() > 0 || this.excludedPages.size() > 0) {
            // Logic 0 chooses the first wording, and any other logic value chooses the second.
            message = String.valueOf(message) + StringDecryptor.decrypt("") + ((this.logic == 0) ? StringDecryptor.decrypt("") : StringDecryptor.decrypt("")) + StringDecryptor.decrypt("");
            if (this.includedPages.size() > 0) {
                if (this.includedPages.contains(null)) {
                    message = String.valueOf(message) + StringDecryptor.decrypt("");
                }
                for (int i = 0, ct = this.includedPages.size(); i < ct; ++i) {
                    final TabEntry page = this.includedPages.get(i);
                    if (page != null) {
                        message = String.valueOf(message) + StringDecryptor.decrypt("") + page.getId() + StringDecryptor.decrypt("");
                    }
                }
            }
            if (this.excludedPages.size() > 0) {
                if (this.excludedPages.contains(null)) {
                    message = String.valueOf(message) + StringDecryptor.decrypt("");
                }
                for (int i = 0, ct = this.excludedPages.size(); i < ct; ++i) {
                    final TabEntry page = this.excludedPages.get(i);
                    if (page != null) {
                        message = String.valueOf(message) + StringDecryptor.decrypt("") + page.getId() + StringDecryptor.decrypt("");
                    }
                }
            }
            message = String.valueOf(message) + StringDecryptor.decrypt("");
        }
        if (this.mode == 1) {
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
        }
        else if (this.mode == 2) {
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
        }
        else if (this.mode == 3) {
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
        }
        else if (this.mode == 4) {
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
        }
        else if (this.mode == 5) {
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
        }
        else if (this.mode == 6 && this.labels.size() > 0) {
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            for (int i = 0, ct = this.labels.size(); i < ct; ++i) {
                message = String.valueOf(message) + StringDecryptor.decrypt("") + this.labels.get(i) + StringDecryptor.decrypt("");
            }
            message = String.valueOf(message) + StringDecryptor.decrypt("");
            message = String.valueOf(message) + StringDecryptor.decrypt("");
        }
        message = String.valueOf(message) + StringDecryptor.decrypt("");
        return message;
    }
    
    public int getLogic() {
        return this.logic;
    }
    
	/**
	 * Starts with empty lists, logic 0 and mode 0. The title is taken from the given file through
	 * ItemStore.baseName, even when that file is null.
	 */
	public SearchFilter(final PersonalFacade brain, final File filterFile) {
        this.brain = brain;
        this.file = filterFile;
        this.title = ItemStore.baseName(file);
        this.thoughts = new Vector<Thought>();
        this.keywords = new Vector<String>();
        this.logic = 0;
        this.includedPages = new Vector<TabEntry>();
        this.excludedPages = new Vector<TabEntry>();
        this.mode = 0;
        this.labels = new Vector<String>();
    }
	
	public void clearLabels() {
        this.labels.clear();
    }
	
	/**
	 * Delegates with a null file, so the title comes from ItemStore.baseName(null).
	 */
	public SearchFilter(final PersonalFacade personalFacade) {
        this(personalFacade, null);
    }
	
	public Vector<String> getLabels() {
        return (Vector<String>) this.labels.clone();
    }

    public void clearThoughts() {
        this.thoughts.clear();
    }

    /**
     * Null labels and duplicates are skipped, so the labels list never holds null.
     */
    public void addLabel(final String label) {
        if (label != null && !this.labels.contains(label)) {
            this.labels.add(label);
        }
    }
    
    /**
     * The reverse of setFile: the title is set first, and the file is then looked up in the store
     * by that title.
     */
    public void setFileNamed(final SyncTarget store, final String filterName) {
        this.title = filterName;
        this.file = ItemStore.findFile(store, this.title);
    }
	
}
