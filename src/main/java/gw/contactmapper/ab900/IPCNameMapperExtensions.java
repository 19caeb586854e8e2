/*
 * Declares an interface whose single method returns a NameMapper, with a begin$ field whose
 * initializer calls GosuClassPathThing.init() when the interface is first initialized.
 */
package gw.contactmapper.ab900;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.webservice.contactapi.NameMapper;

/**
 * The annotation marks this interface for removal along with the other 900 integration packages.
 */
@gw.lang.Deprecated(value = "900 inter-app integration packages will be removed in PC11.", version = "PC 10.0.0")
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
