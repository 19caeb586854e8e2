package rules.Exception;

/**
 * The escalation rule set that the overdue premium report batch runs on each overdue report (see
 * OverduePremiumReportWorkQueue). A deployment writes its escalation rules here; this one holds
 * none, so the batch only marks the reports it has escalated.
 */
public class PremiumReportEscalationRules {
}
