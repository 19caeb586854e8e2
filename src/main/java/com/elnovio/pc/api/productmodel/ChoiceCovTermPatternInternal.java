/*
 * Base pattern for coverage terms whose value is picked from a set of choices. The available
 * choices are the subclass's value range, filtered by each choice's isAvailable against one lookup
 * context built from the choice lookup table and the clause's reference date. A default comes
 * first from the offering's cov term selection; otherwise it comes from the per-currency default
 * list, where currency only counts for money-valued terms. Verification checks the defaults for
 * duplicate currencies and unknown codes, and checks that the lookup table resolves. Static
 * helpers tell whether a type name is a choice term and pick a default lookup table.
 */
package com.elnovio.pc.api.productmodel;

import com.google.common.base.Objects;
import com.google.common.base.Throwables;
import com.google.common.collect.Iterables;
import com.elnovio.pc.domain.availability.AvailabilityContextScopeInternal;
import com.elnovio.pc.domain.lookups.AvailabilityContext;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.system.lookuptables.LookupTable;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.CovTermLookup;
import entity.CovTermOptLookup;
import entity.CovTermPackLookup;

import gw.api.domain.covterm.CovTerm;
import gw.api.productmodel.ChoiceCovTermPattern;
import gw.api.productmodel.CovTermChoice;
import gw.api.productmodel.CovTermDefault;
import gw.api.productmodel.CovTermSelection;
import gw.api.productmodel.Offering;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.PackageCovTermPattern;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.util.CurrencyUtil;
import gw.entity.IEntityType;
import gw.lang.PublishInGosu;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import typekey.CovTermModelVal;
import typekey.Currency;

