// Stands in for the dmxmljson library: a small replacement written from this project's callers.
package bz.davide.dmxmljson.json;

import bz.davide.dmxmljson.unmarshalling.Array;
import bz.davide.dmxmljson.unmarshalling.Structure;
import bz.davide.dmxmljson.unmarshalling.Value;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Reads back the JSON text that JSONStructureWriter gives. */
public class JSONStructureReader implements Structure
{
    private final JsonObject object;

    public JSONStructureReader(String json)
    {
        this(JsonParser.parseString(json).getAsJsonObject());
    }

    private JSONStructureReader(JsonObject object)
    {
        this.object = object;
    }

    @Override
    public void open()
    {
    }

    @Override
    public String getId()
    {
        return text(JSONStructureWriter.ID);
    }

    @Override
    public String getRefId()
    {
        return text(JSONStructureWriter.REF);
    }

    @Override
    public String getRuntimeClassName(String defaultName)
    {
        String name = text(JSONStructureWriter.CLASS);
        return name != null ? name : defaultName;
    }

    @Override
    public Value property(String name)
    {
        JsonElement element = object.get(name);
        return element == null ? null : new JSONValue(element);
    }

    @Override
    public void close()
    {
    }

    private String text(String key)
    {
        JsonElement element = object.get(key);
        return element == null ? null : element.getAsString();
    }

    private static class JSONValue implements Value
    {
        private final JsonElement element;

        JSONValue(JsonElement element)
        {
            this.element = element;
        }

        @Override
        public boolean isNull()
        {
            return element.isJsonNull();
        }

        @Override
        public String string()
        {
            return element.getAsString();
        }

        @Override
        public long integer()
        {
            return element.getAsLong();
        }

        @Override
        public double decimal()
        {
            return element.getAsDouble();
        }

        @Override
        public Structure structure()
        {
            return new JSONStructureReader(element.getAsJsonObject());
        }

        @Override
        public Array array()
        {
            final JsonArray array = element.getAsJsonArray();
            return new Array()
            {
                private int next;

                @Override
                public void open()
                {
                    next = 0;
                }

                @Override
                public int length()
                {
                    return array.size();
                }

                @Override
                public Value nextItem()
                {
                    return next < array.size() ? new JSONValue(array.get(next++)) : null;
                }

                @Override
                public void close()
                {
                }
            };
        }
    }
}
