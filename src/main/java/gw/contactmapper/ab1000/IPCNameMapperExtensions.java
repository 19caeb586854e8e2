/*
 * Declares an interface with one method that supplies a NameMapper; the begin$ field initializer
 * calls GosuClassPathThing.init() when the interface is first initialized.
 */
package gw.contactmapper.ab1000;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.webservice.contactapi.NameMapper;

public interface IPCNameMapperExtensions extends IGosuClassObject {
  public boolean begin$ = begin$();
  public static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }
  /**
   * Returns an instance implementing the NameMapper interface
   */
  NameMapper getInstance();
}
