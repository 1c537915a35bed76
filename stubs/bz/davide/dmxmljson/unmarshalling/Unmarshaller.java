// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.unmarshalling;

import java.util.HashMap;

/** Reads objects back through the factories and class unmarshallers that subclasses register by class name. */
public class Unmarshaller
{
    protected HashMap<String, EmptyFieldChecker<?>> emptyObjectCheck = new HashMap<String, EmptyFieldChecker<?>>();

    /** By short name, as getRuntimeClassName gives it. */
    private final HashMap<String, InstanceFactory> instanceFactories = new HashMap<String, InstanceFactory>();

    private final HashMap<String, ClassUnmarshaller> classUnmarshallers = new HashMap<String, ClassUnmarshaller>();

    protected void putInstanceFactory(String className, InstanceFactory instanceFactory)
    {
        instanceFactories.put(className.substring(className.lastIndexOf('.') + 1), instanceFactory);
    }

    protected void putClassUnmarshaller(String className, ClassUnmarshaller classUnmarshaller)
    {
        classUnmarshallers.put(className, classUnmarshaller);
    }

    protected Object newInstance(String shortClassName) throws Exception
    {
        InstanceFactory instanceFactory = instanceFactories.get(shortClassName);
        if (instanceFactory == null)
            throw new Exception("Unknown class " + shortClassName);
        Object obj = instanceFactory.newInstance();
        if (obj == null)
            throw new Exception("Class " + shortClassName + " is abstract and can't be instantiated");
        return obj;
    }

    protected void internalUnmarschall(Structure structure, String className, Object obj, HashMap<String, Object> identities) throws Exception
    {
        classUnmarshallers.get(className).unmarshall(structure, obj, identities);
    }

    /** Reads back the root object of structure, which names its class. */
    public Object unmarshall(Structure structure) throws Exception
    {
        Object obj = newInstance(structure.getRuntimeClassName("Object"));
        internalUnmarschall(structure, obj.getClass().getName(), obj, new HashMap<String, Object>());
        return obj;
    }
}
