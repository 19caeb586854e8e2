/*
 * Checks a policy period against structural invariants and records each violation as an invariant
 * error in the shared validation result, without stopping at the first one. validateImpl runs the
 * checks in a fixed order: each policy line's subtype and product, then modifiers and their rate
 * factors, then business auto coverage symbol groups, then the coverage terms of every clause. The
 * period given to the constructor or to setPeriod is the only state these steps share, and each of
 * them reads it through getPeriod. The check methods are public and can also be called on their
 * own; for example, checkCovTerms works out the offering from a single coverage's own branch.
 */
package gw.policy;

import entity.BusinessAutoLine;
import entity.Clause;
import entity.Coverable;
import entity.Coverage;
import entity.CoverageSymbol;
import entity.CoverageSymbolGroup;
import entity.Modifiable;
import entity.Modifier;
import entity.Policy;
import entity.PolicyLine;
import entity.PolicyPeriod;
import entity.RateFactor;

import gw.api.domain.covterm.CovTerm;
import gw.api.domain.covterm.DirectCovTerm;
import gw.api.domain.covterm.GenericCovTerm;
import gw.api.domain.covterm.OptionCovTerm;
import gw.api.domain.covterm.PackageCovTerm;
import gw.api.domain.covterm.TypekeyCovTerm;
import gw.api.locale.DisplayKey;
import gw.api.productmodel.CovTermOpt;
import gw.api.productmodel.CovTermPack;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CoverageSymbolGroupPattern;
import gw.api.productmodel.CoverageSymbolPattern;
import gw.api.productmodel.CoverageSymbolPatternLookup;
import gw.api.productmodel.DirectCovTermPattern;
import gw.api.productmodel.ModifierPatternBase;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductPolicyLinePattern;
import gw.api.productmodel.RateFactorPatternBase;
import gw.config.CommonServices;
import gw.entity.TypeKey;
import gw.internal.gosu.ir.transform.expression.AbstractMemberExpansionTransformer;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreArrayEnhancement;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.function.Function1;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.validation.PCValidationBase;
import gw.validation.PCValidationContext;
import gw.validation.PCValidationResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import typekey.CoverageSymbolType;
import typekey.ModifierDataType;

public class InvariantValidation extends PCValidationBase implements IGosuClassObject
{
  /**
   * Period under validation, read by validateImpl, checkClauses, checkModifiersAndRateFactors and
   * checkCoverageSymbolGroups.
   */
  PolicyPeriod _policyPeriod;

  static {
    GosuClassPathThing.init();
  }


  /**
   * The context goes to the base class, which supplies getContext and getResult; the branch is
   * stored through setPeriod.
   */
  public InvariantValidation(PCValidationContext valContext, PolicyPeriod branch){
    super(valContext);
    setPeriod(branch);
  }

  public PolicyPeriod getPeriod() {
    return _policyPeriod;
  }

  public void setPeriod(PolicyPeriod period) {
    _policyPeriod = period;
  }

  @Override
  protected void validateImpl() {
    // Records this step under its method name in the shared context.
    getContext().addToVisited(this, "validateImpl");
    PolicyPeriod period = getPeriod();

    PolicyLine lines[] = (period == null ? null : period.getLines());

    Procedure1 eachLine = new Procedure1()  {

      @Override
      public final void invoke(Object o) {
        PolicyLine line = (PolicyLine)o;
        InvariantValidation.this.checkPolicyLineInvariants(line);
      }

    };
    // A null period leaves lines null, so validation throws here before any check runs; callers
    // must pass a period whose lines array is present.
    if (lines == null) throw new NullPointerException();
    CoreArrayEnhancement.each(lines, eachLine);
    // Every line is checked first, then modifiers, symbol groups and clauses. All errors go into
    // the same result, so one run can report problems from every stage.
    checkModifiersAndRateFactors();
    checkCoverageSymbolGroups();
    checkClauses();
  }

