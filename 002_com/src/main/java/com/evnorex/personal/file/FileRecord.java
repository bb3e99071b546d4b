/*
 * Holds a file's node, key and flags, and records the store's text for that node when it is built,
 * so isValid can later tell whether that text has changed. A NodeModel and a FileSyncManager are
 * built over the same store.
 */
package com.evnorex.personal.file;

import com.evnorex.common.model.FileSyncManager;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.node.Node2;

final class FileRecord
	{
	private Node2 fileId;
	private String key;
	private boolean cacheable;
	private boolean verifyContent;
	ModelStore store;
	private String storedHash;
	NodeModel contentIndex;
	FileSyncManager metadata;
	public Node2 getFileId()
		{
		return(fileId);
		}
	public String getKey()
		{
		return(key);
		}
	public boolean isCacheable()
		{
		return(cacheable);
		}
	/**
	 * The result is false when ValueHelper.isIntegerRef accepts fileId, or when a store is set and
	 * its current text for fileId differs from storedHash; otherwise it is whatever verifyContent
	 * was given.
	 */
	public boolean isValid()
		{
		if(ValueHelper.isIntegerRef(fileId))
			{
			return(false);
			}
		if(store != null)
			{
			if(!store.getText(fileId).equals(storedHash))
				{
				return(false);
				}
			}
		return(verifyContent);
		}
	public FileRecord(ModelStore store, Node2 fileId, String key, boolean verifyContent, boolean cacheable)
		{
		this.fileId = fileId;
		this.key = key;
		this.verifyContent = verifyContent;
		this.cacheable = cacheable;
		this.store = store;
		contentIndex = new NodeModel(
			store);
		metadata = new FileSyncManager(store);
		// This snapshot is taken last and is the value isValid compares against afterwards.
		storedHash =
				store.getText(
					fileId);
		}
	}
