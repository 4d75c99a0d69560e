package io.realm;

import io.realm.internal.ColumnIndices;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;
import io.realm.internal.Util;

import java.util.HashMap;
import java.util.Map;

/**
 * Caches the tables and object schemas of a Realm instance, by model class and by name.
 */
public abstract class RealmSchema {

    /**
     * Tables cached by table name, added when they are first looked up.
     * <p>
     * Key: table name. Value: the corresponding {@code Table} instances.
     */
    private final Map<String, Table> tablesByName = new HashMap<>();

    /**
     * Tables cached by model class, added when they are first looked up.
     * <p>
     * Key: the {@link RealmModel} class. Value: the corresponding table.
     */
    private final Map<Class<? extends RealmModel>, Table> tablesByClass = new HashMap<>();

    /**
     * {@link RealmObjectSchema}s cached by model class.
     */
    private final Map<Class<? extends RealmModel>, RealmObjectSchema> columnInfoByClass = new HashMap<>();

    /**
     * {@link RealmObjectSchema}s keyed by class name.
     */
    private final Map<String, RealmObjectSchema> columnInfoByName = new HashMap<>();

    // Realm instance associated with this RealmSchema instance.
    final BaseRealm realm;

    /** May be null; see {@link #hasColumnIndices()}. */
    private final ColumnIndices columnIndices;

    /**
     * columnIndices may be null; the realm and table caches still work, but any column info lookup
     * then throws IllegalStateException.
     */
    RealmSchema(BaseRealm realm, ColumnIndices columnIndices) {
        this.realm = realm;
        this.columnIndices = columnIndices;
    }

    /**
     * Util method to check whether the current instance has a valid ColumnIndices set.
     *
     * @throws IllegalStateException if the current instance does not hold a column indices map
     */
    private void checkIndicesSet() {
        if (!hasColumnIndices()) {
            throw new IllegalStateException("Attempt to use column index before set.");
        }
    }

    private boolean isSameClass(Class<? extends RealmModel> clazz1, Class<? extends RealmModel> clazz2) {
        return clazz1.equals(clazz2);
    }

    @SuppressWarnings({"unchecked", "cast"})
    final ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        // Throws before touching columnIndices, so a missing map gives a clear error instead of a
        // NullPointerException.
        checkIndicesSet();
        return this.columnIndices.a(clazz);
    }

    protected final ColumnInfo getColumnInfoByName(String className) {
        checkIndicesSet();
        return this.columnIndices.b(className);
    }

    /**
     * Looks up the cache under the given class first, then under the class from Util.b, and builds
     * a schema only when both miss. One schema may end up stored under two class keys.
     */
    RealmObjectSchema getRealmObjectSchema(Class<? extends RealmModel> clazz) {
        RealmObjectSchema tableSchema = columnInfoByClass.get(clazz);

        if (null != tableSchema) {
            return tableSchema;
        }

        Class<? extends RealmModel> actualClass = Util.b(clazz);
        if (!isSameClass(actualClass, clazz)) {
            tableSchema = columnInfoByClass.get(actualClass);
        }

        if (null == tableSchema) {
            // The table is looked up and cached before getColumnInfo runs, so a missing column map
            // still leaves the table entry in place.
            Table table = getTableForClass(clazz);
            tableSchema = new k_2(realm, this, table, getColumnInfo(actualClass));
            columnInfoByClass.put(actualClass, tableSchema);
        }

        if (!isSameClass(actualClass, clazz)) {
            columnInfoByClass.put(clazz, tableSchema);
        }

        return tableSchema;
    }

    /**
     * Gets the table for a Java model class.
     *
     * @param clazz class of the schema.
     * @return the table.
     */
    Table getTableForClass(Class<? extends RealmModel> clazz) {
        // Same two-key lookup as getRealmObjectSchema, so both class keys map to one Table
        // instance.
        Table table = tablesByClass.get(clazz);

        if (null != table) {
            return table;
        }

        Class<? extends RealmModel> actualClass = Util.b(clazz);
        if (!isSameClass(actualClass, clazz)) {
            table = tablesByClass.get(actualClass);
        }

        if (null == table) {
            // The table name comes from the class given by Util.b, not the class passed in.
            String tableName = Table.p(realm.V().p().h(actualClass));
            table = realm.e0().getTable(tableName);
            tablesByClass.put(actualClass, table);
        }

        if (!isSameClass(actualClass, clazz)) {
            tablesByClass.put(clazz, table);
        }

        return table;
    }

    Table getTable(String className) {
        // The name is passed through Table.p before lookup, so callers passing the same class name
        // share one cache entry.
        className = Table.p(className);

        Table table = tablesByName.get(className);

        if (null != table) {
            return table;
        }

        table = realm.e0().getTable(className);
        tablesByName.put(className, table);

        return table;
    }

    final boolean hasColumnIndices() {
        return null != columnIndices;
    }

    /**
     * Clears the column indices, if any, and all caches.
     */
    void clearCaches() {
        // The column map is cleared only when present. The four maps are always emptied, so later
        // lookups fetch their entries again from the realm.
        if (null != columnIndices) {
            columnIndices.c();
        }
        tablesByName.clear();
        tablesByClass.clear();
        columnInfoByClass.clear();
        columnInfoByName.clear();
    }
}
