/*
 * Manages one user's group memberships in the UserGroup table and answers questions about them,
 * including groups the user inherits through parent links in GroupToGroup and the Thoughts those
 * groups may see. Changes to memberships (add, delete, replace) each open a DbHelper from
 * DbHelperFactory, run one SQL statement, and then clear the user's entry in the shared
 * UserGroupCache so the next read reloads. Reads go through getAssignedGroupIds, which gathers the
 * direct group ids and all their ancestor ids; getGroups, hasGroup, deleteGroup and
 * getThoughtsForType build on it. Both read paths cache under separate keys when a user id has
 * been set. The user id must be set, through the constructor or setUserId, before any other call,
 * because every query inserts it into its SQL.
 */
package com.evnorex.bfc.group;

import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.StringId;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.permission.group.exception.ModelException;
import com.evnorex.bfc.permission.group.exception.UserNotSpecifiedException;
import com.evnorex.bfc.group.Group;
import com.evnorex.bfc.permission.GroupAssignable;
import com.evnorex.bfc.util.UserGroupCache;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Category;

/**
 * Implements permission model for GroupAssignable by users
 * @see GroupAssignable
 *
 */
public class UserGroupManager implements GroupAssignable{

        /**
         * Put into every SQL statement; stays 0 if the one-argument constructor is used and
         * setUserId is never called.
         */
        private int userId;
		/**
		 * Never used directly here; it is only handed to DbHelperFactory and JdbcGroupManager,
		 * which work out how to connect.
		 */
		private Object connectionManager;

		/**
		 * Key for UserGroupCache entries; while it is null, cached data is neither read nor
		 * stored, so every read goes to the database.
		 */
		private Integer boxedUserId = null;

        public UserGroupManager(int userId, Object connetionMgr) throws ModelException{
        	DbHelper.checkPositive(userId , "User id can not be a "+userId);
            setUserId(userId);
            this.connectionManager = connetionMgr;
        }

        /**
         * Leaves the user unset, so setUserId must be called before the member operations;
         * otherwise their SQL uses user id 0 and caching stays off.
         */
        public UserGroupManager( Object connetionMgr) throws ModelException{

            this.connectionManager = connetionMgr;
        }
        /**
         *
         * @param id user id
         */
        public void setUserId(int id){
            this.userId = id;
			this.boxedUserId = new Integer(id);
        }

        /**
         * Add direct user assignment to the given group
         * @param grp Group object
         */
        public void addGroup(Group grp) throws Exception{

        	DbHelper.checkNotNull(grp, "Group object is null ");

            int groupId = grp.getId();

            DbHelper.checkPositive(groupId, "Group id is not specified ");

            int result = executeUpdate(
            	new StringBuffer("INSERT INTO UserGroup (")
            		.append("UserID, GroupID) VALUES (")
            		.append(userId).append(", ")
            		.append(groupId)
            		.append(")")
            		.toString());

           	DbHelper.checkPositive(result ,
				new StringBuffer(" Group with id ")
					.append(groupId)
					.append(" was not added to this user ")
					.toString());

			// Forces the next getGroups or getAssignedGroupIds call to query again instead of
			// returning the list held before this insert.
			UserGroupCache userGroupCache = UserGroupCache.getInstance();
				userGroupCache.clear(userId);

        }

        /**
         * Assigns groups to the given user
         * @param grps collection of the Group objects
         * @throws Exception if an insertion fails; all changes are rolled back
         */

       public void addGroups(List grps) throws Exception {

            DbHelper.checkNotNull(grps, "You can not add empty object ");

            DbHelper  dbObj = null;

            try{
                dbObj =  DbHelperFactory.getHelper(connectionManager,false);

                // Each element must be a Group; a different type throws inside the try and takes
                // the rollback path. An empty list commits with no inserts.
                for(int i=0;i<grps.size(); i++){
                     Group grp = (Group)grps.get(i);
                     insertGroup( grp, dbObj );
                }

                dbObj.commit();

            }catch( Exception e){

                if(dbObj != null){
                    dbObj.rollback();
                }
                // The new exception carries only the list's string form in its message; the
                // exception that triggered the rollback is not attached to it.
                throw new Exception(
                	new StringBuffer(" Insertion of the groups ")
                		.append(grps).append("  are rolled back ")
                		.toString());
            }finally{
                if(dbObj != null){
                    dbObj.close();
                }
            }

        }

