/*
 * Calls ProductionPCDependencySet.setDependencies, then uses reflection over PCDependencies to
 * invoke every public static no-argument getter whose name starts with get. The names of getters
 * that return null are collected, and the list must be empty. Three slots, one in PCDependencies
 * and two in PLDependencies, must hold specific program classes.
 */
package com.elnovio.pc.system.dependency;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.elnovio.pc.system.security.PCLoginManager;
import com.elnovio.pc.system.statesets.impl.StateSetsImpl;
import com.elnovio.pc.web.controller.PCWebSessionFactoryImpl;
import com.elnovio.pl.system.dependency.PLDependencies;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ProductionPCDependencySetTest {

  @Test
  void fillsEveryApplicationSlotWithTheProgramsImplementation() throws Exception {
    ProductionPCDependencySet.setDependencies();

    List<String> empty = new ArrayList<>();
    for (Method getter : PCDependencies.class.getDeclaredMethods()) {
      // Only parameterless public static getters are invoked, with a null receiver; other declared
      // methods, such as setters, are skipped.
      if (Modifier.isPublic(getter.getModifiers()) && Modifier.isStatic(getter.getModifiers())
          && getter.getName().startsWith("get") && getter.getParameterCount() == 0
          && getter.invoke(null) == null) {
        empty.add(getter.getName());
      }
    }
    // Comparing against an empty list makes a failure print the names of the unfilled getters.
    assertEquals(List.of(), empty);
    assertInstanceOf(StateSetsImpl.class, PCDependencies.getStateSets());
    assertInstanceOf(PCLoginManager.class, PLDependencies.getLoginManager());
    assertInstanceOf(PCWebSessionFactoryImpl.class, PLDependencies.getWebSessionFactory());
  }
}
