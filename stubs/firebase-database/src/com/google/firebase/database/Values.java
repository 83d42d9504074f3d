// Stand-in for Firebase Realtime Database (com.google.firebase.database, not served): the conversion
// of written objects into tree nodes and of nodes back into Java values and beans.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Values {

    private Values() {
    }

    /** Written object → node. Beans become maps of their getters and public fields; lists are keyed "0", "1"… */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Number) {
            Number n = (Number) value;
            if (value instanceof Double || value instanceof Float || value instanceof BigDecimal) {
                double d = n.doubleValue();
                return d == Math.rint(d) && Math.abs(d) < 9.0E18 ? (Object) (long) d : (Object) d;
            }
            return n.longValue();
        }
        // An enum is written through toString(), while the real client writes name(). The two
        // differ when toString is overridden, and reading back through valueOf expects the name.
        if (value instanceof Character || value instanceof Enum) return value.toString();
        Map<String, Object> map = new TreeMap<>(FirebaseDatabase.KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                // The real client throws for map keys that are not Strings, while this stub turns
                // any key into text.
                putChild(map, String.valueOf(e.getKey()), e.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                putChild(map, String.valueOf(i++), item);
            }
        } else {
            // An array also lands here: it has no getters or public fields, so it becomes an
            // absent node. The real client throws for arrays instead.
            try {
                for (Method m : value.getClass().getMethods()) {
                    String property = getterProperty(m);
                    if (property != null) putChild(map, property, m.invoke(value));
                }
                for (Field f : value.getClass().getFields()) {
                    if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0) putChild(map, f.getName(), f.get(value));
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Can't read " + value.getClass().getName(), e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        Object node = toTree(value);
        if (node != null) map.put(key, node);
    }

    private static String getterProperty(Method m) {
        if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) return null;
        String name = m.getName();
        String property = null;
        if (name.startsWith("get") && name.length() > 3) property = name.substring(3);
        else if (name.startsWith("is") && name.length() > 2
                && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) property = name.substring(2);
        return property == null ? null : Character.toLowerCase(property.charAt(0)) + property.substring(1);
    }

    /** Node → Map / List / String / Long / Double / Boolean. A map keyed 0..n-1 reads as a List. */
    static Object toPlain(Object node) {
        if (!(node instanceof Map)) return node;
        Map<?, ?> children = (Map<?, ?>) node;
        // The real client also reads sparse integer keys as a List padded with nulls, while this
        // stub needs exactly 0..n-1.
        boolean isList = true;
        int i = 0;
        for (Object key : children.keySet()) {
            isList &= String.valueOf(i++).equals(key);
        }
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (Object child : children.values()) list.add(toPlain(child));
            return list;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : children.entrySet()) map.put((String) e.getKey(), toPlain(e.getValue()));
        return map;
    }

    /** Node → the given type; numbers, booleans and strings are converted to the type asked for. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object convert(Object node, Type type) {
        if (node == null) return null;
        Class<?> c = type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType()
                : type instanceof Class ? (Class<?>) type : Object.class;
        if (c == Object.class) return toPlain(node);
        if (Map.class.isAssignableFrom(c) || Collection.class.isAssignableFrom(c)) {
            Type item = type instanceof ParameterizedType ? last(((ParameterizedType) type).getActualTypeArguments()) : Object.class;
            Map<String, Object> children = asMap(node, c);
            if (Map.class.isAssignableFrom(c)) {
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> e : children.entrySet()) map.put(e.getKey(), convert(e.getValue(), item));
                return map;
            }
            List<Object> list = new ArrayList<>();
            for (Object child : children.values()) list.add(convert(child, item));
            return list;
        }
        if (!(node instanceof Map)) {
            // The real client throws when a non-String node is read as a String or a non-Boolean
            // node as a boolean. This stub converts both instead.
            if (c == String.class) return node.toString();
            if (c == Boolean.class || c == boolean.class) {
                return node instanceof Number ? ((Number) node).doubleValue() != 0 : Boolean.valueOf(node.toString());
            }
            if (c == Character.class || c == char.class) return node.toString().charAt(0);
            if (c.isEnum()) return Enum.valueOf((Class<Enum>) c, node.toString());
            Number n = node instanceof Number ? (Number) node : new BigDecimal(node.toString());
            if (c == Integer.class || c == int.class) return n.intValue();
            if (c == Long.class || c == long.class) return n.longValue();
            if (c == Double.class || c == double.class || c == Number.class) return n.doubleValue();
            if (c == Float.class || c == float.class) return n.floatValue();
            if (c == Short.class || c == short.class) return n.shortValue();
            if (c == Byte.class || c == byte.class) return n.byteValue();
        }
        return toBean(asMap(node, c), c);
    }

    private static Type last(Type[] types) {
        return types[types.length - 1];
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object node, Class<?> c) {
        if (node instanceof Map) return (Map<String, Object>) node;
        // The real client reports conversion failures as DatabaseException, not
        // IllegalArgumentException.
        throw new IllegalArgumentException("Can't convert " + node.getClass().getSimpleName() + " to " + c.getName());
    }

    private static Object toBean(Map<String, Object> children, Class<?> c) {
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> e : children.entrySet()) {
                setProperty(bean, e.getKey(), e.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't map a node to " + c.getName(), e);
        }
    }

    // A setter first, then a field of that name (public or not); properties with neither are skipped.
    private static void setProperty(Object bean, String key, Object node) throws ReflectiveOperationException {
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method m : bean.getClass().getMethods()) {
            if (m.getName().equals(setter) && m.getParameterTypes().length == 1 && !Modifier.isStatic(m.getModifiers())) {
                Object value = convert(node, m.getGenericParameterTypes()[0]);
                if (value != null || !m.getParameterTypes()[0].isPrimitive()) m.invoke(bean, value);
                return;
            }
        }
        for (Class<?> c = bean.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals(key) && (f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) == 0) {
                    Object value = convert(node, f.getGenericType());
                    f.setAccessible(true);
                    if (value != null || !f.getType().isPrimitive()) f.set(bean, value);
                    return;
                }
            }
        }
    }
}
