/*
 * Base for sync issues about a coverage pattern on a coverable. The coverable is passed to the
 * parent as the owning bean and kept here, so subclasses can use it with the pattern when they fix
 * the issue.
 */
package gw.api.web.productmodel;

import entity.Coverable;

import gw.api.productmodel.CoveragePattern;
import gw.lang.PublishInGosu;

@PublishInGosu
public abstract class CoverageIssueBase extends ProductModelSyncIssue {
  private CoveragePattern _pattern;
  private Coverable _coverable;

  protected CoverageIssueBase(CoveragePattern pattern, Coverable coverable) {
    super(coverable);
    _pattern = pattern;
    _coverable = coverable;
  }

  public CoveragePattern getPattern() {
    return _pattern;
  }

  public Coverable getCoverable() {
    return _coverable;
  }
}
