package com.evnorex.bfc.permission;

import com.evnorex.bfc.group.Group;

import java.util.List;

/**
 * Something groups can be assigned to, such as a user: its direct group assignments can be
 * added, replaced and removed, and its groups (parent groups included) read.
 */
public interface GroupAssignable {

    void addGroup(Group grp) throws Exception;

    void addGroups(List grps) throws Exception;

    void deleteGroup(int groupId) throws Exception;

    void replaceGroup(Group groupOld, Group groupNew) throws Exception;

    List getGroups() throws Exception;

    boolean hasGroup(Group grp) throws Exception;
}
