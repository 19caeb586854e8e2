/*
 * Builds the argument objects for a rate-table calculation step. The static factory create reads
 * three things: the definition argument's override flag, its operand type, and the value provider
 * for its first matching rate table column. From these it returns one of several concrete
 * subclasses. Each instance keeps the column data type and the parameter code taken from the
 * definition when it is built, and subclasses supply genRateQueryParam. The two nested function
 * classes are predicates for the array helpers. They are used only in the in-scope coverage case,
 * to decide whether any routine parameter that matches the argument's in-scope param uses a
 * wrapper.
 */
package gw.rating.flow.domain;

import entity.CalcRoutineDefinition;
import entity.CalcRoutineParameter;
import entity.CalcRoutineParameterSet;
import entity.CalcStepDefinitionArgument;
import entity.RateTableColumn;

import gw.config.CommonServices;
import gw.internal.gosu.ir.transform.statement.SwitchStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.CalcStepDefinitionArgumentEnhancement;
import gw.rating.rtm.valueprovider.CovTermValueProvider;
import gw.rating.rtm.valueprovider.CoverageValueProvider;
import gw.rating.rtm.valueprovider.RateTableCellValueProvider;
import gw.rating.rtm.valueprovider.RateTableCellValueProviderFactory;

import typekey.CalcRoutineParamName;
import typekey.CalcStepOperandType;
import typekey.RateTableDataType;

/**
 * Models the arguments to a calculation step that operates on a rate table
 */
