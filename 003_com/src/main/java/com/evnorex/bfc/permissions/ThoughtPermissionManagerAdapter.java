package com.evnorex.bfc.permissions;

import com.evnorex.bfc.store.ThoughtStore;
import com.evnorex.bfc.util.DefaultLinkSelection;
import com.evnorex.bfc.util.LinkSelection;
import com.evnorex.bfc.util.ThoughtIterator;
import com.evnorex.bfc.util.session.DataSession;
import com.evnorex.bfc.id.CompositeId;
import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.server.servlet.support.ServletUtil;
import com.evnorex.bfc.brain.PropertyAttribute;
import com.evnorex.bfc.brain.PropertyValue;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.ThoughtProperty;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.security.permission.PermissionState;
import com.evnorex.db.pool.ConnectionSource;
import com.evnorex.bfc.group.Group;
import com.evnorex.bfc.access.GroupPermission;
import com.evnorex.bfc.access.db.DefaultGroupPermission;
import com.evnorex.bfc.access.db.SqlHelper;
import com.evnorex.bfc.access.db.SqlHelperFactory;
import com.evnorex.bfc.access.db.ThoughtGroupManager;
import com.evnorex.bfc.access.db.UserThoughtPermission;
import com.evnorex.bfc.access.db.UserThoughtPermissionManager;
import com.evnorex.bfc.access.db.usertype.UserType;
import com.evnorex.bfc.access.db.usertype.UserTypeFactory;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

public class ThoughtPermissionManagerAdapter implements ThoughtPermissionManager
{
  private ServletUtil connections;
  /**
   * Each method that opens a session reassigns this field and closes it in its own finally block.
   * The traversal helpers load through it, so they must run between that open and close.
   */
  private DataSession dataSession;
  /**
   * May be null; only the five-argument setGroupPermission checks for that before loading.
   */
  private HttpServletRequest request;

  private static Category logger = Category.getInstance(ThoughtPermissionManagerAdapter.class);

  public
  ThoughtPermissionManagerAdapter(ServletConfig servletConfig, HttpServletRequest req) throws Exception
  {
    connections = ServletUtil.getInstance(servletConfig);
    request = req;
  }

  /**
   * Always throws; instances come only from the servlet constructor.
   */
  ThoughtPermissionManagerAdapter(ThoughtStore cm) throws Exception
  {
    throw new Exception("Don't use this constructor.");
  }

  public  PermissionState
  getPermission(ThoughtId id, User userPerm) throws PermissionException, Exception
  {
    Generation generation = null;

    try{
      dataSession = connections.openSession();
      generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      // An empty generation yields PermissionState(0). Returning inside the try still runs the
      // finally, so the session is closed on both paths.
      if (generation.isEmpty())
        return new PermissionState(0);
    }finally{
      connections.closeSession(dataSession);
    }
    // The thought is read from the already loaded generation after its session is closed; index 0
    // in category 0 is the central thought.
    Thought thought = generation.getThought(id, 0);
    return thought.getPermissionState();
  }
  /*
  * Adapter function for getting Permission Status by user and thought id
  *
  * @param - ConnectionSource conMgr - DB Connector
  * @param - String id - Thought ID
  * @param - User user_perm - User
  *
  * returns Permission Status of the user's type on the thought
  */
  public static PermissionState
  getPermissionState(ConnectionSource conMgr, String id, User user_perm) throws PermissionException, Exception   
  {
	    // This method is static and uses no servlet state. The result comes from the user type
	    // that UserTypeFactory builds for this thought id and user, not from the thought's own
	    // PermissionState.
	    UserTypeFactory factory = new UserTypeFactory(conMgr, id); 
        PermissionUser user = new ConnectedPermissionUser(user_perm, conMgr);

        UserType userType = factory.createUserType(user);
        
        return userType.getPermissionState();
  }
  /**
   * Returns the owner's PermissionState for the thought that has the
   * specified <b>id</b>.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges 
   *
   * @param id The id of the thought whose permission we want to get.
   * @param userID The user who make this attempt.
   * @return The owner's PermissionState.
   * @throws PermissionException If the user has no permission to get this information.
   * @throws Exception
   */
  public PermissionState
  getOwnerAccessLevel(ThoughtId id, User userID) throws PermissionException, Exception
  {
    Generation generation = null;

    try{
	    dataSession = connections.openSession();
        generation = dataSession.loadGeneration(id, 1, false, false, false, request);
        if (generation.isEmpty())
          return new PermissionState(0);
    }finally{
      connections.closeSession(dataSession);
    }
    Thought thought = generation.getThought(id, 0);
    ThoughtProperty att = thought.getProperty("PERMISSION");
    PropertyAttribute propUser = att.getAttribute("OwnerID");
    // OwnerID is kept as a string in the PERMISSION attribute; a value that is not numeric makes
    // parseInt throw NumberFormatException.
    int ownerID = Integer.parseInt((String)propUser.getValue());
    // Verify that this is the owner, or if it is an administrator
    if ((userID.getUserId() != ownerID )&&(userID.getUserTypeId() != 20) ){
      throw new PermissionException("User not allowed to get owner access level information");
    }
    PropertyAttribute propOwner = att.getAttribute("OwnerACL");
    // The owner's access level is a separate OwnerACL string, parsed by PermissionState.
    return new PermissionState((String)propOwner.getValue());
  }

