/*
 * Provides the base for validations that report into a shared PCValidationContext. Subclasses
 * supply validateImpl. The final validate method first records the class name under "validate" in
 * the context's visited map. It then runs validateImpl inside a profiler frame tagged VALIDATE,
 * whose property is set to the validation's name. Level and result are read through the context,
 * so a validation without a context reports null for both.
 */
package gw.validation;

import gw.api.profiler.GWProfilerTagCoreEnhancement;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.ProfilerFrame;
import gw.api.profiler.ProfilerTag;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IProcedure0;
import gw.lang.function.Procedure0;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import typekey.ValidationLevel;

public abstract class PCValidationBase implements PCValidation, IGosuClassObject {
  /**
   * Shared with the other validations of the same run; validate needs it to be non-null.
   */
  PCValidationContext _context;

  static {
    GosuClassPathThing.init();
  }

  /**
   * Creates a validation that records its results in the given context.
   */
  protected PCValidationBase(PCValidationContext valContext) {
    _context = valContext;
  }

   public PCValidationContext getContext() {
     return _context;
   }

   public ValidationLevel getLevel() {
     PCValidationContext context = this.getContext();
     return context == null ? (ValidationLevel) null : context.getLevel();
   }

   public PCValidationResult getResult() {
     PCValidationContext context = this.getContext();
     return context == null ? (PCValidationResult) null : context.getResult();
   }

   public String getName() {
     PCValidationBase base = this;
     // The name is the runtime type's name, so each subclass reports its own class, which is also
     // the key that addToVisited files the visit under.
     IType type = base == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(base);
     return type == null ? (String) null : type.getName();
   }

   /**
    * Final so that every subclass goes through visit recording and profiling; a null context makes
    * the first call here throw before validateImpl runs.
    */
   public final void validate() {
     this.getContext().addToVisited(this, "validate");
     this.withProfilerLabel(this.getName(), new ValidateProcedure());
   }

   protected abstract void validateImpl();

   /**
    * The label and the procedure are held in one-element arrays that LabelledProcedure reads when
    * the profiler calls it back with its frame.
    */
   protected void withProfilerLabel(String s, IProcedure0 procedure) {
     String[] labelHolder = new String[1];
     labelHolder[0] = s;
     final String[] label = labelHolder;
     IProcedure0[] procedures = new IProcedure0[1];
     procedures[0] = procedure;
     final IProcedure0[] task = procedures;
     ProfilerTag tag = PCProfilerTag.VALIDATE;
     LabelledProcedure labelledProcedure = new LabelledProcedure(label, task);
     if (tag == null) {
       throw new NullPointerException();
     }
     GWProfilerTagCoreEnhancement.execute(tag, labelledProcedure);
   }

   /**
    * IGosuClassObject implementation
    */
   public IType getIntrinsicType() {
     return GosuRuntimeMethods.getType(this);
   }

   public class LabelledProcedure extends Procedure1 {
     private final String[] val$label;
     private final IProcedure0[] val$task;

     public LabelledProcedure(String[] labelHolder, IProcedure0[] procedures) {
       super();
       this.val$label = labelHolder;
       this.val$task = procedures;
     }

     /**
      * Sets the frame's property to the label before running the task, so the profiled time is
      * tagged with the validation's name.
      */
     public final void invoke(Object o) {
       ProfilerFrame p = (ProfilerFrame)o;
       p.setProperty(this.val$label[0]);
       this.val$task[0].invoke();
     }
   }

   public class ValidateProcedure extends Procedure0 {
     public final void invoke() {
       // Runs the subclass's own check on the enclosing instance.
       PCValidationBase.this.validateImpl();
     }
   }
}
