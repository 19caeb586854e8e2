package gw.rating.rtm.domain.table;

import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.valueprovider.RateTableCellValueProvider;

import java.util.List;

public interface IRateTableCellExtensions extends IGosuClassObject {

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
   * Returns a list of values available to the given cell.
   *
   * @param type the type of the values
   * @param cell the rate table cell to look for data
   * @param valueProvider the rate cell value provider
   * @return the list of available values
   */
  List getValueRange(LazyTypeResolver type, RateTableCell cell, RateTableCellValueProvider valueProvider);
}
