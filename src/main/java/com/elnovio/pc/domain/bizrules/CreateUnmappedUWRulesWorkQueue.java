package com.elnovio.pc.domain.bizrules;

import com.elnovio.pc.domain.PCBulkInsertWorkQueueBase;
import com.elnovio.pl.system.bundle.EntityBundleImpl;
import com.elnovio.pl.system.locale.DisplayKey;

import entity.StandardWorkItem;
import entity.UWIssueType;
import entity.UWRule;

import gw.api.database.IQueryBeanResult;
import gw.api.database.IQueryBuilder;
import gw.api.database.Relop;
import gw.api.system.PCLoggerCategory;
import gw.plugin.Plugins;
import gw.plugin.bizrules.UWRulesPlugin;

import java.util.Iterator;

import org.apache.commons.lang.exception.ExceptionUtils;

import typekey.BatchProcessType;

/**
 * This bulk workqueue implementation is responsible for both discovery of unmapped UWIssueType entity instances as well
 * as their resolution. It mainly centers on the use of UWRulesPlugin to delegate the creation of UWRule
 * records on behalf of unassociated UWIssueType instances. Rule creation is skipped if a UWRule already exists for
 * the UWIssueType.
 */
public class CreateUnmappedUWRulesWorkQueue
  extends PCBulkInsertWorkQueueBase<UWIssueType>
{
  private final UWRulesPlugin _plugin = Plugins.get( UWRulesPlugin.class );

  public CreateUnmappedUWRulesWorkQueue()
  {
    super( BatchProcessType.TC_CREATEUNMAPPEDUWRULES, StandardWorkItem.TYPE.get(), UWIssueType.TYPE.get() );
  }

  @Override
  public void processWorkItem( final StandardWorkItem standardWorkItem )
    throws Exception
  {
    // Checked before loading so that a null item fails with a readable message. A null item is
    // reported as "<unknown>" because it has no display name.
    if( standardWorkItem == null || standardWorkItem.getTarget() == null )
    {
      String workItemName = standardWorkItem == null ? "<unknown>" : standardWorkItem.getDisplayName();
      throw new Exception( new DisplayKey( "Java.BatchProcess.LoadBeanFromStandardItem.Failed" ).localize( workItemName ) );
    }

    // Loads into a fresh bundle, so each item's changes stay separate from other items.
    final UWIssueType issueType = loadBeanFromStandardItem( standardWorkItem, UWIssueType.TYPE.get(), new EntityBundleImpl() );
    if( issueType == null )
    {
      throw new Exception( new DisplayKey( "Java.BatchProcess.LoadBeanFromStandardItem.Failed" ).localize( standardWorkItem.getDisplayName() ) );
    }

    //if rule exist, skip this task
    UWRule uwRule = issueType.getUWRule();

    // Targets are chosen where UWRule is null, but a rule may have been linked since then.
    // Re-checking here skips such issue types instead of asking the plugin for a second rule.
    if( uwRule == null )
    {
      PCLoggerCategory.UWRULES.info( "Creating a rule for an unmapped UWIssueType with code '{}'", issueType.getCode() );
      _plugin.createRuleForType( issueType );
    }
    else
    {
      PCLoggerCategory.UWRULES.warn( "Skipping UWIssueType with code '{}' which already has an associated UWRule", issueType.getCode() );
    }

  }

  @Override
  protected Iterator<UWIssueType> findTargets( IQueryBuilder query )
  {
    // Only issue types with no UWRule become work items.
    IQueryBeanResult select = query.compare( UWIssueType.UWRULE_PROP.get(), Relop.Equals, null ).select();
    return (Iterator<UWIssueType>)select.iterator();
  }

  /**
   * Stack traces go out at info level to keep routine failures out of the error log. The
   * error-level line for a failed item comes from workItemFailed.
   */
  @Override
  public void logStackTraceForWorkItem( StandardWorkItem item, Throwable t )
  {
    //
    // High degree of suppressed logging for this operation.
    // If there are exceptional cases of errors to be logged, they will be done so using logger calls contained
    // within the workItemFailed method.
    //
    PCLoggerCategory.UWRULES.info( ExceptionUtils.getStackTrace( t ) );
  }

  @Override
  public void workItemFailed( StandardWorkItem item )
  {
    PCLoggerCategory.UWRULES.error( "Mapping of UWIssueType work item {} failed", item.getDisplayName() );
  }
}
