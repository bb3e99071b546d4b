/*
 * Runs a polling loop that watches two queues, one of ids and one of handler-and-id pairs, and
 * reports their state to a RouteLifecycle. Each pass walks both queues, and checkState asks a
 * handler (passed in, or found in the store map under the id's key) for an edge table and turns
 * the outcome into one of four state codes. Pending or active entries are reported once at pending
 * level. Failed ones are reported at active level and dropped, and finished ones are dropped.
 * Stores whose age reaches the timeout are removed. The constructor starts the thread, and passes
 * need both the store map and the lifecycle.
 */
package com.evnorex.config3;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.model.CacheException;
import com.evnorex.model.EdgeTable;
import com.evnorex.ids.MapValue;
import com.evnorex.common.node.Node2;
import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public final class StoreMonitor extends Thread implements StoreManager {

    /**
     * State codes returned by checkState; STATE_PENDING and STATE_ACTIVE are also passed to the
     * lifecycle as levels.
     */
    private static final short STATE_ACTIVE = 1;
    
    private static final  int DEFAULT_INTERVAL_SECONDS = 600;        // 10 minutes sleep time
    private static final short STATE_PENDING = 2;
    
    /**
     * Default timeout, compared in processStores against the ageMinutes of a store entry.
     */
    private static final  int DEFAULT_TIMEOUT_SECONDS = 7200;
    private static final short STATE_DONE = 3;
    
                                            
    /**
     * Queued IDInfo entries, added by addId and removed by processIds or removeIdInfo.
     */
    private Vector pendingIds = null;
    private static final short STATE_FAILED = 4;

    /**
     * Queued StoreInfo entries, added by addStore and removed by processStores.
     */
    private Vector pendingStores = null;

    private Thread monitorThread = null;
    private RouteLifecycle stateHandler = null;
    private Hashtable storeMap = null;
    private int intervalSeconds = DEFAULT_INTERVAL_SECONDS;
        private int timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;
    /**
     * True while runCycle is working through the queues; run starts a pass only when it is false,
     * and the add methods call interrupt only when it is false.
     */
    private volatile boolean paused = false;
             
    private static Logger logger = Logger.getLogger(StoreMonitor.class);

    
    /**
     * A queued id with its key string, computed once through toKey, and whether the lifecycle has
     * been told about it.
     */
    private final class IDInfo {
        	    	        
            MapValue id = null; 
            String idKey = null;
    	    boolean notified = false;
                       
            
            IDInfo(MapValue id, boolean notified ) {
                this.id = id;
                this.idKey = toKey(id).toString();
                this.notified = notified;
            }
	 }
      
            
    /**
     * A queued handler with its id, the key string used for matching and for lifecycle calls, a
     * notified flag, and an age in minutes that ageStores increases.
     */
    private final class StoreInfo {
        
            AbstractHandler store = null;
            MapValue id = null; 
            String key = null;
    	    boolean notified = false;
            double ageMinutes = 0;
            
            StoreInfo(AbstractHandler store, MapValue id,
                      boolean notified, double ageMinutes) {
                this.store = store;
                this.id = id;
                this.key = toKey(id).toString();
                this.notified = notified;
                this.ageMinutes = ageMinutes;
            }
	 }
    
    /**
     * Sets the sleep interval in seconds from the trimmed text; zero, a negative value or text
     * that can't be parsed, null included, falls back to 600.
     */
    private void parseInterval(String p) {
        
        try {
            intervalSeconds = Integer.parseInt(p.trim());
            if (intervalSeconds <= 0) intervalSeconds = DEFAULT_INTERVAL_SECONDS;
        }
        catch(Exception e) {
            e.printStackTrace();
            intervalSeconds = DEFAULT_INTERVAL_SECONDS;
        }
    }
    
    /**
     * Same rule for the timeout, with 7200 as the fallback.
     */
    private void parseTimeout(String p) {
        
        try {
            timeoutSeconds = Integer.parseInt(p.trim());
            if (timeoutSeconds <= 0) timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;
        }
        catch(Exception e) {
            e.printStackTrace();
            timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;
        }
    }
    
    /**
     * Processes stores before ids, with paused raised for the whole pass.
     */
    private void runCycle() {
    	
        paused = true;
        processStores();
        processIds();
        paused = false;
        
    }
    
    /**
     * Linear search comparing ids with equals, rather than by key string as containsStore does.
     */
    private boolean containsId(MapValue oid) {
        boolean ret = false;
        for(Enumeration en = pendingIds.elements(); en.hasMoreElements();) {
            IDInfo ii = (IDInfo) en.nextElement();
            if (ii.id.equals(oid)) {
                ret = true;
                break;
            }
        }
        return ret;    
    }
    
    /**
     * Removes id entries whose key string matches key, ignoring case; called when a store times
     * out, so that its id stops being polled.
     */
    private void removeIdInfo(String key) {
        
        for(int x = 0; x < pendingIds.size(); x++) {
            IDInfo ii = (IDInfo) pendingIds.elementAt(x);
            if (ii != null && ii.idKey.equalsIgnoreCase(key)) {
                pendingIds.removeElementAt(x);
            }
        }
        
    }
    
    /**
     * When an id is given, matches any entry whose key string equals that id's key, ignoring case,
     * whatever handler it holds. When the id is null, matches by handler identity; isStoreMissing
     * uses this second form.
     */
    private boolean containsStore(AbstractHandler h, MapValue oid) {
                
        boolean ret = false;
                
        for(Enumeration en = pendingStores.elements(); en.hasMoreElements();) {
            StoreInfo ii = (StoreInfo) en.nextElement();
            if (oid != null) {
                String k = toKey(oid).toString();
                if (ii.key.equalsIgnoreCase(k)) {
                    ret = true;
                    break;
                }
            }
            else {
                if (ii.store == h) {
                    ret = true;
                    break;
                }
                
            }
        }
        return ret;    
    }
    
    /**
     * One token sets the interval and resets the timeout to its default. Two or more tokens set
     * the interval and then the timeout, and the rest are ignored. A null, empty or token-less
     * string keeps the current values. For example, the tokens 300 and -5 give an interval of 300
     * and, because -5 is not positive, a timeout of 7200.
     */
    @Override
    public void configure(String params) {
        
        if (params != null && params.length() > 0) {
        	StringTokenizer stok = new StringTokenizer(params.trim(), StringDecryptor.decrypt(""));
            int tokens = stok.countTokens();
            
            if (tokens == 1) {
                parseInterval(stok.nextToken());
                timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;
            }
            else if (tokens >= 2) {
                parseInterval(stok.nextToken());
                parseTimeout(stok.nextToken());
            }
            else {
                logger.info((Object) StringDecryptor.decrypt(""));
            }
        }
        else {
            logger.info((Object) StringDecryptor.decrypt(""));
        }
        logger.info((Object) (StringDecryptor.decrypt("") + intervalSeconds));
        logger.info((Object) (StringDecryptor.decrypt("") + timeoutSeconds));
    }
    
    /**
     * Converts milliseconds to minutes and adds them to each queued store's age; the default pass
     * of 600000 ms adds 10.0.
     */
    private void ageStores(double msIncrement) {
        
        double minutes = (msIncrement/((double) 60*1000));
        
        for(Enumeration en = pendingStores.elements(); en.hasMoreElements();) {
            StoreInfo ii = (StoreInfo) en.nextElement();
            ii.ageMinutes += minutes;
            logger.info((Object) (StringDecryptor.decrypt("") + ii.key
                    + StringDecryptor.decrypt("") + ii.ageMinutes + StringDecryptor.decrypt("")));
        }
    }
    
    @Override
    public void setLifecycle(RouteLifecycle handler) {
        stateHandler = handler;
        
    }
    
    /**
     * Without a handler argument, looks one up in the store map by the id's key, and returns
     * STATE_ACTIVE if none is found. For a CacheException, code 5 gives active, 8 or 9 give done,
     * and any other code gives pending. Other exceptions and a null table give pending; a complete
     * table gives done, and an incomplete one gives failed.
     */
    private short checkState(MapValue oid, AbstractHandler store) {
        
        short ret = STATE_PENDING;
        EdgeTable edgeTable = null;
        
        if (store == null) {
            store = findStore(oid);
        }
        
        if (store != null) {
            
            try {
               edgeTable = store.request(oid,1, false, false, false, null);
            }
            catch(CacheException e) {
                switch(e.getCode())  {
                    case 5:
                        return STATE_ACTIVE;
                    case 8:
                    case 9:
                        return STATE_DONE;
                    default:
                        return STATE_PENDING;
                } 
            }
            catch(Exception e) {
                edgeTable = null;
            }
            if (edgeTable == null) {
                ret = STATE_PENDING;
            }
            else if (edgeTable.isComplete()) {
                ret = STATE_DONE;
            }
            else {
                ret = STATE_FAILED;
            }
        }
        else {
            ret = STATE_ACTIVE;
        }
        return ret;
    }
    
    /**
     * An exception for one entry is printed and the loop moves on to the next index.
     */
    private void processStores() {
    short state = 0;
        
        for(int x = 0; x < pendingStores.size(); x++) {
 	    try {
                StoreInfo ii = (StoreInfo) pendingStores.elementAt(x);
                if (ii != null) {
                    state = checkState(ii.id, ii.store);
                    switch(state) {
                    	
                        case STATE_PENDING:
                        case STATE_ACTIVE:
                            // if this is the first time having this store
                            // notify the handler
                            if (!ii.notified) {
                                logger.info((Object) (StringDecryptor.decrypt("")
                                    + ii.key + StringDecryptor.decrypt("")));
                                stateHandler.setLevelFor(ii.key, STATE_PENDING);
                                ii.notified = true;
                            }
                            else if (ii.ageMinutes >= timeoutSeconds) {
                                logger.info((Object) (StringDecryptor.decrypt("") + ii.key
                                    + StringDecryptor.decrypt("")));
                                logger.info((Object) (StringDecryptor.decrypt("") + ii.key
                                    + StringDecryptor.decrypt("")));
                                // A store that was already reported and whose age has reached the
                                // timeout is removed from the lifecycle by key and taken out of
                                // both queues.
                                stateHandler.removeRouteByName(ii.key);
                                pendingStores.removeElementAt(x);
                                removeIdInfo(ii.key);
                            }
                            else {
                                logger.info((Object) (StringDecryptor.decrypt("") + ii.key
                                    + StringDecryptor.decrypt("") + intervalSeconds
                                    + StringDecryptor.decrypt("")));
                            }                            
                            break;
                        
                        // A failed check is reported at active level, and the entry is dropped
                        // without removing its route.
                        case STATE_FAILED:
                            logger.info((Object) (StringDecryptor.decrypt("")
                                + ii.key + StringDecryptor.decrypt("")));
                            stateHandler.setLevelFor(ii.key, STATE_ACTIVE);
                            pendingStores.removeElementAt(x);
                            break;
                        // A finished store leaves the queue with no lifecycle call.
                        case STATE_DONE:
                        	pendingStores.removeElementAt(x);
                            break;
                            
                        default:
                        	
                        	
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Like processStores, but the handler is always found through the store map, and entries have
     * no age or timeout; here an id leaves the queue only when it is done or failed.
     */
    private void processIds() {
        
        short state = 0;
        for(int x = 0; x < pendingIds.size(); x++) {
            try {
                IDInfo ii = (IDInfo) pendingIds.elementAt(x);
                if (ii != null) {
                    state = checkState(ii.id, null);
                    switch(state) {
                        case STATE_PENDING:
                        case STATE_ACTIVE:
                            // if this is the first time having this id
                            // notify the handler
                            if (!ii.notified) {
                                logger.info((Object) (StringDecryptor.decrypt("")
                                    + ii.id + StringDecryptor.decrypt("")));
                                stateHandler.setLevel(ii.id, STATE_PENDING);
                                ii.notified = true;
                            }
                            else {
                                logger.info((Object) (StringDecryptor.decrypt("") + ii.id
                                    + StringDecryptor.decrypt("") + intervalSeconds
                                    + StringDecryptor.decrypt("")));
                            }
                            break;
                        // Besides leaving the queue, a finished id has its route removed from the
                        // lifecycle.
                        case STATE_DONE:
                            logger.info((Object) (StringDecryptor.decrypt("") + ii.id
                                + StringDecryptor.decrypt("")));
                            stateHandler.removeRoute(ii.id);
                            pendingIds.removeElementAt(x);
                            break;
                        case STATE_FAILED:
                            logger.info((Object) (StringDecryptor.decrypt("") + ii.id
                                + StringDecryptor.decrypt("")));
                            stateHandler.setLevel(ii.id, STATE_ACTIVE);
                            pendingIds.removeElementAt(x);
                            break;
                    }
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Loops forever: runs a pass unless one is in progress, sleeps for the interval, then ages the
     * stores by that interval. Any exception, an interrupt during sleep included, resets paused
     * and skips the ageing for that round, so age counts only sleeps that ran to the end.
     */
    @Override
    public void run() {
        
        while(true) {
            try {
                // only if not already in this loop
                if (!paused) {
                    runCycle();
                }
                sleep(intervalSeconds * 1000);
                ageStores(intervalSeconds * 1000);
            }
            catch(Exception e) {
                paused = false;
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Takes from the id map the entry that serves as its store key; its toString is the form used
     * in the store map and in the info records.
     */
    private Node2 toKey(MapValue oid) {
        
        return oid.get(StringDecryptor.decrypt("")); 
    }
    
    /**
     * Looks the handler up by the key's string form; Hashtable.get yields null when none is
     * registered.
     */
    private synchronized AbstractHandler lookupStore(Node2 key) {
        
        return (AbstractHandler) storeMap.get(key.toString()); 
    }
    
    /**
     * Keeps a shallow copy, so later additions to the caller's table are not seen here.
     */
    @Override
    public void setStoreMap(Hashtable p1) {
        
        storeMap = (Hashtable) p1.clone();
    }
    
    /**
     * Both queues are created before the polling thread starts, because run reads them on its
     * first pass.
     */
    public StoreMonitor() {
        
        pendingIds = new Vector();
        pendingStores = new Vector();
                                
        monitorThread = new Thread(this);
        monitorThread.start();
    }
    /**
     * Queues each id once; adding an equal id again is only logged.
     */
    @Override
    public void addId(MapValue oid) {
        
        synchronized(this) {    
            if (!containsId(oid)) {
                logger.info((Object) (StringDecryptor.decrypt("") + oid.toString()
                    + StringDecryptor.decrypt("")));
                pendingIds.addElement(new IDInfo(oid, false));
                
                if (!paused) {
                    interrupt();
                }
            }
            else {
                logger.info((Object) (StringDecryptor.decrypt("") + oid.toString()
                    + StringDecryptor.decrypt("")));
            }
        }
    }

    @Override
    public boolean isIdMissing(MapValue oid) {
        
        return (!containsId(oid));
    }
    /**
     * Queues the handler under its id unless an entry with the same key string is already queued.
     * A null id queues nothing. Exceptions, such as one from the handler's currentKey, are printed
     * and not passed on.
     */
    @Override
    public void addStore(AbstractHandler store, MapValue oid) {
    
        synchronized(this) {    
            try {
                if (!containsStore(store, oid)) {
                    if (oid != null) {
                        logger.info((Object) (StringDecryptor.decrypt("") + store.currentKey().toString()
                            + StringDecryptor.decrypt("")));
                        pendingStores.addElement(new StoreInfo(store, oid, false, 0));
                        // wake up if sleeping
                        if (!paused) {
                            interrupt();
                        }
                        
                    }
                }
                else {
                    logger.info((Object) (StringDecryptor.decrypt("") + store.currentKey().toString()
                        + StringDecryptor.decrypt("")));
                }
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    @Override
    public boolean isStoreMissing(AbstractHandler store) {
        
        return (!containsStore(store, null));
    }

    /**
     * Used by checkState when no handler was supplied.
     */
    private AbstractHandler findStore(MapValue oid) {
    
        Node2 skey = toKey(oid);
        return lookupStore(skey);
    }
}
