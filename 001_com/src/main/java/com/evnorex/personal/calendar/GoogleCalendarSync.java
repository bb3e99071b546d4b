package com.evnorex.personal.calendar;

import com.google.gdata.client.batch.BatchInterruptedException;
import com.google.gdata.client.calendar.CalendarQuery;
import com.google.gdata.client.calendar.CalendarService;
import com.google.gdata.data.Content;
import com.google.gdata.data.DateTime;
import com.google.gdata.data.ILink;
import com.google.gdata.data.Link;
import com.google.gdata.data.OtherContent;
import com.google.gdata.data.OutOfLineContent;
import com.google.gdata.data.TextConstruct;
import com.google.gdata.data.TextContent;
import com.google.gdata.data.batch.BatchOperationType;
import com.google.gdata.data.batch.BatchStatus;
import com.google.gdata.data.batch.BatchUtils;
import com.google.gdata.data.calendar.CalendarEntry;
import com.google.gdata.data.calendar.CalendarEventEntry;
import com.google.gdata.data.calendar.CalendarEventFeed;
import com.google.gdata.data.calendar.CalendarFeed;
import com.google.gdata.data.extensions.OriginalEvent;
import com.google.gdata.data.extensions.Recurrence;
import com.google.gdata.data.extensions.Reminder;
import com.google.gdata.data.extensions.When;
import com.google.gdata.data.extensions.Where;
import com.google.gdata.util.AuthenticationException;
import com.google.gdata.util.ServiceException;
import com.evnorex.bfc.id.ID;
import com.evnorex.common.model.ItemStore;
import com.evnorex.common.model.ThoughtActions;
import com.evnorex.common.model.ValueUtil;
import com.evnorex.common.text.DbProvider;
import com.evnorex.common.text.TextFormatter;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.calendar.Event;
import com.evnorex.personal.calendar.googledata.CalendarExclusion;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.backup.DocumentFacade;
import com.evnorex.personal.backup.ProjectSession;
import com.evnorex.personal.sync.tasks.TaskQueue;
import com.evnorex.personal.model2.FileRecord;
import com.evnorex.personal.model2.RecordStore;
import com.evnorex.personal.model2.TypedValue;
import com.evnorex.personal.reminder.EventCache;
import com.evnorex.personal.reminder.EventStore;
import com.evnorex.personal.reminder.Task;
import com.evnorex.personal.support.ImportThread;
import com.evnorex.personal.view.Messages;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Integrates the local project with a Google calendar. 
 */
public final class GoogleCalendarSync
{
	/** Prepares to sync with a Google calendar.
	 * 
	 * @param dbProvider The provider of the local database
	 * @param email The Google account email address
	 * @param password The Google account password
	 * 
	 * @throws MalformedURLException Returned when the feed URL is
	 * improperly formed.
	 * @throws AuthenticationException Returned when the credentials are
	 * rejected
	 */
	public static GoogleCalendarSync create(
			DbProvider dbProvider,
			String email,
			String password) throws MalformedURLException, AuthenticationException
	{
		email = email.trim();
		password = password.trim();
		GoogleCalendarSync sync = new GoogleCalendarSync(
				dbProvider,
				email,
				password);

		sync.calendarService.setUserCredentials(email, password);
		
		// Create feed URL
		sync.feedUrl = new URL(unnamed.x.d("") + email);
		return sync;
	}
	
	/** Runs the sync.  
	 * 
	 * @param listener A listener to record what is going on
	 */
	public void runSync(ImportThread listener) throws IOException,
			ServiceException
	{
		localModel = new ItemStore(appSession.getDatabase());
		recordStore = new RecordStore(storeFactory.getContext().getInitState().getDatabase());		
		
		// Pause background tasks until the sync is complete
		TaskQueue.forSession(
				storeFactory.getContext()).activate(storeFactory.getContext().getInitState().getDatabase());

		syncInProgress = true;
		try
		{
			syncListener = listener;
			if (listener != null)
			{
				listener.setMessage(
					messageSource.getStringWithoutMnemonic(unnamed.x.d("")));
			}
			
			// Record the sync start time
			syncStartTime = 
				Calendar.getInstance().getTimeInMillis();
		
			// Get the current local events list
			localEvents = (List<Event>) (List) eventStore.loadEvents(true);
		
			if (listener != null)
			{
				listener.setMessage(
						messageSource.getStringWithoutMnemonic(unnamed.x.d("")));
				listener.advance();
			}
			
			List<CalendarEntry> calendars = fetchCalendarList();
			
			// Initialize sync state
			initSyncState(calendars);
			
			// Determine which local items changed since the last sync
			loadSyncState();
		
			// Retrieve all events from each calendar
			List<List<CalendarEventEntry>> eventsPerCalendar = 
					fetchEventsForCalendars(calendars);
			
			// Apply the changes
			if (!applyChanges(calendars, eventsPerCalendar))
			{
				Launcher.showAlert(
						messageSource.getStringWithoutMnemonic(
							unnamed.x.d("")));
			}				
		}
		catch (Exception e)
		{
			LOG.error(unnamed.x.d(""), e);
		}
		
		// Resume the tasks queue
		TaskQueue.forSession(
				storeFactory.getContext()).reopen();
		syncInProgress = false;
	}


	public static boolean isSyncing()
	{
		return syncInProgress;
	}
	
