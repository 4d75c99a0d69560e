/*
 * Keeps each configuration's objects in memory, one list per model class, and moves object graphs
 * in and out by reflection over their fields. An identity map carried through store and detach
 * copies an object that is linked twice, or that links back to itself, only once.
 */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.realm.annotations.PrimaryKey;

/**
 * Stands in for Realm's io.realm.Realm, whose library ships native code for devices only. The objects
 * live in memory, one list per class, in the one Realm of each configuration. Stored objects are
 * handed out as they are, so a change made to one in a transaction is seen by the next read. Objects
 * are stored as copies, matched by their @PrimaryKey field, with linked objects and lists copied along.
 */
public class Realm implements Closeable {

    private static RealmConfiguration defaultConfiguration;
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final RealmConfiguration configuration;
    private final Map<Class<? extends RealmModel>, List<RealmModel>> tables = new LinkedHashMap<>();

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    /** The one Realm of the default configuration. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        // Every thread gets this same instance, and close leaves it usable. Realm gives each
        // thread its own instance, throws when an instance or its objects are used on another
        // thread, and throws on use after close.
        if (defaultConfiguration.realm == null) {
            defaultConfiguration.realm = new Realm(defaultConfiguration);
        }
        return defaultConfiguration.realm;
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    /** Nothing is held open in memory. */
    public void close() {
    }

    public synchronized boolean isEmpty() {
        for (List<RealmModel> table : tables.values()) {
            if (!table.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** Writers take turns, as in Realm. */
    public synchronized void executeTransaction(Transaction transaction) {
        // Nothing stops writes outside a transaction, and nested transactions run. A transaction
        // that throws leaves its changes in place. Realm throws in the first two cases and cancels
        // the changes in the last.
        transaction.execute(this);
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        // An object whose primary key is already stored updates that stored object here, where
        // Realm's copyToRealm throws a RealmPrimaryKeyConstraintException.
        return store(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkHasPrimaryKey(object.getClass());
        return store(object, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        for (E object : objects) {
            checkHasPrimaryKey(object.getClass());
            stored.add(store(object, done));
        }
        return stored;
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        copyToRealmOrUpdate(new ArrayList<RealmModel>(objects));
    }

    /** A detached copy of a stored object and all it links to. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        // Objects that were never stored are copied too, where Realm accepts only valid managed
        // objects and throws IllegalArgumentException for others.
        return detach(object, new IdentityHashMap<>());
    }

    public void delete(Class<? extends RealmModel> clazz) {
        deleteAll(new ArrayList<>(table(clazz)));
    }

    synchronized List<RealmModel> table(Class<? extends RealmModel> clazz) {
        List<RealmModel> table = tables.get(clazz);
        return table == null ? Collections.emptyList() : table;
    }

    Set<Class<? extends RealmModel>> classes() {
        return tables.keySet();
    }

    /** Deleted objects also leave every list that holds them, and links to them become null. */
    synchronized void deleteAll(Collection<? extends RealmModel> objects) {
        Map<Object, Object> gone = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            List<RealmModel> table = tables.get(object.getClass());
            if (table != null && removeSame(table, object)) {
                gone.put(object, object);
                if (object instanceof RealmObject) {
                    ((RealmObject) object).realm = null;
                    ((RealmObject) object).deleted = true;
                }
            }
        }
        for (List<RealmModel> table : tables.values()) {
            for (RealmModel object : table) {
                for (Field field : fields(object.getClass())) {
                    Object value = read(field, object);
                    if (value instanceof RealmList) {
                        ((RealmList<?>) value).removeIf(gone::containsKey);
                    } else if (value != null && gone.containsKey(value)) {
                        write(field, object, null);
                    }
                }
            }
        }
    }

    private static boolean removeSame(List<RealmModel> table, RealmModel object) {
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                return true;
            }
        }
        return false;
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (primaryKey(clazz) == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized <E extends RealmModel> E store(E object, Map<Object, Object> done) {
        if (done.containsKey(object)) {
            return (E) done.get(object);
        }
        Class<? extends RealmModel> clazz = object.getClass();
        List<RealmModel> table = tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        E target = null;
        if (object instanceof RealmObject && ((RealmObject) object).realm == this) {
            target = object;
        } else {
            Field key = primaryKey(clazz);
            if (key != null) {
                Object id = read(key, object);
                for (RealmModel stored : table) {
                    if (java.util.Objects.equals(read(key, stored), id)) {
                        target = (E) stored;
                        break;
                    }
                }
            }
            if (target == null) {
                target = (E) newInstance(clazz);
                table.add(target);
                if (target instanceof RealmObject) {
                    ((RealmObject) target).realm = this;
                }
            }
        }
        done.put(object, target);
        for (Field field : fields(clazz)) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = store((RealmModel) value, done);
            } else if (value instanceof RealmList) {
                List<Object> items = new ArrayList<>();
                for (Object item : (RealmList<?>) value) {
                    items.add(item instanceof RealmModel ? store((RealmModel) item, done) : item);
                }
                value = refill(read(field, target), items);
            }
            write(field, target, value);
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E detach(E object, Map<Object, Object> done) {
        if (object == null || done.containsKey(object)) {
            return (E) done.get(object);
        }
        E copy = (E) newInstance(object.getClass());
        done.put(object, copy);
        for (Field field : fields(object.getClass())) {
            Object value = read(field, object);
            if (value instanceof RealmModel) {
                value = detach((RealmModel) value, done);
            } else if (value instanceof RealmList) {
                RealmList<Object> items = new RealmList<>();
                for (Object item : (RealmList<?>) value) {
                    items.add(item instanceof RealmModel ? detach((RealmModel) item, done) : item);
                }
                value = items;
            }
            write(field, copy, value);
        }
        return copy;
    }

    /** A stored object keeps its list and only the contents change, as Realm's lists are live. */
    @SuppressWarnings("unchecked")
    private static Object refill(Object current, List<Object> items) {
        RealmList<Object> list = current instanceof RealmList ? (RealmList<Object>) current : new RealmList<>();
        list.clear();
        list.addAll(items);
        return list;
    }

    private static <E> E newInstance(Class<E> clazz) {
        try {
            java.lang.reflect.Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Class " + clazz + " needs a constructor without arguments", e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The persisted fields: those of the model classes, leaving out static and transient ones. */
    static synchronized List<Field> fields(Class<?> clazz) {
        List<Field> fields = FIELDS.get(clazz);
        if (fields == null) {
            fields = new ArrayList<>();
            // Fields marked with @Ignore are kept as well, where Realm leaves them out of the
            // schema.
            for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            FIELDS.put(clazz, fields);
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in class " + clazz.getSimpleName());
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
