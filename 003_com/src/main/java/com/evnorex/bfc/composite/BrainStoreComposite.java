/*
 * Presents several thought stores as one. Each StoreAdapter is kept in a table by store id, and a
 * CompositeId is routed to its store through its "Store" component. A separate heterogeneous store
 * holds the links that cross stores. A read goes to the owning store first, then adds the
 * heterogeneous links of each requested kind, reading each linked thought from its own store. Link
 * writes stay in the source store only when both ends share it and it can write; all other link
 * writes go to the heterogeneous store, and an optional validator is told of thoughts and stores
 * that fail to read.
 */
package com.evnorex.bfc.composite;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.store.StoreValidatorListener;
import com.evnorex.bfc.store.ThoughtStore;
import com.evnorex.bfc.g.remote.ContentContainer;
import com.evnorex.bfc.g.remote.SearchableStore;
import com.evnorex.bfc.g.query.QueryResult;
import com.evnorex.bfc.g.query.StoreElement;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.bfc.util.adapter.StoreAdapter;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

public class BrainStoreComposite implements SearchableStore,
                                            StoreValidatorListener
{
  private boolean initialized  = false;

  /**
   * Values are StoreAdapter instances; the key "1" marks the default store that getDataByName,
   * searchDefaultStore and relinkThought look for first.
   */
  private Hashtable stores = null; // the storeID/proxy hashtable
  /**
   * Receives every link write that isLinkInStore refuses and supplies the cross-store links merged
   * in getGenerations; several methods call it without a null check, so it needs to be set before
   * they run.
   */
  private HeterogeneousStore heterogeneousStore = null; // the heterogeneous store

  /**
   * Optional; when null, no validity checks run and failed reads are only logged.
   */
  private StoreValidator validator = null;
  private ThoughtId id = new StringId("1");

  private ServletConfig config;
  /**
   * When true, a link between two read-only thoughts of the same store goes to the heterogeneous
   * store instead of that store.
   */
  private boolean readOnlyLinks = false;

  public static String PARAM_READ_ONLY_LINKS = "READ_ONLY_COMPOSITE_LINKS";
  private static Category logger = Category.getInstance(BrainStoreComposite.class);

  /***********************
   * Constructors
   ***********************/
  public BrainStoreComposite(ServletConfig config)
  {
    // save the parameters we will be needing later.
    this.config = config;
    stores = new Hashtable();

    // Boolean(String) gives true only for "true" in any letter case, so a value such as "yes"
    // leaves the flag false.
    String param = config.getInitParameter(PARAM_READ_ONLY_LINKS);
    if (param != null)
      readOnlyLinks = new Boolean(param).booleanValue();

    logger.info("@BrainStoreComposite," +
                "  READ_ONLY_COMPOSITE_LINKS =" + readOnlyLinks);    
  }

  /***********************
   * Class Methods
   ***********************/
  public Hashtable getStores()
  {
    // Returns the live table, not a copy, so changes made through it affect routing at once.
    return stores;
  }

  public void setHeterogeneousStore(HeterogeneousStore heterogeneous)
  {
    heterogeneousStore = heterogeneous;
  }

  public void setValidator(StoreValidator validator)
  {
    // The validator gets the heterogeneous store reference current at this call;
    // setHeterogeneousStore does not pass on a later change, so it should be called first.
    this.validator = validator;
    if (this.validator != null)
    {
      this.validator.setStores(stores);
      this.validator.setHeterogeneousStore(heterogeneousStore);
    }
  }
  
  public boolean getInitialized()
  {
    return initialized;
  }

  public void setInitialized(boolean val)
  {
    initialized = val;
  }
  
  /**
   * With no default store "1" registered, the empty name takes the branch of getDataByName that
   * reads from the first configured store.
   */
  public synchronized ThoughtSet getDefaultData(HttpServletRequest request) throws Exception
  {
    // Just look for the default brain at "".
    return getDataByName("", request);
  }
  
  /**
   * A store registered under "1" always answers. Otherwise BrainContext lists the store ids in
   * order, and a non-empty name goes to the first store that has no settings or has a hint
   * occurring in the name. For example, name "sales/q1" with hint "sales" picks that store. An
   * empty or null name reads from the first listed store, and null is returned when nothing
   * matches.
   */
  public synchronized ThoughtSet getDataByName(String name, HttpServletRequest request)
                throws Exception {
        heterogeneousStore.load(request);
        StoreAdapter store = null;
        ThoughtSet data = null;
        boolean nameIsEmpty = name == null || name.length() < 1;

        // Check the default store first.
        store = (StoreAdapter) stores.get("1");
        if (store == null) {
            // OK. Default store is not found. Try to find this in our list of stores.
            BrainContext brainContext = BrainContext.getInstance(config);
            CompositeParameters compositeParameters = brainContext.getCompositeParameters();

            // An empty search should return the default data for the first store in our store list.
            if (!nameIsEmpty) {
                // Do this search by name. Look for the hints in our list of stores.
                for (Enumeration en = compositeParameters.getStoreIds(); en.hasMoreElements(); ){
                    String storeId = (String)en.nextElement();
                    QueryResult map = brainContext.getStoreSettings(storeId);
                    // A store without settings accepts any name, so the loop ends here even if
                    // later stores have matching hints.
                    if (map == null)
                    {
                        // No settings for this store: read the name from it.
                        store = (StoreAdapter) stores.get(storeId);
                        data = store.getData(name, request);
                        break;
                    }

                    // This is the set of hints.
                    for (Enumeration es = map.getElements(); es.hasMoreElements(); ){
                        StoreElement element = (StoreElement) es.nextElement();
                        // Plain substring test: a hint "q" matches every name containing that
                        // letter.
                        if (name.indexOf(element.getHint()) == -1)
                            continue;

                        store = (StoreAdapter) stores.get(storeId);
                        data = store.getData(name, request);
                        return data;
                    }
                }
            } else {
                // Get the first store and get the data of this name
                Enumeration en = compositeParameters.getStoreIds();
                // With no store ids configured, data stays null and null is returned.
                if (en.hasMoreElements()) {
                    String storeId = (String)en.nextElement();
                    store = (StoreAdapter) stores.get(storeId);
                    data = store.getData(name, request);
                }
            }
        } else {
            data = store.getData(name, request);
        }

        return data;
    }

  /**
   * The heterogeneous connection is released before the stores refresh; an exception from one
   * store stops the loop, and later stores are left unrefreshed.
   */
  public synchronized void refreshStores(HttpServletRequest request) throws Exception {
    heterogeneousStore.releaseConnection(request);

    StoreAdapter store = null;
    for (Enumeration en = stores.elements(); en.hasMoreElements(); )
    {
      store = (StoreAdapter) en.nextElement();
      store.refresh(request);
    }
  }

  public synchronized void updateThought(Thought data, HttpServletRequest request) throws Exception {
    ThoughtId id = data.getId();
    StoreAdapter store = getStoreById(id);
    // A non-composite id belongs to no registered store, so the thought is saved in the
    // heterogeneous store; a composite id is updated in its own store.
    if(!(id instanceof CompositeId))
      heterogeneousStore.saveThought(data, request);
    else
      store.updateThought(data, request);
  }

  /**
   * Removes the thought from the store that holds it; an id of no registered store is refused.
   */
  public synchronized void removeThought(ThoughtId id, HttpServletRequest request) throws Exception
  {
    StoreAdapter store = getStoreById(id);
    if (store == null)
      throw new Exception("No store holds the thought " + id);
    store.removeThought(id, request);
  }

  /**
   * Deletes the link from the store that holds both ends, else from the heterogeneous store that
   * keeps the links between stores.
   */
  public synchronized void deleteLink(Link link, HttpServletRequest request) throws Exception
  {
    deleteLink(link.getSource(), link.getDestination(), request);
  }

  private void deleteLink(ThoughtId source, ThoughtId destination, HttpServletRequest request) throws Exception
  {
    StoreAdapter sourceStore = getStoreById(source);
    // Testing sourceStore first keeps isLinkInStore from being called for a source with no
    // registered store; any case the source store cannot take falls to the heterogeneous store.
    if (sourceStore != null && isLinkInStore(source, destination) && !sourceStore.isReadOnly())
      sourceStore.deleteLink(source, destination, request);
    else if (heterogeneousStore != null)
      heterogeneousStore.deleteLink(source, destination, request);
    else
      throw new Exception("No store holds the link " + source + " - " + destination);
  }

  /**
   * Moves the thought under a new parent: the links to its present parents are deleted and the
   * thought is linked as a child of the new parent.
   */
  public synchronized void moveThought(ThoughtId target, ThoughtId newParent, HttpServletRequest request) throws Exception
  {
    boolean linked = false;
    // One generation with parents only is read, so the loop sees each link to a current parent.
    Generation gen = getGenerations(target, 1, false, true, false, request);
    for (Enumeration en = gen.getLinks(Link.PARENT); en.hasMoreElements(); )
    {
      ThoughtId parent = ((Link) en.nextElement()).getOtherId(target);
      if (parent == null)
        continue;
      // A link that already reaches the new parent is kept and prevents a second one, so moving a
      // thought under its current parent only drops its other parents.
      if (parent.equals(newParent))
        linked = true;
      else
        deleteLink(parent, target, request);
    }
    // The new link is made from the parent side as CHILD, routed by the same in-store or
    // heterogeneous rule as other links.
    if (!linked)
      createTypedLink(newParent, target, Link.CHILD, request);
  }

  public synchronized void refreshStoreOf(ThoughtId id, HttpServletRequest request) throws Exception
  {
    // The id needs to be composite and name a registered store; otherwise getStoreById gives null.
    StoreAdapter store = getStoreById(id);
    store.refreshThought(id, request);
  }

  public synchronized void createLink(Link link, HttpServletRequest request) throws Exception {
    ThoughtId idA = link.getSourceId();
    ThoughtId idB = link.getDestinationId();

    // A link stays in its store only when both ends share it and the source store can write;
    // because isLinkInStore is evaluated first, a cross-store pair never reaches the read-only
    // test.
    if(isLinkInStore(idA, idB) && !getStoreById(idA).isReadOnly())
    {
      StoreAdapter store = getStoreById(idA);
      store.createLink(link, request);
    }
    else
      heterogeneousStore.saveLink(link, request);
  }

  /**
   * Returns the Link made by whichever store takes it, so callers receive it from either path
   * alike.
   */
  public synchronized Link createTypedLink(ThoughtId source, ThoughtId destination, byte relType, HttpServletRequest request) throws Exception
  {
    StoreAdapter sourceStore = getStoreById(source);

    if(isLinkInStore(source,destination) && !sourceStore.isReadOnly())
    {
      return sourceStore.createTypedLink(source,destination,relType, request);
    }
    else{
      return heterogeneousStore.createLink(source,destination,relType, request);
    }
  }

  public synchronized void linkIds(ThoughtId source, ThoughtId destination, HttpServletRequest request) throws Exception
  {
    StoreAdapter sourceStore = getStoreById(source);

    if(isLinkInStore(source, destination) && !sourceStore.isReadOnly())
    {
      sourceStore.linkIds(source, destination, request);
    }
    else
    {
      heterogeneousStore.linkIds(source, destination, request);
    }
  }

  public synchronized Generation searchAllStores(Object input, Object request) throws Exception
  {
    Generation generations = new Generation();
    // Only entries that implement SearchableStore are asked. A store that throws is printed and
    // skipped, so the result holds what the other stores returned.
    for (Enumeration en = stores.elements(); en.hasMoreElements(); )
    {
      Object obj = en.nextElement();
      try
      {
        if(obj instanceof SearchableStore)
        {
          SearchableStore searchStore = (SearchableStore)obj;
          generations.addAll(searchStore.searchDefaultStore(input, request));
        }
      }catch(Exception ex)
      {
        ex.printStackTrace();
      }
    }
    return generations;
  }

  public synchronized Generation searchDefaultStore(Object input, Object request) throws Exception {
    Generation generations = new Generation();
    // The test is made on the ThoughtStore behind adapter "1", not on the adapter. With no store
    // "1", obj is null, the instanceof test fails and an empty generation is returned.
    Object obj = getStore("1") == null ? null : getStoreInfo("1");
    try {
        if(obj instanceof SearchableStore) {
          SearchableStore searchStore = (SearchableStore)obj;
          generations.addAll(searchStore.searchDefaultStore(input, request));
        }
    } catch(Exception ex) {
        ex.printStackTrace();
    }
    return generations;
  }
  
  /**
   * Reads from the owning store and then merges heterogeneous links. Any failure of the owning
   * store yields an empty generation instead of an exception.
   */
  public synchronized Generation getGenerations(ThoughtId id,
                                                int numberOfGenerations, boolean children,
                                                boolean parents, boolean jumps, HttpServletRequest request) throws BrainException
  {
      Generation gen = null;
      boolean validate = true;
      StoreAdapter store = null;
    try
    {
        store = getStoreById(id);
        // A non-composite id, or one naming an unregistered store, returns an empty generation
        // with an error logged.
        if (store == null) {
            gen = new Generation();
            logger.error("Client has requested a store that is not defined - ID=" + id);
            return gen;
        }
        gen = store.getGenerations(id, numberOfGenerations, children, parents, jumps, request);
    }
    catch(BrainException ex)
    {
      // Codes 4 and 5 report the store as invalid and unregister the thought, and 8 and 9 only
      // unregister it; every code ends in an empty generation. The casts hold because only a
      // composite id can have reached a store.
      switch(ex.getCode())
      {
        case 4:
        case 5:
            if (validator != null) {
              // Tell the validator about the invalid thought and proceed.
              validator.reportInvalid(store, (CompositeId)id);
              validator.unregister((CompositeId)id);
            }

            break;
        case 8:
        case 9:
            if (validator != null) {
              // Tell the validator about the invalid thought and proceed.
              validator.unregister((CompositeId)id);
            }
            break;
 		default:
		    break;
      }
      
      logger.error("Exception " + ex.getCode() + ": " + ex.getMessage());
      ex.printStackTrace();
      
      gen = new Generation();
      return gen;
    }
    catch(Exception ex)
    {
      logger.error("Exception: " + ex.getMessage());
      ex.printStackTrace();

      gen = new Generation();
      return gen;
    }

    // Only a non-empty read is extended. A failure while merging is printed, and the owning
    // store's result is still returned. A null or empty read instead unregisters the thought with
    // the validator.
    if (gen != null && !gen.isEmpty())
    {
      try
      {
        // Each requested kind is filtered separately from the same heterogeneous generation; for
        // example, children and jumps true with parents false merges only the CHILD and JUMP
        // parts.
        Generation hetGen = heterogeneousStore.getGeneration(id, numberOfGenerations,
                                                 children, parents, jumps, request);
       
        // And now filter these generations for the children and parents etc.
        if (children)
          gen.addAll(filterGenerations(id, hetGen, numberOfGenerations, Link.CHILD, children,
                                    parents, jumps, request));

        if (parents)
          gen.addAll(filterGenerations(id, hetGen, numberOfGenerations, Link.PARENT,
                                   children, parents, jumps, request));

        if (jumps)
          gen.addAll(filterGenerations(id, hetGen, numberOfGenerations, Link.JUMP,
                                    children, parents, jumps, request));
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    } else {
        if (validator != null) {
            // Tell the validator about the invalid thought and proceed.
            validator.unregister((CompositeId)id);
        }
    }
    return gen;
  }

  /**
   * Throws code 4 for a store the validator rejects and code 8 for a thought it rejects, both
   * tagged with the store id (or "NA") and the thought id; with no validator, nothing is checked.
   */
  private void validateAccess(StoreAdapter store, ThoughtId id, HttpServletRequest request) throws BrainException
  {
    if(validator != null)
    {
      if(!validator.isStoreValid(store))
      {
        BrainException ex = new BrainException(4);
        ex.setStoreId(getStoreId(store, request));
        ex.setThoughtId(id);
        throw ex;
      }
      
      if(!validator.isThoughtValid((CompositeId)id))
      {
        BrainException ex = new BrainException(8);
        ex.setStoreId(getStoreId(store, request));
        ex.setThoughtId(id);
        throw ex;
      }
    }
  }

  private Generation filterGenerations (ThoughtId srcId, Generation gen,
                                        int numberOfGenerations, int type,
                                        boolean children, boolean parents,
                                        boolean jumps, HttpServletRequest request) throws Exception {
    // Keep the thoughts of this type, then follow each link of this type
    // to its destination store and collect the thoughts read there.
    Generation hetFilteredGen = new Generation();
    Link link;
    Generation generations = new Generation();
    Enumeration elements;

      // Start with the thoughts of this type.
      elements = gen.getThoughts(type);
      Thought t;

      while(elements.hasMoreElements()) {
          t = (Thought)elements.nextElement();
          if (t != null)
              hetFilteredGen.addThought(t, type);
      }

      // A link is kept only if its far-end thought reads as a non-empty generation; links whose
      // far end fails or reads empty are dropped.
      elements = gen.getLinks(type);
      ThoughtId destId;
      StoreAdapter store;

      while (elements.hasMoreElements()) {
        link  = (Link) elements.nextElement();
        // The far end is the link's other id; for example, link X to Y read for srcId Y gives X.
        destId  = link.getSourceId();
        if (destId.equals(srcId))
          destId = link.getDestinationId();

        store = getStoreById(destId);
        Generation subGen = null;
        try {
            validateAccess(store, destId, request);
            // Only the far thought itself is read, with no children, parents or jumps, so links
            // are followed just one step here.
            subGen = store.getGenerations(destId, numberOfGenerations, false, false, false, request);
        } catch (BrainException ex) {
            // Codes 4, 5, 12 and 17, any unlisted code and any other exception leave subGen null,
            // which unregisters and reports the thought. Codes 8 and 9 give an empty generation,
            // which only unregisters it. Code 10 skips the link with no validator call.
            switch(ex.getCode()) {
                case 4:
                case 5:
                case 12:
                case 17:
                    subGen = null;
                    break;
                case 8:
                case 9:
                    subGen = new Generation();
                    break;
                case 10:
                    continue;
                default:
                    break;                
            }
        } catch (Exception ex) {
            subGen = null;
        }
            
        if (subGen == null) {
            if (validator != null) {
                // Tell the validator about the invalid thought and proceed.
                validator.unregister((CompositeId)destId);
                validator.reportInvalid(getStoreById(destId), (CompositeId)destId);
            }
            continue;
        } else if (subGen.isEmpty()) {
            // Nothing was read for this thought.
            if (validator != null) {
                // Tell the validator about the invalid thought and proceed.
                validator.unregister((CompositeId)destId);
            }
            continue;
        }

        // Add the link to the filtered generations
        hetFilteredGen.addLink(link, type);

        // Thoughts read at the far end are collected separately and merged after the loop, filed
        // under the link kind rather than NA.
        Enumeration subEnum = subGen.getThoughts(Link.NA);

        while (subEnum.hasMoreElements()) {
          t  = (Thought) subEnum.nextElement();
          if (t != null)
              generations.addThought(t, type);
        }
      }

      // add the thoughts read from the linked stores
      // to the filtered generation collection.
      hetFilteredGen.addAll(generations);

      return hetFilteredGen;
  }

  /**
   * A read-only owning store is swapped for the default store "1" when one is registered;
   * otherwise the read-only store is asked anyway.
   */
  public Thought relinkThought(Thought sourceThought, Thought newThought, byte rel, HttpServletRequest request) throws Exception
  {
    StoreAdapter store = getStoreById(sourceThought.getId());
    if(store.isReadOnly() && getStore("1")!=null)
    {
      store = getStore("1");
    }

    return store.relinkThought(sourceThought, newThought, rel, request);
  }

  public String toString()
  {
    return "BrainStoreComposite ( " + stores.toString() + ", HETEROGENEOUS = " + heterogeneousStore.toString() + " )";
  }

  public synchronized void addStore(String storeID, StoreAdapter store)
  {
    stores.put(storeID, store);

    // The validator is handed the whole table again after each addition.
    if(validator!=null)
      validator.setStores(stores);
  }

  public ThoughtStore getStoreInfo(String storeId) throws Exception
  {
    // An unknown storeId gives no adapter to ask, which is why searchDefaultStore checks getStore
    // first.
    StoreAdapter store = (StoreAdapter)stores.get(storeId);
    return store.getThoughtStore();
  }

  public synchronized StoreAdapter getStore(String storeId)
  {
    return (StoreAdapter) stores.get(storeId);
  }

  private ThoughtId getStoreId(StoreAdapter store, HttpServletRequest request)
  {
    // Falls back to "NA" when getStoreId throws, including for a null store, so building the
    // exception in validateAccess does not itself fail.
    ThoughtId id = new StringId("NA");
    try
    {
      id = store.getStoreId();
    }catch(Exception ex)
    {
    }
    return id;
  }

  private StoreAdapter getStoreById(ThoughtId id) {
    // The string form of the "Store" component is the table key; for example, component "2" looks
    // up stores.get("2"). Any other id, including null, gives null.
    if(id instanceof CompositeId)
    {
      ThoughtId storeId = getStoreIdOf((CompositeId)id);
      return (StoreAdapter)stores.get(storeId.toString());
    }
    else return null;
  }

  private ThoughtId getStoreIdOf(CompositeId id) {
    return id.getComponent("Store");
  }

  private boolean isLinkInStore(ThoughtId source, ThoughtId destination) throws Exception
  {
    // It is an inter-store link if the stores differ, or if both
    // stores are read-only and read-only composite links are set.
    // In such a case the links need to be created separately.
    boolean bothReadOnly  = getStoreById(source).isReadOnly() &&
                            getStoreById(destination).isReadOnly();

    boolean inSameStore = hasSameStoreId(source, destination);

    if (!inSameStore)
    {
      logger.info("@BSComp: isLinkINSameStore = false" +
                  " sourceID = " + source + "destinationID = " + destination);
      return false;
    }

    // Example: two read-only thoughts of one store give false when readOnlyLinks is true and true
    // when it is false; a pair with only one read-only end gives true.
    if (bothReadOnly && readOnlyLinks)
    {
      logger.info("@BSComp: isLinkINSameStore = false");
       return false;
    }

    logger.info("@BSComp: isLinkINSameStore = true");
    return true;
  }

  private boolean hasSameStoreId(ThoughtId source, ThoughtId destination)
  {
    ThoughtId s = getStoreIdOf((CompositeId)source);
    ThoughtId d = getStoreIdOf((CompositeId)destination);

    // Store ids are compared by string form, the same form used as the table key.
    if(s.toString().equals(d.toString()))
      return true;
    else
      return false;
  }
  
  public synchronized void setId(ThoughtId id)
  {
    this.id = id;
  }

  public synchronized ThoughtId getId()
  {
    return id;
  }
  
/**
 * These searches go straight to the owning store and need a composite id of a registered store.
 */
public ContentContainer searchById (ThoughtId id, Object req) throws Exception
{
    StoreAdapter store = getStoreById (id);
    return store.searchById (id, req);
}
public ContentContainer searchWithParams(ThoughtId id, String params, Object req) throws Exception
{
    StoreAdapter store = getStoreById (id);
    return store.searchWithParams (id, params, req);
}

public ContentContainer searchWithType(ThoughtId id, String searchString, String typeOfSearch, Object req) throws Exception
{
    StoreAdapter store = getStoreById (id);
    return store.searchWithType (id, searchString, typeOfSearch, req);
}



}
