package com.evnorex.cache.servlet;

import com.evnorex.common.node.Node2;
import com.evnorex.common.node.NodeSet;
import com.evnorex.cache.links.GraphException;
import com.evnorex.cache.links.ThoughtLinkGroups;
import com.evnorex.web.session.AbstractService;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import org.apache.log4j.Logger;
import unnamed.StringDecryptor;

public final class RefreshingStore extends Thread implements CacheAccess {

    private Vector storeEntries;
    private static Logger log = Logger.getLogger(RefreshingStore.class);
    private static final short PRIORITY_LOW = 2;
    private volatile boolean sweeping;
    private Vector idEntries;
    private Hashtable items = null;
    private static final int DEFAULT_CHECK_INTERVAL = 600;
    private int checkInterval;
    private static final short PRIORITY_MID = 3;
    private StoreHandler listener = null;
    private int maxAge;
    private static final int DEFAULT_MAX_AGE = 7200;
    private static final short STATUS_OK = 1;
    private static final short STATUS_GONE = 4;
    private Thread worker = null;

    private boolean containsId(NodeSet key) {
        for (Enumeration i = idEntries.elements(); i.hasMoreElements();) {
            IDInfo id = (IDInfo) i.nextElement();
            if (id.key.equals(key)) {
                return true;
            }
        }

        return false;
    }

    public RefreshingStore() {
        idEntries = null;
        storeEntries = null;
        checkInterval = DEFAULT_CHECK_INTERVAL;
        maxAge = DEFAULT_MAX_AGE;
        sweeping = false;
        idEntries = new Vector();
        storeEntries = new Vector();
        worker = new Thread(this);
        worker.start();
    }

    private void removeIdInfo(String keyString) {
        IDInfo id;
        for (int i = 0; i < idEntries.size(); i++) {
            if ((id = (IDInfo) idEntries.elementAt(i)) != null
                    && id.keyString.equalsIgnoreCase(keyString)) {
                idEntries.removeElementAt(i);
            }
        }
    }

    private void cycle() {
        sweeping = true;
        sweepEntries();
        sweepIds();
        sweeping = false;
    }

    private Node2 encodeKey(NodeSet key) {
        return key.get(StringDecryptor.decryptXorString(""));
    }

    private void setMaxAge(String n) {
        try {
            maxAge = Integer.parseInt(n.trim());
            if (maxAge <= 0) {
                maxAge = DEFAULT_MAX_AGE;
            }
        } catch (Exception e) {
            e.printStackTrace();
            maxAge = DEFAULT_MAX_AGE;
        }
    }

