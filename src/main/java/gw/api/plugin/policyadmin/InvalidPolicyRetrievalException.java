/*
 * Signals that a retrieved policy period or bean failed validation, and carries a user-displayable
 * message plus the validation issues behind it. Both constructors use the same display key. The
 * array constructor joins the issue reasons into the message. The bean-and-message constructor
 * builds a single issue, so callers read issues the same way through getValidationIssues.
 */
package gw.api.plugin.policyadmin;

import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.KeyableBean;
import entity.PolicyPeriod;

import gw.api.validation.ValidationIssue;
import gw.api.validation.ValidationResult;
import gw.pl.persistence.core.Key;

import typekey.ValidationLevel;

public class InvalidPolicyRetrievalException extends UserDisplayableException {
  private final ValidationIssue[] _validationIssues;

  public InvalidPolicyRetrievalException(PolicyPeriod retrievedPeriod, ValidationIssue[] validationIssues) {
    // The message arguments are the period's string form and the issue reasons, each prefixed by a
    // newline; validationIssues must be non-null because it is iterated.
    super(new DisplayKey("Java.PolicyRetrieval.InvalidPolicyData"), new Object[] {retrievedPeriod.toString(), validationIssuesToString(validationIssues)});
    _validationIssues = validationIssues;
  }

  public InvalidPolicyRetrievalException(KeyableBean bean, String message) {
    // A null bean is shown with the localized null text instead of a display name.
    super(new DisplayKey("Java.PolicyRetrieval.InvalidPolicyData"), new Object[] {bean == null ? (new DisplayKey("Java.Null").localize()) : bean.getDisplayName(), message});
    ValidationResult result = new ValidationResult();
    Key key = bean != null ? bean.getID() : null;
    // Records one LOADSAVE-level rejection keyed by the bean's ID, or by null when there is no
    // bean, so this form also exposes an issue array.
    result.reject(key, null, null, ValidationLevel.TC_LOADSAVE, message, null, null, null);
    _validationIssues = (ValidationIssue[]) result.getErrors().toArray(new ValidationIssue[1]);
  }

  public ValidationIssue[] getValidationIssues() {
    return _validationIssues;
  }

  private static String validationIssuesToString(ValidationIssue[] validationIssues) {
    StringBuilder errs = new StringBuilder();
    for (ValidationIssue validationIssue : validationIssues) {
      errs.append('\n').append(validationIssue.getReason());
    }
    return errs.toString();
  }


}
