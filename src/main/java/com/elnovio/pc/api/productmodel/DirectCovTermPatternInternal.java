/*
 * Describes a direct coverage term pattern whose minimum, maximum and default values live in
 * CovTermLimits entries held in LIMITS, one per currency for money value types. Value lookups
 * first consult the offering's DirectCovTermSelection and fall back to the matching limits entry.
 * getOverriddenFields maps the pattern-level MIN_VAL, MAX_VAL and DEFAULT_VALUE fields onto the
 * single limits entry, so getFieldValue and setFieldValue read and write that entry instead of the
 * pattern. verifyLimits adds checks of those entries to the inherited field checks.
 */
package com.elnovio.pc.api.productmodel;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;
import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pc.api.domain.covterm.CovTermInternal;
import com.elnovio.pc.api.domain.covterm.DirectCovTermInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.util.NumberFormatUtil;

import entity.CovTermLookup;

import gw.api.domain.covterm.CovTerm;
import gw.api.domain.covterm.DirectCovTerm;
import gw.api.productmodel.CovTermLimits;
import gw.api.productmodel.CovTermPatternVisitor;
import gw.api.productmodel.DirectCovTermPattern;
import gw.api.productmodel.DirectCovTermSelection;
import gw.api.productmodel.Offering;
import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelCollectionVerificationIssue;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.system.PCLoggerCategory;
import gw.api.util.CurrencyUtil;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import org.apache.commons.beanutils.ConversionException;

import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;
import typekey.CovTermModelVal;
import typekey.Currency;

/**
 * A pattern for a direct (dollar amount) coverage term.
 */
