// Stand-in for the host platform's CalcStepVariable: only the members this code base calls.
package gw.rating.flow.domain;

import gw.lang.reflect.IType;

public interface CalcStepVariable {
  default String getDisplayName() {
    return null;
  }

  default IType getReferenceType() {
    return null;
  }

  default String getReferenceTypeName() {
    return null;
  }

  default CalcStepVariable.Type getTypeOfVariable() {
    return null;
  }

  default String getVariableFieldName() {
    return null;
  }

  default String getVariableKey() {
    return null;
  }

  default String getVariableName() {
    return null;
  }

  default String getVariableReference() {
    return null;
  }

  default IType getVariableType(GenerationContext context) {
    return null;
  }

  default String getVariableTypeName(GenerationContext context) {
    return null;
  }

  public static class Type {
    public static CalcStepVariable.Type Local;
    public static CalcStepVariable.Type Loop;

    public String getName() {
      return null;
    }
  }
}
