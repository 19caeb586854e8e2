/*
 * Models a product in the product model and answers queries about its policy lines, question sets,
 * modifiers, offerings, terms and document templates. Each getter reads its value through a static
 * field descriptor such as NAME or POLICY_LINE_PATTERNS. A static init call registers the class,
 * and initDefaultValues seeds new instances. Lookups scan the join lists in list order and return
 * the first match or null, while the question set list methods filter and then sort. verifyFields
 * runs a fixed chain of checks that append issues to a list supplied by the caller rather than
 * throwing.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.productmodel.EventsSymbolSetProvider;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.impl.LookupTableNameConstants;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.domain.productmodel.type.skeleton.SimpleLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.StandardFileSource;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.expression.GosuExpression;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.AnswerContainer;
import entity.PolicyPeriod;
import entity.ProductLookup;

import gw.api.admin.ProductModelAvailabilityInfo;
import gw.api.productmodel.AvailablePolicyTerm;
import gw.api.productmodel.DocTemplateRef;
import gw.api.productmodel.LookupRoot;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.Product;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.ProductModelVerificationMethods;
import gw.api.productmodel.ProductModifierPattern;
import gw.api.productmodel.ProductPolicyLinePattern;
import gw.api.productmodel.ProductQuestionSetPattern;
import gw.api.productmodel.QuestionSet;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.util.TypeUtil;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityType;
import gw.internal.ext.org.apache.commons.collections.CollectionUtils;
import gw.lang.GosuShop;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;
import gw.util.Pair;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

import typekey.DocumentTemplateType;
import typekey.ProductAccountType;
import typekey.ProductType;
import typekey.QuestionSetType;
import typekey.TermType;

/**
 * Acts both as a product model object and as the owner of the ProductLookup availability table;
 * the events symbol set it provides is what the initialize script is verified against.
 */
@PublishInGosu
public class ProductInternal extends ProductModelObjectBase implements EventsSymbolSetProvider, ProductModelLookupOwner, Product
{
  /**
   * Builds the registration through info(). It binds ProductLookup rows as the lookup table, loads
   * definitions from the "products" file source, declares no parent field, and locks ABBREVIATION
   * and PRODUCT_ACCOUNT_TYPE in production.
   */
  public static void init()
  {
    ProductModelClassRegistry.instance().add( info()
      .withLookupType(ProductLookup.TYPE, "ProductLookupBuilder", new SimpleLookupTableSource(ProductLookup.TYPE))
      .withGlobalCacheId( ProductInternal.class.getSimpleName() )
      .withFileSource( new StandardFileSource( "products" ) )
      .withParentField( null )
      .withLockedInProduction( true )
      .withLockedFields( ABBREVIATION, PRODUCT_ACCOUNT_TYPE )
      .build() );
  }

  @Override
  public void initDefaultValues()
  {
    // Base defaults are applied first, so the account type ANY and priority -1 set below take
    // precedence over anything the superclass seeds.
    super.initDefaultValues();
    PRODUCT_ACCOUNT_TYPE.set(this, ProductAccountType.TC_ANY);
    PRIORITY.set(this, -1);
  }

  @Override
  protected boolean identifiersCanDiverge()
  {
    return false;
  }

  /**
   * Compares code with each line pattern's public ID and skips joins whose pattern is null. A null
   * code throws once a non-null pattern is reached.
   */
  public PolicyLinePattern getPolicyLinePattern( String code )
  {
    for( ProductPolicyLinePattern pplp
            : getProductPolicyLinePatterns() )
    {
      PolicyLinePattern linePattern = pplp.getPolicyLinePattern();
      if( linePattern != null && code.equals( linePattern.getPublicID() ) )
      {
        return linePattern;

      }
    }
    return null;
  }

  /**
   * Unlike getPolicyLinePattern(String), the predicate calls getPolicyLinePattern() without a null
   * check, so a join with no resolved pattern throws here instead of being skipped.
   */
  @Override
  public PolicyLinePattern getPolicyLinePatternByPublicId(String policyLinePublicId) {
    return getPolicyLinePattern(getProductPolicyLinePatterns(),
        productPolicyLinePattern -> productPolicyLinePattern.getPolicyLinePattern().getPublicID().equals(policyLinePublicId));
  }

