/*
 * Registers, under the I18NData class name, a marshaller that writes an I18NData as an empty
 * structure. An instance already seen is left as a reference. Otherwise it is recorded in memo,
 * then opened and closed with no fields written. The superclass constructor runs first, so these
 * registrations add to those of the view package's helper.
 */
package bz.davide.dmweb.shared.i18n;

import bz.davide.dmxmljson.marshalling.ClassMarshaller;
import bz.davide.dmxmljson.marshalling.Structure;

import java.util.IdentityHashMap;

/**
* Helper class that registers a class marshaller for each
* serialisable i18n class used by LeafletMapExampleMarshaller.
*/
@SuppressWarnings("all")

public class LeafletMapExampleMarshaller_Helper extends bz.davide.dmweb.shared.view.LeafletMapExampleMarshaller_Helper {

    protected LeafletMapExampleMarshaller_Helper() {
        putClassMarshaller("bz.davide.dmweb.shared.i18n.I18NData",
            new ClassMarshaller() {
                @Override
                public void marshall(Object entity, String expectedClassFQName,
                      Structure item, IdentityHashMap<Object, Structure> memo, long[] index, boolean continuation) throws Exception {
                    // Only a call that is not a continuation opens and closes the structure; a
                    // continuation call writes nothing here.
                    if(!continuation) {
                        // When isReference reports this entity, return at once so the same
                        // instance is not written twice.
                        if(isReference(item, entity, memo, index)) {
                            return;
                        }
                        // Recording the entity before opening its item lets later occurrences of
                        // the same instance, matched by identity, be caught by isReference.
                        memo.put(entity, item);
                        item.open(shortName(expectedClassFQName), shortName(entity.getClass().getName()), null);
                    }

                    if(!continuation) {
                        item.close();
                    }
                }

            }
        );

    }
}
