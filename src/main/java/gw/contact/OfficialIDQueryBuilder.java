/*
 * Builds search restrictions for official ID records from up to three optional criteria: the ID
 * value, the ID type and the state. The with methods store each criterion and return the builder
 * for chaining. doRestrictQuery later adds one equality condition for each criterion that is
 * present.
 */
package gw.contact;

import entity.OfficialID;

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
import gw.search.EntityQueryBuilder;

import typekey.Jurisdiction;
import typekey.OfficialIDType;

public class OfficialIDQueryBuilder extends EntityQueryBuilder<OfficialID> implements IGosuClassObject {
  String _value;
  OfficialIDType _type;
  Jurisdiction _state;

  static {
    GosuClassPathThing.init();
  }

  private static IType entityType() {
    return TypeSystem.getByFullName("entity.OfficialID", "_default_");
  }

  /**
   * The entity type is resolved lazily through entityType() rather than at construction.
   */
  public OfficialIDQueryBuilder() {
    super(new LazyTypeResolver(OfficialIDQueryBuilder::entityType));
  }

  public OfficialIDQueryBuilder withValue(String value) {
    this._value = value;
    return this;
  }

  public OfficialIDQueryBuilder withType(OfficialIDType value) {
    this._type = value;
    return this;
  }

  public OfficialIDQueryBuilder withState(Jurisdiction value) {
    this._state = value;
    return this;
  }

  @Override
  public void doRestrictQuery(ISelectQueryBuilder<Bean> selectQueryBuilder) {
    String value = this._value;
    // A null, empty or blank value adds no condition. Example: withValue with a blank string plus
    // withType restricts on type only. With no criteria set, the query is left unrestricted.
    boolean hasValue = value != null ? CoreStringEnhancement.isNotBlank(value) : false;
    boolean restrict = hasValue;
    if (restrict) {
      GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.OfficialID", "_default_"), "OfficialIDValue"), Relop.Equals, this._value);
    }

    // Type and state are skipped only when null. Each condition that is present is added to the
    // same select query builder.
    restrict = this._type != null;
    if (restrict) {
      GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.OfficialID", "_default_"), "OfficialIDType"), Relop.Equals, this._type);
    }

    restrict = this._state != null;
    if (restrict) {
      GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.OfficialID", "_default_"), "State"), Relop.Equals, this._state);
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