  /**
   * Both checks always run, so one line can produce a subtype error and a product error.
   */
  public void checkPolicyLineInvariants(PolicyLine line) {
    patternSubtypeMatches(line);
    partOfProductReferencedByPolicy(line);
  }

  public void patternSubtypeMatches(PolicyLine line) {
    getContext().addToVisited(this, "patternSubtypeMatches");

    typekey.PolicyLine subtypeKey = (line == null ? null : line.getSubtype());

    PolicyLinePattern linePattern = (line == null ? null : line.getPattern());

    // The branches form a chain: a missing subtype is reported first, and a missing pattern only
    // when the subtype is present. This method therefore adds at most one error per line.
    if (subtypeKey == null) {
      getResult().addInvariantError(line, DisplayKey.get("Java.Invariant.PolicyLine.MissingSubType"));
    }
    else if (linePattern == null) {
      getResult().addInvariantError(line, DisplayKey.get("Java.Invariant.PolicyLine.MissingPattern"));
    }
    else {
      typekey.PolicyLine patternSubtype = linePattern.getPolicyLineSubtype();

      // Identical references count as a match; otherwise equals decides. Because subtypeKey is
      // non-null here, a pattern with no subtype counts as a mismatch.
      boolean mismatch = (patternSubtype != subtypeKey) && (patternSubtype == null || subtypeKey == null || !patternSubtype.equals(subtypeKey));

      if (mismatch) {
        PCValidationResult result = getResult();

        result.addInvariantError(line, DisplayKey.get("Java.Invariant.PolicyLine.DoesNotMatchPattern", subtypeKey, linePattern.getPolicyLineSubtype()));
      }
    }
  }

  public void partOfProductReferencedByPolicy(PolicyLine line) {
    getContext().addToVisited(this, "partOfProductReferencedByPolicy");

    PolicyLinePattern linePattern = (line == null ? null : line.getPattern());

    // A one-element array lets the anonymous Function1 read the product, because Java only lets
    // inner classes capture effectively final locals.
    final Product products[] = new Product[1];

    PolicyPeriod period = (line == null ? null : line.getBranch());

    Policy policy = (period == null ? null : period.getPolicy());

    products[0] = (policy == null ? null : policy.getProduct());

    List productLinePatterns = (linePattern == null ? null : linePattern.getProductPolicyLinePatterns());

    // With no product, or no product line patterns, the check is skipped and nothing is reported.
    if ((products[0] != null) && (productLinePatterns != null)) {

      Function1 matchesProduct = new Function1()  {

        @Override
        public final Object invoke(Object o) {
          ProductPolicyLinePattern prod = (ProductPolicyLinePattern)o;

          Product policyProduct = products[0];

          Product patternProduct = (prod == null ? null : prod.getProduct());

          // && binds tighter than ||, so this is true for the same reference, or when both sides
          // are non-null and equal.
          return (policyProduct == patternProduct) || ((policyProduct != null) && (patternProduct != null)) && policyProduct.equals(patternProduct);
        }

      };
      // The error is raised only when no entry names the policy's product. For example, if the
      // pattern lists products A and B and the policy uses C, one error is added.
      boolean notLegal = !CoreIterableEnhancement.hasMatch(productLinePatterns, matchesProduct);

      if (notLegal) {
        PCValidationResult result = getResult();

        result.addInvariantError(line, DisplayKey.get("Java.Invariant.PolicyLinePattern.ShouldBeLegalForProduct", linePattern, products[0]));
      }
    }
  }