  @Override
  public PolicyLinePattern getPolicyLinePatternByCodeIdentifier(String policyLineCodeIdentifier)
  {
    return getPolicyLinePattern(getProductPolicyLinePatterns(),
        productPolicyLinePattern -> productPolicyLinePattern.getPolicyLinePattern().getCodeIdentifier().equals(policyLineCodeIdentifier));
  }

  @Override
  public PolicyLinePattern getPolicyLinePatternByRefCode( String code )
  {
    // This guard is needed because StringUtils.equals treats two nulls as equal. Without it, a
    // null code would match the first line pattern whose ref code is also null.
    if( code == null )
    {
      return null;
    }

    return getPolicyLinePattern(getProductPolicyLinePatterns(),
        productPolicyLinePattern -> StringUtils.equals(code,productPolicyLinePattern.getPolicyLinePattern().getRefCode()));
  }

  /**
   * Shared by the lookups by public ID, code identifier and ref code. findFirst keeps list order,
   * so with duplicates the earliest join entry wins. An empty list or no match gives null.
   */
  @Nullable
  private PolicyLinePattern getPolicyLinePattern(List<? extends ProductPolicyLinePattern> productPolicyLinePatterns,
                                                 Predicate<ProductPolicyLinePattern> predicate) {
    Optional<? extends ProductPolicyLinePattern> streamPolicyLinePattern = productPolicyLinePatterns.stream().filter(predicate).findFirst();
    if (streamPolicyLinePattern.isPresent()) {
      return streamPolicyLinePattern.get().getPolicyLinePattern();
    }
    return null;
  }

  /**
   * Adds one element per join entry in list order. A join whose pattern is null leaves a null in
   * the array rather than being dropped, and no sort is applied.
   */
  @Override
  public PolicyLinePattern[] getLinePatterns()
  {
    List<PolicyLinePattern> returnList = new ArrayList<PolicyLinePattern>();
    for( ProductPolicyLinePattern plp
        : getProductPolicyLinePatterns() )
    {
      PolicyLinePattern linePattern = plp.getPolicyLinePattern();
      returnList.add( linePattern );
    }
    return returnList.toArray( new PolicyLinePattern[ returnList.size() ] );
  }

  /**
   * Has the same shape as getLinePatterns: unsorted, one element per join in order, with nulls
   * kept.
   */
  @Override
  public QuestionSet[] getQuestionSets()
  {
    List<QuestionSet> returnList = new ArrayList<QuestionSet>();
    for( ProductQuestionSetPattern questionSetPattern : getProductQuestionSetPatterns() )
    {
      QuestionSet questionSet = questionSetPattern.getQuestionSet();
      returnList.add( questionSet );
    }
    return returnList.toArray( new QuestionSet[ returnList.size() ] );
  }

  public QuestionSet getQuestionSetById( String id )
  {
    // Forwards unchanged, so id is compared with question set public IDs.
    return getQuestionSetByPublicId(id);
  }

  @Override
  public QuestionSet getQuestionSetByPublicId( String publicId )
  {
    return getQuestionSet(getProductQuestionSetPatterns(),
        questionSetPattern -> questionSetPattern.getQuestionSet().getPublicID().equals(publicId));
  }

  @Override
  public QuestionSet getQuestionSetByCodeIdentifier( String codeIdentifier )
  {
    return getQuestionSet(getProductQuestionSetPatterns(),
        questionSetPattern -> questionSetPattern.getQuestionSet().getCodeIdentifier().equals(codeIdentifier));
  }

  /**
   * Returns the first join in list order that satisfies the predicate, unwrapped to its question
   * set, or null. The callers' predicates call getQuestionSet() unguarded.
   */
  @Nullable
  private QuestionSet getQuestionSet(List<? extends ProductQuestionSetPattern> productPolicyLinePatterns,
                                     Predicate<ProductQuestionSetPattern> predicate) {
    Optional<? extends ProductQuestionSetPattern> streamQuestionSet = productPolicyLinePatterns.stream().filter(predicate).findFirst();
    if (streamQuestionSet.isPresent()) {
      return streamQuestionSet.get().getQuestionSet();
    }
    return null;
  }

