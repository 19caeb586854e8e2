package gw.plugin.productmodel.impl;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Defines criteria used to identify the proper coverage patterns for a given coverage pattern CodeIdentifier.
 */
public interface IRefDateLookupCriteria extends IGosuClassObject
{

  static boolean begin$()
  {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Initializing this field calls begin$(), so GosuClassPathThing.init() runs when the interface
   * is initialized.
   */
  boolean begin$ = begin$();


}
