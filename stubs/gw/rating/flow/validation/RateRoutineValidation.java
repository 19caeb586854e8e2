// Stand-in for the host platform's RateRoutineValidation: only the members this code base calls.
package gw.rating.flow.validation;

import gw.validation.PCValidationContext;

public class RateRoutineValidation {
  public RateRoutineValidation(PCValidationContext pcValidationContext, Object o) {
  }

  public void validate(Object o) {
  }
}
