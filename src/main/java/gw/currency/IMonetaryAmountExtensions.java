package gw.currency;

import gw.currency.fxrate.FXRate;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.currency.MonetaryAmount;

public interface IMonetaryAmountExtensions extends IGosuClassObject {

  /**
   * Assigning this constant runs begin$, initializing the Gosu class path along with the
   * interface.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  MonetaryAmount convertAndScale(MonetaryAmount ma, FXRate rate) ;
}
