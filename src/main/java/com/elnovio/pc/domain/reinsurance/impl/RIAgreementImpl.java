/*
 * Reinsurance agreement behaviour for an RIAgreement owner: field writes with side effects,
 * ceded-coverage arithmetic, coverage groups, commission, and per-risk attachment inclusions.
 * Reads use the owner's getters, and most writes go through the owner's internal view from
 * InternalMethods. setFieldValue is the hook for edits: a real value change that is neither
 * internal nor on a platform-defined field makes the current user responsible for every linked
 * program, and date edits reach a Facultative owner. beforeInsert and beforeUpdate run as bundle
 * callbacks: they check coverage groups, flag active programs for recalculation, and let
 * participant contacts auto sync. A new inclusion record is created only for a non-default value,
 * and promoteInclusion deletes records that have fallen back to the default.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.AgreementCoverageGroup;
import entity.AgreementParticipant;
import entity.Contact;
import entity.Facultative;
import entity.ProgramTreaty;
import entity.RIAgreement;
import entity.RIAttachmentInclusion;
import entity.RIProgram;
import entity.RIRisk;
import entity.RIRiskVersionList;
import entity.User;

import gw.api.reinsurance.RIRiskVLFinder;
import gw.api.reinsurance.RIUtil;
import gw.api.util.CurrencyUtil;
import gw.api.util.MonetaryAmounts;
import gw.api.web.util.PCBigDecimalUtil;
import gw.api.web.util.PCCurrencyAmountUtil;
import gw.entity.IArrayPropertyInfo;
import gw.entity.IColumnPropertyInfo;
import gw.entity.IEntityPropertyInfo;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bundle;
import gw.plugin.Plugins;
import gw.plugin.reinsurance.IReinsuranceConfigPlugin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import typekey.AutoSync;
import typekey.ContractStatus;
import typekey.Currency;
import typekey.RIAttachmentInclusionType;
import typekey.RICoverageGroupType;

/**
 * Abstract, so concrete agreement kinds complete it; the protected final accessors near the end
 * exist for their use.
 */
public abstract class RIAgreementImpl extends AbstractEditableRetireableBeanProxy implements RIAgreementInternalMethods {
   protected RIAgreementImpl(RIAgreement owner) {
      super(owner);
   }

   @Override
   protected RIAgreement getOwner() {
      return (RIAgreement)super.getOwner();
   }

   @Override
   public void setFieldValue(IEntityPropertyInfo property, Object newValue, boolean isFKBean, boolean internalChange) {
      Object oldValue = this.getFieldValue(property);
      // Null-safe comparison: null to null is no change, and writing a value equal to the old one
      // triggers none of the side effects below.
      boolean valueChanged = newValue == null ? oldValue != null : !newValue.equals(oldValue);
      // The value is stored before any follow-up, so the program and window hooks run after the
      // owner already holds the new value.
      super.setFieldValue(property, newValue, isFKBean, internalChange);
      // Internal writes and fields for which isGWDefinedField is true are stored but skip the
      // user-change side effects.
      boolean specialFields = internalChange || ((IEntityPropInfoInternal)property).isGWDefinedField();
      if (valueChanged && !specialFields) {
         // A user-made change makes the current user responsible for every program using this agreement
         User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();

         // Programs are reached through the ProgramTreaty join rows, so every program linked to
         // this agreement gets the same responsible user.
         for (ProgramTreaty joinTableElement : this.getOwner().getPrograms()) {
            RIProgram program = joinTableElement.getProgram();
            program.setResponsibleUser(currentUser);
         }

         // Only the effective and expiration dates change the agreement's window; no other field
         // triggers the hook.
         if (((IColumnPropertyInfo)RIAgreement.EFFECTIVEDATE_PROP.get()).equals(property) || ((IColumnPropertyInfo)RIAgreement.EXPIRATIONDATE_PROP.get()).equals(property)) {
            this.afterEffectiveWindowChanged();
         }
      }
   }

   private void afterEffectiveWindowChanged() {
      // Only Facultative owners react to a window change; other agreement kinds do nothing here.
      if (this.getOwner() instanceof Facultative) {
         InternalMethods.asFacultativeInternal((Facultative)this.getOwner()).afterEffectiveWindowChanged();
      }
   }

