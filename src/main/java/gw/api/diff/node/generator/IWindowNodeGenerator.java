/*
 * Declares one operation that builds a change node for an effective-dated entity at a given date,
 * using the caller's node map.
 */
package gw.api.diff.node.generator;

import entity.EffDated;

import gw.api.diff.node.AbstractOrderedDiffTreeNode;
import gw.api.diff.node.ChangeDiffTreeNode;
import gw.api.diff.node.key.DiffTreeNodeKey;

import java.util.Date;
import java.util.Map;

public interface IWindowNodeGenerator
{
	public ChangeDiffTreeNode createWindowChangeNode(EffDated entity, Map<DiffTreeNodeKey, AbstractOrderedDiffTreeNode> nodeMap, Date effDate);
}
