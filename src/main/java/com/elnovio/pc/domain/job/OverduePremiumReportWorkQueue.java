/*
 * Finds premium-report audit records that are overdue and not yet escalated, and escalates each
 * one by running a named rule set on it. The one-argument findTargets passes the current system
 * time to the two-argument findTargets, which adds the filters and runs the query. processWorkItem
 * loads each record in its own transaction, runs the rules and sets the escalated flag. Because
 * the query requires that flag to be false, a later run skips records that were already escalated.
 */
package com.elnovio.pc.domain.job;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.dependency.ServerDependencies;
import com.elnovio.pl.system.rule.InternalRuleSetCaller;
import com.elnovio.pl.system.transaction.SystemServiceTransaction;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Audit;
import entity.AuditInformation;
import entity.PolicyPeriod;
import entity.StandardWorkItem;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.InOperation;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.lang.reflect.IType;
import gw.lang.reflect.TypeSystem;
import gw.pl.util.GWRunnable;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import typekey.AuditScheduleType;
import typekey.BatchProcessType;
import typekey.PolicyPeriodStatus;

public class OverduePremiumReportWorkQueue extends PCBulkInsertWorkQueueBase<AuditInformation> {
	/**
	 * Resolved through the type system on every work item to find the rule set to invoke.
	 */
	public static final String ESCALATION_RULESET_TYPENAME = "rules.Exception.PremiumReportEscalationRules";

	public OverduePremiumReportWorkQueue() {
		// Gives the base class the batch process type, the work item type and the target entity
		// type.
		super(BatchProcessType.TC_OVERDUEPREMIUMREPORT.get(), StandardWorkItem.TYPE.get(), AuditInformation.TYPE.get());
	}

 	/*
 	* Runs the escalation rules on the item and marks it escalated.
 	*/
	@Override
	public void processWorkItem(final StandardWorkItem standardWorkItem) throws Exception {
		ServerDependencies.getTransactionManager().execute(new SystemServiceTransaction(new GWRunnable() {
			@Override
			public void run() throws Exception {
				// The record is loaded into this transaction's session bundle, so the rules'
				// changes and the flag set below belong to the same transaction.
				EntityBundleImpl bundle = ServerDependencies.getTransactionManager().getSession().getBundle();
				final AuditInformation auditInformation = (AuditInformation) loadBeanFromStandardItem(standardWorkItem, AuditInformation.TYPE.get(), bundle);

        final IType rulesetType = TypeSystem.getByFullName(ESCALATION_RULESET_TYPENAME);
        InternalRuleSetCaller.invokeWithType(auditInformation, rulesetType);

        auditInformation.setEscalated(true);
			}
		}));
	}

	/**
	 * Builds a fresh audit-information query and passes the date as the only argument. A null date
	 * becomes a one-element list holding null, so it falls back to today in the overload below.
	 */
	public Iterator<AuditInformation> findTargets(Date targetDate) {
		IQueryBuilder<AuditInformation> query = new Query<AuditInformation>(AuditInformation.TYPE.get());
		List<Object> args = Arrays.asList(targetDate);
		return findTargets(query, args);
	}

	/*
	 * Finds premium-report audits overdue before the given date, or before today if none is given.
	 */
	@SuppressWarnings({"unchecked"})
	protected Iterator<AuditInformation> findTargets(IQueryBuilder query, List<Object> args) {
		// The first argument is the cutoff only if it is a Date. A null list, an empty list or any
		// other first element falls back to the system date trimmed to the start of the day.
		Date targetDate;
		if (args == null || args.size() <= 0 || !(args.get(0) instanceof Date)) {
			Date systemDate = PLDependencies.getSystemClock().getDateTime();
			targetDate = DateTimeUtil.trimToDay(systemDate);
		} else {
			targetDate = (Date) args.get(0);
		}

		// A record qualifies only when no report has been received, it is due strictly before the
		// cutoff, it is not escalated and it is on a premium-report schedule. For example, with a
		// midnight cutoff on the 10th, a record due on the 9th qualifies and one due at midnight
		// on the 10th does not.
		query.compare(AuditInformation.RECEIVEDDATE_PROP.get(), Relop.Equals, null);
		query.compare(AuditInformation.DUEDATE_PROP.get(), Relop.LessThan, targetDate);
		query.compare(AuditInformation.ESCALATED_PROP.get(), Relop.Equals, false);
		query.compare(AuditInformation.AUDITSCHEDULETYPE_PROP.get(), Relop.Equals, AuditScheduleType.TC_PREMIUMREPORT);

		// Chains two subselects: the audit information must be referenced by an audit, and that
		// audit must be the job of a policy period in draft status.
		final Table auditTable = query.subselect(AuditInformation.ID_PROP.get(), InOperation.CompareIn, Audit.AUDITINFORMATION_PROP.get());
		final Table policyPeriodTable = auditTable.subselect(Audit.ID_PROP.get(), InOperation.CompareIn, PolicyPeriod.JOB_PROP.get());
		policyPeriodTable.compare(PolicyPeriod.STATUS_PROP.get(), Relop.Equals, PolicyPeriodStatus.TC_DRAFT);

		// The builder must also implement IQuery for the select to run, as the Query built above
		// does.
		return ((IQuery) query).select().iterator();
	}

	/*
	 * Finds targets using the current system time.
	 */
	@Override
	protected Iterator findTargets(IQueryBuilder query) {
		// Passes the untrimmed current time, whereas the fallback above trims the date to the day.
		List<Object> args = Arrays.asList(PLDependencies.getSystemClock().getDateTime());
		return findTargets(query, args);
	}

}
