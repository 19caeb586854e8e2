/*
 * Argument that refers to a local variable by name. generate emits the name read from the
 * definition, which is null when the argument was built from a null definition.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class RateFunctionLocalVariableArgument extends RateFunctionArgument implements IGosuClassObject {
    String _localVarName;

    static {
        GosuClassPathThing.init();
    }

    public RateFunctionLocalVariableArgument(CalcStepDefinitionArgument argDefinition) {
        super(argDefinition);
        _localVarName = argDefinition == null ? null : argDefinition.getVariableName();
    }

    public String getLocalVarName() {
        return _localVarName;
    }

    @Override
    public String generate() {
        // The name is emitted bare, without quotes or any other decoration.
        return this.getLocalVarName();
    }

    @Override
    public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
    }
}