  /**
   * Filters by exact type, then sorts with Arrays.sort using QuestionSet's natural ordering. A set
   * whose type is null throws, because equals is called on that type.
   */
  @Override
  public QuestionSet[] getQuestionSetsByType( QuestionSetType questionSetType )
  {
    QuestionSet[] questionSets = getQuestionSets();
    List<QuestionSet> questionSetsForType = new ArrayList<QuestionSet>();
    for( QuestionSet questionSet : questionSets )
    {
      if( questionSet.getQuestionSetType().equals( questionSetType ) )
      {
        questionSetsForType.add( questionSet );
      }
    }

    QuestionSet[] questionSetForTypeArray =
      questionSetsForType.toArray( new QuestionSet[ questionSetsForType.size() ] );
    Arrays.sort( questionSetForTypeArray );

    return questionSetForTypeArray;
  }

  @Override
  public QuestionSet[] getAvailableQuestionSetsByType( QuestionSetType questionSetType,
                                                       AnswerContainer answerContainer )
  {
    QuestionSet[] questionSets = getQuestionSets();
    List<QuestionSet> availableQuestionSets = new ArrayList<QuestionSet>();
    for( QuestionSet questionSet : questionSets )
    {
      // The type test runs first, so isQuestionSetAvailable is evaluated only for sets of the
      // requested type.
      if( questionSet.getQuestionSetType().equals( questionSetType ) &&
          questionSet.isQuestionSetAvailable( answerContainer ) )
      {
        availableQuestionSets.add( questionSet );
      }
    }

    QuestionSet[] availableQuestionSetArray =
      availableQuestionSets.toArray( new QuestionSet[ availableQuestionSets.size() ] );
    Arrays.sort( availableQuestionSetArray );

    return availableQuestionSetArray;
  }

  @Override
  public QuestionSet[] getQuestionSets( IEntityType answerContainerType )
  {
    QuestionSet[] questionSets = getQuestionSets();
    List<QuestionSet> questionSetsForType = new ArrayList<QuestionSet>();
    for( QuestionSet questionSet : questionSets )
    {
      // Keeps sets for which TypeUtil.isNominallyOrStructurallyAssignable holds, with the set's
      // answer container type as first argument and the given type as second.
      if( TypeUtil.isNominallyOrStructurallyAssignable( questionSet.getAnswerContainerType(), answerContainerType ) )
      {
        questionSetsForType.add( questionSet );
      }
    }

    QuestionSet[] questionSetForTypeArray =
      questionSetsForType.toArray( new QuestionSet[ questionSetsForType.size() ] );
    Arrays.sort( questionSetForTypeArray );

    return questionSetForTypeArray;
  }

  @Override
  public QuestionSet[] getAvailableQuestionSets( AnswerContainer answerContainer )
  {
    QuestionSet[] questionSets = getQuestionSets();
    List<QuestionSet> availableQuestionSets = new ArrayList<QuestionSet>();
    for( QuestionSet questionSet : questionSets )
    {
      // answerContainer must be non-null, since its intrinsic type is read for every set. A
      // product with no question sets returns an empty array without touching it.
      if( TypeUtil.isNominallyOrStructurallyAssignable( questionSet.getAnswerContainerType(), answerContainer.getIntrinsicType() ) &&
          questionSet.isQuestionSetAvailable( answerContainer ) )
      {
        availableQuestionSets.add( questionSet );
      }
    }

    QuestionSet[] availableQuestionSetArray =
      availableQuestionSets.toArray( new QuestionSet[ availableQuestionSets.size() ] );
    Arrays.sort( availableQuestionSetArray );

    return availableQuestionSetArray;
  }

  @Override
  public ProductModelAvailabilityInfo getAvailabilityInfo( LookupRoot lookupRoot, Date referenceDate )
  {
    // Availability is resolved through the product lookup table for the given root and reference
    // date.
    AvailabilityContext ctx = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager()
      .getLookupContext(LookupTableNameConstants.TC_PRODUCTLOOKUP.getName(), lookupRoot, referenceDate );

    ProductModelAvailabilityInfo availability = new ProductModelAvailabilityInfo();
    // Only the available flag is set; every other field of the info keeps whatever its constructor
    // gives it.
    availability.setAvailable(ctx.isAvailable( this ));
    return availability;
  }

