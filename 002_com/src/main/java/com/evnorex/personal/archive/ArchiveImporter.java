package com.evnorex.personal.archive;

import com.evnorex.archive2.ArchiveReader;
import com.evnorex.archive2.CommandOptions;
import com.evnorex.archive2.ProjectData;
import com.evnorex.archive2.StreamState;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.db.format.HtmlCleaner;
import com.evnorex.cache3.PathUtils;
import com.evnorex.cache3.StringUtils2;
import com.evnorex.personal.support.FileTextReader;
import com.evnorex.personal.sync.CountedFileStore;
import com.evnorex.personal.fileimport.FileImportController;
import com.evnorex.personal.events.ToggleNode;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.editor.NoteSaveWorker;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.shell.input.SystemIntegration;
import com.evnorex.personal.archive2.DateFormats;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.menu.ContextMenus;
import unnamed.StringDecryptor;

import java.io.File;
import org.apache.commons.io.FileUtils;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads a brain archive and imports its entries into the currently open brain.
 */
public final class ArchiveImporter {
	
	static final int IDLE_TIMEOUT_MS = 10000;
	final ArchiveReader loader = new ArchiveReader();
	String ownerKey = null; 
	File archiveFile = null;
	File extractDir = null;
	static final boolean VERBOSE = false; 
	long lastSwitchTime = 0L;
	static final Logger log = LoggerFactory.getLogger(ArchiveImporter.class);
	public static String DATA_FILE_NAME = StringDecryptor.decrypt(""); 
	private PersonalFacade store = null;
	private static boolean suspended = false;
	ProjectData index = null;
	Node2 parentFolder = null;
	
	private String getRecordPath(StreamState entry) {
		if (entry.header == null) {
			return null;
		}
		String path = new String(entry.header);
		
		// return the filesystem-compliant path
		return filterPath(path);
	}
	
