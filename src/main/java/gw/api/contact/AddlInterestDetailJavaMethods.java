/*
 * Declares a single no-argument method that implementing entities must provide. It is part of the
 * public entity interface surface published to Gosu.
 */
package gw.api.contact;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Exposes methods of AddlInterestDetail entities to Gosu.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface AddlInterestDetailJavaMethods {
  public abstract void addlInterestDetailRemoved();
}
