package com.evnorex.bfc.ui;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.event.ActionTarget;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.d.input.LinkDragTool;
import com.evnorex.bfc.d.input.LinkTool;
import com.evnorex.bfc.d.input.PanTool;
import com.evnorex.bfc.d.input.ZoomTool;
import com.evnorex.bfc.e.worker.BrainLoader;
import com.evnorex.bfc.e.worker.RequestHandler;
import com.evnorex.bfc.e.worker.ThoughtRemover;
import com.evnorex.bfc.net.UrlSource;
import com.evnorex.bfc.g.handlers.DispatcherEventHandler;
import com.evnorex.bfc.g.handlers.RemoteEventHandler;
import com.evnorex.bfc.g.handlers.RemoteSearchHandler;
import com.evnorex.bfc.g.remote.AsyncRequestThread;
import com.evnorex.bfc.g.remote.ContentHandler2;
import com.evnorex.bfc.g.remote.EventStore;
import com.evnorex.bfc.overlay.AppletPrefsLoader;
import com.evnorex.bfc.overlay.BasePanel;
import com.evnorex.bfc.overlay.CameraManager;
import com.evnorex.bfc.overlay.GateRepEventHandler;
import com.evnorex.bfc.overlay.ImageManager;
import com.evnorex.bfc.overlay.MessageHandler;
import com.evnorex.bfc.overlay.NavigationBar;
import com.evnorex.bfc.overlay.PinPanel;
import com.evnorex.bfc.overlay.SelectionPanel;
import com.evnorex.bfc.overlay.ThoughtAlarmOverlay;
import com.evnorex.bfc.overlay.ThoughtNameDialog;
import com.evnorex.bfc.overlay.ThoughtRepView;
import com.evnorex.bfc.view.BrainContext;
import com.evnorex.bfc.view.BrainPanel;
import com.evnorex.bfc.view.ContextListener;
import com.evnorex.bfc.view.ScrollBarManager;
import com.evnorex.bfc.util.Resettable;
import com.evnorex.bfc.util.ThoughtUrlCodec;

import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JApplet;

/**
 * Applet that shows a browsable thought network. Its parts are switched on
 * and off by the applet preferences.
 */
public class BrainApplet extends JApplet implements ViewListener, ActionTarget {

	private static final String SHOW_PINS_KEY = "SHOW_PINS";
	private static final String SHOW_PAST_THOUGHTS_KEY = "SHOW_PAST_THOUGHTS";
	private static final String CACHE_GENERATOR_KEY = "CACHE_GENERATOR";
	private static final String SHOW_CONTENT_KEY = "SHOW_CONTENT";
	private static final String SHOW_POP_UP_MENU_KEY = "SHOW_POP_UP_MENU";
	private static final String SHOW_ERROR_MESSAGE_KEY = "SHOW_ERROR_MESSAGE";
	private static final String TRUE_VALUE = "TRUE";
	private static String urlToThoughtControllerPath = "jsp/UrlToThoughtController.jsp";
	private boolean pinsEnabled = true;
	private boolean pastThoughtsEnabled = true;
	private boolean cacheGeneratorEnabled = true;
	private boolean contentEnabled = true;
	private boolean popUpMenuEnabled = true;
	private boolean errorMessageEnabled = true;
	private Brain thoughtNetwork;
	private ThoughtSet startThought;
	private BrainPanel mainPanel;
	private BrainContext settings;
	private ContentHandler2 contentLoader;
	private ActionTarget eventListener;
	private PinPanel pinManager;
	private ThoughtRepView pastThoughtsPanel;
	private EventStore eventStore = new EventStore();
	private ThoughtUrlCodec resource = null;
	private String startIdFromUrl;
	private String contentType = "content";
	private ThoughtId startId;
	private boolean viewBuilt = false;

