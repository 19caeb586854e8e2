/*
 * Checks that deleteProducerCode removes a producer code that nothing refers to, and refuses with
 * a user-displayable message a code that is a policy's producer of service or a policy period's
 * producer of record. Three codes are committed: one free, one set on a Policy and one set on a
 * PolicyPeriod.
 */
package gw.api.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.integration.plugins.PCPluginConfig;
import com.elnovio.pl.system.bundle.BeanStore;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Policy;
import entity.PolicyPeriod;
import entity.ProducerCode;

import org.junit.jupiter.api.Test;

class ProducerCodeUtilTest {

  @Test
  void onlyAProducerCodeNoPolicyUsesIsDeleted() {
    PCPluginConfig.init();
    EntityBundleImpl bundle = new EntityBundleImpl();
    ProducerCode free = bundle.add(new ProducerCode(bundle));
    ProducerCode ofService = bundle.add(new ProducerCode(bundle));
    ProducerCode ofRecord = bundle.add(new ProducerCode(bundle));
    bundle.add(new Policy(bundle)).setFieldValue("ProducerCodeOfService", ofService);
    PolicyPeriod period = new PolicyPeriod(bundle);
    period.setFieldValue("ProducerCodeOfRecord", ofRecord);
    period.setFieldValue("PeriodEnd", new java.util.Date());
    bundle.commit();

    ProducerCodeUtil.deleteProducerCode(free);
    // The free code's ID no longer resolves in the BeanStore after deletion.
    assertNull(BeanStore.get(free.getID()));
    UserDisplayableException service = assertThrows(UserDisplayableException.class, () -> ProducerCodeUtil.deleteProducerCode(ofService));
    // Each refusal message names the role that blocks the deletion, service here and record below.
    assertEquals("The producer code cannot be deleted: it is the producer of service of a policy.", service.getMessage());
    UserDisplayableException record = assertThrows(UserDisplayableException.class, () -> ProducerCodeUtil.deleteProducerCode(ofRecord));
    assertEquals("The producer code cannot be deleted: it is the producer of record of a policy.", record.getMessage());
    // A refused deletion leaves the code stored.
    assertNotNull(BeanStore.get(ofService.getID()));
  }
}
