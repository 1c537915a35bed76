// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.unmarshalling;

public interface Array
{
    void open() throws Exception;

    int length() throws Exception;

    /** The next item, or null after the last. */
    Value nextItem() throws Exception;

    void close() throws Exception;
}
