/*
 * Finds AccountLocation records near a center point, given either as a geocoded Address or as
 * latitude and longitude. Each public find method calls a private builder and then selects from
 * the query it returns. A builder creates an AccountLocation query and resolves the SpatialPoint
 * property of Address. It asks ProximitySearchWithWideningRadius.findNarrowestRadius for a radius,
 * then restricts the query to points within that distance of the center. Radius searches take the
 * radius and units from the caller, with the configured default maximum result count. Closest-N
 * searches take units from the metric-default parameter, the radius from the configured ordinal
 * maximum distance, and the caller's ordinal as the count.
 */
package gw.accountlocation;

import com.elnovio.pl.domain.geodata.proximitysearch.ProximitySearchWithWideningRadius;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.Address;

import gw.api.database.GWISimpleQueryBuilderCoreEnhancement;
import gw.api.database.GWQueryCoreEnhancement;
import gw.api.database.IQueryBeanResult;
import gw.api.database.PropertyResolver;
import gw.api.database.Query;
import gw.api.database.spatial.SpatialPoint;
import gw.api.system.BooleanParameterKey;
import gw.api.system.IntegerParameterKey;
import gw.api.system.PLConfigParameters;
import gw.entity.IEntityPropertyInfo;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.Throws;
import gw.lang.Throwses;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;

import java.math.BigDecimal;

import typekey.UnitOfDistance;

public class AccountLocationFinder implements IGosuClassObject {
  static {
    GosuClassPathThing.init();
  }
  
  /**
   * Checks run in this order: non-null, successfully geocoded, non-null geocode status. A null
   * address therefore fails on the first check with the null-argument message, before the geocode
   * test runs. Each failure throws IllegalArgumentException with a localized message.
   */
  static void assertAddress(
          Address address) {
     assertNonNullArgument(
             address,
             new DisplayKey("Java.ProximitySearch.Argument.Center").localize()
     );
     if (!(((address == null ? false : address.isSuccessfullyGeocoded())))) {
       throw new IllegalArgumentException(new DisplayKey("Java.ProximitySearch.Error.NonGeocodedCenter").localize());
     }
     assertNonNullArgument(address == null ? null : address.getGeocodeStatus(),
        new DisplayKey("Java.ProximitySearch.Argument.GeocodeStatus").localize());
  }
  
  /**
   * The localized null-argument message has the caller's argument name inserted, for example the
   * center or geocode-status label.
   */
  static void assertNonNullArgument(
          Object argument, 
          String argumentName) {
    if (argument == null) {
      throw new IllegalArgumentException(
              new DisplayKey("Java.ProximitySearch.Error.NullArgument").localize(new String[]{argumentName}));
    }
  }  
  
  /**
   * Supplies the AccountLocation type lazily to the query's LazyTypeResolver. Each builder has its
   * own copy of this resolver method, and all of them return the same type.
   */
  private IType accountLocationTypeForRadius() {
    return TypeSystem.getByFullName("entity.AccountLocation", "_default_");
  }
  
