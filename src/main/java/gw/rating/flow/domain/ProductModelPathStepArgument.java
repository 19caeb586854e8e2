/*
 * Rate table override argument that also records whether its in-scope value is a modifier. It
 * renders itself as a withParam call that a rate query can chain.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionArgument;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

public class ProductModelPathStepArgument extends RateTableOverrideArgument implements IGosuClassObject {
    Boolean _isModifier;

    static {
        GosuClassPathThing.init();
    }

    public ProductModelPathStepArgument(CalcStepDefinitionArgument argDefinition) {
        super(argDefinition);
        // A null definition leaves the flag null rather than false.
        _isModifier = argDefinition == null ? null : argDefinition.isInScopeValueIsModifier();
    }

    public java.lang.Boolean isIsModifier() {
        return _isModifier;
    }

    @Override
    public String genRateQueryParam(int pos) {
        // Boolean.TRUE.equals treats a null flag as false. For position 2 the result is
        // ".withParam(2, " followed by the generated in-scope code and ")".
        var code = generateCodeForInScope(Boolean.TRUE.equals(isIsModifier()), getInScopeParam(), getInScopeValue(), getCovTermCode(), getInScopeValueType());
        return ".withParam(" + pos +", " + code + ")";
    }

    @Override
    public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
    }
}
