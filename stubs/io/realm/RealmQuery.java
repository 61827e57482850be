// Stand-in for Realm Java 3.x's RealmQuery as this app calls it, over the in-memory store (see
// Realm.java). Conditions are joined with AND and tested when a find method runs, against the
// stored objects of the class (Realm.where) or against a result's objects (RealmResults.where).
// Fields are named by their Java names; a missing field, or a condition that does not fit the
// field's type, throws IllegalArgumentException as in Realm. Integer conditions match int, long,
// short and byte fields alike. A null value in equalTo matches null fields; in beginsWith,
// endsWith and contains it matches nothing. Case.INSENSITIVE compares with Locale.ROOT lower case.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RealmQuery<E extends RealmModel> {
    private interface Condition {
        boolean matches(Object value);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> source;
    private final EntityInfo info;
    private final List<Field> conditionFields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    /** source null: the stored objects of clazz when the query runs. */
    RealmQuery(Realm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        this.info = EntityInfo.of(clazz);
    }

    // ---- conditions ----

    public RealmQuery<E> equalTo(String fieldName, final String value) {
        return add(stringField(fieldName), new Condition() {
            @Override
            public boolean matches(Object v) {
                return value == null ? v == null : value.equals(v);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // A null value against an int field matches nothing in this stub; Realm throws
        // IllegalArgumentException instead, since a primitive field is not nullable.
        return equalToNumber(fieldName, value == null ? null : value.longValue());
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equalToNumber(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, final Boolean value) {
        Field field = info.field(fieldName);
        if (field.getType() != boolean.class && field.getType() != Boolean.class) {
            throw wrongType(field, "Boolean");
        }
        return add(field, new Condition() {
            @Override
            public boolean matches(Object v) {
                return value == null ? v == null : value.equals(v);
            }
        });
    }

    public RealmQuery<E> beginsWith(String fieldName, final String value) {
        return add(stringField(fieldName), new Condition() {
            @Override
            public boolean matches(Object v) {
                return value != null && v != null && ((String) v).startsWith(value);
            }
        });
    }

    public RealmQuery<E> endsWith(String fieldName, final String value) {
        return add(stringField(fieldName), new Condition() {
            @Override
            public boolean matches(Object v) {
                return value != null && v != null && ((String) v).endsWith(value);
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, final String value, final Case casing) {
        return add(stringField(fieldName), new Condition() {
            @Override
            public boolean matches(Object v) {
                return value != null && v != null && fold((String) v, casing).contains(fold(value, casing));
            }
        });
    }

    // ---- finds ----

    /** The matching objects, in stored order (or the order of the result queried). */
    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, matching());
    }

    /** The first of findAll(), or null. */
    public E findFirst() {
        List<E> found = matching();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    /**
     * findAll() sorted on one field, stably: null first when ascending, false before true, numbers
     * by value, strings by String.compareTo (UTF-16 code units, so upper case before lower case).
     */
    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        final Field field = info.field(fieldName);
        if (!isPlain(field.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of type " + field.getType().getSimpleName()
                    + " cannot be sorted on.");
        }
        List<E> found = matching();
        Comparator<E> ascending = new Comparator<E>() {
            @Override
            public int compare(E a, E b) {
                return compareValues(EntityInfo.get(field, a), EntityInfo.get(field, b));
            }
        };
        Collections.sort(found, sortOrder == Sort.DESCENDING ? Collections.reverseOrder(ascending) : ascending);
        return new RealmResults<>(realm, clazz, found);
    }

    /** findAll(), keeping only the first object for each value of the field (null counts as a value). */
    public RealmResults<E> distinct(String fieldName) {
        Field field = info.field(fieldName);
        if (!isPlain(field.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of type " + field.getType().getSimpleName()
                    + " cannot be used in distinct.");
        }
        Set<Object> seen = new HashSet<>();
        List<E> kept = new ArrayList<>();
        for (E object : matching()) {
            if (seen.add(EntityInfo.get(field, object))) {
                kept.add(object);
            }
        }
        return new RealmResults<>(realm, clazz, kept);
    }

    // ---- helpers ----

    private List<E> matching() {
        realm.checkOpen();
        List<E> candidates = source == null ? realm.store.snapshot(clazz) : realm.store.stillStored(clazz, source);
        List<E> found = new ArrayList<>();
        for (E object : candidates) {
            boolean all = true;
            for (int i = 0; i < conditions.size() && all; i++) {
                all = conditions.get(i).matches(EntityInfo.get(conditionFields.get(i), object));
            }
            if (all) {
                found.add(object);
            }
        }
        return found;
    }

    private RealmQuery<E> add(Field field, Condition condition) {
        conditionFields.add(field);
        conditions.add(condition);
        return this;
    }

    private RealmQuery<E> equalToNumber(String fieldName, final Long value) {
        Field field = info.field(fieldName);
        if (!isInteger(field.getType())) {
            throw wrongType(field, "integer");
        }
        return add(field, new Condition() {
            @Override
            public boolean matches(Object v) {
                if (value == null || v == null) {
                    return value == v;
                }
                return ((Number) v).longValue() == value;
            }
        });
    }

    private Field stringField(String fieldName) {
        Field field = info.field(fieldName);
        if (field.getType() != String.class) {
            throw wrongType(field, "String");
        }
        return field;
    }

    private IllegalArgumentException wrongType(Field field, String queried) {
        return new IllegalArgumentException("Field '" + field.getName() + "' is of type "
                + field.getType().getSimpleName() + ", not " + queried + ".");
    }

    private static String fold(String s, Case casing) {
        // Folds all letters of the root locale, whereas Realm's Case.INSENSITIVE folds only
        // Latin-1 letters.
        return casing == Case.INSENSITIVE ? s.toLowerCase(Locale.ROOT) : s;
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class;
    }

    private static boolean isPlain(Class<?> t) {
        return isInteger(t) || t == String.class || t == boolean.class || t == Boolean.class
                || t == float.class || t == double.class || t == Float.class || t == Double.class
                || t == java.util.Date.class;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Object a, Object b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Float || a instanceof Double || b instanceof Float || b instanceof Double) {
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable) a).compareTo(b);
    }
}