  /**
   * Get the owner for a given thought id
   * @param id
   * @return the owner, or null if the owner is not found in the Users table
   * @throws Exception
   */
  public User getOwner(ThoughtId id) throws PermissionException, Exception
  {
    int ownerID = 0;
    try{
      dataSession = connections.openSession();
      Generation generation = dataSession.loadGeneration(id, 1, 
                                            false, false, 
                                            false, request);
      Thought thought = generation.getThought(id, 0);
      ThoughtProperty att = thought.getProperty("PERMISSION");
      PropertyAttribute propUser = att.getAttribute("OwnerID");
      ownerID = Integer.parseInt((String)propUser.getValue());
      // get the owner type
      SqlHelper pc = null;
      StringBuffer stQuery = new StringBuffer("select ID, TypeOfUserID from Users where ID = ");
      stQuery.append(ownerID);
      ResultSet rs=null;
      try {
        pc  = SqlHelperFactory.create(connections.getConnection());
        rs = pc.executeQuery(stQuery.toString());
        // Only the first row is used, and no row falls through to the null return below. Returning
        // here still runs both finally blocks, which close the result set, the helper and the
        // session.
        if(rs.next()) {
          int id2 = rs.getInt("ID");
          int typeOfUserID = rs.getInt("TypeOfUserID");
          return new BasicUser(id2, typeOfUserID);
        }
      }
      finally {
        if (rs != null)
          rs.close();
        pc.close();
      }
    }finally{
      connections.closeSession(dataSession);
    }
    return null;
  }

