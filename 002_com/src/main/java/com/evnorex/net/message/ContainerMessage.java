/*
 * Serializable message holding one CacheRequest through a plain setter and getter; the setter
 * stores the reference it is given without checks.
 */
package com.evnorex.net.message;

import com.evnorex.cache3.CacheRequest;

public final class ContainerMessage implements Message
{
    public ContainerMessage() {}

	public static final int typeId = 8212;

	public final long serialVersionUID = -3603905939599605135L;

	public void setContainer(CacheRequest container_) { this.container = container_; }

	public CacheRequest getContainer() { return container; }

	private CacheRequest container;
}
