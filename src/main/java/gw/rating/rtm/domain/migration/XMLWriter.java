package gw.rating.rtm.domain.migration;

import entity.KeyableBean;

import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

/**
 * All responsibilities assigned to this class relate to writing out rating data as an XML file.
 */
public interface XMLWriter extends IGosuClassObject {

  /**
   * Interfaces cannot have static blocks, so this constant's initializer runs
   * GosuClassPathThing.init() when the interface is initialized.
   */
  boolean begin$ = begin$();

  static boolean begin$() {
    GosuClassPathThing.init();
    return true;
  }

  public void add(KeyableBean bean);

  public String write();

  public byte[] writeBytes();

}
