/*
 * Implements an option coverage term pattern whose values are a list of CovTermOpt children, found
 * by option code, reference code or numeric value. A lazily built code-to-option map serves
 * getCovTermOpt and hasOption, and add and remove clear it whenever the options array changes, so
 * the next lookup rebuilds it from the current list. A default value is stored as an option code,
 * resolved to an option, and kept only if that option is available in the term's choice context.
 * Verification requires at least one option and distinct option codes. The Gosu property type is
 * looked up by a generated name, falling back to OptionCovTerm.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.api.domain.covterm.CovTermInternal;
import com.elnovio.pc.api.domain.covterm.OptionCovTermInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.CovTermLookup;

import gw.api.domain.covterm.CovTerm;
import gw.api.domain.covterm.OptionCovTerm;
import gw.api.productmodel.ActivatableProductModelClass;
import gw.api.productmodel.CovTermOpt;
import gw.api.productmodel.CovTermPatternVisitor;
import gw.api.productmodel.Offering;
import gw.api.productmodel.OptionCovTermPattern;
import gw.api.productmodel.OptionCovTermSelection;
import gw.api.productmodel.ProductModelArrayField;
import gw.api.productmodel.ProductModelClass;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.system.PCLoggerCategory;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.util.concurrent.LockingLazyVar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;

import typekey.CovTermModelAgg;
import typekey.CovTermModelRest;
import typekey.CovTermModelVal;

/**
 * Internal implementation of an option coverage term pattern.
 */
@PublishInGosu
@SuppressWarnings("java:S110")
public class OptionCovTermPatternInternal<T extends OptionCovTerm<T>> extends ChoiceCovTermPatternInternal<CovTermOpt<T>> implements OptionCovTermPattern<T> {

  public static void init() {

    // Registers metadata with a CovTermLookup lookup type fed from the named lookup table, option
    // selections keyed by public ID, and the clause pattern as the transient parent, locked in
    // production with the coverage column.
    ProductModelClassRegistry.instance().add(
        info()
            .withLookupType( CovTermLookup.TYPE, "CovTermLookupBuilder", new NamedLookupTableSource( LOOKUP_TABLE_NAME ) )
            .withOfferingSelectionClass( OptionCovTermSelection.class, PUBLIC_ID )
            .withParentField(CLAUSE_PATTERN)
            .withTransientFields(CLAUSE_PATTERN)
            .withLockedInProduction( true )
            .withLockedFields(CLAUSE_PATTERN, COVERAGE_COLUMN)
            .build()
    );
  }

  /**
   * Built on first use from getOptions; with duplicate codes the later option overwrites the
   * earlier, which verifyOptionCodeUniqueness reports as an error.
   */
  private LockingLazyVar<Map<String, CovTermOpt<T>>> _optionsByCode = new LockingLazyVar<Map<String, CovTermOpt<T>>>() {
    @Override
    protected Map<String, CovTermOpt<T>> init() {
      HashMap<String, CovTermOpt<T>> map = new HashMap<>();
      for( CovTermOpt<T> option : getOptions() ) {
        map.put( option.getOptionCode(), option );
      }
      return map;
    }
  };

  @Override
  public <A extends ProductModelClass, O extends ProductModelClass> void add( ProductModelArrayField<A, O> arrayField, A val ) {
    super.add( arrayField, val );
    // Only a change to the options array invalidates the cache; other array fields leave it
    // intact.
    if( arrayField == OPTIONS ) {
      _optionsByCode.clear();
    }
  }

  @Override
  public <A extends ProductModelClass, O extends ProductModelClass> void remove( ProductModelArrayField<A, O> arrayField, A val ) {
    super.remove( arrayField, val );
    if( arrayField == OPTIONS ) {
      _optionsByCode.clear();
    }
  }

  public boolean hasOption(String optionCode) {
    return _optionsByCode.get().containsKey(optionCode);
  }

  @Override
  public List<CovTermOpt<T>> getOptions() {
    // The raw cast reinterprets the stored list's element type without copying or checking it.
    return (List<CovTermOpt<T>>) (List) OPTIONS.get(this);
  }

  @Override
  public Object getDefaultValueObject( Offering offering, CovTerm covTerm ) {
    CovTermOpt opt = getCastDefaultValue(offering, covTerm);
    // Returns the chosen option's public ID, not the option itself, or null when no usable default
    // exists.
    return opt == null ? null : opt.getPublicID();
  }

  private CovTermOpt getCastDefaultValue( Offering offering, CovTerm covTerm ) {
    CovTermOpt opt = null;
    String optDefault = getDefaultValue( offering, covTerm );
    if (optDefault != null) {
      opt = getCovTermOpt(optDefault);
    }
    // For a stored default "500": the option with code "500" is returned only if it is available
    // for this term; an unknown code also logs an error in getCovTermOpt and gives null.
    return (opt != null && opt.isAvailable(getChoiceAvailabilityContext(covTerm), covTerm)) ? opt : null;
  }

