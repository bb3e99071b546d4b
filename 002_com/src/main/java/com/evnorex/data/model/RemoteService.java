package com.evnorex.data.model;

import com.evnorex.cache3.Serviceable;

/**
 * Joins RequestDispatcher2 and Serviceable into one type without adding any members.
 */
public interface RemoteService extends RequestDispatcher2, Serviceable
{
}
