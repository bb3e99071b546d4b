package com.evnorex.bfc.composite;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.id.ThoughtId;

/**
 * The store of a composite that keeps the links and thought updates the individual stores do not
 * take, such as links between thoughts of different stores.
 */
public interface HeterogeneousStore
{
  void init(ServletConfig config) throws Exception;

  /** Reads the store's settings from the given file. */
  void loadXml(String xmlFile) throws Exception;

  void setStoreId(ThoughtId id);

  /** Readies the store for the request. */
  void load(HttpServletRequest request) throws Exception;

  /** Lets go of what the store holds for the request (its database connection). */
  void releaseConnection(HttpServletRequest request) throws Exception;

  void saveThought(Thought thought, HttpServletRequest request) throws Exception;

  void saveLink(Link link, HttpServletRequest request) throws Exception;

  Link createLink(ThoughtId sourceId, ThoughtId destinationId, byte relType, HttpServletRequest request)
      throws Exception;

  void linkIds(ThoughtId source, ThoughtId destination, HttpServletRequest request) throws Exception;

  /** Deletes the link between the two thoughts that the store holds. */
  void deleteLink(ThoughtId source, ThoughtId destination, HttpServletRequest request) throws Exception;

  Generation getGeneration(ThoughtId id, int numberOfGenerations, boolean children, boolean parents,
      boolean jumps, HttpServletRequest request);
}
