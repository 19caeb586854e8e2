/*
 * Empty subclass that exposes TypelistL10NProperties under the gw.api.typelist package.
 */
package gw.api.typelist;

import com.elnovio.commons.entity.type2.TypelistL10NProperties;

public class TypelistL10NPropertiesGateway extends TypelistL10NProperties
{
}
