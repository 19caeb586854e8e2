package gw.api.personaldata.obfuscation;

import entity.Obfuscatable;

import gw.entity.IEntityPropertyInfo;
import gw.lang.PublishInGosu;

import java.util.Collection;

/**
 * Overwrites the personal data of one {@link Obfuscatable} bean. A subclass names the fields that
 * hold personal data and may choose the value each is overwritten with; by default a field is
 * cleared.
 */
@PublishInGosu
public abstract class PersonalDataObfuscator {

  private final Obfuscatable _owner;

  protected PersonalDataObfuscator(Obfuscatable owner) {
    if (owner == null) {
      throw new IllegalArgumentException("Nothing to obfuscate");
    }
    _owner = owner;
  }

  public Obfuscatable getOwner() {
    return _owner;
  }

  public void obfuscate() {
    for (IEntityPropertyInfo field : getFieldsToObfuscate()) {
      _owner.setFieldValue(field, getObfuscatedValue(field));
    }
  }

  /**
   * The fields of the owner that hold personal data.
   */
  protected abstract Collection<IEntityPropertyInfo> getFieldsToObfuscate();

  /**
   * The value a personal data field is overwritten with.
   */
  protected Object getObfuscatedValue(IEntityPropertyInfo field) {
    return null;
  }
}
