package com.evnorex.c.f.a.jdbc;

import java.util.Hashtable;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;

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
    private static Logger log = 
    Logger.getLogger(LoaderThread.class);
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
        BasicConfigurator.configure();
        try {
            ConnectionPool cp = new ConnectionPool();            
            LoaderThread app = new LoaderThread(cp,results,  StringDecryptor.decryptXorString(""));
            app.start();
            for (int i=0;i<20;i++){
                Thread.sleep(1000L);
                log.info((Object)(StringDecryptor.decryptXorString("")+ results.size()));
                log.info((Object)(StringDecryptor.decryptXorString("")+ app.getSharedResults().size()));
            }
            
        }   catch(Exception e ){
            log.error((Object)e.getMessage());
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
            log.info((Object)(StringDecryptor.decryptXorString("")));
        } catch (Exception ex){
            log.error((Object)ex.getMessage());
            log.error((Object)(StringDecryptor.decryptXorString("")));
            log.error((Object)(StringDecryptor.decryptXorString("")));
            
        }
        
    }
    
    public Hashtable getSharedResults(){
        return sharedResults;    
    }
    
    
}
