/*
 * Builds the Room plumbing for a single `transactions` table at schema version 1: an invalidation
 * tracker watching that table, and an open helper whose delegate creates, drops, opens and
 * validates the schema. The delegate and the two hash strings are wrapped in a RoomOpenHelper,
 * which is placed in a configuration built from the context and database name and handed to the
 * factory from the DatabaseConfiguration. Callbacks registered in mCallbacks are told about
 * creation, opening and destructive drops.
 */
package com.obvaria.chuckmqtt.internal.data.local.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import c2.f_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class MqttChuckDatabase_Impl extends MqttChuckDatabase {

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so only the `transactions` name is tracked for
    // invalidation.
    HashMap<String, String> shadowTablesMap = new HashMap<>(0);
    HashMap<String, Set<String>> viewTables = new HashMap<>(0);
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "transactions");
  }

  @Override
  protected e2.c_2 createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(e2.b_2 _db) {
        // The `id` column auto-increments, the message bytes may be null, and the other three
        // integer columns are NOT NULL; onValidateSchema must describe exactly these columns or
        // every open fails validation.
        _db.K("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mqtt_wire_message_bytes` BLOB, `is_published` INTEGER NOT NULL, `transmission_time` INTEGER NOT NULL, `size_in_bytes` INTEGER NOT NULL)");
        _db.K("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row 42 stores the identity hash, which equals the first hash string passed to
        // the delegate, so a schema change must update both together.
        _db.K("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de457b480d34c7b0957e461057ff3fbb')");
      }

      @Override
      public void dropAllTables(e2.b_2 _db) {
        _db.K("DROP TABLE IF EXISTS `transactions`");
        // mCallbacks is null when no callbacks were registered, so the loop is skipped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(e2.b_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(e2.b_2 _db) {
        // The handle is stored before the tracker is initialised and before the callbacks run, so
        // both can use mDatabase.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(e2.b_2 _db) {
      }

      @Override
      public void onPostMigrate(e2.b_2 _db) {
        c2.c_2.a(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(e2.b_2 _db) {
        final HashMap<String, f_2.a_2> _columnsTransactions = new HashMap<String, f_2.a_2>(5);
        // Each entry mirrors one column of the CREATE TABLE statement in createAllTables, with
        // `id` as the only column marked as the key.
        _columnsTransactions.put("id", new f_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsTransactions.put("mqtt_wire_message_bytes", new f_2.a_2("mqtt_wire_message_bytes", "BLOB", false, 0, null, 1));
        _columnsTransactions.put("is_published", new f_2.a_2("is_published", "INTEGER", true, 0, null, 1));
        _columnsTransactions.put("transmission_time", new f_2.a_2("transmission_time", "INTEGER", true, 0, null, 1));
        _columnsTransactions.put("size_in_bytes", new f_2.a_2("size_in_bytes", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysTransactions = new HashSet<>(0);
        final HashSet _indicesTransactions = new HashSet<>(0);
        final f_2 _infoTransactions = new f_2("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final f_2 _existingTransactions = f_2.a(_db, "transactions");
        // Any difference in column name, type, nullability, key, foreign keys or indices yields a
        // failed result whose message shows both the expected and the found layout.
        if (! _infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(com.obvaria.chuckmqtt.internal.data.local.entity.MqttTransaction).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "de457b480d34c7b0957e461057ff3fbb", "e5615ee0ef53395b3c3b0fa08bffc17b");
    final e2.c_2.b_2 _sqliteConfig = e2.c_2.b_2.a(configuration.context)
        .c(configuration.name)
        .b(_openCallback)
        .a();
    // The helper is created by whichever factory the configuration carries, so this class does not
    // choose the SQLite implementation.
    final e2.c_2 _helper = configuration.sqliteOpenHelperFactory.a(_sqliteConfig);
    return _helper;
  }
}
