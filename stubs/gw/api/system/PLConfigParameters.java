// Stand-in for the host platform's PLConfigParameters: only the members this code base calls.
package gw.api.system;

public class PLConfigParameters {
  public static Object ArchiveEnabled;
  public static Object GroupCacheRefreshIntervalSecs;
  public static IntegerParameterKey ProximityRadiusSearchDefaultMaxResultCount;
  public static IntegerParameterKey ProximitySearchOrdinalMaxDistance;
  public static StringParameterKey PublicIDPrefix;
  public static BooleanParameterKey UseMetricDistancesByDefault;

  public static class ArchiveEnabled {
  }

  public static class ClusteringEnabled {
    public static Boolean getValue() {
      return null;
    }
  }

  public static class FinalDocumentsNotEditable {
    public static Boolean getValue() {
      return null;
    }
  }

  public static class MulticurrencyDisplayMode {
    public static String getValue() {
      return null;
    }
  }

  public static class PersonalDataDestructionEnabled {
    public static Boolean getValue() {
      return null;
    }
  }

  public static class PublicIDPrefix {
  }

  public static class ResourcesMutable {
    public static boolean getValue() {
      return false;
    }
  }
}
