// Stand-in for the host platform's ValidatableImpl: only the members this code base calls.
package com.elnovio.pl.domain.validation.impl;

import entity.KeyableBean;
import gw.api.validation.ValidationResult;
import typekey.ValidationLevel;

public class ValidatableImpl {
  public ValidatableImpl(Object o) {
  }

  public ValidationResult getValidationResult() {
    return null;
  }

  public void reject(ValidationLevel validationLevel1, String s1, ValidationLevel validationLevel2, String s2) {
  }

  public void rejectField(String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3) {
  }

  public void rejectFieldWithFlowStep(String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3, String s4) {
  }

  public void rejectSubField(KeyableBean keyableBean, String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3) {
  }

  public void rejectSubFieldWithFlowStep(KeyableBean keyableBean, String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3, String s4) {
  }

  public void rejectWithFlowStep(ValidationLevel validationLevel1, String s1, ValidationLevel validationLevel2, String s2, String s3) {
  }

  public void setValidationResult(ValidationResult validationResult) {
  }

  public ValidationResult validate() {
    return null;
  }
}
