// Stand-in for the host platform's Query: only the members this code base calls.
package com.elnovio.pl.system.database;

import entity.Document;
import gw.api.database.IQueryBeanResult;

public interface Query<T> {
  default TableObject getPrimaryTableObject() {
    return null;
  }

  default IQueryBeanResult<Document> getProcessor() {
    return null;
  }
}
