/*
 * Remote contract for reading text lines by byte offset in a stream chosen by Format and Mode. It
 * also covers finding lines by key, by substring, by line start or at random. LineStore reports
 * not found as -1.
 */
package net.fenvazo.rmi;

import java.io.IOException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import net.app.core.resource.stream.Mode;
import net.support.misc.command.Task;
import net.a.a.tree.Format;

/**
 * The public interface
 */
public interface LineSource extends Remote, Task {
    public String readLine(Format format, Mode mode, long offset) throws IOException, RemoteException;

    public long binarySearch(Format format, Mode mode, String key) throws IOException, RemoteException;

    public void close();

    public long skipBlankLines(Format format, Mode mode) throws IOException;

    public long findRandom(Format format, Mode mode) throws IOException;

    public long searchFrom(Format format, Mode mode, long offset, String key) throws IOException, RemoteException;

    public long findLineStart(Format format, Mode mode, long offset) throws IOException, RemoteException;
};
