package gw.search;

import gw.api.database.ISelectQueryBuilder;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;
import gw.pl.persistence.core.Bean;

public interface IEntityQueryBuilder extends IGosuClassObject {
  /**
   * Interfaces cannot have static blocks, so this constant's initializer runs the class path setup
   * when the interface is initialized.
   */
  static boolean initialized = IEntityQueryBuilder.initialize();

  public static boolean initialize() {
    GosuClassPathThing.init();
    return true;
  }

  /**
   * Generates a new instance of a select query builder, and narrows down the type of the query to restrict it to a role.
   */
  public abstract gw.api.database.ISelectQueryBuilder<Bean> build();
}