  public void checkClauses() {
    PolicyPeriod period = getPeriod();

    Offering offering = (period == null ? null : period.getOffering());

    PolicyLine lines[] = (period == null ? null : period.getLines());

    // Gather every coverable of every line, then every clause of those coverables
    ArrayList coverableList = new ArrayList<>();
    // Unlike validateImpl, a null lines array here is treated as empty rather than thrown on.
    if (lines != null)
    {
      for (PolicyLine line : lines)
      {
        coverableList.addAll(AbstractMemberExpansionTransformer.arrayToCollection(line == null ? null : line.getAllCoverables()));
      }
    }
    Coverable coverables[] = (Coverable[]) AbstractMemberExpansionTransformer.listToArray(coverableList, Coverable.class);

    ArrayList clauseList = new ArrayList<>();
    if (coverables != null)
    {
      for (Coverable coverable : coverables)
      {
        clauseList.addAll(AbstractMemberExpansionTransformer.arrayToCollection(coverable == null ? null : coverable.getCoveragesConditionsAndExclusionsFromCoverable()));
      }
    }
    Clause clauses[] = (Clause[]) AbstractMemberExpansionTransformer.listToArray(clauseList, Clause.class);

    if (clauses != null)
    {
      for (Clause clause : clauses)
      {
        // The offering is read once from the period and passed to every clause; it may be null,
        // and it is passed on unchanged.
        checkCovTermsWithOffering(clause, offering);
      }
    }
  }

  public void checkCovTerms(Coverage coverage) {

    // Walks coverage, coverable, line and branch to reach the offering. A null at any step yields
    // a null offering, which is still used for the checks.
    Coverable coverable = (coverage == null ? null : coverage.getOwningCoverable());

    PolicyLine line = (coverable == null ? null : coverable.getPolicyLine());

    PolicyPeriod period = (line == null ? null : line.getBranch());

    Offering offering = (period == null ? null : period.getOffering());
    checkCovTermsWithOffering(coverage, offering);
  }

  public void checkCovTermsWithOffering(Clause clause, Offering offering) {

    CovTerm terms[] = (clause == null ? null : clause.getCovTerms());

    // A null clause, or a clause with no terms, ends the check quietly.
    if (terms == null)
    {
      return;
    }

    for (CovTerm term : terms)
    {
      CovTermPattern pattern = (term == null ? null : term.getPattern());

      // A term with no pattern is treated as not required.
      boolean required = (pattern == null ? false : pattern.getRequired());

      // Because of short-circuit evaluation, hasNullValue only runs for required terms, so its
      // exception for unknown subtypes can only come from a required term.
      if (required && hasNullValue(term))
      {
        PCValidationResult result = getResult();

        result.addInvariantError(clause, DisplayKey.get("Java.Invariant.CovTerm.MissingRequired", term.getPattern()));
      }

      if (term instanceof DirectCovTerm)
      {
        DirectCovTerm directTerm = (DirectCovTerm)term;

        BigDecimal termValue = directTerm.getValue();

        // A direct term with no value skips the bounds checks; whether that is allowed is decided
        // only by the required check above.
        if (termValue != null)
        {
          DirectCovTermPattern directCovTermPattern = directTerm.getPattern();

          // The limits depend on both the offering and the clause's currency, so the same term can
          // pass under one offering and fail under another.
          BigDecimal minValue = directCovTermPattern.getMinVal(offering, (clause == null ? null : clause.getCurrency()));

          BigDecimal maxValue = directCovTermPattern.getMaxVal(offering, (clause == null ? null : clause.getCurrency()));

          if (minValue != null)
          {
            // compareTo ignores scale, so 5.0 and 5.00 count as equal. For example, with a minimum
            // of 100 and a value of 50, a below-minimum error is added.
            if (termValue.compareTo(minValue) < 0)
            {
              getResult().addInvariantError(clause, DisplayKey.get("Java.Invariant.CovTerm.ValueBelowMinimum", directCovTermPattern, minValue));
              // Skips the maximum check, so a term below its minimum gets only one bounds error.
              continue;
            }
          }

          if (maxValue != null)
          {
            // A value equal to the maximum passes; only a strictly greater value is reported.
            if (termValue.compareTo(maxValue) > 0)
            {
              getResult().addInvariantError(clause, DisplayKey.get("Java.Invariant.CovTerm.ValueAboveMax", directCovTermPattern, maxValue));
            }
          }

        }

      }

    }

  }

