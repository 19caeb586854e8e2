/*
 * Filters jobs by open or completed state and by how recently they were created or closed. Each
 * filter can restrict a database query, and Status can also check a loaded job in memory.
 */
package com.elnovio.pc.web.desktop;

import com.elnovio.pl.system.database.Query;
import com.elnovio.pl.system.filters.QueryBasedQueryFilter;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Job;

import gw.api.database.IQuery;
import gw.api.util.CoreFilters;

public class JobFilters {

  /**
   * Wraps the raw query as a typed Job query so that restrictors can be applied to it.
   */
  private static IQuery<Job> getJobQuery( Query rawQuery ){
    return gw.api.database.Query.fromRawQuery( rawQuery );
  }

  public static class Status implements QueryBasedQueryFilter {
    private static Status OPEN;
    private static Status COMPLETED;
    private final boolean _isOpen;

    public Status(boolean open) {
      _isOpen = open;
    }

    public Query filterQuery(Query query) {
      if (_isOpen) {
        Job.restrictors.open().restrictOn( getJobQuery(query) );
      } else {
    	  Job.restrictors.complete().restrictOn( getJobQuery( query) );
      }
      // Returns the same query object that was just restricted.
      return query;
	}

    public boolean applyFilter(Object obj) {
      Job job = (Job) obj;
      // The open filter keeps jobs that are not complete; the completed filter keeps complete
      // ones.
      return job.isComplete() != _isOpen;
    }

    @Override
    public String toString() {
      return _isOpen ? new DisplayKey("Web.SubmissionManager.Filter.Open").localize() : new DisplayKey("Web.SubmissionManager.Filter.Complete").localize();
    }

    /**
     * Built on the first call and reused afterwards.
     */
    public static Status getOpen() {
      if (OPEN == null) {
        OPEN = new Status(true);
      }
      return OPEN;
    }

    public static Status getCompleted() {
      if (COMPLETED == null) {
        COMPLETED = new Status(false);
      }
      return COMPLETED;
    }
  }

  public static class CreatedInLastNDays extends CoreFilters.DateInLastNDays {
    public CreatedInLastNDays(int days) {
      super(Job.CREATETIME_PROP.get(), days);
    }
  }

  public static class CompletedInLastNDays extends CoreFilters.DateInLastNDays {
    public CompletedInLastNDays(int days) {
      super(Job.CLOSEDATE_PROP.get(), days);
    }

    /**
     * Restricts to complete jobs closed on or after the date that getNDaysBefore returns.
     */
    public Query filterQuery(Query query) {
    	Job.restrictors.complete().with(Job.restrictors.closedOnOrAfter(getNDaysBefore()))
  		.restrictOn( getJobQuery(query) );
  		return query;
  	}
  }

}
