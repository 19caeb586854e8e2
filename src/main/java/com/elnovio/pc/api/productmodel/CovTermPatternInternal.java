/*
 * Defines the product-model pattern for a coverage term and registers its metadata. It also checks
 * the pattern's configuration, decides whether the term is available on a coverable, and reads and
 * writes the term's value and existence flag on a clause. Availability combines several inputs:
 * activation, the availability context, the offering's clause and cov term selections, an optional
 * boolean availability script, and grandfathering rules matched through the lookup table's state
 * dimension. The term's data lives in two columns on the clause pattern's coverage subtype, the
 * configured coverage column and the same name with "Avl" appended. Concrete subclasses supply the
 * generated-class prefix, the fallback term class and the default value object, which
 * createNewCovTerm and the value-reset methods rely on.
 */
package com.elnovio.pc.api.productmodel;

import com.google.common.base.Throwables;
import com.elnovio.pc.api.domain.covterm.CovTermInternal;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.AvailabilitySymbolSetProvider;
import com.elnovio.pc.domain.productmodel.AvailableByGrandfathering;
import com.elnovio.pc.domain.productmodel.AvailableByScript;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Clause;
import entity.CovTermLookup;
import entity.Coverable;
import entity.PolicyLine;

import gw.api.admin.ProductModelAvailabilityInfo;
import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ClauseSelection;
import gw.api.productmodel.CovTermGrandfatherState;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CovTermPatternLookup;
import gw.api.productmodel.CovTermSelection;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.util.TypeUtil;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ITypekeyPropertyInfo;
import gw.lang.reflect.IPropertyInfo;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import typekey.AvailabilityType;
import typekey.CovTermModelType;
import typekey.Jurisdiction;

