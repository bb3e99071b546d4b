package com.evnorex.app.transport;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

import unnamed.StringDecryptor;

/**
 * Object list
 */
public final class ObjectList implements Serializable
{
    /** The entries. */
    private Hashtable entries = null;

    /**
     * Adds an object.
     *
     * @param _object    the object
     */
    public void add(Object _object)
    {
        int i = ((Integer) entries.get(StringDecryptor.decryptXorString(""))).intValue();

        entries.put(new String(i++ + ""), _object);
        entries.put(StringDecryptor.decryptXorString(""), new Integer(i));
    }


    /**
     * Gets an object.
     *
     * @param _recIndex    the record index
     *
     * @return object the object
     *
     * @throws IndexOutOfBoundsException the index out of bounds exception
     */
    public Object get(int _recIndex) throws IndexOutOfBoundsException
    {
        return entries.get(new String(_recIndex + ""));
    }


    /**
     * Gets the capacity.
     *
     * @return short        the capacity
     */
    public short getCapacity()
    {
        return (short) ((Integer) entries.get(StringDecryptor.decryptXorString(""))).intValue();
    }


    /**
     * Checks if is empty.
     *
     * @return boolean        true, if is empty
     */
    public boolean isEmpty()
    {
        return (entries != null) ? entries.isEmpty() : false;
    }


    /**
     * Sets the capacity.
     *
     * @param _size the size
     */
    public void setCapacity(short _size)
    {
        entries.put(StringDecryptor.decryptXorString(""), new Integer(_size));
    }


    /**
     * Constructor
     */
    public ObjectList()
    {
        entries = new Hashtable();
    }


    /**
     * Constructor
     *
     * @param _size the size
     */
    public ObjectList(short _size)
    {
        entries = new Hashtable();
        entries.put(StringDecryptor.decryptXorString(""), new Integer(_size));
        entries.put(StringDecryptor.decryptXorString(""), new Integer(0));
    }


    /**
     * Size.
     *
     * @return int        the number of entries
     */
    public int size()
    {
        return entries.size();
    }


    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString()
    {
        StringBuilder log = new StringBuilder(30);

        log.append(StringDecryptor.decryptXorString("") + ((Integer) entries.get(StringDecryptor.decryptXorString(""))).intValue() + StringDecryptor.decryptXorString(""));

        if (entries != null)
        {
            Enumeration values = entries.elements();

            while (values.hasMoreElements())
            {
                log.append(values.nextElement().getClass().getName());
            }
        }

        log.append(StringDecryptor.decryptXorString(""));

        return log.toString();
    }
}
