package gw.plugin.personaldata;

import entity.DestructionRootPinnable;
import entity.UserContact;

import gw.lang.PublishInGosu;

import java.util.Collection;
import java.util.Date;

/**
 * Plugin that decides whether personal data may be destroyed, takes part in each personal data
 * purge, and is told what the data protection officer must know.
 */
@PublishInGosu
public interface PersonalDataDestruction {

  /**
   * Decides for one destruction root, given the roots that depend on it and the root the
   * destruction started from.
   */
  PersonalDataDisposition shouldDestroyRoot(DestructionRootPinnable root,
      Collection<DestructionRootPinnable> descendants, DestructionRootPinnable origin);

  /**
   * Decides for the contact of a user.
   */
  PersonalDataDisposition shouldDestroyUser(UserContact userContact);

  /**
   * Reports a destruction problem about a root to the data protection officer.
   */
  void notifyDataProtectionOfficer(DestructionRootPinnable root, String title, String message, Date date);

  /**
   * Returns the context the purge uses; a plugin may hand back the given one or its own subclass.
   */
  PersonalDataPurgeContext createContext(PersonalDataPurgeContext context);

  /**
   * Called inside the purge transaction, before the root is purged.
   */
  void prepareForPurge(PersonalDataPurgeContext context);

  /**
   * Called after the purge transaction has completed.
   */
  void postPurge(PersonalDataPurgeContext context);
}
