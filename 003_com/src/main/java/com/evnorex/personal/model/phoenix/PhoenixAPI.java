/*
 * Gives the rest of the program one entry point to a brain's data. Each instance holds a
 * BrainSession and the BrainDatabase it yields (brainApi), and nearly every public method forwards
 * its arguments to brainApi or to its thought cache, attachment store or type cache, then returns
 * the result unchanged. Instances come from the getInstance overloads: one shared current instance
 * that setCurrentSession repoints, or a new instance bound to a given session, brain or thought.
 * When the database is not ready yet, init listeners defer work until it is. Most methods
 * dereference brainApi without a check, so callers must wait until isInitialized is true or an
 * init listener has fired.
 */
package com.evnorex.personal.model.phoenix;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.event.BrainEvent;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.overlay.PinPanel;
import com.evnorex.database.schema.BrainSession;
import com.evnorex.database.schema.DatabaseHelper;
import com.evnorex.store.phoenix.ThoughtIdConverter;
import com.evnorex.personal.accelerator.ProgressTracker;
import com.evnorex.personal.calendar.Reminder;
import com.evnorex.personal.controller.App;
import com.evnorex.personal.model.phoenix.undoredo.RemoveLinkLabelCommand;
import com.evnorex.personal.model.phoenix.undoredo.RemoveLinkTypeCommand;
import com.evnorex.personal.model.phoenix.undoredo.RenameExternalAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.RenameInternalAttachmentCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetLinkLabelCommand;
import com.evnorex.personal.model.phoenix.undoredo.SetLinkTypeCommand;
import com.evnorex.personal.model.settings.BrainSettings;
import com.evnorex.personal.search.events.SearchChangeListener;
import com.evnorex.personal.view.Tag;

import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

/**
 * The only per-instance state is the session, its database and the queue of pending init
 * listeners; all brain data stays behind brainApi.
 */
public class PhoenixAPI  {
	/**
	 * None of the int constants below is read inside this class; they are codes for callers of the
	 * filter, access-control and sort methods, which pass them through as plain ints.
	 */
	public static final int FILTER_SHOW_ALL=0;
	public static final int FILTER_NORMAL=1;
	public static final int FILTER_MODEL_ONLY=2;
	public static final int FILTER_DATE=4;
	
	public static final int AC_PUBLIC=0;
	public static final int AC_PRIVATE=1;
	
	/**
	 * The SORTF_ and SORT_ families reuse the same numbers (1 is SORTF_NAME but also
	 * SORT_ACTIVATED), so a value means a different order depending on which family the receiving
	 * method expects; do not mix them.
	 */
	public static final int SORTF_DATE_FORGOTTEN=0;
	public static final int SORTF_NAME=1;
	public static final int SORTF_DATE_ACTIVATED=2;

	/**
	 * The values are not in declaration order: SORT_TYPE is 5 and sits between 0 and 1. Together
	 * the seven codes cover 0 to 6, each used once.
	 */
	public static final int SORT_NAME = 0;
	public static final int SORT_TYPE = 5;
	public static final int SORT_ACTIVATED = 1;
	public static final int SORT_MODIFIED = 2;
	public static final int SORT_CREATED = 3;
	public static final int SORT_RANK = 4;
	public static final int SORT_ACTIVATIONS = 6;	
	
	public static final int DATE_FILTER_NONE=0;
	public static final int DATE_FILTER_ACTIVATED=1;
	public static final int DATE_FILTER_MODIFIED=2;
	public static final int DATE_FILTER_CREATED=3;
	
	/**
	 * A static copy of the converter's store id, read once when this class is loaded; it does not
	 * depend on any session.
	 */
	public static final ThoughtId m_storeId = ThoughtIdConverter.STORE_ID;
	/**
	 * Stays null until the session has a database. It is set by the constructor, by an init
	 * listener once the session finishes initializing, or by setCurrentSession for the shared
	 * instance.
	 */
	BrainDatabase brainApi = null;
	/**
	 * Non-null for every instance built with a session; only the shared current instance starts
	 * with it null.
	 */
	BrainSession session = null;
	
	/**
	 * session must not be null, because it is dereferenced right away. When it has no database
	 * yet, this instance registers itself with the session to pick the database up later.
	 */
	public PhoenixAPI(BrainSession session) {
		this.session = session;
		// May be null here; the null case is handled right below.
		this.brainApi = session.getDatabase();
		if (this.brainApi == null) {
			// the database is picked up once the session has finished initializing
			session.addInitListener(new InitListener() {
				public void onInitialized() {
					// Unlike the listener in setCurrentSession, this one does not check that the
					// session is still this instance's, because setCurrentSession only repoints
					// the shared current instance.
					PhoenixAPI.this.brainApi = session.getDatabase();
				}
			});
		}
	}

	/**
	 * Nothing is cached: each call builds a new instance, and if the database is not ready it
	 * registers one more init listener on the session.
	 */
	public static PhoenixAPI getInstance(BrainSession session) {
		return new PhoenixAPI(session);
	}

	/** The instance of the brain the program has open now; it follows setCurrentSession. */
	private static final PhoenixAPI current = new PhoenixAPI();
	/** Init listeners added to the current instance before any brain was open. */
	private Vector pendingInitListeners = new Vector();

	/** No brain open yet: brainApi stays null until setCurrentSession. */
	private PhoenixAPI() {
	}

	/**
	 * The API of the brain the program has open now. The same instance is returned on every call
	 * and follows each brain that is opened (setCurrentSession).
	 */
	public static PhoenixAPI getInstance() {
		// Callers may keep this reference. setCurrentSession changes its fields in place instead
		// of replacing it, so the reference always points at whichever brain was opened last.
		return current;
	}

	/** The program shows one brain at a time, so the window's API is the current one. */
	public static PhoenixAPI getInstance(java.awt.Frame owner) {
		// The owner argument is ignored.
		return getInstance();
	}

	/** The API of the brain's database; null when the brain is not kept in a brain database. */
	public static PhoenixAPI getInstance(com.evnorex.bfc.brain.Brain brain) {
		// Returns null both for a null brain and for a brain whose store is not a BrainSession.
		// Otherwise each call builds a fresh instance around that store.
		if (brain == null || !(brain.getStore() instanceof BrainSession))
			return null;
		return new PhoenixAPI((BrainSession) brain.getStore());
	}