	/**
	 * Initialize applet.
	 */
	public void init() {
		// Create main drawing panel that drives the display.
		mainPanel = new BrainPanel();
		// buildView and loadNetwork read all their settings through this context, so it must be
		// set before start().
		settings = mainPanel.getContext();

		// Turn off both visualization layers.
		mainPanel.setPrimaryLayerActive(false);
		mainPanel.setSecondaryLayerActive(false);

		// Add the main panel to the applet.
		add(mainPanel);
	}

	/**
	 * Build the view of the applet from the configured components.
	 */
	private void buildView() {
		// Register the preference keys read by the applet.
		requestPrefKeys();

		// Read applet parameters and preferences.
		new AppletPrefsLoader(this, settings);
		settings.applyStringPrefs();

		settings.loadPreferences();

		// Load applet preferences.
		applyPreferences(settings.getPrefs());

		contentType = settings.getTarget();

		// Create pop up menu handler for clicking on various parts of view.
		if (popUpMenuEnabled) {
			eventListener =	new ClickLogger(this);
			mainPanel.addExternalListener(eventListener);
		}

		ThoughtAlarmOverlay caMgr = new ThoughtAlarmOverlay();
		mainPanel.addLayer((ContextListener) caMgr); 
		mainPanel.addInternalListener(caMgr);
		
		if (settings.getBoolean(1)) {
			CameraManager cam = new CameraManager();
			mainPanel.addLayer((ContextListener) cam);
			mainPanel.addInternalListener(cam);
		}

		ImageManager imageManager = new ImageManager();
		mainPanel.addLayer(imageManager);

		NavigationBar iconManager = new NavigationBar();
		mainPanel.addInternalListener(iconManager);
		mainPanel.addLayer((ContextListener) iconManager);

		if (settings.getBoolean(16)) {
			mainPanel.addInternalListener(new GateRepEventHandler());
		}

		// Add input tools.
		if (settings.getBoolean(4) && !settings.getBoolean(3)) {
			mainPanel.addInternalListener(new ZoomTool());
		}

		if (settings.getBoolean(5)) {
			mainPanel.addInternalListener(new PanTool());
		}

		if (!settings.getBoolean(3)) {
			mainPanel.addInternalListener(new LinkDragTool());
			mainPanel.addInternalListener(new LinkTool());
		}

		// Show past thoughts.
		if (pastThoughtsEnabled) {
			pastThoughtsPanel = new ThoughtRepView();
			mainPanel.addInternalListener(pastThoughtsPanel);
			mainPanel.addLayer((ContextListener) pastThoughtsPanel);
		}

		// Show pinned thoughts.
		if (pinsEnabled) {
			pinManager = new PinPanel();
			mainPanel.addInternalListener(pinManager);
			mainPanel.addLayer((ContextListener) pinManager);
		}

		// Add group action dialog.
		SelectionPanel groupActionDialog = new SelectionPanel(
		    settings, getCodeBase().toString());
		mainPanel.add(groupActionDialog);
		mainPanel.addInternalListener(groupActionDialog);

		// Add scroll bars.
		ScrollBarManager scrollBarManager = new ScrollBarManager(settings,
				mainPanel.getScene());
		mainPanel.addLayer((ContextListener) scrollBarManager);
		mainPanel.addInternalListener(scrollBarManager);

		// Reuses pastThoughtsPanel, which exists only under this same flag, so both conditions
		// must stay identical.
		if (pastThoughtsEnabled) {
			ScrollBarManager ptlScrollBarManager = new ScrollBarManager(
			    settings, 3);
			pastThoughtsPanel.setScrollBarManager(ptlScrollBarManager);
			mainPanel.addLayer((ContextListener) ptlScrollBarManager);
			mainPanel.addInternalListener(ptlScrollBarManager);
		}

		// Create dialog editor.
		if (!settings.getBoolean(3)) {
			ThoughtNameDialog dialogEditor = new ThoughtNameDialog(
			    getCodeBase().toString());
			dialogEditor.setMaxLength(125);
			mainPanel.addInternalListener(dialogEditor);
			mainPanel.add(dialogEditor);
		}

		if (settings.getBoolean(9)) {
			BasePanel ts = new SearchPanel(settings);
			ts.setExpanded(false);
			mainPanel.addInternalListener(ts);
			mainPanel.addLayer((ContextListener) ts);
			mainPanel.add(ts);
		}

		if (errorMessageEnabled) {
			// Show error messages.
			MessageHandler errorDialogManager =	new MessageHandler(
			    this.getCodeBase().toString());
			mainPanel.addInternalListener(errorDialogManager);
		}

		mainPanel.setLayerPosition(5);

		// Listen to events of the main panel.
		mainPanel.addExternalListener(this);

		// Is there a start ID.
		startIdFromUrl = getParameter("START_ID_FROM_URL");

		// Load the thought network.
		loadNetwork(false);

		// Pass thought data model to main panel.
		mainPanel.setBrain(thoughtNetwork);

		mainPanel.reset();

		// Create content loader.
		if (contentEnabled) {
			try {
				contentLoader =	new AsyncRequestThread(
				    new URL(settings.getKnowledge()), contentType,
				    getAppletContext(), mainPanel, eventStore); 
				if (settings.getBoolean(9)) {
					thoughtNetwork.addListener(new DispatcherEventHandler(
					    (AsyncRequestThread) contentLoader));
				}

			} catch (Exception e) {
			  e.printStackTrace();
			}
		}
	}

