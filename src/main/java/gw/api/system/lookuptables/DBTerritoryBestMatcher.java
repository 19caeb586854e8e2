/*
 * Narrows a query result of DBTerritory rows to those that best match a postal code and city, and
 * returns them wrapped as a query result again. The rows are copied into a list, passed to
 * BestMatcher with criteria built from the postal code and city properties, and the matches are
 * wrapped in a ListQueryProcessor typed as DBTerritory.
 */
package gw.api.system.lookuptables;

import com.elnovio.pc.system.PropertyBasedDimension;
import com.elnovio.pc.system.lookuptables.BestMatcher;
import com.elnovio.pl.system.database.impl.ListQueryProcessor;

import entity.DBTerritory;

import gw.api.database.IQueryBeanResult;
import gw.lang.PublishInGosu;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@PublishInGosu
public class DBTerritoryBestMatcher {
  public IQueryBeanResult findBestMatch(IQueryBeanResult<DBTerritory> results,
                                       String postalCode,
                                        String city) {

    // Build an array of dimensions in order of importance
    List<PropertyBasedDimension> criteria = new LinkedList<PropertyBasedDimension>();
    criteria.add(new PropertyBasedDimension(DBTerritory.POSTALCODE_PROP.get(), postalCode));
    criteria.add(new PropertyBasedDimension(DBTerritory.CITY_PROP.get(), city));

    // convert query results to list
    List<DBTerritory> resultList = new ArrayList<DBTerritory>(results.getCount());
    // Walks the whole result, so every row is loaded into memory before matching; the count only
    // sets the list's starting capacity.
    for(DBTerritory t : results) {
      resultList.add(t);
    }

    return (IQueryBeanResult) new ListQueryProcessor(new BestMatcher(criteria).findBestMatch(resultList), DBTerritory.TYPE.get());
  }
}
