/*
 * Process-wide singleton that keeps PageGroups by name and attaches a group's pages to an
 * application. addGroup stores a group under its own name. attachGroup or attachPages then wraps
 * each Candidate in a PageNodeAdapter and passes it to the first application ApplicationLoader
 * lists.
 */
package com.evnorex.pages;

import com.evnorex.loader.ApplicationLoader;
import com.evnorex.cache.PageEntry;
import com.evnorex.util.ObjectRegistry;

import java.util.Enumeration;

import unnamed.StringDecryptor;

/**
 * Page registry
 *
 * @see com.evnorex.util.ObjectRegistry
 */
public final class PageRegistry {

    private static PageRegistry instance = null;


    private ObjectRegistry pages = new ObjectRegistry();


    public void removeGroup(String name) throws Exception {
        if (name == null)  throw new Exception(StringDecryptor.decrypt(""));
        pages.remove(name);
    }


    public int countGroups(){
        return pages.size();
    }


    public boolean hasGroup(String name){
        return pages.contains(name);
    }


    /**
     * Lazy creation is synchronized so that concurrent first calls share one instance.
     */
    public static synchronized PageRegistry getInstance(){
        if (instance == null){
            instance = new PageRegistry();
        }
        return instance;
    }


    /**
     * An unknown name yields a null group, which attachPages rejects with an Exception.
     */
    public void attachGroup(String name) throws Exception {
        if (name == null)  throw new Exception(StringDecryptor.decrypt(""));
        PageGroup group = getGroup(name);
        attachPages(group);
    }


    public Enumeration getGroupNames(){
        return pages.keys();
    }


    private PageRegistry(){
    }


    public PageGroup getGroup(String name){
        return (PageGroup) pages.get(name);
    }


    /**
     * Only the first name from getAppNames is used, and with no names find receives null. When no
     * application is found, the method returns without attaching anything. Inside the loop, the
     * local pages enumeration shadows the registry field.
     */
    public void attachPages(PageGroup group) throws Exception {
        if (group == null)  throw new Exception(StringDecryptor.decrypt(""));
        String appName = null;
        Enumeration names = ApplicationLoader.getAppNames();
        if (names != null){
            if (names.hasMoreElements()){
                appName = (String) names.nextElement();
            }
        }
        ApplicationLoader app = ApplicationLoader.find(appName);
        if (app != null){
            Enumeration pages = group.getPages();
            if (pages != null){
                while (pages.hasMoreElements()){
                    Candidate current = (Candidate) pages.nextElement();
                    PageEntry pageNode = new PageNodeAdapter(current);
                    app.attach(pageNode, false, true);
                }
            }
        }
    }


    public void addGroup(PageGroup group) throws Exception {
        if (group == null)  throw new Exception(StringDecryptor.decrypt(""));
        String name = group.getName();
        if (name == null)  throw new Exception(StringDecryptor.decrypt(""));
        pages.put(name, group);
    }


    public Enumeration listGroups(){
        return pages.values();
    }

}
