package com.evnorex.bfc.content.composite;

import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.store.ThoughtStore;
import com.evnorex.bfc.g.remote.ContentContainer;
import com.evnorex.bfc.composite.HeterogeneousStore;
import com.evnorex.bfc.composite.StoreValidator;
import com.evnorex.bfc.composite.StoreParameters;
import com.evnorex.bfc.composite.CompositeParameters;
import com.evnorex.bfc.composite.BrainStoreComposite;
import com.evnorex.bfc.document.ThoughtDocument;
import com.evnorex.bfc.util.LinkSelection;
import com.evnorex.bfc.util.ReflectiveInstantiator;
import com.evnorex.bfc.util.DefaultLinkSelection;
import com.evnorex.bfc.util.LinkSelectionEnumeration;
import com.evnorex.bfc.util.adapter.StoreAdapter;
import com.evnorex.bfc.util.adapter.StoreAdapterFactory;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.searchengine.SearchEngine;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;

/**
 * This class is the store adapter for the Composites. It serves as 
 * a hook-in point between the Brain servlet and the actual stores that are used 
 * (based off the servlet configuration). 
 */
public class BrainStoreAdapterComposite extends StoreAdapter {

	/**
	 * This key is used to look for the ID of the Brain Store, the id 
	 * assigned to the composite.
	 */
	public static final String BRAINSTORE_ID_KEY = "BRAINSTORE_ID";

	/**
	 * For every Store that is mapped in by the composite, we want to be able to 
	 * pull the initial thoughts in and assign them to the composite's
	 * initial PINS. It's based off the initial thought assigned to 
	 * every store.
	 */
	private Generation initialGenerations = new Generation();

	/**
	 * This composite store is the main to where all the calls are being passed to.
	 */
	private BrainStoreComposite composite;

	/**
	 * Constructor 
	 */
	public BrainStoreAdapterComposite(ServletConfig cfg) throws ClassNotFoundException, 
	InstantiationException, IllegalAccessException, IOException, Exception {
		
		//load the context information for this configuration
		BrainContext.getInstance(cfg);

		// Every parameter is optional here; a missing one comes back as null and the code below
		// treats it as not configured.
		String	bsHeterogeneousClass	= cfg.getInitParameter("BRAIN_STORE_HETEROGENEOUS_CLASS") ;
		String	bsHeterogeneousFilePath	= cfg.getInitParameter("BRAIN_STORE_HETEROGENEOUS_CONFIG_FILE") ;
		String	bsHeterogeneousID		= cfg.getInitParameter("BRAIN_STORE_HETEROGENEOUS_ID") ;
		String	compositeValidatorClass	= cfg.getInitParameter("COMPOSITE_VALIDATOR_CLASS") ;
		String	compositeValidatorParam	= cfg.getInitParameter("COMPOSITE_VALIDATOR_PARAMETER") ;
		String	brainStoreCompositeID	= cfg.getInitParameter(BRAINSTORE_ID_KEY);

		//Get the other stores for the heterogeneous store and the ability to validate any composite nodes in the case of composite stores
		ReflectiveInstantiator heterogeneosCreator = null;
		ReflectiveInstantiator validatorCreator = null;

		StoreValidator 	compositeValidator	= null;
		HeterogeneousStore			heterogeneousStore	= null;

		//ONLY if this class has been defined in the configuration and 
		//it's not zero length
		if (bsHeterogeneousClass != null &&	bsHeterogeneousClass.length() >= 1) {
			heterogeneosCreator = new ReflectiveInstantiator(bsHeterogeneousClass);
			heterogeneousStore = (HeterogeneousStore) heterogeneosCreator.createDefaultInstance();
			heterogeneousStore.loadXml(bsHeterogeneousFilePath);
			heterogeneousStore.setStoreId(new StringId(bsHeterogeneousID));
			// The store is fully configured (config file and key) before init, so init can rely on
			// both.
			heterogeneousStore.init(cfg);
		} else { 
			log.info("<@BSAC> No BrainStoreHeterogeneous class was defined.");
		}

		//ONLY if this class has been defined in the configuration and 
		//it's not zero length
		if (compositeValidatorClass != null && compositeValidatorClass.length() >= 1) {
			validatorCreator = new ReflectiveInstantiator(compositeValidatorClass);
			compositeValidator = (StoreValidator) validatorCreator.createDefaultInstance();
			compositeValidator.setParameter(compositeValidatorParam);
		} else {
			log.info("<@BSAC> No CompositeValidator class was defined.");
		}

		//now get the composite store ready. It also needs to know about all the stores
		composite = new BrainStoreComposite(cfg);
		// Either of these may be null when its class parameter was left out.
		composite.setHeterogeneousStore(heterogeneousStore);
		composite.setValidator(compositeValidator);
		// This delegates to the composite, so it has to follow the composite's construction.
		setCompositeId(new StringId(brainStoreCompositeID));

		//init all the underlying stores, make their appropriate connections 
		//and get all the PINS of those stores too. 
		//Add them to the composite as you come across them.
		initStores(cfg);
	}