	/** Determines which local items need to be sent to the calendar
	 */
	private void loadSyncState()
	{
		// Fetch the calendar ID
		URL entryUrl = null;
		CalendarEventFeed feed = null;
		try
		{
			entryUrl = new URL(unnamed.x.d("") + userEmail + unnamed.x.d(""));
			feed = calendarService.getFeed(entryUrl, CalendarEventFeed.class);	
			calendarId = extractId(feed.getId());
		}
		catch (MalformedURLException e)
		{
			LOG.error(unnamed.x.d(""), e);
		}
		catch (IOException e)
		{
			LOG.error(unnamed.x.d(""), e);
		}
		catch (ServiceException e)
		{
			LOG.error(unnamed.x.d(""), e);
		}
		
		Date syncTime = null;
		if (((syncTime = this.getSyncTime(
					extractId(feed.getId()))) == null) || 
				(hasUnmatchedEvents))
		{
			pendingIds = new ArrayList(); 
			for (int i = 0; i < localEvents.size(); i++)
			{
				Task task = 
					(Task)localEvents.get(i);
				((List) pendingIds).add(task.getOwner());
			}
			return;
		}
		
		pendingIds = new ArrayList(
				appSession.getModelRef().queryAllItems(
					syncTime));
	}
	
	/** Applies the remote changes and sends the local ones
	 * 
	 */
	private boolean applyChanges(
			List<CalendarEntry> calendars,
			List<List<CalendarEventEntry>> eventsPerCalendar)
	{
		if (syncListener != null)
		{
			syncListener.setMessage(
				messageSource.getStringWithoutMnemonic(											
								unnamed.x.d("")));
			syncListener.advance();
		}	
		
			// Synchronize each remote event
			String[] calIds = new String[calendars.size()];
			for (int j = 0; j < calendars.size(); j++)
			{
				
				CalendarEntry calendar = calendars.get(j);
				calIds[j] = extractId(calendar.getId());
				List<CalendarEventEntry> events = eventsPerCalendar.get(j);
				
				if (syncListener != null)
				{
					syncListener.setMessage(
						messageSource.getStringWithoutMnemonic(unnamed.x.d("")));
					syncListener.advance();
				}	
				
				for (int i = 0; i < events.size(); i++)
				{
					CalendarEventEntry entry = events.get(i);
					if (!syncEntry(calIds[j], entry))
					{
						return false;
					}
				}
				
				if (syncListener != null)
				{
					syncListener.setMessage(
						messageSource.getStringWithoutMnemonic(unnamed.x.d("")));
					syncListener.advance();
				}	
			}
			
			// Queue the local changes
			processPendingIds();
			
			for (int i = 0; i < calIds.length; i++)
			{
				flushBatch(calIds[i]);
			}
			
			// Store the remaining local events and exclusions
			flushLocalEvents();
			saveExclusions();
			return true;
	}
	
	/** Returns the Google calendar of the authenticated user. If no
	 * calendar matches but the feed holds exactly one, that one is returned.
	 * 
	 * @return A list holding the matching calendar
	 * 
	 * @throws Exception Thrown when no calendar can be chosen
	 */
	private List<CalendarEntry> fetchCalendarList() throws Exception
	{
		List<CalendarEntry> calendars = 
			new ArrayList();
		CalendarFeed calendarFeed = calendarService.getFeed(
				feedUrl, CalendarFeed.class);
		for (int idx = 0; idx < calendarFeed.getEntries().size(); idx++) 
		{
			CalendarEntry entry = calendarFeed.getEntries(
					).get(idx);
			if (entry.getId().endsWith(
					StringUtils.replace(userEmail,
					unnamed.x.d(""), unnamed.x.d(""))))
			{
				calendars.add(entry);
				return calendars;
			}
		}

		// The owner email address does not match the ID of any feeds
		LOG.error(
				unnamed.x.d(""));
		LOG.error(
				unnamed.x.d(""));
		for (int idx = 0; idx < calendarFeed.getEntries().size(); idx++) 
		{
			CalendarEntry entry = calendarFeed.getEntries(
					).get(idx);
			LOG.error(idx + unnamed.x.d("") + entry.getId());
		}
		
		if (calendarFeed.getEntries().size() == 1)
		{
			calendars.add(calendarFeed.getEntries().get(
					0));
			return calendars;
		}
		
		throw new Exception(
				unnamed.x.d(""));
	}
	
	/** Creates the batch operation used to send changes to the specified
	 * Google calendar
	 */
	private void createBatch(String calendarName)
	{
		batchOperation = new CalendarEventBatchOperation(
				calendarName);
	}

	private void initSyncState(List<CalendarEntry> calendars)
	{
		syncTimes = new Hashtable();
		for (int idx = 0; idx < calendars.size(); idx++) 
		{
			String calendarId = extractId(
					calendars.get(idx).getId());
			loadSyncTime(calendarId);
			createBatch(calendarId);
		}
		
		// Load the stored exclusion records
		exclusions = (HashMap<String, CalendarExclusion>) (HashMap) EventRecord.loadRecords(
				localModel, recordStore);	
		
		hasUnmatchedEvents = checkUnmatched();
	}
	
