package gw.rating.rtm.matchop;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.rtm.domain.OrderedPersistenceAdapter;
import gw.rating.rtm.query.IInterpolationState;

import java.util.List;
import java.util.Map;

/**
 * Implemented by MatchOperators which take part in interpolated match operations.
 *
 * Rate cell values are gathered from the interpolation state through extractInterpolationRows;
 * the result is then produced by interpolateResult.
 */
public interface InterpolatingMatchOperator extends IGosuClassObject {
  /**
   * Interfaces cannot have a static block, so this field initializer runs
   * GosuClassPathThing.init() when the interface is initialized.
   */
  boolean begin$ = begin$();

  /**
   * Always returns true; only the init side effect matters.
   */
  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Interpolate the result from the given interpolation state for the given set of keys.
   */
  public Map<String, Object> interpolateResult(final IInterpolationState interpolationState, final List<String> keys);

  /**
   * Retrieve a set of rate cell values from the state and return the resulting state.
   */
  public IInterpolationState extractInterpolationRows(final IInterpolationState state, final List<StatelessMatchOperator> matchOps,
                                                      final int currentColInterpolationPoints, final List<OrderedPersistenceAdapter> interpolationColumns);

  /**
   * The minimum number of interpolation points needed by the algorithm.
   */
  public int getNumInterpolationPointsNeeded();
}
