package com.evnorex.bfc.e.worker;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;

import java.util.Vector;

/**
 * Delete Thoughts and links.
 *
 */
public class ThoughtRemover implements DeleteHelperBase {

    /**
     * Constant used to specify only active Thought deleted.
     */
    public static final short MODE_SINGLE   = 1;



    /**
     * Constant used to specify to delete active Thought and direct children
     * that have no other parent.
     */
    public static final short MODE_CHILDREN = 2;



    /**
     * Constant used to specify to delete active Thought and all direct
     * children.
     */
    public static final short MODE_FULL     = 3;


    /**
     * Constant for a delete of the entire Brain; delete() performs no
     * deletion in this mode.
     */
    public static final short MODE_ALL      = 5;


    /*
     * Depth of a hierarchy delete; not read by this class.
     */
    private int         depth           = 1;


    /*
     * Default indicator for the delete mode.
     */
    private short       mode            = MODE_SINGLE;


    /*
     * Default value for the flag that indicates whether links are unlinked
     * prior to queuing a Thought for delete.
     */
    private boolean     unlinkEnabled    = true;


    /*
     * Default value for BrainEvent.
     */
    private BrainEvent  event           = null;


    /*
     * Default value for Brain.
     */
    private Brain       brain           = null;


    /*
     * Default value for Thought objects queued for deletion.  Orphans 
     * will be added to the queue if deleteOrphans is set to <em>true</em>.
     */
    private Vector      deleteQueue     = new Vector(30);


    /*
     * Default unlink queue, used during hierarchy delete to hold the IDs
     * of children that have more than one parent.
     */
    private Vector      unlinkQueue     = new Vector(30);


    /*
     * Default value for notice that orphans can be deleted in a cascade.
     */
    private boolean     deleteOrphans   = true;


    /**
     * Constructor.
     * @param brain <code>Brain</code> to delete from
     *
     */
    public ThoughtRemover(Brain brain) {

        // With a null brain, brain and event stay null and delete() returns without doing
        // anything.
        if (brain != null) {

            this.brain = brain;
            this.event = new BrainEvent(this);
        }


    } // end Remover constructor.




    /**
     * Setter method to specify delete mode.  MODE_SINGLE is used as the
     * default, also for unknown values.
     * @param mode one of the MODE_ constants.
     * 
     */
    public void setMode(short mode) {

        // Unknown values fall back to MODE_SINGLE; for example, 4 gives MODE_SINGLE.
        switch (mode) {

            case MODE_SINGLE:
            case MODE_CHILDREN:
            case MODE_FULL:
            case MODE_ALL:

                this.mode = mode;
                break;

            default:

                this.mode = MODE_SINGLE;
        } // end switch.

        return;


    } // end setMode method.



    /**
     * Set whether Thought objects are unlinked prior to queuing for delete.
     * By default unlinkEnabled is set to <em>true</em>.
     * @param status <code>boolean</code>
     */
    public void setUnlinkEnabled(boolean status) {

        this.unlinkEnabled = status;

        return;

    } // end setUnlinkEnabled method.






