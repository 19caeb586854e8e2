/*
 * Inserts territory rows in four groups, kept apart by their policy line pattern code, then
 * queries each group and asks the best matcher for the rows that fit a given postal code and city.
 * Within a group, rows with both postal code and city win, then postal code only, then city only,
 * then rows with neither; all rows tied at the winning level are returned.
 */
package gw.api.system.lookuptables;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.elnovio.pl.system.bundle.EntityBundleImpl;

import entity.DBTerritory;

import gw.api.database.IQueryBeanResult;
import gw.api.database.Query;
import gw.api.database.Relop;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DBTerritoryBestMatcherTest {

  @Test
  void prefersRowsWithAPostalCodeThenWithACityAndKeepsTies() {
    EntityBundleImpl bundle = new EntityBundleImpl();
    DBTerritory both = territory(bundle, "all", "94105", "San Francisco");
    // Group all has one row at each level, so only the row with both fields is kept.
    territory(bundle, "all", "94105", null);
    territory(bundle, "all", null, "San Francisco");
    territory(bundle, "all", null, null);
    DBTerritory postalOnly = territory(bundle, "noBoth", "94105", null);
    territory(bundle, "noBoth", null, "San Francisco");
    territory(bundle, "noBoth", null, null);
    DBTerritory cityOnly = territory(bundle, "noPostal", null, "San Francisco");
    territory(bundle, "noPostal", null, null);
    // The two rows with neither field tie, so both come back, in the order the list comparison
    // expects.
    DBTerritory wildcard1 = territory(bundle, "wildcards", null, null);
    DBTerritory wildcard2 = territory(bundle, "wildcards", null, null);
    bundle.commit();

    assertEquals(List.of(both), bestMatch("all"));
    assertEquals(List.of(postalOnly), bestMatch("noBoth"));
    assertEquals(List.of(cityOnly), bestMatch("noPostal"));
    assertEquals(List.of(wildcard1, wildcard2), bestMatch("wildcards"));
  }

  /**
   * Selects one group's rows by its prefixed pattern code and copies the matcher's result into a
   * list so it can be compared with List.equals.
   */
  private static List<DBTerritory> bestMatch(String group) {
    IQueryBeanResult<DBTerritory> candidates = Query.<DBTerritory>make(DBTerritory.TYPE.get())
        .compare(DBTerritory.POLICYLINEPATTERNCODE_PROP.get(), Relop.Equals, "BestMatcherTest." + group)
        .select();
    IQueryBeanResult<DBTerritory> best = new DBTerritoryBestMatcher().findBestMatch(candidates, "94105", "San Francisco");
    List<DBTerritory> result = new ArrayList<>();
    best.forEach(result::add);
    return result;
  }

  /**
   * The test-class prefix on the pattern code keeps these rows apart from other territories in
   * storage, and a null postal code or city means the row names no value for that field.
   */
  private static DBTerritory territory(EntityBundleImpl bundle, String group, String postalCode, String city) {
    DBTerritory territory = bundle.add(new DBTerritory());
    territory.setFieldValue("PolicyLinePatternCode", "BestMatcherTest." + group);
    territory.setFieldValue("PostalCode", postalCode);
    territory.setFieldValue("City", city);
    return territory;
  }
}
