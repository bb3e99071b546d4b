package com.evnorex.bfc.e.worker;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtCache;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.store.ThoughtStore;

import java.util.Enumeration;
import java.util.Vector;

/** 
 * Background worker that populates Brain objects from persistent
 * storage.
 * This class implements the <em>Observer</em> design pattern.
 * Its event handler is synchronized because events may arrive from
 * other threads.
 */

public class BrainLoader extends Thread implements EventListener2 {

    /**
     * Constant specifying that nothing will be loaded.
     */
    public final short MODE_NONE     = 0;

    /**
     * Constant specifying that only the selected Thought and 
     * <em>loadSiblings</em> set to <em>true</em> will be loaded.
     */
    public final short MODE_SELECTED = 1;

    /**
     * Constant specifying that the active Thought neighbourhood will be
     * loaded.
     */
    public final short MODE_ALL      = 2;
    
    
    /*
     * Default value for the notice that affected siblings must also
     * be loaded from persistent storage.
     */
    private boolean loadSiblings;


    /*
     * Default value for the flag that keeps the run() method in an 
     * infinite loop.  Note that setting this value to <em>false</em> 
     * means that this object can only be used once.
     */
    private volatile boolean        running         = true;


    /*
     * Default value for Brain.
     */
    private volatile Brain          brain           = null;

    
    /*
     * Default value for ThoughtStore.
     */
    private volatile ThoughtStore   store           = null;


    /*
     * Default value for the active Thought, contained in the last 
     * BrainEvent received.
     */
    private volatile Thought        thought         = null;


    /*
     * Thought asked for by request or a type 104/153 event and not yet
     * taken by the loop.
     */
    private volatile Thought        selectedThought = null;


    /*
     * Default value for the load mode.
     */
    private volatile short          mode            = MODE_NONE;


    /*
     * Enabled flag; not read by this class.
     */
    private volatile boolean        enabled         = true;


    /*
     * Default value for the notice that loading the neighbourhood
     * can occur.
     */
    private volatile boolean        autoLoad        = true;


    /*
     * Cache of pending Thought objects.
     */
    private volatile ThoughtCache   pendingIds      = new ThoughtCache();


    /*
     * Default value for listeners.
     */
    private volatile Vector         listeners       = new Vector();


    /*
     * Default value for BrainEvent.
     */
    private volatile BrainEvent     event           = null;


    /*
     * Default sleep time in milliseconds between iterations of the
     * infinite loop.
     */
    private volatile long           restartTime     = 0;


    /**
     * Constructor specifying a Brain whose neighbourhood will be loaded 
     * from persistent storage.
     * @param brain <em>Brain</em> object destined to receive loaded 
     * Thought objects.
     * @param store <em>ThoughtStore</em> object that implements the 
     * ThoughtStore interface.  Must not be <em>null</em>.
     * @param _restartTime <em>long</em> value that specifies the sleep 
     * time in milliseconds between iterations of the background loader.  
     * A value of 0 <em>ms</em> results in a value of 1000 <em>ms</em> for 
     * restartTime.
     */
    public BrainLoader(Brain brain, ThoughtStore store, long _restartTime) {

        // The given store replaces the one the Brain supplies in the delegated constructor.
        this(brain, _restartTime);

        this.store = store;

    } // end BrainLoader constructor 2.



    /**
     * Constructor specifying a Brain whose neighbourhood will be loaded 
     * from persistent storage.  This constructor automatically uses the
     * value returned from <em>Brain.getStore()</em> as the data source.
     * The Brain is also registered as a listener of this loader.
     * @param brain <em>Brain</em> object destined to receive loaded 
     * Thought objects.
     * @param _restartTime <em>long</em> value that specifies the sleep 
     * time in milliseconds between iterations of the background loader.  
     * 1000 <em>ms</em> is the smallest interval used, so a
     * value of <em>0</em> for restartTime results in a poll time of 
     * <em>1000 ms</em>
     *
     */
    public BrainLoader(Brain brain, long _restartTime) {

        // brain must not be null: its store is read and it is registered as a listener right away.
        this.brain = brain;
        this.store = this.brain.getStore();
        // Registering the Brain here is what lets fireEvent deliver the completed-load notice to
        // it.
        this.addListener(this.brain);
        this.event = new BrainEvent(this);
        this.restartTime = _restartTime;

        // Any interval below 1000 ms is raised to 1000 ms, so both 0 and 250 give a 1000 ms poll.
        if (this.restartTime < 1000) {
            this.restartTime = 1000;
        }

        /*
         * Make this thread a daemon, so that the program will finish as 
         * soon as all nondaemon threads finish.
         */

        this.setDaemon(true);

        // The thread runs from this line on, and setDaemon must come before start, so every field
        // it reads is assigned above.
        this.start();

    } // end BrainLoader constructor 1.



