package gw.job;

import entity.Job;

import gw.api.database.ISelectQueryBuilder;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;
import gw.search.EntityQueryBuilder;

/**
 * Query builder for Job. PolicyPeriodQueryBuilderBase joins PolicyPeriod to its Job only when one
 * is given and hands the joined table to restrictQuery, which checks that it is a Job table.
 */
public class JobQueryBuilder extends EntityQueryBuilder<Job> implements IGosuClassObject {

  static {
    GosuClassPathThing.init();
  }

  private static IType resolveEntityType() {
    return TypeSystem.getByFullName("entity.Job", "_default_");
  }

  public JobQueryBuilder() {
    super(new LazyTypeResolver(JobQueryBuilder::resolveEntityType));
  }

  /**
   * No job criteria are defined, so the joined Job table is left unrestricted.
   */
  @Override
  protected void doRestrictQuery(ISelectQueryBuilder<Bean> selectQueryBuilder) {
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
