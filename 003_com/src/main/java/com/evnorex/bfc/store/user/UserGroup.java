package com.evnorex.bfc.store.user;

import java.util.List;

/**
 * A login user with the groups it belongs to.
 */
public interface UserGroup {

    LoginUser getLoginUser();

    /** The user's groups (com.evnorex.bfc.group.Group), parent groups included. */
    List getGroups();
}
