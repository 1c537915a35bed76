// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.json;

import bz.davide.dmxmljson.marshalling.Array;
import bz.davide.dmxmljson.marshalling.Structure;
import bz.davide.dmxmljson.marshalling.Value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Writes a marshalled object as a JSON object: its properties by name, "@class" where the class
 * differs from the compile-time one, "@id" where it is referred to, "@ref" where it is a reference.
 * toString() gives the JSON text.
 */
public class JSONStructureWriter implements Structure
{
    static final String CLASS = "@class";
    static final String ID = "@id";
    static final String REF = "@ref";

    private final JsonObject object;

    public JSONStructureWriter()
    {
        this(new JsonObject());
    }

    private JSONStructureWriter(JsonObject object)
    {
        this.object = object;
    }

    @Override
    public void open(String compileTimeShortName, String runtimeShortName, String id)
    {
        if (!runtimeShortName.equals(compileTimeShortName))
            object.addProperty(CLASS, runtimeShortName);
        if (id != null)
            setId(id);
    }

    @Override
    public Value property(final String name)
    {
        return new Slot()
        {
            @Override
            void set(JsonElement element)
            {
                object.add(name, element);
            }
        };
    }

    @Override
    public void close()
    {
    }

    @Override
    public String getId()
    {
        return object.has(ID) ? object.get(ID).getAsString() : null;
    }

    @Override
    public void setId(String id)
    {
        object.addProperty(ID, id);
    }

    @Override
    public void reference(String id)
    {
        object.addProperty(REF, id);
    }

    @Override
    public String toString()
    {
        return object.toString();
    }

    private abstract static class Slot implements Value
    {
        abstract void set(JsonElement element);

        @Override
        public void nullValue()
        {
            set(JsonNull.INSTANCE);
        }

        @Override
        public void string(String value)
        {
            set(new JsonPrimitive(value));
        }

        @Override
        public void integer(long value)
        {
            set(new JsonPrimitive(value));
        }

        @Override
        public void decimal(double value)
        {
            set(new JsonPrimitive(value));
        }

        @Override
        public Structure structure()
        {
            JsonObject object = new JsonObject();
            set(object);
            return new JSONStructureWriter(object);
        }

        @Override
        public Array array(int size)
        {
            final JsonArray array = new JsonArray(size);
            set(array);
            return new Array()
            {
                @Override
                public Value item()
                {
                    return new Slot()
                    {
                        @Override
                        void set(JsonElement element)
                        {
                            array.add(element);
                        }
                    };
                }
            };
        }
    }
}
