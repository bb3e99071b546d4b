package com.evnorex.personal.view.documents;

import com.evnorex.multipart.NameValuePair;
import java.util.Vector;

import unnamed.StringDecryptor;

class ItemList {

    private Vector items = new Vector();

    public NameValuePair get(int i) {
        if (i < 0 || i >= items.size()) {
            return (NameValuePair) null;
        }
        return (NameValuePair) items.get(i);
    }

    public int size() {
        return items.size();
    }

    public NameValuePair findByName(String t) {
        if ((t != null) && (!t.equals(StringDecryptor.decryptXorString("")))) {
            NameValuePair item;
            for (int i = 0; i < items.size(); i++) {
                item = (NameValuePair) items.get(i);
                if ((item.getName()).equals(t)) {
                    return item;
                }
            }
        }
        return (NameValuePair) null;
    }

    @Override
    public String toString() {
        String s = StringDecryptor.decryptXorString("");
        NameValuePair item;
        for (int i = 0; i < items.size(); i++) {
            item = (NameValuePair) items.get(i);
            if (i > 0) {
                s += StringDecryptor.decryptXorString("");
            }
            s += item;
        }
        return s;
    }

    public boolean hasName(String t) {
        if (t != null && !t.equals(StringDecryptor.decryptXorString(""))) {
            for (int i = 0; i < items.size(); i++) {
                if (((NameValuePair) items.get(i)).getName().equals(t)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void add(NameValuePair item) {
        if (item == null || item.getName().equals(StringDecryptor.decryptXorString(""))) {
            return;
        }
        if (items.contains(item)) {
            items.remove(item);
        }
        items.add(item);
    }

    public ItemList() {
    }
}
