/*
 * Registers three hooks under the I18NData class name: an empty-field check, a factory and an
 * unmarshaller. The factory creates a new I18NData and runs that check on it. The unmarshaller
 * opens the structure, records the object under its id if it has one, and closes it without
 * reading any fields. The factory looks the checker up by name each time newInstance runs, so the
 * checker has to be registered first, as it is here.
 */
package bz.davide.dmweb.shared.i18n;

import bz.davide.dmxmljson.unmarshalling.ClassUnmarshaller;
import bz.davide.dmxmljson.unmarshalling.EmptyFieldChecker;
import bz.davide.dmxmljson.unmarshalling.InstanceFactory;
import bz.davide.dmxmljson.unmarshalling.Structure;

import java.util.HashMap;

public class LeafletMapExampleUnmarshaller_Helper extends bz.davide.dmweb.shared.view.LeafletMapExampleUnmarshaller_Helper
{
    protected LeafletMapExampleUnmarshaller_Helper()
    {
        // The check body is empty, so a new instance is passed on unchanged.
        emptyObjectCheck.put("bz.davide.dmweb.shared.i18n.I18NData", new EmptyFieldChecker< I18NData>()
            {
                @Override
                public void check(I18NData ret) {
                    
                }
            });
        
        putInstanceFactory("bz.davide.dmweb.shared.i18n.I18NData", new InstanceFactory()
            {
                public Object newInstance() throws Exception {
                    I18NData ret;
                    // Once created, the instance is handed to the checker registered above under
                    // the same name.
                    ret = new I18NData();
                    ((EmptyFieldChecker < I18NData>) emptyObjectCheck.get("bz.davide.dmweb.shared.i18n.I18NData"))
                        .check(ret);
                    return ret;
                }
            });
        
        putClassUnmarshaller("bz.davide.dmweb.shared.i18n.I18NData", new ClassUnmarshaller()
            {
                public void unmarshall(Structure structure, Object obj, HashMap<String,Object> identities) throws Exception {
                    structure.open();
                    String id = structure.getId();
                    // Storing obj under its id lets later references with that id resolve to this
                    // same instance; a structure with no id is not recorded.
                    if (id!=null) identities.put(id,obj);

                    structure.close();
                }
            });
        
    }
}
