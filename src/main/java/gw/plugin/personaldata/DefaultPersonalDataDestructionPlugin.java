package gw.plugin.personaldata;

import entity.Account;
import entity.Contact;
import entity.DestructionRootPinnable;
import entity.Policy;
import entity.PolicyTerm;
import entity.UserContact;

import gw.pl.logging.LoggerCategory;

import java.util.Collection;
import java.util.Date;

/**
 * The personal data destruction plugin used when no other is configured, for both destruction
 * plugin interfaces. The root a purge request names must be destroyed (its origin is itself); an
 * account, contact, policy or term reached from it may be destroyed if nothing else prevents it. A
 * user's contact is never destroyed. Notices for the data protection officer are logged.
 */
public class DefaultPersonalDataDestructionPlugin extends AbstractPersonalDataDestructionPlugin {

  @Override
  public PersonalDataDisposition shouldDestroyPolicyTerm(PolicyTerm termRoot, Collection<DestructionRootPinnable> dependentRoots, DestructionRootPinnable originRoot) {
    return disposition(termRoot, originRoot);
  }

  @Override
  public PersonalDataDisposition shouldDestroyPolicy(Policy policyRoot, Collection<DestructionRootPinnable> dependentRoots, DestructionRootPinnable originRoot) {
    return disposition(policyRoot, originRoot);
  }

  @Override
  public PersonalDataDisposition shouldDestroyAccount(Account accountRoot, Collection<DestructionRootPinnable> dependentRoots, DestructionRootPinnable originRoot) {
    return disposition(accountRoot, originRoot);
  }

  @Override
  public PersonalDataDisposition shouldDestroyContact(Contact contactRoot, Collection<DestructionRootPinnable> dependentRoots, DestructionRootPinnable originRoot) {
    return disposition(contactRoot, originRoot);
  }

  @Override
  public PersonalDataDisposition shouldDestroyUser(UserContact userContact) {
    return PersonalDataDisposition.MUST_NOT_DESTROY;
  }

  @Override
  public void notifyDataProtectionOfficer(DestructionRootPinnable root, String title, String message, Date date) {
    LoggerCategory.PLUGIN.warn("Data protection officer notice " + date + " for " + root + ": " + title + " - " + message);
  }

  @Override
  public PersonalDataPurgeContext createContext(PersonalDataPurgeContext context) {
    return context;
  }

  @Override
  public void prepareForPurge(PersonalDataPurgeContext context) {
  }

  @Override
  public void postPurge(PersonalDataPurgeContext context) {
  }

  private static PersonalDataDisposition disposition(DestructionRootPinnable root, DestructionRootPinnable origin) {
    return root.equals(origin) ? PersonalDataDisposition.MUST_DESTROY : PersonalDataDisposition.MAY_DESTROY;
  }
}
