/*
 * Handles the facultative side of a reinsurance agreement: the ceded premium, the agreement's
 * policy attachments, and keeping attached risk slices in step with the agreement's effective
 * window. The constructor accepts only owners that are also an RIAgreement and keeps them in
 * _agreement for participant and currency lookups. When flat-premium adjustment is on, the ceded
 * premium is the sum of the participants' flat premiums; otherwise it is the stored field.
 * getAttachments merges attachments inserted in the bundle with database rows, and
 * afterEffectiveWindowChanged uses that list to detach slices that no longer overlap and attach
 * newly overlapping versions.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.aspect.AspectBase;

import entity.AgreementParticipant;
import entity.Facultative;
import entity.KeyableBean;
import entity.RIAgreement;
import entity.RIPolicyAttachment;
import entity.RIRisk;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Queries;
import gw.api.database.Query;
import gw.api.database.Relop;
import gw.pl.currency.MonetaryAmount;
import gw.pl.persistence.core.Bundle;
import gw.pl.persistence.core.Key;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import typekey.Currency;

public class FacultativeImpl extends AspectBase implements FacultativeInternalMethods {

  /**
   * The same object as the owner, typed as RIAgreement so participants and currency can be read
   * without casting.
   */
  private RIAgreement _agreement;
  
  public FacultativeImpl(Facultative owner) {
    super(owner);
    // Any other owner type is rejected, so _agreement is never null once construction succeeds.
    if(owner instanceof RIAgreement){
      _agreement = (RIAgreement)owner;
    }
    else {
      throw new IllegalStateException("Only RIAgreement should use Facultative delegate.");
    }
  }

  protected Facultative getOwner() {
    return (Facultative)super.getOwner();
  }

  /**
   * With adjustment on, participants' flat premiums are summed; for example 100 and 250 give 350.
   * One missing flat premium (such as 100 and null) gives null, and no participants also gives
   * null.
   */
  public MonetaryAmount getCededPremium() {
    if(isFlatPremiumAdjusted()){
      MonetaryAmount flatPremiumSum = null;
      AgreementParticipant[] participants = _agreement.getParticipants();
      for (AgreementParticipant participant : participants) {
        if(participant.getFlatPremium() == null){
          return null;
        }
        if(flatPremiumSum == null){
          flatPremiumSum = participant.getFlatPremium();
        }else{
          flatPremiumSum = flatPremiumSum.add(participant.getFlatPremium());
        }
      }
      return participants.length == 0 ? null : flatPremiumSum;
    }else{
      // The stored field is looked up through the owner's intrinsic type.
      return (MonetaryAmount)this.getFieldValue(Facultative.CEDEDPREMIUM_DYNPROP.get(getOwner().getIntrinsicType()));
    }
  }

  /**
   * Writes through the owner's internal interface rather than through setFieldValue directly.
   */
  private void setCededPremium(MonetaryAmount value) {
    InternalMethods.asFacultativeInternal(getOwner()).setCededPremium(value);
  }

  private Boolean isFlatPremiumAdjusted() {
    return getOwner().isFlatPremiumAdjusted();
  }
  
  /**
   * Toggling the flag clears both the stored ceded premium and every participant's flat premium,
   * so neither source keeps values from the previous mode.
   */
  public void setFlatPremiumAdjusted(Boolean adjusted) {
    this.setFieldValue(Facultative.FLATPREMIUMADJUSTED_DYNPROP.get(getOwner().getIntrinsicType()), adjusted);
    setCededPremium(null);
    for (AgreementParticipant participant : this._agreement.getParticipants()) {
      participant.setFlatPremium(null);
    }
  }

  /**
   * The list built from inserted beans is extended with database rows, and both come from
   * bundle.getBundle().
   */
  public List<RIPolicyAttachment> getAttachments(Bundle bundle){
    if(bundle == null){
      throw new IllegalArgumentException("Bundle cannot be null.");
    }

    List<RIPolicyAttachment> attachments = getAttachmentsInBundle(bundle.getBundle());
    Iterator<RIPolicyAttachment> iterator = getAttachmentsInDB(bundle.getBundle());
    while(iterator.hasNext()){
      attachments.add(iterator.next());
    }

    return attachments;
  }

  /**
   * Each current attachment's risk is recorded, and a risk that no longer overlaps the agreement
   * is detached. Other versions are then taken only from the first recorded slice's version list,
   * and a version is attached if it was not already attached and now overlaps. With no attachments
   * the method returns early, because there is no slice to find versions from.
   */
  public void afterEffectiveWindowChanged(){
    List<RIPolicyAttachment> attachmentList = this.getAttachments(this.getBundle());
    RIAgreement owner = getTypedOwner();

    List<RIRisk> attachedSlices = new ArrayList<RIRisk>();

    for(RIPolicyAttachment attachment : attachmentList){
      RIRisk risk = attachment.getRisk();
      attachedSlices.add(risk);

      if(!risk.isOverlap(owner)){
        // The risk is added to this bundle and the bean that add returns is the one detached, so
        // the change is recorded in this bundle.
        InternalMethods.asRIRiskInternal((RIRisk) getBundle().add(risk)).detachInternal(attachment);
      }
    }

    if(attachedSlices.isEmpty()){
      return;
    }

    RIRisk[] allVersionsOfRisk = attachedSlices.get(0).getVersionList().getAllVersionsInternal();
    for(RIRisk slice: allVersionsOfRisk){
      if(!attachedSlices.contains(slice) && slice.isOverlap(owner)){
        InternalMethods.asRIRiskInternal((RIRisk) getBundle().add(slice)).attachInternal(owner, null);

      }
    }
  }


  public Currency getFacultativeCurrency() {
    return this._agreement.getCurrency();
  }

  /**
   * Keeps only inserted RIPolicyAttachment beans whose agreement equals this owner.
   */
  private List<RIPolicyAttachment> getAttachmentsInBundle(Bundle bundle){
    List<RIPolicyAttachment> attachments = new ArrayList<RIPolicyAttachment>();
    for(Object aBundle : bundle.getInsertedBeans()){
      if(!(aBundle instanceof RIPolicyAttachment)){
        continue;
      }
      RIPolicyAttachment riAttachment = (RIPolicyAttachment)aBundle;
      if(riAttachment.getAgreement().equals(getOwner())){
        attachments.add(riAttachment);
      }
    }
    return attachments;
  }

  /**
   * Queries database attachments for this agreement, leaving out IDs that the bundle has marked as
   * removed, so pending deletions are not returned.
   */
  private Iterator<RIPolicyAttachment> getAttachmentsInDB(Bundle bundle){
    Query<RIPolicyAttachment> riAttachmentTable = Queries.createQuery(RIPolicyAttachment.TYPE.get());
    Collection<KeyableBean> attachmentsToRemove = bundle.getRemovedBeans();
    Iterator removedAttachmentIterator = attachmentsToRemove.iterator();
    List<Key> idsToRemove = new ArrayList<Key>();

    while(removedAttachmentIterator.hasNext()){
      Object attachment = removedAttachmentIterator.next();
      if(!(attachment instanceof RIPolicyAttachment)){
        continue;
      }
      idsToRemove.add(((KeyableBean) attachment).getID());
    }

    // The NOT IN filter is added only when at least one attachment was removed.
    if(idsToRemove.size()>0){
    riAttachmentTable.compareNotIn(RIPolicyAttachment.ID_PROP.get(), idsToRemove);
      }
    riAttachmentTable.compare(RIPolicyAttachment.AGREEMENT_PROP.get(), Relop.Equals, getOwner());
    IQueryBeanResult<RIPolicyAttachment> results = riAttachmentTable.select();
    return results.iterator();

  }

    public RIAgreement getTypedOwner() {
        return (RIAgreement)this.getOwner();
    }
}
