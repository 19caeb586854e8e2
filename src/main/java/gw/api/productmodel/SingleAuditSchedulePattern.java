/*
 * Declares the end-date delay of a single audit schedule pattern as an amount plus a DateCalcUnit.
 * Both fields are built with field rather than requiredField.
 */
package gw.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import typekey.DateCalcUnit;

public interface SingleAuditSchedulePattern extends ProductModelClass, AuditSchedulePattern {

  ProductModelField<Integer, SingleAuditSchedulePattern> END_DATE_DELAY_AMOUNT =
      new ProductModelFieldBuilders<>(SingleAuditSchedulePattern.class).field("EndDateDelayAmount", Integer.class);
  ProductModelField<DateCalcUnit, SingleAuditSchedulePattern> END_DATE_DELAY_UNIT =
      new ProductModelFieldBuilders<>(SingleAuditSchedulePattern.class).field("EndDateDelayUnit", DateCalcUnit.class);

  DateCalcUnit getEndDateDelayUnit();

  Integer getEndDateDelayAmount();
}
