package gw.plugin.personaldata;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import entity.Account;
import entity.Contact;
import entity.DestructionRootPinnable;
import entity.Policy;
import entity.PolicyTerm;

import gw.lang.PublishInGosu;

import java.util.Collection;

/**
 * Per-type checks for personal data destruction of PolicyCenter roots. Each method receives the
 * root, the destruction roots that depend on it, and the root the destruction process started
 * from. It returns a disposition that also carries the reason when destruction is refused. Policy
 * periods and user contacts have no method here: AbstractPersonalDataDestructionPlugin allows
 * policy periods directly and sends user contacts to shouldDestroyUser. Each other root type it
 * accepts is routed to one of these methods.
 */
@PublishInGosu
public interface PersonalDataDestructionForPCRootsPlugin extends InternalPlugin
{
  /**
   * Returns an indication of whether personal data destruction for a given policy term should be allowed,
   * and returns an explanation of why not if the indication is negative.
   * 
   * @param termRoot the policy term root.
   * @param dependentRoots a collection of other destruction roots depending on {@code termRoot}.
   * @param originRoot a representation of the origin of the destruction process, e.g. a policy period.
   * @return the disposition for personal data destruction of {@code termRoot}.
   */
  public PersonalDataDisposition shouldDestroyPolicyTerm( PolicyTerm termRoot, Collection<DestructionRootPinnable> dependentRoots, DestructionRootPinnable originRoot);

  /**
   * Returns an indication of whether personal data destruction for a given policy should be allowed,
   * and returns an explanation of why not if the indication is negative.
   * 
   * @param policyRoot the policy root.
   * @param dependentRoots a collection of other destruction roots depending on {@code policyRoot}.
   * @param originRoot a representation of the origin of the destruction process, e.g. a policy period.
   * @return the disposition for personal data destruction of {@code policyRoot}.
   */
  public PersonalDataDisposition shouldDestroyPolicy( Policy policyRoot, Collection<DestructionRootPinnable> dependentRoots, DestructionRootPinnable originRoot);

  /**
   * Returns an indication of whether personal data destruction for a given account should be allowed,
   * and returns an explanation of why not if the indication is negative.
   * 
   * @param accountRoot the account root.
   * @param dependentRoots a collection of other destruction roots depending on {@code accountRoot}.
   * @param originRoot a representation of the origin of the destruction process, e.g. a policy period.
   * @return the disposition for personal data destruction of {@code accountRoot}.
   */
  public PersonalDataDisposition shouldDestroyAccount( Account accountRoot, Collection<DestructionRootPinnable> dependentRoots, DestructionRootPinnable originRoot);

  /**
   * Returns an indication of whether personal data destruction for a given contact should be allowed,
   * and returns an explanation of why not if the indication is negative.
   *
   * @param contactRoot the contact root.
   * @param dependentRoots a collection of other destruction roots depending on {@code contactRoot}.
   * @param originRoot a representation of the origin of the destruction process, e.g. a policy period.
   * @return the disposition for personal data destruction of {@code contactRoot}.
   */
  public PersonalDataDisposition shouldDestroyContact( Contact contactRoot, Collection<DestructionRootPinnable> dependentRoots, DestructionRootPinnable originRoot);
}
