/*
 * Guards field reads on the EffectiveDatedFields entity against archived data and keeps
 * producer-code links in step during updates. When archiving is enabled, getFieldValue runs an
 * archive check before every property read and then defers to the base proxy. beforeUpdate runs
 * the base hook first. Then, for the selected draft version of a submission whose producer code
 * changed, it copies the new code onto the period's producer of record and the policy's producer
 * of service.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.elnovio.pc.api.archive.PCArchivingUtilInternal;
import com.elnovio.pc.domain.archive.PCArchiveConfigUtil;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;

import entity.EffectiveDatedFields;
import entity.Job;
import entity.PolicyPeriod;
import entity.ProducerCode;

import gw.entity.IEntityPropertyInfo;
import gw.pc.policy.period.entity.EffectiveDatedFieldsPublicMethods;

import typekey.PolicyPeriodStatus;

public class EffectiveDatedFieldsImpl extends EffDatedBeanProxy implements EffectiveDatedFieldsPublicMethods {

    public EffectiveDatedFieldsImpl(EffectiveDatedFields owner) {
        super(owner);
    }

    @Override
    protected EffectiveDatedFields getOwner() {
        return (EffectiveDatedFields) super.getOwner();
    }

    @Override
    public Object getFieldValue(IEntityPropertyInfo pi, boolean returnBeanForFK) {
      if (PCArchiveConfigUtil.isArchiveEnabled()) {
          // The archive check runs before the base read, and it is skipped entirely when archiving
          // is off.
          PCArchivingUtilInternal.getInstance().throwIfArchived(pi, getOwner());
      }
      return super.getFieldValue(pi, returnBeanForFK);
    }

    /**
     * Ensure that changing the producer code on a submission is reflected on
     * any immutable (non branch) producer code link.
     */
    @Override
    public void beforeUpdate() {
      super.beforeUpdate();
      PolicyPeriod policyPeriod = (PolicyPeriod) getBranchUntyped();
      Job job = policyPeriod.getJob();
      // All four conditions must hold; for example, a producer code change on a quoted submission,
      // or on any job that is not a submission, leaves both producer-code links untouched.
      if (job.getSubtype().equals(typekey.Job.TC_SUBMISSION)
          && policyPeriod.getStatus().equals(PolicyPeriodStatus.TC_DRAFT)
          && job.getSelectedVersion().equals(getBranchUntyped())
          && getChangedProperties().contains(EffectiveDatedFields.PRODUCERCODE_PROP.get())) {
        ProducerCode producerCode = getOwner().getProducerCode();
        policyPeriod.setProducerCodeOfRecord(producerCode);
        policyPeriod.getPolicy().setProducerCodeOfService(producerCode);
      }
    }
}