	private List<List<CalendarEventEntry>> fetchEventsForCalendars(
			List<CalendarEntry> calendars)
	{
		List<List<CalendarEventEntry>> eventsPerCalendar = 
			new ArrayList();
		for (int idx = 0; idx < calendars.size(); idx++) 
		{
			CalendarEntry calendar = calendars.get(idx);
			try
			{
				List<CalendarEventEntry> events = 
					fetchCalendarEvents(calendar);
					eventsPerCalendar.add(events);
			}
			catch (Exception e)
			{
				eventsPerCalendar.add(new ArrayList()); 
				LOG.error(unnamed.x.d(""),
						e);
			}
		}	
		
		return eventsPerCalendar;
	}
	
	/** Creates the marker value if it does not exist yet, and in that case
	 * reports whether any local event key contains the checked text
	 */
	private boolean checkUnmatched()
	{
		if (localModel.lookupValue(
				unnamed.x.d("")) == null)
		{
			ThoughtActions actions = new ThoughtActions(localModel);
			actions.updateOrCreate(
					unnamed.x.d(""), 
					0, 0,
					unnamed.x.d(""),
					Calendar.getInstance().getTime());

			for (int i = 0; i < localEvents.size(); i++)
			{
				Task task = 
					(Task)localEvents.get(i);
				
				if (task.getDescription().indexOf(
						unnamed.x.d("")) != -1) 
				{
					return true;
				}
			}
		}
		return false;
	}
	
	private List<CalendarEventEntry> fetchCalendarEvents(
			CalendarEntry calendar) throws IOException,
			ServiceException
	{
		List<CalendarEventEntry> events = 
			new ArrayList();
		String calendarId = extractId(calendar.getId());
		URL feedUrl = new URL(
			unnamed.x.d("") + calendarId + unnamed.x.d(""));
		CalendarQuery myQuery = new CalendarQuery(feedUrl);
		
		// Limit the query to the start time range
		DateTime minStart = 
				DateTime.parseDateTime(unnamed.x.d(""));
		DateTime maxStart = 
			DateTime.parseDateTime(unnamed.x.d(""));
		myQuery.setMinimumStartTime(minStart);
		myQuery.setMaximumStartTime(maxStart);
				
		// Page through the results until an empty page is returned
		myQuery.setMaxResults(50000);
		int offset = 1;				
		for (;;)
		{
			myQuery.setStartIndex(offset);
			CalendarEventFeed resultFeed = calendarService.query(
					myQuery, CalendarEventFeed.class);				

			int feedCount = resultFeed.getEntries().size();
			if (feedCount == 0)
			{
				break;
			}
			events.addAll(resultFeed.getEntries());
			offset = offset + feedCount;
		}
		return events;
	}
	
	/** Reads the current event's timestamps 
	 */
	private void readEventTimes(Task task,
			CalendarEventEntry entry)
	{
		// Reset the recurrence count
		task.setCount(0);
		
		When time = entry.getTimes(
				).get(0);
		DateTime startTime = time.getStartTime();

		Calendar startCalendar = 
			Calendar.getInstance();
		startCalendar.setTimeInMillis(
				startTime.getValue());
		
		boolean allDay = startTime.isDateOnly();
		
		DateTime endTime = time.getEndTime();
		Calendar endCalendar = null;
		if (endTime != null)  
		{
			endCalendar = 
				Calendar.getInstance();
			endCalendar.setTimeInMillis(
					endTime.getValue());
		}
		else
		{
			// Without an end time the start is used for both
			endCalendar = startCalendar;
		}

		// Shift all-day dates by the local time zone offset
		if (allDay)
		{
			long calendarOffset = TimeZone.getDefault(
				).getOffset(startCalendar.getTimeInMillis());
			calendarOffset *= -1;
			startCalendar.add(Calendar.MILLISECOND, (int)calendarOffset);
			calendarOffset = TimeZone.getDefault(
					).getOffset(endCalendar.getTimeInMillis());
				calendarOffset *= -1;
				endCalendar.add(Calendar.MILLISECOND, (int)calendarOffset);
		}
		task.updateDate(
				startCalendar.getTime(), true);
		task.setDueDate(
				endCalendar.getTime());
		
		if (endCalendar != null)
		{
			if (endCalendar.getTimeInMillis() < startCalendar.getTimeInMillis())
			{
				// Swap the dates if the end precedes the start
				Calendar swap = startCalendar; 
				startCalendar = endCalendar;
				endCalendar = swap;
			}
		}
		task.setEndOfDay(task.getEndDate());
	
		if (allDay)
		{
			task.setFlagged(true);
		}
		else
		{
			task.setFlagged(false);
		}
	}

	private void loadSyncTime(String calendarId)
	{
		TypedValue preferencesValue = findByPrefix(calendarId);
		if (preferencesValue == null)
		{
			return;
		}
		String[] entries = (preferencesValue.asText()).split(unnamed.x.d(""));
		if (entries[0].trim().startsWith(calendarId) && (entries.length == 2))
		{		
			syncTimes.put(calendarId, new Date(
					Long.parseLong(entries[1])));
		}
	}

	/** Saves the sync start time for the calendar
	 * @param calendarId
	 */
	private void updateSyncRecord(String calendarId)
	{
		FileRecord profile = recordStore.getProfile(unnamed.x.d(""));
		TypedValue preferencesValue = findByPrefix(calendarId);

		if (preferencesValue == null)
		{
			preferencesValue = recordStore.createValue(
					profile, null, 
					calendarId + unnamed.x.d("") + syncStartTime);
		}
		else
		{
			preferencesValue.setValue(
					(Object) (calendarId + unnamed.x.d("") + syncStartTime));
		}
		recordStore.saveValue(preferencesValue, 
				3);
	}

