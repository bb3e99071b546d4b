package com.evnorex.c.h.tree;

import com.evnorex.cache.links.Attribute;
import com.evnorex.cache.links.Container2;
import com.evnorex.policy.AccessFlags;
import com.evnorex.c.h.tree.MissingContextException;
import com.evnorex.c.h.tree.NullValueException;
import com.evnorex.store.item.BaseItem;
import com.evnorex.store.item.ItemFactory;
import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.access.filter.ItemListSource;
import java.sql.SQLException;
import unnamed.StringDecryptor;

public final class LockingTask {

    /**
     * Creates a locking task bound to the given context, lock manager
     * and connection source.
     * 
     * @param itemPropertySource
     *            Context used to create the item.
     * @param attrContainer
     *            Lock manager.
     * @param connectionSource
     *            Connection source.
     * @throws MissingContextException
     *             If the context is null.
     */
    public LockingTask(ItemListSource itemPropertySource,
            Container2 attrContainer, ConnectionSource connectionSource)
            throws MissingContextException {
        if (itemPropertySource == null)
            throw new MissingContextException();
        context = itemPropertySource;
        lockManager = attrContainer;
        target = connectionSource;
    }

    /**
     * Ensure that argument is not null.
     * 
     * @param arg
     *            Argument to be tested.
     * @throws NullValueException
     *             If argument is null.
     */
    public static void checkNotNull(Object arg) throws NullValueException {
        if (arg == null)
            throw new NullValueException();
    }

    /**
     * Reads the ticket from the lock manager, creates the item for the given
     * URL and keeps its two lock attributes when its level allows it.
     * 
     * @param url
     *            URL string.
     * @throws NullValueException
     *             The ticket was not set.
     * @throws MissingContextException
     *             Thrown while creating the item.
     * @throws SQLException
     *             Database interface error.
     */
    public void acquire(String url) throws NullValueException,
            MissingContextException, SQLException {
        ticket = lockManager.getChild(StringDecryptor.decryptXorString(""));
        checkNotNull(ticket);
        ItemFactory factory = new ItemFactory(target, url);
        BaseItem entity = factory.createItem(context, ticket);
        AccessFlags level = entity.getLevel();
        acquired = level.hasFlagOne();
        if (logger.isDebugEnabled())
            logger.debug((Object) new StringBuilder().append(
                    StringDecryptor.decryptXorString("")).append(acquired)
                    .toString());
        if (acquired) {
            readLock = entity.toNode();
            writeLock = entity.buildNode();
        }
    }

    /**
     * Returns the tasks status.
     * 
     * @return True if lock was acquired.
     */
    public boolean isAcquired() {
        return acquired;
    }

    /**
     * Stores the lock attributes kept by this task in the lock manager.
     * 
     * @throws NullValueException
     *             Thrown by the lock manager.
     */
    public void release() throws NullValueException {
        lockManager.putChild(StringDecryptor.decryptXorString(""),
                readLock);
        lockManager
                .putChild(StringDecryptor.decryptXorString(""), writeLock);
    }

    private static org.apache.log4j.Logger logger = org.apache.log4j.Logger
            .getLogger(LockingTask.class);
    private Container2 lockManager;
    private ItemListSource context;
    private ConnectionSource target;
    private Attribute ticket;
    private boolean acquired;
    private Attribute readLock;
    private Attribute writeLock;
}
