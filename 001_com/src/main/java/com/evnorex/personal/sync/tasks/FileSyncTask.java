/*
 * Writes a local path into the stored record of a node's source as a reversible sync task. run
 * checks the source against the node's file index, normalizes the path and writes it. It keeps the
 * change only when a TimestampTask for the node also succeeds, and otherwise writes the old path
 * back. undo reverses the timestamp task and then the path, and a run after undo repeats the write
 * with the already normalized path. Each direction logs a delta and, for one stored mode, hands
 * both paths to SubtitleFileUtil.
 */
package com.evnorex.personal.sync.tasks;

import java.io.File;
import java.util.Iterator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.evnorex.common.node.Node2;
import com.evnorex.common.text.DbSession;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.model.FileEntry;
import com.evnorex.personal.file.SubtitleFileUtil;

import unnamed.StringDecryptor;

public final class FileSyncTask extends SyncTask3 {

	private final static String tag=StringDecryptor.decryptXorString("");
	
	static final Logger log = LoggerFactory.getLogger(FileSyncTask.class);	
	
	// mode for which the stored and local paths are handed to SubtitleFileUtil
	private static final Integer FILE_MODE = new Integer(3);
	
	private Node2 node = null;
	
	private Integer sourceId = null;
	private Integer mode = null;
	private String localPath = null;
	private String storedPath = null;
	
	private boolean committed=false;


	public FileSyncTask(Node2 node, Integer sourceId, String localPath, DbSession sqldb) {
		super(tag, sqldb);
		
		this.node = node;
		this.sourceId = sourceId;
		// The path is cut by TextLimits.truncate with a limit of 1024 before any check runs.
		this.localPath = TextLimits.truncate(localPath, 1024);
		
		this.storedPath = null;
		this.mode = null;		
		this.pending = null;
		
		this.committed = false;
	}


	@Override
	public boolean run() throws Exception {
		if (this.committed)
		{
			return this.runCommitted();
		}
		
		boolean success = false;
		
		if ((this.node != null) && (this.sourceId != null) && (this.sourceId.intValue() > 0) && (this.localPath != null) && (this.localPath.length() > 0))
		{
			this.storedPath = db.queryString(TextFormatter.tabText(), Integer.valueOf(ownerId), this.sourceId);
			this.mode = new Integer(db.queryInt(TextFormatter.unitText2(), Integer.valueOf(ownerId), this.sourceId));
		
			
			boolean modeIsFile = false;
			int kind = -1;
			
			// The type comes from the last index entry whose kind equals sourceId, since the loop
			// does not stop at a match; with no match an error is logged and run returns false.
			Iterator iter = repository.getFileIndex().entriesFor(this.node).iterator();
			for ( ; iter.hasNext(); )
			{
				FileEntry entry = (FileEntry)iter.next();			
				if (entry.getKind() == this.sourceId.intValue())
				{					
					kind = entry.getType();
				}
			}				
				
			if (kind == -1)
			{
				log.error(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.node).append(StringDecryptor.decryptXorString("")).append(this.sourceId).toString());
				return false;
			}
			// A type of 3 keeps the text as given, adding a fixed prefix when a fixed marker is
			// missing; any other type maps the path through repository.pathOf.
			modeIsFile = (kind == 3);					 
			
				
			if (modeIsFile)			
			{
				if (this.localPath.indexOf(StringDecryptor.decryptXorString("")) == -1)							
				{					
					this.localPath = new StringBuilder(StringDecryptor.decryptXorString("")).append(this.localPath).toString();			
				}				
			}	
			else
			{
				this.localPath = repository.pathOf(new File(this.localPath));				
			}
			
			
			// no change. no action needed
			if ((this.storedPath != null) && (this.localPath.equals(this.storedPath)))
			{
				log.info(StringDecryptor.decryptXorString(""));
				// pending stays null on this path, so a later undo has nothing to reverse and
				// returns false.
				return true;
			}
	
			
			// update record with local path
			if (db.execute(TextFormatter.pathText(), this.localPath, Integer.valueOf(ownerId), this.sourceId) > 0)
			{				
				this.pending = new TimestampTask(this.node, db);				
				if (!this.pending.run())
				{
					this.pending = null;
				}
				
				
				// the change is recorded only when the timestamp task succeeded
				if (this.pending != null)
				{
					report(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.localPath).append(StringDecryptor.decryptXorString("")).append(this.sourceId).append(StringDecryptor.decryptXorString("")).toString());
					
					
					// FILE_MODE is compared with the stored mode, not the file-index type. Redo
					// and undo use the same test, and undo passes the two paths in swapped order.
					if (this.mode.equals(FILE_MODE))								
					{
						SubtitleFileUtil.downloadIfMissing(repository, this.node, this.storedPath, this.localPath);				
					}
					
					db.getDeltaLog().record(this.node, this.sourceId.intValue(), 2, 3);

					
					success = true;
				}
				
				
				// restore the stored path
				if (!success)
				{
					db.execute(TextFormatter.pathText(), this.storedPath, Integer.valueOf(ownerId), this.sourceId);
				}
			}						
		}
		
		return success;
	}
	
	
	/**
	 * Redo writes the normalized localPath again without repeating the index lookup, and succeeds
	 * only if the kept timestamp task runs again.
	 */
	private boolean runCommitted() throws Exception {
		boolean success = false;
		
		if (db.execute(TextFormatter.pathText(), this.localPath, Integer.valueOf(ownerId), this.sourceId) > 0)
		{						
			if ((this.pending != null) && (this.pending.run()))
			{				
				report(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.localPath).append(StringDecryptor.decryptXorString("")).append(this.sourceId).append(StringDecryptor.decryptXorString("")).toString());					
				
				
				if (this.mode.equals(FILE_MODE))								
				{
					SubtitleFileUtil.downloadIfMissing(repository, this.node, this.storedPath, this.localPath);					
				}
				
				
				db.getDeltaLog().record(this.node, this.sourceId.intValue(), 2, 3);
										
				success = true;			
			}
		}
	
		
		return success;
	}	
	
	
	/**
	 * Set only by run after the path write succeeds; undo requires it and undoes it before
	 * touching the path.
	 */
	private TimestampTask pending = null;

	
	@Override
	public boolean undo() throws Exception {
		boolean success = false;
		
		// put the stored path back
		if ((this.pending != null) && (this.pending.undo()))
		{
			if (db.execute(TextFormatter.pathText(), this.storedPath, Integer.valueOf(ownerId), this.sourceId) > 0)
			{				
				report(new StringBuilder(StringDecryptor.decryptXorString("")).append(this.describe()).append(StringDecryptor.decryptXorString("")).append(this.storedPath).append(StringDecryptor.decryptXorString("")).append(this.sourceId).append(StringDecryptor.decryptXorString("")).toString());
				
				
				if (this.mode.equals(FILE_MODE))								
				{
					SubtitleFileUtil.downloadIfMissing(repository, this.node, this.localPath, this.storedPath);										
				}
				
	
				db.getDeltaLog().record(this.node, this.sourceId.intValue(), 2, 3);
	
								
				success = true;				
			}
		}
	
		
		if (success)
		{
			// A successful undo makes the next run go through runCommitted.
			this.committed = true;
		}
		
		
		return success;
	}
}
