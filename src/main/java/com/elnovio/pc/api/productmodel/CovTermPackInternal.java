/*
 * Defines one coverage term package in the product model: a named choice under a package coverage
 * term pattern, with its lookup rows, availability checks, grandfathering rules and verification.
 * init registers the type's metadata with the class registry, including the lookup type, offering
 * selection class, parent field and locked fields. Availability is decided in two ways. An
 * optional availability script is evaluated against symbols for the cov term and this package.
 * Grandfathering needs the based-on clause to already hold this same package and a grandfather
 * state row to match one of the term's states, the grandfather date and the branch's underwriting
 * company. Verification adds code, term, duplicate-row, lookup, state-dimension and currency
 * checks to the inherited ones.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.AvailableByGrandfathering;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.type.skeleton.ParentLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Clause;
import entity.CovTermPackLookup;

import gw.api.domain.covterm.CovTerm;
import gw.api.domain.covterm.PackageCovTerm;
import gw.api.productmodel.ChoiceCovTermPattern;
import gw.api.productmodel.CovTermChoiceSelection;
import gw.api.productmodel.CovTermGrandfatherState;
import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.CovTermPackSelection;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.productmodel.PackageCovTermSelection;
import gw.api.productmodel.PackageGrandfatherState;
import gw.api.productmodel.PackageTerm;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import typekey.CovTermModelVal;
import typekey.Jurisdiction;
import typekey.UWCompanyCode;

@PublishInGosu
public class CovTermPackInternal<T extends PackageCovTerm<T>> extends CovTermChoiceInternal
    implements CovTermPack<T>, ProductModelClass, AvailableByGrandfathering<CovTerm, PackageGrandfatherState>, ProductModelLookupOwner {
  /**
   * Registers this type with the class registry. COVTERM_PATTERN is the parent field and is
   * transient. The pattern, package code and currency are locked fields, and locking applies in
   * production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withLookupType(CovTermPackLookup.TYPE, "CovTermPackLookupBuilder", new ParentLookupTableSource(ChoiceCovTermPattern.CHOICE_LOOKUP_TABLE_NAME))
            .withOfferingSelectionClass(CovTermPackSelection.class, PUBLIC_ID)
            .withParentField(COVTERM_PATTERN)
            .withTransientFields(COVTERM_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(COVTERM_PATTERN, PACKAGE_CODE, CURRENCY)
            .build());
  }

  /**
   * Looks up a package by public ID through the product model; CovTermPackSelectionInternal checks
   * the result for null.
   */
  public static CovTermPack getByPublicID(String publicID) {
    return PCDependencies.getProductModel().getPattern(publicID, CovTermPack.class);
  }

  public List<? extends CovTermPackLookup> getLookups(Bundle bundle) {
    // Finds lookup rows of the CovTermPackLookup type, keyed on the package code column.
    return getLookupsHelper(bundle, CovTermPackLookup.TYPE.get(), CovTermPackLookup.COVTERMPACKCODE_PROP.get());
  }

  public void initializeLookupTableInfo(Date asOfDate, Bundle bundle, IEntityType entityType) {
    initializeLookupTableInfoHelper(asOfDate, bundle, entityType, CovTermPackLookup.COVTERMPACKCODE_PROP.get());
  }

  public boolean isAvailableByScript(CovTerm covTerm) {
    // A null or empty availability script counts as available. Otherwise the script is evaluated
    // with the CovTerm and CovTermPack symbols.
    return StringUtils.isEmpty(getAvailabilityScript()) || evaluateAvailabilityExpression(AVAILABILITY_SCRIPT, makeAvailabilitySymbolSet(covTerm));
  }

  public boolean isAvailableByGrandfathering(CovTerm covTerm) {
    // Grandfathering needs a based-on clause from an earlier version that already carries a cov
    // term with the same pattern code.
    Clause basedOn = (Clause) covTerm.getClause().getBean().getBasedOnUntyped();
    if (basedOn != null && basedOn.hasCovTerm(covTerm.getPatternCode())) {
      PackageCovTerm basedOnCovTerm = (PackageCovTerm) basedOn.getCovTerm(covTerm.getPattern());
      // This is an identity comparison, so the earlier term must have selected this very package
      // object. A term whose earlier value was a different package is not grandfathered.
      if (basedOnCovTerm.getPackageValue() == this) {
        Jurisdiction[] states = getStatesForGrandfathering(covTerm);
        Date grandfatherDate = getGrandfatherDate(covTerm);
        // The underwriting company code is taken from the branch of the policy line that owns the
        // clause.
        UWCompanyCode uwCompanyCode = covTerm.getClause().getOwningCoverable().getPolicyLine().getBranch().getUWCompanyCode();
        return isStateGrandfathered(states, grandfatherDate, uwCompanyCode);
      }
    }
    // Returns false when there is no based-on clause, no matching term, or a different package.
    return false;
  }

  /**
   * Returns true at the first pair of grandfather row and jurisdiction that matches for the date
   * and company. For example, two rows and three states take at most six match checks.
   */
  private boolean isStateGrandfathered(Jurisdiction[] states, Date referenceDate, UWCompanyCode uwCompanyCode) {
    // find the first matching entry, if there is one.
    for (PackageGrandfatherState entry : getGrandfatherStates()) {
      for (Jurisdiction state : states) {
        if (InternalMethods.asPackageGrandfatherStateInternal(entry).matches(state, referenceDate, uwCompanyCode)) {
          return true;
        }
      }
    }
    return false;
  }

  private SymbolSet makeAvailabilitySymbolSet(CovTerm covTerm) {
    SymbolSet symbols = new SymbolSet();
    // The CovTerm symbol is typed by the pattern's property type. CovTermPack is parameterized
    // with that same type, so scripts see a typed package.
    IType covTermType = ((PackageCovTermPattern) getCovTermPattern()).getPropertyType();
    symbols.add("CovTerm", covTermType, covTerm);
    symbols.add("CovTermPack", TypeSystem.get(CovTermPack.class).getParameterizedType(covTermType), this);
    return symbols;
  }

  public SymbolSet makeEmptyAvailabilitySymbolSet() {
    // Gives the same symbol names and types as makeAvailabilitySymbolSet, but with a null CovTerm
    // value.
    return makeAvailabilitySymbolSet(null);
  }

  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    // Lookup rows reference two parents: this package through the package code column and its cov
    // term pattern through the pattern code column.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<>();
    parentList.add(new Pair<>((IColumnPropertyInfo) CovTermPackLookup.COVTERMPACKCODE_PROP.get(), this));
    parentList.add(new Pair<>((IColumnPropertyInfo) CovTermPackLookup.COVTERMPATTERNCODE_PROP.get(), (CovTermPatternInternal) this.getCovTermPattern()));
    return parentList;
  }

  @Override
  protected LookupTableDimension getLookupTableStateDimension() {
    // Returns the dimension whose field name equals the lookup's state property name. It returns
    // null when there is none, and verifyFields reports that as an error when grandfather rows
    // exist.
    List<LookupTableDimension> dims = getLookupTable().getDimensions();
    for (LookupTableDimension dim : dims) {
      if (dim.getField().equals(((ITypekeyPropertyInfo) CovTermPackLookup.STATE_PROP.get()).getName())) {
        return dim;
      }
    }
    return null;
  }

  protected Class<? extends ProductModelClass> getPublicClass() {
    return CovTermPack.class;
  }

  public List<? extends PackageGrandfatherState> getGrandfatherStates() {
    // Loads the grandfather state rows linked to this package through COV_TERM_PACK.
    return loadArray(PackageGrandfatherState.COV_TERM_PACK);
  }

  public int compareTo(CovTermPack other) {
    // Orders by priority first and breaks ties by package code. For example, two packs with equal
    // priority sort by their codes.
    int result = compare(getPriority(), other.getPriority());
    if (result == 0) {
      result = compare(getPackageCode(), other.getPackageCode());
    }
    return result;
  }

  public String getDisplayName() {
    // Falls back to the package code when the description is null or empty.
    if (!StringUtils.isEmpty(getDescription())) {
      return getDescription();
    } else {
      return getPackageCode();
    }
  }

  protected String getVerificationHeader(int numErrors, int numWarnings) {
    return formatVerificationHeader(numErrors, numWarnings, getClass().getSimpleName(), getPackageCode());
  }

  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    // Checks run in this order: inherited fields, choice code, at least one package term,
    // duplicate grandfather rows, lookup verification, then the state dimension.
    super.verifyFields(issues);
    verifyChoiceCode(PACKAGE_CODE, issues);
    verifyNotEmpty(this, PACKAGE_TERMS, "Package must have at least one term", issues);
    // Two grandfather rows with the same state and underwriting company code are reported as
    // duplicates.
    ProductModelField[] fields = new ProductModelField[] {PackageGrandfatherState.STATE, PackageGrandfatherState.UW_COMPANY_CODE};
    verifyDistinctValues(getGrandfatherStates().iterator(), "GrandfatherStates", fields, issues,
        new DisplayKey("Java.ValidationError.ProductModel.Grandfathering.DuplicateRows"), new DisplayKey("Java.ValidationError.ProductModel.DuplicateItem"));
    ProductModelLookupVerifier.verify(issues, this);
    // verify there is a state dimension if there are grandfathering rows
    if (getGrandfatherStates().size() > 0 && getLookupTable() != null && getLookupTableStateDimension() == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
          (ProductModelClass) getGrandfatherStates().get(0), CovTermGrandfatherState.COV_TERM_PATTERN,
          new DisplayKey("Java.ValidationError.ProductModel.CovTermPack.MissingStateDimension").localize()));
    }
  }

  @Override
  protected void verifyCurrency(List<ProductModelVerificationIssue> issues) {
    // A currency is required only when some package term has a money value type. The method
    // returns after the first such term, so it adds at most one error.
    if (getCurrency() == null) {
      // find first term that matches currency required logic
      for (PackageTerm term : getPackageTerms()) {
        if (term.getValueType() == CovTermModelVal.getTypeKey("money")) {
          issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
              this, CURRENCY,
              new DisplayKey("Java.ValidationError.ProductModel.CovTermChoice.MissingCurrencyField").localize(getCovTermPattern().getDisplayName())));
          return;
        }
      }
    }
  }

  public PackageCovTermPattern getCovTermPattern() {
    // Narrows the inherited pattern; the cast throws ClassCastException if the parent pattern is
    // not a PackageCovTermPattern.
    return (PackageCovTermPattern) super.getCovTermPattern();
  }

  public String getPackageCode() {
    return PACKAGE_CODE.get(this);
  }

  public List<? extends PackageTerm> getPackageTerms() {
    return PACKAGE_TERMS.get(this);
  }

  public CovTermChoiceSelection getChoiceSelection(Offering offering) {
    // Gets the offering's selection for the parent pattern, then this package within it by package
    // code. Returns null when the offering has no selection for the pattern.
    CovTermPatternInternal choicePattern = (CovTermPatternInternal) getCovTermPattern();
    PackageCovTermSelection covTermSelection = (PackageCovTermSelection) choicePattern.getCovTermSelection(offering);
    return covTermSelection != null ? covTermSelection.getPackageByPackageCode(getPackageCode()) : null;
  }

  /**
   * Returns the static definition for this product model type, which is used for setup and basic info gathering.
   */
  private static ProductModelInfoBuilder<CovTermPackInternal> info() {
    return new ProductModelInfoBuilder<>(CovTermPackInternal.class, "CovTermPackBuilder");
  }

  public IType getProductModelType() {
    // Uses the same parameterization as the CovTermPack symbol in makeAvailabilitySymbolSet.
    return TypeSystem.get(CovTermPack.class).getParameterizedType(getCovTermPattern().getPropertyType());
  }
}
