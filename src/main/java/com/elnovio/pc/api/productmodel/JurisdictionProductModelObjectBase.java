package com.elnovio.pc.api.productmodel;

import gw.api.productmodel.ProductModelFileVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ProductModelVerificationMethods;

import java.util.List;

import typekey.Jurisdiction;

public abstract class JurisdictionProductModelObjectBase extends ProductModelObjectBase {

  public abstract Jurisdiction getState();

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    // A null state reaches the location check as a null jurisdiction code.
    verifyJurisdictionSpecificFileLocation(issues, getState());
  }

  /**
   * Verifies that the source file of this entity is located correctly for the given
   * jurisdiction, and adds any issues found to the given list.
   * 
   * @param issues The list to which any issues are added
   * @param jurisdiction The Jurisdiction that should be associated with the entity
   */
  protected void verifyJurisdictionSpecificFileLocation(List<ProductModelVerificationIssue> issues, Jurisdiction jurisdiction) {
    // An object with no source file is checked against an empty path rather than skipped.
    String sourceFilePath = getFile() != null ? getFile().getAbsolutePath() : "";
    String jurisdictionCode = jurisdiction != null ? jurisdiction.getCode() : null;
    String lookupCodeId = getCodeIdentifier();
    String lookupType = getEntityType().getSimpleName();

    List<ProductModelFileVerificationIssue> jurisdictionVerificationIssues 
      = ProductModelVerificationMethods.verifyProductModelEntityLocatedCorrectlyForJurisdiction(jurisdictionCode, sourceFilePath, lookupType, lookupCodeId);

    if (!jurisdictionVerificationIssues.isEmpty()) {
      issues.addAll(jurisdictionVerificationIssues);
    }
  }
}