	/**
	 * Starts the display and builds the view.
	 */
	public void start() {
		if (mainPanel != null) {
			mainPanel.start();
			if (!viewBuilt) {
				viewBuilt = true;
				buildView();
			} else {
				// stop() closed the brain (event 351), so load it again for the built view
				loadNetwork(false);
				mainPanel.setBrain(thoughtNetwork);
				mainPanel.reset();
				if (contentLoader != null && settings.getBoolean(9) && thoughtNetwork != null) {
					thoughtNetwork.addListener(new DispatcherEventHandler(
					    (AsyncRequestThread) contentLoader));
				}
			}
		}
	}

	/**
	 * Stops the display.
	 */
	public void stop() {
		if (mainPanel != null) {
			mainPanel.stop();
		}
	}

	/**
	 * Get local data store.
	 * @return the loaded thought network
	 */
	public Brain getThoughtStore() {
		return thoughtNetwork;
	}

	/**
	 * Load the thought store and add its handlers.
	 */
	protected void loadNetwork(boolean readOnly) {
		try {
			// Create codec for URL to thought lookups.
			resource =
			    new ThoughtUrlCodec(settings.getBaseUrl()
			        + urlToThoughtControllerPath);

			// Bind to scene.
			if (mainPanel instanceof Resettable) {
				((Resettable) mainPanel).setUrlCodec(resource);
			}

			// Attempt to decode location if passed in as a parameter.
			if (startIdFromUrl != null) {
				try {
					startId = ThoughtUrlCodec.parseId(startIdFromUrl);
				} catch (Exception ex) {
				}
			}

			// Bind to scene.
			if (mainPanel instanceof Resettable) {
				((Resettable) mainPanel).setUrlCodec(resource);
			}

			// Load local thought store, i.e. data.
			thoughtNetwork = null;

			String knowledge = settings.getKnowledge();

			// Without a knowledge URL, thoughtNetwork stays null and startThought is not set.
			if (knowledge != null) {
				thoughtNetwork = new Brain(new UrlSource(new URL(knowledge)),
			                   new UrlSource(new URL(knowledge)),
				                 new UrlSource(new URL(knowledge)),
				                 new UrlSource(new URL(knowledge)));
				// Keep track of starting thought for pinned thoughts.
				String startth = settings.getStartThought();
				startThought = thoughtNetwork.loadStartThought(startth);
			}
		} catch (Exception ex) {
			ex.printStackTrace(System.err);
			thoughtNetwork = null;
		} finally {
			if (thoughtNetwork != null) {
				// Go to the start ID passed as parameter.
				applyStartId();

				if (!settings.getBoolean(3)) {
					RequestHandler requestHandler = new RequestHandler(thoughtNetwork);
					thoughtNetwork.addListener(requestHandler);

					ThoughtRemover thoughtRemover = new ThoughtRemover(
					    thoughtNetwork);
					// The remover is reached only as the request handler's delete helper; it is not
					// added to the network itself.
					requestHandler.setHelper(thoughtRemover);
				}

				if (settings.getBoolean(9)) {
					try {
						thoughtNetwork.addListener(new RemoteSearchHandler(new URL(settings.getKnowledge())));
					} catch (Exception ex) {
						ex.printStackTrace(System.err);
					}
				}

				// Each remote handler has its own try, so a bad URL skips only that handler.
				try {
					thoughtNetwork.addListener(new RemoteEventHandler(
					            new URL(settings.getKnowledge())));
				} catch (Exception ex) {
					ex.printStackTrace(System.err);
				}

				// The generator's argument is context int 4 times 500; for example 4 gives 2000.
				if (cacheGeneratorEnabled) {
					// add thought cache generator
					thoughtNetwork.addListener(new BrainLoader(thoughtNetwork,
					        settings.getInt(4) * 500));
				}
			}
		}

	}

