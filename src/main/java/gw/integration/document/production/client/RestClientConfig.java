/*
 * Holds HTTP client settings, namely two timeouts and two connection limits, with defaults, an
 * all-fields constructor and accessors. It turns the timeouts into an Apache HttpClient
 * RequestConfig.
 */
package gw.integration.document.production.client;

import gw.internal.gosu.runtime.GosuRuntimeMethods;
import gw.lang.reflect.IType;
import gw.lang.reflect.gs.GosuClassPathThing;
import gw.lang.reflect.gs.IGosuClassObject;

import org.apache.http.client.config.RequestConfig;

public class RestClientConfig implements IGosuClassObject {

    /**
     * 10 * 10000 = 100000 milliseconds, that is 100 seconds, for connecting; RequestConfig
     * measures timeouts in milliseconds.
     */
    int _connectionTimeout = 10 * 10000; 
    /**
     * 10 * 1000 = 10000 milliseconds, that is 10 seconds, of socket inactivity.
     */
    int _socketTimeout = 10 * 1000; 
    int _maxTotalConnection = 10; 
    int _maxConnPerRoute = 10;

    static {
      GosuClassPathThing.init();
    }
  
    /**
     * Keeps the field defaults above.
     */
    public RestClientConfig() {
      
    }
    
    public RestClientConfig(int connectionTimeout, int socketTimeout, 
                            int maxTotalConnection, int maxConnPerRoute) {
        _connectionTimeout = connectionTimeout;
        _socketTimeout = socketTimeout;
        _maxTotalConnection = maxTotalConnection;
        _maxConnPerRoute = maxConnPerRoute;
    }
    
    public int getConnectionTimeout() {
        return _connectionTimeout;
    }
    
    public void setConnectionTimeout(int connectionTimeout) {
       _connectionTimeout = connectionTimeout;
    }
  
    public int getSocketTimeout() {
      return _socketTimeout;
    }
    
    public void setSocketTimeout(int socketTimeout) {
      _socketTimeout = socketTimeout;
    }
    
    public int getMaxTotalConns() {
        return _maxTotalConnection;
    }
    
    public void setMaxTotalConns(int maxTotalConn) {
        _maxTotalConnection = maxTotalConn;
    }
    
    public int getMaxConnPerRoute() {
        return _maxConnPerRoute;
    }
    
    public void setMaxConnPerRoute(int maxConnPerRoute) {
        _maxConnPerRoute = maxConnPerRoute;
    }

    /**
     * Reads the timeouts through the getters, so values set after construction take effect; only
     * these two settings go into the builder, and every other setting keeps the library default.
     */
    public RequestConfig getRequestConfig() {
        RequestConfig.Builder builder = RequestConfig.custom();
        builder.setSocketTimeout(getSocketTimeout());
        builder.setConnectTimeout(getConnectionTimeout());
        
        return builder.build();
    }

    @Override
    public IType getIntrinsicType() {
        return GosuRuntimeMethods.getType(this);
    }
}
