package com.evnorex.database.schema;

import com.evnorex.bfc.brain.Brain;
import com.evnorex.personal.model.phoenix.BrainDatabase;
import com.evnorex.personal.model.phoenix.PhoenixAPI;

/**
 * An open brain: what the importers, exporters, indexers and undo commands work on. The brain
 * database and the brain implement it.
 */
public interface BrainSession {

    /** The database of the brain, or null while the session is still opening it. */
    BrainDatabase getDatabase();

    /** The brain database that holds the model of the brain. */
    BrainDatabase getModel();

    Brain getBrain();

    /** Runs the listener once the database is open (at once when it already is). */
    void addInitListener(PhoenixAPI.InitListener listener);
}
