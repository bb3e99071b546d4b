/*
 * Brings files, folders, archives, images and URLs into the node tree of the brain owned by a
 * MainFrame, and also removes, deletes and exports files for a node. Most methods read their texts
 * from EncodedStrings, ask the user through Launcher dialogs, and then hand the work to
 * PersonalFacade, the brain's file index, FileOps or a background thread. Four static fields are
 * shared by all instances. refreshAfterImport stores the node and the time, and getElapsedTime
 * reads them. The thread started by startImport clears busy and pending when it finishes.
 * Instances need the MainFrame given to the constructor, because most instance methods dereference
 * it.
 */
package com.evnorex.personal.brainfile;

import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.util.ImageUtils;
import com.evnorex.model.Item;
import com.evnorex.common.node.Node2;
import com.evnorex.cache3.PathUtils;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.index.IndexEntry;
import com.evnorex.personal.index.RecentEntryCache;
import com.evnorex.personal.file.CacheFileUtils;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.file.FileOps2;
import com.evnorex.personal.file.FileSearchDialog;
import com.evnorex.personal.file.ScriptLoadThread;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.filedialog.FileOperations;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.filedialog.shell.Entry;
import com.evnorex.personal.archive.ArchiveImporter;
import com.evnorex.personal.archive.OptionsDialog;
import com.evnorex.personal.archive2.ProgressWorker;
import com.evnorex.personal.license.LicenseGuard;
import com.evnorex.personal.view.BackupManager;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.NodePainter;
import com.evnorex.personal.view.dialogs.FileChooserDialog;
import com.evnorex.personal.view.dialogs.ScreenSnipFrame;
import com.evnorex.personal.view.dnd.OrderedListDialog;