	/** Points the current instance (getInstance()) at the brain that has just been opened. */
	public static synchronized void setCurrentSession(final BrainSession session) {
		// Synchronized on the class, so two brains opened at once cannot interleave their updates
		// to the shared instance. Passing null clears both fields; listeners that are already
		// queued then stay queued until a non-null session arrives.
		current.session = session;
		current.brainApi = session == null ? null : session.getDatabase();
		// A listener is needed only when the new session has no database yet.
		if (session != null && current.brainApi == null) {
			session.addInitListener(new InitListener() {
				public void onInitialized() {
					// The identity check stops a late callback from an older brain from
					// overwriting the current database. For example, open A (not ready), then open
					// B (ready); when A finishes initializing, current.session is B, so brainApi
					// keeps B's database.
					if (current.session == session)
						current.brainApi = session.getDatabase();
				}
			});
		}
		// Queued listeners are handed over only once a real session exists. This happens after the
		// listener above is registered.
		if (session != null) {
			Vector pending = current.pendingInitListeners;
			// The queue is swapped for a fresh one before replaying, so a later setCurrentSession
			// will not replay these listeners again. With session now non-null, addInitListener
			// never puts them back in the queue; it either runs them or passes them to the
			// session.
			current.pendingInitListeners = new Vector();
			// Replayed in the order they were added.
			for (int i = 0; i < pending.size(); i++)
				current.addInitListener((InitListener) pending.elementAt(i));
		}
	}
	
	/**
	 * Picks one of three paths. If brainApi is already set, the listener runs at once on the
	 * caller's thread, even if the database is closing. If there is no session, which only happens
	 * on the shared instance before any brain is open, it is queued for setCurrentSession.
	 * Otherwise it is left to the session to call when it finishes initializing. Unlike
	 * setCurrentSession, this method is not synchronized.
	 */
	public void addInitListener(InitListener listener) {
		if (brainApi!=null)
			listener.onInitialized();
		else if (session == null)
			pendingInitListeners.addElement(listener);
		else
			session.addInitListener(listener);
	}
	
	/**
	 * Returns the database in brainApi, not the session field, so the result is null until
	 * initialization completes.
	 */
	public BrainSession getBrainSession() {
		return brainApi;
	}


    public static PhoenixAPI getInstance(Thought t) {
        // Returns null when no DatabaseHelper is found for the thought. Otherwise the database is
        // looked up by the helper's session key and wrapped in a new instance on each call.
        DatabaseHelper dbHelper = DatabaseHelper.forThought(t);
        if (dbHelper == null)
            return null;
        return new PhoenixAPI(BrainDatabase.getByGuid(dbHelper.getSessionKey()));
    }

	
	public boolean isInitialized() {
		// Returns false both before a database is attached and while it is closing, so a true
		// result means the database is present and still open.
		if (brainApi!=null && !brainApi.isClosing())
			return true;
		return false;
	}
	
	/**
	 * This and most of the methods below dereference brainApi directly, so calling them before
	 * initialization fails with a NullPointerException.
	 */
	public boolean isHomeThought(ThoughtId thtId) {
		return brainApi.isHomeThought(thtId);
	}
	public boolean isPrivateThought(ThoughtId id) {
		return brainApi.hasAclTypeOne(id);
	}
	
	/**
	 * The three static id checks below go to ThoughtIdConverter alone and work with no brain open.
	 */
	public static boolean isForeignID(ThoughtId id)
	{
		return ThoughtIdConverter.isForeignId(id);
	}
	
	public static boolean isFileBrainStoreID(ThoughtId id) {
		return ThoughtIdConverter.isFileBrainStoreId(id);
	}
	
	public static boolean isTagStoreID(ThoughtId id) {
		return ThoughtIdConverter.isTagStoreId(id);
	}
	
	public ThoughtId getHomeThoughtID() {
		return brainApi.getHomeThought();
	}	
	
	/**
	 * Reads the main window's active thought, not this instance's brain, so on a non-current
	 * instance the id may come from another brain. Returns null when nothing is active.
	 */
	public ThoughtId getActiveThoughtID() {
		Thought active = App.getMainWindow().getActiveThought();
		return active == null ? null : active.getId();
	}
	
	public ThoughtId getStartThoughtID(String guid) {
		return brainApi.getStartThought(guid);
	}
	
	/**
	 * The static lookups below need no open database. String ids are parsed by BrainDatabase; int
	 * ids are converted by ThoughtIdConverter.
	 */
	public static ThoughtId getThoughtID(String id) {
		return BrainDatabase.parseThoughtId(id);
	}
	
	public static ThoughtId getThoughtID(int id) {
		return ThoughtIdConverter.fromInt(id);
	}
	
	public static ThoughtId getTagThoughtID(int id) {
		return ThoughtIdConverter.tagIdFromInt(id);
	}
	
	/**
	 * The getters below read through the database's thought cache rather than querying the
	 * database directly.
	 */
	public String getThoughtGUID(ThoughtId id) {
		return brainApi.getThoughtCache().getThoughtGuid(id);
	}
	
	public Date getThoughtModified(ThoughtId thtId) {
		return brainApi.getThoughtCache().getModificationDate(thtId);
	}

	public Date getThoughtActivated(ThoughtId id) {
		return brainApi.getThoughtCache().getActivationDate(id);
	}

	public String getThoughtName(ThoughtId thtId) {
		return brainApi.getThoughtCache().getThoughtName(thtId);
	}

	/**
	 * The name is not written here. It is wrapped in a BrainEvent, marked synchronous and
	 * dispatched through the main window, so whatever handles that event performs the rename. The
	 * thought is looked up with filterExcluded set to true.
	 */
	public void setThoughtName(ThoughtId id, String Name) {
		BrainEvent e = new BrainEvent(this);
		e.setName(Name);
		e.setType((short) 154);
		e.setThought(getThought(id, true));
		e.setSynchronous(true);
		App.getMainWindow().dispatchEvent(e);
	}

	public Date getThoughtCreated(ThoughtId thtId) {
		return brainApi.getCreationDate(thtId);
	}
	
	public static int getIntFromTagId(ThoughtId id) {
		return ThoughtIdConverter.tagIdToInt(id);
	}
	
	public Vector getLastActivations(int max) {
		return brainApi.getLatestThoughts(max);
	}
	
	/**
	 * The flag is passed straight to the cache. The one-argument overload below always passes
	 * false.
	 */
	public Thought getThought(ThoughtId id, boolean filterExcluded) {
		return brainApi.getThoughtCache().getThought(id, filterExcluded);
	}
	
