/*
 * Brain sits between a ThoughtStore and the views that listen to it: it caches thoughts and links,
 * tracks the active thought and a most-recent-first history, and runs four BrainLoader workers
 * that fetch the active thought's relations from up to four stores. Requests such as modify,
 * delete, create, link and unlink pass checkPermission and then go to every registered listener on
 * the Swing event thread, while status events go to the InputController. A caller constructs the
 * brain, registers listeners and an optional PermissionManager, then calls open before navigating
 * with setActiveId or events, and ends with close. The shared workEvent and notifyEvent objects
 * are refilled for each call rather than created anew.
 */
package com.evnorex.bfc.brain;

import com.evnorex.bfc.brain.permission.PermissionManager;
import com.evnorex.bfc.e.worker.BrainLoader;
import com.evnorex.bfc.e.worker.DeleteHelperBase;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.event.InputController;
import com.evnorex.bfc.store.ThoughtGeneratorStore;
import com.evnorex.bfc.store.ThoughtStore;

import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

/**
 * Acts both as a listener, receiving events from views, loaders and the controller in onEvent, and
 * as the hub that forwards them to its own listeners.
 */
public class Brain implements EventListener2 {

    /**
     * Store part of the placeholder id built when open finds no usable thought at all.
     */
    public static final String UNKNOWN_STORE_NAME = "_brn_unknown_";

    /**
     * PKField part of that same placeholder id.
     */
    public static final String PK_FIELD_VALUE = "_@@_101#20-2$10**1@_brn";

    private int cacheCapacity = 200;

    /**
     * addRecentAt trims the recent list back to this length.
     */
    private int maxRecentThoughts = 100;

    private int defaultDepth = 2;

    /**
     * Null until open; open only loads when this is null, so a second open returns the same set
     * unchanged. Its id field is the active thought's id.
     */
    private ThoughtSet activeSet = null;
    /** Set by close; a closed brain stops its loaders. */
    private volatile boolean closed = false;

    /**
     * Loaded from rootString during open; it is the fallback when the start thought is invalid and
     * a later fallback in fixActiveId.
     */
    private ThoughtSet rootSet = null;

    private ThoughtStore store = null;

    /**
     * Passed unchanged to store.loadSet when the root set is loaded, so it must be set before
     * open.
     */
    private String rootString = "";

    private String dataPath = null;

    /**
     * The parent, jump and sibling stores are optional; createLoaders points any that is null at
     * the main store.
     */
    private ThoughtStore parentStore = null;

    private ThoughtStore jumpStore = null;

    private ThoughtStore siblingStore = null;

    /**
     * Counts consecutive failed activations; a successful activate resets it, and fixActiveId is
     * only tried while it is below maxFailures.
     */
    int failureCount = 0;

    int maxFailures = 3;

    private boolean dirty = false;

    /**
     * Set only when open ends on the placeholder thought; read by hasStartThought.
     */
    private boolean noStartThought = false;

    private boolean cacheEnabled = true;

    private ThoughtCache thoughtCache = new ThoughtCache();

    private LinkManager linkManager = new LinkManager(this);

    /**
     * While set, getThought no longer loads from the store and activate refuses this id;
     * activating any other id clears it.
     */
    private ThoughtId errorId = null;

    /**
     * Fallback id that fixActiveId tries after the recent list is used up.
     */
    private ThoughtId firstActiveId = null;

    /**
     * The previously active id, compared in activate to choose the event subtype.
     */
    private ThoughtId lastActiveId = null;

    private long lastTime;

    private int lastIndex;

    private Vector listeners = new Vector();

    /**
     * Ids of recently active thoughts, most recent at index 0, with no duplicates.
     */
    private Vector recentThoughts = new Vector();

    private InputController inputController = null;

    /**
     * One event object reused for outgoing requests; each sender overwrites its fields, and
     * listeners read it synchronously inside notifyListeners.
     */
    private BrainEvent workEvent = new BrainEvent(this);

    private BrainEvent notifyEvent = new BrainEvent(this);

    private BrainLoader siblingLoader = null;

    private BrainLoader parentLoader = null;

    private BrainLoader storeLoader = null;

    private BrainLoader jumpLoader = null;

    /**
     * Starts true, so open creates and starts the loaders.
     */
    private boolean loadersActive = true;

    private boolean initialized = false;

    /**
     * When null, checkPermission allows every event.
     */
    private PermissionManager permissionManager = null;

    /**
     * The other three stores stay null here; createLoaders later makes the loaders read the main
     * store in their place.
     */
    public Brain(ThoughtStore store) {
        this.store = store;
    }

    public Brain(ThoughtStore store, ThoughtStore storeParent, 
            ThoughtStore storeJump, ThoughtStore storeSibling) {
                this.store = store;
                this.jumpStore = storeJump;
                this.siblingStore = storeSibling;
                this.parentStore = storeParent;
    }

