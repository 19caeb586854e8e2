package gw.exportimport;

import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Set;

public interface EntityInfoRegistry extends IGosuClassObject {
  /**
   * Find a entity info from a given entity type.
   * @param entityType the entity type to search for
   * @return an entity that represents the entity type, null if not found.
   */
  EntityInfo findEntityInfo( LazyTypeResolver typeResolver, IType entityType );

  Set<Object> getRegisteredEntityTypes() ;

  /**
   * Interface fields are implicitly static final, so initializing the interface runs
   * GosuClassPathThing.init().
   */
  boolean initialized = EntityInfoRegistry.initialize();

  /**
   * Initializes the Gosu class path when the interface is loaded
   */
  static boolean initialize(){
    GosuClassPathThing.init();
    return true;
  }
}
