package gw.web.productmodel;

import entity.Coverable;

import gw.api.web.productmodel.ProductModelSyncIssue;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings coverables in line with the product model: the issues of each coverable's coverages,
 * conditions and exclusions are fixed, and the issues found are returned, so callers see what was
 * changed.
 */
public class ProductModelSyncIssuesHandler extends IProductModelSyncIssuesHandlerExtensions {

  @Override
  public List syncCoveragesAndFindIssues(Coverable[] coverables) {
    List<ProductModelSyncIssue> issues = new ArrayList<>();
    for (Coverable coverable : coverables) {
      for (ProductModelSyncIssue issue : coverable.checkCoveragesConditionsAndExclusionsAgainstProductModel()) {
        issue.fixIssue(coverable);
        issues.add(issue);
      }
    }
    return issues;
  }
}