  @Override
  public CovTermOpt<T> getCovTermOpt(String optionCode) {
    CovTermOpt<T> skeleton = _optionsByCode.get().get(optionCode);
    if (skeleton!= null) {
      return skeleton;
    }

    // A missing code is logged and answered with null, unlike getValueForCode, which throws.
    PCLoggerCategory.PRODUCT_MODEL.error( "Could not find option matching code '" + optionCode + "' for coverage term " + getName() );
    return null;
  }

  @Override
  public CovTermOpt<T> getCovTermOptByRefCode(String optionRefCode) {
    // Returning early keeps a null argument from matching, via StringUtils.equals, an option whose
    // reference code is also null.
    if (optionRefCode == null) {
      return null;
    }
    else {
      for( CovTermOpt<T> option : getOptions() ) {
        if( StringUtils.equals(optionRefCode, option.getRefCode())) {
          return option;
        }
      }
      return null;
    }
  }

  public CovTermOpt getCovTermOptByValue(Number number) {
    for( CovTermOpt option : getOptions() ) {
      // Comparing as doubles lets an Integer 5 match an option value stored as 5.0; the first
      // match in list order wins.
      if (option.getValue().doubleValue() == number.doubleValue()) {
        return option;
      }
    }

    return null;
  }

  @Override
  protected Collection<CovTermOpt<T>> getValueRange() {
     // Sorts a copy, so the stored option order stays untouched; the order comes from CovTermOpt's
     // own comparison.
     List<CovTermOpt<T>> orderedCovTermOpts = new ArrayList<>(getOptions());
    Collections.sort(orderedCovTermOpts);
         return orderedCovTermOpts;
  }

  @Override
  public List<String> getCodes() {
    return getOptions().stream().map(CovTermOpt::getOptionCode).collect(Collectors.toList());
  }

  @Override
  public CovTermOpt<T> getValueForCode( String val ) {
    // A linear scan that ignores the cached map and throws for an unknown code.
    for( CovTermOpt<T> opt : getOptions() ) {
      if( opt.getOptionCode().equals( val ) ) {
        return opt;
      }
    }
    throw new IllegalArgumentException( "Cannot find option with code " + val + " for CovTerm " + getCodeIdentifier() );
  }

  @Override
  public void acceptVisitor(CovTermPatternVisitor visitor) {
    visitor.visit( this );
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void verifyFields( List<ProductModelVerificationIssue> issues ) {
    super.verifyFields( issues );
    // At least one option is required; code uniqueness is then checked separately.
    verifyNotEmpty(this, OPTIONS, new DisplayKey("Java.ValidationError.ProductModel.OptionCovTerm.AtLeastOneOption").localize(), issues);
    verifyOptionCodeUniqueness( issues );
  }

  @Override
  protected String getCovTermTypeNamePrefix() {
    return getValueTypeName();
  }

  @Override
  protected Class<? extends CovTermInternal> getDefaultCovTermClass() {
    return OptionCovTermInternal.class;
  }

  protected void verifyOptionCodeUniqueness( List<ProductModelVerificationIssue> issues ) {
    verifyDistinctValues(this, OPTIONS, CovTermOpt.OPTION_CODE, issues, new DisplayKey("Java.ValidationError.ProductModel.OptionCovTerm.DuplicateOptionCodes"));
  }

  @Override
  public CovTermModelVal getValueType() {
    return VALUE_TYPE.get( this );
  }

  @Override
  protected CovTermOpt<T> findChoiceByCode( String code ) {
    // Goes through the cached lookup, so an unknown code is logged before the caller handles the
    // null.
    return getCovTermOpt( code );
  }

  @Override
  protected String renderDefaultVerificationMessage( String code ) {
    return new DisplayKey( "Java.ValidationError.ProductModel.OptionCovTerm.InvalidCode" ).localize( new Object[]{code} );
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
  public String getValueTypeName() {
    return "Option";
  }

  private static ProductModelInfoBuilder<OptionCovTermPatternInternal> info() {
    return new ProductModelInfoBuilder<>( OptionCovTermPatternInternal.class, "OptionCovTermPatternBuilder" );
  }

  @Override
  public IType getPropertyType() {
    // For code identifier X the name is "productmodel.OptionXType"; when no such type is
    // registered the lookup gives null and the generic OptionCovTerm type is used.
    IType type = TypeSystem.getByFullNameIfValid(getProductModelTypeName());
    return type == null ? TypeSystem.get(OptionCovTerm.class) : type;
  }

  public String getProductModelTypeName() {
    return "productmodel.Option" + getCodeIdentifier() + "Type";
  }

  @Override
  public Stream<? extends ActivatableProductModelClass> getChildActivatablePatterns() {
    // Each option is treated as a child pattern that can be activated on its own.
    return getOptions().stream();
  }

}
