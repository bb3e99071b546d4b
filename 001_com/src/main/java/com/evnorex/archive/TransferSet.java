/*
 * Holds the shared, publicly mutable state of one transfer job: scalar settings plus vectors and a
 * table. UploadJob reads these and updates their elements directly, since the class has no methods
 * of its own.
 */
package com.evnorex.archive;

import java.util.Hashtable;
import java.util.Vector;
import unnamed.StringDecryptor;

public final class TransferSet
{
	public String label = StringDecryptor.decryptXorString("");
	public int includeHeaders = 0, includeCounts = 0;
	public long totalSize = 0;
	public int flags = 0;
	public String basePath = StringDecryptor.decryptXorString("");
	
	public Vector names = new Vector();
	public Vector directories = new Vector();
	public Vector pendingEntries = new Vector();
	public Vector items = new Vector();
	public Vector files = new Vector();
	public Vector sections = new Vector();
	/**
	 * UploadJob looks up ArchiveInfo entries here by an Integer made from a section's count. As a
	 * Hashtable, it is synchronized and rejects null keys and values.
	 */
	public Hashtable index = new Hashtable();
	
	public TransferSet()
	{
	} // constructor
	
} // class