    /**
     * Constructor specifying a Brain whose neighbourhood will be loaded 
     * from the underlying store of that Brain.  This constructor 
     * automatically sets the poll time to 1000 <em>ms</em>
     *
     */
    public BrainLoader(Brain brain) {

        this(brain, 0);

    } // end BrainLoader constructor 3.


    /**
     * Constructor used by a Brain that keeps one loader per relation kind, each starting from the
     * given thought.
     */
    public BrainLoader(Brain brain, ThoughtStore store, Thought start) {
        this(brain, store, 0);
        this.thought = start;
    }

    /**
     * Asks for the given thought to be loaded at once, as an event of type 104 does; with
     * siblings set, its siblings are loaded too, as with a type 153 "getSiblings" request.
     */
    public synchronized void request(Thought t, boolean children, boolean parents, boolean jumps,
                                     boolean siblings, boolean activating) {
        if (t == null || this.running == false) {
            return;
        }
        this.thought      = t;
        this.selectedThought = t;
        this.loadSiblings = siblings;
        this.mode         = MODE_SELECTED;
        this.interrupt();
    }

    /** The name the view's loader uses for request. */
    public void requestLoad(Thought t, boolean children, boolean parents, boolean jumps,
                            boolean siblings, boolean activating) {
        request(t, children, parents, jumps, siblings, activating);
    }

    /** True while no load is asked for or running. */
    public boolean isIdle() {
        return this.mode == MODE_NONE;
    }

    /** Stops the loader for good, as an event of type 351 does. */
    public synchronized void destroy() {
        this.mode     = MODE_NONE;
        this.autoLoad = false;
        this.running  = false;
        this.interrupt();
    }



    /**
     * Infinite loop that registers data requests from Brain objects.
     *
     */
    public void run() {

        /*
         *  Setting this.running to false enables this thread to die.
         */

        while (running) {

            // onEvent interrupts this sleep; the empty catch swallows the interruption, so the
            // loop goes straight on to loading instead of waiting out the interval.
            try {

                Thread.sleep(this.restartTime);

            } catch (Exception e) {}

            /*
             *  Don't load unless the Brain is open.
             */

            if (this.brain.isOpen()) {

                Thought selected = this.takeSelected();

                if (selected != null) {

                    if (this.loadSelected(selected)) {

                        this.removePending();

                        this.fireEvent((short) 152);
                    }

                /*
                 *  Always use MODE_ALL in this context.
                 */

                } else if (this.autoLoad) {

                    // MODE_ALL is set before loading so that onEvent can switch it to MODE_NONE or
                    // MODE_SELECTED mid-load, which loadNeighbourhood checks after each step. A
                    // Thought selected during the sleep is loaded by the branch above instead.
                    this.mode = MODE_ALL;

                    if (this.loadNeighbourhood()) {

                        // Pending Thoughts are put into the Brain only after the whole
                        // neighbourhood loaded.
                        this.removePending();

                        // Type 152 reaches the listeners only when loadNeighbourhood returned
                        // true.
                        this.fireEvent((short) 152);

                    } // end if load neighbourhood.

                } // end if autoLoad.


            } else {

                // A closed Brain stops the loop for good; this loader cannot be restarted.
                this.running = false;

            } // end if this brain has been loaded.

            // Reset on every pass unless a selected Thought still waits to be loaded.
            this.endPass();

        } // end while running.

    } // end run method.



    public void handleEvent(BrainEvent event) {
        onEvent(event);
    }

    /**
     * Only accepts BrainEvent objects.
     * @param e <em>BrainEvent</em>
     */
    public synchronized void onEvent(BrainEvent e) {

        // Once the loop has stopped, later events are ignored.
        if (e == null || this.running == false) {

            return;

        }

        Thought  t   = e.getThought();
        short type   = e.getType();

        switch (type) {


            // Type 100 with an open Brain does nothing; with a closed Brain it falls through to
            // the shutdown below.
            case 100:

                if (this.brain.isOpen()) {

                    break;
                }

            case 120:
            case 351:

                this.mode        = MODE_NONE;
                this.autoLoad    = false;
                this.running     = false;
                // The interrupt ends the sleep, so the loop sees running false without waiting out
                // the interval.
                this.interrupt();
                break;


            case 101:

                /*
                 * Load neighbourhood as soon as sleep is interrupted.
                 */

                this.thought     = t;
                // Setting autoLoad again re-enables loading after a type 102 turned it off.
                this.autoLoad    = true;
                this.interrupt();
                break;



            case 102:

                /*
                 * Disable future automatic loading.
                 */

                this.thought     = t;
                // MODE_NONE stops a load in progress at its next check, and autoLoad false skips
                // later loads until a type 101 arrives.
                this.mode        = MODE_NONE;
                this.autoLoad    = false;
                this.interrupt();
                break;


            case 104:

                /*
                 * Interrupt and load the selected thought immediately.
                 */

                this.thought     = t;
                this.selectedThought = t;
                // MODE_SELECTED stops a running neighbourhood load at its next check; autoLoad is
                // left as it was.
                this.mode        = MODE_SELECTED;
                this.interrupt();
                break;


            case 153:

                /*
                 * The bus object may ask for siblings to be loaded too.
                 */

                Object busObject = e.getBusObject();

                // Cleared on every 153 so that an earlier getSiblings request does not carry over.
                this.loadSiblings = false;

                if (busObject != null && busObject instanceof String) {

                    if (((String)busObject).equals("getSiblings")) {

                        this.loadSiblings = true;
                    }

                }

                this.thought     = t;
                this.selectedThought = t;
                this.mode        = MODE_SELECTED;
                this.interrupt();
                break;


            default:
                break;


        } // end switch.


    } // end onEvent.



