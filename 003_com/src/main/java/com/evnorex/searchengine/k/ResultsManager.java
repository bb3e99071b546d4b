package com.evnorex.searchengine.k;

import java.util.Enumeration;
import java.util.Vector;

/**
 * What a search hands back: one ResultsSet per searched index, in the order added. The search
 * string and the messages about the query (skipped terms, synonyms, suggested searches) are not
 * kept: nothing reads them.
 */
public final class ResultsManager {

    private final Vector resultsSets = new Vector();

    public ResultsManager(String searchString) {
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
    }
}
