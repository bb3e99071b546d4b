/*
 * Shows the folders and files on disk as a graph of thoughts, where each thought's id is a
 * CompositeId made from a path by PathIdConverter. loadThoughtGraph builds a Generation breadth
 * first from three sources. It adds children from the folder listing, with file extensions
 * stripped and name variants merged. It adds the parent folder, and it adds Windows shortcut
 * targets as jumps, remembering them in shortcutLinks so the target can link back. Static show and
 * filter path lists, shared by every instance, decide what is hidden, and getPathState resolves a
 * path by walking up its ancestors. Renaming, creating and deleting act directly on a thought's
 * folder and the same-named files beside it. The static initialized flag must be set before
 * construction and loading, or the resource bundle, root paths, filtering and icons are skipped.
 */
package com.evnorex.personal.model.file;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.data.ThoughtData;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.NamedId;
import com.evnorex.bfc.id.PathIdConverter;
import com.evnorex.bfc.store.ThoughtStore;
import com.evnorex.bfc.ui.thought.ThoughtIcons;
import com.evnorex.ids.PathUtil;
import com.evnorex.store.phoenix.PhoenixBrainStore;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.file.FileOps;
import com.evnorex.personal.model.phoenix.NameEncoder;
import com.evnorex.personal.model.phoenix.PhoenixAPI;
import com.evnorex.personal.os.OperatingSystem;
import com.evnorex.personal.os.windows.WindowsOSHelper;
import com.evnorex.personal.view.MainFrame;
import com.evnorex.personal.view.UiTextKeys;

import java.awt.Component;
import java.io.File;
import java.io.FileFilter;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.apache.commons.io.FileUtils;

/**
 * Most state is static, so every instance shares the path lists, the listing cache, the shortcut
 * map and the filtered-connection maps. Each instance keeps only its own root path, read-only
 * flag, icon table, file helper and brain store.
 */
public class FileStore implements ThoughtStore {
    /**
     * Shown in the refusal message when a name had to be shortened; truncateName cuts at 64
     * characters, which is the same value.
     */
    public final static int MAX_NAME_LENGTH = 64;
    /**
     * renameThoughtFolder and createThought refuse any target path longer than this, measured
     * after the name has been legalized and truncated.
     */
    public final static int MAX_PATH_LENGTH = 228;
    /**
     * Replaced by a new NamedId each time an instance is initialized; checkStoreId compares
     * against it by string form.
     */
    private static ThoughtId storeId;
    /**
     * Starts as true in initialize and is changed only through setReadOnly.
     */
    private boolean readOnly;
    /**
     * Starts as the constructor's path, is replaced by loadThought with each successfully loaded
     * path, and is reported by loadSet as the set's location.
     */
    private String rootPath;
    /**
     * Selects the rule set in filterFileNames: when false, a child is skipped if the file reports
     * itself hidden; when true, the name-pattern rules are used instead.
     */
    private static boolean windowsFilters = false;
    private ThoughtIcons thoughtIcons;
    private FileOps fileHelper;
    /**
     * When non-null, traverseLinks asks it which thoughts sit at a folder's path, and adds the
     * folder's parent only when it returns none.
     */
    private PhoenixBrainStore thoughtSource;
    /**
     * Loaded from the bundle named fileconnector only when initialized is already true at
     * construction; imageLocation is the prefix for every icon path that setThoughtIcon builds.
     */
    private static ResourceBundle resourceBundle = null;
    private static String imageLocation = null;
    /**
     * Static, so it is shared by every instance. Set to true by each ContentAdapter constructor
     * (the file connector's web content side).
     */
    public static boolean initialized = false;

    public static final String STORE_TYPE = "Store";
    /**
     * Name of the CompositeId field that getPkFieldId reads to get a thought's folder path.
     */
    public static final String PK_FIELD = "PKField";

    /**
     * Path states returned by getPathState. Values 1 to 4 name the four show and filter lists, 5
     * names the parentless list, and 0 means no list matched the path or any of its ancestors.
     * setPathByTypeName depends on getTypeName covering exactly 1 to 5.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SHOW_SINGLE = 1;
    public static final int TYPE_FILTER_SINGLE = 2;
    public static final int TYPE_SHOW_ALL = 3;
    public static final int TYPE_FILTER_ALL = 4;
    public static final int TYPE_PARENTLESS = 5;

    /**
     * When true, filtered children and filtered parents are left out of listings. loadThoughtGraph
     * flips it in its uninitialized two-level case.
     */
    private static boolean skipFiltered = true;
    /**
     * When true, .lnk files are dropped from the children and findShortcuts returns nothing, so no
     * jumps appear.
     */
    private static boolean ignoreShortcuts = false;

    /**
     * Each list is replaced as a whole array on every change. Entries are compared after
     * PathUtil.normalizePath and without regard to case, except in addParentless.
     */
    static String[] filterAllPaths;
    static String[] filterSinglePaths;
    static String[] showAllPaths;
    static String[] showSinglePaths;
    static String[] parentlessPaths;

    /**
     * Maps a shortcut target's path to a Vector of the jump links found pointing to it.
     * findShortcuts fills it, collectLinkedIds reads it when the target folder is expanded, and
     * confirmDeleteShortcut drops an entry.
     */
    private static Hashtable shortcutLinks = new Hashtable();

    static {
        // Starting every list empty means lookups never meet a null array before initRootPaths,
        // initDefaultPaths or setPathByTypeName fill them.
        filterAllPaths = new String[0];
        filterSinglePaths = new String[0];

        showAllPaths = new String[0];
        showSinglePaths = new String[0];
        parentlessPaths = new String[0];
    }

    /**
     * Copies into an array one slot longer, with no duplicate check of its own; the add methods
     * check first through getPathState. For example ["A"] plus "B" gives ["A","B"].
     */
    private static String[] appendPath(String[] array, String str) {
        String[] newArray = new String[array.length + 1];

        for (int i = 0; i < array.length; i++) {
            newArray[i] = array[i];
        }

        newArray[array.length] = str;

        return newArray;
    }

    /**
     * Returns a copy without the entry that matches str, comparing both sides after normalizing
     * and ignoring case; the copy is sized one smaller. Example: ["A","B","C"] with "b" copies A
     * to slot 0, matches B and sets offset to 1, then copies C to slot 1, giving ["A","C"]. When
     * nothing matches, the original array itself is returned.
     */
    private static String[] removePath(String[] array, String str) {
        if (array.length == 0) {
            return array;
        }

        str = PathUtil.normalizePath(str);

        String[] newArray = new String[array.length - 1];
        boolean found = false;
        int offset = 0;

        for (int i = 0; i < array.length; i++) {
            String curStr = PathUtil.normalizePath(array[i]);

            if (!curStr.equalsIgnoreCase(str)) {
                // Reaching the last entry with no match yet shows the path is absent, so the
                // untouched array is returned without needing a second pass.
                if ((i == (array.length - 1)) && !found) {
                    return array;
                }

                newArray[i - offset] = array[i];
            } else {
                found = true;
                offset = 1;
            }
        }

        return newArray;
    }

    /**
     * Add or move a path to the showAllPaths list.
     *
     * @param  path
     */
    public static boolean addShowAll(String path) {
        // The test uses the resolved state, which includes inheritance from ancestors, so a path
        // lying under a show-all folder returns false and is not added. Otherwise the path is
        // appended here and then removed from the other three lists, which moves it.
        if (getPathState(path, true) == TYPE_SHOW_ALL) {
            return false;
        }

        showAllPaths = appendPath(showAllPaths, path);
        removeFilterAll(path);
        removeFilterSingle(path);
        removeShowSingle(path);

        return true;
    }

    /**
     * Unlike the four show and filter lists, duplicates here are found by exact, case-sensitive
     * equality with no normalizing, and nothing is removed from the other lists.
     */
    private static boolean addParentless(String path) {
        for (int i = 0; i < parentlessPaths.length; i++) {
            if (parentlessPaths[i].equals(path)) {
                return false;
            }
        }

        parentlessPaths = appendPath(parentlessPaths, path);

        return true;
    }

    /**
     * Add or move a path to the showSinglePaths list.
     *
     * @param  path
     */
    public static boolean addShowSingle(String path) {
        // Show-single is matched only on the path itself and never inherited, so this returns
        // false only when the path is listed as show-single directly.
        if (getPathState(path, true) == TYPE_SHOW_SINGLE) {
            return false;
        }

        showSinglePaths = appendPath(showSinglePaths, path);
        removeFilterAll(path);
        removeFilterSingle(path);
        removeShowAll(path);

        return true;
    }

    /**
     * Add or move a path to the filterAllPaths list.
     *
     * @param  path
     */
    public static boolean addFilterAll(String path) {
        // A path under a filter-all ancestor already resolves to TYPE_FILTER_ALL, so in that case
        // false is returned and nothing is added.
        if (getPathState(path, true) == TYPE_FILTER_ALL) {
            return false;
        }

        filterAllPaths = appendPath(filterAllPaths, path);
        removeShowAll(path);
        removeShowSingle(path);
        removeFilterSingle(path);

        return true;
    }

    /**
     * Add or move a path to the filterSinglePaths list.
     *
     * @param  path
     */
    public static boolean addFilterSingle(String path) {
        // Like addShowSingle, this single-level state is matched only on the exact path, so the
        // early return happens only for a direct entry.
        if (getPathState(path, true) == TYPE_FILTER_SINGLE) {
            return false;
        }

        filterSinglePaths = appendPath(filterSinglePaths, path);
        removeShowAll(path);
        removeShowSingle(path);
        removeFilterAll(path);

        return true;
    }