    /**
     * Delete method.
     * @param t <code>Thought</code> that is the basis of the delete.
     * Nothing is deleted if it is <em>null</em>.
     * @param deleteOrphanThoughts <code>boolean</code>; delete Thought
     * objects for which there are no links.
     *
     */
    public synchronized void delete(Thought t, boolean deleteOrphanThoughts) {

        if (t == null) {
            return;
        }

        if (this.brain == null) {
            return;
        }

        /*
         * Set the deleteOrphans flag according to the caller's preference.
         */
        this.deleteOrphans = deleteOrphanThoughts;

        // MODE_ALL and any other mode reach the default branch, which deletes nothing.
        switch (this.mode) {

            /*
             * Delete the current Thought.
             */

            case MODE_SINGLE:

                /* 
                 * Get latest view of Thought whose delete method has been called.
                 */

                this.refreshThought(t);

                /*
                 * Start the delete process by cascading through reciprocal links.
                 * For each linked Thought, check for remaining links and populate
                 * the delete queue if there are none.
                 */

                this.unlinkLinks(t);


                /*
                 * Start the delete process for actual queued Thought objects.
                 */

                this.processDeleteQueue(t);

                break;


            /*
             * Delete the current Thought,
             * children, and all links.
             */
            case MODE_CHILDREN:
            // Both modes share one path; queueChildren tells them apart.
            case MODE_FULL:

                // Refreshing first makes the child and parent lists match the store.
                this.refreshThought(t);

                /*
                 * Traverse the direct children and queue them for delete
                 * or unlink according to the mode.
                 *
                 */

                this.queueChildren(t);

                // Must follow queueChildren, which fills the unlink queue read here.
                this.unlinkQueued(t);

                this.processDeleteQueue(t);

                break;


            default:
                break;



        } // end switch.


        return;


    } // end delete method.



    /*
     * Iterate through queue and finish the delete process, meaning remove
     * the Thought from store and Brain and send the thought deleted event.
     * An error event is sent if a delete request fails.
     */
    private void processDeleteQueue(Thought t) {

        /*
         * Queue the supplied Thought for delete.
         */

        this.deleteQueue.addElement(t);


        // Size is read again on each pass, and t was added last, so it is processed after the
        // Thoughts queued before it.
        for (int i = 0; i < this.deleteQueue.size(); i++) {

            Thought tmp = (Thought)this.deleteQueue.elementAt(i);

            try {

                /*
                 * Never delete the active Thought of the Brain.
                 */
                
                if (this.brain.getActiveThoughtId().equals(tmp.getId())) {
                    // If t is the active Thought, it stays in the store and the Brain even though
                    // its links were already removed.
                    continue;
                }

                // The store delete comes first; if it throws, the Thought stays in the Brain and
                // an error event is sent instead.
                this.brain.getStore().deleteThought(tmp.getId());

                this.brain.removeThought(tmp.getId());

                /*
                 * Notify of state change. 
                 */

                this.event.setThought(tmp);

               /*
                * Insert defaults for Thought to be deleted.
                */
                this.event.setSourceThought(tmp);
                // The shared event still holds values from earlier unlink or error notices, so
                // each field is set again; for example, linkChange goes from true back to false.
                this.event.setDestThought(tmp);
                this.event.setConsumed(false);
                this.event.setDeleteOrphans(false);
                this.event.setLinkChange(false);

                this.event.setType((short) 108);

                this.event.setSource(this);

                this.brain.onEvent(this.event);    

            } catch (Exception ex) {

                this.reportError(ex, "Delete Thought request unsuccessful.");

            }


        } // end for i.

        // The queue is emptied even for entries that failed, so they are not retried.
        this.deleteQueue.removeAllElements();

        return;

    } // end process delete queue method.



    /*
     * Remove links to the supplied Thought.
     */
    private void unlinkLinks(Thought t) {

        /*
         * Unconditional return if unlinking is disabled.
         */

        if (this.unlinkEnabled == false) {
            return;
        }

        /*
         * The supplied Thought could be unconnected, so don't assume 
         * that links are present.
         */

        Vector childLinks = (Vector)t.getChildren().clone();

        // Copies keep the lists from before the unlink, both for the loops below and for
        // deleteLinked, whatever unlink does to the Thought's own lists.
        Vector jumpLinks = (Vector)t.getJumps().clone();

        Vector parentLinks = (Vector)t.getParents().clone();

        /*
         * Remove Link objects from the supplied Brain.
         */

        this.unlinkEach(t, childLinks);

        this.unlinkEach(t, jumpLinks);

        this.unlinkEach(t, parentLinks);

        if (this.deleteOrphans == true) {

            // The cascade runs when t had at least one link; a single link also cascades, while a
            // Thought with no links does not.
            int total = childLinks.size() + jumpLinks.size() + parentLinks.size();

            if (total > 0)  {

                // Each neighbour is refreshed, queued if it has no links left, and then unlinked
                // in turn, which can cascade further.
                this.deleteLinked(t, childLinks, jumpLinks, parentLinks);
            }

        }

        return;

    } // end unlinkLinks.



