/*
 * Audit schedule pattern in the product model: it exposes configured fields (audit method, init
 * and due delay rules, escalation prompts, payment plan, deposit percent) and uses them to create
 * AuditInformation records. The short createAuditInformation derives the init and due dates from
 * one base date through calculateDate, then passes everything to the full overload, which fills a
 * new AuditInformation in the period's bundle. calculateDate shifts the base date by a signed
 * number of business or calendar days, then moves a non-business-day result according to the
 * adjustment setting. init registers the class with the product model registry, and verifyFields
 * appends a plugin's checks to the base checks.
 */
package com.elnovio.pc.api.productmodel;

import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyParentAccessor;
import com.elnovio.pc.domain.productmodel.type.skeleton.DisplayKeyPathBlock;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelClassRegistry;
import com.elnovio.pc.domain.productmodel.type.skeleton.ProductModelInfoBuilder;
import com.elnovio.pc.domain.productmodel.type.skeleton.StandardFileSource;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.calendar.BusinessCalendarWorker;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.AuditInformation;
import entity.PolicyPeriod;

import gw.api.productmodel.AuditSchedulePattern;
import gw.api.productmodel.ProductModelVerificationIssue;
import gw.plugin.Plugins;
import gw.plugin.job.AuditSchedulePatternVerificationPlugin;
import gw.xml.parser2.PLXMLNode;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import typekey.AuditBusinessDayAdjust;
import typekey.AuditEscalationPromptType;
import typekey.AuditMethod;
import typekey.AuditReportDateDirection;
import typekey.AuditScheduleType;
import typekey.DateCalcUnit;

/**
 * Represents an AuditSchedule.
 */
