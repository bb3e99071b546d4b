// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.DOMElementImpl (not served by any
// registry). It extends JTidy r938's org.w3c.tidy.DOMElementImpl and adds convertToHtml().
package com.lorvoria.tidy;

public class DOMElementImpl extends org.w3c.tidy.DOMElementImpl {

    public DOMElementImpl(org.w3c.tidy.Node adaptee) {
        super(adaptee);
    }

    /** Gives this element and its descendants their HTML tag definitions, so they print as HTML. */
    public void convertToHtml() {
        NodeUtils.convertToHtml(adaptee);
    }
}
