/*
 * Exports everything in a model store that changed within a date window into an output directory.
 * export queries ModelStore for changed nodes, links, ancestor ids, resources, details,
 * attributes, files and link refs across two date ranges. MapExporter turns these into XML, which
 * is written to an archive in outputDir. Node files, resource directories and flagged sync-record
 * files are then copied into per-node subdirectories, with empty placeholders for some unchanged
 * items. changed and selectedIds are filled by export and read afterward through isChanged and
 * getSelectedCount.
 */
package com.evnorex.common.model.history;

import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.util.S3Cache;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.brainfile.SyncRecord;
import com.evnorex.personal.export.MapExporter;
import com.evnorex.personal.export.XmlImportHandler;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.file.FileOps2;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.io.FileUtils;

import unnamed.StringDecryptor;

public final class DataExporter {
	public static final String TAG = StringDecryptor.decrypt("");
	int sourceId;
	/**
	 * Ids of ancestor sync records with flags 1 and an id above lastSyncTime, taken out of the
	 * export. The list is never cleared, so a second export call adds to the ids of the first.
	 */
	ArrayList<Integer> selectedIds = new ArrayList<Integer>();
	/**
	 * Both date pairs go to every ModelStore query, but file timestamps and the creation date are
	 * checked against startDate and endDate only.
	 */
	Date startDate;
	Date endDate;
	Date secondStartDate;
	Date secondEndDate;
	DatabaseManager context;
	/**
	 * Compared with each flagged record's id, not with a file time.
	 */
	long lastSyncTime;
	File outputDir;
	ErrorReporter logger;
	/**
	 * Set by export when any collected set is non-empty, when the creation date is null or inside
	 * the window, or when the base-directory file is copied.
	 */
	boolean changed = false;
	boolean exportDatabase;
	
	public boolean isChanged(){
		return changed;
	}
	
	/**
	 * Returns null when the store has no path for the node. mkdir creates only the last path
	 * element and its result is not checked.
	 */
	private File getOrCreateDir(Node2 node, ModelStore store){
		String path = store.getPathFor(node);
		if(path == null)
			return null;
		
		File dir = new File(outputDir, path);
		if(!dir.exists())
			dir.mkdir();
		
		return dir;
	}
	
