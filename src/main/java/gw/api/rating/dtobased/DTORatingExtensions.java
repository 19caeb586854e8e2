package gw.api.rating.dtobased;

import entity.PolicyLine;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.math.BigDecimal;

/**
* These extension methods may be overriden in your Gosu enhancement file
* to change the default DTO-based rate flow implementation.
*/
public interface DTORatingExtensions extends IGosuClassObject {
  /**
   * Interfaces can't have static blocks. This field initializer runs the Gosu class path setup
   * when the interface is initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Override this method in your product-specific enhancement.
   * This method calculates a dt-product-specific modifier for a covered line and
   * its subcoverage.
   *
   * @param pl PolicyLine to rate
   * @return the modifier
   */
  public BigDecimal getProductModifierFactor(PolicyLine pl);
}
