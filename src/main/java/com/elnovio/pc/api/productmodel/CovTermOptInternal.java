/*
 * Models one option of an option-valued coverage term in the product model, covering its
 * registration, availability, ordering, display and verification. Availability has two sources.
 * One is an optional script evaluated against a symbol set that binds the coverage term and this
 * option. The other is grandfathering, which keeps an option the based-on policy already selected
 * when a grandfather row matches one of the term's states, a reference date and the branch's
 * underwriting company. Verification adds option-code, duplicate-row, lookup and state-dimension
 * checks on top of the inherited ones, and offering selections are found through the owning
 * pattern's selection by option code.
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
import entity.CovTermOptLookup;

import gw.api.domain.covterm.CovTerm;
import gw.api.domain.covterm.OptionCovTerm;
import gw.api.productmodel.ChoiceCovTermPattern;
import gw.api.productmodel.CovTermChoiceSelection;
import gw.api.productmodel.CovTermGrandfatherState;
import gw.api.productmodel.CovTermOpt;
import gw.api.productmodel.CovTermOptSelection;
import gw.api.productmodel.Offering;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.OptionCovTermSelection;
import gw.api.productmodel.OptionGrandfatherState;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.util.PCNumberFormatUtil;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import typekey.CovTermModelVal;
import typekey.Jurisdiction;
import typekey.UWCompanyCode;

@PublishInGosu
public class CovTermOptInternal<T extends OptionCovTerm<T>> extends CovTermChoiceInternal
    implements CovTermOpt<T>, AvailableByGrandfathering<CovTerm, OptionGrandfatherState>, ProductModelLookupOwner
{
  /**
   * Registers the class metadata: the coverage term pattern is the transient parent field, and
   * offering selections are keyed by public ID. Lookup rows take their table from the parent under
   * the choice lookup table name. Once in production, the pattern, value, option code and currency
   * are locked.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withLookupType(CovTermOptLookup.TYPE, "CovTermOptLookupBuilder", new ParentLookupTableSource(ChoiceCovTermPattern.CHOICE_LOOKUP_TABLE_NAME))
            .withOfferingSelectionClass(CovTermOptSelection.class, PUBLIC_ID)
            .withParentField(COVTERM_PATTERN)
            .withTransientFields(COVTERM_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(
                COVTERM_PATTERN,
                VALUE,
                OPTION_CODE,
                CURRENCY)
            .build()
    );
  }
  
  /**
   * The pattern is looked up in the product model by public ID and returned as this internal
   * class.
   */
  public static CovTermOptInternal getByPublicID(String publicId) {
    return PCDependencies.getProductModel().getPattern(publicId, CovTermOptInternal.class);
  }

  @Override
  public List<? extends CovTermOptLookup> getLookups(Bundle bundle) {
    // Lookup rows are tied to this option through the option-code column of the lookup entity.
    return this.getLookupsHelper(bundle, CovTermOptLookup.TYPE.get(), CovTermOptLookup.COVTERMOPTCODE_PROP.get());
  }

  public void initializeLookupTableInfo(Date startOn, Bundle bundle, IEntityType lookupType) {
    // Uses the same option-code column as getLookups, so the rows it seeds are the ones getLookups
    // later returns.
    initializeLookupTableInfoHelper(startOn, bundle, lookupType, CovTermOptLookup.COVTERMOPTCODE_PROP.get()); 
  }
  
  @Override
  public boolean isAvailableByScript(CovTerm covTerm) {
    // A null or empty script means the option is always available by script, and the expression is
    // never evaluated.
    return StringUtils.isEmpty(getAvailabilityScript()) ||
        evaluateAvailabilityExpression(AVAILABILITY_SCRIPT, makeAvailabilitySymbolSet(covTerm));
  }

  @Override
  public boolean isAvailableByGrandfathering(CovTerm covTerm) {
    // Check to see if this option was selected by the previous pattern -- see if it is in the base policy
    Clause basedOnClause = (Clause) covTerm.getClause().getBean().getBasedOnUntyped();
    if (basedOnClause != null && basedOnClause.hasCovTerm(covTerm.getPatternCode()))
    {
      OptionCovTerm basedOnCovTerm = (OptionCovTerm)basedOnClause.getCovTerm(covTerm.getPattern());
      // This is an identity check, so it holds only when the prior term's chosen option is this
      // very option object.
      if (basedOnCovTerm.getOptionValue() == this)
      {
        Jurisdiction[] states = getStatesForGrandfathering(covTerm);
        UWCompanyCode uwCompanyCode = covTerm.getClause().getOwningCoverable().getPolicyLine().getBranch().getUWCompanyCode();
  
        Date refDate = getGrandfatherDate(covTerm);
        // All three inputs must line up in one grandfather row; for example, a row for the right
        // state but another underwriting company does not count.
        if (isStateGrandfathered(states, refDate, uwCompanyCode)) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Returns true at the first pairing of a grandfather row and a state that matches. An empty row
   * list or an empty states array gives false.
   */
  private boolean isStateGrandfathered(Jurisdiction[] states, Date referenceDate, UWCompanyCode uwCompanyCode)
  {
    List<? extends OptionGrandfatherState> grandfatherStates = getGrandfatherStates();
    for (OptionGrandfatherState grandfatherState : grandfatherStates) {
      for (Jurisdiction state : states) {
        if( InternalMethods.asOptionGrandfatherStateInternal(grandfatherState).matches(state, referenceDate, uwCompanyCode) ) {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * The covTerm argument may be null when it comes from makeEmptyAvailabilitySymbolSet; the
   * symbols keep their types but hold no term value. CovTermOpt is typed with the pattern's
   * property type, the same type that getProductModelType returns.
   */
  private SymbolSet makeAvailabilitySymbolSet(CovTerm covTerm) {
    SymbolSet symbolSet = new SymbolSet();
    IType optionCovTermType = this.getCovTermPattern().getPropertyType();
    symbolSet.add("CovTerm", optionCovTermType, covTerm);
    symbolSet.add("CovTermOpt", TypeSystem.get(CovTermOpt.class).getParameterizedType(optionCovTermType), this);
    return symbolSet;
  }

  @Override
  public SymbolSet makeEmptyAvailabilitySymbolSet() {
    return makeAvailabilitySymbolSet(null);
  }

  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    // Two parent entries, each paired with its lookup column: this option under the option-code
    // column and its pattern under the pattern-code column.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>(2);
    parentList.add(new Pair(CovTermOptLookup.COVTERMOPTCODE_PROP.get(), this));
    parentList.add(new Pair(CovTermOptLookup.COVTERMPATTERNCODE_PROP.get(), (OptionCovTermPatternInternal)getCovTermPattern()));
    return parentList;
  }

  @Override
  protected LookupTableDimension getLookupTableStateDimension() {
    // Picks the dimension whose field name equals the lookup state property's name. Null means the
    // table has no state dimension, which verifyFields reports as an error when grandfather rows
    // exist.
    List<LookupTableDimension> dimensions = getLookupTable().getDimensions();
    for (LookupTableDimension dimension : dimensions) {
      if( dimension.getField().equals(((ITypekeyPropertyInfo) CovTermOptLookup.STATE_PROP.get()).getName()) ) {
        return dimension;
      }
    }
    return null;
  }

  @Override
  protected Class<? extends ProductModelClass> getPublicClass() {
    return CovTermOpt.class;
  }

  @Override
  public List<? extends OptionGrandfatherState> getGrandfatherStates() {
    return loadArray(OptionGrandfatherState.COV_TERM_OPT);  }

  @Override
  public int compareTo(CovTermOpt o) {
    int result = compare(this.getPriority(), o.getPriority());
    if( result==0 )
      result = compare(this.getOptionCode(), o.getOptionCode());
    return result;
  }

  @Override
  public String getDisplayName() {
    // A non-empty description wins; otherwise the numeric value is rendered, so an option with no
    // description and value 500 shows its formatted number.
    final String description = getDescription();
    if( !StringUtils.isEmpty(description) )
      return description;
    return PCNumberFormatUtil.render(getValue());
  }

  @Override
  protected String getVerificationHeader(int errors, int warnings) {
    return formatVerificationHeader(errors, warnings, getClass().getSimpleName(), getOptionCode());
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    // Inherited checks run first, then the option code. Grandfather rows are checked for
    // duplicates on the state and underwriting-company pair, and then lookups are verified.
    super.verifyFields(issues);
    verifyChoiceCode(OPTION_CODE, issues);
    ProductModelField<Jurisdiction, OptionGrandfatherState>[] fields = new ProductModelField[]{
        OptionGrandfatherState.STATE,
        OptionGrandfatherState.UW_COMPANY_CODE
    };
    verifyDistinctValues(
        this.getGrandfatherStates().iterator(),
        "GrandfatherStates",
        fields,
        issues,
        new DisplayKey("Java.ValidationError.ProductModel.Grandfathering.DuplicateRows"),
        new DisplayKey("Java.ValidationError.ProductModel.DuplicateItem")
    );
    ProductModelLookupVerifier.verify(issues, this);

    // Grandfather rows need a state dimension in the lookup table. The error is attached to the
    // first grandfather row, which exists because the size check passed.
    if( getGrandfatherStates().size() > 0 && getLookupTable() != null && getLookupTableStateDimension() == null ) {
      issues.add( new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR,
          (ProductModelClass) getGrandfatherStates().get(0),
          CovTermGrandfatherState.COV_TERM_PATTERN,
          new DisplayKey("Java.ValidationError.ProductModel.CovTermOpt.MissingStateDimension").localize()
      ));
    }
  }

  @Override
  protected void verifyCurrency(List<ProductModelVerificationIssue> issues) {
    // Only money-valued patterns need a currency; other value types skip this check.
    if( getCovTermPattern().getValueType() == CovTermModelVal.getTypeKey("money") && getCurrency() == null ) {
      issues.add( new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR,
          this,
          CURRENCY,
          new DisplayKey("Java.ValidationError.ProductModel.CovTermChoice.MissingCurrencyField").localize(getCovTermPattern().getDisplayName())
      ));
    }
  }

  @Override
  public OptionCovTermPattern getCovTermPattern() {
    return (OptionCovTermPattern) super.getCovTermPattern();
  }

  @Override
  public String getOptionCode() {
    return OPTION_CODE.get(this);
  }

  @Override
  public BigDecimal getValue() {
    return VALUE.get(this);
  }

  @Override
  public CovTermChoiceSelection getChoiceSelection(Offering offering) {
    // Null when the pattern has no selection in the offering; otherwise the selection's entry for
    // this option code is returned.
    final OptionCovTermSelection covTermSelection = (OptionCovTermSelection) ((OptionCovTermPatternInternal) getCovTermPattern()).getCovTermSelection(offering);
    return covTermSelection != null ? covTermSelection.getOptionByOptionCode(getOptionCode()) : null;
  }

  @Override
  public PolicyLinePattern getPolicyLinePattern() {
    return getCovTermPattern().getPolicyLinePattern();
  }

  private static ProductModelInfoBuilder<CovTermOptInternal> info() {
    return new ProductModelInfoBuilder<CovTermOptInternal>(CovTermOptInternal.class, "CovTermOptBuilder");
  }

  @Override
  public IType getProductModelType() {
    // Parameterized by the pattern's property type, so option types differ per coverage term type.
    return TypeSystem.get(CovTermOpt.class).getParameterizedType(getCovTermPattern().getPropertyType());
  }
}
