/*
 * Backs an account location entity with query helpers, geocoding hooks and a removal check. Three
 * queries each use a subselect from PolicyLocation rows joined to this location's ID: bound period
 * summaries not yet ended, open jobs, and policy periods with chosen statuses. Geocoding runs
 * before each insert and update, and its failures are only logged, so a save is never stopped by
 * them. canRemove first checks the in-memory bundle and then the persisted policy locations, using
 * bundle state to decide whether each database row still blocks removal.
 */
package com.elnovio.pc.domain.account.impl;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.elnovio.pc.domain.contact.impl.AddressCoreExtMethodsImpl;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.database.EmptyQueryProcessor;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.locale.DisplayKey;
import com.elnovio.pl.system.logging.PLLoggerCategory;
import com.elnovio.pl.system.util.DateTimeUtil;

import entity.Account;
import entity.AccountLocation;
import entity.Address;
import entity.Job;
import entity.PolicyLocation;
import entity.PolicyPeriod;
import entity.PolicyPeriodSummary;

import gw.api.database.IQueryBeanResult;
import gw.api.database.InOperation;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.api.database.Table;
import gw.api.effdate.EffDatedFinderUtil;
import gw.api.util.LocaleUtil;
import gw.entity.ILinkPropertyInfo;
import gw.plugin.location.AccountLocationPlugin;

import java.util.Arrays;

import javax.annotation.Nullable;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.GeocodeStatus;
import typekey.PolicyPeriodStatus;

