package com.evnorex.bfc.composite;

import java.util.Hashtable;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.util.adapter.StoreAdapter;

/**
 * Keeps track of which stores and thoughts of a composite can be reached. The composite reports
 * the stores and thoughts it fails to read, and asks before following a link into a store. An
 * implementation has a public no-argument constructor.
 */
public interface StoreValidator
{
  /** The composite's stores, keyed by store id. */
  void setStores(Hashtable stores);

  void setHeterogeneousStore(HeterogeneousStore heterogeneousStore);

  /** The configured parameter of the validator. */
  void setParameter(String parameter);

  boolean isStoreValid(StoreAdapter store);

  boolean isThoughtValid(CompositeId id);

  /** The store failed to give the thought. */
  void reportInvalid(StoreAdapter store, CompositeId id);

  /** The thought can no longer be read; forget it. */
  void unregister(CompositeId id);
}
