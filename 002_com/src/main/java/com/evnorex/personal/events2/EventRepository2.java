package com.evnorex.personal.events2;

import com.evnorex.common.events.ConnectionState;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.calendar.googledata.CalendarExclusion;
import com.evnorex.personal.clipboard.Launcher;
import com.evnorex.personal.gcal.sync.GoogleEventMapping;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.TableColumns;
import com.evnorex.personal.brainfile.StateChecks;
import com.evnorex.personal.sync.task.BatchTask;
import com.evnorex.personal.sync.task.DocumentOpenTask;
import com.evnorex.personal.sync.task.MergeTask;
import com.evnorex.personal.sync.task.TaskManager;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.MainFrame;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * The class {@code EventRepository2} serves to load scheduled events and 
 * persist them in the database.
 */
public final class EventRepository2 {
	
	public static final int HASH_PRIME = 31;
	
	static final Logger logger = LoggerFactory.getLogger(EventRepository2.class);
	
	/** cached repositories, keyed by database path */
    private static Hashtable<String, EventRepository2> instances
               = new Hashtable<String, EventRepository2>();
    
    private DatabaseManager database;
    
    private ModelStore eventModel;
    
    private PageCache calendarStore;

    private HashMap<String, CalendarExclusion> exclusions;
    
    private TableColumns calendarSync;
    
	/** The current account id */
    private int accountId;

    /**
     * Loads the calendar exclusions.
     */
    @SuppressWarnings("unchecked")
    private void loadExclusions() {
        exclusions = (HashMap<String, CalendarExclusion>) (HashMap) GoogleEventMapping.loadMappings(eventModel, calendarStore);
    }

	    /**
	     * The method {@code pushEvents} asks for confirmation when a whole folder
	     * is pushed, then submits a batch task for the keys and expands the
	     * matching events.
	     * @param keys list of nodes to be pushed
	     * @param entireFolder true to ask for confirmation first
	     * @return false if the confirmation was declined
	     */
	    public boolean pushEvents(List<Node2> keys, boolean entireFolder) {
          try {
        	  MainFrame mainWindow2 = Launcher.getMainWindow();
        	  
        	  List<ScheduleEntry> list = new ArrayList<ScheduleEntry>();
        	  int iSilent = 0;
        	  if (entireFolder && keys.size() > 1) {
        		  iSilent = Launcher.askConfirm(
	                  EncodedStrings.getInstance().getStringWithoutMnemonic(
	                          StringDecryptor.decrypt("")),
	                  EncodedStrings.getInstance().getStringWithoutMnemonic(
	                          StringDecryptor.decrypt("")),
	                  2);
        	  } else if (entireFolder) {
        		  iSilent = Launcher.askConfirm(
	                  EncodedStrings.getInstance().getStringWithoutMnemonic(
	                          StringDecryptor.decrypt("")),
	                  EncodedStrings.getInstance().getStringWithoutMnemonic(
	                          StringDecryptor.decrypt("")),
	                  2);
        	  }
        	  if (iSilent != 0) {
        		  return false;
        	  }
        	  Entry instance = Entry.getInstance(database);
        	  for (Node2 key : keys) {
        		  ScheduleEntry entry = findEvent(key);
        		  list.add(entry);
        	  }
        	 TaskManager tasks = TaskManager.forWindow(mainWindow2);
        	 BatchTask batch = 
        			 new BatchTask(keys, 2, database);
        	 tasks.submit(batch);
        	 for (ScheduleEntry entry : list) {
        		 instance.expandEvent(entry);
        	 }
        	 
        	 return true;
		} catch (Exception e) {
			System.out.println(e.getMessage());
			e.printStackTrace();
		}
      	  return true;
	  }