	public ThoughtId[] findThoughtsNamed(String name) {
		return brainApi.findIdsByName(name);
	}
	
	public ThoughtId getThoughtByGUID(String s) {
		return brainApi.findIdByGuid(s);
	}
	
	public Vector getThoughtMatches(String target, int maxMatches) {
		return brainApi.instantSearch(target, maxMatches);
	}

	public Thought getThought(ThoughtId thtId) {
		return getThought(thtId, false);
	}
	
	public boolean thoughtExists(ThoughtId id) {
		return brainApi.thoughtExists(id);
	}
	
	/**
	 * The result has the same length and order as ids, with one cache lookup per id; an empty
	 * array gives an empty result. Each entry is whatever getThought returns for that id.
	 */
	public Thought[] getThoughts(ThoughtId[] ids, boolean filter) {
		Thought[] res = new Thought[ids.length];
		for (int i=0; i<ids.length; i++)
			res[i] = getThought(ids[i],filter);
		return res;
	}
	
	public Thought createThought(Thought sourceThought, String name, byte relType, boolean pastThought) {
		return brainApi.createThought(sourceThought, name, relType,pastThought);
	}
	
	public Thought createThoughtType(String name) {
		return brainApi.newNamedThought(name);
	}
	
	public void deleteThought(ThoughtId id, boolean containingModel) {
		brainApi.deleteThought(id, containingModel);
	}
	
	public void forgetThought(ThoughtId id) {
		 brainApi.forgetThought(id);
	}
	
	public void rememberThought(ThoughtId id) {
		 brainApi.rememberThought(id);
	}
	public void setThoughtACType(ThoughtId id, int acMode) {
		brainApi.setAccessControl(id, acMode);
	}
	

	public Link createLink(ThoughtId id1, ThoughtId id2, byte relType, boolean oneToMany, boolean reminder) {
		// Delegates with meaning 0, which the checks in the six-argument overload never reject.
		return createLink(id1, id2, relType, 0, oneToMany,reminder);
	}
	/**
	 * Example: meaning 1 with relType 3 returns null and writes nothing, while meaning 0 accepts
	 * any relType. A rejected call returns null, so callers must check the result.
	 */
	public Link createLink(ThoughtId id1, ThoughtId id2, byte relType, int meaning, boolean oneToMany, boolean reminder) {
		// only meanings 0 and 1 are supported; meaning 1 requires relation type 1 or 2
		if (meaning != 0 && meaning != 1)
			return null;
		if (meaning == 1 && relType != 1 && relType != 2)
			return null;
		return brainApi.createLink(id1, id2, relType, meaning, oneToMany, reminder);
	}
	
	public List getEventsForThought(ThoughtId thtId) {
		return brainApi.getEvents(thtId);
	}
	
	public Vector getEventIdsForThought(ThoughtId thtId) {
		return brainApi.getOwnedEvents(thtId);
	}
	
	public Reminder getEvent(ThoughtId id) {
		return brainApi.getEvent(id);
	}
	
	public List getEventsByDate(Calendar cal) {
		return brainApi.getEventsOn(cal);
	}
	
	public List getEventsWhereReminderDue(Date date) {
		// This can be called before a database is attached; it then returns a new empty ArrayList
		// instead of failing.
		if (brainApi==null)
			return new ArrayList();
		else
			return brainApi.getEventsOnDate(date);
	}		
	
	public boolean eventExists(ThoughtId id) {
		return brainApi.hasEvent(id);
	}
	
	public ThoughtId saveEvent(com.evnorex.personal.calendar.Reminder event) {
		return brainApi.addEvent(event);
	}
	
	public void deleteEvent(Reminder evt) {
		brainApi.updateEvent(evt);
	}
	
	/**
	 * Loads one generation around the thought with the second flag set and returns its relatives
	 * of kind 2. Returns null, not an empty enumeration, when the id is null or nothing was
	 * loaded.
	 */
	public Enumeration getParents(ThoughtId thtId) throws Exception {
		if (thtId!=null) {
			Generation gen = brainApi.loadGeneration(thtId, 1, false, true, false);
			if (gen!=null)
				return gen.getRelatives(2);
		}
		return null;
	
	}
	/**
	 * Same pattern as getParents, but with the first flag set and relatives of kind 1.
	 */
	public Enumeration getChildren(ThoughtId thtId) throws Exception{
		if (thtId!=null) {
			Generation gen = brainApi.loadGeneration(thtId, 1, true, false, false);
			if (gen!=null)
				return gen.getRelatives(1);
		}
		return null;
	}
	
	
	/**
	 * Same pattern again, with the third flag set and relatives of kind 3.
	 */
	public Enumeration getJumps(ThoughtId id) throws Exception {
		if (id!=null) {
			Generation g = brainApi.loadGeneration(id, 1, false, false, true);
			if (g!=null)
				return g.getRelatives(3);
		}
		return null;
	}
	
	public int[] getLinks(ThoughtId thtId) {
		return brainApi.getLinkedIds(thtId);
	}
	
	public ThoughtProperties getThoughtProperties(ThoughtId thtId) {
		return brainApi.getThoughtInfo(thtId);
	}
	
	public void setThoughtLabel(ThoughtId id, String label) {
		brainApi.setThoughtLabel(id,label);
	}

	public void setThoughtGUID(ThoughtId id, String GUID) {
		brainApi.setThoughtText(id,GUID);
	}
	public String getThoughtLabel(ThoughtId thtId) {
		return brainApi.getThoughtLabel(thtId);
	}
	
	public void setThoughtKeywords(ThoughtId id, String label) {
		brainApi.setThoughtKeywords(id,label);
	}
	
	public String getThoughtKeywords(ThoughtId thtId) {
		return brainApi.getThoughtKeywords(thtId);
	}

	public void setThoughtColor(ThoughtId thtId, int color) {
		brainApi.setThoughtColor(thtId, color);	
	}
	public void removeThoughtColor(ThoughtId thtId) {
		brainApi.removeThoughtColor(thtId);
	}
	public void emptyThoughtIcon(Thought tht) {
		brainApi.clearThoughtType(tht);
	}
	
	public String getCachedIconPathAndParameters(ThoughtId thId) {
		return brainApi.getThoughtNotes(thId);
	}
	