	private TypedValue findByPrefix(String calendarId)
	{
		TypedValue[] values = recordStore.listRecordsByName(
				unnamed.x.d(""));
		for (int idx = 0; idx < values.length; idx++) 
		{
			if (values[idx].asText().startsWith(calendarId))
			{
				return values[idx];
			}
		}
		return null;
	}

	/** Returns the last sync time loaded for the calendar		
	 */
	private Date getSyncTime(String calendarId)
	{
		return syncTimes.get(calendarId);
	}
	
	/** Indicates if the specified entry requires an update
	 */
	private boolean needsUpdate(
			String calendarId,
			CalendarEventEntry entry,
			String eventKey)
	{
		if ((entry.getStatus() != null) && (entry.getStatus(
				).getValue() != null))
		{
			if (entry.getStatus().getValue().equals(unnamed.x.d("")))
			{
				if (entry.getOriginalEvent() != null)
				{
					return true;
				}
			}
		
		}
		
		Date syncDate = getSyncTime(calendarId);
		if ((syncDate != null) && 
			  (localModel.getEventDate(eventKey) != null))
		{
			boolean needsUpdate = false;
			if (syncDate.getTime() < entry.getPublished(
					).getValue())
			{
				needsUpdate = true;
			}
			
			if (entry.getEdited() != null)
			{						
				if (syncDate.getTime() < entry.getEdited(
						).getValue())
				{
					needsUpdate = true;
				}
			}
			
			return needsUpdate;
		}

		
		if (localModel.hasValueNamed(eventKey))
		{
			return false;
		}

		return true;
	}
	
	private void setRecurrence(Task task, CalendarEventEntry entry)
	{
		// Remove all times
		while (entry.getTimes(
				).size() > 0)
		{
			entry.getTimes().remove(0);
		}
		
		Recurrence recur = RecurrenceParser.createRecurrence(
				task);
		entry.setRecurrence(recur);
	}

	private HashMap<String, CalendarExclusion> exclusions;
	
	/** Queues an update of the remote calendar entry
	 *
	 */
	private void updateRemote(
			String calendarId, 
			CalendarEventEntry entry)
	{
		batchOperation.addToBatch(
				entry, 
				BatchOperationType.UPDATE);
	}
	
	/** Queues an insert of the remote calendar entry
	 */
	private void insertEntry(
			String calendarId, 
			CalendarEventEntry entry)
	{
		batchOperation.addToBatch(
				entry, 
				BatchOperationType.INSERT);
	}
	
	private void pushLocalEvent(
			String calendarId,
			Task event)
	{
		// Create a new entry
		CalendarEventEntry entry = new CalendarEventEntry();
		
		entry.setIcalUID(unnamed.x.d(""));
		entry.setId(unnamed.x.d(""));
		
		updateEntry(calendarId, event, entry);
	}
	
	private void flushLocalEvents()
	{
		Task[] toLoad = 
			new Task[localEvents.size()];
		for (int i = 0; i < toLoad.length; i++)
		{
			toLoad[i] = (Task)localEvents.remove(
					0);
		}
		storeFactory.loadAssets(
				toLoad, false);		
	}

	/** Sends the queued batch operations to the calendar
	 * 
	 * @return False if the batch could not be sent
	 */
	private boolean flushBatch(String calendarId)
	{
		try
		{
			batchOperation.executeBatch();
			return true;
		}
		catch (BatchInterruptedException e)
		{
			LOG.error(unnamed.x.d(""), e);
			return false;
		}
		catch (IOException e)
		{
			LOG.error(unnamed.x.d(""), e);
			return false;
		}
		catch (ServiceException e)
		{
			LOG.error(unnamed.x.d(""), e);
			return false;
		}
	}

	/** Creates a sync for the local database
	 * 
	 * @param dbProvider The provider of the local database
	 * @param email The Google account email address
	 * @param password The Google account password
	 */
	private GoogleCalendarSync(
			DbProvider dbProvider,
			String email,
			String password) 
	{	
		calendarId = null;
		feedUrl = null;
		messageSource = Messages.getInstance();
		storeFactory = DocumentFacade.getInstance(dbProvider);
		appSession = 
			(ProjectSession)storeFactory.getContext();
		eventStore = EventStore.create(
				appSession.getDatabase());
		settingsStore = EventCache.create(
				appSession.getDatabase());
		
		userEmail = email;
	}
	
	private void processPendingIds()
	{
		try
		{
			
			for (int idx = 0; idx < pendingIds.size(); idx++) 				
			{
				Node2 value = (Node2)pendingIds.get(
						idx);
				
				// Push local events whose deadline is not after the sync start
				Task event = null;
				if ((event = removeLocalEvent(value)) != null)
				{
					if (storeFactory.getDeadline(
							event.getOwner()). getTime() <=
								syncStartTime)
					{
						pushLocalEvent(calendarId, event);
					}
				}
			}
		}
		catch (Exception e)
		{
			LOG.error(unnamed.x.d(""),
			e);
		}
	}
	
