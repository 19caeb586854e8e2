/*
 * Holds a single typekey as a constant step operand. It generates the full constant reference,
 * which is the typelist name plus .TC_ plus the upper-cased code, and it reports the key's
 * typelist as its data type.
 */
package gw.rating.flow.domain;

import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

public class TypelistConstantOperand extends CalcStepValueOperand implements IGosuClassObject {
  TypeKey _constantValue;

  static {
    GosuClassPathThing.init();
  }

  public TypelistConstantOperand(TypeKey constValue, CalcStepOperatorType opType) {
    // The shorter constructors chain down with zero offsets and no highlight element.
    this(constValue, opType, 0, 0);
  }

  public TypelistConstantOperand(TypeKey constValue, CalcStepOperatorType opType, int startOffset, int endOffset) {
    this(constValue, opType, startOffset, endOffset, null);
  }

  public TypelistConstantOperand(TypeKey constValue, CalcStepOperatorType opType, int startOffset, int endOffset,
                                 RateRoutineHighlightElement aHighlightElement) {
    super(opType, startOffset, endOffset);
    _constantValue = constValue;
    _highlightElement = aHighlightElement;
  }

  @Override
  public CalcStepOperandType getOperandType() {
    return CalcStepOperandType.TC_CONSTANT;
  }

  @Override
  protected void generateValue(GenerationContext context) {
    ITypeList typeList = _constantValue == null ? null : _constantValue.getIntrinsicType();
    // A key with code abc in typelist T generates T.TC_ABC.
    context.append((typeList == null ? null : typeList.getName()) + ".TC_" + (_constantValue == null ? null : _constantValue.getCode()).toUpperCase());
  }

  @Override
  public IType getDataType(GenerationContext context) {
    // Returns the same typelist that names the constant, so the reported type matches the
    // generated reference.
    return (_constantValue == null ? null : _constantValue.getIntrinsicType());
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
