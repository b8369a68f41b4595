/*
 * Maps V12GameProfile objects to rows of V12_GAME_PROFILE for greenDAO, with the columns in the
 * order _id, NAME, VALUE, COMPONENT_TYPE. That order ties together the SQL in createTable, the
 * ordinals in Properties, the bind indexes (ordinal plus one) and the cursor offsets in
 * readEntity, so a new column has to be added in all four places. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity.
 */
package com.lanvaro.lib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lanvaro.lib.db.V12GameProfile;

/**
 * DAO for table "V12_GAME_PROFILE". Written in the form greenDAO 3.3.0 generates; no generator
 * runs in this build, so a change to the entity has to be made here too.
 */
public class V12GameProfileDao extends AbstractDao<V12GameProfile, Long> {

    public static final String TABLENAME = "V12_GAME_PROFILE";

    /**
     * Properties of entity V12GameProfile.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Ordinal 2 means bind index 3 and cursor position offset + 2.
         */
        public final static Property Value = new Property(2, String.class, "value", false, "VALUE");
        public final static Property ComponentType = new Property(3, int.class, "componentType", false, "COMPONENT_TYPE");
    }


    public V12GameProfileDao(DaoConfig config) {
        super(config);
    }

    public V12GameProfileDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With false, creating a table that already exists throws. DaoMaster.OpenHelper uses false
        // because its onCreate runs only when the database is first created.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"V12_GAME_PROFILE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"VALUE\" TEXT," + // 2: value
                "\"COMPONENT_TYPE\" INTEGER NOT NULL );"); // 3: componentType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"V12_GAME_PROFILE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, V12GameProfile entity) {
        // Clearing first matters because the statement is reused. A null name or value skips its
        // bind, and it must end up NULL rather than keep the last entity's text.
        stmt.clearBindings();

        Long id = entity.getId();
        // When the id is null it is left unbound, so the insert gets a NULL key and SQLite assigns
        // the next id. When an id is set, the row is inserted under that id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        // componentType is NOT NULL and is always bound. For example, a pedal profile named "Soft"
        // with a null value binds 2:"Soft", leaves 3 NULL and binds 4:1.
        stmt.bindLong(4, entity.getComponentType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, V12GameProfile entity) {
        // Mirrors the DatabaseStatement overload; both must bind the same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(3, value);
        }
        stmt.bindLong(4, entity.getComponentType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public V12GameProfile readEntity(Cursor cursor, int offset) {
        // NAME and VALUE may be NULL, so they are checked. COMPONENT_TYPE is read as is because
        // its column cannot be NULL.
        V12GameProfile entity = new V12GameProfile( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // value
            cursor.getInt(offset + 3) // componentType
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, V12GameProfile entity, int offset) {
        // In-place variant used when an entity that is already loaded is refreshed from its row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setValue(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setComponentType(cursor.getInt(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(V12GameProfile entity, long rowId) {
        // After this, getKey and hasKey report the stored id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(V12GameProfile entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(V12GameProfile entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
