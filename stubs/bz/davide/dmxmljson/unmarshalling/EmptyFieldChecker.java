// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.unmarshalling;

/** Throws where a no-arg constructor has set a field that unmarshalling is to fill. */
public interface EmptyFieldChecker<T>
{
    void check(T obj);
}
