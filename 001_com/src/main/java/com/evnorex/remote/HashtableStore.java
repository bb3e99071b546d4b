/*
 * Reads and writes one whole Hashtable at some storage location, with failures reported as IO or
 * deserialization exceptions.
 */
package com.evnorex.remote;

import java.io.IOException;
import java.io.OptionalDataException;
import java.net.ProtocolException;
import java.util.Hashtable;

public interface HashtableStore {

    Hashtable readTable()
        throws OptionalDataException, ClassNotFoundException, IOException;

    void writeTable( Hashtable data )
        throws ProtocolException, IOException;

}
