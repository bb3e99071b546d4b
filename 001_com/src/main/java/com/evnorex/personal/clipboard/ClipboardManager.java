/*
 * Connects the application to the system clipboard. The copy methods put link, file, image or
 * plain-text transferables on the clipboard and record whether a cut is pending. The paste methods
 * read the contents back, classify them by flavor, and turn them into new or updated nodes and
 * files under the current target node. The instance state (cutPending, targetNode and the
 * pasteFolder cached from it) and the static pendingText link these calls: setTargetNode is the
 * only setter of pasteFolder, and a cut recorded at copy time becomes a move at paste time. A move
 * that finishes clears the clipboard with an EmptySelection.
 */
package com.evnorex.personal.clipboard;

import com.bric.swing.ImageTransferable;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.PathUtil;
import com.evnorex.cache.TextUtil;
import com.evnorex.personal.backup.BackupState;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.file.FileUtils;
import com.evnorex.personal.file.SubtitleFetcher;
import com.evnorex.personal.file.SubtitleFileUtil;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.LocalizedStrings;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.transfer.ClipboardPayload;
import com.evnorex.personal.view.transfer.NodeFlavor;

import java.awt.EventQueue;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Passes itself as owner to each setContents it makes, so AWT calls lostOwnership when another
 * program replaces those contents.
 */
public final class ClipboardManager implements ClipboardOwner {
	public static final String EMPTY_TEXT = unnamed.StringDecryptor.decryptXorString("");
	/**
	 * Codes returned by getClipboardType, where at most one is chosen per call in the priority
	 * order set there; isRestrictedClipboard compares against TYPE_IMAGE.
	 */
	public static final int TYPE_NONE = 0;
	public static final int TYPE_FILE_LIST = 1;
	public static final int TYPE_NOTE_LINK = 2;
	public static final int TYPE_IMAGE = 3;
	public static final int TYPE_URL = 4;
	public static final int TYPE_NODE = 5;
	public static final int TYPE_PAGE = 6;
	public static final int TYPE_TEXT = 7;
	
	/**
	 * Set by cutNode, cutSelection and copyFiles with mustCut; paste and pasteFiles read it as
	 * mustMove, and the plain copy methods and lostOwnership reset it.
	 */
	private boolean cutPending = false;
	/**
	 * Folder label of targetNode, cached by setTargetNode and null whenever targetNode is null.
	 */
	private String pasteFolder = null;
	/**
	 * Node that pastes go into; when null, the paste paths create a fresh node under the
	 * configured main node for each item instead.
	 */
	private Node2 targetNode = null;
	static final Logger LOG = LoggerFactory.getLogger(ClipboardManager.class);
	public static final String DEFAULT_NAME = unnamed.StringDecryptor.decryptXorString("");

	
	/**
	 * Reads the file-list flavor and imports it in one of two ways. With no target node, each file
	 * gets its own new node named after the file, its own one-step progress thread and its own
	 * pasteFileList call. With a target node, the whole list goes into the paste folder in one
	 * call with one progress thread sized to the list. In both cases the clipboard is cleared only
	 * for a move where every file succeeded.
	 */
	private void pasteFiles(Transferable contents, boolean mustMove) {
		Object transferData = null;
		
		try {
			transferData = contents.getTransferData(DataFlavor.javaFileListFlavor);
			
			// A null payload is turned into an exception so it takes the same log-and-return path
			// as a failed read.
			if (transferData == null) {
				final String msg = unnamed.StringDecryptor.decryptXorString("") + DataFlavor.javaFileListFlavor.getHumanPresentableName();
				throw new Exception(msg);
			}
		}
		catch(Exception ex) {
			LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
			return;
		}
		
		// Any payload that is not a List is ignored without a message.
		if (!(transferData instanceof List)) {
			return;
		}
		final List list = (List)transferData;
		
		
		if (targetNode == null) {
			final DocumentFacade doc = new DocumentFacade(Launcher.getMainFrame());
			final Node2 parent = Launcher.getMainFrame().getConfig().getMainNode();
			
			boolean areAllOK = true;
			
			for (int iList = 0; iList < list.size(); iList++) {
				final List newList = new Vector();
				final File importingFile = (File)list.get(iList);
				newList.add(importingFile);

				String name = importingFile.getName();
				// Cuts the file name at the last occurrence of the separator string; lastIndexOf
				// gives -1 when there is none, and the name is kept whole.
				final int lastDot = name.lastIndexOf(unnamed.StringDecryptor.decryptXorString(""));
				if (lastDot != -1) {
					name = name.substring(0, lastDot);
				}
				
				final Thought node = doc.createNode(parent, name, (byte) 1, true);
				final String noteFolder = doc.getFileLabel(node.getNode());
				final File file = new File(noteFolder);
				
				// The new node's folder must exist before pasteFileList copies into it.
				if (!file.exists()) {
					file.mkdirs();
				}

				final ImportThread progressBar = new ImportThread(unnamed.StringDecryptor.decryptXorString(""), unnamed.StringDecryptor.decryptXorString(""), 1);
				progressBar.start();
				
				// The &= keeps the loop going past a failed file but remembers the failure, so one
				// bad file blocks the clipboard clear below.
				areAllOK &= pasteFileList(newList, noteFolder, mustMove, progressBar, null, null);

				Launcher.getMainFrame().onResult(node.getNode(), true);
			}
			
			// For a move where any file failed, the cut contents stay on the clipboard.
			if (areAllOK && mustMove) {
				clearClipboard();
			}
		}
		else {
			final ImportThread progressBar = new ImportThread(unnamed.StringDecryptor.decryptXorString(""), unnamed.StringDecryptor.decryptXorString(""), list.size());
			progressBar.start();
			final boolean allFilesAreImported = pasteFileList(list, getPasteFolder(), mustMove, progressBar, null, null);
			Launcher.getMainFrame().onResult(targetNode, true);
			
			if (allFilesAreImported && mustMove) {
				clearClipboard();
			}
		}
	}

	/**
	 * Once another owner's contents are on the clipboard, a pending cut no longer refers to them,
	 * so the move flag is dropped.
	 */
	@Override
	public void lostOwnership(Clipboard clipboard, Transferable contents) {
		cutPending = false;
	}
	
	/**
	 * EmptySelection offers no flavors, so after this call every flavor test fails and
	 * getClipboardType returns TYPE_NONE. This instance stays the owner. A failure while revealing
	 * the main frame is only logged.
	 */
	public void clearClipboard() {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new EmptySelection(), this);
		
