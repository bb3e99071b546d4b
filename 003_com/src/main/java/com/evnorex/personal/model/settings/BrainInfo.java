package com.evnorex.personal.model.settings;

import java.util.Date;
import java.util.Properties;

/**
 * The row of a brain in the Brains table, with the version of the program that read it; written
 * to the brain's .brain file (toSettings) so that the brain can be recognised without opening its
 * database.
 */
public class BrainInfo {

    public int id;
    public String guid;
    public int version;
    public String name;
    public int ownerId;
    public int homeId;
    public Date creationDateTime;
    public Date modificationDateTime;
    public Date deletedDateTime;
    public String xmlPrefs;
    public String notesCSS;
    public String xmlExtras;

    private static void put(Properties props, String key, Object value) {
        if (value instanceof Date) {
            props.setProperty(key, Long.toString(((Date) value).getTime()));
        } else if (value != null) {
            props.setProperty(key, value.toString());
        }
    }

    /** The brain's row as the text of a properties file: one key=value line per field that is set. */
    public String toSettings() {
        Properties props = new Properties();
        put(props, "id", Integer.valueOf(id));
        put(props, "guid", guid);
        put(props, "version", Integer.valueOf(version));
        put(props, "name", name);
        put(props, "ownerId", Integer.valueOf(ownerId));
        put(props, "homeId", Integer.valueOf(homeId));
        put(props, "creationDateTime", creationDateTime);
        put(props, "modificationDateTime", modificationDateTime);
        put(props, "deletedDateTime", deletedDateTime);
        put(props, "xmlPrefs", xmlPrefs);
        put(props, "notesCSS", notesCSS);
        put(props, "xmlExtras", xmlExtras);
        java.io.StringWriter out = new java.io.StringWriter();
        try {
            props.store(out, null);
        } catch (java.io.IOException e) {
            // a StringWriter does not fail
        }
        return out.toString();
    }
}
