package com.evnorex.personal.view.documents;

import com.evnorex.multipart.NameValuePair;
import java.util.Vector;

import unnamed.StringDecryptor;

final class LocationList extends ItemList {

    private Vector locations = new Vector();
    public static final String noneLabel = StringDecryptor.decryptXorString("");
    public static final String blankLabel = StringDecryptor.decryptXorString("");
    public static final String emptyMarker = StringDecryptor.decryptXorString("");

    public LocationList() {
    }

    public Location findLocation(String t) {
        if ((t != null) && (!t.equals(StringDecryptor.decryptXorString("")))) {
            for (int i = 0; i < locations.size(); i++) {
                Location location = (Location) locations.get(i);
                if ((location.getName()).equals(t)) {
                    return location;
                }
            }
        }
        return (Location) null;
    }

    public Location getAt(int i) {
        if (i < 0 || i >= locations.size()) {
            return (Location) null;
        }
        return (Location) locations.get(i);
    }

    public int count() {
        return locations.size();
    }

    /** The layout's own name and value pair of that name, null when none. */
    public NameValuePair getParameter(String name) {
        return findByName(name);
    }

    public void addParameter(NameValuePair parameter) {
        add(parameter);
    }

    @Override
    public String toString() {
        String paramsText, locationsText;
        String s_space = StringDecryptor.decryptXorString("");
        {
            paramsText = super.toString();
            int index, startIdx;
            index = startIdx = paramsText.indexOf(StringDecryptor.decryptXorString(""));
            for(;index != -1;) {
                paramsText = paramsText.substring(0, startIdx + 1) + (s_space) + paramsText.substring(startIdx + 1);
                index = paramsText.indexOf(StringDecryptor.decryptXorString(""), startIdx + s_space.length() + 1);
                startIdx = index;
            }
        }
        locationsText = StringDecryptor.decryptXorString("");
        {
            for (int i = 0; i < locations.size(); i++) {
                Location location = (Location) locations.get(i);
                if (i > 0) {
                    locationsText += StringDecryptor.decryptXorString("");
                }
                locationsText += location;
            }

            int index, startIdx;
            index = startIdx = locationsText.indexOf(StringDecryptor.decryptXorString(""));
            for(;index != -1;) {
                locationsText = locationsText.substring(0, startIdx + 1) + (s_space) + locationsText.substring(startIdx + 1);
                index = locationsText.indexOf(StringDecryptor.decryptXorString(""), startIdx + s_space.length() + 1);
                startIdx = index;
            }
        }
        if (paramsText.length() <= 0 && locationsText.length() <= 0) {
            return StringDecryptor.decryptXorString("");
        }
        return StringDecryptor.decryptXorString("") + 
                (paramsText.length() > 0 ? (s_space + paramsText + StringDecryptor.decryptXorString("")) : StringDecryptor.decryptXorString("")) + 
                (locationsText.length() > 0 ? (s_space + locationsText + StringDecryptor.decryptXorString("")) : StringDecryptor.decryptXorString("")) +
                (StringDecryptor.decryptXorString("")) +
                (StringDecryptor.decryptXorString("")) +
                (StringDecryptor.decryptXorString(""));
    }

    public boolean hasLocation(String t) {
        if ((t != null) && (!t.equals(StringDecryptor.decryptXorString("")))) {
            for (int i = 0; i < locations.size(); i++) {
                Location area = (Location) locations.get(i);
                if ((area.getName()).equals(t)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void add(Location area) {
        if ((area == null) || (area.getName().equals(StringDecryptor.decryptXorString("")))) {
            return;
        }
        if (locations.contains(area)) {
            locations.remove(area);
        }
        locations.add(area);
    }

    public Location findSelected() {
        for (int i = 0; i < locations.size(); i++) {
            Location l = (Location) locations.get(i);
            NameValuePair p = l.findByName(StringDecryptor.decryptXorString(""));
            boolean selected = false;
            if (p != null) {
                selected = isDefaultValue(p.getValue());
            }
            if (selected) {
                return l;
            }
        }
        return (Location) null;
    }

    public static boolean isDefaultValue(String s) {
        if (s != null) {
            return (s.trim().equalsIgnoreCase(StringDecryptor.decryptXorString("")));
        }
        return false;
    }
}