	/**
	 * The method {@code removeEvents} serves to remove the supplied events.
	 * @param list to remove corresponding keys
	 * @param flag true to skip the confirmation dialog
	 */
	public void removeEvents(List<ScheduleEntry> list, boolean flag) {
	  Collections.reverse(list);
	  while (list.size() > 0) {
		  ScheduleEntry current = list.remove(0);
		  Node2 key = current.getKey();
		  if (current.getMarked() != 0) {
			  if (containsEvent(list, key) && !flag) {
				  EncodedStrings sinstance = EncodedStrings.getInstance();
				  String title = sinstance.
						  		getStringWithoutMnemonic(
						  StringDecryptor.decrypt(""));
				  String line = sinstance.
	                  getStringWithoutMnemonic(
	                      StringDecryptor.decrypt(""));
						String message = 
	                  sinstance.replace(
	                      line, StringDecryptor.decrypt(""), current.getEventTitle());
				  int flag1 = Launcher.askConfirm(message, title, 2);
				  if (flag1 == 2) {
					  break;
				  }
			  }
			  for (int i = list.size() - 1; i >= 0; i--) {
				  ScheduleEntry event = list.get(i);
				  if (event.getKey().equals(key)) {
					  list.remove(i);
				  }
			  }
			  ScheduleEntry event = findEvent(key);
			  event.setStampMillis(current.getOriginalDate().getTime());
			  event.assignKey();
		  } else {
			  current.setState(3);
			  current.assignKey();
		  }
	  }
	  
	  Entry instance = Entry.getInstance(database);
	  instance.resetQueryTime();
  }
	
	/**
	 * The method {@code getEventModel} returns event model.
	 * @return model
	 */
	public ModelStore getEventModel() {
	 return eventModel;
  }
  
  /**
   * The method {@code hasCalendar} returns true if the supplied node has calendar.
   * @param key
   * @return boolean true if has calendar
   */
  public boolean hasCalendar(Node2 key) {
	  if (key == null)  {
		  return false;
	  }
	  if (database.queryInt(MessageBuilder.formatFlags(
			     false, false),
		  	   		 Integer.valueOf(accountId), key) != -1) {
		  return true;
	  }
	  return false;
  }
  
  private boolean containsEvent(List<ScheduleEntry> list, Node2 key) {
	  for (ScheduleEntry entry : list) {
		  if (entry.getKey().equals(key)) {
			  return true;
		  }
	  }
	  return false;
  }
  
  /**
   * The method {@code loadAllEvents} serves to load all event objects
   * for the current calendar.
   * @param flag passed on to {@link #readEvents}
   * @return {@code ArrayList} of objects.
   */
  public List<ScheduleEntry> loadAllEvents(boolean flag) {
	  ResultSet resultSet = null;
	  List<ScheduleEntry> list = new ArrayList<ScheduleEntry>();
	  String scanSql = MessageBuilder.formatRecord(new StringBuilder(
			  StringDecryptor.decrypt("")).append(accountId).toString(),
			  StringDecryptor.decrypt(""), 
			  StringDecryptor.decrypt(""), null, accountId);
	  CachedStatement statement = 
			  database.getPool().acquireStatement(scanSql, false);
	  try {
		  resultSet = statement.acquire().executeQuery();
		  list = readEvents(resultSet, null, flag);
		  resultSet.close();
          statement.release();
	  } catch (Exception e) {
		  logger.error(StringDecryptor.decrypt(""), e);
	  }
	  return list;
  }
    
    /**
     * The keys of the scheduled events under the specified node (none if the key is rejected).
     */
    public List<Node2> findChildren(Node2 key) {
        List<Node2> keys = new ArrayList<Node2>();
        List<ScheduleEntry> events = loadEventsFor(key);
        if (events != null) {
            for (ScheduleEntry event : events) {
                keys.add(event.getKey());
            }
        }
        return keys;
    }

    /**
     * The method {@code loadEventsFor} serves to load scheduled events for
     * the specified node.
     * @param key of the node.
     * @return the events, or null if the key is rejected
     */
    public List<ScheduleEntry> loadEventsFor(Node2 key) {
    	
    	if (ValueHelper.isNotNumberType(key)) {
            return null;
        }
    	
    	List<ScheduleEntry> list = new ArrayList<ScheduleEntry>();
    	Enumeration<Item> data = null;
    	try {
    		data = eventModel.getChildren(key, false).elements();
    	} catch (Exception e) {
    		logger.error(StringDecryptor.decrypt(""), e);
    	}
    	if (data == null) {
    		return list;
    	}
    	while (data.hasMoreElements()) {
    		Item item = data.nextElement();
    		if (eventModel.isAccessible(item.getNode())) {
    			ScheduleEntry entry = toEvent(key, item);
    			list.add(entry);
    		}
    	}
    	
    	return list;
    }
    