    /**
     * @param  path
     */
    public static void removeShowAll(String path) {
        // When the path is not listed, removePath returns the same array, so this changes nothing;
        // the three other remove methods behave alike on their own lists.
        showAllPaths = removePath(showAllPaths, path);
    }

    /**
     * @param  path
     */
    public static void removeShowSingle(String path) {
        showSinglePaths = removePath(showSinglePaths, path);
    }

    /**
     * @param  path
     */
    public static void removeFilterAll(String path) {
        filterAllPaths = removePath(filterAllPaths, path);
    }

    /**
     * @param  path
     */
    public static void removeFilterSingle(String path) {
        filterSinglePaths = removePath(filterSinglePaths, path);
    }

    private static String[] listLocalDrives() {
        // Keeps the absolute paths of roots that the Windows helper reports as local. On any other
        // system the isWindows test fails for each root, so the result is empty. A scratch array
        // as long as the roots is trimmed to numLocal at the end.
        File[] roots = File.listRoots();
        String[] drives = new String[roots.length];
        int numLocal = 0;

        for (int i = 0; i < roots.length; i++) {
            if (OperatingSystem.isWindows() && WindowsOSHelper.isLocalDrive(roots[i])) {
                drives[numLocal] = roots[i].getAbsolutePath();
                numLocal++;
            }
        }

        String[] ret = new String[numLocal];

        for (int i = 0; i < numLocal; i++) {
            ret[i] = drives[i];
        }

        return ret;
    }

    public FileStore(PhoenixBrainStore rootDir) {
        // Uses the application's start thought as the root path.
        initialize(rootDir, App.getStartThought());
    }

    public FileStore(PhoenixBrainStore rootDir, String rootPath) {
        initialize(rootDir, rootPath);
    }

    /**
     * Sets this instance's fields and overwrites the shared storeId. The bundle, the image
     * location and the root paths load only if initialized is already true. When they do,
     * initRootPaths replaces the filter-all list with the local drives and the show-all list with
     * this root path alone.
     */
    private void initialize(PhoenixBrainStore rootDir, String rootPath) {
        this.thoughtSource = rootDir;
        this.rootPath = rootPath;
        storeId = new NamedId("FileBrainStore");
        readOnly = true;
        thoughtIcons = new ThoughtIcons();
        fileHelper = new FileOps();

        if (initialized) {
            resourceBundle = ResourceBundle.getBundle("fileconnector");
            imageLocation = resourceBundle.getString("image-location");

            initRootPaths(rootPath);
        }
    }

    public String getRootPath() {
        return rootPath;
    }

    public ThoughtData loadThought(String startingThought) throws Exception {
        // buildStartData gives a null id only when making the File or the id threw, for example on
        // a null path; the method then falls back to the start thought. On success the active
        // thought is the loaded thought, and rootPath becomes this path.
        ThoughtData data = buildStartData(startingThought);

        if (data.thoughtId == null) {
            return loadStartThought();
        } else {
            data.activeThoughtId = data.thoughtId;
            rootPath = startingThought;

            return data;
        }
    }

    public ThoughtData loadStartThought() throws Exception {
        // Loads whatever path the application reports as its start thought.
        String path = App.getStartThought();

        return loadThought(path);
    }

    /**
     * Loads a generation. Note that the abstract id is really a path name.
     */
    public Generation loadThoughtGraph(ThoughtId id, int numberOfLevels, boolean loadChildren, boolean loadParents, boolean loadJumpLinks) throws Exception {
        // The generation is returned empty when the id is filtered (checked only once initialized)
        // or when nothing exists at or beside the path.
        Generation gen = new Generation();

        if (initialized && isFiltered(id)) {
            return gen;
        }

        Vector nextIDs = new Vector();
        nextIDs.add(id);

        String path = idToPath(id);

        // pathHasFiles is true when the path itself exists or its parent folder lists any entry at
        // all.
        if (!pathHasFiles(path)) {
            return gen;
        }

        String name = PathUtil.getDisplayName(path);
        // The requested thought goes in at generation 0, before any links are traversed.
        Thought thought = createVirtualThought(id, name);
        gen.addThought(thought, 0);

        // traverse the links for the nextIDs list
        Vector completedIDs = new Vector();

        System.currentTimeMillis();

        // In the uninitialized two-level case the id's filtered state is compared with
        // skipFiltered. If they disagree, the flag is flipped, the sibling view refreshed, and a
        // generation holding only the centre thought returned. Example: a filtered id with
        // skipFiltered true sets it to false and refreshes, and that refresh can then show
        // filtered entries.
        if ((numberOfLevels == 2) && !initialized) {
            if (isFiltered(id)) {
                if (getSkipFiltered()) {
                    setSkipFiltered(false);
                    App.getMainWindow().refreshSiblingView();

                    return gen;
                }
            } else {
                if (!getSkipFiltered()) {
                    setSkipFiltered(true);
                    App.getMainWindow().refreshSiblingView();

                    return gen;
                }
            }
        }

        // Fills generation levels 1, 2 and 3 with children, parents and jumps, the same numbers
        // used as the link relation bytes.
        traverseLinks(nextIDs, completedIDs, gen, numberOfLevels, loadChildren, loadParents, loadJumpLinks);

        // Icons are set only once initialized, for the centre thought and then for each thought on
        // levels 1 to 3.
        if (initialized) {
            setThoughtIcon(thought);

            Enumeration e1 = gen.getThoughts(1);
            setIcons(e1);
            e1 = gen.getThoughts(2);
            setIcons(e1);
            e1 = gen.getThoughts(3);
            setIcons(e1);
        }

        return gen;
    }

    private void setIcons(Enumeration e1) {
        // Sets the icon and hint of each thought the enumeration yields.
        while (e1.hasMoreElements()) {
            Thought thought = (Thought) e1.nextElement();

            setThoughtIcon(thought);
        }
    }

    /**
     * listThoughtFiles returns every entry of the folder holding the thought, read through the
     * cache. With no entries, the icon is folder.gif and the hint is empty. With one entry, the
     * icon path and the hint come from that entry's name. With more, the hint is the localized
     * multiple-attachments text and the icon is empty.
     */
    private void setThoughtIcon(Thought thought) {
        File[] files = listThoughtFiles(thought, true, false, false);

        String hint = "";
        String iconImage = imageLocation + "folder.gif";

        if ((files == null) || (files.length == 0)) {
            thoughtIcons.setHint(thought, hint);
            thoughtIcons.setIcon(thought, iconImage);

            return;
        }

        if (files.length == 1) {
            iconImage = imageLocation + files[0].getName();
            hint = files[0].getName();
        } else {
            UiTextKeys languageManager = UiTextKeys.getInstance();
            hint = languageManager.getLabel( "CONNECTOR_FILE_THOUGHT_HAS_MULTIPLE_ATTACHMENTS_TEXT" );
            iconImage = "";
        }

        thoughtIcons.setHint(thought, hint);
        thoughtIcons.setIcon(thought, iconImage);
    }

    /**
     * @param  nextIDs
     * @param  completedIDs
     * @param  gen
     * @param  numGens
     */
    private void traverseLinks(Vector nextIDs, Vector completedIDs, Generation gen, int numGens, boolean linkChildren, boolean linkParents, boolean linkJumps) {

        // move through list and add links
        // we'll store the children of the current generation in this
        // vector
        Vector connectedIDs = new Vector();

        // loop through the current generation
        for (int i = 0; i < nextIDs.size(); i++) {
            // Breadth first: each pass takes one generation of ids and collects every id connected
            // to them by children, parent, jumps and recorded shortcut links. Ids not in this pass
            // and not already completed carry forward, and the method recurses with numGens one
            // lower until it reaches zero. Only the first pass uses the caller's link flags;
            // deeper passes always follow all three kinds. Example: numGens 2 expands the centre,
            // then its neighbours, then stops.
            ThoughtId id = (ThoughtId) nextIDs.elementAt(i);

            File curDir = new File(idToPath(id));

            // get all children
            if (linkChildren) {
                connectedIDs.addAll(addChildLinks(id, gen, curDir));
            }

            if (linkParents && (thoughtSource != null)) {
                App.getMainWindow();

                boolean showForgotten = MainFrame.userSettings.showForgotten;
                // The parent folder is linked only when the brain store holds no thought at this
                // folder's absolute path.
                Vector ids = thoughtSource.getThoughtsAtPath(curDir.getAbsolutePath(), false);

                if (ids.size() == 0) {
                    connectedIDs.addAll(addParentLink(id, gen, curDir));
                }
            }

            if (linkJumps) {
                connectedIDs.addAll(addJumpLinks(id, gen, curDir));
            }

            // Adds the links recorded in shortcutLinks under this path, so a folder that is a
            // shortcut's target shows the folder holding that shortcut as a jump.
            connectedIDs.addAll(collectLinkedIds(idToPath(id), gen, linkChildren, linkParents, linkJumps));
        }

        // loop through each link and add the IDs from the
        // child thoughts that are not in the currentIDs
        // list
        Vector nextNextIDs = new Vector();

        for (int i = 0; i < connectedIDs.size(); i++) {
            ThoughtId id = (ThoughtId) connectedIDs.elementAt(i);

            // Ids already handled in this pass or an earlier one are not queued again, which stops
            // the walk from bouncing between a folder and its parent.
            if (!nextIDs.contains(id) && !completedIDs.contains(id)) {
                nextNextIDs.add(id);
            }
        }

        // completedIDs is shared by every level of the recursion, so no id is expanded twice
        // within one load.
        completedIDs.addAll(nextIDs);

        // then recurse
        numGens--;

        if (numGens == 0) {
            return;
        } else {
            traverseLinks(nextNextIDs, completedIDs, gen, numGens, true, true, true);
        }
    }

