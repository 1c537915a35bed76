// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.marshalling;

import java.util.HashMap;
import java.util.IdentityHashMap;

/** Writes objects through the class marshallers that subclasses register by class name. */
public class Marshaller
{
    private final HashMap<String, ClassMarshaller> classMarshallers = new HashMap<String, ClassMarshaller>();

    protected void putClassMarshaller(String className, ClassMarshaller classMarshaller)
    {
        classMarshallers.put(className, classMarshaller);
    }

    protected void internalMarschall(Object obj, String className, String compileTimeClassName, Structure structure, IdentityHashMap<Object, Structure> identities, long[] seq, boolean superClass) throws Exception
    {
        ClassMarshaller classMarshaller = classMarshallers.get(className);
        if (classMarshaller == null)
            throw new Exception("No class marshaller is registered for " + className);
        classMarshaller.marshall(obj, compileTimeClassName, structure, identities, seq, superClass);
    }

    /** An object written before becomes a reference to its first structure, which gets an id from seq. */
    protected boolean isReference(Structure structure, Object obj, IdentityHashMap<Object, Structure> identities, long[] seq)
    {
        Structure first = identities.get(obj);
        if (first == null)
            return false;
        if (first.getId() == null)
            first.setId(String.valueOf(++seq[0]));
        structure.reference(first.getId());
        return true;
    }

    protected String shortName(String className)
    {
        return className.substring(className.lastIndexOf('.') + 1);
    }

    /** Writes obj as the root of structure; the root always names its class. */
    public void marshall(Object obj, Structure structure) throws Exception
    {
        internalMarschall(obj, obj.getClass().getName(), Object.class.getName(), structure, new IdentityHashMap<Object, Structure>(), new long[1], false);
    }
}
