package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.productmodel.AvailabilitySymbolSetProvider;
import com.elnovio.pc.domain.productmodel.AvailableByGrandfathering;
import com.elnovio.pc.domain.productmodel.AvailableByScript;
import com.elnovio.pc.domain.productmodel.ClauseAvailabilityContext;
import com.elnovio.pc.domain.productmodel.CovTermAvailabilityContext;
import com.elnovio.pc.domain.productmodel.EventsSymbolSetProvider;
import com.elnovio.pc.domain.productmodel.ProductModelLookupOwner;
import com.elnovio.pc.domain.productmodel.impl.CovTermAvailabilityContextImpl;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.domain.productmodel.type.skeleton.StandardFileSource;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pc.system.lookuptables.LookupTableDimension;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.expression.GosuExpression;
import com.elnovio.pl.system.expression.SymbolSet;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Clause;
import entity.Coverable;
import entity.Coverage;
import entity.Exclusion;
import entity.PolicyCondition;
import entity.PolicyLine;

import gw.api.admin.ProductModelAvailabilityInfo;
import gw.api.productmodel.ClauseGrandfatherState;
import gw.api.productmodel.ClausePattern;
import gw.api.productmodel.ClauseSchedulePattern;
import gw.api.productmodel.ClauseSelection;
import gw.api.productmodel.ConditionPattern;
import gw.api.productmodel.CovTermPattern;
import gw.api.productmodel.CoverageCategory;
import gw.api.productmodel.CoveragePattern;
import gw.api.productmodel.ExclusionPattern;
import gw.api.productmodel.LookupRoot;
import gw.api.productmodel.Offering;
import gw.api.productmodel.PolicyLinePattern;
import gw.api.productmodel.PolicyLineSelection;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelLookupVerifier;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.profiler.PCProfilerTag;
import gw.api.profiler.Profiler;
import gw.api.profiler.ProfilerFrame;
import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.lang.GosuShop;
import gw.lang.PublishInGosu;
import gw.lang.parser.ISymbol;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.persistence.core.Bundle;
import gw.xml.parser2.PLXMLNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

import typekey.AvailabilityType;
import typekey.ExistenceType;
import typekey.Jurisdiction;
import typekey.ReferenceDateByType;
import typekey.UWCompanyCode;

/**
 * Base class for <code>CoveragePattern</code>, <code>ExclusionPattern</code>, and <code>ConditionPattern</code>.
 */