    /**
     * Tries the requested start thought, then the root thought, then any set the store finds, and
     * finally caches a placeholder error thought. For example, if the start string names a deleted
     * thought and the root loads, the active id becomes the root id and loaders start there. Later
     * calls return the existing set without reloading.
     */
    public ThoughtSet open(String startThoughtString) throws Exception {
        if (activeSet == null) { 
            this.activeSet = store.loadSet(startThoughtString);
            // With false no event is fired here; the open error is reported later, when onEvent
            // handles type 100.
            checkOpenError(false);
            loadRootSet();
            // Cleared so that getThought below may load from the store.
            errorId = null;
            Thought startThought = getThought(activeSet.id);
            if (startThought == null) {
                System.out.println("<@B> Starting thought is invalid, defaulting to root thought.");
                Thought rootThought = null;
                if (rootSet != null) {
                    rootThought = getThought(rootSet.id);
                }
                startThought = rootThought;
            }
            if (startThought != null) {
                startThoughtString = startThought.getId().toString();
                activeSet.id = startThought.getId();
            }
            if (startThought == null) {
                System.out.println("<@B> Root and starting thoughts are invalid, searching any thought.");
                // findAnySet may return the set already tried; comparing ids avoids retrying that
                // same start.
                ThoughtId previousStart = activeSet.id;
                activeSet = store.findAnySet();
                if (!activeSet.id.equals(previousStart)) {
                    startThought = getThought(activeSet.id);
                    if (startThought != null) {
                        startThoughtString = startThought.getId().toString();
                        activeSet.id = startThought.getId();
                    }
                }
                if (startThought == null) {
                    System.out.println("<@B> No thought found.");
                    // The placeholder is cached so that getThought returns it without touching the
                    // store.
                    errorId = new CompositeId();
                    ((CompositeId)errorId).put("Store", new StringId(UNKNOWN_STORE_NAME));
                    ((CompositeId)errorId).put("PKField", new StringId(PK_FIELD_VALUE));
                    Thought thought = new Thought(this, errorId, "No starting thought found.");
                    thoughtCache.add(thought);
                    activeSet.id = errorId;
                    noStartThought = true;
                }
            }
            // Reached only when a real thought was found; after the placeholder case no loader
            // starts and nothing is activated.
            if (startThought != null) {
                if (parentStore != null) {
                    parentStore.loadSet(startThoughtString);
                }
                if (siblingStore != null) {
                    siblingStore.loadSet(startThoughtString);
                }
                if (jumpStore != null) {
                    jumpStore.loadSet(startThoughtString);
                }
                // Creates four new loaders around the start thought and starts them.
                setLoadersEnabled(loadersActive);
                if (startThought != null) {
                    // Activates through the normal path, so the start thought enters the recent
                    // list and listeners receive the activation event.
                    setActiveId(activeSet.id);
                    lastActiveId = activeSet.id.copy();
                    firstActiveId = activeSet.id.copy();
                }
            }
        }
        return activeSet;
    }

    public boolean hasStartThought() {
        return !noStartThought;
    }

    public void setRootString(String rootString) {
        this.rootString = rootString;
    }

    /** The folder that holds the brain's data files. */
    public void setDataPath(String dataPath) {
        this.dataPath = dataPath;
    }

    public String getDataPath() {
        return dataPath;
    }

    public ThoughtId getRootId() {
        // Null before open.
        return rootSet != null ? rootSet.id : null;
    }

    private void loadRootSet() throws Exception {
        rootSet = store.loadSet(rootString);
    }

    private void checkOpenError(boolean fireEvets) {
        // Reads the BRAIN_STORE_OPEN_ERROR property that the store may attach to the loaded set.
        ThoughtProperty prop = activeSet.getProperty("BRAIN_STORE_OPEN_ERROR");
        if (prop != null) {
            // Only the firing path has any effect: it posts event 115, subtype 17, carrying a
            // BrainException with code 15 and the USER_MESSAGE text. Nothing happens when that
            // attribute is absent.
            if (fireEvets) {
                PropertyAttribute att = prop.getAttribute("USER_MESSAGE");
                if (att != null) {
                    String str = (String)att.getValue();
                    BrainException bex = new BrainException(15, str);
                    notifyEvent.setType((short) 115);
                    notifyEvent.setSubType((short) 17);
                    notifyEvent.setException(bex);
                    notifyEvent.setMessage(str);
                    postToController(notifyEvent);
                }
            } else {
                prop.getAttribute("DEBUG_MESSAGE");
            }
        }
    }

    /**
     * Needs activeSet to be set, because each loader is seeded with the current active thought.
     * Each call builds four new loader objects and replaces the references to any earlier ones.
     */
    private void createLoaders() {
        // Substituting the main store means that close may later close the same store object more
        // than once.
        if (siblingStore == null)
            siblingStore = store;
        if (parentStore == null)
            parentStore = store;
        if (jumpStore == null)
            jumpStore = store;
        siblingLoader = new BrainLoader(this, siblingStore, 
                getThought(activeSet.id));
        storeLoader = new BrainLoader(this, store, 
                getThought(activeSet.id));
        parentLoader = new BrainLoader(this, parentStore, 
                getThought(activeSet.id));
        jumpLoader = new BrainLoader(this, jumpStore, 
                getThought(activeSet.id));
    }

    private void startLoaders() {
        // Starts each loader that is not already running.
        if (!siblingLoader.isAlive()) {
            siblingLoader.start();
        }
        if (!storeLoader.isAlive()) {
            storeLoader.start();
        }
        if (!parentLoader.isAlive()) {
            parentLoader.start();
        }
        if (!jumpLoader.isAlive()) {
            jumpLoader.start();
        }
    }

    private void setLoadersEnabled(boolean flag) {
        // Passing false only records the flag; it neither stops nor destroys running loaders.
        loadersActive = flag;
        if (flag) {
            createLoaders();
            startLoaders();
        }
    }

    public void finalize() {
        close();
    }

