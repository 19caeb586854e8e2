package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.productmodel.AvailabilitySymbolSetProvider;
import com.elnovio.pc.domain.productmodel.AvailableByScript;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Coverable;
import entity.PolicyLine;

import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.ChoiceCovTermPattern;
import gw.api.productmodel.CovTermChoice;
import gw.api.productmodel.CovTermChoiceSelection;
import gw.api.productmodel.Offering;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.lang.reflect.TypeSystem;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import typekey.Currency;
import typekey.Jurisdiction;

/**
 * Abstract class representing a selectable element of a choice-style product model coverage term.
 */
public abstract class CovTermChoiceInternal extends ProductModelObjectBase implements CovTermChoice, AvailabilitySymbolSetProvider, AvailableByScript<CovTerm> {

  public static void init() {
    // Abstract registration. Choice selections are looked up by public ID, and the parent coverage
    // term pattern is transient.
    ProductModelClassRegistry.instance().add(
        info().withAbstract(true).withOfferingSelectionClass(CovTermChoiceSelection.class, PUBLIC_ID)
            .withParentField(COVTERM_PATTERN).withTransientFields(COVTERM_PATTERN)
            .build());
  }

  @Override
  public void initDefaultValues() {
    super.initDefaultValues();
    // This runs after the base defaults, so the priority is always -1 even if the superclass sets
    // its own value.
    PRIORITY.set(this, -1);
  }