    @Override
    public synchronized void bindItem(AbstractService connection, NodeSet key) {
        try {
            if (!containsEntry(connection, key)) {

                if (key != null) {
                    log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(connection.getIdentity().toString()).append(StringDecryptor.decryptXorString("")).toString()));
                    storeEntries.addElement(new StoreInfo(connection, key, false, 0.0D));
                    if (!sweeping) {
                        interrupt();
                    }

                }
            } else {
                log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(connection.getIdentity().toString()).append(StringDecryptor.decryptXorString("")).toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean accepts(AbstractService connection) {
        return !containsEntry(connection, null);
    }

    private synchronized AbstractService lookup(Node2 key) {
        return (AbstractService) items.get(key.toString());
    }

    @Override
    public void setParams(Hashtable params) {
        items = (Hashtable) params.clone();
    }

    private void setCheckInterval(String min) {
        try {
            checkInterval = Integer.parseInt(min.trim());
            if (checkInterval <= 0) {
                checkInterval = DEFAULT_CHECK_INTERVAL;
            }
        } catch (Exception e) {
            e.printStackTrace();
            checkInterval = DEFAULT_CHECK_INTERVAL;
        }
    }

    @Override
    public void run() {
        while (true) {
            try {
                if (!sweeping) {
                    cycle();
                }
                sleep(1000 * checkInterval);
                ageEntries(1000 * checkInterval);
            } catch (Exception e) {
                sweeping = false;
                e.printStackTrace();
            }
        }
    }

    private void ageEntries(double millis) {
        double minutes = millis / 60000;
        for (Enumeration i = storeEntries.elements(); i.hasMoreElements();) {
            StoreInfo entry = (StoreInfo) i.nextElement();
            entry.ageMinutes += minutes;

            log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(entry.keyString).append(StringDecryptor.decryptXorString("")).append(entry.ageMinutes).append(StringDecryptor.decryptXorString("")).toString()));
        }

    }

    @Override
    public synchronized void removeItem(NodeSet key) {
        if (!containsId(key))

        {

            log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(key.toString()).append(StringDecryptor.decryptXorString("")).toString()));
            idEntries.addElement(new IDInfo(key, false));
            if (!sweeping) {
                interrupt();
            }

        } else {
            log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(key.toString()).append(StringDecryptor.decryptXorString("")).toString()));
        }
    }

    @Override
    public boolean hasItem(NodeSet key) {
        return !containsId(key);
    }

    @Override
    public void setConfig(String name)
    {
        if (name != null && name.length() > 0) {
            StringTokenizer t;
            int n = (t = new StringTokenizer(name.trim(), StringDecryptor.decryptXorString(""))).countTokens();

            if (n == 1) {
                setCheckInterval(t.nextToken());
                maxAge = DEFAULT_MAX_AGE;
            } else if (n >= 2) {
                setCheckInterval(t.nextToken());
                setMaxAge(t.nextToken());
            } else {
                log.info((Object) StringDecryptor.decryptXorString(""));
            }
        } else {
            log.info((Object) StringDecryptor.decryptXorString(""));
        }

        log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(checkInterval).toString()));

        log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(maxAge).toString()));

    }

    private boolean containsEntry(AbstractService connection, NodeSet key) {
        for (Enumeration i = storeEntries.elements(); i.hasMoreElements();) {
            StoreInfo entry = (StoreInfo) i.nextElement();
            if (key != null) {
                String entryKey = encodeKey(key).toString();
                if (entry.keyString.equalsIgnoreCase(entryKey)) {
                    return true;
                }
            } else if (entry.connection == connection) {
                return true;
            }
        }

        return false;
    }

    private short checkStatus(NodeSet key, AbstractService connection) {

        if (connection == null) {
            connection = findEntry(key);
        }

        if (connection != null) {
            ThoughtLinkGroups result = null;
            try {
                result = connection.query(key, 1, false, false, false, null);
            } catch (GraphException ge) {
                switch (ge.getCode()) {
                    case 5:
                        return STATUS_OK;
                    case 8:
                    case 9:
                        return PRIORITY_MID;
                    default:
                        return PRIORITY_LOW;
                }
            } catch (Exception e) {
                result = null;
            }
            if (result == null) {
                return PRIORITY_LOW;
            }
            if (result.isEmpty()) {
                return PRIORITY_MID;
            } else {
                return STATUS_GONE;
            }
        } else {
            return STATUS_OK;
        }
    }

    private void sweepEntries() {
        StoreInfo entry = null;
        for (int i = 0; i < storeEntries.size(); i++) {
            try {
                if ((entry = (StoreInfo) storeEntries.elementAt(i)) == null) {
                    continue;
                }
                switch (checkStatus(entry.key, entry.connection)) {
                    case STATUS_OK:
                    case PRIORITY_LOW:
                        if (!entry.notified) {
                            log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(entry.keyString).append(StringDecryptor.decryptXorString("")).toString()));
                            listener.tuneOption(entry.keyString, (short) 2);
                            entry.notified = true;
                        } else if (entry.ageMinutes >= maxAge) {
                            log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(entry.keyString).append(StringDecryptor.decryptXorString("")).toString()));
                            log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(entry.keyString).append(StringDecryptor.decryptXorString("")).toString()));
                            listener.clearKeyAlias(entry.keyString);
                            storeEntries.removeElementAt(i);
                            removeIdInfo(entry.keyString);
                        } else {
                            log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(entry.keyString).append(StringDecryptor.decryptXorString("")).append(checkInterval).append(StringDecryptor.decryptXorString("")).toString()));
                        }
                        continue;
                    case PRIORITY_MID:
                        break;
                    case STATUS_GONE:
                        log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(entry.keyString).append(StringDecryptor.decryptXorString("")).toString()));
                        listener.tuneOption(entry.keyString, (short) 1);
                        break;
                    default:
                        continue;
                }

                storeEntries.removeElementAt(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private AbstractService findEntry(NodeSet key) {
        return lookup(encodeKey(key));
    }

    private void sweepIds() {
        IDInfo id;
        for (int i = 0; i < idEntries.size(); i++) {
            try {
                if ((id = (IDInfo) idEntries.elementAt(i)) == null) {
                    continue;
                }
                switch (checkStatus(id.key, null)) {
                    case STATUS_OK:
                    case PRIORITY_LOW:
                        if (!id.notified) {
                            log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(id.key).append(StringDecryptor.decryptXorString("")).toString()));
                            listener.tuneEntry(id.key, (short) 2);
                            id.notified = true;
                        } else {
                            log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(id.key).append(StringDecryptor.decryptXorString("")).append(checkInterval).append(StringDecryptor.decryptXorString("")).toString()));
                        }
                        break;
                    case PRIORITY_MID:
                        log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(id.key).append(StringDecryptor.decryptXorString("")).toString()));
                        listener.unregister(id.key);
                        idEntries.removeElementAt(i);
                        break;
                    case STATUS_GONE:
                        log.info((Object) (new StringBuilder(StringDecryptor.decryptXorString("")).append(id.key).append(StringDecryptor.decryptXorString("")).toString()));
                        listener.tuneEntry(id.key, (short) 1);
                        idEntries.removeElementAt(i);
                        break;
                    default:
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public void attach(StoreHandler listener) {
        this.listener = listener;
    }

    private final class IDInfo {

        NodeSet key;
        boolean notified;
        String keyString;

        IDInfo(NodeSet k, boolean n) {
            key = null;
            notified = false;
            keyString = null;
            key = k;
            notified = n;
            keyString = encodeKey(k).toString();
        }
    }

    private final class StoreInfo {

        AbstractService connection;
        NodeSet key;
        boolean notified;
        double ageMinutes;
        String keyString;

        StoreInfo(AbstractService connection, NodeSet k, boolean n, double age) {
            this.connection = null;
            key = null;
            notified = false;
            ageMinutes = 0.0D;
            keyString = null;
            this.connection = connection;
            key = k;
            keyString = encodeKey(k).toString();
            notified = n;
            ageMinutes = age;
        }
    }
}