    /**
     * Closes the stores, then destroys the loaders when loadersActive is set, then sends event 351
     * to the listeners. Any exception is printed rather than thrown, so a failing store close
     * skips the steps after it. The auxiliary stores are closed only when the main store is
     * non-null.
     */
    public void close() {
        closed = true;
        try {
            if (store != null) {
                store.close();
                if (jumpStore != null) {
                    jumpStore.close();
                }
                if (parentStore != null) {
                    parentStore.close();
                }
                if (siblingStore != null) {
                    siblingStore.close();
                }
            }
            if (loadersActive) {
                if (storeLoader != null) {
                    storeLoader.destroy();
                }
                if (jumpLoader != null) {
                    jumpLoader.destroy();
                }
                if (parentLoader != null) {
                    parentLoader.destroy();
                }
                if (siblingLoader != null) {
                    siblingLoader.destroy();
                }
            }
            notifyEvent.setSource(this);
            notifyEvent.setType((short) 351);
            notifyListeners(notifyEvent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String toString() {
        return "Brain("+activeSet+", cacheSize="+thoughtCache.size()+", "+
        (isReadOnly() ? ", R" : ", RW")+")";
    }

    public void addListener(EventListener2 listener) {
        // A listener already registered is ignored, so it is neither added twice nor handed the
        // controller again.
        if (listener != null && listeners != null) {
            if (!listeners.contains(listener)) {
                listeners.addElement(listener);
                // Hands the listener this brain as its input controller.
                listener.setInputController(this);
            }
        }
    }

    public void removeListener(EventListener2 listener) {
        if (listener != null && listeners != null) {
            if (listeners.contains(listener)) {
                listeners.removeElement(listener);
            }
        }
    }

    public String getName() {
        // Throws NullPointerException before open, since activeSet is still null.
        return this.activeSet.name;
    }

    public ThoughtId getActiveId() {
        if (activeSet == null) return null;
        return activeSet.id;
    }

    public Thought getActiveThought() {
        Thought active = getThought(activeSet.id);
        return active;
    }

    public boolean isReadOnly() {
        // Throws NullPointerException when the brain was built with a null store.
        return store.isReadOnly();
    }

    public Thought getThought(ThoughtId id) {
        // Looks in the cache first. On a miss it loads the thought without relations and looks
        // again. While errorId is set nothing is loaded, so uncached ids give null. A failed load
        // prints a trace and also returns null.
        if (id == null) return null;
        Thought thought = getCachedThought(id);
        if (thought == null) {
            if (errorId == null) {
                loadThought(id, false, false, false);
                thought = getCachedThought(id);
                if (thought == null) {
                    System.out.println("Retrieval of thought id "+id+" failed");
                    Exception e = new Exception();
                    e.printStackTrace(System.out);
                }
            }
        }
        return thought;
    }

    /** Loads the thought with its children, parents and jumps, and returns it from the cache. */
    public Thought loadThought(ThoughtId id) {
        if (id == null) return null;
        loadThought(id, true, true, true);
        return getCachedThought(id);
    }

    /** Loads the relations of a thought that was cached without them. */
    public void ensureLoaded(Thought thought) {
        if (thought != null && !thought.isLoaded()) {
            loadThought(thought.getId(), true, true, true);
        }
    }

    /** The id of the root thought, the one a published brain opens at; it is never deleted. */
    public ThoughtId getWebsiteId() {
        return getRootId();
    }

    public Thought getCachedThought(ThoughtId id) {
        // With caching off every lookup misses, and getThought would then always return null after
        // loading.
        if (cacheEnabled) {
            return thoughtCache.get(id);
        }
        return null;
    }

    public Vector getCachedThoughts() {
        // The returned list is a shallow copy; the thoughts in it are the cached objects
        // themselves.
        return (Vector)thoughtCache.getAll().clone();
    }

    public void modifyThought(Thought thought) {
        if (thought != null) {
            // Sends the modify request (154) to the listeners; this method itself changes neither
            // the cache nor the store.
            workEvent.setType((short) 154);
            workEvent.setThought(thought);
            workEvent.setSource(this);
            if (isPermitted(workEvent)) {
                notifyListeners(workEvent);
            }
        }   
    }

    public ThoughtStore getStore() {
        return this.store;
    }

    /** The store a view's own loader reads from: the main store. */
    public ThoughtStore getLoaderSource() {
        return this.store;
    }

    /** The poll time for a view's own loader; 0 lets the loader use its default interval. */
    public long getLoaderSettings() {
        return 0;
    }

    public boolean loadGenerations(ThoughtId[] idArray) {
        // Only a ThoughtGeneratorStore can fetch several ids at once; other stores give false
        // without trying.
        if (!(store instanceof ThoughtGeneratorStore)) {
            return false;
        }
        Generation gen = null;
        try {
            gen = ((ThoughtGeneratorStore)store).fetchAll(idArray);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A failed or empty fetch both give false.
        if (gen == null) return false;
        addGeneration(gen);
        return true;
    }

    public void loadThought(ThoughtId id, boolean children, boolean parents, boolean jumps) {
        // Fetches one generation around the id, limited to the relations that were asked for.
        int numberOfGenerations = 1;
        try {
            Generation thoughtGenerations = store.fetch(id,
                    numberOfGenerations, children, parents, jumps);
            if (thoughtGenerations != null) {
                // The store reports a deleted thought as a missing generation, which drops it from
                // the cache and the recent list.
                if (thoughtGenerations.isMissing()) {
                    handleMissing(id);
                } else {
                    addGeneration(thoughtGenerations);
                    // Marks each fetched relation as loaded, so that requestLoad can skip the
                    // matching loader later.
                    if (children)
                        markRelation(id, (byte) 1);
                    if (parents)
                        markRelation(id, (byte) 2);
                    if (jumps)
                        markRelation(id, (byte) 3);
                }
            }
        } catch (BrainException ex) {
            System.err.println(new StringBuffer("@Brain").append(
            " - exception ").append(ex.getMessage()).toString());
            ex.printStackTrace();
            // Exceptions with code 18 are only logged; any other code is also posted to the
            // controller as event 115, subtype 17.
            if (ex.getCode() != 18) {
                BrainEvent e = new BrainEvent(this);
                e.setType((short) 115);
                e.setSubType((short) 17);
                e.setException(ex);
                postToController(e);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void addGeneration(Generation gen) {
        // Handles the four generation types 0 to 3 in order; within each type, thoughts are cached
        // before its links.
        addGenerationType(gen, 0);
        addGenerationType(gen, 1);
        addGenerationType(gen, 2);
        addGenerationType(gen, 3);
    }

    private void addGenerationType(Generation gen, int type) {
        Enumeration thoughtEnum = gen.getThoughts(type);
        while (thoughtEnum.hasMoreElements()) {
            addThought( (Thought)thoughtEnum.nextElement());
        }
        Enumeration linkEnum = gen.getLinks(type);
        while (linkEnum.hasMoreElements()) {
            addLink( (Link)linkEnum.nextElement());
        }
    }

    public void addThought(Thought thought) {
        if (thought != null) {
            // Binds the thought to this brain before caching it, so thoughts fetched from stores
            // refer back here.
            thought.setBrain(this);
            thoughtCache.add(thought);
        }
    }

    public Vector getAdjacentIds(ThoughtId id, int type) {
        return linkManager.getAdjacent(id, type);
    }

    public boolean isConnected(Thought sourceThought, Thought destinationThought) {
        // Only links held in the link manager count, so a link that exists in the store but is not
        // yet loaded reads as unconnected.
        boolean connected = true;
        if (this.linkManager.get(sourceThought.getId(), destinationThought.getId()) == null) {
            connected = false;
        }
        return connected;
    }

    public void setName(String name) {
        activeSet.name = name;
        // Renaming saves the open set at once; it fails with NullPointerException before open.
        activeSet.save();
    }
    
    public boolean setActiveId(ThoughtId id) {
        return this.activate(id, this);
    }

    /**
     * Makes the id active and reports it. activeSet.id is set before loading succeeds, so a failed
     * id stays active until fixActiveId replaces it. On success it requests all relations, pushes
     * the id onto the recent list, and posts event 104 with subtype 264 when the same id is
     * re-activated and 265 otherwise. Listeners get the event directly only when the call came
     * from this brain.
     */
    private boolean activate(ThoughtId id, Object source) {
        if (id == null) return false;
        // The placeholder error thought can never be made active.
        if (id.equals(errorId)) return false;
        errorId = null;
        ThoughtId oldActive = null;
        Thought newActive = null;
        try {
            if (lastActiveId == null) {
                lastActiveId = id;
            }
            if (firstActiveId == null) {
                firstActiveId = id;
            }
            newActive = getThought(id);
            activeSet.id = id;
            if (newActive == null) {
                try {
                    // A failed load blocks the calling thread for one second before any recovery
                    // is tried.
                    Thread.sleep(1000);
                } catch (Exception e1) {}
                // Recovery recurses through fixActiveId and setActiveId. With maxFailures at 3, a
                // fourth consecutive failure returns false without trying again.
                if (failureCount < maxFailures) {
                    failureCount++;
                    System.out.println("con failures: "+failureCount+" id: "+id);
                    fixActiveId();
                }
                return false;
            }
            failureCount = 0;
            if (loadersActive) {
                // Passing true makes every loader fetch again, whatever relations are already
                // marked.
                requestLoad(newActive, true);
            }
            oldActive = lastActiveId;
            lastActiveId = activeSet.id;
            addRecent(newActive.getId());
            newActive.setActive(true);
            newActive.setBrain(this);

            notifyEvent.setThought(newActive);
            notifyEvent.setType((short) 104);
            if (newActive.getId().equals(oldActive)) {
                notifyEvent.setSubType((short) 264);
            } else {
                notifyEvent.setSubType((short) 265);
            }
            // The controller sees the original source; the source is then reset to this brain for
            // the listeners.
            notifyEvent.setSource(source);
            if (inputController != null) {
                inputController.postEvent(notifyEvent);
            }
            notifyEvent.setSource(this);
            if (source == this) {
                notifyListeners(notifyEvent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The set is saved even after a caught exception, and also when a failed load returned
        // false before this point.
        activeSet.save();
        return true;
    }

    /**
     * Picks a new active thought after the current one could not be loaded:
     * recent thoughts first, then the starting thought, the root thought,
     * a reachable neighbour and finally any thought of the store.
     */
    public void fixActiveId() {
        if (errorId != null) return;
        ThoughtId lastPossibleId = null;
        boolean isParent = false, isChild = false,
        startingThoughtChecked = false, rootThoughtChecked = false;
        ThoughtId newActive = null;
        // A neighbour is found first as the last resort, checking parents (2), then jumps (3),
        // then children (1). It is the first one whose fetch is neither null nor missing.
        if (activeSet.id != null) {
            lastPossibleId = findValidAdjacent(getAdjacentIds(
                    activeSet.id, 2));
            if (lastPossibleId == null) {
                lastPossibleId = findValidAdjacent(getAdjacentIds(
                        activeSet.id, 3));
                if (lastPossibleId == null) {
                    lastPossibleId = findValidAdjacent(getAdjacentIds(
                            activeSet.id, 1));
                    isChild = true;
                }
            } else {
                isParent = true;
            }
        }
        while (true) {
            // The head of the recent list is tried first. Because handleMissing removes a missing
            // id from the list, each pass moves on to the next entry.
            if (recentThoughts.size() > 0) {
                newActive = (ThoughtId)recentThoughts.firstElement();
            } else if (!startingThoughtChecked) {
                newActive = firstActiveId;
                startingThoughtChecked = true;
            } else if (!rootThoughtChecked) {
                if (rootSet != null && rootSet.id != null) {
                    newActive = rootSet.id;
                } else {
                    newActive = null;
                }
                rootThoughtChecked = true;
            } else {
                // The store-wide search runs only when no neighbour was usable.
                if (lastPossibleId == null) {
                    try {
                        ThoughtSet bData = store.findAnySet();
                        lastPossibleId = bData.id;
                    } catch (Exception exc) {
                        lastPossibleId = null;
                    }
                }
                // With nothing left, a placeholder error thought becomes active; since errorId is
                // now set, later calls return at once.
                if (lastPossibleId == null) {
                    errorId = new CompositeId();
                    ((CompositeId)errorId).put("Store", new StringId("Unknown"));
                    ((CompositeId)errorId).put("PKField", new StringId("101202101"));
                    Thought thought = new Thought(this, errorId,
                    "ERROR: Couldn't find a valid active thought.");
                    thoughtCache.add(thought);
                    activeSet.id = errorId;
                } else {
                    setActiveId(lastPossibleId);
                }
                return;
            }
            // A null candidate, such as a missing root, falls through to the next step of the
            // loop.
            if (newActive != null) {
                try {
                    Generation gen = store.fetch(newActive, 1,
                            false, false, false);
                    // A null generation ends the search without changing the active id.
                    if (gen == null) {
                        return;
                    } else if (gen.isMissing()) {
                        handleMissing(newActive);
                    } else {
                        setActiveId(newActive);
                        return;
                    }
                } catch (Exception ex) {
                    handleMissing(newActive);
                }
            }
        } 
    }

    /**
     * Returns the first id whose fetch gives a present generation. Ids that throw, return null or
     * are missing are skipped, and a null or empty list gives null.
     */
    private ThoughtId findValidAdjacent(Vector adjacentIds) {
        ThoughtId validID = null;
        if (adjacentIds != null) {
            Enumeration enum1 = adjacentIds.elements();
            while (enum1.hasMoreElements()) {
                validID = (ThoughtId)enum1.nextElement();
                try {
                    Generation gen = store.fetch(validID, 1, 
                            false, false, false);
                    if (gen == null) {
                        continue;
                    } else {
                        if (gen.isMissing()) {
                            continue;
                        } else {
                            return validID;
                        }
                    }
                } catch (Exception e1) {}
            }        
            return null;
        }
        return null;
    }

    public Vector getRecentThoughts() {
        return (Vector)recentThoughts.clone();
    }

    public ThoughtId getPreviousId() {
        // Index 0 holds the current active thought, which activate pushed there, so index 1 is the
        // one before it; fewer than two entries give null.
        ThoughtId id = null;
        Vector ptl = (Vector)recentThoughts.clone();
        if (ptl.size() > 1) {
            id = (ThoughtId)ptl.elementAt(1);
        }
        return id;
    }

    public void clearRecent() {
        recentThoughts.removeAllElements();
    }

    public int addRecent(ThoughtId thoughtID) {
        return addRecentAt(thoughtID, 0);
    }

    /**
     * An existing entry is removed first, so an id appears at most once; the index is then clamped
     * to the range 0 to size. For example, with [A,B,C], addRecentAt(C,5) removes C, clamps 5 to 2
     * and gives [A,B,C] with result 2. A full list of 100 gaining a new id at 0 drops its last
     * entry.
     */
    public int addRecentAt(ThoughtId thoughtID, int index) {
        int idx = -1;
        if (thoughtID != null) {
            if (this.recentThoughts == null) {
                this.recentThoughts = new Vector();
            }
            idx = recentThoughts.indexOf(thoughtID);
            if (idx != -1) {
                recentThoughts.removeElementAt(idx);
            }
            int size = recentThoughts.size();
            if (index <= 0) {
                idx = 0;
            } else if (index >= size) {
                idx = size;
            } else {
                idx = index;
            }
            recentThoughts.insertElementAt(thoughtID, idx);
            size = size + 1;
            if (size > maxRecentThoughts) {
                recentThoughts.removeElementAt(size - 1);
            }
        }
        return idx;
    }

    /**
     * Returns the index the id had, or -1 when it was absent or null.
     */
    public int removeRecent(ThoughtId thoughtID) {
        int idx = -1;
        if (recentThoughts != null && thoughtID != null) {
            idx = recentThoughts.indexOf(thoughtID);
             if (idx != -1) {
                recentThoughts.removeElementAt(idx);
            }
        }
        return idx;
    }

    /**
     * Drops the thought and all its links from the cache and the recent list, then posts event 114
     * followed by 151. Both use the same event object carrying the cached thought, or a new one
     * named "NA" when none was cached.
     */
    private void handleMissing(ThoughtId id) {
        Thought t = getCachedThought(id);
        if (t == null) {
            t = new Thought(id, "NA");
        }
        removeThought(id);
        recentThoughts.removeElement(id);
        BrainEvent evt = new BrainEvent(this);
        evt.setType((short) 114);
        evt.setThought(t);
        postToController(evt);
        evt.setType((short) 151);
        postToController(evt);
    }

    public boolean activateThought(Thought thought) {
        // Requests only the relations that are not yet marked loaded; true means nothing had to be
        // requested.
        return requestLoad(thought, false);
    }

    /**
     * Each loader is asked for one relation: jumpLoader for jumps (3), parentLoader for parents
     * (2), storeLoader for children (1) and siblingLoader for relation 0. The result turns false
     * whenever a request was due, even if that loader is null, and stays true when loaders are
     * inactive.
     */
    private boolean requestLoad(Thought newActiveThought, boolean isActivating) {
        boolean alreadyLoaded = true;
        ThoughtId active = newActiveThought.getId();
        if (loadersActive) {
            if ((isActivating) || (!hasRelation(active, (byte) 3))) {
                if (jumpLoader != null) {
                    jumpLoader.request(newActiveThought, false,
                            false, true, false, isActivating);
                }
                alreadyLoaded = false;
            }
            if ((isActivating) || (!hasRelation(active, (byte) 2))) {
                if (parentLoader != null) {
                    parentLoader.request(newActiveThought, false,
                            true, false, false, isActivating);
                }
                alreadyLoaded = false;
            }
            if ((isActivating) || (!hasRelation(active, (byte) 1))) {
                if (storeLoader != null) {
                    storeLoader.request(newActiveThought, true,
                            false, false, false, isActivating);
                }
                alreadyLoaded = false;
            }
            if ((isActivating) || (!hasRelation(active, (byte) 0))) {
                if (siblingLoader != null) {
                    siblingLoader.request(newActiveThought, false,
                            false, false, true, isActivating);
                }
                alreadyLoaded = false;
            }
        }
        return alreadyLoaded;
    }

    public Vector getChildrenNamed(ThoughtId sourceID, String name) {
        return findLinked(sourceID, name, (byte) 1);
    }

    public Vector getJumpsNamed(ThoughtId sourceID, String name) {
        return findLinked(sourceID, name, (byte) 3);
    }

    public Vector getParentsNamed(ThoughtId sourceID, String name) {
        return findLinked(sourceID, name, (byte) 2);
    }

    public Thought findByName(String name) {
        // Searches with relation type 4 starting from the active thought and returns the first
        // match, which may be null.
        Vector tmp = findLinked(activeSet.id, name, (byte) 4);
        if (tmp != null && !tmp.isEmpty()) {
            return (Thought)tmp.firstElement();
        }
        return null;
    }

    /**
     * Turns ';' separators into line breaks, leaving numeric character
     * references such as "&#123;" untouched.
     */
    private static String replaceSemicolons(String name) {
        // The replacement is one character for one, so later positions stay valid and the search
        // resumes just after curPos. Example: "a;b" becomes "a\nb", while "x&#59;y" and "&#;" are
        // kept.
        String newName = new String(name);
        int curPos = -1;
        while (true) {
            boolean isUnicodeEscape = false;
            curPos = newName.indexOf(";", curPos + 1);
            if (curPos == -1) break;
            int test = curPos - 1;
            // Walks back over digits; the semicolon is kept only when those digits are preceded by
            // '#' and that '#' by '&'.
            while (test >= 0) {
                char testChar = newName.charAt(test);
                if (testChar == '#' || (testChar >= '0' && testChar <= '9')) {
                    if (testChar == '#') {
                        // A '#' at the very start has no room for '&' before it, so the semicolon
                        // there is replaced.
                        if (test != 0 && newName.charAt(test - 1) == '&') {
                            isUnicodeEscape = true;
                        }
                        break;
                    } else {
                        test--;
                    }
                } else {
                    break;
                }
            }
            if (!isUnicodeEscape) {
                newName = newName.substring(0,curPos) + "\n" +
                newName.substring(curPos + 1); 
            }
        }
        return newName;
    }

    /**
     * Each line of the name, after semicolons become line breaks, sends one create-or-find request
     * (156) through the listeners. The thought the handler leaves in the event's other-thought
     * field, possibly null, is collected. A refused name is reported and skipped, and the events
     * 111 and 113 are posted around the whole batch.
     */
    private Vector findLinked(ThoughtId sourceID, String name, byte type) {
        Vector result = new Vector();
        workEvent.setType((short) 111);
        postToController(workEvent);
        name = replaceSemicolons(name);
        StringTokenizer str = new StringTokenizer(name.trim(), "\n");
        int top = str.countTokens();
        String nextName = "";
        if (top > 0) {
            for (int i = 1; i<=top; i++) {
                nextName = str.nextToken().trim();
                if (nextName.length() > 0) {
                    workEvent.setType((short) 156);
                    workEvent.setThought(getThought(sourceID));
                    workEvent.setSourceThought(getThought(sourceID));
                    workEvent.setName(nextName);
                    workEvent.setRelType(type);
                    workEvent.setIncludeHidden(false);
                    workEvent.setLoadRelations(false);
                    workEvent.setSearchAll(true);
                    workEvent.setSource(this);
                    if (isPermitted(workEvent)) {
                        notifyListeners(workEvent);
                        // The reply is read right after the listeners return, before the next name
                        // refills the shared event.
                        result.addElement(workEvent.getOtherThought());
                    }
                }
            }
        }
        workEvent.setType((short) 113);
        postToController(workEvent);
        return result;
    }

    public void reset() {
        // The active set, the loaders and the relation marks outside the link manager are left as
        // they are.
        thoughtCache.clear();
        linkManager.clear();
        recentThoughts.clear();
    }

    public void attach() {
        thoughtCache.setBrain(this);
        linkManager.setBrain(this);
    }

    public boolean isCached(ThoughtId id) {
        return thoughtCache.contains(id);
    }

    public void handleEvent(BrainEvent event) {
        onEvent(event);
    }

    public void onEvent(BrainEvent evt) {
        short type = evt.getType();
        switch (type) {
            // Activates using the event's own source, so activate posts to the controller but does
            // not notify listeners again; the brain context also records the id as last active.
            case 52: {
                ThoughtId id = evt.getThoughtId();
                if (id != null) {
                    activate(id, evt.getSource());
                    if (evt.getBrain() != null) {
                        evt.getBrainContext().setLastActive(id.toString());
                    }
                }
            }
            break;
            // A modify or delete request falls through to the 100 branch only when it is permitted
            // and no error thought is active.
            case 154:
            case 155:
                if (errorId != null || !isPermitted(evt)) {
                    break;
                }
                // a permitted modify or delete is handled like 100
            case 100: {
                workEvent.setType((short) 111);
                postToController(workEvent);
                // Brain-context option 6 decides whether the link manager reports its updates back
                // to this brain.
                if (!evt.getBrainContext().hasOption(6)) {
                    this.linkManager.setUpdateTarget(null);
                } else {
                    this.linkManager.setUpdateTarget(this);
                }
                // The event is copied into workEvent before the listeners get the original, and
                // any open error is reported afterwards.
                evt.copyTo(workEvent);
                notifyListeners(evt);
                workEvent.setType((short) 113);
                postToController(workEvent);
                checkOpenError(true);
            }
            break;
            // The thought leaves the recent list before the event is forwarded.
            case 108:
                recentThoughts.removeElement(evt.getThoughtId());
                // also forwarded like 106-110
            case 106:
            case 107:
            case 109:
            case 110:
                postToController(evt);
                break;
            case 115: {
                // Error events are forwarded only from loaders, delete helpers or registered
                // listeners.
                if (isTrustedSource(evt.getSource())) {
                    postToController(evt);
                }
            }
            break;
            case 151:
            case 152: {
                if (isTrustedSource(evt.getSource())) {
                    postToController(evt);
                }
            }
            break;
            case 156: {
                // The reply fields end up in workEvent, and the found thoughts are not returned to
                // the sender; findLinked checks permission again for each name.
                if (isPermitted(evt)) {
                    ThoughtId id = evt.getThoughtId();
                    if (errorId == null) {
                        String name = evt.getName();
                        byte linkType = (byte)evt.getRelType();
                        evt.copyTo(workEvent);
                        findLinked(id, name, linkType);
                    }
                }
            }
            break;
            case 157: {
                if (isPermitted(evt)) {
                    evt.copyTo(workEvent);
                    createLink(evt.getSourceId(), evt.getDestinationId(), (byte)evt.getRelType());
                }
            }
            break;
            case 158: {
                if (isPermitted(evt)) {
                    evt.copyTo(workEvent);
                    handleUnlink(workEvent);
                }
            }
            break;
            case 207: {
                // Forwarded only when the active thought's children and parents are both marked
                // loaded.
                if (isTrustedSource(evt.getSource()) && hasRelation(getActiveId(), (byte) 1)
                        && hasRelation(getActiveId(), (byte) 2)) {
                    postToController(evt);
                }
            }
            break;
            case 208: {
                if (isTrustedSource(evt.getSource())) {
                    evt.copyTo(workEvent);
                    postToController(workEvent);
                }
            }
            break;
            case 351: {
                this.close();
            }
            break;
            default: {
                notifyListeners(evt);
            }
            break;
        }
    }

    public void setInputController(EventListener2 listener) {
        if (listener != null) {
            // Anything that is not an InputController is ignored, so the current controller is
            // kept.
            if (listener instanceof InputController) {
                this.inputController = (InputController)listener;
            }
        }
    }

    /**
     * Trust rests on type for loaders and delete helpers, and on identity with a registered
     * listener for everything else.
     */
    private boolean isTrustedSource(Object source) {
        if (source instanceof BrainLoader) return true;
        if (source instanceof DeleteHelperBase) return true;
        Enumeration enum1 = listeners.elements();
        while (enum1.hasMoreElements()) {
            Object obj = enum1.nextElement();
            if (obj == source) return true;
        }
        return false;
    }

    /**
     * Off the event thread, invokeAndWait blocks until each listener is done, so senders such as
     * createLinked can read the replies from the event once this returns. An exception inside a
     * listener is printed, and the remaining listeners still run.
     */
    private void notifyListeners(BrainEvent evt) {
        Enumeration enum1 = listeners.elements();
        while (enum1.hasMoreElements()) {
            final EventListener2 listener = (EventListener2)enum1.nextElement();
            if (SwingUtilities.isEventDispatchThread()) {
                listener.onEvent(evt);
            } else {
                try {
                    final BrainEvent devt = evt;
                    SwingUtilities.invokeAndWait(new Runnable() {
                        public void run() {
                            listener.onEvent(devt);
                        }
                    });
                } catch (InvocationTargetException ex) {
                    ex.printStackTrace();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    private void postToController(BrainEvent evt) {
        if (this.inputController != null && evt != null) {
            // Overwrites the event's source with this brain, so the controller never sees the
            // original sender of a forwarded event. Nothing is posted while no controller is set.
            evt.setSource(this);
            inputController.postEvent(evt);
        }
    }

    public void linkThoughts(ThoughtId idA, ThoughtId idB, int type) {
        createLink(idA, idB, type);
    }

    /**
     * The Link object is built locally and returned only when the request is permitted. It is not
     * added to the link manager here; listeners act on the request.
     */
    public Link createLink(ThoughtId idA, ThoughtId idB, int type) {
        Link link = new Link(idA, idB, (byte)(type));
        workEvent.setSource(this);
        workEvent.setType((short) 157);
        workEvent.setSourceThought(getThought(idA));
        workEvent.setDestinationThought(getThought(idB));
        workEvent.setRelType(type);
        if (isPermitted(workEvent)) {
            notifyListeners(workEvent);
            return link;
        }
        return null;
    }

    /** Creates a child of the source thought under the given name; see createLinked. */
    public Vector createChild(ThoughtId sourceId, String name) {
        return createLinked(sourceId, name, 1);
    }

    public Vector createParent(ThoughtId sourceId, String name) {
        return createLinked(sourceId, name, 2);
    }

    public Vector createJump(ThoughtId sourceId, String name) {
        return createLinked(sourceId, name, 3);
    }

    /**
     * Sends the create request (156) for a thought of the given name linked to the source by the
     * type (1 child, 2 parent, 3 jump) to the listeners, where the request handler makes it. A Vector
     * holding the new thought, or null when the request is not permitted or nothing was made.
     */
    private Vector createLinked(ThoughtId sourceId, String name, int type) {
        // Unlike the other requests this one uses its own event, so nested sends on workEvent
        // during the listeners' work cannot change the destination read below.
        BrainEvent event = new BrainEvent(this);
        event.setSource(this);
        event.setType((short) 156);
        event.setSourceThought(getThought(sourceId));
        event.setName(name);
        event.setRelType(type);
        if (!isPermitted(event)) {
            return null;
        }
        notifyListeners(event);
        if (event.getDestThought() == null) {
            return null;
        }
        Vector created = new Vector();
        created.addElement(event.getDestThought());
        return created;
    }

    public void clearLinks(String oldPath, String newPath) {
        // Both paths are ignored; every cached link is dropped.
        this.linkManager.clear();
    }

    public void addLink(Link link) {
        this.linkManager.add(link);
    }

    public void removeLinks(ThoughtId idA, ThoughtId idB) {
        // A null second id removes every child, parent and jump link of the first id.
        if (idB == null) {
            Vector ids = getAdjacentIds(idA, 1);
            ids.addAll(getAdjacentIds(idA, 2));
            ids.addAll(getAdjacentIds(idA, 3));
            int size = ids.size();
            for (int i = 0; i < size; i++) {
                this.linkManager.remove(idA, (ThoughtId)ids.get(i));
            }
        } else {
            this.linkManager.remove(idA, idB);
        }
    }

    /** True once a set is open and until close. */
    public boolean isOpen() {
        return activeSet != null && !closed;
    }

    // The names the loaders, the request handler and the layouts use.

    public ThoughtId getActiveThoughtId() {
        return getActiveId();
    }

    /** The "Store" part of the open set's id, naming the store this brain reads; null before open. */
    public ThoughtId getStoreId() {
        // Null before open, and also when the set's id is not a CompositeId.
        if (activeSet == null || !(activeSet.id instanceof CompositeId)) return null;
        return ((CompositeId) activeSet.id).getPart("Store");
    }

    public ThoughtId getPreviousActiveId() {
        return getPreviousId();
    }

    public void putThought(Thought thought) {
        addThought(thought);
    }

    public Vector getLinkedIds(ThoughtId id, int type) {
        return getAdjacentIds(id, type);
    }

    public Link findLink(ThoughtId sourceID, ThoughtId destinationID) {
        return getLink(sourceID, destinationID);
    }

    /** The thought if it is cached, else null. */
    public Thought findThought(ThoughtId id) {
        return getCachedThought(id);
    }

    /** The thought, loaded from the store when it is not cached. */
    public Thought findStoredThought(ThoughtId id) {
        return getThought(id);
    }

    public Thought getCurrentThought() {
        return getActiveThought();
    }

    public Thought getRootThought() {
        ThoughtId rootId = getRootId();
        return rootId == null ? null : getThought(rootId);
    }

    /** The ids of the past (recently active) thoughts, most recent first. */
    public Vector getThoughtIds() {
        return getRecentThoughts();
    }

    /** Loads the given thoughts and their neighbours from the store. */
    public boolean loadThoughts(ThoughtId[] ids) {
        return loadGenerations(ids);
    }

    /** Drops the cached link between the two thoughts (the store has already deleted it). */
    public void unlink(ThoughtId idA, ThoughtId idB) {
        if (idA != null && idB != null) {
            removeLinks(idA, idB);
        }
    }

    /** Loads the thought and the asked relations again from the store. */
    public void refresh(ThoughtId id, boolean children, boolean parents, boolean jumps) {
        loadThought(id, children, parents, jumps);
    }

    public Link getLink(ThoughtId sourceID, ThoughtId destinationID) {
        return this.linkManager.get(sourceID, destinationID);
    }

    public void unlinkThoughts(ThoughtId idA, ThoughtId idB) {
        // Unlike deleteThought, a permitted unlink goes through handleUnlink, which sets the
        // relation type first.
        workEvent.setType((short) 158);
        workEvent.setSourceThought(getThought(idA));
        workEvent.setDestinationThought(getThought(idB));
        workEvent.setNotify(true);
        workEvent.setSource(this);
        if (isPermitted(workEvent)) {
            handleUnlink(workEvent);
        }
    }

    /**
     * Looks up the cached link from destination to source and stores its relation seen from the
     * destination; without a cached link the type sent is 0. Requests missing either id are
     * dropped silently.
     */
    private void handleUnlink(BrainEvent evt) {
        ThoughtId destId = evt.getDestinationId();
        ThoughtId srcId = evt.getSourceId();
        if (destId == null || srcId == null) return;
        Link lnk = getLink(destId, srcId);
        byte unLinkRelationship = 0;
        if (lnk != null) {
            unLinkRelationship = lnk.relationTo(destId);
        }
        evt.setRelType(unLinkRelationship);
        notifyListeners(evt);
    }

    public void deleteThought(ThoughtId id) {
        workEvent.setSource(this);
        workEvent.setType((short) 155);
        // With a permission manager set, deleting the active thought is always refused, before the
        // manager is asked.
        workEvent.setThought(getThought(id));
        workEvent.setNotify(true);
        if (isPermitted(workEvent)) {
            notifyListeners(workEvent);
        }
    }

    public void removeThought(ThoughtId id) {
        // Links are dropped before the cached thought itself.
        this.linkManager.removeAll(id);
        this.thoughtCache.remove(id);
    }

    public boolean hasRelation(ThoughtId id, byte relType) {
        return this.linkManager.hasRelation(id, relType);
    }

    public void markRelation(ThoughtId id, byte relType) {
        this.linkManager.markRelation(id, relType);
    }

    public void clearRelation(ThoughtId id, byte relType) {
        this.linkManager.clearRelation(id, relType);
    }

    public void setPermissionManager(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    /** Handles the event if it is permitted; false when it was refused. */
    public boolean dispatch(BrainEvent event) {
        if (!isPermitted(event)) {
            return false;
        }
        handleEvent(event);
        return true;
    }

    public boolean isPermitted(BrainEvent event) {
        return checkPermission(event, true);
    }

    /** Asked while a link is dragged, so a denial is not reported. */
    public boolean isAllowed(BrainEvent event) {
        return checkPermission(event, false);
    }

    public boolean verifyPermission(BrainEvent event, boolean notify) {
        return checkPermission(event, notify);
    }

    public void destroyLoaders() {
        // References are cleared, so requestLoad skips the loaders; since loadersActive stays
        // true, it still reports relations as not loaded.
        if (siblingLoader != null) {
            siblingLoader.destroy();
        }
        if (this.parentLoader != null) {
            this.parentLoader.destroy();
        }
        if (this.storeLoader != null) {
            this.storeLoader.destroy();
        }
        if (this.jumpLoader != null) {
            this.jumpLoader.destroy();
        }
        this.siblingLoader = null;
        this.parentLoader = null;
        this.storeLoader = null;
        this.jumpLoader = null;
    }

    /**
     * Without a manager every event passes. With one, only types 154 to 158 are put to it; any
     * other type is refused and reported with an empty action. An exception thrown by the manager
     * leaves the request refused.
     */
    private boolean checkPermission(BrainEvent event, boolean notify) {
        boolean isPermitted = true;
        String msg = "";
        if (this.permissionManager != null) {
            isPermitted = false;
            switch (event.getType()) {
                case 154:
                    msg = "MODIFY Thought";
                    try {
                        isPermitted = this.permissionManager.canModify(event.getThought());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 155:
                    msg = "DELETE Thought";
                    // Fails with NullPointerException when the delete event carries no thought.
                    if (event.getThought().getId().equals(this.getActiveId())) {
                        msg = "DELETE Active Thought";
                        isPermitted = false;
                    } else {
                        try {
                            isPermitted = this.permissionManager.canDelete(event.getThought());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    break;
                case 156:
                    msg = "CREATE Thought";
                    try {
                        isPermitted = this.permissionManager.canCreate(event.getSourceThought(), (byte)event.getRelType());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 157:
                    msg = "LINK Thoughts";
                    try {
                        isPermitted = this.permissionManager.canLink(event.getSourceThought(), event.getOtherThought(), (byte)event.getRelType());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                case 158:
                    msg = "UNLINK Thoughts";
                    try {
                        isPermitted = this.permissionManager.canUnlink(event.getSourceThought(), event.getOtherThought());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
        if (!isPermitted) {
            if (notify) {
                reportDenied(msg);
            }
        }
        return isPermitted;
    }

    private void reportDenied(String action) {
        // Reports the refusal as event 115, subtype 17, with a BrainException of code 14. This
        // refills the shared workEvent, replacing the request's type.
        BrainException bex = new BrainException(14, action);
        workEvent.setType((short) 115);
        workEvent.setSubType((short) 17);
        workEvent.setException(bex);
        workEvent.setMessage(action);
        postToController(workEvent);
    }

    /** Stops the loaders; the store stays open until close. */
    public void stop() {
        destroyLoaders();
    }

    /** Sends the event to the listeners, on the Swing event thread. */
    public void sendEvent(BrainEvent evt) {
        notifyListeners(evt);
    }

    /** The handler receives the create, save, delete, link and unlink requests sent to the listeners. */
    public void setRequestHandler(EventListener2 handler) {
        addListener(handler);
    }

    /** Opens the brain at the thought with that id, or at its stored start thought when the id is null. */
    public ThoughtSet loadStartThought(String startThoughtString) throws Exception {
        return open(startThoughtString);
    }

    /** Makes the thought with that id the start thought of the open set and saves the set. */
    public void setStartThought(String startThoughtString) {
        // Only the stored start thought changes; the active thought stays where it is.
        activeSet.startThought = com.evnorex.bfc.id.CompositeIdParser.parse(startThoughtString);
        activeSet.save();
    }
}