  /**
   * Verifies that this instance is correct.
   * @param issues is a mutable list to which issues should be added.
   */
  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    verifyAvailabilityScript(issues);
    verifyCurrency(issues);
  }

  /**
   * Verifies that availability script is correct.
   * @param issues is a mutable list to which issues should be added.
   */
  protected void verifyAvailabilityScript(List<ProductModelVerificationIssue> issues) {
    // Null or empty scripts are skipped. A non-empty script must compile and return boolean.
    if(StringUtils.isNotEmpty(getAvailabilityScript()) ) {
      verifyGosuStatementsAndReturnType(this, AVAILABILITY_SCRIPT, makeEmptyAvailabilitySymbolSet(), new DisplayKey("Java.ValidationError.ProductModel.BadAvailabilityScript"), issues, TypeSystem.get(boolean.class));
    }
  }

  /**
   * Verifies the currency of this instance.
   * @param issues is a mutable list to which issues should be added.
   */
  protected abstract void verifyCurrency(List<ProductModelVerificationIssue> issues);

  /**
   * Determine if this choice is available for a given coverage term.
   * @param availabilityContext is an instance of AvailabilityContext representing this coverage term during a job lifecycle.
   * @param covTerm is an instance of CovTerm.
   * @return true if this choice is available for a given coverage term.
   */
  @Override
  public boolean isAvailable(AvailabilityContext availabilityContext, CovTerm covTerm) {
    // A deactivated choice is never available, and grandfathering cannot override this.
    if(!isActivated()) {
      return false;
    }
    PolicyLine policyLine = covTerm.getClause().getOwningCoverable().getPolicyLine();
    return isAvailableByLine(availabilityContext, covTerm, policyLine);
  }

  /**
   * Determine if this choice is available for a given coverage term and policy line.
   * @param availabilityContext is an instance of AvailabilityContext representing this coverage term during a job lifecycle.
   * @param covTerm is an instance of CovTerm.
   * @param policyLine is an instance of PolicyLine.
   * @return true if this choice is available for a given coverage term and policy line.
   */
  @Override
  public boolean isAvailableByLine(AvailabilityContext availabilityContext, CovTerm covTerm, PolicyLine policyLine) {
    Offering offering = policyLine.getBranch().getOffering();
    // && binds tighter than ||, so grandfathering can stand in for the context and script checks.
    // It cannot stand in for a pattern mismatch or an offering that disables the choice.
    return  getCovTermPattern().equals(covTerm.getPattern())
        && isAvailableByOffering(offering)
        && (availabilityContext.isAvailable(this) && isAvailableByScript(covTerm) || isAvailableByGrandfathering(covTerm));
  }

  private boolean isAvailableByOffering(Offering offering) {
    // With no selection for the offering, the choice counts as enabled.
    CovTermChoiceSelection choiceSelection = (CovTermChoiceSelection) getChoiceSelection(offering);
    return((choiceSelection == null)
        || choiceSelection.isEnabled());
  }

  /**
   * Indicates whether this choice is available for the given coverage term based on an availability script.
   * @param covTerm is an instance of CovTerm.
   * @return true if this choice is available for the given coverage term.
   */
  abstract public boolean isAvailableByScript(CovTerm covTerm);

  /**
   * Indicates whether this choice is available for the given coverage term based on grandfather rules.
   * @param covTerm is an instance of CovTerm.
   * @return true if this choice is available for the given coverage term.
   */
  abstract public boolean isAvailableByGrandfathering(CovTerm covTerm);

  /**
   * Utility method to get an effective date for the policy line containing a given coverage term.
   * @param covTerm is an instance of CovTerm.
   * @return an effective date for the policy line containing a given coverage term.
   */
  protected final Date getGrandfatherDate(CovTerm covTerm) {
    // The reference date depends on the coverable's state, not only on the policy line.
    Coverable coverable = covTerm.getClause().getOwningCoverable();
    return coverable.getPolicyLine().getReferenceDateForCurrentJob(coverable.getCoverableState());
  }

  /**
   * Utility method to get an effective state value for the policy line containing a given coverage term.
   * @param covTerm is an instance of CovTerm.
   * @return an effective state value for the policy line containing a given coverage term.
   */
  protected final Jurisdiction[] getStatesForGrandfathering(CovTerm covTerm) {
    LookupTableDimension dimension = getLookupTableStateDimension();
    // With no state dimension this returns null, not an empty array, so callers must check for
    // null.
    if(dimension == null) {
      return null;
    }

    Jurisdiction[] states = null;
    Object stateObject = dimension.getValuePathObject(covTerm);
    // The dimension can yield either one jurisdiction or an array of them. A single value,
    // including null, is wrapped in a one-element array. Any other type throws ClassCastException.
    if(stateObject instanceof Jurisdiction[]) {
      states = (Jurisdiction[]) stateObject;
    } else {
      states = new Jurisdiction[] {(Jurisdiction) stateObject};
    }

    return states;
  }

  /**
   * Returns a lookup table dimension used for determining effective states for the policy line of a given coverage term.
   * @return a lookup table dimension used for determining effective states.
   */
  protected abstract LookupTableDimension getLookupTableStateDimension();

  protected abstract Class <? extends ProductModelClass> getPublicClass();

  /**
   * Verifies that a given code field value does not contain spaces.
   * @param codeField is the code field to verify.
   * @param issues is a mutable list to which issues should be added.
   */
  protected <T extends CovTermChoice> void verifyChoiceCode(ProductModelField<String, T> codeField, List<ProductModelVerificationIssue> issues) {
    // The raw cast lets the typed field be read with this instance.
    final String codeValue = (String) ((ProductModelField) codeField).get(this);
    // Only the space character is rejected, and a null code passes. For example "A B" fails while
    // "AB" passes.
    if (StringUtils.contains(codeValue, ' ')) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, codeField,
          new DisplayKey("Java.ValidationError.ProductModel.CovTermChoice.SpacesInCode").localize()));
    }
  }

  public ChoiceCovTermPattern getCovTermPattern() {
    return COVTERM_PATTERN.get(this);
  }

  public String getRefCode() {
    return REF_CODE.get(this);
  }

  public String getDescription() {
    return DESCRIPTION.get(this);
  }

  public Integer getPriority() {
    return PRIORITY.get(this);
  }

  public Currency getCurrency() {
    return CURRENCY.get(this);
  }

  public LookupTable getLookupTable() {
    return getCovTermPattern().getChoiceLookupTable();
  }

  public String getLookupTableName() {
    // This assumes the pattern is a ChoiceCovTermPatternInternal; any other implementation throws
    // ClassCastException.
    return ((ChoiceCovTermPatternInternal) getCovTermPattern()).getChoiceLookupTableName();
  }

  public String getAvailabilityScript() {
    return AVAILABILITY_SCRIPT.get(this);
  }

  public void setAvailabilityScript(String script) {
    AVAILABILITY_SCRIPT.set(this, script);
  }

  @Override
  public ProductModelField getAvailabilityScriptField() {
    return AVAILABILITY_SCRIPT;
  }

  private static ProductModelInfoBuilder<CovTermChoiceInternal> info() {
    return new ProductModelInfoBuilder<CovTermChoiceInternal>(CovTermChoiceInternal.class, "CovTermChoiceBuilder");
  }
}