    /**
     * The method {@code pushEventArray} serves to push the supplied array of events.
     * @param array
     * @param flag passed on to {@link #pushEvents}
     * @return true if successful
     */
    public boolean pushEventArray(ScheduleEntry[] array, boolean flag) {
      
    	List<Node2> keys = new ArrayList<Node2>();
    	for (int i = 0; i < array.length; i++) {
    		keys.add(array[i].getKey());
    	}
    	
      return pushEvents(keys, flag);
    }

    /**
     * The method {@code readEvents} serves to build event objects from the rows
     * of the supplied result set.
     * @param rs the rows to read
     * @param date not used
     * @param flag true to also include items that {@link StateChecks#hasValue} accepts
     * @throws SQLException if reading the result set fails
     * @return {@code List<ScheduleEntry>>}
     */
	public List<ScheduleEntry> readEvents(ResultSet rs, Date date, boolean flag) 
    		throws SQLException {
		List<ScheduleEntry> list = new ArrayList<ScheduleEntry>();
		while (rs.next()) {
			Node2 key = ValueHelper.createNumber(rs.getInt(
					 StringDecryptor.decrypt("")));
			ScheduleEntry event = null;
		    Item item = null;
		    Enumeration<Item> type;
		    try {
              type = eventModel.enumerateItems(key, true);
		    } catch (Exception e) {
              logger.error(StringDecryptor.decrypt(""), e);
              continue;
		    }
		    if (type.hasMoreElements()) {
		    	item = type.nextElement();
		    }
		    Node2 target =null;
		    if (item != null) {
		    	target = item.getNode();
		    }
		    event = new ScheduleEntry(key, target, this, null);
		    event.setComment(rs.getString(StringDecryptor.decrypt("")));
		    event.setTitle(rs.getString(StringDecryptor.decrypt("")));
		    event.loadFields();
		    try {
              event.setMarked(eventModel.lookupMarker(
                      event.getKey()));
		    } catch (Exception e) {
              logger.error(StringDecryptor.decrypt(""), e);
		    }
		    if (flag || item == null || !StateChecks.hasValue(item)) {
		    	list.add(event);
		    }
			
		}
		
		return list;
	}
	
	/**
	 * The method {@code getInstance} returns the event repository for the
	 * supplied database, cached by its path unless connections are disabled.
	 * @param store the database
	 * @return instance
	 */
	public static EventRepository2 getInstance(DatabaseManager store) {
		
        EventRepository2 repository2 = null;
        String path = null;
        if (ConnectionState.isDisabled()) {
                repository2 = new EventRepository2(store);
        } else {
            if (store.getPath() != null) {
                    path = store.getPath();
                    repository2 = (EventRepository2) ((Hashtable) instances).get(path);
            }
            if (repository2 == null) {
                    repository2 = new EventRepository2(store);
                    if (path != null) {
                        ((Hashtable) instances).put(path, repository2);
                    }
            }
        }
        
        return repository2;
	}

	/**
	 * The method {@code getCalendarStore} returns calendar store or cache.
	 * @return store
	 */
	public PageCache getCalendarStore() {
      return calendarStore;
	}
	
	/**
	 * The method {@code toCalendarEntry} serves to persist the scheduled event:
	 * an event with a key is saved, otherwise a new one is created.
	 * @param event
	 * @return the key of the event
	 */
	public Node2 toCalendarEntry(ScheduleEntry event) {
	    
	    Node2 rnode = event.getKey();
	    if (event.getKey() != null) {
	          String frequency = event.getSubject();
	          String text = event.getEventTitle();
	          String notes = event.getNotes();
	          Date originalDate = event.getDisplayDate();
	          Date start = event.getStart();
	          Date end = event.getEnd();
	          Date limitDate = event.getOriginalDate();
	          Date repeatUntil = event.getLimitDate();
	          Integer period = new Integer(event.getMarked()); 
	          Integer status = new Integer(event.status);
	          String progress = new StringBuilder().append(
				  event.isCompleted()).toString();
	          Integer priority = event.getMarked();
	          Integer days = new Integer(event.getProgress());
	          Integer originalDetail = new Integer(event.getState());
	          String categories = event.getRecord();
		    saveEvent(rnode, text, 
		    		  frequency,
		    		  notes,
		    		  originalDate,
		    		  start,
		    		  end,
		    		  limitDate,
		    		  period,
		    		  status,
		    		  progress,
		    		  priority,
		    		  days,
		    		  originalDetail,
		    		  repeatUntil,
		    		  categories);
	  } else {
          String header = event.getComment();
          String frequency = event.getSubject();
          String text = event.getEventTitle();
          String notes = event.getNotes();
          Date originalDate = event.getDisplayDate();
          Date start = event.getStart();
          Date end = event.getEnd();
          Date limitDate = event.getOriginalDate();
          Date repeatUntil = event.getLimitDate();
          Integer period = new Integer(event.getMarked()); 
          Integer status = new Integer(event.status);
          String progress = new StringBuilder().append(
                  event.isCompleted()).toString();
          Integer priority = event.getMarked();
          Integer days = new Integer(event.getProgress());
          String categories = event.getRecord();
          Integer originalDetail = new Integer(event.getState());
          
          rnode = createEventRemote(
					    header,
					    event.getCalendar(),
					    frequency,
					    text,
					    notes,
					    originalDate,
					    start,
					    end,
					    limitDate,
					    period,
					    status,
					    progress,
					    priority,
					    days,
					    categories,
					    originalDetail,
					    repeatUntil);
      }
      return rnode;
  }

