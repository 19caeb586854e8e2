/*
 * Implements ITaxLocationQueryBuilder over TaxLocation entities and adds filters for description,
 * city, county and TLPrefix. Setters only record values and return this. doRestrictQuery turns
 * every non-null field into one restriction on the query and delegates an effective date to
 * EffDatedFinderUtil. When no setter has been called, this class adds no restrictions.
 */
package gw.lob.common;

import entity.TaxLocation;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.Relop;
import gw.api.effdate.EffDatedFinderUtil;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.lob.ITaxLocationQueryBuilder;
import gw.pl.persistence.core.Bean;
import gw.search.EntityQueryBuilder;
import gw.search.StringColumnRestrictor;

import java.util.Date;

import typekey.Jurisdiction;

/**
 * An implementation of {@link ITaxLocationQueryBuilder} that uses a standard EntityQueryBuilder
 * to find tax locations.
 */
public class TaxLocationQueryBuilder extends EntityQueryBuilder<TaxLocation> implements ITaxLocationQueryBuilder, IGosuClassObject {
  
  String _code;
  /**
   * Set only together with _code, by withCode or withCodeStarting.
   */
  StringColumnRestrictor _codeRestrictor;
  String _description;
  String _city;
  Jurisdiction _state;
  String _county;
  String _taxLocationPrefix;
  Date _effectiveOnDate;

  static {
    GosuClassPathThing.init();
  }

  private static IType taxLocationType() {
    return TypeSystem.getByFullName("entity.TaxLocation", "_default_");
  }

  public TaxLocationQueryBuilder() {
    // The entity.TaxLocation type lookup is deferred through a method reference until the resolver
    // is used.
    super(new LazyTypeResolver(TaxLocationQueryBuilder::taxLocationType));
  }

  // Load a list of TaxLocations which code starts with the passed in value
  public TaxLocationQueryBuilder withCodeStarting(String code) {
    _code = code;
    // Replaces any restrictor set by withCode, so the later call wins:
    // withCode("A").withCodeStarting("B") filters for codes starting with B.
    _codeRestrictor = StringColumnRestrictor.StartsWithIgnoringCase;
    return this;
  }

  // Load a list of TaxLocations with a matching code
  @Override
  public TaxLocationQueryBuilder withCode(String code) {
    _code = code;
    // Uses the plain Equals restrictor rather than an ignoring-case one like withCodeStarting.
    _codeRestrictor = StringColumnRestrictor.Equals;
    return this;
  }

  public TaxLocationQueryBuilder withDescriptionContained(String description) {
    _description = description;
    return this;
  }
  
  public TaxLocationQueryBuilder withCityStarting(String city) {
    _city = city;
    return this;
  }
  
  @Override
  public TaxLocationQueryBuilder withState(Jurisdiction state) {
    _state = state;
    return this;
  }
  
  public TaxLocationQueryBuilder withCountyContained(String county) {
    _county = county;
    return this;
  }
  
  public TaxLocationQueryBuilder withTaxLocationPrefix(String taxLocationPrefix) {
    _taxLocationPrefix = taxLocationPrefix;
    return this;
  }

  @Override
  public TaxLocationQueryBuilder withEffectiveOnDate(Date effectiveOnDate) {
    _effectiveOnDate = effectiveOnDate;
    return this;
  }
  

  @Override
  protected void doRestrictQuery(ISelectQueryBuilder<Bean> query) {
    // Example: withCodeStarting("12") plus withCountyContained("Kent") adds StartsWithIgnoringCase
    // on Code and a contains on County; state, city, prefix and date stay unrestricted.
    if (_code != null) {
      _codeRestrictor.restrict(query, new PropertyReference(TypeSystem.getByFullName("entity.TaxLocation", "_default_"), "Code"), _code);
    }
    
    // Description, city and county go through the contains or startsWith helpers with the same
    // true flag, while state and TLPrefix use exact Equals comparisons.
    if (_description != null) {
      GWISimpleQueryBuilderCoreEnhancement.contains(query, new PropertyReference(TypeSystem.getByFullName("entity.TaxLocation", "_default_"), "Description"), _description, true);
    }

    if (_city != null) {
      GWISimpleQueryBuilderCoreEnhancement.startsWith(query, new PropertyReference(TypeSystem.getByFullName("entity.TaxLocation", "_default_"), "City"), _city, true);
    }
    
    if (_state != null) {
      GWISimpleQueryBuilderCoreEnhancement.compare(query, new PropertyReference(TypeSystem.getByFullName("entity.TaxLocation", "_default_"), "State"), Relop.Equals, _state);
    }
    
    if (_county != null) {
      GWISimpleQueryBuilderCoreEnhancement.contains(query, new PropertyReference(TypeSystem.getByFullName("entity.TaxLocation", "_default_"), "County"), _county, true);
    }
    
    if (_taxLocationPrefix != null) {
      // The withTaxLocationPrefix value is matched against the TLPrefix property.
      GWISimpleQueryBuilderCoreEnhancement.compare(query, new PropertyReference(TypeSystem.getByFullName("entity.TaxLocation", "_default_"), "TLPrefix"), Relop.Equals, _taxLocationPrefix);
    }

    if (_effectiveOnDate != null) {
      // The effective-date rule is applied by EffDatedFinderUtil rather than by a property compare
      // here.
      EffDatedFinderUtil.addRestrictionsForEffectiveOnDate(query, _effectiveOnDate);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