   @Override
   public RIAgreement clone(Bundle bundle) {
      // The new bean is built from this one's data in the given bundle; inclusions and program
      // links are then stripped so the copy is tied to no risks or programs.
      RIAgreement clone = (RIAgreement)this.createNewBeanFromData(bundle.getBundle(), true);

      for (RIAttachmentInclusion inclusion : clone.getAttachmentInclusions()) {
         clone.removeFromAttachmentInclusions(inclusion);
      }

      for (ProgramTreaty program : clone.getPrograms()) {
         clone.removeFromPrograms(program);
      }

      // A clone always starts as a draft, whatever the source status, and takes the source
      // currency.
      clone.setStatus(ContractStatus.TC_DRAFT);
      clone.setCurrency(this.getOwner().getCurrency());
      return clone;
   }

   @Override
   public void updateAmountOfCoverageCeded() {
      // Passing the limit as the loss amount yields the full ceded layer. Example: limit
      // 1,000,000, attachment 200,000 and share 40 give 800,000 × 40% = 320,000, which is then
      // rescaled to the limit's scale. A null result is stored as null.
      MonetaryAmount coverageLimit = this.getCoverageLimit();
      MonetaryAmount coverageCeded = this.calculateCoverageCeded(coverageLimit, null);
      this._setAmountOfCoverage(
         coverageCeded == null ? null : coverageCeded.setScale(coverageLimit.getAmount().scale(), CurrencyUtil.getRoundingMode())
      );
   }

   /**
    * The base version ignores grossRetention; subclasses can override this, and
    * calculateCoverageCeded uses the override.
    */
   @Override
   public MonetaryAmount getAttachmentPoint(MonetaryAmount grossRetention) {
      return this.getOwner().getAttachmentPoint();
   }

   @Override
   public MonetaryAmount getCoverageLimit(MonetaryAmount grossRetention) {
      return this.getOwner().getCoverageLimit();
   }

   @Override
   public MonetaryAmount calculateCoverageCeded(MonetaryAmount lossAmount, MonetaryAmount grossRetention) {
      MonetaryAmount attachmentPoint = this.getAttachmentPoint(grossRetention);
      MonetaryAmount coverageLimit = this.getCoverageLimit(grossRetention);
      // A layer exists only when both bounds are present and the limit is not below the
      // attachment; otherwise the result is null rather than zero.
      if (attachmentPoint != null && coverageLimit != null && coverageLimit.compareTo(attachmentPoint) >= 0) {
         // compareTo < 1 means the loss is at or below the attachment, e.g. a 150,000 loss against
         // 200,000 cedes zero in the agreement currency.
         if (lossAmount != null && lossAmount.compareTo(attachmentPoint) < 1) {
            return MonetaryAmounts.zeroOf(this.getCurrency());
         } else {
            // A missing ceded share is treated as the whole layer, 100.
            BigDecimal cededShare = this.getCededShare();
            if (cededShare == null) {
               cededShare = PCBigDecimalUtil.ONE_HUNDRED;
            }

            // A null loss means the full layer; otherwise the loss is capped at the limit.
            // Example: loss 500,000, limit 1,000,000, attachment 200,000, share 50 give (500,000 −
            // 200,000) × 50% = 150,000.
            MonetaryAmount maxLoss = lossAmount == null ? coverageLimit : PCCurrencyAmountUtil.min(lossAmount, coverageLimit);
            maxLoss = maxLoss.subtract(attachmentPoint);
            return PCCurrencyAmountUtil.calculatePercentage(maxLoss, cededShare);
         }
      } else {
         return null;
      }
   }

   @Override
   public RICoverageGroupType addCoverageGroup(RICoverageGroupType groupType) {
      // Group types must be unique; adding an existing type throws, and the method returns the
      // type it was given.
      for (AgreementCoverageGroup riGroup : this.getRICoverageGroups()) {
         if (riGroup.getGroupType().equals(groupType)) {
            throw new IllegalArgumentException(groupType.getDisplayName() + " already existed, so cannot be added.");
         }
      }

      // The new group is created in the owner's bundle so it is saved along with the agreement.
      AgreementCoverageGroup newGroup = new AgreementCoverageGroup(this.getOwner().getBundle());
      newGroup.setGroupType(groupType);
      this.addToRICoverageGroups(newGroup);
      return groupType;
   }

