/*
 * Holds one license record: owner, label, serial, level, minLevel, maxLevel and checksum. It is
 * built either directly or by splitting a decrypted text into exactly these seven fields, and
 * toString joins them again in the same order.
 */
package com.evnorex.personal.license.crypto;

import java.io.UnsupportedEncodingException;

import unnamed.StringDecryptor;

public final class LicenseEntry
{
    private String label;

    public String owner, serial, checksum;
    public int level, minLevel, maxLevel;

    public String getLabel()
    {
        return label;
    }

    /**
     * Both bounds are inclusive. With minLevel 2 and maxLevel 5, levels 2 and 5 return true and 6
     * returns false.
     */
    public boolean isInRange(int level)
    {
        if (level >= minLevel && level <= maxLevel)
        {
            return true;
        }
        
        return false;
    }
    
    private static final String FIELD_SEPARATOR = StringDecryptor.decrypt("");

    public static final String PREFIX = StringDecryptor.decrypt("");

    public LicenseEntry(String owner, String label, String serial, int level, int minLevel,
        int maxLevel, String checksum)
    {
        this.owner = owner;
        this.label = label;
        this.serial = serial;
        this.level = level;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.checksum = checksum;
    }
    
    /**
     * Text that does not split into exactly 7 parts only prints an error and leaves every field at
     * its default: null strings and zero levels. isInRange then returns true only for level 0.
     */
    public LicenseEntry(String text)
    {
        // String.split drops trailing empty strings, so an empty final checksum field yields 6
        // parts and is rejected by the check below.
        String[] split = text.split(StringDecryptor.decrypt(""));
        if (split == null || split.length != 7)
        {
            System.err.println(StringDecryptor.decrypt(""));
            return;
        }
        
        owner = split[0];
        
        try
        {
            // Re-decodes the label by encoding it in one named charset and decoding the bytes with
            // another. If a charset is unsupported, label stays null.
            label = new String(split[1].getBytes(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""));
        }
        catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        
        serial = split[2];
        // A non-numeric level throws NumberFormatException out of the constructor. Other fields
        // set after the failing field are not set, because the constructor does not complete.
        level = Integer.parseInt(split[3]);
        minLevel = Integer.parseInt(split[4]);
        maxLevel = Integer.parseInt(split[5]);
        checksum = split[6];
    }
    
    @Override
    public String toString()
    {
        // String.valueOf and append both print null fields as "null" rather than throwing, so
        // toString also works on an entry left empty by a rejected text.
        return new StringBuilder(String.valueOf(owner)).append(StringDecryptor.decrypt("")).append(label)
            .append(StringDecryptor.decrypt("")).append(serial).append(StringDecryptor.decrypt("")).append(level)
            .append(StringDecryptor.decrypt("")).append(minLevel).append(StringDecryptor.decrypt("")).append(maxLevel)
            .append(StringDecryptor.decrypt("")).append(checksum).toString();
    }
}
