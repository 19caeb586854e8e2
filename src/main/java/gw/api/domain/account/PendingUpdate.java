/*
 * Describes an update queued against a target entity. It carries the time the update is meant to
 * run and an applyUpdate method that carries it out.
 */
package gw.api.domain.account;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.KeyableBean;

import java.util.Date;

@EntityInterface(InterfaceVisibility.PUBLIC)
public interface PendingUpdate {

  /**
   * Gets the PendingUpdate's target entity.
   */
  public KeyableBean getTarget();
  public Date getExecuteTime();

  /**
   * Applies the update.
   */
  public void applyUpdate();
}