        /**
         * Deletes  direct grant assignment of the group to the given user
         * parent groups will not be deleted
         * @param groupId id of the group to delete
         */
       public void deleteGroup(int groupId) throws Exception{

        	DbHelper.checkPositive(groupId , "Group id is not specified ");

        	DbHelper  dbObj = null;
        	try{
            	dbObj = DbHelperFactory.getHelper(connectionManager);
            	int result = dbObj.executeUpdate(
            					new StringBuffer("delete from UserGroup where UserID = ")
            						.append(userId)
            						.append(" and GroupID = ")
            						.append(groupId)
            						.toString());

				if(result <= 0 ){

					Set  assignedIds = getAssignedGroupIds();
					// The assigned ids are Strings read with getString, so the int id is converted
					// before the lookup.
					if(assignedIds.contains(Integer.toString(groupId))){
						throw new ModelException(
							new StringBuffer("The group with id ")
								.append(groupId)
								.append(" can not be deleted ")
								.append(". This is parent group and not direct group user was assign to ")
								.toString());

					}
				}

				DbHelper.checkPositive(result ,
						new StringBuffer(" Group with id ")
							.append(groupId)
							.append(" does not belong to this user ")
							.toString());

				// Reached only after the checks above, so a failed delete leaves the cache entry
				// as it was.
				UserGroupCache userGroupCache = UserGroupCache.getInstance();
					userGroupCache.clear(userId);
					// clear cache

        	}finally{
            		if(dbObj != null) dbObj.close();
        	}

        }

        /**
         * Return the Group object with the given id
         * This method doesn't check for permission, just read from db
         * @param groupId the id of the group to return
         * @see JdbcGroupManager
         */
        public Group getGroup(int groupId) throws Exception {

            DbHelper.checkPositive(groupId , "Group id is not specified ");

            DbHelper mdbObj = null;

            try{
                mdbObj = DbHelperFactory.getHelper(connectionManager);
                JdbcGroupManager jgc = new JdbcGroupManager(connectionManager);
                return jgc.getGroup(groupId);

            }finally{
                if(mdbObj != null) mdbObj.close();
            }
        }

        /**
         * Returns the Group objects of the given user, including parent groups
         * @return Collection of Group objects, or null if the cache module is not loaded
         */
        public List getGroups() throws Exception {

            DbHelper  dbObj = null;
		
			UserGroupCache sqlExecuteCache = UserGroupCache.getInstance();
			if(sqlExecuteCache==null){
				log.error(
					"UserGroupCache module not loaded.");
				return null;
			}

			boolean executeQuery = false; 
			if(boxedUserId != null && sqlExecuteCache.contains(boxedUserId)){
				executeQuery = sqlExecuteCache.needsQuery(
					boxedUserId.intValue(),UserGroupCache.GROUPS_KEY); // check data status and time period
					
			}else{
				// remove from cache if exists
				if(boxedUserId  != null){
					// With a user id set, this drops the entry before the fresh query further down
					// stores a new one.
					sqlExecuteCache.remove(boxedUserId);
				}
				executeQuery = true;
			}

            try{

                dbObj = DbHelperFactory.getHelper(connectionManager);

                // Runs before the branch, so it is called on the cached path too and may refresh
                // the ASSIGNED_GROUPS_KEY entry on its own.
                Set groupIds = getAssignedGroupIds();

                JdbcGroupManager jgc = new JdbcGroupManager(connectionManager);

				List grpColl = null;
				
				if(executeQuery){
					
                	grpColl = jgc.getGroups(groupIds);
					// Group objects must be mutually comparable; the list is stored already
					// sorted, so the cached path returns the same order.
					Collections.sort(grpColl);

						if(boxedUserId != null){
							sqlExecuteCache.put(boxedUserId.intValue(),
							    UserGroupCache.GROUPS_KEY ,grpColl);
						}
						
					return grpColl;
					
				}else{
					 // The cached path relies on getUserData returning a table that holds
					 // GROUPS_KEY, since the list is read from it without a check.
					 Hashtable userData =
					 	sqlExecuteCache.getUserData(boxedUserId.intValue(),
					 		UserGroupCache.GROUPS_KEY );

					 grpColl = (List)userData.get(UserGroupCache.GROUPS_KEY);
				}

                return grpColl;

            }finally{
                if(dbObj != null) dbObj.close();
            }
        }

