/*
 * Answers a composite search for a thought by proposing JUMP links from it to the other thoughts
 * whose names match its own. The thought is first read by id, then searched by name. Each step
 * borrows an adapter from the BrainContext pool and returns it in a finally block, so the adapter
 * comes back even when the read or search fails. The returned generation carries only the new
 * links, not the thoughts they reach.
 */
package com.evnorex.bfc.composite;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.brain.Link;
import com.evnorex.bfc.brain.Thought;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.bfc.util.adapter.StoreAdapter;

import java.util.Enumeration;
import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Category;

public class SampleRulesBasedLinkGenerator implements CompositeSearchListener
{
  // Pointer to the brain context.
  BrainContext contextInfo;

  private static Category logger =
      Category.getInstance(SampleRulesBasedLinkGenerator.class);

  /***********************
   * Constructors
   ***********************/
  public SampleRulesBasedLinkGenerator(BrainContext context)
  {
    contextInfo = context;
  }

  /***********************
   * Class Methods
   ***********************/
  public synchronized Generation searchGenerations (ThoughtId id, int numberOfGenerations,
                                   boolean children, boolean parents,
                                   boolean jumps, HttpServletRequest request)
      throws Exception
  {
    // Read the thought first
    Thought sourceThought = findThought(id, request);
    // An id that reads no thought yields an empty generation, and no search is made.
    if (sourceThought == null)
    {
      return new Generation();
    }
    Generation outputGenerations = null;

    // findThought has already returned its own adapter, so each call holds at most one pooled
    // adapter at a time.
    StoreAdapter adapter = contextInfo.getPooledAdapter();
    try
    {
      // Do a search using the name.
      logger.info("SRBLG:Searching for thought = " +  sourceThought.getName());
      Generation gen = searchByName(sourceThought.getName(), adapter, request);
      logger.info("SRBLG:Got generations from search = " + gen.toString() +
                  "is empty = " + gen.isEmpty());

      logGenerations(gen);

      // Create new links.
      outputGenerations =  createLinks(id, gen);
      
    } finally {
      contextInfo.releaseAdapter(adapter);
    }

    return outputGenerations;
  }

  // Create a generation based on the generations given
  private Generation createLinks(ThoughtId id, Generation gen) throws Exception
  {
    Generation outputGenerations = new Generation();
    Link link;

    // Create Links among all the thoughts.
    for (Enumeration elements = gen.getThoughts(Link.NA); elements.hasMoreElements(); )
    {
      Thought thought = (Thought) elements.nextElement();
      // The search can return the source thought itself, and its own id is skipped so no self-link
      // is made; for example, three matches that include it give two JUMP links.
      if (!id.equals(thought.getId()))
      {
        link = new Link(id, thought.getId(), Link.JUMP);
        outputGenerations.addLink(link, Link.JUMP);
        logger.info("SRBLG:Creating link " + link.toString());
      }
    }

      
    return outputGenerations;
  }

  private Thought findThought(ThoughtId id, Object request) throws Exception
  {
    Thought thought = null;
    StoreAdapter adapter = contextInfo.getPooledAdapter();
    // Reads one generation with no relatives and keeps only the first thought filed under NA, or
    // null if there is none.
    try
    {
      // Read the specified thought.
      Generation gen = adapter.getGenerations(id, 1, false, false, false, request);

      // Just return the first element read.
      for (Enumeration elements = gen.getThoughts(Link.NA); elements.hasMoreElements(); )
      {
        thought = (Thought) elements.nextElement();
        break;
      }
    } finally {
      contextInfo.releaseAdapter(adapter);
    }
    
    return thought;
  }

  
  private Generation searchByName(String name, StoreAdapter adapter,
                                  Object request) throws Exception
  {
    // The search is described by a table of criteria: the thought's name under NAME and an Integer
    // under TYPE, passed unchanged to the adapter.
    Hashtable evt = new Hashtable();
    evt.put("NAME", name);
    evt.put("TYPE", new Integer(0));
    return (adapter.search(evt, request));   
  }
                       
  
  /**
   * Logs the names of the thoughts under NA, CHILD, PARENT and JUMP, in that order, to trace the
   * search result without changing it.
   */
  private void logGenerations(Generation gen)
  {
    logger.info("SRBLG:  Printing Link.NA");
    logThoughts(gen, Link.NA);

    
    // Start looking at all the children
    logger.info("SRBLG:  Printing Link.CHILD");
    logThoughts(gen, Link.CHILD);

    
    // Next look at all the parents.
    logger.info("SRBLG:  Printing Link.PARENT");
    logThoughts(gen, Link.PARENT);
      
    // And finally scan the set of generations by JUMP.
    logger.info("SRBLG:  Printing Link.JUMP");
    logThoughts(gen, Link.JUMP);
  }

  
  private void logThoughts(Generation gen, int type)
  {
    for (Enumeration elements = gen.getThoughts(type);
         elements.hasMoreElements();)
    {
      Thought thought = (Thought) elements.nextElement();
      logger.info("SRBLG: thought = " + thought.getName());
    }
  }
                         
  
}