    /**
     * Load the active Thought neighbourhood from the store and translate
     * Generation objects into Thought and Link objects.
     * @return <em>true</em> if loading completed.
     */
    private boolean loadNeighbourhood() {

        // running false means the loader is stopping, so no new load starts.
        if (this.brain == null || this.running == false) {
            return false;
        }

        ThoughtId id = this.brain.getActiveThoughtId();

        if (id == null) {
            return false;
        }


        try {

            Generation gen = this.store.getGeneration(id, 1, true, true, true);

            if (gen == null) {

                return false;


            } else if (gen.isEmpty()) {

                // An empty generation resets the Brain and returns false, so no 152 event is sent
                // and pending Thoughts are not applied.
                this.mode = MODE_NONE;

                this.brain.reset();

                return false;

            }

            /*
             * Apply generation types 0 to 3 in turn, stopping as soon as
             * an event has changed the mode.
             */

            this.applyGeneration(gen, 0);

            // After each generation type the mode is checked. If an event changed it, the rest is
            // skipped, while Thoughts and Links already added stay in the Brain.
            if (this.mode == MODE_NONE || this.mode == MODE_SELECTED) {

                /*
                 * Return immediately if signalled.
                 */

                return false;
            }

            this.applyGeneration(gen, 1);


            if (this.mode == MODE_NONE || this.mode == MODE_SELECTED) {

                /*
                 * Return immediately if signalled.
                 */

                return false;
            }

            this.applyGeneration(gen, 2);

            if (this.mode == MODE_NONE || this.mode == MODE_SELECTED) {

                /*
                 * Return immediately if signalled.
                 */

                return false;
            }

            this.applyGeneration(gen, 3);

            if (this.mode == MODE_NONE || this.mode == MODE_SELECTED) {

                /*
                 * Return immediately if signalled.
                 */

                return false;
            }


            // Links the store no longer has are removed only after all four types were applied.
            this.loadThought(gen, this.brain.getActiveThought());


            if (this.loadSiblings) {

                // Each parent's current children are compared with that parent's generation from
                // the store.
                Vector parentIds = this.brain.getActiveThought().getParents();

                for (int i = 0; i < parentIds.size(); i++) {

                    ThoughtId parentId = (ThoughtId)parentIds.elementAt(i);

                    Thought t = this.brain.getThought(parentId);

                    // The children are read before applyGeneration, so unlinkMissing compares the
                    // Brain's earlier list with the store's.
                    Vector children = t.getChildren();

                    gen = this.store.getGeneration(parentId, 1, true, false, false);

                    this.applyGeneration(gen, 1);

                    if (this.mode == MODE_NONE || this.mode == MODE_SELECTED) {

                        return false;
                    }

                    this.unlinkMissing(parentId, children, gen, 1);


                } // end for each parent.

            } // end if loadSiblings.




        } catch (BrainException ex) {

            // A failed load is printed and reported as incomplete; the next pass of the loop tries
            // again.
            ex.printStackTrace();

            return false;


        } catch (Exception ex) {

            ex.printStackTrace();

            return false;

        }


        // Reached only when every step ran without a mode change or an exception.
        return true;

    } // end loadNeighbourhood method.



    /**
     * Check created sets on the specified Thought to see whether all were 
     * created.
     * @param t <em>Thought</em> object
     */
    private void loadThought(Generation gen, Thought t) {

        // With no active Thought there is nothing to compare.
        if (t == null) {
            return;
        }


        // Type 1 is compared with children, 2 with parents and 3 with jumps.
        Vector children = t.getChildren();

        this.unlinkMissing(t.getId(), children, gen, 1);

        Vector parents = t.getParents();

        this.unlinkMissing(t.getId(), parents, gen, 2);

        Vector jumps = t.getJumps();

        this.unlinkMissing(t.getId(), jumps, gen, 3);


    } // end loadThought method.



