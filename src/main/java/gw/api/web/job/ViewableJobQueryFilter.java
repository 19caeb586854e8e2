/*
 * Narrows Job queries to jobs the user may view, using the job VIEW permission key and a display
 * label given to the producer-code permission filter base. The producer-code check is applied to
 * each job's policy, reached through a join, rather than to the job itself.
 */
package gw.api.web.job;

import com.elnovio._generated.security.JobPermKeys;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Job;
import entity.PolicyPeriod;
import entity.ProducerCode;

import gw.api.database.IQuery;
import gw.api.database.Query;
import gw.api.web.producer.AbstractProducerCodePermissionQueryFilter;
import gw.entity.IEntityType;
import gw.entity.ILinkPropertyInfo;

/**
 * The standard query filter applied to search and/or subquery fixtures which
 * finds Jobs that a user is allowed to view.
 */
public class ViewableJobQueryFilter
	extends AbstractProducerCodePermissionQueryFilter<entity.Job>
{
	public ViewableJobQueryFilter() {
		this(new DisplayKey("Java.Job.Filters.Viewable"));
	}
	
	public ViewableJobQueryFilter( final DisplayKey label ){
		super(label, JobPermKeys.VIEW);
	}

	protected IQuery<entity.Job> secureQuery( IQuery<entity.Job> query,
	                                                  ProducerCode[] producerCodes )
	{
		// Casting to Query exposes join. The joined Policy query gets the producer-code
		// restriction, and the same Job query is returned.
		securePolicyQuery(((Query) (Object) query).join((ILinkPropertyInfo) Job.POLICY_PROP.get()), producerCodes);
		return query;
	}
	/**
	 * Only Job and PolicyPeriod queries are accepted; any other entity type yields false.
	 */
	protected boolean validTableForThisFilter(IQuery<entity.Job> query) {
		IEntityType intrinsicType = query.getEntityType();
		return intrinsicType.equals(Job.TYPE.get()) ||
		       intrinsicType.equals(PolicyPeriod.TYPE.get());
	}
	protected IEntityType getEntityType() {
		return Job.TYPE.get();
	}
}
