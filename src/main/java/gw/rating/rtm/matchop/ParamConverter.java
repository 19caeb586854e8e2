/*
 * Normalizes values given to a rate table match operator so they match the data type of the column
 * they are compared against. makeConverter reads the operator's column type and returns one
 * converter. The decimal and integer converters read their per-parameter scales and rounding modes
 * from the operator once, at construction, and convertParam then looks them up by the parameter
 * index it is given. The boolean, date, decimal and integer converters return null, rather than
 * throwing, for most values that do not fit the column type.
 */
package gw.rating.rtm.matchop;

import entity.RateTableColumn;
import entity.RateTableDefinition;
import entity.RateTableMatchOp;

import gw.api.financials.IMoney;
import gw.config.CommonServices;
import gw.entity.TypeKey;
import gw.internal.gosu.ir.transform.expression.IntervalExpressionTransformer;
import gw.internal.gosu.ir.transform.expression.TypeAsTransformer;
import gw.internal.gosu.ir.transform.statement.SwitchStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.parser.coercers.RuntimeCoercer;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import typekey.RateTableDataType;

public abstract class ParamConverter
      implements ParamConversion, IGosuClassObject
{
  static {
    GosuClassPathThing.init();
  }

  /**
   * Boolean and date columns only get a type check. Decimal and integer converters are built from
   * the operator because they need its scales and rounding modes per parameter.
   */
  public static ParamConverter makeConverter(StatelessMatchOperator aRtmo) {
    RateTableDataType value = aRtmo == null ? (RateTableDataType)null : aRtmo.getColumnType();
    if (SwitchStatementTransformer.areEqual(value, RateTableDataType.TC_BOOLEAN)) {
      return new TypedConverter<Boolean>(ClassLazyTypeResolver.Boolean);
    } else {
      if (SwitchStatementTransformer.areEqual(value, RateTableDataType.TC_DATE)) {
        return new TypedConverter<Date>(ClassLazyTypeResolver.Date);
      } else {
        if (SwitchStatementTransformer.areEqual(value, RateTableDataType.TC_DECIMAL)) {
          return new DecimalConverter(aRtmo);
        } else {
          if (SwitchStatementTransformer.areEqual(value, RateTableDataType.TC_INTEGER)) {
            return new IntegerConverter(aRtmo);
          } else {
            if (SwitchStatementTransformer.areEqual(value, RateTableDataType.TC_STRING)) {
              return new StringConverter();
            } else {
              // any other column type: pass the value through unchanged
              return new ParamConverter() {
                @Override
                public final Comparable<Object> convertParam(Comparable<Object> aValue, int index1) {
                  return aValue;
                }
                
                @Override
                public IType getIntrinsicType() {
                  return GosuRuntimeMethods.getType(this);
                }
              };
            }
          }
        }
      }
    }
  }
  
  /**
   * Maps each sorted parameter column to the scale the table definition records for its physical
   * column name. This gives one Integer per parameter, in the order that convertParam's index
   * uses, and every entry is null when there is no definition.
   */
  public static Integer[] getParamScales(final StatelessMatchOperator aRtmo) {
    // single-element holder read by the block
    RateTableDefinition[] tableDef = new RateTableDefinition[1];
    RateTableMatchOp matchOp = aRtmo == null ? (RateTableMatchOp)null : aRtmo.getRateTableMatchOp();
    tableDef[0] = matchOp == null ? (RateTableDefinition)null : matchOp.getDefinition();
    List<RateTableColumn> sortedParams = aRtmo == null ? (List<RateTableColumn>)null : aRtmo.getSortedParams();
    return (Integer[])CoreIterableEnhancement.toTypedArray(CoreIterableEnhancement.map(sortedParams, new ColumnScaleFunction(tableDef)), ClassLazyTypeResolver.Integer);
  }
  
  /**
   * Builds one rounding mode per sorted parameter by passing each index of the half-open interval
   * from 0 to the parameter count to the operator's getRounding; three parameters give indices 0,
   * 1 and 2. The operator and its sorted list are used directly here, so callers must pass a
   * non-null operator.
   */
  public static RoundingMode[] getParamModes(final StatelessMatchOperator aRtmo) {
    return (RoundingMode[])CoreIterableEnhancement.toTypedArray(CoreIterableEnhancement.map(IntervalExpressionTransformer._makeIntegerInterval(0, (aRtmo == null ? (List<RateTableColumn>)null : aRtmo.getSortedParams()).size(), 1, true, false), new RoundingModeFunction(new StatelessMatchOperator[]{aRtmo})), new ClassLazyTypeResolver(RoundingMode.class));
  }
  
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
  /**
   * Mapping block for getParamScales: reads the definition through the shared one-element array
   * and asks it for the scale of the column's physical name, passing a null name for a null
   * column.
   */
  public static class ColumnScaleFunction extends Function1
  {
    static {
      GosuClassPathThing.init();
    }
  
    private final RateTableDefinition[] tableDef;
    
    public ColumnScaleFunction(RateTableDefinition[] tableDef) {
      this.tableDef = tableDef;
    }
    
    @Override
    public final Object invoke(Object p0) {
      return tableDef[0] == null ? (Integer)null : tableDef[0].getColumnScale(
        (RateTableColumn)p0 == null ? (String)null : ((RateTableColumn)p0).getPhysicalColumnName());
    }
  }
  
  /**
   * Mapping block for getParamModes: turns an index from the interval into that parameter's
   * rounding mode, using the operator held in the one-element array; a null index is read as 0.
   */
  public static class RoundingModeFunction extends Function1
  {
    static {
      GosuClassPathThing.init();
    }
    
    private final StatelessMatchOperator[] operators;
    
    public RoundingModeFunction(StatelessMatchOperator[] operators) {
      this.operators = operators;
    }
    
    @Override
    public final Object invoke(Object p0) {
      return operators[0].getRounding(p0 == null ? 0 : ((Integer)p0).intValue());
    }
  }
  
  public static class DecimalConverter extends ParamConverter implements IGosuClassObject
  {
    static {
      GosuClassPathThing.init();
    }
    
    /**
     * Parallel arrays indexed by convertParam's index argument; both are filled once in the
     * constructor and never change afterwards.
     */
    Integer[] paramScales;
    RoundingMode[] paramModes;
    
    public DecimalConverter(StatelessMatchOperator aRtmo) {
      super();
      paramScales = getParamScales(aRtmo);
      paramModes = getParamModes(aRtmo);
    }
    
    @Override
    public final Comparable<Object> convertParam(Comparable<Object> aValue, int index1) {
      boolean isNumeric;
      isNumeric = aValue instanceof Number;
      isNumeric = isNumeric || aValue instanceof IMoney;
      if (!isNumeric) {
        return null;
      } else {
        // Money amounts and numbers that are not already BigDecimal go through the runtime coercer
        // to BigDecimal.
        BigDecimal value = (Object)aValue instanceof BigDecimal ? (BigDecimal)(Object)aValue : (BigDecimal)TypeAsTransformer.coerceValue(aValue, TypeSystem.get(BigDecimal.class), RuntimeCoercer.instance());
        Integer columnScale = paramScales == null ? (Integer)null : paramScales[index1];
        // Only values with more fractional digits than the column allows are rescaled. For
        // example, with column scale 2, 1.2345 becomes 1.23 under HALF_UP, while 1.2 keeps scale 1
        // and is not padded.
        if (columnScale != null && value.scale() > columnScale) {
          try {
            value = value.setScale(columnScale == null ? 0 : columnScale, paramModes == null ? (RoundingMode)null : paramModes[index1]);
          } catch (ArithmeticException ore) {
            StringBuilder builder = new StringBuilder();
            builder.append("Scale of value ");
            builder.append(CommonServices.getCoercionManager().makeStringFrom(value));
            builder.append(" is too large and could not be adjusted");
            throw new IllegalArgumentException(builder.toString(), ore);
          }
        }
        
        return (Comparable<Object>)(Comparable)value;
      }
    }
    
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
  
  public static class IntegerConverter extends ParamConverter implements IGosuClassObject
  {
    static {
      GosuClassPathThing.init();
    }
    
    RoundingMode[] paramModes;
    
    public IntegerConverter(StatelessMatchOperator rtmo) {
      super();
      paramModes = getParamModes(rtmo);
    }
    
    @Override
    public final Comparable<Object> convertParam(Comparable<Object> aValue, int index1) {
      // Integers pass through and Short or Byte values are widened by coercion. Other numbers and
      // money are rounded to scale 0 with the parameter's mode and then narrowed exactly; anything
      // else yields null.
      Integer result;
      if ((Object)aValue instanceof Integer) {
        result = (Integer)(Object)aValue;
      } else {
        if (Short.class.isInstance(aValue) || Byte.class.isInstance(aValue)) {
          result = (Integer)TypeAsTransformer.coerceValue(aValue, TypeSystem.get(Integer.class), RuntimeCoercer.instance());
        } else {
          if (aValue instanceof Number || aValue instanceof IMoney) {
            BigDecimal castPoint = (Object)aValue instanceof BigDecimal ? (BigDecimal)(Object)aValue : (BigDecimal)TypeAsTransformer.coerceValue(aValue, TypeSystem.get(BigDecimal.class), RuntimeCoercer.instance());
            try {
              RoundingMode value = paramModes == null ? (RoundingMode)null : paramModes[index1];
              // For example, 7.5 under HALF_UP becomes 8. 3000000000 rounds without error, but
              // intValueExact throws because the value is outside int range.
              BigDecimal bigDecimal = castPoint.setScale(0, value);
              result = bigDecimal.intValueExact();
            } catch (ArithmeticException ae3) {
              RoundingMode mode = paramModes == null ? (RoundingMode)null : paramModes[index1];
              // UNNECESSARY makes both a fractional value and an out-of-range value throw. Either
              // way no exact integer exists, so null is returned instead of a clamped bound.
              if (mode == RoundingMode.UNNECESSARY) {
                return null;
              }
              
              // out of int range: clamp to the nearest bound
              result = castPoint.signum() < 0 ? Integer.MIN_VALUE : Integer.MAX_VALUE;
            }
          } else {
            return null;
          }
        }
      }
      
      return (Comparable<Object>)(Comparable)result;
    }
    
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
  
  public static class StringConverter extends ParamConverter implements IGosuClassObject
  {
    static {
      GosuClassPathThing.init();
    }
    
    @Override
    public final Comparable<Object> convertParam(Comparable<Object> aValue, int index1) {
      return (Object) aValue instanceof TypeKey ? (Comparable<Object>)(Comparable)((TypeKey)(Object)aValue).getCode() : (Comparable<Object>)(Comparable)aValue.toString();
    }
    
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this);
    }
  }
  
  public static class TypedConverter<T> extends ParamConverter implements IGosuClassObject
  {
    static {
      GosuClassPathThing.init();
    }
    
    /**
     * Expected type for accepted values, resolved only when first used; the no-argument
     * constructor expects Object.
     */
    final LazyTypeResolver typeResolver;
    
    public TypedConverter(LazyTypeResolver lazyTypeResolver) {
      super();
      this.typeResolver = lazyTypeResolver;
    }
    
    public TypedConverter() {
      this(ClassLazyTypeResolver.Object);
    }
    
    @Override
    public final Comparable<Object> convertParam(Comparable<Object> aValue, int index1) {
      return GosuRuntimeMethods.isStructurallyAssignable((IType)typeResolver.get(), TypeSystem.getFromObject(aValue)) ? aValue : null;
    }
    
    @Override
    public IType getIntrinsicType() {
      return GosuRuntimeMethods.getType(this).getParameterizedType(new IType[]{(IType)typeResolver.get()});
    }
  }
}
