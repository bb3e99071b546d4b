package com.evnorex.archive;

/**
 * One record of an archive as the archive reader reads it: its number, names, times and the
 * numbers of the records it is joined to.
 */
public final class ArchiveInfo {

    public int count = 0;
    public int version = 0;
    public int checkCount = 0;
    public int flags = 0;
    public long size = 0;
    public long timestamp = 0;
    public byte[] bytes = null;
    public byte[] data = null;
    public byte[] rawData = null;
    public boolean compressed = false;
    public boolean dirty = false;
    public String prefix = "";
    public String name = "";
    public String path = null;
    public String token = null;
    public int[] counts = new int[0];
    public int[] indices = new int[0];
    public int[] offsets = new int[0];
    public int[] sizes = new int[0];
    public int[] lengths = new int[0];
    public int[] hashes = new int[0];
}
