/*
 * Exposes several store adapters as one brain by handing most reads, writes and link operations to
 * a single BrainStoreComposite. The constructor builds that composite from servlet init parameters
 * and can attach a heterogeneous store and a validator, each created by reflection. initStores
 * then registers one adapter per configured store and merges each store's initial-thought
 * generation into the shared pins. Store start-up failures are not thrown; they are collected as
 * user and debug text, which getPinsData returns alongside the pins. Adding or removing a thought
 * also updates the search index, and each HTTP session keeps a working collection under the
 * BRAIN_COLLECTION attribute.
 */
package com.evnorex.bfc.store.content.composite;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.document.ThoughtDocument;
import com.evnorex.bfc.store.ThoughtStore;
import com.evnorex.bfc.composite.BrainStoreComposite;
import com.evnorex.bfc.composite.CompositeParameters;
import com.evnorex.bfc.composite.HeterogeneousStore;
import com.evnorex.bfc.composite.StoreParameters;
import com.evnorex.bfc.composite.StoreValidator;
import com.evnorex.bfc.g.remote.ContentContainer;
import com.evnorex.bfc.util.ItemCollection;
import com.evnorex.bfc.util.ReflectiveInstantiator;
import com.evnorex.bfc.util.ResultCollection;
import com.evnorex.bfc.util.ThoughtEnumerator;
import com.evnorex.bfc.util.adapter.StoreAdapter;
import com.evnorex.bfc.util.adapter.StoreAdapterFactory;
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
 * Store adapter that combines several (local and remote) stores
 * into one brain.
 */
public class BrainStoreAdapterComposite extends StoreAdapter {
    /**
     * Name of the servlet init parameter that the constructor reads to set the composite's ID.
     */
    public static final String COMPOSITE_ID_PARAM = "BRAINSTORE_ID";
    /**
     * Holds the initial-thought generations of every store whose pin lookup succeeded. It is
     * filled once during construction and then handed to each getPinsData caller; nothing here
     * rebuilds it afterwards.
     */
    private Generation pins = new Generation();

    /**
     * Almost every public method delegates to this. It must exist before setCompositeId or
     * initStores run, because both of them use it.
     */
    private BrainStoreComposite composite;
    private static Category logger;

    /**
     * Creates an adapter composite from a servlet configuration.
     *
     * @throws ClassNotFoundException    Could not find the class file.
     * @throws InstantiationException    Could not create instance.
     * @throws IllegalAccessException    Illegal access attempted.
     * @throws IOException               I/O problem.
     * @throws Exception                 Other possible problems discovered at runtime.
     */
    public BrainStoreAdapterComposite(ServletConfig config) throws
            ClassNotFoundException, InstantiationException,
            IllegalAccessException, IOException, Exception {
        // The returned context is not kept here; initStores gets it again from the same config to
        // read the store parameters.
        BrainContext.getInstance(config);
        String bsHeterogeneousClass =
                config.getInitParameter("BRAIN_STORE_HETEROGENEOUS_CLASS");

        String bsHeterogeneousFilePath =
                config.getInitParameter("BRAIN_STORE_HETEROGENEOUS_CONFIG_FILE");

        String bsHeterogeneousID =
                config.getInitParameter("BRAIN_STORE_HETEROGENEOUS_ID");

        String compositeValidatorClass =
                config.getInitParameter("COMPOSITE_VALIDATOR_CLASS");

        String compositeValidatorParam =
                config.getInitParameter("COMPOSITE_VALIDATOR_PARAMETER");

        String brainStoreCompositeID =
                config.getInitParameter(BrainStoreAdapterComposite.COMPOSITE_ID_PARAM);

        ReflectiveInstantiator heterogeneosCreator = null;
        ReflectiveInstantiator validatorCreator = null;

        StoreValidator cv = null;
        HeterogeneousStore bsh = null;

        // A missing or empty class name leaves bsh null, and that null is passed to the composite
        // as is.
        if (bsHeterogeneousClass == null ||
                bsHeterogeneousClass.length() < 1) {
            logger.info("<@BSAC> No BrainStoreHeterogeneous class was defined.");
        } else {
            heterogeneosCreator = new ReflectiveInstantiator(bsHeterogeneousClass);
            // The class is created through its default constructor and then set up in a fixed
            // order: XML configuration file first, then its ID, then init with the servlet config.
            bsh = (HeterogeneousStore) heterogeneosCreator.createDefaultInstance();
            bsh.loadXml(bsHeterogeneousFilePath);
            bsh.setStoreId(new StringId(bsHeterogeneousID));
            bsh.init(config);
        }

        // The validator is optional too. When a class is configured, the instance receives the
        // single COMPOSITE_VALIDATOR_PARAMETER string as its parameter.
        if (compositeValidatorClass == null ||
                compositeValidatorClass.length() < 1) {
            logger.info("<@BSAC> No CompositeValidator class was defined.");
        } else {
            validatorCreator = new ReflectiveInstantiator(compositeValidatorClass);
            cv = (StoreValidator) validatorCreator.createDefaultInstance();
            cv.setParameter(compositeValidatorParam);
        }

        // The composite is built before its heterogeneous store, validator and ID are set on it,
        // and stores are added to it only after that.
        composite = new BrainStoreComposite(config);
        composite.setHeterogeneousStore(bsh);
        composite.setValidator(cv);
        this.setCompositeId(new StringId(brainStoreCompositeID));
        this.initStores(config);
    }

