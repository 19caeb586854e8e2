/*
 * Argument that reads one field of a local multi-factor variable. The variable name, field name
 * and target type come from the definition. generate emits a get call on the variable with the
 * field name in quotes, then casts the result with "as" to the target type.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class RateFunctionLocalMultiFactorFieldVariableArgument extends RateFunctionArgument implements IGosuClassObject {
    String _localVarName;
    String _localFieldName;
    String _targetFieldType;

    static {
        GosuClassPathThing.init();
    }

    public RateFunctionLocalMultiFactorFieldVariableArgument(CalcStepDefinitionArgument argDefinition) {
        super(argDefinition);
        _localVarName = argDefinition == null ? null : argDefinition.getVariableName();
        _localFieldName = argDefinition == null ? null : argDefinition.getVariableFieldName();
        _targetFieldType = argDefinition == null ? null : argDefinition.getParameterType();
    }

    public String getLocalVarName() {
        return _localVarName;
    }

    public String getLocalFieldName() {
        return _localFieldName;
    }

    /**
     * Returns the definition's parameter type, the same value generate uses for the cast.
     */
    public String getLocalFieldType() {
        return _targetFieldType;
    }

    @Override
    public String generate() {
        // Variable "vars", field "rate" and type "BigDecimal" give vars.get("rate") as BigDecimal.
        // A null part is concatenated as the text "null".
        return this.getLocalVarName() + ".get(\"" + this.getLocalFieldName() + "\") as " + _targetFieldType;
    }

    @Override
    public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
    }
}