import java.awt.EventQueue;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class FileImporter {

	/**
	 * Window whose brain, file index and node writer the instance methods use; it is set only by
	 * the constructor.
	 */
	MainFrame mainWindow = null;
    /**
     * Wall-clock milliseconds stored by refreshAfterImport; getElapsedTime subtracts it from the
     * current time.
     */
    private static long importStartTime = 0;

	static final Logger log = LoggerFactory.getLogger(FileImporter.class);
    
    /**
     * Static, so one flag covers every instance; it is written by setBusy, read by the startImport
     * worker to skip focusing the imported node, and reset to false when that worker ends.
     */
    private static boolean busy = false;
    /**
     * Static flag written through setPending, read through isPending, and cleared by the
     * startImport worker when it ends.
     */
    private static boolean pending = false;
    /**
     * Last node passed to refreshAfterImport; getElapsedTime answers only for a node equal to this
     * one.
     */
    private static Node2 currentTarget = null;
    
    /**
     * Links each path that names an existing regular file to a file of the same name in the logs
     * root directory, through PersonalFacade.link. Missing paths and directories are skipped
     * without a message. The elements of the Vector must be Strings, or the cast below throws. A
     * null or empty Vector does nothing.
     */
    public void copyFiles(Vector paths) {
        if(paths != null && paths.size() > 0) {
        	EncodedStrings strings = EncodedStrings.getInstance();
        	
	        File dir = new File(Launcher.getLogsRootDir());
	        // Once the user picks the second choice, this stays true for the remaining paths, so
	        // later clashes are neither asked about nor skipped.
	        boolean replaceAll = false;
	        for(int i = 0; i < paths.size(); i++) {
	            File src = new File((String) paths.get(i));
	            File dest = new File(dir.getAbsolutePath() + 
	        			File.separator + src.getName());
	            if(src.exists() && src.isFile()) {
	        		boolean doCopy = true;
	        		if(dest.exists() && !replaceAll) {
	        			doCopy = false;
	        			
	        			String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	        			String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	        			String yesText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	        			String yesToAllText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	        			String noText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	        			String cancelText = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	        			int ret = -1;
	        			// With several paths there are four choices: 0 links this file, 1 links
	        			// this and every later clash, 2 skips this file, and anything else ends
	        			// the whole method. With one path only yes and no are offered, and any
	        			// answer but 0 skips the file.
	        			if(paths.size() > 1) {
	        				Object newOptions[] = {yesText, yesToAllText, noText, cancelText};
		        			ret = Launcher.askOption(msg, title,
		        					JOptionPane.DEFAULT_OPTION,
		        	        		JOptionPane.WARNING_MESSAGE, newOptions, newOptions[0]);
		        			switch(ret) {
		        			case 0:
		        				doCopy = true;
		        				break;
		        			case 1:
		        				replaceAll = true;
		        				break;
		        			case 2:
		        				// skip this file
		        				continue;
		        			default:
		        				// Cancel, or closing the dialog (which gives -1), abandons the
		        				// remaining paths; files linked in earlier rounds stay linked.
		        				return;
		        			}
	        			} else {
		        			Object newOptions[] = {yesText, noText};
	        				ret = Launcher.askOption(msg, title,
		        					JOptionPane.DEFAULT_OPTION,
		        	        		JOptionPane.WARNING_MESSAGE, newOptions, newOptions[0]);
		        			switch(ret) {
		        			case 0:
		        				doCopy = true;
		        				break;
		        			default:
		        				continue;
		        			}
	        			}
	        		}
	        		// After the "all" answer doCopy is still false from the clash branch, so it is
	        		// set here. On later rounds the clash check is bypassed entirely because it
	        		// tests !replaceAll.
	        		if(replaceAll) {
	        			doCopy = true;
	        		}
	        		if(doCopy) {
	        			PersonalFacade cf = PersonalFacade.of(mainWindow);
	        			cf.link(src, dest);
	        		}
	            }
	        }
        }
    }
    
    /**
     * Milliseconds since refreshAfterImport last recorded this node, or -1 for any other node. For
     * example, recorded at 1000 and called at 1750 gives 750. The node must not be null, because
     * equals is called on it.
     */
    public static long getElapsedTime(Node2 node) {
		if(node.equals(currentTarget)) {
			return System.currentTimeMillis() - FileImporter.importStartTime;
		}
		return -1;
	}
    
    /**
     * Builds a confirmation text with the path inserted and, unless confirm is false or the user
     * declines, adds the path to the brain's file index, with a label if one is given. It then
     * links the node to the returned index id and notifies the window.
     */
    public void addItem(Node2 node, String path, String label, boolean confirm) {
    	EncodedStrings strings = EncodedStrings.getInstance();
    	String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    	String message = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    	String strippedPath = path;
    	// number counts the full 80-character chunks. Separators are inserted from the last offset
    	// back toward the first, so each insertion leaves earlier offsets unshifted. For a length
    	// of 170, number is 2: a separator goes in at 160, then at 80. A length of exactly 160
    	// also gets one at the very end.
    	int number = path.length() / 80;
    	for(int i = number; i > 0; i--) {
    		// split the path into chunks of 80 characters
    		strippedPath = strippedPath.substring(0, 80 * number) + StringDecryptor.decrypt("") + strippedPath.substring(80 * number);
    		number--;
    	}
    	message = strings.replace(message, StringDecryptor.decrypt(""), strippedPath);
    	int result = -1;
    	// When confirm is false no dialog is shown and result stays -1; the !confirm test below
    	// lets the import go on anyway.
    	if(confirm) {
    		result = Launcher.askConfirm(message, title,
    			JOptionPane.YES_NO_OPTION);
    	}
    	
    	if(!confirm || result == JOptionPane.YES_OPTION) {
			int idxId = -1;
			if(label != null) {
				idxId = mainWindow.getBrain().getFileIndex().addLabeledToIndex(path, label, node);
			} else {
	    		idxId = mainWindow.getBrain().getFileIndex().addToIndex(path, node);
			}

			new PersonalFacade(mainWindow).linkNode(node, idxId);
			mainWindow.onEvent(node, false);
    	}
    }
    
    /**
     * Compares the URL with Launcher.getFirstItem after the same replaceAll on both, where the
     * first argument is a regular expression. Equal values only produce an information message.
     * Otherwise, after a yes, a SyncThread is started with the unaltered values.
     */
    private void processUrl(String url) {
    	EncodedStrings strings = EncodedStrings.getInstance();
    	String strippedUrl = url.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    	String savedUrl = Launcher.getFirstItem().replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
    	if(savedUrl.equals(strippedUrl)) {
    		Launcher.showMessage(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
    				strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), JOptionPane.INFORMATION_MESSAGE);
    	}
    	else {
	    	String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	    	String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	    	int result = Launcher.askConfirm(msg, title,
	    		JOptionPane.YES_NO_OPTION);
	    	if(result == JOptionPane.YES_OPTION) {
	       		SyncThread st = new SyncThread(mainWindow, Launcher.getFirstItem(), url);
	       		st.start();
	    	}
    	}
    }
    
    /**
     * Opens a file for a node. Names with one suffix go first through confirmImport, which may
     * take over or cancel. A file that does not exist goes to replaceImage. Names with another
     * suffix are shown as a message. Any other file is read through the FileOperations handler,
     * the node's matching records are promoted in RecentEntryCache, and the node is queued and
     * recorded. Exceptions inside the try are logged, not thrown. A null fileName throws before
     * the try.
     */
    public void importFile(Node2 node, String fileName) {
    	EncodedStrings.getInstance();
    	PersonalFacade cf = new PersonalFacade(mainWindow);

    	boolean skip = false;
    	if(fileName.toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
    		// confirmImport returns true when the user cancelled or when it already started the
    		// import itself; in both cases this method stops here.
    		skip = confirmImport(fileName, node);
    	}
    	if(skip) {
    		return;
    	}
    	
    	File file = new File(fileName);
    	
		if(!file.exists()) {
			replaceImage(node, fileName, file);
			return;
    	}
		try {
			FileOperations fileOps = FileDialogs.createHandler();
	    	
	    	log.info(StringDecryptor.decrypt("") + fileName);
	    	
	    	if(fileName.toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
	    		mainWindow.showMessage(fileName);
	    	} else {
		    	fileOps.readFile(fileName);
		    	if(node != null) {
			    	RecentEntryCache cache = RecentEntryCache.getInstance();
			    	int nodeID[] = cf.getRecordIds(node);
			    	File f = new File(fileName);
	    			for(int i = 0; i < nodeID.length; i++) {
		    			// File.equals compares abstract paths without resolving them, so a
		    			// relative name and an absolute name of the same file do not match.
		    			if(cf.getRecordFile(nodeID[i]) != null && cf.getRecordFile(nodeID[i]).equals(f)) {
			    			IndexEntry currEntry = new IndexEntry(
			    					mainWindow, node, nodeID[i], f);
			    			cache.promote(currEntry);
			    		}
		    		}
		    	}
		    	if(node != null) {
		    		if(!PersonalFacade.isDirectory(node)) {
		    			// Only nodes that PersonalFacade does not treat as directories are queued
		    			// in ChangeQueue; every non-null node is still recorded for
		    			// getElapsedTime.
		    			ChangeQueue.getInstance().add(node);
		    		}
		        	refreshAfterImport(node);
		    	}
	    	}
		} catch (Exception excp) {
			log.error(StringDecryptor.decrypt("") + fileName, excp);
		}
    }
    
    /**
     * The copy argument becomes addItem's confirm flag, and no label is passed.
     */
    public void importFileWithOption(Node2 node, String fileName, boolean copy) {
    	addItem(node, fileName, null, copy);
    }
    
    /**
     * Always asks for confirmation before the destination dialog.
     */
    public void importFileAt(String fileName, Node2 node, boolean copy) {
    	startImport(fileName, node, copy, true);
    }
    
    /**
     * Only records the node and the current time for getElapsedTime; it refreshes nothing itself.
     */
    private static void refreshAfterImport(Node2 node) {
    	currentTarget = node;
    	importStartTime = System.currentTimeMillis();
    }
    
    /**
     * Starts from the home root, or from the shell's personal folder in native mode. It then
     * returns the first filesystem root that isPathAllowed rejects and that holds a directory with
     * the localized name.
     */
    public static String getDefaultDirectory() {
    	String directory = Launcher.getHomeRoot();
		if(FileDialogs.isNativeMode()) {
			directory = WindowsShell.getPersonalFolderPath();
		}
        File rootFiles[] = File.listRoots();
        for(int i = 0; i < rootFiles.length; i++) {
        	File systemDir;
        	// systemDir is assigned inside the condition, and only when the first test fails.
        	// Because && short-circuits, the later tests never read an unassigned value.
        	if(!FileDialogs.isPathAllowed(rootFiles[i].getAbsolutePath())
        			&& (systemDir = new File(rootFiles[i],
        				EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt("")))).exists()
        			&& systemDir.isDirectory()) {
        		directory = systemDir.getAbsolutePath();
        		break;
        	}
        }
		
		return directory;
    }
    
    /**
     * Marks the node dirty, lists the index's files and names for it, and lets the user pick one
     * in an ordered list. The pick goes to importItem, which asks for confirmation and then
     * removes the entry from the node or deletes it. Cancelling the dialog ends the method.
     */
    public void chooseAndImport(Node2 node) {
    	EncodedStrings strings = EncodedStrings.getInstance();

        PersonalFacade referent = PersonalFacade.of(mainWindow);
        
        referent.markDirty(node, true);
        
        File[] files = mainWindow.getBrain().getFileIndex().listFiles(node);
        Vector names = new Vector<>();
        // names is handed to collectNames before it is converted to an array, so whatever
        // collectNames adds reaches the dialog together with the returned prefixes.
        String[] prefixes = mainWindow.getBrain().getFileIndex().collectNames(node, names);
                
        String selected = OrderedListDialog.showDialog(mainWindow, node, strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), files, prefixes, (String[]) names.toArray(new String[0]));

        if(selected == null) {
        	return;
        }

        importItem(node, selected, true, true);
    }
    
    public static boolean isBusy() {
    	return busy;
    }
    
    /**
     * Creates the named file through the handler and records the node. On IOException the error is
     * logged and the node is not recorded.
     */
    public void clearCache(Node2 node, String fileName) {
		try {
			FileDialogs.createHandler().createFile(fileName);
	    	refreshAfterImport(node);
		} catch (IOException excp) {
			log.error(StringDecryptor.decrypt(""), excp);
		}
    }
    
    public static void setPending(boolean pendingStatus) {
    	pending = pendingStatus;
    }
    
    /**
     * Passes every file the index lists for the node to Entry.runFiles.
     */
    public void showDetails(Node2 node) {
    	Entry.runFiles(mainWindow.getBrain().getFileIndex().listFiles(node));
    }

    /**
     * With a null fileName the user picks a file. Protected paths are refused, and one suffix is
     * routed to processUrl. The node defaults to the selected one, and confirm adds a yes/no gate.
     * OptionsDialog then chooses a destination, and null cancels. The archive import runs on a new
     * thread so the caller returns at once.
     */
    public void startImport(String fileName, Node2 node, boolean copy, boolean confirm) {
    	EncodedStrings strings = EncodedStrings.getInstance();
    	final PersonalFacade cf = new PersonalFacade(mainWindow);
    	// This notice only informs the user; the method goes on with the import either way.
    	if(fileName != null && fileName.toLowerCase().endsWith(StringDecryptor.decrypt("")) && !FileDialogs.isNativeMode()) {
    		Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
    	}
    	if(fileName == null) {
    		String defaultDir = getDefaultDirectory();
    		fileName = FileDialogs.chooseFile(mainWindow.getFrame(),
    				strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), defaultDir,
    				strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
    		if(fileName == null) {
    			return;
    		}
    		if(PersonalFacade.isProtectedPath(fileName)) {
    			String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    			String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    			// The answer is ignored; a protected path always ends the method.
    			Launcher.askConfirm(msg, title, JOptionPane.YES_NO_CANCEL_OPTION);
    			return;
    		}
    		if(fileName.endsWith(StringDecryptor.decrypt(""))) {
    			processUrl(fileName);
    			return;
    		}
    	}
    	if(node == null) {
    		node = mainWindow.getSelectedNode();
    	}
    	if(confirm) {
    		String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    		String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    		if(Launcher.askConfirm(msg, title, JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
    			return;
    		}
    	}
    	// fileName and node may have been reassigned above, so they are copied into final locals
    	// that the anonymous Runnable can capture.
    	final String path = fileName;
    	final Node2 target = node;
    	final String destination = OptionsDialog.showDialog(Launcher.getMainWindow(), copy);
    	if(destination != null) {
    		new Thread(new Runnable() {
    			@Override
    			public void run() {
    				mainWindow.showProgress(mainWindow.getBrain().getTitle());
    				Node2 imported = ArchiveImporter.importArchive(mainWindow, path, destination, target);
    				// Focus and the current node change only when copying, the import returned a
    				// node, and no other operation has set busy.
    				if(copy && imported != null && !busy) {
    					if(!imported.equals(mainWindow.getCurrentNode())) {
    						mainWindow.focusNode(imported);
    					}
    					// previous is read before setCurrentNode replaces it, so the node that was
    					// current can be released afterwards.
    					Node2 previous = cf.getCurrentNode();
    					cf.setCurrentNode(imported);
    					cf.releaseNode(previous, false);
    					mainWindow.refreshToolbar();
    					mainWindow.resetTitle(null, false);
    				}
    				// Both flags and the progress display are reset after every run that gets
    				// here, including runs where importArchive returned null.
    				pending = false;
    				busy = false;
    				mainWindow.setProgress((String) null, false);
    			}
    		}).start();
    	}
    }

    /** True for the path of a file of the kind this importer opens as a brain. */
    public boolean canImport(String path) {
    	return path != null && path.toLowerCase().endsWith(StringDecryptor.decrypt(""));
    }

    public boolean hasFile(String path) {
    	return mainWindow.getBrain().hasFile(path);
    }

    /**
     * Opens the folder that contains the file through the handler. fileName must have a directory
     * part, because getParentFile returns null for a bare name. On IOException an information
     * message is shown.
     */
    public void openContainingFolder(Node2 node, String fileName) {
    	EncodedStrings strings = EncodedStrings.getInstance();
    	File parent = new File(fileName).getParentFile();
    	try {
    		FileDialogs.createHandler().readFile(parent.getAbsolutePath());
    	} catch (IOException excp) {
    		Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
    		log.error(StringDecryptor.decrypt(""), excp);
    	}
    }

    public static void setBusy(boolean busyStatus) {
    	busy = busyStatus;
    }

    /**
     * Hands the item to a DirectoryImportThread and returns without waiting.
     */
    public void importPayload(Item item) {
    	new DirectoryImportThread(item).start();
    }

    /**
     * Copies each existing path into the node's directory with copyFileTo, skipping names that
     * already exist there and reporting missing or failed files one dialog at a time. Successes
     * are counted, and the window is notified once if any file was copied. A progress worker is
     * started and cancelled only when there is more than one path.
     */
    public void importPaths(Node2 node, String path[],
    		boolean autoAdd) {
    	EncodedStrings strings = EncodedStrings.getInstance();
    	PersonalFacade cf = new PersonalFacade(mainWindow);

    	// path must not be null, since its length is read here before the checks below.
    	final ProgressWorker worker = new ProgressWorker(StringDecryptor.decrypt(""),
    			StringDecryptor.decrypt(""), path.length);
        if(path != null && path.length > 1) {
            worker.start();
        }
        if(path != null && path.length > 0) {

            File parent = new File(cf.getDirectoryFor(
            		node)).getAbsoluteFile();
            if(!parent.exists()) {
                parent.mkdirs();
            }
            // If mkdirs could not create the directory, nothing is copied and no message is shown.
            if(parent.exists()) {
                int count = 0;
		        for(int i = 0; i < path.length; i++) {
		            File src = new File(path[i]);
		            if(path.length > 1) {		            	
			            String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			            // Both placeholders are replaced as regular expressions: the third of five
			            // paths shows 3 and 5.
			            msg = msg.replaceFirst(StringDecryptor.decrypt(""), String.valueOf(i + 1));
			            msg = msg.replaceFirst(StringDecryptor.decrypt(""), String.valueOf(path.length));

			            final String fMessage = msg;
			            try {
							// invokeAndWait blocks until the worker is updated on the event
							// thread, and calling it from that thread throws an Error, hence the
							// direct branch.
							if(!EventQueue.isDispatchThread()) {
								EventQueue.invokeAndWait(new Runnable() {
									@Override
									public void run() {
										worker.refresh();
										worker.setMessage(fMessage);
									}
								});
							} else {
								worker.refresh();
								worker.setMessage(fMessage);
							}
						} catch (InterruptedException
								excp) {
			            	log.error(StringDecryptor.decrypt(""), excp);
						} catch (InvocationTargetException excp) {
			            	log.error(StringDecryptor.decrypt(""), excp);
						}
		            }
		            if(!src.exists()) {
		                String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		                Launcher.showInfo(strings.replace(msg, StringDecryptor.decrypt(""), src.getAbsolutePath()));
		            } else {
		                File dest = new File(parent +
		                		FileDialogs.separator + src.getName());
		                if(dest.exists()) {
			                String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			                Launcher.showInfo(strings.replace(msg, StringDecryptor.decrypt(""), dest.getAbsolutePath()));
		                } else if(cf.copyFileTo(node, src,
		                		dest, autoAdd)) {
		                	count += 1;
		                } else {
		                	String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
		                	Launcher.showInfo(strings.replace(msg, StringDecryptor.decrypt(""), src.getAbsolutePath()));
		                }
		            }
		        }
		        if(count > 0) {
		        	mainWindow.onEvent(node, true);
		        }
            }
	    	if(path != null && path.length > 1) {
	            worker.cancel(true);
	    	}
        }
    }
    
    /**
     * Logs the result of getDefaultDirectory; it needs no window.
     */
    public static void main(String[] args) {
    	log.info(getDefaultDirectory());
    }
    
    /**
     * Three paths. First, a floating window on the alternate platform only opens a page. Second,
     * when LicenseGuard.checkLevel1 is false, a node is created from a typed name. Otherwise the
     * chooser's answer is used: it starts a screen snip, creates or copies a file named after the
     * node, creates a node, or links an existing file. Branches that set refresh share one onEvent
     * at the end.
     */
    public void importSelection(Node2 node) {
    	EncodedStrings strings = EncodedStrings.getInstance();

        if(mainWindow.floatingOpen && FileDialogs.isAlternatePlatform()) {
        	mainWindow.openPage(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
        	return;
        }

        PersonalFacade cf = new PersonalFacade(mainWindow);
        
        ItemStore model = mainWindow.getBrain().getItemStore();
        boolean refresh = false;
        if(!LicenseGuard.checkLevel1()) {
        	String inputName = (String) Launcher.askInput(
		    		strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
		    		strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
		    		JOptionPane.QUESTION_MESSAGE,
		    		null, StringDecryptor.decrypt(""));
		    if(inputName != null) {
	    		String strippedName = CacheFileUtils.extractName(inputName, false);
	    		// A string-type node is replaced by the node its integer form refers to, so the
	    		// new node goes under that node instead.
	    		Node2 targetParent = (ValueHelper.isStringType(node) ?
	    				ValueHelper.nodeOf(ValueHelper.toStringTypeInt(node)) : 
	    					node);
        		// The first call passes true. If it fails and the user answers yes, the call is
        		// repeated with false, and refresh is set without checking that second result.
        		refresh = mainWindow.getBrain().getNodeWriter().createNode(targetParent, inputName, null, strippedName, true);
        		if(!refresh) {
            		int element = Launcher.askConfirm(
            				strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                			strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                			JOptionPane.YES_NO_OPTION);

        			if(element == JOptionPane.YES_OPTION) {
        				refresh = true;
        				mainWindow.getBrain().getNodeWriter().createNode(node, inputName, null, strippedName, false);
        			}
        			else {
        				Launcher.getMainWindow().showExistingNode(inputName);
        			}
        		}
    		}
        } else {
        	String f = FileChooserDialog.showDialog(mainWindow);
            if(f != null) {
            	if(f.equals(StringDecryptor.decrypt(""))) {
	            	final ScreenSnipFrame frame = new ScreenSnipFrame();
	    			// The snip is saved when the frame closes, which is after importSelection has
	    			// returned. refresh stays false for this branch, so the handler calls onEvent
	    			// itself.
	    			frame.addWindowListener(new WindowAdapter() {
	    			@Override
	    			public void windowClosed(WindowEvent e) {
	    				Image snipImage;
	    				if((snipImage = frame.getCroppedImage()) != null) {
	    					String directory = mainWindow.getBrain().getFileIndex().getDirectoryName(node);
	                    	String name = EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	                    	String sequence = directory + FileDialogs.separator + name + StringDecryptor.decrypt("");
	    					File snipFile = new File(sequence);
	    					// The base name is tried first, then names numbered from 2 upward. If
	    					// the base name and 2 are taken, 3 is used.
	    					int matchCounter = 2;
	    					// pick the first free numbered name
	    					while(snipFile.exists()) {
	                	    	sequence = directory + FileDialogs.separator + name + StringDecryptor.decrypt("") + matchCounter + StringDecryptor.decrypt("");
	    	    				snipFile = new File(sequence);
	    	    				matchCounter++;
	    	    			}
	    	    			// The loop already picked a free name, so the overwrite question in
	    	    			// saveImage is not reached; maxSize 0 keeps the full size.
	    	    			FileImporter.saveImage(node, snipImage, sequence, true, 0);
	    	    			snipImage.flush();
	    					mainWindow.onEvent(node, true);
	    				}
	    			}
	    			});
            	} else if(!FileChooserDialog.isBusy()) {
                	// A choice with the tested prefix is used whole as the suffix; otherwise the
                	// extension of the chosen path is used, and one suffix overrides both. The
                	// target is the node's directory, the sanitized node name and that suffix.
                	String extract = null;
                	if(f.startsWith(StringDecryptor.decrypt(""))) {
                		extract = f;
                	} else {
                		extract = PathUtils.getExtension(f);
                	}
                	if(f.toLowerCase().endsWith(StringDecryptor.decrypt(""))) {
                		extract = StringDecryptor.decrypt("");
                	}
                	String directory = mainWindow.getBrain().getFileIndex().getDirectoryName(node); 
                	String nodeName = model.getDisplayName(node);
                	// For an integer-reference node the store's label replaces the display name.
                	if(ValueHelper.isIntegerRef(node)) {
                		nodeName = model.getLabel(ValueHelper.toIntChecked(node));
                	} 
                	nodeName = PathUtils.sanitizeFileName(nodeName);
                	String fileName = directory + FileDialogs.separator +
                			nodeName + extract;
        			File targetFile = new File(fileName);
                	// While the name is taken the user is asked for another one. Cancelling
                	// returns from the method without onEvent. If sanitizing changes the name and
                	// the user declines it, continue asks again, because targetFile still exists.
                	while(targetFile.exists()) {
                    	String inputName = (String) Launcher.askInput(
                    	    		strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    	    		strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
                    	    		JOptionPane.QUESTION_MESSAGE,
                    	    		null, null);
                    	if(inputName != null) {
                    		String inputCompliant = PathUtils.sanitizeFileName(inputName);
                    		if(!inputCompliant.equals(inputName)) {
	                    		String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	                    		String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	                    		int action = Launcher.askConfirm(strings.replace(msg, StringDecryptor.decrypt(""), inputCompliant),
	                    				title,
	                    				JOptionPane.YES_NO_OPTION);
	                    		if(action != JOptionPane.YES_OPTION) {
	                    			continue;
	                    		}
	                    	}
                    		inputName = inputCompliant;
        	                fileName = directory + FileDialogs.separator +
	                			inputName + extract;
                    		targetFile = new File(fileName);
                    	} else {
                    		return;
                    	}
                    }
                	File targetFolder = new File(directory);
                	if(!targetFolder.exists()) {
                		targetFolder.mkdirs();
                	}
                	// For the prefix case an empty file is created; refresh is true only if
                	// createNewFile actually made it.
                	if(f.startsWith(StringDecryptor.decrypt(""))) {
    					try {
							refresh = targetFile.createNewFile();
						} catch(IOException excp) {
							Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
							log.error(StringDecryptor.decrypt(""), excp);
				    	}
    				} else {
	    		    	File fFile = new File(f);
                		// A directory is first copied into the node's directory under its own name
                		// and then moved to the chosen target name. refresh reflects the copy
                		// alone.
                		if(fFile.isDirectory()) {
                			File storeFileBackup = new File(fileName);
                			targetFile = targetFile.getParentFile();
                			fileName = targetFile.getAbsolutePath();
                			FileOps fops = new FileOps();
                			refresh = fops.copyInteractive(f, fileName, Launcher.getMainWindow(), null);
                			targetFile = new File(targetFile, fFile.getName());
		    				FileOps2.moveFile(targetFile, storeFileBackup);
		    			    fileName = storeFileBackup.getAbsolutePath();
		    			    targetFile = storeFileBackup;
	    		    	} else {
	    		    		FileOps fops = new FileOps();
	    		    		refresh = fops.copyWithOptions(f, fileName, Launcher.getMainWindow(), false, 
	    				    	false, null);
	    					File targetPath = new File(fileName);
	    					// The copy's modification time is set to now after copyWithOptions
	    					// returns.
	    					targetPath.setLastModified(System.currentTimeMillis());
                		}
                	}
	                
	                // On success the facade registers the file with the node, then importFile
	                // opens it and records the node.
	                if(refresh) {
	                	cf.importFile(node, targetFile, true, true);
	                	importFile(node, targetFile.getAbsolutePath());
	                } else {
	                	Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
	                }
        		} else if(FileChooserDialog.autoSelected) {
    		    	String nodeCaption = CacheFileUtils.extractName(f, false);
	                refresh = mainWindow.getBrain().getNodeWriter().createNode(node, f, null, nodeCaption, true);
        			if(!refresh) {
	            		int element = Launcher.askConfirm(
	            				strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
	            				strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
	                			JOptionPane.YES_NO_OPTION);
	            		if(element == JOptionPane.YES_OPTION) {
	        				refresh = true;
	        				mainWindow.getBrain().getNodeWriter().createNode(node, f, null, nodeCaption, false);
	        			}
	        			else {
	        				Launcher.getMainWindow().showExistingNode(f);
	        			}
	        		}
            	} else {
                    // A file not yet linked is imported with the last flag true. An already linked
                    // file needs a yes, is then imported with false, and otherwise its existing
                    // node is shown.
                    if(!cf.isLinked(new File(f), false)) {
                    	refresh = true;
	    				cf.importFile(node, new File(f), false, true);
                    } else {
                    	String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    	String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                    	int responseCode = Launcher.askConfirm(
                				strings.replace(msg, StringDecryptor.decrypt(""), f),
                				title,
                				JOptionPane.YES_NO_OPTION);
                    	if(responseCode == JOptionPane.YES_OPTION) {
		                    refresh = true;
		                    cf.importFile(node, new File(f), false, false);
                    	}
                    	else {
                    		Launcher.getMainWindow().showExistingNode(f);
                    	}
                    }
            	}
            }
        }
    	if(refresh) {
            mainWindow.onEvent(node, true);
    	}
    }
    
    /**
     * Starts a ScriptLoadThread for the node and directory and returns without waiting.
     */
    private void runAsyncImport(Node2 node, File dir) {
    	ScriptLoadThread thread =
            new ScriptLoadThread(mainWindow, node, dir);
    	thread.start();
    }
    
    /**
     * On a new thread, sets the board's background image. Unless the source already is the target
     * file built from the facade prefix, the image is loaded, waited for and written there. The
     * path is then stored in the layout, the image set, the model reloaded and the board
     * refreshed. A bad URL or a failed write shows a message on the event thread and leaves the
     * background unchanged.
     */
    public void downloadImage(final String imgUrl) {
    	final EncodedStrings strings = EncodedStrings.getInstance();

    	Thread imageDownloader = new Thread() {
    		@Override
    		public void run() {
    	    	PersonalFacade cf = new PersonalFacade(mainWindow);

    			String fileName = cf.getPrefix() + 
	        		StringDecryptor.decrypt("") +
	        		StringDecryptor.decrypt("");
    			String tgtUrl = imgUrl;
    			// Paths are compared after normalize; when the source already is the target file,
    			// loading and writing are skipped and it is used as it is.
    			if(!PathUtils.normalize(fileName).equals(
    					PathUtils.normalize(tgtUrl))) {
    			    MediaTracker Sem = new MediaTracker(mainWindow);
    	        	File f = new File(tgtUrl);
    			    Image image = null;
    	        	// An existing local file wins; the string is parsed as a URL only when no such
    	        	// file exists.
    	        	if(f.exists()) {
    	        		image = Toolkit.getDefaultToolkit().createImage(tgtUrl);
    	        	}
    	        	else {
    			    	try {
							URL url = new URL(tgtUrl);
				        	image = Toolkit.getDefaultToolkit().createImage(url);
						} catch (MalformedURLException excp) {
							log.error(StringDecryptor.decrypt(""), excp);
			                SwingUtilities.invokeLater(new Runnable() {
			                	@Override
			                    public void run() {
			                        Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
			                    }
			                });
							return;
						}
    	        	}
    	            Sem.addImage(image, 0);
    	            try {
    	                // Blocks until the image has loaded or failed. An interrupt is only
    	                // logged, and whatever has loaded is written.
    	                Sem.waitForAll();
    	            }
    	            catch (InterruptedException excp) {
    	            	log.error(StringDecryptor.decrypt(""), excp);
    	            }
			        f = new File(fileName);
			        if(!BackupManager.writeImage(image, f)) {  
						SwingUtilities.invokeLater(new Runnable() {
							@Override
		                    public void run() {
		                        Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
		                    }
		                });
			        	return;
			        } else {
			        	tgtUrl = f.getAbsolutePath();
			        }
				}
				
    			MainFrame.current.backgroundImage = tgtUrl;
    			MainFrame.current.saveLayout();
    			mainWindow.getBoard().setBackgroundImage(Toolkit.getDefaultToolkit().createImage(tgtUrl));
		    	Launcher.getMainWindow();
		    	cf.reload(MainFrame.dataModel);
		    	mainWindow.getBoard().refresh();
    		}
    	};
    	imageDownloader.start();
    }

    /**
     * Deletes the named file through the handler, promotes the node's records that point at that
     * file in RecentEntryCache, and records the node. Exceptions are logged, not thrown.
     */
    public void addFile(Node2 node, String fileName) {
		try {
			FileOperations fileOps = FileDialogs.createHandler();
	    	log.info(StringDecryptor.decrypt("") + fileName);
	    	fileOps.deleteFile(fileName);
	        
	        PersonalFacade cf = new PersonalFacade(mainWindow);
	        RecentEntryCache cache = RecentEntryCache.getInstance();
	    	int nodeID[] = cf.getRecordIds(node);
	    	File f = new File(fileName);
	    	for(int i = 0; i < nodeID.length; i++) {
	    		// equals is called on f, which is never null, so a record without a file simply
	    		// does not match.
	    		if(f.equals(cf.getRecordFile(nodeID[i]))) {
		    		IndexEntry currEntry = new IndexEntry(
		    				mainWindow, node, nodeID[i], f);
	    			cache.promote(currEntry);
	    		}
	    	}
	        
	       refreshAfterImport(node);
		} catch (Exception excp) {
			log.error(StringDecryptor.decrypt("") + fileName, excp);
		}
    }

    /**
     * Wraps the name in a one-element array, so importPaths copies it with autoAdd set and shows
     * no progress worker.
     */
    public void importSingleFile(Node2 node, String fileName) {
    	String paths[] = new String[1];
    	paths[0] = fileName;

    	importPaths(node, paths, true);
    }

    public static boolean isPending() {
    	return pending;
    }

    /**
     * The window must be non-null for most methods of this class to work.
     */
    public FileImporter(MainFrame mw2) {
		this.mainWindow = mw2;
	}
    
    /**
     * 
     * @param node node the image belongs to
     * @param img image
     * @param iCacheFile path of the file to save
     * @param create ask before overwriting an existing file
     * @param maxSize pixel count above which the image is scaled down, 0 to keep it
     * @return true if the image was written
     */
    public static boolean saveImage(Node2 node,
    		Image img, String iCacheFile,
    		boolean create, int maxSize) {
        // Ask user if overwrite
    	File fCacheFile = new File(iCacheFile);
        // The question is asked only when the file exists and create is true, and only
        // CANCEL_OPTION stops the write. Closing the dialog gives -1, so it still overwrites.
        // Before writing, the node is synced and its cached icon is invalidated.
        if(fCacheFile.exists() && create) {
        	EncodedStrings strings = EncodedStrings.getInstance();
        	String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        	String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        	int answer = Launcher.askConfirm(msg, title,
        			JOptionPane.OK_CANCEL_OPTION);
            if(answer == JOptionPane.CANCEL_OPTION) {
            	return false;
            }
        	Launcher.getMainWindow().getBrain().getNodeWriter().syncNode(node);
        	NodePainter.invalidateIcon(fCacheFile.getPath());
        }

		// The new size depends only on the aspect ratio, not on maxSize, giving an area of about
		// 2304 pixels. For 800x600, the width is sqrt(1.333 × 2304) ≈ 55 and the height 55 × 600 /
		// 800 = 41.
		if(maxSize > 0) {
			int width = img.getWidth(null);
			int height = img.getHeight(null);
			if(width * height > maxSize) {
				int newWidth = (int) Math.sqrt((double) width / height * 2304.0);
				int newHeight = (int) ((double) newWidth * height / width);
    			try {
    				Image scaled = img.getScaledInstance(newWidth, newHeight,
	    				    Image.SCALE_SMOOTH);
					// The original is flushed once the scaled instance exists, and img then refers
					// to the scaled one.
					img.flush();
					img = scaled;
    			}
    			catch(IllegalAccessError excp) {
    				log.error(StringDecryptor.decrypt("") + excp.getMessage() + StringDecryptor.decrypt(""));
    			}
			}
		}
		// ImageIO writes a BufferedImage, so the image is converted first. Missing parent
		// directories are created. An IOException returns false without refreshing the toolbar.
		BufferedImage outImg = ImageUtils.toBufferedImage(img);
        try {
        	File dir = fCacheFile.getParentFile();
        	if(!dir.exists()) {
        		dir.mkdirs();
        	}
        	ImageIO.write(outImg, StringDecryptor.decrypt(""), fCacheFile);
        } catch (IOException e) {
        	return false;
        }
    	Launcher.getMainWindow().refreshToolbar();
    	return true;
    }

	/**
	 * The user picks a folder, starting at the last import folder. A path equal as a string to a
	 * filesystem root is refused with a message. Otherwise a FolderImportThread is started and the
	 * method returns at once.
	 */
	public void importFromFolder(Node2 node) {
    	EncodedStrings strings = EncodedStrings.getInstance();
		String f = FileDialogs.chooseFileDialog(
    			mainWindow.getFrame(), strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
    			MainFrame.current.lastImportFolder);
    	if(f == null) {
    		return;
    	}
    	File roots[] = File.listRoots();
    	for(int i = 0; i < roots.length; i++) {
    		if(roots[i].getAbsolutePath().equals(f)) {
    			Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
    			return;
    		}
    	}
    	FolderImportThread thread = new FolderImportThread(mainWindow, node, f, true);
    	thread.start();
	}
	
	/**
	 * 
	 * @param node Brain location
	 * @param archive Archive file
	 * @param options copy options
	 * 
	 * @return size reported for the target directory, or -1 on failure
	 */
	public long extractArchive(Node2 node, File archive, Hashtable<String, Boolean> options) {
    	EncodedStrings strings = EncodedStrings.getInstance();
        PersonalFacade refer = new PersonalFacade(mainWindow);

        // A missing archive shows a message with its path and returns -1 before anything is
        // created.
        if(!archive.exists()) {
        	String str = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        	str = strings.replace(str, StringDecryptor.decrypt(""), archive.getAbsolutePath());
            Launcher.showInfo(str);
            return -1;
        }
        
        String path = refer.getDirectoryFor(node);
        File parent = new File(path);
        if(!parent.exists()) {
            parent.mkdirs();
        }
        FileOps fOps = new FileOps();
        // Copies the archive into the node's directory with the given options and no parent
        // window; failure shows a message and returns -1.
        boolean copied = fOps.copyInteractive(archive.getAbsolutePath(), parent.getAbsolutePath(), null, options);
        if(!copied) {
        	String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        	msg = strings.replace(msg, StringDecryptor.decrypt(""),  archive.getAbsolutePath());
            Launcher.showInfo(msg);
            return -1;
        }
        // The result is File.length of the directory itself, not a total of the copied bytes.
        return parent.length();
	}
	
    /**
     * Builds a home folder from a looked-up setting and a fixed child name; a failed lookup or a
     * missing folder is logged and gives null. Inside a subfolder, each entry is checked for a
     * named file beneath it, and the first regular file found is returned. Which match comes first
     * follows File.list order, which the API leaves unspecified.
     */
    public static File findDefaultFile() {
    	File fallback = null;
    	File home = null;
        try {
        	home = new File(FileDialogs.lookupSetting(
        		StringDecryptor.decrypt("")), 
        		StringDecryptor.decrypt(""));
        } catch(Exception excp) {
            log.error(StringDecryptor.decrypt(""), excp);
        }

        if(home == null || !home.exists()) {
        	log.error(StringDecryptor.decrypt(""));
            return null;
        }
        fallback = new File(home, 
        		StringDecryptor.decrypt(""));
        if(fallback != null && fallback.exists()) {
        	String files[] = fallback.list();
        	for(int i = 0; i < files.length; i++) {
        		String fileName = files[i];
        		File cFile = new File(fallback, 
            			fileName + FileDialogs.separator + 
            			StringDecryptor.decrypt(""));
        		if(cFile.isFile()) {
        			return cFile;
        		}
        	}
        	return null;
        }
        else {
        	return null;
        }
    }
    
    /**
     * Returns true when the caller must stop. Cancel gives true. Yes starts the import through
     * importFileAt without copying and gives true. No, or closing the dialog, gives false, so
     * importFile goes on to open the file normally.
     */
    private boolean confirmImport(String fileName, Node2 node) {
    	EncodedStrings strings = EncodedStrings.getInstance();
    	int result = Launcher.askConfirm(
    			strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
    			strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
    			JOptionPane.YES_NO_CANCEL_OPTION);
    	if(result == JOptionPane.CANCEL_OPTION) {
    		return true;
    	}
    	if(result == JOptionPane.YES_OPTION) {
    		importFileAt(fileName, node, false);
    		return true;
    	}
    	return false;
    }
    
    /**
     * Called when a node's file no longer exists, and offers three choices. The first lets the
     * user choose a replacement starting in the missing file's folder. The second searches with
     * FileSearchDialog. Any other answer does nothing. A found file is remembered as the last
     * image path, copied in place of the old name, opened through importFile, and the window
     * refreshed.
     */
    private void replaceImage(Node2 node, String fileName, File file) {
    	EncodedStrings strings = EncodedStrings.getInstance();
    	PersonalFacade cf = new PersonalFacade(mainWindow);
    	
        String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        Object options[] = new Object[3];
        options[0] = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        options[1] = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        options[2] = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        	          
        int answer = Launcher.askOption(msg, title, 
                JOptionPane.DEFAULT_OPTION, 
                JOptionPane.PLAIN_MESSAGE, 
                options, options[2]);
    	if(answer == 0) {
            String file1 = FileDialogs.chooseFile(
            		Launcher.getMainWindow().getFrame(),
            		strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")), file.getParent(), 
            		strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")));
            if(file1 == null || !new File(file1).exists()) {
            	return;
            }

    		MainFrame.current.lastImagePath = file1;
    		cf.copyFile(node, fileName, file1);
    		importFile(node, file1);
    		mainWindow.refreshAll();
    	}
    	else if(answer == 1) {
			// The loop stops at the first record whose path equals the missing file's absolute
			// path; without a match, size and time stay 0.
			long size = 0; long time = 0;
			int ids[] = cf.getRecordIds(node);
			
			if(ids != null && ids.length > 0) {
				for(int i = 0; i < ids.length; i++) {
					SyncRecord assoc = cf.getIndexedFile(ids[i]);
					if(assoc.path.equals(
							file.getAbsolutePath())) {
						// size takes the record's id field, and time prefers lastSyncAt. Only when
						// lastSyncAt is null is modifiedAt used and syncAll run.
						size = assoc.id;
						if(assoc.lastSyncAt != null) {
							time = assoc.lastSyncAt.getTime();
							break;
						}
						time = assoc.modifiedAt.getTime();
						mainWindow.getBrain().getNodeWriter().syncAll();
						break;
					}
				}
			}
			
        	FileSearchDialog lsc = 
            	new FileSearchDialog(
            	Launcher.getMainWindow().getFrame(), file, 
            	size, time);
        	File fFile = lsc.showAndFind();
        
        	if(fFile == null || !fFile.exists()) {
        		return;
        	}
        	String file1 = fFile.getAbsolutePath();
			MainFrame.current.lastImagePath = file1;
			cf.copyFile(node, fileName, file1);
			importFile(node, file1);
			mainWindow.refreshAll();
    	}
    }
    
    /**
     * Removes an item from a node after an optional confirmation. The return value is false only
     * when the item is still on disk afterwards. When interactive and the answer is not yes,
     * nothing is done and true is returned.
     */
    public boolean importItem(Node2 node, String item, boolean isInteractive,
    		boolean logStatus) {
    	boolean success = true;
    	EncodedStrings strings = EncodedStrings.getInstance();
		int result = -1;
    	// The flag named isDirectory is true when PersonalFacade.isDirectory(node) is false, or
    	// when the node is string-type or an integer reference.
    	boolean isDirectory = !PersonalFacade.isDirectory(node)
    			|| ValueHelper.isStringType(node) || ValueHelper.isIntegerRef(node);
        if(isInteractive) {
        	if(isDirectory) {
	    		// When the index has children for the item, the message names only the file;
	    		// otherwise it shows the whole item.
	    		if(mainWindow.getBrain().getFileIndex().hasChildren(item)) {
	    			File file = new File(item);
                   	String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                	String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
                   	msg = strings.replace(msg, StringDecryptor.decrypt(""), file.getName());
	               	result = Launcher.askConfirm(msg, title,
	               			JOptionPane.YES_NO_OPTION);
	    		}
	    		else {
                   	String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	               	String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	                msg = strings.replace(msg, StringDecryptor.decrypt(""), item);
	               	result = Launcher.askConfirm(msg, title,
	               			JOptionPane.YES_NO_OPTION);
	    		}
        	} else {
	        	File file = new File(item);
	           	String title = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	           	String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
	           	msg = strings.replace(msg, StringDecryptor.decrypt(""), file.getName());
	           	result = Launcher.askConfirm(msg, title,
	           			JOptionPane.YES_NO_OPTION);
        	}
        }
        
        if(!isInteractive || result == JOptionPane.YES_OPTION) {
            if(isDirectory) {      
				PersonalFacade cf = new PersonalFacade(mainWindow);
				cf.removeFile(node, item);
				
                File src = new File(item);
				// If the index still has children for the item and the path still exists, the code
				// waits 500 ms and checks once more. Only then is a failure reported.
				if(mainWindow.getBrain().getFileIndex().hasChildren(item)
						&& src.exists()) {
					// give the removal a moment before checking again
					try {
						Thread.sleep(500L);
					} catch(InterruptedException excp) {
					}
				    if(src.exists()) {
	                    success = false;
	                    if(logStatus) {
	                    	Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))
	                    			.replace(StringDecryptor.decrypt(""), src.getName()));
	                    }
				    }
				}
				else {
                    // markDirty runs only when the item had no children in the index or the path
                    // was already gone.
                    cf.markDirty(node, true);
				}
            } else {
	            File fCacheFile = new File(item);     
	            // The path is deleted directly; the exists check that follows is what reports a
	            // failed delete.
	            fCacheFile.delete();
	            if(fCacheFile.exists()) {
                    success = false;
                    if(logStatus) {
                    	Launcher.showInfo(strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""))
                    			.replace(StringDecryptor.decrypt(""), fCacheFile.getName()));
                    }
	            }
            }
        	mainWindow.onEvent(node, true);
        }
        return success;
	}

	/**
	 * With a null file name, startImport lets the user pick the file, does not copy, and asks for
	 * confirmation.
	 */
	public void importArchiveEntry(Node2 node) {
		startImport(null, node, false, true);
	}

	/**
	 * Exports each path into a folder the user picks, which is remembered as the last export
	 * folder. A null or empty choice does nothing. Missing sources and existing destinations are
	 * reported and skipped, successes are counted, and the window is notified once if any file was
	 * exported.
	 */
	public void copyPathsToFolder(Node2 node, String paths[]) {
		EncodedStrings strings = EncodedStrings.getInstance();
        if((paths != null) && (paths.length > 0)) {
			String dPath = FileDialogs.chooseFileDialog(
					mainWindow.getFrame(),
	                strings.getStringWithoutMnemonic(StringDecryptor.decrypt("")),
	                MainFrame.current.lastExportFolder);
            if((dPath != null) && (dPath.length() > 0)) {
            	MainFrame.current.lastExportFolder = dPath;

	            int count = 0;
            	for(int i = 0; i < paths.length; i++) {
            		String f = paths[i];
        			File src = new File(f);
        			if(!src.exists()) {
        				String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
        				Launcher.showInfo(strings.replace(msg, StringDecryptor.decrypt(""), src.getAbsolutePath()));
        			} else {
        				File dest = new File(dPath + FileDialogs.separator +
        							src.getName());
        				
    	            	if(dest.exists()) {
    	            		String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    	            		Launcher.showInfo(strings.replace(msg, StringDecryptor.decrypt(""), dest.getAbsolutePath()));
    	            	} else {
			                if(new PersonalFacade(mainWindow).exportFile(node, src,
			                        dest)) {
			                	count += 1;
			                } else {
			                	String msg = strings.getStringWithoutMnemonic(StringDecryptor.decrypt(""));
			                	Launcher.showInfo(strings.replace(msg, StringDecryptor.decrypt(""), src.getAbsolutePath()));
			                }
            			}
            		}
            	}
            	if(count > 0) {
            		mainWindow.onEvent(node, true);
            	}
            }
        }
	}
}
