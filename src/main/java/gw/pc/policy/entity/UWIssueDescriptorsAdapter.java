/*
 * Declares a public entity interface made of getter and setter pairs for a long and a short
 * description string.
 */
package gw.pc.policy.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

@EntityInterface (InterfaceVisibility.PUBLIC)
public interface UWIssueDescriptorsAdapter
{
  public String getLongDescription();

  public void setLongDescription(String value);

  public String getShortDescription();

  public void setShortDescription(String value);
}
