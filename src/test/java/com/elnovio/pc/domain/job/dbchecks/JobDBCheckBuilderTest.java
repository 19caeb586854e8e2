/*
 * Checks the consistency checks built for jobs: exactly two are added. The first is an SQL check
 * that lists jobs whose selected version points at a period belonging to no job or to a different
 * job.
 */
package com.elnovio.pc.domain.job.dbchecks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.database.checker.ConsistencyCheckList;
import com.elnovio.pl.system.database.checker.SQLCheck;

import org.junit.jupiter.api.Test;

class JobDBCheckBuilderTest {

  @Test
  void theSelectedVersionCheckJoinsEachJobThroughItsSelectedVersionLinkToAPeriodOfAnotherJob() {
    ConsistencyCheckList checks = new ConsistencyCheckList();
    new JobDBCheckBuilder().buildConsistencyChecks(checks);

    // The list order is relied on to pick the selected-version check as the first.
    assertEquals(2, checks.getChecks().size());
    SQLCheck check = checks.getChecks().get(0);
    assertEquals("SELECT Job.ID FROM Job, JobSelectedVersion, PolicyPeriod WHERE Job.ID = JobSelectedVersion.OwnerID"
        + " AND PolicyPeriod.ID = JobSelectedVersion.ForeignEntityID AND (PolicyPeriod.Job IS NULL OR PolicyPeriod.Job <> Job.ID)", check.getSql());
  }
}
