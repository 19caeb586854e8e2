package gw.job;

import entity.Cancellation;
import entity.PolicyPeriod;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.function.IProcedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.policy.IPolicyPeriodValidation;
import gw.validation.PCValidationContext;
import gw.validation.PCValidationResult;
import gw.validation.ValidationUtil;

import typekey.ValidationLevel;

/**
 * Validates the policy period of a job process before the job moves on (quote, bind, leaving a
 * wizard page). The period validation comes from the IPolicyPeriodValidationFactory extension.
 * Errors always stop the job; warnings stop it only when the caller asks so and they are new since
 * the last validation, so warnings the user has already seen do not block again.
 */
public class JobProcessValidator implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  PCValidationResult _lastResult;

  /**
   * The result of the last period validation, or null before the first one.
   */
  public PCValidationResult getLastResult() {
    return _lastResult;
  }

  public void setLastResult(PCValidationResult lastResult) {
    _lastResult = lastResult;
  }

  public void validatePeriodForUI(PolicyPeriod periodToValidate, ValidationLevel valLevel) {
    validatePeriodForUI(periodToValidate, valLevel, true);
  }

  public void validatePeriodForUI(PolicyPeriod period, ValidationLevel valLevel, boolean warningsThrowException) {
    raiseIfBlocked(validatePeriod(period, valLevel), warningsThrowException);
  }

  /**
   * Validates the slice at the period's edit effective date. When the job is blocked, the
   * errorDisplayer (if given) is called with the result before the exception is raised.
   */
  public void validatePrimarySliceForQuote(PolicyPeriod period, ValidationLevel valLevel, IProcedure1 errorDisplayer, boolean warningsThrowException) {
    PCValidationContext context = validatePeriod(period, valLevel);
    if (errorDisplayer != null && isBlocked(context, warningsThrowException)) {
      errorDisplayer.invoke(context.getResult());
    }
    raiseIfBlocked(context, warningsThrowException);
  }

  /**
   * Validates the out-of-sequence slices of the branch (the slices after its edit effective date)
   * at quotable level before the branch is quoted. Warnings do not stop the quote.
   */
  public void validateOOSESlicesForQuote(PolicyPeriod branch, IProcedure1 errorDisplayer) {
    PolicyPeriod[] slices = branch.getOOSSlices();
    for (int i = 1; i < slices.length; i++) {
      PCValidationContext context = validatePeriod(slices[i], ValidationLevel.TC_QUOTABLE);
      if (errorDisplayer != null && isBlocked(context, false)) {
        errorDisplayer.invoke(context.getResult());
      }
      raiseIfBlocked(context, false);
    }
  }

  /**
   * Validates the out-of-sequence slices of the period (the slices after its edit effective date)
   * at the given level. Warnings do not stop the job.
   */
  public void validateOOSESlices(PolicyPeriod exportingPeriod, ValidationLevel level) {
    PolicyPeriod[] slices = exportingPeriod.getOOSSlices();
    for (int i = 1; i < slices.length; i++) {
      raiseIfBlocked(validatePeriod(slices[i], level), false);
    }
  }

  /**
   * Runs the reinsurance checks of the period validation; only errors stop the job.
   */
  public void validateReinsurance(PolicyPeriod period) {
    PCValidationContext context = ValidationUtil.createContext(ValidationLevel.TC_QUOTABLE);
    newValidation(context, period).checkReinsurance();
    _lastResult = context.getResult();
    context.raiseExceptionIfErrorsFound();
  }

  /**
   * Only a cancellation has a cancellation date to check, so other jobs accept any date. The
   * cancellation process validator overrides this.
   */
  public void validateCancellationDateNotTooSoon(PolicyPeriod period, Cancellation aCancellation) {
  }

  private PCValidationContext validatePeriod(PolicyPeriod period, ValidationLevel valLevel) {
    PCValidationContext context = ValidationUtil.createContext(valLevel);
    newValidation(context, period).validate();
    return context;
  }

  private IPolicyPeriodValidation newValidation(PCValidationContext context, PolicyPeriod period) {
    return PCExtensionInterfacesEnhancement.getIPolicyPeriodValidationFactory().newInstance(context, period);
  }

  private boolean isBlocked(PCValidationContext context, boolean warningsThrowException) {
    PCValidationResult result = context.getResult();
    return result.hasErrors(context.getLevel())
        || (warningsThrowException && result.hasWarnings(context.getLevel()) && result.hasNewWarnings(_lastResult));
  }

  /**
   * Keeps the result as the last one, then raises when there are errors, or new warnings if
   * warnings count.
   */
  private void raiseIfBlocked(PCValidationContext context, boolean warningsThrowException) {
    boolean blocked = isBlocked(context, warningsThrowException);
    _lastResult = context.getResult();
    if (blocked) {
      context.raiseExceptionIfProblemsFound();
    }
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
