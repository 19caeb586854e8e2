/*
 * Describes the product-model class for audit schedule patterns. Static descriptors built with
 * ProductModelFieldBuilders each name one stored property and its value type, and getters below
 * return the same values. The two createAuditInformation overloads take a policy period, a start
 * date and the tree entity's effective and expiration dates, and build audit information from the
 * pattern.
 */
package gw.api.productmodel;

import com.elnovio.pc.api.productmodel.AuditSchedulePatternInternal;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelFieldBuilders;

import entity.PolicyPeriod;

import java.math.BigDecimal;
import java.util.Date;

import typekey.AuditBusinessDayAdjust;
import typekey.AuditEscalationPromptType;
import typekey.AuditMethod;
import typekey.AuditReportDateDirection;
import typekey.AuditScheduleType;
import typekey.DateCalcUnit;

public interface AuditSchedulePattern extends ProductModelClass {
  /**
   * Name is the only required display key, and Description is declared through the optional
   * displayKey builder. Both are read from the same display-keys path held on the internal class.
   */
  ProductModelDisplayKey<AuditSchedulePattern> NAME = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).requiredDisplayKey("Name", AuditSchedulePatternInternal.DISPLAY_KEYS_PATH);
  ProductModelDisplayKey<AuditSchedulePattern> DESCRIPTION = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).displayKey("Description", AuditSchedulePatternInternal.DISPLAY_KEYS_PATH);
  ProductModelField<AuditScheduleType, AuditSchedulePattern> TYPE = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("Type", AuditScheduleType.class);
  ProductModelField<AuditMethod, AuditSchedulePattern> AUDIT_METHOD = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("AuditMethod", AuditMethod.class);
  /**
   * The initial delay is split into four descriptors: an amount, a DateCalcUnit, a direction and a
   * business-day adjustment. The due delay below repeats the same four-part shape.
   */
  ProductModelField<Integer, AuditSchedulePattern> INIT_DELAY_AMOUNT = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("InitDelayAmount", Integer.class);
  ProductModelField<DateCalcUnit, AuditSchedulePattern> INIT_DELAY_UNIT = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("InitDelayUnit", DateCalcUnit.class);
  ProductModelField<AuditReportDateDirection, AuditSchedulePattern> INIT_DELAY_DIRECTION = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("InitDelayDirection", AuditReportDateDirection.class);
  ProductModelField<AuditBusinessDayAdjust, AuditSchedulePattern> INIT_BUSINESS_DAY_ADJUSTMENT = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("InitBusinessDayAdjustment", AuditBusinessDayAdjust.class);
  ProductModelField<Integer, AuditSchedulePattern> DUE_DELAY_AMOUNT = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("DueDelayAmount", Integer.class);
  ProductModelField<DateCalcUnit, AuditSchedulePattern> DUE_DELAY_UNIT = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("DueDelayUnit", DateCalcUnit.class);
  ProductModelField<AuditReportDateDirection, AuditSchedulePattern> DUE_DELAY_DIRECTION = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("DueDelayDirection", AuditReportDateDirection.class);
  ProductModelField<AuditBusinessDayAdjust, AuditSchedulePattern> DUE_BUSINESS_DAY_ADJUSTMENT = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("DueBusinessDayAdjustment", AuditBusinessDayAdjust.class);
  /**
   * Stored as a plain String code, not as a reference to another pattern.
   */
  ProductModelField<String, AuditSchedulePattern> PAYMENT_PLAN_CODE = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("PaymentPlanCode", String.class);
  ProductModelField<java.math.BigDecimal, AuditSchedulePattern> REPORTING_DEFAULT_DEPOSIT_PCT = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("ReportingDefaultDepositPct", java.math.BigDecimal.class);
  /**
   * The two escalation prompts each pair with a day count declared below, which is held as a boxed
   * Integer like the delay amounts.
   */
  ProductModelField<AuditEscalationPromptType, AuditSchedulePattern> FIRST_ESCALATION_PROMPT = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("FirstEscalationPrompt", AuditEscalationPromptType.class);
  ProductModelField<AuditEscalationPromptType, AuditSchedulePattern> SECOND_ESCALATION_PROMPT = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("SecondEscalationPrompt", AuditEscalationPromptType.class);
  ProductModelField<Integer, AuditSchedulePattern> NUM_DAYS_AFTER_FIRST_ESCALATION = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("NumDaysAfterFirstEscalation", Integer.class);
  ProductModelField<Integer, AuditSchedulePattern> NUM_DAYS_AFTER_SECOND_ESCALATION = new ProductModelFieldBuilders<AuditSchedulePattern>(AuditSchedulePattern.class).field("NumDaysAfterSecondEscalation", Integer.class);

  void createAuditInformation( PolicyPeriod _thePeriod, Date startDate, Date treeEntityEffectiveDate,
                               Date treeEntityExpirationDate, AuditScheduleType auditScheduleType,
                               boolean sendBill);

  /**
   * Differs from the shorter overload by taking an explicit audit range end date and an
   * AuditMethod, where the shorter form passes only the schedule type and the send-bill flag.
   */
  void createAuditInformation(PolicyPeriod _thePeriod, Date startDate, Date treeEntityEffectiveDate,
                              Date treeEntityExpirationDate, Date auditRangeEndDate, AuditScheduleType auditScheduleType, AuditMethod auditMethod,
                              boolean sendBill);
  String getName();

  AuditMethod getAuditMethod();

  /**
   * The boxed Integer return type leaves room for null when no amount is configured, so callers
   * that unbox it should check for null first.
   */
  Integer getInitDelayAmount();

  DateCalcUnit getInitDelayUnit();

  AuditReportDateDirection getInitDelayDirection();

  AuditBusinessDayAdjust getInitBusinessDayAdjustment();

  Integer getDueDelayAmount();

  DateCalcUnit getDueDelayUnit();

  AuditReportDateDirection getDueDelayDirection();

  AuditBusinessDayAdjust getDueBusinessDayAdjustment();

  /**
   * Returns the value held by the TYPE descriptor, not the Java type of the pattern.
   */
  AuditScheduleType getType();

  String getPaymentPlanCode();

  BigDecimal getReportingDefaultDepositPct();

  AuditEscalationPromptType getFirstEscalationPrompt();

  AuditEscalationPromptType getSecondEscalationPrompt();

  Integer getNumDaysAfterFirstEscalation();

  Integer getNumDaysAfterSecondEscalation();
}