	/** Removes and returns the local event owned by the specified node.
	 * 
	 * @param nodeId The owner of the item being searched 
	 * for. 
	 */
	private Task removeLocalEvent(Node2 nodeId)
	{
		for (int i = 0; i < localEvents.size(); i++)
		{
			Task event = 
				(Task)localEvents.get(i);						
			
			if (event.getOwner().equals(nodeId))
			{
				return (Task)localEvents.remove(
						i);
			}
		}
		return null;
	}
	
	/** Extracts the last path part of a feed ID
	 */
	private static String extractId(String id)
	{
		if (id.endsWith(unnamed.x.d("")))
		{
			id = id.substring(0, id.length() - unnamed.x.d("").length());
		}
		return id.substring(id.lastIndexOf(unnamed.x.d("")) + 1);
	}
	
	public final static int MAX_RETRIES =
		4;

	private static final long MILLIS_PER_MINUTE = 
		60 * 1000;

	private static final long MILLIS_PER_HOUR = 
		(60 * 1000) * 60;
	
	private static final long MILLIS_PER_DAY = 
		(MILLIS_PER_HOUR) * 24;
	
	private static boolean syncInProgress =
		false;
	
	private final static String calendarSourceName = 
		unnamed.x.d("");
	
	/** For logging
	 */
	final static Logger LOG =
		LoggerFactory.getLogger(
				GoogleCalendarSync.class);
	
	private static final String defaultAppName = 
		unnamed.x.d("");
	
	private static final String serviceAppName = 		
		unnamed.x.d("");		
	
	/** The system time zone
	 */
	private final static TimeZone timeZone =
		Calendar.getInstance().getTimeZone();
	
	/** Google Calendar connection
	 */
	private CalendarService calendarService =
		new CalendarService(unnamed.x.d(""));
	
	/** The batch operation to modify the calendar
	 */
	private CalendarEventBatchOperation batchOperation;

	/** Authenticated email address portion
	 */
	private String userEmail;
	
	private List<Event> localEvents =
		null;
	
	private EventStore eventStore;
	private EventCache settingsStore;
	
	private DocumentFacade storeFactory;
	
	private ProjectSession appSession;

	/** Sync info for each calendar
	 */
	private Hashtable<String, Date> syncTimes;
	
	private String calendarId;
		
	private ItemStore localModel;
	
	private RecordStore recordStore;
	
	private URL feedUrl = null;
	
	/** Owners of the local items that were recently modified
	 */
	private List<ID> pendingIds =
		null;
	
	/** Result of the unmatched-events check made when the sync starts;
	 * when set, keys are also compared in normalized form
	 */
	private boolean hasUnmatchedEvents;
	
	private Messages messageSource;
	
	/** Notice listener used to report progress to the user interface
	 */
	private ImportThread syncListener;
	
	/** The time that the current sync began
	 */
	private long syncStartTime;
	
	/** Applies the state information contained in the remote event
	 * to the local events
	 */
	private boolean syncEntry(
			String calendarId,
			CalendarEventEntry entry)
	{	
		String key = getEventKey(entry);
		
		// Check for an existing counterpart event in the local model
		Task event = findAndRemoveLocal(key);
		if (event == null)
		{
			if (needsUpdate(
					calendarId, entry, key) ||
					(hasUnmatchedEvents))
			{
				event = toLocalEvent(entry);
				if (event != null)
				{
					if (event.getDescription().
							equals(unnamed.x.d("")))
					{
						return true;
					}
				}
				else
				{
					// The remote event could not be saved
					return false;
				}
			}
			else
			{
				deleteEntry(calendarId, entry);
			}
		}
		else
		{
			boolean success = reconcileEvent(
					calendarId, event, entry);
			if (!success)
			{
				return false;
			}
			
			// Exceptions to a recurrence drop their exclusion
			if (entry.getOriginalEvent() != null)
			{
				exclusions.remove(event.getDescription());
			}
		}
		return true;
	}
	
	/** Handles the case when either system could be newer
	 *   
	 * @param calendarId
	 * @param event
	 * @param entry
	 * @return False if the operation failed and cancellation is required
	 */
	private boolean reconcileEvent(
			String calendarId,
			Task event,
			CalendarEventEntry entry)
	{
		if ((entry.getStatus() != null) && (entry.getStatus(
				).getValue() != null))
		{
			if (entry.getStatus().getValue().equals(unnamed.x.d("")))
			{	
				((List) localEvents).add(event);
				return true;
			}
		}

		// Compare the remote and local edit times
		long remoteEditedTime =
				entry.getEdited().getValue();
		long lastLocalEdit = 
			appSession.getDate(
					event.getOwner()).getTime();

		if ((remoteEditedTime < lastLocalEdit) && (entry.getCanEdit()))
		{
			updateEntry(calendarId, event, entry);
		}
		else if (remoteEditedTime > lastLocalEdit)
		{
			// The remote system is newer
			boolean success = saveRemoteEvent(event, entry);
			if (!success)
			{
				return false;
			}
		}
		return true;
	}
	
