package com.elnovio.pc.system.database.schema.triggers;

import com.elnovio.pc.system.config.PCConfigResourceKeys;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * The settings of the Emerald database upgrade, read from the emerald-dbupgrade-config.properties
 * file. Every value is a comma-separated list; blank entries are skipped. Until loadProperties is
 * called, every list is empty.
 */
public class EmeraldDBUpgradeProperties {
  static final String UW_ISSUE_TYPE_CODE_INCLUDE = "UWIssueType.Code.Include";
  static final String UW_ISSUE_TYPE_CODE_EXCLUDE = "UWIssueType.Code.Exclude";
  static final String RATING_WORKSHEET_REMOVE = "RatingWorksheet.Remove";

  private List<String> _uwIssueTypeCodesToInclude = Collections.emptyList();
  private List<String> _uwIssueTypeCodesToExclude = Collections.emptyList();
  private List<WorksheetTableAndEntity> _ratingWorksheetsToBeRemoved = Collections.emptyList();

  /**
   * Reads the file named by the resource key, or the resource of the same path on the class path
   * when there is no such file. Each call reads it again and replaces the lists.
   */
  public void loadProperties() throws IOException {
    Properties properties = new Properties();
    try (InputStream in = openPropertiesFile()) {
      properties.load(in);
    }
    _uwIssueTypeCodesToInclude = split(properties.getProperty(UW_ISSUE_TYPE_CODE_INCLUDE));
    _uwIssueTypeCodesToExclude = split(properties.getProperty(UW_ISSUE_TYPE_CODE_EXCLUDE));
    List<WorksheetTableAndEntity> worksheets = new ArrayList<WorksheetTableAndEntity>();
    for (String entry : split(properties.getProperty(RATING_WORKSHEET_REMOVE))) {
      int colon = entry.indexOf(':');
      if (colon <= 0 || colon == entry.length() - 1) {
        throw new IOException("Invalid " + RATING_WORKSHEET_REMOVE + " entry \"" + entry + "\", expected EntityName:tablename");
      }
      worksheets.add(new WorksheetTableAndEntity(entry.substring(0, colon).trim(), entry.substring(colon + 1).trim()));
    }
    _ratingWorksheetsToBeRemoved = worksheets;
  }

  public List<String> getAdditionalUWIssueTypeCodesToInclude() {
    return _uwIssueTypeCodesToInclude;
  }

  public List<String> getUWIssueTypeCodesToExclude() {
    return _uwIssueTypeCodesToExclude;
  }

  public Iterable<WorksheetTableAndEntity> getRatingWorksheetsToBeRemoved() {
    return _ratingWorksheetsToBeRemoved;
  }

  private InputStream openPropertiesFile() throws IOException {
    File file = PCConfigResourceKeys.EMERALD_DB_UPGRADE_CONFIG_PROPERTIES.getFile();
    if (file != null && file.isFile()) {
      return new FileInputStream(file);
    }
    String path = PCConfigResourceKeys.EMERALD_DB_UPGRADE_CONFIG_PROPERTIES.getPath();
    InputStream in = EmeraldDBUpgradeProperties.class.getClassLoader().getResourceAsStream(path.startsWith("/") ? path.substring(1) : path);
    if (in == null) {
      throw new FileNotFoundException(path);
    }
    return in;
  }

  private static List<String> split(String value) {
    List<String> result = new ArrayList<String>();
    if (value != null) {
      for (String part : value.split(",")) {
        if (!part.trim().isEmpty()) {
          result.add(part.trim());
        }
      }
    }
    return result;
  }

  /**
   * One rating worksheet to remove: its entity name and its table name.
   */
  public static class WorksheetTableAndEntity {
    public final String entityName;
    public final String tableName;

    public WorksheetTableAndEntity(String entityName, String tableName) {
      this.entityName = entityName;
      this.tableName = tableName;
    }
  }
}