   @Override
   public void removeCoverageGroup(RICoverageGroupType groupType) {
      // Removes the first group of that type and stops; a type that is not present throws instead
      // of being ignored.
      for (AgreementCoverageGroup riGroup : this.getRICoverageGroups()) {
         if (riGroup.getGroupType().equals(groupType)) {
            this.removeFromRICoverageGroups(riGroup);
            return;
         }
      }

      throw new IllegalArgumentException("Could not find " + groupType.getDisplayName() + " to remove.");
   }

   @Override
   public List<RICoverageGroupType> getCoverageGroups() {
      // Returns a new list in array order, so editing it does not change the agreement's groups.
      List<RICoverageGroupType> groups = new ArrayList<>();

      for (AgreementCoverageGroup riGroup : this.getRICoverageGroups()) {
         groups.add(riGroup.getGroupType());
      }

      return groups;
   }

   @Override
   public BigDecimal getCommission() {
      if (this.isCommissionAdjusted()) {
         // Adjusted commission is the risk-share weighted sum of the participants' rates
         BigDecimal commission = BigDecimal.ZERO;

         // Example: participant A with share 60 and rate 10 and participant B with share 40 and
         // rate 20 give 6 + 8 = 14. One missing share or rate makes the whole result null.
         for (AgreementParticipant participant : this.getParticipants()) {
            BigDecimal riskShare = participant.getRiskShare();
            BigDecimal commissionRate = participant.getCommissionRate();
            if (riskShare == null || commissionRate == null) {
               return null;
            }

            commission = commission.add(PCBigDecimalUtil.calculatePercentage(commissionRate, riskShare));
         }

         // No participants, or a sum that fails the percentage check, also gives null.
         return this.getParticipants().length > 0 && PCBigDecimalUtil.isValidPercentage(commission) ? commission : null;
      } else {
         // In the non-adjusted mode the stored commission field is returned as is.
         return (BigDecimal)this.getFieldValue(RIAgreement.COMMISSION_PROP.get());
      }
   }

   private void _setCommission(BigDecimal value) {
      InternalMethods.asRIAgreementInternal(this.getOwner()).setCommission(value);
   }

   private Boolean isCommissionAdjusted() {
      return this.getOwner().isCommissionAdjusted();
   }

   @Override
   public void setCommissionAdjusted(Boolean adjusted) {
      // The flag is written through setFieldValue, so the user-change side effects apply; the
      // stored commission and every participant rate are then cleared so the new mode starts
      // empty.
      this.setFieldValue(RIAgreement.COMMISSIONADJUSTED_PROP.get(), adjusted);
      this._setCommission(null);

      for (AgreementParticipant participant : this.getParticipants()) {
         participant.setCommissionRate(null);
      }
   }

   @Override
   public Contact getContact() {
      // Contact is an alias for the broker field.
      return this.getBroker();
   }

   @Override
   public void setContact(Contact contact) {
      this.setBroker(contact);
   }

   @Override
   public void beforeInsert() {
      // Duplicates are found by type code; the first repeat throws and so aborts the insert.
      HashSet<String> groupTypes = new HashSet<>();

      for (AgreementCoverageGroup riGroup : this.getRICoverageGroups()) {
         String groupType = riGroup.getGroupType().getCode();
         if (groupTypes.contains(groupType)) {
            throw new IllegalArgumentException("Duplicated coverage group: " + groupType);
         }

         groupTypes.add(groupType);
      }

      this.markParticipantsForSync();
   }

   /**
    * Each participant contact is written through the instance returned by adding it to the
    * agreement's bundle and is set to AutoSync ALLOW; this runs on both insert and update.
    */
   private void markParticipantsForSync() {
      for (AgreementParticipant participant : this.getParticipants()) {
         Contact contact = participant.getContact();
         contact = (Contact)this.getOwner().getBundle().add(contact);
         contact.setAutoSync(AutoSync.TC_ALLOW);
      }
   }

