package com.evnorex.bfc.servlet;

import com.evnorex.bfc.remote.client.ClientProxy;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.composite.CompositeParameters;
import com.evnorex.bfc.composite.StoreParameters;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.bfc.util.AdapterSource;
import com.evnorex.bfc.util.adapter.StoreAdapter;
import com.evnorex.bfc.util.adapter.StoreAdapterFactory;
import com.evnorex.bfc.util.pool.PoolManager;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.ThoughtSet;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Category;

/** CachingServlet - keeps an in-memory cache of the brain generations.
	Only brain generations for those thought's that weren't in the cache
	previously are actually allowed to be cached. */
public class CachingServlet extends HttpServlet {
	/**
	 * The encapsulated Thought Set in memory
	 */
	private ThoughtSet brainData = null;
	int generationLimit = 0;
	boolean cachingEnabled = false;
	CacheResetTimer cacheResetTimer = null;
	boolean resetTimerEnabled = false;
	boolean ready = false;
	int resetInterval = 0; 
	/**
	 * The cache of generations being served.
	 */
	private ThoughtCache cache = null;
	private PoolManager poolManager;
	private static int unusedCode = 125;
	/* bits of the M_BYTES relation mask */
	private static byte CHILDREN_FLAG = 0x1;
	private static byte PARENTS_FLAG = 0x2;
	private static byte JUMPS_FLAG = 0x4;
	/**
	 * String switches for Initialization Parameters in the brainapps servlet definition
	 */
	public static final String CACHING_PARAMETER = "CACHING";
	public static final String RESET_HASH_TABLE_TIME_PARAMETER = "RESETHASHTABLETIME";
	public static final String STORE_ADAPTER_PARAMETER = "BRAINSTOREADAPTER";
	/**
	 * Class name of the Brain store adapter implementation
	 */
	public static String storeAdapterClass;
	/**
	 * String switches for Initialization Parameters in the brainapps servlet definition
	 */
	public static final String CONTENT_DOMAIN_PARAMETER = "CONTENT_DOMAIN";
	public static String contentDomain = null;
	/** Logger object for tracing */
	private static Category LOG;
	static Class loggerClass;

