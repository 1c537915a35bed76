// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.marshalling;

/** A place that takes one value: a property or an array item. */
public interface Value
{
    void nullValue();

    void string(String value);

    void integer(long value);

    void decimal(double value);

    Structure structure();

    Array array(int size);
}
