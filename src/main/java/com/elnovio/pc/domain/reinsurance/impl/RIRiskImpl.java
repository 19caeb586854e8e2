/*
 * Backs a reinsurance risk slice (one version in a risk version list) with the logic for
 * attaching, detaching and computing attachments. Attach, detach, field edits and cache
 * invalidation on one slice are pushed into the next slice through getNextVersion, which then
 * pushes them onward itself. getAttachmentsForDate merges the loss-date treaties of the program
 * found for the reinsurable with snapshots of the policy attachments. The merged list is kept in
 * _attachmentsCache and passed through updateCeding. _cedingChanged marks that list stale, and
 * cacheNeedsUpdate combines that flag with checks on the programs to decide when to rebuild.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pc.api.archive.PCArchivingUtilInternal;
import com.elnovio.pc.domain.reinsurance.RIProgramFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Facultative;
import entity.RIAgreement;
import entity.RIPolicyAttachment;
import entity.RIProgram;
import entity.RIRisk;
import entity.RIRiskVersionList;
import entity.Reinsurable;

import gw.api.reinsurance.AbstractRIAttachment;
import gw.api.reinsurance.RIAttachment;
import gw.api.reinsurance.RILossDateAttachment;
import gw.api.reinsurance.RIRiskVLFinder;
import gw.api.util.MonetaryAmounts;
import gw.api.util.PCObjectUtil;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;
import gw.pl.currency.MonetaryAmount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import typekey.Currency;

@SuppressWarnings({"serial", "IncorrectParentDelegation"})
public class RIRiskImpl extends AbstractEditableRetireableBeanProxy
    implements RIRiskInternalMethods {

  public RIRiskImpl(RIRisk owner) {
    super(owner);
  }

  @Override
  protected RIRisk getOwner() {
    return (RIRisk) super.getOwner();
  }

  // List returned by getAttachmentsForDate; null until the first build, after which
  // updateAttachmentsCache edits it in place and updateCeding may replace it.
  private List<RIAttachment> _attachmentsCache;
  // Dirty flag set by attachInternal, by detachInternal when it removes something, by non-special
  // field changes, by rollbackCleanup and by invalidateCache; only updateAttachmentsCache clears
  // it.
  private boolean _cedingChanged;
  // Loss-date program the cache was last built for; cacheNeedsUpdate compares the requested
  // program against it.
  private RIProgram _lossDateProgram;
  // Last non-null program passed to attach; consulted for recalculation only when no loss-date
  // program is cached.
  private RIProgram _policyAttachProgram;
  private Logger _logger;

  {
    _cedingChanged = false;
    _logger = LoggerFactory.getLogger("RIRiskImpl");
  }

  // Rebuild is needed when there is no cache, the flag is set, or the requested program differs
  // (null-safe) from the cached one. Otherwise the stored program is refreshed and reassigned, so
  // its own recalculation flag decides and later checks read the refreshed copy.
  private Boolean cacheNeedsUpdate(RIProgram lossDateProgram) {
    // First if no caches, return true to make it.  Next, if anything has changed internally, by
    // construction, it's invalid.
    if (_attachmentsCache == null || _cedingChanged
        || !PCObjectUtil.compareNullSafe(lossDateProgram, _lossDateProgram)) {
      return Boolean.TRUE;
    }

    if (_lossDateProgram != null) {
      // If the loss date program has changed
      _lossDateProgram = (RIProgram) _lossDateProgram.refresh();
      return _lossDateProgram.isRequiresRecalculation();
    } else {
      if (_policyAttachProgram != null) {
        // If the policy attach program has changed
        _policyAttachProgram = (RIProgram) _policyAttachProgram.refresh();
        return _policyAttachProgram.isRequiresRecalculation();
      } else {
        // No change to anything, and no attachments.
        return Boolean.FALSE;
      }
    }
  }

  @Override
  public RIRisk getNextVersion() {
    // The next slice is the version in force at this slice's expiration date, so a null expiration
    // date yields no next version.
    if (getExpirationDate() == null) {
      return null;
    } else {
      return getVersionList().getVersionAsOf(getExpirationDate());
    }
  }

  @Override
  public RIPolicyAttachment attach(RIAgreement agreement, RIProgram program) {
    // A null program leaves the earlier stored program in place, although the attachment itself
    // still gets the null program.
    if (program != null) {
      _policyAttachProgram = program;
    }
    RIPolicyAttachment attachment = attachInternal(agreement, program);
    // The next slice's attach forwards again, so the attachment spreads to each later slice until
    // one rejects it by date or none remains.
    attachToNextSlice(agreement, program);
    return attachment;
  }

  private void attachToNextSlice(RIAgreement agreement, RIProgram program) {
    RIRisk nextVersion = this.getNextVersion();
    if (nextVersion != null && InternalMethods.asRIRiskInternal(nextVersion)
          .datesAllowAttachment(agreement)) {
      nextVersion.attach(agreement, program);
    }
  }

  @Override
  public RIPolicyAttachment attachInternal(RIAgreement agreement, RIProgram program) {
    // Reuses the attachment already held for this agreement, found through the filtered
    // getPolicyAttachments list, so attaching twice does not add a duplicate element.
    RIPolicyAttachment attachment = getAttachment(agreement);
    if (attachment == null) {
      attachment = new RIPolicyAttachment(this.getBundle());
      attachment.setAgreement(agreement);
      addToPolicyAttachments(attachment);
    }

    // Set even on an existing attachment, so reattaching moves it to the new program.
    attachment.setProgram(program);

    _cedingChanged = true;
    return attachment;
  }

  @Override
  public boolean datesAllowAttachment(RIAgreement agreement) {
    if (agreement instanceof Facultative) {
      // A facultative agreement attaches only where its dates overlap this slice.
      return this.getOwner().isOverlap(agreement);
    } else {
      return true;
    }
  }

  @Override
  public List<String> canAttach(RIAgreement agreement) {
    ArrayList<String> errors = new ArrayList<String>();
    if (agreement instanceof Facultative) {
      // check currency
      if (!this.getOwner().getCurrency().equals(agreement.getCurrency())) {
        errors.add(new DisplayKey("Java.Reinsurance.Validation.CurrencyDoesNotMatch")
                .localize(agreement.getAgreementNumber(), this.getOwner().getCurrency()));
      }
      Date endDate = this.getExpirationDate();
      Date cancellationDate = this.getVersionList().getCancellationDate();
      if (cancellationDate != null && cancellationDate.before(endDate)) {
        endDate = cancellationDate;
      }
      // Check dates
      if (!agreement.isEffective(this.getEffectiveDate(), endDate)) {
        errors.add(new DisplayKey("Java.Reinsurance.Validation.AgreementDateRange")
            .localize(agreement.getAgreementNumber()));
      }
      List<RIPolicyAttachment> riAttachments = ((Facultative) agreement).getAttachments(this.getBundle());
      for (RIPolicyAttachment attachment : riAttachments) {
        RIRisk risk = attachment.getRisk();
        // Attachments held by other versions of this same risk number are allowed; each attachment
        // on a different risk adds one error.
        boolean isAVersionOfThisRisk = risk.getVersionList().getRiskNumber().equals(
            this.getOwner().getVersionList().getRiskNumber());
        if (!isAVersionOfThisRisk) {
          errors.add(new DisplayKey("Java.Reinsurance.Validation.FacultativeInUse")
              .localize(agreement.getAgreementNumber(), risk.getVersionList().getPolicyPeriod()));
        }
      }
    }
    return errors;
  }

  @Override
  public List<RIAttachment> getAttachmentsForLoss(Date asOfDate) {
    // For now use "asOfDate" behaviour.
    return getAttachmentsForDate(asOfDate);
  }

  @Override
  public List<RIAttachment> getAttachmentsForDate(Date asOfDate) {
    RIRisk version = this.getVersionList().getVersionAsOf(asOfDate);
    if (version != null && !this.getOwner().getEffectiveDate().equals(version.getEffectiveDate())) {
      return InternalMethods.asRIRiskInternal(version).getAttachmentsForDate(asOfDate);
    }

    // Both bounds are inclusive, so a date equal to the expiration date passes.
    if (asOfDate.before(getEffectiveDate()) || asOfDate.after(getExpirationDate())) {
      throw new IllegalArgumentException(
          "asOfDate (" + asOfDate + ") is outside the date range of the RIRisk (" + getEffectiveDate() + "-" + getExpirationDate() + ")!");
    }

    RIProgram lossDateProgram = getLossDateAttachmentProgram(asOfDate);

    // if no loss date program for this date then look through the slice history to find the
    // previous attachment configuration
    if (lossDateProgram == null) {
      // Versions are scanned in the order getAllVersions returns them, stopping at this slice by
      // identity. The last non-null program seen wins.
      for (RIRisk slice : getVersionList().getAllVersions()) {
        if (slice == getOwner()) {
          break;
        }
        if (slice.getLossDateAttachmentProgram() != null) {
          lossDateProgram = slice.getLossDateAttachmentProgram();
        }
      }
    }

    if (cacheNeedsUpdate(lossDateProgram)) {
      if (lossDateProgram != null) {
        // Stores the copy of the program held in this risk's bundle, and stores it before the
        // rebuild because getLossDateAttachments reads the field.
        _lossDateProgram = (RIProgram) this.getOwner().getBundle()
            .add(lossDateProgram);
      } else {
        _lossDateProgram = null;
      }
      updateAttachmentsCache();
    }
    return _attachmentsCache;
  }

  @Override
  public RIPolicyAttachment[] getPolicyAttachments() {
    List<RIPolicyAttachment> policyAttachments = new ArrayList<RIPolicyAttachment>();
    for (RIPolicyAttachment attachment : (RIPolicyAttachment[]) this.getFieldValue(RIRisk.POLICYATTACHMENTS_PROP.get())) {
      // only include facultative agreements, or treaty agreements that are present in the
      // currently selected program.  This ensures that the attachments that come into
      // getAttachments returns only the valid treaties.
      if (attachment.getAgreement() instanceof Facultative ||
          InternalMethods.asRIProgramInternal(attachment.getProgram()).containsTreaty(attachment.getAgreement())) {
        policyAttachments.add(attachment);
      }
    }
    return policyAttachments.toArray(new RIPolicyAttachment[policyAttachments.size()]);
  }

  private void addToPolicyAttachments(RIPolicyAttachment element) {
    // Adds to the owning entity's persisted array through its internal interface.
    InternalMethods.asRIRiskInternal(this.getOwner()).addToPolicyAttachments(element);
  }

  // Builds a fresh list, loss-date attachments first, and merges it into the existing cache in
  // place. Entries still wanted keep their existing object and its values, stale ones are removed
  // and zeroed, and new ones are appended. For a cache [A,B] and a fresh list [B,C], A is zeroed
  // and dropped, B stays and C is added, giving [B,C].
  private void updateAttachmentsCache() {
    List<RIAttachment> tmp = new ArrayList<RIAttachment>();
    tmp.addAll(getLossDateAttachments());
    tmp.addAll(getCachedPolicyAttachments());

    if (_attachmentsCache == null) {
      _attachmentsCache = tmp;
    } else {
      Iterator<RIAttachment> i = _attachmentsCache.listIterator();
      while (i.hasNext()) {
        RIAttachment t = i.next();
        // Membership uses equals; a fresh CachedPolicyAttachment equals the old wrapper when
        // agreement, program and risk match.
        if (tmp.contains(t)) {
          // Elements to keep don't need final save.
          tmp.remove(t);
        } else {
          i.remove();
          // Elements to remove should be zero'd
          t.setCededRisk(MonetaryAmounts.zeroOf(this.getCurrency()));
          t.setProportionalPercentage(BigDecimal.ZERO);
        }
      }
      _attachmentsCache.addAll(tmp);
    }
    // Ceding is recomputed on every rebuild, and the returned list replaces the reference.
    _attachmentsCache = updateCeding(_attachmentsCache);
    _cedingChanged = false;
  }

  @Override
  public List<RIAttachment> getAttachments() {
    // Uses this slice's effective date, so the lookup resolves to this slice itself.
    return getAttachmentsForDate(getEffectiveDate());
  }

  @Override
  public void detach(RIAgreement agreement) {
    RIPolicyAttachment attachment = getAttachment(agreement);
    this.detach(attachment);
  }

  @Override
  public void detach(RIPolicyAttachment attachment) {
    boolean arrayModified = detachInternal(attachment);

    // Forwarding happens only when this slice removed something, so the chain ends at the first
    // slice that lacks the attachment.
    if (arrayModified) {
      detachFromNextSlice(attachment);
    }
  }

  @Override
  public boolean detachInternal(RIPolicyAttachment attachment) {
    boolean arrayModified = removeArrayElement((IArrayPropertyInfo) RIRisk.POLICYATTACHMENTS_PROP.get(), attachment);
    if (arrayModified) {
      _cedingChanged = true;
    }
    return arrayModified;
  }

  private void detachFromNextSlice(RIPolicyAttachment attachment) {
    // The next slice holds its own attachment entity, so the counterpart is found with isTheSame,
    // and that slice's detach forwards again.
    RIRisk nextVersion = getNextVersion();
    if (nextVersion != null) {
      RIPolicyAttachment matchingElement =
          InternalMethods.asRIRiskInternal(nextVersion).findMatchingAttachment(attachment);
      if (matchingElement != null) {
        nextVersion.detach(matchingElement);
      }
    }
  }

  @Override
  public void makeActive() {
    // Activates the whole version list, not only this slice.
    getVersionList().makeActive();
  }

  // Linear search over the filtered attachments; returns the first whose agreement is equal, or
  // null.
  private RIPolicyAttachment getAttachment(RIAgreement agreement) {
    for (RIPolicyAttachment attachment : getPolicyAttachments()) {
      if (attachment.getAgreement().equals(agreement)) {
        return attachment;
      }
    }

    return null;
  }

  @Override
  public void setFieldValue(
      IEntityPropertyInfo property,
      Object newValue,
      boolean isFKBean,
      boolean internalChange) {
    // The old value is read before super overwrites it, so change detection compares against the
    // prior state.
    Object oldValue = this.getFieldValue(property);
    boolean valueChanged = newValue == null ? oldValue != null : !newValue.equals(oldValue);

    super.setFieldValue(property, newValue, isFKBean, internalChange);

    // Skip over special cases, including forbidden internal change.
    boolean specialFields = internalChange
        || ((IEntityPropInfoInternal) property).isGWDefinedField()
        || ((IColumnPropertyInfo) RIRisk.EFFECTIVEDATE_PROP.get()).equals(property)
        || ((IColumnPropertyInfo) RIRisk.EXPIRATIONDATE_PROP.get()).equals(property)
        || ((ILinkPropertyInfo) RIRisk.LOSSDATEATTACHMENTPROGRAM_PROP.get()).equals(property)
        || ((ILinkPropertyInfo) RIRisk.VERSIONLIST_PROP.get()).equals(property);
    boolean isRestoring =
        PCArchivingUtilInternal.getInstance().isRestoring(this.getOwner());

    if (!valueChanged || specialFields || isRestoring) {
      return;
    }

    _cedingChanged = true;
    // The next slice runs the same check, so the value spreads until a slice already holds it.
    // With three slices where slice 2 already has the value, slice 3 is left unchanged.
    RIRisk nextVersion = getNextVersion();
    if (nextVersion != null) {
      // Apply the same changes to the next version
      InternalMethods.asRIRiskInternal(nextVersion)
          .setFieldValue(property, newValue, isFKBean, internalChange);
    }
  }

  @Override
  public RIPolicyAttachment findMatchingAttachment(RIPolicyAttachment attachment) {
    for (RIPolicyAttachment existing : getPolicyAttachments()) {
      if (attachment.isTheSame(existing)) {
        return existing;
      }
    }
    return null;
  }

  @Override
  public RIAgreement[] getPolicyAttachmentAgreements() {
    RIPolicyAttachment[] riAttachments = getPolicyAttachments();
    RIAgreement[] agreements = new RIAgreement[riAttachments.length];
    for (int i = 0; i < riAttachments.length; i++) {
      agreements[i] = riAttachments[i].getAgreement();
    }
    return agreements;
  }

  // Snapshot of a policy attachment's risk, program and agreement, with ceded amount, maximum
  // ceding and percentage held in fields rather than on the entity. Program and agreement are
  // fixed, and their setters throw.
  private static class CachedPolicyAttachment extends AbstractRIAttachment {

    private final RIRisk _riRisk;
    private final RIProgram _riProgram;
    private final RIAgreement _riAgreement;
    private MonetaryAmount _cededRisk;
    private MonetaryAmount _maxCededRisk;
    private BigDecimal _proportionalPercentage;

    private CachedPolicyAttachment(RIPolicyAttachment policyAttachment) {
      _riRisk = policyAttachment.getRisk();
      _riProgram = policyAttachment.getProgram();
      _riAgreement = policyAttachment.getAgreement();
      _cededRisk = null;
      _maxCededRisk = null;
      _proportionalPercentage = null;
    }

    @Override
    public RIRisk getRisk() {
      return _riRisk;
    }

    @Override
    public MonetaryAmount getMaxCeding() {
      // When the inherited excluded check is true, each ceding getter reports zero but keeps the
      // stored value.
      if (excluded()) {
        return MonetaryAmounts.zeroOf(this.getRisk().getCurrency());
      }
      return _maxCededRisk;
    }

    @Override
    public void setMaxCeding(MonetaryAmount value) {
      _maxCededRisk = value;
    }

    @Override
    public MonetaryAmount getCededRisk() {
      if (excluded()) {
        return MonetaryAmounts.zeroOf(this.getRisk().getCurrency());
      }
      return _cededRisk;
    }

    @Override
    public void setCededRisk(MonetaryAmount value) {
      _cededRisk = value;
    }

    @Override
    public BigDecimal getProportionalPercentage() {
      if (excluded()) {
        return BigDecimal.ZERO;
      }
      return _proportionalPercentage;
    }

    @Override
    public void setProportionalPercentage(BigDecimal value) {
      _proportionalPercentage = value;
    }

    @Override
    public RIProgram getProgram() {
      return _riProgram;
    }

    @Override
    public void setProgram(RIProgram value) {
      throw new IllegalArgumentException("Shouldn't change Program on an attachment");
    }

    @Override
    public RIAgreement getAgreement() {
      return _riAgreement;
    }

    @Override
    public void setAgreement(RIAgreement value) {
      throw new IllegalArgumentException("Shouldn't change Agreement on an attachment");
    }

    /**
     * Also matches RIPolicyAttachment instances with the same three references, so a snapshot can
     * be compared against entity attachments.
     */
    @Override
    public boolean equals(Object o) {
      // Do same stuff as RIPolicyAttachment
      if (o instanceof CachedPolicyAttachment) {
        CachedPolicyAttachment other = (CachedPolicyAttachment) o;
        return nsEq(_riAgreement, other._riAgreement) && nsEq(_riProgram, other._riProgram)
            && nsEq(_riRisk, other._riRisk);
      } else if (o instanceof RIPolicyAttachment) {
        RIPolicyAttachment other = (RIPolicyAttachment) o;
        return nsEq(_riAgreement, other.getAgreement()) && nsEq(_riProgram, other.getProgram())
            && nsEq(_riRisk, other.getRisk());
      } else {
        return false;
      }
    }

    @Override
    public int hashCode() {
      // Weighted sum of the three components; a null component contributes a fixed constant.
      return nsHC(_riAgreement) * 3 + nsHC(_riProgram) * 7 + nsHC(_riRisk) * 13;
    }

    /**
     * Both null counts as equal; one null does not.
     */
    private boolean nsEq(Object first, Object second) {
      if (first != null && second != null) {
        return first.equals(second);
      } else {
        return first == second;
      }
    }

    private int nsHC(Object value) {
      if (value == null) {
        return 13579;
      } else {
        return value.hashCode();
      }
    }
  }

  // Creates a new transient attachment for each loss-date treaty of the cached program; the result
  // is empty when no program is cached.
  private List<RIAttachment> getLossDateAttachments() {
    List<RIAttachment> lossDateAttachments = new ArrayList<RIAttachment>();
    if (_lossDateProgram != null) {
      for (RIAgreement treaty : _lossDateProgram.getLossDateAttachmentTreaties()) {
        RILossDateAttachment attachment =
            new RILossDateAttachment(this.getOwner());
        attachment.setAgreement(treaty);
        attachment.setProgram(_lossDateProgram);
        lossDateAttachments.add(attachment);
      }
    }

    return lossDateAttachments;
  }

  @Override
  public RIProgram getLossDateAttachmentProgram(Date asOfDate) {
    RIProgramFinder programFinder = PCDependencies.getRIProgramFinder();
    return programFinder.findProgramForReinsurableAtDate(this.getReinsurable(), asOfDate);
  }

  private List<RIAttachment> getCachedPolicyAttachments() {
    List<RIAttachment> tmp = new ArrayList<RIAttachment>();
    for (RIPolicyAttachment pa : getPolicyAttachments()) {
      tmp.add(new CachedPolicyAttachment(pa));
    }
    return tmp;
  }

  @Override
  public RIRisk getBasedOn() {
    RIRiskVersionList versionList = this.getVersionList();
    RIRiskVersionList boundVersionList =
        RIRiskVLFinder.getLatestBoundVersionList(
            versionList.getRiskNumber(),
            this.getBundle(),
            InternalMethods.asRIRiskVersionListInternal(versionList).getTermNumber());
    if (boundVersionList == null) {
      return null;
    }
    return boundVersionList.getVersionAsOf(this.getOwner().getEffectiveDate());
  }

  @Override
  public boolean isChangedByUser() {
    RIRisk basedOn = getBasedOn();
    return basedOn != null && !this.getOwner().isIdentical(getBasedOn());
  }

  @Override
  public String getRiskNumber() {
    return this.getVersionList().getRiskNumber();
  }

  @Override
  public Currency getCurrency() {
    // Currency comes from the reinsurable's reinsurance currency.
    return this.getReinsurable().getReinsuranceCurrency();
  }

  public void rollbackCleanup() {
    // Marks only this slice stale; unlike invalidateCache it does not touch later slices.
    _cedingChanged = true;
  }

  @Override
  public void invalidateCache() {
    // Marks this slice stale and recurses through every later slice.
    _cedingChanged = true;
    RIRisk nextVersion = this.getNextVersion();
    if (nextVersion != null) {
      InternalMethods.asRIRiskInternal(nextVersion).invalidateCache();
    }
  }

  private Date getExpirationDate() {
    return this.getOwner().getExpirationDate();
  }

  private List<RIAttachment> updateCeding(List<RIAttachment> attachmentsCache) {
    // Ceding math is done by the owner's internal updateCeding, which receives the merged list.
    return InternalMethods.asRIRiskInternal(this.getOwner()).updateCeding(attachmentsCache);
  }

  private Date getEffectiveDate() {
    return this.getOwner().getEffectiveDate();
  }

  private RIRiskVersionList getVersionList() {
    return this.getOwner().getVersionList();
  }

  private Reinsurable getReinsurable() {
    return this.getOwner().getReinsurable();
  }
}
