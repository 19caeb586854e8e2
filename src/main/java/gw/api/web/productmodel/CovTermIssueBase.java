/*
 * Base for sync issues about a coverage term pattern on a clause. The parent receives the clause's
 * owning coverable, not the clause, while the clause itself is kept for subclasses.
 */
package gw.api.web.productmodel;

import entity.Clause;

import gw.api.productmodel.CovTermPattern;
import gw.lang.PublishInGosu;

@PublishInGosu
public abstract class CovTermIssueBase extends ProductModelSyncIssue {
  private CovTermPattern _pattern;
  private Clause _clause;

  protected CovTermIssueBase(CovTermPattern pattern, Clause clause) {
    // The clause is dereferenced before any field is set, so it must not be null.
    super(clause.getOwningCoverable());
    _pattern = pattern;
    _clause = clause;
  }

  public CovTermPattern getPattern() {
    return _pattern;
  }

  public Clause getClause() {
    return _clause;
  }
}
