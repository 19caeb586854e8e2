package gw.api.productmodel;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IProductExtensions extends IGosuClassObject {
  // Initializes the Gosu class path when this interface is loaded
  boolean begin$ = begin$();

  /**
   * Called from the begin$ field initializer, so Gosu class path setup runs before the field is
   * set. It always returns true.
   */
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public String getDiffTreeConfig(Product product);
}
