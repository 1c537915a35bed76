// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.marshalling;

import java.util.IdentityHashMap;

/** Writes the fields of one class into a structure; superClass means the subclass has opened it already. */
public interface ClassMarshaller
{
    void marshall(Object obj, String compileTimeClassName, Structure structure, IdentityHashMap<Object, Structure> identities, long[] seq, boolean superClass) throws Exception;
}
