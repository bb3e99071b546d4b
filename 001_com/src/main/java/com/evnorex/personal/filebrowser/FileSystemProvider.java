package com.evnorex.personal.filebrowser;

import com.evnorex.common.model.FileLocator;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbSession;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.cache.links.Relation;
import com.evnorex.cache.links.TagMap;
import com.evnorex.cache.links.TaggedValue;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.cache.links.ThoughtNode;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import com.evnorex.common.node.ValueHelper;
import com.evnorex.server.request.Remote2;
import com.evnorex.settings.store.ColorPrefs;
import com.evnorex.settings.store.DefaultColorSettings;
import com.evnorex.ids.PathUtil;
import com.evnorex.personal.backup.CamelCase;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.file.FileUtil;
import com.evnorex.personal.file.FileUtils;
import com.evnorex.personal.filecache.DirectoryFilter;
import com.evnorex.personal.filedialog.FileDialogs;
import com.evnorex.personal.listener.system.WindowsShell;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.Messages;

import java.awt.Component;
import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JTextField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
* Provides the local file system as a {@link Remote2}.
*/
public final class FileSystemProvider implements Remote2 {

	public static final String secondaryLabel = 
			StringDecryptor.decryptXorString("");

	public static final String primaryLabel = 
			StringDecryptor.decryptXorString("");

	/**
	* Selects the shared classification.
	*/
	public static final int SHARED_KIND = 3;

	/**
	* Logger for this class.
	*/
	private static final Logger log = 
			LoggerFactory.getLogger(FileSystemProvider.class);

	/**
	* Filters entries by name patterns instead of the hidden attribute.
	*/
	private static boolean strictFilter = false;

	/**
	* Bundle that holds the label prefix.
	*/
	private static ResourceBundle bundle = null;

	/**
	* Prefix for waypoint labels.
	*/
	private static String labelPrefix = null;

	/**
	* Session passed in at construction.
	*/
	private DbSession context;

	public static final String DEFAULT_TEXT =
			StringDecryptor.decryptXorString("");

	/**
	* Sets the labels of waypoints.
	*/
	private ColorPrefs notifier;

	private DefaultColorSettings stateHolder;

	/**
	* Selects the blocked classification.
	*/
	public static final int BLOCKED_KIND = 2;

	/**
	* Path last opened.
	*/
	private String basePath;

	/**
	* Whether restricted entries are hidden.
	*/
	private static boolean strictMode = true;

	/**
	* Disables the resolution of shortcuts.
	*/
	private static boolean listingDisabled = false;

	/**
	* Root paths.
	*/
	static String[] rootPaths = new String[0];

	/**
	* Blocked paths.
	*/
	static String[] blockedPaths = new String[0];

	/**
	* Shared paths.
	*/
	static String[] sharedPaths = new String[0];

	/**
	* Trusted paths.
	*/
	static String[] trustedPaths = new String[0];

	/**
	* Ignored paths.
	*/
	static String[] ignoredPaths = new String[0];

	/**
	* Selects the root classification.
	*/
	public static final int ROOT_KIND = 4;

	/**
	* Longest path accepted for a new or renamed entry.
	*/
	public static final int MAX_PATH_LENGTH = 228;

	/**
	* Shortcut relations by the path of their target.
	*/
	private static Hashtable childCache = new Hashtable();

	/**
	* Whether the parent of the specified path is restricted.
	*/
	static Hashtable lockedFlags = new Hashtable();

	/**
	* Whether the listing of the specified folder contained restricted entries.
	*/
	static Hashtable restrictedFlags = new Hashtable();

	/**
	* Cached directory listings.
	*/
	private static Hashtable listingCache = new Hashtable();

	/**
	* Indicates the timestamp of each cached listing.
	*/
	private static Hashtable listingTimes = new Hashtable();
	
	/**
	* Selects the trusted classification.
	*/
	public static final int TRUSTED_KIND = 1;

	/**
	* Longest name accepted for a new or renamed entry.
	*/
	public static final int MAX_NAME_LENGTH = 64;

	/**
	* Selects the ignored classification.
	*/
	public static final int OTHER_KIND = 5;

	/**
	* Node2 of this provider.
	*/
	private static Node2 rootLocator;

	/**
	* Connectivity status
	*/
	private boolean ready;

	/**
	* No classification.
	*/
	public static final int NONE_KIND = 0;

	/**
	* Returns the locator of this provider.
	*/
	@Override
	public Node2 fetchCurrent() {
		return rootLocator;
	}

	/**
	* If exactly one of the two locators is restricted, adds its path
	* to the shared paths.
	*/
	private boolean flagMixedLocality(Node2 key, Node2 anchor) {
		boolean keyTransient = isRestricted(key);
		boolean anchorTransient = isRestricted(anchor);
		if (keyTransient == anchorTransient) {
			return false;
		}
		String target = null;
		String keyPath = pathOf(key);
		String anchorPath = pathOf(anchor);
		if (keyTransient) {
			target = keyPath;
		}
		else {
			target = anchorPath;
		}
		addSharedPath(target);
		return true;
	}

	/**
	* Returns the path corresponding to the specified locator.
	*/
	public static String pathOf(Node2 key) {
		return ValueHelper.toText(key);
	}

	@Override
	public void deleteEntry(Node2 target) throws Exception {

	}

	/**
	* Empties all path lists.
	*/
	public static void resetLists() {
		sharedPaths = new String[0];
		trustedPaths = new String[0];
		rootPaths = new String[0];
		blockedPaths = new String[0];
		ignoredPaths = new String[0];
	}

	/**
	* Tells whether the child path lies directly inside the parent path.
	*/
	private boolean isDirectChild(String parent, String child) {
		if (parent.endsWith(FileDialogs.separator)) {
			parent = parent.substring(0, parent.length() - 1);
		}
		if (!child.startsWith(parent)) {
			return false;
		}
		if (child.length() <= parent.length() + 1) {
			return false;
		}
		String c = child.charAt(parent.length()) + "";
		if (!c.equals(FileDialogs.separator)) {
			return false;
		}
		child = child.substring(parent.length() + 1);
		if (child.indexOf(FileDialogs.separator) != -1) {
			return false;
		}
		return true;
	}

	/**
	* Tells whether any file is found for the specified path.
	*/
	public static boolean hasChildren(String path) {
		Vector children = listChildren(path, true, true);
		if (children.size() > 0) {
			return true;
		}
		return false;
	}

	/**
	* Turns the specified path into a locator.
	*/
	public static NodeSet toLocator(String path) {
		return ValueHelper.createValue(path);
	}

	/**
	* Creates a filesystem provider for the given session and path.
	*/
	public FileSystemProvider(DbSession context, String basePath) {
		initialize(context, basePath);
	}

	/**
	* Tells whether the store is up.
	*/
	@Override
	public boolean isConnected() {
		return ready;
	}

	public boolean isClosed() {
		return !ready;
	}

	public String getPath(Node2 key) {
		return pathOf(key);
	}

	/**
	* Sets whether the store is up.
	*/
	@Override
	public void setConnected(boolean value) {
		ready = value;
	}

	/**
	* Returns the locator held by the given value.
	*/
	public static Node2 resolveLocator(Node2 value) {
		return ((NodeSet)value).get(StringDecryptor.decryptXorString(""));
	}

