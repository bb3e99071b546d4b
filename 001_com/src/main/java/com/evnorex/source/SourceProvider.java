/*
 * Resolves a Request to a named source of readable content.
 */
package com.evnorex.source;

import com.evnorex.query.result.Request;

public interface SourceProvider
{
  NamedSource open(Request item);
}
