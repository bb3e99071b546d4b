package com.evnorex.bfc.group;

import java.util.List;
import java.util.Set;

/**
 * Reads and changes the groups of the Groups table.
 */
public interface GroupManager {

    void insertGroup(Group group) throws Exception;

    void insertGroups(List groups) throws Exception;

    void deleteGroup(int groupID) throws Exception;

    Group getGroup(int groupID) throws Exception;

    List getGroups(Set set) throws Exception;

    Group getGroupByName(String groupName) throws Exception;

    List getAllGroups() throws Exception;

    void updateGroup(Group oldGroup, Group newGroup) throws Exception;
}
