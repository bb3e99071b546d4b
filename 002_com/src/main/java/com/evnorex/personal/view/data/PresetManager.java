/*
 * Saves, lists, renames, deletes and reloads named snapshots of the force-directed view as files
 * in a subfolder of the folder that PersonalFacade.getSummary returns. buildSnapshot records one
 * view setting, the global ForceLayout zoom scale and a Location with position and two flags for
 * each node, putting the selected node first; save and saveAs write that through TextFileWriter.
 * load parses a file with LayoutParser and applies it on a new thread: it switches the board to
 * modeQuad, freezes both force layouts, activates the focus node, loads missing thoughts, places
 * each node, removes nodes the file lacks, and resumes the layouts. getInstance creates one shared
 * instance lazily, and its constructor first moves matching files from the base folder into the
 * preset folder. currentName is shared by save, saveAs, rename, delete and the loader thread.
 */
package com.evnorex.personal.view.data;

import com.evnorex.cache3.PathUtils;
import com.evnorex.core.BoardController;
import com.evnorex.core.GameCanvas;
import com.evnorex.core.NodeStyle;
import com.evnorex.core.TopicNode;
import com.evnorex.core.ViewSettings;
import com.evnorex.layout.ForceLayout;
import com.evnorex.layout.ThoughtLayout;
import com.evnorex.event.Message;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.SearchResults;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.io.File;
import org.apache.commons.io.FileUtils;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PresetManager {
    static final Logger log = LoggerFactory.getLogger(PresetManager.class);
    private static final EncodedStrings settings = EncodedStrings.getInstance();
    /**
     * Prompt, confirmation and message texts for the Launcher dialogs, looked up through
     * EncodedStrings once, when the class is loaded.
     */
    private static final String loadKey = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String loadLookupKey = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String saveKey = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String renameFlagKey = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String renameLookupKey = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String moveSelector = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String moveKey = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String deleteKey = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String deleteTemplate = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String lockFlagKey = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String lockKey = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String clearKey = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    private static final String clearTable = settings.getStringWithoutMnemonic(unnamed.z.c(""));
    public static final String sharedText = unnamed.z.c("");
    private static final String hiddenText = unnamed.z.c("");
    private static final String spareText = unnamed.z.c("");
    /**
     * Shared instance built lazily by getInstance and dropped by reset.
     */
    private static PresetManager instance = null;
    MainFrame view;
    /**
     * One Vector reused for every listNames call: it is cleared and refilled each time, and loadAt
     * indexes into whatever it last held, so callers keeping the returned reference see it change.
     */
    private Vector names;
    /**
     * Null when no preset is current; save falls back to it when given no name, and non-silent
     * save, saveAs, rename and a finished load set it, while delete clears it.
     */
    String currentName;

    // True when first sorts before second, comparing character by character
    private boolean comesBefore(String first, String second) {
        // Compares raw char values, so case matters: "Zoo" sorts before "apple" because 'Z' is
        // less than 'a'.
        int index = 0;

        while (index < first.length() && index < second.length()) {
            char firstChar = first.charAt(index);
            char secondChar = second.charAt(index);
            if (firstChar < secondChar) {
                return true;
            }

            if (firstChar > secondChar) {
                return false;
            }

            // A strict prefix sorts first: for "ab" against "abc", at index 1 the first string
            // ends while the second goes on, so this returns true.
            if (index + 1 == first.length() && index + 1 < second.length()) {
                return true;
            }

            ++index;
        }

        // Reached for equal strings, when second is a prefix of first, and when first is empty,
        // since the loop never runs; all of these give false.
        return false;
    }

    public void clearCurrent() {
        this.currentName = null;
    }

    private void activate(Location location) {
        // Looks up the item for the location's node id and sends the canvas a message owned by
        // that item with flags 52; load calls this for the focus location and around each special
        // node.
        PersonalFacade facade = PersonalFacade.of(this.view);
        Node2 nodeId = PersonalFacade.nodeFor(location.getName());
        Message message = new Message(null);
        Item item = facade.getItem(nodeId, false, false);
        message.setOwner(item);
        message.setFlags((short)52);
        this.view.getCanvas().sendMessage(message);
    }

    /**
     * Returns null, so callers write nothing, when the view, canvas, settings, board or renderer
     * is missing, when the renderer is not a ForceLayout, or when no node is selected.
     */
    private Layout buildSnapshot() {
        if (this.view == null) {
            return null;
        } else {
            GameCanvas canvas = this.view.getCanvas();
            if (canvas == null) {
                return null;
            } else {
                ViewSettings viewSettings = canvas.getSettings();
                if (viewSettings == null) {
                    return null;
                } else {
                    // Setting 3 is stored as the layout's first attribute; load writes it back
                    // with setValue(3, ...).
                    int value = viewSettings.getValue(3);
                    BoardController board = this.view.getPaletteModel();
                    if (board == null) {
                        return null;
                    } else {
                        ThoughtLayout renderer = board.getRenderer();
                        if (renderer == null) {
                            return null;
                        } else if (!(renderer instanceof ForceLayout)) {
                            return null;
                        } else {
                            // The zoom scale is read statically from ForceLayout, so it applies to
                            // every force layout rather than only this renderer.
                            double zoomScale = ForceLayout.getZoomScale();
                            Layout snapshot = new Layout();
                            snapshot.addAttribute(new Attribute(unnamed.z.c(""), Integer.toString(value)));
                            snapshot.addAttribute(new Attribute(unnamed.z.c(""), Double.toString(zoomScale)));
                            TopicNode selectedNode = renderer.getSelectedNode();
                            if (selectedNode == null) {
                                return null;
                            } else {
                                String nodeName = selectedNode.getTopicRef().toString();
                                double x = selectedNode.getX();
                                double y = selectedNode.getY();
                                // The selected node is recorded first with its selected flag set;
                                // the loop below skips it by topic-ref equality, so it is never
                                // stored twice.
                                boolean selected = true;
                                boolean dirty = selectedNode.dirty;
                                Location location = new Location(nodeName, x, y);
                                location.addAttribute(new Attribute(unnamed.z.c(""), selected ? unnamed.z.c("") : unnamed.z.c("")));
                                location.addAttribute(new Attribute(unnamed.z.c(""), dirty ? unnamed.z.c("") : unnamed.z.c("")));
                                snapshot.addLocation(location);
                                int index = 0;

                                // Adds the remaining nodes in renderer order, skipping null nodes
                                // and nodes without a topic ref; with nodes A (selected), B and C
                                // the snapshot holds A, then B, then C.
                                while (true) {
                                    if (index >= renderer.getNodeCount()) {
                                        return snapshot;
                                    }

                                    TopicNode node = renderer.getNode(index);
                                    if (node != null && node.getTopicRef() != null && !selectedNode.getTopicRef().equals(node.getTopicRef())) {
                                        nodeName = node.getTopicRef().toString();
                                        x = node.getX();
                                        y = node.getY();
                                        selected = false;
                                        dirty = node.dirty;
                                        location = new Location(nodeName, x, y);
                                        location.addAttribute(new Attribute(unnamed.z.c(""), selected ? unnamed.z.c("") : unnamed.z.c("")));
                                        location.addAttribute(new Attribute(unnamed.z.c(""), dirty ? unnamed.z.c("") : unnamed.z.c("")));
                                        snapshot.addLocation(location);
                                    }

                                    ++index;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private PresetManager(MainFrame mainWindow) {
        // importLegacyFiles runs here, so any files it moves are already in the preset folder by
        // the time listNames is first called.
        this.view = mainWindow;
        this.names = new Vector();
        this.currentName = null;
        this.importLegacyFiles();
    }

    /**
     * Synchronized so concurrent first calls build one instance; the main window is taken from
     * Launcher at that first call, and after reset the next call builds a new instance and runs
     * the file import again.
     */
    public static synchronized PresetManager getInstance() {
        if (instance == null) {
            instance = new PresetManager(Launcher.getMainWindow());
        }

        return instance;
    }

    public void save(String name, boolean silent) {
        // An explicit name wins; with none, the current preset is overwritten; with no current
        // preset either, the user is prompted.
        if (name == null) {
            name = this.currentName;
        }

        if (name == null) {
            boolean askAgain = true;

            // Ask until the entered name needs no cleaning
            for(name = unnamed.z.c(""); askAgain; ) {
                name = (String)Launcher.askInput(loadLookupKey, loadKey, -1, null, name);
                if (name == null || name.trim().length() == 0) {
                    return;
                }

                String sanitized = PathUtils.sanitizeFileName(name = name.trim());
                if (name.equals(sanitized)) {
                    askAgain = false;
                } else {
                    name = sanitized;
                    Launcher.showInfo(saveKey);
                }
            }
        }

        PersonalFacade facade = PersonalFacade.of(this.view);
        String folder;
        // Without a summary folder there is nowhere to store presets, so nothing is saved.
        if ((folder = facade.getSummary()) == null) {
            return;
        }
        else
        {
            File presetDir = new File(folder + File.separator + unnamed.z.c(""));
            File presetFile = new File(presetDir.getAbsolutePath() + File.separator + name + unnamed.z.c(""));
            int answer;
            // Overwrite confirmation is asked only for a new preset (no currentName) whose file
            // already exists and only when not silent; any answer other than 0 cancels. Saving
            // over the current preset never asks.
            if (this.currentName == null && presetFile.exists() && !silent && (answer = Launcher.askConfirm((Object) lockKey, lockFlagKey, 2)) != 0) {
                return;
            }

            Layout snapshot;
            // A null snapshot leaves both the file and currentName untouched.
            if ((snapshot = this.buildSnapshot()) != null) {
                try {
                    TextFileWriter writer = new TextFileWriter(snapshot);
                    writer.write(presetFile);
                } catch (Exception e) {
                    // Write failures are only logged; currentName below is still updated.
                    log.error(unnamed.z.c(""), e);
                }

                // Silent saves write the file but do not make it the current preset.
                if (!silent) {
                    this.currentName = name;
                }
            }
        }
    }

    private void removeMissingNodes(Layout layout, ThoughtLayout target) {
        // Restarts the scan after every pass that removed something, because removing while
        // indexing shifts later nodes down and one could be skipped; it ends after a pass that
        // removes nothing. Nodes without a topic ref are kept.
        boolean done;
        for(boolean finished = done = false; !finished; finished = done) {
            done = true;

            for(int index = 0; index < target.getNodeCount(); ++index) {
                TopicNode node = target.getNode(index);
                Node2 nodeId;
                if ((nodeId = node.getTopicRef()) != null && !layout.hasLocation(nodeId.toString())) {
                    target.removeNode(node);
                    done = false;
                }
            }
        }

    }

    private void applyEnabled(boolean enabled) {
        if (this.view == null) {
            return;
        }

        BoardController board;
        if ((board = this.view.getPaletteModel()) == null) {
            return;
        }

        // Acts only when the board is in modeQuad; load calls waitForIdle first so this check
        // passes there.
        if (board.getMode() != BoardController.modeQuad) {
            return;
        }

        ThoughtLayout renderer;
        if ((renderer = board.getRenderer()) != null && renderer instanceof ForceLayout) {
            ForceLayout forceLayout = (ForceLayout)renderer;
            // Freezes or resumes both the main and the side renderer, so load can write positions
            // while neither layout moves.
            if (!enabled) {
                forceLayout.freeze();
            } else {
                forceLayout.resume();
            }
        }

        if ((renderer = board.getSideRenderer()) != null && renderer instanceof ForceLayout) {
            ForceLayout sideLayout = (ForceLayout)renderer;
            if (!enabled) {
                sideLayout.freeze();
            } else {
                sideLayout.resume();
            }
        }

    }

    // Returns true when the node already sits at the stored position
    private boolean placeNode(Location location, ThoughtLayout target) {
        // Load calls this repeatedly for a node until it returns true, so a node that had to be
        // moved or created normally needs a second call.
        boolean inPlace = false;
        Node2 nodeId = PersonalFacade.nodeFor(location.getName());
        boolean dirty = false;
        boolean selected = false;
        Attribute attribute;
        // Both flags are parsed with Layout.isVisibleFlag; a missing attribute leaves its flag
        // false.
        if ((attribute = location.getAttribute(unnamed.z.c(""))) != null) {
            dirty = Layout.isVisibleFlag(attribute.getValue());
        }

        if ((attribute = location.getAttribute(unnamed.z.c(""))) != null) {
            selected = Layout.isVisibleFlag(attribute.getValue());
        }

        double x = location.getX();
        double y = location.getY();
        TopicNode node;
        if ((node = target.findNode(nodeId)) != null) {
            // Positions are compared as exact doubles; a mismatch moves the node, refreshes it and
            // returns false.
            if (node.centerX == x && node.centerY == y) {
                inPlace = true;
            } else {
                node.centerX = x;
                node.centerY = y;
                node.refresh();
            }
        } else {
            // A node not yet in the layout is created and added, and false is returned, so the
            // next call finds it through findNode.
            node = new TopicNode();
            int mode = 7;
            int spacing = 10;
            int scalePercent = 100;
            int weight = 1;
            ViewSettings viewSettings = this.view.getCanvas().getSettings();
            Item item = this.view.getSettings().itemFor(nodeId);
            NodeStyle style = null;

            // If creating the renderer fails the error is logged and the node is bound with a null
            // style.
            try {
                style = target.createRenderer(item, viewSettings);
            } catch (Exception e) {
                log.error(unnamed.z.c(""), e);
            }

            // The stored coordinates are truncated to int for bindTo.
            node.bindTo(viewSettings, item, (int)x, (int)y, mode, spacing, scalePercent, weight, target, style);
            target.addNode(node);
        }

        // The dirty flag is always overwritten, while selection is only ever set here, never
        // cleared.
        node.dirty = dirty;
        if (selected) {
            target.setSelectedNode(node);
        }

        return inPlace;
    }

    // Moves matching files from the brain folder into the preset folder
    private void importLegacyFiles() {
        boolean migrate = true;
        if (migrate) {
            PersonalFacade facade = PersonalFacade.of(this.view);
            String folder = facade.getSummary();
            if (folder == null) {
                return;
            }

            File baseDir = new File(folder);
            // Runs from the constructor; without a summary folder nothing is moved.
            File presetDir = new File(baseDir.getAbsolutePath() + File.separator + unnamed.z.c(""));
            // The mkdir result is not checked; the import goes on only if the folder then exists
            // as a directory.
            if (!presetDir.exists()) {
                presetDir.mkdir();
            }

            if (presetDir.exists() && presetDir.isDirectory()) {
                File[] files = baseDir.listFiles();
                if (files == null) {
                    return;
                }

                File target;
                for(int index = 0; index < files.length; ++index) {
                    File file = files[index];
                    if (file.isFile()) {
                        String fileName = file.getName();
                        // The name must be strictly longer than the suffix, so a file named only
                        // the suffix is skipped.
                        if (fileName.length() > unnamed.z.c("").length()) {
                            String suffix = fileName.substring(fileName.length() - unnamed.z.c("").length());
                            if (suffix.equals(unnamed.z.c(""))) {
                                File source = file;
                                target = new File(presetDir.getAbsolutePath() + File.separator + source.getName());
                                // A file whose name already exists in the preset folder stays
                                // where it is.
                                if (!target.exists()) {
                                    try {
                                        // Copy, then delete: if the copy throws, the source is not
                                        // deleted; the error is logged and the next file is tried.
                                        FileUtils.copyFile(source, target);
                                        FileUtils.forceDelete(source);
                                    } catch (Exception e) {
                                        log.error(unnamed.z.c(""), e);
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }
    }

    public String getCurrent() {
        return this.currentName;
    }

    public Vector listNames() {
        // Returns the shared, now empty, vector when there is no summary folder or the preset
        // folder cannot be listed.
        this.names.clear();
        String folder;
        if ((folder = PersonalFacade.of(this.view).getSummary()) != null) {
            File presetDir = new File(folder + File.separator + unnamed.z.c(""));
            File[] files = presetDir.listFiles();
            if (files == null) {
                return this.names;
            }

            for(int index = 0; index < files.length; ++index) {
                File file = files[index];
                if (file.isFile()) {
                    String fileName = file.getName();
                    if (fileName.length() > unnamed.z.c("").length()) {
                        String suffix = fileName.substring(fileName.length() - unnamed.z.c("").length());
                        if (suffix.equals(unnamed.z.c(""))) {
                            // The suffix is dropped to form the preset name, and one reserved name
                            // is left out of the list.
                            fileName = fileName.substring(0, fileName.length() - unnamed.z.c("").length());
                            if (!fileName.equals(unnamed.z.c(""))) {
                                boolean inserted = false;

                                // Keep the list sorted by inserting before the first later name
                                for(int position = 0; position < this.names.size(); ++position) {
                                    // Insertion sort using comesBefore: with [b, d] and new name
                                    // c, comesBefore(c, b) is false and comesBefore(c, d) is true,
                                    // so c goes in at position 1, giving [b, c, d]; a name that
                                    // sorts before none goes at the end.
                                    String existing = (String)this.names.get(position);
                                    if (this.comesBefore(fileName, existing)) {
                                        this.names.add(position, fileName);
                                        inserted = true;
                                        break;
                                    }
                                }

                                if (!inserted) {
                                    this.names.add(this.names.size(), fileName);
                                }
                            }
                        }
                    }
                }
            }
        }

        return this.names;
    }

    /**
     * Switches the board to modeQuad and polls every 100 ms until getMode reports it, logging the
     * attempt count each time; returns at once if the view or board is missing or the mode is
     * already modeQuad. There is no attempt limit, and an interrupted sleep is logged and the
     * polling continues.
     */
    final void waitForIdle() {
        if (this.view == null) {
            return;
        }

        BoardController board;
        if ((board = this.view.getPaletteModel()) == null) {
            return;
        }

        short mode;
        if ((mode = board.getMode()) == BoardController.modeQuad) {
            return;
        }

        board.setModeOf(BoardController.modeQuad);

        int attempts = 0;
        while (mode != BoardController.modeQuad) {
            try {
                Thread.sleep(100L);
            } catch (Exception e) {
                log.error(unnamed.z.c(""), e);
            }

            mode = board.getMode();
            log.info(new StringBuilder(unnamed.z.c("")).append(attempts++).toString());
        }

    }

    /**
     * A non-directory id is usable only if the facade contains it; a special directory id only if
     * its idOf value, as a string, finds a node; any other directory id is usable.
     */
    private boolean isUsable(Node2 nodeId) {
        if (nodeId == null) {
            return false;
        } else {
            PersonalFacade facade = PersonalFacade.of(this.view);
            if (!PersonalFacade.isDirectory(nodeId)) {
                if (!facade.contains(nodeId)) {
                    return false;
                }
            } else if (PersonalFacade.isSpecial(nodeId) && facade.findNode(Integer.toString(PersonalFacade.idOf(nodeId))) == null) {
                return false;
            }

            return true;
        }
    }

    /**
     * Null for a null location or an id that isUsable rejects, so load ignores such locations.
     */
    private Node2 resolveNode(Location location) {
        if (location == null) {
            return null;
        } else {
            Node2 nodeId = PersonalFacade.nodeFor(location.getName());
            return this.isUsable(nodeId) ? nodeId : null;
        }
    }

    /**
     * Returns the new name only after a successful move, and null in every other case: no summary
     * folder, no such file, cancel or blank input, an unchanged name, a name already taken (after
     * a message), or a failed move.
     */
    public String rename(String name) {
        String folder = PersonalFacade.of(this.view).getSummary();
        if (folder == null) {
            return null;
        }
        else
        {
            File presetDir = new File(folder + File.separator + unnamed.z.c(""));
            File presetFile = new File(presetDir.getAbsolutePath() + File.separator + name + unnamed.z.c(""));
            if (presetFile.exists() && presetFile.isFile()) {
                String newName = (String)Launcher.askInput(moveKey, moveSelector, -1, null, name);
                if (newName != null && newName.trim().length() != 0) {
                    newName = newName.trim();
                    // The entered name is trimmed but, unlike in save, not passed through
                    // PathUtils.
                    if (newName.equals(name)) {
                        return null;
                    } else {
                        File target = new File(presetDir.getAbsolutePath() + File.separator + newName + unnamed.z.c(""));
                        if (target.exists()) {
                            Launcher.showMessage(clearTable, clearKey, 0);
                            return null;
                        } else {
                            try {
                                FileUtils.moveFile(presetFile, target);
                                // A renamed current preset stays current under its new name.
                                if (this.currentName != null && this.currentName.equals(name)) {
                                    this.currentName = newName;
                                }

                                return newName;
                            } catch (Exception e) {
                                log.error(unnamed.z.c(""), e);
                                return null;
                            }
                        }
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }

    public boolean loadAt(int index) {
        if (this.view == null) {
            return false;
        } else {
            // Indexes the vector as listNames last filled it, so listNames must run first; an
            // out-of-range index or a null view gives false.
            return index >= 0 && index < this.names.size() ? this.load((String)this.names.get(index)) : false;
        }
    }

    /**
     * Returns true as soon as the file parses and the worker thread starts; the layout is applied
     * later on that thread, which can stop early without reporting back. A parse exception is
     * logged and gives false.
     */
    public boolean load(final String name) {
        String folder;
        final PersonalFacade facade;
        if ((folder = (facade = PersonalFacade.of(this.view)).getSummary()) == null) {
            return false;
        }
        else
        {
            File presetDir = new File(folder + File.separator + unnamed.z.c(""));
            final File presetFile;
            if (!(presetFile = new File(presetDir.getAbsolutePath() + File.separator + name + unnamed.z.c(""))).exists()) {
                return false;
            }

            LayoutParser parser = new LayoutParser();

            try {
                final Layout layout;
                if ((layout = parser.parse(presetFile)) == null) {
                    return false;
                }

                // The parsed layout is applied on a separate thread
                (new Thread(new Runnable() {
                    public void run() {
                        Location focus;
                        // A layout without a visible location does nothing.
                        if ((focus = layout.findVisibleLocation()) != null) {
                            Node2 focusNode = PresetManager.this.resolveNode(focus);
                            // Collects the ids of every usable location; the page-1 check below
                            // removes those already listed there.
                            Vector pendingNodes = new Vector();

                            for(int index = 0; index < layout.getLocationCount(); ++index) {
                                Location location = layout.getLocation(index);
                                Node2 nodeId;
                                if ((nodeId = PresetManager.this.resolveNode(location)) != null) {
                                    pendingNodes.add(nodeId);
                                }
                            }

                            SearchResults page = facade.getPage(1);

                            // Example: a layout with A (focus), B and C, where page 1 lists A and
                            // B, clears the focus and leaves C pending, so C becomes the focus. If
                            // every id is already listed, the focus stays null and nothing is
                            // applied.
                            for(int index = 0; index < page.getCount(); ++index) {
                                Item item = page.getItem(index);
                                if (focusNode != null && focusNode.equals(item.getId())) {
                                    focusNode = null;
                                }

                                if (pendingNodes.contains(item.getId())) {
                                    pendingNodes.remove(item.getId());
                                }
                            }

                            if (focusNode == null && pendingNodes.size() > 0) {
                                focusNode = (Node2)pendingNodes.get(0);
                            }

                            if (focusNode != null) {
                                // The focus location is looked up again by name, since the focus
                                // node may have changed above.
                                focus = layout.getLocationByName(focusNode.toString());
                                BoardController board;
                                if ((board = PresetManager.this.view.getPaletteModel()) == null) {
                                    return;
                                }

                                GameCanvas canvas;
                                if ((canvas = PresetManager.this.view.getCanvas()) == null) {
                                    return;
                                }

                                ViewSettings viewSettings;
                                if ((viewSettings = canvas.getSettings()) == null) {
                                    return;
                                }

                                // Order matters: mark the board dirty, switch it to modeQuad and
                                // wait, freeze both layouts, then activate the focus unless it is
                                // already the facade's current root.
                                board.markDirty();
                                PresetManager.this.waitForIdle();
                                PresetManager.this.applyEnabled(false);
                                if (!focusNode.equals(facade.currentRoot())) {
                                    PresetManager.this.activate(focus);
                                }

                                Attribute attribute;
                                // Restores setting 3 and the static zoom scale from the layout
                                // attributes when present.
                                if ((attribute = layout.getAttribute(unnamed.z.c(""))) != null) {
                                    viewSettings.setValue(3, Integer.parseInt(attribute.getValue()));
                                }

                                if ((attribute = layout.getAttribute(unnamed.z.c(""))) != null) {
                                    ForceLayout.setZoomScale(Double.parseDouble(attribute.getValue()));
                                }

                                if (pendingNodes.size() > 0) {
                                    Node2[] nodeIds = new Node2[pendingNodes.size()];

                                    for(int index = 0; index < pendingNodes.size(); ++index) {
                                        nodeIds[index] = (Node2)pendingNodes.get(index);
                                    }

                                    // Only the pending ids, those not already on page 1, are
                                    // loaded.
                                    PresetManager.this.view.getSettings().loadThoughts(nodeIds);
                                }

                                ForceLayout sideLayout = (ForceLayout)board.getSideRenderer();

                                for(int index = 0; index < layout.getLocationCount(); ++index) {
                                    Location location = layout.getLocation(index);
                                    Node2 nodeId = PersonalFacade.nodeFor(location.getName());
                                    // Only pending nodes are placed; a special node's location is
                                    // activated and then the focus again before placement.
                                    if (pendingNodes.contains(nodeId)) {
                                        if (PersonalFacade.isSpecial(nodeId)) {
                                            PresetManager.this.activate(location);
                                            PresetManager.this.activate(focus);
                                        }

                                        int attempts = 0;

                                        // Repeat until the node reports it is already in place
                                        while (!PresetManager.this.placeNode(location, sideLayout)) {
                                            // After 1000 failed tries the location and layout are
                                            // logged and the next location is processed.
                                            if (++attempts > 1000) {
                                                log.error(new StringBuilder(unnamed.z.c("")).append(location).append(unnamed.z.c("")).append(sideLayout).toString());
                                                break;
                                            }
                                        }
                                    }
                                }

                                boolean retry = true;

                                // Retries refreshLayout until one call returns without an
                                // exception, logging each failure; there is no retry limit.
                                while(retry) {
                                    try {
                                        sideLayout.refreshLayout(viewSettings);
                                        retry = false;
                                    } catch (Exception e) {
                                        log.error(unnamed.z.c(""), e);
                                    }
                                }

                                // Nodes absent from the file are removed only after the refresh,
                                // then the board applies the layout, drag state is reset and both
                                // layouts resume.
                                PresetManager.this.removeMissingNodes(layout, sideLayout);
                                board.applyLayout(viewSettings, true);
                                board.resetDrag();
                                PresetManager.this.applyEnabled(true);
                                // The reserved name is never made current, matching the name
                                // listNames leaves out.
                                if (!name.equals(unnamed.z.c(""))) {
                                    PresetManager.this.currentName = name;
                                }
                            }
                        }
                    }
                })).start();
                return true;
            } catch (Exception e) {
                log.error(unnamed.z.c(""), e);
                return false;
            }
        }
    }

    public void saveAs() {
        // Only a current preset can be copied under a new name; cancel, blank input or the same
        // name does nothing.
        if (this.currentName == null) {
            return;
        }

        String newName;
        if ((newName = (String)Launcher.askInput(renameLookupKey, renameFlagKey, -1, null, this.currentName)) != null && newName.trim().length() != 0) {
            newName = newName.trim();
            if (this.currentName.equals(newName)) {
                return;
            }

            String folder = PersonalFacade.of(this.view).getSummary();
            if (folder == null) {
                return;
            }

            File presetDir = new File(folder + File.separator + unnamed.z.c(""));
            File presetFile = new File(presetDir.getAbsolutePath() + File.separator + newName + unnamed.z.c(""));
            // Unlike save, overwriting an existing file is always confirmed here; any answer other
            // than 0 cancels.
            if (presetFile.exists()) {
                int answer = Launcher.askConfirm((Object) lockKey, lockFlagKey, 2);
                if (answer != 0) {
                    return;
                }
            }

            // The original preset file is left untouched; the new file gets a fresh snapshot of
            // the view.
            Layout snapshot = this.buildSnapshot();
            if (snapshot != null) {
                try {
                    TextFileWriter writer = new TextFileWriter(snapshot);
                    writer.write(presetFile);
                } catch (Exception e) {
                    log.error(unnamed.z.c(""), e);
                }

                // The new name becomes current even if the write failed, but not when the snapshot
                // is null.
                this.currentName = newName;
            }
        }
    }

    public boolean delete(String name) {
        String folder;
        if ((folder = PersonalFacade.of(this.view).getSummary()) == null) {
            return false;
        }
        else
        {
            File presetDir = new File(folder + File.separator + unnamed.z.c(""));
            File presetFile = new File(presetDir.getAbsolutePath() + File.separator + name + unnamed.z.c(""));
            if (presetFile.exists() && presetFile.isFile()) {
                String title = deleteKey;
                String message = deleteTemplate;
                // The confirmation text is the delete template with its placeholder replaced by
                // the preset name.
                message = settings.replace(message, unnamed.z.c(""), name);
                int answer = Launcher.askConfirm((Object) message, title, 2);
                if (answer != 0) {
                    return false;
                }
                else
                {
                    try {
                        // Returns true only after the file is deleted; deleting the current preset
                        // clears currentName. Failures are logged and give false.
                        FileUtils.forceDelete(presetFile);
                        if (this.currentName != null && this.currentName.equals(name)) {
                            this.currentName = null;
                        }

                        return true;
                    } catch (Exception e) {
                        log.error(unnamed.z.c(""), e);
                        return false;
                    }
                }
            } else {
                return false;
            }
        }
    }

    public static void reset() {
        // Not synchronized; the next getInstance call builds a fresh instance, which runs the file
        // import again.
        instance = null;
    }
}
