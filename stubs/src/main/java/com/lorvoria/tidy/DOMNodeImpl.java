// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.DOMNodeImpl (not served by any
// registry). It opens JTidy r938's org.w3c.tidy.DOMNodeImpl constructor to the callers.
package com.lorvoria.tidy;

public class DOMNodeImpl extends org.w3c.tidy.DOMNodeImpl {

    public DOMNodeImpl(org.w3c.tidy.Node adaptee) {
        super(adaptee);
    }
}
