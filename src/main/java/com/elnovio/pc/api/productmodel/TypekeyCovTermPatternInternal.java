/*
 * Product model pattern for a coverage term whose value is a typekey from a named typelist,
 * optionally narrowed by a named type filter. getTypeList and getTypeFilter resolve the configured
 * names and throw GWConfigurationException when they cannot. The verify methods report the same
 * problems as verification issues instead, catching those exceptions where a check depends on an
 * unresolved list. Available values come from getFilteredValueSet, which drops retired keys for
 * the model, and are sorted for callers. getPropertyType prefers a type named from the public id
 * and otherwise parameterizes TypekeyCovTerm by the typelist.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.commons.metadata.MetadataDependencies;
import com.elnovio.commons.typelist.TypeFilter;
import com.elnovio.pc.api.domain.covterm.CovTermInternal;
import com.elnovio.pc.api.domain.covterm.TypekeyCovTermInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.NamedLookupTableSource;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.CovTermLookup;

import gw.api.domain.covterm.CovTerm;
import gw.api.domain.covterm.TypekeyCovTerm;
import gw.api.productmodel.CovTermPatternVisitor;
import gw.api.productmodel.Offering;
import gw.api.productmodel.ProductModelField;
import gw.api.productmodel.ProductModelFieldVerificationIssue;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.api.productmodel.TypekeyCovTermPattern;
import gw.api.productmodel.TypekeyCovTermSelection;
import gw.entity.ITypeList;
import gw.entity.TypeKey;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.exception.GWConfigurationException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;

@PublishInGosu
public class TypekeyCovTermPatternInternal
  extends CovTermPatternInternal
  implements TypekeyCovTermPattern
{

  /**
   * Required field holding the typelist name; getTypeList and verifyTypelist both start from it.
   */
  public static final ProductModelField<String, TypekeyCovTermPattern> TYPELIST
      = builder().requiredField( "Typelist", String.class );

  /**
   * Optional type filter name; when it is empty, every non-retired key of the typelist is
   * available.
   */
  public static final ProductModelField<String, TypekeyCovTermPattern> TYPEFILTER
      = builder().field( "Typefilter", String.class );

  /**
   * Registers the class with CovTermLookup lookups read from the named lookup table, and with
   * TypekeyCovTermSelection as its offering selection keyed by public id. The clause pattern is
   * its transient parent. The class is locked in production, with the parent, coverage column,
   * type filter and typelist as locked fields.
   */
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info().withLookupType(
            CovTermLookup.TYPE,
            "CovTermLookupBuilder",
            new NamedLookupTableSource( LOOKUP_TABLE_NAME) )
            .withOfferingSelectionClass( TypekeyCovTermSelection.class, PUBLIC_ID )
            .withParentField( CLAUSE_PATTERN )
            .withTransientFields( CLAUSE_PATTERN )
            .withLockedInProduction( true )
            .withLockedFields( CLAUSE_PATTERN, COVERAGE_COLUMN, TYPEFILTER, TYPELIST )
            .build() );
  }

  @Override
  public List<TypeKey> getOrderedAvailableValues() {
    // The set from getModelValueSet is copied into a list and sorted by TypeKey's natural
    // ordering, giving a fixed order that a HashSet does not.
    final List<TypeKey> modelValueRange = new ArrayList<TypeKey>( getModelValueSet() );
    Collections.sort( modelValueRange );
    return modelValueRange;
  }

  /**
   * Static form of the same filtering for any typelist and filter, where the caller chooses
   * whether retired keys count; the result is sorted.
   */
  public static List<TypeKey> filterTypeList( ITypeList<TypeKey> typeList, TypeFilter typeFilter, boolean includeRetired ) {
    final List<TypeKey> typeKeys = new ArrayList<TypeKey>( getFilteredValueSet( typeList, typeFilter, includeRetired ) );
    Collections.sort( typeKeys );
    return typeKeys;
  }

  private Set<TypeKey> getModelValueSet() {
    return getFilteredValueSet( getTypeList(), getTypeFilter(), false );
  }

  private static Set<TypeKey> getFilteredValueSet( ITypeList<TypeKey> typeList, TypeFilter typeFilter, boolean includeRetired ) {
    final Set<TypeKey> keySet = new HashSet<TypeKey>();
    // With no filter, every key of the list is taken, and retired keys only when includeRetired is
    // set. With a filter, keys are fetched by the filter's name and retired ones are dropped
    // unless includeRetired is set. For example, a filter listing A, B and a retired C gives {A,
    // B} when includeRetired is false and {A, B, C} when it is true.
    if ( typeFilter == null ) {
      keySet.addAll( typeList.getTypeKeys( includeRetired ) );
    }
    else {
      List filteredKeys = typeList.getTypeKeysByFilterName( typeFilter.getName() );
      if ( includeRetired ) {
        //noinspection unchecked
        keySet.addAll( filteredKeys );
      }
      else {
        //noinspection unchecked,RedundantTypeArguments
        keySet.addAll( ( List<TypeKey> ) filteredKeys.stream()
            .filter( key -> !( ( TypeKey ) key ).isRetired() )
            .collect( Collectors.toList() ) );
      }
    }
    return keySet;
  }

  @Override
  public Object getDefaultValueObject( Offering offering, CovTerm covTerm ) {
    return getDefaultValue( offering );
  }

  @Override
  public ITypeList getTypeList() {
    final String typeListName = getTypelistName();
    // A null or empty name fails at once, since no typelist can be resolved without it.
    if ( StringUtils.isEmpty( typeListName) ) {
      throw new GWConfigurationException(
          "TypekeyCovTermPattern \"" + getName() + "\" does not specify a type list" );
    }

    final ITypeList typeList =
        MetadataDependencies.getTypelistTypeFactory().getTypeListIntrinsicType( typeListName );
    if ( typeList == null ) {
      throw new GWConfigurationException( "TypekeyCovTermPattern \"" + getName()
          + "\" names a non-existent type list: \"" + typeListName + "\"" );
    }
    return typeList;
  }

  @Override
  public TypeFilter getTypeFilter() {
    final String typeFilterName = getTypefilter();
    // No filter name means no filtering, signalled by null, which getFilteredValueSet reads as the
    // whole list.
    if ( StringUtils.isEmpty( typeFilterName ) ) {
      return null;
    }

    // The filter is looked up on the resolved typelist, so a missing or unknown typelist throws
    // here before the filter name is checked.
    final ITypeList typeList = getTypeList();
    final TypeFilter typeFilter = typeList.getTypeFilter( typeFilterName );
    if ( typeFilter == null ) {
      throw new GWConfigurationException(
          "TypekeyCovTermPattern \"" + getName() + "\" names a non-existent type filter: \"" +
              typeFilterName + "\"" );
    }
    return typeFilter;
  }

  @Override
  public void acceptVisitor( CovTermPatternVisitor visitor ) {
    // The most specific visit overload that accepts this type is chosen at compile time.
    visitor.visit( this );
  }

  @Override
  public void verifyFields( final List<ProductModelVerificationIssue> issues ) {
    // Base checks run first, then the typelist check. The filter and default value checks come
    // next; both resolve the typelist again and skip their own checks when it cannot be resolved,
    // leaving that problem to verifyTypelist.
    super.verifyFields( issues );
    verifyTypelist( issues );
    verifyTypefilter( issues );
    verifyDefaultValue( issues );
  }

  @Override
  protected String getCovTermTypeNamePrefix() {
    return getValueTypeName();
  }

  @Override
  protected Class<? extends CovTermInternal> getDefaultCovTermClass() {
    return TypekeyCovTermInternal.class;
  }

  public void verifyTypelist( final List<ProductModelVerificationIssue> issues ) {
    final String typeListName = getTypelistName();
    // When the name is missing, that is the only issue reported, and the method returns before
    // trying to resolve the name.
    if ( StringUtils.isEmpty( typeListName ) ) {
      issues.add( new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, TYPELIST,
          new DisplayKey("Java.ValidationError.ProductModel.MissingRequiredField")
              .localize( new Object[]{TYPELIST.getName()} ) ) );
      // We can't really verify anything else if there is no type list.
      return;
    }

    final ITypeList typeList =
        MetadataDependencies.getTypelistTypeFactory().getTypeListIntrinsicType( typeListName );
    if ( typeList == null ) {
      issues.add( new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, TYPELIST,
          new DisplayKey("Java.ValidationError.ProductModel.InvalidTypelist")
              .localize( new Object[]{typeListName} ) ) );
    }
  }

  public void verifyTypefilter( final List<ProductModelVerificationIssue> issues ) {
    final String typeFilterName = getTypefilter();
    if ( StringUtils.isEmpty( typeFilterName ) ) {
      // No typefilter.
      return;
    }

    // If there's no type list, we can't test the filter.
    try {
      // getTypeList throws for a missing or unknown typelist; that case is caught below and left
      // to verifyTypelist, so only an unknown filter on a valid list is reported here.
      final ITypeList typeList = getTypeList();
      final TypeFilter typeFilter = typeList.getTypeFilter( typeFilterName );
      if ( typeFilter == null ) {
        issues.add( new ProductModelFieldVerificationIssue(
            ProductModelVerificationIssue.IssueLevel.ERROR, this, TYPEFILTER,
            new DisplayKey("Java.ValidationError.ProductModel.InvalidTypefilter").localize(
                new Object[]{ getTypefilter(), getTypelistName() })) );
      }
    }
    catch ( GWConfigurationException e ) {
      // No type list, no way to verify the type filter.
    }
  }

  public void verifyDefaultValue( final List<ProductModelVerificationIssue> issues ) {
    // A null raw default means none is configured and there is nothing to check.
    final String defaultValue = getDefaultValueRaw();
    if ( defaultValue == null ) {
      return;
    }

    final ITypeList typeList;
    try {
      typeList = getTypeList();
    }
    catch ( GWConfigurationException e ) {
      // No type list. We can't test the type key.
      return;
    }

    // Look up the type key in the unfiltered type list.
    final TypeKey key = typeList.getTypeKey( defaultValue );
    // The key is first checked against the whole typelist. When a filter is also set, a key absent
    // from the list also fails the membership test below, so it gives a second issue.
    if ( key == null ) {
      issues.add( new ProductModelFieldVerificationIssue(
          ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
          new DisplayKey("Java.ValidationError.ProductModel.InvalidTypekey").localize(
              new Object[]{ defaultValue, typeList.getRelativeName() })) );
    }

    final TypeFilter typeFilter;
    try {
      // The typelist has already resolved above, so an exception here comes from an unknown filter
      // name, which verifyTypefilter reports; the filtered check is then skipped.
      typeFilter = getTypeFilter();
    }
    catch ( GWConfigurationException e1 ) {
      // No type filter (no type list)
      return;
    }

    if ( typeFilter != null ) {
      // Membership uses the model value set, which excludes retired keys, so a retired default
      // inside the filter is also reported as filtered out.
      final Set<TypeKey> keys = getModelValueSet();
      if ( !keys.contains( key ) ) {
        issues.add( new ProductModelFieldVerificationIssue(
            ProductModelVerificationIssue.IssueLevel.ERROR, this, DEFAULT_VALUE,
            new DisplayKey("Java.ValidationError.ProductModel.InvalidTypekey.Filtered")
                .localize( new Object[]{ defaultValue, typeFilter.getName()} )) );
      }
    }
  }

  @Override
  public String getTypelistName() {
    return TYPELIST.get( this );
  }

  @Override
  public String getTypefilter() {
    return TYPEFILTER.get( this );
  }

  @Override
  public String getValueTypeName() {
    return "Typekey";
  }

  private static ProductModelFieldBuilders<TypekeyCovTermPattern> builder() {
    return new ProductModelFieldBuilders<TypekeyCovTermPattern>( TypekeyCovTermPattern.class );
  }

  private static ProductModelInfoBuilder<TypekeyCovTermPatternInternal> info() {
    return new ProductModelInfoBuilder<TypekeyCovTermPatternInternal>( TypekeyCovTermPatternInternal.class,
        "TypekeyCovTermPatternBuilder" );
  }

  @Override
  public IType getPropertyType() {
    // The looked-up type name embeds the public id, so public id "X" gives "TypeListXType". When
    // no such valid type exists, the property type is TypekeyCovTerm parameterized by this
    // pattern's typelist, which throws if that typelist cannot be resolved.
    final IType type = TypeSystem.getByFullNameIfValid( "TypeList" + getPublicID() + "Type" );
    return type == null
        ? TypeSystem.get( TypekeyCovTerm.class ).getParameterizedType( new IType[]{ getTypeList() } )
        : type;
  }
}
