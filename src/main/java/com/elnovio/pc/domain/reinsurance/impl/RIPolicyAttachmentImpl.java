/*
 * Keeps a policy attachment's edits in step across risk versions. setFieldValue stores the value,
 * and for a real change that is not internal, not on a platform-defined field and not to the risk
 * link, it looks up the attachment for the same agreement on the risk's next version. It then
 * repeats the write there with the same flags through that attachment's internal view.
 * getNextVersion does the lookup and returns null when there is no risk, no expiration date, no
 * next risk, or no matching attachment.
 */
package com.elnovio.pc.domain.reinsurance.impl;

import com.elnovio.commons.entity.type2.IEntityPropInfoInternal;
import com.elnovio.pc.domain.reinsurance.RIPolicyAttachmentPublicMethods;
import com.elnovio.pc.system.internal.InternalMethods;
import com.elnovio.pl.system.entity.proxy.AbstractEditableRetireableBeanProxy;

import entity.RIAgreement;
import entity.RIPolicyAttachment;
import entity.RIRisk;

import gw.entity.IEntityPropertyInfo;
import gw.entity.ILinkPropertyInfo;

public class RIPolicyAttachmentImpl extends AbstractEditableRetireableBeanProxy implements RIPolicyAttachmentPublicMethods {
   public RIPolicyAttachmentImpl(RIPolicyAttachment owner) {
      super(owner);
   }

   @Override
   protected RIPolicyAttachment getOwner() {
      return (RIPolicyAttachment)super.getOwner();
   }

   public RIPolicyAttachment getNextVersion() {
      // A risk with no expiration date is treated as having no next version.
      if (this.getRisk() != null && this.getRisk().getExpirationDate() != null) {
         RIRisk nextRisk = InternalMethods.asRIRiskInternal(this.getRisk()).getNextVersion();
         if (nextRisk != null) {
            for (RIPolicyAttachment attachment : nextRisk.getPolicyAttachments()) {
               // Attachments are matched by agreement ID, so the next version's attachment for the
               // same agreement is found even when it is a separate object.
               if (attachment.getAgreement().getID().equals(this.getAgreement().getID())) {
                  return attachment;
               }
            }
         }

         return null;
      } else {
         return null;
      }
   }

   private RIRisk getRisk() {
      return this.getOwner().getRisk();
   }

   private RIAgreement getAgreement() {
      return this.getOwner().getAgreement();
   }

   @Override
   public void setFieldValue(IEntityPropertyInfo property, Object newValue, boolean isFKBean, boolean internalChange) {
      Object oldValue = this.getFieldValue(property);
      // Null-safe: writing a value equal to the current one is not a change and is not carried
      // forward.
      boolean valueChanged = newValue == null ? oldValue != null : !newValue.equals(oldValue);
      super.setFieldValue(property, newValue, isFKBean, internalChange);
      // The risk link is excluded so that pointing an attachment at another risk is never copied
      // onto the next version.
      boolean specialFields = internalChange || ((IEntityPropInfoInternal)property).isGWDefinedField() || ((ILinkPropertyInfo)RIPolicyAttachment.RISK_PROP.get()).equals(property);
      if (valueChanged && !specialFields) {
         // Carry the change forward to the matching attachment on the next risk version
         RIPolicyAttachment nextVersion = this.getNextVersion();
         if (nextVersion != null) {
            InternalMethods.asRIPolicyAttachmentInternal(nextVersion).setFieldValue(property, newValue, isFKBean, internalChange);
         }
      }
   }
}
