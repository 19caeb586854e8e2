/*
 * Audit schedule pattern for a repeating series of audits. Each getter reads one registered
 * product model field, covering how often audits recur and how their periods are computed, rounded
 * and bounded.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.domain.productmodel.type.skeleton.StandardFileSource;

import gw.api.productmodel.AuditSchedulePattern;
import gw.api.productmodel.SeriesAuditSchedulePattern;
import gw.lang.PublishInGosu;

import typekey.AuditFrequency;
import typekey.AuditIntervalComputeType;

@PublishInGosu @SuppressWarnings({"UnusedDeclaration"})
public class SeriesAuditSchedulePatternInternal
  extends AuditSchedulePatternInternal
  implements SeriesAuditSchedulePattern
  {

  // Registers under the simple name of AuditSchedulePattern as its global cache id and reads from
  // the "auditschedules" file source, which are the same id and source the single audit schedule
  // class uses. It has no parent field and stays editable in production.
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info().withGlobalCacheId( AuditSchedulePattern.class.getSimpleName() )
            .withFileSource( new StandardFileSource( "auditschedules" ) )
            .withParentField( null )
            .withLockedInProduction( false )
            .build() );
  }

  @Override
  public AuditFrequency getFrequency() {
    return FREQUENCY.get( this );
  }

  @Override
  public AuditIntervalComputeType getIntervalComputationType() {
    return INTERVAL_COMPUTATION_TYPE.get( this );
  }

  @Override
  public Integer getCalendarMonthRoundDate() {
    return CALENDAR_MONTH_ROUND_DATE.get( this );
  }

  @Override
  public Integer getMinimumAuditPeriodLength() {
    return MINIMUM_AUDIT_PERIOD_LENGTH.get( this );
  }

  @Override
  public Boolean getExcludeLastAuditPeriod() {
    return EXCLUDE_LAST_AUDIT_PERIOD.get( this );
  }

  private static ProductModelInfoBuilder<SeriesAuditSchedulePatternInternal> info() {
    return new ProductModelInfoBuilder<SeriesAuditSchedulePatternInternal>(
        SeriesAuditSchedulePatternInternal.class, "SeriesAuditSchedulePatternBuilder" );
  }
}
