/*
 * Declares a form inference kind: its display name, the policy line patterns it is valid for,
 * whether a policy line is required, and custom-field validation of a form pattern.
 */
package gw.forms;

import entity.FormPattern;

import gw.api.productmodel.PolicyLinePattern;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.validation.PCValidationBase;

import java.util.List;

public interface GenericFormInferenceBase extends IGosuClassObject {
  String getDisplayName();
  List<PolicyLinePattern> getValidPolicylines();
  boolean isPolicyLineRequired();
  void validateCustomFields(FormPattern pattern, PCValidationBase context);

  boolean begin$ = gw.forms.GenericFormInferenceBase.begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }
}