	/**
	* Creates a waypoint from a path.
	*/
	public static Thought createResource(String path) {
		return buildResource(path, null);
	}

	/**
	* Checks that the given locator is the locator of this provider.
	*/
	@Override
	public void setCurrent(Node2 key) throws Exception {
		if (!key.toString().equals(rootLocator.toString())) {
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
	}

	/**
	* Initializes the plugin instance.
	*/
	private void initialize(DbSession context, String basePath) {
		this.context = context;
		this.basePath = basePath;
		rootLocator = new StringValue(StringDecryptor.decryptXorString(""));
		ready = true;
		notifier = new ColorPrefs();
		stateHolder = new DefaultColorSettings();
		if (RemoteFileService.ready) {
			bundle = ResourceBundle.getBundle(StringDecryptor.decryptXorString(""));
			labelPrefix = bundle.getString(StringDecryptor.decryptXorString(""));
			resetToRoot(basePath);
		}
	}

	/**
	* Opens the path returned by {@link Launcher#getFileArg()}.
	*/
	@Override
	public ThoughtNode openRoot() throws Exception {
		String path = Launcher.getFileArg();
		return openPath(path);
	}

	/**
	* Returns the path with its last part cleaned if it names a file, or
	* {@code null} if the path has no separator.
	*/
	public static String normalizePath(String path) {
		String normal = null;
		String base = null;
		int ind = path.lastIndexOf(FileDialogs.separator);
		if (ind != -1) {
			base = path.substring(0, ind);
			File file = new File(path);
			String ext = path.substring(ind + 1);
			if (file.isFile()) {
				ext = PathUtil.cleanFileName(ext);
			}
			normal = ext;
			return base + FileDialogs.separator + normal;
		}
		return null;
	}

	/**
	* Returns the files found for the given waypoint.
	*/
	public static Vector listResources(Thought key, boolean directories, boolean cached) {
		String path = pathOf(key.getKey());
		return listChildren(path, directories, cached);
	}

	/**
	* Determines the waypoint kind of the specified path.
	*/
	public static int classify(String path, boolean includeRoots) {
		if (includeRoots) {
			path = PathUtil.normalize(path);
		}
		if (includeRoots) {
			for (int i = 0; i < trustedPaths.length; i++) {
				String item = PathUtil.normalize(trustedPaths[i]);
				if (path.equalsIgnoreCase(item)) {
					return TRUSTED_KIND;
				}
			}
			for (int i = 0; i < blockedPaths.length; i++) {
				String item = PathUtil.normalize(blockedPaths[i]);
				if (path.equalsIgnoreCase(item)) {
					return BLOCKED_KIND;
				}
			}
		}
		if (!includeRoots) {
			for (int i = 0; i < trustedPaths.length; i++) {
				String item = PathUtil.normalize(trustedPaths[i]);
				if (path.equalsIgnoreCase(item)) {
					return ROOT_KIND;
				}
			}
		}
		for (int i = 0; i < sharedPaths.length; i++) {
			String item = PathUtil.normalize(sharedPaths[i]);
			if (path.equalsIgnoreCase(item)) {
				return SHARED_KIND;
			}
		}
		for (int i = 0; i < rootPaths.length; i++) {
			String item = PathUtil.normalize(rootPaths[i]);
			if (path.equalsIgnoreCase(item)) {
				return ROOT_KIND;
			}
		}
		String parent = getParentPath(path);
		if (parent == null) {
			return NONE_KIND;
		}
		return classify(parent, false);
	}

	public void onLinkChanged(Relation attribute) {

	}

	/**
	* Removes the specified path from the list of shared folders.
	*/
	public static void removeSharedPath(String path) {
		sharedPaths = removeFromArray(sharedPaths, path);
	}

	/**
	* Not supported.
	*/
	@Override
	public void syncLink(Relation attribute) throws Exception {
		throw new UnsupportedOperationException(StringDecryptor.decryptXorString(""));
	}

	/**
	* Builds the thoughts and links around the given root.
	*/
	@Override
	public ThoughtLinkGroups fetchGraph(Node2 root, int depth, boolean files, boolean directories, boolean fol) throws Exception {
		ThoughtLinkGroups temp = new ThoughtLinkGroups();
		if (RemoteFileService.ready) {
			if (isRestricted(root)) {
				return temp;
			}
		}
		Vector open = new Vector();
		open.add(root);
		String path = pathOf(root);
		if (!hasChildren(path)) {
			return temp;
		}
		String label = PathUtil.titleOf(path);
		Thought wrapper = createNode(root, label);
		temp.addThought(wrapper, 0);
		Vector closed = new Vector();
		long session = System.currentTimeMillis();
		if (depth == 2) {
			if (!RemoteFileService.ready) {
				if (isRestricted(root)) {
					if (isStrictMode()) {
						setStrictMode(false);
						Launcher.getMainFrame().refreshView();
						return temp;
					}
				}
				else {
					if (!isStrictMode()) {
						setStrictMode(true);
						Launcher.getMainFrame().refreshView();
						return temp;
					}
				}
			}
		}
		walkTree(open, closed, temp, depth, files, directories, fol);
		if (RemoteFileService.ready) {
			updateLabel(wrapper);
			Enumeration entries = temp.thoughts(1);
			updateLabels(entries);
			entries = temp.thoughts(2);
			updateLabels(entries);
			entries = temp.thoughts(3);
			updateLabels(entries);
		}
		return temp;
	}

	/**
	* Updates the label of each thought in the enumeration.
	*/
	private void updateLabels(Enumeration entries) {
		while (entries.hasMoreElements()) {
			Thought target = (Thought)entries.nextElement();
			updateLabel(target);
		}
	}

	/**
	* Links the key to the anchor, first removing its link to the source
	* if source and anchor differ.
	*/
	@Override
	public Relation moveEntry(Node2 key, Node2 source, Node2 anchor, byte type) throws Exception {
		if (source.equals(anchor)) {
			return linkEntry(key, source, type);
		}
		putValue(key, source);
		return linkEntry(key, anchor, type);
	}

	/**
	* Creates a folder for the given thought inside the folder of the key.
	*/
	@Override
	public Thought swapEntries(Thought key, Thought anchor, byte type) throws Exception {
		log.debug(StringDecryptor.decryptXorString("") + key.getKey() + 
		StringDecryptor.decryptXorString("") + anchor.getTitle() + 
		StringDecryptor.decryptXorString("") + type);
		Messages r = Messages.getInstance();
		String parent = pathOf(key.getKey());
		boolean changed = false;
		String ext = anchor.getTitle();
		String title = PathUtil.toFileName(ext);
		title = truncateName(title);
		if (!title.equals(ext)) {
			changed = true;
		}
		Launcher.getMainFrame();
		if (MainFrame.appSettings.previousBounds) {
			title = CamelCase.toCamelCase(title);
		}
		String path = parent + FileDialogs.separator + title;
		if (hasChildren(path)) {
			String err = r.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			Launcher.getMainFrame().showLink(err);
			throw new Exception(StringDecryptor.decryptXorString("") + path + 
			StringDecryptor.decryptXorString(""));
		}
		if (path.length() > MAX_PATH_LENGTH) {
			String msg = r.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			msg = r.replaceText(msg, StringDecryptor.decryptXorString(""), Integer.toString(MAX_PATH_LENGTH));
			Launcher.getMainFrame().showLink(msg);
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
		File temp = new File(path);
		if (!temp.mkdirs()) {
			String msg = r.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			Launcher.getMainFrame().showLink(msg);
			throw new Exception(StringDecryptor.decryptXorString(""));
		}
		Node2 dest = toLocator(temp.getAbsolutePath());
		addSharedPath(path);
		anchor = createNode(dest, ext);
		if (changed) {
			String msg = r.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			msg = r.replaceText(msg, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
			Launcher.getMainFrame().showLink(msg);
		}
		return anchor;
	}

	/**
	* Renames the files of the given thought.
	*/
	@Override
	public void syncEntry(Thought target) throws Exception {
		renameResource(target);
	}

	/**
	* Removes the passed path from the list of trusted folders.
	*/
	public static void removeTrustedPath(String path) {
		trustedPaths = removeFromArray(trustedPaths, path);
	}

	/**
	* Returns the file for the path, if it exists, followed by the files
	* listed in its parent folder.
	*/
	public static Vector listChildren(String path, boolean directories, boolean cached) {
		Vector result = new Vector();
		File[] files = listChildFiles(path, false, directories, cached);
		File parent = new File(path);
		if (parent.exists()) {
			result.add(parent);
		}
		if (files == null) {
			return result;
		}
		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			result.add(file);
		}
		return result;
	}

	/**
	* Returns a relation if the anchor lies directly inside the key (type 1)
	* or the key directly inside the anchor (type 2), else {@code null}.
	*/
	@Override
	public Relation linkEntry(Node2 key, Node2 anchor, byte type) throws Exception {
		log.debug(StringDecryptor.decryptXorString("") + key + 
		StringDecryptor.decryptXorString("") + anchor);
		String keyPath = pathOf(key);
		String anchorPath = pathOf(anchor);
		if (type == 1 && isDirectChild(keyPath, anchorPath) || type == 2 && isDirectChild(anchorPath, keyPath)) {
			Relation attr = new Relation(key, anchor, type);
			attr.putChild(StringDecryptor.decryptXorString(""), new TagMap());
			attr.putChild(StringDecryptor.decryptXorString(""), new TagMap());
			return attr;
		}
		if (type == 3) {
			return null;
		}
		return null;
	}

	/**
	* Looks for a shortcut linking the two locators and deletes it
	* on a separate thread.
	*/
	@Override
	public void putValue(Node2 key, Node2 target) throws Exception {
		log.debug(StringDecryptor.decryptXorString("") + key + StringDecryptor.decryptXorString("") + target);
		String keyPath = pathOf(key);
		String targetPath = pathOf(target);
		Vector links = findMatching(toLocator(keyPath), null, new File(keyPath), targetPath);
		if (links == null || links.size() == 0) {
			links = findMatching(toLocator(targetPath), null, new File(targetPath), keyPath);
		}
		if (links == null || links.size() == 0) {
			return;
		}
		File moved = (File)links.elementAt(0);
		Thread worker = new Thread(new Runnable() {
			@Override
			public void run() {
				FileSystemProvider.deleteFile(moved);
			}
		});
		worker.start();
	}

	/**
	* Deletes the given shortcut after the user confirms.
	*/
	private static void deleteFile(File file) {               
		if (!FileDialogs.isNativeMode()) {
			return;
		}
		Messages r = Messages.getInstance();
		String key = r.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		String param = r.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		param = r.replaceText(param, StringDecryptor.decryptXorString(""), file.getAbsolutePath());
		int val = Launcher.askYesNo((Object)param, key, 0);
		if (val != 0) {
			return;
		}
		try {
			String src = null;
			src = WindowsShell.resolveShortcut(file);
			file.delete();
			childCache.remove(src);
			Launcher.getMainFrame().refreshView();
		}
		catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
			Launcher.getMainFrame().showLink(r.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
		}
	}

	/**
	* Removes the given path from the given list.
	*/
	private static String[] removeFromArray(String[] values, String path) {
		if (values.length == 0) {
			return values;
		}
		path = PathUtil.normalize(path);
		String[] result = new String[values.length - 1];
		boolean found = false;
		int count = 0;
		for (int i = 0; i < values.length; i++) {
			String item = PathUtil.normalize(values[i]);
			if (!item.equalsIgnoreCase(path)) {
				if (i == values.length - 1 && found == false) {
					return values;
				}
				result[i - count] = values[i];
			}
			else {
				found = true;
				count = 1;
			}
		}
		return result;
	}

	/**
	* Resolves the shortcuts in the given folder. With a {@code filter},
	* returns the first shortcut whose target matches it; otherwise adds
	* the targets as thoughts and links and returns their locators.
	*/
	private Vector findMatching(Node2 key, ThoughtLinkGroups temp, File root, String filter) {
		Vector result = new Vector();
		if (listingDisabled) {
			return result;
		}
		File[] children = listFilesCached(root, null, true);
		if (children == null) {
			return result;
		}
		String parent = null;
		try {
			parent = root.getAbsolutePath();
		}
		catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
			return result;
		}
		for (int i = 0; i < children.length; i++) {
			File file = children[i];
			String name = file.getName();
			String absolutePath = null;
			String ext = PathUtil.extensionOf(name);
			if (!ext.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
				continue;
			}
			if (!FileDialogs.isNativeMode()) {
				continue;
			}
			absolutePath = parent + FileDialogs.separator + name;
			File val = new File(absolutePath);
			String src = WindowsShell.resolveShortcut(val);
			if (filter != null) {
				String value = normalizePath(src);
				if (value.equalsIgnoreCase(filter)) {
					result.add(children[i]);
					return result;
				}
			}
			else {
				if (isIgnoredType(src)) {
					continue;
				}
				String path = normalizePath(src);
				Node2 locator = toLocator(path);
				String title = PathUtil.titleOf(path);
				Thought node = createNode(locator, title);
				temp.addThought(node, 3);
				Relation association = new Relation(key, locator, (byte)3);
				association.putChild(StringDecryptor.decryptXorString(""), new TagMap());
				association.putChild(StringDecryptor.decryptXorString(""), new TagMap());
				temp.addLink(association, 3);
				String linkPath = pathOf(locator);
				Vector links = (Vector)childCache.get(linkPath);
				if (links == null) {
					links = new Vector();
				}
				links.remove(association);
				links.add(association);
				childCache.put(linkPath, links);
				result.add(locator);
			}
		}
		return result;
	}

	/**
	* Returns the label of the given path list kind.
	*/
	public static String labelFor(int kind) {
		switch (kind) {
			case TRUSTED_KIND: return StringDecryptor.decryptXorString("");
			case BLOCKED_KIND: return StringDecryptor.decryptXorString("");
			case SHARED_KIND: return StringDecryptor.decryptXorString("");
			case ROOT_KIND: return StringDecryptor.decryptXorString("");
			case OTHER_KIND: return StringDecryptor.decryptXorString("");
		}
		return null;
	}

	/**
	* Sets the label of the thought from the files found for it.
	*/
	private void updateLabel(Thought key) {
		File file[] = listFiles(key, true, false, false);
		String val = StringDecryptor.decryptXorString("");
		String temp = labelPrefix + StringDecryptor.decryptXorString("");
		if (file != null && file.length != 0) {
			if (file.length == 1) {
				temp = labelPrefix + file[0].getName();
				val = file[0].getName();
			}
			else {
				val = Messages.getInstance().getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				temp = StringDecryptor.decryptXorString("");
			}
			notifier.setLabel(key, val);
			notifier.setToolTip(key, temp);
			return;
		}
		notifier.setLabel(key, val);
		notifier.setToolTip(key, temp);
	}

	/**
	* Tells whether the longer path starts with the shorter one followed by
	* a separator, ignoring case.
	*/
	private static boolean isParentPath(String first, String second) {
		if (second.length() < first.length()) {
			String temp = second;
			second = first;
			first = temp;
		}
		first = first + FileDialogs.separator;
		String path = second.toLowerCase();
		first = first.toLowerCase();
		if (path.startsWith(first)) {
			return true;
		}
		return false;
	}

	/**
	* Truncates names to {@link #MAX_NAME_LENGTH} characters.
	*/
	public static String truncateName(String path) {
		if (path.length() > MAX_NAME_LENGTH) {
			return path.substring(0, MAX_NAME_LENGTH);
		}
		return path;
	}

	/**
	* Removes the specified path from the blocked path list.
	*/
	public static void removeBlockedPath(String path) {
		blockedPaths = removeFromArray(blockedPaths, path);
	}

	/**
	* Returns the list of paths for the specified list kind.
	*/
	public static String[] getPathList(int kind) {
		switch (kind) {
			case TRUSTED_KIND: return trustedPaths;
			case BLOCKED_KIND: return blockedPaths;
			case SHARED_KIND: return sharedPaths;
			case ROOT_KIND: return rootPaths;
			case OTHER_KIND: return ignoredPaths;
		}
		return null;
	}

	/**
	* Returns the normalized path for the given waypoint.
	*/
	public static String canonicalPathOf(Thought key) {
		return normalizePath(pathOf(key.getKey()));
	}

	/**
	* Adds the neighbours of the given locators, then continues with the
	* new ones until {@code back} levels are done.
	*/
	private void walkTree(Vector starters, Vector closed, ThoughtLinkGroups temp, int back, boolean files, boolean directories, boolean fol) {
		Vector expanded = new Vector();
		for (int i = 0; i < starters.size(); i++) {
			Node2 current = (Node2)starters.elementAt(i);
			File root = new File(pathOf(current));
			if (files) {
				Vector val = listEntries(current, temp, root);
				expanded.addAll(val);
			}
			if (directories && context != null) {
				Launcher.getMainFrame();
				boolean match = MainFrame.appSettings.mainListener;
				ItemStore pane = new ItemStore(context);
				Vector nodes = pane.findNodesByPath(root.getAbsolutePath(), false);
				if (nodes.size() == 0) {
					Vector links = linkNode(current, temp, root);
					expanded.addAll(links);
				}
			}
			if (fol) {
				Vector open = collectSubtree(current, temp, root);
				expanded.addAll(open);
			}
			Vector redo = collectCached(pathOf(current), temp, files, directories, fol);
			expanded.addAll(redo);
		}
		Vector thoughts = new Vector();
		for (int i = 0; i < expanded.size(); i++) {
			Node2 test = (Node2)expanded.elementAt(i);
			if (starters.contains(test)) {
				continue;
			}
			if (closed.contains(test)) {
				continue;
			}
			thoughts.add(test);
		}
		closed.addAll(starters);
		back--;
		if (back == 0) {
			return;
		}
		walkTree(thoughts, closed, temp, back, true, true, true);
	}

	/**
	* Adds the passed path to the list of root folders.
	*/
	public static boolean addRootPath(String file) {
		int kind = classify(file, true);
		if (kind == ROOT_KIND) {
			return false;
		}
		rootPaths = appendToArray(rootPaths, file);
		removeSharedPath(file);
		removeTrustedPath(file);
		removeBlockedPath(file);
		return true;
	}

	/**
	* Adds the passed path to the list of trusted folders.
	*/
	public static boolean addTrustedPath(String file) {
		int kind = classify(file, true);
		if (kind == TRUSTED_KIND) {
			return false;
		}
		trustedPaths = appendToArray(trustedPaths, file);
		removeRootPath(file);
		removeBlockedPath(file);
		removeSharedPath(file);
		return true;
	}

	/**
	* Returns whether the specified locator is classified as root or blocked.
	*/
	public static boolean isRestricted(Node2 key) {
		String value = pathOf(key);
		int kind = classify(value, true);
		if (kind == FileSystemProvider.ROOT_KIND || kind == FileSystemProvider.BLOCKED_KIND) {
			return true;
		}
		return false;
	}

	/**
	* Creates a thought for the locator with the given title.
	*/
	public Thought createNode(Node2 key, String val) {
		Thought frag = new Thought(key);
		frag.setTitle(val);
		frag.setClient(Launcher.getMainFrame().getConfig());
		TagMap attrs = new TagMap();
		attrs.put(StringDecryptor.decryptXorString(""), createNameAttribute(pathOf(key)));
		TaggedValue association = new TaggedValue(12, 
		StringDecryptor.decryptXorString(""));
		attrs.put(StringDecryptor.decryptXorString(""), association);
		frag.putAttributes(StringDecryptor.decryptXorString(""), attrs);
		attrs = new TagMap();
		attrs.put(StringDecryptor.decryptXorString(""), new TaggedValue(2000, context));
		frag.putAttributes(StringDecryptor.decryptXorString(""), attrs);
		return frag;
	}

	/**
	* Adds the parent folder of the given folder as a parent thought.
	*/
	private Vector linkNode(Node2 parent, ThoughtLinkGroups temp, File root) {
		Vector result = new Vector();
		Thought wrapper = nodeForParent(root);
		if (wrapper != null) {
			temp.addThought(wrapper, 2);
			Relation association = new Relation(parent, wrapper.getKey(), (byte)2);
			association.putChild(StringDecryptor.decryptXorString(""), new TagMap());
			association.putChild(StringDecryptor.decryptXorString(""), new TagMap());
			temp.addLink(association, 2);
			result.add(wrapper.getKey());
		}
		return result;
	}

	/**
	* Sets the strict mode to the given setting.
	*/
	public static void setStrictMode(boolean val) {
		strictMode = val;
	}

	/**
	* Adds the targets of the shortcuts in the given folder.
	*/
	private Vector collectSubtree(Node2 current, ThoughtLinkGroups temp, File root) {
		return findMatching(current, temp, root, null);
	}

	/**
	* Returns the fixed drives of the local system; none unless native mode is on.
	*/ 
	private static String[] listRootDrives() {
		File[] array = File.listRoots();
		String[] temp = new String[array.length];
		int count = 0;
		for (int i = 0; i < array.length; i++) {
			if (FileDialogs.isNativeMode() && WindowsShell.isFixedDrive(array[i])) {
				temp[count] = array[i].getAbsolutePath();
				count++;
			}
		}
		String[] result = new String[count];
		for (int i = 0; i < count; i++) {
			result[i] = temp[i];
		}
		return result;
	}

	/**
	* Fills the path lists with defaults if all of them are empty.
	*/
	public static void initDefaults() {
		if (sharedPaths.length + trustedPaths.length + rootPaths.length + blockedPaths.length == 0) {
			if (FileDialogs.isNativeMode()) {
				rootPaths = listRootDrives();
				blockedPaths = new String[0];
				Messages.getInstance();
				sharedPaths = new String[3];
				sharedPaths[0] = Launcher.getRootPath() + StringDecryptor.decryptXorString("");
				sharedPaths[1] = Launcher.getRootPath() + StringDecryptor.decryptXorString("");
				sharedPaths[2] = Launcher.getRootPath() + StringDecryptor.decryptXorString("");
				trustedPaths = new String[1];
				trustedPaths[0] = Launcher.getRootPath();
			}
			else {
				rootPaths = listRootDrives();
				blockedPaths = new String[0];
				sharedPaths = new String[1];
				sharedPaths[0] = Launcher.getRootPath();
			}
		}
	}

	/**
	* Adds the passed path to the list of blocked folders.
	*/
	public static boolean addBlockedPath(String file) {
		int kind = classify(file, true);
		if (kind == BLOCKED_KIND) {
			return false;
		}
		blockedPaths = appendToArray(blockedPaths, file);
		removeSharedPath(file);
		removeTrustedPath(file);
		removeRootPath(file);
		return true;
	}

	/**
	* Tells whether the lower-cased path ends with one of the listed suffixes.
	*/
	private static boolean isIgnoredType(String file) {
		String ext = file.toLowerCase();
		if (ext.endsWith(StringDecryptor.decryptXorString("")) || ext.endsWith(StringDecryptor.decryptXorString("")) || 
		ext.endsWith(StringDecryptor.decryptXorString("")) || ext.endsWith(StringDecryptor.decryptXorString("")) || 
		ext.endsWith(StringDecryptor.decryptXorString("")) || ext.endsWith(StringDecryptor.decryptXorString("")) || 
		ext.endsWith(StringDecryptor.decryptXorString("")) || ext.endsWith(StringDecryptor.decryptXorString(""))) {
			return true;
		}
		return false;
	}

	/**
	* Adds an element to the end of the given array of strings.
	*/
	private static String[] appendToArray(String[] array, String val) {
		String[] result = new String[array.length + 1];
		for (int i = 0; i < array.length; i++) {
			result[i] = array[i];
		}
		result[array.length] = val;
		return result;
	}

	/**
	* Returns the path above the specified file path. If the specified
	* path is representative of a filesystem root, {@code null} is returned.
	*/
	public static String getParentPath(String path) {
		File temp = new File(path);
		File parent = temp.getParentFile();
		if (parent == null) {
			return null;
		}
		String parentPath = parent.getPath();
		if (parentPath.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return null;
		}
		if (parentPath.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return null;
		}
		if (parentPath.startsWith(StringDecryptor.decryptXorString("")) && parentPath.substring(2).indexOf(StringDecryptor.decryptXorString("")) == -1) {
			return null;
		}
		log.info(StringDecryptor.decryptXorString("") + path + StringDecryptor.decryptXorString("") + 
		parentPath);
		return parentPath;
	}

	/**
	* Returns the absolute path of the file found for the locator, or
	* {@code null}.
	*/
	public static String localPathOf(Node2 key) {
		if (!ValueUtil.isEmptyValue(key)) {
			return null;
		}
		String value = pathOf(key);
		File file = FileLocator.findFileByName(value);
		if (file == null) {
			return null;
		}
		return file.getAbsolutePath();
	}

	/**
	* Removes the passed path from the list of root folders.
	*/
	public static void removeRootPath(String path) {
		rootPaths = removeFromArray(rootPaths, path);
	}

	/**
	* Resets the path lists to the drives and the given shared path.
	*/
	public static void resetToRoot(String fileParam) {
		if (RemoteFileService.ready) {
			rootPaths = listRootDrives();
			blockedPaths = new String[0];
			sharedPaths = new String[1];
			sharedPaths[0] = fileParam;
		}
	}

	/**
	* Indicates whether restricted entries are hidden.
	*/
	public static boolean isStrictMode() {
		return strictMode;
	}

	/**
	* Returns the part of {@code current} that follows the length of the
	* last name in {@code parent}.
	*/
	public static String relativeSuffix(String parent, String current) {
		String result = null;
		try {
			int ind = parent.lastIndexOf(FileDialogs.separator);
			if (ind != -1) {
				parent = parent.substring(ind + 1);
			}
			result = current.substring(parent.length());
		}
		catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
		}
		return result;
	}

