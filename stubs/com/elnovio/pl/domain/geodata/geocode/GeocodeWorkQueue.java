// Stand-in for the host platform's GeocodeWorkQueue: only the members this code base calls.
package com.elnovio.pl.domain.geodata.geocode;

import com.elnovio.pl.system.database.Query;

public class GeocodeWorkQueue {
  protected Query createQueryForFinder() {
    return null;
  }
}
