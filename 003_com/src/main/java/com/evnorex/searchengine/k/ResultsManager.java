package com.evnorex.searchengine.k;

import java.util.Enumeration;
import java.util.Vector;

/**
 * What a search hands back: one ResultsSet per searched index, in the order added, and the
 * messages about the query (skipped terms, synonyms, suggested searches).
 */
public final class ResultsManager {

    private final String searchString;
    private final Vector resultsSets = new Vector();
    private final Vector messages = new Vector();

    public ResultsManager(String searchString) {
        this.searchString = searchString;
    }

    public String getSearchString() {
        return searchString;
    }

    /** Adds a results set; a second set of the same name is refused. */
    public synchronized void addResultsSet(ResultsSet resultsSet) throws Exception {
        if (resultsSet == null) {
            return;
        }
        if (getResultsSet(resultsSet.getName()) != null) {
            throw new Exception("Results set already added: " + resultsSet.getName());
        }
        resultsSets.addElement(resultsSet);
    }

    public synchronized ResultsSet getResultsSet(String name) {
        for (int i = 0; i < resultsSets.size(); i++) {
            ResultsSet resultsSet = (ResultsSet) resultsSets.elementAt(i);
            if (name == null ? resultsSet.getName() == null : name.equals(resultsSet.getName())) {
                return resultsSet;
            }
        }
        return null;
    }

    public synchronized Enumeration getResultsSets() {
        return new Vector(resultsSets).elements();
    }

    public synchronized void addMessage(ResultsMessage resultsMessage) {
        if (resultsMessage != null) {
            messages.addElement(resultsMessage);
        }
    }

    public synchronized Enumeration getMessages() {
        return new Vector(messages).elements();
    }
}
