/*
 * Tests the premium ceding work queue that the batch process factory creates once production
 * dependencies are set. Two work items are committed. One is linked to a period with reason
 * POLICYBOUND, and the other has no period. A worker from the queue passes over the second without
 * error and refuses the first, because the reinsurance module is not enabled.
 */
package com.elnovio.pc.domain.reinsurance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.PolicyPeriod;
import entity.RIPolicyPeriodCedingWorkItem;

import org.junit.jupiter.api.Test;

import typekey.BatchProcessType;
import typekey.RIRecalcReason;

class RICedingWorkQueueTest {

  @Test
  void recalculatingAPeriodsCedingNeedsTheReinsuranceModule() throws Exception {
    // Production dependencies let the batch process factory return an RICedingWorkQueue.
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    PolicyPeriod period = new PolicyPeriod(bundle);
    // The period only gets an end date here.
    period.setPeriodEnd(new java.util.Date());
    RIPolicyPeriodCedingWorkItem item = new RIPolicyPeriodCedingWorkItem(bundle);
    item.setPolicyPeriod(period);
    item.setFieldValue("RecalcReason", RIRecalcReason.TC_POLICYBOUND);
    // No period is set on this item, so the worker finds no period to recalculate.
    RIPolicyPeriodCedingWorkItem gone = new RIPolicyPeriodCedingWorkItem(bundle);
    bundle.commit();

    RICedingWorkQueue queue = (RICedingWorkQueue) PLDependencies.getBatchProcessFactory().createWorkQueue(BatchProcessType.TC_PREMIUMCEDING);
    var worker = queue.createWorker();
    // A work item whose period no longer exists is dismissed without a recalculation.
    worker.processWorkItem(gone);
    // Recalculation is refused with an IllegalStateException whose exact message is checked.
    IllegalStateException refused = assertThrows(IllegalStateException.class, () -> worker.processWorkItem(item));
    assertEquals("The reinsurance module is not enabled", refused.getMessage());
  }
}
