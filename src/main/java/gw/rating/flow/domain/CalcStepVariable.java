package gw.rating.flow.domain;

import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * A variable of a rate routine: a local variable (optionally one field of a multi-factor value)
 * or a loop variable. Its key names it in the generation context's variable map, its reference is
 * the code that reads it.
 */
public interface CalcStepVariable extends IGosuClassObject {
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  String getVariableName();

  String getVariableFieldName();

  String getVariableKey();

  String getVariableReference();

  String getDisplayName();

  String getReferenceTypeName();

  IType getReferenceType();

  String getVariableTypeName(GenerationContext context);

  IType getVariableType(GenerationContext context);

  CalcStepVariable.Type getTypeOfVariable();

  enum Type {
    Local,
    Loop;

    public String getName() {
      return name();
    }
  }
}
