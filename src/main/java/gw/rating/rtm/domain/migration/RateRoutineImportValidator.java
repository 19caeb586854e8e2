/*
 * Validates one imported rate-book routine by running the routine validation rules for the import
 * group against its calc routine definition, then copying the resulting issues into the inherited
 * error and warning lists. valid builds a fresh validation context on each call and filters its
 * errors and warnings down to ValidationIssue instances. The inner adders then prefix each message
 * with the definition code. The adders write into the outer validator's shared lists, so the
 * result reflects every error added since the last clear().
 */
package gw.rating.rtm.domain.migration;

import entity.CalcRoutineDefinition;
import entity.RateBookCalcRoutine;

import gw.api.validation.ValidationIssue;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.reflect.ClassLazyTypeResolver;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.rating.flow.validation.RateRoutineValidation;
import gw.rating.flow.validation.ValidationGroup;
import gw.validation.PCValidationContext;

import java.util.List;

import typekey.ValidationLevel;

/**
 * Validator for rate routine XML import, uses {@link RateRoutineValidation} to validate rate routines.
 * <p/>
 * See {@link BeanImportValidator} for class responsibilities.
 */
public class RateRoutineImportValidator extends BeanImportValidator<RateBookCalcRoutine> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  /**
   * Called only through the lazy resolver built in the constructor, so the type-system lookup
   * waits until the bean type is first needed.
   */
  private static IType routineType() {
    return TypeSystem.getByFullName("entity.RateBookCalcRoutine", "_default_");
  }

  public RateRoutineImportValidator() {
    super(new LazyTypeResolver(RateRoutineImportValidator::routineType));
  }

  //Validation Errors make the routine invalid, whereas warnings are only
  //reported to the user and do not affect the outcome of the validation.

  private IType issueTypeForErrors() {
    // Serves as the lazy target type for the error filter; the warning resolver names the same
    // issue type.
    return TypeSystem.getByFullName("gw.api.validation.ValidationIssue", "_default_");
  }

  private IType issueTypeForWarnings() {
    return TypeSystem.getByFullName("gw.api.validation.ValidationIssue", "_default_");
  }

  @Override
  public boolean valid(RateBookCalcRoutine bean) {
    // The one-element array hands the routine to the adders, which read it back through index
    // zero.
    var beans = new RateBookCalcRoutine[]{bean};
    var validationContext = new PCValidationContext(ValidationLevel.TC_LOADSAVE);
    var beansHolder = beans; // shared with the error and warning adders

    var validation = new RateRoutineValidation(validationContext,
        beansHolder[0] == null ? null : beansHolder[0].getCalcRoutineDefinition());
    // This call fills the context's result, so errors and warnings must be read only after it.
    validation.validate(ValidationGroup.IMPORT);

    // errors
    var validationErrors = CoreIterableEnhancement
        .whereTypeIs(validationContext.getResult().getErrors(), ClassLazyTypeResolver.Object, new LazyTypeResolver(this::issueTypeForErrors), TypeSystem.getByFullName("gw.api.validation.ValidationIssue", "_default_"));

    // Turns each issue into its reason text, or into null for a null issue.
    var errorMessages = CoreIterableEnhancement.map(validationErrors, new ReasonExtractor());

    CoreIterableEnhancement
        .each(errorMessages, new ErrorAdder(beansHolder));

    // warnings
    var warningIssues = validationContext.getResult().getWarnings();
    var validationWarnings = CoreIterableEnhancement
        .whereTypeIs(warningIssues, ClassLazyTypeResolver.Object, new LazyTypeResolver(this::issueTypeForWarnings), TypeSystem.getByFullName("gw.api.validation.ValidationIssue", "_default_"));

    CoreIterableEnhancement
        .each(validationWarnings, new WarningAdder(beansHolder));
    // Errors left from earlier calls also count here, so clear() must be called between beans, or
    // a valid bean checked after an invalid one still returns false.
    return getValidationErrors().isEmpty();
  }

  @Override
  public IType getIntrinsicType() {
    // Unlike the base class, this returns the runtime type without parameterizing it by the bean
    // type.
    return GosuRuntimeMethods.getType(this);
  }

  public class ReasonExtractor extends Function1 {
    static {
      GosuClassPathThing.init();
    }

    @Override
    public final Object invoke(Object aObj) {
      var aIssue = (ValidationIssue) aObj;
      return aIssue == null ? null : aIssue.getReason();
    }
  }

  public class ErrorAdder extends Procedure1 {
    private final RateBookCalcRoutine[] bean;

    static {
      GosuClassPathThing.init();
    }

    public ErrorAdder(RateBookCalcRoutine[] bean) {this.bean = bean;}

    @Override
    public final void invoke(Object o) {
      String s = (String) o;
      RateBookCalcRoutine routine = bean[0];
      CalcRoutineDefinition definition = routine == null ? null : routine.getCalcRoutineDefinition();
      // For a definition with code ABC and reason "bad step", this adds "ABC: bad step"; a null
      // routine or definition gives the prefix "null: ".
      addError("" + (definition == null ? null : definition.getCode()) + ": " + s);
    }
  }

  public class WarningAdder extends Procedure1 {
    private final RateBookCalcRoutine[] bean;

    static {
      GosuClassPathThing.init();
    }

    public WarningAdder(RateBookCalcRoutine[] bean) {this.bean = bean;}

    @Override
    public final void invoke(Object o) {
      ValidationIssue s = (ValidationIssue) o;
      RateBookCalcRoutine routine = bean[0];
      CalcRoutineDefinition definition = routine == null ? null : routine.getCalcRoutineDefinition();
      // The reason is read from the issue here rather than mapped beforehand, so a null issue
      // yields "ABC: null".
      addWarning("" + (definition == null ? null : definition.getCode()) + ": " + (s == null ? null : s.getReason()));
    }
  }
}
