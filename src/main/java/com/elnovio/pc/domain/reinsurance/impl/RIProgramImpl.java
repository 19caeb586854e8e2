/*
 * Adds behaviour to the RIProgram entity through a proxy over its owner. It keeps a responsible
 * user, links treaties through ProgramTreaty rows and coverage groups through ProgramCoverageGroup
 * rows, and keeps the ceding recalculation expiration date in step with the expiration date. Reads
 * go to the owner and writes go through InternalMethods.internal(getOwner()), using the private
 * helpers at the end of the class. setFieldValue makes the current user responsible after an
 * ordinary field change, setEffectiveDate refuses changes once a program is active, and
 * beforeInsert and beforeUpdate run as the insert and update callbacks.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.bundle.InsertCallback;
import com.elnovio.pl.system.bundle.UpdateCallback;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.Facultative;
import entity.ProgramCoverageGroup;
import entity.ProgramTreaty;
import entity.RIAgreement;
import entity.RICoverageGroup;
import entity.RIProgram;
import entity.Treaty;
import entity.User;

import gw.api.reinsurance.RIUtil;
import gw.entity.IEntityPropertyInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import typekey.AttachmentBasisType;
import typekey.RICoverageGroupType;

public class RIProgramImpl extends AbstractEditableRetireableBeanProxy implements InsertCallback, UpdateCallback, RIProgramInternalMethods {

    public RIProgramImpl(RIProgram owner) {
        super(owner);
    }

    @Override
    protected RIProgram getOwner() {
        return (RIProgram) super.getOwner();
    }

    @Override
    public void initNew() {
        super.initNew();
        // A new program starts with the current user as its responsible user.
        User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
        this.setResponsibleUser(currentUser);
    }	

    @Override
    public void setFieldValue(IEntityPropertyInfo property, Object newValue, boolean isFKBean, boolean internalChange) {
        // The old value is read before the write so the change can be detected.
        Object oldValue = getFieldValue(property);
        // Equality decides whether the value changed: null to null, or writing an equal value,
        // counts as no change and leaves the responsible user alone.
        boolean valueChanged = newValue == null ? oldValue != null : !newValue.equals(oldValue);
        super.setFieldValue(property, newValue, isFKBean, internalChange);

        // Internal changes, fields defined by the platform, and the responsible-user and
        // requires-recalculation fields never reassign the responsible user.
        boolean specialFields = internalChange
                || ((IEntityPropInfoInternal) property).isGWDefinedField()
                || RIProgram.RESPONSIBLEUSER_PROP.get().equals(property)
                || RIProgram.REQUIRESRECALCULATION_PROP.get().equals(property);
        if (valueChanged && !specialFields) {
            User currentUser = PLDependencies.getCommonDependencies().getCurrentUser();
            this.setResponsibleUser(currentUser);
        }
    }
    
    public void setEffectiveDate(java.util.Date effectiveDate) {
      // Only a program that is not active may have its start date moved.
      if (isActive()) {
        throw new IllegalStateException("Start date cannot be changed for an active program");
      }
      // This write goes through setFieldValue, so the responsible-user rule applies to it as well.
      setFieldValue(RIProgram.EFFECTIVEDATE_PROP.get(), effectiveDate);
    }
    
    public java.util.List<RIAgreement> getPolicyAttachmentTreaties() {
      java.util.List<RIAgreement> toReturn = new java.util.ArrayList<RIAgreement>();
      for (ProgramTreaty programTreaty : getProgramTreaties()) {
        // Each linked treaty is read as an RIAgreement so its attachment basis can be checked.
        RIAgreement treaty = (RIAgreement)programTreaty.getTreaty();
        if (AttachmentBasisType.TC_POLICYATTACHMENT.equals(treaty.getAttachmentBasis())) {
          toReturn.add(treaty);
        }
      }
      return toReturn;    
    }
    
    public java.util.List<RIAgreement> getLossDateAttachmentTreaties() {
      java.util.List<RIAgreement> toReturn = new java.util.ArrayList<RIAgreement>();
      for (ProgramTreaty programTreaty : getProgramTreaties()) {
        RIAgreement treaty = (RIAgreement)programTreaty.getTreaty();
        // Both earned and written loss-date bases count, and a treaty with any other basis appears
        // in neither this list nor the policy-attachment list.
        if (AttachmentBasisType.TC_LOSSDATEEARNED.equals(treaty.getAttachmentBasis()) 
        || AttachmentBasisType.TC_LOSSDATEWRITTEN.equals(treaty.getAttachmentBasis())) {          
          toReturn.add(treaty);
        }
      }
      return toReturn;    
    }
    
    public void addTreaty(Treaty treaty) {
      // Facultative treaties are rejected before any join row is created.
      if (treaty instanceof Facultative) {
        throw new IllegalStateException("There should not be any treaty that is not agreement.");
      }
      // The join row is created in the treaty's bundle.
      ProgramTreaty map = new ProgramTreaty(treaty.getBundle());
      map.setTreaty((RIAgreement)treaty);
      addToProgramTreaties(map);
    }
    
    public void removeTreaty(RIAgreement treaty) {
      if (treaty == null) {
        throw new IllegalArgumentException("Agreement to remove cannot be null.");
      }
      // Only the first matching link is removed, and a treaty that is not linked throws.
      for (ProgramTreaty map : getProgramTreaties()) {
        if (treaty.equals(map.getTreaty())) {
          removeFromProgramTreaties(map);
          return;
        }
      }
      throw new IllegalArgumentException("Could not find treaty to remove.");
    }
    
    public entity.RIAgreement[] getTreaties() {
      ProgramTreaty[] programTreaties = getProgramTreaties();
      RIAgreement[] treaties = new RIAgreement[programTreaties.length];
      for (int i = 0; i < programTreaties.length; i++) {
        // Same length and order as the join rows, with one agreement per row.
        treaties[i] = programTreaties[i].getTreaty();
      }
      return treaties;      
    }
    
    public RICoverageGroupType addCoverageGroup(RICoverageGroupType groupType) {
      
      // A group type already present is rejected, so each type appears at most once through this
      // path.
      for (ProgramCoverageGroup riGroup : getRICoverageGroups()) {
        if (riGroup.getGroupType().equals(groupType)) {
          throw new IllegalArgumentException(groupType.getDisplayName() + " already existed, so cannot be added.");
        }
      }
    
      // The new row goes into the owner's bundle.
      ProgramCoverageGroup newGroup = new ProgramCoverageGroup(getOwner().getBundle());
      newGroup.setGroupType(groupType);
      addToRICoverageGroups(newGroup);
      
      // Returns the argument unchanged.
      return groupType;
    }

    public void removeCoverageGroup(RICoverageGroupType groupType) {
      // Removes only the first matching row, and a missing type throws after the scan.
      for (ProgramCoverageGroup riGroup : getRICoverageGroups()) {
        if (riGroup.getGroupType().equals(groupType)) {
          removeFromRICoverageGroups(riGroup);
          return;
        }
      }
      throw new IllegalArgumentException("Could not find " + groupType.getDisplayName() + " to remove.");
    }
    
    public List<RICoverageGroupType> getCoverageGroups() {
      List<RICoverageGroupType> groups = new ArrayList<RICoverageGroupType>();
      for (RICoverageGroup riGroup : getRICoverageGroups()) {
        groups.add(riGroup.getGroupType());
      }
      return groups;
    }
    
    public void beforeInsert() {
      // Checks for duplicates by typecode at insert time, catching repeated groups however the
      // rows were added.
      HashSet<String> groupTypes = new HashSet<String>();
      for (ProgramCoverageGroup riGroup : getRICoverageGroups()) {
        String groupType = riGroup.getGroupType().getCode();
        
        if (groupTypes.contains(groupType)) {
          throw new IllegalArgumentException("Duplicated coverage group: " + groupType);
        } else {
          groupTypes.add(groupType);
        }
      }      
      // On insert, the ceding recalculation expiration date starts equal to the expiration date.
      this.setCedingRecalcExpirationDate(getExpirationDate());
    }
    
    public void beforeUpdate() {
      // For an active program this date only moves later: if it is day 365 and the expiration
      // changes to day 400, it becomes 400, but a change to day 300 leaves it at 365. For an
      // inactive program it always follows the expiration date.
      if (isActive()
          && getExpirationDate().after(getCedingRecalcExpirationDate())) {
        this.setCedingRecalcExpirationDate(getExpirationDate());
      } else {
        if (!isActive()) {
          this.setCedingRecalcExpirationDate(getExpirationDate());
        }
      }
      
    }

    public boolean containsTreaty(RIAgreement treaty) {
      // A linear scan through getTreaties, so the cost grows with the number of linked treaties.
      for (RIAgreement programTreaty : getTreaties()) {
        if (programTreaty.equals(treaty)) {
          return true;
        }
      }
      return false;
    }
    

    public void setEffectiveDateWithDefaultTime(Date effectiveDate) {
        // Goes through setEffectiveDate, so the active-program check still applies after the time
        // is adjusted.
        this.setEffectiveDate(RIUtil.adjustEffectiveTimeForRI(effectiveDate));
    }

    public void setExpirationDateWithDefaultTime(Date expirationDate) {
        // Uses the same time adjustment as the effective date, and the expiration date has no
        // active-program check.
        this.setExpirationDate(RIUtil.adjustEffectiveTimeForRI(expirationDate));
    }
    
    private void setResponsibleUser(User value) {
        InternalMethods.internal(getOwner()).setResponsibleUser(value);
    }
        
    private void addToProgramTreaties (ProgramTreaty element) {
        InternalMethods.internal(getOwner()).addToProgramTreaties(element);
    }

    private void removeFromProgramTreaties (ProgramTreaty element) {
        InternalMethods.internal(getOwner()).removeFromProgramTreaties(element);
    }

    private ProgramTreaty[] getProgramTreaties () {
        return getOwner().getProgramTreaties();
    }
    
    private void addToRICoverageGroups (ProgramCoverageGroup element) {
        InternalMethods.internal(getOwner()).addToRICoverageGroups(element);
    }

    private void removeFromRICoverageGroups (ProgramCoverageGroup element) {
        InternalMethods.internal(getOwner()).removeFromRICoverageGroups(element);
    }

    private ProgramCoverageGroup[] getRICoverageGroups () {
        return getOwner().getRICoverageGroups();
    }

    private java.util.Date getCedingRecalcExpirationDate () {
        return getOwner().getCedingRecalcExpirationDate();
    }

    /**
     * Returns a boxed Boolean taken straight from the owner.
     */
    private java.lang.Boolean isActive () {
        return getOwner().isActive();
    }

    private void setCedingRecalcExpirationDate (java.util.Date value) {
        InternalMethods.internal(getOwner()).setCedingRecalcExpirationDate(value);
    }

    private java.util.Date getExpirationDate () {
        return getOwner().getExpirationDate();
    }

    private void setExpirationDate (java.util.Date value) {
        InternalMethods.internal(getOwner()).setExpirationDate(value);
    }

}
