/*
 * Turns numeric progress notifications from the brain-file layer into attach or store calls on an
 * application loader, wrapping nodes in attribute or source objects chosen by a type code. update
 * first logs the operation and type labels, then finds the loader and branches by type, then by
 * operation: operations 1, 9, 5 and 2 mostly build and attach an object, while 4 and 3 mostly call
 * store keyed by the node or id. The type 1 branch calls update again through dispatch to fan the
 * same node out to types 5, 4, 2 and 3. Every facade lookup goes through the PersonalFacade built
 * in the constructor.
 */
package com.evnorex.personal.fileimport;

import com.evnorex.common.model.ValueHelper;
import com.evnorex.common.text.SyncTarget;
import com.evnorex.common.node.Node2;
import com.evnorex.model.Item;
import com.evnorex.personal.brainfile.FileRecord;
import com.evnorex.personal.brainfile.PersonalFacade;
import com.evnorex.personal.brainfile.ProgressListener;
import com.evnorex.personal.events2.ScheduleEntry;
import com.evnorex.personal.attribute.ChildAttributes;
import com.evnorex.personal.attribute.ContentAttributes;
import com.evnorex.personal.attribute.DocumentSource;
import com.evnorex.personal.attribute.NodeNameAttributes;
import com.evnorex.personal.attribute.NodePairAttributes;
import com.evnorex.personal.attribute.RecordDocumentSource;
import com.evnorex.personal.attribute.SourceAttributes;
import com.evnorex.personal.cache2.SessionResource;
import com.evnorex.personal.view.entries.TabEntry;
import com.evnorex.loader.ApplicationLoader;
import com.evnorex.exec.CacheFactory;
import com.evnorex.exec.FileCache;

import java.io.File;
import java.util.Vector;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives notifications as a ProgressListener; both notification methods are synchronized on the
 * instance, so one notification and its whole nested fan-out run before another thread's
 * notification can start.
 */
public final class StatusEventHandler implements ProgressListener {

    /**
     * One logger for all instances, used for the per-call debug trace and for errors caught in
     * update.
     */
    static final Logger LOG = LoggerFactory.getLogger(StatusEventHandler.class);

    /**
     * Built from the context in the constructor; every node query in update (leaf, value, flag,
     * titles, tabs, children, records) goes through it.
     */
    PersonalFacade dataSource;

    /**
     * Handed to the attribute and source objects built for types 5, 2, 3 and 9.
     */
    SyncTarget context;

    /**
     * Re-enters update with sourceId, eventQuantity and extra set to zero. Java monitors are
     * reentrant, so calling this from inside the synchronized update does not block on the lock
     * the thread already holds.
     */
    private synchronized void dispatch(Node2 node, int id, int operation, int type) {
        update(node, id, operation, type, 0L, 0, 0);
    }

