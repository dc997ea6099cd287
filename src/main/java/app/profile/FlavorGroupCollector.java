/*
 * A Consumer that casts each item to a Map.Entry and puts its key and value into the shared
 * LinkedHashMap, where a repeated key overwrites the earlier value.
 */
package app.profile;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class FlavorGroupCollector implements Consumer {
   public final LinkedHashMap map;

   // copies each flavor group entry into the map
   public final void accept(Object item) {
      Map target = this.map;
      Map.Entry entry = (Map.Entry)item;
      target.put(entry.getKey(), entry.getValue());
   }

   public FlavorGroupCollector(LinkedHashMap map) {
      this.map = map;
   }
}
