package com.evnorex.c.f.a.jdbc;

import java.util.Hashtable;

import org.apache.log4j.fb;
import org.apache.log4j.t;

import unnamed.StringDecryptor;

/**
 * LoaderThread Class
 * This class runs a sync task for a named job on its own thread,
 * using the given connection pool and collecting the results
 * in a shared hashtable.
 */
public final class LoaderThread
extends Thread {
    ConnectionPool resource = null;
    Hashtable sharedResults = null;
    private static t log = 
    t.H(LoaderThread.class);
    String jobName = null;
    /*
     * @param connectionPool the pool the sync task uses
     * @param results the table the sync task fills with its results
     * @param job the name of the job to run
     */
    public LoaderThread(ConnectionPool connectionPool, Hashtable results, String job) {
        resource = connectionPool;
        sharedResults = results;
        jobName = job;
    }
    
    public static void main(String[] args){
        Hashtable results = new Hashtable();
        fb.H();
        try {
            ConnectionPool cp = new ConnectionPool();            
            LoaderThread app = new LoaderThread(cp,results,  StringDecryptor.decryptXorString(""));
            app.start();
            for (int i=0;i<20;i++){
                Thread.sleep(1000L);
                log.C((Object)(StringDecryptor.decryptXorString("")+ results.size()));
                log.C((Object)(StringDecryptor.decryptXorString("")+ app.getSharedResults().size()));
            }
            
        }   catch(Exception e ){
            log.d((Object)e.getMessage());
            e.printStackTrace();   
        }
    }
    
    @Override
    public void run(){
        try {
            SyncTask task = new SyncTask();
            //assign the connection pool to the task
            task.setConnectionPool(resource);
            //run the job, filling the shared results
            task.execute(jobName, sharedResults);
            log.C((Object)(StringDecryptor.decryptXorString("")));
        } catch (Exception ex){
            log.d((Object)ex.getMessage());
            log.d((Object)(StringDecryptor.decryptXorString("")));
            log.d((Object)(StringDecryptor.decryptXorString("")));
            
        }
        
    }
    
    public Hashtable getSharedResults(){
        return sharedResults;    
    }
    
    
}
