/*
 * Links a clause schedule pattern to a clause pattern, with CLAUSE_SCHEDULE_PATTERN as the parent
 * and LINKED_CLAUSE_PATTERN as the target. The static init registers it with both fields locked
 * and the object locked in production. Static finders look links up in the product model by public
 * ID or by code identifier, and verifyFields reports a link whose clause pattern cannot be
 * resolved.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.dependency.PCDependencies;

import gw.api.locale.DisplayKey;
import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ClauseSchedulePattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ScheduledItemClauseLink;

import java.util.List;

/**
* Skeleton for ScheduledItemClauseLinks. Provides methods for convenience lookups.
*/
public class ScheduledItemClauseLinkInternal extends ProductModelObjectBase implements ScheduledItemClauseLink {  
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
        .withParentField(CLAUSE_SCHEDULE_PATTERN)
        .withTransientFields(CLAUSE_SCHEDULE_PATTERN)
        .withLockedFields(CLAUSE_SCHEDULE_PATTERN, LINKED_CLAUSE_PATTERN)
        .withLockedInProduction(true)
        .build());
  }

  public ClauseSchedulePattern getSchedulePattern() {
    return CLAUSE_SCHEDULE_PATTERN.get(this);
  }

  public PolicyLinePattern getPolicyLinePattern() {
    // Goes through the schedule pattern, so it depends on the parent field being set.
    return getSchedulePattern().getPolicyLinePattern();
  }

  public ClausePattern getLinkedClausePattern() {
    // Read with loadFK. A null result is what verifyFields reports as an invalid clause pattern.
    return loadFK(LINKED_CLAUSE_PATTERN);
  }

  public static ScheduledItemClauseLink getByPublicId(String publicId) {
    return PCDependencies.getProductModel().getPattern(publicId, ScheduledItemClauseLink.class);
  }

  public static ScheduledItemClauseLink getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, ScheduledItemClauseLink.class);
  }
  
  public void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    // The message names this link and its parent by code identifier, so the broken link can be
    // found under its schedule.
    if (getLinkedClausePattern() == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, LINKED_CLAUSE_PATTERN,
          DisplayKey.get("Java.ValidationError.ProductModel.ScheduledItemClauseLinkages.InvalidClausePattern",
              getCodeIdentifier(), getParent().getCodeIdentifier())));
    }
  }
  
  private static ProductModelInfoBuilder<ScheduledItemClauseLinkInternal> info() {
    return new ProductModelInfoBuilder<ScheduledItemClauseLinkInternal>(ScheduledItemClauseLinkInternal.class, "ScheduledItemClauseLinkBuilder");
  }
  
}
