package gw.api.personaldata.obfuscation;

import com.elnovio.pl.system.locale.DisplayKey;

import entity.DestructionRootPinnable;
import entity.Obfuscatable;

import gw.api.util.DateUtil;
import gw.lang.PublishInGosu;
import gw.plugin.Plugins;
import gw.plugin.personaldata.PersonalDataDestruction;
import gw.plugin.personaldata.PersonalDataDisposition;

/**
 * This class is a special version of the {@link PCPersonalDataObfuscator} that is meant to be used
 * for {@link DestructionRootPinnable} entity types. It adds an additional check such that obfuscation
 * of an entity is not called if the personal data destruction plugin decides the root must not be
 * destroyed. In such a case no obfuscation will occur and instead the data protection officer is notified.
 */
@PublishInGosu
public abstract class RootPinnableObfuscator<T extends DestructionRootPinnable & Obfuscatable> extends PCPersonalDataObfuscator {

  public RootPinnableObfuscator(T bean) {
    super(bean);
  }

  @Override
  public void obfuscate() {
    // The constructor only accepts a T and passes it up as the owner, so this unchecked cast
    // relies on getOwner returning that bean.
    var root = (T) getOwner();

    PersonalDataDestruction destructionPlugin = (PersonalDataDestruction) Plugins.get(PersonalDataDestruction.class);

    // The plugin is asked once per call and sees the root together with all of its pinnable
    // descendants.
    PersonalDataDisposition destructionDecision = destructionPlugin.shouldDestroyRoot(root, root.getPinnableDescendants(), root);

    if (destructionDecision.equals(PersonalDataDisposition.MUST_NOT_DESTROY)) {
      // The title uses the short relative type name, while the message gets the full type plus the
      // entity itself as a third argument.
      var title = new DisplayKey("Java.PersonalDataDestruction.NotifyProtectionOfficer.Obfuscation.MustNotDestroy.Title").localize(new Object[]{root.getIntrinsicType().getRelativeName(), root.getDisplayName()});
      var message = new DisplayKey("Java.PersonalDataDestruction.NotifyProtectionOfficer.Obfuscation.MustNotDestroy.Message").localize(new Object[]{root.getIntrinsicType(), root.getDisplayName(), root});
      destructionPlugin.notifyDataProtectionOfficer(root, title, message, DateUtil.currentDate());
      return;
    }

    super.obfuscate();
  }
}
