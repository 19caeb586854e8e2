// Stand-in for the host platform's AbstractBizRulesVersionController: only the members this code base calls.
package com.elnovio.bizrules.management;

import java.util.Optional;

public class AbstractBizRulesVersionController {
  public Object createEvaluatedVersionsQuery(Object o) {
    return null;
  }

  public Object createHeadVersionsQuery() {
    return null;
  }

  public Optional<String> getDeploymentId() {
    return null;
  }

  public void invalidateCaches() {
  }
}
