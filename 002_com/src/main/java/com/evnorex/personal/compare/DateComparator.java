/*
 * Orders requests by a date taken from each request. isGreater, isLess and isSame each call
 * getItemDate on both requests, which picks a date source by the request's type: a node's date
 * from the store, a file's last-modified time, or a record's end time. A request with no date
 * sorts after any dated one, and two undated requests count as the same. Config resolution is
 * handed to a ConfigSection that the constructor builds around this instance.
 */
package com.evnorex.personal.compare;

import com.evnorex.cache.TemplateValue;
import com.evnorex.query.result.ConfigEntry;
import com.evnorex.app.config.ConfigSection;
import com.evnorex.app.config.DataAccessor;
import com.evnorex.query.result.Entry;
import com.evnorex.query.result.Request;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.filedialog.FileDialogs;
import unnamed.StringDecryptor;

import java.io.File;
import java.util.Date;

/**
 * DataAccessor implementation that compares requests by date.
 */
public final class DateComparator implements  DataAccessor {
    /**
     * the local PersonalFacade instance.
     */
    protected PersonalFacade store;

    /**
     * protected field that specifies our delegate.
     */
    protected ConfigSection delegate;

    /**
     * An undated val1 is greater than a dated val2, so undated requests fall to the end; a dated
     * val1 against an undated val2 gives false.
     */
    @Override
    public boolean isGreater(Request val1, Request val2) {
        Date data1 = getItemDate(val1);
        Date data2 = getItemDate(val2);
        if (data1 == null&&data2!=null)
            return true;
        if (data1 != null && data2 != null&&data1.after(data2))
            return true;
        return false;
    }

    /**
     * The delegate is built with this instance, so resolve and resolveView go through a section
     * tied to this comparator.
     */
    public DateComparator(SyncTarget context) {
        store = PersonalFacade.forTarget(context);
        delegate = new ConfigSection(this);
    }

    /**
     * is val1<val2
     *
     * @param val1 the first request
     * @param val2 the second request
     * @return true if val1<val2 else false*
     */
    @Override
    public boolean isLess(Request val1, Request val2) {
        // Mirrors isGreater: a dated val1 is less than an undated val2, and two undated requests
        // give false.
        Date data1 = getItemDate(val1);
        Date data2 = getItemDate(val2);
        if (data1 != null && data2 == null)
            return true;
        if (data1 != null && data2 != null && data1.before(data2))
            return true;
        return false;
    }

    /**
     * gets a date for a given request
     *
     * @param value the value
     * @return the date/time value.
     */
    protected Date getItemDate(Request value) {
        Date result = null;

        String type;
        // A missing type is replaced with a fixed type only on the Swing platform.
        if ((type = value.getType()) == null&&FileDialogs.isSwingPlatform()) {
            type = StringDecryptor.decrypt("");
        }

        if (type.equals(StringDecryptor.decrypt(""))||type.equals(StringDecryptor.decrypt(""))||type.equals(StringDecryptor.decrypt(""))) {
            Node2 id;
            Item child;
            // The node's date is read only when the request id parses to a node and store.attach
            // returns an item for it.
            if ((id = PersonalFacade.parseNode(value.getId())) != null && (child = store.attach(id, false, false)) != null) {
                result = store.getNodeDate(id);
            }
        } else if (type.equals(StringDecryptor.decrypt(""))) {
            TemplateValue id;
            Node2 child;
            Item item;
            // Here the node id comes from a request attribute, not from the request id.
            if ((id = value.getAttribute(StringDecryptor.decrypt(""))) != null && (child = PersonalFacade.parseNode(id.getText())) != null &&
                    (item = store.attach(child, false, false)) != null) {
                result = store.getNodeDate(child);
            }
        } else if (type.equals(StringDecryptor.decrypt("")) && !FileDialogs.isSwingPlatform()) {
            TemplateValue node;
            if ((node = value.getAttribute(StringDecryptor.decrypt(""))) != null) {
                Node2 parent = PersonalFacade.parseNode(node.getText());
                // The request id must be numeric; Integer.parseInt throws NumberFormatException
                // otherwise, and nothing here catches it.
                int index = Integer.parseInt(value.getId());
                if (parent != null && store.attach(parent, false, false) != null) {
                    // A stored file's last-modified time is used first, and the parent node's date
                    // only when the store has no file for this index.
                    File file = store.getFile(index);
                    if (file != null) {
                        result = new Date(file.lastModified());
                    }
                    else {
                        result = store.getNodeDate(parent);
                    }
                }
            }
        } else if (type.equals(StringDecryptor.decrypt("")) && FileDialogs.isSwingPlatform()) {
            // On Swing the node and index are read straight from the request, with no attach check
            // on the parent.
            Node2 parent= (Node2) value.getNode();
            int index=value.getIndex();
            File file = store.getFile(index);
            if (file != null) {
                result = new Date(file.lastModified());
            }
            else {
                result =  store.getNodeDate(parent);
            }
        } else if ((type.equals(StringDecryptor.decrypt("")) || type.equals
                (StringDecryptor.decrypt("")) || type.equals(StringDecryptor.decrypt(""))) && FileDialogs.isSwingPlatform()) {
            // File.lastModified returns 0 for a missing file, which gives the epoch date rather
            // than null.
            File file=new File(value.getPath());
            if(file!=null){
                result = new Date(file.lastModified());
            }
        } else if (type.equals(StringDecryptor.decrypt(""))) {
            TemplateValue recordParam;
            if ((recordParam = value.getAttribute(StringDecryptor.decrypt(""))) != null) {
                // The record id is parsed from the attribute text; the result is the record's
                // endedAt, which may itself be null.
                int recordId = Integer.parseInt(recordParam.getText());
                FileRecord record = store.getRecord(recordId);
                if (record != null) {
                    result = record.endedAt;
                }
            }
        }
        return result;
    }

    /**
     * is val1==val2
     *
     * @param val1 the first request
     * @param val2 the second request
     * @return true if val1==val2 else false*
     */
    @Override
    public boolean isSame(Request val1, Request val2) {
        Date data1 = getItemDate(val1);
        Date data2 = getItemDate(val2);
        // Two undated requests are the same; if only one has a date, the result is false.
        if (data1 == null && data2 == null)
            return true;
        if (data1 != null && data2 != null && data1.equals(data2))
            return true;
        return false;
    }

    /**
     * transforms one key into the actual config section.
     *
     * @param in the entry
     * @return the config entry instance.
     */
    public ConfigEntry resolve(ConfigEntry in) {
        // Passes straight through to the ConfigSection built in the constructor.
        return delegate.resolve(in);
    }

    /**
     * transforms one Entry into new one.
     *
     * @param in the first Entry.
     * @return the new Entry.
     */
    public Entry resolveView(Entry in) {
        return delegate.resolveView(in);
    }
}
