// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.unmarshalling;

/** The written form of one object, as read back. */
public interface Structure
{
    void open() throws Exception;

    String getId() throws Exception;

    /** The id of the structure that this one refers to, or null where it is an object of its own. */
    String getRefId() throws Exception;

    /** The short name of the written class, or defaultName where none was written. */
    String getRuntimeClassName(String defaultName) throws Exception;

    /** The property's value, or null where the structure has no such property. */
    Value property(String name) throws Exception;

    void close() throws Exception;
}