	/**
	 * Returns false only when writing the XML archive fails; every later copy error is logged and
	 * the method still returns true. compressResources only stops the base-directory file from
	 * being copied. callback may be null, and every progress call passes -1, -1.
	 */
	public boolean export(boolean compressResources, MapExporter.TelepathyChannelCallback callback){
		logger.report(StringDecryptor.decrypt("") + DateFormats.formatDateAndTime(startDate, false));
		ModelStore store = new ModelStore(context);
		FileIndex index = store.getFileIndex();
		
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		
		//select nodes that were created or updated
		Set<Node2> nodes = store.collectNodesBetween(startDate, endDate, secondStartDate, secondEndDate);
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		// The same four dates go to each query, so every set covers both windows.
		Set<Integer> links = store.findChangedLinkIds(startDate, endDate, secondStartDate, secondEndDate);
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		Set<Integer> updatedAncestorIds = store.findUpdatedAncestorIds(startDate, endDate, secondStartDate, secondEndDate);
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		Set<Integer> resourceIds = store.findChangedResourceIds(startDate, endDate, secondStartDate, secondEndDate);
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		
		Set<Integer> detailIds = store.findChangedDetailIds(startDate, endDate, secondStartDate, secondEndDate);
		Set<Integer> attrIds = store.findChangedAttrIds(startDate, endDate, secondStartDate, secondEndDate);
		Set<Integer> fileIds = store.findChangedFileIds(startDate, endDate, secondStartDate, secondEndDate);
		Set<Integer> linkRefIds = store.findChangedLinkRefIds(startDate, endDate, secondStartDate, secondEndDate);
		
		logger.report(StringDecryptor.decrypt("") + nodes.size());
		logger.report(StringDecryptor.decrypt("") + links.size());
		logger.report(StringDecryptor.decrypt("") + updatedAncestorIds.size());
		logger.report(StringDecryptor.decrypt("")  + resourceIds.size());
		
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		/*
		 * Collect flagged records newer than the last sync and drop them from the ancestor ids
		 */
		for(Iterator it = updatedAncestorIds.iterator(); it.hasNext();){
			// Only records with flags 1 and an id above lastSyncTime are picked; with lastSyncTime
			// 500, a record with id 620 is selected and one with id 480 stays.
			Integer i = (Integer) it.next();
			SyncRecord r = index.getSyncRecord(i);
			if(r.flags == 1){
				if(r.id > lastSyncTime)
					selectedIds.add(i);
			}
		}
		StringBuilder sb = new StringBuilder();
		// Removal runs in a second loop because removing from updatedAncestorIds while iterating
		// it in the loop above would throw ConcurrentModificationException.
		for(Iterator it = selectedIds.iterator(); it.hasNext();){
			Integer i = (Integer) it.next();
			updatedAncestorIds.remove(i);
			sb.append(i + StringDecryptor.decrypt(""));
		}
		
		// Logs only when at least one id was selected.
		if(sb.length() > 0)
			logger.report(StringDecryptor.decrypt("") + lastSyncTime + StringDecryptor.decrypt("") + sb.toString());
		
		// Uses updatedAncestorIds after the selected ids were removed, so selected records alone
		// do not mark the export as changed.
		changed = nodes.size() > 0 || links.size() > 0 || resourceIds.size() > 0 ||
				updatedAncestorIds.size() > 0 ||
				detailIds.size() > 0 || attrIds.size() > 0 || 
				fileIds.size() > 0 || linkRefIds.size() > 0;
		
		boolean creationDateReset = false;
		// A null creation date, or one strictly between startDate and endDate, marks the store as
		// new in the window. This asks the XML for a summary and forces changed. A creation date
		// equal to startDate does not count.
		if(store.getCreationDate() == null || 
				(store.getCreationDate().after(startDate) && store.getCreationDate().before(endDate))){
			creationDateReset = true;
			changed = true;
		}
		
		File content = new File(store.getDataDir(), StringDecryptor.decrypt(""));
		// lastModified returns 0 for a missing file, which gives the epoch date and so counts as
		// unchanged for any window starting after it.
		Date lastModifiedDate = new Date(content.lastModified());
		boolean otherChanged = lastModifiedDate.after(startDate) && lastModifiedDate.before(endDate);
		
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		
		/*
		 * Export maps as XML
		 */
		
		MapExporter xml = new MapExporter(context, null, StringDecryptor.decrypt(""), 2);
		xml.setWithSummary(creationDateReset);
		xml.setNodes(nodes);
		xml.setLinkIds(links);
		// The source file is attached only when it was modified inside the window.
		if(otherChanged)
			xml.setSourceFile(content);
		xml.setResourceIds(resourceIds);
		xml.setAncestorIds(updatedAncestorIds);
		xml.setDetailIds(detailIds);
		xml.setAttrIds(attrIds);
		xml.setFileIds(fileIds);
		xml.setLinkRefs(linkRefIds);
		
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		
		
		// Builds the content that getContent returns below.
		xml.writeXml(callback);
		
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		
		String xmlContent = xml.getContent();
		// A non-null result is copied as the archive; otherwise the XML string itself is written.
		File tmp = XmlImportHandler.resolveFile(xmlContent);
		
		File archive = new File(outputDir, StringDecryptor.decrypt(""));
		
		if(tmp == null){
			try {
				archive.createNewFile();
				
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(archive), StringDecryptor.decrypt("")));
				writer.write(xmlContent);
				writer.close();
				
				logger.report(StringDecryptor.decrypt("") + archive.getAbsolutePath());
			} catch (Exception e) {
				logger.report(StringDecryptor.decrypt(""), e);
				// Only this return and the one below report failure.
				return false;
			}
		}else{
			try {
				FileUtils.copyFile(tmp, archive);
				
				logger.report(StringDecryptor.decrypt("") + archive.getAbsolutePath());
			} catch (Exception e) {
				logger.report(StringDecryptor.decrypt(""), e);
				return false;
			}
		}
		
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		
		int count = 0;
		//copy over the files
		for(Iterator it = nodes.iterator(); it.hasNext();){
			Node2 node = (Node2) it.next();
			File file = index.findFile(node);
			//a missing local file is only handled when remote storage is in use
			if(file != null && (file.isFile() || ModelStore.isRemoteStorage())){
				long time = 0;
				boolean remoteFile = false;
				String file_path = null;
				
				if(file.isFile()){
					time = file.lastModified();	
				}else{
					// The remote key joins the context path, the node's store path and the file
					// name. Its timestamp replaces the local lastModified.
					String s3_file_name = file.getName();
					String path = store.getPathFor(node);
					file_path = S3Cache.buildKey(context.getPath(), path, s3_file_name);
					time = S3Cache.getRemoteTimestamp(file_path);
					remoteFile = true;
				}
				
				// An exclusive window on the first date pair only. With startDate 1000 and endDate
				// 2000 ms, a time of 2000 falls through to the placeholder branch.
				if(time > startDate.getTime()
						&& time < endDate.getTime()){
					logger.report(StringDecryptor.decrypt("") + file);
					File parent = getOrCreateDir(node, store);
					if(parent == null)
						logger.report(StringDecryptor.decrypt("") + node);
					else{
						File dest = new File(parent, file.getName());
						try {
							File out = dest;
							if(remoteFile){
								// The fetched file is moved into place, then its parent directory
								// is deleted; File.delete removes a directory only when it is
								// empty.
								file = S3Cache.fetchFile(file_path, true);
								FileUtils.moveFile(file, out);
								file.getParentFile().delete();
								FileOps2.deleteEmptyDir(file.getParentFile());
							}else
								FileUtils.copyFile(file, out);
							// Counts copies only; placeholders are not counted.
							count++;
						} catch (IOException e) {
							logger.report(StringDecryptor.decrypt("") + file, e);
						}
					}
				} else {
					//add an empty placeholder file
					logger.report(StringDecryptor.decrypt("") + file);
					File parent = getOrCreateDir(node, store);
					if(parent == null)
						logger.report(StringDecryptor.decrypt("") + node);
					else{
						File dest = new File(parent, file.getName());
						try {
							// createNewFile leaves an existing file untouched, so a placeholder
							// never overwrites content.
							dest.createNewFile();
						} catch (IOException e) {
							logger.report(StringDecryptor.decrypt("") + file, e);
						}
					}
				}
			}
		}
		
		logger.report(StringDecryptor.decrypt("") + count + StringDecryptor.decrypt(""));
		
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		
		count = 0;
		
		for(Iterator it = resourceIds.iterator(); it.hasNext();){
			Integer i = (Integer) it.next();
			// Only the first node of the returned array is used, and a null array skips the id.
			Node2[] resourceNodes = store.getEntryThoughts(i);
			if(resourceNodes != null){
				Node2 node = resourceNodes[0];
				// The resource directory sits under the node's resolved path. copyDirectory copies
				// its whole tree.
				File res = new File(index.resolvePath(node) + File.separatorChar + StringDecryptor.decrypt(""));
				if(res.exists()){
					File parent = getOrCreateDir(node, store);
					if(parent == null)
						logger.report(StringDecryptor.decrypt("") + node);
					else{
						File dest = new File(parent, res.getName());
						try {
							FileUtils.copyDirectory(res, dest);
							count++;
						} catch (IOException e) {
							logger.report(StringDecryptor.decrypt("") + res, e);
						}
					}
				}
			}
		}
		
		logger.report(StringDecryptor.decrypt("") + count + StringDecryptor.decrypt(""));
		
		count = 0;
		// Used only in the progress message, and incremented after it, so the first message shows
		// 0.
		int processedCount = 0;
		
		//files fetched from remote storage, cleaned up at the end
		ArrayList<File> fps = new ArrayList<File>();
		for(Iterator it = updatedAncestorIds.iterator(); it.hasNext();){
			int id = ((Integer) it.next()).intValue();
			
			if(callback != null)
				callback.onProgress(StringDecryptor.decrypt("") + processedCount + StringDecryptor.decrypt("") + updatedAncestorIds.size(), -1, -1);
			
			processedCount++;
			SyncRecord r = index.getSyncRecord(id);
			// Flags 1 copies the file named by r.owner under the node's path. Flags 3 copies a
			// cached file found by r.name. Other flags are skipped. Selected flags-1 records were
			// removed earlier, so flags-1 records reaching here have ids at or below lastSyncTime.
			if(r.flags == 1){
				Node2 n = index.findItem(id);
				if(n != null){
					String userPath = index.resolvePath(n);
					if(userPath != null){
						File pasteRecord = new File(userPath, r.owner);
						File parent = getOrCreateDir(n, store);
						if(parent == null)
							logger.report(StringDecryptor.decrypt("") + n);
						else{
							File dest = new File(parent, r.owner);
							
							//fetch from remote storage
							if(!pasteRecord.exists() && ModelStore.isRemoteStorage()){
								// Added whether it is downloaded or created empty, so the final
								// cleanup deletes it either way.
								fps.add(pasteRecord);
								
								// When the remote copy is missing, an empty local file is created
								// so the copy below still yields a file.
								if(S3Cache.remoteExists(S3Cache.toRelativePath(pasteRecord.getAbsolutePath()))){
									S3Cache.downloadFile(S3Cache.toRelativePath(pasteRecord.getAbsolutePath()), false, true);
								}else{
									try {
										if(pasteRecord.getParentFile() != null && !pasteRecord.getParentFile().exists())
											pasteRecord.getParentFile().mkdirs();
										pasteRecord.createNewFile();
									} catch (IOException e) {
										logger.report(StringDecryptor.decrypt("") + pasteRecord.getAbsolutePath(), e);
									}
								}
							}
							
							try {
								// A directory is not copied but is still counted.
								if(!pasteRecord.isDirectory()){
									File destParent = dest.getParentFile();
									if(!destParent.exists()){
										destParent.mkdirs();
									}
									FileUtils.copyFile(pasteRecord, dest);
								}
								count++;
							} catch (IOException e) {
								logger.report(StringDecryptor.decrypt("") + pasteRecord, e);
							}
						}
					}else
						logger.report(StringDecryptor.decrypt("") + n + StringDecryptor.decrypt("") + id + StringDecryptor.decrypt(""));
				}else
					logger.report(StringDecryptor.decrypt(""), new Exception(StringDecryptor.decrypt("") + id));
				
			}else if (r.flags == 3){
				Node2 n = index.findItem(id);
				
				if(n != null){
					String name = r.name;
					// May return null, in which case nothing is copied or logged.
					String localFileName = CacheFileUtils.findCachedFile(index.resolvePath(n), name);
					if(localFileName != null){
						File localFile = new File(localFileName);
						if(localFile.exists()){
							File parent = getOrCreateDir(n, store);
							if(parent == null)
								logger.report(StringDecryptor.decrypt("") + n);
							else{
								File dest = new File(parent, localFile.getName());
								try {
									FileUtils.copyFile(localFile, dest);
									count++;
								} catch (IOException e) {
									logger.report(StringDecryptor.decrypt("") + localFile, e);
								}
							}
						}
					}
				}else
					logger.report(StringDecryptor.decrypt("") + id);
			}
		}
		logger.report(StringDecryptor.decrypt("") + count + StringDecryptor.decrypt(""));
		if(callback != null)
			callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
		
		//copy the base directory file if it changed within the range, else leave an empty placeholder
		File prefs = new File(context.getBaseDir(), StringDecryptor.decrypt(""));
		// A missing base-directory file writes nothing at all.
		if(prefs.exists()){
			// Copied with its date kept only when it was modified inside the window and
			// compressResources is false. Otherwise an empty placeholder is written.
			if(prefs.lastModified() > startDate.getTime()
					&& prefs.lastModified() < endDate.getTime() && !compressResources){
				changed = true;
				try {
					FileUtils.copyFileToDirectory(prefs, outputDir, true);
					logger.report(StringDecryptor.decrypt(""));
				} catch (IOException e) {
					logger.report(StringDecryptor.decrypt("") + prefs, e);
				}
			} else {
				//add an empty placeholder file
				logger.report(StringDecryptor.decrypt("") + prefs);
				File out = new File(outputDir, StringDecryptor.decrypt(""));
				try {
					out.createNewFile();
				} catch (IOException e) {
					logger.report(StringDecryptor.decrypt("") + prefs, e);
				}
			}
		}
		
		// The database XML covers only the first date pair. A failure is logged and does not
		// change the return value.
		if(exportDatabase){
			if(callback != null)
				callback.onProgress(StringDecryptor.decrypt(""), -1, -1);
			
			ModelXmlWriter modelXmlWriter = new ModelXmlWriter(context);
			File xmlFile = new File(outputDir, StringDecryptor.decrypt(""));
			try {
				modelXmlWriter.write(xmlFile, startDate, endDate);
				logger.report(StringDecryptor.decrypt(""));
			} catch (Exception e) {
				logger.report(StringDecryptor.decrypt("") + e.getMessage(), e);
			}
		}
		
		// fps only gets entries in remote mode, and the fetched files are removed only then.
		if(ModelStore.isRemoteStorage()){
			FileOps2.deleteAll(fps);
		}
		
		return true;
	}
	
	/**
	 * Runs the export without resource compression and without progress reporting.
	 */
	public boolean runExport(){
		return export(false, null);
	}
	
	public int getSelectedCount(){
		return selectedIds.size();
	}
	
	/**
	 * startDate is not checked here, yet export dereferences it. A null endDate becomes now plus
	 * 86,400,000 ms (24 hours), so the window reaches one day past construction time. The second
	 * date pair is stored as given, even null.
	 */
	public DataExporter(DatabaseManager context, Date startDate, Date endDate,
			Date secondStartDate, Date secondEndDate,
			long lastSyncTime, File outputDir, ErrorReporter logger, boolean exportDatabase){
		this.context = context;
		this.sourceId = context.getResult();
		this.startDate = startDate;
		if(endDate == null){
			long next = System.currentTimeMillis() + (24 * 60 * 60 * 1000);
			this.endDate = new Date(next);
		}else{
			this.endDate = endDate;
		}
		this.secondStartDate = secondStartDate;
		this.secondEndDate = secondEndDate;
		this.lastSyncTime = lastSyncTime;
		this.outputDir = outputDir;
		this.logger = logger;
		this.exportDatabase = exportDatabase;
	}
}
