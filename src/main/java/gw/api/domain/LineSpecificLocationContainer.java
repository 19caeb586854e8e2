/*
 * Contract for an entity that holds line-specific locations: it lists them, lists the account
 * locations not yet used, and adds or removes entries as new blanks, from a chosen account
 * location, or as existing objects.
 */
package gw.api.domain;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.AccountLocation;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface LineSpecificLocationContainer {
    AccountLocation[] getUnusedLocations();
    LineSpecificLocation[] getLineSpecificLocations();
    LineSpecificLocation addNewLineSpecificLocation();
    LineSpecificLocation addToLineSpecificLocations( AccountLocation locationSelected );
    void addToLineSpecificLocations( LineSpecificLocation lsl );
    void removeFromLineSpecificLocations( LineSpecificLocation lsl );
}