	/**
	* Returns the path last opened.
	*/
	public String getBasePath() {
		return basePath;
	}

	/**
	* Adds up the folders, files and bytes below the given file and shows
	* the totals in the given fields.
	*/
	private static synchronized void scanDirectory(File root, Vector files, FileStats stats, JTextField sizeField, JTextField countField) throws IOException, 
	InterruptedException {
		Messages resources = Messages.getInstance();
		String sizeKey = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		String kbKey = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		String dirKey = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		String fileKey = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		String errKey = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
		if (root.isDirectory()) {
			stats.count++;
			File[] kids = listFilesCached(root, null, false);
			for (int i = 0; i < kids.length; i++) {
				if (kids[i].isDirectory()) {
					scanDirectory(kids[i], files, stats, sizeField, countField);
				}
				else {
					stats.retries++;
					stats.bytes += kids[i].length();
				}
				if (i % 10 == 0) {
					if (sizeField != null) {
						DecimalFormat formatter = new DecimalFormat(sizeKey);
						String kb = formatter.format(stats.bytes / 1024.0d);
						sizeField.setText(kb + StringDecryptor.decryptXorString("") + kbKey);
						kb = formatter.format(stats.count);
						kb = kb + StringDecryptor.decryptXorString("") + dirKey + 
						StringDecryptor.decryptXorString("");
						kb += formatter.format(stats.retries) + 
						StringDecryptor.decryptXorString("") + fileKey + StringDecryptor.decryptXorString("");
						kb += formatter.format(stats.failures) + 
						StringDecryptor.decryptXorString("") + errKey;
						countField.setText(kb);
					}
					Thread.sleep(1);
				}
			}
			Vector temp = new Vector();
		}
		else {
			if (root.exists()) {
				stats.retries++;
				stats.bytes += root.length();
			}
		}
		if (sizeField != null) {
			DecimalFormat formatter = new DecimalFormat(sizeKey);
			String kb = formatter.format(stats.bytes / 1024.0d);
			sizeField.setText(kb + StringDecryptor.decryptXorString("") + kbKey);
			kb = formatter.format(stats.count);
			kb = kb + StringDecryptor.decryptXorString("") + dirKey + 
			StringDecryptor.decryptXorString("");
			kb += formatter.format(stats.retries) + 
			StringDecryptor.decryptXorString("") + fileKey + StringDecryptor.decryptXorString("");
			kb += formatter.format(stats.failures) + 
			StringDecryptor.decryptXorString("") + errKey;
			countField.setText(kb);
		}
		Thread.sleep(1);
	}

