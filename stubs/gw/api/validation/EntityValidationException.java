// Stand-in for the host platform's EntityValidationException: only the members this code base calls.
package gw.api.validation;

import gw.lang.reflect.IType;
import gw.validation.PCValidationResult;
import java.util.List;
import typekey.ValidationLevel;

/**
 * Carries validation results as a raw list: one constructor wraps its single result in a new list
 * and ignores the level, the other keeps the caller's list.
 */
public class EntityValidationException extends RuntimeException {
  private final List _results;

  public EntityValidationException(PCValidationResult pcValidationResult, ValidationLevel validationLevel) {
    _results = new java.util.ArrayList();
    _results.add(pcValidationResult);
  }

  public EntityValidationException(List results) {
    _results = results;
  }

  public IType getIntrinsicType() {
    return null;
  }

  public List getResults() {
    return _results;
  }
}
