package gw.exportimport.resolver;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IColumnDataResolverFactoryExtensions extends IGosuClassObject {

  boolean begin$ = begin$();

  // Makes sure the Gosu class path is set up before the interface is used
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Supplies the factory through which column resolvers are created.
   */
  IColumnDataResolverFactory getInstance();

}
