package com.evnorex.bfc.g.query;

import com.evnorex.bfc.access.UserController;
import com.evnorex.bfc.access.group.ClickCallback;
import com.evnorex.bfc.access.group.PermissionUser;
import com.evnorex.bfc.access.group.ThoughtGroups;
import com.evnorex.bfc.access.group.ThoughtUsers;
import com.evnorex.bfc.access.group.error.InvalidAttributeException;
import com.evnorex.bfc.brain.BrainException;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.PropertyHolder;
import com.evnorex.bfc.brain.PropertyMap;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.brain.permission.PermissionManager;
import com.evnorex.bfc.brain.permission.UserPermissionManager;
import com.evnorex.bfc.event.BrainEvent2;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.store.query.jdbc.DataContainer;
import com.evnorex.bfc.store.query.jdbc.JDBCQueries;
import com.evnorex.bfc.store.query.jdbc.MarkedCharacteristic;
import com.evnorex.bfc.store.query.jdbc.RelationAttributes;
import com.evnorex.bfc.store.query.jdbc.SelectAttribute;
import com.evnorex.bfc.store.query.jdbc.SelectBuilder;
import com.evnorex.bfc.store.query.jdbc.TableElement;
import com.evnorex.bfc.store.remote.SearchResult;
import com.evnorex.bfc.store.user.ConnectorPermissionManager;
import com.evnorex.bfc.store.user.JDBCUserGroup;
import com.evnorex.bfc.store.user.LoginUser;
import com.evnorex.bfc.permissions.PermissionException;
import com.evnorex.bfc.store.user.SimpleLoginUser;
import com.evnorex.bfc.store.user.UserGroup;
import com.evnorex.bfc.util.record.ThoughtRecord;
import com.evnorex.bfc.util.record.ThoughtWithParents;
import com.evnorex.bfc.util.security.SecuredConnector;

import java.io.IOException;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Category;

/**
* This class represent an extension to the JDBCQueries class that has been
* modified to handle thought permissions.
*/
public class BSQueryJDBCPermission extends JDBCQueries implements SecuredConnector{

 
    public static final String LOGIN_USER_KEY = "LOGIN_USER";
    public static final String USERTYPE_KEY = "USERTYPE";
    public static final String USERID_KEY = "USERID";
    private ConnectionFactory connManager = null;
    private boolean caseFlag = true;
  
    private static String TRUE_VALUE="true";

    private LoginUser loginUser;

    private static Category log = Category.getInstance(BSQueryJDBCPermission.class);

    /**
     * BSQueryJDBCPermission constructor.
     * @param iBrainStoreHashCode ThoughtId of the store
     * @param map QueryResult
     * @param connMgr ConnectionFactory
     */
    public BSQueryJDBCPermission(ThoughtId iBrainStoreHashCode,QueryResult map,
       ConnectionFactory connMgr) throws SQLException
    {
        super(iBrainStoreHashCode, map);
        connManager=connMgr;
       
    }
     /**
     * BSQueryJDBCPermission constructor.
     * @param iBrainStoreHashCode ThoughtId of the store
     * @param map QueryResult
     * @param connMgr ConnectionFactory
     * @param useAs String, "true" (any case) turns the flag of the select builder on
     */
    public BSQueryJDBCPermission(ThoughtId iBrainStoreHashCode,QueryResult map,
      ConnectionFactory connMgr, String useAs) throws SQLException
    {
        this(iBrainStoreHashCode,map,connMgr);
        caseFlag = isTrueValue(useAs);
        selectBuilder = new SelectBuilder(caseFlag);
    }
  
  
    /**
    *  <b> NOT SUPPORTED</b> in this class.
    * null operation.
    */
    public void reset(){}
  
    /**
     * Executes an update query and returns the number of rows affected
     */ 
    public int executeUpdate(String query) throws SQLException 	{
       Connection cnn = null;
       PreparedStatement st = null;
       int updatedRow=-1;
                   
       try{
          cnn = connManager.getConnection();
          st = prepare(cnn, query);
          updatedRow = st.executeUpdate();
        }
        finally{
            //Close JDBC connection
            if(st != null)
            { st.close();}
            
            //Return the connection to the Connection Manager
            if(connManager != null && cnn != null) {
                  connManager.releaseConnection(cnn);
            }
        } //finally
        return updatedRow;
    }
  
    /**
     * <b>NOT SUPPORTED</b> in this class.
     */
    public synchronized void executeSearchUnsupported(String query, byte bTreeRel, StoreElement el, CompositeId cid,
        Generation gen)
        throws SQLException, IOException {
        throw new IOException("NOT IMPLEMENTED id BSQueryJDBCPermission.java ");
    }

