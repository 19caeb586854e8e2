/*
 * Builds a RiskClass entity query from optional filters. Each with method stores one value and
 * returns the builder for chaining; none of them touches a query. doRestrictQuery then adds one
 * restriction to the given query for each non-null field.
 */
package gw.lob.common;

import entity.RiskClass;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.ISelectQueryBuilder;
import gw.api.database.Relop;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.features.PropertyReference;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.search.EntityQueryBuilder;
import gw.search.StringColumnRestrictor;

public class RiskClassQueryBuilder extends EntityQueryBuilder<RiskClass> implements IGosuClassObject {

  /**
   * A field left null adds no restriction in doRestrictQuery.
   */
  String _policyLinePatternCode;
  String _description;
  StringColumnRestrictor _descriptionRestrictor;
  String _coveragePatternCode;

  static {
    GosuClassPathThing.init();
  }

  private static IType riskClassType() {
    return TypeSystem.getByFullName("entity.RiskClass", "_default_");
  }

  public RiskClassQueryBuilder() {
    // The method reference defers the entity.RiskClass type lookup until the resolver is asked for
    // the type.
    super(new LazyTypeResolver(RiskClassQueryBuilder::riskClassType));
  }

  public RiskClassQueryBuilder withCoveragePatternCode(String coveragePatternCode) {
    _coveragePatternCode = coveragePatternCode;
    return this;
  }

  /**
   * Shares _description with withDescription; whichever is called last sets both the text and the
   * matching rule.
   */
  public RiskClassQueryBuilder withDescriptionContained(String description) {
    _description = description;
    _descriptionRestrictor = StringColumnRestrictor.ContainsIgnoringCase;
    return this;
  }

    public RiskClassQueryBuilder withDescription(String description) {
    _description = description;
    _descriptionRestrictor = StringColumnRestrictor.EqualsIgnoringCase;
    return this;
  }

  public RiskClassQueryBuilder withPolicyLinePatternCode(String policyLinePatternCode) {
    _policyLinePatternCode = policyLinePatternCode;
    return this;
  }

  @Override
  protected void doRestrictQuery(ISelectQueryBuilder<Bean> query) {
    // Example: withPolicyLinePatternCode("X").withDescriptionContained("fire") adds an Equals
    // compare on PolicyLinePatternCode and a ContainsIgnoringCase restriction on Description,
    // while coverage stays unrestricted.
    if (_policyLinePatternCode != null) {
      GWISimpleQueryBuilderCoreEnhancement.compare(query, new PropertyReference(TypeSystem.getByFullName("entity.RiskClass", "_default_"), "PolicyLinePatternCode"), Relop.Equals, _policyLinePatternCode);
    }
    
    if (_description != null) {
      // Both description setters assign _descriptionRestrictor together with _description, so the
      // restrictor used here comes from whichever setter ran last.
      _descriptionRestrictor.restrict(query, new PropertyReference(TypeSystem.getByFullName("entity.RiskClass", "_default_"), "Description"), _description);
    }

    if (_coveragePatternCode != null) {
      GWISimpleQueryBuilderCoreEnhancement.compare(query, new PropertyReference(TypeSystem.getByFullName("entity.RiskClass", "_default_"), "CoveragePatternCode"), Relop.Equals, _coveragePatternCode);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