    /**
     * Gets the readOnly attribute of this store.
     *
     * @return    The readOnly value
     */
    public boolean getReadOnly() {
        return readOnly;
    }

    /**
     * Sets the readOnly attribute of this store.
     *
     * @param  readOnly  The new readOnly value
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public void checkStoreId(ThoughtId id) throws Exception {
        // The id is fixed to the NamedId built in initialize; any other id, compared by string
        // form, is rejected.
        if (!(id.toString()).equals((storeId).toString())) {
            throw new Exception("This store ID is fixed.");
        }
    }

    /**
     * Gets the storeId attribute of this store.
     *
     * @return    The storeId value
     */
    public ThoughtId getStoreId() {
        return storeId;
    }

    public void close() throws Exception {
    }

    /**
     * Renames the folder and the files of a thought to the name the supplied Thought now has.
     *
     * @param  thought  the thought carrying its new name
     * @return          true if the rename succeeded
     */
    public static boolean renameThoughtFolder(Thought thought) {
        // Renames the thought's folder to the thought's current name, then renames each file
        // beside it named after the old name, using the suffix after it. Every refusal is reported through a
        // corner message and returns false.
        UiTextKeys languageManager = UiTextKeys.getInstance();

        // The thought's id must be a CompositeId; the string of its PK_FIELD field is the folder
        // path to rename.
        ThoughtId id = getPkFieldId((CompositeId) thought.getId());
        String path = (id).toString();

        // The user home folder is never renamed here; the user is told to change it in the
        // preferences instead.
        if (path.equalsIgnoreCase(App.getUserHome())) {
            App.getMainWindow()
                    .showCornerMessage(languageManager.getLabel( "CONNECTOR_FILE_CHANGE_THOUGHT_NAME_IN_PREFERENCES_TEXT" ));

            return false;
        }

        File dir = new File(path);
        boolean folderExists = dir.isDirectory();

        // Entries of the parent folder are kept if their name is a variant of the folder name, or
        // if they are files named exactly like it. Example: for folder "Plans", "plans.doc" is
        // kept but "Plans2.doc" is not. The folder itself fails both tests, because it is renamed
        // separately.
        File[] listed = listThoughtFiles(thought, false, true, true);
        Vector ownFiles = new Vector();

        for (int i = 0; (listed != null) && (i < listed.length); i++) {
            if (isNameVariant(dir.getName(), listed[i].getName()) || (listed[i].isFile() && listed[i].getName().equalsIgnoreCase(dir.getName()))) {
                ownFiles.add(listed[i]);
            }
        }

        File[] files = (File[]) ownFiles.toArray(new File[0]);

        // dir now names the parent folder, which is null for a root path, and such a path cannot
        // be renamed.
        dir = dir.getParentFile();

        if (dir == null) {
            App.getMainWindow().showCornerMessage(languageManager.getLabel( "CONNECTOR_FILE_THOUGHT_CANNOT_BE_RENAMED_TEXT" ));

            return false;
        }

        String targetPath = null;

        try {
            // The new name is legalized and cut to 64 characters. If that changed it at all, the
            // rename is refused rather than silently altered, so the thought must already carry a
            // legal, short enough name. Example: "a:b" becomes a different legal name and is
            // refused. The path length check runs first.
            String name = PathUtil.makeLegalName(thought.getName());
            name = truncateName(name);

            targetPath = dir.getAbsolutePath() + OperatingSystem.fileSeparator + name;

            if (targetPath.length() > MAX_PATH_LENGTH) {
                String message = languageManager.getLabel( "CONNECTOR_FILE_PATH_THOUGHT_CONFLICT_TEXT" );
                message = languageManager.replaceText(message, "MAX_PATH_LENGTH", Integer.toString(MAX_PATH_LENGTH));

                App.getMainWindow().showCornerMessage(message);

                return false;
            }

            if (!name.equals(thought.getName())) {
                String message = languageManager.getLabel( "CONNECTOR_FILE_NAME_THOUGHT_CONFLICT_TEXT" );
                message = languageManager.replaceText(message, "MAX_NAME_LENGTH", Integer.toString(MAX_NAME_LENGTH));
                message = languageManager.replaceText(message, "ILLEGAL_CHARACTERS", "/\\:*?<>|\"");

                App.getMainWindow().showCornerMessage(message);

                return false;
            }
        } catch (Exception ex) {
            App.getMainWindow().showCornerMessage(languageManager.getLabel( "CONNECTOR_FILE_THOUGHT_CANNOT_BE_RENAMED_TEXT" ));
            ex.printStackTrace();

            return false;
        }

        // The target is normalized before use, and the file renames below build on it.
        targetPath = PathUtil.normalizePath(targetPath);

        boolean success = true;

        // The folder is renamed first; if that fails, success is false, the file loop is skipped
        // and false is returned.
        if (folderExists) {
            success &= FileOps.renameFolder(path, targetPath);

            if (!success) {
                String message = languageManager.getLabel( "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FOLDER_COULD_NOT_BE_RENAMED_TEXT" );
                message = languageManager.replaceText(message, "FOLDER_PATH", path);

                App.getMainWindow().showCornerMessage(message);
            }
        }

        // Each file moves to targetPath plus the part of its name after the old folder name.
        // Example: with old path "...\Plans" and target "...\Budget", "Plans.doc" becomes
        // "...\Budget.doc". On the first failure the files already moved are moved back, the
        // folder is renamed back, and false is returned.
        if (success && (files.length > 0)) {
            File[] oldFiles = new File[files.length];

            for (int i = 0; i < files.length; i++) {
                oldFiles[i] = files[i];

                String extension = getNameSuffix(path, files[i].getName());

                File renamedFile = new File(targetPath + extension);
                success &= files[i].renameTo(renamedFile);

                if (!success) {
                    String message = languageManager.getLabel( "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_RENAMED_BECAUSE_FILE_COULD_NOT_BE_RENAMED_TEXT" );
                    message = languageManager.replaceText(message, "FILE_PATH", targetPath + extension);

                    App.getMainWindow().showCornerMessage(message);

                    for (int n = 0; n < i; n++) {
                        new File(targetPath + getNameSuffix(path, oldFiles[n].getName())).renameTo(oldFiles[n]);
                    }

                    if (folderExists) {
                        FileOps.renameFolder(targetPath, path);
                    }

                    return success;
                }
            }
        }

        return success;
    }

