/*
 * A List wrapper that rejects elements that are not instances of a fixed element type and
 * delegates storage to another List. Inserts and replacements through add, addAll, set and the
 * typed list iterators call checkType, which throws MessageRuntimeException. Lookups with a
 * wrong-typed argument return false or -1 instead of throwing. checkCollection remembers the last
 * collection it checked so that collection is not walked twice, and clone copies the delegate by
 * reflection before wrapping it with the same type.
 */
package net.i18n.bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import net.i18n.MessageRuntimeException;

import unnamed.StringDecryptor;

public class TypeCheckedList implements List, Duplicable {
    /**
     * The list given to the constructor, held as is, so changes made through another reference to
     * it are visible here.
     */
    private List delegate;
    private Class elementType;
    private Collection lastCollection = null;

    /**
     * Object.equals is identity, so this is true only for the same instance.
     */
    public boolean equals(Object obj) {
        return (obj instanceof TypeCheckedList) && super.equals(obj);
    }

    public int size() {
        return getDelegate().size();
    }

    private List getDelegate() {
        return delegate;
    }

    /**
     * Class.isInstance is false for null, so null is never accepted.
     */
    private void checkType(Object obj) {
        if (!getElementType().isInstance(obj))
            throw new MessageRuntimeException(StringDecryptor.decryptXorString(""), getElementType());
    }

    public TypeCheckedList(Class elementType) {
        this(new ArrayList(), elementType);
    }

    /**
     * A non-empty list is checked in full and then remembered as lastCollection. An empty one is
     * taken without a check.
     */
    private void initDelegate(List collection, Class type) {
        this.elementType = type;

        if (!collection.isEmpty())
            checkCollection(collection);

        this.delegate = collection;
    }

    public boolean add(Object obj) {
        checkType(obj);

        return getDelegate().add(obj);
    }

    public ListIterator listIterator() {
        return typedListIterator();
    }

    /**
     * The returned view belongs to the delegate. Checks apply only to calls on this list and its
     * typed list iterators, not to this view or to iterator().
     */
    public List subList(int from, int to) {
        return getDelegate().subList(from, to);
    }

    /**
     * retainAll and removeAll pass straight through, since removal cannot add a wrongly typed
     * element.
     */
    public boolean retainAll(Collection collection) {
        return getDelegate().retainAll(collection);
    }

    /**
     * A type-check failure, or any exception from the delegate, returns false instead of throwing.
     */
    public boolean remove(Object obj) {
        try {
            checkType(obj);
            return getDelegate().remove(obj);
        } catch (Exception e) {
            return false;
        }
    }

    protected TypeCheckingListIterator typedListIterator() {
        return typedListIterator(0);
    }

    public Object set(int index, Object obj) {
        checkType(obj);
        return getDelegate().set(index, obj);
    }

    public int indexOf(Object obj) {
        try {
            checkType(obj);
            return getDelegate().indexOf(obj);
        } catch (Exception e) {
            return -1;
        }
    }

    public boolean contains(Object obj) {
        try {
            checkType(obj);
            return getDelegate().contains(obj);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean addAll(int index, Collection collection) {
        checkCollection(collection);
        return getDelegate().addAll(index, collection);
    }

    /**
     * Invokes a public no-argument method, named by a constant, on the delegate's runtime class. A
     * missing method, an access failure or an exception inside the method becomes
     * CloneNotSupportedException.
     */
    protected List cloneDelegate() throws CloneNotSupportedException {
        try {
            Method clone = getDelegate().getClass().getMethod(StringDecryptor.decryptXorString(""), new Class[] {});
            return (List) clone.invoke(getDelegate(), new Object[] {});
        } catch (Exception e) {
            throw new CloneNotSupportedException();
        }

    }

    public boolean containsAll(Collection collection) {
        try {
            checkCollection(collection);
            return getDelegate().containsAll(collection);
        } catch (Exception e) {
            return false;
        }
    }

    protected TypeCheckingListIterator typedListIterator(int index) {
        return new TypeCheckingListIterator(getDelegate().listIterator(index));
    }

    public Object toImmutable() throws UnsupportedOperationException {
        throw new UnsupportedOperationException();
    }

    public TypeCheckedList(List delegate, Class elementType) {
        initDelegate(delegate, elementType);
    }

    public void clear() {
        getDelegate().clear();
    }

    public Object remove(int index) {
        return getDelegate().remove(index);
    }

    public boolean addAll(Collection collection) {
        checkCollection(collection);
        return getDelegate().addAll(collection);
    }

    /**
     * The copy keeps the element type and goes through initDelegate, so its elements are checked
     * again.
     */
    public Object clone() throws CloneNotSupportedException {
        return new TypeCheckedList(cloneDelegate(), getElementType());
    }

    public Object[] toArray() {
        return getDelegate().toArray();
    }

    /**
     * Lets subclasses require the element type to be a subtype of requiredClass. With
     * requiredClass Number, Integer is accepted, while String throws with both classes as
     * arguments.
     */
    protected TypeCheckedList(List delegate, Class type, Class requiredClass) {
        if (!requiredClass.isAssignableFrom(type))
            throw new MessageRuntimeException(StringDecryptor.decryptXorString(""), new Object[] { type, requiredClass });
        initDelegate(delegate, type);
    }

    public Object get(int index) {
        return getDelegate().get(index);
    }

    public Iterator iterator() {
        return getDelegate().iterator();
    }

    // the last checked collection is remembered and not checked again
    private void checkCollection(Collection aList) {
        // Identity, not equality, decides whether the walk is skipped. A type failure throws
        // before lastCollection is updated.
        if (aList != lastCollection) {
            Iterator iter = aList.iterator();
            while (iter.hasNext())
                checkType(iter.next());
        }
        lastCollection = aList;
    }

    public void add(int index, Object obj) {
        checkType(obj);
        getDelegate().add(index, obj);
    }

    public ListIterator listIterator(int index) {
        return typedListIterator(index);
    }

    public boolean isEmpty() {
        return getDelegate().isEmpty();
    }

    public Class getElementType() {
        return elementType;
    }

    public int lastIndexOf(Object obj) {
        try {
            checkType(obj);
            return getDelegate().lastIndexOf(obj);
        } catch (Exception e) {
            return -1;
        }
    }

    public boolean removeAll(Collection collection) {
        return getDelegate().removeAll(collection);
    }

    public Object[] toArray(Object[] values) {
        return getDelegate().toArray(values);
    }

    /**
     * A ListIterator over the delegate that type-checks add and set; movement and remove pass
     * straight through.
     */
    public final class TypeCheckingListIterator implements ListIterator {
        private ListIterator iter;
        private final TypeCheckedList owner;

        public int nextIndex() {
            return current().nextIndex();
        }

        public boolean hasPrevious() {
            return current().hasPrevious();
        }

        public void add(Object o) {
            owner.checkType(o);
            current().add(o);
        }

        private TypeCheckingListIterator(ListIterator iter) {
            this.owner = TypeCheckedList.this;
            this.iter = iter;
        }

        private ListIterator current() {
            return iter;
        }

        public boolean hasNext() {
            return current().hasNext();
        }

        public void remove() {
            current().remove();
        }

        public void set(Object o) {
            owner.checkType(o);
            current().set(o);
        }

        public Object next() {
            return current().next();
        }

        public int previousIndex() {
            return current().previousIndex();
        }

        public Object previous() {
            return current().previous();
        }

        public Class getElementType() {
            return owner.getElementType();
        }

    }

}
