/*
 * Collects Address search criteria and applies them to a select query. Each string field is stored
 * as a value plus a StringColumnRestrictor. Plain setters use case-insensitive equality, the
 * Starting setters use a case-insensitive prefix, and the Restricted setters take any restrictor.
 * Country and state are stored as typekeys and compared for equality. doRestrictQuery overrides
 * the EntityQueryBuilder hook. It adds a restriction for each non-blank string and each non-null
 * typekey, then hands the three Kanji criteria to the address query builder extensions. Setters
 * return this for chaining, and a later call for the same field replaces the earlier value and
 * restrictor.
 */
package gw.address;

import entity.Address;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.Relop;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreStringEnhancement;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.plugin.gosu.PCExtensionInterfacesEnhancement;
import gw.search.EntityQueryBuilder;
import gw.search.StringColumnRestrictor;

import typekey.Country;
import typekey.State;

public class AddressQueryBuilder extends EntityQueryBuilder<Address> implements IGosuClassObject {
  /**
   * Each value field is paired with the restrictor after it, and both are always set together by
   * the matching Restricted setter.
   */
  String _addressLine1;
  StringColumnRestrictor _addressLine1Restrictor;
  String _addressLine1Kanji;
  StringColumnRestrictor _addressLine1KanjiRestrictor;
  String _addressLine2;
  StringColumnRestrictor _addressLine2Restrictor;
  String _addressLine2Kanji;
  StringColumnRestrictor _addressLine2KanjiRestrictor;
  String _city;
  StringColumnRestrictor _cityRestrictor;
  String _cityKanji;
  StringColumnRestrictor _cityKanjiRestrictor;
  Country _country;
  String _county;
  StringColumnRestrictor _countyRestrictor;
  String _postalCode;
  StringColumnRestrictor _postalCodeRestrictor;
  State _state;
  static {
    GosuClassPathThing.init();
  }
  /**
   * Resolves the Address entity type lazily for the base builder, which receives it through a
   * LazyTypeResolver.
   */
  private static IType addressQueryBuilderType(){
    return  TypeSystem.getByFullName("entity.Address", "_default_");
  }
  
  public AddressQueryBuilder() {
    super(new LazyTypeResolver(AddressQueryBuilder::addressQueryBuilderType));
  }
  
  /**
   * Case-insensitive exact match on AddressLine1; there is no Starting variant for this field.
   */
  public AddressQueryBuilder withAddressLine1( String addressLine1) {
    return withAddressLine1Restricted(addressLine1, StringColumnRestrictor.EqualsIgnoringCase);
  }
  
  /**
   * A non-blank value must come with a non-null restrictor, because doRestrictQuery calls the
   * restrictor whenever the value is not blank.
   */
  public AddressQueryBuilder withAddressLine1Restricted( String addressLine1,  StringColumnRestrictor restrictor) {
    this._addressLine1 = addressLine1;
    this._addressLine1Restrictor = restrictor;
    return this;
  }
  
  public AddressQueryBuilder withAddressLine1Kanji( String addressLine1Kanji) {
    return withAddressLine1KanjiRestricted(addressLine1Kanji, StringColumnRestrictor.EqualsIgnoringCase);
  }
  
  /**
   * Stores a case-insensitive prefix match; the value is passed to the Kanji extension hook rather
   * than restricted directly.
   */
  public AddressQueryBuilder withAddressLine1KanjiStarting( String addressLine1Kanji) {
    return withAddressLine1KanjiRestricted(addressLine1Kanji, StringColumnRestrictor.StartsWithIgnoringCase);
  }
  
  public AddressQueryBuilder withAddressLine1KanjiRestricted( String addressLine1Kanji,  StringColumnRestrictor restrictor) {
    this._addressLine1Kanji = addressLine1Kanji;
    this._addressLine1KanjiRestrictor = restrictor;
    return this;
  }
  
