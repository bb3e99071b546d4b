/*
 * Pairs a Node2 record with an int version as a cache key; equals matches keys whose records have
 * equal toString() text and whose versions are equal.
 */
package com.evnorex.personal.cache2;

import com.evnorex.common.node.Node2;

final
class
CacheKey
{
//  key data for cache.
protected Node2 record;

protected int version;

public
int
getVersion
()
{
  return version;
}

public
CacheKey
(
  final Node2 el
  ,final int v
)
{
  record = el;
  version = v;
}

@Override
public
boolean
equals
(
  final Object obj
)
{
  if (obj == null || ! (obj instanceof CacheKey))
    return false;
  final CacheKey next = (CacheKey) obj;
  final Node2 other = next.getRecord();
  final int otherVersion = next.getVersion();
  // A null record on either side gives false, even when a key is compared with itself.
  return record != null && other != null && record.toString().equals (other.toString()) && version == otherVersion;
}

public
Node2
getRecord
()
{
  return record;
}
}