	public void loadArchive() {
		final CommandOptions options = new CommandOptions(new String[] {ownerKey, archiveFile.getPath()});
		options.parse();

		// we run the decompression in a separate thread to allow a progress window to stay live in this one 
		index = null;
		Thread thread = new Thread(new Runnable() {			
			public void run() {
				loader.readArchive(options, archiveFile);			
				index = loader.getIndex();
			}
		});		
		
		// now, we watch 'til we are finished - updating progress reports in the UI
		thread.start();
		EncodedStrings strings = EncodedStrings.getInstance(); 
		while (index == null) {
			// we will give a running report via the status bar
			switch (loader.phase) {
				case 0: 				
					String text1 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
					text1 = strings.replace(text1,StringDecryptor.decrypt(""),Integer.toString(loader.entryCount));
					text1 = strings.replace(text1,StringDecryptor.decrypt(""),Integer.toString(loader.indexBlocks));
					Launcher.getMainWindow().showProgress(text1);
					break;
				case 1: 				
					String text2 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
					text2 = strings.replace(text2,StringDecryptor.decrypt(""),Integer.toString(loader.pass2Count));
					text2 = strings.replace(text2,StringDecryptor.decrypt(""),Integer.toString(loader.indexBlocks));
					Launcher.getMainWindow().showProgress(text2);
					break;
				case 2: 				
					String text3 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
					Launcher.getMainWindow().showProgress(text3);
					break;
				case 3: 				
					String text4 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
					Launcher.getMainWindow().showProgress(text4);
					break;
				case 4:
					String text5 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));					
					text5 = strings.replace(text5,StringDecryptor.decrypt(""),Integer.toString(loader.currentIndex));
					text5 = strings.replace(text5,StringDecryptor.decrypt(""),Integer.toString(loader.fileCount));
					Launcher.getMainWindow().showProgress(text5);
					break;
				case 5: 				
					String text6 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
					Launcher.getMainWindow().showProgress(text6);
					break;
				default: 				
					break;
			}
			try {
				Thread.sleep(200);
			} catch (InterruptedException ie) {
			}
		}		
		log.info(StringDecryptor.decrypt("") + index.title);//XXX Internationalize
		log.info(StringDecryptor.decrypt("") + index.files.size());//XXX Internationalize
		log.info(StringDecryptor.decrypt("") + index.version);//XXX Internationalize
		
		if (index.version == 0) {
			index.version=1;
			log.info(StringDecryptor.decrypt(""));//XXX Internationalize
		}
	}
	
	private String resolveFile(StreamState entry) {
		if (entry.header == null) {
			return null;
		}
		String pathname = new String(entry.header); // where the file resides
		if (pathname.toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
			// it is a file extract - which we treat as existing on disk already
			pathname = extractDir.getPath()+FileDialogs.separator+pathname;
			File link = new File(pathname);
			if (link.exists() && FileDialogs.isAlternatePlatform() && isInsideExtractDir(link)) {
				try {
					// read the shortcut target
					pathname = SystemIntegration.resolveShortcut(link);
					String search = StringDecryptor.decrypt("");
					int ix = pathname.indexOf(search);
					if (ix != -1) {
						pathname = FileDialogs.lookupSetting(StringDecryptor.decrypt(""))+
									FileDialogs.separator+pathname.substring(ix+search.length());
					}
					
				} catch (Exception ex) {
					log.error(StringDecryptor.decrypt(""),ex);//XXX Internationalize
					return null;
				}
				// just drop it in place as is                
				return pathname;				
			} 
		
			return null;
		}
		
		// it is a file, resolve the pathname now if we can
		if (filterPath(pathname) == null) {
			pathname = extractDir.getPath()+FileDialogs.separator+pathname; // add the 'extract' path to read the file
			if (!isInsideExtractDir(new File(pathname))) {
				return null;
			}
			return pathname;
		}

		return null;
	}
	
	private boolean isInsideExtractDir(File file) {
		try {
			String base = extractDir.getCanonicalPath();
			String target = file.getCanonicalPath();
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return target.startsWith(prefix);
		} catch (IOException ex) {
			return false;
		}
	}
	
	private void logStatus(String message) {
		String timeStamp = DateFormats.formatDateTime(new Date(),false);
		log.info(timeStamp+StringDecryptor.decrypt("")+message);//XXX Internationalize
		Launcher.getMainWindow().setStatus(message);
	}
	
	public void dumpItems() {
		if (index == null) {
			return;
		}
		for (int ix=0;ix < index.files.size();ix++) {
			StreamState entry = (StreamState)index.files.elementAt(ix);
			String data = new String(entry.data);
			log.debug(StringDecryptor.decrypt("")+(ix+1)+StringDecryptor.decrypt("")+entry.offset+StringDecryptor.decrypt("")+data);//XXX Internationalize
			if (entry.header != null) {
				String head = new String(entry.header);
				log.debug(StringDecryptor.decrypt("")+extractDir.getPath()+FileDialogs.separator+head);//XXX Internationalize
			}
			if (entry.path != null) {
				String path = new String(entry.path);
				log.debug(StringDecryptor.decrypt("")+path);//XXX Internationalize
			}
		}
	}
	
	private Item createEntry(String tag, String fileName) {
		Item item = store.createItem(null, tag, (byte) 0, false);
		store.setItemType(item.getNodeId(), 1);
		store.setLabel(item.getNodeId(), tag);
		if (!StringUtils2.isEmpty(fileName)) {
			try {
				while (fileName.length() < 6) {
					fileName=StringDecryptor.decrypt("")+fileName;
				}
				// we swap the bytes in the file name to get the data record to use
				String swap = fileName.substring(4)+fileName.substring(2,4)+fileName.substring(0,2);
				Integer fileKey = Integer.parseInt(swap,16);
				store.setFileKey(item.getNodeId(), fileKey.intValue());
				return item;
				
			} catch (NumberFormatException nx) {
				log.error(StringDecryptor.decrypt(""),nx);//XXX Internationalize
			}
		}
		return item;
	}
	
	public static boolean isSuspended() {
		return suspended;
	}
	
	/**
	 * Imports the loaded archive entries into the brain.
	 * @return the root node of the imported entries
	 * @throws IOException 
	 */
	public Node2 importAll() throws IOException {
		if (index == null) {
			return null;
		}
		// run thru the archive entries
		Hashtable tagStack = new Hashtable(); // maps entry offsets to item nodes
		EncodedStrings strings = EncodedStrings.getInstance(); 
		String text = null;
		int added = 0;
		store.setNotifications(false);
		
		// step one -- pull in the primary data item
		int tx=0;
		for (int ix=0;tx < index.files.size();ix++,tx = ix) {
			
			StreamState entry = null;
			try {			
				entry = (StreamState)index.files.elementAt(ix);
				String tag = new String(entry.data);
				Item item = store.createItem(null, tag, (byte) 0, false);
				if (ix % 1000 == 0) {			
					// every 1000 entries, we clear the cache
					store.flush();
				}
				store.reset();
				 
				// we will attach to a predesignated tag, if provided
				String search = null;
				if (!StringUtils2.isEmpty(search = loader.findTag(entry.count,0))) {					
					ArrayList matches = store.listByName(search);
					Item attach = null;
					if (matches.size() == 0) {
						
						// we need to create a root entry for it
						String fileName = loader.findFileName(entry.count,0);
						attach = createEntry(search, fileName);
						
					} else {
						
						attach = (Item)matches.get(0);
					}
					
					// we always create a link
					store.link(item, attach);
					ContextMenus.markMenusStale();					        			
				}
							
				// special flags from the comment and the label
				if (entry.comment.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
						store.setFlag(item.getNodeId(), 1);
				}
				if (entry.label.equalsIgnoreCase(StringDecryptor.decrypt(""))) {
						store.markDirty(item.getNodeId());
				}
				
				// add the timestamps
				store.setCreated(item.getNodeId(), new Date(entry.position));
				store.setDate(item.getNodeId(), new Date(entry.timestamp));
				String line = null;
				
				// process the aliases, if any
				if (entry.buffer != null) {
					line = new String(entry.buffer);
					String aliases[] = line.split(StringDecryptor.decrypt(""));
					for (String name : aliases) {
						int keyId = store.getTabId(name);
						store.attachAlias(keyId,item.getNodeId());						
					}
				}
	
				// map the entry offset to the item's node
				tagStack.put(new Integer(entry.offset),item.getNodeId());	
				added++;
				
				// give a progress indicator of intra-archive tag insertion
				text = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				text = strings.replace(text,StringDecryptor.decrypt(""),Integer.toString(added));					
				text = strings.replace(text,StringDecryptor.decrypt(""),Integer.toString(index.files.size()));					
				Launcher.getMainWindow().showProgress(text);
				
			} catch (Exception ex) {
				
				// failed to add, but archive is otherwise valid
				log.error(StringDecryptor.decrypt(""), ex);//XXX Internationalize
				logStatus(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			}

		}
		
		// add the root item
		Node2 root = (Node2)tagStack.get(new Integer(index.version));
		store.createLink(parentFolder,root, (byte) 1);
		
		// initiate visual collection 		
		updateCurrentCollection(root,true);
		
		// add all the links to the tags in the archive
		logStatus(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		
		// this batch of code adds the links between the nodes using the generated maps
		System.currentTimeMillis();
		StreamState entry = null;
		int ix=0;
		int linked = 0;
		for (tx=ix;tx < index.files.size();ix++,tx = ix) {
			try {					
				entry = (StreamState)index.files.elementAt(ix);
				Node2 nix = (Node2)tagStack.get(new Integer(entry.offset));
				
				if (nix != null) {
					updateCurrentCollection(nix,false);
					String text2 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));					
					text2 = strings.replace(text2,StringDecryptor.decrypt(""),Integer.toString(tx));					
					text2 = strings.replace(text2,StringDecryptor.decrypt(""),Integer.toString(index.files.size()));
					Launcher.getMainWindow().showProgress(text2);
							
					// process the links of type 1
					StreamState entry2 = null;
					Node2 nix2 = null;
					int uid = 0;
					Link2 next = null;
					for (uid = 0;uid < entry.lengths.length;uid++) {
						entry2 = (StreamState)index.attributes.get(new Integer(entry.lengths[uid]));
						if (entry2 != null) {
							// only link to entries with a lower offset
							if (entry.offset > entry2.offset) {
								nix2 = (Node2)tagStack.get(new Integer(entry2.offset));
								if (nix2 != null) {							
									next = store.createLink(nix,nix2, (byte) 1);
									linked++;
									
									// if it has a link code
									if (entry.widths.length > uid) {
										int dp = entry.widths[uid];
										if (dp != 0) {
											linkEntry(next, dp);
										}
									}
								}
							}
						}
					}		
					
					// process the links of type 2
					for (uid = 0;uid < entry.indices.length;uid++) {
						entry2 = (StreamState)index.attributes.get(new Integer(entry.indices[uid]));
						if (entry2 != null) {
							// only link to entries with a lower offset
							if (entry.offset > entry2.offset) {
								nix2 = (Node2)tagStack.get(new Integer(entry2.offset));
								if (nix2 != null) {
									// add the link
									next = store.createLink(nix,nix2, (byte) 2);		
									linked++;
									
									// if it has a link code
									if (entry.sizes.length > uid) {
										int dp = entry.sizes[uid];
										if (dp != 0) {
											linkEntry(next, dp);
										}
									}
								}
							}
						}
					}			
					
					// process the links of type 3
					for (uid = 0;uid < entry.counts.length;uid++) {
						entry2 = (StreamState)index.attributes.get(new Integer(entry.counts[uid]));
						if (entry2 != null) {
							// only link to entries with a lower offset
							if (entry.offset > entry2.offset) {
								nix2 = (Node2)tagStack.get(new Integer(entry2.offset));
								if (nix2 != null) {
									// add the link
									next = store.createLink(nix,nix2, (byte) 3);
									linked++;
									
									// if it has a link code
									if (entry.offsets.length > uid) {
										int dp = entry.offsets[uid];
										if (dp != 0) {
											linkEntry(next, dp);										
										}
									}
								}
							}
						}
					}			
				}
				if (ix % 1000 == 0) {
					 
					// every 1000 entries, we clear the store cache
					 
					store.flush();
				}
				
			} catch (Exception ex) {
				
				// failed to link, but archive is otherwise valid
				log.error(StringDecryptor.decrypt(""), ex);//XXX Internationalize
				logStatus(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			}
		}
		// pass the nodes listed in the archive's tags to the main window
		for (ix=0;ix < index.tags.size();ix++) {	
			Integer nodeId = (Integer)index.tags.get(ix);
			Node2 iLinker = (Node2)tagStack.get(nodeId);
			Launcher.getMainWindow().pinThought(iLinker);
		}
		logStatus(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		
		// extract attachments if we can
		if (this.extractDir.exists()) {
			FilenameFilter filter = new FilenameFilter() {
				public boolean accept(File path, String name) {
					return name.toLowerCase().endsWith(StringDecryptor.decrypt("")) && name.startsWith(StringDecryptor.decrypt(""));
				}
			};
			 String names[] = this.extractDir.list(filter);
			FileTextReader rf = new FileTextReader();
			for (ix=0;ix < names.length;ix++) {
				try {
					
					// read the file offset
					String path = this.extractDir.getPath()+FileDialogs.separator+names[ix];
					String hex = names[ix].substring(0, names[ix].length()-4);
					Integer offset = new Integer(Integer.parseInt(hex,16));
					StreamState entry2 = (StreamState) index.attributes.get(offset);
					
					// if it is attached to something, we add it						
					if (entry2 != null) {
						try {
							String text2 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));					
							text2 = strings.replace(text2,StringDecryptor.decrypt(""),Integer.toString(entry2.offset));					
							text2 = strings.replace(text2,StringDecryptor.decrypt(""),Integer.toString(index.files.size()));
							Launcher.getMainWindow().showProgress(text2);
							
							// add the tag if it has one
							Node2 att = (Node2)tagStack.get(new Integer(entry2.offset));
							if (att != null) {
								updateCurrentCollection(att,false);								
								File attFile = new File(path);
								
								// read the contents
								String data = FileTextReader.readText(attFile);
								HtmlCleaner cleaner = new HtmlCleaner(data);
								
								// if it has contents, insert it as a note
								text = cleaner.getText();
								if (NoteSaveWorker.hasContent(text) || attFile.length() > 1024) { // 0x400
									Item item = store.getItem(att, true, false);									
									store.setNote(item.getNodeId(), data,false,true);

									// store the file in the item's folder
									String mpath = store.getFolderPath(item.getNodeId());
									File nfile = new File(mpath+FileDialogs.separator+DATA_FILE_NAME);
									FileUtils.copyFile(attFile, nfile);
									store.attachFile(item.getNodeId(), nfile,true,false);						
								}
							}
						} catch (Exception ex) {
							log.error(StringDecryptor.decrypt(""), ex);//XXX Internationalize
						}
					}
				} catch (Exception ex) {
					log.error(StringDecryptor.decrypt(""), ex);//XXX Internationalize
					logStatus(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
				}					
			}
		}
		logStatus(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		
		// now, we process the outside file entries
		entry = null;
		ix=0;
		for (tx=ix;tx < index.files.size();ix++,tx = ix) {
			entry = (StreamState)index.files.elementAt(ix);			
			String text3 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));					
			text3 = strings.replace(text3,StringDecryptor.decrypt(""),Integer.toString(tx));					
			text3 = strings.replace(text3,StringDecryptor.decrypt(""),Integer.toString(index.files.size()));
			Launcher.getMainWindow().showProgress(text3);
			try {
				// resolve the file name and add it to the current tag group
				String filename = resolveFile(entry);
				if (filename != null) {
					Node2 nix = (Node2)tagStack.get(new Integer(entry.offset));
					if (nix != null) {
						updateCurrentCollection(nix,false);
						
						// make sure it exists
						File child = new File(filename);							
						if (child.exists()) {
							Item item = store.getItem(nix, true, false);	
							if (item == null) {
								log.warn(StringDecryptor.decrypt("")+filename+StringDecryptor.decrypt("")+new String(entry.data)+StringDecryptor.decrypt("")+entry.offset);//XXX Internationalize
							}
							
							if (filename.startsWith(extractDir.getAbsolutePath())) {
								// save a copy of the attachment file with a new name in a managed folder
								
								String fileExt = PathUtils.getExtension(filename);	// grab the extension onto the file
								String newFileName = item.getName(); // start with the item name as newName
								newFileName =  PathUtils.sanitizeFileName(newFileName);
																				
								String destFileName = store.getFolderPath(nix)+FileDialogs.separator+newFileName+fileExt;							
								File destFile = new File(destFileName);
								FileUtils.copyFile(child, destFile);								
								
								store.attachFile(item.getNodeId(), destFile,true,false);
								store.refreshItem(nix);	
							
							} else {
								store.attachFile(item.getNodeId(), child,false,false);
								store.refreshItem(nix);
							}				
							
							NodePainter.queueRepaint(item.getNodeId());
						}
					}
					
				} else {
					Node2 nix = (Node2) tagStack.get(new Integer(entry.offset));
					if (nix != null) {
						filename = getRecordPath(entry);
						if (filename != null) {
							if (filename.startsWith(StringDecryptor.decrypt(""))) {
								filename = filename.substring(7);
							}
							Item item = store.getItem(nix, true, false);
							String name = CacheFileUtils.extractName(filename, false);
							store.attachPath(item.getNodeId(), filename, name, false);
							store.refreshItem(nix);
							NodePainter.queueRepaint(item.getNodeId());
						}
					}
				}
				
			} catch (Exception ex) {
				log.error(StringDecryptor.decrypt(""), ex);//XXX Internationalize
				logStatus(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			}		
		}
		
		// indicate we are done with everything
		String text2 = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		text2 = strings.replace(text2,StringDecryptor.decrypt(""),Integer.toString(index.files.size()));
		logStatus(text2);
		
		// set the progress indicator to complete
		Launcher.getMainWindow().setProgress((String)null,false);			

		store.setNotifications(true);
		CountedFileStore counter = new CountedFileStore(store.getEditorHost());
		counter.reset();
		counter.appendLine(StringDecryptor.decrypt("")+(new Date())+StringDecryptor.decrypt(""));//XXX Internationalize
		counter.increment();
		ToggleNode toggle = new ToggleNode(counter, this, 0);

		FileImportController controller = FileImportController.getInstance();
		counter.appendLine(StringDecryptor.decrypt("")+toggle+StringDecryptor.decrypt(""));//XXX Internationalize
		controller.attachTo(toggle);
		return root;
	}	
	
	public ArchiveImporter(SyncTarget owner,String archiveFileName, String ownerKey, Node2 parent) throws Exception {
		archiveFile = new File(archiveFileName);
		store = new PersonalFacade(owner);
		this.ownerKey = ownerKey;
		
		// the extract directory is the archive name minus its four-character extension, plus a suffix
		String pathPoint = archiveFileName.substring(0,archiveFileName.length()-4);
		extractDir = new File(pathPoint+StringDecryptor.decrypt(""));
		if (!archiveFile.exists()) {
			throw new Exception(StringDecryptor.decrypt(""));//XXX Internationalize
		}
		parentFolder = parent;
	}
	
	/**
	 * Main entry point - imports all the nodes from an archive file
	 * under the given parent.
	 *
	 */
	public static Node2 importArchive(SyncTarget target,String archiveFile,String userName,Node2 parent) {
		Node2 root = null;
		try {
			// the archive is read in a separate thread to allow for a progress display
			
			EncodedStrings strings = EncodedStrings.getInstance();  
			Launcher.getMainWindow().setInputEnabled(false);
		
			ArchiveImporter importer = new ArchiveImporter(target,archiveFile,userName,parent);
			importer.logStatus(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			importer.loadArchive();
			importer.logStatus(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			
			root = importer.importAll();
			String status = null;
			
			// finished
			if (importer.index.files.size()>2000) {
				status = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
				status = strings.replace(status, StringDecryptor.decrypt(""), Integer.toString(importer.index.files.size()));
			}				
			
			importer = null;
			System.gc();
			
			if (status != null) {
				Launcher.getMainWindow().setStatus(status);
			}
			Launcher.getMainWindow().setInputEnabled(true);		
			
		} catch (Exception ex) {
			log.error(StringDecryptor.decrypt(""), ex);//XXX Internationalize
			Launcher.getMainWindow().setInputEnabled(true);
		}		
		return root;
	}

	private int registerRecord(String alias, String fileName) {
		
		FileRecord record = new FileRecord();
		if (!StringUtils2.isEmpty(fileName)) {
			try {
				while (fileName.length() < 6) {					
					fileName = StringDecryptor.decrypt("")+fileName;
				}
				// we swap the bytes in the file name to get the data record to use
				String swap = fileName.substring(4)+fileName.substring(2,4)+fileName.substring(0,2);
				record.rows = Integer.parseInt(swap,16);
			} catch (NumberFormatException nx) {
				log.error(StringDecryptor.decrypt(""),nx);
			}
		}
		
		record.folder=alias; // the tag name is placed in the 'folder' value 

		return store.addRecord(record);
	}
	
	private void linkEntry(Link2 link, int code) {
		
		// we attach to a predesignated tag, if provided
		String search = null;
		if (!StringUtils2.isEmpty(search = loader.findTag(code,1))) {					
			Vector matches = store.findRecords(search);
			int itemId = 0;
			if (matches.size() == 0) {
				
				// we need to create a record for it
				String fileName = loader.findFileName(code,1);
				itemId = registerRecord(search, fileName);
				
			} else {
				
				itemId = ((Integer)matches.get(0));
			}
			
			FileRecord record = store.getRecord(link);						
			if (itemId != 0) {
				store.assignRecord(record.link, itemId, true);
			} else {
				store.clearRecord(record.link, true);
			}
		}			
	}	
	
	private String filterPath(String path) {
		 
		// return null => unmappable path, return filtered => mappable path  
		 
		if (path.startsWith(StringDecryptor.decrypt("")) && path.indexOf(StringDecryptor.decrypt(""))==-1) {
			return StringDecryptor.decrypt("")+path;
		}
		if (path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))
			|| path.startsWith(StringDecryptor.decrypt(""))) { 
			return path;
		}
		return null;		
	}

	public static void setSuspended(boolean aSuspended) {
		suspended=aSuspended;
	}	
	
	private void updateCurrentCollection(Node2 nix, boolean always) {
			long time = System.currentTimeMillis();
			long delta = time - lastSwitchTime;
			
			if (!always) {
				if ((delta > IDLE_TIMEOUT_MS)&& !Launcher.getMainWindow().isBusy()) {
				} 
			} else {
				// switch to the given node unless it is already the current one
				if (! Launcher.getMainWindow().getActiveItem().getNodeId().equals(nix)) {
					Launcher.getMainWindow().showNode(nix);
					lastSwitchTime=time;
				}
			}
	}	
}
