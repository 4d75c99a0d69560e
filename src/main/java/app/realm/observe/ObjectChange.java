/*
 * Immutable pair of a Realm model object and the change set describing what changed on it; the
 * factory below emits it with a null change set for the object's current state.
 */
package app.realm.observe;

import io.realm.ObjectChangeSet;
import io.realm.RealmModel;

public class ObjectChange<E extends RealmModel> {
    private final E object;
    private final ObjectChangeSet changeset;
    public ObjectChange(E object, ObjectChangeSet changeset) {
        this.object = object;
        this.changeset = changeset;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so subclasses never compare equal; object must be non-null
        // here and in hashCode, while changeset may be null.
        if (o == null || ObjectChange.class != o.getClass()) return false;
        ObjectChange<?> other = (ObjectChange<?>) o;
        if (!object.equals(other.object)) return false;
        return changeset != null ? changeset.equals(other.changeset) : other.changeset == null;
    }
    @Override
    public int hashCode() {
        int result = object.hashCode();
        result = 31 * result + (changeset != null ? changeset.hashCode() : 0);
        return result;
    }
    @Override
    public String toString() {
        return "ObjectChange{" +
                "object=" + object +
                ", changeset=" + changeset +
                '}';
    }
}