	/**
	 * The date is always stored. A null date also makes the extra setOwnerThought call, so
	 * clearing the activation date does more than write a null.
	 */
	public void setThoughtActivated(ThoughtId id, Date date) {
		brainApi.setSentDate(id,date);
		if (date == null) {
			brainApi.setOwnerThought(id);
		}
	}
	/**
	 * Recomputes the cached icon path for one thought. updateInheritingProperties starts with this
	 * same call.
	 */
	public void setCachedIconPath( ThoughtId id) {
		 brainApi.getTypeCache().cacheIconPath(id);
	}

	public void resetIconPathBasedOnAttachments( ThoughtId id) {
		 brainApi.getTypeCache().resetIconPath(id);
	}

	/**
	 * Each date setter from here to setThoughtCreated forwards to exactly one database setter. The
	 * pairing is fixed by these bodies, not by matching names.
	 */
	public void setThoughtLinksModified(ThoughtId id, Date date) {
		brainApi.setCreatedDate(id,date);
	}
	public void setThoughtForgotten(ThoughtId id, Date date) {
		brainApi.setModifiedDate(id,date);
	}
	public void setThoughtModified(ThoughtId id, Date date) {
		brainApi.setFollowedDate(id,date);
	}
	public void setThoughtDisplayModified(ThoughtId id, Date date) {
		brainApi.setDeletedDate(id,date);
	}
	
	public void setThoughtCreated(ThoughtId id, Date date)
	{
		brainApi.setLastAccessDate(id, date);
	}	
	
	/**
	 * Hands the whole Thought to the database, not just its id.
	 */
	public void switchThoughtNameAndLabel(Thought thought) {
		brainApi.switchNameAndLabel(thought);
	}
	/* TAGS */
	
	public Vector getTags() {
		// Tag lookups go through the thought cache; inserts, updates and deletes go to the
		// database.
		return brainApi.getThoughtCache().getBrainTags();
	}
	public Tag getTagByID(String id) {
		return brainApi.getThoughtCache().getTagByName(id);
	}
	public Tag getTagByGUID(String guid) {
		return brainApi.getThoughtCache().getTagByGuid(guid);
	}
	public Tag getTagByName(String name) {
		return brainApi.getThoughtCache().findTag(name);
	}
	public String insertTag(String tag) {
		return brainApi.insertTag(tag);
	}
	public void updateTag(int tagId, String newTagName) {
		brainApi.updateTag(tagId,newTagName);
	}
	public void updateCachedTag(int tagId, String newTagName, boolean mustAlreadyExist) {
		brainApi.updateTagName(tagId,newTagName,mustAlreadyExist);
	}
	public void deleteTag(int tid) {
		brainApi.deleteTag(tid);
	}
	/**
	 * Both conversions report the database's boolean result unchanged.
	 */
	public boolean convertTagToThought(Tag tag) {
		return brainApi.convertTagToThought(tag);
	}
	public boolean convertThoughtToTag(Thought iTh) {
		return brainApi.convertThoughtToTag(iTh);
	}
	public Vector getTags(ThoughtId thtId) {
		return brainApi.getThoughtCache().getTags(thtId);
	}
	public Vector getThoughtsForTag(int tagId) {
		return brainApi.getThoughtCache().getTagThoughts(tagId);
	}
	public void setThoughtTag(int tagId, ThoughtId id)	{
		brainApi.setThoughtTag(tagId,id);
	}
	
	/**
	 * Uses the tag's id, so a null tag throws before anything is written.
	 */
	public void setThoughtTag(Tag tag, ThoughtId id)	{
		brainApi.setThoughtTag(tag.getId(),id);
	}
	
	/**
	 * Makes one database call per selected thought, in array order, with no batching. If an
	 * element is null, the loop throws partway and the earlier thoughts stay tagged.
	 */
	public void addTagToSelection(Tag tag, Thought[] selection)	{
		for (int i=0; i<selection.length; i++)
			brainApi.setThoughtTag(tag.getId(),selection[i].getId());
	}
	
	public void removeThoughtTag(int tagId, ThoughtId id) {
		brainApi.removeThoughtTag(tagId,id);
	}
	/**
	 * Same per-thought loop as addTagToSelection, removing instead of adding.
	 */
	public void removeTagFromSelection(Tag tag, Thought[] selection)	{
		for (int i=0; i<selection.length; i++)
			brainApi.removeThoughtTag(tag.getId(),selection[i].getId());
	}
	
	/*
	 * thought keywords
	 */
	
	public Vector getKeywords() {
		return brainApi.getKeywords();
	}
	
	/* LINKS */
	public LinkProperties getLinkProperties(Link link) {
		// Link properties can be fetched by Link object or by numeric id; both overloads return
		// the database's LinkProperties.
		return brainApi.getLinkInfoByLink(link);
	}
	public LinkProperties getLinkProperties(int linkID) {
		return brainApi.getLinkInfo(linkID);
	}
	
	public int findLinkByGUID(String GUID) {
		return brainApi.findNumByGuid(GUID);
	}

	/**
	 * When isEdit is false this does nothing at all. When true, the change runs as an undoable
	 * command built with the database's brainView. The color, thickness, GUID and meaning setters
	 * below pass their flag on to the database instead.
	 */
	public void setLinkLabel(int linkID, String label, boolean isEdit) {
		if (isEdit) brainApi.executeCommand(new SetLinkLabelCommand(new Integer(linkID), label, brainApi.brainView));
	}
	/**
	 * Follows the same rule as setLinkLabel: it acts only when isEdit is true, and then through a
	 * command.
	 */
	public void removeLinkLabel(int linkID, boolean isEdit) {
		if (isEdit) brainApi.executeCommand(new RemoveLinkLabelCommand(new Integer(linkID), brainApi.brainView));
	}
	public void setLinkColor(int linkID, int color, boolean isEdit) {
		 brainApi.setLinkColor(linkID,color,isEdit);
	}
	public void removeLinkColor(int linkID, boolean isEdit) {
		 brainApi.removeLinkColor(linkID,isEdit);
	}
	public void setLinkThickness(int linkID, int thickness, boolean isEdit) {
		 brainApi.setLinkThickness(linkID,thickness,isEdit);
	}
	public void removeLinkThickness(int linkID, boolean isEdit) {
		 brainApi.removeLinkThickness(linkID,isEdit);
	}
	public void setLinkGUID(int id, String GUID, boolean isEdit) {
		brainApi.setLinkGuid(id,GUID,isEdit);
	}
	public void setLinkMeaning(int id, int meaning,boolean isEdit) {
		brainApi.setLinkMeaning(id,meaning,isEdit);
	}