   @Override
   public void beforeUpdate() {
      // Recalculation is flagged only when the agreement is active, and then only on programs that
      // are active too.
      if (this.getOwner().isActive()) {
         for (ProgramTreaty progTreaty : this.getOwner().getPrograms()) {
            RIProgram program = progTreaty.getProgram();
            if (program.isActive()) {
               program.setRequiresRecalculation(true);
            }
         }
      }

      this.markParticipantsForSync();
   }

   @Override
   public RIAttachmentInclusionType getInclusion(RIRisk risk) {
      RIAttachmentInclusion attachmentInclusion = this.getRIAttachmentInclusion(risk);
      if (attachmentInclusion == null) {
         return this.getDefaultInclusionValue(risk);
      } else {
         return attachmentInclusion.getInclusion();
      }
   }

   @Override
   public void updateInclusion(RIRisk risk, RIAttachmentInclusionType inclusion) {
      RIAttachmentInclusion attachmentInclusion = this.getRIAttachmentInclusion(risk);
      RIRiskVersionList versionList = risk.getVersionList();
      // A request for the default value never creates a record; it only overwrites an existing
      // one, which promoteInclusion can later delete.
      if (inclusion == this.getDefaultInclusionValue(risk)) {
         if (attachmentInclusion != null) {
            attachmentInclusion.setInclusion(inclusion);
         }
      } else {
         // A new record stores the risk number, the draft version list and the policy term of the
         // risk's branch. It is added to the version list only while that list is unbound.
         if (attachmentInclusion == null) {
            attachmentInclusion = new RIAttachmentInclusion(this.getOwner().getBundle());
            attachmentInclusion.setRiskNumber(versionList.getRiskNumber());
            attachmentInclusion.setDraftRiskVersionList(risk.getVersionList());
            InternalMethods.internal(attachmentInclusion).setPolicyTerm(risk.getReinsurable().getBranch().getPolicyTerm());
            this.addToAttachmentInclusions(attachmentInclusion);
            if (!versionList.isBound()) {
               versionList.addToAttachmentInclusions(attachmentInclusion);
            }
         }

         attachmentInclusion.setInclusion(inclusion);
      }

      // The risk cache is cleared when no record exists (a default request with nothing stored) or
      // when the record was changed; an unchanged record leaves it alone.
      if (attachmentInclusion == null || attachmentInclusion.isChanged()) {
         InternalMethods.asRIRiskInternal(risk).invalidateCache();
      }
   }

   @Override
   public void promoteInclusion(RIRisk risk) {
      RIAttachmentInclusion attachmentInclusion = this.getRIAttachmentInclusion(risk);
      RIRiskVersionList versionList = risk.getVersionList();
      if (attachmentInclusion != null && attachmentInclusion.getInclusion() == this.getDefaultInclusionValue(risk)) {
         this.removeFromAttachmentInclusions(attachmentInclusion);
         versionList.removeFromAttachmentInclusions(attachmentInclusion);
         attachmentInclusion.remove();
      }
   }

   /**
    * A null risk gives null. For a bound version list the lookup uses the latest bound list with
    * the same risk number and term number; an unbound list is matched as it is. The first record
    * whose draft version list equals that list wins.
    */
   private RIAttachmentInclusion getRIAttachmentInclusion(RIRisk risk) {
      if (risk != null) {
         RIRiskVersionList versionList = risk.getVersionList();
         String riskNumber = risk.getRiskNumber();
         Integer termNumber = versionList.getPolicyPeriod().getTermNumber();
         // Inclusions on bound risks are tracked against the latest bound version list of the term
         RIRiskVersionList matchingVL = versionList.isBound()
            ? RIRiskVLFinder.getLatestBoundVersionList(riskNumber, this.getOwner().getBundle(), termNumber)
            : versionList;

         for (RIAttachmentInclusion i : this.getAttachmentInclusions()) {
            if (i.getDraftRiskVersionList() != null && i.getDraftRiskVersionList().equals(matchingVL)) {
               return i;
            }
         }
      }

      return null;
   }