	/**
	 * The method {@code getCalendarIds} returns the keys of the events loaded
	 * for the supplied key.
	 * @param key
	 * @return list of event keys
	 */
	public Vector<Node2> getCalendarIds(Node2 key) {
	  
	  Vector<Node2> patch = new Vector<Node2>();
	  try {
		List<ScheduleEntry> list = loadEventsFor(key);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				ScheduleEntry entry = list.get(i);
				Node2 eKey = entry.getKey();
				patch.add(eKey);
			}
			return patch;
		}
	  } catch (Exception e) {
		  logger.error(StringDecryptor.decrypt(""), e);
	  }

	  return patch;
  }
	
	/**
	 * The method {@code pushEvent} serves to push a single scheduled event.
	 * @param event
	 * @param flag passed on to {@link #pushEvents}
	 */
	public boolean pushEvent(ScheduleEntry event, boolean flag) {
	    
		List<Node2> keys = new ArrayList<Node2>();
		keys.add(event.getKey());
		
		return pushEvents(keys, flag);
	}

	public ScheduleEntry eventFor(Node2 key) {
		return findEvent(key);
	}

	/**
	 * The method {@code findEvent} serves to find the corresponding scheduled event
	 * object for the supplied key.
	 * @param key
	 * @return the event object
	 */
	public ScheduleEntry findEvent(Node2 key) {
       ScheduleEntry result = null;
		ResultSet resultSet = null;
		String scanSql = MessageBuilder.formatRecord(
				new StringBuilder(StringDecryptor.decrypt("")).
				   	append(accountId).append(StringDecryptor.decrypt(
						   "")).toString(),
					StringDecryptor.decrypt(""), 
					StringDecryptor.decrypt(""), null, accountId);
		CachedStatement statement = 
				database.getPool().acquireStatement(scanSql, false);
		try {
		  statement.acquire().setInt(1, ValueHelper.toIntChecked(key));
		  resultSet = statement.acquire().executeQuery();
              List<ScheduleEntry> list = 
                      readEvents(resultSet, 
              			null, true);
              if (list.size() > 0) {
            	  result = list.get(0);
              }
			  resultSet.close();
			  statement.release();
		  } catch (Exception e) {
			e.printStackTrace();
		}
		
       return result;
	}

	/**
	 * The method {@code findEventById} serves to find the corresponding event object
	 * for the supplied id.
	 * @param id
	 * @return the event object
	 */
	public ScheduleEntry findEventById(String id) {
        ScheduleEntry result = null;
		ResultSet resultSet = null;
		String scanSql = MessageBuilder.formatRecord(
				new StringBuilder(StringDecryptor.decrypt("")).
					append(accountId).toString(),
				StringDecryptor.decrypt(""), 
				StringDecryptor.decrypt(""), null, accountId);
		CachedStatement statement = 
				database.getPool().acquireStatement(scanSql, false);
		try {
 		  statement.acquire().setString(1, id);
		  resultSet = statement.acquire().executeQuery();
              List<ScheduleEntry> list = 
                      readEvents(resultSet, 
              			null, true);
              if (list.size() > 0) {
            	  result = list.get(0);
              }
			  resultSet.close();
			  statement.release();
		  } catch (Exception e) {
			  logger.error(StringDecryptor.decrypt(""), e);
		  }
		
        return result;
	}
	
	/**
	 * The method {@code clearInstance} removes the cached repository for the path.
	 */
	public static void clearInstance(String path) {
		if (path == null) {
			return;
		}
		instances.remove(path);
	}
	
    private EventRepository2(DatabaseManager store) {
        database = store;
        accountId = store.getResult();
        calendarStore = new PageCache(store);
        calendarSync = new TableColumns(calendarStore);
        eventModel = new ModelStore(store);
    }

	public PageCache getCalendarSync() {
		return calendarStore;
	}

	public TableColumns getColumns() {
		return calendarSync;
	}

    /**
     * The method {@code isExcluded} returns true if the specified event has been excluded
     * from the calendar.
     * @param event target
     * @return boolean true if excluded
     */
    protected boolean isExcluded(ScheduleEntry event) {
        if (exclusions == null) {
            loadExclusions();
        }
        String key = GoogleEventMapping.buildKey(event.getComment(), 
        			event.getStart().getTime());
        if (exclusions.containsKey(key)) {
            return true;
        }
        return false;
    }

	/**
	 * The method {@code createEventRemote} submits a task that creates a new
	 * event node.
	 * @return the key of the new node, or null if the task was not submitted
	 */
	public Node2 createEventRemote(String type, 
			Node2 id,
	                     String frequency,
	                     String location,
	                     String comment,
	                     Date startDate,
	                     Date endDate,
	                     Date deadline,
	                     Date limitDate,
	                     Integer priority,
	                     Integer progress,
	                     String treeKey,
	                     Integer content,
	                     Integer activityState,
	                     String categories,
	                     Integer state,
	                     Date originalDetail) 
	{
		
		Node2 targetKey = null;
		
		try {
          MainFrame window = Launcher.getMainWindow();
          TaskManager tasks = 
                  TaskManager.forWindow(window);
          Integer parsed = new Integer(
          		accountId);
         DocumentOpenTask batch = new 
        		 DocumentOpenTask(parsed, type,  
                                id,
                                location,
                                frequency, 
                                comment, 
                                startDate, 
                     endDate, 
                     deadline,
                     limitDate, 
                     priority,
                     progress,
                     treeKey,
                     content,
                     activityState,
                     categories,
                     state,
             	    originalDetail,
                     database);
                if (tasks.submit(batch)) {
                       targetKey =
                       		batch.initModels();
                }
		} catch (Exception e) {
			logger.error(StringDecryptor.decrypt(""), e);
		}
		
		return targetKey;
	}
	
	/**
	 * The method {@code toEvent} returns a calendar event built from an item
	 * of a calendar node.
	 * @return the event
	 */
	private ScheduleEntry toEvent(Node2 calendarId, 
				Item item) {

     ScheduleEntry event =
             new ScheduleEntry(item.getNode(), 
                     calendarId, 
                     this, null);
     event.setTitle(item.getName());
     event.loadFields();
     try {
             event.setMarked(eventModel.lookupMarker(
                     item.getNode()));
     } catch (Exception e) {
    	 logger.error(StringDecryptor.decrypt(""), e);
     }
  
     return event;
  }
	 
	/**
	 * The method {@code saveEvent} submits a task that persists a single event.
	 */
	public void saveEvent(Node2 id,
	                      String frequency,
					String location,
					String comment,
					Date startDate,
					Date endDate,
					Date deadline,
	    			Date limitDate,
					Integer priority,
					Integer progress,
					String completed,
					Integer markedValue,
					Integer content,
					Integer activityState,
					Date originalDetail,
	    			String categories) 
	{
		try {
          MainFrame window = Launcher.getMainWindow();
          TaskManager tasks = TaskManager.forWindow(window);
          MergeTask batch = 
                  new MergeTask(id,
                                frequency,
                                location,
                                comment,
                     startDate,
                     endDate,
                     deadline,
                     limitDate,
                     priority,
                     progress,
                     completed,
                     markedValue,
                     content,
                     activityState,
            		categories,
                     originalDetail,
                     database);
                tasks.submit(batch);
          } catch (Exception e) {
                 logger.error(StringDecryptor.decrypt(""), e);
          }
	}
}