	/**
	 * Simple passthrough to the underlying composite class so that it can do it for the store adapter.
	 */
	public synchronized Generation query(Object data, Object request) throws Exception {
		return composite.searchDefaultStore(data, request);
	}

	/**
	 * This variable is used to keep track of any exceptions that might 
	 * have occurred when a store has not returned information. It 
	 * holds messages for developers. 
	 */
	private String debugErrors = ""; 

	/**
	 * This variable is used to keep track of any exceptions that might 
	 * have occurred when a store has not returned information. It 
	 * holds messages for users. 
	 */
	private String userErrors = "";

	//instantiate the logging; better error statements
	static Class loggerClass;
	static {
		// loggerClass is still null on first class initialization, so this always resolves the
		// class by name. A failure aborts class loading.
		Class c = loggerClass;
		if (c == null) {
			try {
				c = Class.forName("com.evnorex.bfc.store.content.composite.BrainStoreAdapterComposite");
			} catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError(e.getMessage());
			}
			loggerClass = c;
		}
		log = Category.getInstance(c);
	}
	/**
	 * Declared after the static block without an initializer on purpose. An initializer here would
	 * run after the block and overwrite log.
	 */
	private static Category log;

	/**
	 * This method goes through all the stores in the configuration and instantiates 
	 * them and adds them to the composite, and then obtains the PINS for every one
	 * of the individual stores.
	 * 
	 * @param cfg ServletConfig for this instance of the Composite.
	 */
	private void initStores(ServletConfig cfg) throws MalformedURLException,
	IOException, ClassNotFoundException, Exception {

		Thought t = null;

		//Our composite store context information.
		BrainContext brainContextInformation = BrainContext.getInstance(cfg);

		//The information about the store
		CompositeParameters storeConfiguration = brainContextInformation.getCompositeParameters();
		Enumeration storeParameterEnum = storeConfiguration.elements();

		//Go through the storeConfiguration and get all the store parameters
		while (storeParameterEnum.hasMoreElements()) {
			StoreParameters storeParameters = (StoreParameters) storeParameterEnum.nextElement();

			//The id of the initial thought in the store.
			String initialThought = storeParameters.getInitialThought();

			//The id of the store for add to the composite
			String storeId = storeParameters.getStoreId();

			//The name of the store for identification
			String storeName = storeParameters.getStoreName();

			// The try wraps each store separately, so one unreachable store is recorded and the
			// loop goes on to the next.
			try {
				//Now that we have the information for the store we can instantiate a store
				StoreAdapter store = StoreAdapterFactory.createAdapter(storeParameters);
				log.info("<@BSAC> Initializing store adapter: ID is " + storeId + ", Name is "+storeName+", initial Thought is "+initialThought);
				// Registration comes before the initial thought is fetched, so a store whose fetch
				// fails stays registered but is still reported in userErrors.
				composite.addStore(storeId, store);
				//if we do not have the initial thought then we don't have data to instantiate.
				if (initialThought.length() != 0) {
					//Get the brain data for this initial thought
					ThoughtSet brainData = store.getPinsData(initialThought, null);
					ThoughtId parentId  = brainData.activeThought;

					// Depth 1 with the children, parents and jumps flags all false, and no
					// request.
					Generation firstGenerations = store.getGenerations(parentId, 1, false, false, false, null);
					if (firstGenerations.isEmpty()) log.info("<@BSAC> The generations was empty for store: " + storeId);
					// All stores' results accumulate in this one Generation, which getBrainData
					// later publishes as PINS.
					initialGenerations.addAll(firstGenerations);
				}
			} catch (Exception e) {
				e.printStackTrace();
				//If something has happened somewhere along here then we can't communicate with the store
				debugErrors = debugErrors + "<@BSAC>\n Could not communicate with remote store ["+storeId+"]\n " + e + "\n\n";
				userErrors  = userErrors + "\t\t -> " +storeId + "\n";
			}
		}
	}
	
	/**
	 * Passthrough to composite.
	 */
	public ContentContainer getThought(ThoughtId compositeThoughtId, Object request) throws Exception {
		return composite.searchById(compositeThoughtId, request);
	}
	
	/**
	 * Passthrough to composite.
	 */
	public ContentContainer getThoughtWithParams(ThoughtId compositeThoughtId, String params, Object request) throws Exception {
		return composite.searchWithParams(compositeThoughtId, params, request);
	}
	
	/**
	 * Passthrough to composite.
	 */
	public ContentContainer searchThoughts(ThoughtId compositeThoughtId, String searchString, String typeOfSearch, Object request) throws Exception {
		return composite.searchWithType(compositeThoughtId, searchString, typeOfSearch, request);
	}
	
	/**
	 * Adds the collection to the session collection.
	 */
	public void addToSessionCollection(LinkSelection aCollection, Object request) throws Exception {
		HttpSession session = ((HttpServletRequest) request).getSession(true);

		// The collection is created lazily, so the getSessionCollection calls below never see
		// null.
		if (session.getAttribute("BRAIN_COLLECTION") == null) {
			session.setAttribute("BRAIN_COLLECTION", newCollection());
		}

		if (aCollection != null) {
			//add all the thoughts of the collection to the session collection
			getSessionCollection(session).addAll(aCollection);
		}
	}
	
	/**
	 * Adds each thought and link of the collection to the session collection.
	 */
	public void addAllToSessionCollection(LinkSelection aCollection, Object request) throws Exception {
		HttpSession session = ((HttpServletRequest) request).getSession(true);

		if (session.getAttribute("BRAIN_COLLECTION") == null) {
			session.setAttribute("BRAIN_COLLECTION", newCollection());
		}

		if (aCollection != null) {
			Thought t;
			Link l;
			//add all the thoughts and links of the collection to the session collection
			LinkSelectionEnumeration e = aCollection.elements();

			while (e.hasMoreThoughts()) {
				t = e.nextThought();
				// Only the thought's id is added, not the Thought object.
				getSessionCollection(session).addThought(t.getId());
			}

			// Links are read after the thoughts from the same enumeration.
			while (e.hasMoreLinks()) {
				l = e.nextLink();
				getSessionCollection(session).addLink(l.getSource(), l.getDestination());
			}
		}
	}
	
	/**
	 * Replaces the session collection with an empty one.
	 */
	public void resetSessionCollection(Object request) throws Exception {
		HttpSession session = ((HttpServletRequest) request).getSession(true);

		// This assigns a new object rather than clearing the old one, so anyone still holding the
		// old collection keeps its contents.
		session.setAttribute("BRAIN_COLLECTION", newCollection());
	}

	/**
	 * @return a new empty collection
	 */
	private LinkSelection newCollection() {
		return new DefaultLinkSelection(new Vector(), new Vector());
	}

	/**
	 * @return the collection stored in the session
	 */
	private LinkSelection getSessionCollection(HttpSession session) {
		return (LinkSelection) session.getAttribute("BRAIN_COLLECTION");
	}

	public ThoughtStore getDefaultStore() throws Exception {
		// The default store is whichever one was registered under the id "1".
		return composite.getStoreInfo("1");
	}

	public ThoughtStore getStore(String storeID) throws Exception {
		return composite.getStoreInfo(storeID);
	}

	/**
	 *  Passthrough to composite.
	 */
	public boolean isInitialized() throws Exception {
		return composite.getInitialized();
	}

	/**
	 *  Removes the thought from the store and from the search index.
	 */
	public void removeThought(ThoughtId thought, Object request) throws Exception {
		// The store change happens first. Index errors below are logged and swallowed, so a failed
		// index update never undoes or blocks the removal.
		composite.removeThought(thought, (HttpServletRequest) request);

		SearchEngine se = SearchEngine.getSearchEngine("SearchEngineEKP");		
		if (se != null) {
			try {
				log.info("");
				log.info("Removing thought " + thought.toString() + " from index");
				// Both the thought document and its field documents share one document id derived
				// from the thought id.
				se.removeDocument("Thoughts", ThoughtDocument.stripThoughtIdPrefix(thought.toString()), "Thought");
				log.info("Thought " + thought.toString() + " removed from index");

				log.info("");
				log.info("Removing fields of thought " + thought.toString() + " from index");
				se.removeDocument("Content", ThoughtDocument.stripThoughtIdPrefix(thought.toString()), "Field");
				log.info("Fields of thought " + thought.toString() + " removed from index");
				log.info("");
			} catch (Exception ex) {
				log.error(ex.getMessage());
				ex.printStackTrace();
			}
		} else {
			// A missing search engine is not an error; the store change has already been made.
			log.info("SearchEngine 'SearchEngineEKP' not found");
		}		
	}

	/**
	 *  Moves the thought under a new parent.
	 */
	public void moveThought(ThoughtId target, ThoughtId targetParent, Object request) throws Exception {
		composite.moveThought(target, targetParent, (HttpServletRequest) request);
	}

	/**
	 *  Removes the link between two thoughts 
	 */
	public void deleteLink(Link link, Object request) throws Exception {
		composite.deleteLink(link, (HttpServletRequest) request);
	}

	/**
	 *  Creates a link between two thoughts
	 */
	public Link createLink(ThoughtId source, ThoughtId dest, byte linkType, Object request) throws Exception {
		return composite.createTypedLink(source, dest, linkType, (HttpServletRequest) request);
	}

	/**
	 *  Creates a new thought in the store and adds it to the search index.
	 */
	public Thought createThought(Thought sourceThought, Thought newThought, byte rel, Object request) throws Exception {
		// The thought returned by the composite is the one indexed and returned, so its id comes
		// from the store.
		Thought thought = composite.relinkThought(sourceThought, newThought, rel, (HttpServletRequest) request);

		// As in removeThought, index failures are logged only, and the created thought is returned
		// regardless.
		SearchEngine se = SearchEngine.getSearchEngine("SearchEngineEKP");		
		if (se != null) {
			try {
				ThoughtDocument io = new ThoughtDocument(thought);
				log.info("");
				log.info("Adding thought " + thought.getId().toString() + " to index");
				se.addDocument(io, true, true);
				log.info("Thought added " + thought.getId().toString() + " to index");
				log.info("");
			} catch (Exception ex) {
				log.error(ex.getMessage());
				ex.printStackTrace();
			}
		} else {
			log.info("SearchEngine 'SearchEngineEKP' not found");
		}	

		return thought;
	}

	/**
	 *  Updates the thought.
	 */
	public void updateThought(Thought brainThought, Object request) throws Exception {
		composite.updateThought(brainThought, (HttpServletRequest) request);
	}

	/**
	 *  Gets the generations around a thought.
	 */
	public Generation getGenerations(ThoughtId id, int maxLevels, boolean children, boolean parents, boolean jumps, Object request) throws Exception {
		return composite.getGenerations(id, maxLevels, children, parents, jumps, (HttpServletRequest) request);
	}

	/**
	 *  Return Brain Store's id.
	 */
	public ThoughtId getStoreId() {
		return composite.getId();
	}

	/**
	 *  Allows setting the id of self (Brain Store)
	 */
	public void setCompositeId(ThoughtId aStoreId) {
		composite.setId(aStoreId);
	}

	/**
	 *  Invokes refresh on the composite.
	 */
	public void refresh(Object request) throws Exception {
		composite.refreshStores((HttpServletRequest) request);
	}

	/**
	 *  This is HACK to inject other data onto the BrainData that is being created for the composite Store.
	 */
	public synchronized ThoughtSet getBrainData(String thoughtId, Object request) throws Exception {

		ThoughtSet brainData = null;
		try {
			// Any failure in the sub stores is swallowed here so the PINS and error data below can
			// still be returned.
			brainData = composite.getDataByName(thoughtId, (HttpServletRequest) request);
		} catch (Exception e) {
			e.printStackTrace();
		}

		//Couldn't get data from sub stores, then use an empty one
		if (brainData == null) {
			brainData = new ThoughtSet();
		}

		// Now for the TRICKY PART
		PropertyMap pincommands_ = new PropertyMap();
		// The shared initialGenerations field itself is placed in the map, not a copy made here.
		PropertyAttribute dummySpacer2 = new PropertyValue(0, this.initialGenerations);
		pincommands_.put("PINS", dummySpacer2);
		// PINS are attached to every result, including the empty fallback.
		brainData.put("PINS", pincommands_);

		// The error block appears only if at least one store failed during initStores. Since the
		// messages are never reset, it then appears on every call.
		if (userErrors.length() > 0) { 
			PropertyMap brainErrorCommands_ = new PropertyMap();
			PropertyAttribute ue_ = new PropertyValue(0, userErrors);
			brainErrorCommands_.put("USER_MESSAGE", ue_);

			PropertyAttribute de_ = new PropertyValue(0, debugErrors);
			brainErrorCommands_.put("DEBUG_MESSAGE", de_);

			brainData.put("BRAIN_STORE_OPEN_ERROR", brainErrorCommands_);
		}
		return brainData;
	}

	public Hashtable getStores() {
		return composite.getStores();
	}
}
