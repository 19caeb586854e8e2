/*
 * Decides whether a personal data destruction root may be destroyed by testing its runtime entity
 * type and passing it to the matching type-specific check. Policy periods are always allowed here.
 * Policies, policy terms, accounts and contacts go to the shouldDestroy methods of the roots
 * plugin interface, with their descendants and origin. User contacts go to shouldDestroyUser. This
 * class supplies only the dispatch.
 */
package gw.plugin.personaldata;

import entity.Account;
import entity.Contact;
import entity.DestructionRootPinnable;
import entity.KeyableBean;
import entity.Policy;
import entity.PolicyPeriod;
import entity.PolicyTerm;
import entity.UserContact;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import java.util.Collection;

public abstract class AbstractPersonalDataDestructionPlugin implements PersonalDataDestructionForPCRootsPlugin, PersonalDataDestruction, IGosuClassObject
{
  static
  {
    GosuClassPathThing.init();
  }

  @Override
  public PersonalDataDisposition shouldDestroyRoot( DestructionRootPinnable root, Collection<DestructionRootPinnable> descendants, DestructionRootPinnable origin )
  {
    // A null root gives a null type here rather than failing at once.
    IEntityType rootType = (root == null ? null : root.getIntrinsicType());

    // The checks run top to bottom and the first assignable type wins, so a root that matches both
    // UserContact and Contact goes to shouldDestroyUser.
    if( TypeUtil.isNominallyOrStructurallyAssignable( PolicyPeriod.TYPE.get(), rootType ) )
    {
      return PersonalDataDisposition.MAY_DESTROY;
    }
    else if( TypeUtil.isNominallyOrStructurallyAssignable( Policy.TYPE.get(), rootType ) )
    {
      return shouldDestroyPolicy( (Policy) root, descendants, origin );
    }
    else if( TypeUtil.isNominallyOrStructurallyAssignable( PolicyTerm.TYPE.get(), rootType ) )
    {
      return shouldDestroyPolicyTerm( (PolicyTerm) root, descendants, origin );
    }
    else if( TypeUtil.isNominallyOrStructurallyAssignable( Account.TYPE.get(), rootType ) )
    {
      return shouldDestroyAccount( (Account) root, descendants, origin );
    }
    else if( TypeUtil.isNominallyOrStructurallyAssignable( UserContact.TYPE.get(), rootType ) )
    {
      // Only the root is passed; descendants and origin are not used for user contacts.
      return shouldDestroyUser( (UserContact) root );
    }
    else if( TypeUtil.isNominallyOrStructurallyAssignable( Contact.TYPE.get(), rootType ) )
    {
      return shouldDestroyContact( (Contact) root, descendants, origin );
    }
    else
    {
      IEntityType type = (root == null ? null : root.getIntrinsicType());
      // Any type not matched above fails. The message shows the type's display name and the root's
      // ID, or null for each when the root is null.
      throw new IllegalArgumentException( "Invalid root type '" + (type == null ? null : type.getDisplayName()) + "' with ID = '{" + (root == null ? null : ((KeyableBean) root).getID()) + "}'" );
    }
  }

  @Override
  public IType getIntrinsicType()
  {
    return GosuRuntimeMethods.getType( this );
  }

}
