/*
 * Comparison operand over two definition operands that tests whether a typekey is in a typelist.
 * It adds no behavior of its own and passes the operands, the validation context and the source
 * offsets to ComparisonOperand.
 */
package gw.rating.flow.domain;

import entity.CalcStepDefinitionOperand;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.validation.PCValidationContext;

/**
 * Models an inclusion (or not) of a typekey in a typelist.
 */
public class TypekeyInclusionOperand extends ComparisonOperand implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public TypekeyInclusionOperand(CalcStepDefinitionOperand definitionOperand0, CalcStepDefinitionOperand definitionOperand1, PCValidationContext context, int startOffset, int endOffset) {
    super(definitionOperand0, definitionOperand1, context, startOffset, endOffset);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