  /**
   * Returns the template file of the first reference whose type equals typeKey, or null when none
   * matches. verifyFields flags duplicate template types, so on a model that passes verification
   * at most one reference can match.
   */
  public String getDocTemplate( DocumentTemplateType typeKey )
  {
    for( DocTemplateRef documentTemplateRef : getDocTemplateRefs() ) {
      if (documentTemplateRef.getDocumentTemplateType().equals(typeKey)) {
        return documentTemplateRef.getTemplateFile();
      }
    }
    return null;
  }

  @Override
  public List<TermType> getAllowedPolicyTerms()
  {
    // Maps each available term to its term type in list order, keeping duplicates.
    List<TermType> list = new ArrayList<TermType>();
    for ( AvailablePolicyTerm term : getAvailablePolicyTerms() ){
      list.add( term.getTermType() );
    }
    return list;
  }

  @Override
  public List<? extends Offering> getOfferings()
  {
    // Loads offerings through the base-class loadArray keyed by Offering.PRODUCT, rather than
    // reading a field descriptor as the other getters do.
    return loadArray(Offering.PRODUCT);
  }

  public void initializePeriod(PolicyPeriod period) {
    // When the script text is null or empty the call does nothing, and no profiler frame is
    // pushed.
    if ( hasValidInitializeScript() ) {
      ProfilerFrame frame = Profiler.push( PCProfilerTag.PRODUCT_MODEL_SCRIPT );
      // Tags the frame with the product public ID and the script field name so profiler output
      // shows which product's script ran.
      frame.setPropertyValue("Product", this.getPublicID());
      frame.setProperty( INITIALIZE_SCRIPT.getName() );
      try
      {
        SymbolSet symbols = new SymbolSet();
        // The script sees exactly one symbol, named by PolicyPeriod's relative type name and bound
        // to period. This is the same name and type that makeEmptyEventsSymbolSet offers for
        // verification.
        symbols.add( GosuShop.createSymbol(
            PolicyPeriod.TYPE.get().getRelativeName(), PolicyPeriod.TYPE.get(), period ) );
        GosuExpression expression  = getGosuExpression(INITIALIZE_SCRIPT);
        expression.execute(symbols.getSymbols());
      }
      finally
      {
        // Popping in finally keeps the profiler stack balanced even when the script throws.
        Profiler.pop( frame );
      }
    }
  }

  private boolean hasValidInitializeScript() {
    String initializeScript = getInitializeScript();
    // Null and the empty string both count as no script; whitespace-only text counts as a script
    // and would be executed.
    return initializeScript != null && !"".equals( initializeScript );
  }

  @Override
  public SymbolSet makeEmptyEventsSymbolSet()
  {
    SymbolSet symbolSet = new SymbolSet();
    IEntityType type = PolicyPeriod.TYPE.get();
    // Declares the same PolicyPeriod symbol that initializePeriod binds, but with a null value.
    // verifyGosuStatements can then check the script's names and types without a real period.
    symbolSet.add( GosuShop.createSymbol( type.getRelativeName(), type, null ) );
    return symbolSet;
  }

  /**
   * Orders products by priority, then by name.
   * @param o  the Product to compare against.
   * @return <0 if this product sorts before the given one, ==0 if they sort the same,
   *         and >0 otherwise.
   */
  @Override
  public int compareTo( Product o )
  {
    // Priority decides first and name only breaks ties. For example, two products with priority 1
    // are ordered by name, while priorities 1 and 2 never reach the name comparison.
    int rVal = compare( getPriority(), o.getPriority() );

    if ( rVal == 0 )
    {
      rVal = compare( getName(), o.getName() );
    }
    return rVal;
  }

  /**
   * @return The product name, or the code identifier when the name is empty.
   */
  @Override
  public String getDisplayName()
  {
    String name = getName();
    // A whitespace-only name is returned as it is, because only null and "" fall back to the code
    // identifier.
    return name == null || name.isEmpty() ? getCodeIdentifier() : name;
  }

