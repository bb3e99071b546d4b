package com.evnorex.bfc.e.worker;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.event.EventListener2;
import com.evnorex.bfc.store.ThoughtStore;

import java.util.Vector;

/**
 * Handles save, delete, create, link and unlink requests for a Brain.
 */

public class RequestHandler implements EventListener2 {
    
    /*
     * Default value for ThoughtStore.
     */
    private ThoughtStore   store          = null;


    /*
     * Default value for Brain.
     */
    private Brain          brain          = null;


    /*
     * Default value for the EventListener2 instance that will act on 
     * requests.
     */
    private EventListener2 listener       = null;


    /*
     * Default value for BrainEvent.
     */
    private BrainEvent     event          = new BrainEvent(this);


    /*
     * Default value for Delete Helper.
     */
    private DeleteHelperBase   helper     = null;



    /**
     * Constructor.
     * @param brain <code>Brain</code> or one of its derivatives.
     */
    public RequestHandler(Brain brain) {

        this.brain = brain;

        // brain must not be null.
        this.store = brain.getStore();


    } // end RequestHandler constructor.



    public void handleEvent(BrainEvent event) {
        onEvent(event);
    }

    /**
     * Process a request.  Each request works on a copy of the event.
     * @param e <code>BrainEvent</code>
     */
    public synchronized void onEvent(BrainEvent e) {

        // e must not be null.
        int type = e.getType();

        switch (type) {

            case 156:

                // The request works on a clone; only the created Thought, or null on failure or
                // without a source Thought, is written back to the caller's event.
                e.setDestThought(createThought( (BrainEvent)e.clone() ));

                break;



            case 154:

                this.saveThought( (BrainEvent)e.clone() );

                break;



            case 155:

                if (helper != null) {

                    // Delete uses the original event, not a copy, and does nothing until a helper
                    // is set.
                    helper.delete( e.getThought(), e.isDeleteOrphans() );
                }

                break;




            case 157:

                linkThought( (BrainEvent)e.clone() );

                break;



            case 158:

                this.unlinkThought( (BrainEvent)e.clone() );

                break;


            default:

                break;

        }


    } // end onEvent method.



    /**
     * Setter for event listener.
     * @param _listener <em>EventListener2</em>
     */
    public void setListener(EventListener2 _listener) {

        this.listener = _listener;

    } // end setListener method.



   /**
    * Setter method for the delete helper.
    * The delete helper can only be set once.
    * @param _helper <code>DeleteHelperBase</code>
    */
   public void setHelper(DeleteHelperBase _helper) {

        // The first non-null helper wins; later calls and null are ignored.
        if (this.helper == null && _helper != null) {

            this.helper = _helper;
        }


      return;

   } // end setHelper method.



    private void notifyListener(BrainEvent event) {

        // setListener must be called before any request arrives, as every outcome, errors
        // included, is sent here.
        listener.onEvent(event);

        return;

    } // end notifyListener method.



    private void reportError(Exception ex, String errMsg) {

        BrainException bex = new BrainException(12, errMsg);

        bex.setNestedException(ex);

        // Errors use the handler's own event, not the request's clone.
        event.setType( (short) 115 );

        event.setStatus( (short) 17 );

        event.setException( bex );

        event.setMessage(errMsg);

        event.setSource(this);

        this.notifyListener(event);


    } // end reportError method.




    /*
     * Unlink two Thoughts in the store and the Brain, then notify the
     * listener.
     */
    private void unlinkThought(BrainEvent evt) {

        BrainEvent eventObject = evt;


        // The store is changed before the Brain, and orphans are checked only after both, so the
        // link counts already exclude this link.
        try {

            /*
             * Update the database first.
             */

            store.deleteLink( evt.getSourceId(), evt.getDestId() );


            /*
             * Unlink managed Thought objects.
             */

            brain.unlink(evt.getSourceId(), evt.getDestId() );


            /*
             * Mark orphaned Thoughts before the unlink notice is sent.
             */

            this.deleteIfOrphaned(eventObject);


            /*
             * Modify event object for notice propagation, and send.
             */


            eventObject.setType( (short) 110 );

            eventObject.setSource(this);

            this.notifyListener(eventObject);


       } catch (Exception ex) {

            this.reportError(ex, "Unlink request unsuccessful.");
       }


        return;

    } // end unlinkThought request method.




    private void linkThought(BrainEvent evt) {

        BrainEvent eventObject = evt;
      

        try {

            /* 
             * Updates database.
             */

            Link testLink = store.createLink( 


                 evt.getSourceId(), evt.getDestId(), 

                 (byte)evt.getRelationship() );

            // If the store creates no Link, the Brain is left unchanged and no notice is sent.
            if (testLink != null) {

                brain.addLink(testLink);


                /*
                 * Notify the listener once the Brain holds the link.
                 */

                eventObject.setType( (short) 109 );

                // The listener is notified before saveLink; if saveLink throws, the 109 notice has
                // already gone out, the Brain keeps the link, and an error notice follows.
                this.notifyListener(eventObject);


                /*
                 * Update database as the final step.
                 */

                 store.saveLink(testLink);

            }

        } catch (Exception ex) {

            this.reportError(ex, "Link request unsuccessful.");

        }


        return;

    } // end Link Thought method.




