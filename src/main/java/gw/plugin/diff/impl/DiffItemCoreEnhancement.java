/*
 * Stores a ShouldOverride flag in a DiffItem's value map under the key "ShouldOverride", so the
 * flag travels with the item without a dedicated field.
 */
package gw.plugin.diff.impl;

import java.util.Map;

@SuppressWarnings("all")
public class DiffItemCoreEnhancement {
  private static gw.api.diff.DiffItem enhancedType;

  public static java.lang.Boolean isShouldOverride(gw.api.diff.DiffItem __receiver) {

    // A null receiver yields a null map, so get throws NullPointerException.
    return gw.api.upgrade.Coercions.makeBooleanFrom((__receiver == null ? (Map) null : __receiver.getValueMap()).get("ShouldOverride"));
  }

  public static void setShouldOverride(gw.api.diff.DiffItem __receiver, java.lang.Boolean value) {
    (__receiver == null ? (Map) null : __receiver.getValueMap()).put("ShouldOverride", value);
  }

  static {
    gw.lang.reflect.gs.GosuClassPathThing.init();
  }
}