   private RIAttachmentInclusionType getDefaultInclusionValue(RIRisk risk) {
      // The plugin decides the default for each risk and agreement pair; a null from it falls back
      // to INCLUDED.
      RIAttachmentInclusionType defaultValue = Plugins.get(IReinsuranceConfigPlugin.class).getInclusionType(risk, this.getOwner());
      return defaultValue == null ? RIAttachmentInclusionType.TC_INCLUDED : defaultValue;
   }

   @Override
   public void setEffectiveDateWithDefaultTime(Date effectiveDate) {
      // Both window dates pass through the same RIUtil time adjustment before they are stored.
      this.setEffectiveDate(RIUtil.adjustEffectiveTimeForRI(effectiveDate));
   }

   @Override
   public void setExpirationDateWithDefaultTime(Date expirationDate) {
      this.setExpirationDate(RIUtil.adjustEffectiveTimeForRI(expirationDate));
   }

   private void setExpirationDate(Date value) {
      InternalMethods.asRIAgreementInternal(this.getOwner()).setExpirationDate(value);
   }

   @Override
   public MonetaryAmount getAttachmentPoint() {
      // A plain field read; the one-argument overload above is the one the ceded calculation uses.
      return (MonetaryAmount)this.getFieldValue(RIAgreement.ATTACHMENTPOINT_PROP.get());
   }

   @Override
   public void setAttachmentPoint(MonetaryAmount value) {
      // Attachment point and limit writes go through setFieldValue, so the responsible-user update
      // applies to them.
      this.setFieldValue(RIAgreement.ATTACHMENTPOINT_PROP.get(), value);
   }

   @Override
   public MonetaryAmount getCoverageLimit() {
      return (MonetaryAmount)this.getFieldValue(RIAgreement.COVERAGELIMIT_PROP.get());
   }

   @Override
   public void setCoverageLimit(MonetaryAmount value) {
      this.setFieldValue(RIAgreement.COVERAGELIMIT_PROP.get(), value);
   }

   private AgreementCoverageGroup[] getRICoverageGroups() {
      return this.getOwner().getRICoverageGroups();
   }

   @Override
   public void addToRICoverageGroups(AgreementCoverageGroup element) {
      // These add and remove through the coverage-group array property; the internal interface
      // marks them as overriding the generated accessors.
      this.addArrayElement((IArrayPropertyInfo)RIAgreement.RICOVERAGEGROUPS_PROP.get(), element);
   }

   @Override
   public void removeFromRICoverageGroups(AgreementCoverageGroup element) {
      this.removeArrayElement((IArrayPropertyInfo)RIAgreement.RICOVERAGEGROUPS_PROP.get(), element);
   }

   protected final BigDecimal getCededShare() {
      return this.getOwner().getCededShare();
   }

   private void _setAmountOfCoverage(MonetaryAmount value) {
      InternalMethods.asRIAgreementInternal(this.getOwner()).setAmountOfCoverage(value);
   }

   protected final Currency getCurrency() {
      return this.getOwner().getCurrency();
   }

   private Contact getBroker() {
      return this.getOwner().getBroker();
   }

   private void setBroker(Contact value) {
      InternalMethods.asRIAgreementInternal(this.getOwner()).setBroker(value);
   }

   protected final AgreementParticipant[] getParticipants() {
      return this.getOwner().getParticipants();
   }

   private void addToAttachmentInclusions(RIAttachmentInclusion element) {
      InternalMethods.asRIAgreementInternal(this.getOwner()).addToAttachmentInclusions(element);
   }

   private void removeFromAttachmentInclusions(RIAttachmentInclusion element) {
      InternalMethods.asRIAgreementInternal(this.getOwner()).removeFromAttachmentInclusions(element);
   }

   private RIAttachmentInclusion[] getAttachmentInclusions() {
      return this.getOwner().getAttachmentInclusions();
   }

   private void setEffectiveDate(Date value) {
      InternalMethods.asRIAgreementInternal(this.getOwner()).setEffectiveDate(value);
   }

   protected final void setCededShare(BigDecimal value) {
      InternalMethods.asRIAgreementInternal(this.getOwner()).setCededShare(value);
   }
}
