/*
 * Base for operands that produce a single value. Subclasses write only `generateValue`, and
 * `generateCode` routes it through the context's worksheet helper. `wrapOperand` receives this
 * operand plus a callback that calls back into `generateValue`, so the helper decides what code
 * surrounds the value.
 */
package gw.rating.flow.domain;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.Procedure0;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.worksheet.WorksheetCodeGenHelper;

import typekey.CalcStepOperatorType;

public abstract class CalcStepValueOperand extends CalcStepOperand implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public CalcStepValueOperand(CalcStepOperatorType aOpType, int aNumberOfLeftParens, int aNumberOfRightParens) {
    super(aOpType, aNumberOfLeftParens, aNumberOfRightParens);
  }

  /**
   * Emits just the value; the parentheses are added by the inherited `generate`.
   */
  protected abstract void generateValue(GenerationContext context);

  public final void generateCode(GenerationContext context1) {
    // The one-element array lets the inner procedure reach the context without it being a field of
    // the operand.
    GenerationContext[] contexts = new GenerationContext[]{context1};
    (contexts[0] == null ? (WorksheetCodeGenHelper) null : contexts[0].getWorksheetHelper()).wrapOperand(this, new CalcStepValueOperand.GenerateValueProcedure(contexts));
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
  /**
   * Callback that calls the enclosing operand's `generateValue` with the saved context; whether
   * and when it runs is up to `wrapOperand`.
   */
  public class GenerateValueProcedure extends Procedure0 {
    private final GenerationContext[] contexts;

    static {
      GosuClassPathThing.init();
    }

    public GenerateValueProcedure(GenerationContext[] contextsParam) {
      this.contexts = contextsParam;
    }

    public final void invoke() {
      CalcStepValueOperand.this.generateValue(this.contexts[0]);
    }

  }
}