        /**
         *  Execute query to retrieve all grants for the given user
         *  and join with Group table to retrive all columns of Group table
         *
         */
		public List queryGroups() throws Exception {

            DbHelper  dbObj = null;

            List grpColl = new ArrayList();

            ResultSet rs = null;

            try{

                dbObj =  DbHelperFactory.getHelper(connectionManager);

                StringBuffer sb  = new StringBuffer(" select * from Groups ,  UserGroup ")
                            .append("where Groups.ID = UserGroup.GroupID ")
                            .append("")
                            .append("and UserID = ").append(userId);
                rs = dbObj.executeQuery(sb.toString());

                while(rs.next()){

                     Group grp = JdbcGroupManager.readGroup(rs);

                     grpColl.add(grp);

                } // end while

                Collections.sort(grpColl);

            }finally{

                if(rs!=null){
                    rs.close();
                }
                if(dbObj != null) dbObj.close();

            }
            return grpColl;
        }

        /**
         * Returns group ids as Strings: the user's direct rows in UserGroup plus the ids of all
         * their ancestors. It uses the same cache decision as getGroups, under
         * ASSIGNED_GROUPS_KEY.
         */
        private Set getAssignedGroupIds() throws Exception {
            DbHelper  dbObj = null;
            Set groupIds = new HashSet();
            ResultSet rs = null;

			UserGroupCache sqlExecuteCache = UserGroupCache.getInstance();

			boolean executeQuery = false;
			if(boxedUserId != null && sqlExecuteCache.contains(boxedUserId)){

				executeQuery = sqlExecuteCache.needsQuery(
					boxedUserId.intValue(),UserGroupCache.ASSIGNED_GROUPS_KEY); // check data status and time period
					
			}else{
				// remove from cache if exists
				if(boxedUserId  != null){
					sqlExecuteCache.remove(boxedUserId);
				}
				executeQuery = true;
			}

            try{
                dbObj =  DbHelperFactory.getHelper(connectionManager);
				
				if(executeQuery){
					rs = dbObj.executeQuery(
						new StringBuffer("select GroupID from UserGroup where UserID = ")
							.append(userId)
							.toString());

					while(rs.next()){
						String result = rs.getString(1);
						if(!groupIds.contains(result)){
							groupIds.add(result);
						}
					}

					// A null skip set means the first round queries the parents of every direct
					// id.
					collectParentGroups(groupIds, null);
					
					if(boxedUserId != null){
						sqlExecuteCache.put(boxedUserId.intValue(),UserGroupCache.ASSIGNED_GROUPS_KEY ,groupIds);
					}

					return groupIds;
				}else{
					Hashtable userData =
					sqlExecuteCache.getUserData(boxedUserId.intValue(),
						UserGroupCache.ASSIGNED_GROUPS_KEY );

					groupIds = (Set)userData.get(UserGroupCache.ASSIGNED_GROUPS_KEY);
				}
				

            }finally{
                if(rs!=null) rs.close();
                if(dbObj != null) dbObj.close();
            }
            return groupIds;
        }

        // adds the ids of all ancestor groups to parentSet, skipping ids already queried
        void collectParentGroups(Set parentSet, Set skipTheseIn) throws Exception {
		DbHelper dbh = null;
		ResultSet rs = null;
                Set skipThese = new HashSet();
		// A snapshot taken before this round adds anything, so the next round queries only the ids
		// found in this round.
		skipThese.addAll(parentSet);
		Set thisTime = new HashSet();
                thisTime.addAll(parentSet);
                if(skipTheseIn != null)
                {
                    thisTime.removeAll(skipTheseIn);
                }
                // The early return when nothing is new guarantees at least one condition, so the
                // WHERE clause is never empty.
                int num = thisTime.size();
                if(num == 0)
                {
                    return;
                }
		try {


			dbh = DbHelperFactory.getHelper(connectionManager);
			String ids = "SELECT ParentGroupID FROM GroupToGroup WHERE ";
                        Iterator itu = thisTime.iterator();
			for (int i = 0; i < num; i++){
                            if(i > 0){
                                ids += " OR ";
                            }
                            String s = (String)itu.next();
                            // The ids were read as strings from the database and are appended
                            // unquoted.
                            ids += "ChildGroupID = "+s;
                        }
                        rs = dbh.executeQuery(ids);
                        boolean newStuff = false;
			while (rs.next()) {

                            String idStr = rs.getString(1);
                            if(!parentSet.contains(idStr)){

				parentSet.add(idStr);
                                newStuff = true;
                            }
                        }
                        if(newStuff)
                        {
                            collectParentGroups(parentSet, skipThese);
                        }

		}finally{
			if(rs != null){
                            rs.close();
                        }
			if(dbh != null) dbh.close();
		}
	}

