// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.unmarshalling;

import java.util.HashMap;

/** Reads the fields of one class from a structure into obj. */
public interface ClassUnmarshaller
{
    void unmarshall(Structure structure, Object obj, HashMap<String, Object> identities) throws Exception;
}
