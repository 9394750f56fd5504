// Stand-in for Cloud Firestore's document (see FirebaseFirestore.java). toObject fills a class the way
// the real SDK does: through its no-argument constructor and then its setters or public fields, one
// per document field; a field the class cannot set is left out.
package com.google.firebase.firestore;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final JsonObject data;

    DocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    /**
     * Whole numbers come back as Double and a dotted name is read as one literal key, unlike the
     * real SDK, which gives whole numbers as Long and follows "a.b" into nested fields.
     */
    public Object get(String field) {
        JsonElement value = data.get(field);
        return value == null ? null : convert(value, Object.class);
    }

    public <T> T get(String field, Class<T> valueType) {
        JsonElement value = data.get(field);
        return value == null ? null : valueType.cast(convert(value, valueType));
    }

    public <T> T toObject(Class<T> valueClass) {
        return valueClass.cast(toBean(data, valueClass));
    }

    private static Object toBean(JsonObject object, Class<?> beanClass) {
        try {
            Object bean = beanClass.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                String name = entry.getKey();
                String setterName = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                Method setter = null;
                for (Method method : beanClass.getMethods()) {
                    if (method.getName().equals(setterName) && method.getParameterCount() == 1) setter = method;
                }
                if (setter != null) {
                    setter.invoke(bean, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    continue;
                }
                Field field = publicField(beanClass, name);
                if (field != null) field.set(bean, convert(entry.getValue(), field.getGenericType()));
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + beanClass.getName(), e);
        }
    }

    private static Field publicField(Class<?> beanClass, String name) {
        for (Field field : beanClass.getFields()) {
            if (field.getName().equals(name) && !Modifier.isFinal(field.getModifiers())) return field;
        }
        return null;
    }

    private static Object convert(JsonElement value, Type type) {
        if (value.isJsonNull()) return null;
        Class<?> raw = type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
        if (value.isJsonArray()) {
            Type item = type instanceof ParameterizedType
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : Object.class;
            if (item instanceof java.lang.reflect.WildcardType) item = ((java.lang.reflect.WildcardType) item).getUpperBounds()[0];
            List<Object> list = new ArrayList<>();
            for (JsonElement element : (JsonArray) value) list.add(convert(element, item));
            return list;
        }
        if (value.isJsonObject()) {
            if (raw == Object.class || Map.class.isAssignableFrom(raw)) {
                Map<String, Object> map = new java.util.LinkedHashMap<>();
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).entrySet()) {
                    map.put(entry.getKey(), convert(entry.getValue(), Object.class));
                }
                return map;
            }
            return toBean((JsonObject) value, raw);
        }
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        if (raw == Integer.class || raw == int.class) return primitive.getAsInt();
        if (raw == Long.class || raw == long.class) return primitive.getAsLong();
        if (raw == Double.class || raw == double.class || raw == Object.class) return primitive.getAsDouble();
        return primitive.getAsNumber();
    }
}
