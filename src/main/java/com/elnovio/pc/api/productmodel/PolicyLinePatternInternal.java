/*
 * Describes one policy line in the product model and answers lookups over the coverage categories,
 * modifiers, official IDs and clause patterns it owns. Field values are read through static field
 * descriptors on the object, and the class's metadata is registered once through init. Clause
 * lookups search every coverage category and reject a pattern found in more than one category. The
 * initialize script runs under a profiler frame with a symbol bound to the policy line. A
 * recursive walk over data-model link, array and subtype properties finds the effective-dated
 * entity types reachable from the line's subtype, for example its coverables and modifiers.
 */
package com.elnovio.pc.api.productmodel;

import com.google.common.collect.Iterators;
import com.elnovio.commons.entity.type2.IEntityTypeInternal;
import com.elnovio.pc.domain.productmodel.EventsSymbolSetProvider;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.domain.productmodel.type.skeleton.StandardFileSource;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.expression.GosuExpression;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Coverable;
import entity.Modifier;
import entity.PolicyPeriod;

import gw.api.productmodel.AvailableCoverageCurrency;
import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CoverageCategory;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.CoverageSymbolGroupPattern;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.ModifierPattern;
import gw.api.productmodel.Offering;
import gw.api.productmodel.OfficialIdPattern;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLinePatternLookup;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ProductModelVerificationMethods;
import gw.api.productmodel.ProductPolicyLinePattern;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.util.CurrencyUtil;
import gw.api.util.TypeUtil;
import gw.entity.IEntityPropertyInfo;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;
import gw.lang.GosuShop;
import gw.lang.parser.ISymbol;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.util.ArgCheck;
import gw.pl.util.Throw;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import org.apache.commons.lang.StringUtils;
import org.jetbrains.annotations.Nullable;

import typekey.OfficialIDScope;
import typekey.PolicyLine;

@SuppressWarnings("UnusedDeclaration")
public class PolicyLinePatternInternal extends ProductModelObjectBase implements EventsSymbolSetProvider, PolicyLinePattern {

  /**
   * Registers the class metadata in the shared registry: offerings select lines by PUBLIC_ID, the
   * cache is keyed by the class's simple name, definitions come from "policylinepatterns" files,
   * there is no parent field, and the subtype field is locked along with the whole object in
   * production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(PolicyLinePatternInternal.info()
            .withOfferingSelectionClass(PolicyLineSelection.class, PUBLIC_ID)
            .withGlobalCacheId(PolicyLinePatternInternal.class.getSimpleName())
            .withFileSource(new StandardFileSource("policylinepatterns"))
            .withParentField(null)
            .withLockedInProduction(true)
            .withLockedFields(POLICY_LINE_SUBTYPE)
            .build());
  }
  public static PolicyLinePattern getByPublicID(String publicId) {
    return PolicyLinePatternLookup.getByPublicID(publicId);
  }

  @Override
  public void initDefaultValues() {
    // The base defaults are applied first, so the priority of -1 and the territory-code flag set
    // below override any base value for these fields.
    super.initDefaultValues();

    PRIORITY.set(this, -1);
    TERRITORY_CODE_NEEDED.set(this, true);
  }

  @Override
  protected boolean identifiersCanDiverge() {
    return false;
  }

  /**
   * Prefers the generated type named after the code identifier, for example
   * "productmodel.BusinessAutoLine" for code identifier BusinessAutoLine. If no valid type by that
   * name exists in the global module, it falls back to the entity type of the policy line subtype.
   */
  public IType getProductModelType() {
    IType type = TypeSystem.getByFullNameIfValid(getProductModelTypeName(), TypeSystem.getGlobalModule());
    if (type == null) {
      type = getPolicyLineSubtype().getEntityType();
    }
    return type;
  }

  public String getProductModelTypeName() {
    return "productmodel." + getCodeIdentifier();
  }

  @Override
  public CoverageSymbolGroupPattern getCoverageSymbolGroupPattern(String code) {
    // A null code is rejected up front. Otherwise this is a linear scan that returns the first
    // group whose public ID matches, or null if none does.
    ArgCheck.nonNull(code, "code");

    for (CoverageSymbolGroupPattern coverageSymbolGroupPattern : getCoverageSymbolGroupPatterns()) {
      if (code.equals(coverageSymbolGroupPattern.getPublicID())) {
        return coverageSymbolGroupPattern;
      }
    }
    return null;
  }