    /**
     * Cuts path to its last segment and returns what follows that many characters of fileName. The
     * caller matched the prefix without regard to case. Example: path "C:\a\Plans" with file
     * "Plans.doc" gives ".doc". If fileName is shorter than the segment, the substring throws, the
     * error is printed, and null is returned.
     */
    public static String getNameSuffix(String path, String fileName) {
        String thoughtName = null;

        try {
            int cut;

            cut = path.lastIndexOf(OperatingSystem.fileSeparator);

            if (cut != -1) {
                path = path.substring(cut + 1);
            }

            thoughtName = fileName.substring(path.length());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return thoughtName;
    }

    public void renameThought(Thought thought) throws Exception {
        // The success value from renameThoughtFolder is dropped; failures are reported only
        // through its corner messages.
        renameThoughtFolder(thought);
    }

    // ---- ThoughtStore: the store shows the folder tree below a path as its set of thoughts.

    /** The set that starts at the folder of the given path (the start thought when it is none). */
    public ThoughtSet loadSet(String name) throws Exception {
        // The set's id and start thought are both the loaded thought's id. The location is
        // rootPath, which loadThought has just updated to this path on success.
        ThoughtData data = loadThought(name);
        ThoughtSet set = new ThoughtSet();
        set.id = data.thoughtId;
        set.name = data.name;
        set.location = rootPath;
        set.startThought = data.thoughtId;
        set.activeThought = data.activeThoughtId;
        set.store = this;
        return set;
    }

    /** Nothing is written: the folders themselves are the set. */
    public void saveSet(ThoughtSet set) throws Exception {
    }

    public ThoughtSet findAnySet() throws Exception {
        // The start thought's folder always serves as the one available set.
        return loadSet(App.getStartThought());
    }

    public Generation fetch(ThoughtId id, int levels, boolean children, boolean parents, boolean jumps)
            throws Exception {
        // fetch and getGeneration both pass straight to loadThoughtGraph with the same arguments.
        return loadThoughtGraph(id, levels, children, parents, jumps);
    }

    public Generation getGeneration(ThoughtId id, int levels, boolean children, boolean parents, boolean jumps)
            throws Exception {
        return loadThoughtGraph(id, levels, children, parents, jumps);
    }

    /** A thought of the store is saved by giving its folder the thought's name. */
    public void saveThought(Thought thought) throws Exception {
        renameThought(thought);
    }

    public void saveLink(Link link) throws Exception {
        saveLink2(link);
    }

    public boolean isReadOnly() {
        return getReadOnly();
    }

    public void deleteThought(ThoughtId id) throws Exception {
    }

    /**
     * @param  id
     * @return
     */
    public static String idToPath(ThoughtId id) {
        // idToPath and pathToId are converted by PathIdConverter. The store uses them throughout
        // to move between ids and folder paths.
        return PathIdConverter.toPath(id);
    }

    /**
     * @param  thePath
     * @return
     */
    public static CompositeId pathToId(String thePath) {
        return PathIdConverter.toId(thePath);
    }

    private boolean isDirectChild(String locA, String locB) {
        // True only when locB lies exactly one level below locA, checked as a prefix, then a
        // separator, then a remainder with no further separator; the check is case-sensitive. A
        // trailing separator on locA is dropped first, so "C:\" and "C:\x" match. Example: "C:\a"
        // with "C:\a\b" is true, with "C:\a\b\c" is false, and with "C:\ab" is false.
        if (locA.endsWith(OperatingSystem.fileSeparator)) {
            locA = locA.substring(0, locA.length() - 1);
        }

        if ((locB.startsWith(locA)) && (locB.length() > (locA.length() + 1))) {
            String test = "" + locB.charAt(locA.length());

            if (test.equals(OperatingSystem.fileSeparator)) {
                String remainder = locB.substring(locA.length() + 1);

                if (remainder.indexOf(OperatingSystem.fileSeparator) == -1) {
                    return true;
                }
            }
        }

        return false;
    }

    public Link createLink(ThoughtId idA, ThoughtId idB, byte linkType) throws Exception {
        System.out.println("createLink " + idA + " " + idB);

        // A link is built only for a child relation (1) where B sits directly under A, or a parent
        // relation (2) where A sits directly under B. The link has two empty property maps and
        // nothing on disk changes. Every other case, jump type 3 included, returns null.
        String locA = idToPath(idA);
        String locB = idToPath(idB);

        if (((linkType == 1) && isDirectChild(locA, locB)) || ((linkType == 2) && isDirectChild(locB, locA))) {
            Link link = new Link(idA, idB, linkType);
            link.setProperty("iNT", new PropertyMap());
            link.setProperty("iNU", new PropertyMap());

            return link;
        } else if (linkType == 3) {
            return null;
        }

        return null;
    }

    /*
     * Check if one of the items is filtered but the other isn't.
     */
    private boolean unfilterLinked(ThoughtId idA, ThoughtId idB) {
        // When exactly one of the two ids resolves as filtered, that one is moved to the show-all
        // list and true is returned; when both match, nothing changes.
        boolean aFiltered = isFiltered(idA);
        boolean bFiltered = isFiltered(idB);

        if (aFiltered != bFiltered) {
            String toUnfilter = null;
            String locA = idToPath(idA);
            String locB = idToPath(idB);

            if (aFiltered) {
                toUnfilter = locA;
            } else {
                toUnfilter = locB;
            }

            addShowAll(toUnfilter);

            return true;
        }

        return false;
    }

    public void saveLink2(Link link) throws Exception {
        throw new UnsupportedOperationException("Method saveLink() not yet implemented.");
    }

    public void updateLink(Link link) {
    }

    private static void confirmDeleteShortcut(File file) {
        // Runs on the thread deleteLink starts and applies only on Windows. It asks a yes/no
        // question, and on yes it reads the shortcut's target, deletes the file, drops the
        // shortcutLinks entry under that raw target string and refreshes the sibling view. Any
        // exception is reported in a corner message.
        if (!OperatingSystem.isWindows()) {
            return;
        }

        UiTextKeys languageManager = UiTextKeys.getInstance();
        String messageTitle = languageManager.getLabel( "CONNECTOR_FILE_CONFIRM_DELETE_SHORTCUT_TEXT" );
        String messageBody = languageManager.getLabel( "CONNECTOR_FILE_CONFIRM_DELETE_SHORTCUT_DESCRIPTION" );
        messageBody = languageManager.replaceText(messageBody, "FILE_PATH", file.getAbsolutePath());

        int select = App.showConfirmDialog(messageBody, messageTitle, JOptionPane.YES_NO_OPTION);

        if (select != JOptionPane.YES_OPTION) {
            return;
        }

        try {
            // delete it
            String result = WindowsOSHelper.getShortcutTarget(file);
            file.delete();
            shortcutLinks.remove(result);

            // refresh display
            App.getMainWindow().refreshSiblingView();
        } catch (Exception e) {
            e.printStackTrace();
            App.getMainWindow()
                    .showCornerMessage(languageManager.getLabel( "CONNECTOR_FILE_SHORTCUT_COULD_NOT_BE_DELETED_TEXT" ));
        }
    }


    /**
     * Reads the links recorded for this path. Depending on the relation each link reports for its
     * source, it adds the target as a child (1) or parent (2), or the source as a jump (3), each
     * time with a fresh link copy. A path with no recorded links gives an empty Vector.
     */
    private static Vector collectLinkedIds(String path, Generation gen, boolean linkChildren, boolean linkParents, boolean linkJumps) {
        Vector connectedIDs = new Vector();

        Vector links = (Vector) shortcutLinks.get(path);

        if (links == null) {
            return new Vector();
        }

        for (int i = 0; i < links.size(); i++) {
            Link link = (Link) links.elementAt(i);

            if ((link.getRelationFor(link.getSourceId()) == 1) && linkChildren) {
                String name = PathUtil.getDisplayName(idToPath(link.getTargetId()));

                gen.addThought(createVirtualThought(link.getTargetId(), name), 1);

                Link newLink = new Link(link.getSourceId(), link.getTargetId(), (byte) 1);
                newLink.setProperty("iNT", new PropertyMap());
                newLink.setProperty("iNU", new PropertyMap());
                gen.addLink(newLink, 1);

                connectedIDs.add(link.getTargetId());
            }

            if ((link.getRelationFor(link.getSourceId()) == 2) && linkParents) {
                String name = PathUtil.getDisplayName(idToPath(link.getTargetId()));

                gen.addThought(createVirtualThought(link.getTargetId(), name), 2);

                Link newLink = new Link(link.getSourceId(), link.getTargetId(), (byte) 2);
                newLink.setProperty("iNT", new PropertyMap());
                newLink.setProperty("iNU", new PropertyMap());
                gen.addLink(newLink, 2);

                connectedIDs.add(link.getTargetId());
            }

            if ((link.getRelationFor(link.getSourceId()) == 3) && linkJumps) {
                String name = PathUtil.getDisplayName(idToPath(link.getSourceId()));

                gen.addThought(createVirtualThought(link.getSourceId(), name), 3);

                Link newLink = new Link(link.getSourceId(), link.getTargetId(), (byte) 3);
                newLink.setProperty("iNT", new PropertyMap());
                newLink.setProperty("iNU", new PropertyMap());
                gen.addLink(newLink, 3);

                connectedIDs.add(link.getSourceId());
            }
        }

        return connectedIDs;
    }

    public void deleteLink(ThoughtId idA, ThoughtId idB) throws Exception {
        System.out.println("deleteLink " + idA + " " + idB);

        // First searches A's folder for a shortcut whose target folder equals B's path, then B's
        // folder for one pointing to A. Passing a null generation is allowed, because
        // findShortcuts in search mode never adds to one.
        String locA = idToPath(idA);
        String locB = idToPath(idB);

        Vector shortcutFile = findShortcuts(pathToId(locA), null, new File(locA), locB);

        if ((shortcutFile == null) || (shortcutFile.size() == 0)) {
            shortcutFile = findShortcuts(pathToId(locB), null, new File(locB), locA);
        }

        if ((shortcutFile == null) || (shortcutFile.size() == 0)) {
            return;
        }

        // The first shortcut found is confirmed and deleted on a new thread, so the dialog does
        // not hold up the caller; with none found, the method returns quietly.
        final File file = (File) shortcutFile.elementAt(0);

        new Thread(new Runnable() {
            public void run() {
                confirmDeleteShortcut(file);
            }
        }).start();
    }

    /**
     * Determines if the thought folder of this path or the folder holding it has any entries.
     *
     * @param  path
     * @return
     */
    public static boolean pathHasFiles(String path) {
        // listThoughtEntries returns the path itself if it exists, plus every entry of its parent
        // folder, so a single entry of either kind makes this true.
        Vector filesAndFolder = listThoughtEntries(createVirtualThoughtFromPath(path), true, true);

        if (filesAndFolder.size() > 0) {
            return true;
        }

        return false;
    }

    public static boolean fileHasFiles(File file) {
        // Same test, keyed by the file's absolute path.
        return pathHasFiles(file.getAbsolutePath());
    }

    /**
     * True when the folder holding path has an entry named like path or a name variant of it.
     */
    private static boolean thoughtEntryExists(String path) {
        File target = new File(path);
        // The siblings are read fresh, bypassing cached entries, so an entry created moments ago
        // is seen. Example: target "...\Plans" with a sibling "plans.txt" counts as existing.
        File[] siblings = listFilesCached(target.getParentFile(), null, false);

        for (int i = 0; (siblings != null) && (i < siblings.length); i++) {
            if (siblings[i].getName().equalsIgnoreCase(target.getName()) || isNameVariant(target.getName(), siblings[i].getName())) {
                return true;
            }
        }

        return false;
    }

    public Thought createThought(Thought thought, Thought t, byte rel) throws Exception {
        // The requested name is legalized, truncated, and encoded when the user setting asks for
        // it, then joined under the source thought's folder. The method refuses an existing entry
        // or a path that is too long, then creates the folder; every refusal or failure shows a
        // message and throws. The returned thought keeps the requested name while its id points at
        // the folder actually made.
        System.out.println("Creating thought: sourceThought=" + thought.getId() + " destThought=" + t.getName() + " rel=" + rel);

        // grab file and create new one
        UiTextKeys languageManager = UiTextKeys.getInstance();

        String srcPathIdString = idToPath(thought.getId());

        boolean madeLegal = false;

        String name = t.getName();
        String testName = PathUtil.makeLegalName(name);
        testName = truncateName(testName);

        if (!testName.equals(name)) {
            madeLegal = true;
        }

        App.getMainWindow();

        if (MainFrame.userSettings.encodeNames) {
            testName = NameEncoder.encode(testName);
        }

        String dstPath = srcPathIdString + OperatingSystem.fileSeparator + testName;

        // An entry named like the target, or a name variant of it, counts as an existing thought.
        if (thoughtEntryExists(dstPath)) {
            App.getMainWindow().showCornerMessage(languageManager.getLabel( "CONNECTOR_FILE_THOUGHT_ALREADY_EXISTS_TEXT" ));

            throw new Exception("The thought at " + dstPath + " already exists.");
        }

        // The length check uses the final, possibly encoded name, and runs after the existence
        // check.
        if (dstPath.length() > MAX_PATH_LENGTH) {
            String message = languageManager.getLabel( "CONNECTOR_FILE_PATH_THOUGHT_CONFLICT_TEXT" );
            message = languageManager.replaceText(message, "MAX_PATH_LENGTH", Integer.toString(MAX_PATH_LENGTH));

            App.getMainWindow().showCornerMessage(message);

            throw new Exception("Path too long.");
        }

        File dstFile = new File(dstPath);

        // mkdirs also creates any missing parents; false here means nothing usable was made, so
        // the method stops.
        boolean success = dstFile.mkdirs();

        if (!success) {
            App.getMainWindow().showCornerMessage(languageManager.getLabel( "CONNECTOR_FILE_PATH_NOT_CREATED_UNKNOWN_FAILURE_TEXT" ));

            throw new Exception("Unknown failure.");
        }

        ThoughtId newId = pathToId(dstFile.getAbsolutePath());

        // The new folder goes on the show-all list so an ancestor filter does not hide it.
        // addShowAll skips this when the folder already inherits show-all.
        addShowAll(dstPath);

        t = createVirtualThought(newId, name);

        if (madeLegal) {
            String message = languageManager.getLabel( "CONNECTOR_FILE_THOUGHT_RENAMED_TO_ELIMINATE_ILLEGAL_FILENAME_CHARACTERS_TEXT" );
            message = languageManager.replaceText(message, "ILLEGAL_CHARACTERS", "/\\:*?<>|\"");

            App.getMainWindow().showCornerMessage(message);
        }

        return t;
    }

    public static ThoughtId getPkFieldId(ThoughtId id) {
        // Precondition: id must be a CompositeId, otherwise the cast throws.
        CompositeId idc = (CompositeId) id;

        return idc.getField(PK_FIELD);
    }

    /**
     * Takes names and File objects in matching order, as sorted by the caller. It skips two fixed
     * note names, then hidden entries, then shortcuts whose target is not a program, then filtered
     * paths while skipFiltered is set. Files kept lose their extension, and consecutive name
     * variants merge into the shorter name. filenames is changed in place, and whether any child
     * was filtered is recorded in childFiltered for this folder.
     */
    public static String[] filterFileNames(File currentDirectory, String[] filenames, File[] realFiles) {
        boolean connectsToFiltered = false;

        String[] filteredFiles = new String[filenames.length];

        int numFiltered = 0;
        String lastFile = null;

        for (int i = 0; i < filenames.length; i++) {
            boolean skip = false;

            if (!skip) {
                if (filenames[i].equals("PersonalBrain Notes.html")) {
                    skip = true;
                }

                if (filenames[i].equals("PersonalBrain Notes")) {
                    skip = true;
                }
            }

            boolean showHidden = false;

            if (initialized) {
                showHidden = false;
            }

            if (!skip && !showHidden) {
                // Names starting with a dot, or ending in "_brn" in any case, are always skipped;
                // the remaining rules depend on windowsFilters.
                skip |= filenames[i].startsWith(".");
                skip |= filenames[i].toLowerCase().endsWith("_brn");

                if (!windowsFilters) {
                    skip |= realFiles[i].isHidden();
                } else {
                    skip |= filenames[i].startsWith("$");
                    skip |= filenames[i].startsWith("~");
                    skip |= filenames[i].equals("Thumbs.db");
                    skip |= filenames[i].endsWith(".dll");
                    skip |= filenames[i].endsWith(".ini");
                }
            }

            // A shortcut is listed as a child only when shortcuts are not ignored and its target
            // is a program; any other shortcut shows as a jump (findShortcuts).
            if (!skip && filenames[i].endsWith(".lnk") && OperatingSystem.isWindows()) {
                if (ignoreShortcuts) {
                    skip = true;
                } else {
                    String shortcutPath = null;
                    shortcutPath = currentDirectory + OperatingSystem.fileSeparator + filenames[i];

                    String result = WindowsOSHelper.getShortcutTarget(new File(shortcutPath));

                    if (!isExecutable(result)) {
                        skip = true;
                    }
                }
            }

            if (!skip) {
                String curFilePath = currentDirectory.getPath();
                // The state is looked up on the full child path, extension included, with the same
                // rules that getPathState applies to any path.
                int filterState = getPathState(curFilePath + OperatingSystem.fileSeparator + filenames[i], true);

                if ((filterState == TYPE_FILTER_ALL) || (filterState == TYPE_FILTER_SINGLE)) {
                    // A filtered child is recorded even when skipFiltered is false and the child
                    // stays listed, so the folder still reports a filtered connection.
                    connectsToFiltered = true;

                    if (skipFiltered) {
                        skip = true;
                    }
                }
            }

            // Only the last kept name is compared, so merging relies on the caller's sort to place
            // variants next to each other. Example: with "Notes" kept and "Notes.old" next, the
            // second is a variant and is dropped. Had "Notes.old" been kept first, "Notes" would
            // overwrite its slot.
            if (!skip) {
                if (realFiles[i].isFile()) {
                    filenames[i] = PathUtil.stripExtension(filenames[i]);
                }

                if (lastFile != null) {
                    if (isNameVariant(lastFile, filenames[i])) {
                        // make the shorter filename the selection
                        if (lastFile.length() > filenames[i].length()) {
                            filteredFiles[numFiltered - 1] = filenames[i];
                        }
                    } else {
                        lastFile = filenames[i];
                        filteredFiles[numFiltered] = filenames[i];
                        numFiltered++;
                    }
                } else {
                    lastFile = filenames[i];
                    filteredFiles[numFiltered] = filenames[i];
                    numFiltered++;
                }
            }
        }

        String[] ret = new String[numFiltered];

        for (int i = 0; i < numFiltered; i++) {
            ret[i] = filteredFiles[i];
        }

        // Keyed by the folder's getPath() form, which hasFilteredConnection must be given to find
        // it.
        setChildFiltered(currentDirectory.getPath(), connectsToFiltered);

        return ret;
    }

    private static boolean isNameVariant(String name1, String name2) {
        // The shorter name is put first. The result is true when the longer name starts with the
        // shorter plus "." or plus the separator, ignoring case. Example: "Plans" and "plans.doc"
        // give true; "Plans" and "Plans2" give false; equal names give false.
        if (name2.length() < name1.length()) {
            String temp = name2;
            name2 = name1;
            name1 = temp;
        }

        String nameCmp1 = (name1 + ".").toLowerCase();
        String nameCmp2 = (name1 + OperatingSystem.fileSeparator).toLowerCase();

        if (name2.toLowerCase().startsWith(nameCmp1) || name2.toLowerCase().startsWith(nameCmp2)) {
            return true;
        }

        return false;
    }

    private static Vector addParentLink(ThoughtId id, Generation gen, File curDir) {
        Vector connectedIDs = new Vector();
        // At most one parent is added, on level 2 with a relation 2 link from id. There is none
        // when getParentThought returns null at a root or for a filtered parent that is being
        // skipped.
        Thought pt = getParentThought(curDir);

        if (pt != null) {
            gen.addThought(pt, 2);

            Link link = new Link(id, pt.getId(), (byte) 2);
            link.setProperty("iNT", new PropertyMap());
            link.setProperty("iNU", new PropertyMap());
            gen.addLink(link, 2);

            connectedIDs.add(pt.getId());
        }

        return connectedIDs;
    }

    private static Vector addJumpLinks(ThoughtId id, Generation gen, File currentDirectory) {
        // Called with no search path, so each non-program shortcut in the folder becomes a jump.
        return findShortcuts(id, gen, currentDirectory, null);
    }

    /**
     * Has two modes. With a search path, it returns a Vector holding the first .lnk File whose
     * target folder equals that path, ignoring case; these are Files, not ids. Without one, each
     * shortcut whose target is not a program adds a jump thought and link to gen and is recorded
     * in shortcutLinks under the target's path. The listing comes from the cache, which can be up
     * to 500 ms old.
     */
    private static Vector findShortcuts(ThoughtId id, Generation gen, File currentDirectory, String findShortcutToThisPath) {
        Vector connectedIDs = new Vector();

        if (ignoreShortcuts) {
            return connectedIDs;
        }

        File[] files = listFilesCached(currentDirectory, null, true);

        if (files == null) {
            return connectedIDs;
        }

        String curPath = null;

        try {
            curPath = currentDirectory.getAbsolutePath();
        } catch (Exception ex) {
            ex.printStackTrace();

            return connectedIDs;
        }

        for (int i = 0; i < files.length; i++) {
            String filename = files[i].getName();
            String shortcutPath = null;

            if (PathUtil.getExtension(filename).equalsIgnoreCase(".lnk") && OperatingSystem.isWindows()) {
                shortcutPath = curPath + OperatingSystem.fileSeparator + filename;

                String result = WindowsOSHelper.getShortcutTarget(new File(shortcutPath));

                if (findShortcutToThisPath != null) {
                    String path = getFolderPathFor(result);

                    if (path.equalsIgnoreCase(findShortcutToThisPath)) {
                        connectedIDs.add(files[i]);

                        return connectedIDs;
                    }
                } else if (!isExecutable(result)) {
                    String path = getFolderPathFor(result);

                    ThoughtId idNew = pathToId(path);
                    String name = PathUtil.getDisplayName(path);

                    gen.addThought(createVirtualThought(idNew, name), 3);

                    Link link = new Link(id, idNew, (byte) 3);
                    link.setProperty("iNT", new PropertyMap());
                    link.setProperty("iNU", new PropertyMap());
                    gen.addLink(link, 3);

                    String keyPath = idToPath(idNew);
                    Vector links = (Vector) shortcutLinks.get(keyPath);

                    if (links == null) {
                        links = new Vector();
                    }

                    // Removing first keeps one copy of any link equal to this one, by equals(),
                    // before it is added again.
                    links.remove(link);
                    links.add(link);
                    shortcutLinks.put(keyPath, links);

                    connectedIDs.add(idNew);
                }
            }
        }

        return connectedIDs;
    }

    private static boolean isExecutable(String result) {
        // Compares the lower-cased target's ending against a fixed list of program extensions.
        // Example: "C:\Tools\run.EXE" gives true, and "C:\Docs\a.txt" gives false.
        String test = result.toLowerCase();

        if (test.endsWith(".exe") || test.endsWith(".bat") || test.endsWith(".cmd") || test.endsWith(".com") || test.endsWith(".cpl") || test.endsWith(".msi")
                || test.endsWith(".msp") || test.endsWith(".pif")) {
            return true;
        }

        return false;
    }

    /**
     * @param  id
     * @param  gen
     * @param  currentDirectory
     * @return
     */
    private static Vector addChildLinks(ThoughtId id, Generation gen, File currentDirectory) {
        // The listing is read fresh through a DirectoryFilter and sorted so name variants end up
        // next to each other for filterFileNames. Each kept name becomes a level 1 child with a
        // relation 1 link. A file child's id therefore names its path without the extension, which
        // listThoughtFiles and the name-variant matching later resolve.
        Vector connectedIDs = new Vector();

        File[] realFiles = listFilesCached(currentDirectory, new DirectoryFilter(), false);

        if (realFiles == null) {
            return connectedIDs;
        }

        Arrays.sort(realFiles);

        String[] files = new String[realFiles.length];

        for (int i = 0; i < files.length; i++) {
            files[i] = realFiles[i].getName();
        }

        files = filterFileNames(currentDirectory, files, realFiles);

        String curPath = null;

        try {
            curPath = currentDirectory.getAbsolutePath();
        } catch (Exception ex) {
            ex.printStackTrace();

            return connectedIDs;
        }

        for (int i = 0; i < files.length; i++) {
            ThoughtId idNew = null;
            String path = curPath + OperatingSystem.fileSeparator + files[i];

            idNew = pathToId(path);

            String name = PathUtil.getDisplayName(path);

            gen.addThought(createVirtualThought(idNew, name), 1);

            Link link = new Link(id, idNew, (byte) 1);
            link.setProperty("iNT", new PropertyMap());
            link.setProperty("iNU", new PropertyMap());
            gen.addLink(link, 1);

            connectedIDs.add(idNew);
        }

        return connectedIDs;
    }

    /**
     * @param  path
     * @return
     */
    public static String getParentPath(String path) {
        // Returns null at a root and for a UNC prefix: "\\" or "//" alone, or a "\\" path with no
        // further backslash after the leading two, such as "\\server". This stops the ancestor
        // walk there.
        File parentDir = new File(path).getParentFile();

        if (parentDir == null) {
            return null;
        }

        String parentPath = parentDir.getPath();

        if (parentPath.equalsIgnoreCase("\\\\") || parentPath.equalsIgnoreCase("//")) {
            return null;
        }

        if (parentPath.startsWith("\\\\")) {
            if (parentPath.substring(2).indexOf("\\") == -1) {
                return null;
            }
        }

        return parentPath;
    }

    /**
     * @param  path
     * @param  isTop
     * @return
     */
    public static int getPathState(String path, boolean isTop) {
        // For the path itself, show-single is checked, then filter-single, then show-all, then
        // filter-all. If none matches, the walk moves to the parent with isTop false and no
        // further normalizing. At ancestor levels the single filters are ignored, and a
        // show-single ancestor yields TYPE_FILTER_ALL. So a show-single folder is shown while each
        // child not listed on its own resolves as filtered.
        if (isTop) {
            path = PathUtil.normalizePath(path);
        }

        if (isTop) {
            for (int i = 0; i < showSinglePaths.length; i++) {
                String showPath = PathUtil.normalizePath(showSinglePaths[i]);

                if (path.equalsIgnoreCase(showPath)) {
                    return TYPE_SHOW_SINGLE;
                }
            }

            for (int i = 0; i < filterSinglePaths.length; i++) {
                String filterPath = PathUtil.normalizePath(filterSinglePaths[i]);

                if (path.equalsIgnoreCase(filterPath)) {
                    return TYPE_FILTER_SINGLE;
                }
            }
        }

        if (!isTop) {
            for (int i = 0; i < showSinglePaths.length; i++) {
                String showPath = PathUtil.normalizePath(showSinglePaths[i]);

                if (path.equalsIgnoreCase(showPath)) {
                    return TYPE_FILTER_ALL;
                }
            }
        }

        for (int i = 0; i < showAllPaths.length; i++) {
            String showPath = PathUtil.normalizePath(showAllPaths[i]);

            if (path.equalsIgnoreCase(showPath)) {
                return TYPE_SHOW_ALL;
            }
        }

        for (int i = 0; i < filterAllPaths.length; i++) {
            String filterPath = PathUtil.normalizePath(filterAllPaths[i]);

            if (path.equalsIgnoreCase(filterPath)) {

                return TYPE_FILTER_ALL;
            }
        }

        String parentPath = getParentPath(path);

        if (parentPath == null) {
            return TYPE_NONE;
        } else {
            return getPathState(parentPath, false);
        }
    }

    public static void setPathState(String path, int state) {
        // TYPE_NONE, TYPE_PARENTLESS and unknown values are ignored.
        switch (state) {
            case TYPE_SHOW_SINGLE:
                FileStore.addShowSingle(path);

                break;
            case TYPE_FILTER_SINGLE:
                FileStore.addFilterSingle(path);

                break;
            case TYPE_SHOW_ALL:
                FileStore.addShowAll(path);

                break;
            case TYPE_FILTER_ALL:
                FileStore.addFilterAll(path);

                break;
        }
    }

    /**
     * @param  currentDirectory
     * @return
     */
    private static Thought getParentThought(File currentDirectory) {
        // first check path
        File parentDir = currentDirectory.getParentFile();

        // Returns the parent folder as a virtual thought, or null at a root or a UNC prefix. When
        // the parent resolves as filtered, that is recorded in parentFiltered, and null is
        // returned while skipFiltered is set.
        if (parentDir == null) {
            return null;
        }

        String parentPathIdString = parentDir.getPath();

        if (parentPathIdString.equalsIgnoreCase("\\\\") || parentPathIdString.equalsIgnoreCase("//")) {
            return null;
        }

        if (parentPathIdString.startsWith("\\\\")) {
            if (parentPathIdString.substring(2).indexOf("\\") == -1) {
                return null;
            }
        }

        int filterState = FileStore.getPathState(parentPathIdString, true);

        if ((filterState == TYPE_FILTER_ALL) || (filterState == TYPE_FILTER_SINGLE)) {
            setParentFiltered(currentDirectory.getPath(), true);

            if (skipFiltered) {
                return null;
            }
        }

        Thought thought = null;

        if (parentDir != null) {
            // create the new thought and return it
            String name = PathUtil.getDisplayName(parentPathIdString);

            // A drive root has an empty display name, so its absolute path is used as the name
            // instead.
            if (name.length() < 1) {
                try {
                    name = parentDir.getAbsolutePath();
                } catch (Exception ex) {
                    System.err.println("Could not getAbsolutePath for " + parentDir);
                    name = parentDir.getPath();
                }
            }

            String sourcePathIdString = currentDirectory.getPath();

            try {
                parentPathIdString = parentDir.getAbsolutePath();
            } catch (Exception ex) {
                System.err.println("Could not getAbsolutePath for " + currentDirectory);
            }

            try {
                sourcePathIdString = currentDirectory.getAbsolutePath();
            } catch (Exception ex) {
                System.err.println("Could not getAbsolutePath for " + currentDirectory);
                ex.printStackTrace();
            }

            thought = FileStore.createVirtualThought(pathToId(parentPathIdString), name);
        }

        // The entry for this folder is rewritten on every parent lookup that gets this far, so it
        // reflects the latest filter state.
        setParentFiltered(currentDirectory.getPath(), (filterState == TYPE_FILTER_ALL) || (filterState == TYPE_FILTER_SINGLE));

        return thought;
    }

    /**
     * Keyed by a folder's getPath() form; true when the folder's last listing met a filtered
     * parent, or a filtered child. hasFilteredConnection reports true if either map holds true,
     * and a missing entry counts as false.
     */
    static Hashtable parentFiltered = new Hashtable();
    static Hashtable childFiltered = new Hashtable();

    private static void setParentFiltered(String path, boolean connectsToFiltered) {
        parentFiltered.put(path, new Boolean(connectsToFiltered));
    }

    private static void setChildFiltered(String path, boolean connectsToFiltered) {
        childFiltered.put(path, new Boolean(connectsToFiltered));
    }

    public static boolean hasFilteredConnection(String path) {
        Boolean parents = (Boolean) parentFiltered.get(path);
        Boolean children = (Boolean) childFiltered.get(path);

        boolean pVal = false;
        boolean cVal = false;

        if (parents != null) {
            pVal = parents.booleanValue();
        }

        if (children != null) {
            cVal = children.booleanValue();
        }

        if (!pVal && !cVal) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Creates a virtual thought named after the last part of the path.
     *
     * @param  path        the path of the thought
     * @return             the virtual thought
     */
    public static Thought createVirtualThoughtFromPath(String path) {
        // The name is the text after the last separator, or the whole path when there is none,
        // with "_COMMA_" replaced by ",". Example: "C:\a\x_COMMA_y" is named "x,y". The property
        // map matches createVirtualThought's.
        ThoughtId id = pathToId(path);

        String name;

        // strip the sourcePath from the thoughtName
        int cut;

        cut = path.lastIndexOf(OperatingSystem.fileSeparator);

        if (cut != -1) {
            name = path.substring(cut + 1);
        } else {
            name = path;
        }

        Thought thought = new Thought(id);

        name = name.replaceAll("_COMMA_", ",");
        thought.setName(name);

        thought.setBrainPath(PhoenixAPI.getInstance().getBrainFolderPath());

        PropertyMap prop = new PropertyMap();

        PropertyValue atr = new PropertyValue(12, App.getResPath() + "/virtual.png");
        prop.put("cIP", atr);

        atr = new PropertyValue(12, "Virtual Thought");
        prop.put("cL", atr);
        thought.setProperty("pDP", prop);

        return thought;
    }

    public static Thought createVirtualThought(ThoughtId id, String name) {
        // Builds a new Thought on each call, with the brain folder path and a property map holding
        // the resource path of virtual.png and the text "Virtual Thought".
        Thought thought = new Thought(id);
        thought.setName(name);

        thought.setBrainPath(PhoenixAPI.getInstance().getBrainFolderPath());

        PropertyMap prop = new PropertyMap();

        PropertyValue atr = new PropertyValue(12, App.getResPath() + "/virtual.png");
        prop.put("cIP", atr);

        atr = new PropertyValue(12, "Virtual Thought");
        prop.put("cL", atr);
        thought.setProperty("pDP", prop);

        return thought;
    }

    /**
     * Creates a ThoughtData object holding the id and name of the thought at the given path.
     *
     * @param  name  the path of the start thought
     * @return       the thought data
     */
    private ThoughtData buildStartData(String name) {
        // The finally block runs on both the normal and the error path, so thoughtId is always
        // set, to null when an exception was caught. The name is the path's last segment as
        // File.getName gives it.
        ThoughtData data = new ThoughtData();
        ThoughtId id = null;

        File currentDirectory = null;

        try {
            currentDirectory = new File(name);

            if (currentDirectory != null) {
                id = pathToId(currentDirectory.getAbsolutePath());
            }
        } catch (Exception ex) {
            System.err.println("Invalid or unknown initial path [" + name + "].");
            System.err.println(ex.getMessage());

            return data;
        } finally {
            data.thoughtId = id;

            if (currentDirectory != null) {
                data.name = currentDirectory.getName();
            }
        }

        return data;
    }

    public static String getThoughtFolder(Thought thought) {
        // Maps the thought's path to its folder path, with a file's extension removed.
        return getFolderPathFor(idToPath(thought.getId()));
    }

    /**
     * Keeps the parent part and removes the extension from the last segment only when that path is
     * an existing file. Example: an existing "C:\a\Plans.doc" gives "C:\a\Plans". A path with no
     * separator gives null.
     */
    public static String getFolderPathFor(String filePath) {
        int lastSlash = filePath.lastIndexOf(OperatingSystem.fileSeparator);

        if (lastSlash != -1) {
            String parentPath = filePath.substring(0, lastSlash);

            File file = new File(filePath);
            String name = filePath.substring(lastSlash + 1);

            if (file.isFile()) {
                name = PathUtil.stripExtension(name);
            }

            String thoughtFolderName = name;

            return parentPath + OperatingSystem.fileSeparator + thoughtFolderName;
        }

        return null;
    }

    /**
     * Listings are keyed by File.toString(); fileCacheTimes holds the Date at which each listing
     * was read.
     */
    private static Hashtable fileCache = new Hashtable();
    private static Hashtable fileCacheTimes = new Hashtable();

    /**
     * With useCache, a listing younger than 500 ms is reused, and an older one is dropped and read
     * again. Every fresh read is stored even when useCache is false, so later cached calls see it.
     * When listFiles returns null, the method returns null and caches nothing. The filter is
     * applied on each call, and with no filter the cached array itself is returned and shared.
     */
    public static File[] listFilesCached(File file, FileFilter filter, boolean useCache) {
        int x = 0;
        final long MAX_CACHE_AGE = 500;

        x++;

        File[] files = (File[]) null;

        String fileString = file.toString();

        if (useCache) {
            files = (File[]) fileCache.get(fileString);

            if (files != null) {
                Date age = (Date) fileCacheTimes.get(fileString);
                Date now = new Date();

                if ((now.getTime() - age.getTime()) > MAX_CACHE_AGE) {
                    fileCache.remove(fileString);
                    fileCacheTimes.remove(fileString);
                    files = null;
                }
            }
        }

        if (files == null) {
            files = file.listFiles();

            if (files == null) {
                return null;
            }

            fileCache.put(fileString, files);

            Date now = new Date();
            fileCacheTimes.put(fileString, now);
        }

        if (filter == null) {
            return files;
        } else {
            File[] filteredFiles = new File[files.length];
            int nFiltered = 0;

            for (int i = 0; i < files.length; i++) {
                if (filter.accept(files[i])) {
                    filteredFiles[nFiltered] = files[i];
                    nFiltered++;
                }
            }

            File[] retFiles = new File[nFiltered];

            for (int i = 0; i < nFiltered; i++) {
                retFiles[i] = filteredFiles[i];
            }

            return retFiles;
        }
    }

    public static void invalidateCache(File file) {
        // Drops the listing and its timestamp, so the next cached call reads the folder again.
        fileCache.remove(file.toString());
        fileCacheTimes.remove(file.toString());
    }

    /**
     * Returns every entry of the folder that holds the thought's path, without any name filtering.
     * It returns null when the path has no separator or that folder is not a directory.
     */
    public static File[] listThoughtFiles(Thought thought, boolean useCache, boolean includeNotes, boolean includeThumbnail) {
        // get the path of the thought, then get it's parent
        String filePath = idToPath(thought.getId());

        File file = new File(filePath);

        int lastSlash = filePath.lastIndexOf(OperatingSystem.fileSeparator);

        if (lastSlash != -1) {
            // keep the separator of a drive root so the parent path stays valid
            if (lastSlash == 2) {
                lastSlash++;
            }

            String parentPath = filePath.substring(0, lastSlash);

            File parentFile = new File(parentPath);

            if (!parentFile.isDirectory()) {
                return null;
            }

            File[] files = listFilesCached(parentFile, null, useCache);

            return files;
        }

        return null;
    }

    /**
     * The thought's own path comes first if it exists, followed by every entry of the folder
     * holding it, read without the cache.
     */
    public static Vector listThoughtEntries(Thought thought, boolean includeNotes, boolean includeThumbnail) {
        Vector ret = new Vector();

        File[] files = listThoughtFiles(thought, false, includeNotes, includeThumbnail);

        File thoughtFolder = new File(PathIdConverter.toPath(thought.getId()));

        if (thoughtFolder.exists()) {
            ret.add(thoughtFolder);
        }

        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                ret.add(files[i]);
            }

            return ret;
        } else {
            return ret;
        }
    }

