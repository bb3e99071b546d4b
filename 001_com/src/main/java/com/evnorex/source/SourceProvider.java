package com.evnorex.source;

import com.evnorex.config.store.Item;

public interface SourceProvider
{
  NamedSource open(Item item);
}
