package com.evnorex.source;

import com.evnorex.core.store.Item;

public interface SourceProvider
{
  NamedSource open(Item item);
}
