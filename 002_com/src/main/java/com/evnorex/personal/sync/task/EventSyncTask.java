/*
 * On first run it reads the owner's current title, text, count and dates, and finds the owner's
 * flag entry in a PageCache, creating one with a true value if none matches. It compares the
 * requested label, level and flag with these values, then writes any changes. When anything
 * changed, it refreshes the entry registry, the task policy, the progress view and every linked
 * node. revert writes the values read first back with updateEntryWithDates, and after a successful
 * revert, loaded makes execute2 reapply the new values through initModels.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.cache.ConfigSection;
import com.evnorex.personal.cache.PageCache;
import com.evnorex.personal.cache.Record;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.personal.view.entries.EntryRegistry;
import com.evnorex.personal.view.entries.TabEntry;
import unnamed.StringDecryptor;

import java.util.Date;
import java.util.Vector;

/**
 * Updates the label, level and flag of an owner's entry and refreshes
 * the entry registry and the owner's linked nodes. A task for the same
 * owner modified at most EVENT_TIMEOUT after another one hands its
 * values over to that earlier task.
 */
public final class EventSyncTask extends SyncTask4
{
    @Override
    public boolean blocks(SyncTask4 item)
    {
        // Only another EventSyncTask with an equal ownerId is considered; a null owner on either
        // side never matches.
        if (item instanceof EventSyncTask)
        {
            EventSyncTask param = (EventSyncTask) item;
            if ((ownerId != null) && (param.ownerId != null))
            {
                if (ownerId.equals(param.ownerId))
                {
                    boolean sameEvent = false;
                    if ((modifiedAt != null) &&
                            (param.modifiedAt != null))
                    {
                        long running = modifiedAt.getTime();
                        long queued = param.modifiedAt.getTime();
                        // Example: this task modified at 50000 ms and the other at 40000 ms differ
                        // by 10000, within 15000, so they merge. The other task's time must not be
                        // later than this one's.
                        if ((running >= queued) && ((running - queued) <= EVENT_TIMEOUT))
                        {
                            sameEvent = true;
                        }
                    }

                    if (sameEvent)
                    {
                        // The other task takes over this task's new values, entry and time, so its
                        // initModels would write these values.
                        param.label = label;
                        param.level = level;
                        param.enabled = enabled;
                        param.startDate = this.startDate;
                        param.endDate = this.endDate;
                        param.entry = entry;
                        param.modifiedAt = modifiedAt;
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @Override
    public boolean revert() throws Exception
    {
        boolean ok = false;

        // Writes back the text, count and dates read before the change. If no row is affected,
        // revert fails and nothing else is touched.
        if (context.executeUpdate(MessageBuilder.updateEntryWithDates(), text, count,
            updatedAt, lastSync, Integer.valueOf(retryCount), ownerId) > 0)
        {
            // The flag read before the change is restored in the entry, saved with the same
            // argument 3 as every save here.
            entry.setValue((Object) flag.toString());
            entryStore.saveEntry(
                entry, 3);
            logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + ownerId
                + StringDecryptor.decrypt("") + text + StringDecryptor.decrypt("") + count
                + StringDecryptor.decrypt("") + flag + StringDecryptor.decrypt(""));

            EntryRegistry registry = EntryRegistry.getInstance();
            // The registry entry is built from the old title, text, flag and count, then removed
            // and reported as changed.
            TabEntry oldEntry = new TabEntry(ownerId.intValue(),
                title, text, flag.booleanValue(), count);
            registry.remove(oldEntry);
            registry.notifyChanged(oldEntry);

            TaskManager.getPolicy().refresh();

            // The owner's node gets one progress refresh, and each linked node another keyed by
            // the owner id. Links are refreshed in the policy only when at least one exists.
            context.getProgress().refresh(
                ValueHelper.createHandleCopy(ownerId.intValue()),
                0, 2, 1);

            Vector allLinks = pModel.getLinkedNodes(ownerId.intValue());
            if (allLinks.size() > 0)
            {
                TaskManager.getPolicy().refreshLinks();
                for (int n = 0; n < allLinks.size(); ++n)
                {
                    Node2 item = (Node2) allLinks.get(n);
                    context.getProgress().refresh(
                        item, ownerId.intValue(),
                        2, 4);
                }
            }

            // Clearing modifiedAt stops blocks from merging tasks into this reverted one.
            modifiedAt = null;

            ok = true;
        }

        if (ok)
        {
            loaded = true;
        }
        return ok;
    }

    private boolean initModels() throws Exception
    {
        boolean ok = false;

        // Redo after revert writes the new label, level and dates kept from the first run. It
        // repeats the same entry, registry and progress refreshes, but leaves modifiedAt unset.
        if (context.executeUpdate(MessageBuilder.updateEntryWithDates(), label, level,
            this.startDate, endDate, Integer.valueOf(retryCount),
            ownerId) > 0)
        {
            entry.setValue((Object) enabled.toString());
            entryStore.saveEntry(
                entry, 3);
            logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + ownerId
                + StringDecryptor.decrypt("") + label + StringDecryptor.decrypt("") + level
                + StringDecryptor.decrypt("") + enabled + StringDecryptor.decrypt(""));

            EntryRegistry registry = EntryRegistry.getInstance();
            TabEntry oldEntry = new TabEntry(ownerId.intValue(),
                title, label, enabled.booleanValue(), level);
            registry.remove(oldEntry);
            registry.notifyChanged(oldEntry);

            TaskManager.getPolicy().refresh();

            context.getProgress().refresh(
                ValueHelper.createHandleCopy(ownerId.intValue()),
                0, 2, 1);

            Vector allLinks = pModel.getLinkedNodes(ownerId.intValue());
            if (allLinks.size() > 0)
            {
                TaskManager.getPolicy().refreshLinks();
                for (int n = 0; n < allLinks.size(); ++n)
                {
                    Node2 item = (Node2) allLinks.get(n);
                    context.getProgress().refresh(
                        item, ownerId.intValue(),
                        2, 4);
                }
            }
            ok = true;
        }
        return ok;
    }

    @Override
    public boolean execute2() throws Exception
    {
        if(loaded)
        {
            return initModels();
        }

        boolean ok = false;
        // A null, zero or negative owner id fails the task before anything is read.
        if ((ownerId != null) && (ownerId.intValue() > 0))
        {
            // These reads form the snapshot that revert restores, each queried with retryCount and
            // the owner id.
            title = context.queryString((MessageBuilder.selectTitle()),
                Integer.valueOf(retryCount), ownerId);
            text = context.queryString((MessageBuilder.selectText()),
                Integer.valueOf(retryCount), ownerId);
            count = new Integer(context.queryInt(
                (MessageBuilder.selectCount()),
                Integer.valueOf(retryCount), ownerId));
            updatedAt = context.queryDate((MessageBuilder.selectStartDate()),
                Integer.valueOf(retryCount), ownerId);
            lastSync = context.queryDate((MessageBuilder.selectEndDate()),
                Integer.valueOf(retryCount), ownerId);

            Record[] entries = entryStore.lookupName(
                ValueHelper.createNumber(ownerId.intValue()));
            // Takes the first record whose page label matches. Its value, compared ignoring case,
            // gives the current flag.
            for (int n = 0; n < entries.length; ++n)
            {
                ConfigSection page
                    = entryStore.loadPage(entries[n].getStatus());
                if ((page != null) &&
                    (page.getLabel().equals(StringDecryptor.decrypt(""))))
                {
                    entry = entries[n];
                    flag = new Boolean(entry.getValue().toString().
                        equalsIgnoreCase(StringDecryptor.decrypt("")));
                    break;
                }
            }
            // With no matching record, the current flag counts as true, and an entry for the page
            // is obtained with that value.
            if (entry == null)
            {
                flag = new Boolean(true);
                entry = entryStore.findEntryForPage(StringDecryptor.decrypt(""),
                    ValueHelper.createNumber(ownerId.intValue()),
                    flag.toString());
            }

            boolean editLabel = false;
            boolean editFlag = false;

            // Only a non-empty label that differs from the stored text marks the label for update.
            // Otherwise the label becomes the stored text.
            if ((label != null) && (label.length() > 0))
            {
                if (!label.equals(text))
                {
                    editLabel = true;
                }
                else
                {
                    label = text;
                }
            }
            else
            {
                label = text;
            }

            // Level differs when exactly one of level and count is null, or when both are set and
            // unequal. Example: level 3 with count 5 marks an edit, while level 5 with count 5
            // keeps count.
            if (((level == null) && (count != null)) ||
                ((level != null) && (count == null)))
            {
                editLabel = true;
            }
            else if ((level != null) && (count != null))
            {
                if (!level.equals(count))
                {
                    editLabel = true;
                }
                else
                {
                    level = count;
                }
            }
            else
            {
                level = count;
            }

            // The flag is marked for saving only when the requested value is set and differs from
            // the current one; otherwise the current flag is adopted.
            if ((enabled != null) && (!enabled.equals(flag)))
            {
                editFlag = true;
            }
            else
            {
                enabled = flag;
            }

            // If no label or level change is needed, or the update affects no row, editLabel is
            // cleared. Either way the dates are read afterwards, so they reflect the stored row.
            if (!editLabel || (context.executeUpdate(
                MessageBuilder.updateEntry(), label, level,
                Integer.valueOf(retryCount), ownerId) <= 0))
            {
                editLabel = false;

                this.startDate = context.queryDate(
                    (MessageBuilder.selectStartDate()),
                    Integer.valueOf(retryCount), ownerId);
                endDate = context.queryDate((MessageBuilder.selectEndDate()),
                    Integer.valueOf(retryCount), ownerId);
            }
            else
            {
                this.startDate = context.queryDate(
                    (MessageBuilder.selectStartDate()),
                    Integer.valueOf(retryCount), ownerId);
                endDate = context.queryDate((MessageBuilder.selectEndDate()),
                    Integer.valueOf(retryCount), ownerId);
            }

            // The flag change is saved through the entry store, separately from the database
            // update.
            if (editFlag)
            {
                entry.setValue((Object) enabled.toString());
                entryStore.saveEntry(
                    entry, 3);
            }

            // If nothing changed, the task fails and modifiedAt stays unset, so blocks can't merge
            // into it.
            if (editLabel || editFlag)
            {
                logDebug(StringDecryptor.decrypt("") + getName() + StringDecryptor.decrypt("") + ownerId
                    + StringDecryptor.decrypt("") + label + StringDecryptor.decrypt("") + level
                    + StringDecryptor.decrypt("") + enabled + StringDecryptor.decrypt(""));

                EntryRegistry registry = EntryRegistry.getInstance();
                TabEntry oldEntry = new TabEntry(ownerId.intValue(),
                    title, label, enabled.booleanValue(), level);
                registry.remove(oldEntry);
                registry.notifyChanged(oldEntry);

                TaskManager.getPolicy().refresh();

                context.getProgress().refresh(
                    ValueHelper.createHandleCopy(ownerId.intValue()),
                    0, 2, 1);

                Vector allLinks = pModel.getLinkedNodes(ownerId.intValue());
                if (allLinks.size() > 0)
                {
                    TaskManager.getPolicy().refreshLinks();
                    for (int n = 0; n < allLinks.size(); ++n)
                    {
                        Node2 item = (Node2) allLinks.get(n);
                        context.getProgress().refresh(
                            item, ownerId.intValue(),
                            2, 4);
                    }
                }

                // This time lets blocks merge a later task for the same owner within the window.
                modifiedAt = new Date();

                ok = true;
            }
        }

        return ok;
    }

    public EventSyncTask(Integer ownerId, String label,
        Integer level, Boolean enabled, DatabaseManager context)
    {
        super(tag, context);
        this.ownerId = ownerId;
        title = null;
        text = null;
        this.label = TextLimits.truncate(label, 256);
        count = null;
        this.level = level;
        flag = null;
        // A null enabled argument defaults to true.
        this.enabled = (enabled != null) ? enabled : new Boolean(true);
        updatedAt = null;
        this.startDate = null;
        lastSync = null;
        endDate = null;
        entry = null;
        // Each task gets its own PageCache over the same context.
        entryStore = new PageCache(context);
        modifiedAt = null;
        loaded = false;
    }

    private Integer ownerId;
    /**
     * Set by a successful revert; it routes execute2 to initModels.
     */
    private boolean loaded;
    /**
     * title, text, count, updatedAt, lastSync and flag hold the state read before the change,
     * which revert restores. label, level, enabled, startDate and endDate hold the state written
     * by the change.
     */
    private String title;
    private String text;
    private String label;
    private Integer count;
    private Integer level;
    private Boolean flag;
    private Boolean enabled;
    private Date updatedAt;
    private Date startDate;
    private Date lastSync;
    private Date endDate;
    private Record entry;
    private PageCache entryStore;
    private Date modifiedAt;

    /**
     * Merging window for blocks, in milliseconds.
     */
    private static final long EVENT_TIMEOUT = 15000L;

    private static final String tag =
        EncodedStrings.getInstance().getStringWithoutMnemonic(StringDecryptor.decrypt(
            ""));
}
