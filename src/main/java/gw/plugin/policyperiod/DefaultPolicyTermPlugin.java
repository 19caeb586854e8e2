package gw.plugin.policyperiod;

import entity.PolicyPeriod;

import gw.api.util.DateUtil;
import gw.api.web.util.PCDateUtil;

import java.util.Date;

import typekey.TermType;

/**
 * The policy term plugin used when no other is configured: an annual term ends a year after it
 * starts and a half-year term six months after; a term of another length keeps the length of the
 * period it is applied to. A term that follows on from another and asks for date reconciliation
 * ends on the last day of its month when it starts on the last day of its own. A date range is
 * annual or half-year when it spans exactly that, and "Other" otherwise.
 */
public class DefaultPolicyTermPlugin implements IPolicyTermPlugin {

  @Override
  public Date calculatePeriodEnd(Date asOf, TermType month, PolicyPeriod period) {
    if (TermType.TC_ANNUAL.equals(month)) {
      return DateUtil.addYears(asOf, 1);
    } else if (TermType.TC_HALFYEAR.equals(month)) {
      return DateUtil.addMonths(asOf, 6);
    } else if (period != null && period.getPeriodStart() != null && period.getPeriodEnd() != null) {
      return DateUtil.addDays(asOf, DateUtil.daysBetween(period.getPeriodStart(), period.getPeriodEnd()));
    }
    return null;
  }

  @Override
  public Date calculatePeriodEndFromBasedOn(Date asOf, TermType month, PolicyPeriod period, boolean dateShift) {
    if (dateShift && TermType.TC_ANNUAL.equals(month)) {
      return PCDateUtil.addMonthsWithEndOfMonthReconciliation(asOf, 12);
    } else if (dateShift && TermType.TC_HALFYEAR.equals(month)) {
      return PCDateUtil.addMonthsWithEndOfMonthReconciliation(asOf, 6);
    }
    return calculatePeriodEnd(asOf, month, period);
  }

  @Override
  public TermType calculatePolicyTerm(PolicyPeriod period, Date startDate, Date endDate) {
    if (DateUtil.compareIgnoreTime(DateUtil.addYears(startDate, 1), endDate) == 0) {
      return TermType.TC_ANNUAL;
    } else if (DateUtil.compareIgnoreTime(DateUtil.addMonths(startDate, 6), endDate) == 0) {
      return TermType.TC_HALFYEAR;
    }
    return TermType.TC_OTHER;
  }
}
