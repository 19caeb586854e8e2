/*
 * Static helpers around validation. It gives the bounds for the policy creation year, taken from
 * configuration parameters, and creates PCValidationContext objects. It also reads the current
 * ValidationResult and throws if that result holds problems at the default level.
 */
package gw.validation;

import gw.api.system.IntegerParameterKey;
import gw.api.system.PCConfigParameters;
import gw.api.validation.ValidationResult;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreDateEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.util.GWBaseDateCoreEnhancement;

import java.util.Date;

import typekey.ValidationLevel;

public class ValidationUtil implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }
  
  public static Integer getMinPolicyCreationYear() {
    IntegerParameterKey key = PCConfigParameters.MinimumPolicyCreationYear;
    return key == null ? (Integer) null : (Integer) key.getValue();
  }
  
  /**
   * The upper bound is this year plus MaximumPolicyCreationYearDelta; a current year Y and a delta
   * of 2 give Y+2.
   */
  public static Integer getMaxPolicyCreationYear() {
    Date today = CoreDateEnhancement.getToday();
    Integer year;
    if (today == null) {
      year = (Integer) null;
    } else {
      Date date = today;
      if (date == null) {
        throw new NullPointerException();
      }
      year = GWBaseDateCoreEnhancement.getYearOfDate(date);
    }
    int yearValue = year;
    IntegerParameterKey key = PCConfigParameters.MaximumPolicyCreationYearDelta;
    return yearValue + ((Integer) (key == null ? (Integer) null : (Integer) key.getValue()));
  }
  
  /**
   * Called by PCValidationContext.doPageLevelValidation; each call builds a new context, which
   * asks the factory for its own result.
   */
  public static PCValidationContext createContext(final ValidationLevel level) {
     return new PCValidationContext(level);
   }
  
  public static ValidationResult getResult() {
     return ValidationResult.getCurrent();
  }
   
  /* 
   * Raises an exception if the current validation result has errors or
   * warnings at the default level.
   */
  public static void checkCurrentResult() {
    // Adds the current result into a fresh TC_DEFAULT context, so the check throws
    // EntityValidationException when any error or warning is found at that level.
    PCValidationContext context = new PCValidationContext(ValidationLevel.TC_DEFAULT);
    PCValidationContext context1 = context;
    (context1 == null ? (PCValidationResult) null : context1.getResult()).add(ValidationResult.getCurrent());
    context.raiseExceptionIfProblemsFound();
  }

  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