	/** Applies the remote Google calendar event to the local event
	 * 
	 * @param event The local event
	 * @param entry The remote Google calendar event
	 * @return False if the recurrence could not be read
	 */	
	private boolean saveRemoteEvent(
			Task event, 
			CalendarEventEntry entry)
	{
		String title = entry.getTitle().getPlainText();
		if ((title != null) && (title.trim().length() >= 1))
		{
			event.setTitle(
				entry.getTitle().getPlainText());
		}
		else
		{
			event.setTitle(
				unnamed.x.d(""));
		}
		
		if (entry.getLocations() != null)
		{
			if (entry.getLocations().size() > 0)
			{
				event.setLocation(entry.getLocations().get(
						0).getValueString());
			}
		}
		
		if (entry.getTimes().size() > 0)
		{
			readEventTimes(
					event, entry);
		}
		
		applyContent(event, entry.getContent());

		boolean recurrenceSuccess;
		if (entry.getRecurrence() != null)
		{	
			recurrenceSuccess = matchesRecurrence(
					event, entry.getRecurrence());
			if (!recurrenceSuccess)
			{
				return false;
			}
		}
		
		setReminders(event, entry);
		
		try
		{
			event.resolveOwner();
			removeOriginalEvent(event, entry);
		}
		catch (Exception e)
		{
			// Take the owner from the stored asset with the same key
			LOG.error(unnamed.x.d("") + 
					event.getLocation() + 
					unnamed.x.d(""));

			Task match = storeFactory.findAsset(
						event.getDescription());
			event.setOwner(match.getOwner());
			event.resolveOwner();

		}
		Timestamp remoteEdited = new Timestamp(
				entry.getEdited().getValue());
		storeFactory.setModified(event.getOwner(), 
				remoteEdited);
		appSession.getDatabase().executeUpdate(
				TextFormatter.dateText2(),
				remoteEdited, 
				Integer.valueOf(storeFactory.getActiveId()),
				Integer.valueOf(ValueUtil.intOrDefault(
						event.getOwner())));
		RecordStore.purgeRecordsByDate(
				appSession.getDatabase(), 
				event.getOwner(), 
				remoteEdited);
		return true;
	}
	
	/** Copies the local event into the calendar entry and queues it
	 */
	private void updateEntry(
			String calendarId,
			Task event, 
			CalendarEventEntry calendarEntry)
	{
		calendarEntry.setTitle(
			TextConstruct.plainText(event.getEventTitle()));

		Date localEditTime = 
			storeFactory.getModifiedDate(
					event.getOwner());
		DateTime updateTime = new DateTime(
				localEditTime, timeZone);
		calendarEntry.setEdited(updateTime);
		
		// Write the location
		if ((calendarEntry.getLocations() == null) ||
				(calendarEntry.getLocations().size() == 0))
		{
			Where location = new Where(
					unnamed.x.d(""),
					unnamed.x.d(""),
					event.getLocation());
			calendarEntry.getLocations().add(location);
		}		
		else
		{
			Where location = calendarEntry.getLocations().get(
					0);
			location.setValueString(event.getLocation());
		}
		
		String content = event.getDescriptionText();
		if ((content != null) && (content.length() > 0))
		{
			calendarEntry.setContent(
					TextConstruct.plainText(content));
		}				
				
		if (event.getCount() == 0)
		{
			// Set start and end times
			setEventTimes(
					event, calendarEntry);
			
			if (calendarEntry.getOriginalEvent() == null)
			{
				// A stored exclusion turns the entry into an exception
				// of its recurrence
				EventRecord record = (EventRecord)exclusions.remove(
						event.getDescription());
				if (record != null)
				{
					OriginalEvent ref = EventRecord.buildOriginalEvent(
							settingsStore, 
							calendarEntry, event, record);
					if (ref != null)
					{
						calendarEntry.setOriginalEvent(ref);
					}
				}
			}
		}
		else
		{		
			// The local event recurs
			setRecurrence(
					event, calendarEntry);
		}
		
		if (event.isDeadlinePassed())
		{
			addReminder(event, calendarEntry);
		}
		
		// Insert new entries, update existing ones
		if (calendarEntry.getIcalUID(
				).equals(unnamed.x.d("")))
		{													
			calendarEntry.setIcalUID(event.getDescription());
			calendarEntry.setId(event.getDescription());
			insertEntry(calendarId, calendarEntry);
			
		}
		else
		{
			updateRemote(calendarId, calendarEntry);
		}
	}
	
	private void addReminder(Task event, 
			CalendarEventEntry entry)
	{
		// Do not add a reminder if the entry already has one
		if (entry.getReminder().size() > 0)
		{
			return;
		}
		
		if (!event.isDeadlinePassed())
		{
			return;
		}		
		
		long dateDiff = event.getStartDate(
				).getTime();
		dateDiff -= event.getDeadline(
				).getTime();
		
		Reminder reminder = new Reminder();
		long days = dateDiff / MILLIS_PER_DAY; 
		
		if (days > 0)
		{
			reminder.setDays(
					(int)days);
			dateDiff -= (days * MILLIS_PER_DAY);
		}
		
		long hours = dateDiff / MILLIS_PER_HOUR;
		if (hours > 0)
		{
			reminder.setHours(
					(int)hours);
			dateDiff -= (hours * MILLIS_PER_HOUR);
		}
		
		long minutes = dateDiff / MILLIS_PER_MINUTE;
		reminder.setMinutes(
				(int)minutes);
		
		reminder.setMethod(
				Reminder.Method.ALERT);
		entry.getReminder().add(
				reminder);
	}
	