  /*
   * Rename the Thought carried by the event, save it, and notify the
   * listener with the old and the new version.
   */
   private void saveThought(BrainEvent evt) {

      BrainEvent event = evt;


      try {

        String newName = event.getName();


        // The copy of the old version holds only the id and name.
        Thought t = event.getThought();

        /*
         * Keep a copy of the original Thought prior to the change.
         */

        Thought old = new Thought(brain, t.getId(), t.getName());


        /*
         * Modify the contents of the observed thought.
         */

        t.setName(newName);


        /* 
         * Save the Thought in the store.
         */

         store.saveThought(t);


        /*
         * Put the changed Thought into the Brain.
         */

        brain.putThought(t);

        /*
        *  Prepare the BrainEvent.
        */

        event.setType((short) 106);

        // t was renamed in place before the save, so a failed save still leaves the new name on t.
        event.setSourceThought(old);

        event.setDestThought(t);

        /*
         * Send the event.
         */

        this.notifyListener(event);

     } catch (Exception ex) {

        this.reportError(ex, "Save Thought request unsuccessful.");

     }
   

     return;

   } // end saveThought method.    




   private Thought createThought(BrainEvent evt) {


        BrainEvent event = evt;

        String name = event.getName();

        String loc  = event.getLocation();

        Thought sourceThought = event.getSourceThought();

        byte type = (byte)event.getRelationship();


        /*
         * Null value ensures that a useful Thought is created before 
         * sending an event.
         */ 

        Thought t = null;


       try {


            /*
             * If there is a source Thought to which the new Thought 
             * is linked, create both the Thought and the Link.
             */

            if (sourceThought != null) {

                // Without a source Thought, nothing is created and null is returned.
                Thought newT = new Thought();

                newT.setBrain(brain);

                newT.setName(name);

                newT.setLocation(loc);


               /*
                * Create Thought and assign an ID.  The ID is required
                * to fashion the Link.
                */

                t = store.createThought(sourceThought, newT, type);

                // The store returns the Thought with its ID, which createLink needs.
                t.setBrain(brain);

                brain.putThought(t);

                Link link = store.createLink( sourceThought.getId(), 
                                     t.getId(), 
                                     type);


                // If no Link is created, the Thought stays in the Brain but no notices are sent.
                if (link != null) {

                   brain.addLink(link);

               /*
                *  Notify of the created Thought.
                */

                   event.setType((short) 107);

                   event.setThought(t);

                   event.setSourceThought(sourceThought);

                   event.setDestThought(t);

                   notifyListener(event);

               /*
                *  Notify of the link.
                */

                   event.setSourceThought(sourceThought);

                   event.setDestThought(t);

                   // The same event is reused, so the 109 notice still carries t as its Brain
                   // context.
                   event.setType((short) 109);

                   notifyListener(event);

                } // end if link created.


         }


      } catch (Exception ex) {

         this.reportError(ex, "Create Thought request unsuccessful.");

         // null is returned even if the Thought was already put into the Brain before the failure.
         t = null;

      }


    return t;


   } // end createThought method.



    /*
     * If the event asks for orphans to be deleted, point it at the
     * Thought that was left without links by the unlink.
     */
    private void deleteIfOrphaned(BrainEvent evt) {

        BrainEvent eventObject = evt;


        if (eventObject.isDeleteOrphans() == true) {

            // 251 is the status when orphans are checked; 282 replaces it when one side has no
            // links left.
            eventObject.setStatus((short) 251);

            // The destination is checked first; if both sides are unlinked, only the destination
            // is named.
            if (this.countLinks(eventObject.getDestThought()) <= 0) {

                /*
                 * The destination Thought has no remaining links.
                 */ 

                eventObject.setStatus((short) 282);

                eventObject.setThought(eventObject.getDestThought());

            } else if (this.countLinks(eventObject.getSourceThought()) <= 0) {

                /*
                 * The source Thought has no remaining links.
                 */ 


                Thought active = brain.getActiveThought();


                /*
                 * If the source Thought is the active one, activate the
                 * destination Thought instead.
                 */                


                if (eventObject.getSourceId().equals(active.getId())) {

                   // The destination is activated before the source is named for deletion, so the
                   // Brain is not left active on it.
                   brain.setActiveId(eventObject.getDestId());

                }


                eventObject.setStatus((short) 282);

                eventObject.setThought(eventObject.getSourceThought());

            }

        }

        return;


    } // end deleteIfOrphaned method.




    /*
     * Refresh the Thought and count its child, Jump and parent links.
     */
    private int countLinks(Thought source) {

        Vector  vp              = null;
        Vector  vj              = null;
        Vector  vc              = null;

        // Refreshed first so the counts reflect the unlink; source must not be null.
        brain.refresh( source.getId(), true, true, true );

        vp = source.getParents();
        vj = source.getJumps();
        vc = source.getChildren();

        return vc.size() + vj.size() + vp.size();

    } // end countLinks method.



} // end RequestHandler class.
