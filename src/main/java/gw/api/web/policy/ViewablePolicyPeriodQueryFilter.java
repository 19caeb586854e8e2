/*
 * Narrows PolicyPeriod queries to periods the user may view by producer code. secureQuery splits a
 * union query into its two sides and secures each one recursively. For a plain query it asks the
 * VIEW permission handler whether the producer code of record grants access. If it does, a period
 * passes when its policy passes the policy-level producer-code check, or when its own
 * ProducerCodeOfRecord is among the given codes. Otherwise only the joined policy is checked.
 */
package gw.api.web.policy;

import com.elnovio._generated.security.PolicyPeriodPermKeys;
import com.elnovio.pc.domain.policy.period.impl.PolicyPeriodProducerCodePermissionHandler;
import com.elnovio.pl.system.database.impl.UnionQuery;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;

import gw.api.database.BooleanExpression;
import gw.api.database.IQuery;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Restriction;
import gw.api.web.producer.AbstractProducerCodePermissionQueryFilter;
import gw.entity.ILinkPropertyInfo;

import java.util.Arrays;

/**
 * The standard query filter applied to search and/or subquery fixtures which
 * finds PolicyPeriods that a user is allowed to view.
 */
public class ViewablePolicyPeriodQueryFilter
	extends AbstractProducerCodePermissionQueryFilter<entity.PolicyPeriod> {

	public ViewablePolicyPeriodQueryFilter() {
		this(new DisplayKey("Java.Policy.Filters.Viewable"));
	}
	
	public ViewablePolicyPeriodQueryFilter(final DisplayKey label){
		super(label, PolicyPeriodPermKeys.VIEW);
	}

	protected boolean validTableForThisFilter( IQuery<entity.PolicyPeriod> query ) {
		return query.getEntityType().equals(entity.PolicyPeriod.TYPE.get());
	}

	protected IQuery<entity.PolicyPeriod> secureQuery( IQuery<entity.PolicyPeriod> iQuery, ProducerCode[] producerCodes ) {

		// Each side of a union is secured by a recursive call whose return value is ignored. The
		// union query itself is returned.
		if (iQuery.getRawQuery() instanceof UnionQuery)
		{
			UnionQuery unionQry = (UnionQuery) iQuery.getRawQuery();
			IQuery<PolicyPeriod> lhs = Query.fromRawQuery(unionQry.getLhs());
			IQuery<PolicyPeriod> rhs = Query.fromRawQuery(unionQry.getRhs());
			secureQuery(lhs, producerCodes);
			secureQuery(rhs, producerCodes);
			return iQuery;
		}

		Query<PolicyPeriod> actualQuery = (Query<PolicyPeriod>) iQuery;
		PolicyPeriodProducerCodePermissionHandler permHandler = PolicyPeriodPermKeys.VIEW;

		// viewPolicy is true when the producer code of record does not grant access, so only the
		// policy check applies. Example: with codes {A}, a period whose code of record is A passes
		// in the other branch even if its policy fails the check.
		boolean viewPolicy = !permHandler.isAllowedForProducerCodeOfRecord();
		if(!viewPolicy) {
			final Query<Policy> policyQuery = Queries.createQuery(Policy.TYPE.get());
			securePolicyQuery(policyQuery, producerCodes);

			final Query<PolicyPeriod> policyPeriodQuery = Queries.createQuery(PolicyPeriod.TYPE.get());
			policyPeriodQuery.compareIn(PolicyPeriod.PRODUCERCODEOFRECORD_PROP.get(), Arrays.asList(producerCodes));

			// Both subselects sit inside one or, and that or is and-ed onto the existing query. A
			// period is kept if its Policy is in the secured policy query, or if its ID is among
			// periods whose ProducerCodeOfRecord is in the given codes.
			actualQuery.and(new BooleanExpression() {
				public void execute( Restriction restriction ) {
					restriction.or(new BooleanExpression() {
						public void execute( Restriction restriction ) {
							restriction.subselect(PolicyPeriod.POLICY_PROP.get(), InOperation.CompareIn, policyQuery, Policy.ID_PROP.get());
							restriction.subselect(PolicyPeriod.ID_PROP.get(), InOperation.CompareIn, policyPeriodQuery, PolicyPeriod.ID_PROP.get());
						}
					});
				}
			});
		} else {
			// Only the joined Policy is restricted here; the period's own producer code of record
			// plays no part.
			securePolicyQuery(actualQuery.join((ILinkPropertyInfo) PolicyPeriod.POLICY_PROP.get()), producerCodes);
		}

		return iQuery;
	}

}