@PublishInGosu
public class DirectCovTermPatternInternal
    extends CovTermPatternInternal
    implements DirectCovTermPattern
{

  // MinVal
  @Deprecated
  public static final ProductModelField<BigDecimal, DirectCovTermPattern> MIN_VAL
      = builder().fieldBuilder( "MinVal", BigDecimal.class )
          .withPriority( -1 ).build();

  // MaxVal
  @Deprecated
  public static final ProductModelField<BigDecimal, DirectCovTermPattern> MAX_VAL
      = builder().fieldBuilder( "MaxVal", BigDecimal.class )
          .withPriority( 0 ).build();

  /**
   * Entries are matched by currency in the raw lookups; for non-money value types verifyLimits
   * accepts only one entry, and it must have no currency.
   */
  public static final ProductModelArrayField<CovTermLimits, DirectCovTermPattern> LIMITS
      = builder().array( "LimitsSet", CovTermLimits.class, "CovTermPattern");

  // ValueType
  public static final ProductModelField<CovTermModelVal, DirectCovTermPattern> VALUE_TYPE
      = builder().requiredField( "ValueType", CovTermModelVal.class );

  // AggregationModel
  public static final ProductModelField<CovTermModelAgg, DirectCovTermPattern> AGGREGATION_MODEL
      = builder().fieldBuilder( "AggregationModel", CovTermModelAgg.class )
          .withPriority( 10 ).build();

  // RestrictionModel
  public static final ProductModelField<CovTermModelRest, DirectCovTermPattern> RESTRICTION_MODEL
      = builder().fieldBuilder( "RestrictionModel", CovTermModelRest.class )
          .withPriority( 20 ).build();

  /**
   * Registers the class metadata: offering selections are DirectCovTermSelection keyed by
   * PUBLIC_ID, and the parent CLAUSE_PATTERN is transient and locked with COVERAGE_COLUMN in
   * production.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info()
            .withLookupType(
                CovTermLookup.TYPE,
                "CovTermLookupBuilder",
                new NamedLookupTableSource(LOOKUP_TABLE_NAME))
            .withOfferingSelectionClass(DirectCovTermSelection.class, PUBLIC_ID)
            .withParentField(CLAUSE_PATTERN)
            .withTransientFields(CLAUSE_PATTERN)
            .withLockedInProduction(true)
            .withLockedFields(CLAUSE_PATTERN, COVERAGE_COLUMN)
            .build());
  }

  @Override
  protected String getCovTermTypeNamePrefix() {
    // The prefix is the fixed value type name "Direct".
    return getValueTypeName();
  }

  @Override
  protected Class<? extends CovTermInternal> getDefaultCovTermClass() {
    return DirectCovTermInternal.class;
  }

  @Override
  public Object getDefaultValueObject(Offering offering, CovTerm covTerm) {
    // A selection default is parsed from its string form and rounded to the coverage column's
    // scale with HALF_EVEN; for example "1000.125" at scale 2 becomes 1000.12. An unparseable or
    // null default falls through to the limits default for the clause's currency.
    DirectCovTermSelection termSelection = (DirectCovTermSelection) getCovTermSelection(offering);
    if(termSelection != null) {
      BigDecimal maxVal = convertDefaultStringToBigDecimal(termSelection.getDefaultValue());
      Integer scale = getCovTermScale(covTerm);
      if(maxVal != null)
      {
        return maxVal.setScale(scale, RoundingMode.HALF_EVEN);
      }
    }
    return getDefaultValueRaw(covTerm.getClause().getCurrency());
  }

  /**
   * Runs the inherited field checks first, then adds the limits checks.
   */
  @Override
  protected void verifyFields(List<ProductModelVerificationIssue> issues)
  {
    super.verifyFields(issues);
    verifyLimits(issues);
  }

  /**
   * With no limits entries nothing is reported. Money terms get every entry checked; other value
   * types pass only with exactly one entry that has no currency.
   */
  protected void verifyLimits(List<ProductModelVerificationIssue> issues)
  {
    CovTermLimits[] limits = getLimits();
    if ( limits.length > 0 )
    {
      if ( CovTermModelVal.getTypeKey( "money" ).equals( getValueType() ))
      {
        // Single-currency mode permits at most one money limits entry, because lookups there
        // always use the default currency.
        if ( CurrencyUtil.isSingleCurrencyMode() && limits.length > 1 )
        {
          issues.add(new ProductModelCollectionVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, LIMITS.getName(),
              new DisplayKey("Java.ValidationError.ProductModel.DirectCovTerm.MultipleCurrencyLimitsInSingleCurrencyMode").localize()));
        }
        // Entries are checked for distinct CURRENCY values and reported with the
        // duplicate-currency message.
        verifyDistinctValues(this, LIMITS, CovTermLimits.CURRENCY, issues,
            new DisplayKey("Java.ValidationError.ProductModel.DirectCovTerm.DuplicateCurrencyLimits"));
        for(CovTermLimits limit: limits) {
          ((CovTermLimitsInternal)limit).verifyFields(issues);
        }
      }
      else if( (limits.length <= 1) && (((CovTermLimitsInternal)limits[0]).getCurrency() == null) )
      {
        // For non-money value types the limits are verified only when there is a single limit without a currency.
        ((CovTermLimitsInternal)limits[0]).verifyFields(issues);
      }
      else {
        // Reached for a non-money term with several entries, or with one entry that carries a
        // currency.
        final String errors = new DisplayKey("Java.ValidationError.ProductModel.DirectCovTerm.InvalidNonMoneyLimits").localize();
        issues.add(new ProductModelCollectionVerificationIssue(ProductModelVerificationIssue.IssueLevel.ERROR, this, LIMITS.getName(), errors));
      }
    }
  }

  @Override
  public BigDecimal getMinVal( Offering offering ) {
    // Single-currency overloads refuse to run in multi-currency mode, because a default currency
    // would silently pick one limits entry among several.
    assertInSingleCurrencyMode();
    return getMinVal( offering, CurrencyUtil.getDefaultCurrency() );
  }

  @Override
  public BigDecimal getMaxVal( Offering offering ) {
    assertInSingleCurrencyMode();
    return getMaxVal( offering, CurrencyUtil.getDefaultCurrency() );
  }

  @Override
  public BigDecimal getMinVal( Offering offering, Currency currency ) {
    // A minimum on the offering's selection wins. If there is no selection, or its minimum is
    // null, the limits entry for the currency decides.
    DirectCovTermSelection termSelection = (DirectCovTermSelection) getCovTermSelection(offering);
    if(termSelection != null) {
      BigDecimal minVal = termSelection.getMinVal();
      if(minVal != null)
      {
        return minVal;
      }

    }
    return getMinValRaw(currency);
  }

  @Override
  public BigDecimal getMaxVal( Offering offering, Currency currency ) {
    // Uses the same precedence as getMinVal: the selection's maximum first, then the limits entry
    // for the currency.
    DirectCovTermSelection termSelection = (DirectCovTermSelection) getCovTermSelection(offering);
    if(termSelection != null) {
      BigDecimal maxVal = termSelection.getMaxVal();
      if(maxVal != null)
      {
        return maxVal;
      }
    }
    return getMaxValRaw(currency);
  }

  @Override
  public CovTermModelVal getValueType() {
    return VALUE_TYPE.get( this );
  }

  /**
   * @return the default value for the default currency as a string, or null if there is none
   */
  @Override
  public String getDefaultValueRaw()
  {
    // Returns null rather than a string when no limits entry matches the default currency.
    BigDecimal result = getDefaultValueRaw(CurrencyUtil.getDefaultCurrency());
    if (result != null) {
      return result.toString();
    } else {
      return null;
    }
  }

  public BigDecimal getDefaultValueRaw(Currency currency) {
    // For non-money value types the currency becomes null, so any currency passed in matches only
    // a currency-less entry; Objects.equal treats null and null as equal.
    currency = checkIfCurrencyShouldBeUsedForLookup(currency);
    CovTermLimits[] limits = getLimits();
    if (limits != null){
      // The first entry whose currency matches wins; if none matches, the result is null.
      for(CovTermLimits limit: limits) {
        if(Objects.equal(((CovTermLimitsInternal)limit).getCurrency(), currency))
        {
          return ((CovTermLimitsInternal)limit).getDefaultValue();
        }
      }
    }
    return null;
  }

  /**
   * Reads the scale from the constrained data type of the coverage column property when that
   * property is an IEntityPropInfoInternal. Otherwise, or when the data type reports no scale, 4
   * is used.
   */
  public Integer getCovTermScale(CovTerm covTerm)
  {
    Integer scale = null;
    if(covTerm.getPattern().getCoverageColumnProperty() instanceof IEntityPropInfoInternal){
      IEntityPropInfoInternal p = (IEntityPropInfoInternal) covTerm.getPattern().getCoverageColumnProperty();
      scale = p.getDataType().asConstrainedDataType().getScale(null, p);
    }
    if(scale ==null)
    {
      scale = 4;
    }
    return scale;
  }

  public BigDecimal getMinValRaw(Currency currency) {
    // Uses the same currency normalization and first-match rule as getDefaultValueRaw.
    currency = checkIfCurrencyShouldBeUsedForLookup(currency);
    CovTermLimits[] limits = getLimits();
    if (limits != null){
        for(CovTermLimits lim: limits) {
          if(Objects.equal(((CovTermLimitsInternal)lim).getCurrency(), currency))
          {
            return ((CovTermLimitsInternal)lim).getMinVal();
          }
        }
    }
    return null;
  }

  public BigDecimal getMaxValRaw(Currency currency) {
    // Uses the same currency normalization and first-match rule as getDefaultValueRaw.
    currency = checkIfCurrencyShouldBeUsedForLookup(currency);
    CovTermLimits[] limits = getLimits();
    if (limits != null){
        for(CovTermLimits lim: limits) {
          if(Objects.equal(((CovTermLimitsInternal)lim).getCurrency(), currency))
          {
            return ((CovTermLimitsInternal)lim).getMaxVal();
          }
        }
    }
    return null;
  }

  @Override
  public CovTermModelAgg getAggregationModel() {
    return AGGREGATION_MODEL.get( this );
  }

  @Override
  public CovTermModelRest getRestrictionModel() {
    return RESTRICTION_MODEL.get( this );
  }

  @Override
  public CovTermLimits[] getLimits()
  {
    List<CovTermLimits> list = LIMITS.get( this );
    // Converts the field's list into an array of exact size; callers index it and check its length
    // directly.
    return list.toArray( new CovTermLimits[ list.size() ] );
  }

  /**
   * Return the name of the term type.
   *
   * @return the value type name for coverage terms having this pattern
   */
  @Override
  public String getValueTypeName() {
    return "Direct";
  }

  /**
   * Accept the specified visitor as a visitor to this coverage term pattern.
   *
   * @param visitor the term pattern visitor to accept
   */
  @Override
  public void acceptVisitor( CovTermPatternVisitor visitor )
  {
    visitor.visit( this );
  }

  private Currency checkIfCurrencyShouldBeUsedForLookup( Currency currency )
  {
    // Only the "money" value type keeps its currency for limits lookups.
    return CovTermModelVal.getTypeKey( "money" ).equals( getValueType() ) ? currency : null;
  }

  private void assertInSingleCurrencyMode()
  {
    if ( CurrencyUtil.isMultiCurrencyMode() )
    {
      throw new IllegalStateException( "For multi-currency mode, use method with currency parameter." );
    }
  }

  /**
   * Built lazily on first use and shared by every instance of this class.
   */
  private static Map<ProductModelField, ProductModelField<BigDecimal, CovTermLimits>> OVERRIDDEN_FIELDS = null;

  @Override
  public final Map<ProductModelField, ProductModelField<BigDecimal, CovTermLimits>> getOverriddenFields(){
    if (OVERRIDDEN_FIELDS == null) {
      // Keys are the pattern's fields, values the matching CovTermLimits fields; the key set
      // decides which reads and writes get redirected.
      OVERRIDDEN_FIELDS = ImmutableMap.of(
          MIN_VAL, CovTermLimits.MIN_VAL,
          MAX_VAL, CovTermLimits.MAX_VAL,
          DEFAULT_VALUE, CovTermLimits.DEFAULT_VALUE
      );
    }
    return OVERRIDDEN_FIELDS;
  }

  @Override
  public <V,O extends ProductModelClass> V getFieldValue(ProductModelField<V,O> field) {
    // An overridden field reads from the sole limits entry, and yields null when there is none.
    // With more than one entry there is no currency to choose by, so an IllegalStateException is
    // thrown.
    if(getOverriddenFields().keySet().contains(field)) {
      CovTermLimits[] limits = getLimits();
      if(limits != null && limits.length > 0) {
        if (limits.length > 1) {
          throw new IllegalStateException(new DisplayKey("Java.ValidationError.ProductModel.DirectCovTerm.MissingCurrencyForLimitsAccess").localize());
        }
        else {
          // The unchecked cast relies on the overridden fields all holding BigDecimal values.
          return  (V)getOverriddenFields().get(field).get(limits[0]);
        }
      }
      return null;
    }
    else {
      return super.getFieldValue(field);
    }
  }

  @Override
  public <V,O extends ProductModelClass> void setFieldValue(ProductModelField<V,O> field, V value) {
    if(!getOverriddenFields().keySet().contains(field)) {
      // Non-overridden fields are stored on the pattern itself as usual.
      super.setFieldValue(field, value);
    }
    else {
      CovTermLimits[] limitsList = getLimits();
      // The first write to an overridden field creates the limits entry if none exists yet; it
      // is named after the pattern (its public id and code are read before the limits attributes).
      if(limitsList == null || limitsList.length == 0) {
          CovTermLimitsInternal limits = new CovTermLimitsInternal();
          // For example, a pattern with public ID "DirTerm" gets an entry with public ID
          // "DirTerm_limits" and a code identifier built the same way.
          limits.setPublicID(getPublicID() + "_limits");
          CODE_IDENTIFIER.set(limits, getCodeIdentifier() + "_limits");
          this.LIMITS.add(this, limits);
          // Re-read after adding so that limitsList[0] below is the newly created entry.
          limitsList = getLimits();
      }
      else if (limitsList.length > 1) {
        // Writes, like reads, are refused when several currency entries exist.
        throw new IllegalStateException(new DisplayKey("Java.ValidationError.ProductModel.DirectCovTerm.MissingCurrencyForLimitsAccess").localize());
      }

      // String input aimed at a BigDecimal limits field is parsed with NumberFormatUtil. A parse
      // failure is logged and rethrown as IllegalArgumentException, so the entry is left
      // unchanged.
      if(field.getPropertyType() == String.class && getOverriddenFields().get(field).getPropertyType() == BigDecimal.class) {
        BigDecimal val;
        try {
          val = NumberFormatUtil.parse((String)value);
        } catch (ConversionException e) {
          PCLoggerCategory.PRODUCT_MODEL.error( "Could not convert non-numeric value to direct term value '" + value + "'" );
          throw new IllegalArgumentException(
              new DisplayKey( "Java.Validation.Number.NotADecimal" )
                  .localize(DEFAULT_VALUE.getName()));
        }
        getOverriddenFields().get(field).set(limitsList[0], val);
      }
      else {
        // Any other value is cast directly, so a value that is neither a String nor a BigDecimal
        // fails with ClassCastException.
        getOverriddenFields().get(field).set(limitsList[0], (BigDecimal) value);
      }
    }
  }

  @Override
  public List<ProductModelField> getAllFields() {
    List<ProductModelField> prodModelFields = super.getAllFields();
    // The redirected pattern fields are dropped from the list, so code that enumerates fields sees
    // the values only through LIMITS.
    prodModelFields.removeAll(getOverriddenFields().keySet());
    return prodModelFields;
  }

  private static ProductModelFieldBuilders<DirectCovTermPattern> builder()
  {
    return new ProductModelFieldBuilders<DirectCovTermPattern>(DirectCovTermPattern.class);
  }

  private static ProductModelInfoBuilder<DirectCovTermPatternInternal> info()
  {
    return new ProductModelInfoBuilder<DirectCovTermPatternInternal>(DirectCovTermPatternInternal.class, "DirectCovTermPatternBuilder");
  }

  private BigDecimal convertDefaultStringToBigDecimal(String defaultValue){
    // Unlike setFieldValue, a parse failure here is only logged and yields null, which lets
    // getDefaultValueObject fall back to the limits default.
    BigDecimal value = null;
    if(defaultValue != null) {
      try{
        value = NumberFormatUtil.parse(defaultValue);
      } catch (ConversionException e){
        PCLoggerCategory.PRODUCT_MODEL.error( "Could not convert direct term value from non-numeric value '" + defaultValue + "'" );
      }
    }
    return value;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public IType getPropertyType()
  {
    // Coverage terms of this pattern are typed as DirectCovTerm.
    return TypeSystem.get( DirectCovTerm.class );
  }

}
