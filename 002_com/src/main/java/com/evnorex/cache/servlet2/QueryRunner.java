package com.evnorex.cache.servlet2;

import java.util.Hashtable;

import org.apache.log4j.jb;

import unnamed.StringDecryptor;

public final class QueryRunner extends Thread
{
    
    ConnectionPool provider = null;
    
    Hashtable results = null;
    
    String key = null;
    
    private static org.apache.log4j.u log = org.apache.log4j.u.l(QueryRunner.class);
    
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
            reader.loadKeysInto(key, results);
            log.l(StringDecryptor.decrypt(""));
        }
        catch (Exception x)
        {
            log.E(x.getMessage());
            log.E(StringDecryptor.decrypt(""));
            log.E(StringDecryptor.decrypt(""));
        }
    }
    
    public static void main(String[] args) {
        Hashtable results = new Hashtable();
        jb.c();
        try
        {
            ConnectionPool pool = new ConnectionPool();
            QueryRunner reader = new QueryRunner(pool, results, StringDecryptor.decrypt(""));
            reader.start();
            for (int i=0;i<20;i++)
            {
                Thread.sleep(1000);
                log.l(StringDecryptor.decrypt("") + results.size());
                log.l(StringDecryptor.decrypt("") + reader.getResults().size());
            }
        }
        catch (Exception x)
        {
            log.E(x.getMessage());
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