    /**
     * Synchronized on this adapter, so default-store searches through the same instance run one at
     * a time. getPinsData shares this lock.
     */
    public synchronized Generation execute(Object input, Object request)
            throws Exception {
        return composite.searchDefaultStore(input, request);
    }

    /**
     * initStores appends one entry per failed store to each string. userMessages holds only the
     * store IDs, while debugMessages also holds the exception text. These initializers run before
     * the constructor body, so both strings already exist when initStores appends to them.
     */
    private String debugMessages = "";
    private String userMessages = "";

    static {
        logger = Category.getInstance(BrainStoreAdapterComposite.class);
    }

    /**
     * Walks every StoreParameters entry of the composite parameters. Each store is handled in its
     * own try block, so a failing store is logged and recorded without stopping the ones after it.
     */
    private void initStores(ServletConfig config)
            throws MalformedURLException, IOException, ClassNotFoundException,
            Exception {
        Thought thought = null;

        BrainContext brainContextInformation =
                BrainContext.getInstance(config);

        CompositeParameters composite_param =
                brainContextInformation.getCompositeParameters();

        StoreParameters store_parameters = null;
        Enumeration en = composite_param.elements();

        while (en.hasMoreElements()) {
            store_parameters = (StoreParameters) en.nextElement();
            String initialThought = store_parameters.getInitialThought();
            String storeId = store_parameters.getStoreId();
            String storeName = store_parameters.getStoreName();

            try {
                StoreAdapter store =
                        StoreAdapterFactory.createAdapter(store_parameters);
                logger.info("<@BSAC> Initializing store adapter: ID is " + storeId
                        + ", Name is " + storeName + ", initial Thought is " + initialThought);
                // The adapter is registered before its pins are fetched, so a store whose pin
                // lookup fails below still stays in the composite.
                composite.addStore(storeId, store);

                // --------- PINS HAVE BEEN CREATED AND MERGED INTO ONE GENERATION ------------
                if (initialThought.length() != 0) {
                    ThoughtId active =
                            store.getPinsData(initialThought, null).id;
                    Generation g = store.getGenerations(active, 1, false, false, false, null);

                    // An empty generation is only logged; pins.addAll still runs with it.
                    if (g.isEmpty()) {
                        logger.info("<@BSAC> The generations was empty for store: " + storeId);
                    }
                    pins.addAll(g);
                }
            } catch (Exception ex) {
                // Any exception from this store ends up here. Example: if stores "a" and "b" both
                // fail, userMessages becomes "\t\t -> a\n\t\t -> b\n", and the non-empty check in
                // getPinsData then reports it.
                ex.printStackTrace();
                debugMessages += "<@BSAC>\n Could not communicate with remote store [" + storeId + "]\n " + ex + "\n\n";
                userMessages += "\t\t -> " + storeId + "\n";
            }
        }
    }

    /**
     * Finds a thought by its ID.
     */
    public ContentContainer getThought(ThoughtId id, Object req) throws Exception {
        return composite.searchById(id, req);
    }

    /**
     * Finds a parameterized thought.
     */
    public ContentContainer getParameterizedThought(ThoughtId id,
                                                    String params, Object req)
            throws Exception
    {
        return composite.searchWithParams(id, params, req);
    }

    /**
     * For the given ThoughtID id, performs the type of search specified in typeOfSearch,
     * on the remote stores.
     */
    public ContentContainer searchThoughts(ThoughtId id, String searchString, String typeOfSearch, Object request) throws Exception {
        return composite.searchWithType(id, searchString, typeOfSearch, request);
    }

