// Stand-in for the host platform's Credential: only the members this code base calls.
package entity;

public class Credential extends com.elnovio.pl.persistence.code.StandInBean implements KeyableBean {
  public boolean isActive() {
    Object value = StandInFieldStore.get(this, "Active");
    return value != null && (Boolean) value;
  }

  public String getUserName() {
    return (String) StandInFieldStore.get(this, "UserName");
  }
}