    /**
     * Interprets a query, puts each permitted result in a Thought
     * and adds it to the Generation.
     *
     * @param query String, SQL query.
     * @param bTreeRel byte, parent, child, etc.
     * @param el StoreElement, generic element from the JDBC store.
     * @param cid CompositeId, the id to execute the query.
     * @param gen Generation, thought generation
     * @param r RelationMapping, relation attributes, or null
     * @exception SQLException generic JDBC exeption.
     * @exception IOException
     * @exception BrainException if the user group can't be built or the
     * thought with the given id is private
     */
    public synchronized void executeSearch(String query, byte bTreeRel, StoreElement el, CompositeId cid,
        Generation gen, RelationMapping r)
        throws SQLException, IOException, BrainException {
        Connection cnn = null;
        PreparedStatement st = null;
        ResultSet rs = null;
        ResultSetMetaData rsMetaData = null;

        String OneValue = null,columnName=null;
        //Default store key, each query runs against one store
        ThoughtId stkey = storeId;
        //Default table key, a given entity per table in each store.
        StringId tablkey = new StringId(el.getName());
        TableElement elt;
        String postfix = null;

        elt = (TableElement)el;

        cnn = connManager.getConnection();
        st = prepare(cnn, query);
      
        //Default generation generated empty
        if (gen == null)
            gen = new Generation();
        
        try {
            //Here is where the query is actually executed for JDBC
            rs = st.executeQuery();
            
            if(log.isDebugEnabled())
              log.debug(new StringBuffer("Execute Query ").append(cid).toString());
           
            // user group of the login user
            UserGroup urob = null ;
            try {
               urob = new JDBCUserGroup(loginUser, connManager); 
            }catch(Exception re) {
            	throw new BrainException(re.getMessage());
            }
            
            while (rs.next()) {
                CompositeId nid = new CompositeId();
                Thought objectToFill = new Thought(nid);
                PermissionUser farmerB =
                    new PermissionUser(urob, objectToFill, connManager);
                if (r == null)
                {
                    Enumeration en = elt.getContainerNames();
                    while (en.hasMoreElements()) {
                        //Pull records as long there are some to work out
                        String nameofContainer = (String)en.nextElement();
                      
                        DataContainer fc =
                            getNameContainer(nameofContainer, elt);

                        if (fc != null) {
                        	Vector vec = getNameThoughts(fc);
                            if (vec != null) {
                                ThoughtProperty pa =
                                    buildPropertyFromAttributes(vec, rs,
                                    	fc.getSeparator(),
                                        fc.getName(),
                                        elt.getName());
                                objectToFill.setProperty(fc.getName(),pa);
                              
                            } // if (vec != null)

                        } // if (fc != null)

                    } //While ( en.hasMoreElements() )

                } //if (r == null)

                else {
                    addRelationAttributes("THOUGHT", r, objectToFill, rs);
                } //this condition only Relation

                /*
                 * create the composite key used for the
                 * "PKField" entry of the thought id
                 */  
                 CompositeId vid = new CompositeId();
                 int idx = 1;
                 while (query.indexOf(postfix=new StringBuffer("PKField").append(Integer.toString(idx)).toString()) != -1)
                 {
                     OneValue = rs.getString(postfix);
                   
                     columnName =postfix;
                     vid.put(columnName, new StringId(OneValue));
                     idx++;
                                          
                }
                                  
                 //set the "_ID" property
                farmerB.setThoughtKey(OneValue);
              
                //test if this is a valid link
                if (bTreeRel != 0 ){
                	if(farmerB.isAllowed()) {
	                	Link nl = new Link(cid, nid, bTreeRel);
	                	if(r != null){
	                		addRelationAttributes("LINK",r,nl,rs);
	                	}
	                	gen.add(nl, bTreeRel);
                	}
                }

                if (farmerB.isAllowed()) {
                    //Put always the id of the key of the store
                 
                    nid.put("Store", stkey);
                    //Put always the name of the table
                    nid.put("Table", tablkey);
                    //Put always the Hashatble "PKField" of the key for this feature;
                    nid.put("PKField", vid);
                    //copy the Thought PROPERTY token to
                    //the nid
                    farmerB.applyPermission();
                    gen.add(objectToFill, bTreeRel);
                } 
                else   // Brain Exception
                 if (cid != null)
                {
                 nid.put("Store", stkey);
                 nid.put("Table", tablkey);
                 nid.put("PKField", vid);
                 if (cid.equals(objectToFill.getId()) )
                       throw new BrainException(10,"<@BSQJP> Thought id access is private.");
                  
                 }
            } // while
        } //try
        finally {
           
            //Close JDBC helpers
            if (rs != null) {rs.close();}

            if (st != null) {st.close();}
           
            //Return the connection to the Connection Manager
            if(connManager != null && cnn != null) {
                  connManager.releaseConnection(cnn);
            }
            
        } //finally
    } // executeSearch(...)

 
    public String findValidThoughtName() throws Exception
    {
        Enumeration elements = elementMap.getElements();
        TableElement element = null;
        DataContainer idContainer = null;
        String thoughtName = null;
        while(elements.hasMoreElements()){
            element = (TableElement)elements.nextElement();
            idContainer = element.getContainer("ID");
            if((idContainer != null) && 
                element.getContainer("NAME") != null){
                StringBuffer buf = new StringBuffer();
                buf.append(selectBuilder.buildSelect(element));
                buf.append(" from ");
                buf.append(element.getName());
                buf.append("  d ");
                String id = findValidId(buf.toString(),element);
                if(log.isDebugEnabled())
                log.debug(new StringBuffer("Valid THought Name ")
                .append(element.getName()).append("^").append(id).toString());
         
                if (id != null){
                    return new StringBuffer(String.valueOf(element.getName()))
                        .append("^").append(id).toString();
                }
            }//if ((idContainer != null) && ...
        }//while(elements.hasMoreElements())
        return null;
    }
   
 
    private String findValidId(String query, StoreElement el)throws SQLException, IOException,Exception 	{
    	Connection cnn = null;
    	Statement st = null;
    	ResultSet rs = null;
		ResultSetMetaData rsMetaData = null;
		
		String OneValue = null,columnName=null;
                //Default store key, each query runs against one store
                ThoughtId stkey = storeId;
		//Default table key, a given entity per table in each store.
		StringId tablkey = new StringId(el.getName());
                String postfix=null;
		TableElement elt = (TableElement)el;
		cnn = connManager.getConnection();
		st = cnn.createStatement();                 
               
                if (loginUser == null) {
                    loginUser =  new SimpleLoginUser(1, 20);
                } //if
                UserGroup urob = null ;
                urob = new JDBCUserGroup(loginUser, connManager);  
                log.debug(new StringBuffer("get Valid ID for user ").append(urob).toString());           
                PermissionUser farmerB = null;
                //Here is where the query is actually executed for JDBC
                try{
			rs = st.executeQuery(query);   
                        while (rs.next() ) {
                            CompositeId nid = new CompositeId();
                            Thought objectToFill = new Thought(nid);
                            farmerB = new PermissionUser(urob, objectToFill, connManager);             
                            Enumeration en = elt.getContainerNames();          
                            while (en.hasMoreElements()) {
                            
				String nameofContainer = (String)en.nextElement();
				DataContainer fc = getNameContainer(nameofContainer, elt);
				if (fc != null) {
					Vector vec = getNameThoughts(fc);
                                        if (vec != null) {
                                            ThoughtProperty pa = buildPropertyFromAttributes(vec, rs, fc.getSeparator(), fc.getName(),elt.getName());
                                            objectToFill.setProperty(fc.getName(),pa);
                                        }
                                }
                            } 
                            CompositeId vid = new CompositeId();
                            int idx = 1;
                            while (query.indexOf(postfix=new StringBuffer("PKField").append(Integer.toString(idx)).toString()) != -1){
                                OneValue = rs.getString(postfix);
                                idx++;
                            }
                            farmerB.setThoughtKey(OneValue);
                            if(farmerB.isAllowed() && OneValue != null)
                                break;
                            OneValue = null;
                         }
                }
                finally{
                    //Close JDBC connection
                    if(st != null){st.close();}		  
                    //Close Connection
                    if(connManager != null && cnn != null) 
                        connManager.releaseConnection(cnn);
                        
                } //finally
        return OneValue;
    }
  
  
    /**
     * Executes a read query against the JDBC connectivity and returns
     * a Vector with the values of the given column.
     * @param sql String, SQL query
     * @param columnName String, the column to read
     */
	public  Vector queryColumn(String sql, String columnName)  throws SQLException 	{
       
        Connection cnn = null;
        Statement st = null;
      
        ResultSet rs = null;
		ResultSetMetaData rsMetaData = null;
	
		String OneValue = null;
		cnn = connManager.getConnection();
		st = cnn.createStatement();
                
		Vector v = new Vector();
        try{
            //Here is where the query is actually executed for JDBC
            rs = st.executeQuery(sql);
            while (rs.next())
			{
				OneValue = rs.getString(columnName);
				v.addElement(OneValue);
            }          
        }
        finally {
            //Close JDBC connection
            if(st != null)
            { st.close();}
            //Return the connection to the Connection Manager
            if(connManager != null && cnn != null) 
                  connManager.releaseConnection(cnn);
        }
         return v;
    }
  

