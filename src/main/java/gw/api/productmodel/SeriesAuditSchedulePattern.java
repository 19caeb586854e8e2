/*
 * Declares the series-specific settings of an audit schedule pattern: frequency, interval
 * computation type, calendar-month round date, minimum audit period length, and whether to exclude
 * the last audit period. Each setting is exposed both as a field constant and as a getter.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import typekey.AuditFrequency;
import typekey.AuditIntervalComputeType;

public interface SeriesAuditSchedulePattern extends ProductModelClass, AuditSchedulePattern {

  /**
   * All five fields are declared with field rather than requiredField. The Integer and Boolean
   * getters return boxed types, so callers should allow for null values.
   */
  ProductModelField<AuditFrequency, SeriesAuditSchedulePattern> FREQUENCY =
      new ProductModelFieldBuilders<>(SeriesAuditSchedulePattern.class).field("Frequency", AuditFrequency.class);
  ProductModelField<AuditIntervalComputeType, SeriesAuditSchedulePattern> INTERVAL_COMPUTATION_TYPE =
      new ProductModelFieldBuilders<>(SeriesAuditSchedulePattern.class).field("IntervalComputationType", AuditIntervalComputeType.class);
  ProductModelField<Integer, SeriesAuditSchedulePattern> CALENDAR_MONTH_ROUND_DATE =
      new ProductModelFieldBuilders<>(SeriesAuditSchedulePattern.class).field("CalendarMonthRoundDate", Integer.class);
  ProductModelField<Integer, SeriesAuditSchedulePattern> MINIMUM_AUDIT_PERIOD_LENGTH =
      new ProductModelFieldBuilders<>(SeriesAuditSchedulePattern.class).field("MinimumAuditPeriodLength", Integer.class);
  ProductModelField<Boolean, SeriesAuditSchedulePattern> EXCLUDE_LAST_AUDIT_PERIOD =
      new ProductModelFieldBuilders<>(SeriesAuditSchedulePattern.class).field("ExcludeLastAuditPeriod", Boolean.class);

  AuditFrequency getFrequency();

  AuditIntervalComputeType getIntervalComputationType();

  Integer getCalendarMonthRoundDate();

  Integer getMinimumAuditPeriodLength();

  Boolean getExcludeLastAuditPeriod();
}
