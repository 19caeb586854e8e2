/*
 * Checks that the desktop open and completed job status filters pick the same jobs whether applied
 * as a query restriction or tested row by row. One draft submission without a close date and one
 * bound submission with a close date are committed. The listed helper runs both forms of a filter
 * over them and asserts that they agree.
 */
package com.elnovio.pc.web.desktop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;

import entity.Job;
import entity.Submission;

import gw.api.database.Query;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.PolicyPeriodStatus;

class JobFiltersTest {

  @Test
  void theDesktopListShowsOpenJobsOrCompletedOnesAlikeInTheQueryAndOnTheRows() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Submission open = job(bundle, null, PolicyPeriodStatus.TC_DRAFT);
    Submission bound = job(bundle, new Date(), PolicyPeriodStatus.TC_BOUND);
    bundle.commit();

    // The draft job with no close date counts as open, and the bound job with a close date counts
    // as completed.
    assertEquals(List.of(open), listed(JobFilters.Status.getOpen(), open, bound));
    assertEquals(List.of(bound), listed(JobFilters.Status.getCompleted(), open, bound));
  }

  private static Submission job(EntityBundleImpl bundle, Date closeDate, PolicyPeriodStatus status) {
    Submission job = new Submission(bundle);
    job.setFieldValue("CloseDate", closeDate);
    // The status is set on the object that startOnNewPolicy returns, while the close date is set
    // on the job itself.
    SubmissionImplTest.startOnNewPolicy(job).setFieldValue("Status", status);
    return job;
  }

  /** The jobs of ours that the filter's query restriction keeps, after checking that its row test agrees. */
  private static List<Object> listed(QueryBasedQueryFilter filter, Job... ours) {
    List<Object> listed = new ArrayList<>();
    // The query may also return jobs stored by other tests, so only the jobs passed in are kept,
    // in query order.
    for (Object job : Query.fromRawQuery(filter.filterQuery(Query.make(Job.TYPE.get()).getRawQuery())).select()) {
      if (List.of(ours).contains(job)) {
        listed.add(job);
      }
    }
    // The row test applied to the same jobs in argument order must give an identical list, so
    // query order and argument order must also agree here.
    assertEquals(listed, Arrays.stream(ours).filter(filter::applyFilter).toList());
    return listed;
  }
}