  /**
   * Subtypes are tested in a fixed order, so a term matching more than one instanceof test is
   * judged by the first. A null term matches none of them and reaches the exception below.
   */
  public boolean hasNullValue(CovTerm term) {

    if (term instanceof DirectCovTerm)
    {
      DirectCovTerm directTerm = (DirectCovTerm)term;

      BigDecimal value = directTerm.getValue();

      return value == null;
    }

    if (term instanceof GenericCovTerm)
    {
      GenericCovTerm<Object> genericTerm = (GenericCovTerm<Object>)term;

      Object value = genericTerm.getValue();

      return value == null;
    }

    if (term instanceof TypekeyCovTerm)
    {
      TypekeyCovTerm<TypeKey> typekeyTerm = (TypekeyCovTerm<TypeKey>)term;

      TypeKey value = typekeyTerm.getValue();

      return value == null;
    }

    if (term instanceof OptionCovTerm)
    {
      OptionCovTerm optionTerm = (OptionCovTerm)term;

      CovTermOpt value = optionTerm.getOptionValue();

      return value == null;
    }

    if (term instanceof PackageCovTerm)
    {
      PackageCovTerm packageTerm = (PackageCovTerm)term;

      CovTermPack value = packageTerm.getPackageValue();

      return value == null;
    }

    // For a null term, the void type is used, so the message names void instead of failing on a
    // null dereference.
    IType type = (term == null ? TypeSystem.get(void.class) : GosuRuntimeMethods.typeof(term));

    throw new IllegalArgumentException("Unknown CovTerm subtype " + (type == null ? null : type.getName()));

  }

  public void checkModifiersAndRateFactors() {

    // Gets the modifiables from the period-extension plugin, then flattens every modifier of every
    // modifiable into one array.
    Modifiable allModifiables[] = PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().getAllModifiables(getPeriod());

    ArrayList modifierList = new ArrayList<>();
    if (allModifiables != null)
    {
      for (Modifiable modifiable : allModifiables)
      {
        modifierList.addAll(AbstractMemberExpansionTransformer.arrayToCollection(modifiable == null ? null : modifiable.getModifiers()));
      }
    }
    Modifier modifiers[] = (Modifier[]) AbstractMemberExpansionTransformer.listToArray(modifierList, Modifier.class);

    if (modifiers == null)
    {
      return;
    }

    for (Modifier modifier : modifiers)
    {
      // Each modifier gets its own bounds check first; then each of its rate factors gets a
      // pattern check and a bounds check.
      rateValueWithinBounds(modifier);

      RateFactor factors[] = (modifier == null ? null : modifier.getRateFactors());

      if (factors != null)
      {
        for (RateFactor rateFactor : factors)
        {
          correctRateFactorPattern(rateFactor);
          rateFactorValueWithinBounds(rateFactor);
        }
      }

    }

  }

  public void rateValueWithinBounds(Modifier mod) {
    getContext().addToVisited(this, "rateValueWithinBounds");

    ModifierDataType rateType = ModifierDataType.TC_RATE;

    ModifierPatternBase modifierPattern = (mod == null ? null : mod.getPattern());

    ModifierDataType dataType = (modifierPattern == null ? null : modifierPattern.getModifierDataType());

    // Only modifiers whose pattern data type is rate are checked. Other data types, and modifiers
    // without a pattern, are skipped.
    boolean isRate = (rateType == dataType) || ((rateType != null) && (dataType != null)) && rateType.equals(dataType);

    if (isRate)
    {

      BigDecimal rateModifier = (mod == null ? null : mod.getRateModifier());

      BigDecimal lowerBound = (mod == null ? null : mod.getMinimum());

      if (lowerBound != null && rateModifier != null)
      {
        // The minimum is compared against the rate, so greater than zero means the rate is below
        // the minimum. For example, with a minimum of 0.75 and a rate of 0.70, an error is added;
        // a rate equal to the bound passes.
        if (lowerBound.compareTo(rateModifier) > 0)
        {
          getResult().addInvariantError(mod, DisplayKey.get("Java.Invariant.Modifier.RateBelowLowerBound", rateModifier, lowerBound));
        }

      }

      BigDecimal upperBound = (mod == null ? null : mod.getMaximum());

      // The upper check runs independently of the lower one, and a null bound or a null rate skips
      // only that side.
      if (upperBound != null && rateModifier != null)
      {
        if (upperBound.compareTo(rateModifier) < 0)
        {
          getResult().addInvariantError(mod, DisplayKey.get("Java.Invariant.Modifier.RateAboveUpperBound", rateModifier, upperBound));
        }

      }

    }

  }

