/*
 * Checks that a string field holds a Gosu expression that compiles against a symbol set and has
 * one of a list of allowed types. verifyField reads the value, verifies it, takes its type and
 * tests it with isGoodReturnType. If the type does not match, isAcceptableEmptyExpression can
 * still pass the value, but only after setAcceptEmptyPrograms(true) has been called. A failure is
 * returned, not thrown: it carries either the compiler's message or a text listing the expected
 * types from appendValidReturnTypes.
 */
package com.elnovio.pc.domain.productmodel.verify;

import com.elnovio.pc.api.productmodel.ProductModelObjectBase;
import com.elnovio.pl.system.expression.GosuExpression;
import com.elnovio.pl.system.expression.IExecutableFragment;
import com.elnovio.pl.system.expression.InvalidExpressionException;
import com.elnovio.pl.system.expression.SymbolSet;

import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.api.util.TypeUtil;
import gw.lang.parser.exceptions.ParseResultsException;
import gw.lang.reflect.IType;

public class GosuFieldVerifier extends AbstractFieldVerifier
{

  protected SymbolSet _symbols;
  /**
   * A null entry allows an expression whose type is null.
   */
  private final IType[] _retTypes;
  /**
   * False by default, so an empty expression passes only if its type matches.
   */
  private boolean _acceptEmptyPrograms;

  GosuFieldVerifier(ProductModelField<String, ? extends ProductModelClass> propertyInfo, SymbolSet symbols,
                    IType[] retTypes)
  {
    super(propertyInfo);
    _symbols = symbols;
    _retTypes = retTypes;
  }

  public void setAcceptEmptyPrograms(boolean acceptEmptyPrograms)
  {
    _acceptEmptyPrograms = acceptEmptyPrograms;
  }

  public ProductModelVerificationException verifyField(ProductModelObjectBase beanToVerify)
  {
    ProductModelVerificationException retVal = null;
    String fieldValue = (String) getPropertyInfo().get(beanToVerify);
    GosuExpression expression = new GosuExpression(fieldValue);
    try
    {
      expression.verify(_symbols.getSymbols());
      IType expressionType = expression.getType(_symbols.getSymbols());
      // Example: with retTypes {Boolean} and an expression typed String, the first test fails. The
      // error is then built unless empty programs are accepted and the expression compiles to an
      // empty fragment.
      if (!isGoodReturnType(_retTypes, expressionType) && !isAcceptableEmptyExpression(expression, _symbols))
      {
        StringBuffer reason = new StringBuffer();
        reason.append("Incorrect return type for expression \"");
        reason.append(fieldValue);
        reason.append("\". Expected one of {");
        appendValidReturnTypes(_retTypes, reason);
        reason.append("} but got ");
        if (expressionType == null)
        {
          reason.append("null");
        }
        else
        {
          reason.append(expressionType.getRelativeName());
        }
        retVal = new ProductModelVerificationException(getPropertyInfo().getName(), fieldValue, reason.toString());
      }
    }
    catch (InvalidExpressionException iee)
    {
      // A failure in either verify or getType ends up here, and its message becomes the reason.
      retVal =
        new ProductModelVerificationException(getPropertyInfo().getName(), fieldValue, iee.getMessage());
    }
    return retVal;
  }

  /**
   * True only when empty programs are enabled and the compiled fragment is one
   * GosuExpression.isEmptyExpression recognises. A ParseResultsException counts as not empty.
   */
  private boolean isAcceptableEmptyExpression(GosuExpression expression, SymbolSet symbols)
  {
    if (_acceptEmptyPrograms)
    {
      try
      {
        IExecutableFragment res = expression.getOrCompileGetExpression(symbols.getSymbols());
        if (GosuExpression.isEmptyExpression(res))
        {
          return true;
        }
        else
        {
          return false;
        }
      }
      catch (ParseResultsException e)
      {
        return false;
      }
    }
    else
    {
      return false;
    }
  }

  /**
   * Relative names are joined with ", " and null entries are written as "null". For example, types
   * A and null give "A, null".
   */
  public static void appendValidReturnTypes(IType[] retTypes, StringBuffer sb)
  {
    for (int i = 0; i < retTypes.length; i++)
    {
      IType retType = retTypes[i];
      if (i != 0)
      {
        sb.append(", ");
      }
      if (retType == null)
      {
        sb.append("null");
      }
      else
      {
        sb.append(retType.getRelativeName());
      }
    }
  }

  /**
   * True as soon as any expected type matches; an empty array never matches.
   */
  static boolean isGoodReturnType(IType[] expectedTypes, IType actual)
  {
    for (IType expectedType : expectedTypes)
    {
      boolean match = isGoodReturnType(expectedType, actual);
      if (match)
      {
        return true;
      }
    }
    return false;
  }

  /**
   * A null expected type matches only a null actual type. A null actual type never matches a
   * non-null expected type. Otherwise nominal or structural assignability decides.
   */
  static boolean isGoodReturnType(IType expected, IType actual)
  {
    if (expected == null)
    {
      return actual == null;
    }
    return (actual != null && TypeUtil.isNominallyOrStructurallyAssignable(expected, actual));
  }
}
