/*
 * Checks the mapping between state and jurisdiction type keys in both directions, that a null
 * state maps to null, and that a jurisdiction maps to its country's currency, with Texas giving US
 * dollars.
 */
package gw.api.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import typekey.Currency;
import typekey.Jurisdiction;
import typekey.State;

class StateJurisdictionMappingUtilTest {

  @Test
  void aStateMapsToItsJurisdictionAndTheJurisdictionToItsCountrysCurrency() {
    assertEquals(Jurisdiction.TC_CA, StateJurisdictionMappingUtil.getJurisdictionMappingForState(State.TC_CA));
    assertEquals(State.TC_NY, StateJurisdictionMappingUtil.getStateMappingForJurisdiction(Jurisdiction.TC_NY));
    assertNull(StateJurisdictionMappingUtil.getJurisdictionMappingForState(null));
    assertEquals(Currency.TC_USD, RegionCurrencyMappingUtil.getCurrencyMappingForJurisdiction(Jurisdiction.TC_TX));
  }
}