  @Override
  public CoverageCategory getCoverageCategoryByPublicId(String publicId) {
    // A null publicId matches no category, because String.equals(null) is false.
    return getCoverageCategory(covCategory -> covCategory.getPublicID().equals(publicId));
  }

  @Override
  public CoverageCategory getCoverageCategoryByCodeIdentifier(String codeIdentifier) {
    return getCoverageCategory(covCategory -> covCategory.getCodeIdentifier().equals(codeIdentifier));
  }

  @Override
  public CoverageCategory getCoverageCategoryByRefCode(String coverageCategoryRefCode) {
    // A null ref code returns null at once. Otherwise StringUtils.equals keeps categories that
    // have no ref code from matching a real one.
    if(coverageCategoryRefCode == null) {
      return null;
    }
    return getCoverageCategory(covCategory -> StringUtils.equals(coverageCategoryRefCode, covCategory.getRefCode()));
  }

  @Nullable
  private CoverageCategory getCoverageCategory(Predicate<CoverageCategory> categoryPredicate) {
    // Returns the first category, in list order, that satisfies the predicate, or null if none
    // does.
    return getCoverageCategories().stream()
            .filter(categoryPredicate)
            .findFirst()
            .orElse(null);
  }

  public ModifierPattern getModiferPattern(String publicId) {
    // Same lookup as getModifierPatternByPublicId, kept under this spelling of the name.
    return getModifierPatternByPublicId(publicId);
  }

  @Override
  public ModifierPattern getModifierPatternByPublicId(String publicId) {
    return getModifierPattern(m -> m.getPublicID().equals(publicId));
  }

  @Override
  public ModifierPattern getModifierPatternByCodeIdentifier(String codeIdentifier) {
    return getModifierPattern(m -> m.getCodeIdentifier().equals(codeIdentifier));
  }

  @Override
  public ModifierPattern getModifierPatternByRefCode(String modifierRefCode) {
    if(modifierRefCode == null) {
      return null;
    }
    // The null guard above is needed because StringUtils.equals(null, null) is true, so a null ref
    // code would otherwise match any modifier that has no ref code.
    return getModifierPattern(modifierPattern ->  StringUtils.equals(modifierRefCode, modifierPattern.getRefCode()));
  }

  @Nullable
  private ModifierPattern getModifierPattern(Predicate<ModifierPattern> patternPredicate) {
    // Same first-match-in-list-order search as getCoverageCategory, with null when nothing
    // matches.
    Optional<? extends ModifierPattern> streamResult = getModifierPatterns().stream()
            .filter(patternPredicate)
            .findFirst();

    if(streamResult.isPresent()) {
      return streamResult.get();
    } else {
      return null;
    }
  }

