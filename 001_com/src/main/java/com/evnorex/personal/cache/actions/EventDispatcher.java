package com.evnorex.personal.cache.actions;

import com.evnorex.personal.backup2.BackupJob;
import com.evnorex.personal.backup2.CrawlJob;
import com.evnorex.personal.items.Item;
import com.evnorex.personal.items.Label2;
import com.evnorex.personal.items.Notice;
import com.evnorex.personal.items.Placeholder;
import com.evnorex.personal.items.ReferenceItem;
import com.evnorex.personal.items.Separator;
import com.evnorex.personal.paging.SearchResultsPanel;
import com.evnorex.personal.view.MainFrame;

import java.util.Vector;

import javax.swing.SwingUtilities;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Hands the program's items (notices, references, placeholders...) to the handlers and
 * callbacks that take them: one dispatcher serves the whole program.
 */
public final class EventDispatcher implements EventCallback, com.evnorex.common.net.EventSink {

    static final Logger LOG = LoggerFactory.getLogger(EventDispatcher.class);

    private static EventDispatcher instance;

    private MainFrame frame;

    /** Handlers (EventHandler, QueryHandler, ResultHandler, ValueHandler) and EventCallbacks. */
    private final Vector<Object> handlers = new Vector<Object>();

    private EventDispatcher() {
    }

    public static synchronized EventDispatcher getInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
        }
        return instance;
    }

    /** The main window the items belong to; it takes them when it handles their kind. */
    public void attach(MainFrame frame) {
        if (this.frame != null) {
            handlers.remove(this.frame);
        }
        this.frame = frame;
        if (frame != null) {
            addHandler(frame);
        }
    }

    /** Items the store's panel reports are dispatched from here. */
    public void attachStore(SearchResultsPanel store) {
        if (store != null) {
            store.addListener(this);
        }
    }

    public void addHandler(Object handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(Object handler) {
        handlers.remove(handler);
    }

    /** Takes the item in; it is handed on once the events waiting before it are handled. */
    public void register(Item item) {
        post(item);
    }

    public void post(final Item item) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dispatch(item);
            }
        });
    }

    /** Hands the item to every handler of its kind now. */
    public void dispatch(Item item) {
        if (item == null) {
            return;
        }
        boolean handled = item instanceof Notice && startIndexing((Notice) item);
        Object[] all = handlers.toArray();
        for (int i = 0; i < all.length; i++) {
            Object h = all[i];
            if (item instanceof Placeholder && h instanceof EventHandler) {
                ((EventHandler) h).handle((Placeholder) item);
            } else if (item instanceof ReferenceItem && h instanceof QueryHandler) {
                ((QueryHandler) h).handle((ReferenceItem) item);
            } else if (item instanceof Label2 && h instanceof ResultHandler) {
                ((ResultHandler) h).handle((Label2) item);
            } else if (item instanceof Separator && h instanceof ValueHandler) {
                ((ValueHandler) h).handle((Separator) item);
            } else if (h instanceof EventCallback) {
                ((EventCallback) h).onResult(item);
            } else {
                continue;
            }
            handled = true;
        }
        if (!handled) {
            LOG.info(String.valueOf(item));
        }
    }

    /**
     * A notice asks for the brain's index to be built again (kind 0) or for that of its web pages
     * (kind 1): the job starts on the main window's brain and shows its progress when the notice is
     * dismissible.
     */
    private boolean startIndexing(Notice notice) {
        if (frame == null) {
            return false;
        }
        if (notice.getKind() == 0) {
            BackupJob job = new BackupJob(frame, true, 0.5);
            job.setLogEnabled(notice.isDismissible());
            job.start();
            return true;
        }
        if (notice.getKind() == 1) {
            CrawlJob job = new CrawlJob(frame, true, 4, 0.25);
            job.setLogging(notice.isDismissible());
            job.start();
            return true;
        }
        return false;
    }

    /** Board items that carry one of the program's items hand it on. */
    public void handle2(com.evnorex.common.net.ViewItem item) {
        if (item != null && item.getSource() instanceof Item) {
            dispatch((Item) item.getSource());
        }
    }

    public void forward(com.evnorex.common.net.EventSink sink) {
        addHandler(sink);
    }

    @Override
    public void onResult(Item item) {
        dispatch(item);
    }
}