	/** Creates a local event from the remote entry, or returns an existing
	 * local event with the same key. Returns null if the entry could not
	 * be saved.
	 */
	private Task toLocalEvent(CalendarEventEntry entry)
	{
		Task event = new Task(
				null,
				eventStore,
				null);
		
		event.setDescription(getEventKey(entry));
		
		if ((entry.getStatus() != null) && (entry.getStatus(
				).getValue() != null))
		{
			String statusValue = entry.getStatus().getValue();
			if (statusValue.equals(unnamed.x.d("")))
			{		
				return event;				
			}
		}
		
		boolean resolved = false;
		if (event.getOwner() == null)
		{
			// Archive the node stored under the same key
			Node2 node = localModel.lookupKeyByName(event.getDescription());
			LOG.debug(unnamed.x.d("") + (node == null));
			if (node != null)
			{
				ThoughtActions actions = new ThoughtActions(localModel);
				actions.archive(node);
			}
		}

		if (!resolved && (event.getOwner() == null))
		{
			Task duplicate = eventStore.findEvent(
					event.getDescription());
			if (duplicate != null)
			{
				return duplicate;
			}
		}
		
		boolean status = saveRemoteEvent(event, entry);
		if (!status)
		{
			return null;
		}
		
		// Save the sync date
		storeFactory.setTimestamp(
				event.getOwner(),
				new Timestamp(syncStartTime));
		 
		RecordStore.clearRecordsByDate(
				appSession.getDatabase(), 
				event.getOwner(), 
				new Timestamp(syncStartTime));
		
		return event;
	}
	
	/** Gets the key used to locate the same event during sync; exceptions
	 * of a recurrence include their original start time
	 */
	private String getEventKey(
			CalendarEventEntry entry)
	{
		String key = entry.getIcalUID();
		if (entry.getOriginalEvent() != null)
		{
			Calendar translation = Calendar.getInstance();
			translation.setTimeInMillis(
					entry.getOriginalEvent().getOriginalStartTime().getStartTime().getValue());
			if (entry.getOriginalEvent().getOriginalStartTime().getStartTime().isDateOnly())
			{
				translation.add(Calendar.MILLISECOND, (-1 * 
					translation.getTimeZone().getOffset(
							translation.getTimeInMillis())));
			}
			key = EventRecord.buildKey(
					key, 
					translation.getTimeInMillis());
		}
		return key;
	}
	
	/** Removes and returns the local event with the specified key, or null
	 * if there is none.  
	 */
	private Task findAndRemoveLocal(String key)
	{
		for (int idx = 0; idx < localEvents.size(); idx++) 
		{
			Task event = (Task)localEvents.get(
					idx);					
			if (event.getDescription().endsWith(key))
			{
				return (Task)localEvents.remove(
						idx);
			}
		}
		
		// Retry with normalized keys
		if (hasUnmatchedEvents)
		{																				
			key = StringUtils.replace(
					StringUtils.replace(				
					StringUtils.replace(
							key, 
							unnamed.x.d(""), unnamed.x.d("")),
							unnamed.x.d(""), unnamed.x.d("")), 
									userEmail, unnamed.x.d(""));
			
			for (int idx = 0; idx < localEvents.size(); idx++) 
			{
				Task event = (Task)localEvents.get(
						idx);					
				
				String eventCheckId = event.getDescription();
				eventCheckId = StringUtils.replace(
						eventCheckId, 
						unnamed.x.d(""), unnamed.x.d("")); 
				eventCheckId = StringUtils.replace(
						eventCheckId, 
						unnamed.x.d(""), unnamed.x.d("")); 
				eventCheckId = StringUtils.replace(
						eventCheckId, 
						userEmail, unnamed.x.d("")); 
								
				if (eventCheckId.endsWith(key))
				{
					event.setDescription(key);
					event.resolveOwner();
					return (Task)localEvents.remove(
							idx);
				}
			}
		}		
		return null;
	}
	
	/** Sets the event deadline from the first alert reminder of the entry
	 */
	private void setReminders(Task event, CalendarEventEntry entry)
	{
		if (event.isDeadlinePassed())
		{
			return;
		}
		
		List reminders = entry.getReminder();
		for (int i = 0; i < reminders.size(); i++) 
		{
			Reminder reminder = 
				(Reminder)reminders.get(i);
			if ((reminder.getMethod() == 
				Reminder.Method.ALERT) ||
					(reminder.getMethod() == Reminder.Method.ALL))
            {
				Calendar reminderTime = 
					Calendar.getInstance();
				reminderTime.setTime(
						event.getStartDate());
				reminderTime.set(
						Calendar.MILLISECOND,10);
				if (reminder.getMinutes() != null)
				{
					reminderTime.add(Calendar.MINUTE, 
						-1 * reminder.getMinutes());
				}
				else
				{
					reminderTime.add(Calendar.MINUTE, -1);	
				}
				if (reminder.getHours() != null)
				{
					reminderTime.add(Calendar.HOUR, 
							-1 * reminder.getHours());
					reminderTime.set(
							Calendar.MILLISECOND, 11);
				}
				if (reminder.getDays() != null)
				{
					reminderTime.add(Calendar.DATE, 
							-1 * reminder.getDays());
					reminderTime.set(
							Calendar.MILLISECOND, 12);
				}							
				event.setDeadline(
						reminderTime.getTime());
				break;
            }
		}
	}
	
