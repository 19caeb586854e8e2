/*
 * Builds display text for calc routine rows. It gives a step's type label, with the store location
 * added for loop steps, and wraps a cell value in a localized indentation key chosen from a map of
 * steps to nesting levels.
 */
package gw.rating.flow;

import entity.CalcStepDefinition;

import gw.api.locale.DisplayKey;
import gw.lang.reflect.gs.GosuClassPathThing;

import java.util.Map;

import typekey.CalcStepType;

public class CalcStepDefinitionUIEnhancement {
  private static CalcStepDefinition ENHANCED$TYPE;

  static {
    GosuClassPathThing.init();
  }

  public static String getStepTypeForDisplay(CalcStepDefinition thiz) {
    CalcStepType stepType = thiz == null ? null : thiz.getStepType();
    if (CalcStepType.TC_LOOP.equals(stepType)) {
      // A loop step shows its type display name followed by its store location in parentheses.
      return stepType.getDisplayName() + " (" + thiz.getStoreLocation() + ")";
    } else {
      // A null step or a null step type gives null.
      return stepType == null ? null : stepType.getDisplayName();
    }
  }
  
  public static String indentValue(CalcStepDefinition thiz,
      String value, Map indentLevelMap) {
    if (value != null) {
      // The map must hold every step that has a non-null value. A step missing from it throws
      // instead of being shown unindented.
      Integer indentLevel = (Integer) indentLevelMap.get(thiz);
      if (indentLevel == null) {
        throw new IllegalStateException("row was not in rateRoutine's list of steps!");
      }
      // Levels above 4 all use the level-five key, so levels 7 and 5 both get five. Level 3 gets
      // the level-three key, and 0 or a negative level returns the value unchanged.
      return indentLevel > 4 ? 
          DisplayKey.get("Web.Rating.Flow.CalcRoutine.IndentationLevelFive", value) : 
        indentLevel > 3 ? 
          DisplayKey.get("Web.Rating.Flow.CalcRoutine.IndentationLevelFour", value): 
         indentLevel > 2 ?
           DisplayKey.get("Web.Rating.Flow.CalcRoutine.IndentationLevelThree", value) : 
          indentLevel > 1 ? 
            DisplayKey.get("Web.Rating.Flow.CalcRoutine.IndentationLevelTwo", value) : 
          indentLevel > 0 ?
            DisplayKey.get("Web.Rating.Flow.CalcRoutine.IndentationLevelOne", value) : 
        value;
    }
    // A null value gives an empty string without looking at the map.
    return "";
  }
}
