/*
 * Keeps a client-side cache of graph pages (Thought entries in an EntryStore) and their links
 * (Relation objects in a LinkCache), fetches missing parts from a Remote2 model, and reports every
 * change as numbered ViewItem messages. openPath must run first: it resolves the starting page
 * (requested path, then the fallback page, then the model root, then a generated placeholder),
 * creates four PageLoader threads over the model and the three extra sources, and loads the page
 * through openUrl. Incoming messages arrive in handle2, which dispatches on the item's code;
 * requests that change pages pass handleRequest, which asks the Policy when one is set. Results
 * leave the session by two routes: notifyListeners, which runs each registered sink on the Swing
 * event thread and waits for it, and enqueue, which hands items to the InputController when one
 * has been forwarded. The history vector keeps the active key at index 0 and is capped at
 * maxHistory entries.
 */
package com.evnorex.cache.links;

import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.control.InternalListener;
import com.evnorex.bfc.id.ID;
import com.evnorex.license.LicenseListener;
import com.evnorex.policy.Policy;
import com.evnorex.common.net.EventSink;
import com.evnorex.common.net.InputController;
import com.evnorex.common.net.ViewItem;
import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.common.node.StringValue;
import com.evnorex.server.request.BatchRemote;
import com.evnorex.server.request.Remote2;
import com.evnorex.c.ui.DisplaySettings;
import com.evnorex.c.ui.LinkRenderer;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.SwingUtilities;

import unnamed.StringCipher;

public final class ClientSession implements EventSink {
   /**
    * Both public constants are assigned in the static block at the end of the class.
    */
   public static final String emptyToken;
   private LinkCache linkStore;
   private PageLoader serverLoader;
   private PageLoader backupLoader;
   private Node2 firstUrl;
   private DisplaySettings appState;
   /**
    * Limit on consecutive failed loads that loadPageInternal answers with retryLoad; retryCount
    * counts them and is reset to 0 by the next successful load.
    */
   int maxRetries;
   private int maxHistory;
   /**
    * The ThoughtNode whose right field holds the key of the active page; every "current" accessor
    * reads that field, and it stays null until openPath runs.
    */
   private ThoughtNode currentPage;
   /**
    * Opened from baseUrl by loadDefault; its key is the second choice in openPath and a late
    * choice in retryLoad.
    */
   private ThoughtNode fallbackPage;
   int retryCount;
   private Remote2 serverSource;
   private EntryStore entryStore;
   /**
    * When true, openPath creates and starts the loaders and notifyComponents asks them for missing
    * parts; when false the loaders stay null.
    */
   private boolean cacheEnabled;
   public static final String defaultPath;
   /**
    * Non-null only while no real page could be opened; getPage then stops fetching unknown keys,
    * loadPageInternal refuses this key, and handle2 ignores several requests.
    */
   private Node2 placeholder;
   private InputController inputController;
   private PageLoader modelLoader;
   /**
    * Sinks are matched by identity in isListener and by equals in add and remove.
    */
   private Vector<InternalListener> listeners;
   private Vector<ID> history;
   private String baseUrl;
   private PageLoader localLoader;
   private Remote2 model;
   private Policy eventSink;
   /**
    * Set only when openPath had to fall back to the placeholder page; isNotLoading and isReady
    * report its inverse.
    */
   private boolean loading;
   private Node2 startUrl;
   private Remote2 localSource;
   private Remote2 backupSource;
   /**
    * When false, findPage returns null for every key, so getPage misses the cache each time.
    */
   private boolean lookupEnabled;
   /** Set while the pages of this session may not be changed: the toolbar then ignores its commands. */
   public boolean readOnly;

   /**
    * Throws a NullPointerException before openPath has set currentPage; getCurrentTitle is the
    * null-safe form.
    */
   public String getPageTitle() {
      return this.currentPage.text;
   }

   /**
    * Builds the relation, then asks the policy (code 157) with reporting on, so a refusal also
    * enqueues an error item and the method returns null. The relation is returned to the caller
    * and is not put into linkStore here; listeners receive the item only when it is allowed.
    */
   public Relation createLink(Node2 from, Node2 to, int linkType) {
      Relation relation = new Relation(from, to, (byte)linkType);
      ViewItem item = new ViewItem(this);
      item.setData(this);
      item.setCode((short)157);
      item.setSource(this.getPage(from));
      item.setTarget(this.getPage(to));
      item.setLinkType(linkType);
      if (this.canHandle(item)) {
         this.notifyListeners(item);
         return relation;
      } else {
         return null;
      }
   }

   public void addLink(Node2 from, Node2 to, int linkType) {
      this.createLink(from, to, linkType);
   }

   /**
    * Sends code 158 with force set; once handleRequest allows it, processNavigation clears a
    * current link that joins the same two pages and passes the item to the listeners.
    */
   public void linkPages(Node2 from, Node2 to) {
      ViewItem item = new ViewItem(this);
      item.setCode((short)158);
      item.setSource(this.getPage(from));
      item.setTarget(this.getPage(to));
      item.setForce(true);
      item.setData(this);
      if (this.canHandle(item)) {
         this.processNavigation(item);
      }

   }

   /**
    * Moves the key to the front of the history through pushHistory, so it returns 0 for any
    * non-null key and -1 for null.
    */
   public int getHistoryIndex(Node2 key) {
      return this.pushHistory(key, 0);
   }

   /**
    * Probes each candidate in the set's iteration order with a depth-1 fetch that asks for no
    * extra link kinds; the first one that returns non-empty groups wins. A failing fetch is
    * ignored and the next candidate tried, and the result is null when the set is null or none
    * answers.
    */
   private Node2 firstReachable(Set<Node2> candidates) {
      Node2 candidate = null;
      if (candidates != null) {
         Iterator iterator = candidates.iterator();

         while(iterator.hasNext()) {
            candidate = (Node2)iterator.next();

            try {
               ThoughtLinkGroups groups = this.model.fetchGraph(candidate, 1, false, false, false);
               if (groups != null && !groups.isEmpty()) {
                  return candidate;
               }
            } catch (Exception e) {
            }
         }
      }

      return null;
   }

