/*
 * Holds a numeric constant as source text and emits it into generated Gosu code. Its data type
 * comes from parsing that text as a Gosu expression against one symbol table that the class
 * creates at load time and every instance shares. setValue replaces the text, and later type
 * checks and generation use the new text.
 */
package gw.rating.flow.domain;

import com.elnovio.pl.system.expression.GosuExpression;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.GosuShop;
import gw.lang.parser.ISymbolTable;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Objects;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

public class NumericConstantOperand extends CalcStepValueOperand implements IGosuClassObject {
  String _constantValue;
  /**
   * Created once in the static initializer and shared by every instance for type resolution.
   */
  static ISymbolTable iSymbolTable;

  static {
    GosuClassPathThing.init();
    iSymbolTable = GosuShop.createSymbolTable();
  }

  public NumericConstantOperand(String constValue, CalcStepOperatorType opType, int numLeft, int numRight, RateRoutineHighlightElement aHighlightElement) {
    super(opType, numLeft, numRight);
    _constantValue = constValue;
    super._highlightElement=aHighlightElement;
  }

  public String getValue() {
    return _constantValue;
  }

  public void setValue(String s) {
    _constantValue = s;
  }

  @Override
  protected void generateValue(GenerationContext context) {
    IType dataType = getDataType(context);
    // A constant whose type is neither Integer nor int and that lacks the suffix gets "bd"
    // appended, so "1.5" becomes "1.5bd". "3", typed as Integer, and "2bd", already suffixed, are
    // emitted unchanged. Only the suffix branch trims whitespace.
    if (!Objects.equals(dataType, TypeSystem.get(Integer.class)) && !Objects.equals(dataType, TypeSystem.get(int.class)) && !getValue().endsWith("bd")) {
      context.append(getValue().trim() + "bd");
    } else {
      context.append(getValue());
    }
  }

  @Override
  public IType getDataType(GenerationContext context) {
    // Parses the text again on every call, so the type always matches the current value.
    return new GosuExpression(getValue()).getType(iSymbolTable);
  }

  @Override
  public CalcStepOperandType getOperandType() {
    return CalcStepOperandType.TC_CONSTANT;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
