package net.seldevo.search;

import java.util.ArrayList;

import net.i18n.bundle.TypeCheckedList;

/**
 * ResultList is a TypeCheckedList of Paths that remembers the positions of its delegate and last path.
 */
public final class ResultList extends TypeCheckedList {
    /** */
    static Class classRef;
    /** */
    private int maxIndex;
    /** */
    private int minIndex;

    /**
     * ResultList public constructor
     */
    public ResultList() {
        super(new ArrayList(), (classRef != null ? classRef :
            (classRef = loadClass("net.seldevo.search.Path"))));

        this.minIndex = Integer.MAX_VALUE;
        this.maxIndex = -1;
    }

    /**
     *@inheritDoc
     *
     * @param obj
     *
     * @return boolean
     */
    public synchronized boolean add(Object obj) {
        boolean ik;
        int ox;
        Path p;

        //position the added path will take
        ox = size();
        if((ik = super.add(obj))) {
            p = (Path)obj;

            if(p.lastIndex() < this.minIndex)
                this.minIndex = ox;

            if(p.lastIndex() > this.maxIndex)
                this.maxIndex = ox;
        }

        return ik;
    }

    /**
     * Return the Path at the remembered last position, or null.
     *
     * @return Path
     */
    public synchronized Path getLast() {
        return ((this.maxIndex >= 0) ? (Path)get(this.maxIndex) : null);
    }

    /**
     * Loads the named class; a missing class is rethrown as NoClassDefFoundError.
     *
     * @param cls
     *
     * @return Class
     */
    static Class loadClass(String cls) {
        try { return Class.forName(cls); }
            catch(ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
    }

    /**
     * Return the Path at the remembered delegate position, or null.
     *
     * @return Path
     */
    public synchronized Path getDelegate() {
        return (((this.minIndex >= 0) && (this.minIndex < size())) ? (Path)super.get(this.minIndex) : null);
    }
}
