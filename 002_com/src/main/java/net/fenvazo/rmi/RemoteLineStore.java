/*
 * Extends LineStore and exports each instance over RMI as soon as it is built, so the LineSource
 * methods can be called remotely. bind logs first and then registers the object in the local
 * registry under a fixed name. The static lookup fetches a LineSource stub under a fixed name from
 * a given host's registry.
 */
package net.fenvazo.rmi;

import java.io.IOException;
import java.rmi.AccessException;
import java.rmi.AlreadyBoundException;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.rmi.UnknownHostException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;

import net.i18n.bundle.MessageLogger;
import net.i18n.bundle.LogLevel;
import unnamed.StringDecryptor;

/**
 * A LineStore exported over RMI.
 */
public final class RemoteLineStore extends LineStore {
    public static LineSource lookup(String host) throws AccessException, NotBoundException,
            RemoteException, UnknownHostException {
        return (LineSource) LocateRegistry.getRegistry(host).lookup(StringDecryptor.decrypt(""));
    };

    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException cnfe) {
            throw new NoClassDefFoundError(cnfe.getMessage());
        }
    };

    /**
     * remoteClass2 has no initializer, so the class stored here during static initialization is
     * kept.
     */
    private static final MessageLogger auditor = new MessageLogger (RemoteLineStore.remoteClass2 == null ? RemoteLineStore.remoteClass2 = loadClass("net.fenvazo.rmi.RemoteLineStore") : RemoteLineStore.remoteClass2);

    static Class remoteClass2;

    public static final String BIND_NAME = StringDecryptor.decrypt("");

    public RemoteLineStore (String sourceDir, Class remoteClass) throws IOException, RemoteException {
        super (sourceDir, remoteClass);
        // Exported straight after the store loads. The object is only reachable by name after
        // bind.
        UnicastRemoteObject.exportObject(this);
    };

    public void bind() throws RemoteException, AlreadyBoundException {
        auditor.log(LogLevel.INFO, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        // getRegistry() with no arguments targets the registry on the local host at the default
        // port.
        LocateRegistry.getRegistry().bind(StringDecryptor.decrypt(""), this);
    };
}
