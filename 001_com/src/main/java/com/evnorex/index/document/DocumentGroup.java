package com.evnorex.index.document;

import java.util.Enumeration;

/**
 Interface that needs to be implemented by all document sets.
 */

public interface DocumentGroup {

	/**
	 Returns a unique name associated with this set of documents.
	 @return name.
	 */

	public String getName();

	/**
	 Returns an enumeration of the documents in this set.
	 @return enumeration of documents.
	 */

	public Enumeration getDocuments();

	/**
	 Returns a document with a given name and prefix.
	 @param name document name.
	 @param prefix document prefix.
	 @return a single document object ready for indexing; null if not found.
	 */

	public Document2 getDocument(String name, String prefix);
}