public abstract class AuditSchedulePatternInternal
  extends ProductModelObjectBase
  implements AuditSchedulePattern
{
  public static void init()
  {
    // Registered as abstract, cached under the interface's simple name, and loaded from the
    // "auditschedules" source. It has no parent field and stays editable in production.
    ProductModelClassRegistry.instance().add(
      info().withGlobalCacheId( AuditSchedulePattern.class.getSimpleName() )
        .withFileSource( new StandardFileSource( "auditschedules" ) )
        .withAbstract( true )
        .withParentField( null )
        .withLockedInProduction( false )
        .build() );
  }

  public void createAuditInformation( PolicyPeriod period, Date auditPeriodStart, Date auditPeriodEnd, Date baseInitDate, AuditScheduleType type, boolean isSeries )
  {
    // Both dates are derived from the same baseInitDate, and the audit method comes from this
    // pattern rather than from the caller.
    createAuditInformation(
      period,
      auditPeriodStart,
      auditPeriodEnd,
      calculateInitDate( baseInitDate ),
      calculateDueDate( baseInitDate ),
      type,
      getAuditMethod(),
      isSeries);
  }

  public void createAuditInformation( PolicyPeriod period, Date startDate, Date endDate, Date initDate, Date dueDate, AuditScheduleType type, AuditMethod method, boolean isSeries )
  {
    // The new record is created in the period's bundle and tied to the period's policy and term.
    AuditInformation auditInformation = new AuditInformation( period.getBundle() );

    InternalMethods.internal( auditInformation ).setPolicy( period.getPolicy() );
    InternalMethods.internal( auditInformation ).setPolicyTerm( period.getPolicyTerm() );
    auditInformation.setAuditMethod( method );
    InternalMethods.internal( auditInformation ).setAuditPeriodStartDate( startDate );
    InternalMethods.internal( auditInformation ).setAuditPeriodEndDate( endDate );
    auditInformation.setInitDate( initDate );
    auditInformation.setDueDate( dueDate );
    InternalMethods.internal( auditInformation ).setAuditScheduleType( type );
    // Nothing is returned; the record exists only as a new bean in that bundle.
    auditInformation.setSeries( isSeries );
  }

  public String getName()
  {
    return NAME.get( this );
  }

  public String getDisplayName()
  {
    String name = getName();
    // An empty name falls back to the code identifier.
    return name.isEmpty() ? getCodeIdentifier() : name;
  }

  public AuditMethod getAuditMethod()
  {
    return AUDIT_METHOD.get( this );
  }

  public Integer getInitDelayAmount()
  {
    return INIT_DELAY_AMOUNT.get( this );
  }

  public DateCalcUnit getInitDelayUnit()
  {
    return INIT_DELAY_UNIT.get( this );
  }

  public AuditReportDateDirection getInitDelayDirection()
  {
    return INIT_DELAY_DIRECTION.get( this );
  }

  public AuditBusinessDayAdjust getInitBusinessDayAdjustment()
  {
    return INIT_BUSINESS_DAY_ADJUSTMENT.get( this );
  }

  public Integer getDueDelayAmount()
  {
    return DUE_DELAY_AMOUNT.get( this );
  }

  public DateCalcUnit getDueDelayUnit()
  {
    return DUE_DELAY_UNIT.get( this );
  }

  public AuditReportDateDirection getDueDelayDirection()
  {
    return DUE_DELAY_DIRECTION.get( this );
  }

  public AuditBusinessDayAdjust getDueBusinessDayAdjustment()
  {
    return DUE_BUSINESS_DAY_ADJUSTMENT.get( this );
  }

  public AuditScheduleType getType()
  {
    return TYPE.get( this );
  }

  public String getPaymentPlanCode()
  {
    return PAYMENT_PLAN_CODE.get( this );
  }

  public BigDecimal getReportingDefaultDepositPct()
  {
    return REPORTING_DEFAULT_DEPOSIT_PCT.get( this );
  }

  public AuditEscalationPromptType getFirstEscalationPrompt()
  {
    return getFieldValue( FIRST_ESCALATION_PROMPT );
  }

  public AuditEscalationPromptType getSecondEscalationPrompt()
  {
    return getFieldValue( SECOND_ESCALATION_PROMPT );
  }

  public Integer getNumDaysAfterFirstEscalation()
  {
    return getFieldValue( NUM_DAYS_AFTER_FIRST_ESCALATION );
  }

  public Integer getNumDaysAfterSecondEscalation()
  {
    return getFieldValue( NUM_DAYS_AFTER_SECOND_ESCALATION );
  }

  public Date calculateInitDate( Date baseDate )
  {
    return calculateDate(
      baseDate,
      getInitDelayAmount(),
      getInitDelayUnit(),
      getInitDelayDirection(),
      getInitBusinessDayAdjustment() );
  }

  public Date calculateDueDate( Date baseDate )
  {
    return calculateDate(
      baseDate,
      getDueDelayAmount(),
      getDueDelayUnit(),
      getDueDelayDirection(),
      getDueBusinessDayAdjustment() );
  }

  protected void verifyFields( List<ProductModelVerificationIssue> issues )
  {
    super.verifyFields( issues );
    AuditSchedulePatternVerificationPlugin plugin =
      (AuditSchedulePatternVerificationPlugin) Plugins.get( AuditSchedulePatternVerificationPlugin.class );
    // The plugin appends its issues to the same list, after the issues from the base checks.
    plugin.verifyFields( this, issues );
  }

  private static ProductModelInfoBuilder<AuditSchedulePatternInternal> info()
  {
    return new ProductModelInfoBuilder<AuditSchedulePatternInternal>( AuditSchedulePatternInternal.class, "AuditSchedulePatternBuilder" );
  }

  private Date calculateDate( Date baseDate, Integer delayAmount, DateCalcUnit delayUnit, AuditReportDateDirection delayDirection, AuditBusinessDayAdjust adjustType )
  {
    Date result = baseDate;
    // Only TC_AFTER keeps the amount positive; any other direction negates it. For example, amount
    // 5 with a before direction shifts by -5.
    int dlyAmt = AuditReportDateDirection.TC_AFTER.equals( delayDirection ) ? delayAmount.intValue() : -delayAmount.intValue();

    BusinessCalendarWorker busCal = PLDependencies.getBusinessCalendar().getWorker();

    // A zero delay leaves the base date as it is, but that date still goes through the
    // business-day adjustment below.
    if( dlyAmt != 0 )
    {
      // Business days are counted by the business calendar, so non-business days are skipped while
      // shifting.
      if( DateCalcUnit.TC_BUSINESSDAYS.equals( delayUnit ) )
      {
        result = busCal.addDays( baseDate, dlyAmt );
      }
      else if( DateCalcUnit.TC_CALENDARDAYS.equals( delayUnit ) )
      {
        // Calendar days count every day. A unit other than these two leaves the date unshifted.
        result = DateTimeUtil.addDays( baseDate, dlyAmt, false );
      }
    }

    // Only a result that falls on a non-business day is moved, and never when the setting is
    // TC_ACTUALDAY. TC_NEXTBUSINESSDAY moves forward; any other setting moves backward. For
    // example, a result on a non-business Saturday with TC_NEXTBUSINESSDAY becomes the calendar's
    // next business day.
    if( !busCal.isBusinessDay( result ) && !adjustType.equals( AuditBusinessDayAdjust.TC_ACTUALDAY ))
    {
      Calendar calendar = DateTimeUtil.newCalendar( result );
      result = busCal.incBusinessDay( calendar, adjustType.equals( AuditBusinessDayAdjust.TC_NEXTBUSINESSDAY ) ? BusinessCalendarWorker.Direction.FORWARD : BusinessCalendarWorker.Direction.BACKWARD ).getTime();
    }

    return result;
  }

  /**
   * Builds the display-key path from the code identifier read straight from the XML node; the
   * parent accessor is not used. For example, code identifier Monthly gives
   * "AuditSchedule_Monthly".
   */
  public final static DisplayKeyPathBlock DISPLAY_KEYS_PATH = new DisplayKeyPathBlock() {
    @Override
    public String getPath( PLXMLNode auditSchedule, DisplayKeyParentAccessor parentAccessor ) {
      return "AuditSchedule_" + ProductModelObjectBase.CODE_IDENTIFIER.getFromXMLNode(auditSchedule);
    }
  };

}
