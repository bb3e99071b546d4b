package com.evnorex.personal.app.attributes;

import com.evnorex.common.text.DatabaseManager;

import unnamed.StringDecryptor;

/**
 * Reads the user's attribute types and values of a brain's database for the sync. The SQL is
 * hidden text; the value statements name the table of the value's kind (AttributeType.tableFor).
 */
public final class AttributeStore {

    private final DatabaseManager database;

    public AttributeStore(DatabaseManager database) {
        this.database = database;
    }

    /** The attribute type of the given name, or null when the brain has none. */
    public AttributeType findType(String name) {
        Integer account = Integer.valueOf(database.getAccountId());
        int id = database.queryInt(StringDecryptor.decrypt(""), account, name);
        if (id == -1) {
            return null;
        }
        int valueKind = database.queryInt(StringDecryptor.decrypt(""), account, Integer.valueOf(id));
        return new AttributeType(id, name, valueKind);
    }

    /** The stored value of the given guid in the table of the given kind, or null when there is none. */
    public AttributeValue findValue(String guid, int valueKind) {
        String table = AttributeType.tableFor(valueKind);
        Integer account = Integer.valueOf(database.getAccountId());
        int id = database.queryInt(StringDecryptor.decrypt("") + table + StringDecryptor.decrypt(""), account, guid);
        if (id == -1) {
            return null;
        }
        Integer key = Integer.valueOf(id);
        int thought = database.queryInt(StringDecryptor.decrypt("") + table + StringDecryptor.decrypt(""), account, key);
        return new AttributeValue(id, thought,
                database.queryDate(StringDecryptor.decrypt("") + table + StringDecryptor.decrypt(""), account, key),
                database.queryDate(StringDecryptor.decrypt("") + table + StringDecryptor.decrypt(""), account, key),
                database.queryDate(StringDecryptor.decrypt("") + table + StringDecryptor.decrypt(""), account, key),
                database.queryDate(StringDecryptor.decrypt("") + table + StringDecryptor.decrypt(""), account, key));
    }
}