  /**
   * Case-insensitive exact match on AddressLine2, with no Starting variant.
   */
  public AddressQueryBuilder withAddressLine2( String addressLine2) {
    return withAddressLine2Restricted(addressLine2, StringColumnRestrictor.EqualsIgnoringCase);
  }
  
  public AddressQueryBuilder withAddressLine2Restricted( String addressLine2,  StringColumnRestrictor restrictor) {
    this._addressLine2 = addressLine2;
    this._addressLine2Restrictor = restrictor;
    return this;
  }
  
  public AddressQueryBuilder withAddressLine2Kanji( String addressLine2Kanji) {
    return withAddressLine2KanjiRestricted(addressLine2Kanji, StringColumnRestrictor.EqualsIgnoringCase);
  }
  
  public AddressQueryBuilder withAddressLine2KanjiStarting( String addressLine2Kanji) {
    return withAddressLine2KanjiRestricted(addressLine2Kanji, StringColumnRestrictor.StartsWithIgnoringCase);
  }
  
  public AddressQueryBuilder withAddressLine2KanjiRestricted( String addressLine2Kanji,  StringColumnRestrictor restrictor) {
    this._addressLine2Kanji = addressLine2Kanji;
    this._addressLine2KanjiRestrictor = restrictor;
    return this;
  }
  
  public AddressQueryBuilder withCity( String city) {
    return withCityRestricted(city, StringColumnRestrictor.EqualsIgnoringCase);
  }
  
  /**
   * Prefix match ignoring case; for example, "Spring" would match cities starting with "Spring".
   */
  public AddressQueryBuilder withCityStarting( String city) {
    return withCityRestricted(city, StringColumnRestrictor.StartsWithIgnoringCase);
  }
  
  public AddressQueryBuilder withCityRestricted( String city,  StringColumnRestrictor restrictor) {
    this._city = city;
    this._cityRestrictor = restrictor;
    return this;
  }
  
  public AddressQueryBuilder withCityKanji( String cityKanji) {
    return withCityKanjiRestricted(cityKanji, StringColumnRestrictor.EqualsIgnoringCase);
  }
  
  public AddressQueryBuilder withCityKanjiStarting( String cityKanji) {
    return withCityKanjiRestricted(cityKanji, StringColumnRestrictor.StartsWithIgnoringCase);
  }
  
  public AddressQueryBuilder withCityKanjiRestricted( String cityKanji,  StringColumnRestrictor restrictor) {
    this._cityKanji = cityKanji;
    this._cityKanjiRestrictor = restrictor;
    return this;
  }
  
  /**
   * Passing null clears the country, so doRestrictQuery adds no country restriction.
   */
  public AddressQueryBuilder withCountry( Country country) {
    this._country = country;
    return this;
  }
  
  public AddressQueryBuilder withCounty( String county) {
    return withCountyRestricted(county, StringColumnRestrictor.EqualsIgnoringCase);
  }
  
  public AddressQueryBuilder withCountyStarting( String county) {
    return withCountyRestricted(county, StringColumnRestrictor.StartsWithIgnoringCase);
  }
  
  public AddressQueryBuilder withCountyRestricted( String county,  StringColumnRestrictor restrictor) {
    this._county = county;
    this._countyRestrictor = restrictor;
    return this;
  }
  
  /**
   * Exact case-insensitive postal code match; use withPostalCodeStarting for prefixes.
   */
  public AddressQueryBuilder withPostalCode( String postalCode) {
    return withPostalCodeRestricted(postalCode, StringColumnRestrictor.EqualsIgnoringCase);
  }
  
  public AddressQueryBuilder withPostalCodeStarting( String postalCode) {
    return withPostalCodeRestricted(postalCode, StringColumnRestrictor.StartsWithIgnoringCase);
  }
  
  public AddressQueryBuilder withPostalCodeRestricted( String postalCode,  StringColumnRestrictor restrictor) {
    this._postalCode = postalCode;
    this._postalCodeRestrictor = restrictor;
    return this;
  }
  
