/*
 * Fails startup with a GWLifecycleException when the UserType typelist lacks either of two type
 * filters, matched by exact name.
 */
package com.elnovio.pc.system.sanitycheck.poststartup;

import com.elnovio.commons.typelist.TypeFilter;
import com.elnovio.pl.system.sanitycheck.PostStartupSanityCheck;

import gw.pl.exception.GWLifecycleException;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import typekey.UserType;

public class UserTypeSanityCheck extends PostStartupSanityCheck {
  /**
   * This Sanity Check ensures that the UserType typelist contains
   * the ByActivity and ByRole delegate typefilters
   **/
  @Override
  public void sanityCheck() throws GWLifecycleException {
    // Only filter names are compared. containsAll checks presence only, so extra filters are
    // allowed and duplicates make no difference.
    List<String> userTypeTypeFilters = UserType.TYPE.get().getTypeFilters().stream().map(TypeFilter::getName).collect(Collectors.toList());
    List<String> requiredTypeFilters = Arrays.asList("ByActivity", "ByRole");
    if (!userTypeTypeFilters.containsAll(requiredTypeFilters)) {
      throw new GWLifecycleException("UserType typelist must contain ByActivity and ByRole typefilters");
    }
  }
}
