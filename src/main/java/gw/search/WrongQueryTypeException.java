/*
 * Unchecked exception whose message is the localized text for the Web.Search.WrongQueryType
 * display key, looked up when it is constructed.
 */
package gw.search;

import gw.api.locale.DisplayKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class WrongQueryTypeException extends RuntimeException implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public WrongQueryTypeException() {
    super(DisplayKey.get("Web.Search.WrongQueryType"));
  }

  @Override()
  public gw.lang.reflect.IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