        // adds the ids of all descendant groups to childSet, skipping ids already queried
        void collectChildGroups(Set childSet, Set skipTheseIn) throws Exception {
		DbHelper dbh = null;
		ResultSet rs = null;
                Set skipThese = new HashSet();
		skipThese.addAll(childSet);
		Set thisTime = new HashSet();
                thisTime.addAll(childSet);
                if(skipTheseIn != null)
                {
                    thisTime.removeAll(skipTheseIn);
                }
                int num = thisTime.size();
                if(num == 0)
                {
                    return;
                }
		try {

			dbh = DbHelperFactory.getHelper(connectionManager);
			String ids = "SELECT ChildGroupID FROM GroupToGroup WHERE ";
                        Iterator itu = thisTime.iterator();
			for (int i = 0; i < num; i++){
                            if(i > 0){
                                ids += " OR ";
                            }
                            String s = (String)itu.next();
                            ids += "ParentGroupID = "+s;
                        }
                        rs = dbh.executeQuery(ids);
                        boolean newStuff = false;
			while (rs.next()) {

                            String idStr = rs.getString(1);
                            if(!childSet.contains(idStr)){

				childSet.add(idStr);
                                newStuff = true;
                            }
                        }
                        if(newStuff)
                        {
                            collectChildGroups(childSet, skipThese);
                        }

		}finally{
			if(rs != null){
                            rs.close();
                        }
			if(dbh != null) dbh.close();
		}
	}

           /**
           * replace the direct assignment of user<->oldGroup to new one
           */

          public void replaceGroup(Group groupOld , Group groupNew ) throws Exception{

          	DbHelper.checkNotNull(groupOld, "Source Group object is null ");
          	DbHelper.checkNotNull(groupNew, "Group object is null ");

			int idOld = groupOld.getId();
			DbHelper.checkPositive(idOld, "Group id is not specified ");

			int idNew = groupNew.getId();
			DbHelper.checkPositive(idNew, "Group id is not specified ");

          	int result = executeUpdate(
            		new StringBuffer("")
            		.append(" update UserGroup set GroupID = ")
            		.append(idNew)
            		.append(" where UserID =  ")
            		.append(userId)
            		.append(" and  GroupID = ")
            		.append(idOld)
            		.toString());

           	DbHelper.checkPositive(result ,
				new StringBuffer(" Group with id ")
					.append(idOld).append(" was not updated to group ")
							.append(idNew).append(" for this user ")
							.toString());

			UserGroupCache userGroupCache = UserGroupCache.getInstance();
				userGroupCache.clear(userId);


    	}

    	/**
    	 * Find out if user  relates to the Group object
    	 * This method should check also parents groups
    	 */
    	public boolean hasGroup(Group grp) throws Exception{
    		DbHelper.checkNotNull(grp, " Group object can not be null ");

			int id = grp.getId();
			DbHelper.checkPositive(id , new StringBuffer(" Group ID ")
				.append(id).append(" is not exists ")

						.toString());

            DbHelper  dbObj = null;
        		try{

            	dbObj = DbHelperFactory.getHelper(connectionManager);

				Set groupIds = getAssignedGroupIds();

				if(!groupIds.contains(Integer.toString(id))){
					return false;
				}

			}finally{

            	if(dbObj != null) dbObj.close();
            }

            return true;
    	}

		/**
		 * Return set of thoughts for the the given user
		 * @return list of com.evnorex.bfc.brain.Thought objects
		 */
		public List getThoughts() throws Exception {

			int user_type=getUserTypeId();

			return getThoughtsForType(user_type);

		}
		
		/**
		 * For other user types, a user 7 in groups 2 and 5 gets "where ( ownerID = 7 ) or (ID in
		 * (select ThoughtID from ThoughtGroupPermission where GroupID in (2, 5 ) and Permission >
		 * 0)) order by Name". With no groups, or a null list because the cache is not loaded, only
		 * the owner condition remains.
		 */
		public List getThoughtsForType(int user_type) throws Exception {

			StringBuffer sb = new StringBuffer("select * from Thoughts ");

			List groups = getGroups();

			List ths = new ArrayList();

			// user type 20 gets all thoughts without owner or group filter
			if(user_type != 20)
			{
			
				sb.append(" where ( ownerID = ");
				sb.append(userId);
				sb.append(" ) ");

				if(groups != null && groups.size() != 0){

					sb.append(" or (ID in (select ThoughtID from ")
					.append("ThoughtGroupPermission ")
					.append(" where GroupID in (");
	
					sb.append(joinGroupIds(groups));
	
					sb.append(" )  and Permission > 0)) ");

				}
			}

			sb.append(" order by Name ");

			DbHelper  dbObj = null;

			ResultSet rs = null;

			try{
				dbObj = DbHelperFactory.getHelper(connectionManager);

				rs = dbObj.executeQuery(sb.toString());

				while(rs.next()){

					Thought t = toThought(rs);

                	ths.add(t);
				}
				return ths;

			}finally{
				if(rs != null)  rs.close();
				if(dbObj != null) dbObj.close();
			}
			
		}