	// Copies text content to the event's category
	private void applyContent(
			Task event,
			Content content)
	{
		if (content == null)
		{
			return;
		}
		else if (content instanceof TextContent)
		{
			TextContent text = (TextContent)content;
			event.setCategory(text.getContent(
					).getPlainText());
		}
		else if (content instanceof OutOfLineContent)
		{
			// Out-of-line content is ignored
		}
		else if (content instanceof OtherContent)
		{
			// Other content is ignored
		}
	}
	
	/** Queues the deletion of the specified entry	
	 */
	private void deleteEntry(
			String calendarId,
			CalendarEventEntry entry)
	{
		if (entry.getStatus() != null)
		{
			if (entry.getStatus().getValue() != null)
			{
				if (entry.getStatus().getValue(
						).equals(unnamed.x.d("")))
				{
					return;
				}
			}
		}			
		
		// Skip entries that cannot be edited
		if (!entry.getCanEdit())
		{
			return;
		}
		
		batchOperation.addToBatch(
				entry, 
				BatchOperationType.DELETE);
	}
	
	/** Removes recurrence element and updates the start/stop times.
	 */
	private void setEventTimes(
			Task event,
			CalendarEventEntry entry)
	{
		// Remove recurrence element
		Recurrence recurrence = 
			entry.getRecurrence();
		if (recurrence !=  null)
		{
			entry.removeExtension(
					recurrence);
		}
		
		When when = null;
		if (entry.getTimes().size() > 0)
		{
			when = entry.getTimes(
					).get(0);
		}
		else
		{
			when = new When();
			entry.getTimes().add(when);
		}
		
		DateTime startTime = new DateTime(
				event.getStartDate(), timeZone);
		DateTime endTime = new DateTime(
				event.getEffectiveDate(), timeZone);
		
		if (event.isReadOnly())
		{
			// All-day event
			startTime.setDateOnly(true);
			endTime.setDateOnly(true);
		}
		else
		{
			startTime.setDateOnly(false);
			endTime.setDateOnly(false);
		}
		
		when.setStartTime(
				startTime);
		when.setEndTime(
				endTime);
	}
		
	
	private final class CalendarEventBatchOperation
	{		
		/** Looks up the batch URL of the specified calendar
		 * 
		 * @param idText The calendar ID
		 */
		public CalendarEventBatchOperation(String idText)
		{
			this.calendarName = idText;		
				try
				{
					URL queryUrl = new URL(unnamed.x.d("")
							+ idText + unnamed.x.d(""));
					CalendarEventFeed resultFeed = 
						calendarService.getFeed(queryUrl, 
								CalendarEventFeed.class);	
					Link batchLink = resultFeed.getLink(unnamed.x.d(""),
							ILink.Type.ATOM);
					this.batchUrl = new URL(batchLink.getHref());
				}
				catch (Exception e)
				{
					LOG.error(unnamed.x.d("")
							+ idText + unnamed.x.d(""), e);
				}
		}
		
		// Queues the entry with its batch ID and operation
		public void addToBatch(CalendarEventEntry entry, 
				BatchOperationType type)
		{
			BatchUtils.setBatchId(entry, 
					entry.getIcalUID());
			BatchUtils.setBatchOperationType(
					entry, type);
			batchFeed.getEntries().add(
					entry);
		}
		
		/** Sends the queued entries and records the sync time
		 * 
		 * @return False if any entry failed
		 */
		@SuppressWarnings("unchecked")
		public boolean executeBatch()
			throws BatchInterruptedException, IOException, ServiceException
		{
			CalendarEventFeed feed = calendarService.batch(batchUrl, 
					batchFeed);
			for (CalendarEventEntry entry : feed.getEntries()) 
			{
				String batchId = BatchUtils.getBatchId(entry);
				boolean isSuccess = BatchUtils.isSuccess(entry);
				if (!isSuccess) {
					BatchStatus status = BatchUtils.getBatchStatus(entry);
					LOG.error(unnamed.x.d("") + batchId + unnamed.x.d("")
							+ status.getReason() + unnamed.x.d("") + status.getContent() + unnamed.x.d("")
							+ status.getCode());
					return false;
				}
			}
			updateSyncRecord(calendarName);
			return true;
		}
		
		/** The calendar ID
		 */
		private String calendarName;
		
		/** Entries queued for the batch request
		 */
		private CalendarEventFeed batchFeed =
			new CalendarEventFeed();			
		
		/** Target URL
		 */
		private URL batchUrl;
	}
	
	@SuppressWarnings("unchecked")
	private void saveExclusions()
	{
		EventRecord.storeRecords(
				recordStore,
				exclusions.values().toArray(
						new EventRecord[exclusions.size()]));
	}
	
	/** Reads the recurrence into the event
	 */
	private boolean matchesRecurrence(
			Task event,
			Recurrence recurrence)
	{
		return RecurrenceParser.tryParse(
				event, recurrence);
	}
	
	/** Removes the event's exclusion, or records the original event if
	 * there was none
	 */
	private void removeOriginalEvent(Task event,
			CalendarEventEntry entry)
	{
		EventRecord exclusion = (EventRecord)exclusions.remove(
				event.getDescription());
		OriginalEvent originalEvent = entry.getOriginalEvent();
		if (exclusion == null)
		{
			EventRecord.fromOriginalEvent(recordStore, event, 
					originalEvent);
		}	
	}	
}