  @Override
  protected void verifyFields( List< ProductModelVerificationIssue > issues )
  {
    // Every check appends to issues and none returns early, so one pass reports all problems at
    // once. The base-class checks run first.
    super.verifyFields( issues );
    verifyNotEmpty( this, PUBLIC_ID, new DisplayKey("Java.ValidationError.ProductModel.Product.NonEmptyCode").localize(), issues );
    verifyNotEmpty( this, NAME, new DisplayKey("Java.ValidationError.ProductModel.Product.NonEmptyName").localize(), issues );
    // Products pass their own code identifier in both identifier positions. The path is null when
    // the object has no backing file.
    issues.addAll( ProductModelVerificationMethods.verifyProductModelEntityLocatedCorrectlyForProduct(
        getCodeIdentifier(),
        getFile() != null ? getFile().getAbsolutePath() : null,
        getEntityType().getSimpleName(),
        getCodeIdentifier() ) );
    verifyNotEmpty( this, POLICY_LINE_PATTERNS, new DisplayKey("Java.ValidationError.ProductModel.Product.AtLeastOnePolicyLine").localize(), issues );
    verifyPolicyLineFKs( issues );
    verifyQuestionSetFKs( issues );
    verifyPolicyLinePatternSubtypeUniqueness( issues );
    verifyNotEmpty( this, POLICY_TERMS, new DisplayKey("Java.ValidationError.ProductModel.Product.MissingPolicyTerms").localize(), issues );
    verifyDefaultPolicyTermIsInPolicyTerms( issues );
    verifyOfferings( issues );
    // Without this check, two document template references of the same type would let
    // getDocTemplate return only the first of them.
    verifyDistinctValues(
        getDocTemplateRefs().iterator(),
        "Document Templates",
        DocTemplateRef.DOCUMENT_TEMPLATE_TYPE,
        issues,
        new DisplayKey("Java.ValidationError.ProductModel.Product.DuplicateDocTemplateTypes"));
    // The initialize script is checked against the same PolicyPeriod symbol that initializePeriod
    // binds at run time.
    verifyGosuStatements(this, INITIALIZE_SCRIPT, makeEmptyEventsSymbolSet(), new DisplayKey("Java.ValidationError.ProductModel.BadInitializeScript"), issues );
    ProductModelLookupVerifier.verify( issues, this );
  }

  @Override
  public List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> getLookupParents()
  {
    List<Pair<IColumnPropertyInfo, ProductModelObjectBase>> parentList = new ArrayList<Pair<IColumnPropertyInfo, ProductModelObjectBase>>();
    // The product is the only parent listed, linked to its ProductLookup rows through the
    // PRODUCTCODE column.
    parentList.add(new Pair<IColumnPropertyInfo, ProductModelObjectBase>(ProductLookup.PRODUCTCODE_PROP.get(), this));
    return parentList;
  }

  @Override
  public String getLookupTableName()
  {
    return ProductLookup.TYPE.get().getRelativeName();
  }

  @Override
  public List<? extends ProductLookup> getLookups(Bundle bundle)
  {
    // Reads ProductLookup rows from the given bundle, keyed by the same PRODUCTCODE column named
    // in getLookupParents.
    return getLookupsHelper(bundle, ProductLookup.TYPE.get(), ProductLookup.PRODUCTCODE_PROP.get());
  }

