package com.elnovio.pc.domain.community.impl;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;
import com.elnovio.pl.persistence.codegen.annotation.OverridesAccessor;

import entity.GroupSearchCriteria;

import typekey.GroupType;

/**
 * Extension interface for {@link GroupSearchCriteria}
 */
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface GroupSearchCriteriaCoreExtMethods
{
  /**
   * Sets this search criteria to a branch group search. Note that armed with a {@link GroupSearchCriteria} with
   * values set just as you want them, you can either perform a regular group search with it the same way you always
   * have or perform a branch group search by simply calling this method. If this method is called, then a branch group
   * search is performed.
   *
   * @return {@link GroupSearchCriteria} back after it has been set to a branch group search.
   */
  public GroupSearchCriteria asBranchSearch();

  /**
   * Determines if this is a branch group search.
   *
   * @return true if a branch group search, false in all other cases.
   */
  public boolean isBranchSearch();

  /**
   * Overrides the generated setter for the group type; a non-null group type clears the exclude root group flag.
   * @param value the new group type
   */
  @OverridesAccessor
  public void setGroupType(GroupType value);

  /**
   * Overrides the generated setter for the exclude root group flag; excluding the root group clears the group type.
   * @param value the new exclude root group flag
   */
  @OverridesAccessor
  public void setExcludeRootGroup(Boolean value);
}