    /**
     * Copies a bunch of thoughts and links into the working collection
     * for this JSP session.
     */
    public void addToCollection(ResultCollection bc, Object request) throws Exception {
        // The request must be an HttpServletRequest, and getSession(true) creates a session if
        // none exists. The collection is created on first use so that the getCollection calls
        // below never find the attribute missing.
        HttpSession session =
                ((HttpServletRequest) request).getSession(true);
        if (session.getAttribute("BRAIN_COLLECTION") == null) {
            session.setAttribute("BRAIN_COLLECTION", newCollection());
        }

        // A null bc leaves the collection, possibly just created, unchanged instead of failing.
        if (bc != null) {
            this.getCollection(session).getThoughts().addAll(bc.getThoughts());
            this.getCollection(session).getLinks().addAll(bc.getLinks());
        }
    }

    /**
     * Applies the thoughts and links of the given collection to the working
     * collection for this JSP session.
     */
    public void addAllToCollection(ResultCollection bc, Object request) throws Exception {
        Link link;
        HttpSession session =
                ((HttpServletRequest) request).getSession(true);

        if (session.getAttribute("BRAIN_COLLECTION") == null) {
            session.setAttribute("BRAIN_COLLECTION", newCollection());
        }

        // Unlike addToCollection, thoughts are taken from bc.enumerate() rather than
        // getThoughts(), and each thought and link is added one at a time.
        if (bc != null) {
            ThoughtEnumerator enumeration = bc.enumerate();
            while (enumeration.hasMore()) {
                Thought thought = enumeration.next();
                this.getCollection(session).getThoughts().add(thought);
            }

            for (Enumeration links = bc.getLinks().elements(); links.hasMoreElements(); ) {
                link = (Link) links.nextElement();
                this.getCollection(session).getLinks().addElement(link);
            }
        }
    }

    /**
     * Purges the collection for this JSP session.
     */
    public void resetCollection(Object request) throws Exception {
        HttpSession session =
                ((HttpServletRequest) request).getSession(true);
        // The existing collection is replaced with a blank one rather than emptied in place, so a
        // collection fetched earlier is no longer the session's.
        session.setAttribute("BRAIN_COLLECTION", newCollection());
    }

    /**
     * Creates a new item collection.
     *
     * @return a blank item collection.
     */
    private ResultCollection newCollection() {
        // Each call returns a new instance built on two new empty vectors, so sessions never share
        // a collection.
        return (ResultCollection)
                new ItemCollection(new Vector(), new Vector());
    }

    /**
     * Uses the value stored as "BRAIN_COLLECTION" to get the
     * currently saved item collection.
     *
     * @return the saved collection.
     */
    private ResultCollection getCollection(HttpSession session) {
        // Returns null if the attribute was never set. The public collection methods above always
        // set it before calling this.
        return (ResultCollection) session.
                getAttribute("BRAIN_COLLECTION");
    }

    /**
     * Gets the store information for store "1".
     *
     * @return The store information.
     */
    public ThoughtStore getRootThought() throws Exception {
        // Uses the fixed store ID "1" and the same getStoreInfo lookup as getStore.
        return composite.getStoreInfo("1");
    }

    public ThoughtStore getStore(String storeID) throws Exception {
        return composite.getStoreInfo(storeID);
    }

    /**
     * Tells whether the composite store has been initialized.
     *
     * @return true if this store is ready.
     */
    public boolean isReady() throws Exception {
        return composite.getInitialized();
    }

    /**
     * Removes a thought from the composite store, then removes the thought
     * and its fields from the search index.
     */
    public void removeThought(ThoughtId id, Object request) throws Exception {
        // The store change happens first. Index removal below is best-effort, and the store change
        // is not undone if it fails.
        composite.refreshStoreOf(id, (HttpServletRequest) request);
        SearchEngine searchEngine = SearchEngine.getEngine("SearchEngineEKP");
        if (searchEngine != null) {
            try {
                logger.info("");
                logger.info("Removing thought " + id.toString() + " from index");
                // The thought is removed from two indexes: "Thoughts" with type "Thought" and
                // "Content" with type "Field". Both are keyed by the ID string with its thought-ID
                // prefix stripped.
                searchEngine.removeDocument("Thoughts", ThoughtDocument.stripThoughtIdPrefix(id.toString()), "Thought");
                logger.info("Thought " + id.toString() + " removed from index");
                logger.info("");
                logger.info("Removing fields of thought " + id.toString() + " from index");
                searchEngine.removeDocument("Content", ThoughtDocument.stripThoughtIdPrefix(id.toString()), "Field");
                logger.info("Fields of thought " + id.toString() + " removed from index");
                logger.info("");
            } catch(Exception e) {
                logger.error(e.getMessage());
                e.printStackTrace();
            }
        } else {
            logger.info("SearchEngine 'SearchEngineEKP' not found");
        }
    }