@PublishInGosu
public abstract class ClausePatternInternal extends ProductModelObjectBase
    implements AvailabilitySymbolSetProvider, EventsSymbolSetProvider, ProductModelLookupOwner,
    AvailableByGrandfathering<Coverable, ClauseGrandfatherState>, AvailableByScript<Coverable>, ClausePattern, Comparable<ClausePatternInternal>
{

  //------------------------------ Static Methods ------------------------------
  
  public static void init() {
    // The pattern class is registered as abstract. CATEGORY is both its parent field and, like
    // POLICY_LINE_PATTERN, transient.
    ProductModelClassRegistry.instance().add(
        info().withAbstract( true )
            .withFileSource(new StandardFileSource( "policylinepatterns" ))
            .withParentField( CATEGORY )
            .withTransientFields( CATEGORY, POLICY_LINE_PATTERN )
            .build() );
  }

  //----------------------------- Initialization -------------------------------

  @Override
  public void initDefaultValues()
  {
    super.initDefaultValues();
    // initDefaultValues sets existence to REQUIRED. The existence script is therefore consulted
    // only when this field is null.
    PRIORITY.set(this, -1);
    EXISTENCE_TYPE.set(this, ExistenceType.TC_REQUIRED);
  }

  //---------------------------------- Methods ---------------------------------

  /**
   * Compares clause pattern objects based on priority and name.
   *
   * @param o the obj to be compared.
   * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater than
   * the specified object.
   */
  @Override
  public int compareTo( final ClausePatternInternal o ) {
    // Priority is compared first and name breaks ties. Two patterns with equal priority and name
    // compare as 0, so sorted sets keep only one of them.
    int result = compare( getPriority(), o.getPriority() );
    if( result == 0 )
    {
      result = compare( getName(), o.getName() );
    }

    return result;
  }
  
  
  /**
   * Returns the product model type of this {@code ClausePattern} definition.
   * 
   * @return The Gosu type for this {@code ClausePattern}.
   */
  public IType getProductModelType() {
    // The name comes from getProductModelTypeName(); a code identifier "ABCCov" gives
    // "productmodel.ABCCov". If no such type is found, the subtype entity type is used instead.
    IType type = TypeSystem.getByFullNameIfValid( getProductModelTypeName(), TypeSystem.getGlobalModule() );
    if( type == null ) {
      // As a fallback, use the subtype entity type
      type = getSubtypeType();
    }
    return type;
  }
  /**
   * Fully-qualified name of this type
   * @return name of this type
   */
  public String getProductModelTypeName() 
  {
    return "productmodel." + getCodeIdentifier();
  }

  /**
   * Returns the name of the <code>ClausePattern</code>. If empty, returns the code identifier.
   *
   * @return the name of the <code>ClausePattern</code>
   */
  @Override
  public String getDisplayName() {
    final String name = getName();
    // StringUtils.isEmpty treats both null and "" as empty, and either falls back to the code
    // identifier.
    return StringUtils.isEmpty( name ) ? getCodeIdentifier() : name;
  }

  /**
   * Gets the Coverage Category for this <code>ClausePatternInternal</code>.
   *
   * @return <code>CoverageCategory</code>.
   */
  @Override
  public CoverageCategory getCoverageCategory() {
    return (CoverageCategory) loadFK(CATEGORY);
  }
  
  /**
   * Return the Policy Line for which this clause is specified.
   * 
   * @return a PolicyLinePattern specified for this clause.
   */
  @Override
  public PolicyLinePattern getPolicyLinePattern() 
  {
    return (PolicyLinePattern) loadFK(POLICY_LINE_PATTERN);
  }

  /**
   * Determines availability of the <code>ClausePatternInternal</code> given the <code>coverable</code>
   * and its policy line.
   *
   * @param coverable the <code>Coverable</code>
   * @return true if the pattern is available
   */
  public boolean isAvailable( final Coverable coverable )
  {
    ClauseAvailabilityContext ctx = InternalMethods.asCoverableInternal( coverable ).getAvailabilityContext( this );
    return isAvailableByLine( coverable, ctx, coverable.getPolicyLine() );
  }
  
  
  /**
   * Build availability model from clause availability context and supplied parameters
   * @param ctx Context is dependent on clause,
   * @param coverable the lookup root
   * @param policyLinePattern
   * @param offering
   */
  @Override
  public ProductModelAvailabilityInfo getAvailabilityInfo(ClauseAvailabilityContext ctx, LookupRoot coverable, PolicyLinePattern policyLinePattern, Offering offering)
  {
    ProductModelAvailabilityInfo availabity = new ProductModelAvailabilityInfo();
    // Unlike isAvailableByLine, this neither runs the availability script nor considers
    // grandfathering. It also resolves the type through lookupType() rather than the intrinsic
    // type.
    availabity.setAvailable(
            isAppropriateFor(coverable.lookupType())
            && ctx.isClauseAvailable(this)
            && isAvailableByOfferingAndLine(offering, policyLinePattern));
    // This must follow setAvailable, because the availability type passed here is derived from the
    // result just stored.
    availabity.setPotentiallyAffectedByAdditionalLookupCriteria(
            ctx.isAvailabilityPotentiallyAffectedByAdditionalLookupCriteria(this,
            availabity.isAvailable() ? AvailabilityType.TC_AVAILABLE : AvailabilityType.TC_UNAVAILABLE));
    // This only reports whether a script exists. The script's result never feeds into the
    // availability computed above.
    availabity.setAvailabilityScriptDefined(!StringUtils.isEmpty(getAvailabilityScript()));
    return availabity;
  }
  
  /**
   * @param coverable A reference to the coverable extension object, such as a coverage, that is lookup tables for availability based on
   * @param policyLinePattern Policy line to use for validation
   * @return the clause availability context based on coverable extension object and lookup tables specified above
   */
  @Override
  public CovTermAvailabilityContext getCovTermAvailabilityContext(LookupRoot coverable, PolicyLinePattern policyLinePattern, Date referenceDate)
  {
    return new CovTermAvailabilityContextImpl(coverable, coverable.lookupType(), referenceDate, policyLinePattern);
  }
  
  public boolean isAvailableByLine( final Coverable coverable, final ClauseAvailabilityContext ctx, final PolicyLine policyLine )
  {
    final boolean isClauseAvailable = isAppropriateFor( coverable.getIntrinsicType() )
        && ctx.isClauseAvailable( this )
        && isAvailableByScript( coverable );

    // isClauseAvailable is computed before this line, so the availability script always runs, even
    // when the offering check then returns false. Grandfathering can only rescue a clause that
    // fails the type, lookup or script test. It can never override the offering and line check,
    // and it is evaluated only when that check passes and the clause is otherwise unavailable.
    return isAvailableByOfferingAndLine( policyLine.getBranch().getOffering(), policyLine.getPattern() )
        && (isClauseAvailable || isAvailableByGrandfathering( coverable ));
  }

  /**
   * Determines availability of this <code>ClausePattern</code> within the context
   * of the <code>Policy</code>, <code>Offering</code> and <code>PolicyLinePattern</code>.
   *
   * @param offering          the <code>Offering</code>
   * @param policyLinePattern the <code>PolicyLinePattern</code>
   * @return true if this <code>ClausePattern</code> is available in the context of the <code>Offering</code>
   * and <code>PolicyLinePattern</code> parameters, false otherwise
   */
  protected boolean isAvailableByOfferingAndLine( final Offering offering,
                                                  final PolicyLinePattern policyLinePattern )
  {
    // If the ClausePattern has been flagged as inactive, the clause pattern is always considered unavailable
    if( !isActivated() ) {
      // This check comes before the null-offering shortcut, so a deactivated pattern is
      // unavailable even when no offering is given.
      return false;
    }

    // If null offering, then do not do check based on the offering.
    if( offering == null ) {
      return true;
    }

    // policyLinePattern must be non-null whenever offering is non-null. If the offering has no
    // selection for this line, the clause counts as available, so only an existing selection can
    // disable it.
    final PolicyLineSelection policyLineSelection = offering.getPolicyLineSelectionByPolicyLinePublicId(policyLinePattern.getPublicID());
    return (policyLineSelection == null) || isClauseEnabled( policyLineSelection, getPublicID() );
  }

  /**
   * Checks if a <code>ClausePattern</code> is enabled.
   *
   * @param policyLineSelection the <code>PolicyLineSelection</code>
   * @param pi the <code>ClausePattern</code> public id
   * @return true if the <code>ClausePattern</code> is enabled, false otherwise
   */
  protected abstract boolean isClauseEnabled( PolicyLineSelection policyLineSelection, String pi );

  private boolean isAppropriateFor( final IType coverableType )
  {
    return TypeUtil.isNominallyOrStructurallyAssignable( getOwningEntityIntrinsicType(), coverableType );
  }

  /**
   * Checks if a <code>Coverage</code>, <code>Exclusion</code>, or <code>PolicyCondition</code>, based on a
   * <code>ClausePattern</code>) is available based on the <code>AvailabilitySymbolSet</code>.
   *
   * @param coverableObject an Object representing a  Coverage, Exclusion, or PolicyCondition
   * @return true if the <code>ClausePattern</code> is available: if there is an availability script, this script
   * must return a Boolean with value true, if not this will always return true.
   */
 @Override
 public boolean isAvailableByScript( final Coverable coverableObject )
  {
    // A missing or empty script means the clause is available. Otherwise the script runs against
    // the coverable's availability symbol set.
    return StringUtils.isEmpty( getAvailabilityScript() )
            || evaluateAvailabilityExpression( AVAILABILITY_SCRIPT, InternalMethods.asCoverableInternal( coverableObject ).makeAvailabilitySymbolSet() );
  }

  /**
   * Determines whether this clause pattern is available for the coverable through grandfathering.
   * 
   * @param coverable the Coverage, Exclusion, or PolicyCondition
   * @return true if the <code>ClausePattern</code> is grandfathered in the context of the <code>Policy</code> and <code>Offering</code>
   * as supplied by the coverable
   */
  @Override
  abstract public boolean isAvailableByGrandfathering(final Coverable coverable);

  /**
   * Retrieve states from the State dimension of the lookup table.
   *
   * @param coverable An Object representing a  Coverage, Exclusion, or PolicyCondition
   * @return the list of states, or null if no state dimension is configured for this clause pattern.
   */
  protected Jurisdiction[] getStatesForGrandfathering(final Coverable coverable)
  {
    LookupTableDimension lookupTableDimension = getLookupTableStateDimension();
    if( lookupTableDimension != null )
    {
      final Object stateObject= lookupTableDimension.getValuePathObject( coverable );
      final Jurisdiction[] states;
      // A value path may yield either an array or a single value. A single value is wrapped into a
      // one-element array. A null value is also wrapped, giving {null}; the method returns null
      // only when no state dimension exists.
      if( stateObject instanceof Jurisdiction[]){
        states = (Jurisdiction[]) stateObject;
      }
      else{
        // A null stateObject passes the cast and becomes a one-element array holding null.
        states = new Jurisdiction[] { (Jurisdiction) stateObject };
      }
      return states;
    
      
    }

    // If no state dimension is configured, return null indicating there is no state
    return null;
  }

  /**
   * Retrieves the lookup table state dimension
   *
   * @return the state <code>LookupTableDimension</code>, or null if none
   */
  abstract protected LookupTableDimension getLookupTableStateDimension();

  /**
   * Checks each state's grandfathering availability for the <code>ClausePattern</code>. Returns true if any of
   * the given states matches an entry in the ClauseGrandfatherStates for the lookup date and company code.
   *
   * @param taxStates the states
   * @param lookupDate the lookup date
   * @param policyCompanyCode the policy company code
   * @return true if the <code>ClausePattern</code> is grandfathered for the given taxStates, lookUpDate and policyCompanyCode
   */
  protected boolean isStateGrandfathered(Jurisdiction[] taxStates, Date lookupDate, UWCompanyCode policyCompanyCode)
  {
    // With no grandfather rows this returns false without touching taxStates. Otherwise taxStates
    // must be non-null. The result is true as soon as any row matches any state for the given date
    // and company code.
    for( ClauseGrandfatherState oClauseGrandfatherState : getGrandfatherStates() )
    {
      for( Jurisdiction taxState : taxStates )
      {
        if( InternalMethods.asClauseGrandfatherStateInternal( oClauseGrandfatherState ).matches( taxState, lookupDate, policyCompanyCode ) )
        {
          return true;
        }
      }
    }
    return false;
  }
  
  public IEntityType getLookupType() 
  {
    // getLookupTable() can return null for an unknown table name, as verifyFields checks. This
    // method needs a resolvable name.
    return getLookupTable().getLookupIntrinsicType();
  }
  protected LookupTable getLookupTable()
  {
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager().getLookupTable(getLookupTableName());
  }
  
  /**
   * Returns the entity type named by the owning entity type of this pattern.
   * @return the owning entity type, or null if none is specified.
   */
  public IEntityType getOwningEntityIntrinsicType()
  {
    // An absent owning type name gives null. A name that resolves to no entity type is a
    // configuration error and throws.
    String entityName = getOwningEntityType();
    if (entityName == null) {
     return null;
    }
    final IEntityType intrinsicType = (IEntityType) TypeSystem.getByFullName( "entity." + entityName);
    if (intrinsicType == null) {
      throw new IllegalStateException(String.format(
          "%s %s specifies an invalid owningEntityType name '%s'",
          getClass().getSimpleName(), getCodeIdentifier(), entityName));
    }
    return intrinsicType;
  }

   public IType getRootTypeForLookupTable() {
    IEntityType root = getOwningEntityIntrinsicType();
    if (root != null) {
      return root;
    }
    // Unlike getOwningEntityIntrinsicType, a missing owning type is an error here.
    throw new IllegalStateException(
        getClass().getSimpleName() + " " + getCodeIdentifier() + "does not have a valid owning entity type, so the lookup table "
            + "cannot be initialized.");
  }
  /**
   * The symbol set used while validating.
   */
  @Override
  public SymbolSet makeEmptyAvailabilitySymbolSet()
  {
    // Validation binds the owning type under its relative name with a null value, so only types
    // are checked here, never values.
    SymbolSet symbolSet = new SymbolSet();

    final IEntityType owningType = getOwningEntityIntrinsicType();
    if( owningType != null )
    {
      symbolSet.add( owningType.getRelativeName(), owningType, null );
      return symbolSet;
    }
    throw new IllegalStateException(getClass().getSimpleName() + " \"" +
      getCodeIdentifier() + "\" is missing an an owning entity type.");
  }

  /**
   * The symbol set used while validating.
   */
  public SymbolSet makeEmptyExistenceSymbolSet()
  {
    // This builds the same symbol set as makeEmptyAvailabilitySymbolSet, and for the same purpose:
    // validating the existence script.
    SymbolSet symbolSet = new SymbolSet();

    final IEntityType owningType = getOwningEntityIntrinsicType();
    if( owningType != null )
    {
      symbolSet.add( owningType.getRelativeName(), owningType, null );
      return symbolSet;
    }
    throw new IllegalStateException(getClass().getSimpleName() + " \"" +
      getCodeIdentifier() + "\" is missing an an owning entity type.");
  }

  @Override
  public SymbolSet makeEmptyEventsSymbolSet()
  {
    final SymbolSet symbols = new SymbolSet();
    // The symbol is named and typed after getProductModelType(). runScript binds the clause under
    // its runtime type's relative name, so the two names must agree for a script that validates
    // here to also run.
    symbols.add( getEmptyClauseScriptSymbol( getProductModelType() ));
    return symbols;
  }

  public Set<String> getCovTermLookupTableNames( )
  {
    // Collecting into a set removes duplicate table names.
    return getCovTerms().stream().map( ( covTermPattern ) -> {
      return ((CovTermPatternInternal) covTermPattern).getLookupTableName();
    } ).collect( Collectors.toSet() );
  }

  @Override
  public boolean isRequiredCov( final Coverable coverable ) {
    return ExistenceType.TC_REQUIRED.equals( getExistence( coverable ) );
  }

  @Override
  public boolean isRequiredOrSuggestedCov( final Coverable coverable ) {
    final ExistenceType existenceType = getExistence( coverable );
    return ExistenceType.TC_REQUIRED.equals( existenceType )
            || ExistenceType.TC_SUGGESTED.equals( existenceType );
  }

  /**
   * Executes the Gosu code located in initializeScript
   * 
   * @param clause Coverage, Condition, or Exclusion being initialized.
   */
  public void fireInitializeEvent( final Clause clause )
  {
    runScript( INITIALIZE_SCRIPT, clause );
  }

  /**
   *  Returns the specific <code>CovTermPattern</code> for the <code>PublicId</code> provided.
   *
   * @param pi the <code>PublicId</code>
   * @return a <code>CovTermPattern</code>
   */
  @Override
  public CovTermPattern getCovTermPatternByPublicId(final String pi)
  {
    // A null pi matches nothing, since equals(null) is false. Every cov term must have a non-null
    // public ID, or the lambda throws.
    return getCovTerm( (covTermPattern -> covTermPattern.getPublicID().equals(pi) ));
  }

  /**
   *  Returns the specific <code>CovTermPattern</code> for the <code>codeIdentifier</code> provided.
   *
   * @param codeIdentifier the <code>codeIdentifier</code>
   * @return a <code>CovTermPattern</code>
   */
  @Override
  public CovTermPattern getCovTermPatternByCodeIdentifier(final String codeIdentifier)
  {
    return getCovTerm( (covTermPattern -> covTermPattern.getCodeIdentifier().equals(codeIdentifier) ) );
  }

  @Override
  public CovTermPattern getCovTermPatternByRefCode(final String covTermRefCode)
  {
    // The explicit null check matters because StringUtils.equals(null, null) is true. Without it,
    // a null ref code would match the first cov term that has no ref code.
    if (covTermRefCode == null) {
      return null;
    }
    return getCovTerm((covTermPattern -> StringUtils.equals(covTermRefCode, covTermPattern.getRefCode())));
  }

  private CovTermPattern getCovTerm(final Predicate<CovTermPattern> covTermPatternPredicate)
  {
    // Matching follows list order and the first hit wins. The result is null when nothing matches.
    Optional<? extends CovTermPattern> potentialCovTermPattern = getCovTerms().stream()
            .filter(covTermPatternPredicate)
            .findFirst();
    return potentialCovTermPattern.orElse(null);
  }

  /**
   * Executes the Gosu code located on the onRemovalScript
   *
   */
  public void fireRemovalEvent( Clause clause )
  {
    runScript( ON_REMOVAL_SCRIPT, clause );
  }

  protected final Object runScript( final ProductModelField scriptField, final Clause clause )
  {
    final String script = (String) scriptField.get( this );
    // Empty or null scripts return null without pushing a profiler frame.
    if( !StringUtils.isEmpty( script ) )
    {
      final ProfilerFrame frame = Profiler.push( PCProfilerTag.PRODUCT_MODEL_SCRIPT );
      frame.setPropertyValue( "Pattern", InternalMethods.asClauseInternal( clause ).getProductModelTypeName() );
      frame.setProperty( scriptField.getName() );

      try
      {
        final GosuExpression expression = getGosuExpression( scriptField );
        final SymbolSet symbols = getClauseScriptSymbolSet( clause );
        return expression.execute( symbols.getSymbols() );
      }
      finally
      {
        // The frame is popped in finally, so the profiler stack stays balanced even when the
        // script throws.
        Profiler.pop( frame );
      }
    }
    return null;
  }

  private SymbolSet getClauseScriptSymbolSet( final Clause clause )
  {
    final SymbolSet symbols = new SymbolSet();
    // The symbol name is the clause's runtime type's relative name, and the clause itself is bound
    // as its value.
    final IType clauseType = TypeSystem.getFromObject( clause );
    symbols.add( GosuShop.createSymbol( clauseType.getRelativeName(), clauseType, clause ) );
    return symbols;
  }

  public static ISymbol getEmptyClauseScriptSymbol( final IType productModelType )
  {
    return GosuShop.createSymbol( productModelType.getRelativeName(), productModelType, null );
  }

  /**
   * In all cases, only supports query of just the top-level clause .
   * @param bundle The entity bundle relevant for query
   * @return The number of duplicate rows that may exist, based on all lookup criteria relating to this <code>ClausePattern</code>
   */
  abstract public int countClausePatternLookups(final EntityBundleImpl bundle);

  //----------------------------- Abstract Methods -----------------------------

  /**
   * Returns the reference date for a clause.
   *
   * @param coverable the <code>Coverable</code>
   * @return the reference date for the <code>Clause</code>
   */
  abstract public Date getReferenceDate( Coverable coverable );

  public abstract Clause getClause( Coverable coverable );

  public abstract boolean hasClause( Coverable coverable );


  /**
   * @param bundle A reference to the Entity bundle to be used within this lookup must be in current operation. Can be read-only. 
   * Must be a current bundle, but can be read-only.
   * @param lookupReferenceDate the date to use for looking up lookup table data.
   */
  public abstract void initializeLookupTableInfo(Date lookupReferenceDate, Bundle bundle);

  /**
   * Returns the entity type named by the subtype of this pattern.
   *
   * @return the subtype as an EntityType.
   */

  public IEntityType getSubtypeType()
  {
    // The subtype name is prefixed with "entity." to form the full type name.
    return (IEntityType) TypeSystem.getByFullName( "entity." + getSubtype() );
  }
  
  // ==== Validation ==================================================================================================

  @Override
  protected void verifyFields(final List<ProductModelVerificationIssue> issues)
  {
    super.verifyFields(issues);

    verifyPolicyLinePatternAndCoverageCategory(issues);
    
    verifyExistenceFields(issues);

    verifyAvailabilityScript(issues);

    verifyOnlyOneClauseSchedulePatternExists(issues);

    verifyGosuStatements(this, INITIALIZE_SCRIPT, makeEmptyEventsSymbolSet(),
            new DisplayKey("Java.ValidationError.ProductModel.BadInitializeScript"), issues);
    
    verifyGosuStatements(this, ON_REMOVAL_SCRIPT, makeEmptyEventsSymbolSet(),
            new DisplayKey("Java.ValidationError.ProductModel.BadOnRemovalScript"), issues);

    //noinspection unchecked
    verifyDistinctValues( getGrandfatherStates().iterator(), "GrandfatherStates",
                          new ProductModelField[] { ClauseGrandfatherState.STATE, ClauseGrandfatherState.UW_COMPANY_CODE }, issues,
                          new DisplayKey( "Java.ValidationError.ProductModel.Grandfathering.DuplicateRows" ),
                          new DisplayKey( "Java.ValidationError.ProductModel.DuplicateItem" ) );

    // Issues accumulate here and nothing aborts. The lookup verifier below still runs even when
    // the table name does not resolve.
    if (getLookupTable() == null) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, LOOKUP_TABLE_NAME,
          new DisplayKey( "Java.ValidationError.ProductModel.InvalidLookupTableName" ).localize(getClauseName())));
    }
    ProductModelLookupVerifier.verify(issues, this);

    // grandfathered states require a state dimension in the lookup table

    if (!getGrandfatherStates().isEmpty() && getLookupTable() != null && (getLookupTableStateDimension() == null)) {
      issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR,
          (ProductModelClass) getGrandfatherStates().get(0), ClauseGrandfatherState.CLAUSE_PATTERN,
          new DisplayKey( "Java.ValidationError.ProductModel.Coverage.MissingStateDimension" ).localize()));
    }

  }

  protected void verifyPolicyLinePatternAndCoverageCategory( List<ProductModelVerificationIssue> issues )
  {
    verifyNotEmpty( this, CATEGORY,
                    new DisplayKey( "Java.ValidationError.ProductModel.Clause.MissingCategory" ).localize( getClauseName() ),
                    issues );

    verifyNotEmpty(
            this, POLICY_LINE_PATTERN,
            new DisplayKey( "Java.ValidationError.ProductModel.Clause.MissingCategory" ).localize( getClauseName() ),
            issues );
 
    // This can fire together with the not-empty check above. It reports the raw CATEGORY value
    // that failed to load.
    if( getCoverageCategory() == null )
    {
      issues.add( new ProductModelFieldVerificationIssue( ProductModelVerificationIssue.IssueLevel.ERROR,
                                                          this, CATEGORY,
                                                          new DisplayKey( "Java.ValidationError.ProductModel.Clause.InvalidCategory" ).localize( CATEGORY.get(this) )
                                                        ) );
    }

    if((getCoverageCategory() != null) && (getCoverageCategory().getPolicyLinePattern() != null)){
      final PolicyLinePattern coverageCategoryPolicyLinePattern = getCoverageCategory().getPolicyLinePattern() ;
      final PolicyLinePattern policyLinePattern = getPolicyLinePattern();
      final String policyLinePatternCodeIdentifier = (policyLinePattern != null) ? policyLinePattern.getCodeIdentifier() : null ;
      final String coverageCategoryPolicyLinePatternCodeIdentifier = (coverageCategoryPolicyLinePattern != null) ? coverageCategoryPolicyLinePattern.getCodeIdentifier() : null ;
      // When the category has a line pattern but this clause has none, that also counts as a
      // mismatch. The file path falls back to "" when there is no file.
      if (policyLinePattern != coverageCategoryPolicyLinePattern){
        issues.add( new ProductModelFieldVerificationIssue( ProductModelVerificationIssue.IssueLevel.ERROR,
                this, CATEGORY,
                new DisplayKey( "Java.ValidationError.ProductModel.Clause.PolicyLinePatternCoverageCategoryMismatch" ).localize( getCodeIdentifier(), 
                  policyLinePatternCodeIdentifier,
                  getCoverageCategory().getCodeIdentifier(), 
                  coverageCategoryPolicyLinePatternCodeIdentifier,
                  getFile() != null ? getFile().getAbsolutePath() : "" ) ) );        
        
      }
      
    } 
  }

  protected void verifyExistenceFields( final List<ProductModelVerificationIssue> issues )
  {
    // If the existence column is null, then the existence-script must have been defined.
    // (If the existence-script is defined, it will be verified as a script.)
    if (getExistenceRaw() == null) {
      if (StringUtils.isBlank(getExistenceScript())) {
        issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, EXISTENCE_SCRIPT,
          new DisplayKey("Java.ValidationError.ProductModel.ExistenceScriptEmpty").localize()));
      }
      else {
        // The existence script must return an ExistenceType.
        verifyGosuStatementsAndReturnType(this, EXISTENCE_SCRIPT, makeEmptyExistenceSymbolSet(),
          new DisplayKey("Java.ValidationError.ProductModel.BadExistenceScript"), issues,
          ExistenceType.TYPE.get());
      }
    }
    // If the existence column is non-null, then the existence-script must not have been defined
    else {
      if( StringUtils.isNotBlank(getExistenceScript())){
        issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, EXISTENCE_SCRIPT,
          new DisplayKey("Java.ValidationError.ProductModel.ExistenceScriptNotEmpty").localize()));
      }
    }
  }

  protected void verifyAvailabilityScript( List<ProductModelVerificationIssue> issues )
  {
    if( !StringUtils.isEmpty( getAvailabilityScript() ) )
    {
      // The availability script must return a boolean.
      verifyGosuStatementsAndReturnType( this, AVAILABILITY_SCRIPT, makeEmptyAvailabilitySymbolSet(),
                                         new DisplayKey( "Java.ValidationError.ProductModel.BadAvailabilityScript" ), issues,
                                         TypeSystem.get( boolean.class ) );
    }
  }

  protected void verifyOnlyOneClauseSchedulePatternExists(List<ProductModelVerificationIssue> issues)
  {

    List<ClauseSchedulePattern> schedulePatterns = (List<ClauseSchedulePattern>) getArrayValue(CLAUSE_SCHEDULE_PATTERNS);

    // At most one clause schedule pattern is allowed. getClauseSchedulePattern returns only the
    // first one.
    if (schedulePatterns.size() > 1)
    {
      issues.add(new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, ClausePattern.CLAUSE_SCHEDULE_PATTERNS,
          new DisplayKey("Java.ValidationError.ProductModel.Clause.MultipleClauseSchedulePatterns").localize(
              getCodeIdentifier())));
    }
  }

  /**
   * Returns all <code>CovTerm</code> entities associated with a <code>ClausePattern</code>.
   *
   * @return a List of <code>CovTermPattern</code> objects
   */
  @Override
  public List<? extends CovTermPattern> getCovTerms() {
    return getCovTermPatterns();
  }
  
  @Override
  public ClauseSchedulePattern getClauseSchedulePattern()
  {
    List<ClauseSchedulePattern> schedulePatterns = (List<ClauseSchedulePattern>) getArrayValue(
            CLAUSE_SCHEDULE_PATTERNS);

    return (schedulePatterns != null) && (schedulePatterns.size() > 0)
            ? schedulePatterns.get(0)
            : null;
  }

  /**
   * Returns a list of CovTermPattern entities sorted by their natural ordering
   * @return a List of <code>CovTermPattern</code> objects sorted by order
   */
  public List<? extends CovTermPattern> getOrderedCovTerms()
  {
    List<CovTermPatternInternal> covTerms = new ArrayList<CovTermPatternInternal>();
    // The cov terms are copied, so sorting does not reorder the pattern's own array. Every element
    // must be a CovTermPatternInternal, or the cast throws ClassCastException.
    List<CovTermPattern> orderedCovTerms = new ArrayList( getCovTermPatterns() );
    for( final CovTermPattern orderedCovTerm : orderedCovTerms )
    {
      covTerms.add( (CovTermPatternInternal) orderedCovTerm );
    }

    Collections.sort( covTerms );
    return covTerms;
  }
  
  private List<CovTermPattern> getCovTermPatterns()
  {
    return (List<CovTermPattern>) getArrayValue(COV_TERM_PATTERNS);
  }

  /**
   * @return the list of <code>ClauseGrandfatherState</code> objects.
   */
  @Override
  public List<? extends ClauseGrandfatherState> getGrandfatherStates() {
    // Rows are loaded through their CLAUSE_PATTERN back-reference field.
    return (List<? extends ClauseGrandfatherState>) loadArray( ClauseGrandfatherState.CLAUSE_PATTERN );
  }

  @Override
  public ExistenceType getExistence(final Coverable coverable)
  {
    return getExistenceByLine(coverable, coverable.getPolicyLine());
  }

  @Override
  public ExistenceType getExistenceByLine(final Coverable coverable, final PolicyLine policyLine)
  {
    // Precedence is: an offering override first, then the existence column, then the existence
    // script. If none of these produces a value, the result is ELECTABLE.
    ExistenceType existenceType = getExistenceFromOffering(coverable, policyLine);
    if (existenceType != null)
    {
      return existenceType;
    }
    else if (getExistenceRaw() != null)
    {
      return getExistenceRaw();
    }

    existenceType = evalExistenceScript(coverable);
    // A script that returns null also yields ELECTABLE.
    return existenceType != null ? existenceType : ExistenceType.TC_ELECTABLE;
  }

  /**
   * Implementations should do the following:
   *
   * Look up the PolicyLineSelection that corresponds to policyLine's pattern
   * If found, get the ClauseSelection for the PolicyLineSelection
   * If found and ClauseSelection.OverrideExistence is true, return ClauseSelection.Existence
   * Return null, nothing could be found
   *
   * @param coverable the <code>Coverable</code>
   * @param policyLine the <code>PolicyLine</code>
   * @return the <code>ExistenceType</code> from the offering, or null
   */
  protected abstract ExistenceType getExistenceFromOffering(final Coverable coverable, final PolicyLine policyLine);

  private ExistenceType evalExistenceScript(final Coverable coverable)
  {
    if( !StringUtils.isEmpty( getExistenceScript() ) )
    {
      return evaluateExistenceExpression(EXISTENCE_SCRIPT, InternalMethods.asCoverableInternal(coverable).makeExistenceSymbolSet());
    }

    return null;
  }

  /**
   * @return the <code>ClauseSelection</code> for the offering parameter
   */
  public <T extends ClauseSelection> T getClauseSelection(final Offering offering) {
    // This requires a non-null coverage category; otherwise it throws NullPointerException.
    final PolicyLinePattern policyLinePattern = getCoverageCategory().getPolicyLinePattern();
    return getClauseSelection(offering, policyLinePattern);
  }


  /**
   * @return the <code>ClauseSelection</code> for the offering parameter
   */
  public <T extends ClauseSelection> T getClauseSelection(final Offering offering, final PolicyLinePattern policyLinePattern) {
    // A null line pattern, or no line selection for the offering, yields null rather than
    // throwing.
    final Optional<T> optional = Optional.ofNullable(policyLinePattern)
      .map(pattern -> pattern.getPolicyLineSelection(offering))
      .map(this::getClauseSelection);
    return optional.orElse(null);
  }

  /**
   * @param policyLineSelection the <code>PolicyLineSelection</code> for which to select the clause
   * @return the <code>ClauseSelection</code> for the <code>PolicyLineSelection</code> parameter
   */
  protected abstract <T extends ClauseSelection> T getClauseSelection(final PolicyLineSelection policyLineSelection);

  public ExistenceType getExistenceRaw()
  {
    return EXISTENCE_TYPE.get(this);
  }

  public String getExistenceScript()
  {
    return EXISTENCE_SCRIPT.get(this);
  }

  public void setExistenceScript( final String script )
  {
    EXISTENCE_SCRIPT.set(this, script);
  }

  abstract public String getSubtype();

  @Override
  public String getOwningEntityType()
  {
    return OWNING_ENTITY_TYPE.get(this);
  }

  @Override
  public String getRefCode()
  {
    return REF_CODE.get(this);
  }
  
  @Override
  public String getName()
  {
    return NAME.get(this);
  }

  @Override
  public String getDescription()
  {
    return DESCRIPTION.get(this);
  }
  
  @Override
  public Integer getPriority()
  {
    return PRIORITY.get(this);
  }

  @Override
  public String getAvailabilityScript()
  {
    return AVAILABILITY_SCRIPT.get(this);
  }
  @Override 
  public void setAvailabilityScript( final String script) 
  {
    AVAILABILITY_SCRIPT.set(this, script);
  }

  @Override
  public ProductModelField getAvailabilityScriptField()
  {
    return AVAILABILITY_SCRIPT;
  }

  @Override
  public String getLookupTableName()
  {
    return LOOKUP_TABLE_NAME.get(this);
  }

  public String getInitializeScript()
  {
    return INITIALIZE_SCRIPT.get(this);
  }

  public String getOnRemovalScript()
  {
    return ON_REMOVAL_SCRIPT.get(this);
  }

  @Override
  public ReferenceDateByType getReferenceDateByType()
  {
    ReferenceDateByType referenceDateByType = REF_DATE_BY_TYPE.get(this);
    // A null value means POLICYTERM.
    return (referenceDateByType == null) ? ReferenceDateByType.TC_POLICYTERM : referenceDateByType;
  }

  @Override
  public Boolean getDisableInNewOfferings()
  {
    Boolean disableInNewOfferings = DISABLE_IN_NEW_OFFERINGS.get(this);
    // A null value means false.
    return disableInNewOfferings == null ? false : disableInNewOfferings;
  }

  private static ProductModelInfoBuilder<ClausePatternInternal> info()
  {
    return new ProductModelInfoBuilder<ClausePatternInternal>(ClausePatternInternal.class, "ClausePatternBuilder");
  }

  // ===== Static Methods =============================================================================================
  
  /**
   * Get the <code>ClauseControl</code> clause by the <code>class</code> name.<br>
   * 
   * @param clauseType <code>Coverage</code>, <code>Exclusion</code>, or <code>PolicyCondition</code>
   * @return <code>IEntityType</code> Coverage, Exclusion, or PolicyCondition
   */
  public static IEntityType getClauseType( Class<? extends ClausePattern> clauseType )
  {
    // This compares against the public pattern interfaces, unlike getClauseName, which compares
    // against the Internal classes. Passing an Internal class here throws.
    if( clauseType.equals( CoveragePattern.class ) )
    {
      return Coverage.TYPE.get();
    }
    if( clauseType.equals( ExclusionPattern.class ) )
    {
      return Exclusion.TYPE.get();
    }
    if( clauseType.equals( ConditionPattern.class ) )
    {
      return PolicyCondition.TYPE.get();
    }
    throw new RuntimeException( new DisplayKey("Java.ProductModel.Name.WrongClauseType" ).localize() );
  }
  
  /**
   * Get the <code>ClauseControl</code> clause by the <code>class</code> name.<br>
   * 
   * @param clauseType <code>CoveragePattern</code>, <code>Exclusion</code>, or <code>PolicyCondition</code>
   * @return <code>DisplayKey</code> Coverage, Exclusion, or Condition
   */
  public static String getClauseName( Class<? extends ClausePattern> clauseType )
  {
    // These are exact class comparisons against the Internal classes, not assignability checks.
    // The no-argument overload passes getClass(), so any further subclass of these classes ends in
    // the RuntimeException below.
    if( clauseType.equals( CoveragePatternInternal.class ) )
    {
      return (new DisplayKey("Java.ProductModel.Name.Coverage" ).localize());
    }
    if( clauseType.equals( ExclusionPatternInternal.class ) )
    {
      return (new DisplayKey("Java.ProductModel.Name.Exclusion" ).localize());
    }
    if( clauseType.equals( ConditionPatternInternal.class ) )
    {
      return (new DisplayKey("Java.ProductModel.Name.Condition" ).localize() );
    }
    throw new RuntimeException( new DisplayKey("Java.ProductModel.Name.WrongClauseType" ).localize() );
  }
  
  /**
   * Get the <code>ClauseControl</code> clause by the <code>class</code> name.<br>
   * <p/>
   * NOTE: This should not be localized, it is for internal logic to determine control type.
   * Use <code>getClauseName(Class<? extends ClauseControl>)</code> for the localized value.
   * 
   * @see ClausePatternInternal#getClauseName(Class)
   * @param clauseType <code>CoveragePattern</code>, <code>Exclusion</code>, or <code>PolicyCondition</code>
   * @return Coverage, Exclusion, or Condition
   */
  public static String getClauseUnlocalizedName( Class<? extends ClausePattern> clauseType )
  {
    if( clauseType.equals( CoveragePattern.class ) )
    {
      return "Coverage";
    }
    if( clauseType.equals( ExclusionPattern.class ) )
    {
      return "Exclusion";
    }
    if( clauseType.equals( ConditionPattern.class ) )
    {
      return "Condition";
    }
    throw new RuntimeException( new DisplayKey("Java.ProductModel.Name.WrongClauseType" ).localize() );
  }
  
  /**
   * Get the <code>ClauseControl</code> clause by the <code>class</code> name.<br>
   * 
   * @return <code>DisplayKey</code> Coverage, Exclusion, or Condition
   */
  @Override
  public String getClauseName( )
  {
    return getClauseName( getClass() );
  }

  public abstract IEntityType getClauseType();

  public static String getClauseSubtype( PLXMLNode xmlNode )
  {
    final String name = xmlNode.getElementName();

    // The XML element name must equal the simple interface name exactly, such as
    // "CoveragePattern". Any other element, including one that differs only in case, throws.
    if( name.equals( CoveragePattern.class.getSimpleName() ) )
    {
      return CoveragePattern.SUBTYPE.getFromXMLNode(xmlNode);
    }
    if( name.equals( ExclusionPattern.class.getSimpleName() ) )
    {
      return ExclusionPattern.SUBTYPE.getFromXMLNode(xmlNode);
    }
    if( name.equals( ConditionPattern.class.getSimpleName() ) )
    {
      return ConditionPattern.SUBTYPE.getFromXMLNode(xmlNode);
    }

    throw new RuntimeException( new DisplayKey("Java.ProductModel.Name.WrongClauseType" ).localize() );
  }
}
