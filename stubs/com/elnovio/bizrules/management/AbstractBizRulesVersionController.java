// Stand-in for the host platform's AbstractBizRulesVersionController: only the members this code base calls.
package com.elnovio.bizrules.management;

import entity.RuleVersion;

import gw.api.database.Queries;
import gw.api.database.Query;

import java.util.Date;
import java.util.Optional;

public class AbstractBizRulesVersionController {
  /**
   * The rule versions evaluated at the given date (null means now). The stand-in keeps no rule
   * deployment history, so every stored rule version counts.
   */
  public Query<RuleVersion> createEvaluatedVersionsQuery(Date date) {
    return Queries.createQuery(RuleVersion.TYPE.get());
  }

  /**
   * The head versions of the rules: every stored rule version in the stand-in.
   */
  public Query<RuleVersion> createHeadVersionsQuery() {
    return Queries.createQuery(RuleVersion.TYPE.get());
  }

  public Optional<String> getDeploymentId() {
    return null;
  }

  public void invalidateCaches() {
  }
}