	public Vector getLinkThoughtIDs(int id) {
		return brainApi.getLinkEndpoints(id);
	}
	
	public boolean linkTypeExists(int id) {
		return brainApi.hasLinkType(id);
	}
	public int getLinkID(ThoughtId ghostID, ThoughtId thtIdToken) {
		return brainApi.findLinkId(ghostID, thtIdToken);
	}
	

	public String getLinkName(int entryID) {
		return brainApi.getLinkText(entryID);
	}
	public String getLinkGUID(int entryID) {
		return brainApi.getLinkName(entryID);
	}
	public int getOtherLink(int entryID) {
		return brainApi.getLinkKind(entryID);
	}

	/**
	 * Reads through the thought cache and lets any exception reach the caller.
	 */
	public String getHTMLNotes(ThoughtId thtId) throws Exception{
		return brainApi.getThoughtCache().getNotes(thtId);
	}

	/** The notes, wrapped in a notes page unless they are one already. */
	public void replaceHTMLNotes(ThoughtId thId, String notesHTML, boolean replaceOldFile) {
		replaceHTMLNotes(thId, notesHTML, replaceOldFile, true);
	}

	/**
	 * Wrapping, if asked for, happens before storage. replaceOldFile then chooses between
	 * writeNoteFile (true) and saveNoteContent (false); only one of them runs.
	 */
	public void replaceHTMLNotes(ThoughtId thId, String notesHTML, boolean replaceOldFile,boolean wrapNotes)  {
		if (wrapNotes)
			notesHTML=wrapNotesInHtml(notesHTML);
		if (replaceOldFile) {
			brainApi.writeNoteFile(thId, notesHTML);
		}
		else {
			brainApi.saveNoteContent(thId, notesHTML);
		}
	}
	
	/* wraps a fragment in an XHTML page using the notes stylesheet, unless it already is a page */
	private  String  wrapNotesInHtml(String notesHTML) {
		// The test is a case-insensitive search for "<html" anywhere in the text. For example,
		// "<p>Hi</p>" gets wrapped, while "<HTML><body>Hi</body></HTML>" is returned as it is. A
		// null argument throws.
		if (notesHTML.toLowerCase().indexOf("<html")==-1) {
			StringBuffer sb = new StringBuffer("<html xmlns=\"http://www.w3.org/1999/xhtml\">");
			// The stylesheet link is built from App.getResPath() at call time, so moving the
			// resource folder changes the link in newly saved notes only.
			sb.append("<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" /><link rel=\"stylesheet\" href=\"file:///").append(App.getResPath()).append("/notes.css\" type=\"text/css\" />").	append("</head>");
			sb.append("<body>\n").append(notesHTML).append("\n</body></html>");
			return sb.toString();
		}
		return notesHTML;
	}	
	
	public void deleteHTMLNotes(ThoughtId thtId) {
		brainApi.removeNote(thtId);
	}
	public int getNoteID(ThoughtId thtId) {
		return brainApi.getNoteEntryId(thtId);
	}
	/* return ids of all entries owned by the Thought */
	public int []  getThoughtEntryIDs(ThoughtId entId) {
		return brainApi.getNoteIds(entId);
	}
	/* return the ids of all attachments belonging to the entry*/
	public int[] getEntryAttachmentIDs(int entryID) {
		return brainApi.getEntryAttachmentIDs(entryID);
	}
	public String getEntryGUID	(int entityID) {
		return brainApi.getEntryText(entityID);
	}
	public EntryProperties getEntryProperties(int entityID) {
		return brainApi.loadThoughtRecord(entityID);
	}
	
	public ThoughtId[] getThoughtIDsForEntry (int entryID) {
		return brainApi.getThoughtIdsForEntry(entryID);
	}
	
	/*
	 *	return thought attachments 
	 * */
	
	public String getAttachmentPath(ThoughtId thtId) {
		return brainApi.getAttachmentStore().getAttachmentPath(thtId);
	}
	
	
	/**
	 * The putPrivateSign flag is passed through unchanged.
	 */
	public void updateThoughtAttachments(ThoughtId thtId, boolean putPrivateSign) {
		brainApi.refreshAttachments(thtId, putPrivateSign);
	}
	
	public int[] getThoughtFilesID(ThoughtId thtId){	
		return brainApi.getAttachmentStore().getFileIds(thtId);
	}

    /**
     * Unlike getThoughtFiles, this variant also includes the notes' RTF files.
     */
    public File[] getThoughtFilesIncludingNotesRTFs(ThoughtId thtId) {
        return brainApi.getAttachmentStore().getFilesIncludingNoteRtfs(thtId);
    }

	public int[] getThoughtAttachmentsID(ThoughtId thtId) {
		return brainApi.getAttachmentStore().getAttachmentIds(thtId);
		
	}
	/**
	 * Returns the cache's boolean result for exporting this thought's attachments and notes into
	 * the folder.
	 */
	public boolean writeAttachmentsAndNotesToFolder(ThoughtId thtId,String exportFolder) {
		return brainApi.getThoughtCache().exportThought(thtId, exportFolder);
		
	}
	public int[] getThoughtURLsID(ThoughtId thtId){
		return brainApi.getAttachmentStore().getUrlIds(thtId);
	}
	
	/**
	 * The ids argument is handed to the attachment store together with the thought id.
	 */
	public String[] getThoughtURLs(ThoughtId thtId, Vector ids) {
		return brainApi.getAttachmentStore().getUrls(thtId,ids);
	}
	public File getThoughtFile(int attId) {
		return brainApi.getAttachmentStore().getFile(attId);
	}
	public String getThoughtURL(int aID) {
		return brainApi.getAttachmentStore().getUrl(aID);
	}
	
	public String getAttachmentName(int aID) {
		return brainApi.getAttachmentStore().getAttachmentName(aID);
	}

	public File [] getExternalFiles(ThoughtId id) {
		return brainApi.getAttachmentStore().getExternalFiles(id);
	}

	public File [] getInternalFiles(ThoughtId id) {
		return brainApi.getAttachmentStore().getInternalFiles(id);
	}

