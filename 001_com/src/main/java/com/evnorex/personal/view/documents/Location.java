package com.evnorex.personal.view.documents;

import com.evnorex.multipart.NameValuePair;
import unnamed.StringDecryptor;

final class Location extends ItemList {

    public static final String keyName = StringDecryptor.decryptXorString("");
    public static final String keyLabel = StringDecryptor.decryptXorString("");
    public static final String keyNote = StringDecryptor.decryptXorString("");
    public static final String keyValue = StringDecryptor.decryptXorString("");
    public static final String keyUnit = StringDecryptor.decryptXorString("");
    public static final String keyEmpty = StringDecryptor.decryptXorString("");
    private String name;
    private double xCoord;
    private double yCoord;
    private static final boolean debug = false;
    private static final boolean verbose = false;

    public Location(String area, double x, double y) {
        name = area != null ? area : StringDecryptor.decryptXorString("");
        xCoord = x;
        yCoord = y;
        add(new NameValuePair(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")));
        add(new NameValuePair(StringDecryptor.decryptXorString(""), StringDecryptor.decryptXorString("")));
    }

    public double getX() {
        return xCoord;
    }

    @Override
    public String toString() {
        String s;
        String s_space = StringDecryptor.decryptXorString("");
        s = super.toString();
        int index = s.indexOf(StringDecryptor.decryptXorString("")), startIndex = index;
        while(index != -1) {
            s = s.substring(0, startIndex + 1) + (s_space) + s.substring(startIndex + 1);
            index = s.indexOf(StringDecryptor.decryptXorString(""), startIndex + s_space.length() + 1);
            startIndex = index;
        }
        if (s.length() > 0) {
            return StringDecryptor.decryptXorString("")+ 
                    name + 
                    (StringDecryptor.decryptXorString("")) + 
                    (StringDecryptor.decryptXorString("")) + 
                    (StringDecryptor.decryptXorString("")) + 
                    xCoord + (StringDecryptor.decryptXorString(""))+ 
                    (StringDecryptor.decryptXorString("")) + 
                    (StringDecryptor.decryptXorString("")) + 
                    yCoord + (StringDecryptor.decryptXorString("")) + 
                    s_space + s + 
                    (StringDecryptor.decryptXorString("")) + 
                    (StringDecryptor.decryptXorString("")) + 
                    (StringDecryptor.decryptXorString("")) + 
                    (StringDecryptor.decryptXorString(""));

        }
        return StringDecryptor.decryptXorString("")+ 
                name + 
                (StringDecryptor.decryptXorString("")) + 
                (StringDecryptor.decryptXorString("")) + 
                (StringDecryptor.decryptXorString(""))+ 
                xCoord + (StringDecryptor.decryptXorString("")) + 
                (StringDecryptor.decryptXorString("")) + 
                (StringDecryptor.decryptXorString(""))+ 
                yCoord + (StringDecryptor.decryptXorString(""));
    }

    @Override
    public boolean equals(Object inpObj) {
        if(inpObj != null && inpObj instanceof Location) {
            Location that = (Location) inpObj;
            if(this.name.equals(that.name)) {
                return true;
            }
        }
        return false;
    }

    public double getY() {
        return yCoord;
    }

    /** The name and value pair of that name kept with the location, null when none. */
    public NameValuePair getAttribute(String name) {
        return findByName(name);
    }

    public void addAttribute(NameValuePair attribute) {
        add(attribute);
    }

    public String getName() {
        return name;
    }
}
