/*
 * Audit schedule pattern for a single audit; each getter reads one registered product model field,
 * together giving the unit and amount by which the audit end date is delayed.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.domain.productmodel.type.skeleton.StandardFileSource;

import gw.api.productmodel.AuditSchedulePattern;
import gw.api.productmodel.SingleAuditSchedulePattern;
import gw.lang.PublishInGosu;

import typekey.DateCalcUnit;

@PublishInGosu @SuppressWarnings({"UnusedDeclaration"})
public class SingleAuditSchedulePatternInternal
  extends AuditSchedulePatternInternal
  implements SingleAuditSchedulePattern
  {

  // Shares the AuditSchedulePattern cache id and the "auditschedules" file source with the series
  // audit schedule class; it has no parent field and is not locked in production.
  public static void init() {
    ProductModelClassRegistry.instance().add(
        info().withGlobalCacheId( AuditSchedulePattern.class.getSimpleName() )
            .withFileSource( new StandardFileSource( "auditschedules" ) )
            .withParentField( null )
            .withLockedInProduction( false )
            .build() );
  }

  // The delay is stored as a unit and an amount in separate fields, so a caller needs both to form
  // the offset.
  @Override @SuppressWarnings({"UnusedDeclaration"})
  public DateCalcUnit getEndDateDelayUnit() {
    return END_DATE_DELAY_UNIT.get( this );
  }

  @Override @SuppressWarnings({"UnusedDeclaration"})
  public Integer getEndDateDelayAmount() {
    return END_DATE_DELAY_AMOUNT.get( this );
  }

  private static ProductModelInfoBuilder<SingleAuditSchedulePatternInternal> info() {
    return new ProductModelInfoBuilder<SingleAuditSchedulePatternInternal>(
        SingleAuditSchedulePatternInternal.class, "SingleAuditSchedulePatternBuilder" );
  }
}
