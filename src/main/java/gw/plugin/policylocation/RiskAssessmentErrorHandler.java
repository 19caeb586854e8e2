/*
 * Pairs an error collector with a step that handles the errors it has gathered.
 */
package gw.plugin.policylocation;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface RiskAssessmentErrorHandler {
  public void handleErrors();
  public RiskAssessmentErrorCollector getErrorCollector();
}
