/*
 * Checks the producer code finder and the picker utility that uses it. The first test stores four
 * codes and links one user to a code directly and to another through a group. It then checks
 * lookup by exact code, by a lower-case partial code and by producer user. The second test checks
 * how the picker turns typed text into a single code. Each test commits its rows before calling
 * ProducerCodeFinderImpl.init().
 */
package com.elnovio.pc.domain.product.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.domain.product.ProducerCodeFinder;
import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.web.controller.UserDisplayableException;

import entity.Group;
import entity.GroupProducerCode;
import entity.GroupUser;
import entity.ProducerCode;
import entity.User;
import entity.UserProducerCode;

import gw.api.web.product.ProducerCodePickerUtil;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ProducerCodeFinderImplTest {

  @Test
  void producerCodesAreFoundByCodeByPartialCodeAndByTheirProducerUser() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ProducerCode north = producerCode(bundle, "PCF-NORTH-1");
    ProducerCode south = producerCode(bundle, "PCF-SOUTH-1");
    ProducerCode group = producerCode(bundle, "PCF-GROUP-1");
    ProducerCode other = producerCode(bundle, "PCF-OTHER-1");
    User producer = bundle.add(new User(bundle));
    User otherUser = bundle.add(new User(bundle));

    UserProducerCode direct = bundle.add(new UserProducerCode(bundle));
    direct.setFieldValue("User", producer);
    direct.setFieldValue("ProducerCode", north);
    Group producersGroup = bundle.add(new Group() { });
    GroupProducerCode groupCode = bundle.add(new GroupProducerCode(bundle));
    groupCode.setFieldValue("Group", producersGroup);
    groupCode.setFieldValue("ProducerCode", group);
    GroupUser member = bundle.add(new GroupUser(bundle));
    member.setFieldValue("Group", producersGroup);
    member.setFieldValue("User", producer);
    bundle.commit();

    ProducerCodeFinderImpl.init();
    ProducerCodeFinder finder = PCDependencies.getProducerCodeFinder();

    assertSame(south, finder.findProducerCodeByCode("PCF-SOUTH-1"));
    // Exact lookup needs the whole code: "PCF-SOUTH" matches no code exactly and gives null.
    assertNull(finder.findProducerCodeByCode("PCF-SOUTH"));
    // The lower-case "pcf-" matches all four upper-case codes, so partial matching here ignores
    // case.
    assertEquals(Set.of(north, south, group, other), codes(finder.findProducerCodesByPartialCode("pcf-")));
    // The producer's codes are north, linked directly, and group, held by the producer's group; a
    // user with no links gets an empty result.
    assertEquals(Set.of(north, group), codes(finder.findProducerCodesByProducerUser(producer)));
    assertEquals(Set.of(), codes(finder.findProducerCodesByProducerUser(otherUser)));
  }

  @Test
  void thePickerTurnsTextIntoExactlyOneProducerCode() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    ProducerCode first = producerCode(bundle, "PICK-100");
    producerCode(bundle, "PICK-200");
    bundle.commit();
    ProducerCodeFinderImpl.init();

    // Blank text gives null even when a current value is passed in. " PICK-1 " has its spaces
    // dropped and matches only PICK-100, so that code is returned. "PICK-" matches both codes and
    // "PICK-3" matches none, and each of these throws a user-displayable error.
    assertNull(ProducerCodePickerUtil.convertValueFromString("   ", first));
    assertSame(first, ProducerCodePickerUtil.convertValueFromString(" PICK-1 ", null));
    assertThrows(UserDisplayableException.class, () -> ProducerCodePickerUtil.convertValueFromString("PICK-", null));
    assertThrows(UserDisplayableException.class, () -> ProducerCodePickerUtil.convertValueFromString("PICK-3", null));
  }

  private static ProducerCode producerCode(EntityBundleImpl bundle, String code) {
    ProducerCode producerCode = bundle.add(new ProducerCode(bundle));
    producerCode.setFieldValue("Code", code);
    return producerCode;
  }

  /**
   * Gathers any iterable result into a set, so the assertions ignore order.
   */
  private static Set<ProducerCode> codes(Iterable<ProducerCode> result) {
    Set<ProducerCode> codes = new HashSet<>();
    result.forEach(codes::add);
    return codes;
  }
}
