/*
 * Wraps one attachment of a thought as an Indexable, holding the thought id, the attachment
 * number, its name and location, a URL flag and a reader over its text, plus the last-modified
 * time and size when the longer constructor is used. The getters report a fixed type and category
 * and the text as a Reader. getField builds any of five named string fields on request from the
 * stored values.
 */
package com.evnorex.personal.indexing;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.searchengine.index.Indexable;
import com.evnorex.searchengine.index.IndexField;

import java.io.Reader;
import java.io.StringReader;

class AttachmentIndexable implements Indexable {

    // ------------------------------------------ //
    // [SECTION] VARIABLES                        //
    // ------------------------------------------ //
    protected ThoughtId thoughtID;
    /**
     * getId returns this number as a decimal string, so 42 gives "42"; the thought id is not part
     * of it.
     */
    protected int attachmentID;
    protected String attachmentName;
    protected String attachmentLocation;
    protected boolean urlFlag;
    protected Reader contentReader;
    protected String lastModified;
    protected String size;



    // ------------------------------------------ //
    // [SECTION] CONSTRUCTORS & INITIALIZATION    //
    // ------------------------------------------ //
    public AttachmentIndexable(ThoughtId thoughtID, int attachmentID, String attachmentName, String attachmentLocation, boolean urlFlag, Reader contentReader) {
        this.thoughtID = thoughtID;
        this.attachmentID = attachmentID;
        this.attachmentName = attachmentName;
        this.attachmentLocation = attachmentLocation;
        this.urlFlag = urlFlag;
        this.contentReader = contentReader;
    }



    /** With the file's last-modified time and size, each null for a URL. */
    public AttachmentIndexable(ThoughtId thoughtID, int attachmentID, String attachmentName, String attachmentLocation, String lastModified, String size, boolean urlFlag, Reader contentReader) {
        this(thoughtID, attachmentID, attachmentName, attachmentLocation, urlFlag, contentReader);
        this.lastModified = lastModified;
        this.size = size;
    }



    // ------------------------------------------ //
    // [SECTION] ACCESSOR METHODS                 //
    // ------------------------------------------ //
    public String getId() { return Integer.toString(attachmentID); }
    public String getName() { return attachmentName; }

    /**
     * Never returns null, because a missing reader is replaced by an empty StringReader, so a
     * caller always gets a Reader even for an attachment with no text. The same reader comes back
     * on every call, so its text can be read through only once.
     */
    public Object getContent() {
        if (contentReader != null) {
            return contentReader;
        } else {
            return new StringReader("");
        }
    }

    public String getType() { return "Attachment"; }
    public String getCategory() { return "PersonalContent"; }

    /**
     * Each call makes a new array with the same five names that getField recognises; a listed name
     * can still yield no field when its value is null.
     */
    public String[] getFieldNames() {
        String[] fieldNames = new String[5];
        fieldNames[0] = "ThoughtID";
        fieldNames[1] = "Location";
        fieldNames[2] = "UrlFlag";
        fieldNames[3] = "LastModified";
        fieldNames[4] = "Size";
        return fieldNames;
    }

    /**
     * Returns null for a null or unknown name, and for ThoughtID, Location, LastModified or Size
     * when that value is null, as with the shorter constructor; UrlFlag always yields "true" or
     * "false". An exception while building a field is printed and also gives null.
     */
    public IndexField getField(String fieldName) {
        if (fieldName != null) {
            try {

                if (fieldName.equals("ThoughtID") && thoughtID != null) {
                    return new IndexField("ThoughtID", thoughtID.toString());
                } else if (fieldName.equals("Location") && attachmentLocation != null) {
                    return new IndexField("Location", attachmentLocation);
                } else if (fieldName.equals("UrlFlag")) {
                    return new IndexField("UrlFlag", (urlFlag ? "true" : "false"));
                } else if (fieldName.equals("LastModified") && lastModified != null) {
                    return new IndexField("LastModified", lastModified);
                } else if (fieldName.equals("Size") && size != null) {
                    return new IndexField("Size", size);
                }

            } catch (Exception ex) {
                System.out.println(ex.getMessage());
                ex.printStackTrace();
            }
        }
        return null;
    }

}
