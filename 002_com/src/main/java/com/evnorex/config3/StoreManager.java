/*
 * Contract for queuing handlers and ids to be watched, configuring the watcher from a parameter
 * string, and giving it the store lookup table and the lifecycle that receives state changes.
 */
package com.evnorex.config3;

import com.evnorex.servlet.AbstractHandler;
import com.evnorex.ids.MapValue;

import java.util.Hashtable;

public interface StoreManager {
	
    public void addStore(AbstractHandler store, MapValue oid);
    
    public void addId(MapValue oid);
    
    public void configure(String params);
    
    public void setStoreMap(Hashtable storeMap);
    
    public void setLifecycle(RouteLifecycle lifecycle);
    
    public boolean isIdMissing(MapValue oid);
                          
    public boolean isStoreMissing(AbstractHandler store);

}