    /**
     * Loop through supplied ids and compare with Generation.  Every id 
     * that gen does not contain for the given type is unlinked from id.
     */
    private void unlinkMissing(ThoughtId id, Vector ids, Generation gen, int type) {

        // A null list or generation unlinks nothing.
        if (ids == null || gen == null) {

            return;
        }


        for (Enumeration enumeration = ids.elements() ; enumeration.hasMoreElements() ;) {

            ThoughtId idInGeneration = (ThoughtId)enumeration.nextElement();

            /*
             * Is this id missing from gen?
             */

            if (gen.find(idInGeneration, type)  == null) {

                this.brain.unlink(id, idInGeneration);
            }

        } // end for each id in ids.

    } // end unlinkMissing.


    
    /**
     * Add Link and Thought objects from gen to this Brain based on matching
     * the value specified by type.
     */
    private boolean applyGeneration(Generation gen, int type) {

        // The two enumerations may differ in length; one element of each is taken per pass until
        // both are exhausted. Null elements are skipped.
        Enumeration thoughtEnum = gen.getThoughts(type);

        Enumeration linkEnum    = gen.getLinks(type);

        while (thoughtEnum.hasMoreElements() || linkEnum.hasMoreElements()) {

            if (thoughtEnum.hasMoreElements()) {

                Thought thought = (Thought)thoughtEnum.nextElement();

                if (thought != null) {

                    // Each Thought is attached to this Brain before the Brain stores it.
                    thought.setBrain(this.brain);

                    this.brain.putThought(thought);
                }

            }

            if (linkEnum.hasMoreElements()) {

                Link link = (Link)linkEnum.nextElement();

                if (link != null) {

                    this.brain.addLink(link);
                }

            }

        } // end while thoughts or links remain.

        // Always true, whatever was applied.
        return true;


    } // end applyGeneration method.



    /*
     * Take the Thought waiting to be loaded, if any, and mark a selected
     * load as running.
     */
    private synchronized Thought takeSelected() {
        Thought t = this.selectedThought;
        this.selectedThought = null;
        if (t != null) {
            this.mode = MODE_SELECTED;
        }
        return t;
    }

    /*
     * End a pass of the loop, keeping the mode while a selected Thought waits.
     */
    private synchronized void endPass() {
        if (this.selectedThought == null) {
            this.mode = MODE_NONE;
        }
    }

    /*
     * Load the given Thought and its generation, and its siblings when asked.
     */
    private boolean loadSelected(Thought t) {
        try {
            Generation gen = this.store.getGeneration(t.getId(), 1, true, true, true);
            if (gen == null) {
                return false;
            }
            for (int type = 0; type <= 3; type++) {
                this.applyGeneration(gen, type);
                if (this.selectedThought != null || this.mode == MODE_NONE) {
                    return false;
                }
            }
            Thought loaded = this.brain.getThought(t.getId());
            this.loadThought(gen, loaded);
            if (this.loadSiblings && loaded != null) {
                Vector parentIds = loaded.getParents();
                for (int i = 0; i < parentIds.size(); i++) {
                    ThoughtId parentId = (ThoughtId)parentIds.elementAt(i);
                    this.applyGeneration(this.store.getGeneration(parentId, 1, true, false, false), 1);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }



    /**
     * Put every Thought held in the pending cache into the Brain.
     *
     */
    private void removePending() {

        // Runs only after a completed load, so pending Thoughts are put in after the
        // neighbourhood.
        for (Enumeration enumeration = this.pendingIds.keys(); 
             enumeration.hasMoreElements() ;) {

            ThoughtId id = (ThoughtId)enumeration.nextElement();

            this.brain.putThought(this.pendingIds.get(id));
        }


    } // end removePending method.



    /**
     * Add an EventListener2 listener.
     * @param listener <em>EventListener2</em> object
     */
    public void addListener(EventListener2 listener) {

        // Duplicates are not filtered: a listener added twice gets every event twice.
        this.listeners.addElement(listener);

    } // end addListener method.



    /**
     * Help method.
     * @param evtType <code>short</code> type of BrainEvent
     */
    private void fireEvent(short evtType) {

        // One event object is reused for every notice, so its type is overwritten on each call.
        this.event.setType(evtType);

        this.dispatchEvent(this.event);

    } // end fireEvent method.



    private void dispatchEvent(BrainEvent e) {

        /*
         * Set this object as the event source.
         */

        e.setSource(this);

        // Listeners are called in the order added, on the loader thread.
        for (Enumeration enumeration = this.listeners.elements() ;
             enumeration.hasMoreElements() ;) {

            ((EventListener2)enumeration.nextElement()).onEvent(e);

        } // end for each listener.

    } // end dispatchEvent method.




} // end class BrainLoader.
