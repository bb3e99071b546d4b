/*
 * Holds the settings used to start a DatePickerForm: eight boolean flags, four text values, a
 * selected Thought and an optional date. It is shared through a lazily created instance.
 * Construction runs reset, so every flag starts true, every text starts at one default value, and
 * the Thought and date start null. The text setters trim their input and store the same default
 * value in place of null. DatePickerForm reads the hint, filter text, title, search text, selected
 * Thought and date when it builds its fields.
 */
package com.evnorex.personal.copydialog;

import com.evnorex.bfc.brain.Thought;

import java.util.Date;

import unnamed.StringDecryptor;

public final class DatePickerState {

	protected boolean readOnly;
	protected boolean active;
	protected boolean multiSelect;
	protected boolean editable;
	protected boolean showHeader;
	
	protected String title;
	protected String searchText;
	protected String filterText;
	/**
	 * The hint is private, unlike the other fields, so outside this class it can only be read and
	 * written through getHint and setHint.
	 */
	private   String hint;
	
	protected Thought selectedThought;

	protected boolean allowTags;
	protected boolean pinned;
	protected boolean expanded;

	/**
	 * This is the shared instance. getInstance creates it on first use, and it is then reused for
	 * every later call.
	 */
	protected static DatePickerState instance = null;

	/**
	 * This is the optional date. When it is null, a new DatePickerForm starts with its no-date
	 * radio selected.
	 */
	protected Date date; 

	public void setTitle(String title) {
		// Null becomes the same default text that reset uses, so getTitle does not return null
		// after this call.
		this.title = title != null ? title.trim() : StringDecryptor.decryptXorString("");
	}

	public void setMultiSelect(boolean value) {
		multiSelect = value;
	}

	public boolean isEditable() {
		return editable;
	}

	public boolean isAllowTags() {
		return allowTags;
	}

	public void setSearchText(String text) {
		searchText = text != null ? text.trim() : StringDecryptor.decryptXorString("");
	}

	public boolean isShowHeader() {
		return showHeader;
	}

	public void setReadOnly(boolean value) {
		readOnly = value;
	}

	public String getFilterText() {
		return filterText;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setAllowTags(boolean value) {
		allowTags = value;
	}

	public String getSearchText() {
		return searchText;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setSelectedThought(Thought thought) {
		selectedThought = thought;
	}	
	
	public boolean isMultiSelect() {
		return multiSelect;
	}

	public Thought getSelectedThought() {
		return selectedThought;
	}

	public Date getDate() {
    	return date;
    }
	
    /**
     * This method is synchronized, so concurrent first calls create only one instance. The setters
     * are not synchronized.
     */
    public static synchronized DatePickerState getInstance() {
        if (instance == null) {
            instance = new DatePickerState();
        }
        return instance;
    }

    public void setActive(boolean value) {
        active = value;
    }

    public boolean isActive() {
        return active;
    }

    public String getTitle() {
        return title;
    }

    public void setHint(String hint) {
    	this.hint = hint != null ? hint.trim() : StringDecryptor.decryptXorString("");
    }

    /**
     * All eight flags are set true in one chained assignment. All four texts share one default
     * string, and the Thought and date are cleared.
     */
    public void reset() {
        active = readOnly = editable = multiSelect =
        		showHeader = allowTags = pinned = expanded = true;

        hint = title = searchText = filterText = StringDecryptor.decryptXorString("");
        selectedThought = null;
        date = null;
    }

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setShowHeader(boolean value) {
		showHeader = value;
	}

	/**
	 * The constructor is protected so that other code obtains the shared object through
	 * getInstance. It calls reset so a new instance never starts with null texts.
	 */
	protected DatePickerState() {
        reset();
    }

	public void setPinned(boolean value) {
		pinned = value;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public void setFilterText(String text) {
		filterText = text != null ? text.trim() : StringDecryptor.decryptXorString("");
	}

    public boolean isPinned() {
        return pinned;
    }

    public String getHint() {
    	return hint;
    }
}
