package gw.api.contact;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import entity.Contact;

import gw.lang.PublishInGosu;

/**
 * The ContactOwner interface serves as an implementation contract for entities
 * that contain a Contact.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.PUBLIC)
public interface ContactOwner {
  /**
   * The getter and setter pair let Gosu treat Contact as a read-write property on implementing
   * entities.
   */
  public Contact getContact();
  public void setContact(Contact contact);
}
