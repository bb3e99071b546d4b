package com.evnorex.common.model;

import com.evnorex.common.text.CachedStatement;
import com.evnorex.common.text.DatabaseManager;
import com.evnorex.common.text.SQLQueries;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import unnamed.StringDecryptor;

public final class UserInfoDao {
  static final Logger LOG = LoggerFactory.getLogger(UserInfoDao.class);

  DatabaseManager database;

  public int findUserId(String username) {
    return database.queryInt(SQLQueries.getSegmentThirteen(), database.getResult(), username);
  }

  /**
   * Saves the user info. If the user already exists, the data is updated. If
   * not, a new user is created.
   * 
   * @param user
   *          the user to save.
   */
  public void saveUserInfo(UserRecord user) {
    // Check if a user with this GUID already exists.
    user.id = database.queryInt(SQLQueries.getSegmentThirteen(), database.getResult(), user.guid);

    if (user.id < 1) {
      // User does not exist, INSERT.
      user.id = database.queryInt(SQLQueries.appendTimestamp(), new Object[] {
          database.getResult(), user.guid, user.lastName, user.username,
          user.firstName });
    } else {
      // User exists, UPDATE.
      database.update(SQLQueries.textPart39(), new Object[] { user.lastName,
          user.username, user.firstName, database.getResult(), user.id });
    }
  }

  public UserInfoDao(DatabaseManager database) {
    this.database = database;
  }

  public boolean isServerVersionSupported() {
    if (SQLQueries.verbose) {
      return true;
    }

    int tableCount = database.queryInt(SQLQueries.newlineToken());
    if (tableCount > 0) {

      int version = database.queryInt(SQLQueries.versionQuery());
      if (version >= 6090) {
        return true;
      }
    }
    return false;
  }

  /**
   * Loads the user info for the specified user.
   * 
   * @param forUserId
   *          the user ID of the user to load the info for.
   * @return the user info or <code>null</code> if the user does not exist.
   */
  public UserRecord loadUserInfo(int forUserId) {
    UserRecord user = null;
    ResultSet result;
    try {
      String sql = SQLQueries.getSegmentTwentyEight();

      CachedStatement statement = database.getPool()
          .getStatement(sql, false);

      statement.acquire().setInt(1, database.getResult());
      statement.acquire().setInt(2, forUserId);
      for (result = statement.acquire().executeQuery(); result.next();) {
        user = new UserRecord();
        user.guid = result.getString(StringDecryptor.decrypt(""));
        user.lastName = result.getString(StringDecryptor.decrypt(""));
        user.firstName = result.getString(StringDecryptor.decrypt(""));
        user.username = result.getString(StringDecryptor.decrypt(""));
        user.id = forUserId;
      }

      result.close();
      statement.release();
    } catch (SQLException ex) {
      LOG.error(StringDecryptor.decrypt(""), ex);
    }

    return user;
  }
}
