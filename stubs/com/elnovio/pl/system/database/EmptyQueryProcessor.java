// Stand-in for the host platform's EmptyQueryProcessor: only the members this code base calls.
package com.elnovio.pl.system.database;

import com.elnovio.pl.system.database.impl.ListQueryProcessor;
import gw.entity.IEntityType;

public class EmptyQueryProcessor<T> extends ListQueryProcessor<T> {
  public EmptyQueryProcessor(IEntityType type) {
    super(null, type);
  }
}
