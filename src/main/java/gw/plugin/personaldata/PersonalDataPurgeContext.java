package gw.plugin.personaldata;

import com.elnovio.pl.domain.personaldata.PersonalDataPurgeContextInternal;

import entity.DestructionRootPinnable;

import gw.lang.PublishInGosu;
import gw.pl.persistence.core.Bundle;

/**
 * What one personal data purge works on: the destruction root being purged. The destruction
 * plugin gets it before and after the purge.
 */
@PublishInGosu
public class PersonalDataPurgeContext {
  private DestructionRootPinnable _pinnable;

  static {
    // The constructor and the bundle methods are private; the server reaches them only through
    // this accessor.
    PersonalDataPurgeContextInternal.FRIEND_ACCESSOR.init(new PersonalDataPurgeContextInternal.FriendAccess() {
      public PersonalDataPurgeContext createContext(DestructionRootPinnable pinnable) {
        return new PersonalDataPurgeContext(pinnable);
      }

      public void useInBundle(PersonalDataPurgeContext context, Bundle bundle) {
        context.useInBundle(bundle);
      }

      public void completePurgeInContext(PersonalDataPurgeContext context) {
        context.completePurgeInContext();
      }
    });
  }

  private PersonalDataPurgeContext(DestructionRootPinnable pinnable) {
    _pinnable = pinnable;
  }

  /**
   * For plugins that hand back a context of their own from createContext.
   */
  protected PersonalDataPurgeContext(PersonalDataPurgeContext context) {
    this(context.getPinnable());
  }

  /**
   * The root being purged; null once the purge has completed.
   */
  public final DestructionRootPinnable getPinnable() {
    return _pinnable;
  }

  /**
   * The purge runs in the bundle of its transaction, so the root is taken into that bundle.
   */
  private void useInBundle(Bundle bundle) {
    _pinnable = bundle.add(_pinnable);
  }

  /**
   * The root no longer exists after the purge.
   */
  private void completePurgeInContext() {
    _pinnable = null;
  }
}