	public File[] getThoughtFiles(ThoughtId thtId) {
		return brainApi.getAttachmentStore().getFiles(thtId);
	}
	public boolean checkForExisting(File file, boolean isInternal) {
		return brainApi.attachFile(file, isInternal);
	}

	public Vector getThoughtIDsFromAttachmentLocation(String location, boolean ignoreFilters) {
		return brainApi.getThoughtCache().getThoughtsAtPath(location, ignoreFilters);
	}

	/***
	 * Determine whether a file is internal to the brain
	 * @param fullNameViaOSPath full path to file
	 * @return true if internal and false if external
	 */
	public boolean isInternalFile(String fullNameViaOSPath) {
		return brainApi.getAttachmentStore().isInternalFile(fullNameViaOSPath);
	}
	

	
	public boolean hasInternalFile(ThoughtId id) {
		return brainApi.getAttachmentStore().hasInternalFile(id);
	}
	
	public boolean  hasExternalFile(ThoughtId id) {
		return brainApi.getAttachmentStore().hasExternalFile(id);
	}
	
	/**
	 * Whether a duplicate check happens is left to dupCheck; the result is the database's boolean.
	 */
	public boolean addAttachment(ThoughtId id, File file, boolean internal, boolean dupCheck) {
		return brainApi.attachFileToThought(id, file, internal, dupCheck);
	}

	public void deleteAttachment(ThoughtId id, String fullNameViaOSPath) {
		brainApi.removeAttachment(id, fullNameViaOSPath);
	}

	public void deleteAttachment(int id) {
		brainApi.removeAttachmentById(id);
	}
	public boolean checkForExisting(String url) {
		return brainApi.hasAttachmentAt(url);
	}
	public void addURLAttachment(ThoughtId id, String url, String name, boolean doCheck) {
		brainApi.attachLocation(id,url,name, doCheck);
	}

	public boolean changeAttachmentLocation(ThoughtId id, String oldAddr, String newAddr) {
		return brainApi.moveAttachment(id, oldAddr, newAddr);
	}
	public boolean changeAttachmentName(ThoughtId id, String addr, String name) {
		return brainApi.renameAttachment(id, addr, name);	
	}

	/**
	 * Runs as an undoable command and returns executeCommand's result. The URL rename and URL move
	 * below call the database directly, with no command.
	 */
	public boolean renameInternalAttachment(ThoughtId id, File oldFile, File newFile) {
		return brainApi.executeCommand(new RenameInternalAttachmentCommand(id, oldFile, newFile, brainApi.brainView));
	}

	public boolean renameExternalAttachment(ThoughtId id, File oldFile, File newFile) {
		return brainApi.executeCommand(new RenameExternalAttachmentCommand(id, oldFile, newFile, brainApi.brainView));
	}

	public boolean renameUrlAttachment(ThoughtId id, String name, String location) {
		return brainApi.renameUrlAttachment(id, name, location);
	}

	public boolean changeUrlAttachmentLocation(ThoughtId id, String oldLoc, String newLoc) {
		return brainApi.changeUrlAttachmentLocation(id, oldLoc, newLoc);
	}

	/**
	 * Returns the database's int result for a bulk replacement across all attachments that use
	 * oldLoc.
	 */
	public int replaceAttachmentLocations(String oldLoc, String newLoc) {
		return  brainApi.replaceAttachmentLocations(oldLoc, newLoc);
	}

	public ThoughtRecord getAttachmentProperties(int attId) {
		return brainApi.loadAttachmentRecord(attId);
	}
	public String getAttachmentGUID(int aID) {
		return brainApi.getAttachmentText(aID);
	}
	public Vector getAttachmentTypes() {
		return brainApi.loadAttachmentFormats();
	}
	
	public int[] getEntryIDsForAttachment(int attachementID) {
		return brainApi.getNoteIdsForAttachment(attachementID);
	}
	public Vector findThoughtType(String guid) {
		return brainApi.getThoughtTypesByName(guid);
	}

	/**
	 * Refreshes three inherited values in a fixed order: the cached icon path, then the label,
	 * then the color.
	 */
	public void updateInheritingProperties(ThoughtId id) {
		brainApi.getTypeCache().cacheIconPath(id);
		brainApi.updateThoughtLabel(id);
		brainApi.updateThoughtColor(id);
	}
	public Vector findLinkType(String guid) {
		return brainApi.getThoughtIdsByType(guid);
	}

	public Vector getThoughtTypes() {
		return brainApi.getThoughtTypes();
	}

	public Vector getThoughtSuperTypes(ThoughtId id, boolean recurse) {
		return brainApi.getThoughtCache().getParentTypes(id,recurse);
	}
	public Vector getThoughtSubTypes(ThoughtId id, boolean recurse) {
		return brainApi.getThoughtCache().getTypes(id,recurse);
	}
	public void setThoughtType(ThoughtId thtId, int guidIndex) {
		brainApi.setThoughtType(thtId,guidIndex);
	}

	/** Makes the thought a type thought (1) or a plain one (0). */
	public void setThoughtType(ThoughtId thtId, boolean isType) {
		// This calls the int overload, not the Thought overloads that share this name.
		setThoughtType(thtId, isType ? 1 : 0);
	}
	
	public boolean isThoughtType(ThoughtId thtId) {
		return brainApi.getThoughtCache().isTypeOne(thtId);
	}
	/**
	 * Applies the same type to each thought in array order; an empty array does nothing. Each
	 * element goes to the Thought/Thought overload below.
	 */
	public void setThoughtType(Thought[] thts, Thought typeThought) {
		for (int i=0; i<thts.length; i++)
			setThoughtType(thts[i], typeThought);
	}
	
	public void setThoughtType(Thought tht, Thought typeTht) {
		brainApi.assignThoughtType(tht, typeTht);
	}
	
	
	public int countInheritors(ThoughtId id, boolean isType) {
		return brainApi.countDescendants(id,isType);
	}
	
	public Vector getInheritingThoughts(ThoughtId thoughtTypeId) {
		// Passes null and true as the cache's second and third arguments.
		return brainApi.getThoughtCache().getTypesByProperty(thoughtTypeId,null,true);
	}

	public Vector getInheritingThoughtTypes(ThoughtId thoughtTypeID) {
		return brainApi.getThoughtCache().getNestedTypes(thoughtTypeID);
	}
	
