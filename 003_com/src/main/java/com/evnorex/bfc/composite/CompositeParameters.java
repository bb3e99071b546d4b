package com.evnorex.bfc.composite;

import java.util.Enumeration;
import java.util.Vector;

/**
 * The settings of every store of the brain server, in the order they were configured; the
 * application init servlet fills it and keeps it in the servlet context.
 */
public class CompositeParameters {

  private Vector parameters = new Vector();

  public synchronized void add(StoreParameters storeParameters) {
    parameters.addElement(storeParameters);
  }

  /** The StoreParameters of each store, in configured order. */
  public Enumeration elements() {
    return parameters.elements();
  }

  public int size() {
    return parameters.size();
  }

  /** The id (a String) of each store, in configured order. */
  public synchronized Enumeration getStoreIds() {
    Vector ids = new Vector();
    for (int i = 0; i < parameters.size(); i++) {
      ids.addElement(((StoreParameters) parameters.elementAt(i)).getStoreId());
    }
    return ids.elements();
  }

  /** The settings of the store with the given id, or null. */
  public synchronized StoreParameters getStoreParameters(String storeId) {
    for (int i = 0; i < parameters.size(); i++) {
      StoreParameters storeParameters = (StoreParameters) parameters.elementAt(i);
      if (storeId != null && storeId.equals(storeParameters.getStoreId())) {
        return storeParameters;
      }
    }
    return null;
  }
}
