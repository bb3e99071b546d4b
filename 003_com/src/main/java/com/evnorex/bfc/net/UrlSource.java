package com.evnorex.bfc.net;

import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtSet;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.store.ThoughtStore;
import com.evnorex.net.message.UrlExchange;

import java.net.URL;
import java.util.Hashtable;

/**
 * Thought store read from the brain service at a URL. Each call sends one action event (a
 * Hashtable keyed by ACTION and the action's fields) to the service, the way the caching brain
 * servlet reads them, and takes its answer from the event that comes back; an answer with
 * ACTION -5 is thrown as a BrainException with its ERROR_CODE and TEXT.
 */
public class UrlSource implements ThoughtStore {

    private static final int LOAD_BRAIN_DATA = 8193;
    private static final int SAVE_LINK = 8200;
    private static final int DELETE_LINK = 8202;
    private static final int DELETE_THOUGHT = 8203;
    private static final int LOAD_GENERATIONS = 8204;
    private static final int READ_ONLY_MODE = 8205;
    private static final int CREATE_THOUGHT = 8215;

    /* bits of the M_BYTES relation mask */
    private static final byte CHILDREN_FLAG = 0x1;
    private static final byte PARENTS_FLAG = 0x2;
    private static final byte JUMPS_FLAG = 0x4;

    private URL url;

    public UrlSource(URL url) {
        this.url = url;
    }

    public ThoughtSet loadSet(String name) throws Exception {
        Hashtable evt = newEvent(LOAD_BRAIN_DATA);
        if (name != null) {
            evt.put("NAME", name);
        }
        ThoughtSet set = (ThoughtSet) send(evt).get("BRAINDATA");
        if (set != null) {
            set.store = this;
        }
        return set;
    }

    /** The service keeps its own brain data; it takes no set from the viewer. */
    public void saveSet(ThoughtSet set) throws Exception {
        throw new BrainException("The brain service at " + url + " does not save brain data.");
    }

    /** Asks the service for its brain data, which names the start thought it serves. */
    public ThoughtSet findAnySet() throws Exception {
        return loadSet(null);
    }

    /** The service loads one level of each asked relation around the thought. */
    public Generation fetch(ThoughtId id, int levels, boolean children, boolean parents, boolean jumps)
            throws Exception {
        byte relations = 0;
        if (children) relations |= CHILDREN_FLAG;
        if (parents) relations |= PARENTS_FLAG;
        if (jumps) relations |= JUMPS_FLAG;
        Hashtable evt = newEvent(LOAD_GENERATIONS);
        evt.put("ID", id);
        evt.put("M_BYTES", new Byte(relations));
        return (Generation) send(evt).get("GENERATIONS");
    }

    public Generation getGeneration(ThoughtId id, int levels, boolean children, boolean parents, boolean jumps)
            throws Exception {
        return fetch(id, levels, children, parents, jumps);
    }

    public Thought createThought(Thought source, Thought newThought, byte linkType) throws Exception {
        Hashtable evt = newEvent(CREATE_THOUGHT);
        evt.put("SOURCE_THOUGHT", source);
        evt.put("NEW_THOUGHT", newThought);
        evt.put("M_BYTES", new Byte(linkType));
        return (Thought) send(evt).get("NEW_THOUGHT");
    }

    /** The service has no action that saves a changed thought. */
    public void saveThought(Thought thought) throws Exception {
        throw new BrainException("The brain service at " + url + " does not save thoughts.");
    }

    public void deleteThought(ThoughtId id) throws Exception {
        Hashtable evt = newEvent(DELETE_THOUGHT);
        evt.put("ID", id);
        send(evt);
    }

    /** The link is saved on the service and returned. */
    public Link createLink(ThoughtId idA, ThoughtId idB, byte linkType) throws Exception {
        Link link = new Link(idA, idB, linkType);
        saveLink(link);
        return link;
    }

    public void saveLink(Link link) throws Exception {
        Hashtable evt = newEvent(SAVE_LINK);
        evt.put("LINK", link);
        send(evt);
    }

    public void deleteLink(ThoughtId idA, ThoughtId idB) throws Exception {
        Hashtable evt = newEvent(DELETE_LINK);
        evt.put("ACTIVE_ID", idA);
        evt.put("CURRENT_ID", idB);
        send(evt);
    }

    /** Asks the service; a service that cannot be asked counts as read-only. */
    public boolean isReadOnly() {
        try {
            Boolean readOnly = (Boolean) send(newEvent(READ_ONLY_MODE)).get("READONLY_MODE");
            return readOnly == null || readOnly.booleanValue();
        } catch (Exception ex) {
            ex.printStackTrace();
            return true;
        }
    }

    /** Each call opens its own connection, so there is nothing to close. */
    public void close() throws Exception {
    }

    public String toString() {
        return String.valueOf(url);
    }

    private Hashtable newEvent(int action) {
        Hashtable evt = new Hashtable();
        evt.put("ACTION", new Integer(action));
        return evt;
    }

    private Hashtable send(Hashtable evt) throws Exception {
        Object answer = new UrlExchange(url).exchange(evt);
        if (!(answer instanceof Hashtable)) {
            throw new BrainException("The brain service at " + url + " gave no answer.");
        }
        Hashtable outEvt = (Hashtable) answer;
        Integer action = (Integer) outEvt.get("ACTION");
        if (action != null && action.intValue() == -5) {
            Integer code = (Integer) outEvt.get("ERROR_CODE");
            throw new BrainException(code == null ? 0 : code.intValue(), (String) outEvt.get("TEXT"));
        }
        return outEvt;
    }
}
