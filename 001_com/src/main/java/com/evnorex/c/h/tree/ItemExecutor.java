/*
 * Runs one update statement built from an id against a Session opened on the stored source. The id
 * must be set through the two-argument constructor or setId before run, because run checks it with
 * Session.checkPositive first.
 */
package com.evnorex.c.h.tree;

import com.evnorex.c.h.tree.RecordNotFoundException;

import unnamed.StringDecryptor;

public final class ItemExecutor
{ 
    private int id;

    private Object source;

    public ItemExecutor( Object source ) throws RecordNotFoundException
    { 

        this.source = source;

    } // end ctor

    public ItemExecutor( int id, Object source ) throws RecordNotFoundException
    { 
        setId( id );

        this.source = source;

    } // end ctor

    public void run() throws Exception
    { 
        Session.checkPositive( id, StringDecryptor.decryptXorString( "" ));

        Session session = null;

        try
        { 
            session = StatementFactory.open( source );
            // The statement is a fixed text with the id appended at its end.
            StringBuilder operation = new StringBuilder( StringDecryptor.decryptXorString( "" ));

            operation.append( id );

            session.execute( operation.toString() );
        }
        finally
        {
           session.close();
        } // finally

    } // end-method

    public void setId( int id )
    { 
        this.id = id;

    } // end-method

} // end ItemExecutor