	/**
	* Adds the entries of the given folder as child thoughts.
	*/
	private Vector listEntries(Node2 current, ThoughtLinkGroups temp, File root) {
		Vector expanded = new Vector();
		File[] files = listFilesCached(root, new DirectoryFilter(), false);
		if (files == null) {
			return expanded;
		}
		Arrays.sort(files);
		String[] names = new String[files.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = files[i].getName();
		}
		names = filterNames(root, names, files);
		String parent = null;
		try {
			parent = root.getAbsolutePath();
		}
		catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString(""), ex);
			return expanded;
		}
		for (int i = 0; i < names.length; i++) {
			Node2 newKey = null;
			String nuKey = null;
			nuKey = parent + FileDialogs.separator + names[i];
			newKey = toLocator(nuKey);
			String keyNodeKey = PathUtil.titleOf(nuKey);
			temp.addThought(createNode(newKey, keyNodeKey), 1);
			Relation attribute = new Relation(current, newKey, (byte)1);
			attribute.putChild(StringDecryptor.decryptXorString(""), new TagMap());
			attribute.putChild(StringDecryptor.decryptXorString(""), new TagMap());
			temp.addLink(attribute, 1);
			expanded.add(newKey);
		}
		return expanded;
	}

	/**
	* Lists the files of the given folder, reusing a listing younger than
	* 500 ms if {@code cached} is set, and keeps those the filter accepts.
	*/
	public static File[] listFilesCached(File dir, FileFilter filter, boolean cached) {
		int num = 0;
		long age = 0;
		age = 500;
		File[] opaque = (File[])null;
		String listingKey = dir.toString();
		if (cached) {
			if ((opaque = (File[])listingCache.get(listingKey)) != null) {
				Date past = (Date)listingTimes.get(listingKey);
				Date now = new Date();
				long elapsed = now.getTime() - past.getTime();
				if (elapsed > age) {
					num++;
					listingCache.remove(listingKey);
					listingTimes.remove(listingKey);
					opaque = (File[])null;
				}
			}
		}
		if (opaque == null) {
			num++;
			opaque = dir.listFiles();
			if (opaque == null) {
				return null;
			}
			listingCache.put(listingKey, opaque);
			Date num2 = new Date();
			listingTimes.put(listingKey, num2);
		}
		if (filter == null) {
			return opaque;
		}
		File[] matches = new File[opaque.length];
		int val = 0;
		for (int i = 0; i < opaque.length; i++) {
			if (filter.accept(opaque[i])) {
				matches[val] = opaque[i];
				val++;
			}
		}
		File[] result = new File[val];
		for (int i = 0; i < val; i++) {
			result[i] = matches[i];
		}
		return result;
	}

	/**
	* Builds a thought for the given path.
	*/
	public static Thought buildResource(String path, FileSystemProvider provider) {
		Node2 base = toLocator(path);
		String title = null;
		int ind = path.lastIndexOf(FileDialogs.separator);
		if (ind != -1) {
			title = path.substring(ind + 1);
		}
		else {
			title = path;
		}
		Thought frag = new Thought(base);
		title = title.replaceAll(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
		frag.setTitle(title);
		frag.setClient(Launcher.getMainFrame().getConfig());
		TagMap attrs = new TagMap();
		attrs.put(StringDecryptor.decryptXorString(""), createNameAttribute(path));
		TaggedValue association = new TaggedValue(12, 
		StringDecryptor.decryptXorString(""));
		attrs.put(StringDecryptor.decryptXorString(""), association);
		frag.putAttributes(StringDecryptor.decryptXorString(""), attrs);
		if (provider != null) {
			attrs = new TagMap();
			attrs.put(StringDecryptor.decryptXorString(""), new TaggedValue(2000, provider.context));
			frag.putAttributes(StringDecryptor.decryptXorString(""), attrs);
		}
		return frag;
	}

	/**
	* Adds the thoughts recorded in the shortcut relations cached for the path.
	*/
	private Vector collectCached(String path, ThoughtLinkGroups temp, boolean files, boolean directories, boolean fol) {
		Vector expanded = new Vector();
		Vector links = (Vector)childCache.get(path);
		if (links == null) {
			return new Vector();
		}
		for (int i = 0; i < links.size(); i++) {
			Relation attribute = (Relation)links.elementAt(i);
			if (attribute.typeFor(attribute.getTo()) == 1) {
				if (files) {
					String value = pathOf(attribute.getFrom());
					value = PathUtil.titleOf(value);
					temp.addThought(createNode(attribute.getFrom(), value), 1);
					Relation linkTemp = new Relation(attribute.getTo(), attribute.getFrom(), (byte)1);
					attribute.putChild(StringDecryptor.decryptXorString(""), new TagMap());
					attribute.putChild(StringDecryptor.decryptXorString(""), new TagMap());
					temp.addLink(linkTemp, 1);
					expanded.add(attribute.getFrom());
				}
			}
			if (attribute.typeFor(attribute.getTo()) == 2) {
				if (directories) {
					String value = pathOf(attribute.getFrom());
					value = PathUtil.titleOf(value);
					temp.addThought(createNode(attribute.getFrom(), value), 2);
					Relation linkTemp = new Relation(attribute.getTo(), attribute.getFrom(), (byte)2);
					attribute.putChild(StringDecryptor.decryptXorString(""), new TagMap());
					attribute.putChild(StringDecryptor.decryptXorString(""), new TagMap());
					temp.addLink(linkTemp, 2);
					expanded.add(attribute.getFrom());
				}
			}
			if (attribute.typeFor(attribute.getTo()) == 3) {
				if (fol) {
					String value = pathOf(attribute.getFrom());
					value = PathUtil.titleOf(value);
					temp.addThought(createNode(attribute.getFrom(), value), 3);
					Relation linkTemp = new Relation(attribute.getTo(), attribute.getFrom(), (byte)3);
					attribute.putChild(StringDecryptor.decryptXorString(""), new TagMap());
					attribute.putChild(StringDecryptor.decryptXorString(""), new TagMap());
					temp.addLink(linkTemp, 3);
					expanded.add(attribute.getFrom());
				}
			}
		}
		return expanded;
	}

	/**
	* Filters out hidden, restricted and shortcut names, cleans file names
	* and keeps one name per group of names that extend each other.
	*/
	public static String[] filterNames(File root, String[] names, File[] children) {
		boolean restricted = false;
		String[] filtered = new String[names.length];
		int filteredCount = 0;
		String previous = null;
		for (int i = 0; i < names.length; i++) {
			boolean inhibited = false;
			if (inhibited == false) {
				if (names[i].equals(StringDecryptor.decryptXorString(""))) {
					inhibited = true;
				}
				if (names[i].equals(StringDecryptor.decryptXorString(""))) {
					inhibited = true;
				}
			}
			boolean unsupported = false;
			if (RemoteFileService.ready) {
				unsupported = false;
			}
			if (!inhibited && !unsupported) {
				boolean hidden = false;
				hidden |= names[i].startsWith(StringDecryptor.decryptXorString(""));
				hidden |= names[i].toLowerCase().endsWith(StringDecryptor.decryptXorString(""));
				if (!strictFilter) {
					hidden |= children[i].isHidden();
				}
				else {
					hidden |= names[i].startsWith(StringDecryptor.decryptXorString(""));
					hidden |= names[i].startsWith(StringDecryptor.decryptXorString(""));
					hidden |= names[i].equals(StringDecryptor.decryptXorString(""));
					hidden |= names[i].endsWith(StringDecryptor.decryptXorString(""));
					hidden |= names[i].endsWith(StringDecryptor.decryptXorString(""));
				}
				inhibited = hidden;
			}
			if (!inhibited && names[i].endsWith(StringDecryptor.decryptXorString(""))) {
				if (FileDialogs.isNativeMode()) {
					if (listingDisabled) {
						inhibited = true;
					}
					else {
						String linkPath = null;
						linkPath = root + FileDialogs.separator + names[i];
						File file = new File(linkPath);
						String src = WindowsShell.resolveShortcut(file);
						if (!isIgnoredType(src)) {
							inhibited = true;
						}
					}
				}
			}
			if (!inhibited) {
				int kind = classify(root.getPath() + FileDialogs.separator + names[i], true);
				if (kind == FileSystemProvider.ROOT_KIND || kind == FileSystemProvider.BLOCKED_KIND) {
					restricted = true;
					if (strictMode) {
						inhibited = true;
					}
				}
			}
			if (!inhibited) {
				if (children[i].isFile()) {
					names[i] = PathUtil.cleanFileName(names[i]);
				}
				if (previous != null) {
					if (isParentPath(previous, names[i])) {
						if (previous.length() > names[i].length()) {
							filtered[filteredCount - 1] = names[i];
						}
					}
					else {
						previous = names[i];
						filtered[filteredCount] = names[i];
						filteredCount++;
					}
				}
				else {
					previous = names[i];
					filtered[filteredCount] = names[i];
					filteredCount++;
				}
			}
		}
		String[] result = new String[filteredCount];
		for (int i = 0; i < filteredCount; i++) {
			result[i] = filtered[i];
		}
		putRestrictedFlag(root.getPath(), restricted);
		return result;
	}

	/**
	* Drops the cached listing of the given folder.
	*/
	public static void forgetListing(File dir) {
		listingCache.remove(dir.toString());
		listingTimes.remove(dir.toString());
	}

	/**
	* Records whether the listing of the path contained restricted entries.
	*/
	private static void putRestrictedFlag(String path, boolean val) {
		restrictedFlags.put(path, new Boolean(val));
	}

	/**
	* Adds the given value to the list of ignored paths.
	*/
	private static boolean addIgnoredPath(String value) {
		for (int i = 0; i < ignoredPaths.length; i++) {
			if (ignoredPaths[i].equals(value)) {
				return false;
			}
		}
		ignoredPaths = appendToArray(ignoredPaths, value);
		return true;
	}

	/**
	* Records whether the parent of the path is restricted.
	*/
	private static void putLockedFlag(String value, boolean val) {
		lockedFlags.put(value, new Boolean(val));
	}

	/**
	* Tells whether either restriction flag is set for the path.
	*/
	public static boolean isFlagged(String path) {
		Boolean lockedValue = (Boolean)lockedFlags.get(path);
		Boolean restrictedValue = (Boolean)restrictedFlags.get(path);
		boolean locked = false;
		boolean restricted = false;
		if (lockedValue != null) {
			locked = lockedValue;
		}
		if (restrictedValue != null) {
			restricted = restrictedValue;
		}
		if (!locked && !restricted) {
			return false;
		}
		return true;
	}

	/**
	* Returns the attribute holding the path of the file found for the
	* given value, or of the default location.
	*/
	private static TaggedValue createNameAttribute(String val) {
		String base = Launcher.getRootDir() + StringDecryptor.decryptXorString("");
		File doc = FileLocator.findFileByName(val);
		if (doc != null) {
			base = doc.getAbsolutePath();
		}
		return new TaggedValue(12, base);
	}

	@Override
	public boolean isLocal() {
		return false;
	}

	public boolean isRemote() {
		return false;
	}

	/**
	* Returns true if any file is found for the given file.
	*/
	public static boolean hasChildFiles(File parent) {
		return hasChildren(parent.getAbsolutePath());
	}

	/**
	* Opens the given path, or the default path if no locator is made for it.
	*/
	@Override
	public ThoughtNode openPath(String path) throws Exception {
		ThoughtNode result = createLocalResult(path);
		if (result.right == null) {
			return openRoot();
		}
		result.key = result.right;
		basePath = path;
		return result;
	}

	/**
	* Lists the files of the folder that holds the given path.
	*/
	public static File[] listChildFiles(String path, boolean files, boolean directories, boolean cached) {
		int ind = path.lastIndexOf(FileDialogs.separator);
		if (ind != -1) {
			if (ind == 2) {
				ind++;
			}
			String parent = path.substring(0, ind);
			File dir = new File(parent);
			if (!dir.isDirectory()) {
				return null;
			}
			return listFilesCached(dir, null, files);
		}
		return null;
	}

	/**
	* Creates a result for the given path; its locator stays null if that fails.
	*/
	private ThoughtNode createLocalResult(String path) {
		ThoughtNode result = new ThoughtNode();
		File file = null;
		Node2 value = null;
		try {
			file = new File(path);
			if (file != null) {
				value = toLocator(file.getAbsolutePath());
			}
		}
		catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString("") + path + 
			StringDecryptor.decryptXorString("") + ex.getMessage());
		}
		finally {
			result.right = value;
			if (file != null) {
				result.text = file.getName();
			}
		}
		return result;
	}

	/**
	* Creates a thought for the parent folder of the given folder, or
	* returns null for roots and, in strict mode, restricted parents.
	*/
	private Thought nodeForParent(File root) {
		File parent = root.getParentFile();
		if (parent == null) {
			return null;
		}
		String parentPath = parent.getPath();
		if (parentPath.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return null;
		}
		if (parentPath.equalsIgnoreCase(StringDecryptor.decryptXorString(""))) {
			return null;
		}
		if (parentPath.startsWith(StringDecryptor.decryptXorString("")) && parentPath.substring(2).indexOf(StringDecryptor.decryptXorString("")) == -1) {
			return null;
		}
		int kind = classify(parentPath, true);
		if (kind == FileSystemProvider.ROOT_KIND || kind == FileSystemProvider.BLOCKED_KIND) {
			putLockedFlag(root.getPath(), true);
			if (strictMode) {
				return null;
			}
		}
		Thought temp = null;
		String title = null;
		if (parent != null) {
			title = PathUtil.titleOf(parentPath);
			if (title.length() < 1) {
				try {
					title = parent.getAbsolutePath();
				}
				catch (Exception ex) {
					log.error(StringDecryptor.decryptXorString("") + parent);
					title = parent.getPath();
				}
			}
			String location = root.getPath();
			try {
				parentPath = parent.getAbsolutePath();
			}
			catch (Exception ex) {
				log.error(StringDecryptor.decryptXorString("") + root);
			}
			try {
				location = root.getAbsolutePath();
			}
			catch (Exception ex) {
				log.error(StringDecryptor.decryptXorString("") + root, ex);
			}
			temp = createNode(toLocator(parentPath), title);
		}
		putLockedFlag(root.getPath(), false);
		return temp;
	}

	/**
	* Deletes the files of the given thought, asking first if a parent
	* component is given.
	*/
	public static boolean deleteWithConfirm(Thought key, Component parent) {
		FileStats stats = new FileStats();
		Vector files = new Vector(100, 100);
		try {
			scanResource(key, files, stats, null, null);
		}
		catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString("") + key, ex);
			return false;
		}
		Messages resources = Messages.getInstance();
		if (parent != null) {
			Object[] options = {resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")), resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""))};
			DecimalFormat formatter = new DecimalFormat(resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			String size = formatter.format(stats.bytes / 1024.0d) + StringDecryptor.decryptXorString("") + 
			resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			String msg = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			msg = resources.replaceText(msg, StringDecryptor.decryptXorString(""), key.getTitle());
			msg = resources.replaceText(msg, StringDecryptor.decryptXorString(""), size);
			msg = resources.replaceText(msg, StringDecryptor.decryptXorString(""), formatter.format(stats.count));
			msg = resources.replaceText(msg, StringDecryptor.decryptXorString(""), formatter.format(stats.retries));
			msg = resources.replaceText(msg, StringDecryptor.decryptXorString(""), formatter.format(stats.failures));
			options[0] = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
			int val = Launcher.askOption(msg, Launcher.getTitleWithLicense(), -1, 2, options, options[0]);
			if (val == 1) {
				return false;
			}
		}
		log.info(StringDecryptor.decryptXorString("") + key);
		try {
			Vector entries = listResources(key, true, true);
			for (int i = 0; i < entries.size(); i++) {
				File file = (File)entries.elementAt(i);
				if (file.isDirectory()) {
					org.apache.commons.io.FileUtils.forceDelete(file);
				}
				else {
					file.delete();
				}
			}
			return true;
		}
		catch (Exception ex) {
			log.error(StringDecryptor.decryptXorString("") + key, ex);
			String msg = null;
			if (parent != null) {
				msg = resources.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				if (ex.getMessage() != null) {
					msg += StringDecryptor.decryptXorString("") + ex.getMessage();
				}
				Launcher.getMainFrame().showMessage(msg, true);
			}
			return false;
		}
	}

	/**
	* Renames the folder and files of the given thought to its title.
	*/
	public static boolean renameResource(Thought temp) {
		Messages r = Messages.getInstance();
		String key = resolveLocator((NodeSet)temp.getKey()).toString();
		if (key.equalsIgnoreCase(Launcher.getRootPath())) {
			Launcher.getMainFrame().showLink(r.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return false;
		}
		File oldFile = new File(key);
		boolean dir = oldFile.isDirectory();
		File[] files = listFiles(temp, false, true, true);
		File parent = oldFile.getParentFile();
		if (parent == null) {
			Launcher.getMainFrame().showLink(r.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			return false;
		}
		String newName = null;
		String nuKey = null;
		try {
			newName = PathUtil.toFileName(temp.getTitle());
			newName = truncateName(newName);
			nuKey = parent.getAbsolutePath() + 
			FileDialogs.separator + newName;
			if (nuKey.length() > MAX_PATH_LENGTH) {
				String msg = r.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				msg = r.replaceText(msg, StringDecryptor.decryptXorString(""), Integer.toString(MAX_PATH_LENGTH));
				Launcher.getMainFrame().showLink(msg);
				return false;
			}
			if (!newName.equals(temp.getTitle())) {
				String msg = r.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				msg = r.replaceText(msg, StringDecryptor.decryptXorString(""), Integer.toString(MAX_NAME_LENGTH));
				msg = r.replaceText(msg, StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString(""));
				Launcher.getMainFrame().showLink(msg);
				return false;
			}
		}
		catch (Exception ex) {
			Launcher.getMainFrame().showLink(r.getStringWithoutMnemonic(StringDecryptor.decryptXorString("")));
			log.error(StringDecryptor.decryptXorString(""), ex);
			return false;
		}
		nuKey = PathUtil.normalize(nuKey);
		boolean val = true;
		boolean bool = true;
		if (dir) {
			bool = FileUtils.moveDirectory(key, nuKey);
			val &= bool;
			if (!bool) {
				String msg = r.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
				msg = r.replaceText(msg, StringDecryptor.decryptXorString(""), key);
				Launcher.getMainFrame().showLink(msg);
			}
		}
		if (bool && files.length > 0) {
			File[] copy = new File[files.length];
			for (int v = 0; v < files.length; v++) {
				copy[v] = files[v];
				boolean success = false;
				String name;
				name = relativeSuffix(key, files[v].getName());
				File val2 = new File(nuKey + name);
				success = FileUtil.relocate(files[v], val2);
				val &= success;
				if (!success) {
					String msg = r.getStringWithoutMnemonic(StringDecryptor.decryptXorString(""));
					msg = r.replaceText(msg, StringDecryptor.decryptXorString(""), nuKey + name);
					Launcher.getMainFrame().showLink(msg);
					for (int u = 0; u < v; u++) {
						FileUtil.relocate(files[v], copy[v]);
					}
					if (dir) {
						FileUtils.moveDirectory(nuKey, key);
					}
					return val;
				}
			}
		}
		return val;
	}

	/**
	* Adds the path to the list of the given kind.
	*/
	public static void addPathToList(String path, int kind) {
		switch (kind) {
			case FileSystemProvider.TRUSTED_KIND:
				addTrustedPath(path);
				break;
			case FileSystemProvider.BLOCKED_KIND:
				addBlockedPath(path);
				break;
			case FileSystemProvider.SHARED_KIND:
				addSharedPath(path);
				break;
			case FileSystemProvider.ROOT_KIND:
				addRootPath(path);
				break;
			default:
				break;
		}
	}

	/**
	* Adds the path to the list whose label matches the given one.
	*/
	public static void applyToList(String labelVal, String path) {
		int kind = TRUSTED_KIND;
		while (kind <= ROOT_KIND && 
		!labelVal.equals(labelFor(kind))) {
			kind++;
		}
		if (kind > ROOT_KIND) {
			return;
		}
		switch (kind) {
			case TRUSTED_KIND:
				addTrustedPath(path);
				break;
			case BLOCKED_KIND:
				addBlockedPath(path);
				break;
			case SHARED_KIND:
				addSharedPath(path);
				break;
			case ROOT_KIND:
				addRootPath(path);
				break;
			case OTHER_KIND:
				addIgnoredPath(path);
				break;
			default:
				break;
		}
	}

	/**
	* Creates a file system provider for the given session and the
	* path returned by {@link Launcher#getFileArg()}.
	*/
	public FileSystemProvider(DbSession context) {
		initialize(context, Launcher.getFileArg());
	}

	/**
	* Adds up the folders, files and bytes of the given thought and shows
	* the totals in the given fields.
	*/
	public static synchronized void scanResource(Thought temp, Vector files, FileStats stats, JTextField sizeField, JTextField countField) throws IOException, 
	InterruptedException {
		File[] top = listFiles(temp, false, true, true);
		long size = 0;
		for (int i = 0; i < top.length; i++) {
			size += top[i].length();
		}
		stats.bytes = size;
		stats.retries += top.length;
		File root = new File(canonicalPathOf(temp));
		scanDirectory(root, files, stats, sizeField, countField);
	}

	/**
	* Adds the passed path to the list of shared folders.
	*/
	public static boolean addSharedPath(String file) {
		int kind = classify(file, true);
		if (kind == SHARED_KIND) {
			return false;
		}
		sharedPaths = appendToArray(sharedPaths, file);
		removeRootPath(file);
		removeBlockedPath(file);
		removeTrustedPath(file);
		return true;
	}

	/**
	* Lists the files of the folder that holds the path of the thought.
	*/
	public static File[] listFiles(Thought temp, boolean files, boolean directories, boolean cached) {
		String path = pathOf(temp.getKey());
		return listChildFiles(path, files, directories, cached);
	}

	@Override
	public void reload() throws Exception {

	}
}