    /*
     * Unlink the Thoughts in the unlinkQueue, then the Jump and parent
     * links of the supplied Thought, and clear the unlinkQueue.
     */
    private void unlinkQueued(Thought t) {

        /*
         * Unconditional return if unlink is disabled.
         */

        if (this.unlinkEnabled == false) {
            return;
        }
        /*
         * Remove Link objects from the supplied Brain.
         */

        this.unlinkEach(t, this.unlinkQueue);

        // Children queued for delete were already unlinked inside queueChildren; here t's
        // multi-parent children, jumps and parents are unlinked.
        Vector jumpLinks = (Vector)t.getJumps().clone();

        this.unlinkEach(t, jumpLinks);

        Vector parentLinks = (Vector)t.getParents().clone();

        this.unlinkEach(t, parentLinks);

        // Cleared so the next delete starts with an empty unlink queue.
        this.unlinkQueue.removeAllElements();

        return;


    } // end unlinkQueued method.




    private void unlinkEach(Thought t, Vector v) {

        /*
         * Unconditional return if unlink is disabled.
         */

        if (this.unlinkEnabled == false) {

            return;
        }


        if (v.size() == 0) {
            return;

        }


        for (int i = 0; i < v.size(); i++) {

            try {

                // A failure is reported for this element only; the loop goes on with the next.
                Thought dest = this.brain.getThought((ThoughtId)v.elementAt(i));

                /*
                 * Get descriptor of Link between srcThought and destThought 
                 * before unlinking.
                 */

                byte dir = this.relationshipOf(t.getId(), dest.getId());

                // dir was read before the unlink below; afterwards getLink would find no Link and
                // give 0.
                this.event.setRelationship(dir);

                // Store first, Brain second, so a store failure leaves the Brain's link in place.
                this.brain.getStore().deleteLink(t.getId(),
                                             dest.getId());

                /*
                 * Unlink the Thought objects within the Brain.
                 */

                this.brain.unlink(t.getId(), dest.getId());



               /*
                * Set event values for the unlink and then send the signal.
                */

                this.event.setSourceThought(t);

                this.event.setDestThought(dest);

                this.event.setDeferred(false);
                this.event.setConsumed(false);
                this.event.setDeleteOrphans(false);
                this.event.setLinkChange(true);

                this.event.setType((short) 110);

                this.event.setSource(this);

                this.brain.onEvent(this.event);

            } catch (Exception ex) {

                this.reportError(ex, "Unlink request unsuccessful.");

            }


        } // end for.


        return;

    } // end unlinkEach method.



    /**
     * Return the position of destination ID relative to src ID.
     * @param srcId <code>ID</code> reference
     * @param destId <code>ID</code> reference
     * @return <code>byte</code>; 0 if either ID is <em>null</em> or 
     * there is no Link between them.
     */
    private byte relationshipOf(ThoughtId srcId, ThoughtId destId) {

        byte linkRelationship = 0;

        if (destId == null || srcId == null) {

            return linkRelationship;

        }

        Link lnk = this.brain.getLink(srcId, destId);

        if (lnk != null) {

            // The relationship is taken as seen from srcId.
            linkRelationship = lnk.getRelationFor(srcId);
        }

        return linkRelationship;

    } // end relationshipOf method.



