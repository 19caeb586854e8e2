/*
 * Purge operations for a single policy period, job, policy or worksheet container.
 */
package com.elnovio.pc.domain.purge;

import entity.Job;
import entity.Policy;
import entity.PolicyPeriod;
import entity.WorksheetContainer;

public interface PurgeHandler {

  void purgePeriod(PolicyPeriod period);

  void purgeJob(Job job);

  void purgePolicy(Policy policy);

  void purgeWorksheetContainer(WorksheetContainer worksheet);

}
