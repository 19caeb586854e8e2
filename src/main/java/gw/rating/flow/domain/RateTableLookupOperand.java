/*
 * Holds the shared state of an operand that looks up a rate table: the table code, the names of
 * the target factors and the step arguments for the lookup. It reports its operand type as a rate
 * table lookup and prints as the table code followed by its argument list.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

public abstract class RateTableLookupOperand extends CalcStepValueOperand implements IGosuClassObject {  
  
  protected String _tableCode;
  protected Set<String> _targetFactors;
  protected List<RateTableStepArgument> _args;

  static {
    GosuClassPathThing.init();
  }
  
  public RateTableLookupOperand(String code, CalcStepOperatorType operator, List<String> factorNames, List<RateTableStepArgument> args, int numLeftParen, int numRightParen) {
    super(operator, numLeftParen, numRightParen);
    
    // Copying into a HashSet drops duplicate factor names and keeps no order.
    _targetFactors = new HashSet<>(factorNames);
    _tableCode = code;
    // The argument list is kept by reference, so later changes made by the caller show through.
    _args = args;
    
  }
  
  // The code identifying the rate table this operand looks up.
  public String getTableCode() {
    return _tableCode;
  }
  
  // The names of the target factors of the rate table lookup represented by this operand.
  public Set<String> getFactors() {
    return _targetFactors;
  }
  
  @Override
  public CalcStepOperandType getOperandType() {
    return CalcStepOperandType.TC_RATETABLE;
  }
  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // For code T1 this gives T1, a space, then the list's own text. A null list prints as null.
    sb.append(_tableCode).append(" ").append(_args != null ? _args.toString() : null);
    return sb.toString();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
