/*
 * Runs remote content requests on its own daemon thread, so callers only record a request and
 * return. Each request method stores its arguments in fields, sets action, marks state PENDING and
 * interrupts the thread; run then wakes from its endless sleep and dispatches on action. There is
 * one slot per argument, so a request made before the thread reads the fields replaces the earlier
 * one. Dispatched work fetches a ContentContainer from the remote service, stores an EventHolder
 * in the EventHolderStore and shows the returned page through the applet context.
 */
package com.evnorex.bfc.g.remote;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.net.request.ParamRequest;
import com.evnorex.net.message.Message;
import com.evnorex.net.message.UrlExchange;
import com.evnorex.bfc.brain.net.request.ThoughtRequest;
import com.evnorex.bfc.brain.net.request.TypedSearchRequest;
import com.evnorex.request.handler.Result;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.ui.EventHolder;
import com.evnorex.bfc.view.BrainPanel;

import java.applet.AppletContext;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Vector;

/**
 * Asynchronous request Thread.
 * All remote calls are dispatched for later processing.
 */
public class AsyncRequestThread
   extends Thread
   implements ContentHandler2
{
   /**
    * Constants for state and action; run dispatches on SAVE, OPEN, INDEX and SEARCH, and state is
    * only ever set to IDLE or PENDING in this class.
    */
   private static final int NONE = 0;
   private static final int READY = 1;
   private static final int PENDING = 2;
   private static final int IDLE = 3;
   private static final int SAVE = 5;
   private static final int OPEN = 6;
   private static final int INDEX = 7;
   private static final int SEARCH = 8;

   private URL url;
   static private String requestType = "RequestType";
   private Vector events = new Vector();
   private String text = new String();
   private AppletContext appletContext = null;
   private String frameName = null;
   private BrainPanel brainPanel = null;
   /**
    * Declared volatile so that the worker's unlocked reads in run see the value set by the request
    * methods.
    */
   volatile private int state = IDLE;
   /**
    * Starts at -1, which matches no case, so an interrupt before any request dispatches nothing;
    * it is not reset after a dispatch.
    */
   private int action = -1;
   /**
    * Shared by save, open and search: once set, including by the active-id fallback, it is reused
    * by later open and search requests until requestSave or requestSearchFor replaces it.
    */
   private ThoughtId thoughtId = null;
   private String params = null;
   private String index = null;
   private int searchType = 0;
   private EventHolderStore eventHandler;

   /**
    * Wait for a request and dispatch it.
    */
   public void run()
   {
      while(true)
      {
         // PENDING here means a request arrived during the last dispatch, so it is handled right
         // away instead of sleeping, and the interrupt it gave is dropped.
         if (state == PENDING)
         {
            interrupted();
            state = IDLE;
         }
         else
         {
            // Wait for input
            try
            {
               // Sleeps in 60-second steps until an interrupt arrives; an interrupt sent before
               // sleep starts makes sleep throw at once, so the request is still picked up.
               while(true)
                  sleep(60000);
            }
            catch(InterruptedException ie)
            {
               state = IDLE;
            }
         }
         // Dispatch request
         try
         {
            // Exceptions from any dispatch are printed below, and the loop carries on to the next
            // request.
            switch(action)
            {
               case SAVE:
                  showEmail(thoughtId);
                  break;
               case OPEN:
                  openDocument(params);
                  break;
               case INDEX:
                  fireEvent(index);
                  break;
               case SEARCH:
                  searchDocument(params);
                  break;
               default:
                  break;
            }
         }
         catch(Exception ex)
         {
            ex.printStackTrace();
         }
      }
   }

   /**
    * Create new thread.
    */
   public AsyncRequestThread(
      URL url,
      String frameName,
      AppletContext context,
      BrainPanel brainPanel,
      EventHolderStore eventHolder)
   {
      this.url = url;
      appletContext = context;
      this.frameName = frameName;
      this.brainPanel = brainPanel;
      this.eventHandler = eventHolder;
      // As a daemon, this thread does not keep the JVM alive; it starts only after all fields are
      // assigned, so run never sees them unset.
      setDaemon(true);
      start();
   }

   /**
    * Enqueue email request for the given thought.
    */
   public synchronized void requestSave(ThoughtId id)
      throws Exception
   {
      // Setting PENDING before the interrupt lets run dispatch straight away when it checks state
      // before going back to sleep.
      state = PENDING;
      thoughtId = id;
      action = SAVE;
      interrupt();
   }

   /**
    * Enqueue document open request.
    */
   public synchronized void requestOpen(String params)
   {
      state = PENDING;
      this.params = params;
      action = OPEN;
      interrupt();
   }

   /**
    * Load the content page of the given thought (as requestSave).
    */
   public void loadThought(ThoughtId id)
      throws Exception
   {
      requestSave(id);
   }

   /**
    * Load the content page of the current thought with the given parameters (as requestOpen).
    */
   public void loadContent(String params)
   {
      requestOpen(params);
   }

   /**
    * Enqueue document search request.
    */
   public synchronized void requestSearch(String params, int type)
   {
      searchType = type;
      state = PENDING;
      this.params = params;
      action = SEARCH;
      interrupt();
   }

   /**
    * Enqueue document search request.
    */
   public synchronized void requestSearchFor(ThoughtId id, String params, int type)
   {
      // Sets the thought for the search before requestSearch runs; the lock is reentrant, so the
      // nested synchronized call does not block.
      thoughtId = id;
      requestSearch(params, type);
   }

   /**
    * Change index.
    */
   public synchronized void requestIndex(String index)
      throws IndexOutOfBoundsException, NumberFormatException
   {
      state = PENDING;
      // The index is parsed only later, in fireEvent on the worker thread, so a non-numeric or
      // out-of-range value is printed by run rather than thrown to the caller.
      this.index = index;
      action = INDEX;
      interrupt();
   }

   /**
    * Show email page.
    */
   private synchronized void showEmail(ThoughtId id)
      throws Exception
   {
      ThoughtRequest sender = new ThoughtRequest();
      sender.configure(id);
      ContentContainer container = (ContentContainer)send(sender);
      if (state == PENDING)
         return;
      // A null container ends the request without storing a holder or showing any page.
      if (container == null)
         return;
      // Store the holder under the encoded id.
      EventHolder idHolder = new EventHolder();
      idHolder.setThoughtId(id);
      idHolder.setValue(container.getIdentifier());
      // The key is the id text URL-encoded as UTF-8, the same keying used for the open and search
      // holders.
      eventHandler.putEmailHolder(URLEncoder.encode(id.toString(), "UTF-8"), idHolder);
      if (state == PENDING)
         return;
      // Show the content in the target frame.
      appletContext.showDocument(new URL(container.getUrl()), frameName);
      // Show the email and menu frames.
      int lastSlash = url.toString().lastIndexOf('/');
      // root is the service URL up to but not including its last slash, so the JSP paths below
      // supply their own slash.
      String root = url.toString().substring(0, lastSlash);
      Thought thought = brainPanel.getBrain().getThought(id);
      String address = root
         + "/jsp/brain_emailframe.jsp?name="
         + URLEncoder.encode(thought.getName(), "UTF-8")
         + "&id="
         + URLEncoder.encode(id.toString(), "UTF-8");
      appletContext.showDocument(new URL(address), "emailFrame");
      address = root
         + "/jsp/brain_menuframe.jsp?name="
         + URLEncoder.encode(thought.getName(), "UTF-8")
         + "&id="
         + URLEncoder.encode(id.toString(), "UTF-8");
      appletContext.showDocument(new URL(address), "menuFrame");
   }

   /**
    * Open document page for current thought.
    */
   private synchronized void openDocument(String params)
      throws Exception
   {
      // When no thought is given, the panel's active thought is used and kept in thoughtId.
      if (thoughtId == null)
         thoughtId = brainPanel.getBrain().getActiveId();
      if (state == PENDING)
         return;
      ParamRequest sender = new ParamRequest();
      sender.configure(thoughtId, params);
      ContentContainer container = (ContentContainer)send(sender);
      EventHolder idHolder = new EventHolder();
      idHolder.setThoughtId(thoughtId);
      idHolder.setValue(container.getIdentifier());
      eventHandler.putOpenHolder(URLEncoder.encode(thoughtId.toString(), "UTF-8"), idHolder);
      if (state == PENDING)
         return;
      appletContext.showDocument(new URL(container.getUrl()), frameName);
   }

   /**
    * Open search result page for current thought.
    */
   private synchronized void searchDocument(String params)
      throws Exception
   {
      if (thoughtId == null)
         thoughtId = brainPanel.getBrain().getActiveId();
      if (state == PENDING)
         return;
      TypedSearchRequest sender = new TypedSearchRequest();
      sender.configure(thoughtId, params, searchType);
      ContentContainer container = (ContentContainer)send(sender);
      EventHolder idHolder = new EventHolder();
      idHolder.setThoughtId(thoughtId);
      idHolder.setValue(container.getIdentifier());
      eventHandler.putSearchHolder(URLEncoder.encode(thoughtId.toString(), "UTF-8"), idHolder);
      if (state == PENDING)
         return;
      // The holder is stored for every reply, but a status of -2 skips showing the page.
      if (container.getStatus() != -2)
         appletContext.showDocument(new URL(container.getUrl()), frameName);
   }

   /**
    * Fire event from stack.
    */
   private synchronized void fireEvent(String index)
      throws IndexOutOfBoundsException, NumberFormatException
   {
      int i = Integer.parseInt(index);
      if (state == PENDING)
         return;
      // elementAt throws for an index outside the vector, and run catches and prints that
      // exception.
      BrainEvent2 evt = (BrainEvent2)events.elementAt(i);
      if (state == PENDING)
         return;
      if (evt != null)
         brainPanel.sendMessage(evt);
   }

   /**
    * Check if there is an error event.
    * If an error, throw it.
    */
   private void checkError(Object outEvt)
      throws BrainException
   {
      if (outEvt instanceof Result)
      {
         Result response = (Result)outEvt;
         throw new BrainException(response.getCode(), response.getMessage());
      }
   }

   /**
    * Send request to remote brain service.
    */
   private Object send(Message sender)
      throws BrainException, ClassNotFoundException, IOException
   {
      // A Result reply becomes a BrainException, which the dispatch methods pass up to run to be
      // printed.
      UrlExchange proxy = new UrlExchange(url);
      Object outEvt = proxy.exchange(sender);
      checkError(outEvt);
      return outEvt;
   }
}
