package com.evnorex.access;

import com.evnorex.access.rules.AccessFlags;
import com.evnorex.core.access.query.QueryContext;

/**
 * Access of one user, as the request handler grants it: an administrator (level 20) and the
 * owner of a row have full access to it, read-only users (levels 21, 22 and 25) at most read
 * access, every other user the flags stored with the row. The query context it is given is not
 * needed for this.
 */
public final class UserAccessEvaluator implements AccessEvaluator {

    private final StatusCodes user;

    public UserAccessEvaluator(StatusCodes user, QueryContext context) {
        this.user = user;
    }

    @Override
    public AccessFlags evaluate(int ownerCode, AccessFlags storedFlags) {
        int level = user.getLevel();
        AccessFlags flags;
        if (level == 20 || user.getCode() == ownerCode) {
            flags = new AccessFlags(AccessFlags.FULL);
        } else {
            flags = storedFlags == null ? new AccessFlags(AccessFlags.NONE) : storedFlags;
        }
        if ((level == 21 || level == 22 || level == 25) && flags.hasWriteFlag()) {
            flags = new AccessFlags(flags.hasReadFlag() ? AccessFlags.READ : AccessFlags.NONE);
        }
        return flags;
    }
}
