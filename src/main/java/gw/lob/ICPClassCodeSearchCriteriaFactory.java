package gw.lob;

import entity.CPClassCode;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * Factory for {@link AbstractClassCodeSearchCriteria} instances over {@link CPClassCode}.
 */
public interface ICPClassCodeSearchCriteriaFactory extends IGosuClassObject {

  /**
   * Interfaces cannot have static blocks. This field's initializer runs init when the interface is
   * initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /** Creates new search criteria. */
  AbstractClassCodeSearchCriteria<CPClassCode> newInstance();
}
