/*
 * Declares a domain-visible, Gosu-published entity interface that inherits the long and short
 * description accessors unchanged.
 */
package gw.pc.policy.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface UWIssueDelegate extends UWIssueDescriptorsAdapter
{
}