  /**
   * Sets a new permission state to the thought that has the given id. The
   * permission state is set to the group passed by parameter.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges 
   *
   * @param id The id of the thought whose permission we want to change.
   * @param st The new Permission state for the thought.
   * @param grp The group who we want to change the permission.
   * @param user The user who make this attempt.
   * @throws PermissionException If the user has no permission to change the access-level.
   * @throws Exception
   */
  public void
  setGroupPermission(ThoughtId id, PermissionState st, Group grp, User user)
  throws PermissionException, Exception
  {
    // The check runs before any session is opened, so refused user types fail without loading the
    // thought.
    checkModificationAllowed(user);

    try{
      dataSession = connections.openSession();
      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);
      ThoughtProperty att = thought.getProperty("PERMISSION");
      PropertyAttribute propUser = att.getAttribute("OwnerID");
      int ownerID = Integer.parseInt((String)propUser.getValue());
      // Verify that this is the owner, or if he is an administrator
      if ((user.getUserId() != ownerID )&&( !isAdministrator(user) )){
        throw new PermissionException("User not allowed to change access level information");
      }
      //change AC on the thought..
      ThoughtGroupManager thought_group = new ThoughtGroupManager(thought, connections.getConnection());
      GroupPermission old_group_permission = thought_group.getGroupPermission(grp.getId());
      // The replacement is built with a null group and 0; the group is identified only through the
      // old permission found by grp's id.
      GroupPermission new_group_permission = new DefaultGroupPermission(st,null,0);
      thought_group.replaceGroupPermission(old_group_permission,new_group_permission);
    }finally{
      connections.closeSession(dataSession);
    }
  }

  /**
   * Sets a new permission state to the thought that has the given id. The
   * permission state is set to the user passed by parameter.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges
   *
   * @param id The id of the thought whose permission we want to change.
   * @param st The new Permission state for the thought.
   * @param userToChange The user whose permission we want to change.
   * @param user The user who make this attempt.
   * @throws PermissionException If the user has no permission to change the access-level.
   * @throws Exception
   */
  public void
  setUserPermission(ThoughtId id, PermissionState st, User userToChange, User user)
  throws PermissionException, Exception
  {
    checkModificationAllowed(user);
    try{
      dataSession = connections.openSession();
      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);
      ThoughtProperty att = thought.getProperty("PERMISSION");
      PropertyAttribute propUser = att.getAttribute("OwnerID");
      int ownerID = Integer.parseInt((String)propUser.getValue());
      // Verify that this is the owner, or if he is an administrator
      if ((user.getUserId() != ownerID )&&( !isAdministrator(user) )){
        throw new PermissionException("User not allowed to change access level information");
      }
      UserThoughtPermissionManager userThoughtpermMgr = new UserThoughtPermissionManager(connections.getConnection());
      // User-permission rows key the thought by the numeric id from getThoughtId and store only
      // st's level.
      UserThoughtPermission user_permission = new UserThoughtPermission(userToChange.getUserId(), getThoughtId(id), st.getValue());
      userThoughtpermMgr.updatePermission(user_permission);
    }finally{
      connections.closeSession(dataSession);
    }
  }

  /**
   * Sets new permission state to the thought that has the given id. The
   * permission state is set to the group passed by parameter.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges
   * Use setGroupPermission(id, st, grp, user, true) if generations are not existing.
   *
   * @param id The id of the thought whose permission we want to change.
   * @param st The new Permission state for the thought.
   * @param grp The group who we want to change the permission.
   * @param user The user who make this attempt.
   * @throws PermissionException If the user has no permission to change the access-level.
   * @throws Exception
   */
  public void setGroupPermission2(ThoughtId id, PermissionState st, Group grp, User user)
  throws PermissionException, Exception
  {
    setGroupPermission(id, st, grp, user, false);
  }

   /**
   * Sets new permission state to the thought that has the given id. The
   * permission state is set to the group passed by parameter.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges
   *
   * @param id The id of the thought whose permission we want to change.
   * @param st The new Permission state for the thought.
   * @param grp The group who we want to change the permission.
   * @param user The user who make this attempt.
   * @param newGenerations If true, or if there is no request, the thought is
   * collected for the given user instead of being loaded through the request.
   * @throws PermissionException If the user has no permission to change the access-level.
   * @throws Exception
   */
  public void setGroupPermission(ThoughtId id, PermissionState st, Group grp,
	    User user, boolean newGenerations)
    throws PermissionException, Exception
  {
	    checkModificationAllowed(user);
	    try{
	      dataSession = connections.openSession();
	      Generation generation=null;
	      // With no request, or when newGenerations is set, the thought is built by
	      // collectGenerations for the acting user instead of loaded through the request. With
	      // every relation off, only category 0 is filled, which is where getThought(id, 0) looks.
	      if (request==null || newGenerations ){
	        generation = collectGenerations(id,false,false,false,user);
	      }else{
	        generation = dataSession.loadGeneration(id, 1, false, false, false, request);
	      }
	      Thought thought = generation.getThought(id, 0);
	      if (thought == null) {
	    	  logger.error(new StringBuffer("thought is null for ID ").append(id).toString());
	    	  throw new Exception(new StringBuffer("thought is null for ID ").append(id).toString());
	      }
	      ThoughtProperty att = thought.getProperty("PERMISSION");
	      PropertyAttribute propUser = att.getAttribute("OwnerID");
	      int ownerID = Integer.parseInt((String)propUser.getValue());
	      // Verify that this is the owner, or if he is an administrator
	      if ((user.getUserId() != ownerID )&&( !isAdministrator(user) )){
	        throw new PermissionException("User not allowed to change access level information");
	      }
	      //change AC on the thought..
	      ThoughtGroupManager thought_group = new ThoughtGroupManager(thought, connections.getConnection());
	      // Unlike the four-argument overload, the new permission carries the group and is written
	      // with updateGroupPermission, instead of replacing an old entry looked up by group id.
	      GroupPermission new_group_permission = new DefaultGroupPermission(st,grp,0);
	      thought_group.updateGroupPermission(new_group_permission);
	    }finally{
	      connections.closeSession(dataSession);
	    }
  }
  /**
   * Returns a List with the permission of all the groups that are related to the
   * thought that has the given id.
   *
   * @param id The id of the thought whose group permission we want to get.
   * @return A List with all the permission set to the different groups for
   * this thought.
   * @throws Exception
   */
  public List
  getGroupPermissions(ThoughtId id) throws PermissionException, Exception
  {
    try{
      dataSession = connections.openSession();
      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);
      ThoughtGroupManager thought_group = new ThoughtGroupManager(thought, connections.getConnection());
      return thought_group.getGroupPermissions();
    }finally{
      connections.closeSession(dataSession);
    }
  }

  /**
   * Returns a List with the permission of all the users that are related to the
   * thought that has the given id.
   *
   * @param id The id of the thought whose user permission we want to get.
   * @return A List with all the permission set to the different users for
   * this thought.
   * @throws Exception
   */
  public List
  getUserPermissions(ThoughtId id) throws PermissionException, Exception
  {
    try{
      dataSession = connections.openSession();
      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);
      ThoughtGroupManager thought_group = new ThoughtGroupManager(thought, connections.getConnection());
      UserThoughtPermissionManager userThoughtpermMgr = new UserThoughtPermissionManager(connections.getConnection());
      return userThoughtpermMgr.getPermissions(getThoughtId(id));
    }finally{
      connections.closeSession(dataSession);
    }
  }

  /**
   * Add a new permission to the thought that has the given id. The new permission
   * contains a state and granted for the group passed by parameter.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges
   *
   * @param id The id of the thought whose permission we want to change.
   * @param st The new Permission state for the thought.
   * @param grp The group who we want to change the permission.
   * @param user The user who make this attempt.
   * @throws PermissionException If the user has no permission to change the access-level.
   * @throws Exception
   */
  public void
  addGroupPermission(ThoughtId id, PermissionState st, Group grp, User user)
  throws PermissionException, Exception
  {
    checkModificationAllowed(user);
    try{
      dataSession = connections.openSession();
      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);

      ThoughtProperty att = thought.getProperty("PERMISSION");
      PropertyAttribute propUser = att.getAttribute("OwnerID");
      int ownerID = Integer.parseInt((String)propUser.getValue());
      // Verify that this is the owner, or if he is an administrator
      if ((user.getUserId() != ownerID )&&( !isAdministrator(user) )){
        throw new PermissionException("User not allowed to change access level information");
      }
      //change AC on the thought..
      GroupPermission group_permission = new DefaultGroupPermission(st,grp,0);
      ThoughtGroupManager thought_group = new ThoughtGroupManager(thought, connections.getConnection());
      thought_group.addGroupPermission(group_permission);
    }finally{
      connections.closeSession(dataSession);
    }
  }

  /**
   * Add a new permission type to the thought that has the given id. The new permission
   * contains a state and granted for the user passed by parameter.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges
   *
   * @param id The thought id.
   * @param st The new Permission state for the thought.
   * @param UserToAdd The user who we want to give the permission.
   * @param user The user who make this attempt.
   * @throws PermissionException If the user has no permission to change the access-level.
   * @throws Exception
   */
  public void addUserPermission(ThoughtId id, PermissionState st, User UserToAdd, User user)
  throws PermissionException, Exception
  {
    checkModificationAllowed(user);
    try{
      dataSession = connections.openSession();
      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);

      ThoughtProperty att = thought.getProperty("PERMISSION");
      PropertyAttribute propUser = att.getAttribute("OwnerID");
      int ownerID = Integer.parseInt((String)propUser.getValue());
      // Verify that this is the owner, or if he is an administrator
      if ((user.getUserId() != ownerID )&&( !isAdministrator(user) )){
        throw new PermissionException("User not allowed to change access level information");
      }
      //change AC on the thought..
      UserThoughtPermissionManager userThoughtpermMgr = new UserThoughtPermissionManager(connections.getConnection());
      UserThoughtPermission user_permission = new UserThoughtPermission(UserToAdd.getUserId(), getThoughtId(id), st.getValue());
      userThoughtpermMgr.addPermission(user_permission);
    }finally{
      connections.closeSession(dataSession);
    }
  }

  /**
   * Removes the permission related to the group passed by parameter, to the thought that has
   * the given id.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges
   *
   * @param id The id of the thought whose permission we want to change.
   * @param grp The group who we want to change the permission.
   * @param user The user who make this attempt.
   * @throws PermissionException If the user has no permission to remove this permission.
   * @throws Exception
   */
  public void
  removeGroupPermission(ThoughtId id, Group grp, User user)
  throws PermissionException, Exception
  {
    checkModificationAllowed(user);
    try{
      dataSession = connections.openSession();

      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);

      ThoughtProperty att = thought.getProperty("PERMISSION");
      PropertyAttribute propUser = att.getAttribute("OwnerID");
      int ownerID = Integer.parseInt((String)propUser.getValue());
      // Verify that this is the owner, or if he is an administrator
      if ((user.getUserId() != ownerID)&&( !isAdministrator(user) )){
        throw new PermissionException("User not allowed to remove thought group permission");
      }
      ThoughtGroupManager thought_group = new ThoughtGroupManager(thought, connections.getConnection());
      thought_group.removeGroupPermission(grp.getId());
    }finally{
      connections.closeSession(dataSession);
    }
  }

  /**
   * Removes the permission related to the user passed by parameter, to the thought that has
   * the given id.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges
   *
   * @param id The thought id.
   * @param UserToRemove The user whose permission we want to remove.
   * @param user The user who make this attempt.
   * @throws PermissionException If the user has no permission to remove this permission.
   * @throws Exception
   */
  public void removeUserPermission(ThoughtId id, User UserToRemove, User user)
  throws PermissionException, Exception
  {
    checkModificationAllowed(user);
    try{
      dataSession = connections.openSession();

      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);

      ThoughtProperty att = thought.getProperty("PERMISSION");
      PropertyAttribute propUser = att.getAttribute("OwnerID");
      int ownerID = Integer.parseInt((String)propUser.getValue());
      // Verify that this is the owner, or if he is an administrator
      if ((user.getUserId() != ownerID)&&( !isAdministrator(user) )){
        throw new PermissionException("User not allowed to remove thought group permission");
      }
      UserThoughtPermissionManager userThoughtpermMgr = new UserThoughtPermissionManager(connections.getConnection());
      userThoughtpermMgr.removePermission(UserToRemove.getUserId(), getThoughtId(id));
    }finally{
      connections.closeSession(dataSession);
    }
  }

  /**
   * Clears all the permission associated with the given thought's groups.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges
   *
   * @param id The id of the thought whose permission we want to change.
   * @param user The user who make this attempt.
   * @throws PermissionException If the user has no permission to change the access-level.
   * @throws Exception
   */
  public void
  clearGroupPermissions(ThoughtId id, User user)throws PermissionException, Exception
  {
    checkModificationAllowed(user);
    try{
      dataSession = connections.openSession();
      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);

      ThoughtProperty att = thought.getProperty("PERMISSION");
      PropertyAttribute propUser = att.getAttribute("OwnerID");
      int ownerID = Integer.parseInt((String)propUser.getValue());
      // Verify that this is the owner, or if he is an administrator
      if ((user.getUserId() != ownerID )&&( !isAdministrator(user) )){
        throw new PermissionException("User not allowed to change access level information");
      }
      //Clear AC on the thought..
      ThoughtGroupManager thought_group = new ThoughtGroupManager(thought, connections.getConnection());
      thought_group.clearGroupPermissions();

    }finally{
      connections.closeSession(dataSession);
    }
  }
 
  /**
   * Clears all the permission related to the different users.
   * <P> This method can only be executed by the owner of the Thought, or any
   * other User who has BFC Administrator account privileges
   *
   * @param id The id of the thought whose permission we want to change.
   * @param user The user who make this attempt.
   * @throws PermissionException If the user has no permission to change the access-level.
   * @throws Exception
   */
  public void clearUserPermissions( ThoughtId id , User user)
  throws PermissionException, Exception
  {
    checkModificationAllowed(user);
    try{
      dataSession = connections.openSession();
      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);

      ThoughtProperty att = thought.getProperty("PERMISSION");
      PropertyAttribute propUser = att.getAttribute("OwnerID");
      int ownerID = Integer.parseInt((String)propUser.getValue());
      // Verify that this is the owner, or if he is an administrator
      if ((user.getUserId() != ownerID )&&( !isAdministrator(user) )){
        throw new PermissionException("User not allowed to change access level information");
      }
      //Clear AC on the thought..
      UserThoughtPermissionManager userThoughtpermMgr = new UserThoughtPermissionManager(connections.getConnection());
      userThoughtpermMgr.clearPermissions(getThoughtId(id));

    }finally{
      connections.closeSession(dataSession);
    }
  }

  /**
  * Change the owner of a thought.
  * <P>This operation can only be performed by the owner of the thought or
  * by an administrator.
  *
  * @param id The id of the thought we want to change its owner.
  * @param oldOwner The User object for the owner of the thought
  * that we want to change.
  * @param newOwner The new owner for the thought.
  * @throws PermissionException If the user has no permission to change the owner for this thought.
  * @throws Exception
  */

  public void
  changeOwner( ThoughtId id , User oldOwner, User newOwner)
  throws PermissionException, Exception
  {
    try{
	  // This is checked before any session opens. The acting user here is oldOwner: the owner
	  // check below uses it, and checkModificationAllowed is not called.
	  if (((newOwner.getUserTypeId()) == 22) || ((newOwner.getUserTypeId()) == 25) ){
        throw new PermissionException("Change ownership can not be apply to this user because of user " +
                          "type");
      }
      dataSession = connections.openSession();
      Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
      Thought thought = generation.getThought(id, 0);
      ThoughtProperty att = thought.getProperty("PERMISSION");
      PropertyAttribute propUser = att.getAttribute("OwnerID");
      int ownerID = Integer.parseInt((String)propUser.getValue());
      // Verify that this is the owner, or if he is an administrator
      if ((oldOwner.getUserId() != ownerID )&&( !isAdministrator(oldOwner) )){
        throw new PermissionException("User not allowed to change access level information");
      }
      // The new owner id is written back as a decimal string into the same OwnerID property it was
      // read from, so user 42 becomes "42" and later parseInt calls read it.
      PropertyAttribute attLevel = att.getAttribute("OwnerID");
      Integer IDNewOwner = new Integer(newOwner.getUserId());
      att.setAttribute("OwnerID", new PropertyValue(attLevel.getType(), IDNewOwner.toString()));
      dataSession.saveThought(thought, request);
    }finally{
      connections.closeSession(dataSession);
    }
  }

  /**
  * Change the owner of the thoughts of a generation.
  * <P>This operation can only be performed by the owner of the thought or
  * by an administrator.
  *
  * @param generation The generation of the thoughts we want to change their owner.
  * @param oldOwner The User object for the owner of the thought
  * that we want to change.
  * @param newOwner The new owner for the thought.
  * @throws PermissionException If the user has no permission to change the owner for this thought.
  * @throws Exception
  */
  public void
  changeOwner( Generation generation, User oldOwner, User newOwner)
  throws PermissionException, Exception
  {
      // This walks the central, child, parent and jump relations (0 to 3) in turn. Each thought
      // goes through changeOwner(ThoughtId, ...) with its own session and save, so a refusal on
      // one thought stops the rest but leaves earlier changes saved.
      changeOwnerForRelation( generation, 0, oldOwner, newOwner );
      changeOwnerForRelation( generation, 1, oldOwner, newOwner );
      changeOwnerForRelation( generation, 2, oldOwner, newOwner );
      changeOwnerForRelation( generation, 3, oldOwner, newOwner );
  }

  /**
  * Change the owner of the thoughts of a link selection.
  * <P>This operation can only be performed by the owner of the thought or
  * by an administrator.
  *
  * @param link The selection of thoughts we want to change their owner.
  * @param oldOwner The User object for the owner of the thought
  * that we want to change.
  * @param newOwner The new owner for the thought.
  * @throws PermissionException If the user has no permission to change the owner for this thought.
  * @throws Exception
  */
  public void
  changeOwner( LinkSelection link, User oldOwner, User newOwner)
  throws PermissionException, Exception
  {
    // The per-thought rules are those of changeOwner(ThoughtId, ...): one session and one save per
    // thought, and a failure stops the loop with earlier changes kept.
    ThoughtIterator it = link.iterator();
    while (it.hasNext()){
      Thought thought = it.next();
      changeOwner(thought.getId(), oldOwner, newOwner);
    }
  }
  /**
  * Transfer all the thoughts owned by a particular owner to someone else.
  *
  * @param currentOwner The User object for the current owner of the thoughts.
  * @param newOwner The User object for the new owner of the thoughts.
  * @throws Exception If can't access the database for any reason
  */

  public void transferThoughts( User currentOwner, User newOwner )
  throws PermissionException, Exception{
    // One statement moves every thought of currentOwner at once. No thought is loaded, and neither
    // the owner check nor the user-type checks of changeOwner run here. Ids are appended as
    // decimal ints, for example "UPDATE Thoughts SET OwnerID=7 WHERE OwnerID=3".
    String stSql = new StringBuffer("UPDATE Thoughts SET OwnerID=").append(newOwner.getUserId()).
    append(" WHERE OwnerID=").append(currentOwner.getUserId()).toString();
    SqlHelper preparedStmt = null;
    try{
      preparedStmt = SqlHelperFactory.create(connections.getConnection());
      preparedStmt.executeUpdate(stSql);
    }finally{
      preparedStmt.close();
    }
  }

  public LinkSelection getGenerations( ThoughtId id, int n_generations, boolean getChildren, boolean getParent,
                                  boolean getJumps )
  throws PermissionException, Exception {
	  Hashtable processedThoughts = new Hashtable();
	  Hashtable nextThoughts = new Hashtable();
	  Generation outputGenerations = new Generation();

	  try {
	    dataSession = connections.openSession();
	    // Prime the pump with the starting thought
	    Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
	    // The first load has every relation off, so it seeds nextThoughts with the starting
	    // thought alone. The requested relations apply from the first round on.
	    collectNextThoughts(generation, processedThoughts,nextThoughts);

	    // An n_generations of -1 means no depth limit, and the walk stops only when no unprocessed
	    // thought is left. A value of 0 skips expansion and returns only what the first load put
	    // into nextThoughts. With 2 and only getChildren on, round 1 expands the starting thought
	    // and round 2 its children; the grandchildren come back unexpanded.
	    for (int i = 1; (i <= n_generations) || (n_generations == -1); i++) {
	      if (nextThoughts.isEmpty())
	        break;
	      expandGenerations( processedThoughts, nextThoughts, id, getChildren, getParent,
	                         getJumps );
	    }

	    outputGenerations = collectOutputGenerations(processedThoughts, nextThoughts);
	  } finally {
	    connections.closeSession(dataSession);
	  }

	return new DefaultLinkSelection(outputGenerations);
  }


  /**
   * Unlike the overload above, this keeps only thoughts owned by user, the starting thought
   * included.
   */
  public LinkSelection getGenerations( ThoughtId id, int n_generations, boolean getChildren, boolean getParent, boolean getJumps,
          User user ) throws PermissionException, Exception {
      return new DefaultLinkSelection(buildGenerations(id, n_generations, getChildren, getParent, getJumps, user));
  }
  
  /**
   * Takes a generation of thoughts and collects the thoughts that are to be
   * used in the next iteration. They are collected in <tt>nextThoughts</tt>.
   */
  private void collectNextThoughts(Generation generation, Hashtable processedThoughts, Hashtable nextThoughts)
  throws PermissionException, Exception {
    // Collect child-thoughts, parent-thoughts, jump-thoughts, and central-thoughts
    collectRelatedThoughts(generation, 1, processedThoughts, nextThoughts);
    collectRelatedThoughts(generation, 2, processedThoughts, nextThoughts);
    collectRelatedThoughts(generation, 3, processedThoughts, nextThoughts);
    collectRelatedThoughts(generation, 0, processedThoughts, nextThoughts);
  }
    /**
   * Takes a generation of thoughts and collects a selected category of
   * thoughts (e.g. Child thoughts, Parent thoughts, etc.) to be used in
   * the next iteration. They are collected in <tt>nextThoughts</tt>.
   */
  private void collectRelatedThoughts(Generation generation, int category,
                           Hashtable processedThoughts, Hashtable nextThoughts)
  throws PermissionException, Exception {
    Thought thisThought;
    Enumeration e;

    for (e = generation.getThoughts(category); e.hasMoreElements(); ) {
      thisThought = (Thought) e.nextElement();
      if (thisThought != null) {
        // An exception on one thought drops only that thought, and the walk goes on with the rest.
        // Keys are the id's toString(), so a thought reached through several relations is held
        // once; a second put only replaces the entry.
        try {
          // If we haven't processed this thought yet, remember it
          if (processedThoughts.get(thisThought.getId().toString()) == null) {
            nextThoughts.put(thisThought.getId().toString(), thisThought);
          }
        } catch (Exception ex) {
        }
      }
    }
  }
  
   /**
   * Expands the next thoughts by one generation.
   *
   * @param processedThoughts The thoughts that have been already processed.
   * @param nextThoughts The thoughts still to be processed.
   * @param id The thoughtID of the starting thought.
   * @param getChildren If we want to include the children thoughts.
   * @param getParent If we want to include the parent thoughts.
   * @param getJumps If we want to include the jump thoughts.
   * @returns The generations of the thoughts expanded in this step.
   */
  private Generation expandGenerations( Hashtable processedThoughts,
                                        Hashtable nextThoughts,
                                        ThoughtId id,
                                        boolean    getChildren,
                                        boolean    getParent,
                                        boolean    getJumps)
  throws Exception {
      Generation compoundGenerations = new Generation();
         // As long as we have unprocessed thoughts...
         ThoughtId holdID;
         Thought holdThought;
         Generation generation;
         Enumeration e;

         // The loop walks a clone because collectNextThoughts adds to nextThoughts inside it. The
         // clone fixes this round's set, so thoughts found now are expanded only in the next
         // round, and each round adds one generation of depth.
         for( e = ((Hashtable) nextThoughts.clone() ).elements(); e.hasMoreElements(); ) {
           holdThought = (Thought) e.nextElement();
           holdID = holdThought.getId();
           generation = dataSession.loadGeneration(holdID, 1, getChildren, getParent, getJumps, request);
           collectNextThoughts(generation, processedThoughts, nextThoughts );

           // Move the current thought from the "next " to the "processed" table
           nextThoughts.remove(holdID.toString());
           processedThoughts.put(holdID.toString(), generation.getThought(holdID, 0));

           // Collect the thoughts
           compoundGenerations.addAll( generation );
         }
         
      return compoundGenerations;
  }

  /**
  * Obtain the generations of thoughts around another thought.
  *
  * @param id The thoughtID of the parent thought.
  * @param n_generations The number of generations that we want to gather.
  * @param getChildren If we want to include the children thoughts.
  * @param getParent If we want to include the parent thoughts.
  * @param getJumps If we want to include the jump thoughts.
  * @param perm The permission state to filter the thoughts.
  * @param user The user who make the attempt to get the generations.
  * @returns the generations of thoughts around another thought.
  */
  public Generation getPermittedGenerations( ThoughtId id, int n_generations, boolean getChildren,
                                  boolean getParent, boolean getJumps, PermissionState perm, User user )
  throws PermissionException, Exception {
      Hashtable processedThoughts = new Hashtable();
      Hashtable nextThoughts = new Hashtable();
      Generation outputGenerations = new Generation();

      try {
         dataSession = connections.openSession();
         // Prime the pump with the starting thought
         Generation generation = dataSession.loadGeneration(id, 1, false, false, false, request);
         // The starting thought goes through the same filter. If it fails, nextThoughts stays
         // empty, the loop stops at once and an empty Generation is returned.
         collectPermittedThoughts(generation, processedThoughts,nextThoughts, perm, user);

         // The depth rules are the same as in getGenerations: -1 means no limit, and 0 returns
         // only the starting thought, if it passes the filter.
         for( int i=1; (i<=n_generations) || (n_generations == -1) ; i++ ) {
            if (nextThoughts.isEmpty())
               break;
            expandPermittedGenerations( processedThoughts, nextThoughts, id, 
              						   getChildren, getParent, getJumps, perm, user );
         }

         outputGenerations = collectOutputGenerations( processedThoughts,nextThoughts );

      } finally {
         connections.closeSession(dataSession);
      }

      return outputGenerations;

   }
   
   
   private Generation buildGenerations(ThoughtId id, int n_generations, boolean getChildren,
            boolean getParent, boolean getJumps, User user) throws PermissionException,
            Exception {
        Hashtable processedThoughts = new Hashtable();
        Hashtable nextThoughts = new Hashtable();
        Generation outputGenerations = new Generation();
        
        try {
            dataSession = connections.openSession();
            // Prime the pump with the starting thought
            Generation generation = dataSession.loadGeneration(id, 1,
                    false, false, false, request);
            // The starting thought must be owned by user. Otherwise nothing is seeded and the
            // result is an empty Generation.
            collectThoughtsForUser(generation, processedThoughts, nextThoughts, user);

            for (int i = 1; (i <= n_generations) || (n_generations == -1); i++) {
                if (nextThoughts.isEmpty())
                    break;
                expandGenerationsForUser(processedThoughts, nextThoughts, id,
                        getChildren, getParent, getJumps, user);
            }

            outputGenerations = collectOutputGenerations(processedThoughts, nextThoughts);

        } finally {
            connections.closeSession(dataSession);
        }

        return outputGenerations;
    }

  /**
   * Collect the set of thoughts related with the given thought, as seen by the given user.
   * @param thoughtID The id for the center thought.
   * @param getChildren If we want to include the children thoughts.
   * @param getParents If we want to include the parent thoughts.
   * @param getJumps If we want to include the jump thoughts.
   * @param user The use who made the attempt to do the collect.
   * @returns The set of thoughts as a Generation Object.
   * @throws Exception From any DB and Connection error.
   */
  public Generation collectGenerations(ThoughtId thoughtID, boolean getChildren,
                                       boolean getParents, boolean getJumps,
                                       User user) throws PermissionException, Exception {

	Generation gen = new Generation();
	// The cast throws ClassCastException for any ThoughtId that is not a CompositeId.
	CompositeId id = (CompositeId)thoughtID;
	
	GenerationBuilder brain = new GenerationBuilder(connections, user);
	brain.setCenter(id);
	
	if( getJumps )
			brain.collect((byte) 3, gen);
	
	if( getParents )
			brain.collect((byte) 2, gen);
	
	if( getChildren )
			brain.collect((byte) 1, gen);
	
	// The central relation (0) is always collected, whatever the flags. All relations go into the
	// same Generation in the order jumps, parents, children, central.
	brain.collect((byte) 0, gen);	
		 
	return gen;

  }
  
  /**
   * Every returned thought, expanded or not, is filed as a central thought (category 0), so the
   * child, parent or jump relation is not kept in the result. Frontier thoughts that were already
   * expanded are skipped so none appears twice.
   */
  private Generation collectOutputGenerations(Hashtable processedThoughts, Hashtable nextThoughts) {
	  Generation outputGenerations = new Generation();

        // What we don't get will be Central Thoughts
        Enumeration e;
         for( e = processedThoughts.elements(); e.hasMoreElements(); )
            	 outputGenerations.addThought((Thought) e.nextElement(), 0);
         
         for( e = nextThoughts.elements(); e.hasMoreElements(); ) {
            Thought thought = (Thought) e.nextElement();
            if( processedThoughts.get( thought.getId().toString() ) == null)
               outputGenerations.addThought( thought, 0);
         }
	  
	  return outputGenerations;
  }
  
   /**
   * Expands the next thoughts by one generation, keeping only the permitted thoughts.
   *
   * @param processedThoughts The thoughts that have been already processed.
   * @param nextThoughts The temporal set of thougts..
   * @param id The thoughtID of the starting thought.
   * @param getChildren If we want to include the children thoughts.
   * @param getParent If we want to include the parent thoughts.
   * @param getJumps If we want to include the jump thoughts.
   * @param permission The permission status to filter the thoughts.
   * @param user The user who filters the generations by permission.
   * @returns The generations of the thoughts expanded in this step.
   */
  private Generation expandPermittedGenerations( Hashtable processedThoughts,
                                                 Hashtable nextThoughts,
                                                 ThoughtId id,
                                                 boolean getChildren,
                                                 boolean getParent,
                                                 boolean getJumps,
                                                 PermissionState permission,
                                                 User user)
  throws Exception {
      Generation compoundGenerations = new Generation();
        // As long as we have unprocessed thoughts...
         ThoughtId holdID;
         Thought thought;
         Generation generation;
         Enumeration e;

         // This follows the same clone-then-remove order as expandGenerations. The clone fixes the
         // round, and the remove after collecting undoes the re-adding of the thought just
         // expanded.
         for( e = ((Hashtable) nextThoughts.clone() ).elements(); e.hasMoreElements(); ) {
            thought = (Thought) e.nextElement();
            holdID = thought.getId();

            generation = dataSession.loadGeneration(holdID, 1, getChildren, getParent, getJumps, request);

            collectPermittedThoughts( generation, processedThoughts,nextThoughts, permission, user );

            nextThoughts.remove( holdID.toString() );
            processedThoughts.put( holdID.toString(), generation.getThought( holdID, 0 ) );

            // Collect the thoughts
            compoundGenerations.addAll( generation );
         }
      return compoundGenerations;
  }
  
  /**
   * Basic Iteration for collecting other related thoughts around the user's thoughts.
   */
  private Generation expandGenerationsForUser( Hashtable processedThoughts,
                                               Hashtable nextThoughts,
                                               ThoughtId id,
                                               boolean   getChildren,
                                               boolean   getParent,
                                               boolean   getJumps,
                                               User user )
  throws Exception {
      Generation compoundGenerations = new Generation();
         // As long as we have unprocessed thoughts...
         ThoughtId holdID;
         Thought thought;
         Generation generation;
         Enumeration e;

         // This follows the same clone-then-remove order as expandGenerations, so each thought is
         // expanded once and each round adds one generation.
         for( e = ((Hashtable) nextThoughts.clone() ).elements(); e.hasMoreElements(); ) {
            thought = (Thought) e.nextElement();
            holdID = thought.getId();

            generation = dataSession.loadGeneration(holdID, 1, getChildren, getParent, getJumps, request);

            collectThoughtsForUser( generation, processedThoughts, nextThoughts, user );

            nextThoughts.remove( holdID.toString() );
            processedThoughts.put( holdID.toString(), generation.getThought( holdID, 0 ) );

            // Collect the thoughts
            compoundGenerations.addAll( generation );
         }

      return compoundGenerations;
  }
  
  /**
   * Takes a generation of thoughts and collects the thoughts that are to be
   * used in the next iteration. They are collected in <tt>nextThoughts</tt>.
   */
  private void collectPermittedThoughts(Generation generation,
                                        Hashtable processedThoughts,
                                        Hashtable nextThoughts,
                                        PermissionState permission,
                                        User user)
    throws PermissionException, Exception {
    // Collect child-thoughts, parent-thoughts, jump-thoughts, central-thoughts
    collectPermittedRelation(generation, 1, processedThoughts, nextThoughts, permission, user);
    collectPermittedRelation(generation, 2, processedThoughts, nextThoughts, permission, user);
    collectPermittedRelation(generation, 3, processedThoughts, nextThoughts, permission, user);
    collectPermittedRelation(generation, 0, processedThoughts, nextThoughts, permission, user);
  }
  
  private void collectThoughtsForUser(Generation generation, 
                                      Hashtable processedThoughts,
                                      Hashtable nextThoughts,
                                      User user ) 
  throws PermissionException, Exception {
    // The order of relations does not change the result, since entries are keyed by thought id.
    collectRelationForUser( generation, 1, processedThoughts, nextThoughts, user );
    collectRelationForUser( generation, 2, processedThoughts, nextThoughts, user );
    collectRelationForUser( generation, 3, processedThoughts, nextThoughts, user );
    collectRelationForUser( generation, 0, processedThoughts, nextThoughts, user );
  }
  
  private void collectPermittedRelation(Generation generation,
                                        int category,
                                        Hashtable processedThoughts,
                                        Hashtable nextThoughts,
                                        PermissionState state, 
                                        User user)
    throws PermissionException, Exception {
    Thought thisThought;
    Enumeration e;

    // get permission info
    PermissionState permInfo = null;
    DataSession outerSession = dataSession;
    
    for (e = generation.getThoughts(category); e.hasMoreElements(); ) {
      thisThought = (Thought) e.nextElement();
      if (thisThought != null) {
        try {
          if( processedThoughts.get( thisThought.getId().toString() ) == null ) {
            permInfo = getPermission(thisThought.getId(), user);            
            // A thought is kept only when its state equals the given state and the user owns it or
            // is an administrator. When the owner has no Users row, getOwner returns null and the
            // call on it throws. The catch below swallows that, and the thought is dropped.
            if (permInfo.equals(state) && ( (getOwner(thisThought.getId()).getUserId() == user.getUserId()) || isAdministrator(user)) ) 
              nextThoughts.put(thisThought.getId().toString(), thisThought);
          }
        } catch (Exception ex) {
        } finally {
          dataSession = outerSession;
        }
      }
    }
  }
  
  private void collectRelationForUser(Generation generation, 
                                      int category,
                                      Hashtable processedThoughts,
                                      Hashtable nextThoughts,
                                      User user
                                      ) 
  throws PermissionException, Exception {
    Thought thought;
    Enumeration e;
    DataSession outerSession = dataSession;
    for (e = generation.getThoughts(category); e.hasMoreElements(); ) {
      thought = (Thought) e.nextElement();
      if (thought != null) {
        try {
          // Only thoughts owned by user pass, and administrators get no exception here, unlike in
          // collectPermittedRelation. A thought whose owner has no Users row is dropped through
          // the swallowed exception.
          if( processedThoughts.get( thought.getId().toString() ) == null ) 
            if (getOwner(thought.getId()).getUserId() == user.getUserId()) 
              nextThoughts.put(thought.getId().toString(), thought);
        } catch (Exception ex) {
        } finally {
          dataSession = outerSession;
        }
      }
    }
  }
  /**
   * Auxiliary methods for iterating the "change onwer" functionality
   * @param g The generation where we want to change the owner for a particular
   * relation set.
   * @param relID The ID for the aggregated relation we want to change the Owner.
   * @param oldOwner The previous owner.
   * @param newOwner The new owner.
   * @throws PermissionException If the user has no permission to change the owner for this thought.
   * @throws Exception
   */
  private void changeOwnerForRelation(Generation g, int relID, User oldOwner, User newOwner) 
  throws PermissionException, Exception {
      Enumeration e;
      Thought thought;
      for( e= g.getThoughts(relID); e.hasMoreElements(); ) {
            thought = (Thought) e.nextElement();
            changeOwner( thought.getId(), oldOwner, newOwner );
      }
  }
  
  /**
   * Type 20 counts as administrator; getOwnerAccessLevel tests the same value inline.
   */
  private boolean isAdministrator(User user) throws Exception {
  		if ( user.getUserTypeId() == 20 )
		  return true;
		else
		  return false;
	 }
	 
  /**
   * Every set, add, remove and clear method calls this first, before any session opens. User types
   * 25, 21 and 22 are refused. changeOwner has its own check against 22 and 25 and does not call
   * this.
   */
  private void checkModificationAllowed(User user) throws PermissionException {
      if ( (user.getUserTypeId() == 25) || (user.getUserTypeId() == 21) || (user.getUserTypeId() == 22) )
      throw new PermissionException(" This  user is not allowed to make any modification to the thought!");
  }
  
  private static void logGenerations(Generation tmp) {
    Enumeration enumThoughts = tmp.getThoughts(1);
    logger.info("CHILDREN");
    while (enumThoughts.hasMoreElements())
		   logger.info((((Thought)enumThoughts.nextElement()).getName()) +
							 " ");
    enumThoughts = tmp.getThoughts(0);
	logger.info("Central Thoughts ");
	while (enumThoughts.hasMoreElements())
		   logger.info((((Thought)enumThoughts.nextElement()).getName()) +
							" ");
    enumThoughts = tmp.getThoughts(2);
	logger.info("Parents");
	while (enumThoughts.hasMoreElements())
		   logger.info((((Thought)enumThoughts.nextElement()).getName()) +
							" ");
    enumThoughts = tmp.getThoughts(3);
	logger.info("JUMPS");
	while (enumThoughts.hasMoreElements())
		   logger.info((((Thought)enumThoughts.nextElement()).getName()) +
							" ");
  }
  
    /**
     * Every user-permission call goes through here, so all of them use the numeric form from
     * ThoughtGroupManager.toNumericId.
     */
    private int getThoughtId(ThoughtId thoughtId) throws Exception
    {
        return ThoughtGroupManager.toNumericId(thoughtId);
    }

}