    /**
     * Concats to form a Brain String the Property attributes using the separator 
     * in between the properties
     * @param vec Vector of PropertyDefinition
     * @param rs java.sql.ResultSet
     * @param separator String placed between the attributes
     * @param cnameCharacteristic String appended to each attribute name to get the column
     */
    private String joinColumnValues(Vector vec,ResultSet rs, 
        String separator, String cnameCharacteristic ) throws SQLException
    {
        StringBuffer buf = new StringBuffer();
        boolean firsttime = true;
        for (int i=0; i< vec.size(); i++) {
            String str = rs.getString(new StringBuffer(String.valueOf(((PropertyDefinition)vec.elementAt(i)).getName()))
                .append(cnameCharacteristic).toString());
            if (str != null) {
                if (! firsttime) {
                    buf.append(separator);
                }//	if (! firsttime)
		buf.append(str);
		firsttime = false;
            }
        }//for (int i=0; i< vec.size(); i++)
        return buf.toString();
	}//joinColumnValues


    /**
     * Concats all the items using the separator
     *
     * @param vec Vector
     * @param rs java.sql.ResultSet
     * @param separator String
     */
    private String joinAttributeValues(Vector vec,ResultSet rs, String separator)
        throws SQLException
    {
		StringBuffer buf = new StringBuffer();
		boolean firsttime = true;
		for (int i=0; i< vec.size(); i++) {
			if (! firsttime) {
                buf.append(separator);
			}
			buf.append(rs.getString(((PropertyDefinition)vec.elementAt(i)).getName()));
            firsttime = false;
		}
		return buf.toString();
	}

