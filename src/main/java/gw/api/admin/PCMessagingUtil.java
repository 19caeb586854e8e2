/*
 * Reads the messaging configuration to list destination IDs in the order the configuration returns
 * them, and to look up a destination's name by ID.
 */
package gw.api.admin;

import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.integration.messaging.config.DestinationConfig;

public class PCMessagingUtil {

  public static Integer[] getDestinationIDs() {
    DestinationConfig[] destinations = PLDependencies.getMessagingConfiguration().getDestinations();
    Integer[] destinationIDs = new Integer[destinations.length];
    for (int i = 0; i < destinations.length; i++) {
      destinationIDs[i] = destinations[i].getDestID();
    }
    return destinationIDs;
  }

  public static String getDestinationName(int destinationID) {
    DestinationConfig destination = PLDependencies.getMessagingConfiguration().getDestination(destinationID);
    // When the configuration returns no destination for the ID, the name is null.
    return destination == null ? null : destination.getName();
  }
}
