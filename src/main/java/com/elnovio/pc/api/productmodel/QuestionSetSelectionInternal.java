/*
 * Represents the link from an offering to one question set, stored as the set's public ID code and
 * looked up again each time it is needed through QuestionSetInternal.getByPublicID. The static
 * init adds the class's metadata to the shared registry once, with the offering as its transient
 * parent field. Verification runs in two stages: verifySimpleFields rejects a disabled selection
 * of an offering-type question set, and verifyForeignKeyFields reports a code that matches no set
 * or a set the offering's product lacks. Sorting and the verification header are both based on the
 * code.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import gw.api.productmodel.Offering;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.QuestionSet;
import gw.api.productmodel.QuestionSetSelection;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import typekey.QuestionSetType;

public class QuestionSetSelectionInternal extends OfferingSelectionInternal<QuestionSet> implements QuestionSetSelection {
  
  public QuestionSetSelectionInternal() {
    super(QuestionSet.class);
  }
  
  /**
   * Registers the metadata the getters read: QUESTION_SET_CODE holds the selected set's public ID,
   * OFFERING is the parent link and is transient, and selections are not locked in production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
        .withOfferingSelectionBaseType(QuestionSetInternal.class, QUESTION_SET_CODE)
        .withParentField(OFFERING, Offering.QUESTION_SET_SELECTIONS)
        .withTransientFields(OFFERING)
        .withLockedInProduction(false)
        .build());
  }

  public Offering getOffering() {
    return OFFERING.get(this);
  }

  public String getQuestionSetCode() {
    return QUESTION_SET_CODE.get(this);
  }

  /**
   * Looks the set up on every call, so it returns null when the code names no existing question
   * set.
   */
  public QuestionSet getQuestionSet() {
    return QuestionSetInternal.getByPublicID(getQuestionSetCode());
  }

  @Override
  public Comparable getOrderingValue() {
    // Selections sort by their code string, so "QS_A" comes before "QS_B".
    return getQuestionSetCode();
  }
  
  @Override
  public void verifySimpleFields(List<ProductModelVerificationIssue> issues) {
    super.verifySimpleFields(issues);
    
    // A missing set is skipped here so that only the foreign key stage reports it, giving one
    // error per bad code instead of two.
    QuestionSet questionSet = QuestionSetInternal.getByPublicID(getQuestionSetCode());
    if (questionSet == null) {
      // This will be handled in verifyForeignKeyFields
      return;
    }

    // Offering-type question sets must stay enabled. The message names the set through
    // questionSetName, so a set with no name is shown by its public ID.
    if (QuestionSetType.TC_OFFERING.equals(questionSet.getQuestionSetType()) && !isEnabled()) {
      issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, QUESTION_SET_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.QuestionSet.CannotBeDisabled").localize(questionSetName(questionSet))
      ));
    }
  }
  
  @Override 
  public void verifyForeignKeyFields(List<ProductModelVerificationIssue> issues){
    super.verifyForeignKeyFields(issues);    
    Product product = getOffering().getProduct();
    QuestionSet questionSet = QuestionSetInternal.getByPublicID(getQuestionSetCode());

    // At most one error per call: an unknown code is reported first, and product membership is
    // checked only once the set exists.
    if (questionSet == null) {
      issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, QUESTION_SET_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.QuestionSet.NoSuch").localize(getQuestionSetCode())
      ));
    } else if (product.getQuestionSetByPublicId(getQuestionSetCode())==null){
      issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, QUESTION_SET_CODE,
          new DisplayKey("Java.ValidationError.ProductModel.QuestionSet.InvalidForProduct").localize(questionSetName(questionSet), product)
      ));
    }
  }

  /**
   * StringUtils.isEmpty treats null and "" alike, so either case falls back to the public ID.
   */
  private String questionSetName(QuestionSet questionSet) {
    String name = questionSet.getName();
    return StringUtils.isEmpty(name) ? questionSet.getPublicID() : name;
  }

  private static ProductModelInfoBuilder<QuestionSetSelectionInternal> info() {
    return new ProductModelInfoBuilder<QuestionSetSelectionInternal>(
        QuestionSetSelectionInternal.class, "QuestionSetSelectionBuilder");
  }

  @Override
  public String getDisplayName() {
    QuestionSet questionSet = getQuestionSet();
    // Gives an empty string rather than null when the code resolves to no question set.
    return questionSet != null ? questionSet.getDisplayName() : "";
  }

  @Override
  protected String getVerificationHeader(int errors, int warnings) {
    // Passes the code as well as the display name, so an unresolved selection, whose display name
    // is "", is still identified by its code.
    return formatOfferingSelectionVerificationHeader(errors, warnings, getQuestionSetCode(), getDisplayName());
  }
}
