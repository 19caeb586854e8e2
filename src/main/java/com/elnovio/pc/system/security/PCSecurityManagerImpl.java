/*
 * Extends the platform security manager with business-rules permissions, handled by one
 * BizRulesSecurityDelegate per instance. init creates an instance and registers it globally. The
 * delegate's config cache is built after the base settings are processed and stopped after the
 * base stops. Permission lookups for subtypes assignable to Rule go to the delegate, and all
 * others use the base class.
 */
package com.elnovio.pc.system.security;

import com.elnovio.bizrules.system.security.BizRulesSecurityDelegate;
import com.elnovio.bizrules.system.security.BizRulesSecurityManager;
import com.elnovio.bizrules.system.security.config.BizRulesPermissionsNode;
import com.elnovio.pl.system.dependency.PLDependencies;
import com.elnovio.pl.system.security.GWSecurityManagerImpl;

import entity.Rule;

import gw.api.util.TypeUtil;
import gw.entity.IEntityType;
import gw.pl.logging.LoggerCategory;
import gw.xml.parser2.PLXMLNode;

import java.util.List;
import java.util.Set;

import typekey.SystemPermissionType;

public class PCSecurityManagerImpl
  extends GWSecurityManagerImpl
  implements PCSecurityManager, BizRulesSecurityManager
{
  /**
   * Created with the instance and shared by every config, lifecycle and permission call below.
   */
  private BizRulesSecurityDelegate _bizrulesDelegate = new BizRulesSecurityDelegate();

  public static void init()
  {
    PCSecurityManagerImpl impl = new PCSecurityManagerImpl();
    PLDependencies.setGWSecurityManager( impl );
  }

  /**
   * Package-private, so code outside this package gets an instance through init.
   */
  PCSecurityManagerImpl()
  {
  }

  public void stop() throws Exception {
    // The base manager stops first, then the delegate.
    super.stop();
    _bizrulesDelegate.stop();
  }

  protected void processConfigSettings()
  {
    // The base settings are processed before the delegate builds its cache.
    super.processConfigSettings();
    _bizrulesDelegate.buildBizRulesSecurityConfigCache();
  }

  protected boolean processAppNode( PLXMLNode node )
  {
    boolean hasErrors = false;
    // The cast to Object lets instanceof compile whatever the static relation between PLXMLNode
    // and BizRulesPermissionsNode.
    if( (Object) node instanceof BizRulesPermissionsNode )
    {
      // The delegate returns true on success, so its result is negated. The location of the loaded
      // config is passed along.
      hasErrors = !_bizrulesDelegate.processBizRulesSecurityConfig( node, _config.getLocation() );
    }
    else
    {
      // Unknown nodes are only logged as warnings. hasErrors stays false, so the method still
      // returns true for them.
      LoggerCategory.CONFIG.warn( node.getLocation() + ": Unknown config node " + node.getElementName() );
    }

    if( hasErrors )
    {
      // Only ever set here, never cleared, so one failing node leaves the whole config flagged.
      _configHasErrors = true;
    }

    return !hasErrors;
  }

  protected void populatePackageList( List<String> packages )
  {
    super.populatePackageList( packages );
    // The two config packages are appended after the base class's own list.
    packages.add( "com.elnovio.pc.system.security.config" );
    packages.add( "com.elnovio.bizrules.system.security.config" );
  }

  public SystemPermissionType[][] getViewPermissionsForSubtype( IEntityType subtype )
  {
    // Rule and all its subtypes take their view permissions from the delegate instead of the base
    // class.
    if (TypeUtil.isNominallyOrStructurallyAssignable(Rule.TYPE.get(), subtype))
    {
      return getViewPermissionsForRuleSubtype( subtype );
    }

    return super.getViewPermissionsForSubtype( subtype );
  }


  public SystemPermissionType[][] getEditPermissionsForSubtype( IEntityType subtype )
  {
    // Same routing as the view check: Rule subtypes take their edit permissions from the delegate.
    if (TypeUtil.isNominallyOrStructurallyAssignable(Rule.TYPE.get(), subtype))
    {
      return getEditPermissionsForRuleSubtype( subtype );
    }
    
    return super.getEditPermissionsForSubtype( subtype );
  }

  /**
   * Each rule-specific lookup from here on forwards directly to the shared delegate.
   */
  public SystemPermissionType[][] getViewPermissionsForRuleSubtype( IEntityType subtype )
  {
    return _bizrulesDelegate.getViewPermissionsForRuleSubtype( subtype );
  }

  public SystemPermissionType[][] getEditPermissionsForRuleSubtype( IEntityType subtype )
  {
    return _bizrulesDelegate.getEditPermissionsForRuleSubtype( subtype );
  }

  public SystemPermissionType[][] getDeployPermissionsForRuleSubtype( IEntityType subtype )
  {
    return _bizrulesDelegate.getDeployPermissionsForRuleSubtype( subtype );
  }

  public SystemPermissionType[][] getImportPermissionsForRuleSubtype( IEntityType subtype )
  {
    return _bizrulesDelegate.getImportPermissionsForRuleSubtype( subtype );
  }

  public SystemPermissionType[][] getApprovePermissionsForRuleSubtype( IEntityType subtype )
  {
    return _bizrulesDelegate.getApprovePermissionsForRuleSubtype( subtype );
  }

  public Set<SystemPermissionType> getAllRelatedRuleViewPermissions()
  {
    return _bizrulesDelegate.getAllRelatedViewPermissions();
  }

  public Set<SystemPermissionType> getAllRelatedRuleEditPermissions()
  {
    return _bizrulesDelegate.getAllRelatedEditPermissions();
  }

  public Set<SystemPermissionType> getAllRelatedRuleDeployPermissions()
  {
    return _bizrulesDelegate.getAllRelatedDeployPermissions();
  }

  public Set<SystemPermissionType> getAllRelatedRuleApprovePermissions()
  {
    return _bizrulesDelegate.getAllRelatedApprovePermissions();
  }

  public Set<SystemPermissionType> getAllRelatedRuleImportPermissions()
  {
    return _bizrulesDelegate.getAllRelatedImportPermissions();
  }
}