@PublishInGosu
public abstract class ChoiceCovTermPatternInternal<T extends CovTermChoice & Comparable>
  extends CovTermPatternInternal
  implements ChoiceCovTermPattern<T>
{

  public static void init()
  {
    // Registered as abstract, with CovTermLookup rows read from the table named by
    // LOOKUP_TABLE_NAME. The clause pattern is the transient parent, and it and the coverage
    // column are locked.
    ProductModelClassRegistry.instance().add( info()
      .withAbstract( true )
      .withLookupType( CovTermLookup.TYPE, "CovTermLookupBuilder",
        new NamedLookupTableSource( LOOKUP_TABLE_NAME ) )
      .withParentField( CLAUSE_PATTERN )
      .withTransientFields( CLAUSE_PATTERN )
      .withLockedInProduction( true )
      .withLockedFields( CLAUSE_PATTERN, COVERAGE_COLUMN )
      .build() );
  }

  public List<T> getAvailableValues( CovTerm covTerm )
  {
    return findAvailableValues( covTerm );
  }

  public List<T> getOrderedAvailableValues( CovTerm covTerm )
  {
    List<T> values = getAvailableValues( covTerm );
    // Sorts the found list in place by the choices' own Comparable order.
    Collections.sort( values );
    return values;
  }

  protected List<T> findAvailableValues( CovTerm rootBean )
  {
    AvailabilityContext availabilityContext = getChoiceAvailabilityContext( rootBean );
    // The context is built once and shared by every choice. Filtering keeps the value range's
    // iteration order.
    return getValueRange().stream().filter( option -> option.isAvailable( availabilityContext, rootBean ) ).collect( Collectors.toList() );
  }

  public AvailabilityContext getChoiceAvailabilityContext( CovTerm rootBean )
  {
    // Availability is judged as of the owning clause's reference date.
    Date referenceDateForLookup = rootBean.getClause().getReferenceDate();
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager()
      .getLookupContext( getChoiceLookupTableName(), rootBean, referenceDateForLookup );
  }

  protected abstract Collection<T> getValueRange();

  protected abstract CovTermModelVal getValueType();

  protected abstract T findChoiceByCode( String code );

  protected abstract String renderDefaultVerificationMessage( String code );

  public IEntityType getChoiceLookupType()
  {
    return getChoiceLookupTable().getLookupIntrinsicType();
  }

  @Override
  public LookupTable getChoiceLookupTable()
  {
    return AvailabilityContextScopeInternal.getAvailabilityLookupTableManager()
      .getLookupTable( getChoiceLookupTableName() );
  }

  public String getDefaultValue( Offering offering, CovTerm covTerm )
  {
    CovTermSelection covTermSelection = getCovTermSelection( offering );
    // A non-null default from the offering's selection wins. Otherwise the per-currency defaults
    // are searched with the clause's currency.
    if( covTermSelection != null )
    {
      String defaultValue = covTermSelection.getDefaultValue();
      if( defaultValue != null )
      {
        return defaultValue;
      }
    }
    return getDefaultValueRaw( covTerm.getClause().getCurrency() );
  }

  public String getDefaultValueRaw()
  {
    // Without a currency, the default currency is used.
    return getDefaultValueRaw( CurrencyUtil.getDefaultCurrency() );
  }

  public String getDefaultValueRaw( Currency currency )
  {
    // For non-money terms the currency becomes null, so only a default with no currency can match.
    // For example, an option term with defaults null→"A" and USD→"B" returns "A" whatever currency
    // is passed in. A money term asked for EUR with no EUR entry returns null.
    currency = checkIfCurrencyShouldBeUsedForLookup( currency );

    List<CovTermDefault> defaults = getDefaults();
    if( defaults != null )
    {
      for( CovTermDefault aDefault : defaults )
      {
        if( Objects.equal( aDefault.getCurrency(), currency ) )
        {
          // The first entry whose currency matches wins.
          return aDefault.getDefaultValue();
        }
      }
    }
    return null;
  }

  public List<CovTermDefault> getDefaults()
  {
    return DEFAULTS.get( this );
  }

  private Currency checkIfCurrencyShouldBeUsedForLookup( Currency currency )
  {
    // Only money-valued terms look up their defaults by currency.
    return CovTermModelVal.getTypeKey( "money" ).equals( getValueType() ) ? currency : null;
  }

  public void verifyDefaults( List<ProductModelVerificationIssue> issues )
  {
    List<CovTermDefault> defaults = getDefaults();
    if (defaults.size() > 0) {
      // Duplicate currencies among the defaults are reported once through the shared
      // distinct-value check.
      verifyDistinctValues( this, DEFAULTS, CovTermDefault.CURRENCY, issues,
        new DisplayKey( "Java.ValidationError.ProductModel.ChoiceCovTerm.DuplicateCurrencyLimits" ) );

      for (CovTermDefault aDefault : defaults) {
        String code = aDefault.getDefaultValue();
        // An entry with a null code is skipped entirely, including its own field checks below.
        if (code == null){
          continue;
        }

        T val = findChoiceByCode(code);
        // A code that matches no choice gives an error on the defaults field, with a message from
        // the subclass; the entry's own fields are still verified.
        if (val == null) {
          issues.add(new ProductModelFieldVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULTS,
            renderDefaultVerificationMessage(code)));
        }

        aDefault.verifyFields(issues);
      }
    }
  }

  public String getChoiceLookupTableName()
  {
    return CHOICE_LOOKUP_TABLE_NAME.get( this );
  }

  private static ProductModelInfoBuilder<ChoiceCovTermPatternInternal> info()
  {
    return new ProductModelInfoBuilder<ChoiceCovTermPatternInternal>( ChoiceCovTermPatternInternal.class, "ChoiceCovTermPatternBuilder" );
  }

  @SuppressWarnings( { "unchecked" } )
  public static boolean isChoiceTerm( String covTermType )
  {
    try
    {
      // Any exception from the registry lookup is rethrown unchecked.
      Class<? extends ProductModelObjectBase> aClass = ProductModelClassRegistry.instance().getClassByRelativeName( covTermType );
      return ChoiceCovTermPattern.class.isAssignableFrom( aClass );
    }
    catch( Exception e )
    {
      throw Throwables.propagate( e );
    }
  }

  public static String getDefaultChoiceLookupTable( String covTermType, IEntityType coveredType )
  {
    IEntityType lookupType;
    // Only option and package term types have a default lookup type; any other name throws.
    if( covTermType.equals( OptionCovTermPattern.class.getSimpleName() ) )
    {
      lookupType = CovTermOptLookup.TYPE.get();
    }
    else if( covTermType.equals( PackageCovTermPattern.class.getSimpleName() ) )
    {
      lookupType = CovTermPackLookup.TYPE.get();
    }
    else
    {
      throw new IllegalArgumentException( "Unable to resolve a default lookup type for a coverage term of type " + covTermType );
    }

    List<String> lookupTableNames = AvailabilityContextScopeInternal.getAvailabilityLookupTableManager()
      .getCompatibleLookupTableNames( lookupType, coveredType );

    // Picks the first compatible table name, or null when none is compatible.
    return Iterables.getFirst( lookupTableNames, null );
  }

  /*
   * Verifies the defaults and that the choice lookup table resolves:
   * - choiceLookupTable field has a non-null name
   * - the non-null name references an existing resource of an appropriate type
   */

  protected void verifyFields( List<ProductModelVerificationIssue> issues )
  {
    // Issues accumulate in order: base field checks, then defaults, then the lookup table.
    super.verifyFields( issues );

    verifyDefaults( issues );

    // A null table yields one error, attached to the table-name field.
    if( this.getChoiceLookupTable() == null )
    {
      issues.add( new ProductModelFieldVerificationIssue( ProductModelVerificationIssue.IssueLevel.ERROR, this, CHOICE_LOOKUP_TABLE_NAME,
        new DisplayKey( "Java.ValidationError.ProductModel.ChoiceCovTerm" ).localize() ) );
    }
  }
}
