// Stand-in for the host platform's ProducerStatus: only the members this code base calls.
package typekey;

import gw.pl.persistence.type.TypeListTypeReference;

public class ProducerStatus {
  public static ProducerStatus TC_ACTIVE;
  public static Object TC_TERMINATED;
  public static TypeListTypeReference<ProducerStatus> TYPE;

  public String getCode() {
    return null;
  }

  public String getDescription() {
    return null;
  }

  public boolean hasCategory(ProducerStatusUse producerStatusUse) {
    return false;
  }

  public boolean isRetired() {
    return false;
  }
}
