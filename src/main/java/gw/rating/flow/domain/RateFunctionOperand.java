/*
 * Turns a calc step operand that names a rating function into a call expression in generated code.
 * The constructor finds the function's method info and source object from the routine's policy
 * line pattern code and the function name. When the method is found, it orders the stored
 * arguments by the method's parameter names and wraps each one in a RateFunctionArgument subclass
 * chosen by operand type. During generation, generateValue writes the source symbol, the bare
 * function name and the wrapped arguments, comma-separated, with each argument passed through the
 * worksheet helper. The nested function objects share state through one-element arrays that hold
 * either the arguments or the generation context.
 */
package gw.rating.flow.domain;

import entity.CalcRoutineDefinition;
import entity.CalcStepDefinition;
import entity.CalcStepDefinitionArgument;
import entity.CalcStepDefinitionOperand;

import gw.api.locale.DisplayKey;
import gw.config.CommonServices;
import gw.internal.gosu.ir.transform.statement.SwitchStatementTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure0;
import gw.lang.function.Procedure1;
import gw.lang.function.Procedure2;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IMethodInfo;
import gw.lang.reflect.IParameterInfo;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.SimpleTypeLazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.RatingFunctionSource;
import gw.rating.flow.util.RateFlowReflection;
import gw.rating.worksheet.WorksheetCodeGenHelper;
import gw.validation.PCValidationContext;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import typekey.CalcStepOperandType;
import typekey.CalcStepOperatorType;

public class RateFunctionOperand extends CalcStepValueOperand implements IGosuClassObject {

  String _functionName;
  /**
   * Filled only by ArgumentCollector during construction, in parameter order. It stays empty when
   * the method could not be resolved.
   */
  List<RateFunctionArgument> _arguments;
  IMethodInfo _methodInfo;
  /**
   * Symbol name of the first RatingFunctionSource found for the function. It prefixes the
   * generated call and is null when no source is found.
   */
  String _functionObject;

  static {
    GosuClassPathThing.init();
  }

  public RateFunctionOperand(CalcStepDefinitionOperand operand, CalcStepOperatorType operator) {
    this(operand, operator, 0, 0);
  }
  
  public RateFunctionOperand(CalcStepDefinitionOperand operand, CalcStepOperatorType operator, int numLeftParen, int numRightParen) {
    super(operator, numLeftParen, numRightParen);

    // The operand itself is the bean to highlight, with an empty field name, so a missing function
    // is reported against the whole operand.
    _highlightElement = new RateRoutineHighlightElement(operand, "");

    _functionName = operand == null ? null : operand.getFunctionName();
    _arguments = new ArrayList<>();

    CalcStepDefinition step = operand == null ? null : operand.getCalcStep();
    CalcRoutineDefinition routine = step == null ? null : step.getCalcRoutineDefinition();
    // A null operand, step or routine all collapse to a null line code, which is still passed to
    // the lookup rather than skipping it.
    _methodInfo = RateFlowReflection.getMethodInfoForMethod(routine == null ? null : routine.getPolicyLinePatternCode(), _functionName);
    step = operand == null ? null : operand.getCalcStep();
    routine = step == null ? null : step.getCalcRoutineDefinition();
    List sources = RateFlowReflection.getSourceForMethod(routine == null ? null : routine.getPolicyLinePatternCode(), _functionName);
    // Only the first source in the list is used.
    RatingFunctionSource source = (RatingFunctionSource) CoreIterableEnhancement.first(sources,
        new SimpleTypeLazyTypeResolver("gw.rating.flow.RatingFunctionSource", "_default_"));
    _functionObject = source == null ? null : source.getSymbolName();

    if (_methodInfo != null) {
      // Arguments are built only when the method resolved; otherwise _arguments is left empty.
      CalcStepDefinitionArgument[] arguments = orderArguments(operand == null ? null : operand.getArgumentSources(), _methodInfo);
      CoreArrayEnhancement.each(arguments, new ArgumentCollector());
    }
  }

  private static IType entityArgumentType() {
    return TypeSystem.getByFullName("entity.CalcStepDefinitionArgument", "_default_");
  }
    
