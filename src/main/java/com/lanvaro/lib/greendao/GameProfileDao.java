/*
 * Maps GameProfile objects to rows of the GAME_PROFILE table for greenDAO. createTable and
 * dropTable hold the SQL, and Properties names each column with its ordinal. The bindValues and
 * readEntity pairs must use the same column order: _id, NAME, MODE, CONTENT, RECOMMENDED,
 * PLATFORM. On insert the library binds the entity and then calls updateKeyAfterInsert with the
 * new row id. After that, hasKey is true and updates or deletes find the row by that id.
 */
package com.lanvaro.lib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lanvaro.lib.db.GameProfile;

/**
 * DAO for table "GAME_PROFILE". Written in the form greenDAO 3.3.0 generates; no generator runs in
 * this build, so a change to the entity has to be made here too.
 */
public class GameProfileDao extends AbstractDao<GameProfile, Long> {

    public static final String TABLENAME = "GAME_PROFILE";

    /**
     * Properties of entity GameProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal is the column's position in that order, and the last argument is the column
         * name that QueryBuilder uses. The id property is the primary key and is stored as _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Mode = new Property(2, int.class, "mode", false, "MODE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Recommended = new Property(4, boolean.class, "recommended", false, "RECOMMENDED");
        public final static Property Platform = new Property(5, int.class, "platform", false, "PLATFORM");
    }


    public GameProfileDao(DaoConfig config) {
        super(config);
    }

    public GameProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster.OpenHelper passes false, so creating a table that already exists would fail.
        // Passing true turns that case into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GAME_PROFILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MODE\" INTEGER NOT NULL ," + // 2: mode
                "\"CONTENT\" TEXT," + // 3: content
                "\"RECOMMENDED\" INTEGER NOT NULL ," + // 4: recommended
                "\"PLATFORM\" INTEGER NOT NULL );"); // 5: platform
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GAME_PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GameProfile entity) {
        // Statements are reused, so the previous entity's bindings are cleared first. Otherwise a
        // null name or content would keep the earlier row's value instead of being stored as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves index 1 unbound, so SQLite stores NULL and AUTOINCREMENT picks the next
        // row id. For example, GameProfile(null, "Drift", 2, ..., true, 3) binds 2:"Drift", 3:2,
        // 5:1 and 6:3.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getMode());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // Booleans are stored as 1 or 0 in a NOT NULL INTEGER column, and readEntity turns any
        // non-zero value back into true.
        stmt.bindLong(5, entity.getRecommended() ? 1L: 0L);
        stmt.bindLong(6, entity.getPlatform());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GameProfile entity) {
        // This is the same binding for an android.database.sqlite.SQLiteStatement, so both
        // overloads must change together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getMode());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getRecommended() ? 1L: 0L);
        stmt.bindLong(6, entity.getPlatform());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which can be past zero when
        // the row is read together with other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public GameProfile readEntity(Cursor cursor, int offset) {
        // The nullable TEXT columns and _id are checked with isNull, while the NOT NULL INTEGER
        // columns are read directly.
        GameProfile entity = new GameProfile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // mode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getShort(offset + 4) != 0, // recommended
            cursor.getInt(offset + 5) // platform
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, GameProfile entity, int offset) {
        // Fills an existing object in place; greenDAO uses this to refresh an entity that is
        // already in the identity scope.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMode(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRecommended(cursor.getShort(offset + 4) != 0);
        entity.setPlatform(cursor.getInt(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(GameProfile entity, long rowId) {
        // Writes the generated row id back into the entity so that later update or delete calls
        // can find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(GameProfile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(GameProfile entity) {
        // hasKey stays false until an insert or a load sets the id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets refresh and other in-place reloads use the three-argument readEntity.
        return true;
    }

}
