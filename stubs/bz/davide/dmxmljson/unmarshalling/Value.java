// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.unmarshalling;

public interface Value
{
    boolean isNull() throws Exception;

    String string() throws Exception;

    long integer() throws Exception;

    double decimal() throws Exception;

    Structure structure() throws Exception;

    Array array() throws Exception;
}
