/*
 * Creates IInterpolationState instances from the ordering flag, table definition, interpolating
 * match operator with its index, and input parameters, the same values IInterpolationState exposes
 * through its getters.
 */
package gw.rating.rtm.query;

import entity.RateTableDefinition;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.matchop.InterpolatingMatchOperator;

public interface IInterpolationStateFactory extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  IInterpolationState newInstance(
      boolean matchedRowsAreOrdered,
      RateTableDefinition tableDefinition,
      InterpolatingMatchOperator matchOp,
      int interpolatedMatchOpIndex,
      Comparable<Object>[] inputParams);

}
