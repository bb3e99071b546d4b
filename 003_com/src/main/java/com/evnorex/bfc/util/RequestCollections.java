package com.evnorex.bfc.util;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Generation;
import com.evnorex.bfc.servlet.config.BrainContext;
import com.evnorex.bfc.util.adapter.StoreAdapter;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;

/** 
 * This class provides the ability to obtain collections from the 
 * incoming ThoughtId(s).
 * 
 * <br><b>Public Constructor</b>:<br> 
 * 		RequestCollections ( ServletConfig, HttpServletRequest)
 * 
 * <br><b>Methods</b>:<br>
 * 		getCollection( ThoughtId )
 * 		getAllItems()
 */



public class RequestCollections {

	/* manages the interface to the data store where the files/text/stuff is kept	*/
	private BrainContext storeManager = null;

	/* the current request */
	private HttpServletRequest request = null;

	/** Constructor --
	 *  <br><br>
   * Obtains the context that provides the adapters for hitting the datastore.
   */
	public RequestCollections(ServletConfig servletConfig,
						HttpServletRequest req)throws Exception {

		storeManager = BrainContext.getInstance(servletConfig);
	  request = req;
	}


  /**
   * Build a collection result collection matching a single
   *  ThoughtId.
   * @param     id   This was the object described by the incoming URI.
   * @return    ResultCollection a ResultCollection that corresponds
   *            to the id.
   */
	public ResultCollection getCollection(ThoughtId id)
		throws Exception {
		ResultCollection resultCollection  		= null;
		StoreAdapter     storeAdapter           = null;

    try
    {
			// The adapter is borrowed from a pool. The finally block returns it even when
			// getGeneration throws.
			storeAdapter = storeManager.getPooledAdapter();

    	// return the generation at the root.
    	Generation gen = storeAdapter.getGenerations(id,1,true, true, true, request);

   		resultCollection = new ItemCollection(gen);

			return resultCollection;
    }
    finally
    {
    	// storeAdapter stays null if getPooledAdapter itself threw, so there is nothing to
    	// release.
    	if ( null != storeAdapter )
			{
    		storeManager.releaseAdapter(storeAdapter);
			}
    }
	}

  /**
   * Returns a collection of all items that can be resolved by the
   * server.
   * @return    ResultCollection the collection of all items.
   */
	public ResultCollection getAllItems()
		throws Exception {
		// A new BrainCollection is built on each call.
		BrainCollection    brCollection 		        = new BrainCollection(storeManager);
		ResultCollection   resultCollection		    = null;

		resultCollection = brCollection.getResultCollection();

		return resultCollection;
	}

}
