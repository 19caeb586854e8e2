/*
 * A search result that flags exact matches and can overwrite a contact's fields.
 */
package gw.plugin.contact;

import entity.Contact;

import gw.lang.PublishInGosu;

@PublishInGosu
public interface DuplicateContactResult extends ContactResult {
  boolean isExactMatch();

  void overwriteContactFields(Contact contact);
}
