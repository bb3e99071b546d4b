package net.a.a.c;

import java.io.Serializable;

/**
 * An object with a key and a {@link Kind}.
 */
public interface Typed
    extends Serializable
{
    Object getKey();

    /**
     * The {@link Kind} of this object.
     */
    Kind getKind();
}
