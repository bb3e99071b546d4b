/*
 * Loads a list of strings from a database through a Session opened on the stored source, with the
 * row query built around the current size value. Size is shared state: the constructor, setSize
 * and getPage all overwrite it, and getAll reads it each time it builds the query.
 */
package com.evnorex.c.h.tree;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import com.evnorex.core.item.Counter;
import com.evnorex.c.h.tree.RecordNotFoundException;

import unnamed.StringDecryptor;

public final class DbItemLoader implements Counter
{ 
    /**
     * Read by getAll when it builds the query; stays 0 when the one-argument constructor is used.
     */
    private int size;

    private Object source;

    public DbItemLoader( int size, Object source ) throws RecordNotFoundException
    { 
        // Size goes through Session.checkPositive before it is stored, with size appended to the
        // message text.
        Session.checkPositive( size, StringDecryptor.decryptXorString( "" ) + size ); 

        setSize( size );

        this.source = source;
    } // end ctor

    public DbItemLoader( Object source ) throws RecordNotFoundException
    { 
        this.source = source;
    } // end ctor

    /**
     * Overwrites the stored size before loading, so the argument also affects later getAll calls.
     */
    public List getPage( int size ) throws Exception
    { 
        setSize( size );

        return getAll();
    } // end-method

    public void setSize( int size )
    { 
        this.size = size;    
    } // end-method

    public int size()
    {
        return size;
    } // end-method

    public boolean exists( int id ) throws Exception
    { 
        boolean exists = false;

        return exists;    
    } // end-method

    public List getAll() throws Exception
    { 
        Session session = null;
        List items = new ArrayList();

        ResultSet rs = null;

        try
        { 
            session = StatementFactory.open( source );

            // The query text is a fixed prefix, then the current size, then a fixed suffix, and
            // each call builds it again.
            StringBuilder selectOperation = new StringBuilder( StringDecryptor.decryptXorString( "" ));
            selectOperation.append( size() );
            selectOperation.append( StringDecryptor.decryptXorString( "" ));

            rs = session.query( selectOperation.toString() );

            while( rs.next() )
            { 
                // Each row gives one string from a single named column, so the list holds Strings
                // in the order the result set returns them.
                String col = rs.getString( StringDecryptor.decryptXorString( "" ));
                items.add( col );
            } // end while
        }
        finally
	{
          // The result set is closed first, then the session, and both closes run even when the
          // query throws.
          if( rs != null )
            rs.close();

          session.close();
        } // finally

         return items;
    } // end-method

} // end DbItemLoader
