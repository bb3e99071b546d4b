package com.evnorex.index.document;

import com.evnorex.store.Database;
import com.evnorex.config.table.AttributeMap;

import java.util.Enumeration;

import unnamed.StringDecryptor;

/**
 Stores instances of document groups according to their names.
 */

public final class DocumentRegistry {

	/**
	 A singleton instance.
	 */

	private static DocumentRegistry instance = null;

	/**
	 A table of document groups.
	 */

	private AttributeMap groups;

	/**
	 Returns an enumeration of group names.
	 @return Enumeration of strings.
	 */

	public Enumeration getGroupNames() {
		return this.groups.names();
	}

	/**
	 Adds a document group to this object.
	 @param group document group.
	 @exception Exception thrown if group or its name is null.
	 */

	public void addGroup(DocumentGroup group) throws Exception {
		if (group != null) {
			String key = null;

			if ((key = group.getName()) != null) {
				this.groups.set(key, group);
			} else {
				throw new Exception(StringDecryptor.decryptXorString(""));
			}
		} else {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 Returns a document group with a given name (or null if not present).
	 @param name group name.
	 @return document group; null if not present.
	 */

	public DocumentGroup getGroup(String name) {
		return (DocumentGroup)this.groups.get(name);
	}

	/**
	 Indexes all documents from a given group into the first available
	 database.
	 @param name group name.
	 @exception Exception thrown if name is null or an error occurs.
	 */

	public void indexGroupByName(String name) throws Exception {
		if (name != null) {
			this.indexGroup(this.getGroup(name));
		} else {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 Returns true if this object has a group with a given name.
	 @param name group name.
	 @return true if there is a group with this name, false if not.
	 */

	public boolean hasGroup(String name) {
		return this.groups.has(name);
	}

	/**
	 Removes a group by name.
	 @param name a group name.
	 @exception Exception thrown if name is null.
	 */

	public void removeGroup(String name) throws Exception {
		if (name != null) {
			this.groups.remove(name);
		} else {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 Indexes documents in a given group.
	 @param group document group.
	 @exception Exception thrown if group is null or an error occurs.
	 */

	public void indexGroup(DocumentGroup group) throws Exception {
		String name = null;
		Document2 document = null;
		Enumeration dictionaries = null;
		Enumeration documents = null;
		Database db = null;

		if (group != null) {
			if ((dictionaries = Database.getNames()) != null) {
				if (dictionaries.hasMoreElements()) {
					name = (String)dictionaries.nextElement();
				}
			}

			if ((db = Database.getInstance(name)) != null) {
				if ((documents = group.getDocuments()) != null) {
					while (documents.hasMoreElements()) {
						document = (Document2)documents.nextElement();
						db.writeRecord(new DocumentAdapter(document), false, true);
					}
				}
			}
		} else {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	 Enumerates groups.
	 @return enumeration of document groups.
	 */

	public Enumeration getGroups() {
		return this.groups.values();
	}

	/**
	 Returns (or creates and returns, if necessary) a singleton instance of this class.
	 @return an instance of the DocumentRegistry class.
	 */

	public static synchronized DocumentRegistry getInstance() {
		if (instance == null) {
			instance = new DocumentRegistry();
		}

		return instance;
	}

	/**
	 Returns the number of groups in this registry.
	 @return number of groups.
	 */

	public int getGroupCount() {
		return this.groups.size();
	}

	private DocumentRegistry() {

		/* @field groups */

		this.groups = new AttributeMap();
	}
}