	public int createLinkType(String linkName, int color, int thickness) {
		return brainApi.createLinkType(linkName,color,thickness);
	}
	/**
	 * Builds the link type from a complete LinkProperties, while createLinkType above takes only
	 * name, color and thickness.
	 */
	public int _createLinkType(LinkProperties linkPropertiesInfo) {
		return brainApi.createLinkTypeFromInfo(linkPropertiesInfo);	
	}

	public void deleteLinkType(int id) {
		brainApi.deleteLinkType(id);
	}
	
	/**
	 * Acts only when createLink is true, and then through an undoable command. _setLinkType below
	 * skips the command and passes the flag to the database.
	 */
	public void setLinkType(int id, int linkTypeID ,boolean createLink) {
		if (createLink) brainApi.executeCommand(new SetLinkTypeCommand(new Integer(id), new Integer(linkTypeID), brainApi.brainView));
	}
	
	public void _setLinkType(int id, int linkTypeID ,boolean createLink) {
		brainApi.setLinkType(id,linkTypeID,createLink);
	}
	/**
	 * Acts only when inEdit is true, through a command. _removeLinkType goes straight to the
	 * database with the flag.
	 */
	public void removeLinkType(int id, boolean inEdit) {
		if (inEdit) brainApi.executeCommand(new RemoveLinkTypeCommand(new Integer(id), brainApi.brainView));
	}
	
	public void _removeLinkType(int id, boolean inEdit) {
		brainApi.removeLinkTypeDirect(id,inEdit);
	}

	public int[] getLinkTypes() {
		return brainApi.getTypeIds();
	}

	public Vector getLinkSuperTypes(int linkType, boolean recursive) {
		return brainApi.getSuperLinks(linkType, recursive);
	}

	/**
	 * Returns the new set's id, which setThoughtSet and updateThoughtSetStatus then take.
	 */
	public int createThoughtSet(String name, String description) {
		return brainApi.createSetEntry(name, description);
	}
	public void setThoughtSet(ThoughtId thId, int setId) {
		brainApi.setThoughtSet(thId, setId);
	}
	public void updateThoughtSetStatus(int setId, int status) {
		brainApi.updateSetStatus(setId, status);
	}
	
	public void updateThoughtSetFinished(int setId) {
		brainApi.deleteSet(setId);
	}
	public ArrayList getThoughtSets(ThoughtId thId) {
		return brainApi.getSetIds(thId);
	}
	
	public int getFilterState() {
		return brainApi.getState();
	}
	
	public void setFilterState(int nextState) {
		brainApi.setState(nextState);
	}
	public String getBrainName() {
		return brainApi.getStoredBrainName();
	}
	public String getBrainGUID() {
		return brainApi.getBrainGUID();
	}
	public int getBrainId() {
		return brainApi.getSchemaVersion();
	}
	
	public void setBrainName(String nextName) {
		brainApi.setStoredBrainName(nextName);
	}
	
	public void loadBrainSettings(BrainSettings settingsImpl)  {
		// Neither the settings object nor brainApi is checked, so both must be present.
		String xml = brainApi.getSettingsXml();
		settingsImpl.loadSettings(xml);
	}
	
	public void saveBrainSettings(BrainSettings settings) {
		// A null settings object returns quietly.
		if (settings==null) {
			return;	
		}
		// The XML is built even when no database is attached; it is then simply dropped.
		String xml = settings.toXml(true);	
		if (brainApi!=null) 
		{
			brainApi.setSettingsXml(xml);
		}	
		
	}
	
	public void setHomeThought(ThoughtId homeId) 
	{
		brainApi.setHomeThought(homeId);
	}
	
	public String getBrainFolderPath() {
		// Unlike the other path getters, this one returns null both before initialization and
		// while the database is closing.
		if (!isInitialized())
			return null;
		return brainApi.getDatabasePath();
	}
		
	/**
	 * A static call that works on a folder path, so no instance or open brain is needed.
	 */
	public static boolean isBrainOpen(String folderPath) {
		return BrainDatabase.clearStaleLock(folderPath);
	}
	
	public String getFileRoot() {
		return brainApi.getRootPath();
	}
	

	public String getBrainFilePath() {
		return brainApi.getBrainFilePath();
	}
	
	public String getDatabasePath() {
		return brainApi.getSecondaryRoot();
	}
	
	public Date getBrainCreated() {
		return brainApi.getBrainDate();
	}
	public Date getBrainUpgraded(int fromVersion) {
		return brainApi.getVersionDate(fromVersion);
	}

	/**
	 * Listeners are registered on the database itself, so registering one before initialization
	 * throws.
	 */
	public void addChangeListener(ChangeListener2 listener) {
		brainApi.addChangeListener(listener);
	}

	public void removeChangeListener(ChangeListener2 listener) {
		brainApi.removeChangeListener(listener);
	}
	public void enableChangeListeners(boolean flag) {
	   brainApi.setCacheEnabled(flag);
	}

	public SearchChangeListener getSearchChangeListener() {
		return brainApi.getViewListener();
	}

	/**
	 * Each filter builder returns a String produced by the database and nothing more; no filter is
	 * stored in this instance.
	 */
	public String createDateFilter(int dateRelation, Date dateFrom, Date dateTill,
			String dateField) {
		return brainApi.buildDateFilter(dateRelation, dateFrom, dateTill, dateField);
	}

	/** The date filter alone, with no filter before it. */
	public String createDateFilter(int dateRelation, Date dateFrom, Date dateTill) {
		return createDateFilter(dateRelation, dateFrom, dateTill, "");
	}

	public String createThoughtTypesFilter(Vector types, String filter) {
		return brainApi.buildThoughtTypeFilter(types, filter);
	}

	public String createTagsFilter(int filterState,
			Vector selectedTags, String filterString) {
		return brainApi.buildTagsFilter(filterState,selectedTags, filterString);
	}

	public String createAttachmentsFilter(int filterState, String filterString) {
		return brainApi.buildTypeFilter(filterState, filterString);
	}

	public String createAttachmentTypesFilter(Vector selectedAttachmentTypes,
			String filterString) {
		return brainApi.buildAttachmentTypeFilter(selectedAttachmentTypes, filterString);
	}

	public String createTagsFilter(String filterString, int tagId) {		
		return brainApi.buildTagIdFilter(filterString, tagId);
	}

	public String createAttachmentsFilter(String filterString, int attachmentID) {		
		return brainApi.buildFilterByType(filterString, attachmentID);
	}

