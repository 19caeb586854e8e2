package gw.pc.account.entity;

import com.elnovio.pl.persistence.codegen.annotation.EntityInterface;
import com.elnovio.pl.persistence.codegen.annotation.InterfaceVisibility;

import gw.lang.PublishInGosu;

/**
 * Domain methods of the account holder role; its internal methods are in AccountHolderInternal.
 */
@PublishInGosu
@EntityInterface(InterfaceVisibility.DOMAIN)
public interface AccountHolder
{
}
