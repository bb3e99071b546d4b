/*
 * Presents a FileStore of the local file system through the StoreAdapter interface. The
 * constructor checks the StoreParameters, opens a FileStore rooted at the starting thought,
 * applies the store id and read-only flag, and builds the configured content provider by
 * reflection. Graph reads, edits and saves are passed straight to the FileStore. Content requests
 * go to the content provider, which fills the HTTP session.
 */
package com.evnorex.personal.model.file;

import com.jniwrapper.win32.com.ComFunctions;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.store.ThoughtStore;
import com.evnorex.bfc.composite.StoreParameters;
import com.evnorex.bfc.g.remote.ContentContainer;
import com.evnorex.bfc.g.remote.ContentProvider;
import com.evnorex.bfc.util.ReflectiveInstantiator;
import com.evnorex.bfc.util.ResultCollection;
import com.evnorex.bfc.util.adapter.StoreAdapter;
import com.evnorex.personal.os.OperatingSystem;

/**
 * Runs the FileConnector brain against the local drive, starting at the
 * configured folder.
 */
public class FileConnector extends StoreAdapter {

	private FileStore brainStore;
	private StoreParameters storeParameters;
	private ContentProvider contentAdapter;

	private String brainId;
	private String startingThought;

	/**
	 * Static, so it is shared by every instance. Nothing sets it: the flag that ContentAdapter sets
	 * and FileStore reads is FileStore.initialized.
	 */
	public static boolean initialized = false;

	/**
	 * The checks run in the order written, so only the first missing parameter is reported. The
	 * banner line is printed before any check, so a failed start still shows it.
	 */
	public FileConnector(StoreParameters storeParameters) throws Exception {
		System.out
				.println("========================================================");
		System.out.println("= Initializing File Connector");
		
		initComIfWindows();
		
		this.storeParameters = storeParameters;
		if (this.storeParameters == null) {
			throw new Exception(
					"Unable to read configuration for FileConnector.");
		}
		if (this.storeParameters.getBrainStoreId() == null) {
			throw new Exception("BrainStore id not specified for FileConnector.");
		}

		if (this.storeParameters.getStartingThoughtId() == null) {
			throw new Exception("Starting thought id not specified for FileConnector.");
		}

		if (this.storeParameters.getContentAdapterClass() == null) {
			throw new Exception("Application Content Adapter not specified for FileConnector.");
		}
		if (this.storeParameters.getContentServletUrl() == null) {
			throw new Exception("Content servlet URL not specified for FileConnector.");
		}

		brainId = this.storeParameters.getBrainId();
		startingThought = this.storeParameters.getStartingThoughtId();

		// The store is rooted at the starting thought id, and checkStoreId is then given the
		// configured store id.
		brainStore = new FileStore(null, this.storeParameters.getStartingThoughtId());
		brainStore.checkStoreId(new StringId(this.storeParameters
				.getBrainStoreId()));
		brainStore.setReadOnly(this.storeParameters.isReadOnly());

		String applicationAdapter = this.storeParameters.getContentAdapterClass();
		String contentServletUrl = this.storeParameters.getContentServletUrl();

		// The adapter class is built with its no-argument constructor. Because the result is then
		// cast to ContentAdapter, the configured class must be ContentAdapter or a subclass of it.
		ReflectiveInstantiator adapterApplication = new ReflectiveInstantiator(applicationAdapter);

		this.contentAdapter = (ContentProvider) adapterApplication.createDefaultInstance();
		((ContentAdapter) contentAdapter).setContentUrl(contentServletUrl);

		System.out.println("= Starting thought/root directory: "
				+ startingThought);
		System.out
				.println("========================================================");
	}

	/**
	 * Calls coInitialize and then coUninitialize at once, which only shows that COM can start on
	 * this thread. It leaves nothing initialized for later calls.
	 */
	private void initComIfWindows() {
		System.out.println("= isWindows()=" + OperatingSystem.isWindows());
		if (OperatingSystem.isWindows()) {
			ComFunctions.coInitialize();
			ComFunctions.coUninitialize();
			System.out.println("= COM successfully tested");
		}
	}

	/**
	 * A null id falls back to the starting thought from the parameters, so callers can ask for the
	 * root without knowing its id.
	 */
	public ThoughtSet getThought(String thoughtId, Object request)
			throws Exception {
		if (thoughtId == null ) {
			thoughtId = startingThought;
		}

		return brainStore.loadSet(thoughtId);
	}

	public Generation getGenerations(ThoughtId thoughtId,
			int numberOfGenerations, boolean includeChildren,
			boolean includeParents, boolean includeJumps, Object request)
			throws Exception {
		return brainStore.loadThoughtGraph(thoughtId, numberOfGenerations,
				includeChildren, includeParents, includeJumps);
	}

	/**
	 * Only this overload reaches the content adapter; the session attributes it sets are what the
	 * content page reads.
	 */
	public ContentContainer getContent(ThoughtId thoughtId, Object request)
			throws Exception {
		return contentAdapter.getContent(thoughtId, request);
	}

	/**
	 * Saving closes the FileStore, so it has to come after any other store call in the same
	 * request.
	 */
	public void save(Object request) throws Exception {
		brainStore.close();
	}

	public ThoughtStore getBrainStore() throws Exception {
		return brainStore;
	}

	/**
	 * Uses the same checkStoreId call that the constructor makes with the configured store id.
	 */
	public void setRootId(ThoughtId id) throws Exception {
		brainStore.checkStoreId(id);
	}

	public ThoughtId getRootId() throws Exception {
		return brainStore.getStoreId();
	}
	
	public boolean isDirty() throws Exception {
		return brainStore.getReadOnly();
	}

	public Thought addThought(Thought parent, Thought newThought, byte linkType,
			Object request) throws Exception {
		return brainStore.createThought(parent, newThought, linkType);
	}

	public void removeThought(Thought thought, Object request) throws Exception {
		brainStore.deleteThought(thought.getId());
	}

	public Link addLink(ThoughtId thoughtId, ThoughtId thoughtId2, byte linkType,
			Object request) throws Exception {
		return brainStore.createLink(thoughtId, thoughtId2, linkType);
	}

	public void removeLink(Link link, Object request) throws Exception {
		brainStore.deleteLink(link.getThoughtIdA(), link.getThoughtIdB());
	}

	public void moveTo(ThoughtId from, ThoughtId to, Object request)
			throws Exception {
		brainStore.deleteLink(from, to);
	}

	public void deleteThoughtById(ThoughtId id, Object request) throws Exception {
		brainStore.deleteThought(id);
	}

	public ContentContainer getContent(ThoughtId id, String field,
			String typeOfSearch, Object request) throws Exception {
		return null;
	}

	public ContentContainer getContent(ThoughtId id, String fileContent, Object request)
			throws Exception {
		return null;
	}
	
	public Generation getThoughtsByQuery(Object query, Object request)
			throws Exception {
		return null;
	}

	public void addListener(ResultCollection bc, Object request) throws Exception {

	}

	public void removeListener(ResultCollection bc, Object request)
			throws Exception {

	}

	public void notifyListeners(ResultCollection bc, Object request)
			throws Exception {

	}

	public void refresh(Object request) throws Exception {

	}
	
	
}
