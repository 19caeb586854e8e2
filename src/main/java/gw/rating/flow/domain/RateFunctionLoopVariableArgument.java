/*
 * Argument that refers to a loop variable. The constructor builds a LoopVariableOperand from the
 * definition's variable name, field name and in-scope value type, and generate delegates to that
 * operand's variable reference.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class RateFunctionLoopVariableArgument extends RateFunctionArgument implements IGosuClassObject {
    final LoopVariableOperand _loopvar;

    static {
        GosuClassPathThing.init();
    }

    public RateFunctionLoopVariableArgument(CalcStepDefinitionArgument argDefinition) {
        super(argDefinition);
        // The operand is created even from a null definition, in which case all three of its parts
        // are null.
        _loopvar = new LoopVariableOperand(
                argDefinition == null ? null : argDefinition.getVariableName(),
                argDefinition == null ? null : argDefinition.getVariableFieldName(),
                argDefinition == null ? null : argDefinition.getInScopeValueType());
    }

    public LoopVariableOperand getLoopVariableArgument() {
        return _loopvar;
    }

    @Override
    public String generate() {
        return this._loopvar == null ? null : this._loopvar.getVariableReference();
    }

    @Override
    public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
    }
}
