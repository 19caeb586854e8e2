/*
 * Mutable holder for a single WebFile, which callers read and replace through its getter and
 * setter.
 */
package gw.rating.rtm.util;

import gw.api.web.WebFile;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class WebFileWrapper implements IGosuClassObject {
  /**
   * Null until setFile is called; setFile also accepts null.
   */
  WebFile _file;
  static {
    GosuClassPathThing.init();
  }
  public WebFileWrapper () {
  }
  public WebFile getFile () {
    return _file;
  }
  public void setFile (WebFile file) {
    _file = file;
  }
  @Override
  public IType getIntrinsicType () {
    return GosuRuntimeMethods.getType(this);
  }
}
