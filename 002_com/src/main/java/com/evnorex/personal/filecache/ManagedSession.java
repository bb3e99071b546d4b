/*
 * Server-side handler that validates a ServerConfig, builds a FileCacheManager as its Context, and
 * loads a RequestDispatcher2 by class name to serve invoke calls. Binding, unbinding, renaming,
 * edge loading, lookups and current-name handling delegate straight to the manager, while several
 * query and request hooks return null or do nothing. Every delegating method dereferences manager
 * or handler, so they rely on the constructor having completed. The loaded dispatcher is cast to
 * SessionFileHandler so that it can receive the context path as its URL suffix, which means the
 * configured class has to be of that type.
 */
package com.evnorex.personal.filecache;

import com.jniwrapper.win32.com.ComFunctions;
import com.evnorex.cache3.CacheRequest;
import com.evnorex.cache3.ClassLoader;
import com.evnorex.servlet.AbstractHandler;
import com.evnorex.data.Context;
import com.evnorex.config3.ServerConfig;
import com.evnorex.data.model.RequestDispatcher2;
import com.evnorex.data.model.SearchResult;
import com.evnorex.common.node.Node2;
import com.evnorex.ids.StringValue;
import com.evnorex.model.DataNode;
import com.evnorex.model.EdgeTable;
import com.evnorex.model.Item;
import com.evnorex.model.Link2;
import com.evnorex.personal.filedialog.FileDialogs;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class ManagedSession extends AbstractHandler {

	private ServerConfig config;

	// the real handler
	private RequestDispatcher2 handler;

	private Context manager;

	/**
	 * Static and shared by all instances; the SessionFileHandler constructor sets it to true.
	 */
	public static boolean enabled = false;

	private String instanceName;

	/**
	 * Holds the config path; fetch falls back to it when handlerId is null.
	 */
	private String defaultName;

	static final Logger LOG = LoggerFactory.getLogger(ManagedSession.class);

	/**
	 * On the alternate platform, initializes and immediately uninitializes COM on the calling
	 * thread; on other platforms it only logs.
	 */
	private void initCom() {
		LOG.debug(new StringBuilder(StringDecryptor.decrypt("")).append(FileDialogs.isAlternatePlatform()).toString());
		if (FileDialogs.isAlternatePlatform()) {
			ComFunctions.coInitialize();
			ComFunctions.coUninitialize();
			LOG.debug(StringDecryptor.decrypt(""));
		}
	}
	/**
	 * Rejects a null config, or a null name, path, base path or context path, before the manager
	 * or dispatcher is built.
	 */
	public ManagedSession(ServerConfig cfg) throws Exception {
		LOG.info(StringDecryptor.decrypt(""));

		LOG.info(StringDecryptor.decrypt(""));
		initCom();
		config = cfg;
		if (config == null) {
			throw (new Exception(StringDecryptor.decrypt("")));
		}
		if (config.getName() == null) {
			throw (new Exception(StringDecryptor.decrypt("")));
		}
		if (config.getPath() == null) {
			throw (new Exception(StringDecryptor.decrypt("")));
		}
		if (config.getBasePath() == null) {
			throw (new Exception(StringDecryptor.decrypt("")));
		}
		if (config.getContextPath() == null) {
			throw (new Exception(StringDecryptor.decrypt("")));
		}

		instanceName = config.getRealPath();
		defaultName = config.getPath();
		// The manager is rooted at the config path, its current name starts as the config name,
		// and its read-only state follows isSecure.
		manager = new FileCacheManager(null, config.getPath());

		manager.setCurrentName(new StringValue(config.getName()));
		manager.setReadOnly(config.isSecure());
		// init real handler
		String className = config.getBasePath();
		String resourcesPath = config.getContextPath();
		ClassLoader cl = null;

		cl = new ClassLoader(className);

		// newInstance runs the dispatcher's constructor, which for SessionFileHandler reads its
		// resource bundle and sets enabled.
		handler = (RequestDispatcher2) cl.newInstance();
		((SessionFileHandler) handler).setSuffix(resourcesPath);

		LOG.info(new StringBuilder(StringDecryptor.decrypt("")).append(defaultName).toString());
		LOG.info(StringDecryptor.decrypt(""));
	}

	@Override
	public Context getHandle() throws Exception {
		return manager;
	}

	@Override
	public void handleEvent(Link2 occurrence, Object m) throws Exception {
		manager.unbindBinding(occurrence);
	}

	@Override
	public void flush(Object m) throws Exception {
		manager.reconnect();
	}

	@Override
	public boolean isActive() throws Exception {
		return manager.isReadOnly();
	}

	@Override
	public Link2 process(Node2 parentId, Node2 childId, byte type, Object m) throws Exception {
		return manager.bindNew(parentId, childId, type);
	}

	@Override
	public EdgeTable invoke(Object id, Object m) throws Exception {
		return null;
	}

	@Override
	public void prepare(CacheRequest req, Object m) throws Exception {
	}

	@Override
	public void transfer(Node2 id, Node2 id2, Object m) throws Exception {
		manager.bindName(id, id2);
	}

	public void finishRequest(CacheRequest req, Object m) throws Exception {
	}

	@Override
	public EdgeTable request(Node2 id, int distance, boolean upstream, boolean downstream, boolean inbound, Object m) throws Exception {
		return manager.loadEdges(id, distance, upstream, downstream, inbound);
	}

	@Override
	public void cleanup(Object m) throws Exception {
	}

	@Override
	public Item transform(Item source, Item target, byte bits, Object m) throws Exception {

		return manager.bindWithAttrs(source, target, bits);
	}

	@Override
	public SearchResult invokeWithArgs(Node2 itemId, String pattern, String scope, Object m) throws Exception {
		return null;
	}

	@Override
	public DataNode fetch(String handlerId, Object m) throws Exception {

		// default handlerId if it was null
		if (handlerId == null) {
			handlerId = defaultName;
		}

		// With a null handlerId, this looks up defaultName, which is the config path.
		return manager.lookup(handlerId);
	}

	@Override
	public void process(CacheRequest req, Object m) throws Exception {
	}

	@Override
	public void sendOn(Node2 id, Object context) throws Exception {
		manager.invoke(id);
	}

	@Override
	public SearchResult invoke(Node2 itemId, Object request) throws Exception {
		// Only this invoke goes to the loaded dispatcher, which receives the request object
		// unchanged and casts it itself.
		return handler.invoke(itemId, request);
	}

	@Override
	public void submit(Node2 key) throws Exception {
		manager.setCurrentName(key);
	}

	@Override
	public Node2 currentKey() throws Exception {
		return manager.getCurrentName();
	}

	@Override
	public SearchResult invokeTarget(Node2 rootId, String pattern, Object m) throws Exception {
		return null;
	}

	@Override
	public void handleUpdate(Item item, Object m) throws Exception {
		manager.addEntry(item);
	}

}
