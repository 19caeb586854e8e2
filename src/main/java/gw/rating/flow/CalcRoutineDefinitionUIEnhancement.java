/*
 * Computes the indent value for one step row of a calc routine by delegating to the step-level
 * enhancement; the routine receiver itself is not used.
 */
package gw.rating.flow;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;

import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.Map;

public class CalcRoutineDefinitionUIEnhancement {
  static private entity.CalcRoutineDefinition ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  public static String indentValue(CalcRoutineDefinition receiver, CalcStepDefinition row, String colCode, Map indentMap) {
    // A null row fails with IllegalStateException before delegation.
    if (row == null) {
      throw new IllegalStateException("row was not in rateRoutine's list of steps!");
    }
    return gw.rating.flow.CalcStepDefinitionUIEnhancement.indentValue(row, colCode, indentMap);
  }
}
