package com.elnovio.pc.domain.job;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.service.context.ServiceToken;

import entity.AuditInformation;
import entity.Policy;
import entity.StandardWorkItem;

import gw.api.database.IQuery;
import gw.api.database.IQueryBuilder;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.entity.ILinkPropertyInfo;
import gw.pl.persistence.core.Bundle;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import typekey.BatchProcessType;

/**
 * This class is a work queue that periodically finds audit information which should have had an audit
 * job run, but didn't. The work queue handles running the
 * audit jobs for the audit information objects it finds that need them.
 */
public class AuditTaskMonitorWorkQueue extends PCBulkInsertWorkQueueBase<AuditInformation> {
  /**
   * Creates one StandardWorkItem per AuditInformation found by findTargets.
   */
  public AuditTaskMonitorWorkQueue() {
    super(BatchProcessType.TC_AUDITTASK.get(), StandardWorkItem.TYPE.get(), AuditInformation.TYPE.get());
  }

  /**
   * Intentionally empty, so failures of this queue are not logged here.
   */
  @Override
  public void logStackTraceForWorkItem(StandardWorkItem workItem, Throwable t) {
      // Do nothing
  }

  @Override
  public void workItemFailed(StandardWorkItem workItem) {
      // Do nothing
  }

  /**
   * Loads the AuditInformation into its own bundle and starts its audit job as the system services
   * user.
   */
  @Override
  public void processWorkItem(StandardWorkItem standardWorkItem) throws Exception {
       Bundle bundle = new EntityBundleImpl();
       AuditInformation auditInformation = (AuditInformation) loadBeanFromStandardItem(standardWorkItem, AuditInformation.TYPE.get(), bundle);
       // The caller's token is saved so the finally block can put it back.
       ServiceToken oldToken = PLDependencies.getCommonDependencies().getServiceToken();
       /* create a service token for the system services user */
       ServiceToken serviceToken = null;
       // The finally block restores the original token and removes the system token even when
       // starting the job throws.
       try {
         serviceToken = PLDependencies.getServiceTokenManager().createAuthenticatedToken(PLDependencies.getSuperUserIdentifier().getSystemServicesUserId());
         PLDependencies.getCommonDependencies().setServiceToken(serviceToken);
         InternalMethods.asAuditInformationInternal(auditInformation).startAuditJob(bundle);
         bundle.commit();
       } finally {
         // set the service token back
         // note that the bundle is not committed unless all is well
         PLDependencies.getCommonDependencies().setServiceToken(oldToken);
         PLDependencies.getServiceTokenManager().removeToken(serviceToken);
       }
       bundle.commit();
  }

  /**
   * Lets a caller choose the reference date instead of using the system clock.
   */
  public Iterator<AuditInformation> findTargets(Date currentDate) {
    return findTargets(new Query(AuditInformation.TYPE.get()), Arrays.asList((Object) currentDate));
  }

  private Iterator<AuditInformation> findTargets(IQueryBuilder query, List<Object> args) {
    Date currentDate;

    // Only a Date in the first argument is used. A null list, an empty list or any other value
    // falls back to the system clock.
    if (args != null && args.size() > 0 && (args.get(0) instanceof Date)) {
      currentDate = (Date) args.get(0);
    } else {
      currentDate = PLDependencies.getSystemClock().getDateTime();
    }

    // Selects audits whose init date is on or before the reference date, that have no audit job
    // yet, are not waived, and whose policy has an issue date.
    query.compare(AuditInformation.INITDATE_PROP.get(), Relop.LessThanOrEquals, currentDate);
    query.compare(AuditInformation.AUDIT_PROP.get(), Relop.Equals, null);
    query.compare(AuditInformation.WAIVE_PROP.get(), Relop.Equals, false);
    Table policyTable = query.join((ILinkPropertyInfo) AuditInformation.POLICY_PROP.get());
    policyTable.compare(Policy.ISSUEDATE_PROP.get(), Relop.NotEquals, null);

    IQuery queryBuilder = (IQuery) query;
    return queryBuilder.select().iterator();
  }

  /**
   * Return an iterator containing all targets matching the supplied query.
   *
   * @param q The query to use.
   * @return an iterator over the query results.
   */
  @Override
  protected Iterator findTargets(final IQueryBuilder q)
  {
    // The scheduled run always uses the current system time.
    return findTargets(q, Arrays.asList((Object) PLDependencies.getSystemClock().getDateTime()));
  }

}