    /**
     * Gets the data container with the given name
     * from the TableElement that this query is for.
     *
     * @param cName java.lang.String
     * @param el StoreElement
     */
    private DataContainer getNameContainer(String cName,StoreElement el)
    {
		return ((TableElement)el).getContainer(cName);
	}


    /**
     * Get the attribute vector of the data container
     * @param fc DataContainer
     */
	private Vector getNameThoughts(DataContainer fc)
	{
        return fc.getAttributes();
	}

    /**
     * Check if value is true
     * @return        true or false
     * @param val     String (can be null)
     */
    private boolean isTrueValue(String val) {
        boolean result = false;
        if (val != null) {
            if (TRUE_VALUE.equalsIgnoreCase(val) )
                result = true;
        }//if
        return result;
    }
   
    /**
     * Executes an insert query and adds a Thought carrying the
     * generated key to the Generation.
     */
    public synchronized void executeInsert(String query, byte bTreeRel,
    String tablename, CompositeId cid, Generation gen) throws SQLException, IOException{
        Connection cnn = null;
        Statement st = null;
        PreparedStatement insert = null;
        java.sql.ResultSet rs = null;
        java.sql.ResultSetMetaData rsMetaData = null;
        CompositeId pid = null;
        CompositeId nid = null;
        Thought objectToFill = null;
        String OneValue = null,columnName=null;
        //Default store key, each query runs against one store
        ThoughtId stkey = storeId;
        //Default table key, a given entity per table in each store.
        StringId tablkey = new StringId(tablename);
        String postfix=null;
           
        try{
            cnn = connManager.getConnection();
            st = cnn.createStatement();
            if (gen == null)
               gen = new Generation();
            String db = cnn.getMetaData().getDatabaseProductName();
           
            String searchStr = "Server";
            if((db !=null) && (db.indexOf(searchStr) != -1))
            {
                query = new StringBuffer("set nocount on ; ").append(query)
                    .append("; select @@identity as ").append("PKField").append("1").toString();
                //Get the rs associated with the update
                insert = prepare(cnn, query);
                rs = insert.executeQuery();
            }//if((db !=null) && (db.indexOf(searchStr) != -1))
            else // read the highest ID instead of @@identity
            {
                insert = prepare(cnn, query);
                insert.executeUpdate();
                String oracleQuery =
                    " select max(ID) as  PKField1 from Thoughts  ";
                        rs = st.executeQuery(oracleQuery);
            }
            
            rsMetaData = rs.getMetaData();
            
            while (rs.next()) {
                pid = new CompositeId();
                for (int i = 1; i <= rsMetaData.getColumnCount(); ++i)
                { 
                    OneValue = rs.getString(columnName=new StringBuffer("PKField").append(Integer.toString(i)).toString());
                    pid.put(columnName, new StringId(OneValue));
                }
                nid = new CompositeId();
                nid.put("Store", stkey);
                nid.put("Table", tablkey);
                nid.put("PKField", pid);
                objectToFill = new Thought(nid);
                gen.add(objectToFill, bTreeRel);
            }  
        }
        finally {//finally
            //Close JDBC connection
            if(insert != null){insert.close();}
            if(st != null){st.close();}
            //Return the connection to the Connection Manager
            if(connManager != null && cnn != null) 
                connManager.releaseConnection(cnn);
        } //finally
    } //executeInsert


    /**
     * Null operation in the connector.
     *
     */
    public void refresh() {
    }

