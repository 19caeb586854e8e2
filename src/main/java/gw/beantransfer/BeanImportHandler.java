/*
 * Import hooks whose defaults do nothing. findEntityById returns null, setIdOnBean leaves the
 * bean's ID unchanged, and handlePostImport has no effect.
 */
package gw.beantransfer;

import entity.KeyableBean;

import gw.entity.IEntityType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface BeanImportHandler extends IGosuClassObject
  {
  // Initializes the Gosu class path when the interface is initialized
  boolean begin$ = begin$();

  static boolean begin$()
    {
    GosuClassPathThing.init();
    return true;
    }

  public default KeyableBean findEntityById(IEntityType entityType, String publicId)
    {
    return null;
    }

  public default void setIdOnBean(KeyableBean bean, String id){}

  public default void handlePostImport(){}
  }