		try {
			MainFrame mainFrame = Launcher.getMainFrame();
			mainFrame.reveal();
		}
		catch (Exception ex) {
			LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
		}
	}
	
	/**
	 * Returns null unless the text starts with one of the listed prefixes, tried in array order.
	 * For the first matching prefix, it returns the text up to the first occurrence of the
	 * terminator string, or a copy of the whole text when the terminator does not occur.
	 */
	public static String extractLink(String text) {
		final String prefixes[] = new String[] {unnamed.StringDecryptor.decryptXorString(""), unnamed.StringDecryptor.decryptXorString(""), unnamed.StringDecryptor.decryptXorString(""), unnamed.StringDecryptor.decryptXorString(""), unnamed.StringDecryptor.decryptXorString("")};
		
		for (int iPrefix = 0; iPrefix < prefixes.length; iPrefix++) {
			final String prefix = prefixes[iPrefix];

			if (text.startsWith(prefix)) {
				// The terminator is searched for from the start of the whole text, not from the
				// end of the prefix.
				final int index = text.indexOf(unnamed.StringDecryptor.decryptXorString(""));
			
				if (index == -1) {
					return new String(text);
				}
				
				return text.substring(0, index);
			}
		}
		
		return null;
	}
	
	/**
	 * Handles only string contents: first a string LinkTransferable accepts, then a URL UrlParser
	 * accepts. Any other text, or contents without a string flavor, leaves everything unchanged.
	 * Either branch writes the link into targetNode, or into a fresh node under the main node, and
	 * shows the node. With askIfTrueBackup set, a backup-target path and no pending cut, any
	 * answer other than 0 opens search results for the path instead of pasting.
	 */
	public void pasteFromClipboard(boolean askIfTrueBackup) {
		final DocumentFacade doc = new DocumentFacade(Launcher.getMainFrame());
		final BackupState backupCheck = new BackupState(Launcher.getMainFrame());
		final Transferable contents = getClipboardContents();
		final LocalizedStrings strings = LocalizedStrings.getInstance();

		if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				final Object result = contents.getTransferData(DataFlavor.stringFlavor);
				
				if (LinkTransferable.isValidLink(result.toString())) {
					final LinkTransferable data = new LinkTransferable(result.toString());
					final Node2 source = data.getNode();
					final String name = URLDecoder.decode(data.getName(), unnamed.StringDecryptor.decryptXorString(""));
					String path = data.getLink();
					
					// For link text starting with this marker, the path is cut before its last
					// slash, so a/b/c becomes a/b.
					if (result.toString().startsWith(unnamed.StringDecryptor.decryptXorString(""))) {
						final int lastSlash = path.lastIndexOf('/');
						path = path.substring(0, lastSlash);
					}

					Node2 newNode = targetNode;
					final String nameToPass = name;
					final String pathToPass = path;
				
					if (askIfTrueBackup && backupCheck.isBackupTarget(pathToPass) && !cutPending) {
						final String title = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
						final String question = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));

						if (Launcher.askYesNo(question, title, 0) != 0) {
							Launcher.getMainFrame().openSearchResults(pathToPass);
							
							return;
						}
					}

					// Recorded before the node is created, so SubtitleFetcher.enqueue is told
					// whether the node is new.
					final boolean addingNode = (newNode == null);
					
					if (newNode == null) {
						final Node2 parent = Launcher.getMainFrame().getConfig().getMainNode();
						
						newNode = doc.createNode(parent, nameToPass, (byte) 1, true).getNode();
					}

					doc.applyChange(newNode, pathToPass, nameToPass, false);
					
					// Paths starting with this marker are not queued for subtitle fetching.
					if (!pathToPass.startsWith(unnamed.StringDecryptor.decryptXorString(""))) {
						SubtitleFetcher.enqueue(Launcher.getMainFrame().getInitState().getItemStore(), newNode, pathToPass, addingNode, true);
					}
					
					// For a cut, ownership moves from the source node to the pasted path and the
					// clipboard is emptied. The flag is reset even when the link carried no source
					// node, in which case the clipboard keeps its contents.
					if (cutPending) {
						if (source != null) {
							doc.setOwner(source, path);
							clearClipboard();
						}
						
						cutPending = false;
					}
					
					Launcher.getMainFrame().onResult(newNode, false);

					return;
				}

				// Plain URL text is second choice; unlike the link branch, it queues no subtitle
				// fetch and does no cut handling.
				if (UrlParser.isValid(result.toString())) {
					final UrlParser source = new UrlParser(result.toString());
					final String name = source.getName();
					final String path = source.getUrl();

					Node2 newNode = targetNode;
					final String nameToPass2 = name;
					final String pathToPass2 = path;
	
					if (askIfTrueBackup && backupCheck.isBackupTarget(pathToPass2) && !cutPending) {
						final String title = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
						final String question = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));

						final int decision = Launcher.askYesNo(question, title, 0);

						if (decision != 0) {
							Launcher.getMainFrame().openSearchResults(pathToPass2);
							
							return;
						}
					}

					if (newNode == null) {
						final Node2 parent = Launcher.getMainFrame().getConfig().getMainNode();
						
						newNode = doc.createNode(parent, nameToPass2, (byte) 1, true).getNode();
					}

					doc.applyChange(newNode, pathToPass2, nameToPass2, false);
					
					Launcher.getMainFrame().onResult(newNode, false);
				}
			}
			catch (Exception ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
			}
		}

	}
	
	/**
	 * Picks one of four localized messages by whether the failed operation was a move or a copy
	 * and whether the file is a directory, puts the file name into it, and shows it on the main
	 * frame.
	 */
	private static void revealFile(File file, boolean isMoving, boolean isFolder) {
		final LocalizedStrings strings = LocalizedStrings.getInstance();
		String msg;
		
		if (isMoving) {
			if (file.isDirectory()) {
				msg = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
				msg = strings.replaceText(msg, unnamed.StringDecryptor.decryptXorString(""), file.getName());
			}
			else {
				msg = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
				msg = strings.replaceText(msg, unnamed.StringDecryptor.decryptXorString(""), file.getName());
			}
		}
		else {
			if (file.isDirectory()) {
				msg = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
				msg = strings.replaceText(msg, unnamed.StringDecryptor.decryptXorString(""), file.getName());
			}
			else {
				msg = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
				msg = strings.replaceText(msg, unnamed.StringDecryptor.decryptXorString(""), file.getName());
			}
		}
		
	    final MainFrame mainFrame = Launcher.getMainFrame();
	    mainFrame.showMessage(msg, true);
	}
	
	/**
	 * Looks up the node's folder label once here, so later pastes can use pasteFolder directly;
	 * passing null clears both fields.
	 */
	public void setTargetNode(Node2 node) {
		if (node == null) {
			pasteFolder = null;
		}
		else {
			pasteFolder = DocumentFacade.of(Launcher.getMainFrame()).getFileLabel(node);
		}
		
		targetNode = node;
	}
	
	/**
	 * Creates the cached folder, with any missing parents, on first use and returns the cached
	 * path unchanged.
	 */
	private String getPasteFolder() {
		String folderToPaste = pasteFolder;
		
		final File fileToPasteInto = new File(folderToPaste);
		
		if (!fileToPasteInto.exists()) {
			fileToPasteInto.mkdirs();
		}
		
		return folderToPaste;
	}
	
	/**
	 * Builds a path from the current document value plus two fixed parts. Only when a clipboard
	 * image was saved there does it point the main frame at that path, reload, store the path in
	 * the editor settings, save the document and refresh the editor, in that order.
	 */
	public void pasteAsNewNote() {
		final DocumentFacade doc = new DocumentFacade(Launcher.getMainFrame());
		final String noteUrl = doc.getCurrentValue() + unnamed.StringDecryptor.decryptXorString("") + unnamed.StringDecryptor.decryptXorString("");
		
		if (saveClipboardImage(noteUrl)) {
	    	final MainFrame mainFrame = Launcher.getMainFrame();
	    	    			
	        MainFrame.instance.pendingPath = noteUrl;
	        MainFrame.instance.reload();
	        mainFrame.getEditorPane().getSettings().setString(0, noteUrl);
	    	    			
	        new DocumentFacade(mainFrame).saveDocument(MainFrame.getSettingsStore());
	    	mainFrame.getEditorPane().refresh();
		}
	}
	
	/**
	 * Returns the string flavor's text, or a fixed fallback when the clipboard is unreadable, has
	 * no string flavor, or the read throws.
	 */
	public String getClipboardText() {
		final Transferable contents = getClipboardContents();
		
		if (contents == null) {
			return unnamed.StringDecryptor.decryptXorString("");
		}

		if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				final Object result = contents.getTransferData(DataFlavor.stringFlavor);
				
				return result.toString();
			}
			catch (Exception ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
			}
		}
		
		return unnamed.StringDecryptor.decryptXorString("");
	}
	
	/**
	 * Queries the main helper, not this instance. Returns true for image contents; for a clipboard
	 * file with one of four listed extensions, compared case-sensitively; for a file with one
	 * further extension, compared ignoring case, that SubtitleFileUtil accepts; or for clipboard
	 * text that SubtitleFileUtil takes as a valid URL.
	 */
	public static boolean isRestrictedClipboard() {
		if (Launcher.getMainHelper().getClipboardType() == TYPE_IMAGE) {
			return true;
		}
		
        File file = Launcher.getMainHelper().getClipboardFile();
        
        if (file != null) {
            String ext = PathUtil.extensionOf(file.getName());
            
    		if (ext.equals(unnamed.StringDecryptor.decryptXorString("")) || ext.equals(unnamed.StringDecryptor.decryptXorString("")) || ext.equals(unnamed.StringDecryptor.decryptXorString("")) || ext.equals(unnamed.StringDecryptor.decryptXorString(""))) {
    			return true;
    		}

            // For this extension SubtitleFileUtil's answer is final: a rejected file returns false
            // without reaching the URL check below.
            if (ext.equalsIgnoreCase(unnamed.StringDecryptor.decryptXorString(""))) {
            	return SubtitleFileUtil.isSupportedFile(file);
            }
        }
        
        if (SubtitleFileUtil.isValidUrl(Launcher.getMainHelper().getClipboardText())) {
            return true;
        }
        
        return false;
	}
	
	/**
	 * Picks one type by priority. String contents are tried first (page link, then URL, then text
	 * with a given prefix), then an image in native mode, a file list, an image, the node flavor,
	 * and last a valid link as TYPE_NOTE_LINK. Each later test runs only while type is still
	 * TYPE_NONE, so the first hit wins; read errors are logged and leave the type unchanged. A
	 * FileSelection whose joined paths match none of the string rules ends up as TYPE_FILE_LIST.
	 */
	public int getClipboardType() {
		DataFlavor nodeFlavor = NodeFlavor.classNodeFlavor;
		int type = TYPE_NONE;
		final Transferable contents = getClipboardContents();
		
		if (contents == null) {
			return type;
		}

		if (contents.toString() == null) {
			return 0;
		}

		if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				final Object result = contents.getTransferData(DataFlavor.stringFlavor);
				
				if (result != null) {
					if (LinkTransferable.isValidLink(result.toString())) {
						type = TYPE_PAGE;
					}
					else if (UrlParser.isValid(result.toString())) {
						type = TYPE_URL;
					}
					else if (result.toString().startsWith(unnamed.StringDecryptor.decryptXorString(""))){
						type = TYPE_TEXT;
					}
				}
			}
			catch (Exception ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
			}
		}
		
		
		// In native mode an image outranks a file list; in other modes the file list is tested
		// first, and the same image test runs after it.
		if (FileDialogs.isNativeMode() && type == TYPE_NONE) {
			if (contents.isDataFlavorSupported(DataFlavor.imageFlavor)) {
				type = TYPE_IMAGE;
			}
		}
		
		if (type == TYPE_NONE && contents.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			type = TYPE_FILE_LIST;
		}
		
		if (type == TYPE_NONE && contents.isDataFlavorSupported(DataFlavor.imageFlavor)) {
			type = TYPE_IMAGE;
		}

		if (type == TYPE_NONE && contents.isDataFlavorSupported(nodeFlavor)) {
			type = TYPE_NODE;
		}
		
		// A second read of the string flavor, reached only while nothing has matched yet; a valid
		// link found here maps to TYPE_NOTE_LINK.
		if (type == TYPE_NONE && contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				final Object result = contents.getTransferData(DataFlavor.stringFlavor);
				
				if (result != null && LinkTransferable.isValidLink(result.toString())) {
					type = TYPE_NOTE_LINK;
				}
			}
			catch (Exception ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
			}
		}
		
		return type;
	}
	
	/**
	 * Reading each NodeFlavor field makes sure NodeFlavor's static fields are initialised before
	 * the clipboard is read; the assigned values are discarded.
	 */
	public static void probeFlavors() {
		DataFlavor nodeFlavor = NodeFlavor.classNodeFlavor;
		nodeFlavor = NodeFlavor.treeNodeFlavor;
		nodeFlavor = NodeFlavor.folderNodeFlavor;
		nodeFlavor = NodeFlavor.linkNodeFlavor;
		
		checkClipboardAccess();
	}
	
	public ClipboardManager() {
		super();
	}
	
	/**
	 * Does nothing when a flavor with the text name is already present. Otherwise it reads the
	 * flavors in order, takes the first whose presentable name equals the text name and whose data
	 * is a String, writes it back as a StringSelection, and stops. For a clicked title with
	 * nothing saved yet, the original text is kept in pendingText and the copy is cleaned first.
	 */
	public static void copyPlainText(boolean isFromClickedTitle) {
		final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		
		if (containsTextFlavor(clipboard)) {
			return;
		}

		final DataFlavor flavors[] = clipboard.getAvailableDataFlavors();
		
		for (int iFlavor = 0; iFlavor < flavors.length; iFlavor++) {
			Object content = null;
			
			try {
				content = clipboard.getData(flavors[iFlavor]);
			}
			catch (UnsupportedFlavorException ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
				continue;
			}
			catch (IOException ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
				continue;
			}
			
			String name = flavors[iFlavor].getHumanPresentableName();
			boolean isText = false;
			
			if (name.equals(unnamed.StringDecryptor.decryptXorString(""))) {
				isText = true;
			}
			
			if (isText && content instanceof String) {
				String text = (String)content;
				
				if (isFromClickedTitle && pendingText == null) {
					pendingText = text;
					String oldText = null;
					
					// One pass of replaceAll can leave matches formed from its own output; looping
					// until the text stops changing removes those too. The second replacement then
					// runs once.
					while (!text.equals(oldText)) {
						oldText = text;
						text = TextUtil.replaceAll(text, unnamed.StringDecryptor.decryptXorString(""), unnamed.StringDecryptor.decryptXorString(""));
					}
					
					text = TextUtil.replaceAll(text, unnamed.StringDecryptor.decryptXorString(""), unnamed.StringDecryptor.decryptXorString(""));
				}
				
		        StringSelection selection = new StringSelection(text);
		        // The selection is its own owner, so this class is not told when it is replaced
		        // and cutPending stays as it was.
		        clipboard.setContents(selection, selection);
				
				break;
			}
		}
	}
	
	/**
	 * Main paste entry. mustMove is taken from cutPending at the start. The branches are tested in
	 * this order: an embedded-mode file list without the node flavor, an image, the node flavor, a
	 * file list, a string. The first matching branch handles the paste and returns.
	 */
	public void paste() {
		final Transferable contents = getClipboardContents();
		boolean mustMove = cutPending;
		
		if (contents == null) {
			return;
		}
		
		final LocalizedStrings strings = LocalizedStrings.getInstance();
		String contentString = unnamed.StringDecryptor.decryptXorString("");

		// Tested before the image branch, so an embedded-mode file list that also offers an image
		// is pasted as files.
		if (FileDialogs.isEmbeddedMode()) {
			if (!contents.isDataFlavorSupported(NodeFlavor.classNodeFlavor) && contents.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
				pasteFiles(contents, mustMove);
				
				return;
			}
		}
		
		// Images need a target node because they are saved into its paste folder; without one the
		// paste is logged and dropped.
		if (contents.isDataFlavorSupported(DataFlavor.imageFlavor)) {
			if (targetNode == null) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""));
				
				return;
			}

			Image image = null;
			
			try {
				image = (Image)contents.getTransferData(DataFlavor.imageFlavor);
				
				// In embedded mode the image is redrawn into an RGB BufferedImage before saving,
				// as in saveClipboardImage.
				if (FileDialogs.isEmbeddedMode()) {
					image = redrawImage(image);
				}
			}
			catch (Exception ex) {
				Launcher.showAlert(strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString("")));
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);

				return;
			}

			// The name is built from the paste folder, the separator and two fixed parts, so each
			// image paste targets the same file name. saveImage is called with ask set to true.
			String imageName = getPasteFolder() + FileDialogs.SEPARATOR + unnamed.StringDecryptor.decryptXorString("") + unnamed.StringDecryptor.decryptXorString("");

			saveImage(image, imageName, true, 0);
			// flush releases the image's cached pixel data once it has been saved.
			image.flush();
			
			Launcher.getMainFrame().onResult(targetNode, true);
			
			return;
		}			
		
		// For node payloads the first of the tree, folder, link and class flavors that is offered
		// gets read. Each list entry is a String that is parsed into a ClipboardPayload and pasted
		// by its kind.
		if (contents.isDataFlavorSupported(NodeFlavor.classNodeFlavor)) {
			try {
				Object result = null;
				
				if (contents.isDataFlavorSupported(ClipboardPayload.treeFlavor)) {
					result = contents.getTransferData(ClipboardPayload.treeFlavor);
				}
				else if (contents.isDataFlavorSupported(ClipboardPayload.folderFlavor)) {
					result = contents.getTransferData(ClipboardPayload.folderFlavor);
				}
				else if (contents.isDataFlavorSupported(ClipboardPayload.linkFlavor)) {
					result = contents.getTransferData(ClipboardPayload.linkFlavor);
				}
				else if (contents.isDataFlavorSupported(ClipboardPayload.classFlavor)) {
					result = contents.getTransferData(ClipboardPayload.classFlavor);
				}
				
				if (result != null && result instanceof List) {
					final List list = (List)result;
					final int size = list.size();

					LOG.debug(unnamed.StringDecryptor.decryptXorString("") + size + unnamed.StringDecryptor.decryptXorString(""));

					if (size > 0) {
						boolean addingNode = false;
						
						for (int iResult = 0; iResult < size; iResult++) {
							// An entry that is not a String throws ClassCastException, which ends
							// the whole loop in the outer catch.
							final String line = (String)list.get(iResult);
							final ClipboardPayload node = ClipboardPayload.parse(line, false);
							Node2 newNode = targetNode;
							Launcher.getMainFrame();
							
							// With no target node, each entry gets its own new node under the main
							// node, named after the payload's category; for two of the kinds the
							// name loses its last extension, as in pasteFiles.
							if (targetNode == null) {
								final DocumentFacade doc = new DocumentFacade(Launcher.getMainFrame());
								final Node2 parent = Launcher.getMainFrame().getConfig().getMainNode();
								
								String name = node.getCategory();
								String kind = node.getKind();

								if (kind.equals(unnamed.StringDecryptor.decryptXorString("")) || kind.equals(unnamed.StringDecryptor.decryptXorString(""))) {
									final int lastDot = name.lastIndexOf(unnamed.StringDecryptor.decryptXorString(""));
							
									if (lastDot != -1) {
										name = name.substring(0, lastDot);
									}
								}

								newNode = doc.createNode(parent, name, (byte) 1, true).getNode();

								addingNode = true;
							}
							
							if (node != null && newNode != null) {
								final DocumentFacade doc;
								
								LOG.debug(unnamed.StringDecryptor.decryptXorString("") + node.getPayload() + unnamed.StringDecryptor.decryptXorString("") + node.getKind() + unnamed.StringDecryptor.decryptXorString(""));
								
								// The source node is found from the payload's origin key; it is
								// used to detect pasting onto itself and to update the source
								// after a move.
								final Thought oldNode = (doc = new DocumentFacade(Launcher.getMainFrame())).findOrCreate(DocumentFacade.getNodeByKey(node.getOrigin()), false, false);
								final String nameToPaste = node.getCategory();
								final String urlToPaste = node.getPayload();
								String name = nameToPaste;
								String url = urlToPaste;
							
								// Moving a node onto itself shows a notice and breaks out of the
								// loop, so this and later entries are not pasted.
								if (mustMove) {
									if (oldNode.equals(newNode)) {
										final String title = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
										final String question = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
										
										Launcher.askYesNo(question, title, 0);
										
										break;
									}
								}
								
								final String kind = node.getKind();
								
								// First kind: copy the file into the new node's folder. When the
								// destination is the source itself, the copy gets a prefixed name;
								// while that name exists, a numbered prefix is tried with 2, then
								// 3, and so on, until a free name is found.
								if (kind.equals(unnamed.StringDecryptor.decryptXorString(""))) {
									final File targetFile = new File(doc.getFileLabel(newNode));
									
									if (!targetFile.exists()) {
										targetFile.mkdirs();
									}
									
									final File sourceFile = new File(urlToPaste);
									File destinationFile = new File(targetFile.getAbsolutePath() + File.separator + name);
									
									if (sourceFile.equals(destinationFile)) {
										String msg = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
										final String msg2 = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
										File renamedFile = new File(destinationFile.getParentFile() + File.separator + msg + unnamed.StringDecryptor.decryptXorString("") + destinationFile.getName());
										
										if (renamedFile.exists()) {
											int index = 2;
											
											do {
												msg = strings.replaceText(msg2, unnamed.StringDecryptor.decryptXorString(""), Integer.toString(index++));
												renamedFile = new File(destinationFile.getParentFile() + File.separator + msg + unnamed.StringDecryptor.decryptXorString("") + destinationFile.getName());
											}
											while (renamedFile.exists());
										}
										
										destinationFile = renamedFile;
									}
									
									try {
										org.apache.commons.io.FileUtils.copyFile(sourceFile, destinationFile);
										
										// For a move, the source file is deleted only after
										// copyFile returned without throwing, and the old node is
										// refreshed too.
										if (mustMove) {
											sourceFile.delete();
											Launcher.getMainFrame().onResult(oldNode.getNode(), true);
										}
										
										Launcher.getMainFrame().onResult(newNode, false);
									}
									catch (Exception ex) {
										LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
									}
								}
								else if (kind.equals(unnamed.StringDecryptor.decryptXorString(""))) {
									final File importingFile = new File(urlToPaste);

									if (doc.importFile(newNode, importingFile, false, false)) {
										if (mustMove) {
											doc.setOwner(oldNode.getNode(), importingFile.getAbsolutePath());
											
											Launcher.getMainFrame().onResult(oldNode.getNode(), false);
										}
										
										Launcher.getMainFrame().onResult(newNode, false);
									}
								}
								else if (kind.equals(unnamed.StringDecryptor.decryptXorString(""))) {
									doc.applyChange(newNode, url, name, false);
									
									Launcher.getMainFrame().onResult(newNode, false);
				
									if (mustMove) {
										doc.setOwner(oldNode.getNode(), urlToPaste);
										
										Launcher.getMainFrame().onResult(oldNode.getNode(), false);
									}
								}
							}
						}
						
						// The view is refreshed once after the loop when any node was created.
						if (addingNode) {
							Launcher.getMainFrame().refreshView();
						}
					}
				}
			}
			catch(Exception ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
			}
			
			// After a node-flavor paste, a move clears the clipboard even when entries failed or
			// the loop stopped early.
			if (mustMove) {
				clearClipboard();
			}
			
			return;
		}

		if (contents.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			pasteFiles(contents, mustMove);
			
			return;
		}
		
		if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				contentString = (String)contents.getTransferData(DataFlavor.stringFlavor);
			}
			catch (Exception ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
				
				return;
			}
			
			return;
		}
	}
	
	/**
	 * Puts any contents on the clipboard as a copy: the cut flag is reset and the main frame is
	 * revealed.
	 */
	public void copySelection(Transferable contents) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contents, this);
		cutPending = false;
		MainFrame composedFrame = Launcher.getMainFrame();
		composedFrame.reveal();
	}
	
	/**
	 * Reads the clipboard once with a throwaway manager. An ExceptionInInitializerError from that
	 * read is answered by overwriting the clipboard with EmptySelection and logging a warning;
	 * other exceptions reach the caller.
	 */
	private static void checkClipboardAccess() {
		final ClipboardManager clipboard = new ClipboardManager();
		
		try {
			Toolkit.getDefaultToolkit().getSystemClipboard().getContents(clipboard);
			LOG.debug(unnamed.StringDecryptor.decryptXorString(""));
		}
		catch (ExceptionInInitializerError err) {
			clipboard.clearClipboard();
			LOG.warn(unnamed.StringDecryptor.decryptXorString(""));
		}
	}
	
	/**
	 * Compares each available flavor's presentable name with a fixed name, case-sensitively;
	 * copyPlainText uses this to avoid adding text that is already there.
	 */
	public static boolean containsTextFlavor(Clipboard clipboard) {
		final String nsString = unnamed.StringDecryptor.decryptXorString("");
		final DataFlavor flavors[] = clipboard.getAvailableDataFlavors();
		
		for (int iFlavor = 0; iFlavor < flavors.length; iFlavor++) {
			String name = flavors[iFlavor].getHumanPresentableName();
			
			if (nsString.equals(name)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Order matters here: copyNode resets cutPending, so the flag has to be set after it returns.
	 */
	public void cutNode(Node2 node, String name, String url) {
		copyNode(node, name, url);
		cutPending = true;
	}

	/**
	 * Draws the image at its own width and height onto a new TYPE_INT_RGB buffer with bilinear
	 * interpolation, so any transparency is lost; a null image gives null.
	 */
	private BufferedImage redrawImage(Image image) {
		if (image == null) {
			return null;
		}

		final int width = image.getWidth(null);
	    final int height = image.getHeight(null);
	    final int colorType = BufferedImage.TYPE_INT_RGB;
		final BufferedImage buffer = new BufferedImage(width, height, colorType);
	    final Graphics2D g = buffer.createGraphics();
	    final Object interpolator = RenderingHints.VALUE_INTERPOLATION_BILINEAR;
	    final RenderingHints.Key type = RenderingHints.KEY_INTERPOLATION;
	    g.setRenderingHint(type, interpolator);
	    g.drawImage(image, 0, 0, width, height, null);
	    g.dispose();

	    return buffer;
	}

	public void cutSelection(Transferable contents) {
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(contents, this);
		cutPending = true;
		Launcher.getMainFrame().reveal();
	}
	
	/**
	 * Delegates to BackupState with the current target node; kind 0 is passed through unchanged by
	 * both callers.
	 */
	private boolean saveImage(Image image, String url, boolean ask, int kind) {
		return BackupState.saveImage(targetNode, image, url, ask, kind);
	}
	
	/**
	 * Wraps the image in ImageTransferable; unlike the other copy methods, it leaves cutPending as
	 * it was.
	 */
	public void copyImage(Image image) {
		final Toolkit kit = Toolkit.getDefaultToolkit();
		final Clipboard clipboard = kit.getSystemClipboard();
		final ImageTransferable contents = new ImageTransferable(image);
		
		clipboard.setContents(contents, this);
		Launcher.getMainFrame().reveal();
	}
	
	/**
	 * Returns true once an image was read and handed to saveImage with ask set to false. Returns
	 * false when the clipboard is unreadable or holds no image, and also when the read or cast
	 * fails, which also shows an alert. The cast needs the image flavor to deliver a
	 * BufferedImage; any other Image ends in the catch.
	 */
	public boolean saveClipboardImage(String url) {
		final Transferable contents = getClipboardContents();
		
		if (contents == null) {
			return false;
		}
		
		if (contents.isDataFlavorSupported(DataFlavor.imageFlavor)) {
			BufferedImage image;

			try {
				image = (BufferedImage)contents.getTransferData(DataFlavor.imageFlavor);
				
				if (FileDialogs.isEmbeddedMode()) {
					image = redrawImage(image);
				}
			}
			catch (Exception ex) {
				Launcher.showAlert(LocalizedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString("")));
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);

				return false;
			}

			saveImage(image, url, false, 0);
			image.flush();

			return true;
		}
		
		return false;
	}
	
	/**
	 * Returns true when every available flavor's presentable name matches one of five names,
	 * ignoring case; the first unknown name is logged and gives false. A clipboard with no flavors
	 * at all gives true.
	 */
	public static boolean hasOnlyKnownFlavors() {
		final String knownFlavors[] = 
		{
			unnamed.StringDecryptor.decryptXorString(""), 
			unnamed.StringDecryptor.decryptXorString(""), 
			unnamed.StringDecryptor.decryptXorString(""),
			unnamed.StringDecryptor.decryptXorString(""),
			unnamed.StringDecryptor.decryptXorString("")
		};
		
		final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		final DataFlavor flavors[] = clipboard.getAvailableDataFlavors();
		
		for (int iFlavor = 0; iFlavor < flavors.length; iFlavor++) {
			final DataFlavor flavor = flavors[iFlavor];
			final String name = flavor.getHumanPresentableName();
			
			boolean isValidFlavor = false;
			
			for (int iKnown = 0; iKnown < knownFlavors.length; iKnown++) {
				if (name.equalsIgnoreCase(knownFlavors[iKnown])) {
					isValidFlavor = true;
					break;
				}
			}
			
			if (!isValidFlavor) {
				LOG.warn(unnamed.StringDecryptor.decryptXorString("") + name);
				
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Takes the source prefix up to the first separator found at or after index 2; with no
	 * separator the whole source path is the prefix. For example, a separator right at index 2
	 * gives position 0 and a two-character prefix. Returns true when the target starts with that
	 * prefix. Both paths must be long enough for the substrings, otherwise substring throws.
	 */
	private static boolean isSameDrive(String sourcePath, String targetPath) {
		int position = sourcePath.substring(2).indexOf(FileDialogs.SEPARATOR);
		String sourceDrive = sourcePath;
		
		if (position != -1) {
			sourceDrive = sourcePath.substring(0, 2 + position);
		}

		if (sourceDrive.equals(targetPath.substring(0, sourceDrive.length()))) {
			return true;
		}
		
		return false;
	}

	/**
	 * Exceptions such as IllegalStateException while another program holds the clipboard are
	 * logged, and null is returned; most callers test for null.
	 */
	private Transferable getClipboardContents() {
		Transferable contents = null;
		
		try {
			final Toolkit toolkit = Toolkit.getDefaultToolkit();
			final Clipboard clipboard = toolkit.getSystemClipboard();
			contents = clipboard.getContents(this);
		}
		catch (Exception ex) {
			LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
		}
		
		return contents;
	}

	/**
	 * Tries the base name with 1, 2, 3 and so on plus the extension in the folder, and saves the
	 * clipboard image under the first name that does not exist yet. The loop has no upper bound.
	 */
	public void createUniqueFile(String folder) {
		String baseFileName = LocalizedStrings.getInstance().getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString("")) + unnamed.StringDecryptor.decryptXorString("");
		final String extension = unnamed.StringDecryptor.decryptXorString("");
		int index = 0;
		
		while (true) {
			String filePath = baseFileName + (++index) + extension;
			final File file = new File(folder, filePath);
			
			if (!file.exists()) {
				saveClipboardImage(file.getAbsolutePath());
				return;
			}
		}
	}
	
	public void copyNode(Node2 node) {
		copyNode(node, null, null);
	}

	/** Puts the clipboard's content also as plain text, that other desktop programs can paste (see copyPlainText). */
	public void copyToDesktop(boolean isFromClickedTitle) {
		copyPlainText(isFromClickedTitle);
	}

	/**
	 * Wraps node, name and url in a LinkTransferable; as a plain copy this resets cutPending,
	 * which cutNode then sets again.
	 */
	public void copyNode(Node2 node, String name, String url) {
		LinkTransferable link = new LinkTransferable(node, name, url);
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(link, this);
		cutPending = false;
		Launcher.getMainFrame().reveal();
	}

	/**
	 * Walks both folders side by side. For each source entry with a same-named destination entry,
	 * folders recurse and files delete the destination copy; source entries are never touched.
	 * Does nothing unless both are directories.
	 */
	private void deleteMatchingFiles(File sourceFile, File destFile) {
		if (!sourceFile.isDirectory() || !destFile.isDirectory()) {
			return;
		}
		
		final File sourceFiles[] = sourceFile.listFiles();
		final File destFiles[] = destFile.listFiles();
		
		for (int iSource = 0; iSource < sourceFiles.length; iSource++) {
			for (int iDest = 0; iDest < destFiles.length; iDest++) {
				if (sourceFiles[iSource].getName().equals(destFiles[iDest].getName())) {
					if (sourceFiles[iSource].isDirectory()) {
						deleteMatchingFiles(sourceFiles[iSource], destFiles[iDest]);
					}
					else {
						destFiles[iDest].delete();
					}
				}
			}
		}
	}
	
	/**
	 * Returns a File only for a single item: the payload path of one node entry, the one File of a
	 * file list, or a string naming an existing file. Node flavors are tested first, then the file
	 * list, then the string. Lists of any other size, and any read failure, give null.
	 */
	public File getClipboardFile() {
		final Transferable contents = getClipboardContents();
		
		if (contents.isDataFlavorSupported(NodeFlavor.classNodeFlavor)) {
			Object result = null;
			
			try {
				if (contents.isDataFlavorSupported(ClipboardPayload.treeFlavor)) {
					result = contents.getTransferData(ClipboardPayload.treeFlavor);
				}
				else if (contents.isDataFlavorSupported(ClipboardPayload.folderFlavor)) {
					result = contents.getTransferData(ClipboardPayload.folderFlavor);
				}
				else if (contents.isDataFlavorSupported(ClipboardPayload.linkFlavor)) {
					result = contents.getTransferData(ClipboardPayload.linkFlavor);
				}
				else if (contents.isDataFlavorSupported(ClipboardPayload.classFlavor)) {
					result = contents.getTransferData(ClipboardPayload.classFlavor);
				}
			}
			catch (Exception ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
				
				return null;
			}
			
			if (result != null && result instanceof List) {
				final List list = (List)result;
				final int size = list.size();
				
				if (size != 1) {
					return null;
				}
				
				LOG.debug(unnamed.StringDecryptor.decryptXorString("") + size + unnamed.StringDecryptor.decryptXorString(""));

				final ClipboardPayload payload = ClipboardPayload.parse((String)list.get(0), false);
				
				// Unlike the string case, the payload path is not checked for existence here.
				return new File(payload.getPayload());
			}
			
			return null;
		}

		if (contents.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
			Object result = null;
			
			try {
				result = contents.getTransferData(DataFlavor.javaFileListFlavor);
				
				if (result == null) {
					return null;
				}
			}
			catch (Exception ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
				
				return null;
			}
			
			if (result instanceof List) {
				final List list = (List)result;
				final int fileCount = list.size();
				
				if (fileCount != 1) {
					return null;
				}
				
				result = list.get(0);

				if (result instanceof File) {
					return (File)result;
				}
			}
			
			return null;
		}

		if (contents.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			String filePath = null;
			
			try {
				filePath = (String)contents.getTransferData(DataFlavor.stringFlavor);
			}
			catch (Exception ex) {
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
				
				return null;
			}

			final File file = new File(filePath);
			
			if (file.exists()) {
				return file;
			}
		}
		
		return null;
	}
	
	/**
	 * Wraps the files in a FileSelection; mustCut becomes cutPending, so the next paste moves them
	 * instead of copying.
	 */
	public void copyFiles(Vector files, boolean mustCut) {
		final FileSelection selection = new FileSelection(files);
		
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(selection, this);
		cutPending = mustCut;
		Launcher.getMainFrame().reveal();
	}

	/**
	 * Merges the entries of sourceFile into destFile. A same-named file in destFile is deleted,
	 * and a same-named folder is merged recursively first. Each source entry is then moved with
	 * FileUtils.moveInto when isSameDrive holds, or else copied with copyDirectory and then
	 * deleted. The first failure shows a message and returns false; entries handled before it stay
	 * moved.
	 */
	private static boolean moveFilesInto(File sourceFile, File destFile) {
		if (!sourceFile.isDirectory() || !destFile.isDirectory()) {
			return false;
		}
		
		final File sourceFiles[] = sourceFile.listFiles();
		final File destFiles[] = destFile.listFiles();
		
		for (int iSource = 0; iSource < sourceFiles.length; iSource++) {
			for (int iDest = 0; iDest < destFiles.length; iDest++) {
				if (sourceFiles[iSource].getName().equals(destFiles[iDest].getName())) {
					if (sourceFiles[iSource].isDirectory()) {
						if (!moveFilesInto(sourceFiles[iSource], destFiles[iDest])) {
							return false;
						}
					}
					else {
						destFiles[iDest].delete();
					}
				}
			}
			
			
			final LocalizedStrings strings = LocalizedStrings.getInstance();
			boolean success = false;
			String destPath = null;
			String sourcePath = null;
			
			try {
				destPath = destFile.getCanonicalPath();
				sourcePath = sourceFiles[iSource].getCanonicalPath();
			}
			catch (IOException ex) {
				Launcher.getMainFrame().showMessage(strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString("")), true);
				LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
				
				return false;
			}

			// isSameDrive compares the entry's canonical path with the canonical destination
			// folder path, and the entry's own name is appended to the destination only for
			// moveInto.
			if (isSameDrive(sourcePath, destPath)) {
				destPath += FileDialogs.SEPARATOR + sourceFiles[iSource].getName();
				success = FileUtils.moveInto(sourcePath, destPath);
				
				if (!success) {
				    String msg = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
				    msg = strings.replaceText(msg, unnamed.StringDecryptor.decryptXorString(""), sourcePath);
				    Launcher.getMainFrame().showMessage(msg, true);
					return false;
				}
			}
			else {
				final FileUtils mover = new FileUtils();
				success = mover.copyDirectory(sourcePath, destPath, Launcher.getMainFrame(), null);
				
				if (!success) {
				    String msg = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
				    msg = strings.replaceText(msg, unnamed.StringDecryptor.decryptXorString(""), sourcePath);
				    Launcher.getMainFrame().showMessage(msg, true);
					return false;
				}

				File movingFile;
				
				// After a cross-drive copy, a folder source is removed with forceDelete, whose
				// failure is reported without stopping the loop; a file source is removed with
				// delete.
				if ((movingFile = new File(sourcePath)).isDirectory()) {
					try {
						org.apache.commons.io.FileUtils.forceDelete(movingFile);
					}
					catch (IOException ex) {
					    String msg = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
					    msg = strings.replaceText(msg, unnamed.StringDecryptor.decryptXorString(""), sourcePath);
					    Launcher.getMainFrame().showMessage(msg, true);
						LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
					}
				}
				else {
					movingFile.delete();
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Clipboard text saved by copyPlainText before cleaning; while it is set copyPlainText does
	 * not overwrite it, and restoreClipboardText puts it back once and clears it.
	 */
	private static String pendingText = null;
	
	/**
	 * Writes the saved text back as a StringSelection that owns itself, then forgets it, so a
	 * second call does nothing.
	 */
	public static void restoreClipboardText() {
		if (pendingText == null) {
			return;
		}
		
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		final StringSelection selection = new StringSelection(pendingText);
		clipboard.setContents(selection, selection);
		pendingText = null;
	}
	
	/**
	 * Offers no flavors and refuses every request, so after clearClipboard every
	 * isDataFlavorSupported test in this class is false.
	 */
	public static final class EmptySelection implements Transferable {
		@Override
		public DataFlavor[] getTransferDataFlavors() {
			final DataFlavor flavors[] = new DataFlavor[0];
			
			return flavors;
		}
		
		@Override
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
			throw new UnsupportedFlavorException(flavor);
		}
		
		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor) {
			return false;
		}
	}
	
    /**
     * Copies or moves each File of the list into targetPath, or into its parent when targetPath is
     * not a directory, and advances the progress bar once per entry. Without mustAllowCutAndPaste
     * every entry is copied by copyDirectory. With it, each entry is moved: moveInto on the same
     * drive, otherwise a copy followed by deleting the source. The returned value is the result of
     * the last entry processed, and at the end the progress bar is marked finished and the view
     * refreshed.
     */
    public static boolean pasteFileList(List<File> filesToCopy, String targetPath, boolean mustAllowCutAndPaste, ImportThread progressBar, FileUtils mover, Hashtable<String, Boolean> unzipCache) {
		final LocalizedStrings strings = LocalizedStrings.getInstance();
		boolean result = true;
		boolean isSameDrive = true;
		boolean hasErrors = false;
		boolean alreadyDone = false;
		boolean forAll = false;
		
		// don't start any work until we find out whether there are conflicts 

		if (mustAllowCutAndPaste && filesToCopy.size() > 2) {
			// The count grows for each entry whose target folder exists, whether or not a
			// same-named entry is there; containsFiles and containsFolders record what the
			// existing ones are. For example, three files pasted into an existing folder give
			// conflicts = 3, which passes the test below.
			int conflicts = 0;
			boolean containsFiles = false;
			boolean containsFolders = false;
			
			for (int iFile = 0; iFile < filesToCopy.size(); iFile++) {
				Object result2 = filesToCopy.get(iFile);
				
				if (result2 instanceof File) {
					File file = (File)result2;
					String path = targetPath;
	
					File folderFile = new File(path);

					if (!folderFile.isDirectory()) {
						folderFile = folderFile.getParentFile();
					}
					
					String folderPath = null;
					
					try {
						folderPath = folderFile.getCanonicalPath();
					}
					catch (IOException ex) {
						LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
						
						continue;
					}
					
					if (folderFile.exists()) {
						File futureFile = new File(folderPath + FileDialogs.SEPARATOR + file.getName());
						
						if (futureFile.exists()) {
							if (futureFile.isDirectory()) {
								containsFolders = true;
							}
							else {
								containsFiles = true;
							}
						}
						
						conflicts++;
					}
				}
			}
			
			if (conflicts > 2) {
				final String title = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
				String question = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
				
				// The question depends on the mix of existing entries: both files and folders,
				// folders only, or the default text otherwise; the count is then put into it.
				if (containsFiles && containsFolders) {
					question = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
				}
				else if (!containsFiles && containsFolders) {
					question = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));				
				}

				question = question.replace(unnamed.StringDecryptor.decryptXorString(""), "" + conflicts);
				
				final int decision = Launcher.askYesNo(question, title, 0);
				
				// Any answer other than 0 cancels the whole paste before any file is touched;
				// agreeing sets forAll, so the per-file prompts below are skipped.
				if (decision != 0) {
					hasErrors = false;
					result = false;
					alreadyDone = true;
					
					return false;
				}
				
				forAll = true;
			}
		}
		
		// A mover passed by the caller is reused; otherwise a new FileUtils does the copies.
		final FileUtils mover2;
		
		if (mover == null) {
			mover2 = new FileUtils();
		}
		else {
			mover2 = mover;
		}
		
		for (int iFile = 0; iFile < filesToCopy.size(); iFile++) {
			// The progress text gets the 1-based position and the total, such as 3 and 5 for the
			// third of five entries.
			final String progressMsg = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
            final String message = progressMsg.replaceFirst(unnamed.StringDecryptor.decryptXorString(""), "" + (iFile + 1)).replaceFirst(unnamed.StringDecryptor.decryptXorString(""), "" + filesToCopy.size());
				
			if (progressBar != null) {
				try {
					// Progress updates must run on the event thread; from any other thread
					// invokeAndWait blocks until they are done.
					if (!EventQueue.isDispatchThread()) {
						Runnable runnable = new Runnable() {
							@Override
							public void run() {
								progressBar.setMessage(message);
								progressBar.increment();
							}
						};

						EventQueue.invokeAndWait(runnable);
					}
					else {
						progressBar.setMessage(message);
						progressBar.increment();
					}
				}
				catch (InterruptedException ex) {
					LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
				}
				catch (InvocationTargetException ex) {
					LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
				}
			}
			
			// This wait runs once per entry, so it can add up to two seconds for every file;
			// interruptions during the sleep are ignored.
			long timeout = System.currentTimeMillis();
			
			// wait up to two seconds for the progress bar to become ready
			while (progressBar != null && !progressBar.isFinished() && System.currentTimeMillis() < 2000 + timeout) {
				try {
				    Thread.sleep(200L);
				}
				catch (InterruptedException ex) {
				}
				
				LOG.info(unnamed.StringDecryptor.decryptXorString(""));
			}

			final Object result2 = filesToCopy.get(iFile);
			
			if (result2 instanceof File) {
				final File file = (File)result2;
			
				final String path = targetPath;
				File folderFile = new File(path);
				
				// When the target is not a directory, its parent folder receives the entries.
				if (!folderFile.isDirectory()) {
					folderFile = folderFile.getParentFile();
				}
				
				String sourcePath = null;
				String destPath = null;
				
				try {
					sourcePath = file.getCanonicalPath();
					destPath = folderFile.getCanonicalPath();
					
					// The destination folder is created after the canonical paths are taken and
					// before any copy or move.
					if (!folderFile.exists()) {
						folderFile.mkdirs();
					}
					
					// Cut branch: an existing same-named entry triggers a prompt unless forAll is
					// set. A non-zero answer marks the entry as failed with hasErrors set, which
					// suppresses the message and break below, so the loop goes on. An existing
					// file is deleted to make room for the move; an existing folder is merged by
					// moveFilesInto instead of being moved.
					if (mustAllowCutAndPaste) {
						File futureFile = new File(destPath + FileDialogs.SEPARATOR + file.getName());
						
						if (futureFile.exists()) {
							String title;
							String question;
							
							if (futureFile.isDirectory()) {
								title = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
								question = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
								question = strings.replaceText(question, unnamed.StringDecryptor.decryptXorString(""), file.getName());
							}
							else {
								title = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
								question = strings.getStringWithoutMnemonic(unnamed.StringDecryptor.decryptXorString(""));
								question = strings.replaceText(question, unnamed.StringDecryptor.decryptXorString(""), file.getName());
							}

							int decision = 0;
							
							if (!forAll) {
								decision = Launcher.askYesNo(question, title, 0);
							}
							
							if (decision != 0) {
								hasErrors = true;
								result = false;
								alreadyDone = true;
							}
							else if (futureFile.isFile()) {
								futureFile.delete();
							}
							else {
								result = moveFilesInto(file, futureFile);
								
								if (!result) {
									hasErrors = true;
								}
								
								alreadyDone = true;
							}
						}
					
						if (!alreadyDone) {
							// The value is kept and passed to revealFile if this entry fails.
							isSameDrive = isSameDrive(sourcePath, destPath);

							if (isSameDrive) {
								destPath += FileDialogs.SEPARATOR + file.getName();
								result = FileUtils.moveInto(sourcePath, destPath);
							}
							else {
								// Across drives, a move is a copy followed by deleting the source,
								// and the delete happens only when copyDirectory reported success.
								result = mover2.copyDirectory(sourcePath, destPath, Launcher.getMainFrame(), unzipCache);

								if (result) {
									final File f = new File(sourcePath);
									if (f.isDirectory()) {
										org.apache.commons.io.FileUtils.forceDelete(f);
									}
									else {
										f.delete();
									}
								}
							}
						}
					}
					else {
						// A plain copy never deletes the source.
						result = mover2.copyDirectory(sourcePath, destPath, Launcher.getMainFrame(), unzipCache);
					}
				}
				catch (Exception ex) {
					LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
					result = false;
				}
				
				// A failure not already marked by hasErrors shows a message naming the file and
				// stops the remaining entries.
				if (!result && !hasErrors) {
					revealFile(file, mustAllowCutAndPaste, isSameDrive);

					break;
				}
			}
		}
		
		// Runs after a break as well, so the progress thread is always told to finish.
		if (progressBar != null) {
			progressBar.setFinished(true);
		}
		
		final MainFrame mf = Launcher.getMainFrame();
		
		mf.refreshView();
		
		return result;
	}
	
	/**
	 * Exposes a list as javaFileListFlavor and as a string that joins canonical paths with a
	 * separator; items that are not Files add no path, and paths that fail to resolve are logged
	 * and left out.
	 */
	public static final class FileSelection implements Transferable {
		private List files = null;
		
		public FileSelection(List files) {
			super();
			this.files = files;
		}
		
		@Override
		public DataFlavor[] getTransferDataFlavors() {
			final DataFlavor flavors[] = new DataFlavor[2];
			
			flavors[0] = DataFlavor.javaFileListFlavor;
			flavors[1] = DataFlavor.stringFlavor;
			
			return flavors;
		}
		
		@Override
		public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
			if (DataFlavor.javaFileListFlavor.equals(flavor)) {
				// Returns the very list given to the constructor, so changes to that list show
				// through.
				return files;
			}
			
			if (DataFlavor.stringFlavor.equals(flavor)) {
				final Iterator iter = files.iterator();
				String paths = unnamed.StringDecryptor.decryptXorString("");
				
				while (iter.hasNext()) {
					if (paths.length() != 0) {
						paths += unnamed.StringDecryptor.decryptXorString("");
					}

					final Object result = iter.next();
					
					if (result instanceof File) {
						final File file = (File)result;

						try {
							paths += file.getCanonicalPath();
						}
						catch (Exception ex) {
							LOG.error(unnamed.StringDecryptor.decryptXorString(""), ex);
						}
					}
				}
				
				return paths;
			}
			
			throw new UnsupportedFlavorException(flavor);
		}
		
		@Override
		public boolean isDataFlavorSupported(DataFlavor flavor) {
			if (DataFlavor.javaFileListFlavor.equals(flavor) || DataFlavor.stringFlavor.equals(flavor)) {
				return true;
			}
			
			return false;
		}
	}
}
