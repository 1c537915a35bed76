// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.unmarshalling;

/** Makes an empty instance of one class; null for an abstract class. */
public interface InstanceFactory
{
    Object newInstance() throws Exception;
}
