/*
 * Runs after startup and requires every entity type in the "AccountTransfer" domain graph, and
 * every subtype of those types, to implement FrozenSetMember. Any type that does not is collected,
 * and all of them are reported in one GWLifecycleException that stops startup.
 */
package com.elnovio.pc.system.sanitycheck.poststartup;

import com.elnovio.pl.domain.archiving.DomainGraphSupport;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.sanitycheck.PostStartupSanityCheck;

import entity.FrozenSetMember;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.pl.exception.GWLifecycleException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;

public class AccountTransferGraphSanityCheck extends PostStartupSanityCheck {
  @Override
  public void sanityCheck() throws GWLifecycleException {
    DomainGraphSupport accountTransfer = PLDependencies.getDomainGraphRegistry().getDomainGraph("AccountTransfer");

    // Each graph type is expanded to itself plus all its subtypes. The lists are flattened with no
    // de-duplication, so a subtype shared by two graph types can appear twice in the error list.
    Stream<List<IEntityType>> allTypesInAccountTransfer = accountTransfer.getDomainGraph().getAllInGraphTypes()
        .stream()
        .map(type -> {
          List<IEntityType> list = new ArrayList<>();
          list.add(type);
          list.addAll(type.getAllSubtypes());
          return list;
        });

    List<IEntityType> errorTypes = allTypesInAccountTransfer
        .flatMap(Collection::stream)
        .filter(type -> !TypeUtil.isNominallyOrStructurallyAssignable(FrozenSetMember.TYPE.get(), type))
        .collect(Collectors.toList());

    if (errorTypes.size() > 0) {
      // The offending types are joined with ", " using their string form.
      throw new GWLifecycleException("\nThe following entities are part of the AccountTransfer graph, and must implement the delegate "
          + FrozenSetMember.TYPE.getName() + " or must not be part of the AccountTransfer graph:\n" + StringUtils.join(errorTypes, ", "));
    }
  }
}
