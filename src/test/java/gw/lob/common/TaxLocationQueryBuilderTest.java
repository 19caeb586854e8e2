/*
 * Commits three tax locations and runs TaxLocationQueryBuilder queries against them, checking
 * which locations each filter returns and in what order. The results show that the prefix and
 * contains filters on city, code and county ignore case, while withCode matches only the exact
 * case. Filters chained on one builder must all hold for a location to be returned.
 */
package gw.lob.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;
import entity.TaxLocation;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import typekey.Jurisdiction;

class TaxLocationQueryBuilderTest {

  @Test
  void findsTaxLocationsByStateCityPrefixAndCode() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    TaxLocation sanFrancisco = taxLocation(bundle, "TLQ-0100", "CA", "San Francisco", "San Francisco County");
    TaxLocation sanDiego = taxLocation(bundle, "TLQ-0200", "CA", "San Diego", "San Diego County");
    TaxLocation sanAntonio = taxLocation(bundle, "TLQ-0300", "TX", "San Antonio", "Bexar County");
    bundle.commit();

    assertEquals(List.of(sanFrancisco), find(new TaxLocationQueryBuilder().withState(Jurisdiction.get("CA")).withCityStarting("san fr")));
    // All three codes share the prefix. Since assertEquals compares lists, the order of creation
    // is also the expected order of the results.
    assertEquals(List.of(sanFrancisco, sanDiego, sanAntonio), find(new TaxLocationQueryBuilder().withCodeStarting("tlq-0")));
    assertEquals(List.of(sanDiego), find(new TaxLocationQueryBuilder().withCode("TLQ-0200")));
    // The lower-case form of a stored code finds nothing, so the exact-code match is
    // case-sensitive.
    assertEquals(List.of(), find(new TaxLocationQueryBuilder().withCode("tlq-0200")));
    assertEquals(List.of(sanAntonio), find(new TaxLocationQueryBuilder().withCodeStarting("TLQ").withCountyContained("bexar")));
  }

  private static TaxLocation taxLocation(EntityBundleImpl bundle, String code, String state, String city, String county) {
    TaxLocation location = bundle.add(new TaxLocation());
    location.setFieldValue("Code", code);
    location.setFieldValue("State", Jurisdiction.get(state));
    location.setFieldValue("City", city);
    location.setFieldValue("County", county);
    return location;
  }

  private static List<Object> find(TaxLocationQueryBuilder builder) {
    List<Object> found = new ArrayList<Object>();
    // Copies the query results into a list so they can be compared by equals with List.of.
    for (Object location : builder.build().select()) {
      found.add(location);
    }
    return found;
  }
}
