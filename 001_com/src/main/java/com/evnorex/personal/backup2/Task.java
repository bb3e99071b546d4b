package com.evnorex.personal.backup2;

import com.evnorex.common.node.Node2;

/**
 * A file of a node that the crawl works on; files with a lower index
 * come first (see CrawlJob).
 */
final class Task extends CacheKey {

  public Task(Node2 node, int index) {
    super(node, index);
  }

  public int getPriority() {
    return version;
  }

  public String getName() {
    return String.valueOf(key);
  }
}