public abstract class RateTableStepArgument extends Argument implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * Predicate over routine parameters. It returns true when a parameter's code equals the in-scope
   * param of the argument held in the one-element array.
   */
  public static class InScopeParamMatcher extends Function1 {
    /**
     * Holds the same single-element array that create builds, so it reads the definition argument
     * being converted.
     */
    private final CalcStepDefinitionArgument[] argDef;

    public InScopeParamMatcher(final CalcStepDefinitionArgument[] argDef) {
      this.argDef = argDef;
    }

    @Override
    public final Object invoke( final Object arg1 ) {
      final CalcRoutineParameter parameter = (CalcRoutineParameter) arg1;
      final CalcRoutineParamName code = parameter == null ? null : parameter.getCode();
      final CalcRoutineParamName inScopeParam = argDef[0] == null ? null : argDef[0].getInScopeParam();
      // The identity test comes first, so a null code and a null in-scope param count as a match.
      // The equals test covers distinct but equal typekeys.
      return code == inScopeParam || ( code != null && inScopeParam != null && code.equals( inScopeParam ) );
    }
  }

  /**
   * Maps a parameter to its use-wrapper flag, or to null for a null parameter. It is passed to
   * hasMatch to ask whether any filtered parameter uses a wrapper.
   */
  public static class UseWrapperFunction extends Function1 {
    @Override
    public final Object invoke( final Object arg1 ) {
      final CalcRoutineParameter parameter = (CalcRoutineParameter) arg1;
      return parameter == null ? null : parameter.isUseWrapper();
    }
  }

  /**
   * Column data type of the definition argument. It is null when the argument is built from a null
   * definition.
   */
  RateTableDataType _dataType;

  // The RTM Parameter code that this argument supplies
  String _parameter;

  public RateTableStepArgument( final CalcStepDefinitionArgument argDefinition ) {
    super( argDefinition );
    // Both fields stay null for a null definition rather than throwing here.
    _dataType = argDefinition == null ? null : CalcStepDefinitionArgumentEnhancement.getColumnDataType( argDefinition );
    _parameter = argDefinition == null ? null : argDefinition.getParameter();
  }

  // Runtime type used to resolve the element type of the routine parameter array
  private static IType calcRoutineParameterType() {
    return TypeSystem.getByFullName( "entity.CalcRoutineParameter", "_default_" );
  }

  /**
   * Each concrete argument returned by create supplies its own query parameter text for the given
   * cell dimension.
   */
  public abstract String genRateQueryParam( final int cellDimension );

  public RateTableDataType getDataType() {
    return _dataType;
  }

  /**
   * Construct the appropriate type of RateTableStepArgument based on the type of argument and the setup of the table
   */
  public static RateTableStepArgument create( final CalcStepDefinitionArgument argument ) {

    // Wraps the argument in a one-element array so that InScopeParamMatcher can read it.
    final CalcStepDefinitionArgument[] argDef = new CalcStepDefinitionArgument[]{ argument };

    // The first matching column decides the value provider. A null argument gives a null column,
    // which is still passed to the factory.
    final RateTableColumn column = argDef[0] == null ? null : CalcStepDefinitionArgumentEnhancement.getFirstMatchingRateTableColumn( argDef[0] );

    final RateTableCellValueProvider valueProvider = RateTableCellValueProviderFactory.getValueProvider( column );
    final Boolean overrideSource = argDef[0] == null ? null : argDef[0].isOverrideSource();
    // A null override flag counts as false, which sends control to the default-source branches at
    // the end.
    if( overrideSource == null ? false : overrideSource ) {
      final CalcStepOperandType operandType = argDef[0] == null ? null : argDef[0].getOperandType();
      // Constant operand: a coverage or cov-term provider gets the coverage-aware constant
      // argument, and any other provider gets the plain constant.
      if( SwitchStatementTransformer.areEqual( operandType, CalcStepOperandType.TC_CONSTANT ) ) {
        if( valueProvider instanceof CoverageValueProvider || valueProvider instanceof CovTermValueProvider ) {
          return new ConstantCoverageStepArgument( argDef[0] );
        }
        return new ConstantStepArgument( argDef[0] );
      }

      if( SwitchStatementTransformer.areEqual( operandType, CalcStepOperandType.TC_INSCOPE ) ) {
        // In-scope operand backed by a coverage query source. A non-null cov term code selects the
        // plain coverage argument; otherwise the routine's parameters decide the wrapper flag.
        if( valueProvider instanceof CoverageQueryParameterSource ) {
          if( (argDef[0] == null ? null : argDef[0].getCovTermCode()) != null ) {
            return new CoverageStepArgument( argDef[0] );
          }

          final CalcRoutineDefinition routineDefinition = argDef[0] == null ? null : CalcStepDefinitionArgumentEnhancement.getCalcRoutineDefinition( argDef[0] );
          final CalcRoutineParameterSet parameterSet = routineDefinition == null ? null : routineDefinition.getParameterSet();
          final CalcRoutineParameter[] routineParameters = parameterSet == null ? null : parameterSet.getParameters();
          // Keeps only the parameters whose code equals the argument's in-scope param. A null
          // anywhere in the routine, parameter set, parameters chain passes null into the filter.
          final CalcRoutineParameter[] routineParameterArray = (CalcRoutineParameter[]) CoreArrayEnhancement.where( routineParameters,
            new LazyTypeResolver( RateTableStepArgument::calcRoutineParameterType ),
            new InScopeParamMatcher( argDef ) );

          final Boolean anyUseWrapper = CoreArrayEnhancement.hasMatch( routineParameterArray,
            new LazyTypeResolver( RateTableStepArgument::calcRoutineParameterType ), new UseWrapperFunction() );

          // If two parameters match and one has useWrapper true, hasMatch gives true. A null
          // result is treated as false.
          return new CoverageStepInScopeArgument( argDef[0], anyUseWrapper == null ? false : anyUseWrapper );
        }
        // In-scope operands with any other provider resolve through a product model path.
        return new ProductModelPathStepArgument( argDef[0] );
      }

      if( SwitchStatementTransformer.areEqual( operandType, CalcStepOperandType.TC_LOOPVAR ) ) {
        return new RateTableLoopVariableArgument( argDef[0] );
      }

      if( SwitchStatementTransformer.areEqual( operandType, CalcStepOperandType.TC_LOCALVAR ) ) {
        // A local variable with a non-empty field name becomes the multi-factor field argument. A
        // null or empty name falls through to the direct argument.
        if( (argDef[0] == null ? null : argDef[0].getVariableFieldName()) == null ? false : CoreStringEnhancement.isHasContent( argDef[0].getVariableFieldName() ) ) {
          return new DirectStepMultiFactorFieldArgument( argDef[0] );
        }
        return new DirectStepArgument( argDef[0] );
      }
      // Any other operand type under override, including null, is rejected, and the operand type
      // is converted to text for the message.
      throw new IllegalArgumentException( "Creating RateTableStepArgument with operand type " + (argDef[0] == null || argDef[0].getOperandType() == null ? null : CommonServices.getCoercionManager().makeStringFrom( argDef[0].getOperandType() )) );
    }
    else if( valueProvider instanceof CoverageQueryParameterSource ) {
      return new CoverageStepDefaultArgument( argDef[0] );
    }
    return new DefaultSourceArgument( argDef[0] );
  }

  public String getParameter() {
    return _parameter;
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType( this );
  }
}
