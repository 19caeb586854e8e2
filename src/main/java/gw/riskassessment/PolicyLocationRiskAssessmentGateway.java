/*
 * Connects policy locations to the location risk assessment plugin. The constructor requires the
 * plugin and keeps the error collector, which receives plugin-reported errors and permission
 * failures. A single-location lookup walks the outbound location entries keyed in the parameters'
 * geocode map and asks the plugin for period results for each one. The period flow asks the plugin
 * once. If the collector then holds no errors, each inbound result becomes a new location risk
 * assessment, stamped with the hash of its outbound input and attached to its policy location.
 */
package gw.riskassessment;

import entity.InboundLocationRiskAssessmentTempStore;
import entity.LocationRiskAssessment;
import entity.OutboundLocationRiskAssessmentTempStore;
import entity.OutboundPeriodRiskAssessmentTempStore;
import entity.PolicyLocation;

import gw.api.locale.DisplayKey;
import gw.api.system.PCConfigParameters;
import gw.api.util.DisplayableException;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.enhancements.CoreIterableEnhancement;
import gw.lang.enhancements.CoreMapEnhancement;
import gw.lang.function.Procedure1;
import gw.lang.reflect.IType;
import gw.lang.reflect.LazyTypeResolver;
import gw.lang.reflect.TypeSystem;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.plugin.Plugins;
import gw.plugin.policylocation.LocationRiskAssessmentParameters;
import gw.plugin.policylocation.LocationRiskAssessmentPlugin;
import gw.plugin.policylocation.RiskAssessmentErrorCollector;

import java.util.List;
import java.util.Map;
import java.util.Set;

import typekey.RiskAssessmentError;

public class PolicyLocationRiskAssessmentGateway implements IGosuClassObject {
  /**
   * Shared with the plugin and with both callback classes; its error state decides whether period
   * results are accepted.
   */
  RiskAssessmentErrorCollector _errorCollector;
  LocationRiskAssessmentPlugin _riskAssessmentPlugin;

  static {
    GosuClassPathThing.init();
  }

  public PolicyLocationRiskAssessmentGateway(RiskAssessmentErrorCollector errorCollector) {
    _errorCollector = errorCollector;
    if (!Plugins.isEnabled(LocationRiskAssessmentPlugin.class)) {
      throw new DisplayableException(DisplayKey.get("Web.RiskAssessment.Integration.PluginNotEnabled"));
    }

    _riskAssessmentPlugin = (LocationRiskAssessmentPlugin) Plugins.get(LocationRiskAssessmentPlugin.class);
    if (_riskAssessmentPlugin == null) {
      throw new DisplayableException(DisplayKey.get("Web.RiskAssessment.Integration.PluginNotEnabled"));
    }
  }

  /**
   * Passes in the parameters to the risk assessment plugin and returns the
   * result for the location.
   */
  public InboundLocationRiskAssessmentTempStore getRiskAssessmentResultsForLocation(
      LocationRiskAssessmentParameters parameters) {

    // One-element arrays let the callback object read the parameters and write the selected result
    // back to this method.
    InboundLocationRiskAssessmentTempStore[] inboundResult = {null};

    LocationRiskAssessmentParameters[] params = {parameters};
    if (params[0] != null) {
      Map locationGeoCodeMap = params[0].getLocationGeoCodeMap();
      // The map keys are the outbound location entries; its values are not used here.
      Set set = locationGeoCodeMap == null ? null : CoreMapEnhancement.getKeys(locationGeoCodeMap);

      CoreIterableEnhancement.each(set, new InboundResultSelector(inboundResult, params));
    }

    // Each successful iteration overwrites the slot, so with several keys the result from the last
    // one processed is returned; it stays null when no iteration succeeded.
    return inboundResult[0];
  }

  public void acceptRiskAssessmentInboundData(PolicyLocation policyLocation, InboundLocationRiskAssessmentTempStore inboundRiskAssessmentData) {
    LocationRiskAssessment locationRiskAssessment = new LocationRiskAssessment(policyLocation == null ? null : policyLocation.getBranch());
    locationRiskAssessment.copyRiskAssessmentData(inboundRiskAssessmentData);

    // The checksum is the hash of the outbound input that produced this result, which is what
    // hasAssessmentCriteriaChanged later recomputes and compares against the stored input
    // checksum.
    String outboundDataHash = _riskAssessmentPlugin.getRiskAssessmentDataHash(inboundRiskAssessmentData == null
        ? null : inboundRiskAssessmentData.getOutboundLocationRiskAssessmentTempStore()).computeHash();
    locationRiskAssessment.setInputChecksum(outboundDataHash);
    // The location receives the assessment with its checksum already set.
    policyLocation.addToLocationRiskAssessments(locationRiskAssessment);
  }

