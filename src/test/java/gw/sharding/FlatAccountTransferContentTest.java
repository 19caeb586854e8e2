/*
 * Checks that transfer content built from one account holds just that account and its own policy.
 * A second account and its policy sit in the same committed bundle and must be left out.
 */
package gw.sharding;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pc.system.dependency.ProductionPCDependencySet;
import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.Account;
import entity.KeyableBean;
import entity.Policy;

import java.util.Set;

import org.junit.jupiter.api.Test;

class FlatAccountTransferContentTest {

  @Test
  void anAccountIsTransferredWithItsPoliciesAlone() {
    // Dependencies are installed before any bean is created in the bundle.
    ProductionPCDependencySet.setDependencies();
    EntityBundleImpl bundle = new EntityBundleImpl();
    Account account = new Account(bundle);
    Policy policy = new Policy(bundle);
    policy.setAccount(account);
    Account other = new Account(bundle);
    // This policy belongs to the other account, so it is the bean the expected set must not
    // contain.
    new Policy(bundle).setAccount(other);
    bundle.commit();

    assertEquals(Set.<KeyableBean>of(account, policy), new FlatAccountTransferContent(account).getUniqueBeans());
  }
}