    /*
     *  Add Thought objects in the direct child level to the delete queue.
     *  In MODE_CHILDREN a child with more than one parent is put on the
     *  unlink queue instead.
     */
    private void queueChildren(Thought t) {

        /*
         * Return immediately if no children.
         */

        if (t == null) {

            return;
        }


        if (t.getChildren().size() == 0) {

            return;
        }


        // A copy, because unlinking children below can change t's own child list.
        Vector parentGeneration = (Vector)t.getChildren().clone();

        Vector childParents     = null;

        Thought parentThought   = t;

        Thought currentChild    = null;


        /*
         * Inspect child parent lists.  
         */

        for (int parentIndex = 0; 
             parentIndex < parentGeneration.size();
             parentIndex++) {

            currentChild = this.brain.getThought((ThoughtId)parentGeneration.elementAt(parentIndex));

            // Refreshed so the parent count below is current.
            this.refreshThought(currentChild);

            childParents = (Vector)currentChild.getParents().clone();


            switch (this.mode) {


                /*
                 * Only queue the current Thought for full delete if it 
                 * has no parent other than the original Thought.
                 */

                case MODE_CHILDREN:


                    // A child with any parent count other than one only loses its link to t. With
                    // exactly one parent, control falls through to MODE_FULL and the child is
                    // deleted.
                    if (childParents.size() != 1) {


                        /*
                         * Add the child to the unlink queue.
                         */

                        this.unlinkQueue.addElement(currentChild.getId());

                        break;

                    }




                /*
                 * Add all child Thoughts.
                 */

                case MODE_FULL:

                    this.deleteQueue.addElement(currentChild);


                    // Can cascade through deleteLinked and queue more Thoughts when deleteOrphans
                    // is true.
                    this.unlinkLinks(currentChild);

                    break;

            default:
                    break;




            } // end switch.

        } // end for.

    return;


    } // end queue children method.



    /*
     *  Handles cascading deletes for MODE_SINGLE.  Once a link is removed,
     *  the Thought it pointed to is removed if there are no other links.
     */
    private void deleteLinked(Thought t, Vector childLinks, Vector jumpLinks, Vector parentLinks) {

        /* 
         *  Analyse the child links.
         */

        this.deleteLinksOf(t, childLinks);

        /*
         * Analyse the Jump links.
         */

        this.deleteLinksOf(t, jumpLinks);


        /*
         *  Analyse the parent links.
         */

        this.deleteLinksOf(t, parentLinks);


    }  // end delete linked method.




    /*
     * Queue Thought objects connected by links to the current Thought
     * for deletion if they have no links left.
     */
    private void deleteLinksOf(Thought thought, Vector links) {

        int linkCount = links.size();


        for (int i = 0; i < linkCount; i++) {

            Thought currentThought = this.brain.getThought((ThoughtId)links.elementAt(i));

            // Refreshed after the unlinks so the link count below reflects them.
            this.refreshThought(currentThought);

            int numLinks = currentThought.getChildren().size() + 
                           currentThought.getParents().size() + 
                           currentThought.getJumps().size();

            // Only Thoughts left with no link at all are queued; the counts just read are zero, so
            // the following unlinkLinks removes nothing.
            if (numLinks < 1) {

                /* 
                 *  This thought has no links left.
                 */


                this.deleteQueue.addElement(currentThought);


                this.unlinkLinks(currentThought);

            }

        }

        return;

    } // end deleteLinksOf method.





    /*
     * Empty and unused.
     */
    private void placeholder() {

        return;
    }




    /*
     * Empty and unused.
     */
    private void placeholderTwo() {

        return;
    }




    /*
     * Ensures latest view of Thought.
     */
    private void refreshThought(Thought t) {

        if (t != null) {

            /* 
             * Get latest view of Thought whose delete method has been called.  
             */

            this.brain.refresh(t.getId(), true, true, true);
        }

        return;

    } // end refreshThought method.




    private void reportError(Exception ex, String errMsg) {

        BrainException bex = new BrainException(12, errMsg);

        bex.setNestedException(ex);

        // Error notices go to the Brain on the same shared event used for unlink and delete
        // notices.
        this.event.setType((short) 115);

        this.event.setStatus((short) 17);

        this.event.setException(bex);

        this.event.setMessage(errMsg);

        this.event.setSource(this);

        this.brain.onEvent(this.event);


    } // end reportError method.




} // end ThoughtRemover class.
