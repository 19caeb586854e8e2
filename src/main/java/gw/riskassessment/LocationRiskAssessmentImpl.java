/*
 * Decides whether a location risk assessment is stale against new outbound data. The constructor
 * requires the location risk assessment plugin to be both enabled and registered, and fails with a
 * displayable error otherwise. The check compares spatial points first. Only when they match does
 * it compare the plugin's hash of the outbound data with the checksum stored on the assessment.
 */
package gw.riskassessment;

import com.elnovio.pl.system.entity.proxy.EffDatedBeanProxy;

import entity.EffDated;
import entity.LocationRiskAssessment;
import entity.OutboundLocationRiskAssessmentTempStore;

import gw.api.database.spatial.SpatialPoint;
import gw.api.locale.DisplayKey;
import gw.api.util.DisplayableException;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.Plugins;
import gw.plugin.policylocation.LocationRiskAssessmentPlugin;

import java.util.Objects;

public class LocationRiskAssessmentImpl extends EffDatedBeanProxy implements LocationRiskAssessmentPublicMethods, IGosuClassObject {
  /**
   * Looked up once in the constructor and non-null once it returns, so the change check calls it
   * without a guard.
   */
  LocationRiskAssessmentPlugin _riskAssessmentPlugin;

  static {
    GosuClassPathThing.init();
  }

  public LocationRiskAssessmentImpl(EffDated owner) {
    super(owner);
    if (!Plugins.isEnabled(LocationRiskAssessmentPlugin.class)) {
      throw new DisplayableException(DisplayKey.get("Web.RiskAssessment.Integration.PluginNotEnabled"));
    }

    _riskAssessmentPlugin = (LocationRiskAssessmentPlugin) Plugins.get(LocationRiskAssessmentPlugin.class);
    // Both failure cases raise the same not-enabled message.
    if (_riskAssessmentPlugin == null) {
      throw new DisplayableException(DisplayKey.get("Web.RiskAssessment.Integration.PluginNotEnabled"));
    }
  }

  @Override
  public boolean hasAssessmentCriteriaChanged(OutboundLocationRiskAssessmentTempStore outboundRiskAssessmentData) {
    LocationRiskAssessment locationRiskAssessment = (LocationRiskAssessment) getOwner();
    SpatialPoint assessmentPoint = locationRiskAssessment == null ? null : locationRiskAssessment.getSpatialPoint();
    SpatialPoint outboundPoint = outboundRiskAssessmentData == null ? null : outboundRiskAssessmentData.getSpatialPoint();
    // A moved point, or a point present on only one side, counts as changed without computing any
    // hash.
    if (!Objects.equals(assessmentPoint, outboundPoint)) {
      return true;
    }

    String outboundDataHash = _riskAssessmentPlugin.getRiskAssessmentDataHash(outboundRiskAssessmentData).computeHash();
    String locationRiskAssessmentHash = locationRiskAssessment == null ? null : locationRiskAssessment.getInputChecksum();

    // Example: a stored checksum "abc" and a recomputed hash "abc" mean unchanged, while a null
    // stored checksum against a non-null hash means changed.
    return !Objects.equals(outboundDataHash, locationRiskAssessmentHash);
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

}