   /**
    * Duplicates and nulls are ignored; a new sink is sent forward(this) so it learns the session
    * it is attached to.
    */
   public void addListener(EventSink listener) {
      if (listener != null && this.listeners != null && !this.listeners.contains(listener)) {
         ((Vector)this.listeners).addElement(listener);
         listener.forward(this);
      }

   }

   public Thought findPage(Node2 key) {
      return this.lookupEnabled ? this.entryStore.findEntry(key) : null;
   }

   public void markLink(Node2 key, byte flag) {
      this.linkStore.addFlag(key, flag);
   }

   /**
    * Accepts any PageLoader or LicenseListener, plus the registered sinks compared by reference;
    * handle2 uses it to pass on error and status codes only from known sources.
    */
   private boolean isListener(Object source) {
      if (source instanceof PageLoader) {
         return true;
      } else if (source instanceof LicenseListener) {
         return true;
      } else {
         Enumeration elements = this.listeners.elements();

         while(elements.hasMoreElements()) {
            if (elements.nextElement() == source) {
               return true;
            }
         }

         return false;
      }
   }

   public Remote2 getModel() {
      return this.model;
   }

   public Node2 getRootUrl() {
      // Null until openPath has run loadDefault.
      return this.fallbackPage != null ? this.fallbackPage.right : null;
   }

   public Node2 getRoot() {
      return this.getRootUrl();
   }

   /** Key of the active (central) thought: where the views centre and new thoughts go. */
   public Node2 getActiveKey() {
      return this.getCurrentUrl();
   }

   public Node2 getMainNode() {
      return this.getCurrentUrl();
   }

   /** Key of the thought that was active before the current one. */
   public Node2 getLastKey() {
      return this.getPreviousUrl();
   }

   /**
    * findPagesOfType, searchPages, searchByType and getPageByName differ only in the link type (3,
    * 1, 2 and 0) passed to resolveTokens.
    */
   public Vector<Thought> findPagesOfType(Node2 key, String input) {
      return this.resolveTokens(key, input, (byte)3);
   }

   public boolean isOnline() {
      return this.model.isConnected();
   }

   /**
    * Handles the four kinds in order, 0 to 3; within each kind processEvents stores the thoughts
    * before the links, so the links added refer to pages already in the entry store.
    */
   public void handleEvent(ThoughtLinkGroups groups) {
      this.processEvents(groups, 0);
      this.processEvents(groups, 1);
      this.processEvents(groups, 2);
      this.processEvents(groups, 3);
   }

   /**
    * Returns a new Vector filled from the store, so callers can change it without touching the
    * cache.
    */
   public Vector<Thought> getAllPages() {
      Vector pages = new Vector();
      pages.addAll(this.entryStore.getEntries());
      return pages;
   }

   /**
    * Only the link cache is cleared; both arguments are ignored.
    */
   public void resetCache(String first, String second) {
      this.linkStore.clear();
   }

   /**
    * Reads from a clone so that the size check and the element read see the same contents. Index 0
    * holds the active key, so index 1 is the page shown before it, and null is returned with fewer
    * than two entries.
    */
   public Node2 getPreviousUrl() {
      Node2 previous = null;
      Vector snapshot = (Vector)this.history.clone();
      if (snapshot.size() > 1) {
         previous = (Node2)snapshot.elementAt(1);
      }

      return previous;
   }

   private void processEvents(ThoughtLinkGroups groups, int kind) {
      Enumeration thoughts = groups.thoughts(kind);

      while(thoughts.hasMoreElements()) {
         Thought page = (Thought)thoughts.nextElement();
         this.attachEntry(page);
      }

      Iterator links = groups.linkIterator(kind);

      while(links.hasNext()) {
         Relation relation = (Relation)links.next();
         this.addLinkEntry(relation);
      }

   }

   @Override
   public void forward(EventSink sink) {
      // Only an InputController is kept; it is the target of enqueue, and without it every
      // enqueued item is dropped.
      if (sink != null && sink instanceof InputController) {
         this.inputController = (InputController)sink;
      }

   }

   /** The link the view has made current (see setCurrentLink). */
   public LinkRenderer getCurrentLink() {
      return this.appState.getBaseLayer();
   }

   public void setCurrentLink(LinkRenderer link) {
      // Skips the update when both the new and the current link are null, since nothing changed;
      // otherwise stores the link and enqueues code 123 carrying it.
      if (link != null || this.appState.getBaseLayer() != null) {
         this.appState.setCurrentLink(link);
         ViewItem item = new ViewItem(this);
         item.setNode((Thought)null);
         item.setCode((short)123);
         item.setLink(link);
         this.enqueue(item);
      }
   }

   public void removeListener(EventSink listener) {
      if (listener != null && this.listeners != null && this.listeners.contains(listener)) {
         this.listeners.removeElement(listener);
      }

   }

   /**
    * processMessage lets the caller choose whether a refusal is reported; canHandle always reports
    * it.
    */
   public boolean processMessage(ViewItem item, boolean report) {
      return this.handleRequest(item, report);
   }

   public boolean canHandle(ViewItem item) {
      return this.handleRequest(item, true);
   }

   /**
    * Drops every link of the key before re-adding the node to the entry store; closePage relies on
    * this to detach a page from its neighbours.
    */
   public void addPage(Node2 key) {
      this.linkStore.removeAllLinks(key);
      this.entryStore.addNode(key);
   }

