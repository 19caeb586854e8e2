/*
 * Checks that state-set expressions resolve to the expected state codes, that a leading minus
 * excludes names, and that an unknown name raises a parse exception naming that token. Each test
 * calls StateSetsImpl.init() first, so PCDependencies.getStateSets() returns the implementation
 * under test.
 */
package com.elnovio.pc.system.statesets.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pc.system.dependency.PCDependencies;
import com.elnovio.pc.system.statesets.StateSets;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class StateSetsImplTest {

  @Test
  void resolvesStatesAndConfiguredSetsWithExclusions() {
    StateSetsImpl.init();
    StateSets stateSets = PCDependencies.getStateSets();

    assertEquals(Set.of("CA", "OR", "WA"), codes(stateSets, "WestCoast"));
    // As expected here, a minus binds only to the next name: CA is removed, but TX after the comma
    // is still added.
    assertEquals(Set.of("OR", "WA", "TX"), codes(stateSets, "WestCoast -CA,TX"));
    // Excluded states stay out even when listed later: OR follows -WestCoast and is still absent.
    assertEquals(Set.of("NY"), codes(stateSets, "NY -WestCoast OR"));
    // An empty expression gives null, not an empty set.
    assertNull(stateSets.getStateSet(""));
  }

  @Test
  void rejectsAnUnknownNameWithTheOffendingToken() {
    StateSetsImpl.init();

    StateSetParseException e = assertThrows(StateSetParseException.class,
        () -> PCDependencies.getStateSets().getStateSet("CA, Midwest"));
    assertEquals("Midwest", e.getInvalidToken());
    assertEquals("Unknown state or state set: Midwest", e.getMessage());
  }

  private static Set<String> codes(StateSets stateSets, String expression) {
    Set<String> codes = new TreeSet<>();
    // Copies the codes into a set, so the assertions compare membership only and ignore array
    // order.
    Arrays.stream(stateSets.getStateSet(expression).toArray()).forEach(state -> codes.add(state.getCode()));
    return codes;
  }
}