  /**
   * Passing null leaves the query unrestricted by state.
   */
  public AddressQueryBuilder withState( State state) {
    this._state = state;
    return this;
  }
  
  @Override
  public void doRestrictQuery( ISelectQueryBuilder<Bean> selectQueryBuilder) {
    // The condition reduces to "value is non-null and not blank". For example, "  " is skipped and
    // "Main St" is applied; the inner null test cannot be true once the outer one has passed.
    if (((((_addressLine1 == null ? false : (_addressLine1
      == null)
      ? (null) == (null)
      : CoreStringEnhancement.isNotBlank(_addressLine1))))) ==
      true) {
      // The restrictor decides the comparison, for example equality ignoring case, against the
      // AddressLine1 column.
      _addressLine1Restrictor.restrict(selectQueryBuilder, new
        PropertyReference(TypeSystem.getByFullName("entity.Address", "_default_"), "AddressLine1"), _addressLine1);
    }
    if (((((_addressLine2 == null ? false : (_addressLine2
      == null)
      ? (null) == (null)
      : CoreStringEnhancement.isNotBlank(_addressLine2))))) ==
      true) {
      _addressLine2Restrictor.restrict(selectQueryBuilder, new
        PropertyReference(TypeSystem.getByFullName("entity.Address", "_default_"), "AddressLine2"), _addressLine2);
    }
    // A blank city adds no restriction rather than matching empty values.
    if (((((_city == null ? false : (_city
      == null)
      ? (null) == (null)
      : CoreStringEnhancement.isNotBlank(_city))))) ==
      true) {
      _cityRestrictor.restrict(selectQueryBuilder, new
        PropertyReference(TypeSystem.getByFullName("entity.Address", "_default_"), "City"), _city);
    }
    // Typekeys are compared with Relop.Equals instead of through a restrictor, so country and
    // state have no prefix or case options.
    if (_country != null) {
      GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new
        PropertyReference(TypeSystem.getByFullName("entity.Address", "_default_"), "Country"), Relop.Equals, _country);
    }
    if (((((_county == null ? false : (_county
      == null)
      ? (null) == (null)
      : CoreStringEnhancement.isNotBlank(_county))))) ==
      true) {
      _countyRestrictor.restrict(selectQueryBuilder, new
        PropertyReference(TypeSystem.getByFullName("entity.Address", "_default_"), "County"), _county);
    }
    // Same blank-skipping rule as the other string fields; a postal code of "" adds nothing.
    if (((((_postalCode == null ? false : (_postalCode
      == null)
      ? (null) == (null)
      : CoreStringEnhancement.isNotBlank(_postalCode))))) ==
      true) {
      _postalCodeRestrictor.restrict(selectQueryBuilder, new
        PropertyReference(TypeSystem.getByFullName("entity.Address", "_default_"), "PostalCode"), _postalCode);
    }
    if (_state != null) {
      GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new
        PropertyReference(TypeSystem.getByFullName("entity.Address", "_default_"), "State"), Relop.Equals, _state);
    }
    // The Kanji value and restrictor are passed as stored, including null, so any blank or null
    // handling for these three fields is left to the extension.
    PCExtensionInterfacesEnhancement.getAddressQueryBuilderExtensions().restrictAddressLine1KanjiInternal(selectQueryBuilder, _addressLine1KanjiRestrictor, _addressLine1Kanji);
    PCExtensionInterfacesEnhancement.getAddressQueryBuilderExtensions().restrictAddressLine2KanjiInternal(selectQueryBuilder, _addressLine2KanjiRestrictor, _addressLine2Kanji);
    PCExtensionInterfacesEnhancement.getAddressQueryBuilderExtensions().restrictCityKanjiInternal(selectQueryBuilder, _cityKanjiRestrictor, _cityKanji);
  }
  
  /**
   * Reports the Gosu runtime type of this builder instance.
   */
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