  public void correctRateFactorPattern(RateFactor rf) {

    Modifier modifier = (rf == null ? null : rf.getModifier());

    ModifierPatternBase modifierPattern = (modifier == null ? null : modifier.getPattern());

    RateFactorPatternBase rfPattern = (rf == null ? null : rf.getPattern());

    // The rate factor's pattern must point back to the same modifier pattern as its owning
    // modifier; otherwise the error names both patterns.
    boolean wrongPattern = !modifierPattern.equals((rfPattern == null ? null : rfPattern.getModifierPattern()));

    if (wrongPattern)
    {

      getResult().addInvariantError(rf, DisplayKey.get("Java.Invariant.Modifier.ScheduleCredit.RateFactor.WrongPattern", rfPattern, modifierPattern));
    }

  }

  public void rateFactorValueWithinBounds(RateFactor rf) {
    getContext().addToVisited(this, "rateFactorValueWithBounds");

    BigDecimal assessment = (rf == null ? null : rf.getAssessment());

    BigDecimal lowerBound = (rf == null ? null : rf.getMinimum());

    // A lower bound greater than the assessment means the assessment is below the minimum. Equal
    // values pass, and a null bound or a null assessment skips this side.
    if ((lowerBound != null) && (assessment != null) && (lowerBound.compareTo(assessment) > 0))
    {

      getResult().addInvariantError(rf, DisplayKey.get("Java.Invariant.Modifier.ScheduleCredit.RateFactor.RateBelowLowerBound", assessment, lowerBound));
    }

    BigDecimal upperBound = (rf == null ? null : rf.getMaximum());

    // The same rule applies for the maximum: only an assessment strictly above the upper bound is
    // reported.
    if ((upperBound != null) && (assessment != null) && (upperBound.compareTo(assessment) < 0))
    {

      getResult().addInvariantError(rf, DisplayKey.get("Java.Invariant.Modifier.ScheduleCredit.RateFactor.RateAboveUpperBound", assessment, upperBound));
    }

  }

  public void checkCoverageSymbolGroups() {
    // Periods without a business auto line skip every symbol-group check.
    if (PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().doesBusinessAutoLineExist((getPeriod())))
    {

      BusinessAutoLine businessAutoLine = PCExtensionInterfacesEnhancement.getIPolicyPeriodExtensions().getBusinessAutoLine((getPeriod()));

      CoverageSymbolGroup groups[] = (businessAutoLine == null ? null : businessAutoLine.getCoverageSymbolGroups());

      Procedure1 eachGroup = new Procedure1()  {

        @Override
        public final void invoke(Object o) {
          CoverageSymbolGroup symbolGroup = (CoverageSymbolGroup)o;
          // All three group checks run for each group, each adding its own errors.
          InvariantValidation.this.correctPolicyLinePattern(symbolGroup);
          InvariantValidation.this.symbolHasCorrectPattern(symbolGroup);
          InvariantValidation.this.eachSymbolOnlyAppearsOnce(symbolGroup);
        }

      };
      // If the line exists but has no groups array, this throws rather than skipping.
      if (groups == null) throw new NullPointerException();
      CoreArrayEnhancement.each(groups, eachGroup);
    }

  }

