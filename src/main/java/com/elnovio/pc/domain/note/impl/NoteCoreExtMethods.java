package com.elnovio.pc.domain.note.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Account;
import entity.Contingency;
import entity.Job;
import entity.Policy;

import gw.api.domain.linkedobject.LinkedObjectContainer;

/**
 * Domain methods for a note's level. The level is stored as Account, Policy, Job, PolicyPeriod and
 * Contingency links. getLevel reads the most specific link that is set. setLevel rewrites the
 * whole chain from the chosen level upward. removeFromContainers also detaches the note from its
 * account's notes collection.
 */
@EntityInterface(InterfaceVisibility.DOMAIN) 
public interface NoteCoreExtMethods
{	
	/**
   * Returns the most specific container this note belongs to.
   * 
   * @internal
   */
  LinkedObjectContainer getLevel();

  /**
   * Sets the PC owner of this note. The previous level is cleared, and the owners above the
   * given level (Account, Policy and Job, as applicable) are set as well.
   *
   * @param level PC object for the owner of this note
   * @internal
   */
  void setLevel( LinkedObjectContainer level );

  /**
   * Convenience method to pick the most specific level available and make that the level set by that note. The order of
   * generating a note level is: 1st Contingency, 2nd PolicyPeriod, 3rd Job, 4th Policy, 5th Account
   *
   * @param acct The account owner for the note
   * @param policy The policy owner, if there is one.
   * @param job The job owner, if there is one.
   * @param contingency The Contingency owner, if there is one.
   *
   * @return An array of the levels to which the note should be linked. In order from lest specific to most specific.
   *
   * @see #setLevel(LinkedObjectContainer)
   */
  LinkedObjectContainer[] generateLevels( Account acct,  Policy policy,  Job job,  Contingency contingency );

  /**
   * Convenience method to pick the most specific level available and make that the level set by that note. The order of
   * generating a note level is: 1st Contingency, 2nd PolicyPeriod, 3rd Job, 4th Policy, 5th Account
   *
   * @param acct The account owner for the note
   * @param policy The policy owner, if there is one.
   * @param job The job owner, if there is one.
   *
   * @return An array of the levels to which the note should be linked. In order from lest specific to most specific.
   *
   * @see #setLevel(LinkedObjectContainer)
   */
  LinkedObjectContainer[] generateLevels( Account acct,  Policy policy,  Job job );

  /**
   * This method removes a note from all its containers.
   *
   * @internal Indicates that this method should only be used by PA Internal code.
   */
  void removeFromContainers();

}