    /**
     * Sizes the thought first, and returns false if that fails. With a parent component, it shows
     * the size, folders, files and links and asks for confirmation; response 1 is the cancel
     * button. It then deletes, returning true only if every delete step ran without an exception.
     */
    public static boolean deleteThoughtFiles(Thought thought, Component parent) {
        DeleteInfo info = new DeleteInfo();
        Vector filesPointingTo = new Vector(100, 100);

        try {
            calculateThoughtSize(thought, filesPointingTo, info, null, null);
        } catch (Exception e) {
            System.err.println("Failed while preparing for delete of " + thought);
            e.printStackTrace();

            return false;
        }

        UiTextKeys languageManager = UiTextKeys.getInstance();

        if (parent != null) {
            Object[] options = {
                    languageManager.getLabel( "BUTTON_DELETE_TEXT" ),
                    languageManager.getLabel( "BUTTON_CANCEL_TEXT" )
            };
            // The size is shown in KB as totalSize / 1024.0, so 1536 bytes becomes 1.5 before the
            // localized format is applied.
            DecimalFormat df = new DecimalFormat( languageManager.getLabel( "CONNECTOR_FILE_SIZE_FORMAT" ));
            String sizeString = df.format(info.totalSize / 1024.0) + " " + languageManager.getLabel( "CONNECTOR_FILE_KB_TEXT" );
            String prompt = languageManager.getLabel( "CONNECTOR_FILE_CONFIRM_DELETE_THOUGHT_TEXT" );
            prompt = languageManager.replaceText(prompt, "THOUGHT_NAME", thought.getName());
            prompt = languageManager.replaceText(prompt, "THOUGHT_SIZE", sizeString);
            prompt = languageManager.replaceText(prompt, "THOUGHT_FOLDERS", df.format(info.folderCount));
            prompt = languageManager.replaceText(prompt, "THOUGHT_FILES", df.format(info.fileCount));
            prompt = languageManager.replaceText(prompt, "THOUGHT_LINKS", df.format(info.linkCount));
            options[0] = languageManager.getLabel( "BUTTON_DELETE_FOLDER_TEXT" );

            int response = App.showOptionDialog(prompt, App.getAppName(), JOptionPane.DEFAULT_OPTION,
                    JOptionPane.WARNING_MESSAGE, options, options[0] );

            if (response == 1) {
                return false;
            }
        }

        System.out.println("Deleting " + thought);

        // delete each file that we found
        try {
            // Only entries named exactly like the thought's folder, or name variants of it, are
            // removed. Folders are deleted recursively by FileUtils.forceDelete. The first
            // exception ends the loop, and anything already deleted stays deleted.
            Vector filesVector = listThoughtEntries(thought, true, true);
            String thoughtName = new File(idToPath(thought.getId())).getName();

            for (int i = 0; i < filesVector.size(); i++) {
                File file = (File) filesVector.elementAt(i);

                if (!file.getName().equalsIgnoreCase(thoughtName) && !isNameVariant(thoughtName, file.getName())) {
                    continue;
                }

                if (file.isDirectory()) {
                    FileUtils.forceDelete(file);
                } else {
                    file.delete();
                }
            }

            return true;
        } catch (Exception e) {
            System.err.println("Error while deleting " + thought);

            if (parent != null) {
                String message = languageManager.getLabel( "CONNECTOR_FILE_THOUGHT_COULD_NOT_BE_DELETED_TEXT" );

                if (e.getMessage() != null) {
                    message += " " + e.getMessage();
                }

                App.getMainWindow().showMessage(message, true);
            }

            e.printStackTrace();

            return false;
        }
    }

