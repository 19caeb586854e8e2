// Stand-in for the host platform's PLConfigParameters: only the members this code base calls.
package gw.api.system;

import gw.util.CiHashMap;

import java.util.Map;

public class PLConfigParameters {
  private static final Map<String, ParameterKey> _allKeys = new CiHashMap<String, ParameterKey>();

  public static final BooleanParameterKey ArchiveEnabled = new BooleanParameterKey(_allKeys, "ArchiveEnabled", false, false);
  public static final BooleanParameterKey ClusteringEnabled = new BooleanParameterKey(_allKeys, "ClusteringEnabled", false, false);
  public static final StringParameterKey DefaultApplicationCurrency = new StringParameterKey(_allKeys, "DefaultApplicationCurrency", false, "usd");
  public static final StringParameterKey DefaultRoundingMode = new StringParameterKey(_allKeys, "DefaultRoundingMode", false, "HALF_UP");
  public static final BooleanParameterKey FinalDocumentsNotEditable = new BooleanParameterKey(_allKeys, "FinalDocumentsNotEditable", false, false);
  public static final IntegerParameterKey GroupCacheRefreshIntervalSecs = new IntegerParameterKey(_allKeys, "GroupCacheRefreshIntervalSecs", false, 600, 0, null);
  public static final StringParameterKey MulticurrencyDisplayMode = new StringParameterKey(_allKeys, "MulticurrencyDisplayMode", false, "SINGLE");
  public static final BooleanParameterKey PersonalDataDestructionEnabled = new BooleanParameterKey(_allKeys, "PersonalDataDestructionEnabled", false, false);
  public static final IntegerParameterKey ProximityRadiusSearchDefaultMaxResultCount = new IntegerParameterKey(_allKeys, "ProximityRadiusSearchDefaultMaxResultCount", false, 1000, 1, null);
  public static final IntegerParameterKey ProximitySearchOrdinalMaxDistance = new IntegerParameterKey(_allKeys, "ProximitySearchOrdinalMaxDistance", false, 300, 1, null);
  public static final StringParameterKey PublicIDPrefix = new StringParameterKey(_allKeys, "PublicIDPrefix", false, "pc");
  public static final BooleanParameterKey ResourcesMutable = new BooleanParameterKey(_allKeys, "ResourcesMutable", false, false);
  public static final BooleanParameterKey UseMetricDistancesByDefault = new BooleanParameterKey(_allKeys, "UseMetricDistancesByDefault", false, false);
}