	public String createAttachmentsFilter(String filterString, String format) {
		return brainApi.buildFormatFilter(filterString, format);
	}
	public String createIdsFilter(String filterString, Vector ids) {
	  return brainApi.buildIdFilter(filterString,ids);
	}
	
	public ThoughtList getForgottenThoughts(int sortOrder)
	{
		return brainApi.getAllThoughtsSorted(sortOrder);
	}
 
	/**
	 * All the list methods from here on take where, sortOrder, sortDirection, entryPerPage and
	 * filterDate in that order and forward them unchanged. The overload that also takes a
	 * ThoughtId puts the id first.
	 */
	public ThoughtList getThoughtList(String where, int sortOrder, int sortDirection, int entryPerPage,	Date filterDate) {
		return brainApi.getFilteredThoughts( where,  sortOrder,  sortDirection, entryPerPage,filterDate);
	}
	
	public ThoughtList getThoughtList(ThoughtId id, String where,  int sortOrder, int sortDirection, int entryPerPage, Date filterDate) {
		return brainApi.getThoughtsOfType(id, where,  sortOrder,  sortDirection, entryPerPage,filterDate);
	}

	public ThoughtList getPrivateThoughtList(String where, int sortOrder, int sortDirection, int entryPerPage,	Date filterDate) {
		return brainApi.getThoughtsWithoutLinks(where,  sortOrder,  sortDirection, entryPerPage,filterDate);
	}
	public ThoughtList getPublicThoughtList(String where, int sortOrder, int sortDirection, int entryPerPage,	Date filterDate) {
		return brainApi.getThoughtsMatching( where,  sortOrder,  sortDirection, entryPerPage,filterDate);
	}

	public ThoughtList getOrphanThoughtList(String where, int sortOrder, int sortDirection, int entryPerPage,	Date filterDate) {
		return brainApi.getThoughtsStartingWith(where,  sortOrder,  sortDirection, entryPerPage,filterDate);
	}
	
	public ThoughtList getParentlessThoughtList(String where, int sortOrder, int sortDirection, int entryPerPage,	Date filterDate) {
		return brainApi.getThoughtsEndingWith(where, sortOrder,  sortDirection, entryPerPage,filterDate);
	}
	
	public ThoughtList getThoughtsWithNotes(String where, int sortOrder, int sortDirection, int entryPerPage,	Date filterDate) {
		return brainApi.getThoughtsLinkedTo(where, sortOrder,  sortDirection, entryPerPage,filterDate);
	}
	public ThoughtList getUntypedThoughtList(String where, int sortOrder, int sortDirection, int entryPerPage,	Date filterDate) {
		return brainApi.getThoughtsHavingEntries(where, sortOrder,  sortDirection, entryPerPage,filterDate);
	}	
	public ThoughtList getUntaggedThoughtList(String where, int sortOrder, int sortDirection, int entryPerPage,	Date filterDate) {
		return brainApi.getThoughtsInOwner(where, sortOrder,  sortDirection, entryPerPage,filterDate);
	}	
	
	public void checkpoint() {
		brainApi.compactDatabase();
	}
	public void compareBackupToDatabase() {
		brainApi.showDifferenceReport();
	}

	/**
	 * Reports the database's boolean result for writing a backup to filePath.
	 */
	public boolean backup(String filePath) {
		return brainApi.backupTo(filePath);
	}

	public String getDefaultBackupFolderPath() {
	   return brainApi.getBackupFilePath();
	}
 	public String getDefaultH2BackupFilePath() {
 	   return brainApi.getTempBackupPath();
 	}
 	public String getOldDefaultBackupFilePath() {
 	   return brainApi.getDbBackupPath();
 	}
	/**
	 * The count methods below each make one database call and return its int unchanged.
	 */
	public String getBrainStatistics() {
		return brainApi.buildStatistics();
	}
	public int countThoughts() {
		return brainApi.countOrphanThoughts();
	}
	public int countLabels() {
		return brainApi.countUnlinkedThoughts();
	}
	public int countKeywords() {
		return brainApi.countLongThoughts();
	}
	public int countNotes() {
		return brainApi.countAttachedThoughts();
	}
	public int countAttachments() {
		return brainApi.countThoughtTypes();
	}

	public int countThoughtEvents() {
		return brainApi.countActivations();
	}

	/**
	 * Counts only from fromDate onward for the given thought.
	 */
	public int countThoughtActivations(ThoughtId id,Date fromDate) {
		return brainApi.countChangedSince(id, fromDate);
	}

	public Vector crawlBrain(ThoughtId thId, CrawlerOptions criteria) {
		return brainApi.findRelatedThoughts(thId, criteria);
	}

	public void callbackForEveryThought(ThoughtCallback callback, boolean includeHidden) {
		// Delegates with a null filter string.
		callbackForEveryThought(callback, includeHidden, null);
	}

	/**
	 * The database drives the walk, calling the callback once per thought it enumerates;
	 * includeHidden and filterString are passed through.
	 */
	public void callbackForEveryThought(ThoughtCallback callback, boolean includeHidden, String filterString) {
		brainApi.enumerateThoughts(callback, includeHidden, filterString);
	}

	public void clearThoughtActivityLog() {
	 brainApi.clearActivityLog();
	}
	
	/**
	 * The Connection, path and backup flag are passed through; this method neither opens nor
	 * closes the connection.
	 */
	public void recreateDatabase(ProgressTracker progressTracker,
			Connection jconn, String dbPath, boolean doBackup) {
		brainApi.recreateDatabase(progressTracker, jconn, dbPath,  doBackup);
	}
	
	public String getThoughtsTypeName(ThoughtId thId) {
		return brainApi.getThoughtTypeName(thId);
	}
	
	public void createPin(ThoughtId id,PinPanel pinPanel, BrainSettings settings) 
	{
		// Does nothing when no database is attached, and so does removePin.
		if (brainApi!=null)
			brainApi.addPin(id, pinPanel, settings);
	}
	
	public void removePin(ThoughtId id,PinPanel pinPanel, BrainSettings settings) 
	{
		if (brainApi!=null)
			brainApi.removePin(id, pinPanel, settings);
	}

	public void assignNewGUID() {
		brainApi.setDefaultSetting();
	}

	/**
	 * Callback for the moment a brain's database becomes available. addInitListener may call it at
	 * once on the calling thread, queue it on the shared instance, or hand it to the session to
	 * call later.
	 */
	public static interface InitListener {
		void onInitialized();
	}
	
}