    /**
     * Sets the login user from the session of the given request,
     * or a default user when no request is given.
     *
     */
    public void setRequest(Object request) {
    
        if(request != null) {
            HttpServletRequest req = 
                (HttpServletRequest) request;
            
            HttpSession session = req.getSession(true);
            
            loginUser = (LoginUser) session.getAttribute(LOGIN_USER_KEY);
  
        } else {
            loginUser = new SimpleLoginUser(1, 20);
        }
    }

    /**
     * Interprets a query and puts each permitted result in a Thought
     * that is placed, with its parents, in the search result.
     *
     * @param query String, SQL query
     * @param bTreeRel byte, parent, child, etc
     * @param el StoreElement, generic element from the JDBC store
     * @exception SQLException generic JDBC exeption
     * @exception IOException
     */
    public SearchResult searchThoughts(String query, byte bTreeRel, 
                           StoreElement el)
        throws SQLException, IOException 
    {
        Connection cnn = null;
        Statement st = null;
        ResultSet rs = null;
        ResultSetMetaData rsMetaData = null;
        String OneValue = null,columnName=null;
        //Default store key, each query runs against one store
        ThoughtId stkey = storeId;
        
        //Default table key, a given entity per table in each store.
        StringId tablkey = new StringId(el.getName());
        String postfix=null;
        TableElement elt;
        SearchResult trs = null;

        elt = (TableElement)el;

        cnn = connManager.getConnection();
        st = cnn.createStatement();
	 
	// result of search
	ArrayList alTrans = new ArrayList();

        //this vector holds the events for the found thoughts and
        //their parents
        Vector vEvents = new Vector();
       
        UserGroup urob = null ;
        //get user group
        try {
         urob = new JDBCUserGroup(loginUser, connManager);
        }catch(Exception re) {
            st.close();
            connManager.releaseConnection(cnn);
            throw new IOException(re.getMessage()); 
        }
                    
        try{
        
            //Here is where the query is actually executed for JDBC
            rs = st.executeQuery(query);
            
             
            while (rs.next()) {
                
                CompositeId nid = new CompositeId();
                Thought objectToFill = new Thought(nid);
                PermissionUser farmerB =
                    new PermissionUser(urob, objectToFill, connManager);
               
                Enumeration en = elt.getContainerNames();
                while (en.hasMoreElements()) 
                {
                    //Pull records as long there are some to work out
                    String nameofContainer = (String)en.nextElement();
                    DataContainer fc = getNameContainer(nameofContainer, elt);
                    if (fc != null) 
                    {
                        Vector vec = getNameThoughts(fc);
                        if (vec != null) 
                        {
                            ThoughtProperty pa =
                                buildPropertyFromAttributes(vec, rs,
                                    fc.getSeparator(),
                                    fc.getName(),
                                    elt.getName());
                            objectToFill.setProperty(fc.getName(),pa);
                        }
                       
                    }
                    
                } //while (en.hasMoreElements()) for attributes 

		CompositeId vid = new CompositeId();
		int idx = 1;

		while (query.indexOf(postfix=new StringBuffer("PKField").append(Integer.toString(idx)).toString()) != -1)
		{
		    OneValue = rs.getString(postfix);
		    columnName = postfix;
		    vid.put(columnName, new StringId(OneValue));
		    idx++;
		}
                farmerB.setThoughtKey(OneValue);
                    
                if (farmerB.isAllowed()) {
                    farmerB.applyPermission();
                    //Put always the id of the key of the store
                    nid.put("Store", stkey);
                    //Put always the name of the table
                    nid.put("Table", tablkey);
                    //Put always the Hashatble "PKField" of the key for this feature;
                    nid.put("PKField", vid);
                    //add the event of the found thought
                    BrainEvent2 evt = createEvent((ThoughtId)nid);
                    vEvents.add(evt);
                
                    /*
                     * add all parents of the thought
                     */
			Generation parentGener = new Generation();
                    try{
                        retrieveThoughts(nid,
                            (byte)2,parentGener);
                    }catch (Exception exc) {
                        log.error("BSQueryJDBCPermission executeSearchQuery API");
                        exc.printStackTrace();
                        throw new IOException(exc.getMessage());
                    }
                
                    Vector vParents = new Vector();
                    
                    Enumeration en1 = parentGener.getElements(2);
                   
                    while(en1.hasMoreElements()) 
                    {
                        
                        Thought relatedObj = (Thought)en1.nextElement();
                        vParents.add(relatedObj);

                        //add the event of the parent to the list
                        BrainEvent2 parent_evt = createEvent(relatedObj.getId());
                        vEvents.add(parent_evt);
                    
                    } //while(en1.hasMoreElements());

                    ThoughtRecord brainObj =  
			new ThoughtWithParents(objectToFill, vParents);
                    alTrans.add(brainObj);
		}
            }
        
            trs = new SearchResult(el.getName(),alTrans,vEvents);
        
        } //try
        finally{//finally
            //Close JDBC connection
            if(st != null)
            { st.close();}
            
            //Return the connection to the Connection Manager
            if(connManager != null && cnn != null) {
                connManager.releaseConnection(cnn);
            }
        } //finally
        
        return trs;
    }


