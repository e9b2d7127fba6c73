/*
 * Stand-in for io.realm.RealmQuery (Realm database library): a query over the in-memory store of the Realm stand-in.
 * A field name that names a field of the model tests that field. The app hides its field names, so a name that
 * names no field tests every field of the model: the condition holds when one of them meets it, and sorting by such
 * a name keeps the store's order, that is the order in which the objects were last written.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.add(new Condition(fieldName, Collections.singletonList(value)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        conditions.add(new Condition(fieldName, Collections.singletonList(value)));
        return this;
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        conditions.add(new Condition(fieldName, Arrays.asList(values)));
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public E findFirst() {
        List<E> found = run();
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, this);
    }

    public RealmResults<E> findAllAsync() {
        return new RealmResults<>(realm, this);
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> found = new ArrayList<>();
        List<Field> fields = Realm.fields(clazz);
        synchronized (realm.store) {
            for (Object object : realm.store.table(clazz)) {
                boolean matches = true;
                for (Condition condition : conditions) {
                    matches &= condition.test(fields, object);
                }
                if (matches) {
                    found.add((E) object);
                }
            }
        }
        return sorted(found, fields, sortField, sortOrder);
    }

    static <E> List<E> sorted(List<E> list, List<Field> fields, String fieldName, Sort order) {
        if (order == null) {
            return list;
        }
        Field field = named(fields, fieldName);
        if (field != null) {
            Comparator<Object> byValue = Comparator.nullsFirst((a, b) -> ((Comparable<Object>) a).compareTo(b));
            Collections.sort(list, (a, b) -> byValue.compare(Realm.read(field, a), Realm.read(field, b)));
        }
        if (order == Sort.DESCENDING) {
            Collections.reverse(list);
        }
        return list;
    }

    static Field named(List<Field> fields, String fieldName) {
        for (Field field : fields) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        return null;
    }

    private static final class Condition {
        final String fieldName;
        final List<?> values;

        Condition(String fieldName, List<?> values) {
            this.fieldName = fieldName;
            this.values = values;
        }

        boolean test(List<Field> fields, Object object) {
            Field field = named(fields, fieldName);
            if (field != null) {
                return contains(Realm.read(field, object));
            }
            for (Field any : fields) {
                if (contains(Realm.read(any, object))) {
                    return true;
                }
            }
            return false;
        }

        private boolean contains(Object value) {
            for (Object wanted : values) {
                if (Objects.equals(wanted, value)) {
                    return true;
                }
            }
            return false;
        }
    }
}
