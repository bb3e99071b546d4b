package com.evnorex.access;

import com.evnorex.access.rules.AccessFlags;

/**
 * Decides the access flags a user has on one row of a query: a row that belongs to the owner
 * with the given code and carries the given stored flags.
 */
public interface AccessEvaluator {

    AccessFlags evaluate(int ownerCode, AccessFlags storedFlags);
}
