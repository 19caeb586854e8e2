// Stand-in for the host platform's JobProcessValidator: only the members this code base calls.
package gw.job;

import gw.validation.PCValidationResult;

public class JobProcessValidator {
  public PCValidationResult getLastResult() {
    return null;
  }

  public void setLastResult(PCValidationResult pcValidationResult) {
  }
}
