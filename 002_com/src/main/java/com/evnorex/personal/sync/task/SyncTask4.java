/*
 * Base for undoable sync commands: subclasses implement execute2 and revert. The base stores a
 * trimmed name and the database context, and builds four model helpers from that context in the
 * constructor. run and execute call execute2 directly, log any exception and return false.
 * dispatch instead hands the task to the TaskManager for the context's path. The ordering hooks
 * getNext, dependsOn and blocks return null or false by default.
 */
package com.evnorex.personal.sync.task;

import com.evnorex.common.model.FileIndex;
import com.evnorex.common.model.FileSyncManager;
import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.personal.model.phoenix.command.Command;
import unnamed.StringDecryptor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SyncTask4 implements Command {

	protected static final String EMPTY = StringDecryptor.decrypt("");

    protected String name;
    protected DatabaseManager context;
    protected ModelStore pModel;
    protected NodeModel cModel;
    protected FileIndex model;
    protected FileSyncManager yModel;
    /**
     * The constructor overwrites this with context.getResult(), so the initial value of 1 only
     * holds until then.
     */
    protected int retryCount = 1;

	static final Logger LOG = LoggerFactory.getLogger(SyncTask4.class);

    protected SyncTask4(String name, DatabaseManager context) {

        setName(name);
        this.context = context;
        // context must be non-null, since it is dereferenced here and again in initModels.
        retryCount = context.getResult();
        initModels();
    }

    /**
     * This constructor always throws after setting the name, so a subclass cannot finish
     * construction through it.
     */
    protected SyncTask4(String name) {

        setName(name);
        throw new RuntimeException();
    }

    protected static void  logDebug(String text) {

        LOG.debug(text);
    }

    private void initModels() {

        // ModelStore is built first because NodeModel and FileSyncManager are both constructed
        // from it.
        pModel = new ModelStore(context);
        cModel = new NodeModel(pModel);
        model = new FileIndex(context);
        yModel = new FileSyncManager(pModel);
    }

    public abstract boolean revert() throws Exception;

    public abstract boolean execute2() throws Exception;

    public boolean dispatch() {

        boolean result = false;
        TaskManager policyMgr = TaskManager.getInstance(context.getPath());
        try {
            // A submit exception is logged with the task name and message and gives false;
            // otherwise submit's own result is returned.
            result = policyMgr.submit(this);
        }
        catch (Exception ex) {
            LOG.error(new StringBuilder(
            StringDecryptor.decrypt("")).append(name).append(
                StringDecryptor.decrypt("")).
                append(ex.getMessage()).toString(), ex);
        }
        return result;
    }

    public boolean run() {

        boolean result = false;
        try {
            result = execute2();
        }
        catch (Exception ex) {
            LOG.error(new StringBuilder(
            StringDecryptor.decrypt("")).append(name).append(
                StringDecryptor.decrypt("")).
                append(ex.getMessage()).toString(), ex);
        }
        return result;
    }

    /**
     * Carries the task out directly (not through the task manager); an
     * exception is logged and gives false.
     */
    public boolean execute() {

        return run();
    }

    public String getName() {

        return name;
    }

    public void setName(String name) {

        // A null name is replaced by the StringDecryptor value; any other name has its surrounding
        // whitespace trimmed.
        this.name = (name != null ? name.trim() : StringDecryptor.decrypt(""));
    }

    public SyncTask4 getNext() {

        return null;
    }

    public boolean dependsOn(SyncTask4 task) {

        return false;
    }


    public boolean blocks(SyncTask4 task) {

        return false;
    }

}
