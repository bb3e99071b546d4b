package com.evnorex.settings.store;

import com.evnorex.common.node.Node2;
import unnamed.StringDecryptor;

import java.util.Hashtable;

/**
 * Keeps, for every zone (keyed by the zone node's string form), a map of
 * int values and a map of node values.
 */
public final class ZoneMap{
    
    //Master collection of all zones and their corresponding caches
    private Hashtable zones = new Hashtable();


    public void clearZone(Node2 zone){
        if(zone == null) return;

        ZoneConfiguration cache = (ZoneConfiguration)zones.get(zone.toString());
        if(cache != null) cache.clearAll();

    }//clearZone(Node)

    
    public void setZoneValue(Node2 zone, int nodeKey, int value){
        if(zone == null) return;
            
        //Get or create a cache to store this value in
        ZoneConfiguration cache = (ZoneConfiguration)zones.get(zone.toString());        
        if(cache == null) cache = new ZoneConfiguration();
        cache.setValue(nodeKey, value);
        zones.put(zone.toString(), cache);
    }//setZoneValue()


    public Node2 getZoneObject(Node2 zone, int nodeKey){
        if(zone == null) return null;

        Node2 retValue = null; 
        ZoneConfiguration cache = (ZoneConfiguration)zones.get(zone.toString());
        if(cache != null){
            retValue = cache.getObject(nodeKey);
        }
        return retValue;        
    }//getZoneObject(Node, int)


    /**
     * Returns a textual string representation of the contents of the zonemap for
     * debugging purposes.
     */
    @Override
    public String toString(){
        return zones.toString();
    }

    
    public int getZoneValue(Node2 zone, int nodeKey){
        if(zone == null) return 0;

        int retValue = 0;
        
        //Scan for a cache that belongs to this zone:
        ZoneConfiguration cache = (ZoneConfiguration)zones.get(zone.toString());
        if(cache != null){
            retValue = cache.getValue(nodeKey);
        }
        return retValue;        
    }//getZoneValue(Node, int)

 
    public void setZoneObject(Node2 zone, int datanode, Node2 value){
        if((zone == null) || (value == null)) return;
            
        ZoneConfiguration cache = (ZoneConfiguration)zones.get(zone.toString());        
        if(cache == null) cache = new ZoneConfiguration();
        cache.setObject(datanode, value);
        zones.put(zone.toString(), cache);
    }//setZoneObject(Node, int, Node)


    public void resetZone(Node2 zone){
        if(zone == null) return;

        ZoneConfiguration cache = (ZoneConfiguration)zones.get(zone.toString());
        if(cache != null) cache.clearObjects();        
    }//resetZone(Node)
    
    /**
     * Keeps track of the int values and node values that belong to one zone.
     */
    private final class ZoneConfiguration{
               
        //Configuration values
        private IntIntMap pointValues = new IntIntMap();
        private ComponentMap objectValues = new ComponentMap();
       
        public void setValue(int nodeKey, int value){
            pointValues.put(nodeKey, value);
        }//setValue(int, int)
       
        public Node2 getObject(int key){
            return objectValues.get(key);  
        }//getObject(int)

        
        public void setObject(int nodeKey, Node2 value){
            if(value != null) objectValues.put(nodeKey, value); //set value
        }//setObject
       
        public void clearAll(){
            pointValues.clear();
            objectValues.clear();
        }



        /**
         * Returns the int value stored under the given key.
         */
        public int getValue(int key){
            return pointValues.get(key);      
        }
        
        /**
         * Returns a human-readable description of this cache's objects and values
         * for debugging purposes only.
         */
        @Override
        public String toString(){
            return (StringDecryptor.decrypt("") + pointValues.toString() + StringDecryptor.decrypt("") + objectValues.toString());
        }//toString()


        public void clearObjects(){
            objectValues.clear();
        }//clearObjects()
       
    }//inner class ZoneConfiguration
    
}//class ZoneMap