  public void correctPolicyLinePattern(CoverageSymbolGroup symbolGroup) {

    CoverageSymbolGroupPattern groupPattern = (symbolGroup == null ? null : symbolGroup.getPattern());

    PolicyLine line = (symbolGroup == null ? null : symbolGroup.getPolicyLine());

    PolicyLinePattern linePattern = (line == null ? null : line.getPattern());

    // The group pattern must belong to the same line pattern as the line that owns the group. The
    // error is attached to the line, not to the group.
    boolean wrongPattern = !linePattern.equals((groupPattern == null ? null : groupPattern.getPolicyLinePattern()));

    if (wrongPattern)
    {

      getResult().addInvariantError(line, DisplayKey.get("Java.Invariant.PolicyLine.CoverageSymbolGroup.WrongPattern", symbolGroup, linePattern));
    }

  }

  public void symbolHasCorrectPattern(CoverageSymbolGroup symbolGroup) {

    CoverageSymbolGroupPattern groupPattern = (symbolGroup == null ? null : symbolGroup.getPattern());

    CoverageSymbol symbols[] = (symbolGroup == null ? null : symbolGroup.getCoverageSymbols());

    if (symbols == null)
    {
      return;
    }

    for (CoverageSymbol coverageSymbol : symbols)
    {
      // Each symbol's pattern is found by looking up its pattern code, not read from the symbol
      // directly.
      CoverageSymbolPattern covSymPattern = CoverageSymbolPatternLookup.getByPublicID(coverageSymbol == null ? null : coverageSymbol.getPatternCode());

      CoverageSymbolGroupPattern symbolGroupPattern = (covSymPattern == null ? null : covSymPattern.getCoverageSymbolGroupPattern());

      // Two null patterns count as a match; a null on only one side counts as a mismatch.
      boolean mismatch = (groupPattern != symbolGroupPattern) && (groupPattern == null || symbolGroupPattern == null || !groupPattern.equals(symbolGroupPattern));

      if (mismatch)
      {

        getResult().addInvariantError(symbolGroup, DisplayKey.get("Java.Invariant.PolicyLine.CoverageSymbolGroup.CoverageSymbol.WrongPattern", coverageSymbol, groupPattern));
      }

    }

  }

  public void eachSymbolOnlyAppearsOnce(CoverageSymbolGroup symbolGroup) {

    // Holds the patterns seen so far in this group only, so the same symbol in two different
    // groups is not reported.
    HashSet seen = new HashSet();

    CoverageSymbol symbols[] = (symbolGroup == null ? null : symbolGroup.getCoverageSymbols());

    if (symbols == null)
    {
      return;
    }

    for (CoverageSymbol coverageSymbol : symbols)
    {
      CoverageSymbolPattern covSymPattern = CoverageSymbolPatternLookup.getByPublicID(coverageSymbol == null ? null : coverageSymbol.getPatternCode());

      // Every repeat after the first is reported. For example, three symbols with the same pattern
      // produce two errors. HashSet accepts null, so two symbols whose lookup gives null are also
      // reported.
      if (seen.contains(covSymPattern))
      {

        PCValidationResult result = getResult();

        StringBuilder builder = new StringBuilder();

        CoverageSymbolType symbolType = (covSymPattern == null ? null : covSymPattern.getCoverageSymbolType());

        // Builds the message text as "type (pattern)"; a missing type or pattern appears as the
        // text null.
        builder.append(symbolType == null ? null : CommonServices.getCoercionManager().makeStringFrom(symbolType)).append(" (").append(covSymPattern == null ? null : covSymPattern.toString()).append(")");

        result.addInvariantError(symbolGroup, DisplayKey.get("Java.Invariant.PolicyLine.CoverageSymbolGroup.CoverageSymbol.DuplicateCoverageSymbol", builder.toString()));
      }

      // The pattern is added after the check, so the first occurrence is never reported.
      seen.add(covSymPattern);
    }

  }


  /**
   * Returns the runtime Gosu type of this instance.
   */
  @Override
  public IType getIntrinsicType() { return GosuRuntimeMethods.getType(this); }
}