  @SuppressWarnings("unchecked")
  public <T extends ClausePattern> T getClausePattern(Class<T> clauseType, String clausePatternPublicId) {
    // Delegates to the public-ID lookup, so the same duplicate check applies here.
    return getClausePatternByPublicId(clauseType, clausePatternPublicId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ClausePattern> T getClausePatternByPublicId(Class<T> clauseType, String publicId) {
    T foundPattern = null;

    // Every category is searched, not just until the first hit, so a pattern defined in two
    // categories can be detected. On the second hit, Throw.unless is handed the duplicate message
    // instead of null. The result is null when no category holds the pattern.
    for (CoverageCategory covCat : getCoverageCategories()) {
      T clausePattern = covCat.getClausePatternByPublicId(clauseType, publicId);
      if (clausePattern != null) {
        Throw.unless(foundPattern == null ? null : "Duplicate patterns found for " + clauseType.getSimpleName().toLowerCase() + " pattern code \"" + publicId + "\"");
        foundPattern = clausePattern;
      }
    }

    return foundPattern;
  }

  @Override
  public <T extends ClausePattern> T getClausePatternByCodeIdentifier(Class<T> clauseType, String codeIdentifier) {
    T foundPattern = null;

    // Mirrors the public-ID search but matches on code identifier. A match found in more than one
    // category passes the duplicate message to Throw.unless.
    for (CoverageCategory covCat : getCoverageCategories()) {
      T clausePattern = covCat.getClausePatternByCodeIdentifier(clauseType, codeIdentifier);
      if (clausePattern != null) {
        Throw.unless(foundPattern == null ? null : "Duplicate patterns found for " + clauseType.getSimpleName().toLowerCase() + " pattern code \"" + codeIdentifier + "\"");
        foundPattern = clausePattern;
      }
    }

    return foundPattern;
  }

  @Override
  public CoveragePattern getCoveragePatternByPublicId(String publicId) {
    // The public-ID and code-identifier helpers below fix the clause type, so each one searches
    // only patterns of that kind.
    return getClausePatternByPublicId(CoveragePattern.class, publicId);
  }

  @Override
  public ExclusionPattern getExclusionPatternByPublicId(String publicId) {
    return getClausePatternByPublicId(ExclusionPattern.class, publicId);
  }

  @Override
  public ConditionPattern getConditionPatternByPublicId(String publicId) {
    return getClausePatternByPublicId(ConditionPattern.class, publicId);
  }

  @Override
  public CoveragePattern getCoveragePatternByCodeIdentifier(String codeIdentifier) {
    return getClausePatternByCodeIdentifier(CoveragePattern.class, codeIdentifier);
  }

  @Override
  public ExclusionPattern getExclusionPatternByCodeIdentifier(String codeIdentifier) {
    return getClausePatternByCodeIdentifier(ExclusionPattern.class, codeIdentifier);
  }

  @Override
  public ConditionPattern getConditionPatternByCodeIdentifier(String codeIdentifier) {
    return getClausePatternByCodeIdentifier(ConditionPattern.class, codeIdentifier);
  }

  public CoveragePattern getCoveragePattern(String publicId) {
    // The three getters below go through getClausePattern and behave the same as the ByPublicId
    // variants.
    return getClausePattern(CoveragePattern.class, publicId);
  }

  public ExclusionPattern getExclusionPattern(String publicId) {
    return getClausePattern(ExclusionPattern.class, publicId);
  }

  public ConditionPattern getConditionPattern(String publicId) {
    return getClausePattern(ConditionPattern.class, publicId);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends ClausePattern> T getClausePatternByRefCode(Class<T> clauseType, String refCode) {
    T foundPattern = null;

    // Same all-categories search keyed by external ref code. A second hit passes the duplicate
    // message to Throw.unless.
    for (CoverageCategory covCat : getCoverageCategories()) {
      T clausePattern = covCat.getClausePatternByRefCode(clauseType, refCode);
      if (clausePattern != null) {
        Throw.unless(foundPattern == null ? null : "Duplicate " + clauseType.getSimpleName().toLowerCase() + " patterns found for external reference code \"" + refCode + "\"");
        foundPattern = clausePattern;
      }
    }

    return foundPattern;
  }

  public OfficialIdPattern[] getOfficialIDPatterns(OfficialIDScope scope) {
    ArrayList<OfficialIdPattern> returnList = new ArrayList<>();
    // Keeps official ID patterns whose scope equals the argument and preserves list order. When
    // none match, the result is an empty array rather than null.
    for (OfficialIdPattern officialIdPattern : getOfficialIdPatterns()) {
      if (officialIdPattern.getScope().equals(scope)) {
        returnList.add(officialIdPattern);
      }
    }
    return (returnList.toArray(new OfficialIdPattern[returnList.size()]));
  }

  @SuppressWarnings("unchecked")
  public <T extends ClausePattern> T[] getClausePatternsForEntity(IEntityType entityType, Class<T> clauseType) {
    // A HashSet keeps each pattern once, so the order of the returned array does not follow
    // category order.
    Set<T> covPatSet = new HashSet<T>();
    // keep the patterns whose owning entity type is compatible with the given entityType
    for (CoverageCategory covCat : getCoverageCategories()) {
      for (T covPat : covCat.getClausePatterns(clauseType)) {
        // Every pattern returned here is cast to ClausePatternInternal. It is kept when entityType
        // can be assigned to the pattern's owning entity type, nominally or structurally.
        if (TypeUtil.isNominallyOrStructurallyAssignable(((ClausePatternInternal) covPat).getOwningEntityIntrinsicType(), entityType)) {
          covPatSet.add(covPat);
        }
      }
    }
    // A typed array of the requested clause class is built by reflection, because a generic T[]
    // cannot be created directly.
    T[] covPats = covPatSet.toArray((T[]) Array.newInstance(clauseType, covPatSet.size()));
    return covPats;
  }

  /**
   * Only Workers Comp supports splitting modifiers on Anniversary
   *
   * @return true if modifiers underneath the PolicyLinePattern participate in Anniversary modifier splitting
   */
  public boolean modifiersCanBeSplitOnAnniversary() {
    // Only the workers' comp subtype returns true; every other subtype, including null, returns
    // false.
    return PolicyLine.TC_WORKERSCOMPLINE.equals(getPolicyLineSubtype());
  }

  @Override
  public SymbolSet makeEmptyEventsSymbolSet() {
    // Provides one symbol named after the subtype code and typed with the product model type. It
    // has no value and is meant for checking event expressions.
    SymbolSet symbols = new SymbolSet();
    symbols.add(GosuShop.createSymbol(getPolicyLineSubtype().getCode(), getProductModelType(), null));

    return symbols;
  }

  /**
   * Apply the PolicyLinePattern.initialize method to a policy line
   *
   * @param line - the policy line to be initialized
   */
  @Override
  public void initializePolicy(entity.PolicyLine line) {
    // A null or empty script does nothing. The profiler frame is tagged with the line's product
    // model type name and the script property name.
    if (hasValidInitializeScript()) {
      ProfilerFrame frame = Profiler.push(PCProfilerTag.PRODUCT_MODEL_SCRIPT);
      frame.setPropertyValue("Pattern", InternalMethods.asPolicyLineInternal(line).getProductModelTypeName());
      frame.setProperty(INITIALIZE_SCRIPT.getName());
      try {
        SymbolSet symbols = new SymbolSet();
        // The symbol name and type come from the line's own pattern subtype, and its value is the
        // line itself.
        symbols.add(getInitializeScriptSymbol(line));
        GosuExpression expression = getGosuExpression(INITIALIZE_SCRIPT);
        expression.execute(symbols.getSymbols());
      } finally {
        // The pop sits in finally so the profiler stack stays balanced even when the script
        // throws.
        Profiler.pop(frame);
      }
    }
  }

  @Override
  public int compareTo(PolicyLinePattern o) {
    // Orders by priority first; ties are broken by name.
    int rVal = compare(getPriority(), o.getPriority());

    if (rVal == 0) {
      rVal = compare(getName(), o.getName());
    }

    return rVal;
  }

  private ISymbol getInitializeScriptSymbol(entity.PolicyLine line) {
    // Reads the subtype from the line's pattern and binds the line as the symbol's value so the
    // script can refer to it by the subtype code.
    PolicyLine policyLineIntSubtype = line.getPattern().getPolicyLineSubtype();
    return GosuShop.createSymbol(policyLineIntSubtype.getCode(), policyLineIntSubtype.getEntityIntrinsicType(), line);
  }

  /**
   * Same name and type as the runtime symbol but with no value. verifyFields uses it to check the
   * script against the symbol it will later run with.
   */
  public static ISymbol getEmptyInitializeScriptSymbol(PolicyLine subtype) {
    return GosuShop.createSymbol(subtype.getCode(), subtype.getEntityIntrinsicType(), null);
  }

  public static SymbolSet getEmptyInitializeScriptSymbolSet(PolicyLine subtype) {
    SymbolSet symbols = new SymbolSet();
    symbols.add(getEmptyInitializeScriptSymbol(subtype));
    return symbols;
  }

  private boolean hasValidInitializeScript() {
    String initializeScript = getInitializeScript();
    // Only null and the empty string count as no script; a whitespace-only script is still run.
    return ((initializeScript != null) && !"".equals(initializeScript));
  }

  public int compareTo(final PolicyLinePatternInternal o) {
    // Same ordering as the interface overload: priority, then name.
    int rVal = compare(getPriority(), o.getPriority());

    if (rVal == 0) {
      rVal = compare(getName(), o.getName());
    }

    return rVal;
  }

  @Override
  public String getDisplayName() {
    return getName();
  }

  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues) {
    super.verifyFields(issues);

    // Each check appends to issues rather than stopping, so one pass reports every problem found.
    verifyNotEmpty(this, PUBLIC_ID, new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.NonEmptyCode").localize(), issues);
    verifyNotEmpty(this, NAME, new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.NonEmptyName").localize(), issues);
    // When the pattern has no backing file, null is passed as the path.
    issues.addAll(ProductModelVerificationMethods.verifyProductModelEntityLocatedCorrectlyForPolicyLine(getCodeIdentifier(), (getFile() != null ? getFile().getAbsolutePath() : null), this.getEntityType().getSimpleName(), this.getCodeIdentifier()));
    verifyNotEmpty(this, POLICY_LINE_SUBTYPE, new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.UndefinedSubtype").localize(), issues);
    // The script is verified against the empty symbol set for this subtype, matching what
    // initializePolicy binds at run time.
    verifyGosuStatements(this, INITIALIZE_SCRIPT, getEmptyInitializeScriptSymbolSet(getPolicyLineSubtype()), new DisplayKey("Java.ValidationError.ProductModel.BadInitializeScript"), issues);
    verifyNotEmpty(this, AVAILABLE_COVERAGE_CURRENCIES, new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.NonEmptyCoverageCurrencies").localize(), issues);
    verifyDistinctValues(this, AVAILABLE_COVERAGE_CURRENCIES, AvailableCoverageCurrency.CURRENCY, issues, new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.DuplicateCoverageCurrencies"));
    // In single-currency mode the line must offer exactly the default currency, which the helper
    // checks.
    if (CurrencyUtil.isSingleCurrencyMode()) {
      verifySingleCurrencyMatchesDefault(AVAILABLE_COVERAGE_CURRENCIES, issues);
    }
    // Two official ID patterns count as duplicates only when type, applicable states, scope and
    // interstate flag all match.
    verifyDistinctValues(this, OFFICIAL_ID_PATTERNS, Arrays.<ProductModelField<?, ? super OfficialIdPattern>>asList(OfficialIdPattern.OFFICIAL_ID_TYPE, OfficialIdPattern.APPLICABLE_STATES, OfficialIdPattern.SCOPE, OfficialIdPattern.INTERSTATE), issues, new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.DuplicateOfficialIds"));
  }

  @SuppressWarnings("unchecked")
  private <P extends ProductModelClass, C extends ProductModelClass> void verifySingleCurrencyMatchesDefault(ProductModelArrayField<C, P> field, List<ProductModelVerificationIssue> issues) {
    // An empty list returns without an issue here; the not-empty check in verifyFields already
    // reports it.
    List<C> children = ((ProductModelArrayField) field).get(this);
    if (children.isEmpty()) {
      return;
    }
    // More than one currency is an error in this mode, and the mismatch check is skipped.
    if (children.size() > 1) {
      issues.add(new ProductModelFieldVerificationIssue(
                      ProductModelVerificationIssue.IssueLevel.ERROR,
                      this,
                      field,
                      new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.MultipleCoverageCurrencies").localize()));
      return;
    }
    // With exactly one entry, its currency must equal the configured default currency.
    if (!AvailableCoverageCurrency.CURRENCY.get((AvailableCoverageCurrency) children.get(0)).equals(CurrencyUtil.getDefaultCurrency())) {
      issues.add(new ProductModelFieldVerificationIssue(
                      ProductModelVerificationIssue.IssueLevel.ERROR,
                      this,
                      field,
                      new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.MismatchedCoverageCurrency").localize()));
    }
  }

  @Override
  public List<? extends CoverageCategory> getCoverageCategories() {
    return CATEGORIES.get(this);
  }

  @Override
  public List<? extends CoverageSymbolGroupPattern> getCoverageSymbolGroupPatterns() {
    return COVERAGE_SYMBOL_GROUP_PATTERNS.get(this);
  }

  @Override
  public List<? extends ModifierPattern> getModifierPatterns() {
    return MODIFIER_PATTERNS.get(this);
  }

  @Override
  public List<? extends OfficialIdPattern> getOfficialIdPatterns() {
    return OFFICIAL_ID_PATTERNS.get(this);
  }

  @Override
  public List<? extends AvailableCoverageCurrency> getAvailableCoverageCurrencies() {
    return AVAILABLE_COVERAGE_CURRENCIES.get(this);
  }

  @Override
  public List<? extends ProductPolicyLinePattern> getProductPolicyLinePatterns() {
    // Loads the ProductPolicyLinePattern objects through their POLICY_LINE_PATTERN field rather
    // than reading a field stored on this pattern.
    return loadArray(ProductPolicyLinePattern.POLICY_LINE_PATTERN);
  }

  @Override
  public String getRefCode() {
    return REF_CODE.get(this);
  }

  @Override
  public String getName() {
    return NAME.get(this);
  }

  @Override
  public String getDescription() {
    return DESCRIPTION.get(this);
  }

  @Override
  public int getPriority() {
    return PRIORITY.get(this);
  }

  @Override
  public PolicyLine getPolicyLineSubtype() {
    return POLICY_LINE_SUBTYPE.get(this);
  }

  public String getInitializeScript() {
    return INITIALIZE_SCRIPT.get(this);
  }

  /**
   * @return builder for creating Product Model objects dynamically
   */
  public static ProductModelFieldBuilders<PolicyLinePattern> builder() {
    return new ProductModelFieldBuilders<>(PolicyLinePattern.class);
  }

  private static ProductModelInfoBuilder<PolicyLinePatternInternal> info() {
    // The builder is named "PolicyLinePatternBuilder" and is used only by init.
    return new ProductModelInfoBuilder<>(PolicyLinePatternInternal.class, "PolicyLinePatternBuilder");
  }

  @Override
  public List<IEntityType> getAllCoverableEntityTypes() {
    // The search starts from the intrinsic entity type of this line's subtype.
    return findAllReachableCoverables(getPolicyLineSubtype().getEntityIntrinsicType());
  }

  public static List<IEntityType> findAllReachableCoverables(IEntityType type) {
    return findAllReachablesOfType(type, Coverable.TYPE.get());
  }

  public static List<IEntityType> findAllModifierTypes(IEntityType type) {
    return findAllReachablesOfType(type, Modifier.TYPE.get());
  }

  private static List<IEntityType> findAllReachablesOfType(IEntityType src, IEntityType typeToFind) {
    // Works in three steps. It collects every reachable effective-dated type, keeps those
    // assignable to typeToFind, and then drops any that have no link path back to src. For
    // example, a type reachable only through an array but with no link back toward the line is
    // removed in the second filter.
    Set<IEntityType> intrinsicTypeSet = findReachableTypes(src);

    ArrayList<IEntityType> arrayList = new ArrayList<>();
    for (IEntityType entityIntrinsicType : intrinsicTypeSet) {
      if (TypeUtil.isNominallyOrStructurallyAssignable(typeToFind, entityIntrinsicType)) {
        arrayList.add(entityIntrinsicType);
      }
    }

    // Runs as a separate pass with an explicit iterator so entries can be removed safely during
    // iteration.
    for (Iterator<IEntityType> it = arrayList.iterator(); it.hasNext(); ) {
      // filter out all entities which do not fulfill the "true child" requirement
      IEntityType type = it.next();
      if (!typeIsTrueChildOrSelf(type, src)) {
        it.remove();
      }
    }

    // sort them in name order
    Collections.sort(arrayList, Comparator.comparing(IType::getName));

    return arrayList;
  }

  private static boolean typeIsTrueChildOrSelf(IEntityType type, IEntityType root) {
    // A fresh visited set is made for each query, so a result never depends on an earlier call.
    HashSet<IEntityType> visited = new HashSet<>();
    return innerTypeIsTrueChildOrSelf(type, root, visited);
  }

  private static boolean innerTypeIsTrueChildOrSelf(IEntityType type, IEntityType root, HashSet<IEntityType> visited) {
    // Depth-first search over link properties only. It returns true as soon as a chain of links
    // reaches root or the type is root itself.
    if (type.equals(root)) {
      return true;
    }
    Iterator<IEntityPropertyInfo> iterator = Iterators.filter(((IEntityTypeInternal) type).getDMFileProperties(), IEntityPropertyInfo.class);
    while (iterator.hasNext()) {
      IEntityPropertyInfo info = iterator.next();
      if (com.elnovio.pl.system.internal.InternalMethods.asIQueryablePropertyInfoInternal(info).isLink()) {
        IEntityType infoType = (IEntityType) info.getFeatureType();
        // Visited is shared across the whole search, so each linked type is expanded at most once
        // and cyclic links cannot recurse forever.
        if (visited.contains(infoType)) {
          continue; // we've already tried this path in the past, don't hit it again
        }
        if (infoType.equals(root)) {
          return true;
        } else {
          visited.add(infoType);
          if (innerTypeIsTrueChildOrSelf(infoType, root, visited)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  public static Set<IEntityType> findReachableTypes(IEntityType type) {
    HashSet<IEntityType> types = new HashSet<>();
    // The base PolicyLine type is seeded as already seen. It therefore appears in the result but
    // is never expanded, which stops the walk from following links into the base line type.
    types.add(entity.PolicyLine.TYPE.get());

    return findReachableTypes(type, types);
  }

  private static Set<IEntityType> findReachableTypes(IEntityType type, Set<IEntityType> entityIntrinsicTypes) {
    // Types that are not effective-dated are neither added nor expanded, so they end each branch
    // of the walk.
    if (!com.elnovio.pl.system.internal.InternalMethods.asIEntityTypeInternal(type).isEffDated()) {
      return entityIntrinsicTypes;
    }
    // Checking before adding prevents infinite recursion through cycles and repeat visits to
    // shared types.
    if (entityIntrinsicTypes.contains(type)) {
      return entityIntrinsicTypes;
    }
    entityIntrinsicTypes.add(type);
    Iterator<IEntityPropertyInfo> iterator = Iterators.filter(((IEntityTypeInternal) type).getDMFileProperties(), IEntityPropertyInfo.class);
    while (iterator.hasNext()) {
      IEntityPropertyInfo info = iterator.next();
      // recurse into array types
      if (com.elnovio.pl.system.internal.InternalMethods.asIQueryablePropertyInfoInternal(info).isArray()) {
        IEntityType arrayType = com.elnovio.pl.system.internal.InternalMethods.asIEntityPropInfoInternal(info).asArray().getComponentEntityType();
        findReachableTypes(arrayType, entityIntrinsicTypes);
      }
      // recurse into link types that do not have associated arrays
      if ((info instanceof ILinkPropertyInfo) && com.elnovio.pl.system.internal.InternalMethods.asILinkPropInfoInternal((ILinkPropertyInfo) info).getAssociatedArrays().isEmpty()) {
        IEntityType linkType = (IEntityType) com.elnovio.pl.system.internal.InternalMethods.asIEntityPropInfoInternal(info).asLink().getFeatureType();
        findReachableTypes(linkType, entityIntrinsicTypes);
      }
    }

    // recurse into all subtypes of this dm entity
    for (IEntityType subtype : type.getAllSubtypes()) {
      findReachableTypes(subtype, entityIntrinsicTypes);
    }

    return entityIntrinsicTypes;
  }

  @Override
  public PolicyLineSelection getPolicyLineSelection(Offering offering) {
    // A null offering gives null instead of a lookup.
    return offering != null ? offering.getPolicyLineSelectionByPolicyLinePublicId(getPublicID()) : null;
  }

  @Override
  public boolean isAvailable(PolicyPeriod policyPeriod) {
    // A line is available by default. It is unavailable only when the period's offering has a
    // selection for this pattern's public ID and that selection is disabled.
    Offering offering = policyPeriod.getOffering();
    if (offering != null) {
      PolicyLineSelection policyLineSelection = offering.getPolicyLineSelectionByPolicyLinePublicId(getPublicID());
      if (policyLineSelection != null) {
        return policyLineSelection.isEnabled();
      }
    }

    return true;
  }

  @Override
  public boolean getTerritoryCodeNeeded() {
    return TERRITORY_CODE_NEEDED.get(this);
  }

  public static List<? extends PolicyLinePattern> getAll() {
    return PolicyLinePatternLookup.getAll();
  }

  @Override
  protected int getMaxCodeIdentifierLength() {
    // Code identifiers for policy lines may be up to 64 characters.
    return 64;
  }

}