    public static void setSkipFiltered(boolean val) {
        skipFiltered = val;
    }

    public static String truncateName(String name) {
        // Cuts to 64 characters, the MAX_NAME_LENGTH value; a shorter name is returned unchanged.
        if (name.length() > 64) {
            return name.substring(0, 64);
        }

        return name;
    }

    public static boolean isFiltered(ThoughtId id) {
        // True when the path's resolved state, inheritance included, is filter-all or
        // filter-single.
        String path = idToPath(id);
        int filterState = getPathState(path, true);

        if ((filterState == TYPE_FILTER_ALL) || (filterState == TYPE_FILTER_SINGLE)) {
            return true;
        }

        return false;
    }

    public static boolean getSkipFiltered() {
        return skipFiltered;
    }

    /**
     * Returns the live array for the type, or null for TYPE_NONE and unknown values.
     */
    public static String[] getPathsByType(int type) {
        switch (type) {
            case FileStore.TYPE_FILTER_ALL:
                return filterAllPaths;

            case FileStore.TYPE_FILTER_SINGLE:
                return filterSinglePaths;

            case FileStore.TYPE_SHOW_ALL:
                return showAllPaths;

            case FileStore.TYPE_SHOW_SINGLE:
                return showSinglePaths;

            case FileStore.TYPE_PARENTLESS:
                return parentlessPaths;
        }

        return null;
    }

