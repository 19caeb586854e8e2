/*
 * Emits a statement that sets rounding on the cost-data variable. generate records a start marker,
 * hands RoundingBody to the worksheet helper's wrapStatement, then records an end marker.
 * RoundingBody writes the cost-data key followed by ".setRounding(". The scale and mode arguments
 * come next, each written inside wrapFunctionArgument under the names Scale and Mode. All nested
 * writers share the caller's context through one-element arrays. getOffendingOperand is
 * unsupported and always throws.
 */
package gw.rating.flow.domain;

import gw.lang.function.Procedure0;
import gw.lang.parser.IParseIssue;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import javax.naming.OperationNotSupportedException;

import typekey.CalcRoutineParamName;
import typekey.RoundingModeType;
import typekey.RoundingScaleType;

@SuppressWarnings("all")
public class CostDataRoundingStatement extends gw.rating.flow.domain.Statement implements IGosuClassObject {
  RoundingModeType _roundMode;
  RoundingScaleType _scale;
  /**
   * Resolved once at class load from the COSTDATA routine parameter name and shared by every
   * instance.
   */
  static final String _costDataSymbolKey;

  static {
    GosuClassPathThing.init();
    _costDataSymbolKey = ParseUtil.getInScopeVariableKey(CalcRoutineParamName.TC_COSTDATA);
  }
  
  public CostDataRoundingStatement(RoundingModeType mode, RoundingScaleType scale) {
    this(mode, scale, null);
  }
  
  public CostDataRoundingStatement(RoundingModeType mode, RoundingScaleType scale, RateRoutineHighlightElement aHighlightElement) {
    // Either value may be null; the writers then put the text null inside the typekey lookup.
    _roundMode = mode;
    _scale = scale;
    _highlightElement = aHighlightElement;
  }
  
  public static String getCostDataSymbolKey() {
    return _costDataSymbolKey;
  }
  
  public RoundingModeType getRoundingMode() {
    return _roundMode;
  }
  
  public RoundingScaleType getRoundingScale() {
    return _scale;
  }
  
  @Override
  public void generate(GenerationContext context) {
    final GenerationContext[] mutableContext = new GenerationContext[] { context };
    // The start marker is taken before wrapStatement writes the body and the end marker after it,
    // so the two enclose this statement's generated text.
    _start = mutableContext[0].beginCodeGen();
    (mutableContext[0] == null ? null : mutableContext[0].getWorksheetHelper()).wrapStatement(this, new RoundingBody(mutableContext), false);
    _end = mutableContext[0].endCodeGen();
  }
  
  @SuppressWarnings("all")
  public class RoundingBody extends Procedure0 {
    private final GenerationContext[] context;

    static {
      GosuClassPathThing.init();
    }
    
    
    public RoundingBody(final GenerationContext[] context) {
      super();
      this.context = context;
    }
    
    @Override
    public final void invoke() {
      // The full output shape is key + ".setRounding(" + scale argument + ", " + mode argument +
      // ")"; both arguments are written as function arguments so the helper can mark them
      // separately.
      this.context[0].append(getCostDataSymbolKey());
      this.context[0].append(".setRounding(");
      (this.context[0] == null ? null : this.context[0].getWorksheetHelper()).wrapFunctionArgument("Scale", new ScaleWriter(this.context), null);
      this.context[0].append(", ");
      (this.context[0] == null ? null : this.context[0].getWorksheetHelper()).wrapFunctionArgument("Mode", new ModeWriter(this.context), null);
      this.context[0].append(")");
    }
    
    @SuppressWarnings("all")
    public class ScaleWriter extends Procedure0 {
      private final GenerationContext[] context;

      static {
        GosuClassPathThing.init();
      }
      
      
      public ScaleWriter(final GenerationContext[] context) {
        super();
        this.context = context;
      }
      
      @Override
      public final void invoke() {
        // With scale code C this writes typekey.RoundingScaleType.get("C").ScaleValue, so the
        // scale is looked up by code when the generated code runs.
        this.context[0].append(("typekey.RoundingScaleType.get(\"" + (getRoundingScale() == null ? null : getRoundingScale().getCode()) + "\").ScaleValue"));
      }
    }
    
    @SuppressWarnings("all")
    public class ModeWriter extends Procedure0 {
      private final GenerationContext[] context;

      static {
        GosuClassPathThing.init();
      }
      
      
      public ModeWriter(final GenerationContext[] context) {
        super();
        this.context = context;
      }
      
      @Override
      public final void invoke() {
        // Likewise, mode code M becomes typekey.RoundingModeType.get("M").ModeValue.
        this.context[0].append(("typekey.RoundingModeType.get(\"" + (getRoundingMode() == null ? null : getRoundingMode().getCode()) + "\").ModeValue"));
      }
    }
  }
  
  @Override
  public CalcStepOperand getOffendingOperand(IParseIssue pe) {
    try {
      // Always fails with OperationNotSupportedException, which is passed on unchecked, so this
      // statement never reports an offending operand for a parse issue.
      throw new OperationNotSupportedException();
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }
  
  @Override
  public gw.lang.reflect.IType getIntrinsicType() {
    return gw.internal.gosu.runtime.GosuRuntimeMethods.getType(this);
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
