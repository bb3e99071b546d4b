/*
 * Gives servlet-side code one shared entry point to the web application's state: the pool manager,
 * brain data and composite store parameters are read from servlet context attributes through the
 * stored ServletConfig. Per-store objects such as parsers, connection factories, login handles and
 * repositories are found by looking up the store's StoreParameters by id, and the default variants
 * all pass the id "1". Pooled adapters are borrowed and returned through the PoolManager
 * attribute.
 */
package com.evnorex.bfc.servlet.config;

import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.composite.CompositeParameters;
import com.evnorex.bfc.composite.StoreParameters;
import com.evnorex.bfc.store.ThoughtStore;
import com.evnorex.bfc.storage.access.LoginAuthenticatorFactory;
import com.evnorex.bfc.storage.access.StoreHandle;
import com.evnorex.bfc.storage.access.StoreRepository;
import com.evnorex.bfc.storage.access.StoreRepositoryFactory;
import com.evnorex.bfc.g.handlers.StoreMetadata;
import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.g.query.QueryResult;
import com.evnorex.bfc.store.query.mapping.BrainStoreParser;
import com.evnorex.bfc.util.pool.PoolManager;
import com.evnorex.bfc.util.adapter.StoreAdapter;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

import org.apache.log4j.Category;

public class BrainContext {

	private static Category LOG;
	public static final String CONNECTION_POOL_PARAMETER = "Central.ConnectionPool";
	public static final String CONFIGURATION_PARSER_PARAMETER = "Central.ConfigurationParser";
	public static final String POOL_MANAGER_KEY = "POOL_MANAGER";
	public static final String BRAIN_DATA_KEY = "BRAIN_DATA";
	public static final String APPLICATION_PARAMETER_CONTAINER_KEY = "APPLICATION_PARAMETER_CONTAINER";
	private ServletConfig config;
	/**
	 * The single shared context; created by the first getInstance call that passes a non-null
	 * config and kept from then on.
	 */
	private static BrainContext instance;

	static Class loggerClass;

	static {
		// The first time through, loggerClass is null, so the class is resolved by name; if that
		// fails, the checked exception is rethrown as NoClassDefFoundError.
		Class loggingClass = loggerClass;
		if (loggingClass == null) {
			try {
				loggingClass = Class.forName("com.evnorex.bfc.servlet.config.BrainContext");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			loggerClass = loggingClass;
		}
		LOG = Category.getInstance(loggingClass);
	}

	protected BrainContext(ServletConfig config) {
		this.config = config;
	}

	/**
	 * Later configs are ignored once the instance exists, and a null config before then yields
	 * null, so callers get null until some servlet calls this with its config.
	 */
	public static BrainContext getInstance(ServletConfig config) {
		if (instance == null && config != null) {
			instance = new BrainContext(config);
		}
		return instance;
	}

	public BrainStoreParser getDefaultStoreParser() {
		return getStoreParser("1");
	}

	public StoreMetadata getDefaultStoreMetadata() {
		return getStoreMetadata("1");
	}

	public QueryResult getDefaultStoreSettings() {
		return getStoreSettings("1");
	}

	/**
	 * CachingServlet.init stores its PoolManager under this same "POOL_MANAGER" key, so this
	 * returns null until that init has run.
	 */
	public PoolManager getPoolManager() {
		return (PoolManager) getAttribute(POOL_MANAGER_KEY);
	}

	public StoreAdapter getPooledAdapter() throws Exception {
		PoolManager pool = getPoolManager();
		return (StoreAdapter) pool.acquire();
	}

	public void releaseAdapter(StoreAdapter adapter) {
		PoolManager pool = getPoolManager();
		pool.release(adapter);
	}

	/**
	 * The adapter is released in finally, so it goes back to the pool even when getThoughtStore
	 * throws; the returned store stays in use after the release.
	 */
	public ThoughtStore getBrainStore() throws Exception {
		StoreAdapter adapter = getPooledAdapter();
		try {
			return adapter.getThoughtStore();
		} finally {
			releaseAdapter(adapter);
		}
	}

	/**
	 * Holds whatever the "load brain data" action of CachingServlet last stored; null before that
	 * action has run.
	 */
	public ThoughtSet getBrainData() {
		return (ThoughtSet) getAttribute(BRAIN_DATA_KEY);
	}

	public ConnectionFactory getDefaultStoreInfo() {
		return getStoreInfo("1");
	}

	public StoreHandle getDefaultStore() throws Exception {
		return getStore("1");
	}

	/**
	 * Returns null, not an exception, when no parameters exist for the id or they carry no login
	 * authenticator factory; otherwise a new handle comes from factory.create().
	 */
	public StoreHandle getStore(String storeID) throws Exception {
		LOG.debug("storeID=" + storeID);
		StoreParameters store_param = getStoreParameter(storeID);
		LOG.debug("store_param=" + store_param);
		if (store_param == null)
			return null;
		LoginAuthenticatorFactory factory = store_param.getLoginAuthenticatorFactory();
		LOG.debug("factory=" + factory);
		if (factory == null) {
			return null;
		}
		return factory.create();
	}

	public StoreRepository getDefaultStoreAdapter() throws Exception {
		return getStoreAdapter("1");
	}

	public StoreRepository getStoreAdapter(String storeID) throws Exception {
		StoreParameters store_param = getStoreParameter(storeID);
		StoreRepositoryFactory factory = store_param.getStoreRepositoryFactory();
		if (factory == null)
			return null;
		return factory.create();
	}

	public CompositeParameters getCompositeParameters() {
		return (CompositeParameters) getAttribute(APPLICATION_PARAMETER_CONTAINER_KEY);
	}

	public StoreParameters getStoreParameter(String storeId) {
		CompositeParameters compositeParameters = getCompositeParameters();
		return compositeParameters.getStoreParameters(storeId);
	}

	public ConnectionFactory getStoreInfo(String storeId) {
		StoreParameters store_param = getStoreParameter(storeId);
		if (store_param == null)
			return null;
		return store_param.getConnectionFactory();
	}

	public ServletContext getServletContext() {
		return config.getServletContext();
	}

	public BrainStoreParser getStoreParser(String storeId) {
		StoreParameters store_param = getStoreParameter(storeId);
		return store_param.getParser();
	}

	/**
	 * A missing parser gives null rather than an exception; getStoreMetadata follows the same
	 * rule.
	 */
	public QueryResult getStoreSettings(String storeId) {
		BrainStoreParser parser = getStoreParser(storeId);
		if (parser != null)
			return parser.getSettings();
		else
			return null;
	}

	public StoreMetadata getStoreMetadata(String storeId) {
		BrainStoreParser parser = getStoreParser(storeId);
		if (parser != null)
			return parser.getMetadata();
		else
			return null;
	}

	/**
	 * Every attribute lookup goes to the shared ServletContext, so values set by any servlet in
	 * the application are visible here.
	 */
	protected Object getAttribute(String keyword) {
		return config.getServletContext().getAttribute(keyword);
	}

}
