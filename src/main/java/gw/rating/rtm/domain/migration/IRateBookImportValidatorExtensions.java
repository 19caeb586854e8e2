package gw.rating.rtm.domain.migration;

import entity.RateBook;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public interface IRateBookImportValidatorExtensions extends IGosuClassObject {
  /**
   * Interfaces cannot have static blocks, so this constant's initializer runs
   * GosuClassPathThing.init() when the interface is initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Checks if the current user has permission to import the specified rate book
   *
   * @param aRateBook the rate book to import
   */
  boolean currentUserCanImportActiveRateBook(RateBook aRateBook);
}