   /**
    * Every other field gets its default here; the model is assigned last, so the earlier null has
    * no effect.
    */
   public ClientSession(Remote2 source) {
      this.maxHistory = 100;
      this.currentPage = null;
      this.fallbackPage = null;
      this.model = null;
      this.baseUrl = StringCipher.decode("");
      this.localSource = null;
      this.backupSource = null;
      this.serverSource = null;
      this.maxRetries = 3;
      this.retryCount = 0;
      this.loading = false;
      this.lookupEnabled = true;
      this.entryStore = new EntryStore();
      this.linkStore = new LinkCache(this);
      this.startUrl = null;
      this.firstUrl = null;
      this.placeholder = null;
      this.listeners = new Vector();
      this.history = new Vector();
      this.inputController = null;
      this.serverLoader = null;
      this.localLoader = null;
      this.modelLoader = null;
      this.backupLoader = null;
      this.cacheEnabled = true;
      this.eventSink = null;
      this.appState = null;
      this.model = source;
   }

   /**
    * Sources passed as null stay null until initViews replaces them with the model.
    */
   public ClientSession(Remote2 source, Remote2 localSource, Remote2 backupSource, Remote2 serverSource) {
      this(source);
      this.backupSource = backupSource;
      this.serverSource = serverSource;
      this.localSource = localSource;
   }

   /**
    * Each loader owns one flag: backup 3, local 2, model 1, server 0. A cleared flag (or force)
    * makes the matching loader request the page with the boolean in its own position set. The
    * result is false when anything had to be requested, even if that loader is null. Example:
    * flags 1 and 2 set, 0 and 3 clear, gives requests to the backup and server loaders and returns
    * false. With caching off nothing is asked and the result is true.
    */
   private boolean notifyComponents(Thought page, boolean force) {
      boolean complete = true;
      Node2 key = page.getEntry();
      if (this.cacheEnabled) {
         if (force || !this.hasFlag(key, (byte)3)) {
            if (this.backupLoader != null) {
               this.backupLoader.request(page, false, false, true, false, force);
            }

            complete = false;
         }

         if (force || !this.hasFlag(key, (byte)2)) {
            if (this.localLoader != null) {
               this.localLoader.request(page, false, true, false, false, force);
            }

            complete = false;
         }

         if (force || !this.hasFlag(key, (byte)1)) {
            if (this.modelLoader != null) {
               this.modelLoader.request(page, true, false, false, false, force);
            }

            complete = false;
         }

         if (force || !this.hasFlag(key, (byte)0)) {
            if (this.serverLoader != null) {
               this.serverLoader.request(page, false, false, false, true, force);
            }

            complete = false;
         }
      }

      return complete;
   }

   /**
    * Removes links despite the name. With other null it removes the links to every neighbour of
    * kinds 1, 2 and 3, gathered into the kind-1 set first; otherwise only the link to other.
    */
   public void copyLinks(Node2 key, Node2 other) {
      Iterator iterator;
      if (other == null) {
         Set neighbors = this.getLinks(key, 1);
         neighbors.addAll(this.getLinks(key, 2));
         neighbors.addAll(this.getLinks(key, 3));
         iterator = neighbors.iterator();

         while(iterator.hasNext()) {
            this.linkStore.removeLink(key, (Node2)iterator.next());
         }
      } else {
         this.linkStore.removeLink(key, other);
      }

   }

   /**
    * Needs all four loaders, which initViews creates just before; loaders already running are left
    * alone.
    */
   private void startThreads() {
      if (!this.serverLoader.isAlive()) {
         this.serverLoader.start();
      }

      if (!this.modelLoader.isAlive()) {
         this.modelLoader.start();
      }

      if (!this.localLoader.isAlive()) {
         this.localLoader.start();
      }

      if (!this.backupLoader.isAlive()) {
         this.backupLoader.start();
      }

   }

   /**
    * Nulling the fields afterwards makes dispose and notifyComponents skip the loaders that are
    * gone.
    */
   public void stopLoaders() {
      if (this.serverLoader != null) {
         this.serverLoader.destroy();
      }

      if (this.localLoader != null) {
         this.localLoader.destroy();
      }

      if (this.modelLoader != null) {
         this.modelLoader.destroy();
      }

      if (this.backupLoader != null) {
         this.backupLoader.destroy();
      }

      this.serverLoader = null;
      this.localLoader = null;
      this.modelLoader = null;
      this.backupLoader = null;
   }

   /**
    * Goes through getPage, so a page that is not cached may be fetched from the model here.
    */
   public Thought getCurrentPage() {
      return this.currentPage == null ? null : this.getPage(this.currentPage.right);
   }

   public Node2 getCurrentUrl() {
      if (this.currentPage == null) {
         return null;
      }
      return this.currentPage.right;
   }

   /**
    * Does its work only while currentPage is null; later calls return the node already opened. The
    * order matters: syncPageState and loadDefault need the model's node and the fallback page
    * before the page is resolved.
    */
   public ThoughtNode openPath(String path) throws Exception {
      if (this.currentPage == null) {
         this.currentPage = this.model.openPath(path);
         this.syncPageState(false);
         this.loadDefault();
         this.placeholder = null;
         Thought page;
         // A key the model cannot resolve falls back to the fallback page's thought.
         if ((page = this.getPage(this.currentPage.right)) == null) {
            System.out.println(StringCipher.decode(""));
            Thought fallback = null;
            if (this.fallbackPage != null) {
               fallback = this.getPage(this.fallbackPage.right);
            }
            page = fallback;
         }

         if (page != null) {
            // The path is replaced by the resolved page's key, so the extra sources open the page
            // that was actually found.
            path = page.getEntry().toString();
            this.currentPage.right = page.getEntry();
         }

         // Second fallback is the model root, tried only when its key differs from the one that
         // already failed.
         if (page == null) {
            System.out.println(StringCipher.decode(""));
            Node2 previous = this.currentPage.right;
            this.currentPage = this.model.openRoot();
            if (!this.currentPage.right.equals(previous)) {
               page = this.getPage(this.currentPage.right);
               if (page != null) {
                  path = page.getEntry().toString();
                  this.currentPage.right = page.getEntry();
               }
            }

            // Last resort: a NodeSet placeholder page is stored and made current, and loading is
            // set; no sources are opened and no loaders are created in this case.
            if (page == null) {
               System.out.println(StringCipher.decode(""));
               this.placeholder = new NodeSet();
               ((NodeSet)this.placeholder).put(StringCipher.decode(""), new StringValue(StringCipher.decode("")));
               ((NodeSet)this.placeholder).put(StringCipher.decode(""), new StringValue(StringCipher.decode("")));
               Thought placeholderPage = new Thought(this, this.placeholder, StringCipher.decode(""));
               this.entryStore.addEntry(placeholderPage);
               this.currentPage.right = this.placeholder;
               this.loading = true;
            }
         }

         if (page != null) {
            if (this.localSource != null) {
               this.localSource.openPath(path);
            }

            if (this.serverSource != null) {
               this.serverSource.openPath(path);
            }

            if (this.backupSource != null) {
               this.backupSource.openPath(path);
            }

            // setOnline creates and starts the loaders when caching is on; only then does openUrl
            // load the page and both start keys get copies of its key.
            this.setOnline(this.cacheEnabled);
            if (page != null) {
               this.openUrl(this.currentPage.right);
               this.firstUrl = this.currentPage.right.copy();
               this.startUrl = this.currentPage.right.copy();
            }
         }
      }

      return this.currentPage;
   }

