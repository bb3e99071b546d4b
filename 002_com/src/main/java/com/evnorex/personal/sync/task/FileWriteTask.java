package com.evnorex.personal.sync.task;

import java.util.Date;

import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.MessageBuilder;
import com.evnorex.common.cache.XmlItemStore;
import com.evnorex.common.node.Node2;
import com.evnorex.personal.view.EncodedStrings;
import com.evnorex.tooltip.PieceBoard;

import unnamed.StringDecryptor;

/**
 * Adds a node to the page store kept in the model
 * 
 */
public final class FileWriteTask extends SyncTask4 {

    /** The name of the task */
    private final static String TAG = EncodedStrings.getInstance()
            .getStringWithoutMnemonic(StringDecryptor.decrypt(""));
    /**
     * The target page node for the operation
     */
    private Node2           node;

    /**
     * The position of the node in the page store
     */
    private int               entryId;

    /**
     * The identifier of the row that is updated
     */
    private Integer           ownerId;

    /**
     * The item cache, or null if not used
     */
    private PieceBoard kache;

    /**
     * The model content before the change
     */
    private String            content;

    /**
     * The model's modification date before the change
     */
    private Date              createdDate;

    /**
     * The position stored in the cache
     */
    private int               savedId;

    /**
     * The model's modification date after the change
     */
    private Date              modified;

    /**
     * The page store content after the change
     */
    private String            xml;

    /**
     * True once the task has been reverted and can be applied again
     */
    private boolean written;

    
    
    /**
     * Constructs a task that adds a node at a given position, using the cache
     * 
     * @param ownerId
     *            the identifier of the row that is updated
     * @param node
     *            the node to add
     * @param position
     *            the position of the node, or -1 to append it
     * @param manager
     *            the database access
     */
    public FileWriteTask(final Integer ownerId, final Node2 node, final int position, DatabaseManager manager) {

        this(ownerId, node, position, true, manager);

    }

    /**
     * Constructs a task that appends a node, using the cache
     * 
     * @param ownerId
     *            the identifier of the row that is updated
     * @param node
     *            the node to add
     * @param manager
     *            the database access
     */
    public FileWriteTask(final Integer ownerId, final Node2 node, DatabaseManager manager) {

        this(ownerId, node, -1, true, manager);    
        
        
    }

    /**
     * Constructs a task that appends a node
     * 
     * @param ownerId
     *            the identifier of the row that is updated
     * @param node
     *            the node to add
     * @param useCache
     *            true only if the cache is updated as well
     * @param manager
     *            the database access
     */
    public FileWriteTask(final Integer ownerId, final Node2 node, boolean useCache, DatabaseManager manager) {

        this(ownerId, node, -1, useCache, manager);

    }
    

    /**
     * Restores the model content saved before the change.
     * 
     * @return true only if the model was restored
     */
    @Override
		public boolean revert()
        throws Exception {
        
        boolean result = false;
               
        if (kache != null) 
        	kache.removeItem(node);
        
        if (context.update
        (MessageBuilder.openTag2(), content, createdDate, ownerId) 
        	> 0) {            
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())      // success!  record the results
                    .append(StringDecryptor.decrypt("")).append(node).append(StringDecryptor.decrypt(""))
                    .append(entryId).append(StringDecryptor.decrypt("")).append(createdDate)
                    .append(StringDecryptor.decrypt("")).toString());
            result = true;
        }
        if (result)
        	written = true;
        
        return result;
    }

    @Override
    public boolean execute2()
        throws Exception {
                
        if (written)
        	return initModels();
        
        boolean result = false;
         
        if (ownerId == null)
        	return result;
        if (node != null) {             
                      
            content = pModel.getContent();
            createdDate = pModel.getLastModified();              
            xml = content;                           
        	
            XmlItemStore store;
            
            if ((store = XmlItemStore.fromXml(xml, 
                        pModel)).indexOf(node.toString())                     // look for page in store                    
                            == -1) {                                           // if page node not already in store..         
                if (entryId != -1) {        
                	store.insertItem(entryId, node.toString());                       // insert page in store
                } else                                                         // ..else..
                	entryId = store.appendItem(node.toString());                     // add to store, remember location
                xml = store.toXmlString();                                     // convert page store to XML text        
                if (context.update                                             // attempt to store the new content
                (MessageBuilder.getHintText(), xml, ownerId) > 0) {
                    logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())      // display message
                            .append(StringDecryptor.decrypt("")).append(node).append(StringDecryptor.decrypt(""))
                            .append(entryId).append(StringDecryptor.decrypt("")).toString());
                    modified = pModel.getLastModified();
                    if (kache != null) {
                        savedId = entryId;
                        kache.insertItem(savedId, node);
                    }                    
                    
                    result = true;
                }
            }            
        }
        return result;
    }

    /**
     * Applies the change again after a revert.
     * 
     * @return true only if the underlying operation was successful
     */
    private boolean initModels()  {
    
    	boolean result = false;
  	
        if (kache != null) 
        	kache.insertItem(savedId, node);
        
        if (context.update
        (MessageBuilder.openTag2(), xml, modified, ownerId) 
        	> 0) {            
            logDebug(new StringBuilder(StringDecryptor.decrypt("")).append(getName())      // success!  record the results
                    .append(StringDecryptor.decrypt("")).append(node).append(StringDecryptor.decrypt(""))
                    .append(entryId).append(StringDecryptor.decrypt("")).append(modified)
                    .append(StringDecryptor.decrypt("")).toString());
            result = true;
        }
        return result;
    }
    
    public FileWriteTask(final Integer ownerId, final Node2 node, final int entryId,
            boolean useCache, DatabaseManager manager) {

        super(TAG, manager);
        this.ownerId = ownerId;
        this.node = node;
        this.entryId = entryId;
        this.xml = null;
        this.modified = null;
        this.content = null;
        this.createdDate = null;
        if (useCache)
            kache = TaskManager.getPolicy().getHistory();
        else
            kache = null;
        this.savedId = -1;
        written = false;
    }
    
}
