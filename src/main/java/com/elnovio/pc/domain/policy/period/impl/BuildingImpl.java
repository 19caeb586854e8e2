/*
 * Looks up a building's improvements and sides by type on the wrapped Building entity. The String
 * overloads turn the type code into a typekey and pass it to the typekey overloads. Those scan the
 * owner's array in order and return the first element whose type equals the key, or null when none
 * matches. All reads go through getOwner, so the proxy keeps no state beyond the owner given to
 * its constructor.
 */
package com.elnovio.pc.domain.policy.period.impl;

import com.elnovio.pc.domain.policy.period.BuildingPublicMethods;
import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;

import entity.Building;
import entity.BuildingImprovement;
import entity.BuildingSide;

import typekey.BuildingImprType;
import typekey.BuildingSideType;

/**
 * Methods to interact with the Building entity
 */
public class BuildingImpl extends EffDatedBeanProxy implements BuildingPublicMethods {
    public BuildingImpl(Building owner) {
        super(owner);
    }

    @Override
    protected Building getOwner() {
        // Narrows the proxy's owner to Building; the cast holds because the constructor accepts
        // only a Building.
        return (Building) super.getOwner();
    }

    @Override
    public BuildingImprovement getBuildingImprovement(String buildingImprovementTypeStr) {
        BuildingImprType typeKey = BuildingImprType.getTypeKey(buildingImprovementTypeStr);
        return getBuildingImprovement(typeKey);
    }

    @Override
    public BuildingImprovement getBuildingImprovement(BuildingImprType typeKey) {
        BuildingImprovement[] buildingImprovements = getBuildingImprovements();
        for (BuildingImprovement buildingImprovement : buildingImprovements) {
            // If two improvements share a type, only the first in array order is returned.
            if ( buildingImprovement.getBuildingImprType().equals(typeKey)) {
                return buildingImprovement;
            }
        }
        // Null, not an exception, tells the caller that no improvement of this type exists,
        // including when the array is empty.
        return null;
    }

    @Override
    public BuildingSide getBuildingSide(String buildingSideTypeStr) {
        BuildingSideType typeKey = BuildingSideType.getTypeKey(buildingSideTypeStr);
        return getBuildingSide(typeKey);
    }

    @Override
    public BuildingSide getBuildingSide(BuildingSideType typeKey) {
        BuildingSide[] buildingSides = getBuildingSides();
        for (BuildingSide buildingSide : buildingSides) {
            if ( buildingSide.getBuildingSideType().equals(typeKey)) {
                return buildingSide;
            }
        }
        return null;
    }

    // array accessors delegating to the owning entity
    private BuildingImprovement[] getBuildingImprovements() {
        return getOwner().getBuildingImprovements();
    }

    private BuildingSide[] getBuildingSides() {
        return getOwner().getBuildingSides();
    }
}
