// Stand-in for the host platform's PolicyProductRoot: only the members this code base calls.
package entity;

import java.util.Date;
import typekey.Jurisdiction;

public class PolicyProductRoot {
  public Date getEffDate() {
    return null;
  }

  public Jurisdiction getState() {
    return null;
  }

  public UWCompany getUWCompany() {
    return null;
  }

  public Date getWrittenDate() {
    return null;
  }
}