   /**
    * Null keys give null. On a cache miss the model is asked once (depth 1, no extra kinds) and
    * the cache is read again. While a placeholder is set, misses return null without any fetch.
    */
   public Thought getPage(Node2 key) {
      if (key == null) {
         return null;
      }
      Thought page;
      if ((page = this.findPage(key)) == null && this.placeholder == null) {
         this.fetchPage(key, false, false, false);
         if ((page = this.findPage(key)) == null) {
            System.out.println(StringCipher.decode("") + key + StringCipher.decode(""));
         }
      }
      return page;
   }

   /**
    * An empty result closes the page only when the three flags are equal (all false or all true).
    * Example: fetchPage(k, true, false, false) with an empty result does not close k; it merges
    * the empty groups and marks k with flag 1. A GraphException with code 18 is only printed; any
    * other code is enqueued as error code 115, sub-code 17.
    */
   public void fetchPage(Node2 key, boolean includeType1, boolean includeType2, boolean includeType3) {
      int depth = 1;
      try {
         ThoughtLinkGroups groups;
         if ((groups = this.model.fetchGraph(key, depth, includeType1, includeType2, includeType3)) != null) {
            if (groups.isEmpty() && includeType1 == includeType2 && includeType1 == includeType3) {
               this.closePage(key);
            } else {
               this.handleEvent(groups);
               if (includeType1) {
                  this.markLink(key, (byte)1);
               }

               if (includeType2) {
                  this.markLink(key, (byte)2);
               }

               if (includeType3) {
                  this.markLink(key, (byte)3);
               }
            }
         }
      } catch (GraphException e) {
         System.err.println(StringCipher.decode("") + e.getMessage());
         e.printStackTrace();
         if (e.getCode() != 18) {
            ViewItem item;
            (item = new ViewItem(this)).setCode((short)115);
            item.setSubCode((short)17);
            item.setError(e);
            this.enqueue(item);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Reloads the model and each extra source once; contains compares with equals, so a source
    * equal to one already listed is skipped. Destroys the loaders when caching is on, then tells
    * listeners with code 351. Any exception stops the rest of the sequence and is only printed.
    */
   public void dispose() {
      try {
         this.inputController.clearQueue();
         if (this.model != null) {
            ArrayList sources = new ArrayList();
            sources.add(this.model);
            if (this.backupSource != null && !sources.contains(this.backupSource)) {
               sources.add(this.backupSource);
            }

            if (this.localSource != null && !sources.contains(this.localSource)) {
               sources.add(this.localSource);
            }

            if (this.serverSource != null && !sources.contains(this.serverSource)) {
               sources.add(this.serverSource);
            }

            Iterator iterator = sources.iterator();

            while(iterator.hasNext()) {
               Remote2 source = (Remote2)iterator.next();
               source.reload();
            }
         }

         if (this.cacheEnabled) {
            if (this.modelLoader != null) {
               this.modelLoader.destroy();
            }

            if (this.backupLoader != null) {
               this.backupLoader.destroy();
            }

            if (this.localLoader != null) {
               this.localLoader.destroy();
            }

            if (this.serverLoader != null) {
               this.serverLoader.destroy();
            }
         }

         ViewItem item = new ViewItem(this);
         item.setData(this);
         item.setCode((short)351);
         this.notifyListeners(item);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Runs the full dispose when the garbage collector finalizes the session.
    */
   @Override
   public void finalize() {
      this.dispose();
   }

   /**
    * baseUrl must be set (constructor or setBaseUrl) before openPath, which calls this.
    */
   private void loadDefault() throws Exception {
      this.fallbackPage = this.model.openPath(this.baseUrl);
   }

   /**
    * Code 155 with force; handleRequest refuses it for the current page before asking the policy.
    */
   public void refreshPage(Node2 key) {
      ViewItem item = new ViewItem(this);
      item.setData(this);
      item.setCode((short)155);
      item.setNode(this.getPage(key));
      item.setForce(true);
      if (this.canHandle(item)) {
         this.notifyListeners(item);
      }

   }

   /**
    * Returns the index the key had, or -1 when it was absent or the key was null.
    */
   public int removeHistoryEntry(Node2 key) {
      int index = -1;
      if (this.history != null && key != null) {
         index = this.history.indexOf(key);
         if (index != -1) {
            this.history.removeElementAt(index);
         }
      }

      return index;
   }

   /**
    * A key not in the cache gets a temporary Thought so that listeners still receive a node. After
    * the links are removed and the key leaves the history, the same item is enqueued first with
    * code 114 and then with code 151.
    */
   public void closePage(Node2 key) {
      Thought page = this.findPage(key);
      if (page == null) {
         page = new Thought(this, key, StringCipher.decode(""));
      }

      this.addPage(key);
      this.history.removeElement(key);
      ViewItem item = new ViewItem(this);
      item.setCode((short)114);
      item.setNode(page);
      this.enqueue(item);
      item.setCode((short)151);
      this.enqueue(item);
   }

   public Relation findLink(Node2 from, Node2 to) {
      return this.linkStore.findLink(from, to);
   }

   /**
    * True exactly when linkStore.findLink returns a relation for the two pages' keys.
    */
   public boolean sameSite(Thought first, Thought second) {
      boolean linked = true;
      Relation relation = this.linkStore.findLink(first.getEntry(), second.getEntry());
      if (relation == null) {
         linked = false;
      }

      return linked;
   }

   /**
    * The client is set before the page is stored, so the stored thought already refers to this
    * session.
    */
   public void attachEntry(Thought page) {
      if (page != null) {
         page.setClient(this);
         this.entryStore.addEntry(page);
      }

   }

   private void setOnline(boolean enabled) {
      this.cacheEnabled = enabled;
      if (enabled) {
         this.initViews();
         this.startThreads();
      }

   }

   /**
    * Missing extra sources default to the model, so all four loaders always exist afterwards; each
    * starts with the current page resolved through getPage, which needs currentPage set.
    */
   private void initViews() {
      if (this.serverSource == null) {
         this.serverSource = this.model;
      }

      if (this.localSource == null) {
         this.localSource = this.model;
      }

      if (this.backupSource == null) {
         this.backupSource = this.model;
      }

      this.serverLoader = new PageLoader(this, this.serverSource, this.getPage(this.currentPage.right));
      this.modelLoader = new PageLoader(this, this.model, this.getPage(this.currentPage.right));
      this.localLoader = new PageLoader(this, this.localSource, this.getPage(this.currentPage.right));
      this.backupLoader = new PageLoader(this, this.backupSource, this.getPage(this.currentPage.right));
   }

   /**
    * Despite the name this clears the flag; hasFlag then reports false and notifyComponents asks
    * the matching loader again.
    */
   public void setFlag(Node2 key, byte flag) {
      this.linkStore.removeFlag(key, flag);
   }

   public boolean hasFlag(Node2 key, byte flag) {
      return this.linkStore.hasFlag(key, flag);
   }

   /**
    * True when all four flags are set or caching is off, since then nothing has to be requested.
    */
   public boolean canLoad(Thought page) {
      return this.notifyComponents(page, false);
   }

   /**
    * Code 154, which the policy checks with canRead; refused pages are not sent to listeners.
    */
   public void navigateTo(Thought page) {
      if (page != null) {
         ViewItem item = new ViewItem(this);
         item.setCode((short)154);
         item.setNode(page);
         item.setData(this);
         if (this.canHandle(item)) {
            this.notifyListeners(item);
         }
      }

   }

   // Moves the key to the requested position and trims the history to its maximum size.
   public int pushHistory(Node2 key, int position) {
      // Example: history [A, B, C], pushHistory(C, 1) removes C to give [A, B], size 2, inserts at
      // 1 to give [A, C, B], and returns 1. Negative positions clamp to 0 and positions past the
      // end to the size.
      int index = -1;
      if (key != null) {
         if (this.history == null) {
            this.history = new Vector();
         }

         if ((index = this.history.indexOf(key)) != -1) {
            this.history.removeElementAt(index);
         }

         // The size is taken after an existing copy was removed, so moving a key never trims; only
         // a new key can push the count past maxHistory, and then the last entry is dropped.
         int size = this.history.size();
         if (position <= 0) {
            index = 0;
         } else if (position >= size) {
            index = size;
         } else {
            index = position;
         }

         ((Vector)this.history).insertElementAt(key, index);
         ++size;
         if (size > this.maxHistory) {
            this.history.removeElementAt(size - 1);
         }
      }

      return index;
   }

   /**
    * Clears the cached pages, links and history, but keeps the current page and the loaders.
    */
   public void reset() {
      this.entryStore.clear();
      this.linkStore.clear();
      this.history.clear();
   }

   public void clearHistory() {
      this.history.removeAllElements();
   }

   /**
    * Wraps the message in a GraphException with code 14 and enqueues it as code 115, sub-code 17,
    * the same shape fetchPage and syncPageState use.
    */
   private void reportError(String message) {
      ViewItem item = new ViewItem(this);
      GraphException error = new GraphException(14, message);
      item.setCode((short)115);
      item.setSubCode((short)17);
      item.setError(error);
      item.setLabel(message);
      this.enqueue(item);
   }

   /**
    * Does nothing unless both ends are set. A current link between the same two pages, in either
    * direction, is cleared first. The link type comes from the relation found from to to from,
    * read for to, and is 0 when none exists.
    */
   private void processNavigation(ViewItem item) {
      Node2 to = item.getTo();
      Node2 from = item.getFrom();
      if (to != null && from != null) {
         LinkRenderer current;
         if ((current = this.appState.getBaseLayer()) != null) {
            System.out.println(StringCipher.decode("") + current);
            if (current.getKind().getFrom().equals(to) && current.getKind().getTo().equals(from)) {
               this.setCurrentLink((LinkRenderer)null);
            } else if (current.getKind().getFrom().equals(from) && current.getKind().getTo().equals(to)) {
               this.setCurrentLink((LinkRenderer)null);
            }
         }

         Relation relation = this.findLink(to, from);
         byte linkType = 0;
         if (relation != null) {
            linkType = relation.typeFor(to);
         }

         item.setLinkType(linkType);
         this.notifyListeners(item);
      }
   }

   public boolean hasEntry(Node2 key) {
      return this.entryStore.containsNode(key);
   }

   public Vector<Node2> getHistory() {
      // Returns a clone, so callers cannot change the session's history.
      return (Vector)this.history.clone();
   }

   public void setPageTitle(String title) {
      // activate runs after the text changes so that the node reflects the new title.
      this.currentPage.text = title;
      this.currentPage.activate();
   }

   /**
    * Brackets the work with codes 111 and 113 on the queue. The input is cleaned, then split, and
    * each non-empty token is sent as code 156 on one reused item. Tokens the policy allows go to
    * the listeners, and the item's end node afterwards is collected. Empty or blank input gives an
    * empty vector.
    */
   private Vector<Thought> resolveTokens(Node2 key, String input, byte linkType) {
      Vector pages = new Vector();
      ViewItem item = new ViewItem(this);
      item.setCode((short)111);
      this.enqueue(item);
      input = cleanInput(input);
      StringTokenizer tokenizer;
      int count = (tokenizer = new StringTokenizer(input.trim(), StringCipher.decode(""))).countTokens();
      String token = StringCipher.decode("");
      if (count > 0) {
         for(int i = 1; i <= count; ++i) {
            token = tokenizer.nextToken().trim();
            if (token.length() > 0) {
               item.setCode((short)156);
               item.setNode(this.getPage(key));
               item.setSource(this.getPage(key));
               item.setLabel(token);
               item.setLinkType(linkType);
               item.setFollow(false);
               item.setReverse(false);
               item.setAllowed(true);
               item.setData(this);
               if (this.canHandle(item)) {
                  this.notifyListeners(item);
                  // Reads the end node after all listeners have run, since notifyListeners waits
                  // for each of them on the event thread.
                  pages.addElement(item.getEndNode());
               }
            }
         }
      }

      item.setCode((short)113);
      this.enqueue(item);
      return pages;
   }

   public void setBaseUrl(String url) {
      this.baseUrl = url;
   }

   @Override
   public String toString() {
      return StringCipher.decode("") + this.currentPage + StringCipher.decode("") + this.entryStore.getSummary() + StringCipher.decode("") + (this.isOnline() ? StringCipher.decode("") : StringCipher.decode("")) + StringCipher.decode("");
   }

   public boolean isNotLoading() {
      return !this.loading;
   }

   /** Tells the observers (an automatic layout) that the session changed. */
   private static final class Changes extends java.util.Observable {
      /**
       * Observable sends nothing unless setChanged is called first, so both steps are needed for
       * every report.
       */
      void report(Object change) {
         setChanged();
         notifyObservers(change);
      }
   }

   private final Changes changes = new Changes();

   public void addObserver(java.util.Observer observer) {
      this.changes.addObserver(observer);
   }

   /** The node of the current page. */
   public Node2 getCurrentNode() {
      return this.getCurrentUrl();
   }

   /** True while no page is loading. */
   public boolean isReady() {
      return this.isNotLoading();
   }

   /**
    * Observers are told first, on the calling thread. Each sink then runs on the Swing event
    * thread: directly when already on it, otherwise through invokeAndWait, which blocks until the
    * sink returns, so sinks run in order and see each other's changes to the item. Off that
    * thread, a sink's exception or an interruption is printed and the loop goes on.
    */
   private void notifyListeners(ViewItem item) {
      this.changes.report(item);
      Enumeration elements = this.listeners.elements();

      while(elements.hasMoreElements()) {
         final EventSink listener = (EventSink)elements.nextElement();
         if (SwingUtilities.isEventDispatchThread()) {
            listener.handle2(item);
         } else {
            try {
               SwingUtilities.invokeAndWait(new Runnable() {
                  @Override
                  public void run() {
                     listener.handle2(item);
                  }
               });
            } catch (InvocationTargetException e) {
               e.printStackTrace();
            } catch (InterruptedException e) {
               e.printStackTrace();
            }
         }
      }

   }

   /**
    * Passing the session itself as source makes loadPageInternal also notify the listeners
    * directly.
    */
   public boolean openUrl(Node2 key) {
      return this.loadPageInternal(key, this);
   }

   /**
    * Stamps the session as the item's data before queueing; with no InputController the item is
    * dropped.
    */
   private void enqueue(ViewItem item) {
      if (this.inputController != null && item != null) {
         item.setData(this);
         this.inputController.queueItem(item);
      }

   }

   /**
    * Sends the item to the listeners without asking the policy; handle2 uses it for code 179 after
    * its own check.
    */
   private void dispatch(ViewItem item) {
      this.notifyListeners(item);
   }

   // Replaces each match unless it is preceded by digits that follow "&#".
   public static String cleanInput(String input) {
      String result = new String(input);
      int index = -1;

      while(true) {
         boolean escaped = false;
         if ((index = result.indexOf(StringCipher.decode(""), index + 1)) == -1) {
            return result;
         }

         int position = index - 1;

         while(position >= 0) {
            char ch;
            if ((ch = result.charAt(position)) == '#' || ch >= '0' && ch <= '9') {
               if (ch == '#') {
                  if (position != 0 && result.charAt(position - 1) == '&') {
                     escaped = true;
                  }
                  break;
               }

               --position;
               continue;
            }
            break;
         }

         if (!escaped) {
            result = result.substring(0, index) + StringCipher.decode("") + result.substring(index + 1);
         }
      }
   }

   public void init() {
      this.entryStore.register(this);
      this.linkStore.prune(this);
   }

   /**
    * Resolves the name with no source page and link type 0 and returns the first collected end
    * node, or null when nothing was collected.
    */
   public Thought getPageByName(String name) {
      Vector pages;
      return (pages = this.resolveTokens((Node2)null, name, (byte)0)) != null && !pages.isEmpty() ? (Thought)pages.firstElement() : null;
   }

   public Vector<Thought> searchPages(Node2 key, String input) {
      return this.resolveTokens(key, input, (byte)1);
   }

   public Vector<Thought> searchByType(Node2 key, String input) {
      return this.resolveTokens(key, input, (byte)2);
   }

   public Set<Node2> getLinks(Node2 key, int kind) {
      return this.linkStore.getNeighbors(key, kind);
   }

   public void setPolicy(Policy policy) {
      this.eventSink = policy;
   }

   /**
    * Works only with a BatchRemote model; a failed or null batch fetch returns false. Unlike
    * fetchPage, the merged groups set no link flags.
    */
   public boolean openFromArray(Node2[] keys) {
      if (!(this.model instanceof BatchRemote)) {
         return false;
      } else {
         ThoughtLinkGroups groups = null;

         try {
            groups = ((BatchRemote)this.model).fetchBatch(keys);
         } catch (Exception e) {
            e.printStackTrace();
         }

         if (groups == null) {
            return false;
         } else {
            this.handleEvent(groups);
            return true;
         }
      }
   }

   public void addLinkEntry(Relation relation) {
      this.linkStore.putLink(relation);
   }

   // Opens the first reachable page from the history, the start page or the fallback page,
   // and falls back to a neighbour, the root or a placeholder page.
   public void retryLoad() {
      // Does nothing while a placeholder is shown. Neighbours of the current key are probed in
      // kind order 2, 3, then 1 to find a candidate for later.
      if (this.placeholder == null) {
         Node2 candidate = null;
         boolean fromFirstType = false;
         if (this.currentPage.right != null) {
            if ((candidate = this.firstReachable(this.getLinks(this.currentPage.right, 2))) == null && (candidate = this.firstReachable(this.getLinks(this.currentPage.right, 3))) == null) {
               candidate = this.firstReachable(this.getLinks(this.currentPage.right, 1));
               fromFirstType = true;
            }
         }

         boolean triedStart = false;
         boolean triedFallback = false;

         while(true) {
            Node2 next;
            // The history front is tried while any remains; a page that fails or is empty is
            // closed, which removes it from the history, so the next pass reaches the following
            // entry.
            if (this.history.size() > 0) {
               next = (Node2)this.history.firstElement();
            } else if (!triedStart) {
               next = this.startUrl;
               triedStart = true;
            } else {
               // After both the start key and the fallback key were tried, the neighbour candidate
               // is opened, else the model root, else a placeholder page is made current.
               if (triedFallback) {
                  if (candidate == null) {
                     try {
                        ThoughtNode root = this.model.openRoot();
                        candidate = root.right;
                     } catch (Exception e) {
                        candidate = null;
                     }
                  }

                  if (candidate == null) {
                     this.placeholder = new NodeSet();
                     ((NodeSet)this.placeholder).put(StringCipher.decode(""), new StringValue(StringCipher.decode("")));
                     ((NodeSet)this.placeholder).put(StringCipher.decode(""), new StringValue(StringCipher.decode("")));
                     Thought placeholderPage = new Thought(this, this.placeholder, StringCipher.decode(""));
                     this.entryStore.addEntry(placeholderPage);
                     this.currentPage.right = this.placeholder;
                  } else {
                     this.openUrl(candidate);
                  }

                  return;
               }

               if (this.fallbackPage != null && this.fallbackPage.right != null) {
                  next = this.fallbackPage.right;
               } else {
                  next = null;
               }

               triedFallback = true;
            }

            // A missing start or fallback key just moves the loop on to the next stage.
            if (next == null) {
               continue;
            }

            ThoughtLinkGroups groups;
            try {
               // A null result from the model ends the retry without opening anything.
               if ((groups = this.model.fetchGraph(next, 1, false, false, false)) == null) {
                  return;
               }

               if (groups.isEmpty()) {
                  this.closePage(next);
                  continue;
               }
            } catch (Exception e) {
               this.closePage(next);
               continue;
            }

            this.openUrl(next);
            return;
         }
      }
   }

   /**
    * The current key is set before the page is known to exist, so a failed load still changes it
    * and retryLoad probes that key's neighbours. Returns false for null, the placeholder, or a
    * missing page; otherwise true, also when an exception was caught and printed.
    */
   private boolean loadPageInternal(Node2 key, Object source) {
      if (key == null) {
         return false;
      } else if (key.equals(this.placeholder)) {
         return false;
      } else {
         this.placeholder = null;

         try {
            if (this.firstUrl == null) {
               this.firstUrl = key;
            }

            if (this.startUrl == null) {
               this.startUrl = key;
            }

            Thought page = this.getPage(key);
            this.currentPage.right = key;
            if (page == null) {
               try {
                  Thread.sleep(1000L);
               } catch (Exception e) {
               }

               // retryLoad may call openUrl and come back here, and the counter bounds that
               // recursion. With maxRetries 3, the first three consecutive misses each retry after
               // a one-second pause, and the fourth only returns false.
               if (this.retryCount < this.maxRetries) {
                  ++this.retryCount;
                  System.out.println(StringCipher.decode("") + this.retryCount + StringCipher.decode("") + key);
                  this.retryLoad();
               }

               return false;
            } else {
               this.retryCount = 0;
               if (this.cacheEnabled) {
                  this.notifyComponents(page, true);
               }

               // On the very first load firstUrl was just set to this key, so the status is 264;
               // later a load of the key loaded last also gives 264, any other key gives 265.
               Node2 previous = this.firstUrl;
               this.firstUrl = this.currentPage.right;
               this.getHistoryIndex(page.getEntry());
               page.setLoaded(true);
               page.setClient(this);
               ViewItem item;
               (item = new ViewItem(this)).setNode(page);
               item.setCode((short)104);
               if (page.getEntry().equals(previous)) {
                  item.setStatus((short)264);
               } else {
                  item.setStatus((short)265);
               }

               // The queued item carries the caller as its data, while listeners receive it with
               // the session as data and only when the session itself started the load.
               item.setData(source);
               if (this.inputController != null) {
                  this.inputController.queueItem(item);
               }

               item.setData(this);
               if (source == this) {
                  this.notifyListeners(item);
               }
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         this.currentPage.activate();
         return true;
      }
   }

   // Asks the policy whether the request may go on and reports a refusal when asked to.
   private boolean handleRequest(ViewItem item, boolean report) {
      boolean allowed = true;
      String message = StringCipher.decode("");
      if (this.eventSink != null) {
         allowed = false;
         short code = item.getCode();
         switch(code) {
         case 154:
            message = StringCipher.decode("");

            try {
               allowed = this.eventSink.canRead(item.getNode());
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 155:
            message = StringCipher.decode("");
            if (item.getCacheNode().getEntry().equals(this.getCurrentUrl())) {
               message = StringCipher.decode("");
               allowed = false;
            } else {
               try {
                  allowed = this.eventSink.canDelete(item.getNode());
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
            break;
         case 156:
            message = StringCipher.decode("");

            try {
               allowed = this.eventSink.canOpen(item.getFrom(), (byte)item.getMode());
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 157:
            message = StringCipher.decode("");

            try {
               allowed = this.eventSink.canMerge(item.getFrom(), item.getTo(), (byte)item.getMode());
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 158:
            message = StringCipher.decode("");

            try {
               allowed = this.eventSink.canCopy(item.getFrom(), item.getTo());
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         case 179:
            message = StringCipher.decode("");

            try {
               allowed = this.eventSink.canCopy(item.getFrom(), item.getTo());
               allowed = allowed && this.eventSink.canMerge(item.getStartNode(), item.getMidNode(), (byte)item.getMode());
            } catch (Exception e) {
               e.printStackTrace();
            }
            break;
         }
      }

      if (!allowed && report) {
         this.reportError(message);
      }

      return allowed;
   }

   @Override
   public void handle2(ViewItem item) {
      // The first item received supplies the display settings that getCurrentLink, setCurrentLink
      // and processNavigation read.
      if (this.appState == null) {
         this.appState = item.getDisplaySettings();
      }

      short code = item.getCode();
      ViewItem copy = new ViewItem(this);
      switch(code) {
      case 52: {
         Node2 node;
         if ((node = item.getNode()) != null) {
            // The item's payload is passed as the source, so listeners are notified directly only
            // when the payload is this session.
            this.loadPageInternal(node, item.getPayload());
            if (item.getOwner() != null) {
               item.getDisplaySettings().addRecentFile(node.toString());
            }
         }
         break;
      }
      case 154:
      case 155:
         // Allowed 154 and 155 requests fall through into case 100; refused ones were already
         // reported by canHandle.
         if (this.placeholder != null || !this.canHandle(item)) {
            break;
         }
      case 100:
         copy.setCode((short)111);
         this.enqueue(copy);
         // Display option 6 decides whether the link cache reports back to this session or gets no
         // listener.
         if (!item.getDisplaySettings().hasOption(6)) {
            this.linkStore.setListener((ClientSession)null);
         } else {
            this.linkStore.setListener(this);
         }

         item.copyTo(copy);
         this.notifyListeners(item);
         copy.setCode((short)113);
         this.enqueue(copy);
         // After listeners are told, the current page's attribute is checked again and any message
         // it holds is enqueued as an error.
         this.syncPageState(true);
         break;
      case 108:
         this.history.removeElement(item.getNode());
         this.enqueue(item);
         break;
      case 106:
      case 107:
      case 109:
      case 110:
         this.enqueue(item);
         break;
      case 115:
         if (this.isListener(item.getPayload())) {
            this.enqueue(item);
         }
         break;
      case 121:
         break;
      case 151:
      case 152:
         if (this.isListener(item.getPayload())) {
            this.enqueue(item);
         }
         break;
      case 156:
         if (this.canHandle(item)) {
            Node2 source = item.getNode();
            if (this.placeholder == null) {
               String label = item.getLabel();
               byte linkType = (byte)item.getMode();
               item.copyTo(copy);
               this.resolveTokens(source, label, linkType);
            }
         }
         break;
      case 157:
         if (this.canHandle(item)) {
            item.copyTo(copy);
            this.createLink(item.getFrom(), item.getTo(), (byte)item.getMode());
         }
         break;
      case 158:
         if (this.canHandle(item)) {
            item.copyTo(copy);
            this.processNavigation(copy);
         }
         break;
      case 179:
         if (this.canHandle(item)) {
            item.copyTo(copy);
            this.dispatch(copy);
         }
         break;
      case 207:
         // A loader's message is queued only once the current page has both flags 1 and 2 set.
         if (this.isListener(item.getPayload()) && this.hasFlag(this.getCurrentUrl(), (byte)1) && this.hasFlag(this.getCurrentUrl(), (byte)2)) {
            this.enqueue(item);
         }
         break;
      case 208:
         if (this.isListener(item.getPayload())) {
            item.copyTo(copy);
            this.enqueue(copy);
         }
         break;
      case 351:
         // Returns straight away, so a disposed session does no more work for this item.
         this.dispose();
         return;
      default:
         this.notifyListeners(item);
         break;
      }

   }

   /**
    * With report set, a text found in the current page's attribute is enqueued as error code 115,
    * sub-code 17, wrapped in a GraphException with code 15.
    */
   private void syncPageState(boolean report) {
      Attribute attribute = null;
      if ((attribute = this.currentPage.getChild(StringCipher.decode(""))) != null) {
         Attribute2 value;
         if (report) {
            if ((value = attribute.get(StringCipher.decode(""))) != null) {
               String text = (String)value.getValue();
               GraphException error = new GraphException(15, text);
               ViewItem item;
               (item = new ViewItem(this)).setCode((short)115);
               item.setSubCode((short)17);
               item.setError(error);
               item.setLabel(text);
               this.enqueue(item);
            }
         } else {
            value = attribute.get(StringCipher.decode(""));
         }
      }

   }

   static {
      emptyToken = StringCipher.decode("");
      defaultPath = StringCipher.decode("");
   }

   /** The thought of the page shown now (as getCurrentPage), under the names the dialogs use. */
   public Thought getActiveNode() {
      return this.getCurrentPage();
   }

   public Thought getContextNode() {
      return this.getCurrentPage();
   }

   /**
    * Null-safe: returns null before openPath instead of throwing like getPageTitle.
    */
   public String getCurrentTitle() {
      return this.currentPage == null ? null : this.getPageTitle();
   }

   /**
    * Same result as cleanInput.
    */
   public static String normalizeText(String input) {
      return cleanInput(input);
   }
}