public class AccountLocationImpl extends AddressCoreExtMethodsImpl implements
		AccountLocationInternalMethods {
	public AccountLocationImpl(AccountLocation owner) {
		super(owner);
	}

	@Override
	protected AccountLocation getOwner() {
		return (AccountLocation) super.getOwner();
	}

	@Override
	public void initNew() {
		super.initNew();
		this.setCountry(LocaleUtil.getUserDefaultCountry());
	}

	@Override
	public boolean isEquivalentTo(AccountLocation location) {
		final AccountLocationPlugin plugin = (AccountLocationPlugin) PLDependencies.getPluginConfig().getPlugin(AccountLocationPlugin.class);
		return plugin.areAccountLocationsEquivalent(getOwner(), location);
	}

	@Override
	public AccountLocation cloneLocation() {
		// The copy is created in the same bundle, then the plugin copies any extension fields onto
		// it.
		final AccountLocation cloneLocation = (AccountLocation) createNewBeanFromData(getBundle(), false);
		final AccountLocationPlugin plugin = (AccountLocationPlugin) PLDependencies.getPluginConfig().getPlugin(AccountLocationPlugin.class);
		plugin.cloneExtensions(getOwner(), cloneLocation);
		return cloneLocation;
	}

    @Override
    public IQueryBeanResult<PolicyPeriodSummary> getBoundPeriods() {
        // A temporary location is not queried; an empty result of the same type is returned
        // instead.
        if(isTemporary()){
            return (IQueryBeanResult) new EmptyQueryProcessor(PolicyPeriodSummary.TYPE.get());
        }
		Query<PolicyPeriodSummary> query = createQueryForAllBoundPeriodsEffectiveNow();
        // Keeps only summaries whose period ID appears as the branch of some PolicyLocation that
        // is joined below to this account location's ID.
        Table policyLocationsTable = query.subselect(PolicyPeriod.PERIODID_DYNPROP.get(PolicyPeriod.TYPE.get()), InOperation.CompareIn, PolicyLocation.BRANCHID_DYNPROP.get(PolicyLocation.TYPE.get()));
        final Table accountLocationTable = policyLocationsTable.join((ILinkPropertyInfo) PolicyLocation.ACCOUNTLOCATION_PROP.get());
        accountLocationTable.compare(AccountLocation.ID_PROP.get(), Relop.Equals, this.getID());
        return query.select();
    }

	private Query<PolicyPeriodSummary> createQueryForAllBoundPeriodsEffectiveNow() {
		final Query<PolicyPeriodSummary> query = Queries.createQuery(PolicyPeriodSummary.TYPE.get());
		// Distinct stops one summary from appearing once per matching location when a period has
		// several policy locations on this account location.
		query.withDistinct( true );
		// Only summaries with a model number set are kept, and only those whose period end is
		// after the current time.
		query.compare(PolicyPeriod.MODELNUMBER_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.NotEquals, null);
		query.compare(PolicyPeriod.PERIOD_END_DYNPROP.get(PolicyPeriod.TYPE.get()), Relop.GreaterThan, DateTimeUtil.getNow());
		return query;
	}

	/**
	 * The location may be anchored by multiple periods in the branch;
     * @return distinct Jobs whose periods have a location on this account location
	 */
	@Override
	public IQueryBeanResult<Job> getJobs() {
        if(isTemporary()){
           return (IQueryBeanResult) new EmptyQueryProcessor(Job.TYPE.get());
        }
		// The query starts from the open-jobs restrictor, so closed jobs are never returned.
		Query<Job> query = (Query<Job>) Job.restrictors.open().buildQuery(Job.TYPE.get());
        // The job ID must appear among PolicyPeriod job references; those periods are joined to
        // their policy locations by branch ID and then to this account location.
        Table policyPeriodTable = query.subselect(Job.ID_PROP.get(), InOperation.CompareIn, PolicyPeriod.JOB_PROP.get());
        Table policyLocationsTable = policyPeriodTable.join((ILinkPropertyInfo) PolicyLocation.BRANCHID_DYNPROP.get(PolicyLocation.TYPE.get()));
        Table accountLocationTable = policyLocationsTable.join((ILinkPropertyInfo) PolicyLocation.ACCOUNTLOCATION_PROP.get());
        accountLocationTable.compare(AccountLocation.ID_PROP.get(), Relop.Equals, this.getID());
		return query.withDistinct( true ).select();
	}

	/**
	 * The location may be anchored by multiple periods in the branch;
     * @return PolicyPeriods with one of the given statuses that have a location on this account location
	 */
	@Override
	public IQueryBeanResult<PolicyPeriod> getPolicyPeriods(PolicyPeriodStatus[] statusList) {
        Query<PolicyPeriod> query = Queries.createQuery(PolicyPeriod.TYPE.get());
        // A null array makes Arrays.asList throw NullPointerException before any query is built.
        query.compareIn(PolicyPeriod.STATUS_PROP.get(), Arrays.asList(statusList));
        Table policyLocationsTable = query.subselect(PolicyPeriod.ID_PROP.get(), InOperation.CompareIn, PolicyLocation.BRANCHID_DYNPROP.get(PolicyLocation.TYPE.get()));
        final Table accountLocationTable = policyLocationsTable.join((ILinkPropertyInfo) PolicyLocation.ACCOUNTLOCATION_PROP.get());
        accountLocationTable.compare(AccountLocation.ID_PROP.get(), Relop.Equals, this.getID());
        return query.select();
	}

	@Override
	public Address geocodeSynchronously() {
		// An incomplete address is not sent to the geocoder; it is marked as failed and the
		// location is returned as it stands.
		if (isSufficientlyCompleteToGeocode()) {
			return super.geocodeSynchronously();
		} else {
			setGeocodeStatus(GeocodeStatus.TC_FAILURE);
			return getOwner();
		}
	}

	@Override
	public void beforeInsert() {
		super.beforeInsert();
		tryGeocodingLocation();
	}

    @Override
	public void beforeUpdate() {
		super.beforeUpdate();
		tryGeocodingLocation();
	}

	private void tryGeocodingLocation() {
		// Every Throwable is caught so that a geocoding error never aborts the insert or update
		// that triggered it; the message is logged as an error and the full stack trace only at
		// debug level.
		try {
			geocodeSynchronouslyIfNecessary();
		} catch (Throwable t) {
			PLLoggerCategory.GEODATA.error(new DisplayKey("Java.Geocode.AccountLocation.Error").localize(new Object[]{getOwner(), getAccount()}));
			PLLoggerCategory.GEODATA.error(t.getMessage());
			PLLoggerCategory.GEODATA.debug(ExceptionUtils.getStackTrace(t));
			PLLoggerCategory.GEODATA.info(new DisplayKey("Java.Geocode.AccountLocation.Skipping").localize(new Object[]{getOwner(), getAccount()}));
		}
	}

	@Override
	protected boolean shouldCreateReplacement() {
		return false;
	}

	private void setGeocodeStatus(GeocodeStatus value) {
		InternalMethods.internal(getOwner()).setGeocodeStatus(value);
	}

	private Account getAccount() {
		return getOwner().getAccount();
	}

	@Override
	public boolean canRemove() {
		// A location that is still referenced can never be removed, whatever its policy locations
		// show.
		if (isReferenced()) {
			return false;
		}

		// In-memory pass: any PolicyLocation in this bundle that points at this location and is
		// not marked for delete blocks removal.
		for (Object untypedPolicyLocation : getBundle()
				.getBeansByRootType(PolicyLocation.TYPE.get())) {
			final PolicyLocation policyLocation = (PolicyLocation) untypedPolicyLocation;
			if (policyLocation.getAccountLocation().equals(getOwner())
					&& !com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(getBundle()).isForDelete(((PolicyLocation) untypedPolicyLocation).getID())) {
				return false;
			}
		}
		//if we get to this point then all PolicyLocations in the in-memory bundle are considered safe
		final IQueryBeanResult<PolicyLocation> persistedPolicyLocs = getReferencingPolicyLocationsInternal();
		// getCountLimitedBy(1) only checks whether any row exists; when rows do exist, each one is
		// checked against its bundle copy.
		if (persistedPolicyLocs.getCountLimitedBy(1) == 0 || !anyDBPolicyLocationsProhibitRemove(persistedPolicyLocs)) {
            return true;
        }
		return false;
	}

	private boolean anyDBPolicyLocationsProhibitRemove(IQueryBeanResult<PolicyLocation> polLocResults) {
		return Iterables.any(polLocResults, new Predicate<PolicyLocation>() {
			@Override
			public boolean apply(@Nullable final PolicyLocation policyLocation) {
				// The bundle copy takes precedence over the database row, because edits made in
				// this bundle, such as repointing or deleting, are not yet persisted.
				final PolicyLocation bundlePolicyLocation = (PolicyLocation) com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(getBundle()).getBeanInBundle(policyLocation.getID());
				// A polLoc blocks removal unless its bundle copy no longer points at this accountLoc
				// or is flagged for delete in the bundle
				return
						bundlePolicyLocation == null || InternalMethods.internal(bundlePolicyLocation).getAccountLocationID() == AccountLocationImpl.this.getID() && !com.elnovio.pl.system.internal.InternalMethods.asBundleInternal(
						getBundle()).isForDelete(policyLocation.getID());
			}
		});
	}

	private IQueryBeanResult<PolicyLocation> getReferencingPolicyLocationsInternal() {
		final Query<PolicyLocation> query = new Query(PolicyLocation.TYPE.get());
 	    query.compare(PolicyLocation.ACCOUNTLOCATION_PROP.get(), Relop.Equals, getOwner());
 	    // Zero-width restrictions are added to the effective-dated PolicyLocation query before it
 	    // is selected.
 	    EffDatedFinderUtil.addZeroWidthRestrictions(query);
 	    return query.select();
    }
}
