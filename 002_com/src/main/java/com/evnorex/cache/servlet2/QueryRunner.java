/*
 * Runs a foreign-key load on its own thread: run() builds a ForeignKeyReader, gives it the
 * connection pool, and has it fill the shared Hashtable for the given key, logging on success or
 * failure. main() starts one runner and polls the table's size once a second while the worker
 * fills it.
 */
package com.evnorex.cache.servlet2;

import java.util.Hashtable;

import org.apache.log4j.BasicConfigurator;

import unnamed.StringDecryptor;

public final class QueryRunner extends Thread
{
    
    ConnectionPool provider = null;
    
    /**
     * Shared with the creator, who can read it while this thread writes; Hashtable's synchronized
     * methods keep single calls consistent.
     */
    Hashtable results = null;
    
    String key = null;
    
    private static org.apache.log4j.Logger log = org.apache.log4j.Logger.getLogger(QueryRunner.class);
    
    public QueryRunner(ConnectionPool connector, Hashtable results, String key)
    {
        this.provider = connector;
        this.results = results;
        this.key = key;
    }
    @Override
    public void run()
    {
        try
        {
            ForeignKeyReader reader = new ForeignKeyReader();
            reader.setConfig(provider);
            // Exceptions end the thread here and nothing is rethrown, so the caller learns of a
            // failure only from the log.
            reader.loadKeysInto(key, results);
            log.info(StringDecryptor.decrypt(""));
        }
        catch (Exception x)
        {
            log.error(x.getMessage());
            log.error(StringDecryptor.decrypt(""));
            log.error(StringDecryptor.decrypt(""));
        }
    }
    
    public static void main(String[] args) {
        Hashtable results = new Hashtable();
        BasicConfigurator.configure();
        try
        {
            ConnectionPool pool = new ConnectionPool();
            QueryRunner reader = new QueryRunner(pool, results, StringDecryptor.decrypt(""));
            reader.start();
            // Twenty one-second polls; both lines report the same table, since getResults returns
            // the map passed to the constructor.
            for (int i=0;i<20;i++)
            {
                Thread.sleep(1000);
                log.info(StringDecryptor.decrypt("") + results.size());
                log.info(StringDecryptor.decrypt("") + reader.getResults().size());
            }
        }
        catch (Exception x)
        {
            log.error(x.getMessage());
            x.printStackTrace();
        }
    }

    /**
     * @return Returns the results.
     */
    public Hashtable getResults() {
        return results;
    }
}
