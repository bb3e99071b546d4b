/*
 * Single no-argument action, visible only within this package.
 */
package com.evnorex.personal.cache2;

interface CacheTask {
	void run();
}
