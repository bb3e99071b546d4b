package com.evnorex.bfc.composite;

import javax.servlet.http.HttpServletRequest;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.id.ThoughtId;

/**
 * Proposes generations (thoughts and links) around a thought beyond what the stores hold, for
 * example links made by rules; the heterogeneous store asks it for one relation at a time. An
 * implementation has a public constructor that takes the BrainContext.
 */
public interface CompositeSearchListener
{
  Generation searchGenerations(ThoughtId id, int numberOfGenerations, boolean children,
      boolean parents, boolean jumps, HttpServletRequest request) throws Exception;
}
