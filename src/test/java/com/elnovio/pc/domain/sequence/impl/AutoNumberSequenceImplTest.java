/*
 * Exercises automatic numbering of account locations through an AutoNumberSequence whose
 * LastBoundIndex field is set directly. renumber takes an array of locations and the LocationNum
 * property, and reassigns their numbers. number gives one location a number, given the full set of
 * its siblings. Both tests build locations with the location helper, which may leave the number
 * null.
 */
package com.elnovio.pc.domain.sequence.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.AccountLocation;
import entity.AutoNumberSequence;
import entity.KeyableBean;

import org.junit.jupiter.api.Test;

class AutoNumberSequenceImplTest {

  @Test
  void locationsAreNumberedAboveTheBoundIndexAndBoundNumbersAreKept() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    AutoNumberSequence sequence = new AutoNumberSequence(bundle);
    // Numbers 1 and 2 count as bound, so neither renumbering nor numbering may change them.
    sequence.setFieldValue("LastBoundIndex", 2);
    AccountLocation bound1 = location(bundle, 1);
    AccountLocation bound2 = location(bundle, 2);
    AccountLocation seventh = location(bundle, 7);
    AccountLocation fourth = location(bundle, 4);
    // The array is out of numeric order; the assertions below show that renumber orders by the
    // present numbers, not by array position.
    AccountLocation[] locations = {bound2, seventh, bound1, fourth};

    // Renumbering closes the gaps above the bound range, in the order of the present numbers.
    sequence.renumber(locations, AccountLocation.LOCATIONNUM_PROP.get());
    // Trace: bound numbers 1 and 2 stay, then the remaining numbers 4 and 7, in ascending order,
    // become 3 and 4.
    assertEquals(1, bound1.getLocationNum());
    assertEquals(2, bound2.getLocationNum());
    assertEquals(3, fourth.getLocationNum());
    assertEquals(4, seventh.getLocationNum());

    // A new location takes the next number after the highest one in use.
    AccountLocation added = location(bundle, null);
    // The siblings hold 1 to 4, so the highest number in use is 4 and added gets 5.
    sequence.number(added, new KeyableBean[]{bound1, bound2, fourth, seventh, added}, AccountLocation.LOCATIONNUM_PROP.get());
    assertEquals(5, added.getLocationNum());

    // A bound location's number cannot be changed.
    assertThrows(IllegalArgumentException.class,
        () -> sequence.number(bound2, new KeyableBean[]{bound1, bound2}, AccountLocation.LOCATIONNUM_PROP.get()));
    // The refused call leaves the existing number as it was.
    assertEquals(2, bound2.getLocationNum());
  }

  @Test
  void anUnnumberedLocationIsRenumberedAfterTheNumberedOnes() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    AutoNumberSequence sequence = new AutoNumberSequence(bundle);
    // With LastBoundIndex 0 nothing is bound, so every location may take a new number.
    sequence.setFieldValue("LastBoundIndex", 0);
    AccountLocation third = location(bundle, 3);
    AccountLocation added = location(bundle, null);
    AccountLocation first = location(bundle, 1);

    // The null-numbered location sorts after 1 and 3, so first keeps 1, third closes the gap to 2
    // and added gets 3.
    sequence.renumber(new AccountLocation[]{third, added, first}, AccountLocation.LOCATIONNUM_PROP.get());
    assertEquals(1, first.getLocationNum());
    assertEquals(2, third.getLocationNum());
    assertEquals(3, added.getLocationNum());
  }

  /**
   * Creates a location in the given bundle with LocationNum set straight through setFieldValue; a
   * null number gives a location not yet numbered.
   */
  private static AccountLocation location(EntityBundleImpl bundle, Integer number) {
    AccountLocation location = new AccountLocation(bundle);
    location.setFieldValue("LocationNum", number);
    return location;
  }
}