  // Get the generated arguments in the right order according to their corresponding parameters.
  public static CalcStepDefinitionArgument[] orderArguments(CalcStepDefinitionArgument[] arguments, IMethodInfo info) {
    // Hold the arguments in a one-element array so the matcher block can share them
    CalcStepDefinitionArgument[][] argumentsHolder = new CalcStepDefinitionArgument[][] {arguments};
    try {
      // Mapping over the parameters rather than the arguments makes the result follow the method's
      // parameter order, and stored arguments that match no parameter are left out. For parameters
      // (rate, factor) with arguments stored as factor, rate, the result is rate, factor.
      IParameterInfo[] paramInfos = info == null ? null : info.getParameters();
      return (CalcStepDefinitionArgument[]) CoreArrayEnhancement.map(paramInfos,
          new ClassLazyTypeResolver(IParameterInfo.class),
          new LazyTypeResolver(RateFunctionOperand::entityArgumentType),
          new ArgumentMatcher(argumentsHolder));
    } catch (IllegalStateException e) {
      // An IllegalStateException raised while matching is rethrown with a message listing the
      // parameter names that have no argument and the names that were supplied, and the original
      // is kept as the cause.
      IParameterInfo[] paramInfos = info == null ? null : info.getParameters();
      String[] paramNames;
      if (paramInfos == null) {
        paramNames = new String[0];
      } else {
        paramNames = new String[paramInfos.length];
        for (int i = 0; i < paramInfos.length; i++) {
          paramNames[i] = paramInfos[i] == null ? null : paramInfos[i].getName();
        }
      }
      String[] argumentNames;
      if (argumentsHolder[0] == null) {
        argumentNames = new String[0];
      } else {
        argumentNames = new String[argumentsHolder[0].length];
        for (int i = 0; i < argumentsHolder[0].length; i++) {
          argumentNames[i] = argumentsHolder[0][i] == null ? null : argumentsHolder[0][i].getParameter();
        }
      }
      // Example: parameters a, b, c with arguments for a and c give the missing set {b}, and the
      // supplied list then reads a,c.
      Set missingParams = CoreArrayEnhancement.subtract(paramNames, ClassLazyTypeResolver.String, argumentNames);
      String[] suppliedNames;
      if (argumentsHolder[0] == null) {
        suppliedNames = new String[0];
      } else {
        suppliedNames = new String[argumentsHolder[0].length];
        for (int i = 0; i < argumentsHolder[0].length; i++) {
          suppliedNames[i] = argumentsHolder[0][i] == null ? null : argumentsHolder[0][i].getParameter();
        }
      }
      String supplied = CoreArrayEnhancement.join(suppliedNames, ",");
      throw new IllegalStateException("Missing required parameters: " + CoreIterableEnhancement.join(missingParams, ",") + ";  supplied: " + supplied, e);
    }
  }
  
  /**
   * Resolves the return type from the line code and function name alone, for callers that have no
   * operand. It returns null when no method is found.
   */
  public static IType getFunctionReturnType(String lineCode, String functionName) {
    IMethodInfo methodInfo = RateFlowReflection.getMethodInfoForMethod(lineCode, functionName);
    return methodInfo == null ? null : methodInfo.getReturnType();
  }
  
  // The name of this Rating Function.
  public String getFunctionName() {
    return _functionName;
  }
  
  // The arguments to this Rating Function.
  public List<RateFunctionArgument> getRateFunctionArguments() {
    return _arguments;
  }
  
  public IMethodInfo getMethodInfo() {
    return _methodInfo;
  }
  
  @Override
  protected void generateValue(GenerationContext context) {
    GenerationContext[] contextHolder = new GenerationContext[] {context};
    // With a validation context, the missing function is recorded as an error and generation goes
    // on. Without one, addToContextOrThrow throws IllegalStateException.
    if (_methodInfo == null) {
      PCValidationContext validationContext = context == null ? null : context.getContext();
      getHighlightElement().addToContextOrThrow(validationContext, DisplayKey.get("Validation.Rating.RateRoutineDefinition.MissingRateFunction", _functionName), false);
    }
    
    // Strip any parenthesised suffix from the function name
    String parsedName = _functionName.split("\\(")[0];
    // For function name calc(Decimal) and source symbol Fn, this writes Fn.calc( before the
    // arguments.
    contextHolder[0].append(_functionObject + "." + parsedName + "(");
    // ArgumentWriter shares contextHolder, so every argument is appended to the same context
    // between the parentheses.
    CoreIterableEnhancement.eachWithIndex(getRateFunctionArguments(), new ArgumentWriter(contextHolder));
    contextHolder[0].append(")");
  }
  
  @Override
  public CalcStepOperandType getOperandType() {
    return CalcStepOperandType.TC_RATEFUNC;
  }
  
  @Override
  public String toString() {
    return String.valueOf(_functionName);
  }
  
