package com.evnorex.common.text;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.apache.commons.c.n;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Acquire and cache heay-weight JDBC statement objects that can then be reused and can for exemple
 * enjoy the benefits of statement caching.
 */
public final class StatementCache {
    int cleanupIntervalMs;
    int idleTimeoutMs;
    private boolean disabled;
    private boolean configurable;
    Connection conn;
    Thread owner;
    Hashtable<String, CachedStatement> cache;
    Vector<String> cacheKeys;
    private String lock = StringDecryptor.decryptXorString("");
    int statementCount;
    long lastCleanup;
    int maxSize;
    static final Logger log = LoggerFactory.getLogger(StatementCache.class);

    public CachedStatement openStatement(final String stmt1, boolean scrollable, boolean generatedKeys) {
        if (this.disabled || !isCacheable(stmt1)) {
            return new CachedStatement(stmt1, conn, scrollable, generatedKeys, this);
        }
        final String hashkey = stmt1 + StringDecryptor.decryptXorString("") + scrollable;
        CachedStatement answer = null;
        // exclusive mode
        synchronized (lock) {
            answer = this.cache.remove(hashkey);
        }
        // not in cache
        if (answer == null) {
            answer = new CachedStatement(stmt1, conn, scrollable, generatedKeys, this);
            if (cacheKeys.contains(hashkey)) {
                log.debug(StringDecryptor.decryptXorString("") + stmt1);
                answer.setReusable(false);
            }
            log.debug(StringDecryptor.decryptXorString("") + (++statementCount) + StringDecryptor.decryptXorString("") + stmt1);
        }
        if (answer.isReusable()) {
            this.cacheKeys.add(hashkey);
        }
        return answer;
    }

    public StatementCache(final Connection conn) {
        this.maxSize = 1000;
        this.idleTimeoutMs = 30000;
        this.cleanupIntervalMs = 1000;
        this.configurable = true;
        disabled = false;
        this.statementCount = 0;
        this.cache = new Hashtable<String, CachedStatement>();
        this.cacheKeys = new Vector<String>();
        this.conn = conn;
        this.owner = Thread.currentThread();
        this.lastCleanup = System.currentTimeMillis();
    }

    void release(final CachedStatement stm) {
        try {
            if (this.disabled || !stm.isReusable()) {
                stm.closeStatement();
                return;
            }
            evictIdle();
            // check for correct ownership
            if (stm.getOwner() != this) {
                log.error(StringDecryptor.decryptXorString(""));
                // don't own the statement
                stm.returnToPool();
                return;
            }
            String hashkey = stm.getSql() + StringDecryptor.decryptXorString("") + stm.isScrollable();
            if (cacheKeys.contains(hashkey)) {
                synchronized (lock) {
                    cacheKeys.remove(hashkey);
                    if (stm.getUseCount() > this.maxSize) {
                        stm.closeStatement();
                    } else {
                        this.cache.put(hashkey, stm);
                    }
                }
            } else {
                if (isCacheable(stm.getSql())) {
                    throw new n(StringDecryptor.decryptXorString("") + hashkey, null);
                } else {
                    stm.closeStatement();
                }
            }
        } catch (ConcurrentModificationException ex) {
            log.error(StringDecryptor.decryptXorString(""), ex);
        }
    }

    public CachedStatement getStatement(final String stmt1, boolean scrollable) {
        return openStatement(stmt1, scrollable, false);
    }

    public void setCachingEnabled(final boolean f) {
        if (this.configurable) {
            this.disabled = !f;
        }
    }

    public static boolean isCacheable(final String sql) {
        if (sql.indexOf('?') == -1) {
            return false;
        }
        if (sql.toUpperCase().indexOf(StringDecryptor.decryptXorString("")) != -1 || sql.toUpperCase().indexOf(StringDecryptor.decryptXorString("")) != -1) {
            return false;
        }
        return true;
    }

    private void evictIdle() {
        if (System.currentTimeMillis() - this.lastCleanup > this.cleanupIntervalMs) {
            this.lastCleanup = System.currentTimeMillis();
            synchronized (lock) {
                Collection<CachedStatement> q = cache.values();
                CachedStatement t;
                Iterator<CachedStatement> itr = q.iterator();
                final ArrayList<String> torem = new ArrayList<String>();
                while (itr.hasNext()) {
                    t = itr.next();
                    if (System.currentTimeMillis() - t.getLastUsed() > this.idleTimeoutMs) {
                        t.closeStatement();
                        String hashkey = t.getSql() + StringDecryptor.decryptXorString("") + t.isScrollable();
                        torem.add(hashkey);
                    }
                }
                if (torem.size() > 0) {
                    String htk;
                    for (int i = 0; i < torem.size(); i++) {
                        htk = torem.get(i);
                        cache.remove(htk);
                    }
                }
            }// lock
        }
    }
}