	/**
	 * Under Netscape the parent is resized and the applet is made 40 pixels
	 * narrower.
	 */
	public synchronized void setBounds(
	    int x,
	    int y,
	    int width,
	    int height) {
		try {
			String vendor = System.getProperty("java.vendor");
			if (vendor.startsWith("Netscape")) {
				getParent().resize(width, height);
				width -= 40;
			}
			super.setBounds(x, y, width, height);
		} catch (Exception ex) {
		}
	}

	/**
	 * Load the pins of the start thought.
	 * @param event reference to event details
	 */
	public void loadPins(BrainEvent2 event) {
		Vector store_ids = new Vector();
		// get PINS property
		ThoughtProperty prop = startThought.getProperty("PINS");
		if (prop != null) {
			Generation pinGen = (Generation)	prop.getAttribute("PINS").getValue();
			if (pinGen != null) {
				Enumeration pinEnum = pinGen.getThoughts(0);
				{
					while (pinEnum.hasMoreElements()) {
						Thought pin = (Thought) pinEnum.nextElement();
						if (pin != null) {
							thoughtNetwork.getThought(pin.getId());
							CompositeId storeID = (CompositeId) pin.getId();
							String idStore = storeID.getPart("Store").toString();
							if (!idStore.equals("1")) {
								store_ids.addElement(idStore);
							}
							if (pinManager != null) {
								pinManager.addPin(pin.getId());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Loads the content of the thought the event refers to.
	 * @param event reference to event details
	 */
	public void onThoughtAction(BrainEvent2 event) {
		Thought thought = event.getThought();
		try {
			switch (event.getTargetType()) {
				case 264:
					loadThought(thought.getId());
					break;
				case 265:
					loadThought(thought.getId());
					break;
			}
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return;
	}

	public void onMouseEvent(BrainEvent2 event) {
	}

	public void onKeyEvent(BrainEvent2 event) {
	}

	public void onFocusEvent(BrainEvent2 event) {
	}

	public void onSelectionEvent(BrainEvent2 event) {
	}

	public void onHoverEvent(BrainEvent2 event) {
	}

	public void onDragEvent(BrainEvent2 event) {
	}

	public void onResizeEvent(BrainEvent2 event) {
	}

	public void onScrollEvent(BrainEvent2 event) {
	}

	public void onWindowEvent(BrainEvent2 event) {
	}

	public void onPaintEvent(BrainEvent2 event) {
	}

	public void onLayoutEvent(BrainEvent2 event) {
	}

	public void onStateEvent(BrainEvent2 event) {
	}

	public void onUpdateEvent(BrainEvent2 event) {
	}

	public void onRefreshEvent(BrainEvent2 event) {
	}

	public void onTimerEvent(BrainEvent2 event) {
	}

	public void onFocusChanged(BrainEvent2 event) {
	}

	public void onLoadEvent(BrainEvent2 event) {
	}

	public void onCloseEvent(BrainEvent2 event) {}

	/**
	 * Loads content for a thought if content is shown.
	 * @param id ID of the thought
	 * @throws Exception if loading fails
	 */
	public void loadThought(ThoughtId id) throws Exception {
		if (contentLoader != null && contentEnabled) {
			contentLoader.loadThought(id);
		}
	}

	/**
	 * Loads content from a string if content is shown.
	 * @param params string to load as content
	 */
	public void loadContent(String params) {
		if (contentLoader != null && contentEnabled) {
			contentLoader.loadContent(params);
		}
	}

	/**
	 * Validate and launch remote event.
	 * @param hashcodeID key of the stored events
	 * @param index index of event
	 */
	public void activateEvent(String hashcodeID, String index)
			throws IndexOutOfBoundsException, NumberFormatException {
		EventHolder eventsHolder = eventStore.getRemoteEvents(hashcodeID);
		if (eventsHolder == null) {
			return;
		}
		Vector events = eventsHolder.getEvents();
		if (events != null) {
			// Send the event on with the applet as source unless it came from
			// this store.
			BrainEvent2 evt = (BrainEvent2) events.elementAt(Integer.parseInt(index));
			if (!evt.getStoreId().equals(thoughtNetwork.getStoreId())) {
				evt.setSource(this);
				mainPanel.sendMessage(evt);
			}
		}
		return;
	}

	/**
	 * Send a stored event to the main panel.
	 * @param hashcodeID key of the stored events
	 * @param index index of event
	 * @param source true to make the applet the event's source
	 */
	public void markEvent(String hashcodeID, String index, boolean source) {
		EventHolder eventsHolder = eventStore.getMarkedEvents(hashcodeID);
		if (eventsHolder == null) {
			return;
		}
		processEvent(eventsHolder, index, source);
	}

	/**
	 * Process event by sending it to the main panel.
	 * @param eventsHolder event store used to hold collection of events
	 * @param index index of the event to send
	 * @param source true to make the applet the event's source
	 */
	private void processEvent(
	    EventHolder eventsHolder,
	    String index,
	    boolean source) {
		Vector events = eventsHolder.getEvents();
		if (events != null && Integer.parseInt(index) < events.size()) {
			// Send event to scene for further processing.
			BrainEvent2 evt = (BrainEvent2) events.elementAt(Integer.parseInt(index));
			if (source) {
				evt.setSource(this);
			} else {
				evt.setSource((Object) null);
			}
			mainPanel.sendMessage(evt);
		}
		return;
	}

	/**
	 * Validate and process stored remote event.
	 * @param hashcodeID key of the stored events
	 * @param index index of event
	 * @param source true to make the applet the event's source
	 */
	public void handleEvent(String hashcodeID, String index, boolean source) {
		EventHolder eventsHolder = eventStore.getStoredEvents(hashcodeID);
		if (eventsHolder == null) {
			return;
		}
		processEvent(eventsHolder, index, source);
		return;
	}

	public void showMessage(String msg) {
	}

	/**
	 * Send an event to the main panel.
	 * @param event reference to event that should be sent
	 */
	public void showNotice(BrainEvent2 event) {
		if (event != null) {
			mainPanel.sendMessage(event);
		}
		return;
	}

	/**
	 * Process pin actions.
	 * @param ordinal 1 pins the thought, 3 unpins it
	 * @param sender the thought the action applies to
	 */
	public void onAction(short ordinal, Thought sender) {
		if (pinManager == null) {
			return;
		}
		switch (ordinal) {
			case 1:
				pinManager.addPin(sender.getId());
				break;
			case 3:
				pinManager.removePin(sender.getId());
				break;
		}
	}

	/**
	 * Register the preference keys used by the applet.
	 */
	private void requestPrefKeys() {
		settings.addHistoryPath(SHOW_PINS_KEY);  
		settings.addHistoryPath(SHOW_PAST_THOUGHTS_KEY); 
		settings.addHistoryPath(CACHE_GENERATOR_KEY);   
		settings.addHistoryPath(SHOW_CONTENT_KEY);  
		settings.addHistoryPath(SHOW_POP_UP_MENU_KEY);
		settings.addHistoryPath(SHOW_ERROR_MESSAGE_KEY);
	}
	
	/**
	 * Apply preference parameters.
	 */
	private void applyPreferences(Hashtable prefs) {
		// Disable context-sensitive pop up menu.
		if (prefs.get(SHOW_POP_UP_MENU_KEY) != null
		    && !((String) prefs.get(SHOW_POP_UP_MENU_KEY)).equalsIgnoreCase(TRUE_VALUE)) {
			popUpMenuEnabled = false;
		}

		// Disable visual list of past thoughts.
		if (prefs.get(SHOW_PAST_THOUGHTS_KEY) != null
		    && !((String) prefs.get(SHOW_PAST_THOUGHTS_KEY)).equalsIgnoreCase(TRUE_VALUE)) {
			pastThoughtsEnabled = false;
		}

		// Disable display of pins.
		if (prefs.get(SHOW_PINS_KEY) != null
		    && !((String) prefs.get(SHOW_PINS_KEY)).equalsIgnoreCase(TRUE_VALUE)) {
			pinsEnabled = false;
		}

		// Disable content loading.
		if (prefs.get(SHOW_CONTENT_KEY) != null
		    && !((String) prefs.get(SHOW_CONTENT_KEY)).equalsIgnoreCase(TRUE_VALUE)) {
			contentEnabled = false;
		}

		// Disable cache generator.
		if (prefs.get(CACHE_GENERATOR_KEY) != null
		    && !((String) prefs.get(CACHE_GENERATOR_KEY)).equalsIgnoreCase(TRUE_VALUE)) {
			cacheGeneratorEnabled = false;
		}

		// Disable on screen error messages.
		if (prefs.get(SHOW_ERROR_MESSAGE_KEY) != null
		    && !((String) prefs.get(SHOW_ERROR_MESSAGE_KEY)).equalsIgnoreCase(TRUE_VALUE)) {
			errorMessageEnabled = false;
		}
	}
	
	/**
	 * Open remote thought from passed in URL location.
	 * @param url destination of remote thought
	 * @param stringId ID of thought
	 */
	public void openRemoteThought(String url, String stringId) {
		URL destUrl = null;
		URL thisURL = null;

		try {
			// append with servlet name
			destUrl = new URL(url + "/ControllerServlet");
			thisURL = new URL(settings.getKnowledge());
		} catch (Exception ex) {
			ex.printStackTrace();
			return;
		}

		ThoughtId id = null;

		if (thisURL.equals(destUrl)) {
			// same brain
			try {
				id = ThoughtUrlCodec.parseId(stringId);
				resource =
				    new ThoughtUrlCodec(settings.getBaseUrl()
				        + urlToThoughtControllerPath);
				// bind to scene
				if (mainPanel instanceof Resettable) {
					((Resettable) mainPanel).setUrlCodec(resource);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				if (id == null) {
					return;
				}
			}
			thoughtNetwork.setActiveId(id);
		}
	}

	/**
	 * Go to thought specified in start id.
	 */
	private void applyStartId() {
		if (startId != null) {
			thoughtNetwork.setActiveId(startId);
		}
	}

}
