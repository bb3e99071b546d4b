package com.evnorex.personal.settings;

import java.util.Date;

/**
 * What the database keeps of a project (a brain): its name and description, where it is served from,
 * its state flags and the dates and version it was made with.
 */
public final class ProjectSettings {
    public int id;
    public String name;
    public String description;
    public String host;
    public int port;
    public int typeCode;
    public int statusCode;
    public boolean shared;
    public boolean locked;
    public boolean active;
    public String owner;
    public String notes;
    public String author;
    public String category;
    public int maxEntries;
    public Date createdDate;
    public Date accessedDate;
    public int versionMajor;
    public int versionMinor;
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /** The settings as the XML that is written next to the brain. */
    public String toXml() {
        StringBuilder xml = new StringBuilder("<project>");
        element(xml, "id", String.valueOf(id));
        element(xml, "name", name);
        element(xml, "description", description);
        element(xml, "host", host);
        element(xml, "port", String.valueOf(port));
        element(xml, "location", location);
        element(xml, "owner", owner);
        element(xml, "notes", notes);
        return xml.append("</project>").toString();
    }

    private static void element(StringBuilder xml, String name, String value) {
        if (value == null) {
            return;
        }
        xml.append('<').append(name).append('>');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '<') {
                xml.append("&lt;");
            } else if (c == '>') {
                xml.append("&gt;");
            } else if (c == '&') {
                xml.append("&amp;");
            } else {
                xml.append(c);
            }
        }
        xml.append("</").append(name).append('>');
    }
}
