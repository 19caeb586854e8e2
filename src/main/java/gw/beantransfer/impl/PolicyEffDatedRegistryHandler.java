/*
 * Keeps PolicyEffDatedRegistry beans out of an export by returning null for them and returning
 * every other bean unchanged.
 */
package gw.beantransfer.impl;

import entity.KeyableBean;
import entity.PolicyEffDatedRegistry;

import gw.beantransfer.BeanExportHandler;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class PolicyEffDatedRegistryHandler implements BeanExportHandler, IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  @Override
  public KeyableBean handleBeanExport(KeyableBean bean)
  {
    // A null result drops the bean from the export; other beans pass through as-is.
    final KeyableBean result = bean instanceof PolicyEffDatedRegistry
                               ? null
                               : bean;
    return result;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
