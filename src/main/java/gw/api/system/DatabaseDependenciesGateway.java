package gw.api.system;

import com.elnovio.pl.system.database.Database;
import com.elnovio.pl.system.database.DatabaseDependencies;
import com.elnovio.pl.system.database.config.DatabaseConfiguration;
import com.elnovio.pl.system.database.directaccess.DatabaseAccessor;

/**
 * This is a gateway to PL database APIs.
 */
public class DatabaseDependenciesGateway {

  /**
   * @return A Database object to perform utility database functions.
   */
  public static Database getDatabase() {
    // Each accessor here only delegates to DatabaseDependencies, adding no caching or checks, so
    // callers get whatever instance that registry holds.
    return DatabaseDependencies.getDatabase();
  }

  /**
   * Use the Database Accessor to this bypass the Elnovio server to read or write directly to the database server
   */
  public static DatabaseAccessor getDatabaseAccessor() {
    return DatabaseDependencies.getDatabaseAccessor();
  }

  /**
   * Use the Database Configuration to this determine the database dialect and database name
   */
  public static DatabaseConfiguration getDatabaseConfiguration() {
    return DatabaseDependencies.getDatabaseConfiguration();
  }
}
