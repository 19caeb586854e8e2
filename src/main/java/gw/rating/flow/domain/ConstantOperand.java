/*
 * Holds constant expression text as a value operand. generateValue copies the text as-is into the
 * generated code. getDataType works out the constant's type by parsing that text as a Gosu
 * expression against a symbol table that all instances share.
 */
package gw.rating.flow.domain;

import gw.lang.GosuShop;
import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

@SuppressWarnings("all")
public class ConstantOperand extends CalcStepValueOperand implements IGosuClassObject {
  String _constantValue;
  /**
   * Created once when the class loads and used by every instance when typing a constant.
   */
  static ISymbolTable iSymbolTable;

  static {
    GosuClassPathThing.init();
    iSymbolTable = GosuShop.createSymbolTable();
  }
  
  public ConstantOperand(String constValue, CalcStepOperatorType opType) {
    // Uses zero for both numLeft and numRight and no highlight element.
    this(constValue, opType, 0, 0);
  }
  
  public ConstantOperand(String constValue, CalcStepOperatorType opType, int numLeft, int numRight) {
    this(constValue, opType, numLeft, numRight, null);
  }
  
  public ConstantOperand(String constValue, CalcStepOperatorType opType, int numLeft, int numRight, RateRoutineHighlightElement aHighlightElement) {
    super(opType, numLeft, numRight);
    _constantValue = constValue;
    _highlightElement = aHighlightElement;
  }
  
  public String getValue() {
    return _constantValue;
  }
  
  public void setValue(String value) {
    // The stored text is used as-is by both generateValue and getDataType, so a change here
    // changes the generated code and the reported type.
    _constantValue = value;
  }
  
  @Override
  public CalcStepOperandType getOperandType() {
    return CalcStepOperandType.TC_CONSTANT;
  }
  
  @Override
  protected void generateValue(GenerationContext context) {
    context.append(_constantValue);
  }
  
  @Override
  public gw.lang.reflect.IType getDataType(GenerationContext context) {
    // The type is worked out from the current text on each call, not cached.
    return new com.elnovio.pl.system.expression.GosuExpression(_constantValue).getType(iSymbolTable);
  }
  
  @Override
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }
}
