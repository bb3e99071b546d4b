package com.evnorex.personal.datepicker;

import com.evnorex.model.Item;

import java.util.Date;

/**
 * Values last chosen in the {@link DatePickerDialog}; one instance per run.
 */
public final class Settings {

    private static Settings instance;

    private boolean sortByName;
    private boolean recursive;
    private boolean reversed;
    private boolean verbose;
    private boolean ignoreCase;
    private boolean active;
    private String passphrase = "";
    private String userName = "";
    private String serverAddress = "";
    private String serverPath = "";
    private Item handle;
    private Date date;

    private Settings() {
    }

    public static synchronized Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }
        return instance;
    }

    /** Clears every value. */
    public void reset() {
        sortByName = false;
        recursive = false;
        reversed = false;
        verbose = false;
        ignoreCase = false;
        active = false;
        passphrase = "";
        userName = "";
        serverAddress = "";
        serverPath = "";
        handle = null;
        date = null;
    }

    public boolean isSortByName() { return sortByName; }
    public void setSortByName(boolean value) { sortByName = value; }
    public boolean isRecursive() { return recursive; }
    public void setRecursive(boolean value) { recursive = value; }
    public boolean isReversed() { return reversed; }
    public void setReversed(boolean value) { reversed = value; }
    public boolean isVerbose() { return verbose; }
    public void setVerbose(boolean value) { verbose = value; }
    public boolean isIgnoreCase() { return ignoreCase; }
    public void setIgnoreCase(boolean value) { ignoreCase = value; }
    public boolean isActive() { return active; }
    public void setActive(boolean value) { active = value; }

    public String getPassphrase() { return passphrase; }
    public void setPassphrase(String value) { passphrase = value == null ? "" : value; }
    public String getUserName() { return userName; }
    public void setUserName(String value) { userName = value == null ? "" : value; }
    public String getServerAddress() { return serverAddress; }
    public void setServerAddress(String value) { serverAddress = value == null ? "" : value; }
    public String getServerPath() { return serverPath; }
    public void setServerPath(String value) { serverPath = value == null ? "" : value; }

    public Item getHandle() { return handle; }
    public void setHandle(Item value) { handle = value; }
    public Date getDate() { return date; }
    public void setDate(Date value) { date = value; }
}