    /**
     * Gets the name stored for a path type.
     *
     * @param  type  the path type
     * @return       the type name
     */
    public static String getTypeName(int type) {
        // These are the names setPathByTypeName matches to turn a stored type name back into its
        // number.
        switch (type) {
            case FileStore.TYPE_FILTER_ALL:
                return "FilterAll";

            case FileStore.TYPE_FILTER_SINGLE:
                return "FilterSingle";

            case FileStore.TYPE_SHOW_ALL:
                return "ShowAll";

            case FileStore.TYPE_SHOW_SINGLE:
                return "ShowSingle";

            case FileStore.TYPE_PARENTLESS:
                return "ParentlessThoughts";
        }

        return null;
    }

    /**
     * Adds the path to the list whose type name is given.
     *
     * @param  typeString  the type name
     * @param  path        the path to add
     */
    public static void setPathByTypeName(String typeString, String path) {
        // The type is found by counting up from 1 to 5. An unknown name is ignored.
        int type = 1;

        while (type <= TYPE_PARENTLESS) {
            if (typeString.equals(getTypeName(type))) {
                break;
            }

            type++;
        }

        if (type > TYPE_PARENTLESS) {
            return;
        }

        // The parentless type goes to addParentless, which only appends. The other four go through
        // the add methods, which move the path out of the competing lists.
        switch (type) {
            case TYPE_FILTER_ALL:
                addFilterAll(path);

                break;
            case TYPE_FILTER_SINGLE:
                addFilterSingle(path);

                break;
            case TYPE_SHOW_ALL:
                addShowAll(path);

                break;
            case TYPE_SHOW_SINGLE:
                addShowSingle(path);

                break;
            case TYPE_PARENTLESS:
                addParentless(path);

                break;
        }

    }

