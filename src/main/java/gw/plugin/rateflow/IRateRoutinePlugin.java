package gw.plugin.rateflow;

import com.elnovio.pl.system.integration.plugins.internal.InternalPlugin;

import gw.entity.IEntityPropertyInfo;
import gw.lang.PublishInGosu;
import gw.lang.reflect.IType;

/**
 * This adds branching hooks to the worksheet hooks of IRateRoutineConfig. includeProperty is only
 * consulted for properties that are not already in getBranchingFields.
 */
@PublishInGosu
public interface IRateRoutinePlugin extends IRateRoutineConfig, InternalPlugin {
	/* Hook for inspecting a GosuClassLib type, to determine whether values of that type should
	 * be treated as primitives for in-scope branching issues.
	 *
	 * type -- The IType being analyzed
	 */
	public boolean treatTypeAsPrimitive(IType type);
	/**
	 * A list of fields that are applicable for branching.  This is a list of IEntityPropertyInfo objects
	 * representing the columns which the rater will check when determining whether a period should be branched.
	 */
	public IEntityPropertyInfo[] getBranchingFields();
}
