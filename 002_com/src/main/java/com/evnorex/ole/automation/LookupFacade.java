/*
 * Extends ExtendedFacade with a single accessor returning a Collection2, which may throw
 * ComException.
 */
package com.evnorex.ole.automation;

import com.jniwrapper.win32.com.ComException;
import unnamed.StringDecoder;

public interface LookupFacade extends ExtendedFacade {
  String interfaceId = StringDecoder.decrypt("");

  Collection2 getLookup() throws ComException;
}