    public static void clearAllPaths() {
        // Empties all five lists, parentless included, so the next initDefaultPaths call fills in
        // the defaults.
        FileStore.showAllPaths = new String[0];
        FileStore.showSinglePaths = new String[0];
        FileStore.filterAllPaths = new String[0];
        FileStore.filterSinglePaths = new String[0];
        FileStore.parentlessPaths = new String[0];
    }

    public static void initRootPaths(String rootPath) {
        // Acts only once initialized. It replaces the filter-all, filter-single and show-all
        // lists, and leaves show-single and parentless as they were.
        if (initialized) {
            filterAllPaths = listLocalDrives();
            filterSinglePaths = new String[0];

            showAllPaths = new String[]{
                    rootPath
            };
        }
    }

    public static void initDefaultPaths() {
        // Defaults are applied only when all four show and filter lists are empty; the parentless
        // list is not counted. On Windows the local drives are filtered, the home folder is
        // show-single, and three folders inside it are show-all. So those three folders resolve as
        // shown, while other children of home inherit filter-all from the show-single rule.
        // Elsewhere listLocalDrives is empty, so only the home folder is listed, as show-all.
        int total = showAllPaths.length + showSinglePaths.length + filterAllPaths.length + filterSinglePaths.length;

        if (total == 0) {
            if (OperatingSystem.isWindows()) {
                filterAllPaths = listLocalDrives();
                filterSinglePaths = new String[0];

                UiTextKeys languageManager = UiTextKeys.getInstance();
                showAllPaths = new String[]{
                        App.getUserHome() + "\\My Documents",
                        App.getUserHome() + "\\Desktop",
                        App.getUserHome() + "\\Favorites"
                };

                showSinglePaths = new String[]{
                        App.getUserHome()
                };
            } else {
                filterAllPaths = listLocalDrives();
                filterSinglePaths = new String[0];

                showAllPaths = new String[]{
                        App.getUserHome()
                };
            }
        }
    }

    /**
     * Synchronized on the class, as is calculateSize, so only one sizing runs at a time. totalSize
     * is set to the summed length of every entry in the folder holding the thought, replacing any
     * earlier value, and fileCount is added to. calculateSize then walks the thought's own folder.
     */
    public static synchronized void calculateThoughtSize(Thought thought, Vector links, DeleteInfo info, final JTextField sizeField, final JTextField containsField)
            throws java.io.IOException, InterruptedException {
        File[] files = listThoughtFiles(thought, false, true, true);

        long fileSize = 0;

        for (int i = 0; i < files.length; i++) {
            fileSize += files[i].length();
        }

        info.totalSize = fileSize;
        info.fileCount += files.length;

        File thoughtFolder = new File(getThoughtFolder(thought));

        calculateSize(thoughtFolder, links, info, sizeField, containsField);
    }


    /**
     * Walks recursively and reads the listings without the cache. Each folder adds to folderCount,
     * and each file adds to fileCount and totalSize. On entries 0, 10, 20 and so on, and again
     * after each call, both text fields are updated and the thread sleeps 1 ms. When sizeField is
     * given, containsField must be given too, because both are written.
     */
    private static synchronized void calculateSize(File file, Vector links, DeleteInfo info, final JTextField sizeField, final JTextField containsField)
            throws java.io.IOException, InterruptedException {
        UiTextKeys languageManager = UiTextKeys.getInstance();
        final String sizeFormat = languageManager.getLabel( "CONNECTOR_FILE_SIZE_FORMAT" );
        final String kbString = languageManager.getLabel( "CONNECTOR_FILE_KB_TEXT" );
        final String foldersString = languageManager.getLabel( "CONNECTOR_FILE_FOLDERS_TEXT" );
        final String filesString = languageManager.getLabel( "CONNECTOR_FILE_FILES_TEXT" );
        final String linksString = languageManager.getLabel( "CONNECTOR_FILE_LINKS_TEXT" );

        if (file.isDirectory()) {
            info.folderCount++;

            File[] files = listFilesCached(file, null, false);

            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    calculateSize(files[i], links, info, sizeField, containsField);
                } else {
                    info.fileCount++;
                    info.totalSize += files[i].length();
                }

                if ((i % 10) == 0) {
                    if (sizeField != null) {
                        DecimalFormat df = new DecimalFormat(sizeFormat);
                        String sizeString = df.format(info.totalSize / 1024.0) + " " + kbString;

                        sizeField.setText(sizeString);
                        containsField.setText(df.format(info.folderCount) + " " + foldersString + ", "
                                + df.format(info.fileCount) + " " + filesString + ", "
                                + df.format(info.linkCount) + " " + linksString);
                    }

                    Thread.sleep(1);
                }
            }

            Vector filesPointingTo = new Vector();
        } else {
            if (file.exists()) {
                info.fileCount++;
                info.totalSize += file.length();
            }
        }

        if (sizeField != null) {
            DecimalFormat df = new DecimalFormat(sizeFormat);
            String sizeString = df.format(info.totalSize / 1024.0) + " " + kbString;

            sizeField.setText(sizeString);
            containsField.setText(df.format(info.folderCount) + " " + foldersString + ", "
                    + df.format(info.fileCount) + " " + filesString + ", "
                    + df.format(info.linkCount) + " " + linksString);
        }

        Thread.sleep(1);
    }
}