    public void linkThoughts(ThoughtId source, ThoughtId destination, Object request) throws Exception {
        composite.linkIds(source, destination, (HttpServletRequest) request);
    }


    public void removeLink(Link link, Object request) throws Exception {
        this.composite.createLink(link, (HttpServletRequest) request);
    }


    public Link createLink(ThoughtId source, ThoughtId destination,
                           byte relType, Object request) throws Exception {
        // relType is passed to the composite unchanged.
        return this.composite.createTypedLink(source, destination, relType, (HttpServletRequest) request);
    }


    /**
     * Adds a Thought to the current BrainStore and to the search index.
     *
     * @return the thought as stored in one of the children BrainStore objects.
     */
    public Thought addThought(Thought sourceThought,
                              Thought newThought, byte rel, Object request) throws Exception {
        // The thought returned by the composite, not newThought, is what gets indexed and returned
        // to the caller.
        Thought storeThought =
                this.composite.relinkThought(sourceThought, newThought, rel, (HttpServletRequest) request);

        SearchEngine searchEngine = SearchEngine.getEngine("SearchEngineEKP");
        if (searchEngine != null) {
            // As in removeThought, an indexing failure is only logged; the thought stays stored
            // and is still returned.
            try {
                // build index
                ThoughtDocument indexableObject = new ThoughtDocument(storeThought);
                logger.info("");
                logger.info("Adding thought " + storeThought.getId().toString() + " to index");
                searchEngine.addDocument(indexableObject, true, true);
                logger.info("Thought added " + storeThought.getId().toString() + " to index");
                logger.info("");
            } catch (Exception e) {
                logger.error(e.getMessage());
                e.printStackTrace();
            }
        } else {
            logger.info("SearchEngine 'SearchEngineEKP' not found");
        }

        return storeThought;
    }


    public void updateThought(Thought data, Object request) throws Exception {
            this.composite.updateThought(data, (HttpServletRequest) request);
    }


    /**
     * Gets the generations around the given thought.
     */
    public Generation getGenerations(ThoughtId id,
                                     int numberOfGenerations,
                                     boolean children,
                                     boolean parents,
                                     boolean jumps,
                                     Object request
    )
            throws Exception {
        return composite.getGenerations(id, numberOfGenerations, children, parents, jumps, (HttpServletRequest)request);
    }

    /**
     * Gets the ID of the composite.
     *
     * @return The composite ID.
     */
    public ThoughtId getRootId() {
        return composite.getId();
    }

    /**
     * Sets the ID of the composite.
     *
     * @param id The composite ID.
     */
    public void setCompositeId(ThoughtId id) {
        // Delegates to the composite, so the composite must already exist. The constructor calls
        // this only after building it.
        composite.setId(id);
    }

    /**
     * Refreshes all stores of the composite with the given request.
     */
    public void closeStores(Object request) throws Exception {
        composite.refreshStores((HttpServletRequest) request);
    }

    /**
     * Gets the data of the given name, with the pins and any store
     * open errors added.
     *
     * @return The data, as a ThoughtSet.
     */
    public synchronized ThoughtSet getPinsData(String name, Object req) throws Exception {
        // A failed lookup is printed and swallowed, and the method continues with an empty
        // ThoughtSet. Callers therefore always get a non-null set holding at least the PINS entry.
        ThoughtSet data = null;
        try {
            data = composite.getDataByName(name, (HttpServletRequest) req);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // If data is NULL, we have an empty, new ThoughtSet
        if (data == null) {
            data = new ThoughtSet();
        }

        ThoughtProperty prop = null;
        PropertyAttribute attribute = null;

        // PINS wraps the pins built at start-up in a PropertyValue, so every caller sees the same
        // start-up result.
        prop = new PropertyMap();
        attribute = new PropertyValue(0, pins);
        prop.put("PINS", attribute);
        data.put("PINS", prop);

        // Lines below deal with Error reporting for pins
        if (userMessages.length() > 0) {
            prop = new PropertyMap();
            attribute = new PropertyValue(0, userMessages);
            prop.put("USER_MESSAGE", attribute);

            attribute = new PropertyValue(0, debugMessages);
            prop.put("DEBUG_MESSAGE", attribute);

            data.put("BRAIN_STORE_OPEN_ERROR", prop);
        }
        return data;
    }

    public Hashtable getStoreTable() {
        return composite.getStores();
    }
}