	static {
		Class loggingClass = loggerClass;
		if (loggingClass == null) {
			try {
				loggingClass = Class.forName("com.evnorex.bfc.servlet.CachingServlet");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			loggerClass = loggingClass;
		}
		LOG = Category.getInstance(loggingClass);
	}
	
	/** Servlet lifecycle - cleanup before servlet is dropped */
	public void destroy() {
		try {
			if (cacheResetTimer != null) {
				cacheResetTimer.stop();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		super.destroy();
	}
	
	public void init(ServletConfig config) throws ServletException {
		super.init(config);

		try {
			cache = new ThoughtCache();

			resetTimerEnabled = getInitParameter(RESET_HASH_TABLE_TIME_PARAMETER) != null;
			if (resetTimerEnabled) {
				try {
					resetInterval =
						Integer.parseInt(getInitParameter(RESET_HASH_TABLE_TIME_PARAMETER));
				} catch (NumberFormatException exxx) {
					resetInterval = 0;
				}
				cacheResetTimer = new CacheResetTimer(this, resetInterval);
				if (resetInterval != 0) {
					LOG.info("<@BS> Updating cache every "+ resetInterval);
				}
			}
			BrainContext brainContext = BrainContext.getInstance(config);
			CompositeParameters compositeParams = brainContext.getCompositeParameters();
			int containerSize = compositeParams.size();
			if (containerSize == 0) {
				throw new Exception( "<@BS> No Application Store was specified in brainappconfig.xml file " );
			}
			storeAdapterClass = getServletContext().getInitParameter(STORE_ADAPTER_PARAMETER);
			if (storeAdapterClass == null) {
				if (containerSize == 1) {
					Enumeration en = compositeParams.elements();
					while (en.hasMoreElements())
					{
						StoreParameters storeParams = (StoreParameters) en.nextElement();
						storeAdapterClass = storeParams.getStoreAdapterClass();						
					}
					if (storeAdapterClass == null) {
						storeAdapterClass = "com.evnorex.bfc.util.callback.BrainStoreAdapterVirtualRepository";
					}
				} else {
					storeAdapterClass = "com.evnorex.bfc.store.content.composite.BrainStoreAdapterComposite";
				}
			}
			LOG.info("System initializes " + storeAdapterClass + " adapter . ");
			AdapterSource generator = new StoreAdapterFactory(config, storeAdapterClass);
			poolManager = new PoolManager(generator);
			if (poolManager == null) {
				throw new ServletException(
					"<@BS> Pool Manager not initialized in BrainServlet. Are you crazy?");
			}
			getServletContext().setAttribute("POOL_MANAGER", poolManager);
			// get the CACHING init parameter
			int cachingOn = 0;
			try {
				cachingOn =
					Integer.parseInt(getInitParameter(CACHING_PARAMETER));
			} catch (NumberFormatException numExc) {
				LOG.info("<@BS> Did not find CACHING=1 flag, caching will not be enabled by default");
			}
			if (cachingOn != 0) {
				cachingEnabled = true;
			}

			contentDomain = getInitParameter(CONTENT_DOMAIN_PARAMETER);
			if (contentDomain == null) {
				contentDomain = "";
			}
		} catch (IllegalAccessException illExc) {
			illExc.printStackTrace();
			throw new ServletException("Illegal Access in BrainServlet");
		} catch (InstantiationException illExc) {
			illExc.printStackTrace();
			throw new ServletException("Instantiation Exception in BrainServlet");
		} catch (ClassNotFoundException illExc) {
			illExc.printStackTrace();
			throw new ServletException("Class Not Found in BrainServlet");
		}catch(Exception ex){
			ex.printStackTrace();
			throw new ServletException(ex);
		}
	}
	/** Service out a request: reads the action from the client event, runs it
	 	against a pooled store adapter and writes the result event back. */
	public void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		StoreAdapter tempAdapter = null;

		Hashtable evt = null;
		ClientProxy clientProxy = new ClientProxy();
		//the event that will be returned to the client
		Hashtable outEvt = new Hashtable();

		try {
			clientProxy.bind(req, resp);
			tempAdapter = (StoreAdapter) poolManager.acquire();
			evt = (Hashtable) clientProxy.readEvent();

			int ordinal = ((Integer) evt.get("ACTION")).intValue();
			outEvt.put("ACTION", new Integer(ordinal));

			switch (ordinal) {
				case 8193 : // load brain data
					{
						String name = (String) evt.get("NAME");
						//load the Brain Data
						brainData = tempAdapter.loadBrainData(name,req);
						setBrainAttribute("BRAIN_DATA", brainData);
						outEvt.put("BRAINDATA", brainData);
						break;
					}
				case 8194 : // load brain
					{
						tempAdapter.loadBrain(req);
						break;
					}
				case 8195 : // new thought id
					{
						ThoughtId storeId = tempAdapter.newThoughtId();
						outEvt.put("STORE_ID", storeId);
						break;
					}
				case 8199 : // detach thought
					{
						Thought data = (Thought)evt.get("THOUGHT");
						tempAdapter.detachThought(data,req);
						outEvt.put("THOUGHT", data);
						break;
					}
				case 8200 : // save link
					{
						Link link = (Link) evt.get("LINK");
						tempAdapter.saveLink(link,req);
						break;
					}
				case 8201 : // get link with its real type
					{
						Link link = (Link)evt.get("LINK");
						ThoughtId idSource = link.getSourceId();
						ThoughtId idDest = link.getDestinationId();
						byte relType = link.getRelationType(idSource);
						link = tempAdapter.getLink(
							idSource, idDest, relType,req);
						outEvt.put("LINK", link);
						break;
					}
				case 8202 : // delete link
					{
						ThoughtId idActive = (ThoughtId) evt.get("ACTIVE_ID");
						ThoughtId idCurrent = (ThoughtId) evt.get("CURRENT_ID");
						tempAdapter.deleteLink(
							idActive, idCurrent,req);
						break;
					}
				case 8203 : // delete thought
					{
						ThoughtId id = (ThoughtId) evt.get("ID");
						tempAdapter.deleteThought(id, req);
						break;
					}
				case 8204 : // load generations
					{
						ThoughtId activeid = null;
						boolean children = true;
						boolean parents = true;
						boolean jumps = true;
						boolean siblings = false;

						activeid = (ThoughtId) evt.get("ID");
						byte relations = ((Byte) evt.get("M_BYTES")).byteValue();
						children = (relations & CHILDREN_FLAG) != 0;
						parents = (relations & PARENTS_FLAG) != 0;
						jumps = (relations & JUMPS_FLAG) != 0;
						Generation thoughtGenerations = loadGenerations(activeid,children,parents,jumps,req,tempAdapter);
						if ( thoughtGenerations == null)
						{
							outEvt.put("ACTION", new Integer( -5));
							outEvt.put("ERROR_CODE", new Integer(12));
						}
						outEvt.put("GENERATIONS", thoughtGenerations);
						break;
					}
				case 8205 : // read-only mode query
					{
						boolean isReadOnly = tempAdapter.isReadOnly();
						outEvt.put("READONLY_MODE", new Boolean(isReadOnly));
						break;
					}
				case 8215 : // create thought
					{
						Thought source = (Thought)evt.get("SOURCE_THOUGHT");
						Thought newThought = (Thought)evt.get("NEW_THOUGHT");
						byte relType = ((Byte) evt.get("M_BYTES")).byteValue();
						newThought = tempAdapter.createThought(
							source,newThought,relType,req);
						outEvt.put("NEW_THOUGHT", newThought);
						break;
					}
					default :
					{
						LOG.error(
							"<@BS> Returning an error ordinal not recognized... ordinal= "
								+ ordinal);
						outEvt.put("ACTION", new Integer(-5));
						outEvt.put(
							"ERROR_CODE",
							new Integer(13));
						outEvt.put("TEXT",new String( "<@BS> Ordinal ["+ordinal+"] not recognized."));
					}
			}
		} catch (BrainException ex) {
			// return BrainException
			LOG.error("<@BS> " + ex.getMessage());
			outEvt.put("ACTION", new Integer( -5));
			outEvt.put("ERROR_CODE", new Integer(ex.getErrorCode()));
			outEvt.put("TEXT", ex.getMessage());
		} catch (Exception ex) {
			LOG.error("<@BS> " + ex.getMessage());
			ex.printStackTrace();
			outEvt.put("ACTION", new Integer( -5));
			outEvt.put("ERROR_CODE", new Integer(17));
			outEvt.put("TEXT", ex.getMessage());
		} finally {
			poolManager.release(tempAdapter);
			clientProxy.writeEvent(outEvt);
		}

	}
	
	private void setBrainAttribute(String keyword, Object object) {
		getServletConfig().getServletContext().setAttribute(keyword, object);
	}

	/** Add a Thoughts Generation Knowledge to the Cache */
	public void cacheGenerations(
		ThoughtId centralId,
		Generation generations,
		boolean children,
		boolean parents,
		boolean jumps) {
		synchronized (cache) {
			cache.addGenerations(centralId, generations, children, parents, jumps, false);
		}
	}
	/** Try getting generations from cache first.  If not, load them
	    from the store (and cache them if caching is on). Each kind of
	    relation is looked up separately, so only the kinds missing
	    from the cache are loaded from the store.  */
	public Generation loadGenerations(
		ThoughtId centralId,
		boolean children,
		boolean parents,
		boolean jumps,
		HttpServletRequest req,
		StoreAdapter tempAdapter) throws Exception {
		Generation generation = new Generation();
		// always one generation at a time
		int numberOfGenerations = 1;

		// hits the cache hashtable
		if (children) {
			if (!cache.isCached(centralId, (byte) 1)) {
				//Go to the store and get the generations
				Generation tempGen = tempAdapter.getGenerations(
					centralId,
					numberOfGenerations,
					children,
					false,
					false,req);
				generation.addAll(tempGen);
				if (cachingEnabled) {
					cache.addGenerations(centralId, tempGen, children, false, false, false);
				}
			} else {
				generation.addAll(cache.getGenerations(centralId, children, false, false, false));
			}
		}
		//the same above but if parents flag is set
		if (parents) {
			if (!cache.isCached(centralId, (byte) 2)) {
				//Go to the store and get the generations
				Generation tempGen = tempAdapter.getGenerations(
					centralId,
					numberOfGenerations,
					false,
					parents,
					false,req);
				generation.addAll(tempGen);
				if (cachingEnabled) {
					cache.addGenerations(centralId, tempGen, false, parents, false, false);
				}
			} else {
				generation.addAll(cache.getGenerations(centralId, false, parents, false, false));
			}
		}
		//the same above but if jumps flag is set
		if (jumps) {
			if (!cache.isCached(centralId, (byte) 3)) {
				//Go to the store and get the generations
				Generation tempGen = tempAdapter.getGenerations(
					centralId,
					numberOfGenerations,
					false,
					false,
					jumps,req);
				generation.addAll(tempGen);
				if (cachingEnabled) {
					cache.addGenerations(centralId, tempGen, false, false, jumps, false);
				}
			} else {
				generation.addAll(cache.getGenerations(centralId, false, false, jumps, false));
			}
		}
		//the same above but if none or all of the jumps, parents and children flags are set,
		// also get the thought's own generation.
		if (((!jumps) && (!parents) && (!children)) || (jumps && parents && children)) {
			if (!cache.isCached(centralId, (byte) 0)) {
				//Go to the store and get the generations
				Generation tempGen = tempAdapter.getGenerations(
					centralId,
					numberOfGenerations,
					false,
					false,
					false,req);
				generation.addAll(tempGen);
				if (cachingEnabled) {
					cache.addGenerations(centralId, tempGen, false, false, false, false);
				}
			} else {
				generation.addAll(cache.getGenerations(centralId, false, false, false, false));
			}
		}
		return generation;
	}
	/** Hook for a central ID being used; does nothing. */
	public synchronized void onCentralIdUsed(ThoughtId centralId) {
	}
	/** Clears the cache provided that caching is on */
	public synchronized void resetCache() {
		if (cachingEnabled) { //reset cache only if on
			cachingEnabled = false;
			cache.clear();
			cachingEnabled = true;
		}
	}
}
