package com.lorvoria.editlive.util;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Stack;

import javax.swing.text.Element;

/**
 * Walks an element and everything beneath it in document order, each parent before its children.
 */
public class DocumentIterator implements Iterator {

    private final Stack pending = new Stack();

    public DocumentIterator(Element root) {
        if (root != null) {
            pending.push(root);
        }
    }

    public boolean hasNext() {
        return !pending.isEmpty();
    }

    public Object next() {
        if (pending.isEmpty()) {
            throw new NoSuchElementException();
        }
        Element el = (Element) pending.pop();
        for (int i = el.getElementCount() - 1; i >= 0; i--) {
            pending.push(el.getElement(i));
        }
        return el;
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }
}
