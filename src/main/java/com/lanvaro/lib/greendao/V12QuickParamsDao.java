/*
 * Maps V12QuickParams presets to rows of V12_QUICK_PARAMS for greenDAO, with the column order _id,
 * NAME, MODEL, VALUE. Writes go through bindValues and reads through readEntity, and both follow
 * the Properties ordinals. DaoSession builds this DAO from the config that DaoMaster registered.
 * Here the INTEGER column comes before the last TEXT one, so MODEL is bind index 3 and cursor
 * position offset + 2.
 */
package com.lanvaro.lib.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.lanvaro.lib.db.V12QuickParams;

/**
 * DAO for table "V12_QUICK_PARAMS". Written in the form greenDAO 3.3.0 generates; no generator
 * runs in this build, so a change to the entity has to be made here too.
 */
public class V12QuickParamsDao extends AbstractDao<V12QuickParams, Long> {

    public static final String TABLENAME = "V12_QUICK_PARAMS";

    /**
     * Properties of entity V12QuickParams.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * MODEL is an int property with a NOT NULL column, so every stored preset has a model.
         * Queries by model go through this property in QueryBuilder.
         */
        public final static Property Model = new Property(2, int.class, "model", false, "MODEL");
        public final static Property Value = new Property(3, String.class, "value", false, "VALUE");
    }


    public V12QuickParamsDao(DaoConfig config) {
        super(config);
    }

    public V12QuickParamsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Only the flag changes the SQL; the column list must stay in the Properties order.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"V12_QUICK_PARAMS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"MODEL\" INTEGER NOT NULL ," + // 2: model
                "\"VALUE\" TEXT);"); // 3: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"V12_QUICK_PARAMS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, V12QuickParams entity) {
        // Cleared first because greenDAO reuses the statement. Without it, a preset with a null
        // name would be written with the previous preset's name.
        stmt.clearBindings();

        Long id = entity.getId();
        // With no id bound, SQLite gives the row the next AUTOINCREMENT id, and
        // updateKeyAfterInsert then copies it back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // For example, a preset (null, "Rain", 4, null) binds 2:"Rain" and 3:4, and VALUE stays
        // NULL because index 4 is skipped.
        stmt.bindLong(3, entity.getModel());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, V12QuickParams entity) {
        // Same bindings for the SQLiteStatement overload; keep the two in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getModel());

        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(4, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public V12QuickParams readEntity(Cursor cursor, int offset) {
        // Rebuilds the preset from the cursor. Only MODEL skips the isNull check, because its
        // column is NOT NULL.
        V12QuickParams entity = new V12QuickParams( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // model
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // value
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, V12QuickParams entity, int offset) {
        // Overwrites every field of the given object, so a refreshed entity loses any edits that
        // were not saved.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setModel(cursor.getInt(offset + 2));
        entity.setValue(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    @Override
    protected final Long updateKeyAfterInsert(V12QuickParams entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(V12QuickParams entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(V12QuickParams entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows in-place reloads through the three-argument readEntity.
        return true;
    }

}
