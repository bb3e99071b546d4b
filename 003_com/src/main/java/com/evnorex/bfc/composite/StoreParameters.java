package com.evnorex.bfc.composite;

import javax.servlet.ServletConfig;

import com.evnorex.bfc.appinit.ConnectionPool;
import com.evnorex.bfc.g.query.ConnectionFactory;
import com.evnorex.bfc.storage.access.LoginAuthenticatorFactory;
import com.evnorex.bfc.storage.access.StoreRepositoryFactory;
import com.evnorex.bfc.store.auth.UserPermissions;
import com.evnorex.bfc.store.query.mapping.BrainStoreParser;

/**
 * The settings of one store (repository) of the brain server, as read from the application
 * configuration: its id and name, start thought, adapters, mapping parser, connection pool, login
 * and user modules and licensed user limits.
 */
public class StoreParameters {

  private ServletConfig servletConfig;
  private String storeId;
  private String storeName;
  private String contentServletUrl;
  private boolean readOnly;
  private int resetHashtableTime;
  private String startThought;
  private String applicationAdapter;
  private String brainStoreApplicationAdapter;
  private BrainStoreParser brainStoreParser;
  private ConnectionPool connectionPool;
  private String connectorPermissionManager;
  private UserPermissions userPermissions;
  private LoginAuthenticatorFactory loginAuthenticatorFactory;
  private StoreRepositoryFactory storeRepositoryFactory;

  public ServletConfig getServletConfig() { return servletConfig; }
  public void setServletConfig(ServletConfig value) { servletConfig = value; }

  public String getStoreId() { return storeId; }
  public String getBrainStoreId() { return storeId; }
  /** The id of the brain the store holds, which is the store's id. */
  public String getBrainId() { return storeId; }
  public void setStoreId(String value) { storeId = value; }

  public String getStoreName() { return storeName; }
  public void setStoreName(String value) { storeName = value; }

  public String getContentServletUrl() { return contentServletUrl; }
  public void setContentServletUrl(String value) { contentServletUrl = value; }

  public boolean isReadOnly() { return readOnly; }
  public void setReadOnly(boolean value) { readOnly = value; }

  public int getResetHashtableTime() { return resetHashtableTime; }
  public void setResetHashtableTime(int value) { resetHashtableTime = value; }

  /** The name of the thought the store opens at. */
  public String getInitialThought() { return startThought; }
  public String getStartingThoughtId() { return startThought; }
  public void setStartThought(String value) { startThought = value; }

  /** The class name of the store's content adapter. */
  public String getContentAdapterClass() { return applicationAdapter; }
  public void setApplicationAdapter(String value) { applicationAdapter = value; }

  /** The class name of the store's adapter, or null for the default one. */
  public String getStoreAdapterClass() { return brainStoreApplicationAdapter; }
  public void setBrainStoreApplicationAdapter(String value) { brainStoreApplicationAdapter = value; }

  /** The parser of the store's mapping file; null when the store has none. */
  public BrainStoreParser getParser() { return brainStoreParser; }
  public void setBrainStoreParser(BrainStoreParser value) { brainStoreParser = value; }

  public ConnectionPool getConnectionPool() { return connectionPool; }
  public void setConnectionPool(ConnectionPool value) { connectionPool = value; }

  /** The store's database connections: its connection pool, or null. */
  public ConnectionFactory getConnectionFactory() { return connectionPool; }

  public String getConnectorPermissionManager() { return connectorPermissionManager; }
  public void setConnectorPermissionManager(String value) { connectorPermissionManager = value; }

  public UserPermissions getUserPermissions() { return userPermissions; }
  public void setUserPermissions(UserPermissions value) { userPermissions = value; }

  public LoginAuthenticatorFactory getLoginAuthenticatorFactory() { return loginAuthenticatorFactory; }
  public void setLoginAuthenticatorFactory(LoginAuthenticatorFactory value) { loginAuthenticatorFactory = value; }

  public StoreRepositoryFactory getStoreRepositoryFactory() { return storeRepositoryFactory; }
  public void setStoreRepositoryFactory(StoreRepositoryFactory value) { storeRepositoryFactory = value; }
}
