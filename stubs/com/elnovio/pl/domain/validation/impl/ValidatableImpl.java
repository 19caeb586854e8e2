// Stand-in for the host platform's ValidatableImpl: only the members this code base calls.
package com.elnovio.pl.domain.validation.impl;

import entity.KeyableBean;
import gw.api.validation.ValidationResult;
import typekey.ValidationLevel;

/**
 * The validation delegate of a bean: {@link #validate()} starts a new result for the owner, which the
 * owner's own checks then fill; the reject calls report to the current result.
 */
public class ValidatableImpl {
  /**
   * The bean this delegate validates; a reject call that names no bean reports against it, and
   * against no bean at all when it is not a KeyableBean.
   */
  private final Object _owner;
  private ValidationResult _result;

  public ValidatableImpl(Object o) {
    _owner = o;
  }

  public ValidationResult getValidationResult() {
    return _result;
  }

  public void reject(ValidationLevel validationLevel1, String s1, ValidationLevel validationLevel2, String s2) {
    rejectSubFieldWithFlowStep(null, null, validationLevel1, s1, validationLevel2, s2, null);
  }

  public void rejectField(String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3) {
    rejectSubFieldWithFlowStep(null, s1, validationLevel1, s2, validationLevel2, s3, null);
  }

  public void rejectFieldWithFlowStep(String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3, String s4) {
    rejectSubFieldWithFlowStep(null, s1, validationLevel1, s2, validationLevel2, s3, s4);
  }

  public void rejectSubField(KeyableBean keyableBean, String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3) {
    rejectSubFieldWithFlowStep(keyableBean, s1, validationLevel1, s2, validationLevel2, s3, null);
  }

  public void rejectSubFieldWithFlowStep(KeyableBean keyableBean, String s1, ValidationLevel validationLevel1, String s2, ValidationLevel validationLevel2, String s3, String s4) {
    // In this stub a reject call made before validate still works: it starts a result of its own,
    // which the next validate then replaces.
    KeyableBean bean = keyableBean != null ? keyableBean : _owner instanceof KeyableBean ? (KeyableBean) _owner : null;
    if (_result == null) {
      _result = new ValidationResult();
    }
    _result.reject(bean == null ? null : bean.getID(), bean, s1, validationLevel1, s2, validationLevel2, s3, s4);
  }

  public void rejectWithFlowStep(ValidationLevel validationLevel1, String s1, ValidationLevel validationLevel2, String s2, String s3) {
    rejectSubFieldWithFlowStep(null, null, validationLevel1, s1, validationLevel2, s2, s3);
  }

  public void setValidationResult(ValidationResult validationResult) {
    _result = validationResult;
  }

  public ValidationResult validate() {
    _result = new ValidationResult();
    return _result;
  }
}
