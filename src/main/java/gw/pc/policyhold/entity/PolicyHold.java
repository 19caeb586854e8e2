/*
 * Declares a Gosu-published domain entity interface whose only member is a finder.
 */
package gw.pc.policyhold.entity;

import com.elnovio.pc.domain.policyhold.PolicyHoldFinderImpl;
import com.elnovio.pc.domain.policyhold.PublicPolicyHoldFinder;
import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface PolicyHold
{
  /**
   * An interface field is implicitly static and final, so one finder instance serves all callers.
   */
  public static final PublicPolicyHoldFinder finder = new PolicyHoldFinderImpl();
}