  @Override
  public IType getDataType(GenerationContext context) {
    // The operand's type is the function's return type whatever the context. It is null when the
    // function did not resolve.
    return _methodInfo == null ? null : _methodInfo.getReturnType();
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  
  // Collects a RateFunctionArgument for each CalcStepDefinitionArgument
  public class ArgumentCollector extends Procedure1 {
    @Override
    public final void invoke(Object o) {
      CalcStepDefinitionArgument arg = (CalcStepDefinitionArgument) o;
      // Each branch appends to the enclosing operand's list, so the order in which arguments are
      // visited fixes their order in the call.
      CalcStepOperandType type = arg == null ? null : arg.getOperandType();
      if (SwitchStatementTransformer.areEqual(type, CalcStepOperandType.TC_CONSTANT)) {
        RateFunctionOperand.this.getRateFunctionArguments().add(new RateFunctionConstantArgument(arg));
      } else if (SwitchStatementTransformer.areEqual(type, CalcStepOperandType.TC_LOCALVAR)) {
        String fieldName = arg == null ? null : arg.getVariableFieldName();
        // A local variable argument with a non-empty variable field name becomes the multi-factor
        // field variant. A null or empty field name gives the plain local variable argument.
        if (fieldName != null && CoreStringEnhancement.isHasContent(fieldName)) {
          RateFunctionOperand.this.getRateFunctionArguments().add(new RateFunctionLocalMultiFactorFieldVariableArgument(arg));
        } else {
          RateFunctionOperand.this.getRateFunctionArguments().add(new RateFunctionLocalVariableArgument(arg));
        }
      } else if (SwitchStatementTransformer.areEqual(type, CalcStepOperandType.TC_INSCOPE)) {
        RateFunctionOperand.this.getRateFunctionArguments().add(new RateFunctionProductModelPathArgument(arg));
      } else if (SwitchStatementTransformer.areEqual(type, CalcStepOperandType.TC_LOOPVAR)) {
        RateFunctionOperand.this.getRateFunctionArguments().add(new RateFunctionLoopVariableArgument(arg));
      } else {
        // Any other operand type, null included, fails construction with IllegalStateException.
        throw new IllegalStateException("Unknown OperandType: " + CommonServices.getCoercionManager().makeStringFrom(arg == null ? null : arg.getOperandType()));
      }
    }
  }

  // Matches a CalcStepDefinitionArgument to a given IParameterInfo if their names are the same.
  public static class ArgumentMatcher extends Function1 {
    private final CalcStepDefinitionArgument[][] argumentsHolder;
    
    public ArgumentMatcher(CalcStepDefinitionArgument[][] arguments) {
      this.argumentsHolder = arguments;
    }
    
    @Override
    public final Object invoke(Object o) {
      IParameterInfo info = (IParameterInfo) o;
      // Wrapping the parameter in an array lets the nested NameMatcher read it.
      IParameterInfo[] paramInfos = new IParameterInfo[] {info};
      
      // singleWhere picks the one argument whose parameter name equals this parameter's name. An
      // IllegalStateException raised here is what orderArguments turns into its missing-parameter
      // message.
      return (CalcStepDefinitionArgument) CoreArrayEnhancement.singleWhere(argumentsHolder[0], new NameMatcher(paramInfos));
    }
    
    // Is the given argument a match by name for the given parameter info?
    public class NameMatcher extends Function1 {
      private final IParameterInfo[] paramInfos;

      public NameMatcher(IParameterInfo[] info) {
        this.paramInfos = info;
      }
      
      @Override
      public final Object invoke(Object o) {
        CalcStepDefinitionArgument arg = (CalcStepDefinitionArgument) o;
        String p = arg == null ? null : arg.getParameter();
        IParameterInfo info = paramInfos[0];
        String n = info == null ? null : info.getName();

        // Null-safe equality: two null names count as a match, while one null alone never does.
        return p == n || (p != null && n != null && p.equals(n));
      }
    }
  }

  // Writes each argument, separating them with commas
  public class ArgumentWriter extends Procedure2 {
    private final GenerationContext[] contextHolder;
    
    public ArgumentWriter(GenerationContext[] context) {
      this.contextHolder = context;
    }
    
    @Override
    public final void invoke(Object o, Object o1) {
      RateFunctionArgument arg = (RateFunctionArgument) o;
      int index = (Integer) o1;
      RateFunctionArgument[] argumentHolder = new RateFunctionArgument[] {arg};
      GenerationContext context = contextHolder[0];
      WorksheetCodeGenHelper helper = context == null ? null : context.getWorksheetHelper();
      // wrapArgument is given an ArgumentGenerator that appends the argument's generate() output
      // to the shared context.
      helper.wrapArgument(argumentHolder[0], new ArgumentGenerator(contextHolder, argumentHolder));
      List arguments = RateFunctionOperand.this.getRateFunctionArguments();
      int count = arguments == null ? 0 : CoreIterableEnhancement.getCount(arguments,
          new SimpleTypeLazyTypeResolver("gw.rating.flow.domain.RateFunctionArgument", "_default_"));
      // A separator follows every argument but the last. With three arguments, indices 0 and 1 get
      // ", " and index 2 does not, giving a, b, c.
      if (index < count - 1) {
        contextHolder[0].append(", ");
      }
    }

    public class ArgumentGenerator extends Procedure0 {
      private final GenerationContext[] contextHolder;
      private final RateFunctionArgument[] argumentHolder;

      public ArgumentGenerator(GenerationContext[] context, RateFunctionArgument[] argument) {
        this.contextHolder = context;
        this.argumentHolder = argument;
      }

      @Override
      public final void invoke() {
        // Appends to contextHolder[0], the same context that the writer and generateValue use.
        contextHolder[0].append(argumentHolder[0].generate());
      }
    }
  }

}
