package com.elnovio.pc.system.statistics.collectors;

import com.elnovio.commons.system.database.CountSQLFunction;
import com.elnovio.commons.system.database.QueryColumnBeanPath;
import com.elnovio.pl.system.database.ChunkingProcessor;
import com.elnovio.pl.system.database.DBQueryProcessor;
import com.elnovio.pl.system.database.impl.ResultSetChunkingProcessor;
import com.elnovio.pl.system.internal.InternalMethods;

import entity.Activity;
import entity.Job;
import entity.JobUserRoleAssignment;
import entity.KeyableBean;

import gw.api.database.IQueryResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.QueryRow;

/**
 * Shared query building for the collectors: rows are grouped by assigned group, user and queue,
 * and are read in chunks.
 */
public abstract class AbstractTeamStatsCollector implements TeamStatsCollector {

  /**
   * One chunking processor shared by all collectors, fetching 100 rows per chunk.
   */
  static final ChunkingProcessor CHUNKING_PROCESSOR = new ResultSetChunkingProcessor(100);

  // Return a query-processor giving the group/user/queue assignment for jobs matching the given select.
  protected static IQueryResult<KeyableBean, QueryRow> createUserRoleAssignmentQueryProcessor(Query<Job> jobQuery) {
    // Filter JobUserRoleAssignment down to only those for Jobs we care about.
    Query<JobUserRoleAssignment> queryRoles = Queries.createQuery(JobUserRoleAssignment.TYPE.get());
    // Only role assignments whose job id is returned by the job query are kept.
    queryRoles.subselect(JobUserRoleAssignment.JOB_PROP.get(), InOperation.CompareIn, jobQuery, Job.ID_PROP.get());
    // Create a query processor to collate the JobUserRoleAssignment by assigned group/user/queue.
    IQueryResult<KeyableBean, QueryRow> assignmentProc = ((DBQueryProcessor<JobUserRoleAssignment>)queryRoles.select()).select(new QueryColumnBeanPath[] {
      new QueryColumnBeanPath(JobUserRoleAssignment.ASSIGNEDGROUP_PROP.get()),
      new QueryColumnBeanPath(JobUserRoleAssignment.ASSIGNEDUSER_PROP.get()),
      new QueryColumnBeanPath(JobUserRoleAssignment.ASSIGNEDQUEUE_PROP.get()),
      new QueryColumnBeanPath(JobUserRoleAssignment.JOB_PROP.get()),
      new QueryColumnBeanPath(new CountSQLFunction(JobUserRoleAssignment.JOB_PROP.get()), "total")
      });
    // Columns come in the order group, user, queue, job, total. Collectors read group, user and
    // queue as columns 0, 1 and 2, so this order must not change.
    InternalMethods.asIQueryResultInternal(assignmentProc).setChunkingProcessor(CHUNKING_PROCESSOR);
    return assignmentProc;
  }

  // Return a query-processor giving the group/user/queue assignment for activities attached to jobs matching the given select.
  protected static IQueryResult<KeyableBean, QueryRow> createActivityAssignmentQueryProcessor(Query<Job> jobQuery) {
    // Filter Activity down to only those for Jobs we care about.
    Query<JobUserRoleAssignment> queryRoles = Queries.createQuery(Activity.TYPE.get());
    // Only activities whose job id is returned by the job query are kept.
    queryRoles.subselect(Activity.JOB_PROP.get(), InOperation.CompareIn, jobQuery, Job.ID_PROP.get());
    // Create a query processor to collate the Activity by assigned group/user/queue.
    IQueryResult<KeyableBean, QueryRow> assignmentProc = ((DBQueryProcessor<JobUserRoleAssignment>)queryRoles.select()).select(new QueryColumnBeanPath[] {
      new QueryColumnBeanPath(Activity.ASSIGNEDGROUP_PROP.get()),
      new QueryColumnBeanPath(Activity.ASSIGNEDUSER_PROP.get()),
      new QueryColumnBeanPath(Activity.ASSIGNEDQUEUE_PROP.get()),
      new QueryColumnBeanPath(Activity.JOB_PROP.get()),
      new QueryColumnBeanPath(new CountSQLFunction(Activity.JOB_PROP.get()), "total")
      });
    // Same column order as the role assignment query: group, user, queue, job, total, read by
    // position in the collectors.
    InternalMethods.asIQueryResultInternal(assignmentProc).setChunkingProcessor(CHUNKING_PROCESSOR);
    return assignmentProc;
  }

}