  private Query buildLocationsWithinRadiusQuery(
          Address center, 
          int radius, 
          UnitOfDistance units) {
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::accountLocationTypeForRadius),
        TypeSystem.getByFullName("entity.AccountLocation", "_default_"));
    // The center is validated after the query object is made but before any radius search, so a
    // bad address throws before the database is consulted.
    assertAddress(center);
    IEntityPropertyInfo spatialProperty = PropertyResolver.getProperty(
        TypeSystem.getByFullName("entity.Address", "_default_"), "SpatialPoint");
    IntegerParameterKey maxResultCountKey = PLConfigParameters.ProximityRadiusSearchDefaultMaxResultCount;
    // If the parameter key or its value is null, the count passed below becomes 0.
    Integer maxResultCount = maxResultCountKey == null ? null : (Integer) maxResultCountKey.getValue();
    // The caller's radius is the upper distance and maxResultCount is the count, both in the
    // caller's units. The returned double becomes the actual search distance.
    double calculatedRadius = ProximitySearchWithWideningRadius.findNarrowestRadius(
        query,
        spatialProperty, 
        center == null ? null : center.getSpatialPoint(), 
        units, 
        radius, 
        maxResultCount == null ? 0 : maxResultCount.intValue());
    // Applies the narrowed radius, not the caller's radius, to the query's SpatialPoint in the
    // same units, so the query's results reflect the narrowed radius.
    GWISimpleQueryBuilderCoreEnhancement.withinDistance(
        query,
        "SpatialPoint",
        center == null ? null : center.getSpatialPoint(),
        calculatedRadius,
        units);
    return query;
  }
  
  /**
   * Finds the {@code AccountLocation} instances within the given radius, expressed in the given units, of the given
   * center {@code Address}. The radius is narrowed using the configured default maximum result count.
   */
  @Throwses(@Throws(
          ExceptionType = IllegalArgumentException.class,
          ExceptionDescription = "If any of the parameters are <code>null</code>, the <code>radius</code>"
                  + " is not a positive value or the <code>center</code> is not sufficiently geocoded for the search."))
  public IQueryBeanResult<Bean> findLocationsWithinRadius(
          Address center,
          int radius, 
          UnitOfDistance units) {
    // The query is built and then selected, so any validation error from the builder surfaces here
    // before a result is returned.
    return buildLocationsWithinRadiusQuery(
        center,
        radius, 
        units).select();
  }
  
  private IType accountLocationTypeForRadiusLatLong() {
    return TypeSystem.getByFullName("entity.AccountLocation", "_default_");
  }
  
  private Query buildLocationsWithinRadiusLatLongQuery(
          BigDecimal latitude, 
          BigDecimal longitude, 
          int radius, 
          UnitOfDistance units) {
    // Lat/long builders skip assertAddress, since there is no Address whose geocoding could be
    // checked.
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::accountLocationTypeForRadiusLatLong),
        TypeSystem.getByFullName("entity.AccountLocation", "_default_"));
    // SpatialPoint takes longitude first and latitude second, the reverse of this method's
    // parameter order.
    SpatialPoint center = new SpatialPoint(longitude, latitude);
    IEntityPropertyInfo spatialProperty = PropertyResolver.getProperty(
        TypeSystem.getByFullName("entity.Address", "_default_"), "SpatialPoint");
    IntegerParameterKey maxResultCountKey = PLConfigParameters.ProximityRadiusSearchDefaultMaxResultCount;
    Integer maxResultCount = maxResultCountKey == null ? null : (Integer) maxResultCountKey.getValue();
    double calculatedRadius = ProximitySearchWithWideningRadius.findNarrowestRadius(
        query,
        spatialProperty, 
        center, 
        units, 
        radius, 
        maxResultCount == null ? 0 : maxResultCount.intValue());
    // The narrowed radius, not the requested one, becomes the distance limit.
    GWISimpleQueryBuilderCoreEnhancement.withinDistance(
        query,
        "SpatialPoint",
        center,
        calculatedRadius,
        units);
    return query;
  }
  
  /**
   * Finds the {@code AccountLocation} instances within the given radius, expressed in the given units, of the given
   * center location expressed as latitude/longitude coordinates. The radius is narrowed using the configured default
   * maximum result count.
   */
  @Throwses(@Throws(
          ExceptionType = IllegalArgumentException.class,
          ExceptionDescription = "If any of the parameters are <code>null</code> or the <code>radius</code>"
                  + " is not a positive value."))
  public IQueryBeanResult<Bean> findLocationsWithinRadiusLatLong(
          BigDecimal latitude, 
          BigDecimal longitude, 
          int radius, 
          UnitOfDistance units) {
    return buildLocationsWithinRadiusLatLongQuery(
        latitude, 
        longitude, 
        radius, 
        units).select();
  }
  
  
  private IType accountLocationTypeForOrdinal() {
    return TypeSystem.getByFullName("entity.AccountLocation", "_default_");
  }
  
  /**
   * Same flow as the radius builder, except the distance limit comes from configuration and the
   * caller's ordinal is the number of locations wanted.
   */
  private Query buildClosestNLocationsQuery(
          Address center, 
          int ordinal) {
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::accountLocationTypeForOrdinal),
        TypeSystem.getByFullName("entity.AccountLocation", "_default_"));
    assertAddress(center);
    BooleanParameterKey useMetricDistancesKey = PLConfigParameters.UseMetricDistancesByDefault;
    Boolean useMetricDistances = 
        useMetricDistancesKey == null ? 
        null : (Boolean) useMetricDistancesKey.getValue();
    // A true parameter selects kilometers; a false or missing parameter selects miles.
    UnitOfDistance unitOfDistance = (useMetricDistances == null ? false : useMetricDistances.booleanValue())
        ? UnitOfDistance.TC_KILOMETER : UnitOfDistance.TC_MILE;
    IEntityPropertyInfo spatialProperty = PropertyResolver.getProperty(
        TypeSystem.getByFullName("entity.Address", "_default_"), "SpatialPoint");
    IntegerParameterKey maxDistanceKey = PLConfigParameters.ProximitySearchOrdinalMaxDistance;
    Integer maxDistance = maxDistanceKey == null ? null : (Integer) maxDistanceKey.getValue();
    // Here the configured maximum distance is the radius argument and the ordinal is the count.
    // For example, a maximum distance of 50, metric on, and ordinal 5 searches up to 50 km for 5
    // locations. A missing parameter gives a maximum distance of 0.0.
    double narrowestRadius = ProximitySearchWithWideningRadius.findNarrowestRadius(
        query,
        spatialProperty, 
        center == null ? null : center.getSpatialPoint(), 
        unitOfDistance, 
        maxDistance == null ? 0.0 : maxDistance.intValue(), 
        ordinal);
    // The unit used for the limit is the same one chosen above, so the radius and distance
    // restriction agree.
    GWISimpleQueryBuilderCoreEnhancement.withinDistance(
        query,
        "SpatialPoint",
        center == null ? null : center.getSpatialPoint(),
        narrowestRadius,
        unitOfDistance);
     return query; 
  }
  
  /**
   * Finds the {@code ordinal} closest {@code AccountLocation}s to the given address, searching up to the configured
   * ordinal maximum distance in the default unit of distance.
   */  
  @Throwses(@Throws(
          ExceptionType = IllegalArgumentException.class,
          ExceptionDescription = "If <code>center</code> is <code>null</code>, <code>ordinal</code>"
                  + " is not a positive value, or the <code>center</code> is not sufficiently geocoded for the search."))
  public IQueryBeanResult<Bean> findClosestNLocations(
          Address center, 
          int ordinal) {
    // Validation in the builder (null or non-geocoded center) throws before select runs.
    return buildClosestNLocationsQuery(
        center, 
        ordinal).select();
  }
  
  private IType accountLocationTypeForOrdinalLatLong() {
    return TypeSystem.getByFullName("entity.AccountLocation", "_default_");
  }
  
  private Query buildClosestNLocationsLatLongQuery(
          BigDecimal latitude, 
          BigDecimal longitude, 
          int ordinal) {
    Query query = GWQueryCoreEnhancement.make(new LazyTypeResolver(this::accountLocationTypeForOrdinalLatLong),
        TypeSystem.getByFullName("entity.AccountLocation", "_default_"));
    // Longitude is passed first to SpatialPoint, as in the radius lat/long builder.
    SpatialPoint center = new SpatialPoint(
        longitude,
        latitude);
    BooleanParameterKey useMetricDistancesKey = PLConfigParameters.UseMetricDistancesByDefault;
    Boolean useMetricDistances = 
        useMetricDistancesKey == null ? 
        null : (Boolean) useMetricDistancesKey.getValue();
    UnitOfDistance unitOfDistance = (useMetricDistances == null ? false : useMetricDistances.booleanValue())
        ? UnitOfDistance.TC_KILOMETER : UnitOfDistance.TC_MILE;
    IEntityPropertyInfo spatialProperty = PropertyResolver.getProperty(
        TypeSystem.getByFullName("entity.Address", "_default_"), "SpatialPoint");
    IntegerParameterKey maxDistanceKey = PLConfigParameters.ProximitySearchOrdinalMaxDistance;
    Integer maxDistance = maxDistanceKey == null ? null : (Integer) maxDistanceKey.getValue();
    // Arguments are in the same order as the Address-based closest-N search: the configured
    // maximum distance as the radius and the ordinal as the count.
    double narrowestRadius = ProximitySearchWithWideningRadius.findNarrowestRadius(
        query,
        spatialProperty, 
        center, 
        unitOfDistance, 
        maxDistance == null ? 0.0 : maxDistance.intValue(), 
        ordinal);
    GWISimpleQueryBuilderCoreEnhancement.withinDistance(
        query,
        "SpatialPoint",
        center,
        narrowestRadius,
        unitOfDistance);
     return query; 
  }
  
  /**
   * Finds the {@code ordinal} closest {@code AccountLocation}s to the given center location expressed as
   * latitude/longitude coordinates, searching up to the configured ordinal maximum distance in the default unit
   * of distance.
   */  
  @Throwses(@Throws(
          ExceptionType = IllegalArgumentException.class,
          ExceptionDescription = "If any of the parameters are <code>null</code> or <code>ordinal</code>"
                  + " is not a positive value."))
  public IQueryBeanResult<Bean> findClosestNLocationsLatLong(
          BigDecimal latitude, 
          BigDecimal longitude, 
          int ordinal) {
    // No address validation happens on this path; the coordinates go straight into a SpatialPoint.
    return buildClosestNLocationsLatLongQuery(
        latitude, 
        longitude, 
        ordinal).select();
  }
  
  /**
   * Reports the Gosu runtime type of this instance.
   */
  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }
}
