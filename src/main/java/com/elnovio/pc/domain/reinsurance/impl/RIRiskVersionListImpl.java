/*
 * Manages the dated RIRisk versions (slices) of one RIRiskVersionList and keeps them sorted and
 * free of overlaps. Most operations start from getAllVersions, which drops zero-length versions
 * and sorts by EFFECTIVE_DATE_COMPARATOR. They then split, shift, clip or merge versions by
 * setting effective and expiration dates. The insert and update callbacks reject any overlap
 * before the list is saved. makeActive replaces the latest bound list for the same risk number and
 * term, deletes its bound attachment inclusions, promotes this list's inclusions and marks this
 * list bound.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.internal.InternalMethods;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.PolicyPeriod;
import entity.RIAttachmentInclusion;
import entity.RIRisk;
import entity.RIRiskVersionList;
import entity.Reinsurable;

import gw.api.reinsurance.RIRiskVLFinder;
import gw.api.system.PCConfigParameters;
import gw.pl.persistence.type.EntityTypeReference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import typekey.RIEffDatedStatus;

public class RIRiskVersionListImpl extends AbstractEditableRetireableBeanProxy
		implements UpdateCallback, InsertCallback, RIRiskVersionListInternalMethods {

	public RIRiskVersionListImpl(RIRiskVersionList owner) {
		super(owner);
	}

	@Override
	protected RIRiskVersionList getOwner() {
		return (RIRiskVersionList) super.getOwner();
	}

	@Override
	public void beforeInsert() {
		checkForOverlaps();
	}

	@Override
	public void beforeUpdate() {
		checkForOverlaps();
	}

	/**
	 * Walks the sorted versions in pairs. A pair overlaps when the earlier one's expiration is
	 * after the next one's effective date, e.g. [Jan 1, Jul 1) followed by a version starting Jun
	 * 1 throws. Adjoining versions, where the expiration equals the next effective date, pass.
	 * Zero-length versions are not checked because getAllVersions drops them.
	 */
	private void checkForOverlaps() {
		RIRisk[] allVersions = getAllVersions();
		RIRisk prevBean = null;
		for (RIRisk bean : allVersions) {
			if (prevBean != null) {
				if (prevBean.getExpirationDate().after(bean.getEffectiveDate())) {
					throw new IllegalArgumentException("Effective windows of " + prevBean + " overlaps with: " + bean);
				}
			}
			prevBean = bean;
		}
	}

	@Override
	public boolean isBound() {
		return RIEffDatedStatus.TC_BOUND.equals(getStatus());
	}

	/**
	 * Moves the boundary at the current edit effective date to newValue, within the slice that
	 * starts there. newValue must be before that slice's expiration and not before the preceding
	 * slice's start, else IllegalStateException. E.g. slices [Jan 1, Apr 1) and [Apr 1, Oct 1)
	 * with edit date Apr 1, moved to May 1, give [Jan 1, May 1) and [May 1, Oct 1). It also throws
	 * if no slice starts at the edit date.
	 */
	@Override
	public void moveEditEffectiveDate(Date newValue) {
		Date oldValue = getEditEffectiveDate();
		if (newValue.compareTo(oldValue) == 0) {
			return;
		}
		RIRisk[] allVersions = getAllVersions();
		for (int i = 0; i < allVersions.length; i++) {
			RIRisk version = allVersions[i];
			if (version.getEffectiveDate().equals(oldValue)) {
				if (newValue.before(version.getExpirationDate())) {
					if (i > 0) {
						RIRisk prevVersion = allVersions[i - 1];
						if (newValue.before(prevVersion.getEffectiveDate())) {
							throw new IllegalStateException("Cannot move edit effective date across slice boundaries. (from " + oldValue + " to " + newValue + ")");
						}
						RIRisk basedOn = version.getBasedOn();

						// When the slice is based on a version that also started at the old date,
						// a copy of that version ending at newValue is added, and the preceding
						// slice is left as is.
						if (basedOn != null && basedOn.getEffectiveDate().equals(oldValue)) {
							RIRisk oldVersion = (RIRisk) InternalMethods.asRetireableInternal(basedOn).createNewBeanFromData(getOwner().getBundle(), true);
							oldVersion.setExpirationDate(newValue);
							addToAllVersionsInternal(oldVersion);
						} else if (newValue.equals(prevVersion.getEffectiveDate())) {
							prevVersion.remove();
						} else {
							// Otherwise the preceding slice is stretched or shortened so it meets
							// newValue.
							prevVersion.setExpirationDate(newValue);
						}
					}
					version.setEffectiveDate(newValue);
					// The edit effective date follows the moved boundary, so a later call finds
					// this slice again.
					setEditEffectiveDate(newValue);
					return;
				} else {
					throw new IllegalStateException("Cannot move edit effective date across slice boundaries. (from " + oldValue + " to " + newValue + ")");
				}
			}
		}
		throw new IllegalStateException("Expect to find a version at the old edit effective date: " + oldValue);
	}

	/**
	 * Returns the version that starts at date, splitting one if needed. The first sorted version
	 * whose expiration is after date either already starts there, and is returned after being
	 * added to the bundle, or is cut in two. E.g. [Jan 1, Dec 31) split at Jul 1 leaves the
	 * original as [Jan 1, Jul 1) and returns a copy for [Jul 1, Dec 31). Throws when the
	 * reinsurance module is off or date is at or after the last expiration.
	 */
	@Override
	public RIRisk addVersion(Date date) {
		if (!PCConfigParameters.RIModuleOn()) {
			throw new IllegalStateException(new DisplayKey("Java.Reinsurance.Error.ModuleNotEnabled").localize());
		}
		RIRisk[] allVersions = getAllVersions();
		if (allVersions.length == 0) {
			// An empty list gets a fresh bean of getRiskSubtype with only its effective date set.
			RIRisk newVersion = (RIRisk) getBundle().newBeanInstance(getRiskSubtype().get());
			newVersion.setEffectiveDate(date);
			addToAllVersionsInternal(newVersion);
			return newVersion;
		}
		for (RIRisk version : allVersions) {
			Date effectiveDate = version.getEffectiveDate();
			Date expirationDate = version.getExpirationDate();
			if (expirationDate.after(date)) {
				if (effectiveDate.equals(date)) {
					// Return the existing version
					return (RIRisk) getBundle().add(version);
				} else {
					// The copy takes the original's data and the later part; the original keeps
					// the earlier part, so the two adjoin at date.
					RIRisk newVersion = (RIRisk) InternalMethods.asRetireableInternal(version).createNewBeanFromData(getBundle(),
							true);
					newVersion.setEffectiveDate(date);
					newVersion.setExpirationDate(version.getExpirationDate());
					version.setExpirationDate(date);

					addToAllVersionsInternal(newVersion);

					return newVersion;
				}
			}
		}
		throw new IllegalStateException("Could not add version at " + date + " to version list " + getOwner().toString());
	}

	/**
	 * Returns a new array built from a copy, so callers may sort or index it without reordering
	 * the owner's internal array; a null internal array gives an empty one.
	 */
	@Override
	public RIRisk[] getAllVersions() {
		RIRisk[] versions = getAllVersionsInternal();
		if (versions == null) {
			return new RIRisk[0];
		}
		List<RIRisk> ririskList = new ArrayList<RIRisk>();

		// To get rid of versions that have an effective date that is the
		// same as the expiration date.
		for (RIRisk ririsk : versions) {
			if (!(ririsk.getEffectiveDate().equals(ririsk.getExpirationDate()))) {
				ririskList.add(ririsk);
			}
		}
		Collections.sort(ririskList, EFFECTIVE_DATE_COMPARATOR);
		return ririskList.toArray(new RIRisk[ririskList.size()]);
	}

	/**
	 * Throws if this list is already bound; otherwise it replaces the latest bound list for the
	 * same risk number and term with this one.
	 */
	@Override
	public void makeActive() {
		if (isBound()) {
			throw new IllegalStateException("This version list is already active and cannot be made active again.");
		} else {
			// Remove the existing bound RIRiskVersionList
			RIRiskVersionList latest = RIRiskVLFinder.getLatestBoundVersionList(getRiskNumber(), getBundle(),
					getTermNumber());
			if (latest != null) {
				RIRisk boundVersion = latest.getVersionAsOf(getEditEffectiveDate());
				if (boundVersion != null) {
					// The bound version covering the edit date starts earlier, so the edit date
					// falls inside it; identical slices of this list that meet at that date are
					// merged first.
					if (!boundVersion.getEffectiveDate().equals(getEditEffectiveDate())) {
						// We have a slice, consolidate identical slices first
						mergeSlicesAt(getEditEffectiveDate());
					}
				}
				// The old bound list is added to this list's bundle so that its removal is saved
				// together with this list.
				RIRiskVersionList oldestVersionList = (RIRiskVersionList) getBundle().add(latest);
				oldestVersionList.remove();

				// Bound attachment inclusions for the risk number and policy term are unlinked
				// from their agreement and from the old list, then deleted in a separate new
				// bundle that is committed at once rather than with the caller's bundle.
				EntityBundleImpl bundle = new EntityBundleImpl();
				for (RIAttachmentInclusion inclusion : RIRiskVLFinder.getBoundAttachmentInclusions(getRiskNumber(), getPolicyPeriod().getPolicyTerm())) {
					RIAttachmentInclusion deleteInclusion = (RIAttachmentInclusion) bundle.add(inclusion);
					deleteInclusion.getAgreement().removeFromAttachmentInclusions(deleteInclusion);
					latest.removeFromAttachmentInclusions(deleteInclusion);
					deleteInclusion.remove();
				}
                bundle.commit();
            }

            // Promote this new RIRiskVersionList
            for (RIAttachmentInclusion latestInclusion : getAttachmentInclusions()) {
                getBundle().add(latestInclusion);
                latestInclusion.getAgreement().promoteInclusion(getLatestVersion());
            }

            // The status is set last, after the old list and its inclusions are handled.
            setStatus(RIEffDatedStatus.TC_BOUND);

        }
    }

	/**
	 * Folds each run of adjoining identical versions into the first of the run, because
	 * previousVersion stays the survivor while matches are merged. E.g. identical A [Jan 1, Apr
	 * 1), B [Apr 1, Jul 1) and C [Jul 1, Oct 1) leave A as [Jan 1, Oct 1). Expects at least one
	 * version.
	 */
	@Override
	public void mergeSlices() {
		RIRisk[] allVersions = getAllVersions();
		Arrays.sort(allVersions, EFFECTIVE_DATE_COMPARATOR);
		RIRisk previousVersion = allVersions[0];
		for (int i = 1; i < allVersions.length; i++) {
			RIRisk activeVersion = allVersions[i];
			if (activeVersion.isIdentical(previousVersion)) {
				mergeIdenticalSlices(previousVersion, activeVersion);
			} else {
				previousVersion = activeVersion;
			}
		}
	}

	@Override
	public RIRisk getRIRisk(Reinsurable reinsurable) {
		// A sliced reinsurable is looked up at its slice date, any other at its effective date.
		Date lookUpDate = reinsurable.isSlice() ? reinsurable.getSliceDate() : reinsurable.getEffectiveDate();
		RIRisk risk = getOwner().getVersionAsOf(lookUpDate);

		// An unchanged version is added to the reinsurable's bundle so it can be edited there; a
		// version that has already changed is returned as found.
		if (risk != null && !InternalMethods.asRetireableInternal(risk).isBeanChanged()) {
			// Add the bean into the Bundle for update
			risk = (RIRisk) reinsurable.getBundle().add(risk);
		}
		return risk;
	}

	/**
	 * Merges the version starting at desiredDate into the one ending there, only when both exist
	 * and are identical; with several matches, the last in sorted order is used.
	 */
	private void mergeSlicesAt(Date desiredDate) {
		RIRisk activeVersion = null;
		RIRisk previousVersion = null;
		RIRisk[] allVersions = getAllVersions();

		for (RIRisk version : allVersions) {
			Date effDate = version.getEffectiveDate();
			if (effDate.equals(desiredDate)) {
				activeVersion = version;
			}

			Date expDate = version.getExpirationDate();
			if (expDate != null) {
				if (expDate.equals(desiredDate)) {
					previousVersion = version;
				}
			}
		}

		if (activeVersion != null && previousVersion != null && activeVersion.isIdentical(previousVersion)) {
			mergeIdenticalSlices(previousVersion, activeVersion);
		}
	}

	/**
	 * The survivor takes over the merged version's expiration and the merged version is removed;
	 * the two must adjoin, with the survivor's expiration equal to the merged version's effective
	 * date.
	 */
	private void mergeIdenticalSlices(RIRisk survivor, RIRisk merged) {
		if (survivor.getExpirationDate().equals(merged.getEffectiveDate())) {
			survivor.setExpirationDate(merged.getExpirationDate());
			merged.remove();
		} else {
			throw new IllegalStateException("Cannot merge slices which are not adjoining.");
		}
	}

	/**
	 * Scans the raw internal array, which is unsorted and may hold zero-length versions, and
	 * returns the first version effective at date, or null when there is none.
	 */
	@Override
	public RIRisk getVersionAsOf(Date date) {
		if (date == null) {
			throw new IllegalArgumentException("Date cannot be null");
		}
		RIRisk[] allVersions = getAllVersionsInternal();
		if (allVersions == null) {
			return null;
		}
		for (RIRisk version : allVersions) {
			if (version.isEffectiveAt(date)) {
				return version;
			}
		}
		return null;
	}

	/**
	 * Set this window to the correct range.
	 * <p>
	 * <ul>
	 * <li>Ends versions at the end date.</li>
	 * <li>Remove versions which end before the new start date or start after
	 * the end date.</li>
	 * <li>Start the earliest version which is not removed at the new start date
	 * and end the latest version at the ending date.</li>
	 * <li>If the window is empty, all versions are removed, and the version
	 * list is removed too when no bound version list exists.</li>
	 * </ul>
	 * <p>
	 * If startDate is null, it will use the effective date of the earliest
	 * version. If endDate is null, it will use the expiration date of the
	 * latest version.
	 */
	@Override
	public void setEffectiveWindow(Date startDate, Date endDate) {
		RIRisk[] allVersions = getAllVersions();
		// If no versions, there is nothing to do
		if (allVersions.length == 0) {
			return;
		}

		// A null bound defaults to the current earliest start or latest end, leaving that side as
		// it is.
		Date effectiveDate = startDate;
		if (startDate == null) {
			effectiveDate = allVersions[0].getEffectiveDate();
		}
		Date expirationDate = endDate;
		if (endDate == null) {
			expirationDate = allVersions[allVersions.length - 1].getExpirationDate();
		}

		// An empty window leaves no versions.
		if (effectiveDate.equals(expirationDate) || effectiveDate.after(expirationDate)) {
			for (RIRisk version : allVersions) {
				removeFromAllVersionsInternal(version);
			}
			RIRiskVersionList latestBoundVersionList = RIRiskVLFinder.getLatestBoundVersionList(getRiskNumber(),
					getBundle(),
					getTermNumber());
			if (latestBoundVersionList == null) {
				remove();
			}
			return;
		}

		// Otherwise, simply shift them.
		if (allVersions.length == 1) {
			allVersions[0].setEffectiveDate(effectiveDate);
			allVersions[0].setExpirationDate(expirationDate);
		} else {
			// Set the expiration dates where current versions extend past us
			for (RIRisk version : allVersions) {
				Date expDate = version.getExpirationDate();
				Date effDate = version.getEffectiveDate();

				// By default, set the expiration date on null
				if (expDate == null) {
					version.setExpirationDate(expirationDate);
					expDate = expirationDate;
				}
				// A version overlaps the window when it ends after the start and starts before the
				// end. Overlapping versions are clipped to the window and the rest are dropped:
				// e.g. window [Feb 1, Dec 1) turns [Jan 1, Apr 1) into [Feb 1, Apr 1) and drops a
				// version starting Dec 1.
				if (expDate.after(effectiveDate) && effDate.before(expirationDate)) {
					if (effDate.before(effectiveDate)) {
						version.setEffectiveDate(effectiveDate);
					}
					if (expDate.after(expirationDate)) {
						version.setExpirationDate(expirationDate);
					}
				} else {
					removeFromAllVersionsInternal(version);
				}
			}

			// The list is re-read after removals, then the first and last survivors are stretched
			// to the window edges when they fall short, e.g. a last version ending Oct 1 in a
			// window ending Dec 1 is extended to Dec 1.
			allVersions = getAllVersions();
			int versionCount = allVersions.length;
			if (versionCount > 0) {
				if (effectiveDate.before(allVersions[0].getEffectiveDate())) {
					allVersions[0].setEffectiveDate(effectiveDate);
				}
			}
			if (versionCount > 0) {
				if (expirationDate.after(allVersions[versionCount - 1].getExpirationDate())) {
					allVersions[versionCount - 1].setExpirationDate(expirationDate);
				}
			}
		}
	}

	/**
	 * Keeps the earliest start and moves the end; an end at or before that start empties the list.
	 */
	@Override
	public void endDate(Date expirationDate) {
		setEffectiveWindow(null, expirationDate);
	}

	@Override
	public int getTermNumber() {
		Integer termNumber = getPolicyPeriod().getTermNumber();
		// A policy period without a term number counts as term 1.
		return termNumber == null ? 1 : termNumber;
	}

	/**
	 * Entity type that addVersion instantiates for the first version of an empty list.
	 */
	public EntityTypeReference<?> getRiskSubtype() {
		return RIRisk.TYPE;
	}

	@Override
	public RIRisk getLatestVersion() {
		RIRisk[] allVersions = getAllVersions();
		// Last version in effective-date order; throws ArrayIndexOutOfBoundsException when there
		// is no version of non-zero length.
		return allVersions[allVersions.length - 1];
	}

	private RIEffDatedStatus getStatus() {
		return getOwner().getStatus();
	}

	/**
	 * Setters go through the owner's internal-methods view, while getters read the owner directly.
	 */
	private void setEditEffectiveDate(Date value) {
		com.elnovio.pc.system.internal.InternalMethods.asRIRiskVersionListInternal(getOwner()).setEditEffectiveDate(value);
	}

	private void addToAllVersionsInternal(RIRisk element) {
		com.elnovio.pc.system.internal.InternalMethods.asRIRiskVersionListInternal(getOwner()).addToAllVersionsInternal(element);
	}

	private Date getEditEffectiveDate() {
		return getOwner().getEditEffectiveDate();
	}

	private RIAttachmentInclusion[] getAttachmentInclusions() {
		return getOwner().getAttachmentInclusions();
	}

	private void setStatus(RIEffDatedStatus value) {
		com.elnovio.pc.system.internal.InternalMethods.asRIRiskVersionListInternal(getOwner()).setStatus(value);
	}

	private RIRisk[] getAllVersionsInternal() {
		return getOwner().getAllVersionsInternal();
	}

	private String getRiskNumber() {
		return getOwner().getRiskNumber();
	}

	private void removeFromAllVersionsInternal(RIRisk element) {
		com.elnovio.pc.system.internal.InternalMethods.asRIRiskVersionListInternal(getOwner()).removeFromAllVersionsInternal(element);
	}

	private PolicyPeriod getPolicyPeriod() {
		return getOwner().getPolicyPeriod();
	}

}