  /**
   * Passes the period's outbound data to the risk assessment plugin and adds the
   * returned assessments to their policy locations.
   */
  public void callRiskAssessmentServiceAndAcceptResult(
      OutboundPeriodRiskAssessmentTempStore outboundRiskAssessmentTempStore,
      LocationRiskAssessmentParameters parameters) {

    // Stays null unless both config flags are on, and is only iterated when the collector has no
    // errors.
    List<InboundLocationRiskAssessmentTempStore> inboundRiskAssessments = null;

    if (Boolean.TRUE.equals(PCConfigParameters.RiskAssessmentIntegrationEnabled.getValue())) {
      if (Boolean.TRUE.equals(PCConfigParameters.MultipleLocationRiskAssessmentEnabled.getValue())) {
        inboundRiskAssessments = _riskAssessmentPlugin.getRiskAssessmentResultsForPeriod(outboundRiskAssessmentTempStore, parameters, _errorCollector);
      } else {
        _errorCollector.addRequestError(outboundRiskAssessmentTempStore,
            RiskAssessmentError.TC_LACKSMULTIPLELOCATIONRISKASSESSMENTPERMISSION);
      }
    } else {
      // The same multiple-location error code is reported when integration as a whole is disabled.
      _errorCollector.addRequestError(outboundRiskAssessmentTempStore,
          RiskAssessmentError.TC_LACKSMULTIPLELOCATIONRISKASSESSMENTPERMISSION);
    }

    // Checks the collector as a whole, so an error recorded earlier, or one the plugin added
    // during the call, stops every result from being accepted.
    if (!_errorCollector.hasErrors()) {
      CoreIterableEnhancement.each(inboundRiskAssessments, new InboundResultAcceptor());
    }

  }

  /**
   * Asks the risk assessment plugin to navigate to the risk assessment system.
   */
  public void navigateToRiskAssessmentSystem(List<String> addressFields) {
    if (Boolean.TRUE.equals(PCConfigParameters.RiskAssessmentIntegrationEnabled.getValue())) {
      _riskAssessmentPlugin.navigateToRiskAssessmentSystem(addressFields);
    } else {
      throw new DisplayableException(DisplayKey.get("Web.RiskAssessment.Integration.InsufficientPermissions"));
    }
  }

  @Override
  public IType getIntrinsicType() {
    return GosuRuntimeMethods.getType(this);
  }

  /**
   * Callback for the single-location lookup: for one outbound location entry, it requests period
   * results through that entry's period store and keeps the first one in the shared result slot.
   */
  public class InboundResultSelector extends Procedure1 {
    private final InboundLocationRiskAssessmentTempStore[] result;
    private final LocationRiskAssessmentParameters[] params;

    public InboundResultSelector(
        InboundLocationRiskAssessmentTempStore[] inboundResult, LocationRiskAssessmentParameters[] parameters) {
      result = inboundResult;
      params = parameters;
    }

    @Override
    public final void invoke(Object o) {
      OutboundLocationRiskAssessmentTempStore locationData = (OutboundLocationRiskAssessmentTempStore) o;
      if (Boolean.TRUE.equals(PCConfigParameters.RiskAssessmentIntegrationEnabled.getValue())) {
        if (Boolean.TRUE.equals(PCConfigParameters.SingleLocationRiskAssessmentEnabled.getValue())) {
          List results = _riskAssessmentPlugin
              .getRiskAssessmentResultsForPeriod(locationData == null ? null : locationData.getOutboundPeriodRiskAssessmentTempStore(),
                  params[0], _errorCollector);
          // A null list leaves the slot null; otherwise the first element is taken as the
          // location's result.
          result[0] = results == null ? null
              : (InboundLocationRiskAssessmentTempStore) CoreIterableEnhancement.first(results,
                  new LazyTypeResolver(() -> TypeSystem.getByFullName("entity.InboundLocationRiskAssessmentTempStore", "_default_")));
          return;
        }
      }
      // Reached when either flag is off, reporting the single-location permission error against
      // the entry's period store.
      _errorCollector.addRequestError(locationData == null ? null : locationData.getOutboundPeriodRiskAssessmentTempStore(),
          RiskAssessmentError.TC_LACKSSINGLELOCATIONRISKASSESSMENTPERMISSION);
    }
  }

  /**
   * Callback for the period flow: it finds the policy location through the inbound result's
   * outbound store and hands both to acceptRiskAssessmentInboundData.
   */
  public class InboundResultAcceptor extends Procedure1 {
    @Override
    public final void invoke(Object o) {
      InboundLocationRiskAssessmentTempStore inboundRiskAssessment = (InboundLocationRiskAssessmentTempStore) o;
      OutboundLocationRiskAssessmentTempStore outboundStore = inboundRiskAssessment == null
          ? null : inboundRiskAssessment.getOutboundLocationRiskAssessmentTempStore();
      acceptRiskAssessmentInboundData(
          outboundStore == null ? null : outboundStore.getPolicyLocation(),
          inboundRiskAssessment);
    }
  }
}
