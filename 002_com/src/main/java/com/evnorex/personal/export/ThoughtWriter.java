/*
 * Writes thought data through a DatabaseManager, using statements from MessageBuilder and the
 * database's getResult value. saveThought resolves names to ids with queryInt and updates one row.
 * When ModelStore finds a counterpart id, it also updates that row with mirrored values, resetting
 * the NodeModel entry for each row changed. updateThought rewrites one row's attributes selected
 * by name. linkThought updates an existing thought and adds a parent entry when the thought has
 * none. The ModelStore and NodeModel fields are built once in the constructor on the same
 * database.
 */
package com.evnorex.personal.export;

import com.evnorex.common.model.ModelStore;
import com.evnorex.common.model.NodeModel;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.model.Link2;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

/**
 * Utility class to manage Thoughts in the database
 *
 */
public final class ThoughtWriter
{
    static final Logger logger = LoggerFactory.getLogger(ThoughtWriter.class);

    /**
     * For manipulating the model that stores nodes
     */
    private NodeModel thoughtModel;
    
    private DatabaseManager database;

    /**
     * Path stored in the database
     */
    private ModelStore pathModel;
    
    /**
     * Creates a new instance of the ThoughtWriter class
     */
    public ThoughtWriter(DatabaseManager db)
    {
        super();
        database = db;
        pathModel = new ModelStore(database);
        thoughtModel = new NodeModel(pathModel);
    }

    /**
     * Save a new thought to the database
     *
     * @return boolean - returns true if the update was successful; false
     * otherwise
     */
    public boolean saveThought(String parentName, String childName, String name,
            int type, int destination, int sequence, String linkName,
            String notes, String url, String symbol, Date create,
            Date modify, Date access, Date calendar, int iconId, 
            int linkColorId, int rthColorId, int bkColorId)
    {
        Integer id = null;
        Integer linkId = null;
        Integer parentId = null;
        Integer childId = null;

        // The row id comes from the name: the divider query is tried first and composeHeader
        // second. A result of -1 is treated as no match, and if both fail the method returns false
        // before any write.
        if (name != null)
        {
            int queryId = database.queryInt(MessageBuilder.divider(), database.getResult(), name);

            if (queryId != -1)
            {
                id = new Integer(queryId);
            }
            else
            {
                queryId = database.queryInt(MessageBuilder.composeHeader(), database.getResult(), name);                
                
                if (queryId != -1)
                {
                    id = new Integer(queryId);
                }
                else
                {
                    logger.error(StringDecryptor.decrypt(""));
                    return false;
                }
            }
        }

        // linkName, parentName and childName are optional. A miss leaves the id null, and the null
        // is passed into the update rather than failing it.
        if (linkName != null)
        {

            int queryId = database.queryInt(MessageBuilder.divider(), database.getResult(), linkName);

            if (queryId != -1)
            {
                linkId = new Integer(queryId);
            }
        }

        if (parentName != null)
        {

            int queryId = database.queryInt(MessageBuilder.flagSuffix(true), database.getResult(), parentName);

            if (queryId != -1)
                parentId = new Integer(queryId);
        }

        if (childName != null)
        {

            int queryId = database.queryInt(MessageBuilder.flagSuffix(true), database.getResult(), childName);

            if (queryId != -1)
                childId = new Integer(queryId);
        }

        Object[] params = null;

        // The order here is the order handed to the getBackText statement; the row id comes last,
        // after database.getResult().
        Object[] forwardParams = {parentId, childId, create, modify, access,
                calendar, iconId, new Integer(type), new Integer(destination),
                bkColorId, linkId, notes, url, symbol, linkColorId,
                rthColorId, new Integer(sequence), database.getResult(), id};

        params = forwardParams;

        // Anything other than exactly one updated row counts as failure, so both zero and several
        // matches return false.
        if (database.update(MessageBuilder.getBackText(), params) != 1)
        {
            return false;
        }

        thoughtModel.resetNode(id.intValue());

        // A new ModelStore does the lookup. A positive id means a counterpart row exists, and it
        // receives the mirrored values.
        ModelStore path = new ModelStore(database);
        Integer pathId = path.lookupId(id.intValue());
        
        if (pathId.intValue() > 0)
        {
            
            // In the mirrored row, parent and child are swapped and the type is reversed by
            // Link2.reverseDirection. Destination 0 becomes 1 and any other value becomes 0, so
            // destination 2 stores 0.
            Object[] reverseParams = {childId, parentId, create, modify, access,
                    calendar, iconId,
                    Link2.reverseDirection((byte) type),
                    new Integer(destination == 0 ? 1 : 0),
                    bkColorId, linkId, notes, url, symbol,
                    linkColorId, rthColorId, new Integer(sequence), database.getResult(), pathId};
            
            params = reverseParams;
            
            // If this second write fails, the method returns false with the first row already
            // updated.
            if (database.update(MessageBuilder.getBackText(), params) != 1)
        {
            return false;
        }
            
            thoughtModel.resetNode(pathId.intValue());
        }
        return true;
    }

    /**
     * Update an existing thought in the database Returns true if thought is
     * updated Returns false if thought not found
     */
    public boolean updateThought(String name, String url, String symbol,
            Integer linkColorId, Integer rthColorId, Integer bkColorId,
            Date create, Date modify, Date access, Date hiPri, Date calendar,
            Date history, Date suspend)
    {

        // The name is the last parameter, after getResult, so it selects the row; true means
        // exactly one row changed.
        Object[] params = {url, symbol, linkColorId, rthColorId, bkColorId,
                create, modify, access, hiPri, calendar, history, suspend,
                database.getResult(), name};

        if (database.update(MessageBuilder.getTextHd(), params) != 1)
        {
            return false;
        }

        return true;
    }

    /**
     * Add a linked thought to an existing parent.
     */
    public boolean linkThought(String name, String parentName, String url,
            String symbol, Date create, Date modify, Date access)
    {

        // This method reports a missing thought by throwing AppException instead of returning
        // false; ids below 1 are treated as not found.
        int thoughtId = database.queryInt(
                MessageBuilder.textJb(), database.getResult(), name);
        if (thoughtId < 1)
        {
            throw new AppException(StringDecryptor.decrypt("") + name);
        }
        // The varargs go in the order url, symbol, modify, create, access, result, thought id.
        if (database.update(MessageBuilder.getTextJC(), url, symbol, modify, create, access, database.getResult()
                , thoughtId) != 1)
        {
            throw new AppException(StringDecryptor.decrypt("") + name);
        }
        Integer first = new Integer(0);

        // A parent entry is written only when the textPart03 query finds none for this thought;
        // otherwise the method returns true without touching parents.
        int flagId = database.queryInt(MessageBuilder.textPart03(), database.getResult(),
                thoughtId);
        if (flagId < 1)
        {
            Integer pathId = new Integer(0);
            // The parent is looked up with flagSuffix first and with divider second. Only the
            // divider route sets first to 1. For example, a parent found only by divider writes
            // (1, textId, thoughtId, result).
            int existId = database.queryInt(MessageBuilder.flagSuffix(true), database.getResult(), parentName);
            if (existId > 0)
            {
                pathId = new Integer(existId);
            }
            else
            {
                int textId = database.queryInt(MessageBuilder.divider(), database.getResult(), parentName);
                if (textId > 0)
                {
                    pathId = new Integer(textId);
                    first = new Integer(1);
                }
                else
                    throw new AppException(StringDecryptor.decrypt("") + parentName);
            }
            database.update(MessageBuilder.textOc(), first, pathId, new Integer(thoughtId), database.getResult());
        }

        return true;
    }

}
