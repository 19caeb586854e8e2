/*
 * Helpers published to Gosu for linking roles to producer codes. They attach, create and detach
 * links, query the links of a role, and look up two roles by fixed name.
 */
package gw.api.web.admin;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.dependency.PLDependencies;

import entity.ProducerCode;
import entity.ProducerCodeRole;
import entity.Role;

import gw.api.database.IQueryBeanResult;
import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

@PublishInGosu
public class ProducerCodeRoleUtil {

  public static void add(Role role, ProducerCodeRole pcr) {
    // A null link is silently ignored rather than rejected.
    if (pcr == null) {
      return;
    }
    pcr.setRole(role);
    pcr.getProducerCode().addToProducerCodeRoles(pcr);
  }

  public static ProducerCodeRole create(Role role, ProducerCode pc) {
    // A null role or producer code yields null instead of an exception.
    return (pc != null && role != null) ? pc.addRole(role) : null;
  }

  public static IQueryBeanResult<ProducerCodeRole> findProducerCodeRoles(Role role) {
    return PCDependencies.getProducerCodeFinder().findProducerCodeRolesByRole(role);
  }

  public static void remove(Role role, ProducerCodeRole pcr) {
    Bundle bundle = role.getBundle();
    // The producer code is added to the role's bundle so the removal is recorded with the role's
    // changes.
    ProducerCode producerCode = (ProducerCode) bundle.add(pcr.getProducerCode());
    producerCode.removeFromProducerCodeRoles(pcr);
  }

  public static Role getProducerRole() {
    // When several roles share the name, only the first result is returned.
    return (Role) PLDependencies.getRoleFinder().findByName("Producer").getFirstResult();
  }

  public static Role getUWRole() {
    return (Role) PLDependencies.getRoleFinder().findByName("Underwriter").getFirstResult();
  }

}