    /**
     * Produces no value; its effect is the loader calls made in the branch picked by type and then
     * operation. Type and operation codes not matched by any branch fall through, so the call only
     * logs.
     */
    @Override
    public synchronized void update(Node2 node, int id, int operation, int type, long sourceId,
                               int eventQuantity, int extra) {
        // A null node is accepted for the log line, but branches that later call node.toString or
        // the facade with it throw, and the catch at the end logs that as an error.
        String sourceContext = node != null ? node.toString() : unnamed.StringDecoder.decode("");
        String stId = Integer.toString(id);
        String opMode = unnamed.StringDecoder.decode("");
        String category = unnamed.StringDecoder.decode("");
        // This chain and the one for type only pick labels for the debug line; a code with no
        // branch keeps the label assigned above.
        if (operation == 1) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 3) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 4) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 5) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 2) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 2) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 6) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 7) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 8) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 9) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 10) {
            opMode = unnamed.StringDecoder.decode("");
        } else if (operation == 99) {
            opMode = unnamed.StringDecoder.decode("");
        }
        if (type == 1) {
            category = unnamed.StringDecoder.decode("");
        } else if (type == 5) {
            category = unnamed.StringDecoder.decode("");
        } else if (type == 4) {
            category = unnamed.StringDecoder.decode("");
        } else if (type == 2) {
            category = unnamed.StringDecoder.decode("");
        } else if (type == 3) {
            category = unnamed.StringDecoder.decode("");
        } else if (type == 7) {
            category = unnamed.StringDecoder.decode("");
        } else if (type == 9) {
            category = unnamed.StringDecoder.decode("");
        } else if (type == 6) {
            category = unnamed.StringDecoder.decode("");
        } else if (type == 8) {
            category = unnamed.StringDecoder.decode("");
        }
        // Built before the loader lookup, so every notification is traced, including those that do
        // nothing because no loader is found.
        LOG.debug(unnamed.StringDecoder.decode("") + sourceContext + unnamed.StringDecoder.decode("") + stId
                        + unnamed.StringDecoder.decode("") + opMode + unnamed.StringDecoder.decode("")
                        + category + unnamed.StringDecoder.decode(""));
        // The loader is looked up by name on every call; when it is absent the notification has no
        // effect beyond the debug line.
        ApplicationLoader loader = ApplicationLoader.find(unnamed.StringDecoder.decode(""));
        if (loader != null) {
            // Any exception from the branches below, including a failed cast or null access, is
            // caught once at the end and logged, so a bad notification never reaches the caller.
            try {
                if (type == 1) {
                    if (operation == 1 || operation == 9 || operation == 5
                                    || operation == 2 || operation == 2) {
                        Item ai = null;
                        // Leaf and value nodes are attached with a false third argument; flagged
                        // nodes with true, and a flagged node that is not string-typed is first
                        // turned into an integer handle. A node matching none of these leaves ai
                        // null and nothing is attached.
                        if (dataSource.isLeafNode(node) || dataSource.isValueNode(node)) {
                            ai = dataSource.attachNode(node, false, false);
                        } else if (dataSource.hasFlag(node)) {
                            if (ValueHelper.isStringType(node)) {
                                ai = dataSource.attachNode(node, false, true);
                            } else {
                                Node2 ni = ValueHelper.createHandle(ValueHelper.toIntChecked(node));
                                ai = dataSource.attachNode(ni, false, true);
                            }
                        }
                        if (ai != null) {
                            // The attached item, not the incoming node, is wrapped and used for
                            // the fan-out below.
                            RecordDocumentSource source = new RecordDocumentSource(ai);
                            loader.attach(source, false, false);
                            // Operation 2 attaches only the item; for 1, 9 and 5 the fan-out
                            // follows, always as operation 1. For an item with children ids [7, 8,
                            // 9]: types 5 and 4 with id 0, type 2 with id 3 (the child count),
                            // then type 3 once each for 7, 8 and 9, which makes six nested
                            // updates.
                            if (operation != 2) {
                                dispatch(ai.getNode(), 0, 1, 5);
                                dispatch(ai.getNode(), 0, 1, 4);
                                // The child count is passed as the id for type 2, where it keys
                                // the content attributes and the store call.
                                int children = dataSource.childCount(ai.getNode());
                                if (children > 0) {
                                    dispatch(ai.getNode(), children, 1, 2);
                                }
                                // A null or empty id array skips the type 3 calls.
                                int[] ids = dataSource.childIds(ai.getNode());
                                if (ids != null && ids.length > 0) {
                                    int index = 0;
                                    int count = ids.length;
                                    while (index < count) {
                                        dispatch(ai.getNode(), ids[index], 1, 3);
                                        index++;
                                    }
                                }
                            }
                        }
                    } else if (operation == 4 || operation == 3) {
                        // Stores under the node's text, then repeats the fan-out as operation 3 so
                        // the type 5, 4, 2 and 3 branches each take their store path; here the
                        // incoming node is used, not an attached item.
                        loader.store(unnamed.StringDecoder.decode(""), node.toString(), unnamed.StringDecoder.decode(""));
                        dispatch(node, 0, 3, 5);
                        dispatch(node, 0, 3, 4);
                        int children = dataSource.childCount(node);
                        if (children > 0) {
                            dispatch(node, children, 3, 2);
                        }
                        int[] ids = dataSource.childIds(node);
                        if (ids != null && ids.length > 0) {
                            int index = 0;
                            int count = ids.length;
                            while (index < count) {
                                dispatch(node, ids[index], 3, 3);
                                index++;
                            }
                        }
                    } else if (operation == 6) {
                        // Operations 6 and 7 ignore the passed node and rebuild it from id; only
                        // type 2 is dispatched, as operation 1 for 6 and as operation 3 for 7.
                        node = ValueHelper.createIntegerValue(id);
                        int children = dataSource.childCount(node);
                        if (children > 0) {
                            dispatch(node, children, 1, 2);
                        }
                    } else if (operation == 7) {
                        node = ValueHelper.createIntegerValue(id);
                        int children = dataSource.childCount(node);
                        if (children > 0) {
                            dispatch(node, children, 3, 2);
                        }
                    }
                } else if (type == 5) {
                    if (operation == 1 || operation == 9 || operation == 5
                                    || operation == 2 || operation == 2) {
                        // Only leaf or value nodes are handled. A title that is null or only
                        // whitespace sends the node to this branch's store path through dispatch
                        // with operation 3, rather than attaching child attributes.
                        if (dataSource.isLeafNode(node) || dataSource.isValueNode(node)) {
                            String title = dataSource.titleOf(node);
                            if (title != null && title.trim().length() > 0) {
                                ChildAttributes ca = new ChildAttributes(context, node);
                                loader.attach(ca, false, false);
                            } else {
                                dispatch(node, 0, 3, 5);
                            }
                        }
                    } else if (operation == 4 || operation == 3) {
                        loader.store(unnamed.StringDecoder.decode(""), node.toString(), unnamed.StringDecoder.decode(""));
                    }
                } else if (type == 4) {
                    if (operation == 1 || operation == 9 || operation == 5
                                    || operation == 2 || operation == 2) {
                        if (dataSource.isLeafNode(node) || dataSource.isValueNode(node)) {
                            // Tab names are joined with a decoded separator put before every name
                            // after the first, so tabs A, B, C become A, separator, B, separator,
                            // C. An empty result switches to the store path for type 4.
                            Vector tabs = dataSource.tabsOf(node);
                            String name = unnamed.StringDecoder.decode("");
                            int index = 0;
                            int count = tabs.size();
                            while (index < count) {
                                // Each element is cast to TabEntry; any other element type throws
                                // and is logged by the outer catch.
                                TabEntry tab = (TabEntry) tabs.get(index);
                                if (index > 0) {
                                    name += unnamed.StringDecoder.decode("");
                                }
                                name += tab.getName();
                                index++;
                            }
                            if (name.length() > 0) {
                                NodeNameAttributes ca = new NodeNameAttributes(node, name);
                                loader.attach(ca, false, false);
                            } else {
                                dispatch(node, 0, 3, 4);
                            }
                        }
                    } else if (operation == 4 || operation == 3) {
                        loader.store(unnamed.StringDecoder.decode(""), node.toString(), unnamed.StringDecoder.decode(""));
                    }
                } else if (type == 7) {
                    if (operation == 1 || operation == 9 || operation == 5
                                    || operation == 2 || operation == 2) {
                        // A schedule entry is attached only when the facade returns one; without
                        // one nothing happens for attach operations.
                        boolean hasSchedule = dataSource.entryFor(node) != null;
                        if (hasSchedule) {
                            ScheduleEntry schedule = dataSource.entryFor(node);
                            if (schedule != null) {
                                SessionResource attr = new SessionResource(schedule);
                                loader.attach(attr, false, false);
                            }
                        }
                    } else if (operation == 4 || operation == 3) {
                        loader.store(unnamed.StringDecoder.decode(""), node.toString(), unnamed.StringDecoder.decode(""));
                    }
                } else if (type == 2) {
                    if (operation == 1 || operation == 9 || operation == 5
                                    || operation == 2 || operation == 2) {
                        // A null node is skipped. Empty content attributes are not attached; the
                        // store path keyed by the id's text runs instead.
                        if (node != null) {
                            ContentAttributes ca = new ContentAttributes(context, node, id);
                            if (!ca.isEmpty()) {
                                loader.attach(ca, false, false);
                            } else {
                                loader.store(unnamed.StringDecoder.decode(""), Integer.toString(id), unnamed.StringDecoder.decode(""));
                            }
                        }
                    } else if (operation == 4 || operation == 3) {
                        loader.store(unnamed.StringDecoder.decode(""), Integer.toString(id), unnamed.StringDecoder.decode(""));
                    }
                } else if (type == 3) {
                    if (operation == 1 || operation == 9 || operation == 5
                                    || operation == 2 || operation == 2) {
                        // The node is used as the document id only when it is a number, string or
                        // integer value; any other node, or an id of zero or less, attaches
                        // nothing.
                        Node2 docId = null;
                        if (ValueHelper.isNumberType(node)) {
                            docId = node;
                        } else if (ValueHelper.isStringType(node)) {
                            docId = node;
                        } else if (ValueHelper.isIntegerType(node)) {
                            docId = node;
                        }
                        if (docId != null && id > 0) {
                            DocumentSource target = new DocumentSource(context, docId, id);
                            loader.attach(target, false, false);
                        }
                    } else if (operation == 4 || operation == 3) {
                        // After storing by id, the cached file named by the id is deleted if
                        // present. The cache's property is reset on every call to the summary
                        // folder plus a decoded subfolder, so findFile searches that folder.
                        loader.store(unnamed.StringDecoder.decode(""), Integer.toString(id), unnamed.StringDecoder.decode(""));
                        CacheFactory cf = CacheFactory.getInstance(true);
                        FileCache cache = cf.getFileCache();
                        if (cache != null) {
                            String cachePath = dataSource.getSummary() + File.separator + unnamed.StringDecoder.decode("");
                            cache.setProperty(unnamed.StringDecoder.decode(""), cachePath);
                            File cf1 = cache.findFile(Integer.toString(id));
                            if (cf1 != null && cf1.exists()) {
                                cf1.delete();
                            }
                        }
                    }
                } else if (type == 9) {
                    // Type 9 reacts only to operation 2 with a positive id; the node argument is
                    // replaced by a value built from the id. Non-blank text attaches source
                    // attributes, otherwise store is keyed by that value's text.
                    if (operation == 2 && id > 0) {
                        Node2 tid = ValueHelper.createIntegerValue(id);
                        String text = dataSource.textOf(tid);
                        if (text != null && text.trim().length() > 0) {
                            loader.attach(new SourceAttributes(context, tid), false, false);
                        } else {
                            loader.store(unnamed.StringDecoder.decode(""), tid.toString(), unnamed.StringDecoder.decode(""));
                        }
                    }
                } else if (type == 6) {
                    if (operation == 1 || operation == 9 || operation == 5
                                    || operation == 2 || operation == 2) {
                        // The pair is taken from the nodes the facade returns for the id; a null
                        // vector ends this branch.
                        Vector children = dataSource.getNodesAt(id);
                        if (children != null) {
                            Node2 c1 = null;
                            Node2 c2 = null;
                            int index = 0;
                            int count = children.size();
                            // Take the first two entries as the pair
                            while (index < count) {
                                // Stops after two elements are taken; with fewer than two, c2
                                // stays null and nothing is attached. A null element does not fill
                                // c1, so the next element is tried for c1 again.
                                if (c1 == null) {
                                    c1 = (Node2) children.get(index);
                                } else if (c2 == null) {
                                    c2 = (Node2) children.get(index);
                                } else {
                                    break;
                                }
                                index++;
                            }
                            if (c1 != null && c2 != null) {
                                // Two nodes with equal string forms are skipped here and in the
                                // store path below.
                                if (!c1.toString().equals(c2.toString())) {
                                    NodePairAttributes npa = null;
                                    // A record whose folder is non-empty supplies the pair's
                                    // title; an empty or null folder sends the same id to the
                                    // store path below through dispatch with operation 3, and a
                                    // missing record does nothing.
                                    FileRecord source = dataSource.getRecord(id);
                                    if (source != null) {
                                        String title = source.folder;
                                        if (title != null && title.length() > 0) {
                                            npa = new NodePairAttributes(c1, c2, id, title);
                                            loader.attach(npa, false, false);
                                        } else {
                                            dispatch(node, id, 3, 6);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (operation == 4 || operation == 3) {
                        // Repeats the same first-two selection so the store key from buildPairName
                        // matches the pair the attach path would have used.
                        Vector children = dataSource.getNodesAt(id);
                        if (children != null) {
                            Node2 c1 = null;
                            Node2 c2 = null;
                            int index = 0;
                            int count = children.size();
                            while (index < count) {
                                if (c1 == null) {
                                    c1 = (Node2) children.get(index);
                                } else if (c2 == null) {
                                    c2 = (Node2) children.get(index);
                                } else {
                                    break;
                                }
                                index++;
                            }
                            if (c1 != null && c2 != null) {
                                if (!c1.toString().equals(c2.toString())) {
                                    loader.store(unnamed.StringDecoder.decode(""), NodePairAttributes.buildPairName(c1, c2),
                                                    unnamed.StringDecoder.decode(""));
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Logs the error with its stack trace; the notification then ends with no further
                // loader calls.
                LOG.error(unnamed.StringDecoder.decode(""), e);
            }
        }
    }

    /**
     * The facade is created once per handler from the same context kept in the context field, so
     * both always refer to the same target unless package code reassigns them.
     */
    public StatusEventHandler(SyncTarget context) {
        this.context = context;
        dataSource = new PersonalFacade(context);
    }

    /**
     * Always reports not cancelled, so a caller checking this never stops early because of this
     * listener.
     */
    @Override
    public boolean isCancelled() {
        return false;
    }
}
