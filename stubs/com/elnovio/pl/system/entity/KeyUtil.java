// Stand-in for the host platform's KeyUtil: only the members this code base calls.
package com.elnovio.pl.system.entity;

import gw.entity.IEntityType;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Key;

/** A key as text, "Type:value" (for example "Account:12"), and back. */
public class KeyUtil {
  public static Key decodeFromString(String s) {
    if (s == null) {
      return null;
    }
    int colon = s.lastIndexOf(':');
    IEntityType type = null;
    if (colon > 0) {
      IType named = TypeSystem.getByFullNameIfValid("entity." + s.substring(0, colon));
      type = named instanceof IEntityType ? (IEntityType) named : null;
    }
    return new Key(type, Long.valueOf(s.substring(colon + 1)));
  }

  public static String encodeToString(Key key) {
    if (key == null) {
      return null;
    }
    return (key.getType() == null ? "" : key.getType().getRelativeName() + ":") + key.getValue();
  }

  public static String toVerboseString(Key key) {
    return key == null ? "null" : (key.getType() == null ? "" : key.getType().getName() + " ") + "ID " + key.getValue();
  }
}
