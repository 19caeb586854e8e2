/*
 * Checks what happens when the producer code on a committed draft submission is changed through
 * the period's effective-dated fields. Once the bundle commits, the period's producer code of
 * record and the policy's producer code of service must both be the new code. The account, product
 * and selection come from SubmissionImplTest helpers.
 */
package com.elnovio.pc.domain.policy.period.impl;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnovio.pc.domain.job.impl.SubmissionImplTest;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.PolicyPeriod;
import entity.ProducerCode;
import entity.Submission;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

class EffectiveDatedFieldsImplTest {

  @Test
  void aProducerCodeChangedOnADraftSubmissionBecomesItsCodeOfRecordAndThePolicysCodeOfServiceAtCommit() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = SubmissionImplTest.account(bundle);
    Submission submission = account.createSubmission(SubmissionImplTest.sampleProduct(),
        SubmissionImplTest.selection(bundle, new GregorianCalendar(2027, 0, 15).getTime()));
    // This commit keeps the submission's creation apart from the producer code change, so the
    // assertions show what the second commit does.
    bundle.commit();
    PolicyPeriod period = submission.getLatestPeriod();

    ProducerCode other = bundle.add(new ProducerCode(bundle));
    other.setFieldValue("Code", "PC-200");
    period.getEffectiveDatedFields().setProducerCode(other);
    bundle.commit();

    assertSame(other, period.getProducerCodeOfRecord());
    assertSame(other, period.getPolicy().getProducerCodeOfService());
  }
}
