// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.marshalling;

/** The written form of one object. */
public interface Structure
{
    void open(String compileTimeShortName, String runtimeShortName, String id) throws Exception;

    Value property(String name) throws Exception;

    void close() throws Exception;

    /** The id that references to this structure name, or null while nothing refers to it. */
    String getId();

    void setId(String id);

    /** Writes this structure as a reference to the one with that id. */
    void reference(String id);
}
