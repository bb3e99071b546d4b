// Stand-in for the vendor-patched JTidy class com.lorvoria.tidy.Node (not served by any registry).
// It extends JTidy r938's org.w3c.tidy.Node and adds the patched constructor that names the element.
package com.lorvoria.tidy;

public class Node extends org.w3c.tidy.Node {

    public Node(short type, byte[] textarray, int start, int end, String element) {
        super(type, textarray, start, end);
        this.element = element;
    }
}
