/*
 * Declares two lookups: the keys of a named typelist and a typekey prefix string. The begin$
 * constant runs Gosu runtime initialisation when the interface is first initialized.
 */
package gw.rating.rtm.util;

import gw.entity.TypeKey;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.List;

@SuppressWarnings("all")
public interface IRatingUIUtilExtensions extends IGosuClassObject {
  boolean begin$ = begin$();

  // Gosu runtime initialisation
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  List<TypeKey> getTypekeysForTypelist(final String typelistName);

  String getTypekeyPrefix();
}
