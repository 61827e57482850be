// Part of the stand-in for Realm Java 3.x (see Realm.java), not a Realm class: what the in-memory
// store knows of one entity class, found by reflection. Stored fields are the declared fields of
// the class and its superclasses up to RealmObject, except static, transient and @Ignore ones;
// queries and sorts name them by their Java names. The @PrimaryKey field, if any, identifies an
// object; fields holding another RealmModel are links, stored along with their owner.
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class EntityInfo {
    private static final Map<Class<?>, EntityInfo> CACHE = new ConcurrentHashMap<>();

    final Class<?> type;
    final Field primaryKey;
    final List<Field> links;
    private final Map<String, Field> fields;

    private EntityInfo(Class<?> type) {
        this.type = type;
        Map<String, Field> found = new LinkedHashMap<>();
        Field key = null;
        List<Field> linkFields = new ArrayList<>();
        // Realm lets a model class extend only RealmObject; this walk also takes the fields of
        // other superclasses, and the subclass's field wins a name clash.
        for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || f.isAnnotationPresent(Ignore.class) || found.containsKey(f.getName())) {
                    continue;
                }
                f.setAccessible(true);
                found.put(f.getName(), f);
                if (key == null && f.isAnnotationPresent(PrimaryKey.class)) {
                    key = f;
                }
                if (RealmModel.class.isAssignableFrom(f.getType())) {
                    linkFields.add(f);
                }
            }
        }
        this.fields = found;
        this.primaryKey = key;
        this.links = Collections.unmodifiableList(linkFields);
    }

    static EntityInfo of(Class<?> type) {
        EntityInfo info = CACHE.get(type);
        if (info == null) {
            info = new EntityInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    /** The stored field of that Java name; IllegalArgumentException as in Realm if there is none. */
    Field field(String name) {
        Field f = name == null ? null : fields.get(name);
        if (f == null) {
            throw new IllegalArgumentException("Field '" + name + "' does not exist in class " + type.getSimpleName() + ".");
        }
        return f;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot read field " + field.getName(), e);
        }
    }

    Object primaryKeyOf(Object object) {
        return get(primaryKey, object);
    }
}