    /**
     * Adds to the property object the additional attributes from the relation
     *
     * @param typeObjectName String, "THOUGHT" or "LINK"
     * @param r RelationMapping
     * @param prop PropertyHolder that receives a separate property
     * for every marked characteristic
     * @param rs java.sql.ResultSet this attributes have to be added to all
     * non null entries of the query
     */
    private void addRelationAttributes(String typeObjectName,RelationMapping r,
        PropertyHolder prop, ResultSet rs) throws SQLException
    {
        RelationAttributes tableDefRel =
            r.getAttributes(typeObjectName);
       
        for (int i = 0; i < tableDefRel.getCount(); i++) 
        {
            SelectAttribute pd = tableDefRel.getAttribute(i); 
            TableElement tableDefRemp = (TableElement)pd.getElement();
            String tableNameInner = tableDefRemp.getName();
                        
            for (int j = 0; j < pd.getMarkedCount(); j++) 
            {
                addMarkedAttribute(pd,tableDefRemp,
                    tableNameInner,prop,j, rs);
            } //for
        } //for
    } //addRelationAttributes()


    /**
     * build the property object from the ResultSet 
     * attributes.
     */
    private PropertyMap buildPropertyFromAttributes(Vector vec,
        ResultSet rs,String separator, 
        String cnameCharacteristic, String tableName) throws SQLException
    {
        PropertyMap pa = new PropertyMap();
        boolean firsttime = true;
        //Pull each of the individual names intot a string buffer
        for (int i=0; i< vec.size(); i++)
        {   
            PropertyDefinition pd = (PropertyDefinition)vec.elementAt(i);
     
            String str = rs.getString(new StringBuffer(String.valueOf(pd.getName()))
                .append(cnameCharacteristic).append(tableName).toString());
            if (str != null) 
            {
                if (!firsttime)
                {
                    pa.setAttribute("SEPARATOR",
                        new PropertyValue(12,separator));			
                }
                // set the separate Property
                pa.setAttribute(pd.getName(),
                    new PropertyValue(pd.getType(), str));
                firsttime = false;
            }
        } //for (int i=0; i< vec.size(); i++)
        return pa;
    } //buildPropertyFromAttributes ()




     /**
     * Add the marked characteristics to the Thought
     * @param pd                SelectAttribute
     * @param tableDefRemp      TableElement (def of the Property)
     * @param tableNameInner    String (the name of the table on this row)
     * @param prop              PropertyHolder (receives the marked attributes)
     * @param j                 int (is the order of the Marked attribute)
     * @param rs                ResultSet (values coming from the db)
     */
    private void addMarkedAttribute(SelectAttribute pd,
                                    TableElement tableDefRemp,
                                    String tableNameInner,
                                    PropertyHolder prop, 
                                    int j, ResultSet rs) throws SQLException {
        MarkedCharacteristic marked = pd.getMarked(j);
        
        String nameCharacteristic = marked.getContainerName();
       
        //Add the marked characteristic to the prop
        DataContainer fc = tableDefRemp.getContainer(nameCharacteristic);
        String separator = fc.getSeparator();
        ThoughtProperty pa = buildMarkedProperty(marked,rs,separator,nameCharacteristic,tableNameInner);
        prop.setProperty(nameCharacteristic,pa);
  } //addMarkedAttribute


    /**
     * build a property object from the ResultSet
     * attributes
     */
    public PropertyMap buildMarkedProperty(
        MarkedCharacteristic marked,ResultSet rs,
        String separator, String nameCharacteristic, String tableNameInner)
        throws SQLException
    {
        PropertyMap tempprop = new PropertyMap();
        boolean firsttime = true;
        int k =0;
        //Pull each of the individual marked characteristic
            // into a string buffer
        for (k=0; k< marked.getCount() ; k++)
        {
            /* for each of the marked attributes
             * get the name Attribute
             */
            String str = null;
            String nameAttribute = marked.getName(k);
            str = rs.getString(new StringBuffer(String.valueOf(nameAttribute)).append(nameCharacteristic).append(tableNameInner).toString());
            if (str != null)
            {
                if (!firsttime) 
                {
                    tempprop.setAttribute("SEPARATOR",
                        new PropertyValue(12,separator));
                }
                tempprop.setAttribute(nameAttribute,
                    new PropertyValue(12, str));
                firsttime = false;//not anymore the last element
            }  //(str != null)
        }//(int k=0; k< marked.getCount() ; k++)
        return tempprop;
    }




