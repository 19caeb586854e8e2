/*
 * Restricts a query over AuditInformation rows by up to four optional criteria. Callers chain the
 * with-methods, each of which stores its value in a field and returns this, then the inherited
 * EntityQueryBuilder machinery calls doRestrictQuery. That method adds one comparison for each
 * field that is set, so an unset criterion leaves the query unrestricted on that column. Calling a
 * with-method again replaces the earlier value, and the order of the calls does not affect the
 * result.
 */
package gw.job.audit;

import entity.AuditInformation;

import gw.api.database.DBDateRange;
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

import java.util.Date;

import typekey.AuditMethod;
import typekey.AuditScheduleType;

public class AuditInformationQueryBuilder extends EntityQueryBuilder<AuditInformation> implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }

  public AuditInformationQueryBuilder() {
    // The entity type is looked up by full name only when the resolver is first asked for it.
    super(new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.AuditInformation", "_default_")));
  }
  
  /**
   * A null in any of these fields means the criterion was never set and no comparison is added for
   * it.
   */
  AuditMethod _actualAuditMethod;
  DBDateRange _auditPeriodEndDateDateRange;
  AuditScheduleType _auditScheduleType;
  DBDateRange _dueDateDateRange;
  
  public AuditInformationQueryBuilder withActualAuditMethod(AuditMethod value) {
    this._actualAuditMethod = value;
    return this;
  }
  
  public AuditInformationQueryBuilder withAuditPeriodEndDateWithin(Date from, Date to) {
    // A later call replaces any end-date range set earlier rather than narrowing it.
    this._auditPeriodEndDateDateRange = new DBDateRange(from, to, true);
    return this;
  }
  
  public AuditInformationQueryBuilder withAuditScheduleType(AuditScheduleType value) {
    this._auditScheduleType = value;
    return this;
  }
  
  public AuditInformationQueryBuilder withDueDateWithin(Date from, Date to) {
    this._dueDateDateRange = new DBDateRange(from, to, true);
    return this;
  }
  
  @Override
  protected void doRestrictQuery(ISelectQueryBuilder<Bean> selectQueryBuilder) {
    {
      // Enum-like criteria are matched with plain equality, so only rows with exactly this audit
      // method pass.
      if (_actualAuditMethod != null) {
        GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.AuditInformation", "_default_"), "ActualAuditMethod"), Relop.Equals, _actualAuditMethod);
      }
      // A range covering all time would match every row, so it is skipped rather than added as a
      // comparison.
      if (_auditPeriodEndDateDateRange != null && !_auditPeriodEndDateDateRange.isAllTime()) {
        GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.AuditInformation", "_default_"), "AuditPeriodEndDate"), _auditPeriodEndDateDateRange);
      }
      if (_auditScheduleType != null) {
        GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.AuditInformation", "_default_"), "AuditScheduleType"), Relop.Equals, _auditScheduleType);
      }
      // Due-date filtering follows the same rule as the period end date: absent or all-time ranges
      // add nothing.
      if (_dueDateDateRange != null && !_dueDateDateRange.isAllTime()) {
        GWISimpleQueryBuilderCoreEnhancement.compare(selectQueryBuilder, new PropertyReference(TypeSystem.getByFullName("entity.AuditInformation", "_default_"), "DueDate"), _dueDateDateRange);
      }
    }
  }

  @Override
  public IType getIntrinsicType() {
    // Reports the Gosu runtime type of this instance.
    return GosuRuntimeMethods.getType(this);
  }
}
