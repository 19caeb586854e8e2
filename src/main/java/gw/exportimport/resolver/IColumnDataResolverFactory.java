package gw.exportimport.resolver;

import gw.exportimport.ColumnInfo;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Implement this in order to provide an extension
 */
public interface IColumnDataResolverFactory extends IGosuClassObject {

  boolean begin$ = begin$();

  // Makes sure the Gosu class path is set up before the interface is used
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Builds the resolver for one column. It is typed to Object so that one factory can return
   * resolvers for any field type.
   */
  public ColumnDataResolver<Object> createResolver(ColumnInfo aColumnInfo);
}