    /**
     * Delete the Link between two Thought with identifier
     * ID1 and ID2 if the login user has the permission for it.
     * @param ID1 CompositeId
     * @param ID2 CompositeId
    */
    public synchronized void deleteLink(CompositeId ID1, CompositeId ID2)
    throws Exception
    {
        checkModifiable();

        Thought leftThought = getThoughtById(ID1);
        Thought rightThought = getThoughtById(ID2);
        
        PermissionManager pm = new UserPermissionManager(loginUser);
        if(!pm.canUnlink(leftThought,rightThought)) {
            throw new PermissionException("Link can not be deleted \n You do not have permissions for it ");
        }

        super.deleteLink(ID1,ID2);
    }
 
    /** 
     * Delete the Thought specified by the identifier ID
     * @param id CompositeId
    */
    public synchronized void deleteThought(CompositeId id) throws Exception

    {
        checkModifiable();

        Thought deletedThought = getThoughtById(id);
        
        //check permissions
        PermissionManager pm = new UserPermissionManager(loginUser);
        if(!pm.canDelete(deletedThought)) {
            throw new PermissionException("Thought can not be deleted \n You do not have permissions for it ");
        }
		
	    //delete attached's
	    Thought t = new Thought(id);
	    ThoughtGroups thought_groups = new ThoughtGroups(t, connManager); 
	    thought_groups.deleteGroups();

	    int th_id = ThoughtGroups.getThoughtKey(t);

	    ThoughtUsers thought_user = new ThoughtUsers(connManager);
	    thought_user.deleteThoughtUsers(th_id);

	    Connection con = null;
	    CallableStatement store_stat = null;
	    try{
          	con = connManager.getConnection();
       
	 	 	store_stat = con.prepareCall("{call delete_Thought_content(?)}");

	  	 	store_stat.setInt(1, th_id);
            store_stat.executeUpdate();

       }
	   finally{
         	//Close JDBC connection
           	if(store_stat != null) store_stat.close();
			//Return the connection to the Connection Manager
          	if(con != null) connManager.releaseConnection(con);
        } //finally

        super.deleteThought(id);
    }

    /**
    * Ensure that the thought or the link is deletable.
    * 
    */
    private void checkDeletePermission(PropertyHolder ppo, String prefix) 
    throws InvalidAttributeException, PermissionException
    {
        if (loginUser.getUserType() == 20){
            return ;
        }
 
        if(!hasOwnerPermission(ppo)){
            throw new PermissionException(new StringBuffer(String.valueOf(prefix)).append(" can not be deleted \n").append(" You do not have permissions for it ").toString());
        }
    }
    
    /**
    * check OWNER PERMISSION
    */
     private boolean hasOwnerPermission(PropertyHolder ppo) throws InvalidAttributeException{
	    ThoughtProperty pa = ppo.getProperty("PERMISSION");
	   	PropertyAttribute pna = pa.getAttribute("OwnerID");
	   	PermissionUser.validate(pna);
        String nuid = (String)pna.getValue();
		if(loginUser.getUserId() == Integer.parseInt(nuid))
		{
           return true;
        }else{   
            return false;
        }//else
     }

    /**
     * Create a Link between two Thought with identifier
     * ID1 and ID2. It generates an error if the login user
     * has no permission for it.
     *
     * @param ID1 the left Thought identifier.
     * @param ID2 the right Thought identifier.
     * @param Relation the requested Link type.
     * @return the created Link.
    */
    public synchronized Link createLink(CompositeId ID1, CompositeId ID2,
        byte Relation) throws Exception
    {

        checkModifiable();

        Thought leftThought = getThoughtById(ID1);
        Thought rightThought = getThoughtById(ID2);

        PermissionManager pm = new UserPermissionManager(loginUser);
        if(!pm.canLink(leftThought,rightThought,Relation)) {
            throw new PermissionException("Link can not be created \n You do not have permissions for it ");
        }

	    return super.createLink(ID1, ID2, Relation);
    }

    /**
     * Saves the given Link if the login user has the permission for it.
     * 
    */
    public synchronized void saveLink(Link l) 
    throws Exception 
    {
        checkModifiable();
      
        Thought leftThought = getThoughtById((CompositeId)l.getLeftId());
        Thought rightThought = getThoughtById((CompositeId)l.getRightId());
        
        PermissionManager pm = new UserPermissionManager(loginUser);
        if(!pm.canLink(leftThought,rightThought,
            l.getRelationFor(l.getLeftId()))) {
            throw new PermissionException("Link can not be saved \n You do not have permissions for it ");
        }

     	super.saveLink(l);
    }


