// Stand-in for the host platform's EntityViewCommand: only the members this code base calls.
package gw.api.quickjump;

import gw.api.database.IQueryBeanResult;
import gw.pl.persistence.core.Bean;

public class EntityViewCommand {
  protected Bean findEntity(String accountNumber) {
    return null;
  }

  protected String getCommandDisplaySuffix() {
    return null;
  }

  protected IQueryBeanResult<? extends Object> getQueryProcessor(String partialAccountNumber) {
    return null;
  }

  protected void handleEntityNotFound(String name) {
  }

  public boolean isPermitted() {
    return false;
  }
}
