/*
 * Represents one product-model offering: it registers its class metadata, decides whether it is
 * available to a policy period, finds its term, question-set, modifier and policy-line selections,
 * and checks its own configuration. Availability needs the offering to be activated, and then
 * either both the lookup table and the optional availability script must allow it, or the period
 * must be grandfathered in from the period it is based on. The lookup and grandfathering checks
 * both use one date, chosen by a configuration parameter and trimmed to midnight. Grandfathering
 * reads states through the lookup table's state dimension, and verifyFields reports an error when
 * grandfather rows exist without that dimension.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.productmodel.AvailabilitySymbolSetProvider;
import com.elnovio.pc.domain.productmodel.AvailableByGrandfathering;
import com.elnovio.pc.domain.productmodel.AvailableByScript;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.impl.LookupTableNameConstants;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.domain.productmodel.type.skeleton.SimpleLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.StandardFileSource;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.OfferingLookup;
import entity.PolicyPeriod;

import gw.api.productmodel.Offering;
import gw.api.productmodel.OfferingGrandfatherState;
import gw.api.productmodel.OfferingQuestionFilter;
import gw.api.productmodel.OfferingSelection;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.PolicyTermSelection;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelCollectionVerificationIssue;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ProductModelVerificationResults;
import gw.api.productmodel.ProductModifierSelection;
import gw.api.productmodel.QuestionSetSelection;
import gw.api.system.PCConfigParameters;
import gw.api.util.DateUtil;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.Nullable;

import typekey.Jurisdiction;
import typekey.TermType;
import typekey.UWCompanyCode;

public class OfferingInternal extends ProductModelObjectBase implements gw.api.productmodel.Offering, Comparable<gw.api.productmodel.Offering>, ProductModelLookupOwner, AvailabilitySymbolSetProvider, AvailableByGrandfathering<PolicyPeriod, gw.api.productmodel.OfferingGrandfatherState>, AvailableByScript<PolicyPeriod>
{
  /**
   * Registers the class metadata once: lookups come from the OfferingLookup entity, file content
   * comes from the "offerings" file source, PRODUCT is the parent, transient and locked field, and
   * the whole class is marked as locked in production.
   */
  public static void init() {
    ProductModelClassRegistry.instance()
        .add(info()
                 .withLookupType(
                  entity.OfferingLookup.TYPE,
                  "OfferingLookupBuilder",
                  new SimpleLookupTableSource(entity.OfferingLookup.TYPE))
                 .withFileSource(new StandardFileSource("offerings"))
                 .withParentField(PRODUCT)
                 .withTransientFields(PRODUCT)
                 .withLockedInProduction(true)
                 .withLockedFields(PRODUCT)
                 .build());
  }

  /**
   * Delegates the search by public ID to the API-side OfferingLookup instead of searching here.
   */
  public static gw.api.productmodel.Offering getByPublicID(String publicID) {
    return gw.api.productmodel.OfferingLookup.getByPublicID( publicID );
  }

  @Override
  public void initDefaultValues() {
    super.initDefaultValues();

    // Gives a new offering a priority of -1, so compareTo always has a priority value to compare.
    PRIORITY.set(this, -1);
  }

  @Override
  public int compareTo( gw.api.productmodel.Offering other ) {
    // Priority decides the order first; name only breaks ties, so two offerings with equal
    // priority and different names never compare as equal.
    int result = compare( getPriority(), other.getPriority() );
    if (result == 0) {
      result = compare( getName(), other.getName() );
    }
    return result;
  }

  @Override
  public String getDisplayName() {
    return getName();
  }

  @Override
  public Product getProduct() {
    return loadFK( PRODUCT );
  }

  public boolean isOfferingAvailable(PolicyPeriod policyPeriod)
  {
    // Activation is required in every case, while grandfathering can override a refusal from the
    // lookup table or the script. For example, an activated offering that the lookup table
    // excludes is still available when a grandfather row matches.
    return isActivated() && ((isAvailableAccordingToLookupTable(policyPeriod) && isAvailableByScript(policyPeriod)) || isAvailableByGrandfathering(policyPeriod));
  }

  /**
   * A period can be grandfathered only when it is based on an earlier period whose offering has
   * this offering's public ID, so a period with no based-on period never qualifies. After that,
   * the grandfather rows are checked against the period's states, the midnight-trimmed
   * availability date and the underwriting company.
   */
  public boolean isAvailableByGrandfathering(PolicyPeriod policyPeriod) {
    PolicyPeriod basedOnPolicyPeriod = policyPeriod.getBasedOn();
    Date dateAvailabilityShouldBeBasedOn = dateAvailabilityShouldBeBasedOn(policyPeriod);

    return basedOnPolicyPeriod != null &&
           basedOnPolicyPeriod.getOffering() != null &&
           basedOnPolicyPeriod.getOffering().getPublicID().equals(getPublicID()) &&
           isGrandfathered(getStatesForGrandfathering(policyPeriod), DateUtil.trimToMidnight(dateAvailabilityShouldBeBasedOn), policyPeriod.getUWCompanyCode());
  }

  /**
   * Reads the period's state or states through the state dimension's value path. Returns null when
   * the lookup table has no state dimension.
   */
  private Jurisdiction[] getStatesForGrandfathering(PolicyPeriod policyPeriod) {
    final LookupTableDimension stateDimension = getLookupTableStateDimension();

    if (stateDimension == null) {
      return null;
    }

    Jurisdiction[] states = null;
    Object stateObject = stateDimension.getValuePathObject(policyPeriod);

    if (stateObject instanceof Jurisdiction[]) {
      states = (Jurisdiction[]) stateObject;
    } else {
      // A single Jurisdiction is wrapped in a one-element array, so the caller can always loop
      // over an array.
      states = new Jurisdiction[] {(Jurisdiction) stateObject};
    }

    return states;
  }

  /**
   * Returns true on the first combination of a grandfather row and a state that matches the date
   * and company. The order of the rows changes only how soon the method returns, not the result.
   * For example, two rows and states {X, Y} need at most four match calls.
   */
  private boolean isGrandfathered(Jurisdiction[] states, Date baseDate, UWCompanyCode uwCompanyCode)
  {
    for (Object oGrandfatherState : getGrandfatherStates()) {
      gw.api.productmodel.OfferingGrandfatherState grandfatherState = (gw.api.productmodel.OfferingGrandfatherState) oGrandfatherState;

      for (Jurisdiction state : states) {
        if (InternalMethods.asOfferingGrandfatherStateInternal(grandfatherState).matches(state, baseDate, uwCompanyCode)) {
          return true;
        }
      }
    }
    return false;
  }

  private boolean isAvailableAccordingToLookupTable(PolicyPeriod policyPeriod) {
    Date dateAvailabilityShouldBeBasedOn = dateAvailabilityShouldBeBasedOn(policyPeriod);
    // Asks the availability lookup-table manager for a context on this offering's lookup table,
    // the period and the trimmed date, then asks that context whether this offering is available.
    AvailabilityContext context = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupContext(getLookupTableName(), policyPeriod, DateUtil.trimToMidnight(dateAvailabilityShouldBeBasedOn));
    return context.isAvailable(this);
  }

  public boolean isAvailableByScript(PolicyPeriod policyPeriod) {
    // An empty or null script places no restriction. Otherwise the script runs with the period
    // bound in the symbol set.
    return StringUtils.isEmpty(getAvailabilityScript()) || evaluateAvailabilityExpression(AVAILABILITY_SCRIPT, makeAvailabilitySymbolSet(policyPeriod));
  }

  @Override
  public SymbolSet makeEmptyAvailabilitySymbolSet()
  {
    // Builds the same symbol shape with a null value, so the script can be checked where no period
    // exists, as verifyAvailabilityScript does.
    return makeAvailabilitySymbolSet(null);
  }

  private static SymbolSet makeAvailabilitySymbolSet(PolicyPeriod policyPeriod) {
    SymbolSet symbolSet = new SymbolSet();
    // Binds the period under the relative name of the PolicyPeriod entity type, which is the name
    // scripts use to refer to it.
    symbolSet.add( entity.PolicyPeriod.TYPE.get().getRelativeName(), entity.PolicyPeriod.TYPE.get(), policyPeriod );
    return symbolSet;
  }

  /**
   * The first selection with a matching term type decides the result. A term type with no
   * selection counts as enabled, and a null termType matches a selection whose term type is null,
   * because of ObjectUtils.equals.
   */
  public boolean isPolicyTermEnabled( TermType termType ) {
    List<gw.api.productmodel.PolicyTermSelection> policyTermSelections = getPolicyTermSelections();
    for( int i = 0; i < policyTermSelections.size(); i++ ) {
      gw.api.productmodel.PolicyTermSelection policyTermSelection = policyTermSelections.get( i );
      if( ObjectUtils.equals( policyTermSelection.getTermType(), termType ) ) {
        return isEnabled( policyTermSelection );
      }
    }
    return true;
  }

  @Override
  public boolean isQuestionSetEnabledByPublicId( String questionSetPublicId) {
    // Matches on the question-set code held by the selection, compared with the given public ID.
    gw.api.productmodel.QuestionSetSelection questionSetSelection = getQuestionSetSelection(qss -> ObjectUtils.equals( qss.getQuestionSetCode(), questionSetPublicId));
    return isEnabled( questionSetSelection );
  }

  @Override
  public boolean isQuestionSetEnabledByCodeIdentifier( String questionSetCodeIdentifier) {
    // Matches through the selection's question set, so a selection whose question set is null
    // would fail here rather than be skipped.
    gw.api.productmodel.QuestionSetSelection questionSetSelection = getQuestionSetSelection(qss -> ObjectUtils.equals( qss.getQuestionSet().getCodeIdentifier(), questionSetCodeIdentifier));
    return isEnabled( questionSetSelection );
  }

  /**
   * Behaves the same as isProductModifierEnabledByPublicId.
   */
  public boolean isProductModifierEnabled( String modifierPublicId ) {
    return isProductModifierEnabledByPublicId(modifierPublicId);
  }
  @Override
  public boolean isProductModifierEnabledByPublicId( String modifierPublicId ) {
    ProductModifierSelection productModifierSelection = getProductModifierSelection(pms -> ObjectUtils.equals(pms.getModifierCode(), modifierPublicId));
    return isEnabled( productModifierSelection );
  }
  @Override
  public boolean isProductModifierEnabledByCodeIdentifier( String modifierCodeIdentifier ) {
    ProductModifierSelection productModifierSelection = getProductModifierSelection(pms -> ObjectUtils.equals(pms.getModifierPattern().getCodeIdentifier(), modifierCodeIdentifier));
    return isEnabled( productModifierSelection );
  }
  /**
   * Behaves the same as isPolicyLineEnabledByPublicId.
   */
  public boolean isPolicyLineEnabled( String linePatternCode ) {
    return isPolicyLineEnabledByPublicId(linePatternCode);
  }
  @Override
  public boolean isPolicyLineEnabledByPublicId( String linePatternPublicId ) {
    PolicyLineSelection policyLineSelection = getPolicyLineSelection(pls -> ObjectUtils.equals(pls.getPolicyLineCode(), linePatternPublicId));
    return isEnabled( policyLineSelection );
  }
  @Override
  public boolean isPolicyLineEnabledByCodeIdentifier( String linePatternCodeIdentifier ) {
    PolicyLineSelection policyLineSelection = getPolicyLineSelection(pls -> ObjectUtils.equals(pls.getPolicyLinePattern().getCodeIdentifier(), linePatternCodeIdentifier));
    return isEnabled( policyLineSelection );
  }

  private boolean isEnabled( OfferingSelection offeringSelection ) {
    // A missing selection means the offering places no restriction on that item, so null counts as
    // enabled.
    return offeringSelection == null || offeringSelection.isEnabled();
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    // Runs the super checks, the product check and the script check before the filter, duplicate
    // and lookup checks below.
    verifyNotEmpty(this, PRODUCT, "Offering must have a Product", issues);
    verifyAvailabilityScript(issues);
    // Each filter is checked into its own list, and a single INFO-level group issue is added only
    // when that filter reported something.
    for (Object oFilter : getFilters()) {
      OfferingQuestionFilter filter = (OfferingQuestionFilter) oFilter;
      List<ProductModelVerificationIssue> filterIssues = new ArrayList<ProductModelVerificationIssue>();
      ((OfferingQuestionFilterInternal)filter).verifyFields(filterIssues);
      ProductModelCollectionVerificationIssue wrappedFilterIssue = wrapVerificationIssues((OfferingQuestionFilterInternal) filter, filter.getClass().getSimpleName(), filterIssues);
      if (wrappedFilterIssue != null) {
        issues.add(wrappedFilterIssue);
      }
    }
    // Grandfather rows count as duplicates when they share both the state and the underwriting
    // company code.
    ProductModelField<Jurisdiction, gw.api.productmodel.OfferingGrandfatherState>[] distinctFields =
        new ProductModelField[]{gw.api.productmodel.OfferingGrandfatherState.STATE,
                                                                   gw.api.productmodel.OfferingGrandfatherState.UW_COMPANY_CODE };
    verifyDistinctValues(getGrandfatherStates().iterator(), "GrandfatherStates", distinctFields, issues,
                         new DisplayKey("Java.ValidationError.ProductModel.Grandfathering.DuplicateRows"),
                         new DisplayKey("Java.ValidationError.ProductModel.DuplicateItem"));

    ProductModelLookupVerifier.verify( issues, this );

    // Grandfather rows need a state dimension, because getStatesForGrandfathering returns null
    // without one. The error is attached to the first grandfather row.
    if (getGrandfatherStates().size() > 0 && getLookupTableStateDimension() == null)
     issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel .ERROR, (ProductModelClass) getGrandfatherStates().get(0),
     gw.api.productmodel.OfferingGrandfatherState.OFFERING, new DisplayKey("Java.ValidationError.ProductModel.Offering.MissingStateDimension").localize()));

    // Stays true only when the number of selections equals the number of product line patterns and
    // none of the selections is enabled.
    boolean allDisabled = true;
    List<PolicyLineSelection> selections = getPolicyLineSelections();

    Product product = getProduct();

    if (product == null) {
      String codeIdentifier = getCodeIdentifier();
      issues.add(new ProductModelFieldVerificationIssue(
              ProductModelVerificationIssue.IssueLevel.ERROR,
              this,
              PRODUCT,
              new DisplayKey( "Java.ValidationError.ProductModel.Offering.ProductIsCorrupted" ).localize( new Object[]{codeIdentifier} )
      ) );
      // Returns early because the checks below read the product's policy line patterns.
      return;
    }

    List productPolicyLinePatterns = getProduct().getProductPolicyLinePatterns();

    if (null == selections || null == productPolicyLinePatterns) {
      issues.add(new ProductModelFieldVerificationIssue(
              ProductModelVerificationIssue.IssueLevel.ERROR,
              this,
              POLICY_LINE_SELECTIONS,
              new DisplayKey("Java.ValidationError.ProductModel.Offering.PolicyIsCorrupted").localize(new Object[]{getProduct().getName()})
      ));
    } else {
      // For example, two patterns with two disabled selections give an error, while two patterns
      // with one disabled selection do not. A product with no patterns and no selections also
      // reaches the error, because the sizes match and the loop sets nothing.
      if (selections.size() != productPolicyLinePatterns.size()) {
        allDisabled = false;
      } else {
        for (PolicyLineSelection pls : selections) {
          if (pls.isEnabled()) {
            allDisabled = false;
          }
        }
      }
      if (allDisabled) {
        issues.add(new ProductModelFieldVerificationIssue(
                ProductModelVerificationIssue.IssueLevel.ERROR,
                this,
                POLICY_LINE_SELECTIONS,
                new DisplayKey("Java.ValidationError.ProductModel.Offering.AllPolicyLinesDisabled").localize(new Object[]{getProduct().getName()})
        ));
      }
    }

  }

  protected void verifyAvailabilityScript(List<ProductModelVerificationIssue> issues)
  {
    // Only a non-empty script is checked: it must compile against the empty symbol set and return
    // boolean.
    if (StringUtils.isNotEmpty(getAvailabilityScript())) {
      verifyGosuStatementsAndReturnType(this,
                                        AVAILABILITY_SCRIPT,
                                        makeEmptyAvailabilitySymbolSet(),
                                        new DisplayKey( "Java.ValidationError.ProductModel.BadAvailabilityScript" ),
                                        issues, TypeSystem.get( boolean.class ) );
    }
  }

  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    // Lookup rows point back to this offering through the OFFERINGCODE column, and this offering
    // is their only lookup parent.
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(OfferingLookup.OFFERINGCODE_PROP.get(), this));

    return parentList;
  }

  @Override
  public String getLookupTableName() {
    return LookupTableNameConstants.TC_OFFERINGLOOKUP.getName();
  }


  private ProductModelCollectionVerificationIssue wrapVerificationIssues(ProductModelObjectBase productModelObject, String filterName, List<ProductModelVerificationIssue> filterIssues)
  {
    // An empty list gives null, so the caller adds nothing. Otherwise every child issue goes under
    // a header that shows their error and warning counts.
    if (filterIssues.size() > 0) {
      int numErrors = ProductModelVerificationResults.countErrors(filterIssues);
      int numWarnings = ProductModelVerificationResults.countWarnings(filterIssues);
      ProductModelCollectionVerificationIssue collectionIssue = new ProductModelCollectionVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.INFO,
          this, filterName,
          formatVerificationHeader(numErrors, numWarnings, productModelObject.getClass().getSimpleName(), productModelObject.getDisplayName()));
      for (ProductModelVerificationIssue childIssue : filterIssues) {
        collectionIssue.addChildIssue(childIssue);
      }
      return collectionIssue;
    }
    return null;
  }

  private LookupTableDimension getLookupTableStateDimension() {
    List<LookupTableDimension> dims = getLookupTable().getDimensions();
    // Picks the dimension whose field equals the name of OfferingLookup's STATE property, or null
    // when no dimension matches.
    for (LookupTableDimension dim : dims) {
      if (dim.getField().equals(((ITypekeyPropertyInfo) OfferingLookup.STATE_PROP.get()).getName()))
        return dim;
    }
    return null;
  }

  public String getProductID() {
    // Returns the value stored in the PRODUCT field as a String, while getProduct loads the
    // Product through that same field.
    return PRODUCT.get(this);
  }

  public String getRefCode() {
    return REF_CODE.get(this);
  }

  public String getName() {
    return NAME.get(this);
  }

  public String getDescription() {
    return DESCRIPTION.get(this);
  }

  public Integer getPriority() {
    return PRIORITY.get(this);
  }


  public String getAvailabilityScript() {
    return AVAILABILITY_SCRIPT.get(this);
  }

  public void setAvailabilityScript(String value) {
    AVAILABILITY_SCRIPT.set(this, value);
  }

  public ProductModelField getAvailabilityScriptField() {
    return AVAILABILITY_SCRIPT;
  }


  public List<PolicyTermSelection> getPolicyTermSelections() {
    return POLICY_TERM_SELECTIONS.get(this);
  }

  public List<QuestionSetSelection> getQuestionSetSelections() {
    return QUESTION_SET_SELECTIONS.get(this);
  }

  public List<ProductModifierSelection> getProductModifierSelections() {
    return PRODUCT_MODIFIER_SELECTIONS.get(this);
  }

  public List<PolicyLineSelection> getPolicyLineSelections() {
    return POLICY_LINE_SELECTIONS.get(this);
  }

  /**
   * Returns the first selection for the term type, or null when there is none; isPolicyTermEnabled
   * repeats this search.
   */
  public PolicyTermSelection getPolicyTermSelection( TermType termType ) {
    List<gw.api.productmodel.PolicyTermSelection> policyTermSelections = getPolicyTermSelections();
    for( int i = 0; i < policyTermSelections.size(); i++ ) {
      gw.api.productmodel.PolicyTermSelection policyTermSelection = policyTermSelections.get( i );
      if( ObjectUtils.equals( policyTermSelection.getTermType(), termType ) ) {
        return policyTermSelection;
      }
    }
    return null;
  }

  /**
   * Behaves the same as getQuestionSetSelectionByQuestionSetPublicId.
   */
  public QuestionSetSelection getQuestionSetSelection( String questionSetCode ) {
    return getQuestionSetSelectionByQuestionSetPublicId( questionSetCode );
  }
  @Override
  public QuestionSetSelection getQuestionSetSelectionByQuestionSetPublicId( String questionSetPublicId ) {
    return getQuestionSetSelection(qss -> ObjectUtils.equals( qss.getQuestionSetCode(), questionSetPublicId));
  }
  @Override
  public QuestionSetSelection getQuestionSetSelectionByQuestionSetCodeIdentifier( String questionSetCodeIdentifier ) {
    return getQuestionSetSelection(qss -> ObjectUtils.equals( qss.getQuestionSet().getCodeIdentifier(), questionSetCodeIdentifier));
  }
  @Nullable
  private QuestionSetSelection getQuestionSetSelection( Predicate<QuestionSetSelection> predicate ) {
    // Takes the first match in list order, so when two selections match, the later one is never
    // returned.
    Optional<? extends QuestionSetSelection> qss = getQuestionSetSelections().stream().filter(predicate).findFirst();
    return qss.orElse(null);
  }

  /**
   * Behaves the same as getProductModifierSelectionByModifierPublicId.
   */
  public ProductModifierSelection getProductModifierSelection( String modifierCode ) {
    return getProductModifierSelectionByModifierPublicId( modifierCode );
  }
  @Override
  public ProductModifierSelection getProductModifierSelectionByModifierPublicId( String modifierPublicId ) {
    return getProductModifierSelection(pms -> ObjectUtils.equals(pms.getModifierCode(), modifierPublicId));
  }
  @Override
  public ProductModifierSelection getProductModifierSelectionByModifierCodeIdentifier( String modifierCodeIdentifier ) {
    return getProductModifierSelection(pms -> ObjectUtils.equals(pms.getModifierPattern().getCodeIdentifier(), modifierCodeIdentifier));
  }
  @Nullable
  private ProductModifierSelection getProductModifierSelection( Predicate<ProductModifierSelection> predicate ) {
    Optional<? extends ProductModifierSelection> pms = getProductModifierSelections().stream().filter(predicate).findFirst();
    return pms.orElse(null);
  }

  /**
   * Behaves the same as getPolicyLineSelectionByPolicyLinePublicId.
   */
  public PolicyLineSelection getPolicyLineSelection( String linePatternCode ) {
    return getPolicyLineSelectionByPolicyLinePublicId( linePatternCode );
  }
  @Override
  public PolicyLineSelection getPolicyLineSelectionByPolicyLinePublicId( String linePatternPublicId ) {
    return getPolicyLineSelection(pls -> ObjectUtils.equals(pls.getPolicyLineCode(), linePatternPublicId));
  }
  @Override
  public PolicyLineSelection getPolicyLineSelectionByPolicyLineCodeIdentifier( String linePatternCodeIdentifier ) {
    return getPolicyLineSelection(pls -> ObjectUtils.equals(pls.getPolicyLinePattern().getCodeIdentifier(), linePatternCodeIdentifier));
  }
  @Nullable
  private PolicyLineSelection getPolicyLineSelection( Predicate<PolicyLineSelection> predicate ) {
    Optional<? extends PolicyLineSelection> pls = getPolicyLineSelections().stream().filter(predicate).findFirst();
    return pls.orElse(null);
  }

  public List<? extends OfferingGrandfatherState> getGrandfatherStates()
  {
    // Grandfather rows are loaded through their OFFERING reference back to this offering, not read
    // from a field of this offering.
    return loadArray(OfferingGrandfatherState.OFFERING);
  }

  public List<? extends OfferingQuestionFilter> getFilters()
  {
    return FILTERS.get(this);
  }

  /**
   * Gives field builders typed to the Offering API interface.
   */
  public static ProductModelFieldBuilders<Offering> builder() {
    return new ProductModelFieldBuilders<Offering>(Offering.class);
  }

  /**
   * Metadata builder named "OfferingBuilder"; init finishes it and adds it to the registry.
   */
  private static ProductModelInfoBuilder<OfferingInternal> info() {
    return new ProductModelInfoBuilder<OfferingInternal>(OfferingInternal.class, "OfferingBuilder");
  }

  public void initializeLookupTableInfo(Date logicalDate, Bundle bundle) {
    // Fills in lookup-table information for the logical date, keyed on the OFFERINGCODE column,
    // the same column getLookupParents reports.
    initializeLookupTableInfoHelper(logicalDate, bundle, getLookupType(), OfferingLookup.OFFERINGCODE_PROP.get());
  }

  @Override
  public List<? extends OfferingLookup> getLookups(Bundle bundle) {
    return getLookupsHelper(bundle, getLookupType(), entity.OfferingLookup.OFFERINGCODE_PROP.get());
  }

  public IEntityType getLookupType() {
    // The lookup entity type comes from the managed lookup table, not from a fixed constant.
    return getLookupTable().getLookupIntrinsicType();
  }

  private LookupTable getLookupTable() {
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupTable(getLookupTableName());
  }

  private Date dateAvailabilityShouldBeBasedOn(PolicyPeriod policyPeriod) {
    // The configuration parameter chooses the period's reference date or the current date. Both
    // callers trim the result to midnight, so the time of day never changes availability.
    if (((Boolean) PCConfigParameters.UsePolicyPeriodReferenceDateForOfferingAvailability.getValue()).booleanValue())
      return policyPeriod.getReferenceDate();
    else
      return DateUtil.currentDate();
  }
}