    /**
     * Save the Thought contained in the object
     * given as a parameter.
     * @param  thought the contents of the Thought to be saved.
     */
    public synchronized void saveThought(Thought thought) 
    throws Exception
    {
    	checkModifiable();

     	ThoughtProperty pa = thought.getProperty("PERMISSION");
        CompositeId sid = (CompositeId)thought.getId();
        if(pa == null && sid.get("PKField") != null){
            Generation sgen = new Generation();
            retrieveThoughts(sid, (byte)0, sgen);
            Enumeration sen = sgen.getElements(0);
            if(sen.hasMoreElements()){
                Thought stored = (Thought)sen.nextElement();
                pa = stored.getProperty("PERMISSION");
                if(pa != null) thought.setProperty("PERMISSION", pa);
            }
        }
		if(pa == null){
	        PropertyAttribute pna1 = new PropertyValue(4, Integer.toString(11) );
	        PropertyAttribute pna2 = new PropertyValue(4, Integer.toString(loginUser.getUserId()));
	        PropertyAttribute pna3 = new PropertyValue(4, Integer.toString(13) );

	        ThoughtProperty pa_per = new PropertyMap();
	        pa_per.setAttribute("OwnerACL",pna1);
        	pa_per.setAttribute("OwnerID",pna2); 
        	pa_per.setAttribute("UsersACL",pna3);

            // save this permission to the ppo 
			thought.setProperty("PERMISSION", pa_per);
		}else{
            //permission check
            Generation gen = new Generation();
            CompositeId id = (CompositeId)thought.getId();
            StringId tableStId = (StringId)id.get("Table");
            TableElement el = (TableElement)elementMap.getElement(tableStId.toString());
            boolean lookupFailed = false;
            //if this is a modification
            if(id.get("PKField") != null){
                try{
                    retrieveThoughts(id, (byte)0, gen);
                }
                catch (Exception eee){
                    eee.printStackTrace();
                    lookupFailed = true;
                }
            }
            if(lookupFailed || !gen.isEmpty()){    
			    PermissionManager pm = new UserPermissionManager(loginUser);
		    	pm.canModify(thought);
		    	if(!pm.canModify(thought)) {
		    		throw new PermissionException("Thought can not be saved \n You do not have permissions for it ");
			    }  
	        }//if(...)
		}
    	super.saveThought(thought);
    }

    /**
     * Create a new Thought, with all contents of the Thought
     * ppoDestination, on the same Brain of the Thought srcSource.
     * @param  srcSource Thought
     * @param  ppoDestination Thought
     * @param bRelation byte
     */
    public synchronized Thought copyThought(Thought srcSource, Thought ppoDestination, byte bRelation) throws Exception
    {
        CompositeId sSourceId = (CompositeId)srcSource.getId();
        CompositeId sTargetId = createId(sSourceId, bRelation);

        ppoDestination.setId(sTargetId);
        saveThought(ppoDestination);

        ThoughtProperty perm = ppoDestination.getProperty("PERMISSION");
        if(perm != null){
            PropertyAttribute values = perm.getAttribute("UsersACL");
            if(values != null){
                String nValues = (String)values.getValue();
                if(Integer.parseInt(nValues) == 13) {
                    UserController user_controller = new ClickCallback(connManager);
                    List user_group_permissions_list = user_controller.getUserGroupPermissions(loginUser.getUserId());
                    ThoughtGroups newGroups = new ThoughtGroups(ppoDestination, connManager); 
                    if(user_group_permissions_list.size() !=0)
				        newGroups.addGroups(user_group_permissions_list);
                }
            }
        }

        return ppoDestination;
    }

    /**
     * throw an exception if the login user is in read-only group. 
     *
     */
    private void checkModifiable() throws PermissionException {
        if ( (loginUser.getUserType() == 25) ||
            (loginUser.getUserType() == 21) ||
            (loginUser.getUserType() == 22)) {
            throw new PermissionException(" This user is not allowed to make any modification to the thought!");
        }
    }

    /**
     * Returns thought by it's ID
     * @param id CompositeId
     * @return Thought
     */
    private Thought getThoughtById(CompositeId id) throws Exception{
        Generation gener = new Generation();
        retrieveThoughts(id, (byte)0, gener);
        Enumeration en = gener.getElements(0);
        if(en.hasMoreElements())
        {
        Thought temp = (Thought)en.nextElement();
            if(en.hasMoreElements()) throw new Exception(new StringBuffer("The id ").append(id).append(
                " correspondents to two thoughts !").toString());
        return temp;
        }
        else
        throw new Exception(new StringBuffer(" No thought corresponding to the ID ").append(id).toString());
    }

    public void setConnectorPermissionManager(ConnectorPermissionManager cpm) throws Exception {
	    log.info("@BSQqueryJDBCPermission: object does not support a ConnectorPermissionManager, ignoring!");
    }
}
