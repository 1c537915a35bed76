// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.marshalling;

public interface Array
{
    /** The place of the next item. */
    Value item();
}