public abstract class CovTermPatternInternal extends ProductModelObjectBase
    implements AvailabilitySymbolSetProvider,
    ProductModelLookupOwner,
    AvailableByGrandfathering<Coverable, CovTermGrandfatherState>,
    AvailableByScript<Coverable>,
    CovTermPattern,
    Comparable<CovTermPatternInternal> {

  /**
   * Upper bound on the public ID length, which verifyFields checks; exceeding it produces only a
   * warning, not an error.
   */
  public static final int MAX_CODE_LENGTH = 50;

  /**
   * Registers this abstract pattern with the class registry. Its lookup entity is built from the
   * table named in LOOKUP_TABLE_NAME, offering selections are keyed by PUBLIC_ID, and the clause
   * pattern is the parent. That parent field is transient and locked, and the coverage column is
   * also locked in production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info().withAbstract(true)
            .withLookupType(CovTermLookup.TYPE, "CovTermLookupBuilder", new NamedLookupTableSource(LOOKUP_TABLE_NAME))
            .withOfferingSelectionClass(CovTermSelection.class, PUBLIC_ID)
            .withParentField(CLAUSE_PATTERN)
            .withTransientFields(CLAUSE_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(CLAUSE_PATTERN, COVERAGE_COLUMN)
            .build()
    );
  }

  public static CovTermPattern getByPublicID(String publicId) {
    return CovTermPatternLookup.getByPublicID(publicId);
  }

  public static CovTermPattern getByCodeIdentifier(String codeIdentifier) {
    return PCDependencies.getProductModel().getPatternByCodeIdentifier(codeIdentifier, CovTermPattern.class);
  }

  @Override
  public void initDefaultValues() {
    super.initDefaultValues();
    // Defaults to priority -1 and not required; compareTo orders patterns by this priority first.
    PRIORITY.set(this, -1);
    REQUIRED.set(this, false);
  }

  public String getDisplayName() {
    return getName();
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);
    // A null public ID skips the length check rather than failing here.
    if (getPublicID() != null && getPublicID().length() > MAX_CODE_LENGTH) {
      issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.WARNING,
          this,
          PUBLIC_ID,
          new DisplayKey("Java.ValidationWarning.ProductModel.CovTerm.CodeTooLong")
              .localize(getClass().getSimpleName(), getCodeIdentifier(), MAX_CODE_LENGTH)));
    }
    // Grandfather rows count as duplicates only when both the state and the underwriting company
    // code match another row.
    ProductModelField<Jurisdiction, CovTermGrandfatherState>[] fields = new ProductModelField[]{
        CovTermGrandfatherState.STATE,
        CovTermGrandfatherState.UW_COMPANY_CODE
    };

    verifyDistinctValues(getGrandfatherStates().iterator(),
        "GrandfatherStates", fields, issues,
        new DisplayKey("Java.ValidationError.ProductModel.Grandfathering.DuplicateRows"),
        new DisplayKey("Java.ValidationError.ProductModel.DuplicateItem")
    );

    verifyAvailabilityScript(issues);

    // A missing lookup table is an error; the state-dimension check below is skipped in that case
    // because it needs the table.
    if (getLookupTable() == null) {
      issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR,
          this,
          LOOKUP_TABLE_NAME,
          new DisplayKey("Java.ValidationError.ProductModel.InvalidLookupTableName").localize("CovTerm")));
    }
    ProductModelLookupVerifier.verify(issues, this);

    // Grandfathering matches states through the lookup table's state dimension, so rules without
    // that dimension are an error. The issue is attached to the first grandfather row, not to this
    // pattern.
    if (getGrandfatherStates().size() > 0 && getLookupTable() != null && getLookupTableStateDimension() == null) {
      issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR,
          (ProductModelClass) getGrandfatherStates().get(0),
          CovTermGrandfatherState.COV_TERM_PATTERN,
          new DisplayKey("Java.ValidationError.ProductModel.CovTerm.MissingStateDimension").localize()));
    }
  }

  /**
   * An empty or null script is not checked; otherwise it must compile against the clause pattern's
   * empty availability symbol set and return boolean.
   */
  protected void verifyAvailabilityScript(List<ProductModelVerificationIssue> issues) {
    if (StringUtils.isNotEmpty(getAvailabilityScript())) {
      verifyGosuStatementsAndReturnType(this, AVAILABILITY_SCRIPT,
          makeEmptyAvailabilitySymbolSet(),
          new DisplayKey("Java.ValidationError.ProductModel.BadAvailabilityScript"),
          issues,
          TypeSystem.get(boolean.class)
      );
    }
  }

  /**
   * Returns the parent columns used to scope lookup rows. The cov term code always maps to this
   * pattern; the policy line pattern code is added only when the clause pattern has a coverage
   * category.
   */
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents() {
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(CovTermLookup.COVTERMPATTERNCODE_PROP.get(), this));
    if (getClausePattern().getCoverageCategory() != null) {
      parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(CovTermLookup.POLICYLINEPATTERNCODE_PROP.get(),
          (PolicyLinePatternInternal) getClausePattern().getCoverageCategory().getPolicyLinePattern()));
    }
    return parentList;
  }

  /**
   * Computes availability without evaluating the script or grandfathering: activated, allowed by
   * the context, and allowed by the offering and line selections. It then asks the context whether
   * additional lookup criteria could change that result, passing the result as an
   * AvailabilityType. It also records whether a script is defined.
   */
  public ProductModelAvailabilityInfo getAvailabilityInfo(CovTermAvailabilityContext ctx, PolicyLinePattern policyLinePattern, Offering offering) {
    ProductModelAvailabilityInfo availability = new ProductModelAvailabilityInfo();
    availability.setAvailable(isActivated()
        && ctx.isCovTermAvailable(this)
        && isAvailableByOfferingAndLine(offering, policyLinePattern));
    availability.setPotentiallyAffectedByAdditionalLookupCriteria(
        ctx.isAvailabilityPotentiallyAffectedByAdditionalLookupCriteria(this, availability.isAvailable() ? AvailabilityType.TC_AVAILABLE : AvailabilityType.TC_UNAVAILABLE));
    availability.setAvailabilityScriptDefined(!StringUtils.isEmpty(getAvailabilityScript()));
    return availability;
  }

  /**
   * The offering and line check must always pass; beyond that, either normal availability
   * (activation, context, script) or grandfathering is enough. For example, a term blocked by its
   * script stays available if the based-on coverable had it selected and a grandfather rule
   * matches the state.
   */
  public boolean isAvailableByLine(Coverable coverable, CovTermAvailabilityContext ctx, PolicyLine policyLine) {
    boolean isCoverageAvailable = isActivated()
        && ctx.isCovTermAvailable(this)
        && isAvailableByScript(coverable);

    return isAvailableByOfferingAndLine(policyLine.getBranch().getOffering(), policyLine.getPattern())
        && (isCoverageAvailable || isAvailableByGrandfathering(coverable));
  }

  protected boolean isAvailableByOffering(Coverable coverable) {
    return isAvailableByOfferingAndLine(coverable.getPolicyLine().getBranch().getOffering(), coverable.getPolicyLine().getPattern());
  }

  /**
   * Having no clause selection for this offering and line means no restriction, so the term counts
   * as available.
   */
  protected boolean isAvailableByOfferingAndLine(Offering offering, PolicyLinePattern policyLinePattern) {
    ClauseSelection clauseSelection = ((ClausePatternInternal) getClausePattern()).getClauseSelection(offering, policyLinePattern);
    return clauseSelection == null || isCovTermAvailableBySelection(clauseSelection);
  }

  /**
   * A clause selection that does not mention this term's public ID leaves it available; only an
   * explicit selection can disable it.
   */
  private boolean isCovTermAvailableBySelection(ClauseSelection clauseSelection) {
    CovTermSelection covTermSelection = clauseSelection.getCovTermSelection(getPublicID());
    return covTermSelection == null || covTermSelection.isEnabled();
  }

  /**
   * An empty script means available; otherwise the script is evaluated with the symbol set built
   * from the coverable.
   */
  public boolean isAvailableByScript(Coverable coverableObject) {
    return StringUtils.isEmpty(getAvailabilityScript())
        || evaluateAvailabilityExpression(AVAILABILITY_SCRIPT,
        InternalMethods.asCoverableInternal(coverableObject).makeAvailabilitySymbolSet());
  }

  public boolean isAvailableByGrandfathering(Coverable coverable) {
    return isSelectedInBasedOn(coverable) && isStateGrandfathered(coverable);
  }

  /**
   * Returns false when there is no based-on coverable, when it has no clause of this pattern, or
   * when that clause's term is missing or not selected.
   */
  private boolean isSelectedInBasedOn(Coverable coverable) {
    Coverable basedOn = (Coverable) coverable.getBasedOnUntyped();
    if (basedOn != null) {
      Clause clause = ((ClausePatternInternal) getClausePattern()).getClause(basedOn);
      if (clause != null) {
        CovTerm covTerm = clause.getCovTerm(this);
        return covTerm != null && InternalMethods.asCovTermInternal(covTerm).isSelected();
      }
    }
    return false;
  }

  private boolean isStateGrandfathered(Coverable coverable) {
    // Returning early with no grandfather rules means the lookup table and state dimension are
    // never consulted.
    if (getGrandfatherStates().isEmpty()) {
      return false;
    }
    LookupTableDimension dimension = this.getLookupTableStateDimension();
    // verifyFields reports a missing state dimension as an error whenever grandfather rules exist.
    assert dimension != null : new DisplayKey("Java.ValidationError.ProductModel.CovTerm.MissingStateDimension").localize();
    Object stateObject = dimension.getValuePathObject(coverable);
    Jurisdiction[] states;
    // The state path can yield a single Jurisdiction or an array of them; a single value is
    // wrapped so one loop handles both.
    if (stateObject instanceof Jurisdiction[]) {
      states = (Jurisdiction[]) stateObject;
    } else {
      states = new Jurisdiction[]{(Jurisdiction) stateObject};
    }

    // The reference date comes from the policy line for the coverable's state and is compared
    // against each grandfather rule.
    Date grandfatherDate = coverable.getPolicyLine().getReferenceDateForCurrentJob(coverable.getCoverableState());
    // Returns true at the first pair of a grandfather rule and a coverable state that matches on
    // state, date and the branch's underwriting company code.
    for (CovTermGrandfatherState grandfatherState : getGrandfatherStates()) {
      for (Jurisdiction state : states) {
        if (InternalMethods.asCovTermGrandfatherStateInternal(grandfatherState).matches(state, grandfatherDate, coverable.getPolicyLine().getBranch().getUWCompanyCode())) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Finds the dimension whose field name equals the lookup entity's state property name, or
   * returns null if there is none. The lookup table must exist, since it is dereferenced directly.
   */
  private LookupTableDimension getLookupTableStateDimension() {
    List<LookupTableDimension> dimensions = getLookupTable().getDimensions();
    for (LookupTableDimension dimension : dimensions) {
      if (dimension.getField().equals(((ITypekeyPropertyInfo) CovTermLookup.STATE_PROP.get()).getName())) {
        return dimension;
      }
    }
    return null;
  }

  public IEntityType getLookupType() {
    return getLookupTable().getLookupIntrinsicType();
  }

  protected LookupTable getLookupTable() {
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupTable(getLookupTableName());
  }

  /**
   * Orders by priority, then by public ID to break ties. For example, two patterns with priority 1
   * and IDs "A" and "B" sort as "A" before "B".
   */
  public int compareTo(CovTermPatternInternal o) {
    int rVal = compare(this.getPriority(), o.getPriority());
    if (rVal == 0) {
      rVal = compare(this.getPublicID(), o.getPublicID());
    }
    return rVal;
  }

  /**
   * Fetches this pattern's lookup rows, matched through the cov term pattern code column.
   */
  public List<? extends CovTermLookup> getLookups(Bundle bundle) {
    return getLookupsHelper(bundle, getLookupType(), CovTermLookup.COVTERMPATTERNCODE_PROP.get());
  }

  public void initializeLookupTableInfo(Date startOn, Bundle bundle) {
    initializeLookupTableInfoHelper(startOn, bundle, getLookupType(), CovTermLookup.COVTERMPATTERNCODE_PROP.get());
  }

  public SymbolSet makeEmptyAvailabilitySymbolSet() {
    return ((ClausePatternInternal) getClausePattern()).makeEmptyAvailabilitySymbolSet();
  }

  /**
   * Rejects clauses of the wrong subtype with IllegalArgumentException. Only a stored Boolean.TRUE
   * in the "Avl" column counts as existing; null or FALSE means the term does not exist.
   */
  public boolean doesCovTermExist(Clause clause) {
    checkCoverageType(clause);
    return Boolean.TRUE.equals(getAvailabilityColumnProperty().getAccessor().getValue(clause));
  }

  /**
   * Marks the term as existing before reading it back, then stores the default value for the
   * offering of the clause's owning branch.
   */
  public void makeCovTermExist(Clause cov) {
    // set availability column
    getAvailabilityColumnProperty().getAccessor().setValue(cov, Boolean.TRUE);
    // set value on the coverage
    CovTerm covTerm = cov.getCovTerm(this);
    Offering offering = cov.getOwningCoverable().getPolicyLine().getBranch().getOffering();
    Object defaultValue = getDefaultValueObject(offering, covTerm);
    setCovTermValue(cov, defaultValue);
  }

  /**
   * Clears both the existence flag and the stored value so the two columns stay consistent.
   */
  public void makeCovTermCeaseToExist(Clause clause) {
    // clear availability column
    getAvailabilityColumnProperty().getAccessor().setValue(clause, Boolean.FALSE);
    // clear value from coverage
    setCovTermValue(clause, null);
  }

  public Object getCovTermValue(Clause cov) {
    checkCoverageType(cov);
    return getCoverageColumnProperty().getAccessor().getValue(cov);
  }

  public void setCovTermValue(Clause clause, Object value) {
    checkCoverageType(clause);
    getCoverageColumnProperty().getAccessor().setValue(clause, value);
  }

  /**
   * Restores the default derived from the owning branch's offering, the same value
   * makeCovTermExist writes.
   */
  public void resetCovTermValue(Clause cov) {
    setCovTermValue(cov, getDefaultValueObject(cov.getOwningCoverable().getPolicyLine().getBranch().getOffering(), cov.getCovTerm(this)));
  }

  /**
   * Instantiates the runtime term through the first public constructor, passing this pattern and
   * the clause. Abstract or inaccessible classes become AssertionError. An exception thrown inside
   * the constructor is unwrapped and rethrown through Throwables.propagate, so unchecked ones
   * surface as-is and checked ones are wrapped in RuntimeException.
   */
  public final CovTerm createNewCovTerm(Clause clause) {
    Class<? extends CovTermInternal> covTermClass = getCovTermClass();
    try {
      return (CovTerm) covTermClass.getConstructors()[0].newInstance(this, clause);
    } catch (InstantiationException e) {
      throw new AssertionError(String.format("Did not expect class to be abstract: %s", covTermClass));
    } catch (IllegalAccessException e) {
      throw new AssertionError(String.format("Expected constructor to be public: %s", covTermClass.getConstructors()[0]));
    } catch (InvocationTargetException e) {
      throw Throwables.propagate(e.getTargetException());
    }
  }

  private Class<? extends CovTermInternal> getCovTermClass() {
    // For example, prefix "Option" and code identifier "Limit" give
    // com.elnovio._generated.productmodel.OptionLimitTypeImpl. Only a missing class falls back
    // to the default class. A class that exists but is not a CovTermInternal makes asSubclass
    // throw ClassCastException.
    String className = "com.elnovio._generated.productmodel."
        + getCovTermTypeNamePrefix() + getCodeIdentifier() + "TypeImpl";
    try {
      return Class.forName(className).asSubclass(CovTermInternal.class);
    } catch (ClassNotFoundException e) {
      return getDefaultCovTermClass();
    }
  }

  /**
   * Prefix placed before the code identifier when the generated term class name is built.
   */
  protected abstract String getCovTermTypeNamePrefix();

  /**
   * Class used when no generated class exists for this term.
   */
  protected abstract Class<? extends CovTermInternal> getDefaultCovTermClass();

  /**
   * Default value object for the offering; makeCovTermExist and resetCovTermValue write it into
   * the coverage column.
   */
  public abstract Object getDefaultValueObject(Offering offering, CovTerm covTerm);

  /**
   * Resolves the configured column on the clause pattern's coverage subtype and throws
   * IllegalStateException instead of returning null when it is absent.
   */
  public IPropertyInfo getCoverageColumnProperty() {
    IPropertyInfo prop = getCoverageSubtype().getTypeInfo().getProperty(getCoverageColumn());
    if (prop == null) {
      throw new IllegalStateException("No column " + getCoverageColumn() + " was found on coverage subtype " + getCoverageSubtype().getRelativeName());
    }
    return prop;
  }

  /**
   * The existence flag column is the coverage column name plus "Avl"; for example, column "Limit"
   * uses "LimitAvl".
   */
  public IPropertyInfo getAvailabilityColumnProperty() {
    IPropertyInfo prop = getCoverageSubtype().getTypeInfo().getProperty(getCoverageColumn() + "Avl");
    if (prop == null) {
      throw new IllegalStateException("No column " + getCoverageColumn() + "Avl was found on coverage subtype " + getCoverageSubtype().getRelativeName());
    }
    return prop;
  }

  /**
   * Accepts the coverage subtype itself or any nominally or structurally assignable type.
   */
  private void checkCoverageType(Clause cov) {
    if (!TypeUtil.isNominallyOrStructurallyAssignable(getCoverageSubtype(), cov.getIntrinsicType())) {
      throw new IllegalArgumentException("Expected a Coverage of type " + getCoverageSubtype().getRelativeName()
          + " but was of type " + cov.getIntrinsicType().getRelativeName());
    }
  }

  private IEntityType getCoverageSubtype() {
    return ((ClausePatternInternal) getClausePattern()).getSubtypeType();
  }

  public ClausePattern getClausePattern() {
    return CLAUSE_PATTERN.get(this);
  }

  public String getRefCode() {
    return REF_CODE.get(this);
  }

  public CovTermModelType getModelType() {
    return MODEL_TYPE.get(this);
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

  public boolean getRequired() {
    return REQUIRED.get(this);
  }

  /**
   * A non-null default from the offering's cov term selection wins; otherwise the pattern's own
   * raw default is used. For example, a selection default "500" overrides a pattern default
   * "1000".
   */
  public String getDefaultValue(Offering offering) {
    CovTermSelection covTermSelection = getCovTermSelection(offering);
    if (covTermSelection != null) {
      String defaultValue = covTermSelection.getDefaultValue();
      if (defaultValue != null) {
        return defaultValue;
      }
    }
    return getDefaultValueRaw();
  }

  /**
   * Uses the policy line pattern of the clause pattern's coverage category, and returns null when
   * the offering has no clause selection for it.
   */
  public CovTermSelection getCovTermSelection(Offering offering) {
    PolicyLinePattern policyLinePattern = getClausePattern().getCoverageCategory().getPolicyLinePattern();
    ClauseSelection clauseSelection = ((ClausePatternInternal) getClausePattern()).getClauseSelection(offering, policyLinePattern);
    return clauseSelection != null ? clauseSelection.getCovTermSelection(getPublicID()) : null;
  }

  public String getDefaultValueRaw() {
    return DEFAULT_VALUE.get(this);
  }

  public String getAvailabilityScript() {
    return AVAILABILITY_SCRIPT.get(this);
  }

  public void setAvailabilityScript(String script) {
    AVAILABILITY_SCRIPT.set(this, script);
  }

  public ProductModelField getAvailabilityScriptField() {
    return AVAILABILITY_SCRIPT;
  }

  public String getLookupTableName() {
    return LOOKUP_TABLE_NAME.get(this);
  }

  public String getCoverageColumn() {
    return COVERAGE_COLUMN.get(this);
  }

  private static ProductModelInfoBuilder<CovTermPatternInternal> info() {
    return new ProductModelInfoBuilder<CovTermPatternInternal>(CovTermPatternInternal.class, "CovTermPatternBuilder");
  }

  /**
   * Loads the grandfather rules as child rows that reference this pattern through
   * COV_TERM_PATTERN.
   */
  public List<? extends CovTermGrandfatherState> getGrandfatherStates() {
    return loadArray(CovTermGrandfatherState.COV_TERM_PATTERN);
  }

  public PolicyLinePattern getPolicyLinePattern() {
    return getClausePattern().getPolicyLinePattern();
  }
}