		/**
		 * Reads only the first row; if there is no row it throws UserNotSpecifiedException rather
		 * than returning a default.
		 */
		private int getUserTypeId() throws Exception {
			DbHelper  dbObj = null;

			ResultSet rs = null;
			try{

				dbObj = DbHelperFactory.getHelper(connectionManager);

				StringBuffer sb = new StringBuffer("select ");
				sb.append(" Users.TypeOfUserID ");
				sb.append(" from Users ");
				sb.append(" where Users.ID =  ");
				sb.append(userId);

				rs = dbObj.executeQuery(sb.toString());

				if(!rs.next()){
					throw new UserNotSpecifiedException("User not specified ");
				}
				int userTypeId=rs.getInt("TypeOfUserID");

				return userTypeId;

			}finally{

				if(rs != null)  rs.close();
				if(dbObj != null) dbObj.close();
			}	
		}

	  /**
	   * Builds a nested key, with Table set to "Thoughts" and PKField set to a CompositeId mapping
	   * PKField1 to the row's ID. The row must carry ID and Name columns, which the select * query
	   * supplies.
	   */
	  private Thought toThought(ResultSet rs) throws Exception {

		CompositeId id = new CompositeId();
		String s_pk_name = "PKField1";
		String s_pk_val  = rs.getString("ID");

		String name = rs.getString("Name");

		CompositeId pk = new CompositeId();
        pk.put(s_pk_name , new StringId(s_pk_val));

        StringId sid = new StringId("Thoughts");

        id.put("Table", sid);
        id.put("PKField" , pk );

        Thought thought = new Thought(id , name  );

        return thought;

      }

	/**
	 * Example: groups with ids 2 and 5 give "2, 5"; an empty list gives an empty buffer, which the
	 * caller avoids by checking size first.
	 */
	private StringBuffer joinGroupIds(List groups) {

		StringBuffer result = new StringBuffer();
		Group g = null;
		for(int i=0;i<groups.size(); i++){
			g = (Group)groups.get(i);
			result.append(g.getId());
			if((i+1)!= groups.size()){
				result.append(", ");
			}
		}
		return result;
	}

	/**
	 * Used only to log that the cache module is missing in getGroups; the category string does not
	 * match this class's name.
	 */
	private static Category log =
		Category.getInstance("com.evnorex.bfc.permission.model.UserGroupController");

	/**
	 * Opens and closes its own helper for one statement, so updates made here commit independently
	 * of each other; addGroups instead passes one shared helper to insertGroup.
	 */
	private int executeUpdate(String sql) throws Exception{

		DbHelper  dbObj = null;
		try{
			dbObj = DbHelperFactory.getHelper(connectionManager);

			return dbObj.executeUpdate(sql);

		}finally{

			if(dbObj != null) dbObj.close();
		}
	}

	/**
	 * Same insert as addGroup but on the caller's helper, so it joins the caller's transaction;
	 * the cache entry is cleared after each insert, before the caller commits.
	 */
	private void insertGroup(Group grp, DbHelper  dbObj ) throws Exception {

		DbHelper.checkNotNull(grp, "Group object is null ");

		int grpId = grp.getId();

		DbHelper.checkPositive(grpId, "Group id is not specified ");

		 int result = dbObj.executeUpdate(
			new StringBuffer("INSERT INTO UserGroup (")
			.append("UserID, GroupID) VALUES (").append(userId)
			.append(", ").append(grpId).append(")")
			.toString());

		 DbHelper.checkPositive(result ,
			 	new StringBuffer(" Group with id ")
			 		.append(grpId)
			 		.append(" was not added to this user ")
			 		.toString());

		UserGroupCache userGroupCache = UserGroupCache.getInstance();
			userGroupCache.clear(userId);


	}

}
