package com.evnorex.bfc.g.query;

import com.evnorex.bfc.brain.Generation;

/**
 * A query service that finds thoughts by name.
 */
public interface SearchService extends QueryService
{
   /**
    * The thoughts whose names match the search text; type selects the kind of search (0 plain,
    * 1 and 2 as the search events' subtypes ask).
    */
   Generation search(String text, int type)
      throws Exception;
}
