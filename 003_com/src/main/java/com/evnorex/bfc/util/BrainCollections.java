package com.evnorex.bfc.util;

import com.evnorex.bfc.id.ThoughtId;
import com.evnorex.bfc.brain.Brain;
import com.evnorex.bfc.brain.Generation;

// This class provides the ability to get at the collections.
public class BrainCollections {

	/* required by a Collection object */
	private Brain brain          = null;

	// Constructor
	public BrainCollections(Brain brain) {
	  this.brain   = brain;
	  return;
	}


	public ResultCollection getCollection(ThoughtId id)
		throws Exception {

		// This uses the brain's own store adapter, with no pooling and no request.
		Generation gen = brain.getStore().getGeneration(id,1,true, true, true);
		return (new ItemCollection(gen));

	}

}
