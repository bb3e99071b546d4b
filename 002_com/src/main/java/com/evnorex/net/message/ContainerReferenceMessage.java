/*
 * Serializable message wrapping a single CacheRequest reference; setContainer stores the given
 * object as is, so null is accepted and later returned by getContainer.
 */
package com.evnorex.net.message;

import com.evnorex.cache3.CacheRequest;

public final class ContainerReferenceMessage implements Message
{
    public ContainerReferenceMessage() {}

	public static final long serialVersionUID = -9070107598503211731L;

	public static final int typeId = 8213;

	public CacheRequest getContainer() { return container; }

	public void setContainer(CacheRequest container_) { this.container = container_; }

	private CacheRequest container;
}