  private void verifyDefaultPolicyTermIsInPolicyTerms( List<ProductModelVerificationIssue> issues )
  {
    TermType termType = getDefaultTermType();
    List<? extends AvailablePolicyTerm> availablePolicyTerms = getAvailablePolicyTerms();

    // Reports only when both a default term type and at least one available term exist. A missing
    // default or an empty term list adds nothing here; the empty list is caught by the
    // POLICY_TERMS check in verifyFields. For example, a default A with terms [B, C] adds one
    // ERROR on DEFAULT_TERM_TYPE, while [B, A] returns early.
    if ( termType != null && !CollectionUtils.isEmpty( availablePolicyTerms ) )
    {
      for( AvailablePolicyTerm availablePolicyTerm : availablePolicyTerms )
      {
        if ( availablePolicyTerm.getTermType().equals( termType ) )
        {
          return; // definition of correct
        }
      }

      issues.add( new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_TERM_TYPE,
          new DisplayKey("Java.ValidationError.ProductModel.Product.DefaultPolicyTermMismatch").localize() ) );
    }

  }

  protected void verifyPolicyLineFKs( List<ProductModelVerificationIssue> issues )
  {
    for ( ProductPolicyLinePattern pplp : getProductPolicyLinePatterns() )
    {
      String policyLinePatternID = pplp.getPolicyLinePatternID();

      // Resolves each join's pattern ID against the product model as a whole. A dangling ID adds
      // one ERROR on POLICY_LINE_PATTERNS that names the missing ID, and each bad join is reported
      // separately.
      PolicyLinePatternInternal policyLinePattern = PCDependencies.getProductModel()
              .getPattern( policyLinePatternID, PolicyLinePatternInternal.class );

      if( policyLinePattern == null )
      {
        issues.add( new ProductModelFieldVerificationIssue(
                ProductModelVerificationIssue.IssueLevel.ERROR,
                this,
                POLICY_LINE_PATTERNS,
                new DisplayKey("Java.ValidationError.ProductModel.PolicyLine.DoesNotExist")
                        .localize( new Object[] {policyLinePatternID} ) ) );
      }
    }
  }

  protected void verifyQuestionSetFKs( List<ProductModelVerificationIssue> issues )
  {
    for ( ProductQuestionSetPattern questionSetPattern : getProductQuestionSetPatterns() )
    {
      String questionSetID = questionSetPattern.getQuestionSetID();

      // Applies the same resolution as verifyPolicyLineFKs to question set IDs. Each ID that does
      // not resolve adds one ERROR on QUESTION_SETS naming it.
      QuestionSetInternal questionSet = PCDependencies.getProductModel()
              .getPattern( questionSetID, QuestionSetInternal.class );

      if( questionSet == null )
      {
        issues.add( new ProductModelFieldVerificationIssue(
                ProductModelVerificationIssue.IssueLevel.ERROR,
                this,
                QUESTION_SETS,
                new DisplayKey("Java.ValidationError.ProductModel.QuestionSet.DoesNotExist")
                        .localize( new Object[] {questionSetID} ) ) );
      }
    }
  }


  protected void verifyPolicyLinePatternSubtypeUniqueness(List<ProductModelVerificationIssue> issues)
  {
    // adapter to set up data to pass into verification.
    Iterator<PolicyLinePatternInternal> iter = new Iterator<PolicyLinePatternInternal>()
    {
      Iterator<? extends ProductPolicyLinePattern> _joinIterator = getProductPolicyLinePatterns().iterator();

      @Override
      public boolean hasNext()
      {
        return _joinIterator.hasNext();
      }

      @Override
      public PolicyLinePatternInternal next()
      {
        // The cast expects each referenced pattern to be a PolicyLinePatternInternal; a null
        // pattern passes through the cast as null.
        return (PolicyLinePatternInternal) _joinIterator.next().getPolicyLinePattern();
      }

      @Override
      public void remove()
      {
        // The adapter is read-only and never alters the product's join list.
        throw new UnsupportedOperationException();
      }
    };

    verifyDistinctValues(iter,
            "PolicyLinePatterns",
            PolicyLinePattern.POLICY_LINE_SUBTYPE,
            issues, new DisplayKey("Java.ValidationError.ProductModel.DuplicatePolicyLineSubtype"));
  }

	private void verifyOfferings( List<ProductModelVerificationIssue> issues )
  {
    // Adds an ERROR on OFFERING_REQUIRED only when the flag is set and getOfferings returns an
    // empty list.
    if ( isOfferingRequired() && getOfferings().isEmpty() )
    {
      issues.add( new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, OFFERING_REQUIRED,
          new DisplayKey("Java.ValidationError.ProductModel.Product.MissingRequiredOffering").localize()) );
    }
  }

  @Override
  public String getRefCode()
  {
    return REF_CODE.get( this );
  }

  @Override
  public String getName()
  {
    return NAME.get( this );
  }

  @Override
  public String getAbbreviation()
  {
    return ABBREVIATION.get( this );
  }

  @Override
  public TermType getDefaultTermType()
  {
    return DEFAULT_TERM_TYPE.get( this );
  }

  @Override
  public ProductAccountType getProductAccountType()
  {
    return PRODUCT_ACCOUNT_TYPE.get( this );
  }

  @Override
  public ProductType getProductType()
  {
    return PRODUCT_TYPE.get( this );
  }

  @Override
  public String getInitializeScript()
  {
    return INITIALIZE_SCRIPT.get( this );
  }

  @Override
  public String getDescription()
  {
    return DESCRIPTION.get( this );
  }

  @Override
  public int getPriority()
  {
    // The int return unboxes the stored value, which initDefaultValues seeds with -1 on new
    // products.
    return PRIORITY.get( this );
  }

  @Override
  public int getDaysUntilQuoteNeeded()
  {
    return DAYS_UNTIL_QUOTE_NEEDED.get( this );
  }

  @Override
  public int getQuoteRoundingLevel()
  {
    return QUOTE_ROUNDING_LEVEL.get( this );
  }

  @Override
  public RoundingMode getQuoteRoundingMode()
  {
    // Maps the stored typekey to java.math.RoundingMode by its code. The code must equal a
    // RoundingMode constant name such as HALF_UP, or valueOf throws IllegalArgumentException.
    return RoundingMode.valueOf( QUOTE_ROUNDING_MODE.get( this ).getCode() );
  }

  @Override
  public boolean isOfferingRequired()
  {
    // Boolean.TRUE.equals turns an unset (null) flag into false.
    return Boolean.TRUE.equals( OFFERING_REQUIRED.get( this ) );
  }

  @Override
  public List<? extends AvailablePolicyTerm> getAvailablePolicyTerms()
  {
    return POLICY_TERMS.get( this );
  }

  @Override
  public List<? extends DocTemplateRef> getDocTemplateRefs()
  {
    return DOCUMENT_TEMPLATES.get( this );
  }

  @Override
  public List<? extends ProductPolicyLinePattern> getProductPolicyLinePatterns()
  {
    return POLICY_LINE_PATTERNS.get( this );
  }

  @Override
  public List<? extends ProductQuestionSetPattern> getProductQuestionSetPatterns() {
    return QUESTION_SETS.get( this );
  }

  private static ProductModelInfoBuilder<ProductInternal> info()
  {
    // Starts the registration builder for this class under the builder name "ProductBuilder"; only
    // init calls it.
    return new ProductModelInfoBuilder<ProductInternal>( ProductInternal.class, "ProductBuilder" );
  }

  @Override
  public List<? extends ProductModifierPattern> getModifierPatterns() {
    return PRODUCT_MODIFIER_PATTERNS.get( this );
  }

  public ProductModifierPattern getModiferPattern(String code) {
    // Forwards unchanged, so code is compared with modifier pattern public IDs.
    return getModifierPatternByPublicId(code);
  }
  @Override
  public ProductModifierPattern getModifierPatternByPublicId(String modifierPatternPublicId) {
    return getModifierPattern((productModifierPattern) -> productModifierPattern.getPublicID().equals(modifierPatternPublicId));
  }

  @Override
  public ProductModifierPattern getModifierPatternByCodeIdentifier(String modifierPatternCodeIdentifier) {
    return getModifierPattern((productModifierPattern) -> productModifierPattern.getCodeIdentifier().equals(modifierPatternCodeIdentifier));
  }


  /**
   * Returns the first modifier pattern in list order that satisfies the predicate, or null. Unlike
   * the line and question set helpers, it searches the modifier list directly, with no join object
   * to unwrap.
   */
  @Nullable
  private ProductModifierPattern getModifierPattern(Predicate<ProductModifierPattern> predicate) {
    Optional<? extends ProductModifierPattern> modifierPatternStream = getModifierPatterns().stream().filter(predicate).findFirst();
    if (modifierPatternStream.isPresent()) {
      return modifierPatternStream.get();
    }
    return null;
  }


  @Override
  protected int getMaxCodeIdentifierLength() {
    // Products report a maximum code identifier length of 64 characters.
    return 64;
  }
}
